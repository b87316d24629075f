package com.dorvifen.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valbemex.main.bww.Utilities;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class DBAdapter {

	private Context context;
	private SQLiteDatabase database;
	private Utilities utilities; 

	String regexStr = "!@#";

	private static String quoteIdentifier(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	// get subscription data
		public LinkedHashMap<String, List<Subscriptiondata>> getMySubsciptionData(
				HashMap<String, String> hm1, String dataSource) {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String selectQuery = "";
			LinkedHashMap<String, List<Subscriptiondata>> lm = new LinkedHashMap<String, List<Subscriptiondata>>();
			Cursor c = null;
			try {
				for (String key : hm1.keySet()) {
					String m = hm1.get(key);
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
	public ArrayList<VideoData> getDataRecent() {
		ArrayList<VideoData> pi_ai = new ArrayList<VideoData>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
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

	public ArrayList<VideoData> getDataRecentEdirTextsearch(String searchText) {
		ArrayList<VideoData> pi_ai = new ArrayList<VideoData>();

		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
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
	public int getgenaralCount(String a) {
		database = GTDatabaseHelper.getInstance(context).getReadableDatabase();
		Cursor c = database.rawQuery(a, null);
		int as = c.getCount();
		c.close();
		database.close();
		return as;
	}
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
	
	public void updateLoginTable(String imageUrl, String userId) {
		System.out.println("URL : " + imageUrl + " ID : " + userId);
		database = GTDatabaseHelper.getInstance(context)
				.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("PhotoURL", imageUrl);

		database.update("A_Login", cv, "Id" + "=?", new String[] { String.valueOf(userId) });
		database.close();
	}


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


}
