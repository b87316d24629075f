/*
 * Builds the app's main five-tab screen, each tab hosting its own activity, and keeps the
 * signed-in user's account data refreshed from a JSON web service. onCreate asks for runtime
 * permissions, reads the optional "credit" extra and wires the tabs. It then reads the stored
 * login row from the database and fires account-detail and loadJSON requests through
 * JsonWebService. Two callbacks registered on that service handle the replies. One publishes
 * account details to MyAccountMain.list, and the other compares a server login counter with the
 * stored one, sending the user back to LoginScreen when the server's is higher. onResume repeats
 * the loadJSON request.
 */
package com.valbemex.main.bww;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.valbemex.main.bww.JsonWebService.GetAccountDetailinterface;
import com.valbemex.main.bww.JsonWebService.LoginCheckstatus;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.UserDetail;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.MyTalks;

import java.util.ArrayList;
import java.util.Vector;

public class TabHostActiivty extends TabActivity {
	
	/**
	 * Tab titles and their icons are parallel arrays indexed by tab position 0 to 4; getTabView
	 * reads both at the same index, so adding a tab means adding to each.
	 */
	private String[] mTitles = { "CATALOGUE", "COLLECTION", "DOWNLOADS", "TOP PICKS", "CIRCLES" };
	private int[] mImages = {
		R.drawable.ib_catelogue,
		R.drawable.ib_selection,
		R.drawable.ib_download,
		R.drawable.ib_toppicks,
		R.drawable.ib_circles };
	
	TabHost tabHost;
	Context mainCtx;
	private AZApp app;
	private DBAdapter db;
	private String imei;
	TelephonyManager telephonyManager;
	/**
	 * Holds the rows returned by db.getLoginDataOfUser; each reader replaces it with a fresh
	 * query, and only element 0 is used.
	 */
	private ArrayList<LoginData> LoginData= new ArrayList<LoginData>();
	JsonWebService jsonWebService;
	String creditchange;
	TextView txtcounter;
	public static ArrayList<VideoData> checkoutdata;
	Bundle intentExtras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before anything else so the permission request starts early; the request is
		// asynchronous, so the grant checks further down in onCreate still see the earlier grant
		// state.
		CheckPermission();
		app = ((AZApp) getApplication());
		db = app.getDb();
		
