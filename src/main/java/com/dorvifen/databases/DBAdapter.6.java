package com.dorvifen.databases;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Every method opens a readable database from the shared GTDatabaseHelper and closes it before
 * returning normally. The field therefore never holds an open handle between calls.
 */
public class DBAdapter {

	private SQLiteDatabase database;
	private Context context;
	
	/**
	 * Returns distinct VideoId values whose MediaType equals the filter. An empty result gives an
	 * empty list, never null.
	 */
	public ArrayList<String> getAudioSearch(String filter) {

		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		ArrayList<String> getAudioSearch = new ArrayList<String>();
		String query;
		
		// quotes in the filter are doubled so it stays inside the SQL literal
		query = "Select distinct VideoId from A_Video where MediaType="+"'"+String.valueOf(filter).replaceAll("'","''")+"'";

		Cursor cur = database.rawQuery(query, null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				getAudioSearch.add(cur.getString(cur
						.getColumnIndex("VideoId")));
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getAudioSearch;

	}
	
/**
 * Runs exactly the same query and column as getAudioSearch.
 */
public ArrayList<String> getToolCodeSearch(String filter) {
		
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		ArrayList<String> getAudioSearch = new ArrayList<String>();
		String query;
		
		query = "Select distinct VideoId from A_Video where MediaType="+"'"+String.valueOf(filter).replaceAll("'","''")+"'";

		Cursor cur = database.rawQuery(query, null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				getAudioSearch.add(cur.getString(cur
						.getColumnIndex("VideoId")));
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getAudioSearch;

	}
	
public ArrayList<String> getDescriptionSearch(String filter) {
		
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		ArrayList<String> getAudioSearch = new ArrayList<String>();
		String query;
		
		query = "Select distinct SmallDescription from A_Video where MediaType="+"'"+String.valueOf(filter).replaceAll("'","''")+"'";

		Cursor cur = database.rawQuery(query, null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				getAudioSearch.add(cur.getString(cur
						.getColumnIndex("SmallDescription")));
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getAudioSearch;

	}
	
/**
 * getColumnIndexOrThrow fails with IllegalArgumentException when a column is missing.
 * getColumnIndex would instead return -1.
 */
public ArrayList<VideoData> getSearchAdvance(String filter) {
		
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		ArrayList<VideoData> getAudioSearch = new ArrayList<VideoData>();
		String query;
		
		query = "Select distinct VideoId ,SmallDescription from A_Video where MediaType="+"'"+String.valueOf(filter).replaceAll("'","''")+"'";
		System.out.println("getSearchAdvance : "+query);
		Cursor cur = database.rawQuery(query, null);
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				VideoData videoData = new VideoData();

				videoData.setVideoId(cur.getString(cur.getColumnIndexOrThrow("VideoId")));

				videoData.setSmallDescription(cur.getString(cur.getColumnIndexOrThrow("SmallDescription")));
				
				getAudioSearch.add(videoData);
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getAudioSearch;

	}	

/**
 * Not distinct. A Video_id appears once for every A_My_Media row whose id is bookmarked in
 * ViewBookmark.
 */
public ArrayList<String> getMytalksVideoidSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select * From A_My_Media where Video_id in(Select VideoId From ViewBookmark)";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Video_id")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

/**
 * Same rows and order as getMytalksVideoidSearch, returning Small_desc. Callers can pair the two
 * lists by index only while both queries see the same data.
 */
public ArrayList<String> getMytalksDesSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select * From A_My_Media where Video_id in(Select VideoId From ViewBookmark)";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Small_desc")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

/**
 * Newest first by ResponseDate, limited to rows flagged Recent='1'.
 */
public ArrayList<String> getRecentVideoidSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct VideoId From A_Video where Recent='1' order by ResponseDate DESC ";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("VideoId")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}


/**
 * Distinct descriptions are taken over the Recent='1' rows in ResponseDate DESC order. A
 * description that is shared by several rows keeps a single entry.
 */
public ArrayList<String> getRecentDesSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct SmallDescription From A_Video where Recent='1' order by ResponseDate DESC ";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("SmallDescription")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

public ArrayList<String> getMyMediaVideoidSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct Video_id From A_My_Media";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Video_id")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

/**
 * Restricted to media whose Video_id appears as a Value in Mydownloads, whatever its Key.
 */
public ArrayList<String> getMyDownloadsVideoidSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct Video_id From A_My_Media where Video_id in(select distinct Value from Mydownloads)";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Video_id")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

