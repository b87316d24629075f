/*
 * Shows the detail screen for one leadership video and lets the user share it, bookmark it or
 * download it for offline use. onCreate reads VideoId, ScreenName and Thumbnilpath from the intent
 * extras. It then looks up the media URLs, description and bookmark state for that id in the
 * DBAdapter, and starts LoadImage to fetch the thumbnail off the UI thread. Each tap is answered
 * by a listener or an AsyncTask inner class that reads and writes the activity's fields and
 * database. The static AES helpers read the static key field, which onCreate overwrites from a
 * string resource, so they use whichever key was loaded last in the process.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.Setting;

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

/**
 * Displays the selected Video from List.
 */
public class LeadershipvViewActivity extends AppCompatActivity {
	Context context;
	private AZApp app;
	private DBAdapter db;
	private Button[] btns;
	DownloadManager manager;
	TextView tv_title;
	TextView tv_maintitle;
    private TextView tv_price;
    private TextView tv_pleasenote;
	TextView tv_subtitle;
	TelephonyManager telephonyManager;
	private ProgressDialog prgDialog;
	private TextView title;
	Bitmap bitmap;
	ProgressDialog pDialog;
	ImageView result;
	private RadioGroup radioGroup1;
    LinearLayout laynextwatch;
    LinearLayout layaboutus;

	ImageView share_option;
	Button btnAssessment;
	CheckBox btnPay;
	RadioButton rd_aboutus, rd_nextwatch;
	private int noOfBtns;
	private NotificationManager mNotifyManager;
	private NotificationCompat.Builder mBuilder;
	private String imei;
	ListView listViewSMS;
	/**
	 * Description rows for the current VideoId; onCreate replaces this list, and the share,
	 * thumbnail and download paths all read index 0.
	 */
	private ArrayList<Subscriptiondata> searchdata = new ArrayList<Subscriptiondata>();
	public int NUM_ITEMS_PAGE = 50;
	public ImageLoader imageLoader;
	public Dialog pdialog;
	/**
	 * Cached bookmark flag; SetBookMark and the bookmark tap both refresh it from the database
	 * before it is used.
	 */
	boolean Bookmark = false;
	String ResType = "High";
	/**
	 * Static and shared by all instances; in the code here it is only printed.
	 */
	public static String VIDEO_ID = "";
	String VideoPathPlay = "NULL";
	Intent intent;
	Utilities utilities;
	String cat;
	ImageView img_back, img_share, img_bookmark, img_search, img_download;
	Bundle extras;
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	String MethodName = "";
	String ScreenName = "NULL";
	String Thumbnilpath = "NULL";
	private ArrayList<VideoData> vdObj = new ArrayList<VideoData>();
	int id = 1;
	public static final int progress_bar_type = 0;
	String VideoPathPlayENC="NULL";

	String VideoId;

