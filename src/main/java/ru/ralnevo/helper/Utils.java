package ru.ralnevo.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {

	private Context _context;

	public Utils(Context context) {
		_context = context;
	}

	/**
	 * True when the active network is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	/**
	 * An alert with one button that closes it.
	 */
	public static void showDialog(Context context, String title, String message, String button) {
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(button, null)
				.show();
	}

	/**
	 * The display's width in pixels.
	 */
	public int getScreenWidth() {
		return _context.getResources().getDisplayMetrics().widthPixels;
	}
}