public ArrayList<String> getMyDownloadsDesSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct Small_desc From A_My_Media where Video_id in(select distinct Value from Mydownloads)";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Small_desc")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

public ArrayList<String> getMyMediaDesSearch() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<String> getAudioSearch = new ArrayList<String>();
	String query;
	
	query = "Select distinct Small_desc From A_My_Media";
	
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			getAudioSearch.add(cur.getString(cur
					.getColumnIndex("Small_desc")));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getAudioSearch;

}

/**
 * The filter keywords are matched ignoring case. Mediatype is used only when the filter is none of
 * them. A null filter throws at the first comparison, and the catch below turns that into an empty
 * list.
 */
public ArrayList<MyVideoData> getListMyMedia(String filter,String Mediatype) {

	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();

	try {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		String query;
		if(filter.equalsIgnoreCase("Video")){
			query = "Select * From A_My_Media where Mediatype="+"'mp4'";
		}else if(filter.equalsIgnoreCase("Audio")){
			query = "Select * From A_My_Media where Mediatype="+"'mp3'";
		}else if(filter.equalsIgnoreCase("MyDownloadVideo")){
			// Only downloads recorded under Key='Video' and stored as mp4 are included. The audio
			// branch below uses Key='Audio' and mp3 in the same way.
			query = "Select * From A_My_Media where Mediatype="+"'mp4'"+" and Video_id in(select distinct Value from Mydownloads where Key='Video')";
		}else if(filter.equalsIgnoreCase("MyDownloadAudio")){
			query = "Select * From A_My_Media where Mediatype="+"'mp3'"+" and Video_id in(select distinct Value from Mydownloads where Key='Audio')";
		}else if(filter.equalsIgnoreCase("AllMedia")){
			query = "Select * From A_My_Media";
		}else{
			// any other filter is taken as a video id
			query="Select * From A_My_Media where Mediatype="+"'"+String.valueOf(Mediatype).replaceAll("'","''")+"'"+" and Video_id="+"'"+filter.replaceAll("'","''")+"'";
		}
		
		System.out.println("getListMyMedia : "+query);
		Cursor cur = database.rawQuery(query, null);
		
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				MyVideoData data = new MyVideoData();

				data.setVideo_id(cur.getString(cur.getColumnIndexOrThrow("Video_id")));

				data.setVideo_thumbnail_path(cur.getString(cur.getColumnIndexOrThrow("Video_thumbnail_path")));
				data.setVideo_path_hq(cur.getString(cur.getColumnIndexOrThrow("Video_path_hq")));
				data.setVideo_path_lq(cur.getString(cur.getColumnIndexOrThrow("Video_path_lq")));

				data.setDescription(cur.getString(cur.getColumnIndexOrThrow("Description")));
				data.setSmall_desc(cur.getString(cur.getColumnIndexOrThrow("Small_desc")));
				data.setMediatype(cur.getString(cur.getColumnIndexOrThrow("Mediatype")));
				data.setID(cur.getString(cur.getColumnIndexOrThrow("ID")));
				data.setDatetimeord(cur.getString(cur.getColumnIndexOrThrow("datetimeord")));
				
				data.setCategory(cur.getString(cur.getColumnIndexOrThrow("Category")));
				
				getDocData.add(data);
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getDocData;
	} catch (Exception e) {
		e.printStackTrace();
	}
	return getDocData;

	}


/**
 * No try/catch is used, so a missing column or query error propagates to the caller.
 */
