/*
 * Creates and versions the local SQLite file az.db through Android's SQLiteOpenHelper. Each
 * table's schema is a CREATE TABLE string held in a constant. onCreate runs all of them when the
 * file is new, and onUpgrade drops and rebuilds every table when the stored version is below
 * DATABASE_VERSION. Callers reach the helper through getInstance, which hands out one shared
 * object per process. The framework calls onCreate or onUpgrade on the first getReadableDatabase
 * or getWritableDatabase call, not at construction.
 */
package com.dorvifen.databases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Holds no open connection of its own; the superclass opens and caches the database on demand and
 * this class only supplies the schema steps.
 */
public class GTDatabaseHelper extends SQLiteOpenHelper {


	/**
	 * Resolved by the framework inside the app's database directory; changing this name makes the
	 * helper open a different, empty file while the old one stays on disk.
	 */
	private static final String DATABASE_NAME= "az.db";
	/**
	 * Stored in the file's user_version; raising it, for example from 26 to 27, makes the next
	 * open run onUpgrade, which discards all rows. Lowering it below the stored value reaches the
	 * superclass's default onDowngrade, which throws.
	 */
	private static final int DATABASE_VERSION = 26;
	/**
	 * Shared across all getInstance callers; once set it is never replaced, so later calls get
	 * this object whatever Context they pass.
	 */
	private static GTDatabaseHelper mInstance = null;
	/**
	 * Log tag, the simple class name, used by the debug message in onUpgrade.
	 */
	private static final String tag = GTDatabaseHelper.class.getSimpleName();


	/**
	 * No primary key, so inserting the same UserId twice leaves two rows; code that wants one
	 * login row must delete or update rather than insert again.
	 */
	private static final String A_Login = "Create Table IF NOT EXISTS A_Login( UserId TEXT, Password TEXT, Date TEXT, UserLogged TEXT, Status TEXT, AdaName TEXT, UplineAdano TEXT, SessionCode TEXT, Id TEXT, Commanthumbnil TEXT, TagWord TEXT, VideoUrlHQ TEXT, VideoUrlLQ TEXT, VideoID TEXT, PhotoURL TEXT, LogOutUrl TEXT, MediaType TEXT, accesscode TEXT, merchantid TEXT, loginstat TEXT, " +
			"loginextone TEXT, loginextwo TEXT , loginNmsg TEXT , loginexfour TEXT , loginexfive TEXT , loginextsix TEXT)";

	/**
	 * Columns left out of an INSERT take their defaults: length becomes the text 5 and range the
	 * text 0:999. The NUMERIC columns convert numeric text to numbers on storage, so task_order
	 * values "9" and "12" sort as 9 before 12. In a TEXT column they would sort as "12" before
	 * "9".
	 */
	private static final String K_QUESTIONMASTER = "Create Table IF NOT EXISTS K_QuestionMaster(storecode TEXT, pid TEXT, task_id TEXT, task TEXT, task_order NUMERIC, category TEXT, category_order NUMERIC, qid NUMERIC, title TEXT, title_order NUMERIC, question TEXT, info TEXT, description TEXT, biw_description TEXT, responsetype TEXT, responseoption TEXT, length TEXT DEFAULT '5', range TEXT DEFAULT '0:999', basepackcode TEXT,Type TEXT, QPID TEXT, Activitycode TEXT,Qtype TEXT, audit TEXT, criteria TEXT, expr TEXT)";

	/**
	 * qid has the same NUMERIC affinity as in K_QuestionMaster, so a qid of "7" written to either
	 * table is stored as the integer 7 and compares equal across the two.
	 */
	private static final String K_RESPONSEMASTER = "Create Table IF NOT EXISTS K_ResponseMaster(userid TEXT, storecode TEXT, task_id TEXT, qid NUMERIC, title TEXT, question TEXT, response TEXT, responsedate TEXT, audit TEXT, score TEXT, sync TEXT,topsync TEXT)";

	/**
	 * AUTOINCREMENT makes _id values strictly increasing and never reuses the id of a deleted row,
	 * unlike a plain INTEGER PRIMARY KEY.
	 */
	public static final String  A_Gallery = "Create Table IF NOT EXISTS A_Gallery(_id INTEGER PRIMARY KEY AUTOINCREMENT,  galname TEXT, galdescription TEXT, galcategory TEXT, isactive TEXT, photourl TEXT )";