	private static final String method = "AES";
	/**
	 * Static, so the value set in onCreate persists for every later encrypt or decrypt call in the
	 * same process, including calls from other classes.
	 */
	private static String key = "YOUR_AES_KEY_16B";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videoview_main);
		app = (AZApp) getApplication();
		db = app.getDb();
		context = this;
		utilities = new Utilities(context);
		manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		tv_maintitle = (TextView) findViewById(R.id.tv_maintitle);
		tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
		layaboutus = (LinearLayout) findViewById(R.id.layaboutus);
        laynextwatch = (LinearLayout) findViewById(R.id.laynextwatch);
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		listViewSMS = (ListView) findViewById(R.id.listViewSMS);
		title = (TextView) findViewById(R.id.title);
		result = (ImageView) findViewById(R.id.result);
		img_share = (ImageView) findViewById(R.id.img_search);
		img_bookmark = (ImageView) findViewById(R.id.img_share);
		img_bookmark.setVisibility(View.GONE);
		share_option = (ImageView) findViewById(R.id.share_option);
        tv_pleasenote = (TextView) findViewById(R.id.tv_pleasenote);
        tv_price = (TextView) findViewById(R.id.tv_price);
		btnAssessment = (Button) findViewById(R.id.btnAssessment);
		btnPay = (CheckBox) findViewById(R.id.btnPay);
		rd_aboutus = (RadioButton) findViewById(R.id.rd_aboutus);
		rd_nextwatch = (RadioButton) findViewById(R.id.rd_nextwatch);
		extras = getIntent().getExtras();
		if (extras != null) {
			VideoId = extras.getString("VideoId");
			ScreenName = extras.getString("ScreenName");
			Thumbnilpath = extras.getString("Thumbnilpath");

		}
		tv_price.setVisibility(View.GONE);
		// Replaces the initial key with the resource value before any download or crypto call can
		// run from this screen.
		key = context.getResources().getString(R.string.AES_encryption_Key);
		System.out.println("VideoId Test 1 : " + VideoId);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// getDeviceId throws SecurityException when the phone-state permission is not granted;
			// imei is then null, and string concatenation later renders it as the text "null".
			imei = telephonyManager.getDeviceId();
		} catch (SecurityException e) {
			imei = null;
		}
		imageLoader = new ImageLoader(context);
		btnAssessment.setVisibility(View.GONE);
		// The same VideoId yields two URLs from different columns: "mediaurl" is only logged here,
		// and "encmediaurl" is the source the download task enqueues.
		VideoPathPlay = db.getMyleaderVideoPath(VideoId, "mediaurl");
		System.out.println("VideoPathPlay  : " + VideoPathPlay);
		VideoPathPlayENC=db.getMyleaderVideoPath(VideoId, "encmediaurl");
		// Listing screens that pass "AllMediaType" hide the pay checkbox; every other ScreenName
		// shows it.
		if (ScreenName.equalsIgnoreCase("AllMediaType")) {

			btnPay.setVisibility(View.GONE);
		} else {
			btnPay.setVisibility(View.VISIBLE);
		}
        tv_pleasenote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final android.app.AlertDialog.Builder dialogBox = new android.app.AlertDialog.Builder(
                        LeadershipvViewActivity.this);
                dialogBox.setMessage(
                        context.getResources().getString(R.string.disclimer)
                                .toString());
                dialogBox.setIcon(R.drawable.call_contact);
                dialogBox.setPositiveButton(
                        "Ok",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();

                            }
                        });
                dialogBox.show();
            }
        });
		img_share.setVisibility(View.VISIBLE);
		img_share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Downloads go to external storage, so nothing is attempted unless it is mounted;
				// otherwise the user is asked to insert a card.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					File dirEBook = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/BWWDownload_Video/leader");
					File dirTempDelTemp = new File(getCacheDir() + "/androidosTempbackusvfiles");

					try {

						// mkdir returns false when the folder already exists, so "Directory is not
						// created" is also logged on every repeat download.
						if (dirEBook.mkdir()) {
							System.out.println("Directory created");
						} else {
							System.out.println("Directory is not created");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					try {

						if (dirTempDelTemp.mkdir()) {
							System.out.println("Directory created");
						} else {
							System.out.println("Directory is not created");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					// The DownloadManager request is only built after the user confirms with
					// Proceed; an offline device gets a toast instead.
					if (utilities.isInternetAvailable()) {

						final android.app.AlertDialog.Builder dialogBox = new android.app.AlertDialog.Builder(
								LeadershipvViewActivity.this);
						dialogBox.setMessage("Please ensure that you have connected to the "
								+ " 3G,4G or Wi-Fi  network  and battery should be more than 40% for downloading the files.Once download is completed it would be seen in your (LeaderShip Offline) section. Press proceed to continue.");
						dialogBox.setIcon(R.drawable.call_contact);
						dialogBox.setPositiveButton("Proceed ",
								new android.content.DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										new DownloadMusicfromInternet()
												.execute();

									}
								});
						dialogBox
								.setNegativeButton(
										"Back",
										new android.content.DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.cancel();

											}
										});
						dialogBox.show();
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Please check your internet connection",
								Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Please insert your sd card", Toast.LENGTH_LONG)
							.show();
				}

			}
		});
		btnAssessment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		LoginData.clear();
		LoginData = db.getLoginDataOfUser();
		SetBookMark();
		img_bookmark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (utilities.isInternetAvailable()) {
					// Check whether the video is already bookmarked
					Bookmark = db.getMyBookMark(VideoId);
					if (Bookmark) {
						new AsyncDataUnBookmark().execute();

					} else if (!Bookmark) {

						new AsyncDataBookmark().execute();

					}
				} else {
					showTempAlertActivity(LeadershipvViewActivity.this,
							"Please check your internet connection");
				}
			}

		});

		tv_subtitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));
        tv_pleasenote.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricbold.ttf"));
        rd_aboutus.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
    	rd_nextwatch.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
    	btnAssessment.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricbold.ttf"));
		tv_maintitle.setVisibility(View.VISIBLE);

		tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags()

		| Paint.UNDERLINE_TEXT_FLAG);
        tv_maintitle.setText(context.getResources()
                .getString(R.string.about_this_talk).toString().trim());
		System.out.println("VIDEO_ID  : " + VIDEO_ID);
		layaboutus.setVisibility(View.VISIBLE);
		searchdata.clear();
		searchdata = db.getMySubscriptionDataByVideoId(VideoId);
		// The description stays empty when no subscription row exists for this VideoId.
		if (searchdata.size() > 0) {
			tv_subtitle.setText(searchdata.get(0).getDesc());
		}
		System.out.println("Thumbnilpath  : " + Thumbnilpath);
		new LoadImage().execute(Thumbnilpath);
		// Share Link
		share_option.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sharing is skipped silently when no description row exists, because the message
				// text needs searchdata index 0.
				if (searchdata.size() > 0) {

					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "BWW app");
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"Check out this amazing BWW app : "
											+ db.getAppURL()
											
											+ "\n Tool code : "
											+ VideoId
											+ "\n Tool Description : "
											+ searchdata.get(0).getDesc());
					startActivity(Intent.createChooser(sendIntent,
							"Share link!"));
				}

			}
		});
		result.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The full-screen view receives the row's tool id, not the VideoId extra, under
				// the "VideoId" key.
				if (searchdata.size() == 0) {
					return;
				}
				Intent intent = new Intent(LeadershipvViewActivity.this,
						LeadershipViewFullScreen.class);
				intent.putExtra("VideoId", searchdata.get(0).getToolid());
				startActivity(intent);

			}
		});
		radioGroup1.setVisibility(View.GONE);
	}

	/**
	 * Builds a two-item chooser from ItemSetting entries; the adapter only adds drawable padding
	 * to the stock dialog row.
	 */
	protected void displayalertforchoice(View view) {
		final ItemSetting[] items = new ItemSetting[] {
				new ItemSetting("Settings"), new ItemSetting("Refresh") };

		ArrayAdapter adapter = new ArrayAdapter<ItemSetting>(context,
				android.R.layout.select_dialog_item, android.R.id.text1, items) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView) v.findViewById(android.R.id.text1);
				float scale = context.getResources().getDisplayMetrics().density;
				// Converts 5 dp to pixels with rounding, e.g. density 2.0 gives 5 * 2.0 + 0.5 =
				// 10.5, truncated to 10 px.
				int dpAsPixels = (int) (5 * scale + 0.5f);
				tv.setCompoundDrawablePadding(dpAsPixels);
				return v;
			}
		};

		new AlertDialog.Builder(context)
				.setAdapter(adapter,
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int item) {
								
								// Item 0 opens Setting; item 1 builds a GenaralFetch with the
								// first stored login's user id and password, and only when a login
								// row exists.
								if(item==0){
									Intent intent = new Intent(LeadershipvViewActivity.this, Setting.class);

									startActivity(intent);
								}
								if(item==1){
									if (LoginData.size() > 0) {

										GenaralFetch mapsetting2 = new GenaralFetch(
												context, LoginData.get(0)
														.getUserid(),
												LoginData.get(0).getPassword());
									}
								}

							}
						}).show();
	}

	@Override
	public void onBackPressed() {
		// Ends this activity directly, returning to whatever screen started it.
		finish();
	}

	@Override
	public void onResume() {
		// Reloading login data and the bookmark icon here lets changes made on other screens show
		// up on return.
		super.onResume();

		LoginData = db.getLoginDataOfUser();
		SetBookMark();

	}

	/**
	 * Shows a title-less dialog with the given text; pressing OK resets the app's sign-up status
	 * and status message to the string "null" before dismissing.
	 */
	private void CustomViewCallback(String str) {
		final Dialog myDialog = new Dialog(LeadershipvViewActivity.this);

		// This is to hide title bar
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);

		TextView txtmessage = (TextView) myDialog
				.findViewById(R.id.txtmessage);

		txtmessage.setText(str);
		Button ButtonOk = (Button) myDialog.findViewById(R.id.ButtonOk);
		ButtonOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				app.setSignUpStatus("null");
				app.setStatusMessage("null");
				myDialog.dismiss();
			}
		});

		myDialog.show();
	}

	/**
	 * Reads the stored bookmark flag for VideoId and picks the red icon when it is set, the plain
	 * icon otherwise; both async bookmark tasks call it after changing the table.
	 */
	public void SetBookMark() {
		Bookmark = db.getMyBookMark(VideoId);
		System.out.println("Bookmark : " + Bookmark + "Videoid : " + VideoId);
		if (Bookmark) {
			System.out.println("test1 : ");
			img_bookmark.setImageResource(R.drawable.iconbookmark_red);

		} else if (!Bookmark) {
			System.out.println("test 2 : ");

			img_bookmark.setImageResource(R.drawable.iconbookmark);

		}

	}

	/**
	 * Needs btns to hold at least noOfBtns buttons. For index 0 with three buttons the title reads
	 * "Page 1 of 3".
	 */
	private void CheckBtnBackGroud(int index) {
		// show page number
		title.setText("Page " + (index + 1) + " of " + noOfBtns);
		// Only the selected button gets the bright blue text; every button gets the underline
		// flag, and the others are reset to a transparent background with black text.
		for (int i = 0; i < noOfBtns; i++) {
			// Highlight the selected button, and dehighlight others.
			if (i == index) {
				btns[i].setTextColor(getResources().getColor(
						android.R.color.holo_blue_bright));
				btns[i].setPaintFlags(btns[i].getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG);
			} else {
				btns[i].setPaintFlags(btns[i].getPaintFlags()
						| Paint.UNDERLINE_TEXT_FLAG);
				btns[i].setBackgroundColor(getResources().getColor(
						android.R.color.transparent));
				btns[i].setTextColor(getResources().getColor(
						android.R.color.black));

			}
		}
	}

	/**
	 * Builds the key straight from the string's bytes in the platform default charset, so the
	 * encoded length must be 16, 24 or 32 bytes or cipher.init rejects it.
	 */
	public static SecretKeySpec keyGen(String secretKey)
			throws NoSuchAlgorithmException {
		KeyGenerator keyGen = KeyGenerator.getInstance(method);
		keyGen.init(128);
		byte[] key = secretKey.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(key, method);
		return skeySpec;
	}

	public static void encrypt(InputStream input, OutputStream output) {
		encryptOrDecrypt(Cipher.ENCRYPT_MODE, input, output);
	}

	public static void decrypt(InputStream input, OutputStream output) {
		encryptOrDecrypt(Cipher.DECRYPT_MODE, input, output);
	}

	/**
	 * Encryption wraps the input, so each read returns ciphertext; decryption wraps the output, so
	 * plaintext is produced as bytes are written. In both cases doCopy drives the copy and closes
	 * the streams. Any checked or unchecked failure, including Errors, is printed and rethrown as
	 * a RuntimeException, so callers only see unchecked exceptions.
	 */
	public static void encryptOrDecrypt(int mode, InputStream input,
			OutputStream output) {
		try {
			Cipher cipher = Cipher.getInstance(method);
			if (mode == Cipher.ENCRYPT_MODE) {
				cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
				input = new CipherInputStream(input, cipher);
				doCopy(input, output);
			} else if (mode == Cipher.DECRYPT_MODE) {
				cipher.init(Cipher.DECRYPT_MODE, keyGen(key));
				output = new CipherOutputStream(output, cipher);
				doCopy(input, output);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} catch (Throwable e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	/**
	 * Copies in 8192-byte chunks, e.g. 20000 bytes arrive as reads of 8192, 8192 and 3616. The
	 * stream is closed at the end, and closing a CipherOutputStream writes the cipher's final
	 * block, so the output is only complete once this returns. The method closes both streams, so
	 * callers must not reuse them.
	 */
	public static void doCopy(InputStream input, OutputStream output)
			throws IOException {
		byte[] bytes = new byte[8192];
		int numBytes;
		while ((numBytes = input.read(bytes)) != -1) {
			output.write(bytes, 0, numBytes);
		}
		output.flush();
		output.close();
		input.close();
	}

	public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		// Number of PBKDF2 hardening rounds to use. Larger values increase
		// computation time. You should select a value that causes computation
		// to take >100ms.
		final int iterations = 1000;

		// Generate a 256-bit key
		final int outputKeyLength = 256;

		// The returned key holds the raw derived bytes; the same passphrase, salt, iteration count
		// and length always yield the same key, so the salt must be kept to derive it again.
		SecretKeyFactory secretKeyFactory = SecretKeyFactory
				.getInstance("PBKDF2WithHmacSHA1");
		KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations,
				outputKeyLength);
		SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
		return secretKey;
	}

	/**
	 * Deletes depth-first and stops at the first child that cannot be deleted, returning false and
	 * possibly leaving the tree partly removed. A plain file or an empty directory goes straight
	 * to delete.
	 */
	public static boolean deleteNon_EmptyDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteNon_EmptyDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// either file or an empty directory
		return dir.delete();
	}

	/**
	 * Hands the encrypted media URL to the system DownloadManager from a background thread; the
	 * transfer itself continues outside this task.
	 */
	class DownloadMusicfromInternet extends AsyncTask<Void, Void, Void> {
		private boolean failed = false;

		@Override
		protected void onPreExecute() {
			Toast.makeText(getApplicationContext(), "Downloading..",
					Toast.LENGTH_LONG).show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... f_url) {

			try {

				// A malformed or "NULL" URL makes the request or enqueue throw, which is recorded
				// in failed and reported on the UI thread.
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(VideoPathPlayENC));

				// Media scanning and the completion notification are only requested on API 11 and
				// above.
				if(android.os.Build.VERSION.SDK_INT >= 11) {
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				}
				// The file is named after the first description row's tool id inside the leader
				// folder made in the click handler. If searchdata is empty, get(0) throws here and
				// the download is marked failed.
				request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Video/leader/" + searchdata.get(0).getToolid() + ".mp4")));				
				// enqueue returns once the request is queued, so failed only reflects errors up to
				// this point, not a download that later fails.
				manager.enqueue(request);

			} catch (Exception e) {
				failed = true;
				Log.e("Error: ", "Download failed", e);
			}

			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			super.onProgressUpdate(progress);

		}

		@Override
		protected void onPostExecute(Void file_url) {
            super.onPostExecute(file_url);
			// Only queueing errors are reported; a successful queue shows nothing more, since the
			// system notification tracks progress.
			if (failed) {
				Toast.makeText(getApplicationContext(), "Download failed",
						Toast.LENGTH_LONG).show();
			}
		}

	}

	// Async Task :Bookmark
	private class AsyncDataBookmark extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			// pdialog is an activity field shared with the unbookmark task; onPostExecute
			// dismisses whichever dialog was assigned last.
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			// Needs at least one stored login row, otherwise get(0) throws. Fields are joined with
			// "|#", e.g. id 7, a null imei and VideoId V1 give "7|#null|#V1".
			String parms = LoginData.get(0).getId().toString() + "|#" + imei
					+ "|#" + VideoId;

			return " Complete!";
		}

		@Override
		protected void onPostExecute(String result) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			// The outcome comes from the status string held by the app object, not from
			// doInBackground's return value. "Success" writes the local bookmark, "Failed" shows a
			// retry toast, and any other value, including an unset one, shows a generic alert.
			String BookmarkStatus = app.getBookmarkStatus();

			if (BookmarkStatus.equalsIgnoreCase("Success")) {

				System.out
						.println("deleteA_MyBookMarkWithVideoId VideoId : "
								+ VideoId);

				// Inserts the local bookmark row before refreshing the icon, so SetBookMark reads
				// the new state.
				db.insertBookMark(VideoId);
				SetBookMark();
			} else if (BookmarkStatus.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();
			} else {
				showTempAlertActivity(LeadershipvViewActivity.this,
						"Unable to process your request ," + "Please try again later.");
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Mirrors the bookmark task but reads the app's unbookmark status and deletes the local row
	 * for VideoId on "Success".
	 */
	private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(context, "", "please wait");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {

			String parms = LoginData.get(0).getId().toString() + "|#" + imei
					+ "|#" + VideoId;

			return " Complete!";
		}

		@Override
		protected void onPostExecute(String result) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			String unBookmarkStatus = app.getUnBookmarkStatus();

			if (unBookmarkStatus.equalsIgnoreCase("Success")) {

				System.out
						.println("deleteA_MyBookMarkWithVideoId VideoId : "
								+ VideoId);
				// Deletes first so the following SetBookMark switches the icon back to the plain
				// version.
				db.deleteA_MyBookMarkWithVideoId(VideoId);
				SetBookMark();
			} else if (unBookmarkStatus.equalsIgnoreCase("Failed")) {
				Toast.makeText(getApplicationContext(),
						"Please after some time ", Toast.LENGTH_LONG).show();
			} else {
				showTempAlertActivity(LeadershipvViewActivity.this,
				        	"Unable to process your request ," + "Please try again later.");
			}

			super.onPostExecute(result);
		}
	}

	/**
	 * Adapts a VideoData list to rows with a short description and a thumbnail loaded through the
	 * shared imageLoader.
	 */
	public class SMSListAdapter extends BaseAdapter {
		private Context mContext;
		ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();

		public SMSListAdapter(ArrayList<VideoData> stockMasters) {
			this.stockMasters = stockMasters;
		}

		@Override
		public int getCount() {
			return stockMasters.size();
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflates a new row on every call without reusing convertView, so each scroll
			// re-inflates the layout and reloads the font.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(
					R.layout.listview_each_item_search_new, null);
			TextView tv_small_des = ((TextView) rowView
					.findViewById(R.id.tv_small_des));
			ImageView snap = ((ImageView) rowView.findViewById(R.id.snap));

			tv_small_des.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/geometricnor.ttf"));
			tv_small_des.setText(stockMasters.get(position)
					.getSmallDescription());
			// A thumbnail stored as the text "null", compared case-insensitively, shows the
			// bundled default image instead of a network load.
			if (!stockMasters.get(position).getVideothumbnil()
					.equalsIgnoreCase("null")) {
				imageLoader.DisplayImage(stockMasters.get(position)
						.getVideothumbnil(), snap, "Video");
			} else {
				snap.setImageResource(R.drawable.default_thumbnil);
			}

			return rowView;
		}

		@Override
		public Object getItem(int arg0) {
			// Returns the position itself rather than the VideoData, so callers of getItem get an
			// Integer.
			return arg0;
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

	}

	/**
	 * Shows a single-button, non-cancelable alert; OK only closes it.
	 */
	public void showTempAlertActivity(Context context, String Message) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
				context);
		builder.setCancelable(false);
		builder.setMessage(Message)
				.setPositiveButton("OK",
						new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
		builder.create();
		// Showing a dialog for a finishing activity can fail with a bad window token, so the alert
		// is dropped in that case.
		if (!isFinishing())
			builder.show();
	}

	/**
	 * Fetches the thumbnail URL passed to execute and shows it in the result view, with a progress
	 * dialog covering the load.
	 */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(LeadershipvViewActivity.this);
			pDialog.setMessage("Please Wait....");
			pDialog.show();
		}

		@Override
		protected Bitmap doInBackground(String... args) {
			try {
				// Reads the URL's content as a stream and closes it in finally even when decoding
				// throws.
				InputStream in = (InputStream) new URL(args[0]).getContent();
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// On an exception the shared bitmap field is returned unchanged, which is null unless
			// an earlier load stored an image.
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap image) {

			// The dialog is dismissed on both branches, so a failed or empty load leaves the
			// existing image and does not block the screen.
			if (image != null) {
				result.setImageBitmap(image);
				pDialog.dismiss();
			} else {
				pDialog.dismiss();
			}
		}
	}

}
