/*
 * Lists tanks, each with a small image, a title and a gallery button, in the same way as the
 * search list. Both tap targets store the tapped tank in MyApp first. The row then opens
 * DescriptionTankActivity, and the enabled button opens GridViewActivity with the tank's title as
 * "title_activity".
 */
package ru.ralnevo.controls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Tank;
import ru.ralnevo.tanks.DescriptionTankActivity;
import ru.ralnevo.tanks.GridViewActivity;
import ru.ralnevo.tanks.R;

public class ListViewTanks extends BaseAdapter {
	
	private Context _context;
	/**
	 * Every item is cast to Tank, so the list may hold only Tank entities.
	 */
	private List<Entity> _tanks;
	
	public ListViewTanks(Context context, List<Entity> tanks) {
	    _context = context;
	    _tanks = tanks;
	  }

	@Override
	public int getCount() {
		return _tanks.size();
	}

	@Override
	public Object getItem(int position) {
		return _tanks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // Inflated on every call, so each row starts with an enabled gallery button and no
	    // leftover listeners.
	    View view = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	        .inflate(R.layout.item_tank, null);
	 
	    final int number = position;
	    
	    TextView textTitle = (TextView) view.findViewById(R.id.textTank);
	    ImageView image = (ImageView) view.findViewById(R.id.imageTank);
	    
	    // getUrlSmallImage supplies the thumbnail URL, and UrlImageViewHelper fills the ImageView
	    // once the load completes.
	    UrlImageViewHelper.setUrlDrawable(image, ((Tank) _tanks.get(position)).getUrlSmallImage());
	 
	    textTitle.setText(((Tank)_tanks.get(position)).getTitle());
	    
	    ImageButton buttonGallery = (ImageButton) view.findViewById(R.id.imageGalleryTank);
	    
	    // Tanks whose getPhotos() is false get a disabled button, which does not deliver clicks to
	    // the listener below.
	    if(!((Tank) _tanks.get(position)).getPhotos())
	    	buttonGallery.setEnabled(false);
	    
	    buttonGallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				// Stored before the intent is started, so the current tank is already set when
				// GridViewActivity starts. The title also travels as an extra.
				appState.setCurrentTank((Tank) _tanks.get(number));
				Intent intent = new Intent(_context, GridViewActivity.class);
				intent.putExtra("title_activity", ((Tank) _tanks.get(number)).getTitle());
			    _context.startActivity(intent);
				
			}
		});
	    
	    view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				appState.setCurrentTank((Tank) _tanks.get(number));
				Intent intent = new Intent(_context, DescriptionTankActivity.class);
			    _context.startActivity(intent);
				
			}
		});

	 
	    return view;
	}

}
