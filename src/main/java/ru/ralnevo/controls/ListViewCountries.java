/*
 * Lists countries, each with an image loaded from the country's URL and its title. A row tap
 * stores that country in MyApp as the current one and starts TanksActivity.
 */
package ru.ralnevo.controls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.model.Country;
import ru.ralnevo.model.Entity;
import ru.ralnevo.tanks.R;
import ru.ralnevo.tanks.TanksActivity;

public class ListViewCountries extends BaseAdapter {
	
	private Context _context;
	/**
	 * Every item is cast to Country, so the list may hold only Country entities.
	 */
	private List<Entity> _countries;
	
	public ListViewCountries(Context context, List<Entity> countries) {
	    _context = context;
	    _countries = countries;
	  }

	@Override
	public int getCount() {
		return _countries.size();
	}

	@Override
	public Object getItem(int position) {
		return _countries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A fresh row is inflated on each call, and convertView is not reused.
	    View view = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	        .inflate(R.layout.item_country, null);
	 
	    final int number = position;
	    
	    TextView textTitle = (TextView) view.findViewById(R.id.textCountry);
	    ImageView image = (ImageView) view.findViewById(R.id.imageCountry);
	 
	    // UrlImageViewHelper loads the image in the background, so the row shows its title before
	    // the picture arrives.
	    UrlImageViewHelper.setUrlDrawable(image, ((Country) _countries.get(position)).getUrlImage());
	    textTitle.setText(((Country)_countries.get(position)).getTitle());
	    
	    view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				// This is set before startActivity so the current country is stored by the time
				// TanksActivity starts, and getCurrentCountry does not restart the app.
				appState.setCurrentCountry((Country) _countries.get(number));
				Intent intent = new Intent(_context, TanksActivity.class);
			    _context.startActivity(intent);
				
			}
		});
	    
	    
	 
	    return view;
	}

}
