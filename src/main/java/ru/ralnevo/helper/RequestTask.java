/*
 * Loads a URL off the UI thread, caches the raw response text in the application's CacheRequest,
 * and passes the parsed entities to the calling BaseListActivity. onPreExecute shows a progress
 * dialog, and doInBackground returns a cached string or makes up to two POST requests.
 * onPostExecute then dismisses the dialog and either shows an error toast or converts the JSON
 * array with the supplied Converter. The context must be a BaseListActivity whose application is
 * MyApp, because both are cast without checks.
 */
package ru.ralnevo.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ru.ralnevo.MyApp;
import ru.ralnevo.model.Entity;
import ru.ralnevo.tanks.BaseListActivity;
import ru.ralnevo.tanks.R;

public class RequestTask extends AsyncTask<String, String, String> {
	
	protected Context context;
	protected ProgressDialog progress;
    protected Converter converter;

    public RequestTask (Context context, Converter converter) {
	    super();
	    this.context = context;
	    this.converter = converter;
    }
    
    @Override
    protected void onPreExecute() {
        // Any exception from showing the dialog is swallowed, so the request proceeds without a
        // progress indicator.
        try {
        	progress = ProgressDialog.show(
        			context,
        			context.getString(R.string.message_load),
        			context.getString(R.string.message_please_wait)
	        );        
	        progress.show();
        } catch (IllegalArgumentException excep) {
        } catch (Exception excep) {
        }
    }

    @Override
    protected String doInBackground(String... uri) {
    	MyApp appState = ((MyApp)context.getApplicationContext());
    	String responseString = null;
		
    	 // A cache hit returns immediately; a null cached value falls through to a network
    	 // request.
    	 if (appState.CacheRequest.isInCache(uri[0])) {
    		 responseString = (String) appState.CacheRequest.getFromCache(uri[0]);
    		 if (responseString != null) 
    			 return responseString;
    	} 
    	
    	responseString = request(uri[0]);
    	
    	// One retry after 500 ms; if both attempts give null, null is returned, nothing is cached
    	// and onPostExecute shows a toast.
    	if (responseString == null) {
    		
    		SystemClock.sleep(500);
    		
    		responseString = request(uri[0]);
    		
    		if (responseString == null) {
    			return null;
    		}
    	}

		appState.CacheRequest.saveInCache(uri[0], responseString);
    	
    	return responseString;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // progress is null if showing it failed; the resulting exception is caught and the field
        // is cleared either way.
        try {
        	if (progress.isShowing()) {
            	progress.dismiss();
            } 
        } catch (IllegalArgumentException excep) {
        } catch (Exception excep) {
        } finally {
	        progress = null;
        }

	    if (result == null) {
            Toast.makeText(context, context.getString(R.string.error_request), Toast.LENGTH_LONG).show();
        } else  { 
            	// data stays null when the result is not a JSON array, and setUIData still
            	// receives that null.
            	List<Entity> data = null;
				try {
					JSONArray jArray = new JSONArray(result);
		            data = converter.jarray2entity (jArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				((BaseListActivity) context).setUIData(data);
        }
    }
    
    /**
     * Returns the body lines joined without newlines, or null on any IOException, including an
     * error status that makes getInputStream throw.
     */
    protected String request(String uri) {
        StringBuffer response = new StringBuffer("");
        HttpURLConnection connection = null;
    	 try {
             URL url = new URL(uri);
             connection = (HttpURLConnection) url.openConnection();
             connection.setRequestProperty("User-Agent", "");
             connection.setRequestMethod("POST");
             connection.setDoInput(true);

             connection.connect();
             InputStream inputStream = connection.getInputStream();

             BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));
             String line;
             while ((line = rd.readLine()) != null) {
                 response.append(line);
             }
         } catch (IOException e) {
             e.printStackTrace();
             // a failed request yields null so the caller can retry and skips caching it
             return null;
         } finally {
             if (connection != null) connection.disconnect();
         }
    	 
    	 return response.toString();
    }
}
