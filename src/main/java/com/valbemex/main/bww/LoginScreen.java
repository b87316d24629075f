/*
 * Runs the sign-in screen. It reads credentials saved in SharedPreferences and can jump straight
 * to TabHostActiivty when they pass local authentication and the stored app version matches the
 * installed one. Sign-in checks the input, then either runs AsyncLogin, which sends the version
 * and login requests through JsonWebService, or, with no connection, offers an offline login that
 * indexes downloaded media files. Results come back through listeners registered in onCreate. The
 * login-check listener calls checkuserLoginStatus, which starts AsyncVideoMaster, and the two
 * progress listeners share loginfirstcomecheck so that every second callback closes the dialog and
 * moves on. The shared pdialog field holds the progress dialog shown most recently, and the
 * handlers dismiss it through that field.
 */
package com.valbemex.main.bww;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.ZipcodeName;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.ForgotPassword;
import com.dorvifen.sunmain.SignUp;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * Lifecycle methods, the nested AsyncTasks and the web-service listeners all read and replace the
 * same fields (pdialog, LoginData, loginfirstcomecheck, imei), so they must run on one instance in
 * the order the tasks and callbacks fire.
 */
public class LoginScreen extends AppCompatActivity {

	// Literals
	public static final String PREFS_NAME = "MyPrefsFile";
	public static final String PREF_USERNAME = "username";
	public static final String PREF_PASSWORD = "password";
	/**
	 * Status codes 0 to 3 are compared by checkuserLoginStatus and AsyncLogin.onPostExecute; any
	 * other value falls into their generic failure branches.
	 */
	public static final int STAT_UNAUTHENTICATED = 0;
	public static final int STAT_AUTHENTICATED = 1;
	public static final int STAT_OFFLINE = 2;
	public static final int STAT_AUTHENTICATED_NEWUSER = 3;
	/**
	 * Set to 99, outside the 0 to 3 status range, so onPostExecute can tell it apart from every
	 * real status code.
	 */
	public static final int DoNOTHing = 99;
	/**
	 * Static, so the profile picture path read from the database in onCreate can be read without a
	 * LoginScreen instance.
	 */
	public static String Profilepicpath;
	// All variable declaration
	EditText et_username;
	EditText et_pwd;
	Button btn_signin;
	Button btn_signup;
	CheckBox tv_checkbox;
	TelephonyManager telephonyManager;
	private ArrayList<LoginData> L1 = new ArrayList<LoginData>();
	Context mainCtx;
	Utilities utilities;
	JsonWebService jw;
	private AZApp app;
	Intent intentUserProfile;
	private DBAdapter db;
	private Animation animShow;
	private Animation animHide;
	String latitude = "0.0";
	String longitude = "0.0";
	GPSTracker gps;
	private HashMap<String, String> loginHM;
	public Dialog pdialog;
	private String imei, platform, device;
	/**
	 * Holds the user rows from db.getLoginDataOfUser(); background tasks reassign it and use
	 * element 0's user id for requests and download rows.
	 */
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	/**
	 * Accumulators filled by the recursive getfileVideo and getfileAudio scans; they keep growing
	 * across calls unless cleared first, as AsyncMyDownloads does.
	 */
	private ArrayList<File> fileListVideo = new ArrayList<>();
	private ArrayList<File> fileListAudio = new ArrayList<>();
	private File rootVideo;
	private File rootAudio;
	TextView tv2, tvPassword, tvUserName, tvForgotpassword,
			tvNewUser,
			tvGustUser;
	/**
	 * Handshake flag shared by the media and video progress listeners: the first callback sets it
	 * to true and returns, and the next one resets it and finishes the login.
	 */
	public boolean loginfirstcomecheck = false;
	Intent intent;
	String downloadPath;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	/**
	 * Set to "0" by AsyncLogin when a different user logs in and the cached user tables are
	 * cleared.
	 */
	public static String creditstock;
	/**
	 * Static, so it survives into the next LoginScreen instance; when true, onCreate skips the
	 * automatic login once and then resets it.
	 */
	public static boolean logoutflag;


	/**
	 * Requests all six permissions in one dialog with request code 1 whenever any of them is
	 * missing; the request is asynchronous, so onCreate carries on before the user answers.
	 */
	private void CheckPermission() {

		String[] permissions = new String[]{
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.CAMERA,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE

		};


		if (!hasPermissions(this, permissions)) {
			ActivityCompat.requestPermissions(this, permissions, 1);
		}
	}

	/**
	 * Returns true below API 23 (M), where permissions are granted at install time, and when
	 * either argument is null. Otherwise it returns false at the first permission not granted.
	 */
	private boolean hasPermissions(Context context, String[] permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * Sends a HOME intent instead of finishing, so this activity stays in its task when Back is
	 * pressed; any showing progress dialog is dismissed first.
	 */
	@Override
	public void onBackPressed() {
		if (pdialog != null) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
		}

		Intent a = new Intent(Intent.ACTION_MAIN);
		a.addCategory(Intent.CATEGORY_HOME);
		a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(a);
	}

