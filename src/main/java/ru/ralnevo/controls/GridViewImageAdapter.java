/*
 * Shows image URLs as square, centre-cropped grid cells loaded through UrlImageViewHelper. A tap
 * on a cell opens ImagesSliderActivity with the tapped index and the title as extras.
 */
package ru.ralnevo.controls;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import ru.ralnevo.tanks.ImagesSliderActivity;

public class GridViewImageAdapter extends BaseAdapter {

	private Activity _activity;
	private List<String> _filePaths = new ArrayList<String>();
	private int imageWidth;
	private String _title;
	
	public GridViewImageAdapter(Activity activity, List<String> filePaths, int imageWidth, String title) {
		_activity = activity;
		// The caller's list is kept, not copied, so changes to it appear after
		// notifyDataSetChanged.
		_filePaths = filePaths;
		this.imageWidth = imageWidth;
		_title = title;
	}

	@Override
	public int getCount() {
		return _filePaths.size();
	}

	@Override
	public Object getItem(int position) {
		return _filePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// The cast holds because every view this adapter returns is an ImageView.
		if (convertView == null) {
			imageView = new ImageView(_activity);
		} else {
			imageView = (ImageView) convertView;
		}

		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Width and height are both imageWidth, so every cell is square.
		imageView.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

		UrlImageViewHelper.setUrlDrawable(imageView, _filePaths.get(position));

		// A new listener is set on each bind, so a recycled view carries its current position and
		// not the one it first showed.
		imageView.setOnClickListener(new OnImageClickListener(position));

		return imageView;
	}

	class OnImageClickListener implements View.OnClickListener {

		int _position;

		public OnImageClickListener(int position) {
			_position = position;
		}

		@Override
		public void onClick(View v) {
			Intent i = new Intent(_activity, ImagesSliderActivity.class);
			i.putExtra("position_cativity", _position);
			i.putExtra("title_cativity", _title);
			_activity.startActivity(i);
		}

	}
}
