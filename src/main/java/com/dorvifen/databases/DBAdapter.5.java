package com.dorvifen.databases;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.dorvifen.data.VideoData;

import java.util.ArrayList;

/**
 * Reads rows of A_Video and A_My_Media into VideoData lists. Each public method takes a readable
 * database from GTDatabaseHelper and closes it once its rows are read. The methods built on a try
 * block hand back an empty or partial list on any exception. The methods without one let the
 * exception reach the caller.
 */
public class DBAdapter {

	private SQLiteDatabase database;
	private Context context;

	/**
	 * Turns a caller-supplied sort key into a real A_Video column so it can go into ORDER BY. A
	 * LIMIT 0 query returns no rows, but its cursor still lists the column names. The match
	 * ignores case, and the result is the stored spelling in double quotes with any inner quote
	 * doubled. For example, "videoid" becomes "VideoId" in quotes. A name that matches no column
	 * throws IllegalArgumentException.
	 */
	private String sortColumn(String column) {
		Cursor columns = database.rawQuery("Select * From A_Video LIMIT 0", null);
		try {
			for (String name : columns.getColumnNames()) {
				if (name.equalsIgnoreCase(column)) {
					return "\"" + name.replace("\"", "\"\"") + "\"";
				}
			}
		} finally {
			// Runs on the early return as well, so the probe cursor is closed whether or not a
			// column matched.
			columns.close();
		}
		// Reached only when no column name matched.
		throw new IllegalArgumentException("Unknown column: " + column);
	}

	/**
	 * catogory picks the media type: "Video" means mp4 and "Audio" means mp3, in any case.
	 * catogoryvalue names the sort column. An unknown sort column or a null catogory throws inside
	 * the try, so the method returns an empty list.
	 */
	public ArrayList<VideoData> getListVideofilter(String catogory,
			String catogoryvalue) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";
			if (catogory.equalsIgnoreCase("Video")) {
				// Leaves out every VideoId that appears in A_My_Media.Video_id. Under SQL NOT IN
				// rules, a single NULL Video_id in A_My_Media makes this match no row.
				query = "Select * From A_Video  where  VideoId "
						+ "NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp4' "
						+ "ORDER BY " + sortColumn(catogoryvalue) + " ASC";

			} else if (catogory.equalsIgnoreCase("Audio")) {
				query = "Select * From A_Video where "
						+ " VideoId NOT IN ( select Video_id From A_My_Media ) AND  MediaType='mp3' "
						+ " ORDER BY " + sortColumn(catogoryvalue) + " ASC";
			} else {
				// Any other category returns every A_Video row, of both media types, unsorted and
				// including rows already in A_My_Media.
				query = "Select * From A_Video";
			}

			System.out.println("getListVideo2 : " + query);
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// getColumnIndexOrThrow throws when a column is absent. The catch below then
				// returns the list with whatever rows were added before the throw.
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
			// Reached only when every row was read without an exception.
			cursor.close();
			database.close();
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * categoryvalue picks the filter column: "1" is Role, "3" is profes, and any other value is
	 * Language. A null category or categoryvalue throws inside the try and gives an empty list.
	 */
	public ArrayList<VideoData> getListVideoDrawerfilter(String category,
														 String categorysubvalue, String categoryvalue) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";