	/**
	 * A dialog still showing when its activity is destroyed raises a leaked-window error, so it is
	 * dismissed here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pdialog != null) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
		}
	}

	/**
	 * Reads versionName for the package name given in the code; versionCode is only logged.
	 */
	private String getCurrentVersion() {
		// On NameNotFoundException the method returns this initial blank string rather than null,
		// so callers' equalsIgnoreCase calls still get a non-null argument.
		String versionName = new String();
		try {
			PackageInfo pInfo = mainCtx.getPackageManager().getPackageInfo("com.valbemex.main.bww", 0);
			int versionCode = pInfo.versionCode;
			versionName = pInfo.versionName;
			Log.v("Login", "Version code: " + versionCode + " Version name: " + versionName);
			return versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return versionName;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainCtx = LoginScreen.this;
		// Only asks for permissions; the sign-in listener re-checks READ_PHONE_STATE before
		// reading the device id, because the user may have refused it.
		CheckPermission();
		utilities = new Utilities(mainCtx);
		setContentView(R.layout.login_new);
		jw = new JsonWebService(mainCtx);
		app = (AZApp) getApplication();
		// The database adapter comes from the application object, so it is shared with the rest of
		// the app and not opened per activity.
		db = app.getDb();
		loginHM = new HashMap<String, String>();
		gps = new GPSTracker(LoginScreen.this);
		// Find Ids
		et_username = (EditText) findViewById(R.id.et_username);
		et_pwd = (EditText) findViewById(R.id.et_password);
		tv2 = (TextView) findViewById(R.id.tv2);
		tvForgotpassword = (TextView) findViewById(R.id.tvForgotpassword);
		tv_checkbox = (CheckBox) findViewById(R.id.tv_checkbox);
		btn_signin = (Button) findViewById(R.id.btn_signin);
		btn_signup = (Button) findViewById(R.id.btn_signup);
		tvUserName = (TextView) findViewById(R.id.tvUserName);
		tvPassword = (TextView) findViewById(R.id.tvPassword);
		tvNewUser = (TextView) findViewById(R.id.tvNewUser);
		tvGustUser = (TextView) findViewById(R.id.tvGuestUser);
		et_username.setHint("Affiliated  No");
		// Runs before anything else touches storage and removes a leftover APK file named after
		// the installed version (see DeleteApkFrSDCard).
		DeleteApkFrSDCard();
		Profilepicpath = db.getProfilePict();
		// Seeds the search table through insertVideosearch only when getCommanCount returns false
		// for a select on that table.
		if (db != null) {
							String avd ="select * from search";
							boolean searchordCheck = db.getCommanCount(avd);
							if (searchordCheck == false) {
								db.insertVideosearch();

							}
		}

		// Make Runtime Fonts
		platform = "Android";
		// platform and device travel with both the login request payload and the registration
		// service extras.
		device = Build.MODEL;
		Typeface custom_fonts = Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf");
		tvPassword.setTypeface(custom_fonts);
		tvUserName.setTypeface(custom_fonts);
		tvNewUser.setTypeface(custom_fonts);
		tvGustUser.setTypeface(custom_fonts);
		btn_signin.setTypeface(custom_fonts);
		btn_signup.setTypeface(custom_fonts);
		tv2.setTypeface(custom_fonts);
		et_username.setTypeface(custom_fonts);
		et_pwd.setTypeface(custom_fonts);
		tvForgotpassword.setTypeface(custom_fonts);
		tv_checkbox.setTypeface(custom_fonts);
		// OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds the underline that
		// marks the terms text as a link.
		tv2.setPaintFlags(tv2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv2.setText("Terms and conditions ");
		// Guest access skips authentication and opens CreditPurchaseWV with URL, lampcheck and
		// header extras.
		tvGustUser.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {


				Intent intent = new Intent(LoginScreen.this, CreditPurchaseWV.class);
				intent.putExtra("URL", "http://portal.example/digitalid/");
				intent.putExtra("lampcheck", "yes");
				intent.putExtra("headert", getString(R.string.britid));
				startActivity(intent);
			}
		});

		// Check for already login or not

		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// The automatic login needs the saved credentials first; they are also copied into the
		// fields so that a manual sign-in can reuse them.
		String username = sp.getString(PREF_USERNAME, null);
		String pwd = sp.getString(PREF_PASSWORD, null);
		// Credentials count as absent only when both keys are missing; a single saved key still
		// takes the else branch.
		if (username == null && pwd == null) {
			tv_checkbox.setChecked(false);
		} else {
			et_username.setText(username);
			et_pwd.setText(pwd);
			tv_checkbox.setChecked(true);
			// Chain of gates for the automatic login. For example, with saved credentials,
			// logoutflag false, getCommanCount true for A_Video and A_Login, local authentication
			// passing, and stored and installed versions both "2.1", TabHostActiivty opens. With a
			// stored "2.0", the screen simply stays.
			if (logoutflag == false) {
				String search ="select * from A_Video";
				boolean serarchdb = db.getCommanCount(search);
				if (serarchdb == true) {
					String sloginstring ="select * from A_Login";
					boolean sloginvar = db.getCommanCount(sloginstring);
					if (sloginvar == true) {
						boolean LocalauthVar = db.isLocalAuthenticated(username,
								pwd);

                        if (LocalauthVar == true) {

							String versioncheck = db.getAppVersion();
                            String currentVersion = getCurrentVersion();

                            // Comparison ignores case, so a stored "1.0B" matches an installed
                            // "1.0b".
                            if (versioncheck.equalsIgnoreCase(currentVersion)) {
                                Intent intent = new Intent(mainCtx,
                                        TabHostActiivty.class);
                                intent.putExtra("credit", "yes");
                                // LoginScreen is not finished here, so onCreate goes on to
                                // register all listeners below, and Back from the tab screen
                                // returns to this instance.
                                startActivity(intent);

                            }
                        }

                    }
                }
            } else {
                // Clears the flag so that the next creation of this screen may log in
                // automatically again.
                logoutflag = false;
            }
        }

        // Reloads the stored user rows so that later handlers start from the current database
        // contents.
        LoginData.clear();
        LoginData = db.getLoginDataOfUser();

        intent = new Intent(mainCtx, TabHostActiivty.class);
        intentUserProfile = new Intent(LoginScreen.this, TabHostActiivty.class);

        // All event call back here
        btn_signin.setOnClickListener(new OnClickListener() {

            // Hides the keyboard, then tests in order: blank username, blank password, and a
            // trimmed username starting with "0" (so " 012" is rejected). Only then does it choose
            // between online and offline login.
            @Override
            public void onClick(View v) {
                View focusCurrent = getCurrentFocus();
                telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (ActivityCompat.checkSelfPermission(LoginScreen.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // The device id is read only when READ_PHONE_STATE is granted; otherwise imei
                    // keeps its previous value, which may be null.
                    imei = telephonyManager.getDeviceId();
                }
                Utilities util = new Utilities(LoginScreen.this);
                if (focusCurrent != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusCurrent.getWindowToken(), 0);
                }
                if (et_username.getText().toString().length() == 0) {
                    showTempAlertActivity(LoginScreen.this,
                            "ADA No can not be blank");
                } else if (et_pwd.getText().toString().length() == 0) {
                    showTempAlertActivity(LoginScreen.this,
                            "Password can not be blank");
                } else if (et_username.getText().toString().trim().startsWith("0")) {
                    showTempAlertActivity(LoginScreen.this,
                            "    ADA number should not start with zero. ");
                } else if (utilities.isInternetAvailable()) {
                    // Parameter order matters: AsyncLogin reads params[0] as username, params[1]
                    // as password, params[3] as platform and params[4] as device.
                    new AsyncLogin().execute(et_username.getText().toString(),
                            et_pwd.getText().toString(), imei, platform, device);
                } else {
                    // With no connection, a login is offered only if the credentials match the
                    // locally stored ones; the offline dialog then builds the downloads list from
                    // local files.
                    boolean LocalauthVar = db.isLocalAuthenticated(et_username.getText().toString(),
                            et_pwd.getText().toString());
                    if (LocalauthVar == true) {
                        checkforOfflinelogin(getString(R.string.offlinedialogmsg), "nouse");
                    } else {
                        showTempAlertActivity(LoginScreen.this, "Please check your internet connection");
                    }

                }
            }
        });
        // Fires after SignupAsynctask calls loadJSONforZipname and closes that task's dialog,
        // since the task has no onPostExecute of its own.
        jw.SetOnZipResponse(new JsonWebService.ZipDatainterface() {
            Vector<ZipcodeName> zl;
            String str;

            @Override
            public void getZipdata(String status, Vector<ZipcodeName> zl11) {
                if (pdialog != null) {
                    if (pdialog.isShowing()) {
                        pdialog.dismiss();
                    }
                }
                str = status;
                zl = zl11;
                if (str.equalsIgnoreCase("Success") && zl != null) {
                    // The Vector is copied into an ArrayList so that it can be put into the Bundle
                    // as a Serializable extra for SignUp, which is opened in "create" mode.
                    Bundle bundle = new Bundle();
                    // set bundle if any additional detail need be send next activity
                    bundle.putSerializable("zipdetail", new ArrayList<ZipcodeName>(zl));
                    Intent intent = new Intent(LoginScreen.this, SignUp.class);
                    intent.putExtra("check", "create");
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                    android.widget.Toast toast = android.widget.Toast.makeText(LoginScreen.this, "No internet Connection",
                            android.widget.Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        });

        // Every login-check result is handed to checkuserLoginStatus with the status code and the
        // parsed LoginData, which may be null.
        jw.SetOnLoginCheckResponse(new JsonWebService.LoginCheckinterface() {

            @Override
            public void getLoginCheckResponse(String response, LoginData data,
                                              Integer status) {
                checkuserLoginStatus(status, data);
            }
        });
        // Shares loginfirstcomecheck with the video listener. If the flag starts false, the first
        // callback from either listener only sets it true; the next one resets it, closes pdialog,
        // and opens the tabs or shows the update prompt.
        jw.SetOnMediaProgessResponse(new JsonWebService.MediaUIinterface() {

            @Override
            public void getMediaUIResponse(String response, String userid,
                                           String adano) {
                    if (loginfirstcomecheck == true) {
						loginfirstcomecheck=false;
                        if (pdialog.isShowing()) {
                            pdialog.dismiss();
                        }
                        System.out.println("App Version : " + db.getAppVersion());
                        String versioncheck = db.getAppVersion();
                        String currentVersion = getCurrentVersion();
                        if (versioncheck.equalsIgnoreCase(currentVersion)) {

							Intent intent = new Intent(LoginScreen.this, TabHostActiivty.class);
							intent.putExtra("credit", "yes");
							startActivity(intent);

                        } else{
                            String url = db.getAppURL();
                            // Both branches show the same prompt; the prompt's OK button is what
                            // picks the stored URL or the Play Store URL.
                            if (url.equalsIgnoreCase("NULL")) {
                                showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
                            } else {
                                showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
                            }
                        }
						// Runs after either branch, so device registration is started whether or
						// not an update prompt appeared; it needs Play Services and at least one
						// stored user row.
						if (checkPlayServices()) {
							ArrayList<LoginData> L1;
							L1 = db
									.getLoginDataOfUser();
							if (L1.size() > 0) {
								LoginData log_data = L1.get(0);
								// Start IntentService to register this application.
								Intent intent1 = new Intent(LoginScreen.this, RegistrationIntentService.class);
								intent1.putExtra("adano", log_data.getUserid());
								intent1.putExtra("imeno", imei);
								intent1.putExtra("version", platform);
								intent1.putExtra("devicename", device);
								intent1.putExtra("url", mainCtx.getResources()
										.getString(R.string.RestJsonURL)
										.toString().trim());
								startService(intent1);

							}
						}
                    } else {
                        loginfirstcomecheck = true;
                    }
            }
        });
        // Same handshake and follow-up as the media listener above, sharing the same flag, so the
        // order in which the two responses arrive does not matter.
        jw.SetOnVideoProgessResponse(new JsonWebService.LoginUIinterface() {

            @Override
            public void getLoginUIResponse(String response, String userid,
                                           String adano) {
                    if (loginfirstcomecheck == true) {

						loginfirstcomecheck= false;
                        if (pdialog.isShowing()) {
                            pdialog.dismiss();
                        }
                        System.out.println("App Version 1 : " + db.getAppVersion());
                        String versioncheck = db.getAppVersion();
                        String currentVersion = getCurrentVersion();
                        if (versioncheck.equalsIgnoreCase(currentVersion)) {
							Intent intent = new Intent(LoginScreen.this, TabHostActiivty.class);
							intent.putExtra("credit", "yes");
							startActivity(intent);

                        } else {
                            String url = db.getAppURL();

                            if (url.equalsIgnoreCase("NULL")) {
                                showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
                            } else {
                                showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
                            }

                        }
						if (checkPlayServices()) {
							ArrayList<LoginData> L1;
							L1 = db
									.getLoginDataOfUser();
							if (L1.size() > 0) {
								LoginData log_data = L1.get(0);
								// Start IntentService to register this application.
								Intent intent = new Intent(LoginScreen.this, RegistrationIntentService.class);
								intent.putExtra("adano", log_data.getUserid());
								intent.putExtra("imeno", imei);
								intent.putExtra("version", platform);
								intent.putExtra("devicename", device);
								intent.putExtra("url", mainCtx.getResources()
										.getString(R.string.RestJsonURL)
										.toString().trim());
								startService(intent);

							}
						}
                    } else {
                        loginfirstcomecheck = true;
                    }
            }
        });
        // Tapping the underlined terms text opens TermsNew.
        tv2.setLinksClickable(true);
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				Intent intent = new Intent(LoginScreen.this, TermsNew.class);
				startActivity(intent);

            }
        });

		// Sign-up first loads the zip code list in SignupAsynctask; SignUp itself is opened by the
		// zip listener once that list arrives.
		btn_signup.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View focusCurrent = getCurrentFocus();
					if (focusCurrent != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(focusCurrent.getWindowToken(), 0);
					}
				SignupAsynctask signupAsynctask = new SignupAsynctask();
				signupAsynctask.execute();

			}
		});

		// Hides the keyboard before ForgotPassword opens, so it is not left showing over the next
		// screen.
		tvForgotpassword.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				View focusCurrent = getCurrentFocus();
				if (focusCurrent != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(focusCurrent.getWindowToken(), 0);
				}
				Intent i = new Intent(LoginScreen.this, ForgotPassword.class);
				startActivity(i);
			}
		});
	}

	/**
	 * Refills the fields from preferences on every resume, so credentials that
	 * checkuserLoginStatus removed because the box was unchecked show as blank on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		String username = sp.getString(PREF_USERNAME, null);
		String pwd = sp.getString(PREF_PASSWORD, null);
		if (username == null && pwd == null) {
			/** no saved credentials */
			et_username.setText("");
			et_pwd.setText("");
			tv_checkbox.setChecked(false);
		} else {
			et_username.setText(username);
			et_pwd.setText(pwd);
			tv_checkbox.setChecked(true);
		}
	}

	/**
	 * Called from the login-check listener. It closes the login dialog, then handles each status:
	 * authenticated saves or removes credentials according to the checkbox and, if versions match,
	 * starts AsyncVideoMaster. A new user saves or removes credentials and starts AsyncVideoMaster
	 * without a version check. Offline shows the connection alert, and anything else shows a
	 * failure message.
	 */
	public void checkuserLoginStatus(Integer status, LoginData ld) {
		System.out.println("CheckLoginData test 1");
		if (pdialog.isShowing()) {
			pdialog.dismiss();
		}
		// status is an Integer compared to an int constant, so it is unboxed; a null status would
		// throw here.
		if (status == STAT_AUTHENTICATED) {
			System.out.println("Login test 2");
			// commit() writes the preferences synchronously before the version check and the next
			// task run.
			if (tv_checkbox.isChecked()) {
				SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
						PREFS_NAME, MODE_PRIVATE).edit();
				sharedPrefEditr.putString(PREF_USERNAME, et_username.getText().toString()).putString(PREF_PASSWORD, et_pwd.getText().toString());
				sharedPrefEditr.commit();
			} else {
				SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
				sharedPrefEditr.remove(PREF_USERNAME).remove(PREF_PASSWORD);
				sharedPrefEditr.commit();
			}
			Log.e("versions ", db.getAppVersion() + " " + getCurrentVersion());

			if (db.getAppVersion().equalsIgnoreCase(getCurrentVersion())) {
				new AsyncVideoMaster().execute();
			} else {

				String url = db.getAppURL();
				if (url.equalsIgnoreCase("NULL")) {
					showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
				} else {
					showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");

				}

			}

		} else if (status == STAT_AUTHENTICATED_NEWUSER) {
			// Unlike STAT_AUTHENTICATED, this branch skips the version comparison and always
			// starts AsyncVideoMaster.
			System.out.println("CheckLoginData test 3");
			if (tv_checkbox.isChecked()) {
				SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
						PREFS_NAME, MODE_PRIVATE).edit();
				sharedPrefEditr.putString(PREF_USERNAME,
						et_username.getText().toString()).putString(PREF_PASSWORD,
						et_pwd.getText().toString());
				sharedPrefEditr.commit();
			} else {
				SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
						PREFS_NAME, MODE_PRIVATE).edit();
				sharedPrefEditr.remove(PREF_USERNAME).remove(PREF_PASSWORD);
				sharedPrefEditr.commit();
			}

			new AsyncVideoMaster().execute();
		} else if (status == STAT_OFFLINE) {
			showTempAlertActivity(LoginScreen.this,
					"Please check your internet connection");
		} else if (status == STAT_UNAUTHENTICATED) {
			// The server's message is used only when the app's login status equals "Failed",
			// ignoring case, and ld is non-null. For example, "FAILED" with a LoginData shows
			// ld.getStatusMessage(), while "Failed" with a null ld shows the generic text.
			String str = app.getLoginStatus();
			System.out.println("str Test 1: " + str);
			if (str != null) {
				if (str.toString().equalsIgnoreCase("Failed")) {
					if (ld != null) {
						showTempAlertActivity(LoginScreen.this, ld.getStatusMessage());
					} else {
						showTempAlertActivity(LoginScreen.this,
								"Unable to process you request,please try again later");
					}
				} else {
					showTempAlertActivity(LoginScreen.this,
							"Unable to process you request,please try again later");
				}
			} else {
				showTempAlertActivity(LoginScreen.this,
						"Unable to process you request,please try again later");
			}
		} else {
			// Any code outside 0 to 3, DoNOTHing among them, gets the same message selection as
			// STAT_UNAUTHENTICATED.
			String str = app.getLoginStatus();
			System.out.println("str Test 1: " + str);
			if (str != null) {
				if (str.toString().equalsIgnoreCase("Failed")) {
					if (ld != null) {
						showTempAlertActivity(LoginScreen.this, ld.getStatusMessage());
					} else {
						showTempAlertActivity(LoginScreen.this,
								"Unable to process you request,please try again later");
					}
				} else {
					showTempAlertActivity(LoginScreen.this,
							"Unable to process you request,please try again later");
				}
			} else {
				showTempAlertActivity(LoginScreen.this,
						"Unable to process you request,please try again later");
			}
		}

	}


	/**
	 * Custom dialog without a title bar; its OK button resets the app's login status to the string
	 * "null", not to a null reference.
	 */
	private void CustomViewCallback(String msg) {

		final Dialog myDialog = new Dialog(LoginScreen.this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);
		TextView ButtonOk = (TextView) myDialog.findViewById(R.id.txtmessage);
		ButtonOk.setText(msg);
		Button dismissButton = (Button) myDialog.findViewById(R.id.ButtonOk);
		dismissButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				app.setLoginStatus("null");
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/**
	 * Not cancelable, so the user must press OK. The show is skipped when the activity is
	 * finishing, because showing a dialog on a closing window fails.
	 */
	public void showTempAlertActivity(Context ctx, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setCancelable(false);
		builder.setMessage(msg).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}
				});
		AlertDialog alert = builder.create();
		if (!isFinishing())
			alert.show();

	}

	/**
	 * Not cancelable; OK opens a browser at the database's app URL, or at the playstoreURL
	 * resource when that URL equals "NULL", ignoring case.
	 */
	public void showTempAlertActivityforUpdate(Context ctx, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setCancelable(false);
		builder.setMessage(msg).setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						String url = db.getAppURL();
						if (!url.equalsIgnoreCase("NULL")) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(browserIntent);
						} else {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstoreURL)));
							startActivity(browserIntent);
						}

						dialog.cancel();

					}
				});
		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Shows pdialog, then in the background reloads LoginData and requests the zip code list; the
	 * zip listener in onCreate closes the dialog and opens SignUp.
	 */
	public class SignupAsynctask extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(mainCtx, "",
					"please wait");

			super.onPreExecute();
		}

		/**
		 * The returned string is not read anywhere, because no onPostExecute is overridden;
		 * exceptions are only printed.
		 */
		@Override
		protected String doInBackground(String... params) {

			try {

				LoginData = db.getLoginDataOfUser();

				jw.loadJSONforZipname(mainCtx.getResources()
						.getString(R.string.RestJsonURL).toString().trim());
				return "Success";

			} catch (Exception e) {
				e.printStackTrace();
				return "success";
			}
		}

	}

	/**
	 * YES runs AsyncMyDownloads, which rebuilds the downloads table from files on external
	 * storage; NO just closes the dialog.
	 */
	private void checkforOfflinelogin(String msg, String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(LoginScreen.this);
		builder.setCancelable(false);
		builder.setTitle("Offline Login");
		builder.setMessage(msg);
		builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

						new AsyncMyDownloads().execute();


			}
		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		if (!isFinishing())
			builder.show();

	}

	/**
	 * Uses the framework AlertDialog rather than the support one; both buttons only close the
	 * dialog.
	 */
	public void showofflinedialog(String message) {
		android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(
				this);
		alert.setTitle("  Offline Login...");
		alert.setMessage(message);
		alert.setPositiveButton("YES",
				new android.app.AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		alert.setNegativeButton("NO",
				new android.app.AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		alert.show();
	}

	/**
	 * Depth-first walk that appends every file ending in ".mp4" (case-sensitive, so "a.MP4" is
	 * skipped) to the shared fileListVideo. The recursive calls' return values are not needed
	 * because they fill the same list. A missing folder gives a null listFiles() and adds nothing.
	 */
	public ArrayList<File> getfileVideo(File file) {
		File[] listAllfileVideo = file.listFiles();
		if (listAllfileVideo != null && listAllfileVideo.length > 0) {
			for (int i = 0; i < listAllfileVideo.length; i++) {
				if (listAllfileVideo[i].isDirectory()) {
					getfileVideo(listAllfileVideo[i]);
				} else if (listAllfileVideo[i].getName().endsWith(".mp4")) {

					fileListVideo.add(listAllfileVideo[i]);
				}
			}
		}

		return fileListVideo;

	}


	/**
	 * Returns true only on ConnectionResult.SUCCESS. A user-resolvable error shows Google's dialog
	 * with request code 9000; any other error finishes this activity. Both failure paths return
	 * false.
	 */
	private boolean checkPlayServices() {
		int resultCode;
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		resultCode = googleAPI.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (googleAPI.isUserResolvableError(resultCode)) {
				googleAPI.getErrorDialog(this, resultCode,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i("Play service", "This device is not supported.");
				finish();
			}
			return false;
		}
		return true;
	}

	/**
	 * Same depth-first scan as getfileVideo but for files ending in ".mp3", appended to
	 * fileListAudio.
	 */
	public ArrayList<File> getfileAudio(File file) {
		File[] listAllfileAudio = file.listFiles();
		if (listAllfileAudio != null && listAllfileAudio.length > 0) {
			for (int i = 0; i < listAllfileAudio.length; i++) {
				if (listAllfileAudio[i].isDirectory()) {
					getfileAudio(listAllfileAudio[i]);
				} else if (listAllfileAudio[i].getName().endsWith(".mp3")) {

					fileListAudio.add(listAllfileAudio[i]);
				}
			}
		}

		return fileListAudio;
	}


	/**
	 * Shows the login dialog, decides in the background whether to send the login request, and in
	 * onPostExecute handles only statuses other than DoNOTHing; DoNOTHing results are completed by
	 * the login-check listener.
	 */
	private class AsyncLogin extends AsyncTask<String, Void, Integer> {
		/**
		 * For DoNOTHing the dialog stays open for checkuserLoginStatus to close, and the two
		 * preference files "usersocdpref" and "userleaderpref" are wiped with clear().commit().
		 */
		@Override
		protected void onPostExecute(Integer status) {
			// dismiss progress dialog
			if (status != DoNOTHing) {
				if (pdialog != null) {
					if (pdialog.isShowing()) {
						pdialog.dismiss();
					}
				}
				// All status handling sits inside this check; when db.CheckLoginData() is false,
				// the dialog is dismissed and no alert is shown.
				if (db.CheckLoginData() == true) {
					System.out.println("CheckLoginData test 1");
					if (status == STAT_AUTHENTICATED) {
						System.out.println("Login test 2");
						if (tv_checkbox.isChecked()) {
							SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
									PREFS_NAME, MODE_PRIVATE).edit();
							sharedPrefEditr.putString(PREF_USERNAME,
									et_username.getText().toString()).putString(
									PREF_PASSWORD, et_pwd.getText().toString());
							sharedPrefEditr.commit();
						} else {
							SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
									PREFS_NAME, MODE_PRIVATE).edit();
							sharedPrefEditr.remove(PREF_USERNAME).remove(PREF_PASSWORD);
							sharedPrefEditr.commit();
						}
						String versioncheck = db.getAppVersion();
						if (versioncheck.equalsIgnoreCase(getCurrentVersion())) {
							new AsyncVideoMaster().execute();
						} else {

							String url = db.getAppURL();
							if (url.equalsIgnoreCase("NULL")) {
								showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
							} else {
								showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");

							}

						}
					} else if (status == STAT_AUTHENTICATED_NEWUSER) {
						System.out.println("CheckLoginData test 3");
						if (tv_checkbox.isChecked()) {
							SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
									PREFS_NAME, MODE_PRIVATE).edit();
							sharedPrefEditr.putString(PREF_USERNAME,
									et_username.getText().toString()).putString(
									PREF_PASSWORD, et_pwd.getText().toString());
							sharedPrefEditr.commit();
						} else {
							SharedPreferences.Editor sharedPrefEditr = getSharedPreferences(
									PREFS_NAME, MODE_PRIVATE).edit();
							sharedPrefEditr.remove(PREF_USERNAME).remove(PREF_PASSWORD);
							sharedPrefEditr.commit();
						}
						String versioncheck = db.getAppVersion();
						if (versioncheck.equalsIgnoreCase(getCurrentVersion())) {
							new AsyncVideoMaster().execute();
						} else
						{

							String url = db.getAppURL();
							if (url.equalsIgnoreCase("NULL")) {
								showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
							} else {
								showTempAlertActivityforUpdate(LoginScreen.this, "Please update the  Smartouch app from Google Playstore, click ok to continue");
							}

						}

					} else if (status == STAT_OFFLINE) {
						showTempAlertActivity(LoginScreen.this,
								"Please check your internet connection");
					} else {
						showTempAlertActivity(LoginScreen.this,
								"Unable to process you request,please try again later");

					}
				}
			}else{
				SharedPreferences user = getSharedPreferences("usersocdpref", Context.MODE_PRIVATE);
				user.edit().clear().commit();
				SharedPreferences userleader = getSharedPreferences("userleaderpref", Context.MODE_PRIVATE);
				userleader.edit().clear().commit();



			}

			super.onPostExecute(status);
		}

		/**
		 * The dialog is stored in the shared pdialog field, so checkuserLoginStatus and
		 * onPostExecute can dismiss it later.
		 */
		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(mainCtx, "",
					"Please wait, login in progress");
			super.onPreExecute();
		}

		// DoNOTHing means the login result arrives through the login check callback
		@Override
		protected Integer doInBackground(String... params) {
			// Three paths. If the stored login matches the input, the requests are sent without
			// clearing any data. If it differs and the device is online, six cached user tables
			// are cleared, creditstock is set to "0", and the requests are sent. With no stored
			// login, the same tables are cleared and the requests sent. Paths that find no
			// connection return STAT_OFFLINE.
			if (db.CheckLoginData() == true) {
				// Returns DoNOTHing even when the internet check fails in this branch, so
				// onPostExecute leaves pdialog for the listener.
				if (db.isLocalAuthenticated(params[0], params[1])) {
					if (utilities.isInternetAvailable()) {
						try {

							String reqUname = params[0];
							String reqPwd = params[1];
							String doi = imei;
							String platform = params[3];
							String devicename = params[4];
							jw.loadJSONforVersion(mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString()
									.trim());

							// The version request is made before the login check. The payload
							// joins six fields with "|#": user "12345", password "pw", device id
							// "X", platform "Android" and device "M1" give
							// "12345|#pw|#MB|#X|#Android|#M1". A null device id is concatenated as
							// "null".
							jw.loadJSONforLogincheck(
									mainCtx.getResources()
											.getString(R.string.RestJsonURL)
											.toString().trim(), reqUname + "|#"
											+ reqPwd + "|#" + "MB" + "|#" + doi
											+ "|#" + platform + "|#"
											+ devicename);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					return DoNOTHing;
				} else {

					if (utilities.isInternetAvailable()) {
						try {
							// These tables hold the previous user's data, so they are emptied
							// before another user's login results are stored.
							db.deleteCreditcounts();
							db.deleteA_Subscription();
							db.deleteA_userSocd();
							db.deleteK_CapturedPhotoPath();
							db.deleteA_leadersopdata();
							db.deleteA_Socdsubscribe();
							creditstock = "0";

							String reqUname = params[0];
							String reqPwd = params[1];
							String doi = imei;
							String platform = params[3];
							String devicename = params[4];
							jw.loadJSONforVersion(mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString()
									.trim());

							jw.loadJSONforLogincheck(
									mainCtx.getResources()
											.getString(R.string.RestJsonURL)
											.toString().trim(), reqUname + "|#"
											+ reqPwd + "|#" + "MB" + "|#" + doi
											+ "|#" + platform + "|#"
											+ devicename);

						} catch (Exception e) {
							e.printStackTrace();
						}
						return DoNOTHing;
					} else {
						Log.d("Login_result", "Offline");
						return STAT_OFFLINE;
					}
				}
			} else {
				// Unlike the branch above, this one leaves creditstock unchanged.
				if (utilities.isInternetAvailable()) {
					try {
						db.deleteCreditcounts();
						db.deleteA_Subscription();
						db.deleteK_CapturedPhotoPath();
						db.deleteA_userSocd();
						db.deleteA_leadersopdata();
						db.deleteA_Socdsubscribe();
						String reqUname = params[0];
						String reqPwd = params[1];
						String doi = imei;
						String platform = params[3];
						String devicename = params[4];
						jw.loadJSONforVersion(mainCtx.getResources()
								.getString(R.string.RestJsonURL).toString()
								.trim());
						jw.loadJSONforLogincheck(
								mainCtx.getResources()
										.getString(R.string.RestJsonURL)
										.toString().trim(), reqUname + "|#"
										+ reqPwd + "|#" + "MB" + "|#" + doi
										+ "|#" + platform + "|#" + devicename);

					} catch (Exception e) {
						e.printStackTrace();
					}
					return DoNOTHing;
				} else {
					Log.d("Login_result", "Offline");
					return STAT_OFFLINE;
				}
			}
		}

	}

	/**
	 * Same layout as CustomViewCallback. OK resets the login status to "null", opens the stored
	 * app URL or, when it equals "NULL", the playstoreURL resource, and then closes.
	 */
	private void CustomViewCallbackUpdateapp(String msg) {

		final Dialog myDialog = new Dialog(LoginScreen.this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);
		TextView ButtonOk = (TextView) myDialog.findViewById(R.id.txtmessage);
		ButtonOk.setText(msg);
		Button dismissButton = (Button) myDialog.findViewById(R.id.ButtonOk);
		dismissButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				app.setLoginStatus("null");
				String url = db.getAppURL();
				if (!url.equalsIgnoreCase("NULL")) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(browserIntent);
				} else {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.playstoreURL)));
					startActivity(browserIntent);
				}

				myDialog.dismiss();
			}
		});
		myDialog.show();
	}

	/**
	 * Deletes children depth-first before their directory and returns false at the first failed
	 * delete, leaving the rest of the tree in place. Called on a plain file, it returns that
	 * file's delete() result.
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
		return dir.delete();
	}

	/**
	 * Target is <external storage>/download/<versionName>.apk; for versionName "3.2" that is
	 * ".../download/3.2.apk".
	 */
	private void DeleteApkFrSDCard() {
		File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/download",
				getCurrentVersion() + ".apk");
		if (apkFile.exists()) {
			// If that path is a directory, only its direct children are deleted. A child that is
			// itself a non-empty directory survives, and the final delete of apkFile then fails.
			if (apkFile.isDirectory() && apkFile.list().length > 0) {
				for (String child : apkFile.list()) {
					Log.e("", "File : " + apkFile.getAbsolutePath() + File.separator + child);
					File childFile = new File(apkFile.getAbsolutePath() + File.separator + child);
					if (childFile.exists()) {
						childFile.delete();
					}
				}
			}
			apkFile.delete();
		}
	}

	/**
	 * Shows pdialog, rebuilds the downloads table from the media folders on external storage, then
	 * opens ListOfMyDownloadsOffline.
	 */
	private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(mainCtx, "", "please wait");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			LoginData = db.getLoginDataOfUser();
			// The recursive scans append to these shared lists, so they are cleared first to avoid
			// duplicate rows from an earlier run.
			fileListVideo.clear();
			fileListAudio.clear();
			rootVideo = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/BWWDownload_Video");
			getfileVideo(rootVideo);
			rootAudio = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/BWWDownload_Audio");
			getfileAudio(rootAudio);
			// Existing rows are removed before inserting, so the table mirrors exactly the files
			// found now.
			db.deleteMydownloads();
			for (int i = 0; i < fileListVideo.size(); i++) {
				System.out.println("Sd card video file : "
						+ fileListVideo.get(i).getName().split(".mp4")[0]);
				// split takes a regex in which the dot matches any character: "talk.mp4" gives
				// "talk", and "clipxmp4y.mp4" gives "clip". LoginData must hold at least one row
				// whenever any file is found, or get(0) throws.
				db.insertMyDownloads(
						LoginData.get(0).getUserid(),
						"Video",
						fileListVideo.get(i).getName().split(".mp4")[0],
						fileListVideo.get(i).getAbsolutePath());
			}
			for (int i = 0; i < fileListAudio.size(); i++) {
				db.insertMyDownloads(
						LoginData.get(0).getUserid(),
						"Audio",
						fileListAudio.get(i).getName().split(".mp3")[0],
						fileListAudio.get(i).getAbsolutePath());
				System.out.println("Sd card video file : "
						+ fileListAudio.get(i).getName());
			}
			return " Complete!";
		}

		/**
		 * Runs on the UI thread after the scan, closing the dialog before the offline downloads
		 * list opens.
		 */
		@Override
		protected void onPostExecute(String result) {
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			Intent intent = new Intent(LoginScreen.this,
					ListOfMyDownloadsOffline.class);
			startActivity(intent);
			super.onPostExecute(result);
		}
	}

	/**
	 * Shows the "updating Tools" dialog and, for the first stored user, clears A_My_Media and then
	 * loads subscriptions, SOC details, bookmarks, categories, all videos and the user's media.
	 */
	private class AsyncVideoMaster extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPostExecute(String status) {
			// dismiss progress dialog
			if (status.equalsIgnoreCase("No Data")) {
				// Only the "No Data" result closes the dialog here; after a load, the media and
				// video progress listeners close it and navigate.
				if (pdialog != null) {
					if (pdialog.isShowing()) {
						pdialog.dismiss();
					}
				}
			}
			super.onPostExecute(status);
		}

		/**
		 * Replaces pdialog after checkuserLoginStatus has closed the login dialog, so the progress
		 * listeners dismiss this new one.
		 */
		@Override
		protected void onPreExecute() {
			pdialog = ProgressDialog.show(mainCtx, "", "please wait,updating Tools");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {

			try {
				LoginData = db.getLoginDataOfUser();
				// With no stored user row nothing is requested and "No Data" is returned; an
				// exception during the requests still ends with " Complete!".
				if (LoginData.size() > 0) {
					// The user's media table is emptied before loadJSONforMymedia runs, so the
					// media list reloads from the server.
					db.deleteA_My_Media();
					jw.loadJSONforLeSubscrip(
							LoginData.get(0).getUserid(),
							"",
							mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString());
					jw.loadJSONforSOCDetail(
							LoginData.get(0).getUserid(),
							"",
							mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString());
					jw.loadJSONforViewBookmark(LoginData.get(0).getUserid(),
							"", mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString()
									.trim());
					jw.loadJSONforCategory(mainCtx.getResources()
							.getString(R.string.RestJsonURL).toString());

					jw.loadJSONforAllvideos(mainCtx.getResources()
							.getString(R.string.RestJsonURL).toString().trim(),
							LoginData.get(0).getUserid());

					jw.loadJSONforMymedia(
							mainCtx.getResources()
									.getString(R.string.RestJsonURL).toString()
									.trim(), LoginData.get(0).getUserid());

				} else {
					return "No Data";
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return " Complete!";
		}
	}



}
