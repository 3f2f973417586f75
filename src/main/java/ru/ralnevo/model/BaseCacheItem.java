/*
 * Pairs a long timestamp and a url string with an arbitrary data object; all three are set only in
 * the constructor and read back through getters, as no setters are declared.
 */
package ru.ralnevo.model;

public class BaseCacheItem {
	protected Object data;
	protected String url;
	protected long time;
	
	public BaseCacheItem(long time, String url, Object data)
	{
		this.url = url;
		this.data = data;
		this.time = time;
	}
	
	public String getUrl()
	{
		return url;
	}

	public Object getData()
	{
		return data;
	}
	
	public long getTime()
	{
		return time;
	}
}
