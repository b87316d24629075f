package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.K_QuestionMaster;
import com.dorvifen.data.K_TaskCompleted;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.SOCDdata;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VersionData;
import com.dorvifen.data.VideoData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads and writes the app's SQLite tables. Most methods fetch the database from
 * GTDatabaseHelper.getInstance(context) and store it in the field; the few that don't use the
 * field as it stands, and it must be open.
 */
public class DBAdapter {
	private SQLiteDatabase database;
	private Utilities utilities;
	private Context context;
	/**
	 * Separator placed between a column name and its value in the strings passed to
	 * utilities.generateContentValues.
	 */
	String regexStr = "!@#";

	/**
	 * Builds one K_TaskCompleted for each store, category, task and title group of the given task
	 * id. Uses the database field without reopening it, and several methods in this class close
	 * that database after use.
	 */
	public ArrayList<K_TaskCompleted> getTasksCompletedFromResponses(
			String RTask_id, String sOrderBy, String sFilterText) {
		ArrayList<K_TaskCompleted> inspectionResponses = new ArrayList<K_TaskCompleted>();

		// The conditions on b sit in the WHERE clause, so a question row with no matching response
		// is dropped rather than kept with nulls. Only tasks with at least one audited response
		// dated today come back. Target counts non-null scores and Achieved sums them: scores 1, 0
		// and 1 give Target "3" and Achieved "2". If every score is null, Achieved reads as null.
		String strSQL = "SELECT DISTINCT a.Storecode as Storecode, a.Category as Category, a.Task as Task, a.Task_ID as Task_ID,"
				+ "a.Title as Title, COUNT(b.Score) AS Target, SUM(b.Score) AS Achieved "
				+ "FROM K_QuestionMaster a Left Outer Join K_ResponseMaster b "
				+ "ON  a.Storecode = b.Storecode where a.Task_ID = b.Task_ID AND "
				+ "\ta.QID = b.QID and a.Task_ID = ?"
				+ " AND "
				+ "\tb.Audit = 'Yes' AND Date(b.ResponseDate)=date('now')"
				+ "GROUP BY a.Storecode, a.Category, a.Task,a.Task_ID,a.Title";

		Cursor cursor = database.rawQuery(strSQL,
				new String[] { String.valueOf(RTask_id) });
		if (cursor.getCount() > 0) {
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				K_TaskCompleted inspectionResponse = new K_TaskCompleted();

				// The stamp comes from utilities.getTodaysDate(), not from the query. The query
				// filters on SQLite's date('now'), which is the UTC date.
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
	
	
	public boolean deleteTasksCompleted(String storecode, String task_ID,
			String title, String category) {

		// Removes only rows stamped with today's getTodaysDate() value for the given keys. Returns
		// true when at least one row was deleted.
		return database.delete(
				"K_TaskCompleted",
				"storecode=? and task_id=? and date=? and title=? and category=?",
				new String[] { String.valueOf(storecode),
						String.valueOf(task_ID),
						String.valueOf(utilities.getTodaysDate()),
						String.valueOf(title), String.valueOf(category) }) > 0;
	}
	
	
	public long insertTaskCompleted(String date, String storecode,
			String task_id, String task, String category, String title,
			String target, String achieved) {
		ContentValues values;
		// Each argument is a column name, then regexStr, then the value.
		values = utilities.generateContentValues("date" + regexStr + date,
				"storecode" + regexStr + storecode, "task_id" + regexStr
						+ task_id, "task" + regexStr + task, "category"
						+ regexStr + category, "title" + regexStr + title,
				"target" + regexStr + target, "achieved" + regexStr + achieved);
		// Returns the new row id, or -1 if the insert failed.
		return database.insert("K_TaskCompleted", null, values);
	}
	public long updateSnapMaster(String userID, String storecode,
			String task_ID, String QID, byte[] bytes, String responseDate,
			String latitude, String longitude, String sync) {

		ContentValues snapMaster = new ContentValues();
		snapMaster.put("snap", bytes);
		snapMaster.put("responsedate", responseDate);
		snapMaster.put("latitude", latitude);
		snapMaster.put("longitude", longitude);
		snapMaster.put("sync", sync);
		// Only the snap, date, location and sync columns change; storecode, task_id and qid select
		// the row. Returns the number of rows updated, 0 when none matches.
		return database.update("K_SnapMaster", snapMaster,
				"storecode=? and task_id=? and qid=?",
				new String[] { String.valueOf(storecode),
						String.valueOf(task_ID), String.valueOf(QID) });

	}
	public long insertSnapMaster(String userID, String storecode,
			String task_ID, String QID, byte[] bytes, String responseDate,
			String latitude, String longitude, String sync) {

		ContentValues snapMaster = new ContentValues();
		snapMaster.put("userid", userID);
		snapMaster.put("storecode", storecode);
		snapMaster.put("task_ID", task_ID);
		snapMaster.put("qid", QID);
		snapMaster.put("snap", bytes);
		snapMaster.put("responsedate", responseDate);
		snapMaster.put("latitude", latitude);
		snapMaster.put("longitude", longitude);
		snapMaster.put("sync", sync);

		// Returns the new row id, or -1 if the insert failed.
		return database.insert("K_SnapMaster", null, snapMaster);

	}
	
	public K_QuestionMaster getQuestionMasterForSnap(String storecode,
			String task_ID, String QID) {

		// When no row matches, an empty object is returned, not null. pid, audit, criteria, expr
		// and basepackcode are selected but never set on it.
		K_QuestionMaster questionMaster = new K_QuestionMaster();
		// task_id is matched with <=, not =, so several rows may qualify; only the first row the
		// cursor yields is read.
		String strSQL = "Select storecode, task_id, qid, pid, info, task, title, question, responsetype, "
				+ "responseoption, length, range, audit, criteria, expr, basepackcode From K_QuestionMaster Where storecode=?"
				+ " And task_id<=?"
				+ " And qid=?";

		Cursor cursor = database.rawQuery(strSQL, new String[] {
				String.valueOf(storecode), String.valueOf(task_ID),
				String.valueOf(QID) });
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

	public boolean deletecategoryupload() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			// Returns false both when the table was already empty and when the delete threw.
			return 0 < database.delete("categoryupload", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public boolean deleteA_MyCources() {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			// Closes the database on both branches. Any method that uses the field without
			// fetching the database again will see it closed.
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
				// Each row overwrites the last, so with several Version rows the last one read
				// wins. With no rows, or on any error, the text "NULL" is returned, not null.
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

	public String getAppURL() {
		String Url = "NULL";
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String strSQL = "Select Url from Version";

			Cursor cursor = database.rawQuery(strSQL, null);

			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// As in getAppVersion, the last row wins, and "NULL" text is returned when the
				// table is empty or the query fails.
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
	public void insertMyMediaDatafromvideo(VideoData videodata) {

		try {

			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			ContentValues values = new ContentValues();
			values.put("Video_id", videodata.getVideoId());
			values.put("Video_thumbnail_path",
					videodata.getVideothumbnil());
			values.put("Video_path_hq", videodata.getVideofullpath());
			values.put("Video_path_lq", videodata.getVideofullpath());
			values.put("Category", videodata.getEncfullpath());
			values.put("Description", videodata.getDescription());
			values.put("Small_desc", videodata.getSmallDescription());
			values.put("Mediatype", videodata.getMediaType());
			values.put("ID", videodata.getID());

			Calendar cal = Calendar.getInstance();
			// kk is the 24-hour hour, 00 to 23, and every field is zero-padded with the most
			// significant first. Sorting datetimeord as text therefore sorts by time.
			String datetime = DateFormat.format("yyyy-MM-dd kk:mm:ss",
					cal.getTime()).toString();
			values.put("datetimeord", datetime);

			database.insert("A_My_Media", null, values);
		} catch (Exception e) {
		} finally {
			// Closes the database even after a failed insert. Exceptions from the insert are
			// dropped without a trace.
			if (database != null) {
				database.close();
			}
		}
	}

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
				// Closes the database whether or not the insert succeeded.
				database.close();
			}
		}
	}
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
						String month_str = Utilities.getMonthfromDate(month);
						// Two dates that map to the same label share one key. The later row's date
						// replaces the value, but the key keeps its first position.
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
	 * Returns one list per key of socdmonth, in that map's iteration order. Passing the
	 * LinkedHashMap from getgroupnameforSOCD keeps the months in ascending order. A month with no
	 * rows still gets an empty list. Any exception ends the loop and returns the map as filled so
	 * far, without closing the database.
	 */
	public LinkedHashMap<String, List<SOCDetail>> getMySubsciptionDataforSOCD(HashMap<String, String> socdmonth,String onlineoff) {
		Cursor cursor = null;
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		LinkedHashMap<String, List<SOCDetail>> subsmap = new LinkedHashMap<String, List<SOCDetail>>();

		try {

			for (String key : socdmonth.keySet()) {

				// Keeps the first seven characters, the yyyy-MM part of a yyyy-MM-dd value, so
				// LIKE 'yyyy-MM%' matches every day of that month. A value shorter than seven
				// characters throws, and the catch below returns only the months filled before it.
				String smonth = socdmonth.get(key).substring(0, 7);

			
				String strSQL;
				// With "offline", only tools whose id appears as a Value under the Video or Audio
				// key in Mysocddownloads are kept. Any other value lists every tool of the month.
				// A null onlineoff throws here and yields an empty map.
				if (onlineoff.equals("offline")){
					strSQL = "Select * From A_Socdsubscribe  where smonth LIKE ? and tool_id in(select distinct Value from Mysocddownloads where Key='Video' or Key='Audio')";
				}else{
				strSQL = "Select * From A_Socdsubscribe where smonth LIKE ?";
				}
System.out.println("getsubsribsocd : " + strSQL);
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
			// Reached only when every month was read without error.
			database.close();

		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
		}
		return subsmap;
	}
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
		
		
		public void insertA_leadersopdatadata(LeadersopData socddata) {

			try {

				database = GTDatabaseHelper.getInstance(context)
						.getWritableDatabase();

				ContentValues values = new ContentValues();
				values.put("leadersopmonth", socddata.getLeadershipmonth());
				values.put("leadersopprice", socddata.getLeadershipprice());
				values.put("leadersopcomb", socddata.getLeadershiptoolprice());
				values.put("socdext1", socddata.getSoplanguage());

				database.insert("A_leadersopdata", null, values);
			} catch (Exception e) {
			} finally {
				if (database != null) {
					database.close();
				}
			}
		}
		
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

			// Closed here on success and in the catch on failure; the cursor stays open if the
			// query throws.
			database.close();

		} catch (Exception e) {
			e.printStackTrace();
			if (database != null) {
				database.close();
			}
		}

		return socddata;
	}

}
