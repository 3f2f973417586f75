/*
 * Keeps a small in-memory list of objects keyed by url, matched without regard to case. Once ten
 * entries are held, each add first evicts the entry with the oldest timestamp.
 */
package ru.ralnevo.cache;

import java.util.ArrayList;
import java.util.List;

import ru.ralnevo.model.BaseCacheItem;

public class BaseCache {
	protected static int MAX_COUNT_ITEMS_IN_CACHE = 10;
	protected List<BaseCacheItem> Cache = new ArrayList<BaseCacheItem>();
	
	/**
	 * A linear scan that returns the first match. A null url matches nothing and yields null.
	 */
	protected BaseCacheItem getItemByUrl(String url) {
		for(int i = 0; i < Cache.size(); i++) {
			if(Cache.get(i).getUrl().equalsIgnoreCase(url)) {
				return Cache.get(i);
			}
		}
		
		return null;
	}
	
	public boolean isInCache(String url) {
		return getItemByUrl(url) != null;
	}
	
	/**
	 * Throws NullPointerException on a miss, so callers check isInCache first.
	 */
	public Object getFromCache(String url) {
		return getItemByUrl(url).getData();
	}
	
	public void saveInCache(String url, Object data) {
		if(url == null || data == null || url.length() == 0) return;
		// When the cache is full, the entry with the oldest time goes before the add, so it
		// holds at most MAX_COUNT_ITEMS_IN_CACHE entries.
		if(Cache.size() >= MAX_COUNT_ITEMS_IN_CACHE) {
			long minTime = Long.MAX_VALUE;
			int removeItemIndex = 0;
			
			for(int i = 0; i < Cache.size(); i++) {
				if(Cache.get(i).getTime() < minTime) {
					minTime = Cache.get(i).getTime();
					removeItemIndex = i;
				}
			}
			Cache.remove(removeItemIndex);
		}
		// An existing entry for the same url is not replaced. Lookups keep returning the earlier
		// entry until eviction removes it.
		Cache.add(new BaseCacheItem(System.currentTimeMillis(), url, data));
	}
}
