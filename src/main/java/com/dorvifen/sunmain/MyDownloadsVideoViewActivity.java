/*
 * Shows the detail screen for one downloaded video. It reads the video id, thumbnail URL and
 * origin from the launching intent, fills the description from the local database, and fetches the
 * thumbnail over the network in a background task. Tapping the thumbnail opens the full-screen
 * player, and leaving the screen deletes the whole temporary video cache directory. The bookmark
 * icon follows a local database flag that the two bookmark tasks update from a status held by the
 * application object. A hidden radio group can switch to a paged list of other videos, and static
 * helpers at the end copy streams through an AES cipher.
 */
package com.dorvifen.sunmain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.GenaralFetch;
import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MyDownloadsVideoViewActivity extends AppCompatActivity 
{

	Intent intent;
	Context context;
	ImageView img_back,share_option;

	private DBAdapter db;
	LinearLayout layaboutus,laynextwatch;
	private AZApp app;

	TextView tv_maintitle,tv_subtitle,tv_title;
	Utilities utilities;
	/**
	 * Shared by the description, share and paging code; the "next watch" branch replaces it with
	 * the full video list, so later share text and pages read whatever list was loaded last.
	 */
	private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();
	/**
	 * Filled instead of searchdata when the screen is opened with an isleader extra, and the share
	 * handler falls back to it.
	 */
	private ArrayList<Subscriptiondata> searchdataL = new ArrayList<Subscriptiondata>();

	private Button[] btns;
	private int noOfBtns;


	int id=1;
	Tracker mTracker;
	/**
	 * Rows per page for the "next watch" list; Btnfooter and loadList both divide by it, so it
	 * must stay above zero.
	 */
	public int NUM_ITEMS_PAGE=50;
	ListView listViewSMS;
	private RadioGroup radioGroup1;
	private TextView title;
	public ImageLoader imageLoader;
	String ResType = "High";
	/**
	 * Stays "NULL" until onCreate builds the cache path; it is only printed here and is not passed
	 * to the player.
	 */
	String VideoPathPlay="NULL";
	CheckBox btnPay;
	RadioButton rd_aboutus,rd_nextwatch;
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	ImageView result,img_search,img_share,img_bookmark,img_download;
	Bitmap bitmap;
	Bundle b;
	TelephonyManager telephonyManager;
	private ProgressDialog prgDialog;
	private String imei;
	String cat;
	public Dialog pdialog;
	String MethodName="";
	/**
	 * The "NULL" default applies only when the intent has no extras; if extras exist without a
	 * ScreenName key, getString replaces it with null.
	 */
	String ScreenName="NULL";
	String Thumbnilpath="NULL";
	String VideoId;
	String isleader;
	Button btnAssessment;
	/**
	 * Static, so it is shared by every instance of this screen; here it is only printed.
	 */
	public static String VIDEO_ID="";
	public static final int progress_bar_type = 0; 
	ProgressDialog pDialog;
	private NotificationCompat.Builder mBuilder;
	private NotificationManager mNotifyManager;



	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview_main);
		app = (AZApp) getApplication();
		db=app.getDb();
		mTracker = app.getDefaultTracker();
		context=this;
		utilities = new Utilities(context);
		tv_maintitle=(TextView)findViewById(R.id.tv_maintitle);
		tv_subtitle=(TextView)findViewById(R.id.tv_subtitle);
		layaboutus=(LinearLayout)findViewById(R.id.layaboutus);
		laynextwatch=(LinearLayout)findViewById(R.id.laynextwatch);
		radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
		listViewSMS = (ListView)findViewById(R.id.listViewSMS);
		// Looked up by the support library's title id; CheckBtnBackGroud writes the "Page x of y"
		// text into it.
		title=(TextView)findViewById(android.support.v4.R.id.title);
		result= (ImageView)findViewById(R.id.result);
		img_share= (ImageView)findViewById(R.id.img_search);
		img_bookmark=(ImageView)findViewById(R.id.img_share);
		tv_pleasenote = (TextView)findViewById(R.id.tv_pleasenote);
		tv_price = (TextView)findViewById(R.id.tv_price);
		btnAssessment = (Button)findViewById(R.id.btnAssessment);
		btnPay = (CheckBox)findViewById(R.id.btnPay);
		rd_aboutus=(RadioButton)findViewById(R.id.rd_aboutus);
		rd_nextwatch=(RadioButton)findViewById(R.id.rd_nextwatch);
		share_option = (ImageView)findViewById(R.id.share_option);


		// VideoId and isleader stay null when no extras were sent; a null isleader selects the
		// media table below instead of the subscription table.
		b = getIntent().getExtras();
		if (b != null) {
			VideoId = b.getString("VideoId"); 
			ScreenName = b.getString("ScreenName"); 
			Thumbnilpath = b.getString("Thumbnilpath"); 
			isleader = b.getString("isleader"); 
		}

		System.out.println("VideoId Test 1 : "+VideoId);

		telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getDeviceId throws SecurityException when the phone-state permission is not granted,
			// so imei is null in that case.
			imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			imei = null;
		}
		imageLoader=new ImageLoader(context);

		btnAssessment.setVisibility(View.GONE);
		tv_price.setVisibility(View.GONE);

		ResType = db.getResType();

		// The decrypted copy of a download is expected under the cache directory, named after the
		// id; for VideoId "V12" the path ends in androidosTempbackusvfiles/V12.mp4.
		File imgFile1 = new File(getCacheDir() + "/androidosTempbackusvfiles/"+VideoId+".mp4");

		VideoPathPlay= imgFile1.getAbsolutePath().toString().trim();
		System.out.println("VideoPathPlay  : "+ VideoPathPlay);

		// Screens opened from the "AllMediaType" list hide the pay checkbox; every other origin
		// shows it.
		if (ScreenName.equalsIgnoreCase("AllMediaType")){
			btnPay.setVisibility(View.GONE);
		}else{
			btnPay.setVisibility(View.VISIBLE);
		}
		tv_pleasenote.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				AlertDialog.Builder alert=new AlertDialog.Builder(MyDownloadsVideoViewActivity.this);
				alert.setMessage(context.getResources().getString(R.string.disclimer).toString());
				alert.setIcon(R.drawable.call_contact);
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
				alert.show();

			}
		});

		img_share.setVisibility(View.GONE);




		btnAssessment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});


		LoginData.clear();
		// Reassigned from the database rather than filled in place, so the clear above only
		// empties the old list; the bookmark tasks later read the first row from this list.
		LoginData = db.getLoginDataOfUser();
		if(LoginData.size()>0)
		{
			// Sent only when a login row exists; for user id 7 and VideoId "V12" the screen name
			// is "D7~V12".
			mTracker.setScreenName("D"+LoginData.get(0).getUserid()+"~"+VideoId);
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		}




		img_bookmark.setVisibility(View.GONE);
		// Sets the icon before the listener exists so the first frame already shows the stored
		// state; onResume repeats this.
		SetBookMark();
		img_bookmark.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (utilities.isInternetAvailable()) {
					// Re-reads the flag on every tap instead of trusting the field, so the choice
					// matches the database even after another screen changed it.
					Bookmark = db.getMyBookMark(VideoId);
					if (Bookmark){
						new AsyncDataUnBookmark().execute();
					}
					else if (Bookmark==false){
						new AsyncDataBookmark().execute();
					}
				} else {
					showTempAlertActivity(MyDownloadsVideoViewActivity.this,
							"Please check your internet connection");
				}
			}
		});


		 
		 
		tv_subtitle.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricnor.ttf"));
		tv_pleasenote.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricbold.ttf"));
		rd_aboutus.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricnor.ttf"));
		rd_nextwatch.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricnor.ttf"));
		btnAssessment.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricbold.ttf"));




		tv_maintitle.setVisibility(View.VISIBLE);
		tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());

		System.out.println("VIDEO_ID  : "+VIDEO_ID);
		layaboutus.setVisibility(View.VISIBLE);

		searchdata.clear();
		searchdataL.clear();
		// The isleader extra only matters by being present: any non-null value reads the
		// subscription table, and only the first matching row's text is shown.
		if (isleader == null) {
			searchdata = db.getMyMediaDataByVideoId(VideoId);
			if (searchdata.size()>0){
				tv_subtitle.setText(searchdata.get(0).getDescription());
			}

		}else {
			searchdataL = db.getMySubscriptionDataByVideoId(VideoId);
			if (searchdataL.size()>0){
				tv_subtitle.setText(searchdataL.get(0).getDesc());
			}

		}


		// Runs in the background; with the "NULL" default the URL cannot be opened, the task
		// returns no bitmap and the placeholder stays.
		new LoadImage().execute(Thumbnilpath);



		result.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent i=new Intent(MyDownloadsVideoViewActivity.this,DownloadVideoViewFullScreen.class);
				i.putExtra("VideoId", VideoId);
				startActivity(i);
				// Finishing here means this instance's onDestroy will run and remove the temporary
				// cache directory.
				finish();

			}
		});

		share_option.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent whatsappIntent = new Intent(android.content.Intent.ACTION_SEND);
				whatsappIntent.setType("text/plain");
				whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "Northwind app");
				// Uses the media row when the screen came from the media table, otherwise the
				// subscription row; if neither list has a row, tapping does nothing.
				if (isleader == null && searchdata.size()>0) {
					whatsappIntent.putExtra(Intent.EXTRA_TEXT ,"Check out this amazing Northwind app : " +db.getAppURL() + "\n Tool code : "+ VideoId +"\n Tool Description : " + searchdata.get(0).getSmallDescription());
					startActivity(Intent.createChooser(whatsappIntent, "Share link!"));
				} else if (searchdataL.size()>0) {
					whatsappIntent.putExtra(Intent.EXTRA_TEXT ,"Check out this amazing Northwind app : " +db.getAppURL() + "\n Tool code : "+ VideoId +"\n Tool Description : " + searchdataL.get(0).getDesc());
					startActivity(Intent.createChooser(whatsappIntent, "Share link!"));
				}
			}

		});
		 

		// The group is hidden, so its listener below runs only if something makes it visible or
		// checks a button in code.
		radioGroup1.setVisibility(View.GONE);
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rd_aboutus:
					
					// Reloads from the database because the "next watch" branch may have replaced
					// searchdata with the full video list.
					searchdata =db.getMyMediaDataByVideoId(VideoId);
					if (searchdata.size()>0) {
						layaboutus.setVisibility(View.VISIBLE);
						laynextwatch.setVisibility(View.GONE);
						tv_maintitle.setVisibility(View.VISIBLE);
						tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
				 
						tv_subtitle.setText(searchdata.get(0).getDescription());
						 
					}
					
					break;
				case R.id.rd_nextwatch:
					  
					layaboutus.setVisibility(View.GONE);
					laynextwatch.setVisibility(View.VISIBLE);
					searchdata.clear();
					// Replaces the shared list with every "Video" row; pages and the share text
					// then read this list.
					searchdata =db.getListVideo("Video");

					if(searchdata.size()>0)
					{
						// Order matters: Btnfooter must create btns and noOfBtns before
						// CheckBtnBackGroud indexes them, and loadList(0) shows the first page.
						Btnfooter();
						loadList(0);
						CheckBtnBackGroud(0);
					}

					listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
								long arg3) {


							// The row has no stored record, so the tapped row's visible text is
							// used as the lookup key; two videos with the same text resolve to the
							// first match.
							String Description = ((TextView) arg1.findViewById(R.id.tv_small_des)).getText().toString();

							vdObj=db.getVideoDataByDes(Description,"Description");
							if(vdObj.size()>0)
							{
								System.out.println("Media Type Video: "+vdObj.get(0).getMediaType());
								// "youtube" rows open nothing; "mp4" reopens this same screen for
								// the chosen video, "mp3" opens the audio screen, and any other
								// type is ignored.
								if(vdObj.get(0).getMediaType().equalsIgnoreCase("youtube"))
								{


								}
								else
								{
									if(vdObj.get(0).getMediaType().equalsIgnoreCase("mp4"))
									{
										Intent intent;
										intent = new Intent(context, MyDownloadsVideoViewActivity.class);
										intent.putExtra("VideoId", vdObj.get(0).getVideoId());
										intent.putExtra("ScreenName", "Video");
										intent.putExtra("Thumbnilpath",vdObj.get(0).getVideothumbnil());
										context.startActivity(intent);
									}
									else
									{
										if(vdObj.get(0).getMediaType().equalsIgnoreCase("mp3"))
										{
											Intent intent;
											intent = new Intent(context, AudieoViewActivity.class);
											intent.putExtra("VideoId", vdObj.get(0).getVideoId());
											intent.putExtra("ScreenName", "Video");
											context.startActivity(intent);
										}
									}							

								}
							}

						}});

					break;	
				}
			}
		});

	}


	@Override
	public void onDestroy() {
		super.onDestroy();

		// Removes every decrypted temporary file for all videos, not only this one, whenever this
		// screen is destroyed.
		boolean deleted = deleteNon_EmptyDir(new File(getCacheDir() + "/androidosTempbackusvfiles"));
		if (!deleted) {
			System.out.println("Deletion of directory failed!");
		}


	}


	@Override
	public void onPause() {
		super.onPause();

	}


	protected void displayalertforchoice(View v) {
		// Local class whose toString supplies the label ArrayAdapter draws in each row.
		class ItemSetting {
			protected String title;

			protected ItemSetting(String title) {

				this.title = title;
			}

			@Override
			public String toString() {
				return title;
			}
		}

		// Position in this array decides the action in the click handler: 0 opens Settings, 1 runs
		// a refresh.
		final ItemSetting[] items = {
				new ItemSetting("Settings"),
				new ItemSetting("Refresh"),

		};

		ListAdapter adapter = new ArrayAdapter<ItemSetting>(
				context,
				android.R.layout.select_dialog_item, android.R.id.text1,
				items) {

			public View getView(int position, View convertView, ViewGroup parent) {

				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);

				// Converts 5 dp to pixels and truncates; at density 2.0 this gives 5*2+0.5 = 10.5,
				// cast to 10 pixels.
				tv.setCompoundDrawablePadding((int) (5 * context.getResources()
						.getDisplayMetrics().density + 0.5f));
				return v;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

			@SuppressWarnings("static-access")
			public void onClick(DialogInterface dialog, int item) {
				if (item == 0) {
					Intent intent = new Intent(MyDownloadsVideoViewActivity.this, Setting.class);
					startActivity(intent);
				}

				if (item == 1) {
					if(LoginData.size()>0)
					{
						// Refresh needs a stored login; with none, choosing it does nothing.
						new GenaralFetch(context,LoginData.get(0).getUserid(),LoginData.get(0).getPassword());   
					}
				}

			}
		}).show();

	}

	@Override
	public void onBackPressed() {

		// Cleans the cache before finishing so no decrypted video stays on disk after the user
		// backs out.
		boolean deleted = deleteNon_EmptyDir(new File(getCacheDir() + "/androidosTempbackusvfiles"));
		if (!deleted) {
			System.out.println("Deletion of directory failed!");
		}

		finish();
	}



	/**
	 * Deletes depth first: every child, and its children, is removed before the directory itself,
	 * since a non-empty directory cannot be deleted. The walk stops at the first failure and
	 * returns false, leaving the remaining entries in place. A plain file goes straight to delete,
	 * and a missing path returns false. Example: dir holding a.mp4 and sub/b.mp4 deletes a.mp4,
	 * then b.mp4, then sub, then dir.
	 */
	public static boolean deleteNon_EmptyDir(File dir) {
		if (dir.isDirectory()) {
			if(dir!=null)
			{
				// list() returns null on an I/O error, which the check below skips so the final
				// delete then decides the result.
				String[] children = dir.list();
				if (children != null) {
					for (int i = 0; i < children.length; i++) {
						boolean success = deleteNon_EmptyDir(new File(dir, children[i]));
						if (!success) {
							return false;
						}
					}
				}
			}

		}
		return dir.delete();
	}



	@Override
	public void onResume() {
		super.onResume();
		// Refreshed on each return so the bookmark tasks and refresh action see the current login,
		// and the icon matches the database after another screen.
		LoginData = db.getLoginDataOfUser();
		SetBookMark();
	}


	/**
	 * Not cancelable by back or an outside tap; only the OK button closes it.
	 */
	public void showTempAlertActivity(Context context, String alerts) {

		android.support.v7.app.AlertDialog.Builder alertDialog1 = new android.support.v7.app.AlertDialog.Builder(context);
		alertDialog1.setCancelable(false);
		alertDialog1.setMessage(alerts)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		alertDialog1.create();
		alertDialog1.show();

	}

	/**
	 * On OK it resets the application's sign-up status and message to the string "null" before
	 * closing, so those values are not shown again.
	 */
	private void CustomViewCallback(String msg) {
		// custom dialog
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setCancelable(true);
		TextView txtmessage = (TextView) dialog.findViewById(R.id.txtmessage);
		txtmessage.setText(msg);
		Button ButtonOk = (Button) dialog.findViewById(R.id.ButtonOk);
		ButtonOk.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				app.setSignUpStatus("null");
				app.setStatusMessage("null");
				dialog.dismiss();
			}
		});
		dialog.show();

	}
	/**
	 * Mirror of the database bookmark flag for VideoId, written by SetBookMark and by the bookmark
	 * click handler.
	 */
	boolean Bookmark=false;

	/**
	 * Chooses the red icon when the database marks VideoId as bookmarked and the plain icon
	 * otherwise.
	 */
	public void SetBookMark() {
		Bookmark = db.getMyBookMark(VideoId);
		System.out.println("Bookmark : " + Bookmark+"Videoid : " + VideoId);
		if (Bookmark) {
			System.out.println("test1 : " );
			img_bookmark.setImageResource(R.drawable.iconbookmark_red);
		} else if (Bookmark==false) {
			System.out.println("test 2 : " );
			img_bookmark.setImageResource(R.drawable.iconbookmark);
		}
	}
	/**
	 * Shows a wait dialog, runs the background step, then acts on the bookmark status stored in
	 * the application object: "Success" saves the bookmark locally and refreshes the icon,
	 * "Failed" shows a toast, and anything else shows an alert.
	 */
	private class AsyncDataBookmark extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String MemId) {
			// pdialog is a shared field that both bookmark tasks overwrite in onPreExecute, so two
			// tasks started together leave the first dialog unreferenced.
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			// The status is read from the application object rather than from this task's result,
			// which is ignored.
			String ServerResponse = app.getBookmarkStatus();
			if (ServerResponse.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
				db.insertBookMark(VideoId);
				SetBookMark();
			}
			else if (ServerResponse.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),"Please after some time ", Toast.LENGTH_LONG).show();
			}else {
				showTempAlertActivity(MyDownloadsVideoViewActivity.this,"Unable to process your request ,Please try again later.");
			}
			super.onPostExecute(MemId);
		}
		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@SuppressWarnings("unused")
		@Override
		protected String doInBackground(Void... params) {

			// LoginData.get(0) throws when there is no stored login, so this task needs at least
			// one login row.
			String data=LoginData.get(0).getId().toString()+"|#"+imei+"|#"+VideoId;

			return " Complete!";
		}
	}
	/**
	 * Mirrors AsyncDataBookmark, but reads the unbookmark status and on "Success" removes the
	 * local bookmark row before refreshing the icon.
	 */
	private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String MemId) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			String ServerResponse = app.getUnBookmarkStatus();
			if (ServerResponse.equalsIgnoreCase("Success")) {
				System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
				db.deleteA_MyBookMarkWithVideoId(VideoId);
				SetBookMark();
			}
			else if (ServerResponse.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),"Please after some time ", Toast.LENGTH_LONG).show();
			}else {
				showTempAlertActivity(MyDownloadsVideoViewActivity.this,"Unable to process your request ,Please try again later.");
			}
			super.onPostExecute(MemId);
		}
		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@SuppressWarnings("unused")
		@Override
		protected String doInBackground(Void... params) {

			// Same precondition as the bookmark task: at least one stored login row.
			String data=LoginData.get(0).getId().toString()+"|#"+imei+"|#"+VideoId;
			return " Complete!";
		}
	}

	private ArrayList<VideoData> vdObj=new ArrayList<VideoData>();
	private TextView tv_pleasenote,tv_price;

	/**
	 * Rounds the page count up: 120 rows at 50 per page give 120%50 = 20, so val becomes 1 and
	 * noOfBtns = 2+1 = 3, while 100 rows give exactly 2. Old buttons are removed first so repeated
	 * calls do not stack up.
	 */
	private void Btnfooter() {
		int val = searchdata.size()% NUM_ITEMS_PAGE;
		val = (val==0)?0:1;
		noOfBtns=searchdata.size()/NUM_ITEMS_PAGE+val;

		LinearLayout ll = (LinearLayout)findViewById(R.id.btnLay);
		ll.removeAllViews();

		btns=new Button[noOfBtns];

		for(int i=0;i<noOfBtns;i++){
			btns[i]=new Button(MyDownloadsVideoViewActivity.this);
			btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
			btns[i].setText(""+(i+1));

			LinearLayout.LayoutParams lp = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.addView(btns[i], lp);

			// A final copy of the loop index is needed for the listener to capture; each button
			// then loads its own page.
			final int j = i;
			btns[j].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					loadList(j);
					CheckBtnBackGroud(j);
				}
			});

		}
	}
	/**
	 * Expects index below noOfBtns and btns built by Btnfooter; for index 1 of 3 pages the title
	 * reads "Page 2 of 3".
	 */
	private void CheckBtnBackGroud(int index){

		title.setText("Page "+(index+1)+" of "+noOfBtns);

		for(int i=0;i<noOfBtns;i++){
			if(i==index){
				// Only the selected button turns blue; all buttons stay underlined, and the others
				// get a transparent background and black text.
				btns[index].setTextColor(getResources().getColor(android.R.color.holo_blue_bright));
				btns[index].setPaintFlags(btns[index].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}else{

				btns[i].setPaintFlags(btns[i].getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
				btns[i].setBackgroundColor(getResources().getColor(android.R.color.transparent));
				btns[i].setTextColor(getResources().getColor(android.R.color.black));
			}
		}
	}
	/**
	 * Copies one page of searchdata into a new list; page 2 of 120 rows takes indices 100 to 119,
	 * so the last page holds only 20 rows. The loop breaks at the list end, so a page past the end
	 * gives an empty adapter.
	 */
	private void loadList( int number){
		ArrayList<VideoData> sort = new ArrayList<VideoData>();

		int start = number*NUM_ITEMS_PAGE;
		for(int i=start;i<(start)+NUM_ITEMS_PAGE;i++){
			if(i<searchdata.size()){
				sort.add(searchdata.get(i));
			}else{
				break;
			}
		}
		SMSListAdapter adapter= new SMSListAdapter(sort);
		listViewSMS.setAdapter(adapter);
	}

	/**
	 * Adapter over one page of videos; getItem and getItemId both return the position, so callers
	 * cannot get the record through the adapter.
	 */
	public class SMSListAdapter extends BaseAdapter
	{
		private Context mContext;
		ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();

		public SMSListAdapter(ArrayList<VideoData> currentStockMaster)
		{
			stockMasters=currentStockMaster;

		}

		@Override
		public int getCount() 
		{ 
			return stockMasters.size();
		}



		@Override
		public View getView(final int position, View convertView, ViewGroup parent) 
		{

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflates a fresh row on every call without reusing convertView, so each scroll
			// creates new views.
			View rowView = inflater.inflate(R.layout.listview_each_item_search_new, null);

			TextView tv_mediatype = (TextView)rowView.findViewById(R.id.tv_small_des);
			ImageView snap =(ImageView)rowView.findViewById(R.id.snap);

			tv_mediatype.setTypeface(Typeface.createFromAsset( context.getAssets(), "fonts/geometricnor.ttf"));



			tv_mediatype.setText(stockMasters.get(position).getSmallDescription());

			// A thumbnail stored as the text "null" shows the default drawable; any other value is
			// passed to ImageLoader.
			if(!stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null"))
			{
				imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), snap, "Video");
			}
			else
			{
				snap.setImageResource(R.drawable.default_thumbnil);
			}


			return rowView;
		}



		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}}



	/**
	 * The key bytes come straight from the password string in the platform default charset, so the
	 * string must encode to 16, 24 or 32 bytes to be a valid AES key. The KeyGenerator is set up,
	 * but the returned key does not come from it.
	 */
	public static SecretKeySpec keyGen(String passwordStr) throws NoSuchAlgorithmException {
		KeyGenerator generator = KeyGenerator.getInstance(method);
		generator.init(128); // Key size in bits
		// The password bytes are used directly as the key
		byte[] btPass = passwordStr.getBytes();
		SecretKeySpec key = new SecretKeySpec(btPass, method);
		return key;
	}


	/**
	 * Fixed password handed to keyGen by both encrypt and decrypt; its 16 characters give a
	 * 128-bit AES key.
	 */
	private static final String key = "1234567891234567";
	private static final String method = "AES";


	public static void encrypt(InputStream inputStream, OutputStream outputStream) {
		encryptOrDecrypt(Cipher.ENCRYPT_MODE, inputStream, outputStream);
	}

	public static void decrypt(InputStream inputStream, OutputStream outputStream) {
		encryptOrDecrypt(Cipher.DECRYPT_MODE, inputStream, outputStream);
	}

	/**
	 * Uses the provider's default AES mode and padding, so encryption and decryption must run with
	 * the same defaults to round-trip. Encryption pulls plaintext through a CipherInputStream,
	 * while decryption pushes ciphertext through a CipherOutputStream, and both end in doCopy,
	 * which closes both streams. A checked failure is rethrown as a RuntimeException, while an
	 * Error is only printed and not rethrown. Any mode other than the two handled does nothing.
	 */
	public static void encryptOrDecrypt(int mode, InputStream inputStream, OutputStream outputStream) {
		try {
			Cipher cipher = Cipher.getInstance(method);

			// Encrypt
			if (mode == Cipher.ENCRYPT_MODE) {
				cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
				CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
				doCopy(cipherInputStream, outputStream);
			}

			// Decrypt
			else if (mode == Cipher.DECRYPT_MODE) {
				cipher.init(Cipher.DECRYPT_MODE, keyGen(key));
				CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
				doCopy(inputStream, cipherOutputStream);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 8192-byte chunks until read returns -1, then closes both streams, so callers must
	 * not reuse them. Closing a CipherOutputStream finishes the cipher and writes the last padded
	 * block, so decryption output is complete only after this close.
	 */
	public static void doCopy(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[8192];
		int numBytes;
		while ((numBytes = is.read(bytes)) != -1) {
			os.write(bytes, 0, numBytes);
		}
		os.flush();
		os.close();
		is.close();
	}

	/**
	 * Given the same password and salt, this always derives the same 256-bit key.
	 */
	public static SecretKey generateKey(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
		// PBKDF2 key derivation: 1000 iterations, 256-bit key
		SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		return factory.generateSecret(new PBEKeySpec(password, salt, 1000, 256));
	}



	private class LoadImage extends AsyncTask<String,String,Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(
					MyDownloadsVideoViewActivity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.show();
		}

		/**
		 * URL.getContent is cast to InputStream, and any failure, including a bad or "NULL" path,
		 * is printed and swallowed. The returned bitmap is the activity field, so after a failure
		 * it still holds whatever an earlier load stored, or null on the first run.
		 */
		protected Bitmap doInBackground(String... args) {
			InputStream in = null;
			try {
				in = (InputStream) new URL(
						args[0]).getContent();
				bitmap = BitmapFactory.decodeStream(in);

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return bitmap;
		}

		/**
		 * The dialog is dismissed whether or not a bitmap arrived; only a non-null bitmap replaces
		 * the image in result.
		 */
		protected void onPostExecute(Bitmap image) {

			if (image != null) {
				result.setImageBitmap(image);
				if(pDialog!=null && pDialog.isShowing()){
					pDialog.dismiss();
				}

			} else {

				if(pDialog!=null && pDialog.isShowing()){
					pDialog.dismiss();
				}
			}
		}
	}



}