	public static final String  A_Subscription = "Create Table IF NOT EXISTS A_Subscription(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,tool_id TEXT,tool_img TEXT,desc TEXT,subperiod TEXT,mediatype TEXT, mediaurl TEXT,month TEXT,encmediaurl TEXT,cole1 TEXT, cole2 TEXT, cole3 TEXT )";

	public static final String  A_Socdsubscribe = "Create Table IF NOT EXISTS A_Socdsubscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,tool_id TEXT,tool_img TEXT,desc TEXT,smalldesc TEXT,mediatype TEXT, mediaurl TEXT,toolmonth TEXT,smonth TEXT,encmediaurl TEXT,slanguage TEXT,socddext1 TEXT, socddext2 TEXT, socddext3 TEXT, socddext4 TEXT )";

	public static final String  A_Socddata = "Create Table IF NOT EXISTS A_Socddata(_id INTEGER PRIMARY KEY AUTOINCREMENT,  socdmonth TEXT, socdlanguage TEXT, socdprice TEXT, socdext1 TEXT, socdext2 TEXT, socdext3 TEXT, socdext4 TEXT )";

	/**
	 * Same four-column shape as Mydownloads and Myleaderdownloads, but a separate table, so rows
	 * written to one are not seen by queries on the others.
	 */
	public static final String Mysocddownloads = "Create Table IF NOT EXISTS Mysocddownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)";

	public static final String  A_leadersopdata = "Create Table IF NOT EXISTS A_leadersopdata(_id INTEGER PRIMARY KEY AUTOINCREMENT,  leadersopmonth TEXT, leadersopprice TEXT, leadersopcomb TEXT, socdext1 TEXT, socdext2 TEXT, socdext3 TEXT, socdext4 TEXT )";

	public static final String  A_userleadersop = "Create Table IF NOT EXISTS A_userleadersop(_id INTEGER PRIMARY KEY AUTOINCREMENT,  userlang TEXT, userstartdate TEXT, userendate TEXT, usersubmonth TEXT, usersopext1 TEXT, usersopext2 TEXT, usersopext3 TEXT )";

	public static final String  A_usersocd = "Create Table IF NOT EXISTS A_usersocd(_id INTEGER PRIMARY KEY AUTOINCREMENT,  userlang TEXT, userstartdate TEXT, userendate TEXT, usersubmonth TEXT, usersocdext1 TEXT, usersocdext2 TEXT, usersocdext3 TEXT )";

	/**
	 * snap keeps raw bytes as given. Column type names are case-insensitive in SQLite, so
	 * "responsedate text" has the same TEXT affinity as the other columns.
	 */
	private static final String K_SNAPMASTER = "Create Table IF NOT EXISTS K_SnapMaster(userid TEXT, storecode TEXT, task_id TEXT, qid NUMERIC, snap BLOB, responsedate text, latitude TEXT, longitude TEXT, sync TEXT)";

	private static final String A_My_Media = "Create Table IF NOT EXISTS A_My_Media( Video_id TEXT, Video_title TEXT, Video_thumbnail_path TEXT, Video_path_hq TEXT, Video_path_lq TEXT, Category TEXT, Description TEXT, Small_desc TEXT, Mediatype TEXT, ID TEXT, datetimeord TEXT)";

	private static final String K_TASKCOMPLETED = "Create Table IF NOT EXISTS K_TaskCompleted(date TEXT, storecode TEXT, task_id TEXT, task TEXT, category TEXT, title TEXT, target TEXT, achieved TEXT, score TEXT)";

	private static final String ViewBookmark = "Create Table IF NOT EXISTS ViewBookmark( ID TEXT, VideoId TEXT)";

	private static final String Videosetting = "Create Table IF NOT EXISTS Videosetting( VideoRes TEXT)";

	/**
	 * Lower-case "blob" declares the same BLOB affinity as "BLOB" in K_SnapMaster.
	 */
	private static final String K_CapturedPhoto = "Create Table IF NOT EXISTS K_CapturedPhoto(snap blob,  priority TEXT)";

	private static final String A_Video = "Create Table IF NOT EXISTS A_Video( ID TEXT, Username TEXT, VideoId TEXT, Videothumbnil TEXT, VideopathHQ TEXT, VideopathLQ TEXT, Language TEXT, Description TEXT, SmallDescription TEXT, BookMark TEXT, Recent TEXT, ResponseDate TEXT, MediaType TEXT, Category TEXT, Role TEXT, Price TEXT, SizeOfVideo TEXT, Title TEXT, Speaker TEXT, encpath TEXT, mediafullpath TEXT, profes TEXT)";

