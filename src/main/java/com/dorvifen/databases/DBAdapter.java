/*
 * Stores and reads the app's local SQLite data: login rows, the A_Video catalogue, owned media in
 * A_My_Media, download and bookmark lists, subscription, gallery, lamp and prospect tables, and
 * the K_ question, response, snap and task tables keyed by storecode, task_id and qid. Many public
 * methods fetch a handle from GTDatabaseHelper.getInstance(context) into the shared database
 * field, run one query or write, copy each cursor row into a data object, and close the handle
 * before returning. The methods on K_QuestionMaster, K_ResponseMaster, K_SnapMaster and
 * K_TaskCompleted, and checkPhotoForPid and getPhotoForPid, instead use the database field as they
 * find it. For them, open() must run first and no closing method may run in between. open() also
 * sets gtDBHelper, which close() and the table-recreating fallbacks of several delete methods
 * depend on. Flat inserts join each column name and value with regexStr and pass the entries to
 * utilities.generateContentValues.
 */
package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.K_QuestionMaster;
import com.dorvifen.data.K_ResponseMaster;
import com.dorvifen.data.K_SnapMaster;
import com.dorvifen.data.K_TaskCompleted;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.SOCDdata;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VersionData;
import com.dorvifen.data.VideoData;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.GalleryData;
import com.dorvifen.data.ViewBookmarkData;
import com.valbemex.main.bww.lamplight.Album;
import com.dorvifen.data.PropectModelData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ListIterator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DBAdapter {
	/**
	 * Context passed to GTDatabaseHelper.getInstance on each call and to the Utilities instance.
	 */
	private Context context;
	/**
	 * Supplies the date stamps and builds ContentValues from the regexStr-joined entries.
	 */
	private Utilities utilities;

	/**
	 * Helper created by open() and null until then, so close() and the catch blocks that recreate
	 * tables through it need open() to have run.
	 */
	private GTDatabaseHelper gtDBHelper;
	/**
	 * Handle shared by every method. Nearly each call replaces it and many close it, so a method
	 * that uses it without fetching a new one depends on what the previous call left behind.
	 */
	private SQLiteDatabase database;
	/**
	 * Separator placed between a column name and its value in each entry passed to
	 * utilities.generateContentValues, as in "title"+regexStr+title.
	 */
	String regexStr = "!@#";
	/**
	 * Name of the K_PhotoMaster table and its columns. The credit-count methods at the end of the
	 * class also write this table's type column.
	 */
	public static final String K_PHOTOMASTER = "K_PhotoMaster";
	public static final String K_PHOTOMASTER_TITLE = "title";
	public static final String K_PHOTOMASTER_TASK = "task";
	public static final String K_PHOTOMASTER_CRITERIA = "criteria";
	public static final String K_PHOTOMASTER_FROMDATE = "fromdate";
	public static final String K_PHOTOMASTER_TODATE = "todate";
	public static final String K_PHOTOMASTER_STORECODE = "storecode";
	public static final String K_PHOTOMASTER_PRIORITY = "priority";
	public static final String K_PHOTOMASTER_PID = "pid";
	public static final String K_PHOTOMASTER_SNAP = "snap";

	/**
	 * Name of the K_QuestionMaster table and its columns. insertQuestion fills them and the
	 * question queries below read them.
	 */
	public static final String K_QUESTIONMASTER = "K_QuestionMaster";
	public static final String K_QUESTIONMASTER_PID = "pid";
	public static final String K_QUESTIONMASTER_QUESTION = "question";
	public static final String K_QUESTIONMASTER_RANGE = "range";
	public static final String K_QUESTIONMASTER_INFO = "info";
	public static final String K_QUESTIONMASTER_TYPE = "type";
	public static final String K_QUESTIONMASTER_LENGTH = "length";
	public static final String K_QUESTIONMASTER_DESCRIPTION = "description";
	public static final String K_QUESTIONMASTER_QID = "qid";
	public static final String K_QUESTIONMASTER_TITLE = "title";
	public static final String K_QUESTIONMASTER_EXPR = "expr";
	public static final String K_QUESTIONMASTER_CRITERIA = "criteria";
	public static final String K_QUESTIONMASTER_RESPONSEOPTION = "responseoption";
	public static final String K_QUESTIONMASTER_CATEGORY = "category";
	public static final String K_QUESTIONMASTER_STORECODE = "storecode";
	public static final String K_QUESTIONMASTER_STATUS = "status";
	public static final String K_QUESTIONMASTER_TASK = "task";
	public static final String K_QUESTIONMASTER_BIW_DESCRIPTION = "biw_description";
	public static final String K_QUESTIONMASTER_COC = "coc";
	public static final String K_QUESTIONMASTER_AUDIT = "audit";
	public static final String K_QUESTIONMASTER_TITLE_ORDER = "title_order";
	public static final String K_QUESTIONMASTER_TASK_ORDER = "task_order";
	public static final String K_QUESTIONMASTER_CATEGORY_ORDER = "category_order";
	public static final String K_QUESTIONMASTER_TASK_ID = "task_id";
	public static final String K_QUESTIONMASTER_BASEPACKCODE = "basepackcode";
	public static final String K_QUESTIONMASTER_RESPONSETYPE = "responsetype";

	// columns of K_ResponseMaster table
	public static final String K_RESPONSEMASTER = "K_ResponseMaster";
	public static final String K_RESPONSEMASTER_TITLE = "title";
	public static final String K_RESPONSEMASTER_TASK = "task";
	public static final String K_RESPONSEMASTER_QUESTION = "question";
	public static final String K_RESPONSEMASTER_CATEGORY = "category";
	public static final String K_RESPONSEMASTER_STORECODE = "storecode";
	public static final String K_RESPONSEMASTER_RESPONSE = "response";
	public static final String K_RESPONSEMASTER_SCORE = "score";
	public static final String K_RESPONSEMASTER_RESPONSEDATE = "responsedate";
	public static final String K_RESPONSEMASTER_USERID = "userid";
	public static final String K_RESPONSEMASTER_SYNC = "sync";
	public static final String K_RESPONSEMASTER_TOPSYNC = "topsync";
	public static final String K_RESPONSEMASTER_AUDIT = "audit";
	public static final String K_RESPONSEMASTER_QID = "qid";
	public static final String K_RESPONSEMASTER_TASK_ID = "task_id";

	/**
	 * K_SnapMaster names. Rows are keyed by storecode, task_id and qid, and the picture is kept as
	 * a blob in snap.
	 */
	public static final String K_SNAPMASTER = "K_SnapMaster";
	public static final String K_SNAPMASTER_QID = "qid";
	public static final String K_SNAPMASTER_STORECODE = "storecode";
	public static final String K_SNAPMASTER_SNAP = "snap";
	public static final String K_SNAPMASTER_RESPONSEDATE = "responsedate";
	public static final String K_SNAPMASTER_USERID = "userid";
	public static final String K_SNAPMASTER_SYNC = "sync";
	public static final String K_SNAPMASTER_TASK_ID = "task_id";
	public static final String K_SNAPMASTER_LATITUDE = "latitude";
	public static final String K_SNAPMASTER_LONGITUDE = "longitude";

	/**
	 * K_TaskCompleted names. deleteTasksCompleted removes rows per day and insertTaskCompleted
	 * adds them.
	 */
	public static final String K_TASKCOMPLETED = "K_TaskCompleted";
	public static final String K_TASKCOMPLETED_TASK = "task";
	public static final String K_TASKCOMPLETED_TASKID = "task_id";
	public static final String K_TASKCOMPLETED_TITLE = "title";
	public static final String K_TASKCOMPLETED_TARGET = "target";
	public static final String K_TASKCOMPLETED_ACHIEVED = "achieved";
	public static final String K_TASKCOMPLETED_SCORE = "score";
	public static final String K_TASKCOMPLETED_CATEGORY = "category";
	public static final String K_TASKCOMPLETED_STORECODE = "storecode";
	public static final String K_TASKCOMPLETED_DATE = "date";

	/**
	 * Only keeps the context and builds Utilities. No handle is fetched until open() or a data
	 * method runs.
	 */
	public DBAdapter(Context applicationsContext) {
		this.context = applicationsContext;
		utilities = new Utilities(context);
		Runtime.getRuntime().maxMemory();
	}

	/**
	 * Creates a fresh GTDatabaseHelper on every call and keeps it in gtDBHelper. It fetches a
	 * writable handle only when the database field is null or closed, so an open handle from an
	 * earlier call is kept. Returns this so calls can be chained.
	 */
	public DBAdapter open() throws SQLException {
		gtDBHelper = new GTDatabaseHelper(context);
		if (database == null || !database.isOpen()) {
			database = gtDBHelper.getWritableDatabase();
		}
		return this;
	}

	/**
	 * Closes through gtDBHelper, so it throws NullPointerException if open() never ran.
	 */
	public void close() {
		 gtDBHelper.close();
	}

	// video setting
	public void insertVideosetting() {
		// Adds a VideoRes row set to High. updateVideoRes changes existing Videosetting rows and
		// adds none, so this row must exist first. getResType returns High when the table is
		// empty.
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("VideoRes", "High");
		database.insert("Videosetting", null, c);
		database.close();
	}

	/**
	 * Adds a search row set to None, the same text getSearchType returns when the table is empty.
	 * updateSearch later rewrites every row.
	 */
	public void insertVideosearch() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("search", "None");
		database.insert("search", null, c);
		database.close();
	}

	/**
	 * Adds one Mydownloads row of UserId, Key, Value and Path. The owned-media queries match Value
	 * against Video_id and Key against Video or Audio, so those values decide whether an item
	 * counts as downloaded. Failures are printed and not passed on.
	 */
	public void insertMyDownloads(String userId, String key, String value,
			String path) {
		try {

		
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			System.out.println("Value : " + value);
			System.out.println("Path : " + path);
			ContentValues c = new ContentValues();
			c.put("UserId", userId);
			c.put("Key", key);
			c.put("Value", value);
			c.put("Path", path);
			database.insert("Mydownloads", null, c);

		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
	
	/**
	 * Same row shape as insertMyDownloads, written to Myleaderdownloads. In offline mode,
	 * getMySubsciptionData keeps only subscription tools whose tool_id appears here as a Value
	 * with Key Video or Audio.
	 */
	public void insertMyleaderDownloads(String userId, String key, String value,
				String path) {
		
	
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			System.out.println("Value : " + value);
			System.out.println("Path : " + path);
			ContentValues c = new ContentValues();
			c.put("UserId", userId);
			c.put("Key", key);
			c.put("Value", value);
			c.put("Path", path);
			database.insert("Myleaderdownloads", null, c);
			database.close();


		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
	
	/**
	 * Same row shape again, written to Mysocddownloads, which the offline branch of
	 * getMySubsciptionDataforSOCD reads. Any exception is dropped, so the caller cannot tell
	 * whether the row was stored.
	 */
	public void insertMySOCDDownloads(String userId, String key, String value,
			String path) {
	try {

		database = GTDatabaseHelper.getInstance(context)
				.getWritableDatabase();
		System.out.println("Value : " + value);
		System.out.println("Path : " + path);
		ContentValues c = new ContentValues();
		c.put("UserId", userId);
		c.put("Key", key);
		c.put("Value", value);
		c.put("Path", path);
		database.insert("Mysocddownloads", null, c);
		database.close();


	} catch (Exception ee) {
	}
		
	}


	/**
	 * The update has no where clause, so VideoRes changes in every Videosetting row. With no row
	 * present nothing changes and getResType keeps returning High.
	 */
	public void updateVideoRes(String updateVideoRes) {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("VideoRes", updateVideoRes);
		database.update("Videosetting", c, null, null);
		database.close();
	}

	/**
	 * Rewrites the search column in every row of the search table. With zero rows the value is not
	 * kept anywhere.
	 */
	public void updateSearch(String updatesearch) {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		 
		ContentValues c = new ContentValues();
		c.put("search", updatesearch);
		database.update("search", c, null, null);
		database.close();
	}

	/**
	 * Clears A_Cat. Returns true only when delete reports at least one removed row, so an already
	 * empty table gives false.
	 */
	public boolean deleteA_Cat() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		if (database.delete("A_Cat", null, null) > 0) {
			database.close();
			return true;
		} else {
			database.close();
			return false;
		}
	}

	/**
	 * Runs any caller-built SQL and reports whether it returned at least one row. The finally
	 * block closes the cursor and the handle on every path, the early returns included.
	 */
	public boolean getCommanCount(String query) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cus = null;
		try {

			cus = database.rawQuery(query, null);
			if (cus.getCount() > 0) {
				cus.close();

				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			// query failures count as "no rows"
		} finally {
			if (cus != null)
				cus.close();
			if (database != null)
				database.close();

		}
		return false;
	}

	/**
	 * Returns the number of rows the caller's SQL produces, 0 when there are none. The finally
	 * block closes the cursor and the handle before the value leaves.
	 */
	public int getCommanCountrow(String query) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cus = null;
		int TotalCount = 0;
		try {

			cus = database.rawQuery(query, null);
			if (cus.getCount() > 0) {
				TotalCount = cus.getCount();
				cus.close();

				return TotalCount;
			} else {
				return 0;
			}

		} catch (Exception e) {
			// query failures fall through to the count gathered so far
		} finally {
			if (cus != null)
				cus.close();
			if (database != null)
				database.close();

		}
		return TotalCount;
	}

	/**
	 * Walks every A_Login row and keeps the last UserId read, or "" when the table is empty.
	 * createLogindata clears the table first but insertlogindata does not, so several rows can
	 * exist and the last one in cursor order wins.
	 */
	public String PreviousUser() {

		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cus;
		String VarUserId = "";
		cus = database.rawQuery("select * from A_Login ", null);
		if (cus.getCount() > 0) {
			cus.moveToFirst();
			// Each pass overwrites VarUserId, which is why the final row decides the result.
			while (cus.isAfterLast() == false) {
				VarUserId = cus.getString(cus.getColumnIndex("UserId"));
				cus.moveToNext();
			}
		}
		cus.close();
		database.close();
		return VarUserId;
	}

	/**
	 * True when A_Login holds any row. The column list does not narrow the count.
	 */
	public boolean CheckLoginData() {
		boolean result = false;
		Cursor cus = null;
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			cus = database.rawQuery(
					"select UserId,Password,Date from A_Login", null);
			if (cus.getCount() > 0) {
				cus.close();
				return true;
			} else {
				cus.close();
				return false;
			}

		} catch (Exception e) {
			// treated as no login data
		}
		return result;
	}

	/**
	 * Replaces the login. deleteRowsLogin empties A_Login first, so after a successful insert the
	 * table holds exactly this row. Returns the new row id, or -1 when insert fails.
	 */
	public long createLogindata(String _Event, String _Values, String Password,
			String Id, String UserLogged, String adaName,
			String uplineAdano, String sessionCode, String commanthumbnil,
			String TagWord, String VideoUrlHQ, String MediaType,
			String VideoUrlLQ, String VideoID, String LogOutUrl) {
		long row = 0;
		 // Must come before the insert. Otherwise the old login rows would remain beside the new
		 // one, and PreviousUser would read whichever row comes last.
		 deleteRowsLogin();
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			// Arguments pass through by position, so _Event is stored as Status and _Values as
			// UserId. createLoginValues adds the Date stamp.
			ContentValues initialValues = createLoginValues(_Event, _Values, Password,
					Id, UserLogged, adaName, uplineAdano, sessionCode,
					commanthumbnil, TagWord, VideoUrlHQ, MediaType,
					VideoUrlLQ, VideoID, LogOutUrl);
			row = database.insert("A_Login", null, initialValues);
			database.close();
		 return row;
	}

	/**
	 * Appends a login row from a LoginData object without clearing the table first, unlike
	 * createLogindata. Returns the row id, -1 when insert fails, or 0 when an exception stops the
	 * method before the insert.
	 */
	public long insertlogindata(LoginData logdata) {

		long row = 0;
		String dateTime = "";
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			ContentValues c = new ContentValues();
			c.put("Status", logdata.getStatus());
			c.put("UserId", logdata.getUserid());
			c.put("Password", logdata.getPassword());
			c.put("AdaName", logdata.getAdaName());
			c.put("UplineAdano", logdata.getUplineAdano());
			c.put("SessionCode", logdata.getSessionCode());
			c.put("Id", logdata.getId());
			c.put("Commanthumbnil", logdata.getCommanthumbnil());
			c.put("TagWord", logdata.getTagWord());
			c.put("VideoUrlHQ", logdata.getVideoUrlHQ());
			c.put("VideoUrlLQ", logdata.getVideoUrlLQ());
			c.put("VideoID", logdata.getVideoID());
			c.put("MediaType", logdata.getMediaType());
			c.put("UserLogged", logdata.getUserLogged());
			c.put("LogOutUrl", logdata.getLogOutUrl());
			// Several getters land in columns with other names: Prospectcheck in PhotoURL,
			// Usersocdday in loginextone, Userleadersopday in loginextwo, Loginstats in loginstat,
			// Tollfreenumber in merchantid and NotifMessage in loginNmsg. getLoginDataOfUser
			// reverses the same mapping.
			c.put("PhotoURL", logdata.getProspectcheck());
			c.put("loginextone", logdata.getUsersocdday());
			c.put("loginextwo", logdata.getUserleadersopday());
			c.put("loginstat", logdata.getLoginstats());
			c.put("merchantid", logdata.getTollfreenumber());
			c.put("loginNmsg", logdata.getNotifMessage());

			// Stamps the row with the current local time as year-first text, which orders by time
			// when compared as strings.
			dateTime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
					Calendar.getInstance().getTime()).toString();

			c.put("Date", dateTime);

			row = database.insert("A_Login", null, c);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// A return inside finally ends the method with row on every path, so the caller never
			// sees an exception from this method.
			return row;
		}

	}
	
	/**
	 * Clears Version. Returns true when at least one row was removed, false for an empty table.
	 */
	public boolean deleteVersion() {
		boolean result = false;
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			if (database.delete("Version", null, null) > 0)
				result = true;
			else
				result = false;
			
		} catch (Exception e) {
			// nothing deleted
		}

		return result;

	}

	/**
	 * Clears Mydownloads, so no item counts as downloaded in the owned-media queries that join on
	 * it. Returns true only if rows were removed.
	 */
	public boolean deleteMydownloads() {
		boolean result = false;
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			if (database.delete("Mydownloads", null, null) > 0)
				result = true;
			else
				result = false;
		} catch (Exception e) {
			// nothing deleted
		}

		return result;

	}
	
	// For leader Downloads
	public boolean deleteMyleaderdownloads() {
		boolean result = false;
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			if (database.delete("Myleaderdownloads", null, null) > 0) {
				database.close();
				result = true;
			} else {
				database.close();
				result = false;
			}
			
		} catch (Exception e) {
			
			// The try block may already have closed the handle, so a new one is taken from
			// gtDBHelper, which only open() sets.
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS Myleaderdownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)");
			
		} 

		return result;

	}
	
	// For SOCD Downloads
	public boolean deleteMySOCDdownloads() {
		boolean result = false;
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			if (database.delete("Mysocddownloads", null, null) > 0) {
				database.close();
				result = true;
			} else {
				database.close();
				result = false;
			}
			
		} catch (Exception e) {
			
			if (database == null || !database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS Mysocddownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)");
			
		} 

		return result;

	}

	/**
	 * Clears the search table and reports whether any row was removed. Afterwards getSearchType
	 * returns None until a row is inserted again.
	 */
	public boolean deletesearch() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		if (database.delete("search", null, null) > 0) {
			database.close();
			return true;
		} else {
			database.close();
			return false;
		}
	}

	// Delete Tables Data
	public boolean deleteRowsLogin() {
		// Empties A_Login and returns true when rows were removed. createLogindata calls it right
		// before inserting the new login.
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		return database.delete("A_Login", null, null) > 0;
	}

	/**
	 * Builds the ContentValues for createLogindata. The column names match those insertlogindata
	 * writes, except that PhotoURL, loginextone, loginextwo, loginstat, merchantid and loginNmsg
	 * are left unset.
	 */
	private ContentValues createLoginValues(String post_Status_, String UserId,
			String password, String id, String userloged, String adaName,
			String uplineAdano, String sessionCode, String commanthumbnil,
			String TagWord, String VideoUrlHQ, String MediaType,
			String VideoUrlLQ, String VideoID, String LogOutUrl) {

		ContentValues values = new ContentValues();
		values.put("Status", post_Status_); 
		values.put("UserId", UserId); 
		values.put("Password", password); 
		values.put("AdaName", adaName); 
		values.put("UplineAdano", uplineAdano); 
		values.put("SessionCode", sessionCode); 
		values.put("Id", id); 
		values.put("Commanthumbnil", commanthumbnil); 
		values.put("TagWord", TagWord); 
		values.put("VideoUrlHQ", VideoUrlHQ); 
		values.put("VideoUrlLQ", VideoUrlLQ); 
		values.put("VideoID", VideoID); 
		values.put("MediaType", MediaType); 
		values.put("UserLogged", userloged); 
		values.put("LogOutUrl", LogOutUrl); 
		// Same local-time text stamp as insertlogindata, stored in Date.
		String dateTime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
				Calendar.getInstance().getTime()).toString();

		values.put("Date", dateTime); 
	 
		return values;
	}

	/**
	 * Copies every A_Login row into a LoginData object. getColumnIndexOrThrow throws
	 * IllegalArgumentException as soon as any listed column is missing from A_Login, which is what
	 * ends the loop early. The finally block closes only the cursor.
	 */
	public ArrayList<LoginData> getLoginDataOfUser() {

		ArrayList<LoginData> UserDetailList = new ArrayList<LoginData>();
		Cursor cur = null;
		try {
		 
			LoginData userobj = null;
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			cur = database
					.rawQuery("Select * From A_Login ", null);
			if (cur.getCount() > 0) {
				cur.moveToFirst();

				while (cur.isAfterLast() == false) {
					userobj = new LoginData();

					userobj.setUserid(cur.getString(cur
							.getColumnIndexOrThrow("UserId"))); 
					userobj.setPassword(cur.getString(cur
							.getColumnIndexOrThrow("Password")));
					userobj.setAdaName(cur.getString(cur
							.getColumnIndexOrThrow("AdaName")));
					userobj.setUplineAdano(cur.getString(cur
							.getColumnIndexOrThrow("UplineAdano")));
					userobj.setSessionCode(cur.getString(cur
							.getColumnIndexOrThrow("SessionCode")));
					userobj.setUserLogged(cur.getString(cur
							.getColumnIndexOrThrow("UserLogged")));
					userobj.setId(cur.getString(cur.getColumnIndexOrThrow("Id")));
					userobj.setCommanthumbnil(cur.getString(cur
							.getColumnIndexOrThrow("Commanthumbnil")));
					userobj.setTagWord(cur.getString(cur
							.getColumnIndexOrThrow("TagWord")));
					userobj.setVideoUrlHQ(cur.getString(cur
							.getColumnIndexOrThrow("VideoUrlHQ")));
					userobj.setVideoUrlLQ(cur.getString(cur
							.getColumnIndexOrThrow("VideoUrlLQ")));
					userobj.setVideoID(cur.getString(cur
							.getColumnIndexOrThrow("VideoID")));
					userobj.setMediaType(cur.getString(cur
							.getColumnIndexOrThrow("MediaType"))); 
					userobj.setProspectcheck(cur.getString(cur
							.getColumnIndexOrThrow("PhotoURL"))); 
					userobj.setUsersocdday(cur.getString(cur
							.getColumnIndexOrThrow("loginextone"))); 
					userobj.setUserleadersopday(cur.getString(cur
							.getColumnIndexOrThrow("loginextwo"))); 
					userobj.setLoginstats(cur.getString(cur
							.getColumnIndexOrThrow("loginstat"))); 
					userobj.setTollfreenumber(cur.getString(cur
							.getColumnIndexOrThrow("merchantid"))); 
					userobj.setNotifMessage(cur.getString(cur
							.getColumnIndexOrThrow("loginNmsg"))); 
					UserDetailList.add(userobj);

					cur.moveToNext();
				}

			}

		} catch (Exception e) {
			// return whatever rows were read before the failure
		} finally {
			// The cursor is closed here whether the loop finished or was cut short.
			if (cur != null)
				cur.close();
		}

		return UserDetailList;
	}




	//All A_ function
		
	
	// closing DATABASE
	public void closeAppliactiondatabase() {
		// Fetches a handle, runs a count over A_Login that is thrown away, and closes the handle.
		// The net effect is that the shared database handle ends up closed, and the catch closes
		// it too on failure.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			Cursor cursor = database.rawQuery("select * from A_Login ", null);
			cursor.getCount();
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}

	}

	// Checking local authentication
	public boolean isLocalAuthenticated(String userID, String password) {
		// True when a row holds both the given UserId and the given Password. Both values are
		// bound as arguments and compared as exact text. updateLoginPass changes the stored
		// password this compares against, and a read error gives false.
		boolean localAuth = false;
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String query = "select UserId,Password,Date from A_Login where UserId=? AND Password=?";
			// Binding keeps quote characters in the user id or password from changing the SQL
			// text.
			Cursor cursor = database.rawQuery(query, new String[] { userID, password });
			if (cursor.getCount() > 0) {
				localAuth = true;
				cursor.close();
				
				return localAuth;
			} else {
				cursor.close();
			
				return localAuth;
			}

		} catch (Exception e) {
			return localAuth;
		}
	}

	/**
	 * Marks a video as recently played. Recent becomes "1" and ResponseDate the current local
	 * time, for every A_Video row with that VideoId. getDataRecent and the recent search lists
	 * pick these rows and put the newest first.
	 */
	public void updateForRecent(String videoid) {
		try {

			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("Recent", "1");
			
			// Year-first text makes ResponseDate sort by time under the DESC ordering used by the
			// recent queries.
			cv.put("ResponseDate",DateFormat.format("yyyy-MM-dd kk:mm:ss", Calendar.getInstance().getTime())
			.toString());
			String where = "VideoId=?";
			database.update("A_Video", cv, where, new String[] { videoid });
			database.close();
		} catch (Exception e) {

		}
	}
	
	
	
	
	
	/**
	 * Distinct gallery names from A_Gallery, in the order SQLite returns them. On a read error the
	 * list holds whatever was added before it.
	 */
	public ArrayList<String> getallEvent() {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cursor=null;
		ArrayList<String> galName=new ArrayList<String>();
		try {
			String query = "Select DISTINCT galname From A_Gallery";
			cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					galName.add(cursor.getString(cursor.getColumnIndexOrThrow("galname")));
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
				database.close();
			}
		}
		return galName;
	}
	
	/**
	 * Returns a two-element list for the named gallery: index 0 holds the photo URLs and index 1
	 * the descriptions. Position i in both lists comes from the same row. Both lists are added,
	 * possibly empty, even when the read fails.
	 */
	public ArrayList<ArrayList<String>> getallEventURL(String Name) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cursor=null;
		ArrayList<ArrayList<String>> templist=new ArrayList<ArrayList<String>>();
		ArrayList<String> urls=new ArrayList<String>();
		ArrayList<String> GalDescription=new ArrayList<String>();
		try {
			String query = "Select photourl,galdescription From A_Gallery where galname = ?;";
			cursor = database.rawQuery(query, new String[] { Name });
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					GalDescription.add(cursor.getString(cursor.getColumnIndexOrThrow("galdescription")));
					urls.add(cursor.getString(cursor.getColumnIndexOrThrow("photourl")));
					cursor.moveToNext();
				}
			}
			
			// The order of these two adds fixes which index holds URLs and which holds
			// descriptions.
			templist.add(urls);
			templist.add(GalDescription);
			cursor.close();
			database.close();
		} catch (Exception e) {
			templist.add(urls);
			templist.add(GalDescription);
			if (cursor != null) {
				cursor.close();
				database.close();
			}
		}
		return templist;
	}

	// ----------------------------------------------------------
	// All K_ function
	// ----------------------------------------------------------

	// ---------------------- K Table for questionmaster -------------------------------//

	public ArrayList<String> getTitleListFromQuestionMaster(String storecode, String task_id) {
		// Distinct question titles for one store and task, ordered by Task_Order then Title_Order.
		ArrayList<String> tlist = new ArrayList<String>();
		String query = "Select Distinct title From K_QuestionMaster Where Storecode=?"
				+ " And Task_ID=? Order By Task_Order,Title_Order ";
		System.out.println("sql Test 1 : "+query);
		// Uses the database field without fetching a handle, so open() must have run and nothing
		// may have closed the handle since. A closed handle makes rawQuery throw, and nothing here
		// catches it.
		Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id });
		String str;
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				str = new String();
				str = cursor.getString(cursor.getColumnIndexOrThrow("title"));
				tlist.add(str);
				cursor.moveToNext();
			}

		}
		cursor.close();
		return tlist;
	}

	/**
	 * Works in two passes. The first copies each matching K_QuestionMaster row for the store, task
	 * and title, skipping rows whose task is COC, ordered by Task_Order. The second looks up
	 * today's answer for each question and stores it with setActualResponse.
	 */
	public ArrayList<K_QuestionMaster> getQuestionMasterForTitle(
			String storecode, String task_id, String title) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		String query = "Select "
				+ "storecode,task_id,task_order,task,category_order,category,qid,pid,title_order, "
				+ " title,question,info,description,biw_description,responsetype,responseoption,length,range,basepackcode,audit,criteria,expr  From K_QuestionMaster "
				+ "Where storecode=? And Task_ID=? and title=? and task<>'COC' Order By Task_Order";
		Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id, title });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				quemas = new K_QuestionMaster();
				quemas.setStorecode(cursor.getString(cursor
						.getColumnIndexOrThrow("storecode")));
				quemas.setTask_id(cursor.getString(cursor
						.getColumnIndexOrThrow("task_id")));
				quemas.setTask_order(cursor.getInt(cursor
						.getColumnIndexOrThrow("task_order")));
				quemas.setTask(cursor.getString(cursor
						.getColumnIndexOrThrow("task")));
				quemas.setCategory_order(cursor.getInt(cursor
						.getColumnIndexOrThrow("category_order")));
				quemas.setCategory(cursor.getString(cursor
						.getColumnIndexOrThrow("category")));
				// qid is read as text and parsed, so a non-numeric qid throws
				// NumberFormatException out of this method.
				quemas.setQid(Integer.parseInt(cursor.getString(cursor
						.getColumnIndexOrThrow("qid"))));
				quemas.setTitle_order(cursor.getInt(cursor
						.getColumnIndexOrThrow("title_order")));
				quemas.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("title")));
				quemas.setQuestion(cursor.getString(cursor
						.getColumnIndexOrThrow("question")));
				quemas.setInfo(cursor.getString(cursor
						.getColumnIndexOrThrow("info")));
				quemas.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("description")));
				quemas.setBiw_description(cursor.getString(cursor
						.getColumnIndexOrThrow("biw_description")));
				quemas.setResponsetype(cursor.getString(cursor
						.getColumnIndexOrThrow("responsetype")));
				quemas.setResponseoption(cursor.getString(cursor
						.getColumnIndexOrThrow("responseoption")));
				quemas.setLength(cursor.getString(cursor
						.getColumnIndexOrThrow("length")));
				quemas.setRange(cursor.getString(cursor
						.getColumnIndexOrThrow("range")));

				qlist.add(quemas);
				cursor.moveToNext();
			}
		}
		cursor.close();

		// Runs after the cursor is closed, and each getResponseForQuestion call opens its own
		// cursor on the same handle. A question with no answer today gets "", the default of
		// getResponseForQuestion.
		ListIterator<K_QuestionMaster> iterator = qlist.listIterator();
		while (iterator.hasNext()) {
			K_QuestionMaster val = iterator.next();
			String actualresponse = getResponseForQuestion(val.getStorecode(),
					val.getTask_id(), val.getQid());
			val.setActualResponse(actualresponse);
		}

		return qlist;
	}
	
	/**
	 * Returns the response of the first K_ResponseMaster row for the store, task and qid dated
	 * today, or "" when there is none or the query fails. For qid 7 the SQL carries the condition
	 * qid='7'.
	 */
	public String getResponseForQuestion(String storecode, String task_id,
			int qid) {
		String response = new String();
		try {
			// qid is an int, so it is joined into the SQL text rather than bound. The day is
			// compared in local time, as in checkResponseMasterForRecord.
			String query = "select response from K_ResponseMaster where storecode=?"
					+ " and task_id=? and qid='" + qid + "' and Date(ResponseDate) = date('now', 'localtime')";
			Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id });
			// Only the first matching row is read, even when several answers exist for the same
			// day.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				response = cursor.getString(cursor
						.getColumnIndexOrThrow("response"));
			}
			cursor.close();
		} catch (Exception e) {
		}
		return response;
	}

	/**
	 * VideoRes of the first Videosetting row, or High when the table is empty or cannot be read.
	 */
	public String getResType() {
		String resType = "High";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String query = "select VideoRes from Videosetting ";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				resType = cursor.getString(cursor
						.getColumnIndexOrThrow("VideoRes"));
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}
		return resType;
	}

	/**
	 * search value of the first row of the search table, or None when the table is empty or the
	 * read fails. The catch also closes the handle if it was set.
	 */
	public String getSearchType() {
		String searchType = "None";
		try {
			database =  GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String query = "select search from search ";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				searchType = cursor.getString(cursor
						.getColumnIndexOrThrow("search"));
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}
		return searchType;
	}
	
	/**
	 * Questions of type ONCE for the store whose coc is at most the given number, skipping task
	 * COC, ordered by COC then Task_Order. With COC 2, rows whose coc is 0, 1 or 2 match.
	 */
	public ArrayList<K_QuestionMaster> getQuestionMasterForCOC(
			String storecode, int COC) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		// The COC int is joined into the SQL text, so only storecode is bound. Unlike
		// getQuestionMasterForTitle, qid here is read with getInt.
		String query = "Select storecode,task_id,qid,pid,info,task,title,question,responsetype,responseoption,length,range,audit,criteria,expr,marks,basepackcode From K_QuestionMaster "
				+ "Where type='ONCE' And storecode=? And COC<="
				+ COC + " And task<>'COC' Order By COC, Task_Order";
		Cursor cursor = database.rawQuery(query, new String[] { storecode });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				quemas = new K_QuestionMaster();
				quemas.setStorecode(cursor.getString(cursor
						.getColumnIndexOrThrow("storecode")));
				quemas.setTask_id(cursor.getString(cursor
						.getColumnIndexOrThrow("task_id")));
				quemas.setQid(cursor.getInt(cursor
						.getColumnIndexOrThrow("qid")));
				quemas.setInfo(cursor.getString(cursor
						.getColumnIndexOrThrow("info")));
				quemas.setTask(cursor.getString(cursor
						.getColumnIndexOrThrow("task")));
				quemas.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("title")));
				quemas.setQuestion(cursor.getString(cursor
						.getColumnIndexOrThrow("question")));
				quemas.setResponsetype(cursor.getString(cursor
						.getColumnIndexOrThrow("responsetype")));
				quemas.setResponseoption(cursor.getString(cursor
						.getColumnIndexOrThrow("responseoption")));
				quemas.setLength(cursor.getString(cursor
						.getColumnIndexOrThrow("length")));
				quemas.setRange(cursor.getString(cursor
						.getColumnIndexOrThrow("range")));

				qlist.add(quemas);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return qlist;
	}

	/**
	 * Distinct QPID, task and task_id rows for one store, ordered by task_order then task. The
	 * type argument is matched against the category column.
	 */
	public ArrayList<K_QuestionMaster> getTaskListFromQuestionMaster(
			String storecode, String type) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		String query = "Select distinct QPID,task, task_id From K_QuestionMaster Where storecode=?"
				+ " And category=?"
				+ " Order By task_order, task";
		// The argument order must follow the placeholders: storecode first, then the category
		// value.
		Cursor cursor = database.rawQuery(query, new String[] { storecode, type });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				quemas = new K_QuestionMaster();
				quemas.setTask_id(cursor.getString(cursor
						.getColumnIndexOrThrow("task_id")));
				quemas.setTask(cursor.getString(cursor
						.getColumnIndexOrThrow("task")));
				quemas.setQPID(cursor.getString(cursor
						.getColumnIndexOrThrow("QPID")));
				qlist.add(quemas);
				cursor.moveToNext();
			}

		}
		cursor.close();
		return qlist;
	}

	/**
	 * Distinct task and task_id pairs from the same rows getQuestionMasterForCOC reads for that
	 * store and COC, in the same COC then Task_Order order.
	 */
	public ArrayList<K_QuestionMaster> getTabListFromQuestionMaster(
			String storecode, int COC) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		String query = "Select distinct task, task_id From K_QuestionMaster Where type='ONCE' And storecode=?"
				+ " And coc<="
				+ COC
				+ " And task<>'COC' Order By COC, Task_Order";
		Cursor cursor = database.rawQuery(query, new String[] { storecode });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				quemas = new K_QuestionMaster();
				quemas.setTask_id(cursor.getString(cursor
						.getColumnIndexOrThrow("task_id")));
				quemas.setTask(cursor.getString(cursor
						.getColumnIndexOrThrow("task")));
				qlist.add(quemas);
				cursor.moveToNext();
			}

		}
		cursor.close();
		return qlist;
	}

	/**
	 * Number of K_QuestionMaster rows for the title, task and store. 0 means there are none.
	 */
	public int check_Questionmaster(String title, String Task_id,String storecode) {
		int rows = 0;
		String query = "select * from K_QuestionMaster where title=?"
				+ " and task_id=? and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { title, Task_id, storecode });
		rows = cursor.getCount();
		cursor.close();
		return rows;
	}

	/**
	 * Same count on K_ResponseMaster. There is no date condition, so answers from every day are
	 * counted.
	 */
	public int check_Responcetable(String title, String Task_id,String storecode) {
		int rows = 0;
		String query = "select * from K_ResponseMaster where title=?"
				+ " and task_id=? and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { title, Task_id, storecode });
		rows = cursor.getCount();
		cursor.close();
		return rows;
	}

	/**
	 * Builds a one-line score for a title, such as "Shelf Display C : 3 / 4 = 75 %" for the
	 * 24-character title "Shelf Display Compliance" with 3 of 4 audited questions scored today. An
	 * empty string comes back only when the query yields no row.
	 */
	public String getReportForTitle(String title, String storecode,
			String task_id, String category) {
		String report = new String();
		ArrayList<String> alist = new ArrayList<String>();
		// The first half counts distinct audited QIDs in the question table as Total, with Scored
		// 0. The second half counts distinct QIDs answered today with Score 1 as Scored, with
		// Total 0. The outer SUMs merge them into one row. UNION drops duplicate rows, but the two
		// rows can only be equal when both counts are 0, so the sums still hold. Only the first
		// half filters on category.
		String query = "Select Sum(Total) As Total, Sum(Scored) As Scored From ("
				+ "Select Count(Distinct QID) As Total, 0 As Scored from K_QuestionMaster Where Storecode=?"
				+ " And Title=?"
				+ " And Audit='Yes' And Task_ID=?"
				+ " And Category=?"
				+ " "
				+ "Union "
				+ "Select 0 As Total, Count(Distinct QID) As Scored from K_ResponseMaster Where Storecode=?"
				+ " And Title=?"
				+ " And Audit='Yes' And Score=1 And Task_ID=?"
				+ " "
				+ "and Date(ResponseDate) = date('now', 'localtime'))a";
		// Seven arguments in placeholder order: four for the question half, then three for the
		// response half.
		Cursor cursor = database.rawQuery(query, new String[] { storecode, title, task_id, category,
				storecode, title, task_id });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			// Titles longer than 15 characters are cut to their first 15. The percentage is Scored
			// divided by Total as a float, times 100, rounded, so 3 and 4 give 75. When Total and
			// Scored are both 0 the division is NaN and Math.round gives 0.
			report = (title.length() > 15 ? title.substring(0, 15) : title)
					+ " : "
					+ cursor.getString(cursor.getColumnIndexOrThrow("Scored"))
					+ " / "
					+ cursor.getString(cursor.getColumnIndexOrThrow("Total"))
					+ " = "
					+ Math.round((Integer.parseInt(cursor.getString(cursor
							.getColumnIndexOrThrow("Scored")))
							/ Float.parseFloat(cursor.getString(cursor
									.getColumnIndexOrThrow("Total"))) * 100))
					+ " %";
		}
		cursor.close();
		return report;
	}

	
	// ---------------------- K Table for PhotoMaster -------------------------------//
	public boolean checkPhotoForPid(String pid) {
		// True when K_PhotoMaster has any row with that pid. Uses the shared handle as it stands.
		boolean checkdata = false;
		String query = "select * from K_PhotoMaster where pid=?";
		Cursor cursor = database.rawQuery(query, new String[] { pid });
		if (cursor.getCount() > 0) {
			checkdata = true;
			cursor.close();
		} else {
			cursor.close();
		}
		return checkdata;
	}

	/**
	 * Blob from the snap column of the first row with that pid, or null when no row exists.
	 */
	public byte[] getPhotoForPid(String pid) {
		byte[] img = null;
		String query = "Select snap from K_PhotoMaster where pid=?";
		Cursor cursor = database.rawQuery(query, new String[] { pid });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			img = cursor.getBlob(cursor.getColumnIndexOrThrow("snap"));
		}
		cursor.close();
		return img;
	}

	// ---------------------- K Table for K_Response -------------------------------//

	public K_ResponseMaster setResponseForObject(K_QuestionMaster kobj) {
		// Builds an unsaved K_ResponseMaster for a question: userid admin, the current date from
		// utilities, score and sync "0", and validData false. The qid int becomes its decimal
		// text.
		K_ResponseMaster kresobj = new K_ResponseMaster();
		kresobj.setUserid("admin");
		kresobj.setResponsedate(utilities.getDateTime());
		kresobj.setStorecode(kobj.getStorecode());
		kresobj.setTask_id(kobj.getTask_id());
		kresobj.setQid(Integer.toString(kobj.getQid()));
		kresobj.setTitle(kobj.getTitle());
		kresobj.setQuestion(kobj.getQuestion());
		kresobj.setValidData(false);
		kresobj.setSync("0");
		kresobj.setScore("0");

		return kresobj;

	}
	

	
	
	// ---------------------- K Table for SnapMaster -------------------------------//
	public boolean checkSnapMasterForSnap(String task_id, int qid) {
		// True when K_SnapMaster has any snap row for the task and qid, across all stores and
		// days. The qid is joined into the SQL as a quoted literal.
		boolean checkdata = false;
		String query = "Select snap from K_SnapMaster where task_id=?"
				+ " and qid='" + qid + "'";
		Cursor cursor = database.rawQuery(query, new String[] { task_id });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			checkdata = true;
			cursor.close();
		} else {
			cursor.close();
		}
		return checkdata;
	}
	
	/**
	 * Same check limited to one store, which is bound as the second argument.
	 */
	public boolean checkSnapMasterForSnap(String task_id, int qid,String storecode) {
		boolean checkdata = false;
		String query = "Select snap from K_SnapMaster where task_id=?"
				+ " and qid='" + qid + "' and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { task_id, storecode });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			checkdata = true;
			cursor.close();
		} else {
			cursor.close();
		}
		return checkdata;
	}
	

	/**
	 * Unsaved K_SnapMaster for a question, with a null snap, userid admin, sync "0" and the
	 * current date from utilities.
	 */
	public K_SnapMaster setSnapForObject(K_QuestionMaster kobj) {
		K_SnapMaster ksnapobj = new K_SnapMaster();
		ksnapobj.setUserid("admin");
		ksnapobj.setResponsedate(utilities.getDateTime());
		ksnapobj.setStorecode(kobj.getStorecode());
		ksnapobj.setTask_id(kobj.getTask_id());
		ksnapobj.setTitle(kobj.getTitle());
		ksnapobj.setQid(Integer.toString(kobj.getQid()));
		ksnapobj.setSnap(null);
		ksnapobj.setSync("0");
		return ksnapobj;
	}

	/**
	 * Thumbnail path from A_My_Media for the video id. When several rows match, the last one read
	 * wins. The text "NULL" comes back when none match or the read fails.
	 */
	public String getMymediaThumbnil(String id) {
		String thumbnail = "NULL";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String thumpath = "Select Video_thumbnail_path from A_My_Media where Video_id=?";

			Cursor cursor = database.rawQuery(thumpath, new String[] { id });
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					thumbnail = cursor.getString(cursor
							.getColumnIndexOrThrow("Video_thumbnail_path"));
					cursor.moveToNext();
				}

			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}
		return thumbnail;
	}
	
	/**
	 * Newest snap for the task and qid taken today, or null when there is none. The localtime
	 * modifier treats the stored responsedate as UTC and shifts it to local time before taking the
	 * date. Rows are then ordered by responsedate descending, and only the first is read.
	 */
	public byte[] getSnapMasterSnap(String task_id, int qid) {
		byte[] img = null;
		String query = "Select snap from K_SnapMaster where task_id=?"
				+ " and qid='" + qid + "' And date(responsedate,'localtime')="+
			    "date('now','localtime') "+ " Order By responsedate Desc Limit 1";
		System.out.println("Snap Select Query :"+query);
		Cursor cursor = database.rawQuery(query, new String[] { task_id });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			img = cursor.getBlob(cursor.getColumnIndexOrThrow("snap"));
		}
		cursor.close();
		return img;
	}

	/**
	 * Snap for the task, qid and store, with no date limit. When several rows match, the first one
	 * SQLite returns is used.
	 */
	public byte[] getSnapMasterSnap(String task_id, int qid,String storecode) {
		byte[] img = null;
		String query = "Select snap from K_SnapMaster where task_id=?"
				+ " and qid='" + qid + "' and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { task_id, storecode });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			img = cursor.getBlob(cursor.getColumnIndexOrThrow("snap"));
		}
		cursor.close();
		return img;
	}

	/**
	 * True when today's local date already has a K_ResponseMaster row for the store, task and qid.
	 */
	public boolean checkResponseMasterForRecord(String storecode,
			String task_id, String qid) {
		boolean record = false;
		String query = "select * from K_ResponseMaster where storecode=? and task_id=? and qid=? and Date(responsedate) = date('now', 'localtime')";
		Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id, qid });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			record = true;
			cursor.close();
		} else {
			cursor.close();
		}
		return record;
	}

	/**
	 * Same test on K_SnapMaster, with the same local-date condition.
	 */
	public boolean checkSnapMasterForRecord(String storecode, String task_id,
			String qid) {
		boolean record = false;
		String query = "select * from K_SnapMaster where storecode=?"
				+ " and task_id=? and qid=? and Date(responsedate) = date('now', 'localtime')";
		Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id, qid });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			record = true;
			cursor.close();
		} else {
			cursor.close();
		}
		return record;
	}

	/**
	 * Rewrites response, responsedate, title, audit, score and sync on the rows for the store,
	 * task and qid. Returns the number of rows changed.
	 */
	public long updateResponseMaster(String userid, String storecode,
			String task_id, String title, String qid, String question,
			String response, String responsedate, String audit, String score,
			String sync) {
		ContentValues cv = utilities.generateContentValues(
				"response"+regexStr+response, "responsedate"+regexStr+responsedate,
				"title"+regexStr+title, "audit"+regexStr+audit, "score"+regexStr+score, "sync"+regexStr+sync);
		// The response!=? condition skips rows that already hold the new response. Sending the
		// same answer again therefore changes 0 rows and leaves its date and sync value as they
		// were. A row whose response is NULL also fails the != test. There is no date condition,
		// so rows from every day can be changed.
		return database.update("K_ResponseMaster", cv, "storecode=?"
				+ " and task_id=? and qid=?"
				+ " and response!=?", new String[] { storecode, task_id, qid, response });
	}

	/**
	 * Adds a K_ResponseMaster row from the listed fields. Returns the row id, or -1 when insert
	 * fails.
	 */
	public long insertResponseMaster(String userid, String storecode,
			String task_id, String title, String qid, String question,
			String response, String responsedate, String audit, String score,
			String sync) {

		ContentValues cv = utilities.generateContentValues("userid"+regexStr+userid,
				"storecode"+regexStr+storecode, "task_id"+regexStr+task_id, "title"+regexStr+title, "qid"+regexStr+qid,
				"question"+regexStr+question, "response"+regexStr+response, "responsedate"+regexStr+responsedate, "audit"+regexStr+audit,
				"score"+regexStr+score, "sync"+regexStr+sync);
		return database.insert("K_ResponseMaster", null, cv);
	}
	



	/**
	 * One K_TaskCompleted object per store, category, task, task id and title of the given task,
	 * built from answers audited today.
	 */
	public ArrayList<K_TaskCompleted> getTasksCompletedFromResponses(
			String RTask_id, String sOrderBy, String sFilterText) {
		ArrayList<K_TaskCompleted> inspectionResponses = new ArrayList<K_TaskCompleted>();

		// The WHERE clause tests columns of b, so question rows without a matching response are
		// filtered out and only questions answered today with Audit Yes count. Target is the count
		// of non-null scores and Achieved their sum: scores 1, 0, 1, 1 give Target 4 and Achieved
		// 3.
		String strSQL = "SELECT DISTINCT a.Storecode as Storecode, a.Category as Category, a.Task as Task, a.Task_ID as Task_ID,"
				+ "a.Title as Title, COUNT(b.Score) AS Target, SUM(b.Score) AS Achieved "
				+ "FROM K_QuestionMaster a Left Outer Join K_ResponseMaster b "
				+ "ON  a.Storecode = b.Storecode where a.Task_ID = b.Task_ID AND "
				+ "\ta.QID = b.QID and a.Task_ID = ?"
				+ " AND "
				+ "\tb.Audit = 'Yes' AND Date(b.ResponseDate)=date('now', 'localtime')"
				+ "GROUP BY a.Storecode, a.Category, a.Task,a.Task_ID,a.Title";

		// String.valueOf turns a null task id into the text "null", which is then matched
		// literally.
		Cursor cursor = database.rawQuery(strSQL,
				new String[] { String.valueOf(RTask_id) });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				K_TaskCompleted inspectionResponse = new K_TaskCompleted();

				// The stamp comes from utilities.getTodaysDate(), not from the query. The query
				// filters on the local date, as the responses are stamped.
				inspectionResponse
						.setDate(utilities.getTodaysDate());
				inspectionResponse.setStorecode(cursor.getString(cursor
						.getColumnIndexOrThrow("Storecode")));
				inspectionResponse.setCategory(cursor.getString(cursor
						.getColumnIndexOrThrow("Category")));
				inspectionResponse.setTask(cursor.getString(cursor
						.getColumnIndexOrThrow("Task")));
				inspectionResponse.setTaskid(cursor.getString(cursor
						.getColumnIndexOrThrow("Task_ID")));
				inspectionResponse.setTitle(cursor.getString(cursor
						.getColumnIndexOrThrow("Title")));
				// Both values come back as the text of the aggregate results, not as numbers.
				inspectionResponse.setTarget(cursor.getString(cursor
						.getColumnIndexOrThrow("Target")));
				inspectionResponse.setAchieved(cursor.getString(cursor
						.getColumnIndexOrThrow("Achieved")));
				inspectionResponses.add(inspectionResponse);
				cursor.moveToNext();
			}
		}
		cursor.close();
		return inspectionResponses;
	}
	
	
	/**
	 * Deletes today's K_TaskCompleted rows for the given store, task, title and category, using
	 * utilities.getTodaysDate for the date. Reports whether any rows were removed. String.valueOf
	 * turns a null argument into the text "null". Rows inserted with a date in another format are
	 * not matched.
	 */
	public boolean deleteTasksCompleted(String storecode, String task_ID,
			String title, String category) {

		return database.delete(
				"K_TaskCompleted",
				"storecode=? and task_id=? and date=? and title=? and category=?",
				new String[] { String.valueOf(storecode),
						String.valueOf(task_ID),
						String.valueOf(utilities.getTodaysDate()),
						String.valueOf(title), String.valueOf(category) }) > 0;
	}
	
	
	/**
	 * Adds a K_TaskCompleted row. For deleteTasksCompleted to find it later, date must be in the
	 * form utilities.getTodaysDate returns. Returns the row id, or -1 when insert fails.
	 */
	public long insertTaskCompleted(String date, String storecode,
			String task_id, String task, String category, String title,
			String target, String achieved) {
		ContentValues values;
		values = utilities.generateContentValues("date" + regexStr + date,
				"storecode" + regexStr + storecode, "task_id" + regexStr
						+ task_id, "task" + regexStr + task, "category"
						+ regexStr + category, "title" + regexStr + title,
				"target" + regexStr + target, "achieved" + regexStr + achieved);
		return database.insert("K_TaskCompleted", null, values);
	}
	/**
	 * Replaces snap, date, location and sync on every K_SnapMaster row for the store, task and
	 * qid, across all days. Returns the number of rows changed; 0 means no row existed.
	 */
	public long updateSnapMaster(String userID, String storecode,
			String task_ID, String QID, byte[] bytes, String responseDate,
			String latitude, String longitude, String sync) {

		ContentValues snapMaster = new ContentValues();
		snapMaster.put("snap", bytes);
		snapMaster.put("responsedate", responseDate);
		snapMaster.put("latitude", latitude);
		snapMaster.put("longitude", longitude);
		snapMaster.put("sync", sync);
		return database.update("K_SnapMaster", snapMaster,
				"storecode=? and task_id=? and qid=?",
				new String[] { String.valueOf(storecode),
						String.valueOf(task_ID), String.valueOf(QID) });

	}
	/**
	 * Adds a K_SnapMaster row. Returns the row id, or -1 when insert fails.
	 */
	public long insertSnapMaster(String userID, String storecode,
			String task_ID, String QID, byte[] bytes, String responseDate,
			String latitude, String longitude, String sync) {

		ContentValues snapMaster = new ContentValues();
		snapMaster.put("userid", userID);
		snapMaster.put("storecode", storecode);
		// SQLite column names are case-insensitive, so task_ID writes the task_id column the
		// queries read.
		snapMaster.put("task_ID", task_ID);
		snapMaster.put("qid", QID);
		snapMaster.put("snap", bytes);
		snapMaster.put("responsedate", responseDate);
		snapMaster.put("latitude", latitude);
		snapMaster.put("longitude", longitude);
		snapMaster.put("sync", sync);

		return database.insert("K_SnapMaster", null, snapMaster);

	}
	
	/**
	 * One question for a snap: the first K_QuestionMaster row with the given store and qid whose
	 * task_id compares less than or equal to the argument. When nothing matches, an empty
	 * K_QuestionMaster comes back rather than null.
	 */
	public K_QuestionMaster getQuestionMasterForSnap(String storecode,
			String task_ID, String QID) {

		K_QuestionMaster questionMaster = new K_QuestionMaster();
		String strSQL = "Select storecode, task_id, qid, pid, info, task, title, question, responsetype, "
				+ "responseoption, length, range, audit, criteria, expr, basepackcode From K_QuestionMaster Where storecode=?"
				+ " And task_id<=?"
				+ " And qid=?";

		Cursor cursor = database.rawQuery(strSQL, new String[] {
				String.valueOf(storecode), String.valueOf(task_ID),
				String.valueOf(QID) });
		// Only the first row is copied; any further rows matched by the <= comparison are ignored.
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			questionMaster.setStorecode(cursor.getString(cursor
					.getColumnIndexOrThrow("storecode")));
			questionMaster.setTask_id(cursor.getString(cursor
					.getColumnIndexOrThrow("task_id")));
			questionMaster.setQid(cursor.getInt(cursor
					.getColumnIndexOrThrow("qid")));
			questionMaster.setInfo(cursor.getString(cursor
					.getColumnIndexOrThrow("info")));
			questionMaster.setTask(cursor.getString(cursor
					.getColumnIndexOrThrow("task")));
			questionMaster.setTitle(cursor.getString(cursor
					.getColumnIndexOrThrow("title")));
			questionMaster.setQuestion(cursor.getString(cursor
					.getColumnIndexOrThrow("question")));
			questionMaster.setResponsetype(cursor.getString(cursor
					.getColumnIndexOrThrow("responsetype")));
			questionMaster.setResponseoption(cursor.getString(cursor
					.getColumnIndexOrThrow("responseoption")));
			questionMaster.setLength(cursor.getString(cursor
					.getColumnIndexOrThrow("length")));
			questionMaster.setRange(cursor.getString(cursor
					.getColumnIndexOrThrow("range")));

		}
		cursor.close();
		return questionMaster;
	}
	
	/**
	 * Writes one K_QuestionMaster row through the shared handle. The insert result is not
	 * returned, so the caller cannot see a failed insert.
	 */
	public void insertQuestion(K_QuestionMaster ques) {

		ContentValues values = new ContentValues();

		values.put("storecode", ques.getStorecode());
		values.put("task_id", ques.getTask_id());
		values.put("task", ques.getTask());
		values.put("task_order", ques.getTask_order());
		values.put("category", ques.getCategory());
		values.put("category_order", ques.getCategory_order());
		values.put("qid", ques.getQid());
		values.put("title", ques.getTitle());
		values.put("title_order", ques.getTitle_order());
		values.put("question", ques.getQuestion());
		values.put("info", ques.getInfo());
		values.put("description", ques.getDescription());
		values.put("biw_description", ques.getBiw_description());
		values.put("responsetype", ques.getResponsetype());
		values.put("responseoption", ques.getResponseoption());
		values.put("length", ques.getLength());
		values.put("range", ques.getRange());

		values.put("Type", ques.getType());
		values.put("QPID", ques.getQPID());

		values.put("Activitycode", ques.getActivitycode());
		values.put("Qtype", ques.getQtype());
		database.insert("K_QuestionMaster", null, values);
	}

	/**
	 * Clears categoryupload and reports whether rows were removed. Exceptions are printed and give
	 * false.
	 */
	public boolean deletecategoryupload() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			return 0 < database.delete("categoryupload", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Clears A_MyCources and closes the handle on both outcomes. A caught error gives false.
	 */
	public boolean deleteA_MyCources() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			if (0 < database.delete("A_MyCources", null, null)) {
				database.close();
				return true;
			} else {
				database.close();
				return false;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * Clears every bookmark, so getMyBookMark reports false for all videos afterwards.
	 */
	public boolean deleteA_MyBookMark() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			return (0 < database.delete("ViewBookmark", null,
					null));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * App version from the Version table. With several rows the last one read wins. The text
	 * "NULL" comes back when the table is empty or the read fails. The finally block closes the
	 * cursor on every path.
	 */
	public String getAppVersion() {

		String versionnumber = "NULL";
		Cursor cursor = null;
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String strSQL = "Select Appversion from Version";

			cursor = database.rawQuery(strSQL, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					versionnumber = cursor.getString(cursor
							.getColumnIndexOrThrow("Appversion"));
					cursor.moveToNext();
				}

			}
			cursor.close();

		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return versionnumber;
	}

	/**
	 * Url from the Version table. The last row wins, and the text "NULL" comes back when the table
	 * is empty or unreadable.
	 */
	public String getAppURL() {
		String Url = "NULL";
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String strSQL = "Select Url from Version";

			Cursor cursor = database.rawQuery(strSQL, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Url = cursor.getString(cursor.getColumnIndexOrThrow("Url"));
					cursor.moveToNext();
				}

			}
			cursor.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Url;
	}
	
	
	
	/**
	 * Clears A_My_Media. Afterwards the catalogue queries that leave out owned items list every
	 * matching video again.
	 */
	public boolean deleteA_My_Media() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			return (0 < database.delete("A_My_Media", null,
					null));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * Adds one Version row holding Appversion and Url. Any failure is swallowed.
	 */
	public void insertVersion(VersionData versionData) {
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			String[] fields = { "Appversion" + regexStr
					+ versionData.getVersion(),
					"Url" + regexStr + versionData.getUrl() };

			ContentValues values = utilities.generateContentValues(fields);

			database.insert("Version", null, values);
		} catch (Exception e) {
		}

	}

	/**
	 * Adds an A_My_Media row from MyVideoData, using the datetimeord value the object carries.
	 * Once the row exists, the video drops out of the A_Video lists that leave out owned items.
	 */
	public void insertMyMediaData(MyVideoData myMediaData) {
		
		try {

			
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			String[] fields = {
					"Video_id" + regexStr
							+ myMediaData.getVideo_id(),
					"Video_thumbnail_path" + regexStr
							+ myMediaData.getVideo_thumbnail_path(),
					"Video_path_hq" + regexStr
							+ myMediaData.getVideo_path_hq(),
					"Video_path_lq" + regexStr
							+ myMediaData.getVideo_path_lq(),
					"Category" + regexStr
							+ myMediaData.getCategory(),
					"Description" + regexStr
							+ myMediaData.getDescription(),
					"Small_desc" + regexStr
							+ myMediaData.getSmall_desc(),
					"Mediatype" + regexStr
							+ myMediaData.getMediatype(),
					"ID" + regexStr
							+ myMediaData.getID(),
					"datetimeord" + regexStr
							+ myMediaData.getDatetimeord()
					};

			ContentValues values = utilities.generateContentValues(fields);
			
			if(database==null)
				database = GTDatabaseHelper.getInstance(context)
						.getWritableDatabase();

			database.insert("A_My_Media", null, values);
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Adds an A_My_Media row built from a catalogue VideoData and stamped with the current local
	 * time in datetimeord. The handle is closed in finally whether or not the insert worked.
	 */
	public void insertMyMediaDatafromvideo(VideoData videodata) {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("Video_id", videodata.getVideoId());
			values.put("Video_thumbnail_path",
					videodata.getVideothumbnil());
			// Both quality paths take the same full media path. The Category column receives the
			// getEncfullpath value, which getListMyMedia later returns through setCategory.
			values.put("Video_path_hq", videodata.getVideofullpath());
			values.put("Video_path_lq", videodata.getVideofullpath());
			values.put("Category", videodata.getEncfullpath());
			values.put("Description", videodata.getDescription());
			values.put("Small_desc", videodata.getSmallDescription());
			values.put("Mediatype", videodata.getMediaType());
			values.put("ID", videodata.getID());

			Calendar cal = Calendar.getInstance();
			String datetime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
					cal.getTime()).toString();
			values.put("datetimeord", datetime);

			database.insert("A_My_Media", null, values);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

	/**
	 * Adds an A_Socdsubscribe row. Getter names differ from the columns: getToolcode goes to
	 * tool_id, getToolpath to mediaurl and getToolencpath to encmediaurl, matching what
	 * getMyA_Socdsubscribe reads back.
	 */
	public void insertSOCDdetail(SOCDetail socdvideo) {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("tool_id", socdvideo.getToolcode());
			values.put("tool_img", socdvideo.getToolimgpath());
			values.put("desc", socdvideo.getDesc());
			values.put("smalldesc", socdvideo.getSmalldesc());
			values.put("mediatype", socdvideo.getMediatype());
			values.put("mediaurl", socdvideo.getToolpath());
			values.put("toolmonth", socdvideo.getToolmonth());
			values.put("smonth", socdvideo.getSmonth());
			values.put("encmediaurl", socdvideo.getToolencpath());
			values.put("slanguage", socdvideo.getLanguage());

			database.insert("A_Socdsubscribe", null, values);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}
	/**
	 * Adds an A_usersocd row. The end date goes to the column spelled userendate, which
	 * getMyuserSOCDdata reads.
	 */
	public void insertuserSOCDdetail(SOCDetail socdvideo) {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("userlang", socdvideo.getUserselectlang());
			values.put("userstartdate", socdvideo.getUserstartdate());
			values.put("userendate", socdvideo.getUserenddate());
			values.put("usersubmonth", socdvideo.getUsersubscribemonth());

			database.insert("A_usersocd", null, values);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}
	
	/**
	 * Same row shape as insertuserSOCDdetail, filled from Subscriptiondata and written to
	 * A_userleadersop.
	 */
	public void insertA_userleadersop(Subscriptiondata socdvideo) {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("userlang", socdvideo.getUserleadersoplang());
			values.put("userstartdate", socdvideo.getUserleaderstartday());
			values.put("userendate", socdvideo.getUserleaderendday());
			values.put("usersubmonth", socdvideo.getUserleadersopmonth());

			database.insert("A_userleadersop", null, values);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}
	
	
	/**
	 * For each distinct smonth in A_Socdsubscribe, in ascending date order, maps a display month
	 * to the stored smonth value. The keys come from Utilities.getMonthfromDate.
	 */
	public LinkedHashMap<String, String> getgroupnameforSOCD(){

		LinkedHashMap<String, String> socdmonth= new LinkedHashMap<String, String>();
		Cursor cursor=null;
		


			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String
				strSQL = "SELECT DISTINCT smonth FROM A_Socdsubscribe ORDER BY date(smonth) ASC";
				System.out.println("getsubsocd : " + strSQL);


				cursor = database.rawQuery(strSQL, null);

				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {

						String month = cursor.getString(cursor
								.getColumnIndexOrThrow("smonth"));
						// LinkedHashMap keeps first-insertion order. If two smonth values give the
						// same key, the later value replaces the earlier one but the key keeps its
						// first position.
						String month_str = Utilities.getMonthfromDate(month);
						socdmonth.put(month_str,month);

						cursor.moveToNext();
					}

				}
				System.out.println("socdmonth : " +socdmonth.size());
				cursor.close();
				database.close();

			} catch (Exception e) {
				if (cursor != null)
					cursor.close();
			}

			return socdmonth;
		}
	
	/**
	 * For each key of the month map, lists the A_Socdsubscribe rows whose smonth starts with the
	 * first seven characters of the mapped value.
	 */
	public LinkedHashMap<String, List<SOCDetail>> getMySubsciptionDataforSOCD(HashMap<String, String> socdmonth,String onlineoff) {
		Cursor cursor = null;
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		LinkedHashMap<String, List<SOCDetail>> subsmap = new LinkedHashMap<String, List<SOCDetail>>();

		try {

			// Iteration follows the map passed in, so a LinkedHashMap from getgroupnameforSOCD
			// keeps its month order in the result.
			for (String key : socdmonth.keySet()) {

				// A value shorter than seven characters throws here. The catch then closes the
				// cursor and the months gathered so far are returned.
				String smonth = socdmonth.get(key).substring(0, 7);

			
				String strSQL;
				// Any text other than offline selects the unfiltered query. offline keeps only
				// tools whose tool_id is stored as a Value in Mysocddownloads with Key Video or
				// Audio.
				if (onlineoff.equals("offline")){
					strSQL = "Select * From A_Socdsubscribe  where smonth LIKE ? and tool_id in(select distinct Value from Mysocddownloads where Key='Video' or Key='Audio')";
				}else{
				strSQL = "Select * From A_Socdsubscribe where smonth LIKE ?";
				}
System.out.println("getsubsribsocd : " + strSQL);
				// The prefix is bound with a trailing %, so any smonth beginning with those seven
				// characters matches. A % or _ inside the value also acts as a wildcard.
				cursor = database.rawQuery(strSQL, new String[] { smonth + "%" });
				List<SOCDetail> socdDataList = new ArrayList<SOCDetail>();
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						SOCDetail socddataa = new SOCDetail();
						socddataa.setToolcode(cursor.getString(cursor
								.getColumnIndexOrThrow("tool_id")));
						socddataa.setToolimgpath(cursor.getString(cursor
								.getColumnIndexOrThrow("tool_img")));
						socddataa.setDesc(cursor.getString(cursor
								.getColumnIndexOrThrow("desc")));
						socddataa.setSmalldesc(cursor.getString(cursor
								.getColumnIndexOrThrow("smalldesc")));
						socddataa.setMediatype(cursor.getString(cursor
								.getColumnIndexOrThrow("mediatype")));
						socddataa.setToolpath(cursor.getString(cursor
								.getColumnIndexOrThrow("mediaurl")));
						socddataa.setToolmonth(cursor.getString(cursor
								.getColumnIndexOrThrow("toolmonth")));
						socddataa.setSmonth(cursor.getString(cursor
								.getColumnIndexOrThrow("smonth")));
						socddataa.setToolencpath(cursor.getString(cursor
								.getColumnIndexOrThrow("encmediaurl")));
						socddataa.setLanguage(cursor.getString(cursor
								.getColumnIndexOrThrow("slanguage")));
						socdDataList.add(socddataa);
						cursor.moveToNext();
					}

				}
				subsmap.put(key, socdDataList);
				cursor.close();
			}
			database.close();

		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
		}
		return subsmap;
	}
		/**
		 * Adds an A_Socddata row of month, language and price, then closes the handle in finally.
		 */
		public void insertSOCDdata(SOCDdata socddata) {

			try {

				database = GTDatabaseHelper.getInstance(context)
						.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("socdmonth", socddata.getSocdmonth());
				values.put("socdlanguage", socddata.getSocdlanguage());
				values.put("socdprice", socddata.getSocdprice());

				database.insert("A_Socddata", null, values);
			} catch (Exception e) {
			} finally {
				if (database != null) {
					database.close();
				}
			}
		}
		
		
		/**
		 * Adds an A_leadersopdata row and closes the handle in finally.
		 */
		public void insertA_leadersopdatadata(LeadersopData socddata) {

			try {

				database = GTDatabaseHelper.getInstance(context)
						.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("leadersopmonth", socddata.getLeadershipmonth());
				values.put("leadersopprice", socddata.getLeadershipprice());
				values.put("leadersopcomb", socddata.getLeadershiptoolprice());
				// The language is stored in socdext1, which getMyleadersopdata reads back into
				// setSoplanguage.
				values.put("socdext1", socddata.getSoplanguage());

				database.insert("A_leadersopdata", null, values);
			} catch (Exception e) {
			} finally {
				if (database != null) {
					database.close();
				}
			}
		}
		
	/**
	 * Every A_Socddata row as SOCDdata, in table order. On an error the handle is closed and the
	 * rows read so far are returned.
	 */
	public ArrayList<SOCDdata> getMySOCDdata(String video_id) {

		
		ArrayList<SOCDdata> socddata= new ArrayList<SOCDdata>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String strSQL = "Select * From  A_Socddata";

			Cursor cursor = database.rawQuery(strSQL, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					SOCDdata socddata2= new SOCDdata();
					socddata2.setSocdmonth(cursor.getString(cursor
							.getColumnIndexOrThrow("socdmonth")));
					socddata2.setSocdlanguage(cursor.getString(cursor
							.getColumnIndexOrThrow("socdlanguage")));
					socddata2.setSocdprice(cursor.getString(cursor
							.getColumnIndexOrThrow("socdprice")));
					socddata.add(socddata2);
					cursor.moveToNext();
				}

			}
			cursor.close();

			database.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}

		return socddata;
	}


	
	
	

	/**
	 * Get Leader SOP
	 * @return  arraylist
	 * 
	 * */
	public ArrayList<LeadersopData> getMyleadersopdata() {
		// Every A_leadersopdata row, with socdext1 read as the language. On an error the rows read
		// so far are returned.
		ArrayList<LeadersopData> myArrayList = new ArrayList<LeadersopData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "Select * From  A_leadersopdata";
			Cursor Data;
			Data = database.rawQuery(selectQuery, null);
			if (Data.getCount() > 0) {
				Data.moveToFirst();
				while (!(Data.isAfterLast())) {
					LeadersopData leaderdata = new LeadersopData();
					leaderdata.setLeadershipmonth(Data.getString(Data.getColumnIndexOrThrow("leadersopmonth")));
					leaderdata.setLeadershipprice(Data.getString(Data.getColumnIndexOrThrow("leadersopprice")));
					leaderdata.setLeadershiptoolprice(Data.getString(Data.getColumnIndexOrThrow("leadersopcomb")));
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
		// Every A_usersocd row as SOCDetail, holding language, start date, end date and subscribed
		// month.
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
		// Every A_userleadersop row copied into Subscriptiondata, field for field as
		// insertA_userleadersop wrote it.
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
		// A filter of two or more characters selects the rows with that tool_id. A null, empty or
		// one-character filter returns every row. For example, "A" lists the whole table and "AB"
		// lists only tool AB.
		ArrayList<SOCDetail> myArrayList = new ArrayList<SOCDetail>();
		try {

			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery="";
			String[] selectionArgs = null;
			if (filterstr != null && filterstr.length()>1) {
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
		// Clears A_Socdsubscribe and closes the handle. Returns true when rows were removed. A
		// caught error creates the table with the columns the insert and read methods use, plus id
		// and extension columns, and returns false.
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
			// gtDBHelper comes from open(), so this recovery path needs open() to have run
			// earlier.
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
		// Same delete-or-create pattern for A_usersocd. The created columns match
		// insertuserSOCDdetail, including the userendate spelling.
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
		// Same delete-or-create pattern for A_userleadersop, with the four user columns
		// insertA_userleadersop writes.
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
		// Same delete-or-create pattern for A_Socddata, with socdmonth, socdlanguage and socdprice
		// columns.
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
		// Same delete-or-create pattern for A_leadersopdata. socdext1 in the created table is the
		// column insertA_leadersopdatadata fills with the language.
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
    		 
    		  	 // Adds a categoryupload row of id, title, count and media type through
    		  	 // generateContentValues. getCategoery later reads the id, title and count back.
    		  	 try {
    		 
    		  database = GTDatabaseHelper.getInstance(context)
    					.getWritableDatabase();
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
		// Adds one A_Video row mapped from VideoData. getEncfullpath goes to encpath,
		// getVideofullpath to mediafullpath, and getProfession to profes, which
		// getListVideoDrawerfilter filters on.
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
	 * Adds a list of A_Video rows inside one transaction, with the same column mapping as
	 * insertVideoData, so the rows are committed together. The handle is closed in finally.
	 */
	public void insertVideoDatabulk(List<VideoData> myInfo) {
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			 // Nothing written in the loop is kept until setTransactionSuccessful runs and
			 // endTransaction commits.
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
			values.put("encpath", listitem.getEncfullpath());
			values.put("mediafullpath", listitem.getVideofullpath());
			values.put("profes", listitem.getProfession());

			database.insert("A_Video", null, values);
			}
			// Reached only when the loop ends without an exception. insert reports a bad row by
			// returning -1 rather than throwing, so such a row is skipped without stopping the
			// batch. An exception from a getter skips this call, and endTransaction then rolls
			// back every row.
			database.setTransactionSuccessful();
			
		} catch (Exception ex) {
			System.out.println("videotable"+ex.getMessage());

		}finally {
			// Runs on every path: it commits when the transaction was marked successful and rolls
			// back otherwise.
			database.endTransaction();
			database.close();
		}
	
	}
	
	
	//Inserting data into A_Subscription
	public void insertSubscriptionData(Subscriptiondata myInfo) {
		// Adds an A_Subscription row. cole1 to cole3 are passed with nothing after the separator.
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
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
		// Adds an A_Gallery row. getallEvent and getallEventURL read galname, galdescription and
		// photourl back.
		try {
			
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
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
    
    /**
     * Adds a ViewBookmark row holding only VideoId, built through generateContentValues.
     */
    public void insertViewBookmark(ViewBookmarkData item) {
		try {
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
  	 * Adds a search row whose value is the text NULL, unlike insertVideosearch, which writes None.
  	 * getSearchType returns whichever row comes first.
  	 */
  	public void insertSearch()
	{
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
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
		// Clears A_Video. Returns true when rows were removed, false for an empty table or a
		// printed error.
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
		// Same delete-or-create pattern as the subscription tables, applied to A_Gallery with the
		// gallery columns insertGalleryData writes.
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
		// Same delete-or-create pattern for A_Subscription. The created columns match
		// insertSubscriptionData.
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
     * Catalogue list. Video gives mp4 rows and Audio gives mp3 rows, both leaving out any VideoId
     * already present in A_My_Media. Any other text returns every A_Video row. A null argument
     * throws inside the try and yields an empty list.
     */
    public ArrayList<VideoData> getListVideo(String typtstr) {
		ArrayList<VideoData> myArrayList = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String selectQuery="";
			// equalsIgnoreCase lets video or AUDIO select the same branches as Video and Audio.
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

   	



	/**
	 * Turns a caller-supplied sort name into an identifier that exists in A_Video. The column
	 * names come from a query with LIMIT 0, which returns no rows but still reports its columns. A
	 * case-insensitive match returns the real name in double quotes, so price becomes "Price". Any
	 * other name throws IllegalArgumentException.
	 */
	private String sortColumn(String column) {
		// Uses the database field, so the caller must have fetched a handle first, as
		// getListVideofilter does.
		Cursor columns = database.rawQuery("Select * From A_Video LIMIT 0", null);
		try {
			for (String name : columns.getColumnNames()) {
				if (name.equalsIgnoreCase(column)) {
					return "\"" + name.replace("\"", "\"\"") + "\"";
				}
			}
		} finally {
			// Closes the column-probe cursor on both the return path and the fall-through path.
			columns.close();
		}
		throw new IllegalArgumentException("Unknown column: " + column);
	}

	/**
	 * Like getListVideo for Video and Audio, but ordered ascending by the named column. An unknown
	 * column makes sortColumn throw, and the catch turns that into an empty list. Other categories
	 * return every row without ordering.
	 */
	public ArrayList<VideoData> getListVideofilter(String catogory,
			String catogoryvalue) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";
			if (catogory.equalsIgnoreCase("Video")) {
				query = "Select * From A_Video  where  VideoId "
						+ "NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
						+ "ORDER BY " + sortColumn(catogoryvalue) + " ASC";

			} else if (catogory.equalsIgnoreCase("Audio")) {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3' "
						+ " ORDER BY " + sortColumn(catogoryvalue) + " ASC";
			} else {
				query = "Select * From A_Video";
			}

			System.out.println("getListVideo2 : " + query);
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					VideoData videoData = new VideoData();
					videoData
							.setVideofullpath(cursor.getString(cursor
									.getColumnIndexOrThrow("mediafullpath")));
					videoData.setEncfullpath(cursor.getString(cursor
							.getColumnIndexOrThrow("encpath")));
					videoData.setVideoId(cursor.getString(cursor
							.getColumnIndexOrThrow("VideoId")));
					videoData
							.setVideothumbnil(cursor.getString(cursor
									.getColumnIndexOrThrow("Videothumbnil")));
					videoData.setVideopathHQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathHQ")));
					videoData.setVideopathLQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathLQ")));
					videoData.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("Description")));
					videoData
							.setSmallDescription(cursor.getString(cursor
									.getColumnIndexOrThrow("SmallDescription")));
					videoData.setBookMark(cursor.getString(cursor
							.getColumnIndexOrThrow("BookMark")));
					videoData.setMediaType(cursor.getString(cursor
							.getColumnIndexOrThrow("MediaType")));
					videoData
							.setID(cursor.getString(cursor
									.getColumnIndexOrThrow("ID")));
					videoData
							.setPrice(cursor.getString(cursor
									.getColumnIndexOrThrow("Price")));

					list.add(videoData);
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * Filters the catalogue, leaving out owned items, by one attribute. categoryvalue 1 matches
	 * Role, 3 matches profes, and any other value matches Language, each against categorysubvalue.
	 * Video selects mp4 and Audio mp3; other categories return every A_Video row.
	 */
	public ArrayList<VideoData> getListVideoDrawerfilter(String category,
														 String categorysubvalue, String categoryvalue) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";

			if (categorysubvalue != null) {
				// Single quotes are doubled so the value stays inside its SQL literal. A null
				// value is kept and later joined as the text null, giving conditions such as Role
				// = 'null'.
				categorysubvalue = categorysubvalue.replaceAll("'", "''");
			}

			if (category.equalsIgnoreCase("Video")) {
				if (categoryvalue.equalsIgnoreCase("1")) {
					query = "Select * From A_Video  where  VideoId "
							+ "NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
							+ "AND  Role = '" + categorysubvalue + "'";
				} else if (categoryvalue.equalsIgnoreCase("3")) {
					query = "Select * From A_Video  where  VideoId "
							+ "NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
							+ "AND  profes = '" + categorysubvalue + "'";
				} else {
					query = "Select * From A_Video  where  VideoId "
							+ "NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
							+ "AND  Language = '"
							+ categorysubvalue
							+ "'";
				}

			} else if (category.equalsIgnoreCase("Audio")) {
				if (categoryvalue.equalsIgnoreCase("1")) {
					query = "Select * From A_Video where "
							+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3' "
							+ "AND  Role = '" + categorysubvalue + "'";
				} else if (categoryvalue.equalsIgnoreCase("3")) {
					query = "Select * From A_Video where "
							+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3' "
							+ "AND  profes = '" + categorysubvalue + "'";
				} else {
					query = "Select * From A_Video where "
							+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3' "
							+ "AND  Language = '" + categorysubvalue + "'";
				}
			} else {
				query = "Select * From A_Video";
			}

			System.out.println("getListVideo1 : " + query);
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					VideoData videoData = new VideoData();
					videoData
							.setVideofullpath(cursor.getString(cursor
									.getColumnIndexOrThrow("mediafullpath")));
					videoData.setEncfullpath(cursor.getString(cursor
							.getColumnIndexOrThrow("encpath")));
					videoData.setVideoId(cursor.getString(cursor
							.getColumnIndexOrThrow("VideoId")));
					videoData
							.setVideothumbnil(cursor.getString(cursor
									.getColumnIndexOrThrow("Videothumbnil")));
					videoData.setVideopathHQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathHQ")));
					videoData.setVideopathLQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathLQ")));
					videoData.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("Description")));
					videoData
							.setSmallDescription(cursor.getString(cursor
									.getColumnIndexOrThrow("SmallDescription")));
					videoData.setBookMark(cursor.getString(cursor
							.getColumnIndexOrThrow("BookMark")));
					videoData.setMediaType(cursor.getString(cursor
							.getColumnIndexOrThrow("MediaType")));
					videoData
							.setID(cursor.getString(cursor
									.getColumnIndexOrThrow("ID")));
					videoData
							.setPrice(cursor.getString(cursor
									.getColumnIndexOrThrow("Price")));

					list.add(videoData);
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * Free-text catalogue search over VideoId, SmallDescription and Role, optionally narrowed by
	 * Role or Language. A null category or null search text throws inside the try and gives an
	 * empty list.
	 */
	public ArrayList<VideoData> getListVideoEdirTextsearch(String category,
														   String categorysubvalue, String categoryvalue,
														   String categoryvaluePosition) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";

			// Quotes are doubled in both values. % and _ in the search text are left as they are,
			// so they still act as LIKE wildcards.
			categorysubvalue = categorysubvalue.replaceAll("'", "''");
			if (categoryvalue != null) {
				categoryvalue = categoryvalue.replaceAll("'", "''");
			}

			if (category.equalsIgnoreCase("Video")) {
				// The narrowing applies only when categoryvalue is non-empty, is not CATALOGUE in
				// any letter case, and the position is 1 (match Role) or 2 (match Language). A
				// null position with a usable categoryvalue throws, and the list comes back empty.
				if (categoryvalue != null
						&& categoryvalue.length() > 0
						&& !categoryvalue.equalsIgnoreCase("CATALOGUE")
						&& (categoryvaluePosition.equalsIgnoreCase("1") || categoryvaluePosition
								.equalsIgnoreCase("2"))) {
					if (categoryvaluePosition.equalsIgnoreCase("1")) {
						query = "Select * From A_Video where "
								+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' and "
								+ "  Role = '"
								+ categoryvalue
								+ "' AND "
								+ "( VideoId Like '%"
								+ categorysubvalue
								+ "%' or SmallDescription Like '%"
								+ categorysubvalue
								+ "%' or Role Like '%"
								+ categorysubvalue + "%')";

					} else {
						query = "Select * From A_Video where "
								+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' and "
								+ "  Language = '"
								+ categoryvalue
								+ "' "
								+ "AND ( VideoId Like '%"
								+ categorysubvalue
								+ "%' or SmallDescription Like '%"
								+ categorysubvalue
								+ "%' or Role Like '%"
								+ categorysubvalue + "%')";
					}
				} else {

					// Every other combination searches the three columns of mp4 rows without
					// narrowing.
					query = "Select * From A_Video where "
							+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
							+ "and  ( VideoId Like '%" + categorysubvalue
							+ "%' or SmallDescription Like '%"
							+ categorysubvalue + "%' or Role Like '%"
							+ categorysubvalue + "%')";

				}

			} else if (category.equalsIgnoreCase("Audio")) {
				if (categoryvalue != null
						&& categoryvalue.length() > 0
						&& !categoryvalue.equalsIgnoreCase("CATALOGUE")
						&& (categoryvaluePosition.equalsIgnoreCase("1") || categoryvaluePosition
								.equalsIgnoreCase("2"))) {
					if (categoryvaluePosition.equalsIgnoreCase("1")) {
						query = "Select * From A_Video where VideoId NOT IN ( select Video_id From A_My_Media ) AND  "
								+ " MediaType='mp3' and Role = '"
								+ categoryvalue
								+ "' AND "
								+ "( VideoId Like '%"
								+ categorysubvalue
								+ "%' or SmallDescription Like '%"
								+ categorysubvalue
								+ "%' or Role Like '%"
								+ categorysubvalue + "%') ";
					} else {
						query = "Select * From A_Video where VideoId NOT IN ( select Video_id From A_My_Media ) AND  "
								+ " MediaType='mp3' and Language = '"
								+ categoryvalue
								+ "' AND "
								+ "( VideoId Like '%"
								+ categorysubvalue
								+ "%' or SmallDescription Like '%"
								+ categorysubvalue
								+ "%' or Role Like '%"
								+ categorysubvalue + "%') ";
					}

				} else {
					query = "Select * From A_Video where VideoId NOT IN ( select Video_id From A_My_Media ) AND  "
							+ " MediaType='mp3' and ( VideoId Like '%"
							+ categorysubvalue
							+ "%' or SmallDescription Like '%"
							+ categorysubvalue
							+ "%' or Role Like '%"
							+ categorysubvalue + "%') ";
				}

			} else {
				query = "Select * From A_Video";
			}
			System.out.println("getListVideoEdirTextsearch : " + query);
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					VideoData videoData = new VideoData();
					videoData
							.setVideofullpath(cursor.getString(cursor
									.getColumnIndexOrThrow("mediafullpath")));
					videoData.setEncfullpath(cursor.getString(cursor
							.getColumnIndexOrThrow("encpath")));
					videoData.setVideoId(cursor.getString(cursor
							.getColumnIndexOrThrow("VideoId")));
					videoData
							.setVideothumbnil(cursor.getString(cursor
									.getColumnIndexOrThrow("Videothumbnil")));
					videoData.setVideopathHQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathHQ")));
					videoData.setVideopathLQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathLQ")));
					videoData.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("Description")));
					videoData
							.setSmallDescription(cursor.getString(cursor
									.getColumnIndexOrThrow("SmallDescription")));
					videoData.setBookMark(cursor.getString(cursor
							.getColumnIndexOrThrow("BookMark")));
					videoData.setMediaType(cursor.getString(cursor
							.getColumnIndexOrThrow("MediaType")));
					videoData
							.setID(cursor.getString(cursor
									.getColumnIndexOrThrow("ID")));
					videoData
							.setPrice(cursor.getString(cursor
									.getColumnIndexOrThrow("Price")));

					list.add(videoData);
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * Searches the catalogue, leaving out owned items, in fields chosen by categoryvalue. Trends
	 * searches Role, Tools searches VideoId, Description searches SmallDescription, and anything
	 * else searches all three. Audio always searches all three; other categories return every row.
	 * Nothing is caught here, so read errors and null arguments reach the caller.
	 */
	public ArrayList<VideoData> getListVideoEdirTextsearchBYcat(String category,
																String categorysubvalue, String categoryvalue) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		String query = "";
		categorysubvalue = categorysubvalue.replaceAll("'", "''");
		if (category.equalsIgnoreCase("Video")) {
			if (categoryvalue.equalsIgnoreCase("Trends")) {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' and "
						+ " ( Role Like '%" + categorysubvalue + "%')";
			} else if (categoryvalue.equalsIgnoreCase("Tools")) {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' and "
						+ " ( VideoId Like '%" + categorysubvalue + "%')";
			} else if (categoryvalue.equalsIgnoreCase("Description")) {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
						+ "and  ( SmallDescription Like '%" + categorysubvalue
						+ "%')";
			} else {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
						+ "and  ( VideoId Like '%" + categorysubvalue
						+ "%' or SmallDescription Like '%" + categorysubvalue
						+ "%' or Role Like '%" + categorysubvalue + "%')";
			}

		} else if (category.equalsIgnoreCase("Audio")) {
			query = "Select * From A_Video where VideoId NOT IN ( select Video_id From A_My_Media ) AND  "
					+ " MediaType='mp3' and ( VideoId Like '%"
					+ categorysubvalue
					+ "%' or SmallDescription Like '%"
					+ categorysubvalue
					+ "%' or Role Like '%" + categorysubvalue + "%') ";

		} else {
			query = "Select * From A_Video";
		}
		System.out.println("getListVideoEdirTextsearch : " + query);
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				VideoData videoData = new VideoData();
				videoData
						.setVideofullpath(cursor.getString(cursor
								.getColumnIndexOrThrow("mediafullpath")));
				videoData.setEncfullpath(cursor.getString(cursor
						.getColumnIndexOrThrow("encpath")));
				videoData.setVideoId(cursor.getString(cursor
						.getColumnIndexOrThrow("VideoId")));
				videoData.setVideothumbnil(cursor.getString(cursor
						.getColumnIndexOrThrow("Videothumbnil")));
				videoData.setVideopathHQ(cursor.getString(cursor
						.getColumnIndexOrThrow("VideopathHQ")));
				videoData.setVideopathLQ(cursor.getString(cursor
						.getColumnIndexOrThrow("VideopathLQ")));
				videoData.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Description")));
				videoData.setSmallDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("SmallDescription")));
				videoData.setBookMark(cursor.getString(cursor
						.getColumnIndexOrThrow("BookMark")));
				videoData.setMediaType(cursor.getString(cursor
						.getColumnIndexOrThrow("MediaType")));
				videoData.setID(cursor.getString(cursor
						.getColumnIndexOrThrow("ID")));
				videoData.setPrice(cursor.getString(cursor
						.getColumnIndexOrThrow("Price")));

				list.add(videoData);
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();

		return list;
	}

	/**
	 * Owned-media rows for one Video_id as VideoData. Only the fields read below are set; the full
	 * path, bookmark and price stay unset.
	 */
	public ArrayList<VideoData> getPaidSearchScreen(String Vid) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		if (Vid != null) {
			Vid = Vid.replaceAll("'", "''");
		}
		String query = "Select * From A_My_Media where Video_id='" + Vid + "'";
		System.out.println("getPaidSearchScreen : " + query);
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				VideoData videoData = new VideoData();
				videoData.setVideoId(cursor.getString(cursor
						.getColumnIndexOrThrow("Video_id")));
				videoData
						.setVideothumbnil(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_thumbnail_path")));
				videoData
						.setVideopathHQ(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_path_hq")));
				videoData
						.setVideopathLQ(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_path_lq")));
				videoData.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Description")));
				videoData.setSmallDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Small_desc")));
				videoData.setMediaType(cursor.getString(cursor
						.getColumnIndexOrThrow("Mediatype")));
				videoData.setID(cursor.getString(cursor
						.getColumnIndexOrThrow("ID")));
				list.add(videoData);
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();

		return list;
	}

	/**
	 * Catalogue rows for one VideoId. Quotes are doubled so the id stays inside its literal, and a
	 * null id is joined as the text null.
	 */
	public ArrayList<VideoData> getSearchScreen(String Vid) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		if (Vid != null) {
			Vid = Vid.replaceAll("'", "''");
		}
		String query = "Select * From A_Video where VideoId='" + Vid + "'";
		System.out.println("getSearchScreen : " + query);
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				VideoData videoData = new VideoData();
				videoData
						.setVideofullpath(cursor.getString(cursor
								.getColumnIndexOrThrow("mediafullpath")));
				videoData.setEncfullpath(cursor.getString(cursor
						.getColumnIndexOrThrow("encpath")));
				videoData.setVideoId(cursor.getString(cursor
						.getColumnIndexOrThrow("VideoId")));
				videoData
						.setVideothumbnil(cursor.getString(cursor
								.getColumnIndexOrThrow("Videothumbnil")));
				videoData.setVideopathHQ(cursor.getString(cursor
						.getColumnIndexOrThrow("VideopathHQ")));
				videoData.setVideopathLQ(cursor.getString(cursor
						.getColumnIndexOrThrow("VideopathLQ")));
				videoData.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Description")));
				videoData
						.setSmallDescription(cursor.getString(cursor
								.getColumnIndexOrThrow("SmallDescription")));
				videoData.setBookMark(cursor.getString(cursor
						.getColumnIndexOrThrow("BookMark")));
				videoData.setMediaType(cursor.getString(cursor
						.getColumnIndexOrThrow("MediaType")));
				videoData
						.setID(cursor.getString(cursor
								.getColumnIndexOrThrow("ID")));
				videoData
						.setPrice(cursor.getString(cursor
								.getColumnIndexOrThrow("Price")));

				list.add(videoData);
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();

		return list;
	}

	/**
	 * Owned-media rows matched on Small_desc for Description, or on Video_id for VideoId. Nothing
	 * is caught, so a null value or a read error reaches the caller.
	 */
	public ArrayList<VideoData> getMyMediaVideoDataByDes(String fieldValue,
														 String Fieldname) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		String query = "";
		fieldValue = fieldValue.replaceAll("'", "''");
		if (Fieldname.equalsIgnoreCase("Description")) {
			query = "Select * From A_My_Media where Small_desc='" + fieldValue
					+ "'";
		} else if (Fieldname.equalsIgnoreCase("VideoId")) {
			query = "Select * From A_My_Media where Video_id='" + fieldValue
					+ "'";
		}

		System.out.println("getMyMediaVideoDataByDes : " + query);
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				VideoData videoData = new VideoData();
				videoData.setVideoId(cursor.getString(cursor
						.getColumnIndexOrThrow("Video_id")));
				videoData
						.setVideothumbnil(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_thumbnail_path")));
				videoData
						.setVideopathHQ(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_path_hq")));
				videoData
						.setVideopathLQ(cursor.getString(cursor
								.getColumnIndexOrThrow("Video_path_lq")));
				videoData.setDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Description")));
				videoData.setSmallDescription(cursor.getString(cursor
						.getColumnIndexOrThrow("Small_desc")));
				videoData.setMediaType(cursor.getString(cursor
						.getColumnIndexOrThrow("Mediatype")));
				list.add(videoData);
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();

		return list;
	}

	/**
	 * Catalogue rows matched on SmallDescription for Description, or on VideoId for VideoId. On an
	 * error the rows gathered so far are returned.
	 */
	public ArrayList<VideoData> getVideoDataByDes(String fieldValue,
												  String Fieldname) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";
			fieldValue = fieldValue.replaceAll("'", "''");
			if (Fieldname.equalsIgnoreCase("Description")) {
				query = "Select * From A_Video where SmallDescription='"
						+ fieldValue + "'";
			} else if (Fieldname.equalsIgnoreCase("VideoId")) {
				query = "Select * From A_Video where VideoId='" + fieldValue
						+ "'";
			}

			System.out.println("getVideoDataByDes : " + query);
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					VideoData videoData = new VideoData();
					videoData.setVideofullpath(cursor.getString(cursor
							.getColumnIndexOrThrow("mediafullpath")));
					videoData.setEncfullpath(cursor.getString(cursor
							.getColumnIndexOrThrow("encpath")));
					videoData.setVideoId(cursor.getString(cursor
							.getColumnIndexOrThrow("VideoId")));
					videoData.setVideothumbnil(cursor.getString(cursor
							.getColumnIndexOrThrow("Videothumbnil")));
					videoData.setVideopathHQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathHQ")));
					videoData.setVideopathLQ(cursor.getString(cursor
							.getColumnIndexOrThrow("VideopathLQ")));
					videoData.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("Description")));
					videoData.setSmallDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("SmallDescription")));
					videoData.setBookMark(cursor.getString(cursor
							.getColumnIndexOrThrow("BookMark")));
					videoData.setMediaType(cursor.getString(cursor
							.getColumnIndexOrThrow("MediaType")));
					videoData.setPrice(cursor.getString(cursor
							.getColumnIndexOrThrow("Price")));
					list.add(videoData);
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
		}

		return list;
	}



	
	/**
	 * Distinct VideoIds of A_Video rows whose MediaType equals the filter, such as mp3.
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
 * Runs the same query as getAudioSearch and returns the distinct VideoIds for the media type.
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
	
/**
 * Distinct SmallDescription values for the media type. String.valueOf turns a null filter into the
 * text null.
 */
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
 * Distinct VideoId and SmallDescription pairs for the media type, each in a VideoData with only
 * those two fields set.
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
 * Video_id of every owned item that is also bookmarked in ViewBookmark.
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
 * Small_desc of every owned item that is also bookmarked in ViewBookmark.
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
 * VideoIds marked recent by updateForRecent, newest ResponseDate first.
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
 * Descriptions of recent videos, ordered by ResponseDate descending.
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