			// A null categorysubvalue is concatenated as the text null, so the filter then matches
			// the literal string 'null'.
			if (categorysubvalue != null) {
				// Doubling each single quote keeps the value inside its SQL string literal. For
				// example, O'Neil becomes 'O''Neil'.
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
	 * Free-text search over VideoId, SmallDescription and Role, matched as a substring. A null
	 * categorysubvalue throws inside the try and gives an empty list.
	 */
	public ArrayList<VideoData> getListVideoEdirTextsearch(String category,
														   String categorysubvalue, String categoryvalue,
														   String categoryvaluePosition) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";

			categorysubvalue = categorysubvalue.replaceAll("'", "''");
			if (categoryvalue != null) {
				categoryvalue = categoryvalue.replaceAll("'", "''");
			}

			if (category.equalsIgnoreCase("Video")) {
				// The extra equality filter applies only when categoryvalue is non-empty and is
				// not "CATALOGUE" in any case. categoryvaluePosition must also be "1" (Role) or
				// "2" (Language). Otherwise only the text search applies. A null
				// categoryvaluePosition reaches equalsIgnoreCase here and gives an empty list.
				if (categoryvalue != null
						&& categoryvalue.length() > 0
						&& !categoryvalue.equalsIgnoreCase("CATALOGUE")
						&& (categoryvaluePosition.equalsIgnoreCase("1") || categoryvaluePosition
								.equalsIgnoreCase("2"))) {
					if (categoryvaluePosition.equalsIgnoreCase("1")) {
						// The search text is put between % signs. Any % or _ inside it also acts
						// as a LIKE wildcard, because only quotes are escaped.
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
	 * Unlike the methods above, this one has no try, so a null argument or a missing column throws
	 * to the caller. Under "Video", categoryvalue narrows the text search: "Trends" searches Role,
	 * "Tools" searches VideoId, "Description" searches SmallDescription, and anything else
	 * searches all three. "Audio" always searches all three.
	 */
	public ArrayList<VideoData> getListVideoEdirTextsearchBYcat(String category,
																String categorysubvalue, String categoryvalue) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		String query = "";
		// A null categorysubvalue throws here, before any query runs.
		categorysubvalue = categorysubvalue.replaceAll("'", "''");
		if (category.equalsIgnoreCase("Video")) {
			// A null categoryvalue throws only when category is "Video"; the other branches never
			// read it.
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
			// categoryvalue has no effect for Audio.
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
	 * Looks up A_My_Media rows by Video_id. That table uses its own column names (Video_id,
	 * Video_thumbnail_path, Small_desc, Mediatype). The full path, encrypted path, BookMark and
	 * Price are left unset on each VideoData.
	 */
	public ArrayList<VideoData> getPaidSearchScreen(String Vid) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		if (Vid != null) {
			Vid = Vid.replaceAll("'", "''");
		}
		// A null Vid is concatenated as the text null, so it matches only a Video_id stored as
		// 'null'.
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
	 * Looks up A_Video rows by exact VideoId. There is no try, so errors reach the caller.
	 */
	public ArrayList<VideoData> getSearchScreen(String Vid) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		if (Vid != null) {
			Vid = Vid.replaceAll("'", "''");
		}
		// A null Vid becomes the text null in the query, as in getPaidSearchScreen.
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
	 * Fieldname picks the A_My_Media column to compare: "Description" compares Small_desc and
	 * "VideoId" compares Video_id. The match is exact, not LIKE. A null fieldValue throws before
	 * the database is queried.
	 */
	public ArrayList<VideoData> getMyMediaVideoDataByDes(String fieldValue,
														 String Fieldname) {
		database = GTDatabaseHelper.getInstance(context)
				.getReadableDatabase();
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		String query = "";
		fieldValue = fieldValue.replaceAll("'", "''");
		// For any other Fieldname, the query stays the empty string.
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
				// ID is not read here, unlike in getPaidSearchScreen.
				list.add(videoData);
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();

		return list;
	}

	/**
	 * Same lookup as getMyMediaVideoDataByDes but on A_Video, with "Description" comparing
	 * SmallDescription. Exceptions, including a null fieldValue, are caught and give an empty
	 * list.
	 */
	public ArrayList<VideoData> getVideoDataByDes(String fieldValue,
												  String Fieldname) {
		ArrayList<VideoData> list = new ArrayList<VideoData>();
		try {
			database = GTDatabaseHelper.getInstance(context)
					.getReadableDatabase();
			String query = "";
			fieldValue = fieldValue.replaceAll("'", "''");
			// For any other Fieldname, the query stays the empty string, and whatever rawQuery
			// does with it ends in the catch or in an empty list.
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
					// ID is not read here, so each VideoData returned by this method has no ID set
					// from the row.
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

}
