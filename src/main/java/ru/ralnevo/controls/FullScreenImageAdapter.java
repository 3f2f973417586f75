/*
 * Turns a list of image URLs into ViewPager pages, one page per URL in list order. The pager asks
 * instantiateItem for a page, matches it with isViewFromObject and later hands it back to
 * destroyItem.
 */
package ru.ralnevo.controls;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.ralnevo.tanks.R;

/**
 * One page per photo URL, each showing that image.
 */
public class FullScreenImageAdapter extends PagerAdapter {

	private Activity _activity;
	private List<String> _imagePaths;

	public FullScreenImageAdapter(Activity activity, List<String> imagePaths) {
		_activity = activity;
		_imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return _imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This holds because instantiateItem returns the ImageView itself as the page's key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with attachToRoot false, so the ImageView itself comes back for the cast and
		// the addView below adds it just once.
		ImageView imgDisplay = (ImageView) _activity.getLayoutInflater()
				.inflate(R.layout.layout_fullscreen_image, container, false);
		UrlImageViewHelper.setUrlDrawable(imgDisplay, _imagePaths.get(position));
		container.addView(imgDisplay);
		return imgDisplay;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