public ArrayList<Subscriptiondata> getListMySubscription() {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	ArrayList<Subscriptiondata> getDocData = new ArrayList<Subscriptiondata>();
	String query;
	query = "Select * From A_Subscription";
	System.out.println("Subscription : "+query);
	Cursor cur = database.rawQuery(query, null);
	
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			Subscriptiondata subscriptiondata = new Subscriptiondata();

			subscriptiondata.setId(cur.getString(cur.getColumnIndexOrThrow("id")));

			subscriptiondata.setToolimage(cur.getString(cur.getColumnIndexOrThrow("tool_img")));
			subscriptiondata.setToolid(cur.getString(cur.getColumnIndexOrThrow("tool_id")));
			subscriptiondata.setDesc(cur.getString(cur.getColumnIndexOrThrow("desc")));
			subscriptiondata.setMediatype(cur.getString(cur.getColumnIndexOrThrow("media_type")));
			subscriptiondata.setMediaurl(cur.getString(cur.getColumnIndexOrThrow("media_url")));
			subscriptiondata.setMonth(cur.getString(cur.getColumnIndexOrThrow("month")));
			subscriptiondata.setSubscriptionperiod(cur.getString(cur.getColumnIndexOrThrow("sab_period")));
			subscriptiondata.setEncmediaurl(cur.getString(cur.getColumnIndexOrThrow("enc_url")));
			
			getDocData.add(subscriptiondata);
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getDocData;
	}


/**
 * The search text is matched as a substring of either Video_id or Small_desc. Quotes are doubled,
 * but % and _ typed by the user still act as LIKE wildcards.
 */
public ArrayList<MyVideoData> getListMyMediaEdirTextsearch(String filter,String EditTextsearch) {

	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();

	try {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		String query="";
		// A null search text throws here, and the silent catch then yields an empty list.
		EditTextsearch = EditTextsearch.replaceAll("'", "''");
		if(filter.equalsIgnoreCase("Video")){
			query = "Select * From A_My_Media where Mediatype="+"'mp4'"+" and  ( Video_id Like '%"+EditTextsearch+"%'"+" or Small_desc Like '%"+EditTextsearch+"%')";
		}else if(filter.equalsIgnoreCase("Audio")){
			query = "Select * From A_My_Media where Mediatype="+"'mp3'"+" and ( Video_id Like '%"+EditTextsearch+"%'"+" or Small_desc Like '%"+EditTextsearch+"%')";
		}else if(filter.equalsIgnoreCase("MyDownloadVideo")){
			query = "Select * From A_My_Media where Mediatype="+"'mp4'"+" and Video_id in(select distinct Value from Mydownloads where Key='Video')"
					+" and  ( Video_id Like '%"+EditTextsearch+"%'"+" or Small_desc Like '%"+EditTextsearch+"%')";
		}else if(filter.equalsIgnoreCase("MyDownloadAudio")){
			query = "Select * From A_My_Media where Mediatype="+"'mp3'"+" and Video_id in(select distinct Value from Mydownloads where Key='Audio')"
					+" and  ( Video_id Like '%"+EditTextsearch+"%'"+" or Small_desc Like '%"+EditTextsearch+"%')";
		}
		System.out.println("getListMyMediaEdirTextsearch : "+query);
		Cursor cur = database.rawQuery(query, null);
		
		if (cur.getCount() > 0) {
			cur.moveToFirst();
			while (!cur.isAfterLast()) {
				MyVideoData data = new MyVideoData();

				data.setVideo_id(cur.getString(cur.getColumnIndexOrThrow("Video_id")));

				data.setVideo_thumbnail_path(cur.getString(cur.getColumnIndexOrThrow("Video_thumbnail_path")));
				data.setVideo_path_hq(cur.getString(cur.getColumnIndexOrThrow("Video_path_hq")));
				data.setVideo_path_lq(cur.getString(cur.getColumnIndexOrThrow("Video_path_lq")));

				data.setDescription(cur.getString(cur.getColumnIndexOrThrow("Description")));
				data.setSmall_desc(cur.getString(cur.getColumnIndexOrThrow("Small_desc")));
				data.setMediatype(cur.getString(cur.getColumnIndexOrThrow("Mediatype")));
				data.setID(cur.getString(cur.getColumnIndexOrThrow("ID")));
				data.setDatetimeord(cur.getString(cur.getColumnIndexOrThrow("datetimeord")));
				
				getDocData.add(data);
				cur.moveToNext();
			}
		}
		cur.close();
		database.close();

		return getDocData;
	} catch (Exception e) {
		
	}
	return getDocData;

	}


/**
 * Returns the Video_id of the last matching row. If several rows share the same Small_desc,
 * whichever SQLite yields last wins. With no match the result is the empty string, never null.
 */
