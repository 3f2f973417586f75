/*
 * Maps each JSON array element to an Article built from its "id" and "title" strings, returned as
 * a list of Entity.
 */
package ru.ralnevo.helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.model.Article;
import ru.ralnevo.model.Entity;

public class ArticleConverter extends Converter{

	@Override
	public List<Entity> jarray2entity(JSONArray jarray) {
		List<Entity> articles = new ArrayList<Entity>();
		for (int i=0; i<jarray.length(); i++) {
			// Stays null when either key is missing, so that element is logged and skipped; an
			// empty array gives an empty list.
			Article article = null;
			try {
				article = new Article (
					jarray.getJSONObject(i).getString("id"),
					jarray.getJSONObject(i).getString("title")
				);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (article != null) {
				articles.add(article);
	        }
		}
		return articles;
	}
}
