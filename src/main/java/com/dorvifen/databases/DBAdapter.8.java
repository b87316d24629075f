package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.valbemex.main.bww.lamplight.Album;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Each method gets the database from GTDatabaseHelper.getInstance, runs one statement or query,
 * and closes it. The database field holds whichever handle was opened last.
 */
public class DBAdapter {

	private GTDatabaseHelper gtDBHelper;
	private Context context;
	private SQLiteDatabase database;

	// Photo
	public void insertK_CapturedPhoto(byte[] cameraData)
	{
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();

			// Only snap is set, so this row's priority stays null.
			cv.put("snap",cameraData);
			// SQLiteDatabase.insert reports failure by returning -1 rather than throwing, and that
			// result is not checked.
			database.insert("K_CapturedPhoto", null, cv);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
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
	public void deleteK_CapturedPhotoPath() {
		database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
		database.delete("K_CapturedPhoto", null, null);

	}
	/**
	 * Returns "" when the table is empty. Otherwise it returns the priority of the first row only,
	 * which is null if that row was stored by insertK_CapturedPhoto.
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
		ArrayList<MyVideoData> moViData = new ArrayList<MyVideoData>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			// The subquery limits the rows to media whose Video_id appears in ViewBookmark. The
			// row order is whatever SQLite returns.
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
		ArrayList<MyVideoData> moViData = new ArrayList<MyVideoData>();
		try{
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			// Single quotes are doubled so the term stays inside the SQL string literal. Any % or
			// _ in the term still acts as a LIKE wildcard.
			videotitle=videotitle.replaceAll("'", "''");
			// Only bookmarked media are searched, and a match in either Video_id or Small_desc is
			// enough.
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

		// The text "NULL", not a null reference, is returned when there are no rows or the query
		// fails.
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
			// After a failure the handle is closed here, because the close in the try block was
			// skipped.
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
			// True only when at least one row was removed, so an empty table gives false.
			if (affectedRows > 0) {
				database.close();
				return true;
			}
			database.close();
			return false;
		} catch (Exception e) {
			// This runs only when the delete throws. The table is recreated with the columns that
			// insertLampdetail and getMyLampfulldata use, and the method still returns false.
			if (database==null||!database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS A_Lampscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,iconurl TEXT,lampurl TEXT,month TEXT,lampmonth TEXT,lampstatus TEXT,monthid TEXT,lampmonthcost TEXT, lampext1 TEXT, lampext2 TEXT )");
		}
		return false;
	}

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
			// The handle is closed whether or not the insert threw.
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
			// True only when at least one row was removed, so an empty table gives false.
			if (affectedRows > 0) {
				database.close();
				return true;
			}
			database.close();
			return false;
		} catch (Exception e) {
			// This runs only when the delete throws. The table is recreated with the columns that
			// insertLampdata and getMyLampdata use, and the method still returns false.
			if (database==null||!database.isOpen()) {
				database = gtDBHelper.getWritableDatabase();
			}
			database.execSQL("Create Table IF NOT EXISTS A_Lampdatasub(_id INTEGER PRIMARY KEY AUTOINCREMENT,  lampmonth TEXT, lamppack TEXT, lampcost TEXT, lampid TEXT, lampext1 TEXT, lampext2 TEXT, lampext3 TEXT )");
		}
		return false;
	}

	public void insertLampdata(Album objalbum)
	{
		try {
			database = GTDatabaseHelper
					.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();

			cv.put("lampmonth",objalbum.getLampmontha());
			cv.put("lamppack",objalbum.getLamppack());
			cv.put("lampcost", objalbum.getLampcost());
			cv.put("lampid", objalbum.getLampid());

			database
					.insert("A_Lampdatasub", null, cv);
		} catch (Exception e) {
		} finally {
			// The handle is closed whether or not the insert threw.
			if (database != null) {
				database.close();
			}
		}
	}

	/*TO get Prospect Data for Display 
	 * */
	public ArrayList<PropectModelData> getAllProspect(String ename, String company) {
		ArrayList<PropectModelData> propectModelDataList = new ArrayList<PropectModelData>();
		try {

			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			// Only these four columns are read. pnumber and pmsg, which insertProspect stores, are
			// not returned.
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
			// After a failure the handle is closed here, because the close in the try block was
			// skipped.
			if (database != null) {
				database.close();
			}
		}
		return propectModelDataList;
	}

	//Delete all rows of A_Prospect
	public void deleteProspect() {
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getWritableDatabase();

			int affectedRows = database.delete("A_Prospect", null, null);
			// The handle is closed in both branches, so the number of deleted rows has no effect.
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

	public void insertProspect(PropectModelData propectModelData) {
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("pusername",propectModelData.getPros_username());
			cv.put("prospemail", propectModelData.getPros_email());
			// pnumber and pmsg are stored, but getAllProspect does not read them back.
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
						// SOCD rows get " (SOCD)" with a leading space, whereas SOP rows get
						// "(SOP)" without one.
						propectModelData.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("desc"))
								+ " (SOCD)");
						propectModelData.setMediatype(cursor.getString(cursor.getColumnIndexOrThrow("mediatype")));
						String month = cursor.getString(cursor.getColumnIndexOrThrow("smonth"));
						// smonth must have the form year-month. Part 0 is the year and part 1 the
						// month, and a leading zero such as "05" parses as 5. A value with no
						// dash, or a number that won't parse, throws. The catch then ends the
						// loop, and only the rows added before that one are returned.
						String[] splited = month.split("-");
						int socdmonth = Integer.parseInt(splited[1]);
						int socdyear = Integer.parseInt(splited[0]);
						propectModelData.setMonth(socdmonth);
						propectModelData.setYear(socdyear);
						Calendar c = Calendar.getInstance();
						int presentyear = c.get(Calendar.YEAR);
						// Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-12
						// month held in smonth.
						int presentmonth = c.get(Calendar.MONTH) + 1;
						// The stored month counts as passed when the current year is later, or,
						// otherwise, when the current month is later than the stored month.
						// Example: stored month 5 and current month 6 gives a match, while current
						// month 5 does not.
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
						// The month column must have the form year-month-day. Parts 0, 1 and 2 are
						// the year, month and day, and fewer than three parts throws, which ends
						// the loop.
						String[] splited = month.split("-");
						// The names are swapped here: present* hold the stored date, and socd*
						// below hold today's date.
						int presentmonth = Integer.parseInt(splited[1]);
						int presentyear = Integer.parseInt(splited[0]);
						int presentday = Integer.parseInt(splited[2]);
						propectModelData.setMonth(presentmonth);
						propectModelData.setYear(presentyear);
						Calendar c = Calendar.getInstance();
						int socdyear = c.get(Calendar.YEAR);
						int socdmonth = c.get(Calendar.MONTH) + 1;
						int socdday = c.get(Calendar.DAY_OF_MONTH);
						// A row is listed when today's year is later. Otherwise it is listed when
						// today's month is more than one ahead, or exactly one ahead and today's
						// day is later. Example: stored month 3 and day 15. Today 4/16 matches,
						// today 4/15 does not, and today 5/any day matches.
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
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("type", cr_count);
			// Each call adds another row, while getCreditCount reads only the first one.
			database.insert("K_PhotoMaster", null, cv);
			database.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

/*Update the credit count
 * *in the type column of K_PhotoMaster	*/
	public void updateCreditCount(String cr_count) {
		try {
			database = GTDatabaseHelper.getInstance(context).getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put("type", cr_count);
			// With no where clause, every row in K_PhotoMaster gets the new count.
			database.update("K_PhotoMaster", cv, null, null);
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*Delete all rows of K_PhotoMaster	*/
	public void deleteCreditcounts() {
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
		// "0" is returned when the table is empty or the query fails.
		String creditCount = "0";
		try {
			database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
			String strQuery = "select type from K_PhotoMaster";
			Cursor cursor = database.rawQuery(strQuery, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Only the first row is read, even when several rows exist.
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