public String getVideo_idFromVideo(String filter) {

	String videoId = new String();
	try {
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	String  query = "Select distinct Video_id from A_My_Media where Small_desc="+"'"+filter.replaceAll("'","''")+"'";
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			videoId = cur.getString(cur.getColumnIndexOrThrow("Video_id"));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return videoId;
	} catch (Exception e) {
		
	}
return videoId;
}
/**
 * Same last-row-wins rule as getVideo_idFromVideo, read from tool_id of A_Subscription. Any
 * exception is swallowed and the empty string is returned.
 */
public String getVideo_idFromSubscription(String filter) {

	String videoId = new String();
	try {
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	String  query = "Select distinct tool_id from A_Subscription where desc="+"'"+filter.replaceAll("'","''")+"'";
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			videoId = cur.getString(cur.getColumnIndexOrThrow("tool_id"));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return videoId;
	} catch (Exception e) {
		
	}
return videoId;
}

/**
 * Same lookup as getVideo_idFromSubscription but against A_Socdsubscribe.
 */
public String getVideo_idFromSubscriptionforSCOD(String filter) {

	String videoId = new String();
	try {
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	String  query = "Select distinct tool_id from A_Socdsubscribe where desc="+"'"+filter.replaceAll("'","''")+"'";
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			videoId = cur.getString(cur.getColumnIndexOrThrow("tool_id"));
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return videoId;
	} catch (Exception e) {
		
	}
return videoId;
}
/**
 * The mediatype argument chooses the column to match: Description compares Small_desc, and VideoId
 * compares Course_id.
 */
public ArrayList<MyVideoData> getMyAllMediaDataByDes(String filter,String mediatype) {

	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();
	String query="";
	// A null filter throws here. This method has no catch, so the exception reaches the caller.
	filter = filter.replaceAll("'","''");
	
	if(mediatype.equalsIgnoreCase("Description")){
		query = "Select * From A_My_Media where Small_desc="+"'"+filter+"'";
	}else if(mediatype.equalsIgnoreCase("VideoId")){
		query = "Select * From A_My_Media where Course_id="+"'"+filter+"'";
	}
	
	System.out.println("getMyAllMediaDataByDes : "+query);
	Cursor cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			MyVideoData data = new MyVideoData();

			data.setVideo_id(cur.getString(cur.getColumnIndexOrThrow("Video_id")));

			data.setVideo_thumbnail_path(cur.getString(cur.getColumnIndexOrThrow("Video_thumbnail_path")));
			data.setVideo_path_hq(cur.getString(cur.getColumnIndexOrThrow("Video_path_hq")));
			data.setVideo_path_lq(cur.getString(cur.getColumnIndexOrThrow("Video_path_lq")));

			data.setDescription(cur.getString(cur.getColumnIndexOrThrow("Description")));
			data.setSmall_desc(cur.getString(cur.getColumnIndexOrThrow("Small_desc")));
			data.setMediatype(cur.getString(cur.getColumnIndexOrThrow("Mediatype")));
					
			getDocData.add(data);
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getDocData;

	}

/**
 * Months are read in ascending date(month) order. SQLite's date() gives NULL for text it cannot
 * parse, and NULLs sort first.
 */
public LinkedHashMap<String, String> getgroupname() {
	LinkedHashMap<String,String> mapExam = new LinkedHashMap<String, String>();
	Cursor cur = null;
	try{
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	String query;
	query = "SELECT * FROM A_subscription ORDER BY date(month) ASC";
	System.out.println("getsubsribtion : "+query);
	cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			String inputDate = cur.getString(cur.getColumnIndexOrThrow("month"));
			
			// When two rows map to the same key, the LinkedHashMap keeps the key's first position
			// but takes the later row's value. Each key therefore ends up holding the latest month
			// under it, placed where its earliest month fell.
			mapExam.put(Utilities.getMonthfromDate(inputDate),inputDate);
			cur.moveToNext();
		}
	}
	
	System.out.println("leadershipmonth : "+mapExam.size());
	cur.close();
		database.close();		
	}catch(Exception e){
		// Only the cursor is released here. Whatever was put into the map before the failure is
		// still returned.
		if(cur != null) cur.close();
	}
	return mapExam;
	
}
}
