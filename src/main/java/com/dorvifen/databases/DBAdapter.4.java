package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.GalleryData;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;
import com.dorvifen.data.ViewBookmarkData;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the app's SQLite tables. Each method fetches its connection from
 * GTDatabaseHelper.getInstance(context) and stores it in the shared database field, so a close in
 * one method closes whatever connection that field holds at that moment.
 */
public class DBAdapter {
	private SQLiteDatabase database;
	
	private GTDatabaseHelper gtDBHelper;
	private Utilities utilities;
	private Context context;
	/**
	 * Separator placed between a column name and its value, for example "VideoId" + "!@#" + value.
	 * The generateContentValues calls receive these joined strings, so every entry must keep the
	 * name, then this separator, then the value.
	 */
	String regexStr= "!@#";
	
	

	/**
	 * Get Leader SOP
	 * @return  arraylist
	 * 
	 * */
	public ArrayList<LeadersopData> getMyleadersopdata() {
		// On any exception the stack trace is printed, the connection is closed and the rows read
		// so far are returned, so the list may be partial or empty. getColumnIndexOrThrow throws
		// when a column is missing, and that also ends up here.
		ArrayList<LeadersopData> myArrayList = new ArrayList<LeadersopData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "Select * From  A_leadersopdata";
			Cursor Data;
			Data = database.rawQuery(selectQuery, null);
			// The count check keeps an empty table from entering the loop, so no rows gives an
			// empty list.
			if (Data.getCount() > 0) {
				Data.moveToFirst();
				while (!(Data.isAfterLast())) {
					LeadersopData leaderdata = new LeadersopData();
					leaderdata.setLeadershipmonth(Data.getString(Data.getColumnIndexOrThrow("leadersopmonth")));
					leaderdata.setLeadershipprice(Data.getString(Data.getColumnIndexOrThrow("leadersopprice")));
					leaderdata.setLeadershiptoolprice(Data.getString(Data.getColumnIndexOrThrow("leadersopcomb")));
					// socdext1 is read into the language field. deleteA_leadersopdata recreates
					// the table with this column, so both places must keep the same name.
					leaderdata.setSoplanguage(Data.getString(Data.getColumnIndexOrThrow("socdext1")));
					myArrayList.add(leaderdata);
					Data.moveToNext();
				}
			}
			Data.close();
			database.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}

		}
		
		return myArrayList;

	}

	/**
	 * Get User SOC Detailed 
	 * @return  arraylist
	 * 
	 * */
	public ArrayList<SOCDetail> getMyuserSOCDdata(String whereClause) {
		ArrayList<SOCDetail> myArrayList = new ArrayList<SOCDetail>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "Select * From  A_usersocd";
			Cursor Data;
			Data = database.rawQuery(selectQuery, null);
			if (Data.getCount() > 0) {
				Data.moveToFirst();
				while (!(Data.isAfterLast())) {
					SOCDetail itemdetail = new SOCDetail();
					// A_usersocd and A_userleadersop share these four column names. The schemas
					// created in deleteA_userSocd and deleteA_userleadersop must keep them.
					itemdetail.setUserselectlang(Data.getString(Data.getColumnIndexOrThrow("userlang")));
					itemdetail.setUserstartdate(Data.getString(Data.getColumnIndexOrThrow("userstartdate")));
					itemdetail.setUserenddate(Data.getString(Data.getColumnIndexOrThrow("userendate")));
					itemdetail.setUsersubscribemonth(Data.getString(Data.getColumnIndexOrThrow("usersubmonth")));
					myArrayList.add(itemdetail);
					Data.moveToNext();
				}
			}
			Data.close();
			database.close();

		} catch (Exception e) {
			e.printStackTrace();

			if (database != null) {
				database.close();
			}

		}
		
		return myArrayList;

	}

	/**
	 * Get Leader SOP user subscription information 
	 * @return  arraylist
	 * @param   filterstr
	 * 
	 * */
	
	public ArrayList<Subscriptiondata> getMyA_userleadersop(String filterstr) {
		ArrayList<Subscriptiondata> myArrayList = new ArrayList<Subscriptiondata>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery="" ;
			
				selectQuery = "Select * From  A_userleadersop"
						+ "";

			Cursor Data;
			Data = database.rawQuery(selectQuery, null);
			if (Data.getCount() > 0) {
				Data.moveToFirst();
				while (!(Data.isAfterLast())) {
					Subscriptiondata subdata = new Subscriptiondata();
					subdata.setUserleadersoplang(Data.getString(Data.getColumnIndexOrThrow("userlang")));	
					subdata.setUserleaderstartday(Data.getString(Data.getColumnIndexOrThrow("userstartdate")));
					subdata.setUserleaderendday(Data.getString(Data.getColumnIndexOrThrow("userendate")));
					subdata.setUserleadersopmonth(Data.getString(Data.getColumnIndexOrThrow("usersubmonth")));	
					myArrayList.add(subdata);
 					Data.moveToNext();
				}
			}
			Data.close();
			database.close();

		} catch (Exception e) {
			e.printStackTrace();

			if (database != null) {
				database.close();
			}

		}
		return myArrayList;

	}
	
	/**
	 * Get subscribed tool details, filtered by tool id when one is given
	 * @return  ArrayList<SOCDetail> myArrayList
	 * @param   filterstr
	 * 
	 * */
	
	public ArrayList<SOCDetail> getMyA_Socdsubscribe(String filterstr) {
		ArrayList<SOCDetail> myArrayList = new ArrayList<SOCDetail>();
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery="";
			String[] selectionArgs = null;
			// The tool_id filter is applied only when filterstr has two or more characters. Null,
			// empty or one-character input returns every row.
			if (filterstr != null && filterstr.length()>1) {
				// The id is passed as a bound argument rather than joined into the SQL text.
				selectQuery = "Select * From " + " A_Socdsubscribe where tool_id=?";
				selectionArgs = new String[] { filterstr };
			} else {
				selectQuery = "Select * From  A_Socdsubscribe" + "";
			}
			Cursor Data;
			Data = database.rawQuery(selectQuery, selectionArgs);
			if (Data.getCount() > 0) {
				Data.moveToFirst();
				while (!(Data.isAfterLast())) {
					SOCDetail socdetailobj = new SOCDetail() ;
					socdetailobj.setToolcode(Data.getString(Data.getColumnIndexOrThrow("tool_id")));
					socdetailobj.setToolimgpath(Data.getString(Data.getColumnIndexOrThrow("tool_img")));				
					socdetailobj.setDesc(Data.getString(Data.getColumnIndexOrThrow("desc")));				
					socdetailobj.setSmalldesc(Data.getString(Data.getColumnIndexOrThrow("smalldesc")));
					socdetailobj.setMediatype(Data.getString(Data.getColumnIndexOrThrow("mediatype")));
					socdetailobj.setToolpath(Data.getString(Data.getColumnIndexOrThrow("mediaurl")));
					socdetailobj.setToolmonth(Data.getString(Data.getColumnIndexOrThrow("toolmonth")));
					socdetailobj.setSmonth(Data.getString(Data.getColumnIndexOrThrow("smonth")));
					socdetailobj.setToolencpath(Data.getString(Data.getColumnIndexOrThrow("encmediaurl")));
					socdetailobj.setLanguage(Data.getString(Data.getColumnIndexOrThrow("slanguage")));
					myArrayList.add(socdetailobj);
 					Data.moveToNext();
				}
			}
			Data.close();
			database.close();

		} catch (Exception e) {
			e.printStackTrace();

			if (database != null) {
				database.close();
			}

		}
		return myArrayList;

	}

	/**
	 * Delete all A_Socdsubscribe table Data
	 * */

	public boolean deleteA_Socdsubscribe() {
		// Returns true only when at least one row was removed, so an already empty table returns
		// false. This is the same result as the failure path below.
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_Socdsubscribe", null, null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			// On any failure the table is created if absent and false is returned. The column list
			// here must match what getMyA_Socdsubscribe reads, or its getColumnIndexOrThrow calls
			// will throw.
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_Socdsubscribe" + "(" + "_id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "id"
					+ " TEXT," + "tool_id" + " TEXT,"
					+ "tool_img" + " TEXT," + "desc"
					+ " TEXT," + "smalldesc" + " TEXT,"
					+ "mediatype" + " TEXT, " + "mediaurl"
					+ " TEXT," + "toolmonth" + " TEXT,"
					+ "smonth" + " TEXT," + "encmediaurl"
					+ " TEXT," + "slanguage" + " TEXT,"
					+ "socddext1" + " TEXT, " + "socddext2"
					+ " TEXT, " + "socddext3" + " TEXT, "
					+ "socddext4" + " TEXT )");
			return false;
		}
	}
	
	

	/**
	 * Delete all A_usersocd table Data
	 * */

	public boolean deleteA_userSocd() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_usersocd", null,
					null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			// Same layout as A_userleadersop. Both are read through the columns userlang,
			// userstartdate, userendate and usersubmonth.
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_usersocd" + "(" + "_id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " userlang" + " TEXT, "
					+ "userstartdate" + " TEXT, "
					+ "userendate" + " TEXT, "
					+ "usersubmonth" + " TEXT, "
					+ "usersocdext1" + " TEXT, "
					+ "usersocdext2" + " TEXT, "
					+ "usersocdext3" + " TEXT )");
			return false;
		}
	}

	/**
	 * Delete User Subscribed Leader SOP Data 
	 * */

	public boolean deleteA_userleadersop() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_userleadersop",
					null, null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_userleadersop" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
					+ " userlang" + " TEXT, " + "userstartdate" + " TEXT, "
					+ "userendate" + " TEXT, "
					+ "usersubmonth" + " TEXT, " 
					+ "usersopext1" + " TEXT, "
					+ "usersopext2" + " TEXT, "
					+ "usersopext3" + " TEXT )");
			return false;
		}
	}

	/**
	 * Delete SubscribedTools  Data 
	 * */

	public boolean deleteA_Socddata() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_Socddata", null, null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_Socddata" + "(" + "_id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " socdmonth"
					+ " TEXT, " + "socdlanguage"
					+ " TEXT, " + "socdprice"
					+ " TEXT, " + "socdext1"
					+ " TEXT, " + "socdext2"
					+ " TEXT, " + "socdext3"
					+ " TEXT, " + "socdext4"
					+ " TEXT )");
			return false;
		}
	}

	

	/**
	 * Delete LeaderSop Data*/

	public boolean deleteA_leadersopdata() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_leadersopdata",
					null, null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			// The leadersopmonth, leadersopprice, leadersopcomb and socdext1 columns are the ones
			// read by getMyleadersopdata.
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_leadersopdata" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
					+ " leadersopmonth" + " TEXT, " + "leadersopprice" + " TEXT, "
					+ "leadersopcomb" + " TEXT, "		
					+ "socdext1" + " TEXT, " + "socdext2" + " TEXT, "
					+ "socdext3" + " TEXT, " + "socdext4" + " TEXT )");
			return false;
		}
	}

	
