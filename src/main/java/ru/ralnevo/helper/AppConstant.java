package ru.ralnevo.helper;

import java.util.Arrays;
import java.util.List;

/**
 * Shared UI constants. FILE_EXTN comes from Arrays.asList, so adding or removing entries throws.
 */
public class AppConstant {
	// Number of columns of Grid View
	public static final int NUM_OF_COLUMNS = 3;
 
	// Gridview image padding
	public static final int GRID_PADDING = 4;
 
	public final static String PHOTO_ALBUM = "NAT";
 
	// supported file formats
	public final static List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");
}
