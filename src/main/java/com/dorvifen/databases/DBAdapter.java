package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.LoginData;

import java.util.ArrayList;
import java.util.Calendar;

public class DBAdapter {
	private Context context;
	private Utilities utilities;

	private GTDatabaseHelper gtDBHelper;
	private SQLiteDatabase database;
	String regexStr = "!@#";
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

	public DBAdapter(Context applicationsContext) {
		this.context = applicationsContext;
		utilities = new Utilities(context);
		Runtime.getRuntime().maxMemory();
	}

	public DBAdapter open() throws SQLException {
		gtDBHelper = new GTDatabaseHelper(context);
		if (database == null || !database.isOpen()) {
			database = gtDBHelper.getWritableDatabase();
		}
		return this;
	}

	public void close() {
		 gtDBHelper.close();
	}

	// video setting
	public void insertVideosetting() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("VideoRes", "High");
		database.insert("Videosetting", null, c);
		database.close();
	}

	public void insertVideosearch() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("search", "None");
		database.insert("search", null, c);
		database.close();
	}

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


	public void updateVideoRes(String updateVideoRes) {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		ContentValues c = new ContentValues();
		c.put("VideoRes", updateVideoRes);
		database.update("Videosetting", c, null, null);
		database.close();
	}

	public void updateSearch(String updatesearch) {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		 
		ContentValues c = new ContentValues();
		c.put("search", updatesearch);
		database.update("search", c, null, null);
		database.close();
	}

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

	public String PreviousUser() {

		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cus;
		String VarUserId = "";
		cus = database.rawQuery("select * from A_Login ", null);
		if (cus.getCount() > 0) {
			cus.moveToFirst();
			while (cus.isAfterLast() == false) {
				VarUserId = cus.getString(cus.getColumnIndex("UserId"));
				cus.moveToNext();
			}
		}
		cus.close();
		database.close();
		return VarUserId;
	}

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

	public long createLogindata(String _Event, String _Values, String Password,
			String Id, String UserLogged, String adaName,
			String uplineAdano, String sessionCode, String commanthumbnil,
			String TagWord, String VideoUrlHQ, String MediaType,
			String VideoUrlLQ, String VideoID, String LogOutUrl) {
		long row = 0;
		 deleteRowsLogin();
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues initialValues = createLoginValues(_Event, _Values, Password,
					Id, UserLogged, adaName, uplineAdano, sessionCode,
					commanthumbnil, TagWord, VideoUrlHQ, MediaType,
					VideoUrlLQ, VideoID, LogOutUrl);
			row = database.insert("A_Login", null, initialValues);
			database.close();
		 return row;
	}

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
			c.put("PhotoURL", logdata.getProspectcheck());
			c.put("loginextone", logdata.getUsersocdday());
			c.put("loginextwo", logdata.getUserleadersopday());
			c.put("loginstat", logdata.getLoginstats());
			c.put("merchantid", logdata.getTollfreenumber());
			c.put("loginNmsg", logdata.getNotifMessage());

			dateTime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
					Calendar.getInstance().getTime()).toString();

			c.put("Date", dateTime);

			row = database.insert("A_Login", null, c);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			return row;
		}

	}
	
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
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		return database.delete("A_Login", null, null) > 0;
	}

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
		String dateTime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
				Calendar.getInstance().getTime()).toString();

		values.put("Date", dateTime); 
	 
		return values;
	}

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
			if (cur != null)
				cur.close();
		}

		return UserDetailList;
	}

}
