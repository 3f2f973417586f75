/*
 * Holds process-wide state that screens pass to each other. That state is the chosen country,
 * tank, article and photo list, an ad-page flag, position and top values for five lists, and two
 * shared caches. The list adapters call the setters before starting the next screen. The object
 * getters call IfRestart first, so they either return a non-null value or relaunch the app and end
 * the process.
 */
package ru.ralnevo;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import java.util.List;

import ru.ralnevo.cache.BaseCache;
import ru.ralnevo.model.Article;
import ru.ralnevo.model.Country;
import ru.ralnevo.model.Tank;

public class MyApp extends Application {
	/**
	 * These start null in a fresh process, so reading one through its getter before its setter has
	 * run in that process triggers IfRestart.
	 */
	protected Country CurrentCountry = null;
	protected Tank CurrentTank = null;
	protected Article CurrentArticle = null;
	protected boolean AdPage = false;
	 
	/**
	 * Each list has a position and a top value kept side by side. Nothing in this class reads
	 * them; they are only stored and returned for callers.
	 */
	protected int ListUpdatedTanksPosition = 0;
	protected int ListTanksPosition = 0;
	protected int ListArticlesPosition = 0;
	protected int ListCountriesPosition = 0;
	protected int ListSearchPosition = 0;

	protected int ListUpdatedTanksTop = 0;
	protected int ListTanksTop = 0;
	protected int ListArticlesTop = 0;
	protected int ListCountriesTop = 0;
	protected int ListSearchTop = 0;

	/**
	 * Two independent caches, each capped at BaseCache.MAX_COUNT_ITEMS_IN_CACHE entries (10) and
	 * evicting its own oldest entry.
	 */
	public BaseCache CacheRequest = new BaseCache();
	public BaseCache CacheDrawable = new BaseCache();
	
	protected List<String> CurrentPhotos = null;
	
	/**
	 * When obj is null, this starts the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and
	 * then calls System.exit(0), so the caller never continues with null. A non-null obj returns
	 * at once with no effect.
	 */
	public void IfRestart(Object obj) {
		if(obj == null) {
	    	Intent i = getBaseContext( ).getPackageManager()
	                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
	    	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
	    	startActivity(i);
	    	// Ending the process drops every field here, so the relaunched app starts again from
	    	// the default values above.
	    	System.exit(0);
		}
	}
	
	public int getListUpdatedTanksPosition() { return ListUpdatedTanksPosition; }
	public void setListUpdatedTanksPosition (int listUpdatedTanksPosition) {ListUpdatedTanksPosition = listUpdatedTanksPosition; }
	public int getListTanksPosition() { return ListTanksPosition; }
	public void setListTanksPosition (int listTanksPosition) { ListTanksPosition = listTanksPosition; }
	public int getListCountriesPosition() { return ListCountriesPosition; }
	public void setListCountriesPosition (int listCountriesPosition) { ListCountriesPosition = listCountriesPosition; }
	public int getListSearchPosition() { return ListSearchPosition; }
	public void setListSearchPosition (int listSearchPosition) { ListSearchPosition = listSearchPosition; }
	
	
	public int getListUpdatedTanksTop() { return ListUpdatedTanksTop; }
	public void setListUpdatedTanksTop (int listUpdatedTanksTop) {ListUpdatedTanksTop = listUpdatedTanksTop; }
	public int getListTanksTop() { return ListTanksTop; }
	public void setListTanksTop (int listTanksTop) { ListTanksTop = listTanksTop; }
	public int getListCountriesTop() { return ListCountriesTop; }
	public void setListCountriesTop (int listCountriesTop) { ListCountriesTop = listCountriesTop; }
	public int getListSearchTop() { return ListSearchTop; }
	public void setListSearchTop (int listSearchTop) { ListSearchTop = listSearchTop; }
	
	/**
	 * The same guard as the object getters below: a null photo list restarts the app instead of
	 * being returned.
	 */
	public List<String> getCurrentPhotos() {
		IfRestart(CurrentPhotos);
		return CurrentPhotos;
	}
	public void setCurrentPhotos(List<String> currentPhotos) {
		this.CurrentPhotos = currentPhotos;
	}
	
	public int getApiVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	// Синглтоны
	public Country getCurrentCountry() {
		IfRestart(CurrentCountry);
		return CurrentCountry;
	}
	public void setCurrentCountry(Country currentCountry) {
		this.CurrentCountry = currentCountry;
	}
	public Tank getCurrentTank() {
		IfRestart(CurrentTank);
		return CurrentTank;
	}
	public void setCurrentTank(Tank currentTank) {
		this.CurrentTank = currentTank;
	}
	public Article getCurrentArticle() {
		IfRestart(CurrentArticle);
		return CurrentArticle;
	}
	public void setCurrentArticle(Article currentArticle) {
		this.CurrentArticle = currentArticle;
	}
	
	public int getListArticlesPosition() {
		return ListArticlesPosition;
	}
	public void setListArticlesPosition(int listArticlesPosition) {
		ListArticlesPosition = listArticlesPosition;
	}
	public int getListArticlesTop() {
		return ListArticlesTop;
	}
	public void setListArticlesTop(int listArticlesTop) {
		ListArticlesTop = listArticlesTop;
	}
	
	/**
	 * A plain flag with no restart guard; it reads false in a new process until setAdPage is
	 * called.
	 */
	public boolean isAdPage() {
		return AdPage;
	}

	public void setAdPage(boolean adPage) {
		AdPage = adPage;
	}
	
	

}
