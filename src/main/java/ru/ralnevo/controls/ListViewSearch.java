/*
 * Lists search results as tanks, each with a title and a gallery button. Tapping the row or the
 * button first stores the tank in MyApp as the current one. The row then opens
 * DescriptionTankActivity, and the button opens GridViewActivity with the tank's title in the
 * "title_activity" extra.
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

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.model.Entity;
import ru.ralnevo.model.Tank;
import ru.ralnevo.tanks.DescriptionTankActivity;
import ru.ralnevo.tanks.GridViewActivity;
import ru.ralnevo.tanks.R;

public class ListViewSearch extends BaseAdapter {
	
	private Context _context;
	/**
	 * Every result is cast to Tank, so the list may hold only Tank entities.
	 */
	private List<Entity> _searchItems;
	
	public ListViewSearch(Context context, List<Entity> searchItems) {
	    _context = context;
	    _searchItems = searchItems;
	  }

	@Override
	public int getCount() {
		return _searchItems.size();
	}

	@Override
	public Object getItem(int position) {
		return _searchItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // Each row is inflated anew, so a gallery button disabled for one row never carries over
	    // to another row.
	    View view = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	        .inflate(R.layout.item_search, null);
	    
	    final int number = position;
	 
	    TextView textTitle = (TextView) view.findViewById(R.id.textTitleSearch);
	    ImageView image = (ImageView) view.findViewById(R.id.imageSearch);
	    
	 
	    textTitle.setText(((Tank)_searchItems.get(position)).getTitle());
	    
	    ImageButton buttonGallery = (ImageButton) view.findViewById(R.id.iconSearchGallery);
	    
	    // When getPhotos() is false, the button is disabled. Its listener is still set, but a
	    // disabled view does not deliver clicks.
	    if(!((Tank) _searchItems.get(position)).getPhotos())
	    	buttonGallery.setEnabled(false);
	    
	    // The row listener covers the whole view. The gallery button has its own listener, so
	    // tapping the button opens the gallery, not the description.
	    View.OnClickListener clickItem = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				appState.setCurrentTank((Tank) _searchItems.get(number));
				Intent intent = new Intent(_context, DescriptionTankActivity.class);
			    _context.startActivity(intent);
				
			}
		};
	    
	    view.setOnClickListener(clickItem);
	    
	    buttonGallery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				appState.setCurrentTank((Tank) _searchItems.get(number));
				Intent intent = new Intent(_context, GridViewActivity.class);
				intent.putExtra("title_activity", ((Tank) _searchItems.get(number)).getTitle());
			    _context.startActivity(intent);
				
			}
		});
	    
	 
	    return view;
	}

}
