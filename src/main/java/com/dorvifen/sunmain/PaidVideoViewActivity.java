/*
 * Shows one media item chosen by the "VideoId" intent extra, reading its description, play paths
 * and bookmark state from the local database and its thumbnail from the network. onCreate resolves
 * the stored resolution preference into a play path, binds views and click listeners, and
 * registers the bookmark callback. The local bookmark table and icon are updated only after the
 * web service answers. A download request goes to the system DownloadManager, and once it is
 * queued a details record is posted to the server. Static helpers copy streams through an AES
 * cipher keyed by the key string loaded in onCreate, derive PBKDF2 keys and delete directory
 * trees.
 */
package com.dorvifen.sunmain;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.GenaralFetch;
import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.JsonWebService.BookmarkUIinterface;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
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
import java.security.spec.KeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class PaidVideoViewActivity extends AppCompatActivity{
	Tracker mTracker;
	public static String VIDEO_ID="";
	public static final int progress_bar_type = 0;
	/**
	 * Serves as both the Cipher transformation and the key algorithm name; with the bare "AES"
	 * name the provider's default mode and padding apply.
	 */
	private static final String method = "AES";
	TextView tv_maintitle;
	TextView tv_subtitle;
	TextView tv_title;
	LinearLayout layaboutus,laynextwatch;
	private RadioGroup radioGroup1;
	RadioButton rd_aboutus,rd_nextwatch;
	ListView listViewSMS;
	private TextView title;
	ImageView result,share_option,img_download;
	String VideoId,cat;
	Bitmap bitmap;
	private AZApp app;
	Bundle b;
	private DBAdapter db;
	private TextView tv_price,tv_pleasenote;
	Context context;
	JsonWebService jw;
	CheckBox btnPay;
	String ada_no,tool_id,small_description;
	/**
	 * Sent as the fifth and sixth fields of the download details request built in
	 * ASyncdetailsTask.
	 */
	String str1="1",platform="Android";
	private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();
	public int NUM_ITEMS_PAGE = 50;
	Button btnAssessment;
	ImageView img_share,img_bookmark;
	/**
	 * Cached result of db.getMyBookMark for VideoId; SetBookMark and the bookmark click both
	 * refresh it before use.
	 */
	boolean Bookmark =false;
	/**
	 * Resolution preference read from the database in onCreate; it decides which path column is
	 * read into VideoPathPlay.
	 */
	String ResType="High";
	String VideoPathPlay="NULL";
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	String MethodName="";
	ProgressDialog pDialog;
	ImageView img_back,img_search;
	String ScreenName ="NULL",Thumbnilpath="NULL";
	public ImageLoader imageLoader;
	private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
	private Button btns[];
    private int noOfBtns;
    int id=1;
    DownloadManager manager;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Filled from the "Category" column in onCreate and parsed as the download URI by
     * DownloadMusicfromInternet.
     */
    String VideoPathPlayENC="NULL";
    /**
     * Shown when a bookmark request starts and dismissed by the bookmark response callback or by
     * the click handler's own error paths.
     */
    public Dialog pdialog;
    private ProgressDialog prgDialog;
    Intent intent;
    // Default key, replaced by the resource value in onCreate
    private static String key = "KEY_PLACEHOLDER_";
    TelephonyManager telephonyManager;
    /**
     * Stays null unless READ_PHONE_STATE is granted; string concatenation then puts the text
     * "null" into bookmark requests.
     */
    private String imei;
    Utilities utilities;
	/**
	 * Setup order matters: db must be fetched before ResType, the play paths and the bookmark
	 * state are read, and the key must be loaded before any cipher helper runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview_main);

		app = (AZApp)getApplication();
		db= app.getDb();

		// Obtain the shared Tracker instance.
		mTracker = ((AZApp) getApplication())
				.getDefaultTracker();

		context = this;
		jw= new JsonWebService(context);
		utilities = new Utilities(context);
        manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE); //Get the system Download manager
		tv_maintitle = (TextView)findViewById(R.id.tv_maintitle);
		tv_subtitle = (TextView)findViewById(R.id.tv_subtitle);
		layaboutus=(LinearLayout)findViewById(R.id.layaboutus);
		laynextwatch=(LinearLayout)findViewById(R.id.laynextwatch);
		radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
		listViewSMS= (ListView)findViewById(R.id.listViewSMS);
		title = (TextView)findViewById(android.support.v4.R.id.title);
		result=(ImageView)findViewById(R.id.result);
		img_share=(ImageView)findViewById(R.id.img_search);
		img_bookmark=(ImageView)findViewById(R.id.img_share);
		share_option=(ImageView)findViewById(R.id.share_option);
		tv_pleasenote=(TextView)findViewById(R.id.tv_pleasenote);
		tv_price = (TextView)findViewById(R.id.tv_price);
		btnAssessment = (Button)findViewById(R.id.btnAssessment);
		btnPay=(CheckBox) findViewById(R.id.btnPay);
		rd_aboutus=(RadioButton)findViewById(R.id.rd_aboutus);
		rd_nextwatch=(RadioButton)findViewById(R.id.rd_nextwatch);
		// When the intent has no extras, VideoId stays null and ScreenName keeps "NULL", so the
		// database lookups below run with a null id.
		b = getIntent().getExtras();
		if(b != null)
		{ 
			VideoId = b.getString("VideoId");
			ScreenName=b.getString("ScreenName");
			Thumbnilpath=b.getString("Thumbnilpath");
		} 
		tv_price.setVisibility(View.GONE);
		// key is static, so the static cipher helpers always use the value from the most recent
		// onCreate of any instance.
		key= context.getResources().getString(R.string.AES_encryption_Key);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			imei = telephonyManager.getDeviceId();
		}
		imageLoader=new ImageLoader(context);
		btnAssessment.setVisibility(View.GONE);
		ResType=db.getResType();
		// Only "Low" (any case) selects the low-quality column; "High", "Auto" and every other
		// value read "Video_path_hq". For example, "auto" matches the third branch and still reads
		// the hq path.
		if(ResType.equalsIgnoreCase("High")){  
			VideoPathPlay=db.getMyMediaVideoPath(VideoId,"Video_path_hq");
		}else if(ResType.equalsIgnoreCase("Low")){
			VideoPathPlay=db.getMyMediaVideoPath(VideoId,"Video_path_lq"); 
		}else if(ResType.equalsIgnoreCase("Auto")){
			VideoPathPlay=db.getMyMediaVideoPath(VideoId,"Video_path_hq"); 
		}else{
			VideoPathPlay=db.getMyMediaVideoPath(VideoId,"Video_path_hq"); 
		}
		VideoPathPlayENC=db.getMyMediaVideoPath(VideoId,"Category");
		// ScreenName must be non-null whenever extras are present, because equalsIgnoreCase is
		// called on it directly. "AllMediaType" hides the pay checkbox.
		if(ScreenName.equalsIgnoreCase("AllMediaType")){
			btnPay.setVisibility(View.GONE); 
		}else{
			btnPay.setVisibility(View.VISIBLE);
		}

		tv_pleasenote.setOnClickListener(new OnClickListener(){
			@Override   
			public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(PaidVideoViewActivity.this);
				builder.setMessage(context.getResources().getString(R.string.disclimer).toString());
				builder.setIcon(R.drawable.call_contact);
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			}
		});
		
		
		// The view bound to img_share (id img_search) starts the download flow.
		img_share.setVisibility(View.VISIBLE);
		img_share.setOnClickListener(new OnClickListener(){
			@Override   
			public void onClick(View v) {
                // Downloads need mounted external storage, because the DownloadManager destination
                // below is under getExternalStorageDirectory.
                if ((Environment.getExternalStorageState()).equals(
                        Environment.MEDIA_MOUNTED)) {

                    File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video");
                    File f2 = new File(getCacheDir() + "/androidosTempbackusvfiles");
                    try {
                        // mkdir returns false when the folder already exists, so "not created" is
                        // also logged on every later tap; the download still proceeds.
                        if (f.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (f2.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // The download runs only with a connection and only after the user presses
                    // Proceed in the confirmation dialog.
                    if (utilities
                            .isInternetAvailable()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(PaidVideoViewActivity.this);
                        builder.setMessage("Please ensure that you have connected to the  3G,4G or Wi-Fi  network  and battery should be more than 40% for downloading the files.Once download is completed it would be seen in your (Downloads) section. Press proceed to continue.");
                        builder.setIcon(R.drawable.call_contact);
                        builder.setPositiveButton("Proceed ",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        new DownloadMusicfromInternet().execute();
                                    }
                                });
                        builder.setNegativeButton("Back",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                });
                        builder.show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please check your internet connection",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Please insert your sd card", Toast.LENGTH_LONG)
                            .show();
                }
			}
		});
		
		btnAssessment.setOnClickListener(new OnClickListener(){
			@Override   
			public void onClick(View v) {
			}
		});

		/*GA for Screen*/
		LoginData.clear();
		// The login list drives the analytics screen name, the bookmark requests and ada_no. For
		// user id 42 and video V7, the screen name is "M42~V7".
		LoginData= db.getLoginDataOfUser();
		if(LoginData.size() >0){

			// Send a screen view.
			mTracker.setScreenName("M"+LoginData.get(0).getUserid()+"~"+VideoId);
			mTracker.send(new HitBuilders.ScreenViewBuilder().build());

		}
		/*GA for Screen*/

		SetBookMark();
		// The current local bookmark state decides the request type: a bookmarked item sends
		// "unbookmark", any other sends "bookmark". The local table changes only later, in the
		// response callback.
		img_bookmark.setOnClickListener(new OnClickListener(){
			@Override   
			public void onClick(View v) {
				if(utilities.isInternetAvailable()){
					
					try {
						// Normally dismissed by getBookmarkData. With no logged-in user no request
						// is sent, so the check below dismisses it here.
						pdialog =  ProgressDialog.show(context, "",
								"please wait");
						Bookmark=db.getMyBookMark(VideoId);
						if(Bookmark==true){
							//DeleteBookmark send to Web
							String bookmarkRequest ;
							if (LoginData.size() > 0) {
								// Fields are joined with "|#": user 42, no IMEI and video V7 give
								// "42|#null|#V7".
								bookmarkRequest = LoginData.get(0)
										.getUserid().toString()
										+ "|#"
										+ imei
										+ "|#"
										+ VideoId;
								System.out.println("Bookmarkreq"+bookmarkRequest);
								jw.loadJSONforBookmark(bookmarkRequest,"unbookmark",
										getString(R.string.RestJsonURL));
							}
							
						}else if(Bookmark==false){
							if (LoginData.size() > 0) {
								//InsertBookmark send to Web
								String bookmarkRequest = LoginData.get(0)
										.getUserid().toString()
										+ "|#"
										+ imei
										+ "|#"
										+ VideoId;
								System.out.println("Bookmarkreq"+bookmarkRequest);
								jw.loadJSONforBookmark(bookmarkRequest,"bookmark",
										getString(R.string.RestJsonURL));
							}
						}
						if (LoginData.size() == 0) {
							pdialog.dismiss();
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						if (pdialog != null && pdialog.isShowing()) {
							pdialog.dismiss();
						}
					}
				}else{
					showTempAlertActivity(PaidVideoViewActivity.this, "Please check your internet connection");
				}
			}
		});
		// type "bookmark" with Success inserts the local row; any other type with Success deletes
		// it. Both then redraw the icon. "Failed" shows a toast, and any other status shows the
		// alert.
		jw.SetOnBookmarkResponse(new BookmarkUIinterface() {
			
			@Override
			public void getBookmarkData(String status, String data, String type) {
				// pdialog is always created by the bookmark click before a request can be sent, so
				// it is non-null by the time a response arrives.
				if (pdialog.isShowing()) {
					pdialog.dismiss();
				}
				if(type.equalsIgnoreCase("bookmark")){
					if(status.equalsIgnoreCase("Success")){
						System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
						db.insertBookMark(VideoId);
						SetBookMark();
						
					}else if(status.equalsIgnoreCase("Failed")){
						Toast.makeText(getApplicationContext(), "Please  try after some time ", Toast.LENGTH_LONG).show();
					}else{
						showTempAlertActivity(PaidVideoViewActivity.this, "Unable to process your request ,Please try again later.");
					}
				}else{
					if(status.equalsIgnoreCase("Success")){
						System.out.println("deleteA_MyBookMarkWithVideoId VideoId : "+VideoId);
						db.deleteA_MyBookMarkWithVideoId(VideoId);
						SetBookMark();
					}else if(status.equalsIgnoreCase("Failed")){
						Toast.makeText(getApplicationContext(), "Please try after some time ", Toast.LENGTH_LONG).show();
					}else{
						showTempAlertActivity(PaidVideoViewActivity.this, "Unable to process your request ,Please try again later.");
					}
				}
			}
		});

		// set font
		tv_subtitle.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		tv_pleasenote.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricbold.ttf"));
		rd_aboutus.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		rd_nextwatch.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		btnAssessment.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricbold.ttf"));

		tv_maintitle.setVisibility(View.VISIBLE); 
		// OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and styles the disclaimer
		// link as underlined.
		tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
		layaboutus.setVisibility(View.VISIBLE);
		searchdata.clear();
		// The first record supplies the description and the tool_id and small_description sent
		// with download details. ada_no is set only when a user is logged in and is otherwise
		// null.
		searchdata  = db.getMyMediaDataByVideoId(VideoId); 
		if(searchdata.size()>0){
			tv_subtitle.setText(searchdata.get(0).getDescription()); 
			if (LoginData.size() > 0) {
				ada_no = LoginData.get(0).getUserid();
			}
			tool_id = searchdata.get(0).getVideoId();
			small_description=searchdata.get(0).getSmallDescription();
		}
		// set thumbnail image
		new LoadImage().execute(Thumbnilpath);
		share_option.setOnClickListener(new OnClickListener(){
			@Override   
			public void onClick(View v) {
				// Sharing needs the item record; the text includes the app URL from the database,
				// VideoId and the first record's short description.
				if(searchdata.size()>0){
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BWW app");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out this amazing BWW app : "+db.getAppURL()+"\n Tool code : "+VideoId+"\n Tool Description : "+searchdata.get(0).getSmallDescription());
					startActivity(Intent.createChooser(sharingIntent, "Share link!"));
				}
			}
		});   

		// Uses searchdata.get(0), which throws on an empty list. After the next-watch tab loads,
		// it refers to the first entry of the "Video" list instead of this item.
		result.setOnClickListener(new OnClickListener() {          
			public void onClick(View view) {                
				Intent intent= new Intent(PaidVideoViewActivity.this,VideoViewFullScreen.class);
				intent.putExtra("VideoId", searchdata.get(0).getVideoId());
				startActivity(intent);
			}
		});   

		// The group starts hidden; the listener below swaps between the about panel and the
		// next-watch list.
		radioGroup1.setVisibility(View.GONE);
		radioGroup1.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				switch (checkedId) {
				// show next layout for id -rd_aboutus
				case R.id.rd_aboutus:
					// Reloads this item's record because the next-watch branch replaces searchdata
					// with the full list.
					searchdata  = db.getMyMediaDataByVideoId(VideoId); 
					if(searchdata.size()>0){
						layaboutus.setVisibility(View.VISIBLE);
						laynextwatch.setVisibility(View.GONE);
						tv_maintitle.setVisibility(View.VISIBLE); 
						tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
						tv_subtitle.setText(searchdata.get(0).getDescription()); 
					}
					break;

					// show result  for id- rd_nextwatch 
				case R.id.rd_nextwatch:
					layaboutus.setVisibility(View.GONE);
					laynextwatch.setVisibility(View.VISIBLE);
					searchdata.clear();
					// searchdata now holds every "Video" item, so later share, full-screen and
					// download actions read the first entry of this list.
					searchdata  = db.getListVideo("Video");   
					if(searchdata.size()>0){
						loadList(0);
					}

					listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> arg0,View view2,
								int position2, long id) {
							TextView tv_des=(TextView)view2.findViewById(R.id.tv_small_des);
							String str = tv_des.getText().toString();
							// The tapped row is matched back to a record by its visible
							// description text. When two items share a description, the first
							// match is opened.
							vdObj = db.getVideoDataByDes(str,"Description");

							if(vdObj.size()>0){
								// "mp4" reopens this activity for the chosen item and "mp3" opens
								// the audio screen; "youtube" and any other type do nothing.
								if(!vdObj.get(0).getMediaType().equalsIgnoreCase("youtube")){
									if(vdObj.get(0).getMediaType().equalsIgnoreCase("mp4")){
										Intent intent=new Intent(context,PaidVideoViewActivity.class);
										intent.putExtra("VideoId", vdObj.get(0).getVideoId());
										intent.putExtra("ScreenName","Video");
										context.startActivity(intent);
									}else if(vdObj.get(0).getMediaType().equalsIgnoreCase("mp3")){
										Intent intent=new Intent(context,AudieoViewActivity.class);
										intent.putExtra("VideoId", vdObj.get(0).getVideoId());
										intent.putExtra("ScreenName","Video");
										context.startActivity(intent);
									}

								}
							} 
						}
					});
					break;
				}
			}
		});  


	}
	protected void displayalertforchoice(View v)
	{

		// The dialog click handler selects by the position of these two labels, so reordering them
		// changes which action each label runs.
		final ItemSetting[] items = new ItemSetting[] {
				new ItemSetting("Settings"),new ItemSetting("Refresh") };

		ListAdapter adapter = new ArrayAdapter<ItemSetting>(
				context,
				android.R.layout.select_dialog_item,
				android.R.id.text1,
				items) {
			public View getView(int position, View convertView, ViewGroup parent) {
				//Use super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView)v.findViewById(android.R.id.text1);
				tv.setCompoundDrawablePadding(
						(int) (context.getResources().getDisplayMetrics().density * 5 + 0.5f));
				return v;
			}
		};

		new AlertDialog.Builder(context).setAdapter(
				adapter,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int pos) {
						if (pos == 0) {
							Intent intent = new Intent(PaidVideoViewActivity.this,Setting.class);
							startActivity(intent);
						}if (pos == 1) {
							if(LoginData.size()>0){
								new GenaralFetch(context, LoginData.get(0).getUserid(), LoginData.get(0).getPassword());

							}

						}

					}
				}).show();
	}

	@Override
	public void onBackPressed() {

		// Ends only this activity, without any extra cleanup.
		finish();

	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloading here picks up login or bookmark changes made on other screens while this one
		// was paused.
		LoginData = db.getLoginDataOfUser();
		SetBookMark();
	} 	

	/*method to show alert*/
	public void showTempAlertActivity(Context con,String Msz) {
		android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
				con);
		// With cancelable off, only the OK button closes the alert; back presses and outside taps
		// do not.
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setMessage(Msz)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,
					int which) {
				dialog.cancel();
			}
		});
		android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}


	/* method call for popup box*/
	@SuppressWarnings("deprecation")
	private void CustomViewCallback(String msg) {


		final Dialog myDialog = new Dialog(this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);

		TextView Small_txtmessage = (TextView) myDialog
				.findViewById(R.id.txtmessage);
		Small_txtmessage.setText(msg);
		Button ok = (Button) myDialog.findViewById(R.id.ButtonOk);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The app-wide sign-up status and message are reset to the text "null" before the
				// dialog closes.
				app.setSignUpStatus("null");
				app.setStatusMessage("null");
				myDialog.dismiss();
			}
		});

		myDialog.show();

	}
	/* method call for popup box*/


	public void SetBookMark(){  
		// Red icon for a stored bookmark, plain icon otherwise; VideoId must already be set from
		// the extras.
		Bookmark=db.getMyBookMark(VideoId);
		if(Bookmark==true){
			System.out.println("test1 : ");  
			img_bookmark.setImageResource(R.drawable.iconbookmark_red);
		}else if(Bookmark==false){   
			System.out.println("test 2 : "); 
			img_bookmark.setImageResource(R.drawable.iconbookmark);

		}
	}
	/**
	 * Adapter over the next-watch list; rows are matched back to records by their description
	 * text.
	 */
	public class SMSListAdapter extends BaseAdapter {

		private Context mContext;
		ArrayList<VideoData> stockMasters=new ArrayList<VideoData>();
		public SMSListAdapter(ArrayList<VideoData> stockMasters2) {

			this.stockMasters=stockMasters2;


		}
		public int getCount() {
			return stockMasters.size();
		}

		// Create a View to display the data at specified position in the Data set
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A new row is inflated on every call, and convertView is replaced rather than reused.
			convertView = inflater.inflate(R.layout.listview_each_item_search_new, null);
			TextView title = (TextView) convertView.findViewById(R.id.tv_small_des);
			ImageView img_videothumbnail=(ImageView)convertView.findViewById(R.id.snap);
			title.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
			title.setText(stockMasters.get(position).getSmallDescription());
			// Thumbnail paths stored as the text "null" show the bundled default image instead of
			// loading through ImageLoader.
			if(!stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null")){
				imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), img_videothumbnail,"Video");									
			}else{
				img_videothumbnail.setImageResource(R.drawable.default_thumbnil);
			}
			return convertView;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position index rather than the VideoData record, so getItemAtPosition
			// yields an Integer.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}
	private void loadList(int number)
	{
		// Binds a fresh adapter over whatever searchdata holds now.
		listViewSMS.setAdapter(new SMSListAdapter(searchdata));

	}

	//<--------decrypt download video file--------->//

	public static  void encrypt(InputStream is, OutputStream os) {
		encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
	}

	public static  void decrypt(InputStream is, OutputStream os) {
		encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
	}

	/**
	 * Encryption wraps the input, so reading it yields ciphertext; decryption wraps the output, so
	 * writing to it yields plaintext. Both paths end in doCopy, which closes both streams. Every
	 * exception is printed and swallowed, so callers cannot tell failure from success, and any
	 * other mode value does nothing.
	 */
	public static  void encryptOrDecrypt(int mode, InputStream is, OutputStream os) {

		try {

			Cipher cipher = Cipher.getInstance(method);

			if (mode == Cipher.ENCRYPT_MODE) {
				cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
				CipherInputStream cis = new CipherInputStream(is, cipher);
				doCopy(cis, os);
			} else if (mode == Cipher.DECRYPT_MODE) {
				cipher.init(Cipher.DECRYPT_MODE,  keyGen(key));
				CipherOutputStream cos = new CipherOutputStream(os, cipher);
				doCopy(is, cos);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static  void doCopy(InputStream is, OutputStream os)
			throws IOException {
		// Copies in 8 KB chunks: a 20000-byte input is read as 8192, 8192 and 3616 bytes, then
		// read returns -1.
		byte[] bytes = new byte[8192];
		int numBytes;
		while ((numBytes = is.read(bytes)) != -1) {
			os.write(bytes, 0, numBytes);
		}
		// Closing a CipherOutputStream writes the final padded block, so the close is needed for
		// decrypted output to be complete.
		os.flush();
		os.close();
		is.close();
	}

	public static SecretKeySpec keyGen(String keyText) throws NoSuchAlgorithmException {
		// The generator's random key is not what is returned; the key bytes come straight from
		// keyText in the platform default charset.
		KeyGenerator keyGenerator = KeyGenerator.getInstance(method);
		keyGenerator.init(128);
		// AES accepts only 16, 24 or 32 key bytes, so a 16-character ASCII key gives AES-128. Any
		// other length makes cipher.init throw, and encryptOrDecrypt swallows that.
		byte [] keyData = keyText.getBytes();
		SecretKeySpec keySpec = new SecretKeySpec(keyData, method);
		return keySpec;
	}

	public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Number of PBKDF2 hardening rounds to use. Larger values increase
		// computation time.
		final int iterations = 1000;

		// Generate a 256-bit key
		final int outputKeyLength = 256;
		// The same passphrase and salt always derive the same 256-bit key, so the salt must be
		// kept to derive it again.
		SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
		KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
		SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
		return secretKey;
	}

	// Deletes a file or a directory together with its contents
	public static boolean deleteNon_EmptyDir(File dir) {
		// Children are deleted before their parent because File.delete fails on a non-empty
		// directory. For dir/sub/b.txt, b.txt goes first, then sub, then dir.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				// Stops at the first failed deletion and returns false, leaving the remaining
				// entries and the parent in place.
				if (!deleteNon_EmptyDir(new File(dir, children[i]))) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	//<--------decrypt download video file--------->//

	//<--------Download video file--------->//
	class DownloadMusicfromInternet extends AsyncTask<Void, Void, Void> {
		/**
		 * Set only after enqueue returns, so onPostExecute can tell a queued request from one that
		 * threw.
		 */
		private boolean enqueued = false;

		@Override
		protected void onPreExecute() {
			Toast.makeText(getApplicationContext(), "Downloading..", Toast.LENGTH_LONG).show(); 
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// enqueue only queues the request; the system service does the transfer, so this
				// task ends before the file arrives.
				Uri uri = Uri.parse(VideoPathPlayENC); //Intialize the Uri
				DownloadManager.Request request = new DownloadManager.Request(uri); //Set the url to the request object
				if (Build.VERSION.SDK_INT >= 11){
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				} //Set the visibilty to visible
				// The file is named after the first searchdata record, e.g.
				// BWWDownload_Video/V7.mp4 for id V7, inside the folder the click handler creates.
				request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Video/" + searchdata.get(0).getVideoId() + ".mp4"))); //Set the destination folder and file name to the request
				manager.enqueue(request); //Add it to an android download queue
				enqueued = true;
			} catch (Exception e) {
				//*Print the error
				Log.e("Error: ", "Download request failed", e);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
			Toast.makeText(getApplicationContext(), "Downloading Complete", Toast.LENGTH_LONG).show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (enqueued) {
				// Download details are posted right after queuing, not after the transfer
				// completes.
				new ASyncdetailsTask().execute(ada_no,tool_id,small_description,str1,platform);
			} else {
				Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_LONG).show();
			}
		}

		private class ASyncdetailsTask extends
				AsyncTask<String, String, String> {
			@Override
			protected String doInBackground(String... params) {

				// Call function to post download details
				String reqvideoData = ada_no+"|#"+tool_id+"|#"+"0 MB"+"|#"+small_description+"|#"+str1+"|#"+platform;
				jw.postJSONfordeatils(reqvideoData, getString(R.string.RestJsonURL));
				return null;

			}
		}

	}
	//<--------End Download video file--------->//

	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in the activity field so onPostExecute can dismiss it.
			pDialog = new ProgressDialog(PaidVideoViewActivity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.show();

		}

		protected Bitmap doInBackground(String... args) {
			try {
				// getContent on an image URL is cast to InputStream; a different content type or a
				// network error is caught below.
				InputStream in = (InputStream)new URL(args[0]).getContent();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// bitmap is an activity field, so a failed fetch returns whatever it held before,
			// which is null on the first load.
			return bitmap;
		}

		protected void onPostExecute(Bitmap image) {

			// The dialog is dismissed whether or not an image was decoded.
			if(image != null){
				result.setImageBitmap(image);
				pDialog.dismiss();

			}else{
				pDialog.dismiss();

			}
		}
	}


}