	private static final String categoryupload = "Create Table IF NOT EXISTS categoryupload( CategoryID TEXT, CategoryTitle TEXT, CategoryCount TEXT, Categorymtype TEXT)";

	private static final String K_PhotoMaster = "Create Table IF NOT EXISTS K_PhotoMaster(snap blob,  type TEXT)";
	/**
	 * Holds rows of an app version string and a URL, both as text with no key, so duplicates are
	 * possible.
	 */
	private static final String Version = "Create Table IF NOT EXISTS Version( Appversion TEXT, Url TEXT)";

	public static final String Mydownloads = "Create Table IF NOT EXISTS Mydownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)";

	public static final String Myleaderdownloads = "Create Table IF NOT EXISTS Myleaderdownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)";

	private static final String search = "Create Table IF NOT EXISTS search( search TEXT)";

	/**
	 * The constant name differs from the table it creates, A_Prospect. onUpgrade drops by table
	 * name, so a rename must change both the string here and the DROP statement there.
	 */
	private static final String A_My_prospect = "Create Table IF NOT EXISTS A_Prospect(_id INTEGER PRIMARY KEY AUTOINCREMENT,  pusername TEXT, prospemail TEXT, pnumber TEXT, ptool TEXT, ptooltype TEXT, pmsg TEXT, pcol1 TEXT, pcol2 TEXT, pcol3 TEXT, pcol4 TEXT)";

	/**
	 * Creates the table A_Lampdatasub, not a table named after this constant; the matching DROP in
	 * onUpgrade uses that table name.
	 */
	public static final String A_Lampdata = "Create Table IF NOT EXISTS A_Lampdatasub(_id INTEGER PRIMARY KEY AUTOINCREMENT,  lampmonth TEXT, lamppack TEXT, lampcost TEXT, lampid TEXT, lampext1 TEXT, lampext2 TEXT, lampext3 TEXT )";

	/**
	 * Creates the table A_Lampscribe; keep this string and its counterpart in onUpgrade in step.
	 */
	public static final String  A_Lampsubscribe = "Create Table IF NOT EXISTS A_Lampscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,iconurl TEXT,lampurl TEXT,month TEXT,lampmonth TEXT,lampstatus TEXT,monthid TEXT,lampmonthcost TEXT, lampext1 TEXT, lampext2 TEXT )";

	/**
	 * Checks and assigns mInstance without locking. The first call builds the helper from ctx;
	 * every later call returns that helper and ignores its argument.
	 */
	public static GTDatabaseHelper getInstance(Context ctx) {
		if (mInstance == null) {
			mInstance = new GTDatabaseHelper(ctx);
		}
		return mInstance;
	}