		setContentView(R.layout.tabhosting);
		mainCtx=TabHostActiivty.this;
		jsonWebService=new JsonWebService(mainCtx);		
        intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			creditchange = intentExtras.getString("credit");
		}
		db.closeAppliactiondatabase();
		
		telephonyManager = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		// getDeviceId needs READ_PHONE_STATE; when it is not yet granted, as on a first launch
		// while the dialog is still open, imei stays null.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			imei = telephonyManager.getDeviceId();
		}

		TabHost tabHost = (TabHost)findViewById(android.R.id.tabhost);
		tabHost.setup();

		TabSpec dContentSpec = tabHost.newTabSpec(mTitles[0]).setIndicator(getTabView(0));
		// The catalogue tab receives credit=yes in its intent extras.
		Intent tab1Intent = new Intent(this, CommonStreamin.class).putExtra("credit", "yes");
		dContentSpec.setContent(tab1Intent);
		// updateCreadits is called after each tab spec is built, so onCreate issues loadJSON
		// several times for the same user.
		updateCreadits();
		tabHost.addTab(dContentSpec);

		TabSpec dContentSpec1 = tabHost.newTabSpec(mTitles[1]).setIndicator(getTabView(1));
		Intent tab2Intent = new Intent(this, ListOfMyCourses.class);
		dContentSpec1.setContent(tab2Intent);
		updateCreadits();
		tabHost.addTab(dContentSpec1);
		
		TabSpec dContentSpec4 = tabHost.newTabSpec(mTitles[2]).setIndicator(getTabView(2));
		Intent tab5Intent = new Intent(this, ListOfMyDownloads.class);
		dContentSpec4.setContent(tab5Intent);
		updateCreadits();
		tabHost.addTab(dContentSpec4);
		
		TabSpec dContentSpec5 = tabHost.newTabSpec(mTitles[3]).setIndicator(getTabView(3));
		Intent tab6Intent = new Intent(this, MyTalks.class);
		dContentSpec5.setContent(tab6Intent);
		updateCreadits();
		tabHost.addTab(dContentSpec5);
		
		TabSpec dContentSpec6 = tabHost.newTabSpec(mTitles[4]).setIndicator(getTabView(4));
		Intent tab7Intent = new Intent(this, MyAccountMain.class);
		dContentSpec6.setContent(tab7Intent);
		updateCreadits();
		tabHost.addTab(dContentSpec6);
		
		// A caller that passed credit=yes gets one more refresh here.
		if (creditchange != null && creditchange.equalsIgnoreCase("yes")) {
			updateCreadits();
		}

		try {
			LoginData.clear();
			LoginData= db.getLoginDataOfUser();

			// The account-detail request is sent only when a stored login row exists; with none,
			// nothing is requested.
			if (LoginData.size() > 0) {
				jsonWebService.loadJSONforcreateaccountDetail(LoginData.get(0).getUserid(),getString(R.string.RestJsonURL));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		jsonWebService.SetOnAccountDetResponse(new GetAccountDetailinterface() {
			
			@Override
			public void getAccountdata(String status, Vector<UserDetail> items) {
				// Only a success status replaces the static list read by MyAccountMain; any other
				// status leaves the previous list in place.
				if(status.equalsIgnoreCase("success")){
					MyAccountMain.list=items;
					
				}
			}
		});
		
		jsonWebService.SetOnLoginCheckstatResponse(new LoginCheckstatus() {
			
			@Override
			public void getLoginCheckstatResponse(String status, LoginData data) {
				 try {
					 LoginData.clear();
					 LoginData= db.getLoginDataOfUser();
					 if (LoginData.size() > 0) {
						 if(status!=null && LoginData.get(0).getLoginstats()!=null   ){
					 // Both values are parsed as numbers. For example, server "3" against stored
					 // "2" logs the user out by deleting bookmarks and videos and opening
					 // LoginScreen, while "2" against "2" keeps the session. A non-numeric value
					 // throws and is caught below with no action.
					 if(Double.parseDouble(status)>Double.parseDouble(LoginData.get(0).getLoginstats()) ){
						 db.deleteA_MyBookMark();
						 db.deleteA_Video();
						 Intent intent = new Intent(TabHostActiivty.this, LoginScreen.class);
						 startActivity(intent);
					 }
						 }
					 }
				 } catch (Exception e) {
						e.printStackTrace();
						}
			}
		});
		
		updateCreadits();
	}

	private void updateCreadits() {
		try {
			LoginData.clear();
			LoginData= db.getLoginDataOfUser();

			System.out.println("callings");
			// loadJSON is sent only when a stored login row exists; with none, the method does
			// nothing.
			if (LoginData.size() > 0) {
				jsonWebService.loadJSON(LoginData.get(0).getUserid(),getString(R.string.RestJsonURL));
				String commonURL = LoginData.get(0).getUserid()	+ "|#"+ LoginData.get(0).getPassword()+ "|#"+ "MB"+"|#"+imei;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateCreadits();
		// Relies on the static instance CommonStreamin keeps, so its options menu is rebuilt each
		// time the host resumes.
		CommonStreamin.commonStreamin.invalidateOptionsMenu();
	}

	/**
	 * Inflates one tab indicator from tab_item, filling its icon and label from the arrays at
	 * position, which must be 0 to 4.
	 */
	private View getTabView(int position) {
		View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null,false);
		ImageView v1 = (ImageView) view.findViewById(R.id.image);
		v1.setImageResource(mImages[position]);

		TextView tv = (TextView) view.findViewById(R.id.title);
		tv.setText(mTitles[position]);
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Back presses are swallowed, so the back key cannot leave the tab host.
	 */
	@Override
	public void onBackPressed() {
	    return;
	}
	
	/**
	 * Adds no items; returning true keeps the menu enabled for this host.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@TargetApi(Build.VERSION_CODES.M)
	private void CheckPermission(){
		String[] permission = new String[] {
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.CAMERA,
				Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.CALL_PHONE};

		if (!hasPermissions(this, permission)) {
			// All seven permissions are requested together with request code 1 whenever any one of
			// them is missing.
			ActivityCompat.requestPermissions((Activity) this,
					permission,
					1);
		}

	}

	private boolean hasPermissions(Context context, String [] permission) {
		// Below Android M, or with a null context or array, everything counts as granted;
		// otherwise the first permission not granted makes the method return false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permission != null) {
			for (String permissions : permission) {
				if (ActivityCompat.checkSelfPermission(context, permissions) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}
	
}
