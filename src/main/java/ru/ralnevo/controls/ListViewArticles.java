/*
 * Lists article titles. A row tap stores that article in MyApp as the current one and starts
 * DescriptionArticleActivity, so the choice is handed over through the application object rather
 * than intent extras.
 */
package ru.ralnevo.controls;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ru.ralnevo.MyApp;
import ru.ralnevo.model.Article;
import ru.ralnevo.model.Entity;
import ru.ralnevo.tanks.DescriptionArticleActivity;
import ru.ralnevo.tanks.R;

public class ListViewArticles extends BaseAdapter {
	
	private Context _context;
	/**
	 * Typed as Entity, but every item is cast to Article, so any other entity here throws
	 * ClassCastException.
	 */
	private List<Entity> _articles;
	
	public ListViewArticles(Context context, List<Entity> articles) {
	    _context = context;
	    _articles = articles;
	  }

	@Override
	public int getCount() {
		return _articles.size();
	}

	@Override
	public Object getItem(int position) {
		return _articles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    // A new row is inflated on every call, and convertView is not reused.
	    View view = ((LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
	        .inflate(R.layout.item_article, null);

	    // A final copy of position so the click listener can capture it.
	    final int number = position;
	 
	    TextView textTitle = (TextView) view.findViewById(R.id.textArticle);
	 
	    textTitle.setText(((Article)_articles.get(position)).getTitle());
	    
	    view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The application object must be MyApp, declared as the app's Application class,
				// or this cast fails.
				final MyApp appState = ((MyApp)_context.getApplicationContext());
				appState.setCurrentArticle((Article) _articles.get(number));
				Intent intent = new Intent(_context, DescriptionArticleActivity.class);
			    _context.startActivity(intent);
				
			}
		});

	    return view;
	}

}