/**
 * Every distinct owned Video_id.
 */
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
 * Owned Video_ids that appear as a Value in Mydownloads under any Key.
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

/**
 * Descriptions of the owned items whose Video_id appears as a Value in Mydownloads.
 */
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

/**
 * Every distinct owned description.
 */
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
 * Owned media by filter. Video and Audio pick mp4 or mp3. MyDownloadVideo and MyDownloadAudio also
 * require a Mydownloads row with Key Video or Audio. AllMedia returns every row. The Mediatype
 * argument is used only by the fallback branch, and a null filter throws inside the try and
 * returns an empty list.
 */
public ArrayList<MyVideoData> getListMyMedia(String filter,String Mediatype) {

	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();

	try {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		String query;
		// equalsIgnoreCase means the filter words match in any letter case.
		if(filter.equalsIgnoreCase("Video")){
			query = "Select * From A_My_Media where Mediatype="+"'mp4'";
		}else if(filter.equalsIgnoreCase("Audio")){
			query = "Select * From A_My_Media where Mediatype="+"'mp3'";
		}else if(filter.equalsIgnoreCase("MyDownloadVideo")){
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
 * Every A_Subscription row as Subscriptiondata. Nothing is caught, so read errors reach the
 * caller.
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
			subscriptiondata.setMediatype(cur.getString(cur.getColumnIndexOrThrow("mediatype")));
			subscriptiondata.setMediaurl(cur.getString(cur.getColumnIndexOrThrow("mediaurl")));
			subscriptiondata.setMonth(cur.getString(cur.getColumnIndexOrThrow("month")));
			subscriptiondata.setSubscriptionperiod(cur.getString(cur.getColumnIndexOrThrow("subperiod")));
			subscriptiondata.setEncmediaurl(cur.getString(cur.getColumnIndexOrThrow("encmediaurl")));
			
			getDocData.add(subscriptiondata);
			cur.moveToNext();
		}
	}
	cur.close();
	database.close();

	return getDocData;
	}