	/**
	 * Passes a null CursorFactory, so queries return the framework's default cursors. No file is
	 * opened here.
	 */
	public GTDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	/**
	 * Hands the superclass the same fixed name, default factory and DATABASE_VERSION as the
	 * one-argument constructor. The name, factory and version arguments do not reach the
	 * superclass.
	 */
	public GTDatabaseHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * Called by the framework only when the file has no schema version yet. The framework then
	 * records DATABASE_VERSION, so this runs once per fresh file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Statements run in sequence; if one fails, execSQL throws and the framework's surrounding
		// transaction is rolled back, leaving no half-built schema.
		db.execSQL(A_Login);
		db.execSQL(K_QUESTIONMASTER);
		db.execSQL(K_RESPONSEMASTER);
		db.execSQL(A_Gallery);
		db.execSQL(A_Subscription);
		db.execSQL(A_Socdsubscribe);
		db.execSQL(A_Socddata);
		db.execSQL(Mysocddownloads);
		db.execSQL(A_leadersopdata);
		db.execSQL(A_userleadersop);
		db.execSQL(A_usersocd);
		db.execSQL(K_SNAPMASTER);
		db.execSQL(A_My_Media);
		db.execSQL(K_TASKCOMPLETED);
		db.execSQL(ViewBookmark);
		db.execSQL(Videosetting);
		db.execSQL(K_CapturedPhoto);
		db.execSQL(A_Video);
		db.execSQL(K_PhotoMaster);
		db.execSQL(categoryupload);
		db.execSQL(Version);
		db.execSQL(Mydownloads);
		db.execSQL(Myleaderdownloads);
		db.execSQL(search);
		db.execSQL(A_My_prospect);
		db.execSQL(A_Lampdata);
		db.execSQL(A_Lampsubscribe);


	}

	/**
	 * Runs inside the framework's upgrade transaction whenever the stored version is below
	 * DATABASE_VERSION. oldVersion and newVersion are not read, so an upgrade from 25 to 26 and
	 * one from 1 to 26 do the same thing. Every table is dropped with its rows and rebuilt empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

		// Logs at debug level on every upgrade without the version numbers, so the log shows that
		// an upgrade ran but not from which version.
		Log.d(tag,"New Database changes found");

		// Each drop is followed by its create. The CREATE strings below repeat the constants
		// above, so a column added to a constant must also be added to the matching statement
		// here. Otherwise upgraded installs end up with a different schema from fresh ones.
		sqLiteDatabase.execSQL("Drop Table if exists A_Login");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Login( UserId TEXT, Password TEXT, Date TEXT, UserLogged TEXT, Status TEXT, AdaName TEXT, UplineAdano TEXT, SessionCode TEXT, Id TEXT, Commanthumbnil TEXT, TagWord TEXT, VideoUrlHQ TEXT, VideoUrlLQ TEXT, VideoID TEXT, PhotoURL TEXT, LogOutUrl TEXT, MediaType TEXT, accesscode TEXT, merchantid TEXT, loginstat TEXT, " +
				"loginextone TEXT, loginextwo TEXT , loginNmsg TEXT , loginexfour TEXT , loginexfive TEXT , loginextsix TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists A_Gallery");
		sqLiteDatabase.execSQL ("Create Table IF NOT EXISTS A_Gallery(_id INTEGER PRIMARY KEY AUTOINCREMENT,  galname TEXT, galdescription TEXT, galcategory TEXT, isactive TEXT, photourl TEXT )");

		sqLiteDatabase.execSQL("Drop Table if exists A_Subscription");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Subscription(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,tool_id TEXT,tool_img TEXT,desc TEXT,subperiod TEXT,mediatype TEXT, mediaurl TEXT,month TEXT,encmediaurl TEXT,cole1 TEXT, cole2 TEXT, cole3 TEXT )");

		sqLiteDatabase.execSQL("Drop Table if exists A_userleadersop");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_userleadersop(_id INTEGER PRIMARY KEY AUTOINCREMENT,  userlang TEXT, userstartdate TEXT, userendate TEXT, usersubmonth TEXT, usersopext1 TEXT, usersopext2 TEXT, usersopext3 TEXT )");

		sqLiteDatabase.execSQL("Drop Table if exists A_Socdsubscribe");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Socdsubscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT,tool_id TEXT,tool_img TEXT,desc TEXT,smalldesc TEXT,mediatype TEXT, mediaurl TEXT,toolmonth TEXT,smonth TEXT,encmediaurl TEXT,slanguage TEXT,socddext1 TEXT, socddext2 TEXT, socddext3 TEXT, socddext4 TEXT )");

		 sqLiteDatabase.execSQL("Drop Table if exists A_leadersopdata");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_leadersopdata(_id INTEGER PRIMARY KEY AUTOINCREMENT,  leadersopmonth TEXT, leadersopprice TEXT, leadersopcomb TEXT, socdext1 TEXT, socdext2 TEXT, socdext3 TEXT, socdext4 TEXT )");

		sqLiteDatabase.execSQL("Drop Table if exists A_Socddata");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Socddata(_id INTEGER PRIMARY KEY AUTOINCREMENT,  socdmonth TEXT, socdlanguage TEXT, socdprice TEXT, socdext1 TEXT, socdext2 TEXT, socdext3 TEXT, socdext4 TEXT )");


		sqLiteDatabase.execSQL("Drop Table if exists Mysocddownloads");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS Mysocddownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists A_usersocd");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_usersocd(_id INTEGER PRIMARY KEY AUTOINCREMENT,  userlang TEXT, userstartdate TEXT, userendate TEXT, usersubmonth TEXT, usersocdext1 TEXT, usersocdext2 TEXT, usersocdext3 TEXT )");


		// The rebuilt K_QuestionMaster gets the same defaults and NUMERIC columns as a fresh
		// install, and any previously downloaded questions are gone until they are stored again.
		sqLiteDatabase.execSQL("Drop Table if exists K_QuestionMaster");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_QuestionMaster(storecode TEXT, pid TEXT, task_id TEXT, task TEXT, task_order NUMERIC, category TEXT, category_order NUMERIC, qid NUMERIC, title TEXT, title_order NUMERIC, question TEXT, info TEXT, description TEXT, biw_description TEXT, responsetype TEXT, responseoption TEXT, length TEXT DEFAULT '5', range TEXT DEFAULT '0:999', basepackcode TEXT,Type TEXT, QPID TEXT, Activitycode TEXT,Qtype TEXT, audit TEXT, criteria TEXT, expr TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists K_ResponseMaster");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_ResponseMaster(userid TEXT, storecode TEXT, task_id TEXT, qid NUMERIC, title TEXT, question TEXT, response TEXT, responsedate TEXT, audit TEXT, score TEXT, sync TEXT,topsync TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists K_SnapMaster");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_SnapMaster(userid TEXT, storecode TEXT, task_id TEXT, qid NUMERIC, snap BLOB, responsedate text, latitude TEXT, longitude TEXT, sync TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists A_My_Media");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_My_Media( Video_id TEXT, Video_title TEXT, Video_thumbnail_path TEXT, Video_path_hq TEXT, Video_path_lq TEXT, Category TEXT, Description TEXT, Small_desc TEXT, Mediatype TEXT, ID TEXT, datetimeord TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  K_TaskCompleted");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_TaskCompleted(date TEXT, storecode TEXT, task_id TEXT, task TEXT, category TEXT, title TEXT, target TEXT, achieved TEXT, score TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  ViewBookmark");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS ViewBookmark( ID TEXT, VideoId TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  Videosetting");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS Videosetting( VideoRes TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  K_CapturedPhoto");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_CapturedPhoto(snap blob,  priority TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  A_Video");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Video( ID TEXT, Username TEXT, VideoId TEXT, Videothumbnil TEXT, VideopathHQ TEXT, VideopathLQ TEXT, Language TEXT, Description TEXT, SmallDescription TEXT, BookMark TEXT, Recent TEXT, ResponseDate TEXT, MediaType TEXT, Category TEXT, Role TEXT, Price TEXT, SizeOfVideo TEXT, Title TEXT, Speaker TEXT, encpath TEXT, mediafullpath TEXT, profes TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  K_PhotoMaster");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS K_PhotoMaster(snap blob,  type TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  categoryupload");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS categoryupload( CategoryID TEXT, CategoryTitle TEXT, CategoryCount TEXT, Categorymtype TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  Version");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS Version( Appversion TEXT, Url TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  Mydownloads");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS Mydownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  Myleaderdownloads");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS Myleaderdownloads( Userid TEXT, Key TEXT, Value TEXT, Path TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  search");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS search( search TEXT)");

		sqLiteDatabase.execSQL("Drop Table if exists  A_Prospect");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Prospect(_id INTEGER PRIMARY KEY AUTOINCREMENT,  pusername TEXT, prospemail TEXT, pnumber TEXT, ptool TEXT, ptooltype TEXT, pmsg TEXT, pcol1 TEXT, pcol2 TEXT, pcol3 TEXT, pcol4 TEXT)");

		// Drops the table A_Lampdatasub, which the A_Lampdata constant creates; the drop names the
		// table, not the constant.
		sqLiteDatabase.execSQL("Drop Table if exists  A_Lampdatasub");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Lampdatasub(_id INTEGER PRIMARY KEY AUTOINCREMENT,  lampmonth TEXT, lamppack TEXT, lampcost TEXT, lampid TEXT, lampext1 TEXT, lampext2 TEXT, lampext3 TEXT )");

		sqLiteDatabase.execSQL("Drop Table if exists  A_Lampscribe");
		sqLiteDatabase.execSQL("Create Table IF NOT EXISTS A_Lampscribe(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,iconurl TEXT,lampurl TEXT,month TEXT,lampmonth TEXT,lampstatus TEXT,monthid TEXT,lampmonthcost TEXT, lampext1 TEXT, lampext2 TEXT )");


	}

	/**
	 * Runs only when the garbage collector finalizes this helper, at no set time. close() releases
	 * any database the superclass opened before the superclass's own finalize runs.
	 */
	@Override
	protected void finalize() throws Throwable {
		close();
		super.finalize();
	}


}