//Inserting data into categoryupload
public void insertCategoeryUpload(CatDataUpload item) {
    		 
    		  	 // Exceptions are printed and swallowed, so the caller cannot tell whether the row
    		  	 // was stored. The connection is left open after the insert.
    		  	 try {
    		 
    		  database = GTDatabaseHelper.getInstance(context)
    					.getWritableDatabase();
    			// Each entry is "column" + separator + value, and the column names must match the
    			// categoryupload table.
    			String[] entriesToBeGeneratedFromString = { "CategoryID"+regexStr +item.getCategoryID(),
    					"CategoryTitle" +regexStr +item.getCategoryTitle(), "CategoryCount"+regexStr +item.getCategoryCount(),
    					"Categorymtype"+regexStr +item.getCategoryMtyype() };
    			ContentValues values = utilities
    			.generateContentValues(entriesToBeGeneratedFromString);
    			database.insert("categoryupload", null, values);
    		 
    		  	 } catch (Exception e) {
				  e.printStackTrace();

    		  	 }
    		 
    		 }


	
	//Insert data into Videodata
	public void insertVideoData(VideoData myInfo) {
		// Writes one A_Video row, including encpath and mediafullpath, which getListVideo reads
		// back. The connection is not closed here.
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			ContentValues values = new ContentValues();
	values.put("Username", myInfo.getUsername()); 
	values.put("VideoId", myInfo.getVideoId());
	values.put("Videothumbnil", myInfo.getVideothumbnil());
	values.put("VideopathHQ", myInfo.getVideopathHQ());
	values.put("VideopathLQ", myInfo.getVideopathLQ());
	values.put("Description", myInfo.getDescription());
	values.put("SmallDescription", myInfo.getSmallDescription());
	values.put("BookMark", myInfo.getBookMark());
	values.put("Recent", myInfo.getRecent());
	values.put("ResponseDate", myInfo.getResponseDate());
	values.put("MediaType", myInfo.getMediaType());
	values.put("Role", myInfo.getRole());
	values.put("ID", myInfo.getID());
	values.put("Category", myInfo.getCategory());
	values.put("Price", myInfo.getPrice());	
	values.put("SizeOfVideo", myInfo.getSizeOfVideo());
	values.put("title", myInfo.getTitle());
	values.put("speaker", myInfo.getSpeaker());
	values.put("Language", myInfo.getLanguage());
	values.put("encpath", myInfo.getEncfullpath());
	values.put("mediafullpath", myInfo.getVideofullpath());
	values.put("profes", myInfo.getProfession());
			
			if(database==null)
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			database.insert("A_Video", null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * All rows are inserted in one transaction. If any insert throws, setTransactionSuccessful is
	 * skipped, so endTransaction discards the whole batch and none of the list is kept.
	 */
	public void insertVideoDatabulk(List<VideoData> myInfo) {
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			 database.beginTransaction();
			for(VideoData listitem:myInfo){
			ContentValues values = new ContentValues();
			values.put("Username", listitem.getUsername());
			values.put("VideoId", listitem.getVideoId());
			values.put("Videothumbnil", listitem.getVideothumbnil());
			values.put("VideopathHQ", listitem.getVideopathHQ());
			values.put("VideopathLQ", listitem.getVideopathLQ());
			values.put("Description", listitem.getDescription());
			values.put("SmallDescription", listitem.getSmallDescription());
			values.put("BookMark", listitem.getBookMark());
			values.put("Recent", listitem.getRecent());
			values.put("ResponseDate", listitem.getResponseDate());
			values.put("MediaType", listitem.getMediaType());
			values.put("Role", listitem.getRole());
			values.put("ID", listitem.getID());
			values.put("Category", listitem.getCategory());
			values.put("Price", listitem.getPrice());
			values.put("SizeOfVideo", listitem.getSizeOfVideo());
			values.put("title", listitem.getTitle());
			values.put("speaker", listitem.getSpeaker());
			values.put("Language", listitem.getLanguage());
			// encpath and mediafullpath are not set here, unlike insertVideoData. Rows from this
			// path read back with those fields null in getListVideo.
			values.put("profes", listitem.getProfession());

			database.insert("A_Video", null, values);
			}
			database.setTransactionSuccessful();
			
		} catch (Exception ex) {
			// The failure is only printed. The finally block still ends the transaction and closes
			// the connection.
			System.out.println("videotable"+ex.getMessage());

		}finally {
			database.endTransaction();
			database.close();
		}
	
	}
	
	
	//Inserting data into A_Subscription
	public void insertSubscriptionData(Subscriptiondata myInfo) {
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			// The cole1 to cole3 entries have nothing after the separator, so they carry empty
			// values. Any exception in this method is swallowed silently.
			String[] entriesToBeGeneratedFromString = {
		    		"id"+regexStr +myInfo.getId(),
		    		"tool_id"+regexStr +myInfo.getToolid(),
		    		"tool_img"+regexStr +myInfo.getToolimage(),
		    		"desc"+regexStr +myInfo.getDesc(),
		    		"subperiod" +regexStr+ myInfo.getSubscriptionperiod(),
		    		"mediatype" +regexStr+ myInfo.getMediatype(),
		    		"mediaurl" +regexStr +myInfo.getMediaurl(),
		    		"month" +regexStr+ myInfo.getMonth(),
		    		"encmediaurl" +regexStr+ myInfo.getEncmediaurl(),
		    		"cole1"+regexStr ,
		    		"cole2"+regexStr ,
		    		"cole3"+regexStr };	  
			ContentValues values = utilities
			.generateContentValues(entriesToBeGeneratedFromString);		
			database.insert("A_Subscription", null, values);
			database.close();
		} catch (Exception ex) {
		}
	}
	
	//Inserting data in to Gallerydata
	public void insertGalleryData(GalleryData galanarylist) {
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			// Column names here must match the A_Gallery schema created in deleteA_Gallery.
			String[] entriesToBeGeneratedFromString = {
		    		"galname"+regexStr +galanarylist.getGalname(),
		    		"galdescription"+regexStr +galanarylist.getGaldescription(),
		    		"galcategory"+regexStr +galanarylist.getGalcategory(),
		    		"isactive"+regexStr +galanarylist.getIsactive(),
		    		"photourl"+regexStr +galanarylist.getPhotourl() };
			ContentValues values = utilities
			.generateContentValues(entriesToBeGeneratedFromString);		
			database.insert("A_Gallery", null, values);
			database.close();
		} catch (Exception ex) {
		}
	}
    
    public void insertViewBookmark(ViewBookmarkData item) {
		try {
			// The connection is left open after the insert.
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			String[] entriesToBeGeneratedFromString = {"VideoId"+regexStr +item.getVideo_id()};
			ContentValues values = utilities
			.generateContentValues(entriesToBeGeneratedFromString);
			database.insert("ViewBookmark", null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
  	/**
  	 * There is no try block, so a failure opening the database or inserting reaches the caller.
  	 */
  	public void insertSearch()
	{
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		// The value after the separator is the four-letter text "NULL" as written.
		String[] entriesToBeGeneratedFromString = {"search"+regexStr +"NULL"};
		ContentValues values = utilities
		.generateContentValues(entriesToBeGeneratedFromString);
		database.insert("search", null, values);	
		database.close();
	}
	
  
  	/**
	 * delete all A_Video table Data
	 * */

	public boolean deleteA_Video() {
		// Returns true only when rows were removed. Unlike the other deletes, this method does not
		// close the connection and does not recreate the table on failure.
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_Video", null,
					null);
			if (rowsAffected > 0) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
  
	/**
	 * delete all A_Gallery table Data
	 * */

	public boolean deleteA_Gallery() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			rowsAffected = database.delete("A_Gallery", null,
					null);
			
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			// A failure recreates A_Gallery with the columns that insertGalleryData writes, then
			// returns false.
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_Gallery" + "(" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
					 + " galname" + " TEXT, " + "galdescription" + " TEXT, "
					 + "galcategory" + " TEXT, " + "isactive" + " TEXT, "
					 + "photourl" + " TEXT )");
			return false;
		}
	}
	
	/**
	 * delete all A_Subscription table Data
	 * */

	public boolean deleteA_Subscription() {
		try {
			int rowsAffected = 0;
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			rowsAffected = database.delete("A_Subscription", null,
					null);
			if (rowsAffected > 0) {
				if (database != null) {
					database.close();
				}
				return true;
			} else {
				if (database != null) {
					database.close();
				}
				return false;
			}

		} catch (Exception e) {
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			// The id through encmediaurl and cole1 to cole3 columns must match the names written
			// by insertSubscriptionData.
			database.execSQL("Create Table IF NOT EXISTS "
					+ "A_Subscription" + "(" + "_id"
					+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + "id" + " TEXT,"
					+ "tool_id" + " TEXT," + "tool_img" + " TEXT,"
					+ "desc" + " TEXT," + "subperiod" + " TEXT,"
					+ "mediatype" + " TEXT, " + "mediaurl"
					+ " TEXT," + "month" + " TEXT,"
					+ "encmediaurl" + " TEXT," + "cole1" + " TEXT, "
					+ "cole2" + " TEXT, " + "cole3" + " TEXT )");
			return false;
		}
	}
  
    /**
     * The match is case-insensitive. "Video" returns mp4 rows and "Audio" returns mp3 rows, each
     * excluding any VideoId already present in A_My_Media. Any other value returns every A_Video
     * row. A null typtstr throws inside the try, and an empty list is returned.
     */
    public ArrayList<VideoData> getListVideo(String typtstr) {
		ArrayList<VideoData> myArrayList = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String selectQuery="";
			if(typtstr.equalsIgnoreCase("Video")){
				selectQuery = "Select * From A_Video" +"  where  VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4'  ";
			}else if(typtstr.equalsIgnoreCase("Audio")){
				selectQuery = "Select * From A_Video where  VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3'";
			}else{
				selectQuery = "Select * From A_Video";
			}
			
			System.out.println("getListVideo3 : "+selectQuery);
			
			Cursor Data;
			Data = database.rawQuery(selectQuery, null);
			// Only a subset of the A_Video columns is copied into VideoData. Fields not listed
			// here stay unset on the returned objects.
			if (Data.getCount() > 0) {
				Data.moveToFirst();
			
				while (!(Data.isAfterLast())) {
					VideoData videoData = new VideoData();
					videoData.setVideofullpath(Data.getString(Data.getColumnIndexOrThrow("mediafullpath")));
					videoData.setEncfullpath(Data.getString(Data.getColumnIndexOrThrow("encpath")));
					videoData.setVideoId(Data.getString(Data.getColumnIndexOrThrow("VideoId")));
					videoData.setVideothumbnil(Data.getString(Data.getColumnIndexOrThrow("Videothumbnil")));
					videoData.setVideopathHQ(Data.getString(Data.getColumnIndexOrThrow("VideopathHQ")));
					videoData.setVideopathLQ(Data.getString(Data.getColumnIndexOrThrow("VideopathLQ")));
					videoData.setDescription(Data.getString(Data.getColumnIndexOrThrow("Description")));
					videoData.setSmallDescription(Data.getString(Data.getColumnIndexOrThrow("SmallDescription")));
					videoData.setBookMark(Data.getString(Data.getColumnIndexOrThrow("BookMark")));
					videoData.setMediaType(Data.getString(Data.getColumnIndexOrThrow("MediaType")));
					videoData.setID(Data.getString(Data.getColumnIndexOrThrow("ID")));
					videoData.setPrice(Data.getString(Data.getColumnIndexOrThrow("Price")));
					myArrayList.add(videoData);
					Data.moveToNext();
				}
			}
			Data.close();
			database.close();

		} catch (Exception e) {

		}
		return myArrayList;

	}

   	
}