/**
 * Owned-media search on Video_id and Small_desc for the filters Video, Audio, MyDownloadVideo and
 * MyDownloadAudio. Quotes are doubled in the search text, and % and _ still act as wildcards.
 * Errors give an empty or partial list.
 */
public ArrayList<MyVideoData> getListMyMediaEdirTextsearch(String filter,String EditTextsearch) {

	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();

	try {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		
		String query="";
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
				data.setCategory(cur.getString(cur.getColumnIndexOrThrow("Category")));
				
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
 * Video_id of the owned item with the given Small_desc. With several matches the last one read
 * wins, and "" comes back when none match or the read fails.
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
 * tool_id of the A_Subscription row with that desc. The last match wins, and "" comes back when
 * there is none.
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
 * Same lookup against A_Socdsubscribe: the last tool_id whose desc equals the text, or "".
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
 * compares Video_id.
 */
public ArrayList<MyVideoData> getMyAllMediaDataByDes(String filter,String mediatype) {

	// The value has its quotes doubled before it is joined into the SQL. Nothing is caught, so
	// read errors and a null filter reach the caller.
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	ArrayList<MyVideoData> getDocData = new ArrayList<MyVideoData>();
	String query="";
	filter = filter.replaceAll("'","''");
	
	if(mediatype.equalsIgnoreCase("Description")){
		query = "Select * From A_My_Media where Small_desc="+"'"+filter+"'";
	}else if(mediatype.equalsIgnoreCase("VideoId")){
		query = "Select * From A_My_Media where Video_id="+"'"+filter+"'";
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
 * For each A_Subscription row, in ascending date(month) order, maps a display month from
 * Utilities.getMonthfromDate to the raw month value.
 */
public LinkedHashMap<String, String> getgroupname() {
	LinkedHashMap<String,String> mapExam = new LinkedHashMap<String, String>();
	Cursor cur = null;
	try{
	database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
	
	String query;
	// SQLite table names are case-insensitive, so A_subscription reads the A_Subscription table.
	query = "SELECT * FROM A_subscription ORDER BY date(month) ASC";
	System.out.println("getsubsribtion : "+query);
	cur = database.rawQuery(query, null);
	if (cur.getCount() > 0) {
		cur.moveToFirst();
		while (!cur.isAfterLast()) {
			String inputDate = cur.getString(cur.getColumnIndexOrThrow("month"));
			
			// Every row is visited, not just distinct months. Rows that give the same key
			// overwrite the value but keep the key's first position, so the last row of each month
			// supplies the value.
			mapExam.put(Utilities.getMonthfromDate(inputDate),inputDate);
			cur.moveToNext();
		}
	}
	
	System.out.println("leadershipmonth : "+mapExam.size());
	cur.close();
		database.close();		
	}catch(Exception e){
		if(cur != null) cur.close();
	}
	return mapExam;
	
}




	/**
	 * Wraps a name in double quotes and doubles any inner double quote, so SQLite reads it as one
	 * identifier: a"b becomes "a""b".
	 */
	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	// get subscription data
		public LinkedHashMap<String, List<Subscriptiondata>> getMySubsciptionData(
				HashMap<String, String> hm1, String dataSource) {
			// For each key of the month map, lists the A_Subscription rows whose month begins with
			// the first seven characters of the mapped value. In offline mode, only tools recorded
			// in Myleaderdownloads with Key Video or Audio are kept. The result follows the order
			// of the map passed in.
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "";
			LinkedHashMap<String, List<Subscriptiondata>> lm = new LinkedHashMap<String, List<Subscriptiondata>>();
			Cursor c = null;
			try {
				for (String key : hm1.keySet()) {
					String m = hm1.get(key);
					// A value shorter than seven characters throws. The catch closes the cursor
					// and returns the months finished so far.
					String month = m.substring(0, 7);

					if (dataSource.equals("offline")) {
						selectQuery = "Select * From A_Subscription "
								+ " where month LIKE ?"
								+ " and tool_id in(select distinct Value from "
								+ "Myleaderdownloads where Key='Video' or Key='Audio')";
					} else {
						selectQuery = "Select * From A_Subscription where month LIKE ?";
					}

					System.out.println("getsubsribtion : " + selectQuery);
					c = database.rawQuery(selectQuery, new String[] { month + "%" });
					ArrayList<Subscriptiondata> sList = new ArrayList<Subscriptiondata>();
					if (c.getCount() > 0) {
						c.moveToFirst();
						while (!c.isAfterLast()) {
							Subscriptiondata obj = new Subscriptiondata();

							obj.setId(c.getString(c.getColumnIndexOrThrow("id")));
							obj.setToolimage(c.getString(c
									.getColumnIndexOrThrow("tool_img")));
							obj.setToolid(c.getString(c
									.getColumnIndexOrThrow("tool_id")));
							obj.setDesc(c.getString(c
									.getColumnIndexOrThrow("desc")));
							obj.setMediatype(c.getString(c
									.getColumnIndexOrThrow("mediatype")));
							obj.setMediaurl(c.getString(c
									.getColumnIndexOrThrow("mediaurl")));
							obj.setMonth(c.getString(c
									.getColumnIndexOrThrow("month")));

							obj.setSubscriptionperiod(c.getString(c
									.getColumnIndexOrThrow("subperiod")));
							obj.setEncmediaurl(c.getString(c
									.getColumnIndexOrThrow("encmediaurl")));

							sList.add(obj);
							c.moveToNext();
						}
					}
					lm.put(key, sList);
					c.close();
				}
				database.close();
			} catch (Exception e) {
				if (c != null)
					c.close();
			}
			return lm;
		}



	//get stored path
		public String getVideoPath(String videoId, String pathKey) {
			// Reads the column named by pathKey from the A_Video row for videoId. The name is
			// quoted as an identifier, so an unknown column makes rawQuery throw. The method then
			// returns the text "NULL", the same value it returns when no row matches.
			String temp = "NULL";
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "select " + quoteIdentifier(pathKey) + " from A_Video where VideoId=?";
				System.out.println("getVideoPath sql : " + b);
				Cursor c = database.rawQuery(b, new String[] { videoId });
				if (c.getCount() > 0) {
					c.moveToFirst();
					temp = c.getString(c.getColumnIndexOrThrow(pathKey));
				}
				c.close();
				database.close();
				return temp;
			} catch (Exception e) {
				return temp;
			}
		}

		/**
		 * Same lookup on A_My_Media, matched by Video_id.
		 */
		public String getMyMediaVideoPath(String videoId, String pathKey) {
			String temp = "NULL";

			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "select " + quoteIdentifier(pathKey)
						+ " from A_My_Media where Video_id=?";
				System.out.println("getMyMediaVideoPath sql : " + b);
				Cursor c = database.rawQuery(b, new String[] { videoId });
				if (c.getCount() > 0) {
					c.moveToFirst();
					temp = c.getString(c.getColumnIndexOrThrow(pathKey));
				}
				c.close();
				database.close();

				return temp;
			} catch (Exception e) {
				return temp;
			}

		}

		/**
		 * Same lookup on A_Subscription, matched by tool_id.
		 */
		public String getMyleaderVideoPath(String videoId, String pathKey) {
			String temp = "NULL";
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "select " + quoteIdentifier(pathKey)
						+ " from A_Subscription where tool_id=?";
				System.out.println("getMyleaderVideoPath sql : " + b);
				Cursor c = database.rawQuery(b, new String[] { videoId });
				if (c.getCount() > 0) {
					c.moveToFirst();
					temp = c.getString(c.getColumnIndexOrThrow(pathKey));
				}
				c.close();
				database.close();

				return temp;
			} catch (Exception e) {
				return temp;
			}
		}

		/**
		 * Same lookup on A_Socdsubscribe, matched by tool_id.
		 */
		public String getMyleaderVideoPathforSoCd(String videoId, String pathKey) {
			String temp = "NULL";
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "select " + quoteIdentifier(pathKey)
						+ " from A_Socdsubscribe where tool_id=?";
				System.out.println("getMysocd sql : " + b);
				Cursor c = database.rawQuery(b, new String[] { videoId });
				if (c.getCount() > 0) {
					c.moveToFirst();
					temp = c.getString(c.getColumnIndexOrThrow(pathKey));
				}
				c.close();
				database.close();

				return temp;
			} catch (Exception e) {
				return temp;
			}
		}

		/**
		 * True when ViewBookmark has a row for the video id. A read error gives false.
		 */
		public boolean getMyBookMark(String videofullname) {
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "select * from ViewBookmark where " + "VideoId=?";
				Cursor c = database.rawQuery(b, new String[] { videofullname });

				if (c.getCount() > 0) {
					c.moveToFirst();
					c.close();
					database.close();

					return true;
				} else {
					c.close();
					database.close();
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Owned-media rows for one Video_id as VideoData, with the A_My_Media column names mapped
		 * to the VideoData setters.
		 */
		public ArrayList<VideoData> getMyMediaDataByVideoId(String videofullname) {

			ArrayList<VideoData> data = new ArrayList<VideoData>();
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "Select * From A_My_Media where Video_id=?";
				Cursor c = database.rawQuery(b, new String[] { videofullname });
				if (c.getCount() > 0) {
					c.moveToFirst();
					while (!c.isAfterLast()) {
						VideoData dt = new VideoData();
						dt.setVideoId(c.getString(c
								.getColumnIndexOrThrow("Video_id")));
						dt.setVideothumbnil(c.getString(c
								.getColumnIndexOrThrow("Video_thumbnail_path")));
						dt.setVideopathHQ(c.getString(c
								.getColumnIndexOrThrow("Video_path_hq")));
						dt.setVideopathLQ(c.getString(c
								.getColumnIndexOrThrow("Video_path_lq")));
						dt.setDescription(c.getString(c
								.getColumnIndexOrThrow("Description")));
						dt.setSmallDescription(c.getString(c
								.getColumnIndexOrThrow("Small_desc")));
						dt.setMediaType(c.getString(c
								.getColumnIndexOrThrow("Mediatype")));
						data.add(dt);
						c.moveToNext();
					}
				}
				c.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return data;
		}

		/**
		 * A_Subscription rows for one tool_id, with the same field mapping as
		 * getListMySubscription.
		 */
		public ArrayList<Subscriptiondata> getMySubscriptionDataByVideoId(
				String videofullname) {

			ArrayList<Subscriptiondata> data = new ArrayList<Subscriptiondata>();
			try {
				database = GTDatabaseHelper.getInstance(context)
						.getReadableDatabase();
				String b = "Select * From  A_Subscription where tool_id=?";
				Cursor c = database.rawQuery(b, new String[] { videofullname });
				if (c.getCount() > 0) {
					c.moveToFirst();
					while (!c.isAfterLast()) {
						Subscriptiondata obj = new Subscriptiondata();
						obj.setId(c.getString(c.getColumnIndexOrThrow("id")));
						obj.setToolimage(c.getString(c
								.getColumnIndexOrThrow("tool_img")));
						obj.setToolid(c.getString(c
								.getColumnIndexOrThrow("tool_id")));
						obj.setDesc(c.getString(c
								.getColumnIndexOrThrow("desc")));
						obj.setMediatype(c.getString(c
								.getColumnIndexOrThrow("mediatype")));
						obj.setMediaurl(c.getString(c
								.getColumnIndexOrThrow("mediaurl")));
						obj.setMonth(c.getString(c.getColumnIndexOrThrow("month")));

						obj.setSubscriptionperiod(c.getString(c
								.getColumnIndexOrThrow("subperiod")));
						obj.setEncmediaurl(c.getString(c
								.getColumnIndexOrThrow("encmediaurl")));
						data.add(obj);
						c.moveToNext();
					}
				}
				c.close();
				database.close();
			} catch (Exception e) {

			}
			return data;
		}

	// All Dataretrive
	public ArrayList<VideoData> getDataByVideoId(String videofullname) {
		// All stored fields of the A_Video rows for one VideoId, including Recent, ResponseDate
		// and SizeOfVideo, which the list queries leave out.
		ArrayList<VideoData> pi_ai = new ArrayList<VideoData>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String b = "Select * From A_Video where VideoId=?";
			Cursor c = database.rawQuery(b, new String[] { videofullname });

			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					VideoData dataV = new VideoData();
					dataV.setVideofullpath(c.getString(c
							.getColumnIndexOrThrow("mediafullpath")));
					dataV.setEncfullpath(c.getString(c
							.getColumnIndexOrThrow("encpath")));
					dataV.setVideoId(c.getString(c
							.getColumnIndexOrThrow("VideoId")));
					dataV.setVideothumbnil(c.getString(c
							.getColumnIndexOrThrow("Videothumbnil")));
					dataV.setVideopathHQ(c.getString(c
							.getColumnIndexOrThrow("VideopathHQ")));
					dataV.setVideopathLQ(c.getString(c
							.getColumnIndexOrThrow("VideopathLQ")));
					dataV.setDescription(c.getString(c
							.getColumnIndexOrThrow("Description")));
					dataV.setSmallDescription(c.getString(c
							.getColumnIndexOrThrow("SmallDescription")));
					dataV.setBookMark(c.getString(c
							.getColumnIndexOrThrow("BookMark")));
					dataV.setRecent(c.getString(c.getColumnIndexOrThrow("Recent")));
					dataV.setResponseDate(c.getString(c
							.getColumnIndexOrThrow("ResponseDate")));
					dataV.setMediaType(c.getString(c
							.getColumnIndexOrThrow("MediaType")));
					dataV.setPrice(c.getString(c.getColumnIndexOrThrow("Price")));
					dataV.setSizeOfVideo(c.getString(c
							.getColumnIndexOrThrow("SizeOfVideo")));

					pi_ai.add(dataV);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		} catch (Exception e) {

		}
		return pi_ai;
	}
	// delete A_Mybookmarks
	public boolean deleteA_MyBookMarkWithVideoId(String VideoId) {
		// Removes the bookmark rows for one video. Returns true when any were removed, false when
		// none were or on error.
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();
			if (database.delete("ViewBookmark", "VideoId=?", new String[] { VideoId }) > 0) {
				database.close();
				return true;
			} else {
				database.close();
				return false;
			}

		} catch (Exception ex) {
			return false;
		}

	}

	/*
	 * Bookmark a video
	 */
	public void insertBookMark(String VideoId) {
		// Adds a ViewBookmark row for the video id. Nothing here checks for an existing row, and
		// getMyBookMark reports true once any row exists.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			String fullpath = "VideoId" + regexStr + VideoId;
			String ar[] = { fullpath };
			ContentValues cv = utilities.generateContentValues(ar);
			database.insert("ViewBookmark", null, cv);
			database.close();
		} catch (Exception ex) {
		}

	}
	/**
	 * Videos marked recent by updateForRecent, newest ResponseDate first.
	 */
	public ArrayList<VideoData> getDataRecent() {
		ArrayList<VideoData> pi_ai = new ArrayList<VideoData>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			// The text timestamps sort by time because they are year first.
			String b = "Select * From A_Video where Recent='1' order by ResponseDate DESC ";
			Cursor c = database.rawQuery(b, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					VideoData dataV = new VideoData();
					dataV.setVideofullpath(c.getString(c
							.getColumnIndexOrThrow("mediafullpath")));
					dataV.setEncfullpath(c.getString(c
							.getColumnIndexOrThrow("encpath")));
					dataV.setVideoId(c.getString(c
							.getColumnIndexOrThrow("VideoId")));
					dataV.setVideothumbnil(c.getString(c
							.getColumnIndexOrThrow("Videothumbnil")));
					dataV.setVideopathHQ(c.getString(c
							.getColumnIndexOrThrow("VideopathHQ")));
					dataV.setVideopathLQ(c.getString(c
							.getColumnIndexOrThrow("VideopathLQ")));
					dataV.setDescription(c.getString(c
							.getColumnIndexOrThrow("Description")));
					dataV.setSmallDescription(c.getString(c
							.getColumnIndexOrThrow("SmallDescription")));
					dataV.setBookMark(c.getString(c
							.getColumnIndexOrThrow("BookMark")));
					dataV.setRecent(c.getString(c.getColumnIndexOrThrow("Recent")));
					dataV.setResponseDate(c.getString(c
							.getColumnIndexOrThrow("ResponseDate")));
					dataV.setMediaType(c.getString(c
							.getColumnIndexOrThrow("MediaType")));
					dataV.setPrice(c.getString(c.getColumnIndexOrThrow("Price")));

					pi_ai.add(dataV);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		} catch (Exception e) {

		}
		return pi_ai;
	}

	/**
	 * Recent videos whose VideoId belongs to any A_Video row matching the text in VideoId,
	 * SmallDescription or Role, newest first.
	 */
	public ArrayList<VideoData> getDataRecentEdirTextsearch(String searchText) {
		ArrayList<VideoData> pi_ai = new ArrayList<VideoData>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			// The text is bound as one pattern wrapped in %. A % or _ inside it still acts as a
			// wildcard, and a null text becomes %null%.
			String pattern = "%" + searchText + "%";
			String b = "Select * From A_Video where Recent='1' and VideoId in(select VideoId "
					+ "from A_Video where  VideoId Like ?"
					+ " or SmallDescription Like ?"
					+ " or Role Like ?"
					+ ") order by ResponseDate DESC";
			Cursor c = database.rawQuery(b, new String[] { pattern, pattern, pattern });

			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					VideoData dataV = new VideoData();
					dataV.setVideofullpath(c.getString(c
							.getColumnIndexOrThrow("mediafullpath")));
					dataV.setEncfullpath(c.getString(c
							.getColumnIndexOrThrow("encpath")));
					dataV.setVideoId(c.getString(c
							.getColumnIndexOrThrow("VideoId")));
					dataV.setVideothumbnil(c.getString(c
							.getColumnIndexOrThrow("Videothumbnil")));
					dataV.setVideopathHQ(c.getString(c
							.getColumnIndexOrThrow("VideopathHQ")));
					dataV.setVideopathLQ(c.getString(c
							.getColumnIndexOrThrow("VideopathLQ")));
					dataV.setDescription(c.getString(c
							.getColumnIndexOrThrow("Description")));
					dataV.setSmallDescription(c.getString(c
							.getColumnIndexOrThrow("SmallDescription")));
					dataV.setBookMark(c.getString(c
							.getColumnIndexOrThrow("BookMark")));
					dataV.setRecent(c.getString(c.getColumnIndexOrThrow("Recent")));
					dataV.setResponseDate(c.getString(c
							.getColumnIndexOrThrow("ResponseDate")));
					dataV.setMediaType(c.getString(c
							.getColumnIndexOrThrow("MediaType")));
					dataV.setPrice(c.getString(c.getColumnIndexOrThrow("Price")));

					pi_ai.add(dataV);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		} catch (Exception e) {

		}
		return pi_ai;
	}
	/**
	 * categoryupload rows with the given CategoryID as CatDataUpload, with id, title and count
	 * set.
	 */
	public ArrayList<CatDataUpload> getCategoery(String CatId, String categoeryOF) {
		ArrayList<CatDataUpload> mCatData = new ArrayList<CatDataUpload>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "Select * from categoryupload where "
					+ "CategoryID =?";

			Cursor cursor = database.rawQuery(selectQuery, new String[] { CatId });

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					CatDataUpload sf = new CatDataUpload();
					sf.setCategoryID(cursor.getString(cursor
							.getColumnIndex("CategoryID")));
					sf.setCategoryTitle(cursor.getString(cursor
							.getColumnIndex("CategoryTitle")));
					sf.setCategoryCount(cursor.getString(cursor
							.getColumnIndex("CategoryCount")));
					mCatData.add(sf);
					cursor.moveToNext();
				}
			}
			cursor.close();

		} catch (Exception e) {

		}
		return mCatData;
	}
	// get ID of Video
	public String getIDofVideo(String Videoid) {
		// ID of the A_Video row for a VideoId, or "" when there is none. With several rows, the
		// first one SQLite returns is used.
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		String at = "";
		String b = "select ID from A_Video where VideoId=?";
		Cursor c = database.rawQuery(b, new String[] { String.valueOf(Videoid) });
		if (c.getCount() > 0) {
			c.moveToFirst();
			at = c.getString(c.getColumnIndexOrThrow("ID"));
		}
		c.close();
		database.close();
		return at;
	}
	//get video id from description of mytalks
	public String getVideoIdFrmDesMyTalks(String description) {
		// Video_id of the first owned item whose Small_desc equals the text, or "" when there is
		// none.
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		String at = "";
		String b = "select Video_id from A_My_Media where Small_desc=?";
		Cursor c = database.rawQuery(b, new String[] { description });
		if (c.getCount() > 0) {
			c.moveToFirst();
			at = c.getString(c.getColumnIndexOrThrow("Video_id"));
		}
		c.close();
		database.close();
		return at;
	}
	/**
	 * VideoId of the first catalogue row whose SmallDescription equals the text, or "" when there
	 * is none.
	 */
	public String getVideoIdFrmDes(String description) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		String at = "";
		String b = "select VideoId from A_Video where SmallDescription=?";
		Cursor c = database.rawQuery(b, new String[] { description });
		if (c.getCount() > 0) {
			c.moveToFirst();
			at = c.getString(c.getColumnIndexOrThrow("VideoId"));
		}
		c.close();
		database.close();
		return at;
	}

	/**
	 * Same lookup as getVideoIdFrmDesMyTalks on A_My_Media.
	 */
	public String getVideoIdMyMediaFrmDes(String description) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		String at = "";
		String b = "select Video_id from A_My_Media where Small_desc=?";
		Cursor c = database.rawQuery(b, new String[] { description });
		if (c.getCount() > 0) {
			c.moveToFirst();
			at = c.getString(c.getColumnIndexOrThrow("Video_id"));
		}
		c.close();
		database.close();
		return at;
	}
	/**
	 * Row count of any caller-built query. Errors are not caught.
	 */
	public int getgenaralCount(String a) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor c = database.rawQuery(a, null);
		int as = c.getCount();
		c.close();
		database.close();
		return as;
	}
	/**
	 * Snap blob of the last K_CapturedPhoto row read, or null when the table is empty. A last row
	 * written by insertK_CapturedPhotoPath has no snap, so the result is then null.
	 */
	public byte[] getK_CapturedPhoto() {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		String b = "Select  snap from K_CapturedPhoto";
		Cursor c = database.rawQuery(b, null);
		byte[] snap = null;
		if (c.getCount() > 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				snap = c.getBlob(c.getColumnIndexOrThrow("snap"));
				c.moveToNext();
			}
		}
		c.close();
		database.close();
		return snap;
	}
	
	/**
	 * Stores imageUrl in PhotoURL for A_Login rows whose Id column equals userId.
	 * getLoginDataOfUser reads PhotoURL back through setProspectcheck. Nothing is caught.
	 */
	public void updateLoginTable(String imageUrl, String userId) {
		System.out.println("URL : " + imageUrl + " ID : " + userId);
		database = GTDatabaseHelper.getInstance(context)
				.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("PhotoURL", imageUrl);

		// Matches the Id column, whereas updateLoginPass and updateLogineditprofiledetail match
		// UserId.
		database.update("A_Login", cv, "Id" + "=?", new String[] { String.valueOf(userId) });
		database.close();
	}


	/**
	 * Replaces Password on A_Login rows matched by UserId. Later isLocalAuthenticated calls
	 * compare against the new value.
	 */
	public void updateLoginPass(String newpass, String userId) {
		try {
			System.out.println("ID : " + userId);
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues cv = new ContentValues();
			cv.put("Password", newpass);

			int cf = database.update("A_Login", cv, "UserId" + "=?",
					new String[] { userId });
			System.out.println("as" + cf);
			database.close();
		} catch (Exception e) {
		}
	}
	/**
	 * Stores the given value in AdaName for the A_Login rows matched by UserId.
	 */
	public void updateLogineditprofiledetail(String adanumber, String userId) {
		try {
			System.out.println("ADano : " + adanumber + " ID : " + userId);
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues cv = new ContentValues();
			cv.put("AdaName", adanumber);

			int cf = database.update("A_Login", cv, "UserId" + "=?",
					new String[] { userId });
			System.out.println("as" + cf);
			database.close();
		} catch (Exception e) {
		}
	}





	// Photo
	public void insertK_CapturedPhoto(byte[] cameraData)
	{
		// Adds a K_CapturedPhoto row holding only the image bytes.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();

			cv.put("snap",cameraData);
			database.insert("K_CapturedPhoto", null, cv);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds a K_CapturedPhoto row holding only the path, in the priority column that getProfilePict
	 * reads.
	 */
	public void insertK_CapturedPhotoPath(String path) {
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("priority", path);
			database.insert("K_CapturedPhoto", null, cv);
			database.close();
		} catch (Exception e) {
		}
	}
	/**
	 * Removes every K_CapturedPhoto row, both photo rows and path rows.
	 */
	public void deleteK_CapturedPhotoPath() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		database.delete("K_CapturedPhoto", null, null);

	}
	/**
	 * priority of the first K_CapturedPhoto row, or "" when the table is empty. If the first row
	 * was written by insertK_CapturedPhoto, its priority is null and so is the result. Clearing
	 * with deleteK_CapturedPhotoPath before storing a path keeps the path in the first row.
	 */
	public String getProfilePict() {
		String picturepath = "";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "select priority from K_CapturedPhoto";
			Cursor c = database.rawQuery(strQuery, null);
			if(c.getCount()>0)
			{
				c.moveToFirst();
				picturepath = c.getString(c.getColumnIndexOrThrow("priority"));

			}c.close();                
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return picturepath;

	}

	//TO Get A_My_Media Where Bookmarked
	public ArrayList<MyVideoData> getDataMyTalks(){
		// Owned media that is also bookmarked, as MyVideoData with id, paths, descriptions, media
		// type and ID.
		ArrayList<MyVideoData> moViData = new ArrayList<MyVideoData>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select * From A_My_Media where Video_id in(Select VideoId From ViewBookmark)";
			Cursor c = database.rawQuery(strQuery, null);
			if(c.getCount()>0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					MyVideoData myVideoData = new MyVideoData();
					myVideoData.setVideo_id(c.getString(c.getColumnIndexOrThrow("Video_id")));
					myVideoData.setVideo_thumbnail_path(c.getString(c.getColumnIndexOrThrow("Video_thumbnail_path")));
					myVideoData.setVideo_path_hq(c.getString(c.getColumnIndexOrThrow("Video_path_hq")));
					myVideoData.setVideo_path_lq(c.getString(c.getColumnIndexOrThrow("Video_path_lq")));
					myVideoData.setDescription(c.getString(c.getColumnIndexOrThrow("Description")));
					myVideoData.setSmall_desc(c.getString(c.getColumnIndexOrThrow("Small_desc")));
					myVideoData.setMediatype(c.getString(c.getColumnIndexOrThrow("Mediatype")));
					myVideoData.setID(c.getString(c.getColumnIndexOrThrow("ID")));
					moViData.add(myVideoData);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return moViData ;

	}

	//TO SEARCH A_My_Media Where Bookmarked
	public ArrayList<MyVideoData> getDataMyTalksEdirTextsearch(String videotitle){
		// The same bookmarked owned media, narrowed to rows whose Video_id or Small_desc contains
		// the text. Quotes are doubled. A null text throws inside the try and gives an empty list.
		ArrayList<MyVideoData> moViData = new ArrayList<MyVideoData>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			videotitle=videotitle.replaceAll("'", "''");
			String strQuery = "Select * From A_My_Media where Video_id in(Select VideoId From ViewBookmark) and "
					+ " ( Video_id Like '%"+videotitle+"%' or Small_desc Like '%"+videotitle+"%' )";

			Cursor c = database.rawQuery(strQuery, null);
			if(c.getCount()>0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					MyVideoData myVideoData = new MyVideoData();
					myVideoData.setVideo_id(c.getString(c.getColumnIndexOrThrow("Video_id")));
					myVideoData.setVideo_thumbnail_path(c.getString(c.getColumnIndexOrThrow("Video_thumbnail_path")));
					myVideoData.setVideo_path_hq(c.getString(c.getColumnIndexOrThrow("Video_path_hq")));
					myVideoData.setVideo_path_lq(c.getString(c.getColumnIndexOrThrow("Video_path_lq")));
					myVideoData.setDescription(c.getString(c.getColumnIndexOrThrow("Description")));
					myVideoData.setSmall_desc(c.getString(c.getColumnIndexOrThrow("Small_desc")));
					myVideoData.setMediatype(c.getString(c.getColumnIndexOrThrow("Mediatype")));
					myVideoData.setID(c.getString(c.getColumnIndexOrThrow("ID")));
					moViData.add(myVideoData);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		}catch(Exception e){
		}
		return moViData ;

	}


	/*Read the LogOutUrl column of the A_Login table
	 * (last row wins)	*/
	public String getALogoutUrl(){

		// Starts as the text "NULL", which is kept when A_Login is empty or the read fails.
		String getLogout ="NULL";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select LogOutUrl from A_Login";
			Cursor cursor = database.rawQuery(strQuery, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {

					getLogout=cursor.getString(cursor.getColumnIndexOrThrow("LogOutUrl"));
					cursor.moveToNext();
				}//End While
			}//End Cursor
			cursor.close();
			database.close();
		}catch (Exception e) {
			e.printStackTrace();
		}

		return getLogout;
	}


	/*Get Lamp Data
	 * *From the A_Lampdatasub table
	 * */
	public ArrayList<Album> getMyLampdata(String lampcount){
		// Every A_Lampdatasub row. The lampmonth column goes to setLampmontha, mirroring
		// insertLampdata. On an error the handle is closed and the rows read so far are returned.
		ArrayList<Album> lampArray = new ArrayList<Album>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select * From  A_Lampdatasub";
			Cursor c = database.rawQuery(strQuery, null);
			if(c.getCount()>0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					Album lamparr = new Album();
					lamparr.setLampid(c.getString(c.getColumnIndexOrThrow("lampid")));
					lamparr.setLampmontha(c.getString(c.getColumnIndexOrThrow("lampmonth")));
					lamparr.setLamppack(c.getString(c.getColumnIndexOrThrow("lamppack")));
					lamparr.setLampcost(c.getString(c.getColumnIndexOrThrow("lampcost")));
					lampArray.add(lamparr);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		}catch(Exception e){
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}
		return lampArray;
	}
	
	/*Get Lamp Data with Full Month Details
	 * *From the A_Lampscribe table
	 * */
	public ArrayList<Album> getMyLampfulldata(String lampcount){
		// Every A_Lampscribe row, with the month, icon, URL, status and cost fields set.
		ArrayList<Album> lampArray = new ArrayList<Album>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select * From A_Lampscribe";
			Cursor c = database.rawQuery(strQuery, null);
			if(c.getCount()>0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					Album lamparr = new Album();
					lamparr.setMonthid(c.getString(c.getColumnIndexOrThrow("monthid")));
					lamparr.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
					lamparr.setIconurl(c.getString(c.getColumnIndexOrThrow("iconurl")));
					lamparr.setLampurl(c.getString(c.getColumnIndexOrThrow("lampurl")));
					lamparr.setMonth(c.getString(c.getColumnIndexOrThrow("month")));
					lamparr.setLampmonth(c.getString(c.getColumnIndexOrThrow("lampmonth")));
					lamparr.setLampstatus(c.getString(c.getColumnIndexOrThrow("lampstatus")));
					lamparr.setLampmonthcost(c.getString(c.getColumnIndexOrThrow("lampmonthcost")));
					lampArray.add(lamparr);
					c.moveToNext();
				}
			}
			c.close();
			database.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return lampArray;
	}

	/*Delete all rows of the A_Lampscribe table;
	  * on failure make sure the table exists
	  * */
	public boolean deleteA_LAmpsubscribe(){
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			int affectedRows = database.delete("A_Lampscribe", null, null);
			if (affectedRows > 0) {
				database.close();
				return true;
			}
			database.close();
			return false;
		} catch (Exception e) {
			// The handle may already be closed after a failed delete, so gtDBHelper, set only by
			// open(), supplies a new one. The method still returns false afterwards.
			if (database==null||!database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS A_Lampscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,iconurl TEXT,lampurl TEXT,month TEXT,lampmonth TEXT,lampstatus TEXT,monthid TEXT,lampmonthcost TEXT, lampext1 TEXT, lampext2 TEXT )");
		}
		return false;
	}

	/**
	 * Adds an A_Lampscribe row with the fields getMyLampfulldata reads, then closes the handle in
	 * finally.
	 */
	public void insertLampdetail(Album objalbum)
	{
		try {
			database = GTDatabaseHelper
					.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();

			cv.put("title",objalbum.getTitle());
			cv.put("iconurl",objalbum.getIconurl());
			cv.put("lampurl", objalbum.getLampurl());
			cv.put("month", objalbum.getMonth());
			cv.put("lampmonth",objalbum.getLampmonth());
			cv.put("lampstatus", objalbum.getLampstatus());
			cv.put("monthid", objalbum.getMonthid());
			cv.put("lampmonthcost", objalbum.getLampmonthcost());

			database
					.insert("A_Lampscribe", null, cv);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

	/*Delete all rows of the A_Lampdatasub table;
	  * on failure make sure the table exists
	  * */
	public boolean deleteA_Lampdata(){
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			int affectedRows = database.delete("A_Lampdatasub", null, null);
			if (affectedRows > 0) {
				database.close();
				return true;
			}
			database.close();
			return false;
		} catch (Exception e) {
			// Same recovery as deleteA_LAmpsubscribe. The created columns match insertLampdata.
			if (database==null||!database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS A_Lampdatasub(_id INTEGER PRIMARY KEY AUTOINCREMENT,  lampmonth TEXT, lamppack TEXT, lampcost TEXT, lampid TEXT, lampext1 TEXT, lampext2 TEXT, lampext3 TEXT )");
		}
		return false;
	}

	/**
	 * Adds an A_Lampdatasub row and closes the handle in finally.
	 */
	public void insertLampdata(Album objalbum)
	{
		try {
			database = GTDatabaseHelper
					.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();

			// getLampmontha fills lampmonth, the column getMyLampdata reads back into
			// setLampmontha.
			cv.put("lampmonth",objalbum.getLampmontha());
			cv.put("lamppack",objalbum.getLamppack());
			cv.put("lampcost", objalbum.getLampcost());
			cv.put("lampid", objalbum.getLampid());

			database
					.insert("A_Lampdatasub", null, cv);
		} catch (Exception e) {
		} finally {
			if (database != null) {
				database.close();
			}
		}
	}

	/*TO get Prospect Data for Display 
	 * */
	public ArrayList<PropectModelData> getAllProspect(String ename, String company) {
		// User name, email, tool and tool type of every A_Prospect row. pnumber and pmsg, which
		// insertProspect writes, are not read here.
		ArrayList<PropectModelData> propectModelDataList = new ArrayList<PropectModelData>();
		try {

			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select pusername,prospemail,ptool,ptooltype From  A_Prospect";
			Cursor c = database.rawQuery(strQuery, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					PropectModelData pObj = new PropectModelData();
					pObj.setPros_username(c.getString(c.getColumnIndexOrThrow("pusername")));
					pObj.setPros_email(c.getString(c.getColumnIndexOrThrow("prospemail")));
					pObj.setVideoid(c.getString(c.getColumnIndexOrThrow("ptool")));
					pObj.setMediatype(c.getString(c.getColumnIndexOrThrow("ptooltype")));	
					propectModelDataList.add(pObj);
					c.moveToNext();
				}
			}
			c.close();
			database.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}
		return propectModelDataList;
	}

	//Delete all rows of A_Prospect
	public void deleteProspect() {
		// Clears A_Prospect. Both branches close the handle, and the delete count is not reported.
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			int affectedRows = database.delete("A_Prospect", null, null);
			if (affectedRows > 0) {
				database.close();
			}
			else {
				database.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one A_Prospect row from the six getters, then closes the handle.
	 */
	public void insertProspect(PropectModelData propectModelData) {
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("pusername",propectModelData.getPros_username());
			cv.put("prospemail", propectModelData.getPros_email());
			cv.put("pnumber",propectModelData.getPros_number());
			cv.put("ptool", propectModelData.getVideoid());
			cv.put("ptooltype", propectModelData.getMediatype());
			cv.put("pmsg", propectModelData.getPros_msg());

			database.insert("A_Prospect", null, cv);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

//	Get Data of SOCD Table whose subscription month has passed
		public ArrayList<PropectModelData> getListSOCDforProspect(String ename, String company) {
			// A_Socdsubscribe tools whose smonth is already past, as prospect rows with " (SOCD)"
			// appended to the description.
			ArrayList<PropectModelData> moviList = new ArrayList<PropectModelData>();

			try {
				database = GTDatabaseHelper
						.getInstance(context).getReadableDatabase();
				String strQuery = "Select * From  A_Socdsubscribe";
				Cursor cursor = database.rawQuery(strQuery, null);

				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						PropectModelData propectModelData = new PropectModelData();
						propectModelData.setVideoid(cursor.getString(cursor.getColumnIndexOrThrow("tool_id")));
						propectModelData.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("desc"))
								+ " (SOCD)");
						propectModelData.setMediatype(cursor.getString(cursor.getColumnIndexOrThrow("mediatype")));
						String month = cursor.getString(cursor.getColumnIndexOrThrow("smonth"));
						// smonth is split on '-', with the year first and the month second. A
						// value without two numeric parts throws, and the catch returns the rows
						// gathered before it.
						String[] splited = month.split("-");
						int socdmonth = Integer.parseInt(splited[1]);
						int socdyear = Integer.parseInt(splited[0]);
						propectModelData.setMonth(socdmonth);
						propectModelData.setYear(socdyear);
						Calendar c = Calendar.getInstance();
						int presentyear = c.get(Calendar.YEAR);
						int presentmonth = c.get(Calendar.MONTH) + 1;
						// A later current year includes the row. Otherwise only the months are
						// compared: in the same year, a stored month 3 is included when the
						// current month is 5 and not when it is 3.
						if (presentyear > socdyear) {
							moviList.add(propectModelData);
						} else {
							if (presentmonth > socdmonth) {

								moviList.add(propectModelData);
							}
						}
						cursor.moveToNext();
					}
				}// End Cursor

				cursor.close();
				database.close();
			} catch (Exception e) {
				e.printStackTrace();
				if (database != null) {
					database.close();
				}
			}
			return moviList;
		}
	// Get Data of SOP Table whose subscription date has passed
		public ArrayList<PropectModelData> getListLeadsopforProspect(String ename,
				String company) {
			// A_Subscription tools whose month is judged past, tagged "(SOP)". Here presentyear,
			// presentmonth and presentday hold the parsed stored value, while socdyear, socdmonth
			// and socdday hold today's date.
			ArrayList<PropectModelData> moviList = new ArrayList<PropectModelData>();
			try {
				database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
				String strQuery = "Select * From  A_Subscription";
				Cursor cursor = database.rawQuery(strQuery, null);
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						PropectModelData propectModelData = new PropectModelData();
						propectModelData.setVideoid(cursor.getString(cursor.getColumnIndexOrThrow("tool_id")));
						propectModelData.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("desc")) + "(SOP)");
						propectModelData.setMediatype(cursor.getString(cursor.getColumnIndexOrThrow("mediatype")));
						String month = cursor.getString(cursor.getColumnIndexOrThrow("month"));
						// The stored month is split on '-' into year, month and day. Fewer than
						// three numeric parts throw, and the catch returns what was gathered.
						String[] splited = month.split("-");
						int presentmonth = Integer.parseInt(splited[1]);
						int presentyear = Integer.parseInt(splited[0]);
						int presentday = Integer.parseInt(splited[2]);
						propectModelData.setMonth(presentmonth);
						propectModelData.setYear(presentyear);
						Calendar c = Calendar.getInstance();
						int socdyear = c.get(Calendar.YEAR);
						int socdmonth = c.get(Calendar.MONTH) + 1;
						int socdday = c.get(Calendar.DAY_OF_MONTH);
						// A later current year includes the row. Otherwise the current month must
						// be later, either by two or more, or by exactly one with a later day. In
						// the same year, with stored month 3 day 10: month 5 includes it, month 4
						// day 11 includes it, month 4 day 10 does not, and month 3 never does.
						if (socdyear > presentyear) {
							moviList.add(propectModelData);
						} else {
							if (socdmonth > presentmonth) {
								if ((socdmonth - presentmonth) > 1) {
									moviList.add(propectModelData);
								} else if (socdday > presentday) {
									moviList.add(propectModelData);
								}

							}
						}
						cursor.moveToNext();
					}
				}// End Cursor            
				cursor.close();
				database.close();
			} catch (Exception e) {
			}
			return moviList;
		}
	public ArrayList<PropectModelData> getListMyMediaforProspect(String ename,
			String company) {
		// Id, description and media type of every owned item, as prospect rows without a tag.
		ArrayList<PropectModelData> moviList = new ArrayList<PropectModelData>();
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "Select * From A_My_Media";
			System.out.println("getListMyMedia : "+strQuery);
			Cursor cursor = database.rawQuery(strQuery, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					PropectModelData mori = new PropectModelData();
					mori.setVideoid(cursor.getString(cursor
							.getColumnIndexOrThrow("Video_id")));
					mori.setDescription(cursor.getString(cursor
							.getColumnIndexOrThrow("Small_desc")));
					mori.setMediatype(cursor.getString(cursor
							.getColumnIndexOrThrow("Mediatype")));
					moviList.add(mori);
					cursor.moveToNext();
				}
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return moviList;
	}





	/*Insert the credit count
	 * *into the type column of K_PhotoMaster	*/

	public void insertCreditCounter(String cr_count){
		// Adds a K_PhotoMaster row holding only the count in type. Each call adds another row.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("type", cr_count);
			database.insert("K_PhotoMaster", null, cv);
			database.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

/*Update the credit count
 * *in the type column of K_PhotoMaster	*/
	public void updateCreditCount(String cr_count) {
		// Writes the count into type on every K_PhotoMaster row. When the table is empty nothing
		// is stored, so insertCreditCounter has to have added a row first.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("type", cr_count);
			database.update("K_PhotoMaster", cv, null, null);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*Delete all rows of K_PhotoMaster	*/
	public void deleteCreditcounts() {
		// Removes every K_PhotoMaster row, including any pid and snap rows that checkPhotoForPid
		// and getPhotoForPid read.
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			database.delete("K_PhotoMaster", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*Read the credit count
	 * *from the type column of K_PhotoMaster	*/
	public String getCreditCount() {
		// type of the first K_PhotoMaster row, or "0" when the table is empty or unreadable. A
		// first row with no type gives null.
		String creditCount = "0";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "select type from K_PhotoMaster";
			Cursor cursor = database.rawQuery(strQuery, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				creditCount = cursor.getString(cursor.getColumnIndexOrThrow("type"));
			}

			cursor.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return creditCount;

	}



}
