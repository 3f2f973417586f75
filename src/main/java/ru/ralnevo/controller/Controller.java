/*
 * Static helpers that each build one endpoint URL from the base_url and page_postfix string
 * resources. Each passes that URL to a new RequestTask, created with the caller's context and
 * converter. None of these methods returns a result, and each call starts its own separate
 * request.
 */
package ru.ralnevo.controller;

import android.content.Context;

import ru.ralnevo.helper.Converter;
import ru.ralnevo.helper.RequestTask;
import ru.ralnevo.tanks.R;

	public class Controller {
		/**
		 * The URL shape is base_url + endpoint + page_postfix + "/", then an optional id and a
		 * trailing "/". For example, getPhotos with idTank "7" gives base_url + "get_photos_tank"
		 * + page_postfix + "/7/".
		 */
		public static void getCountries(Context context, Converter converter)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_countries" + context.getString(R.string.page_postfix) + "/");
		}
		/**
		 * Uses the get_countries endpoint with idCountry appended and no trailing slash, unlike
		 * the other calls that take an id.
		 */
		public static void getTanks(Context context, Converter converter, String idCountry)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_countries" + context.getString(R.string.page_postfix) + "/" + idCountry);
		}
		/**
		 * apitype picks the endpoint suffix; for example, apitype "tank" gives
		 * get_description_tank.
		 */
		public static void getDescription(Context context, Converter converter, String id, String apitype)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_description_" + apitype + context.getString(R.string.page_postfix) + "/" + id + "/");
		}
		public static void getPhotos(Context context, Converter converter, String idTank)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_photos_tank" + context.getString(R.string.page_postfix) + "/" + idTank + "/");
		}
		public static void getArticles(Context context, Converter converter)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_articles" + context.getString(R.string.page_postfix) + "/");
		}
		/**
		 * searchStr is concatenated as is, without URL encoding, so a slash or space in it goes
		 * straight into the path.
		 */
		public static void search(Context context, Converter converter, String searchStr)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "search" + context.getString(R.string.page_postfix) + "/" + searchStr + "/");
		}
		public static void getNotifications(Context context, Converter converter)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_count_update_tanks" + context.getString(R.string.page_postfix) + "/");
		}
		public static void getUpdatedTanks(Context context, Converter converter)
		{
			RequestTask request = new RequestTask(context, converter);
			request.execute(context.getString(R.string.base_url) + "get_update_tanks" + context.getString(R.string.page_postfix) + "/");
		}
		
		
		
	}
