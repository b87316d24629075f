/*
 * Application subclass that holds process-wide state. It opens one database adapter when the
 * process starts and closes it in onTerminate. It also builds a single analytics tracker on first
 * request and keeps string status slots that other components write and read through paired
 * setters and getters. Android creates the Application before any activity or service, so code
 * elsewhere can fetch the already open adapter through getDb. A static helper converts pixel sizes
 * to dp from the screen density.
 */
package com.dorvifen.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.valbemex.main.bww.R;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AZApp extends Application {

	private Tracker mTracker;
	/**
	 * Each status slot starts as the four-letter text "null" rather than a null reference, so its
	 * getter returns a non-null string until a caller stores null. Readers can compare against
	 * "null" to see that no result has been recorded yet.
	 */
	private String SignUpStatus = "null";
	private String StatusMessage = "null";
	private String EditPhotoUrl = "null";
	private String ForgotStatus = "null";
	private String ForgotStatusMessage = "null";
	private String ContactUsStatus = "null";
	private String ContactUsStatusMessage = "null";
	private String LoginStatus = "null";
	private String UploadRepoartStatus = "null";
	private String UploadRepoartStatusMessage = "null";
	private String BookmarkStatus = "null";
	private String BookmarkStatusMessage = "null";
	private String UnBookmarkStatus = "null";
	private String UnBookmarkStatusMessage = "null";
	float autologouttime;

	/*
	 * The Application class in Android is the base class within an Android app
	 * that contains all other components such as Activities and Services. The
	 * Application class, or any subclass of the Application class, is
	 * instantiated before any other class when the process for your application
	 * is created.
	 */

	private DBAdapter db;

	/**
	 * Returns whichever adapter is held now: the one built and opened in onCreate, or one passed
	 * in later through setDb.
	 */
	public DBAdapter getDb() {
		return db;
	}

	/**
	 * Replaces the held adapter without closing the previous one; onTerminate closes only the
	 * adapter held at that moment.
	 */
	public void setDb(DBAdapter db) {
		this.db = db;
	}

	/**
	 * The adapter is built with the application as its context and opened before super.onCreate
	 * runs, so it is already open when any component first calls getDb.
	 */
	@Override
	public void onCreate() {
		// Create the instance
		db = new DBAdapter(this);

		// open the database
		db.open();
		super.onCreate();
	}

	/**
	 * Closes the adapter held at this point, which may be one supplied through setDb rather than
	 * the one created in onCreate.
	 */
	@Override
	public void onTerminate() {
		// close the database as the application is terminated
		db.close();
		super.onTerminate();
	}

	/**
	 * Divides the pixel value by the density scale densityDpi/160, where 160 dpi is the baseline
	 * at which one dp equals one pixel. On a 480 dpi screen the scale is 3, so 300 px gives 100
	 * dp. The 160f literal keeps the division in floating point, so a 240 dpi screen gives a scale
	 * of 1.5 rather than 1.
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	/**
	 * Synchronized so that concurrent first calls create only one tracker; every later call
	 * returns the cached instance. The tracker takes its settings from the global_tracker XML
	 * resource.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// To enable debug logging use: adb shell setprop
			// log.tag.GAv4 DEBUG
			mTracker = analytics.newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}

	public String getSignUpStatus() {
		return SignUpStatus;
	}

	/**
	 * The setters store whatever they receive, including null, which then replaces the "null" text
	 * default; none of them validate or transform the value.
	 */
	public void setSignUpStatus(String signUpStatus) {
		SignUpStatus = signUpStatus;
	}

	public String getStatusMessage() {
		return StatusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		StatusMessage = statusMessage;
	}

	public String getForgotStatus() {
		return ForgotStatus;
	}

	public void setForgotStatus(String forgotStatus) {
		ForgotStatus = forgotStatus;
	}

	public String getLoginStatus() {
		return LoginStatus;
	}

	public void setLoginStatus(String loginStatus) {
		LoginStatus = loginStatus;
	}

	public String getForgotStatusMessage() {
		return ForgotStatusMessage;
	}

	public void setForgotStatusMessage(String forgotStatusMessage) {
		ForgotStatusMessage = forgotStatusMessage;
	}

	public String getContactUsStatus() {
		return ContactUsStatus;
	}

	public void setContactUsStatus(String contactUsStatus) {
		ContactUsStatus = contactUsStatus;
	}

	public String getContactUsStatusMessage() {
		return ContactUsStatusMessage;
	}

	public void setContactUsStatusMessage(String contactUsStatusMessage) {
		ContactUsStatusMessage = contactUsStatusMessage;
	}

	public String getEditPhotoUrl() {
		return EditPhotoUrl;
	}

	public void setEditPhotoUrl(String editPhotoUrl) {
		EditPhotoUrl = editPhotoUrl;
	}

	public String getUploadRepoartStatus() {
		return UploadRepoartStatus;
	}

	public void setUploadRepoartStatus(String uploadRepoartStatus) {
		UploadRepoartStatus = uploadRepoartStatus;
	}

	public String getUploadRepoartStatusMessage() {
		return UploadRepoartStatusMessage;
	}

	public void setUploadRepoartStatusMessage(
			String uploadRepoartStatusMessage) {
		UploadRepoartStatusMessage = uploadRepoartStatusMessage;
	}

	public String getBookmarkStatus() {
		return BookmarkStatus;
	}

	public void setBookmarkStatus(String bookmarkStatus) {
		BookmarkStatus = bookmarkStatus;
	}

	public String getBookmarkStatusMessage() {
		return BookmarkStatusMessage;
	}

	public void setBookmarkStatusMessage(String bookmarkStatusMessage) {
		BookmarkStatusMessage = bookmarkStatusMessage;
	}

	public String getUnBookmarkStatus() {
		return UnBookmarkStatus;
	}

	public void setUnBookmarkStatus(String unBookmarkStatus) {
		UnBookmarkStatus = unBookmarkStatus;
	}

	public String getUnBookmarkStatusMessage() {
		return UnBookmarkStatusMessage;
	}

	public void setUnBookmarkStatusMessage(String unBookmarkStatusMessage) {
		UnBookmarkStatusMessage = unBookmarkStatusMessage;
	}
}
