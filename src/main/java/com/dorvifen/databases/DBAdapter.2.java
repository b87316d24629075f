package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.K_QuestionMaster;
import com.dorvifen.data.K_ResponseMaster;
import com.dorvifen.data.K_SnapMaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ListIterator;

/**
 * The A_ methods open the database through GTDatabaseHelper and close it again. The K_ methods use
 * the database field as it stands and never open or close it, so the field must already hold an
 * open database when they are called.
 */
public class DBAdapter {
	private SQLiteDatabase database;

	private Context context;
	// separator between column name and value for Utilities.generateContentValues
	String regexStr="!@#";

	private Utilities utilities;

	//All A_ function
		
	
	// closing DATABASE
	public void closeAppliactiondatabase() {
		// Opens the writable database through the helper before closing it. On failure it still
		// closes whatever was opened.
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
		// True when at least one row matches both user and password. Any exception yields false.
		boolean localAuth = false;
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String query = "select UserId,Password,Date from A_Login where UserId=? AND Password=?";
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

	public void updateForRecent(String videoid) {
		try {

			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("Recent", "1");
			
			// Marks the video as recent and stamps the current local time. Exceptions are
			// swallowed, so a failed update goes unreported.
			cv.put("ResponseDate",DateFormat.format("yyyy-MM-dd kk:mm:ss", Calendar.getInstance().getTime())
			.toString());
			String where = "VideoId=?";
			database.update("A_Video", cv, where, new String[] { videoid });
			database.close();
		} catch (Exception e) {

		}
	}
	
	
	
	
	
	public ArrayList<String> getallEvent() {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cursor=null;
		// Empty when the table has no rows or the query fails.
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
	
	public ArrayList<ArrayList<String>> getallEventURL(String Name) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor cursor=null;
		// Always holds exactly two lists, even after an error. Index 0 holds photo URLs and index
		// 1 holds descriptions, with matching positions referring to the same row.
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
		// Titles come back distinct, in Task_Order then Title_Order order, for one store and task.
		ArrayList<String> tlist = new ArrayList<String>();
		String query = "Select Distinct title From K_QuestionMaster Where Storecode=?"
				+ " And Task_ID=? Order By Task_Order,Title_Order ";
		System.out.println("sql Test 1 : "+query);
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
				// NumberFormatException and fails the whole call.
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

		// Runs after the cursor is closed and issues one response query per question. A question
		// with no response today gets an empty string.
		ListIterator<K_QuestionMaster> iterator = qlist.listIterator();
		while (iterator.hasNext()) {
			K_QuestionMaster val = iterator.next();
			String actualresponse = getResponseForQuestion(val.getStorecode(),
					val.getTask_id(), val.getQid());
			val.setActualResponse(actualresponse);
		}

		return qlist;
	}
	
	public String getResponseForQuestion(String storecode, String task_id,
			int qid) {
		// Returns the first matching response, or an empty string when there is none or an error
		// occurs.
		String response = new String();
		try {
			// qid is an int, so it is joined into the SQL text rather than bound. date('now') is
			// the UTC day, whereas checkResponseMasterForRecord compares against the local day.
			String query = "select response from K_ResponseMaster where storecode=?"
					+ " and task_id=? and qid='" + qid + "' and Date(ResponseDate) = date('now')";
			Cursor cursor = database.rawQuery(query, new String[] { storecode, task_id });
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

	public String getResType() {
		// "High" is returned when Videosetting is empty or the read fails. Only the first row is
		// used.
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

	public String getSearchType() {
		// "None" is returned when the search table is empty or the read fails.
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
	
	public ArrayList<K_QuestionMaster> getQuestionMasterForCOC(
			String storecode, int COC) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		// COC is an int joined into the SQL. Only ONCE-type questions with coc up to that value
		// are returned, and COC-named tasks are excluded. Results are ordered by COC, then
		// Task_Order.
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

	public ArrayList<K_QuestionMaster> getTaskListFromQuestionMaster(
			String storecode, String type) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		// Rows are distinct on QPID, task and task_id together, so one task appears once per QPID.
		// The type argument is matched against the category column.
		String query = "Select distinct QPID,task, task_id From K_QuestionMaster Where storecode=?"
				+ " And category=?"
				+ " Order By task_order, task";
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

	public ArrayList<K_QuestionMaster> getTabListFromQuestionMaster(
			String storecode, int COC) {
		ArrayList<K_QuestionMaster> qlist = new ArrayList<K_QuestionMaster>();
		K_QuestionMaster quemas = null;
		// Applies the same ONCE / coc / task filter as getQuestionMasterForCOC but returns only
		// distinct task and task_id pairs.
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

	public int check_Questionmaster(String title, String Task_id,String storecode) {
		int rows = 0;
		String query = "select * from K_QuestionMaster where title=?"
				+ " and task_id=? and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { title, Task_id, storecode });
		// Returns the number of matching rows, 0 when none.
		rows = cursor.getCount();
		cursor.close();
		return rows;
	}

	public int check_Responcetable(String title, String Task_id,String storecode) {
		int rows = 0;
		String query = "select * from K_ResponseMaster where title=?"
				+ " and task_id=? and storecode = ?";
		Cursor cursor = database.rawQuery(query, new String[] { title, Task_id, storecode });
		// Returns the number of response rows for the title, task and store over all dates.
		rows = cursor.getCount();
		cursor.close();
		return rows;
	}

	public String getReportForTitle(String title, String storecode,
			String task_id, String category) {
		String report = new String();
		ArrayList<String> alist = new ArrayList<String>();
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
				+ "and Date(ResponseDate) = date('now'))a";
		// The inner UNION yields one row per side and the outer Sum collapses them into one row.
		// With 8 audited questions and 6 scored today, it reads "Title : 6 / 8 = 75 %". The title
		// is cut to 15 characters. The Category filter applies only to the question side.
		Cursor cursor = database.rawQuery(query, new String[] { storecode, title, task_id, category,
				storecode, title, task_id });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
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

	public byte[] getPhotoForPid(String pid) {
		// null when no photo row exists for the pid. Only the first row is read.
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
		// Builds an unsaved response with defaults: not valid, unsynced, score "0", and the
		// current time from Utilities. qid is stored as text.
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
		boolean checkdata = false;
		// This overload matches on task and qid alone, across every store and every date.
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
	

	public K_SnapMaster setSnapForObject(K_QuestionMaster kobj) {
		// Same defaults as setResponseForObject, with no snap image yet.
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

	public String getMymediaThumbnil(String id) {
		// Returns the literal text "NULL" when no row matches or on error. When several rows
		// match, the loop keeps the last row's path.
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

	public byte[] getSnapMasterSnap(String task_id, int qid,String storecode) {
		byte[] img = null;
		// This variant has no date filter and no ordering, so with several matching rows any one
		// of them may come back.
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

	public boolean checkResponseMasterForRecord(String storecode,
			String task_id, String qid) {
		boolean record = false;
		// Only rows whose responsedate falls on the device's current local calendar day count.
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

	public long updateResponseMaster(String userid, String storecode,
			String task_id, String title, String qid, String question,
			String response, String responsedate, String audit, String score,
			String sync) {
		// Each argument is "column" + regexStr + "value". Utilities.generateContentValues splits
		// on that separator, so a value containing "!@#" would be split too.
		ContentValues cv = utilities.generateContentValues(
				"response"+regexStr+response, "responsedate"+regexStr+responsedate,
				"title"+regexStr+title, "audit"+regexStr+audit, "score"+regexStr+score, "sync"+regexStr+sync);
		// The response!=? condition makes this return 0 when the stored response already equals
		// the new one, so a 0 here does not by itself mean no row exists. The row is not matched
		// by date.
		return database.update("K_ResponseMaster", cv, "storecode=?"
				+ " and task_id=? and qid=?"
				+ " and response!=?", new String[] { storecode, task_id, qid, response });
	}

	public long insertResponseMaster(String userid, String storecode,
			String task_id, String title, String qid, String question,
			String response, String responsedate, String audit, String score,
			String sync) {

		ContentValues cv = utilities.generateContentValues("userid"+regexStr+userid,
				"storecode"+regexStr+storecode, "task_id"+regexStr+task_id, "title"+regexStr+title, "qid"+regexStr+qid,
				"question"+regexStr+question, "response"+regexStr+response, "responsedate"+regexStr+responsedate, "audit"+regexStr+audit,
				"score"+regexStr+score, "sync"+regexStr+sync);
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		return database.insert("K_ResponseMaster", null, cv);
	}
	

}
