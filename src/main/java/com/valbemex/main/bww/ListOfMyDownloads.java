/*
 * Shows the signed-in user's downloaded videos and audio in two switchable lists. The user can
 * search them, tick items for deletion, and open an item, which first decrypts its stored file
 * into the app cache and then hands it to a player activity. On every resume, AsyncMyDownloads
 * rescans the download folders on external storage and rewrites the database's download rows; the
 * list for the checked radio button is then reloaded into searchdata and bound through
 * SMSListAdapter. The decrypt tasks share the videoid field and the volatile cryptFailed flag with
 * encryptOrDecrypt, and report failure through the "NULL" sentinel. A drawer of eleven fixed
 * headers starts other screens or sends web-service requests through AsyncVideoMaster, whose
 * replies arrive at the listeners registered in onCreate. LoginData must hold at least one user
 * before any list loads, and every progress dialog except the rescan one is stored in the single
 * pdialog field.
 */
package com.valbemex.main.bww;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.lamplight.LampLighterActivity;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.handler.CustomExpandableListAdapter;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.MeetingSchedule;
import com.dorvifen.sunmain.MyDownloadsAudieoViewActivity;
import com.dorvifen.sunmain.MyDownloadsVideoViewActivity;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class ListOfMyDownloads extends AppCompatActivity {
	
	public  boolean asyncmark;
	
	
	 /**
	  * Only the algorithm is named, so the provider's default mode and padding apply, and files
	  * decrypt only under the same defaults they were encrypted with.
	  */
	 private static final String method="AES";
	 /**
	  * Static, so the key string is shared by all instances; onCreate replaces it from a string
	  * resource before any row click can start a decryption.
	  */
	 private static String key="AES_KEY_16_BYTES";
	
	 public AsyncAudioDecrypt audioencrypt;
	 public AsyncVideoDecrypt videoencrypt;
	 /**
	  * Written by encryptOrDecrypt on a background thread and read afterwards by the decrypt
	  * tasks; volatile makes that write visible across threads. It is reset at the start of each
	  * run, so it only describes the latest run.
	  */
	 private volatile boolean cryptFailed;
	 

	/* expanda la starts!!!*/
	private DrawerLayout mDrawerLayout;
	private ExpandableListView mExpandableListView;
	private ExpandableListAdapter mExpandableListAdapter;
	/**
	 * Drawer headers in the key order of mExpandableListData; onGroupClick relies on this order
	 * matching the positions it switches on.
	 */
	private List<String> mExpandableListTitle;
	/**
	 * Header to child list; every child list is empty, so the drawer shows groups only.
	 */
	private Map<String, List<CatDataUpload>> mExpandableListData;

	private ActionBarDrawerToggle mDrawerToggle;
	private String mActivityTitle;
	private String mActivtyType;
	Context context;

	/* expanda la ends!!!*/
	
	
	
	private AZApp app;
	private DBAdapter db;

	/**
	 * Shared by the decrypt tasks, AsyncVideoMaster and AsyncMyDownloadsLeader; each new dialog
	 * replaces the reference, so only the latest one can be dismissed through it.
	 */
	public Dialog pdialog;
	/**
	 * Kept apart from pdialog so the resume rescan does not overwrite the reference another task
	 * will dismiss.
	 */
	public Dialog pdialogrefresher;
	
	RadioButton tags,language;
	ListView listViewvideo;
	ListView listViewaudio;
	
	private RadioGroup radioGroup1;
	private RadioButton radioSexButton;
	
	/**
	 * Items whose checkbox is ticked. SMSListAdapter clicks fill it, the Delete All choice
	 * consumes it, and loadListVideo/loadListAudio reapply it to freshly loaded rows so ticks
	 * survive reloads.
	 */
	private ArrayList<MyVideoData> delete_download_tool=new ArrayList<MyVideoData>();
	
	LinearLayout lay1,lay2;
	
	String strCat;
	String email,name;
	ArrayAdapter<String> stringAdapter;
	SMSListAdapter smsListAdapter;
	
	/**
	 * Rows of the visible list. Each reload reassigns it rather than refilling it, and the adapter
	 * built from it holds that same list object.
	 */
	private ArrayList<MyVideoData> searchdata = new ArrayList<MyVideoData>();
	
	private File rootVideo,rootAudio;
	
  	/**
  	 * Id of the item being decrypted, with the string NULL meaning nothing usable; the decrypt
  	 * tasks write it in the background and read it in onPostExecute.
  	 */
  	String videoid="NULL";
	
  	public int NUM_ITEMS_PAGE = 50;

	 /**
	  * Login rows from the database. Most code reads only element 0, so the list must be non-empty
	  * before lists load; several background tasks replace it.
	  */
	 private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	 private ArrayList<String> dbCat = new ArrayList<String>();
	 public ImageLoader imageLoader;
	 
	 /**
	  * Accumulators filled recursively by getfileVideo/getfileAudio; callers clear them before
	  * each scan, otherwise old entries remain.
	  */
	 private ArrayList<File> fileListVideo = new ArrayList<File>();
	 private ArrayList<File> fileListAudio = new ArrayList<File>();
	 
	 private TextView title;
	 private Button[] btns;
		private int noOfBtns;
		Button imageBtnHome,btnPrevious;
		private Utilities utilities;
		
		
		
		JsonWebService webService;
		  /**
		   * Drawer icons by group position; the array must keep the same length and order as the
		   * headers built in prepareListData.
		   */
		  Integer[] drawerimage={
					R.drawable.prospectingdr,
					R.drawable.socdnav,
					R.drawable.leadersopdr,
					R.drawable.events,
					R.drawable.paymhist,
					R.drawable.icon_imei,
					R.drawable.brittid,
					R.drawable.ic_ticket,
					R.drawable.callus,
					R.drawable.ic_giblin,
					R.drawable.logout
				};
		  
	 @Override
		protected void onStop() {
			super.onStop();
		}

	 @Override
		public void onUserInteraction() {
			super.onUserInteraction();
		}
	
	/**
	 * Wires the views, loads the video list for the current user and registers the web-service
	 * reply listeners. LoginData.get(0) is read without a size check, so the database must already
	 * hold a login row. Video is shown first, and the initial click listener for it is set at the
	 * end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listofmydownloads);
		
		context = this;
		webService=new JsonWebService(context);
		
		app = (AZApp) getApplication();
		db = app.getDb();
		utilities=new Utilities(context);
			
		imageLoader = new ImageLoader(context);
		
		
		listViewvideo =(ListView) findViewById(R.id.listViewvideo);
		listViewaudio =(ListView) findViewById(R.id.listViewaudio);
		
		// Replaces the static default key with the resource value; this happens before any click
		// handler can start a decrypt.
		key=context.getResources().getString(R.string.AES_encryption_Key);
		
		tags = (RadioButton) findViewById(R.id.tags);
		language = (RadioButton) findViewById(R.id.language);
		

		radioGroup1=(RadioGroup) findViewById(R.id.radioGroup1);
		
		lay1 =(LinearLayout) findViewById(R.id.lay1);
		lay2 =(LinearLayout) findViewById(R.id.lay2);
		
			
		
		tags.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		language.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		
		LoginData.clear();
		// The clear above only empties the old list object; this assignment swaps in the list from
		// the database.
		LoginData = db.getLoginDataOfUser();
		
		
		searchdata.clear();
		
		
		tags.setText("Video");		
		language.setText("Audio");
		
		
		
			searchdata=db.getListMyMedia("MyDownloadVideo",LoginData.get(0).getUserid());
			
			System.out.println("MyDownloadVideo size : "+ searchdata.size());
			
			// An empty result binds ListEmptyAdapter with flag yes instead of the media adapter.
			if(searchdata.size()>0){
			 loadListVideo(0);
			}else {
				ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
				adapter.notifyDataSetChanged();
				listViewvideo.setAdapter(adapter);
			
			}
			
		
		 /* expanda la starts!!!*/
		
		 mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		 mActivityTitle = getTitle().toString();
		 mExpandableListView = (ExpandableListView) findViewById(R.id.navList);
		 // Must run before the next line, which copies the titles from this map's keys.
		 // LinkedHashMap keeps insertion order, so position 0 is Prospecting and position 10 is
		 // Logout.
		 prepareListData();
		 mExpandableListTitle=new ArrayList<String>(mExpandableListData.keySet());
		 addDrawerItems();
		 setupDrawer();
		 
		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		 getSupportActionBar().setHomeButtonEnabled(true);
	
		 /* expanda la ends!!!*/
		 
		 webService.SetOnLeaderSubsResponse(new JsonWebService.leadershipinterface() {
				
				// Reply to the leadership request sent by AsyncVideoMaster with index 5. The
				// shared dialog is closed and a network failure is reported, but the leader folder
				// scan runs whatever the outcome and ends in LeadershipActivity.
				@Override
				public void getViewLeadersubsData(String status, String emailstatus, String materialtextid ) {
					
					if(pdialog!=null && pdialog.isShowing()){
						pdialog.dismiss();
					}
					if(emailstatus.equalsIgnoreCase("network")){
						Toast.makeText(ListOfMyDownloads.this, "Network issue,please try again later", Toast.LENGTH_SHORT).show();
					}
					// Method type 7 makes AsyncMyDownloadsLeader scan the leader subfolders.
					AsyncMyDownloadsLeader downloadLeader= new AsyncMyDownloadsLeader(ListOfMyDownloads.this, "7");
					downloadLeader.execute();
				}
			});
		 
		 //SOCD
		 webService.SetOnSOCDResponse(new JsonWebService.socdplaninterface() {
				
				// Reply to the SOCD request (AsyncVideoMaster index 6); same flow as the
				// leadership reply, but method type 8 scans the socd subfolders and opens
				// SocdActivty.
				@Override
				public void getSocdRequest(String status, String emailstatus, String materialtextid) {
					if(pdialog!=null && pdialog.isShowing()){
						pdialog.dismiss();
					}if(emailstatus.equalsIgnoreCase("network")){
						Toast.makeText(ListOfMyDownloads.this, "Network issue,please try again later", Toast.LENGTH_SHORT).show();
					}
					AsyncMyDownloadsLeader downloadLeader= new AsyncMyDownloadsLeader(ListOfMyDownloads.this, "8");
					downloadLeader.execute();
				}
			});
		 
		 
			//Lamplight
			  webService.SetOnLAMPResponse(new JsonWebService.lampplaninterface() {
					
					@Override
					public void getLampRequest(String status, String emailstatus, String materialtextid) {
						if(pdialog!=null && pdialog.isShowing()){
							pdialog.dismiss();
						}
						
						// Only an explicit success status opens LampLighterActivity; a null or any
						// other status shows the retry toast.
						if(status!=null && status.equalsIgnoreCase("success")){
							
							Intent intent=new Intent(ListOfMyDownloads.this, LampLighterActivity.class);
							startActivity(intent);								
						}else{
							Toast.makeText(ListOfMyDownloads.this, "Please ,try again later", Toast.LENGTH_SHORT).show();
						}
					}
				});	  
		 
				
				//IMEI
				webService.SetOnImeiResponse(new JsonWebService.imeidatainterface() {
					
					// Reply to the device-info request. On success the two returned strings go out
					// as deviceone and devicetwo, with null replaced by an empty string so both
					// extras are always present.
					@Override
					public void getImeiRequest(String status, String emailstatus, String materialtextid) {
						if(pdialog!=null && pdialog.isShowing()){
							pdialog.dismiss();
						}
						if(status.equalsIgnoreCase("Success")){
							
							String deviceone=emailstatus;
							String devicetwo=materialtextid;
							
							if(deviceone==null){
								deviceone="";
							}
							
							if(devicetwo==null){
								devicetwo="";
							}
							
							Intent intent=new Intent(ListOfMyDownloads.this, DeviceInfo.class);
							intent.putExtra("deviceone", deviceone);
							intent.putExtra("devicetwo",devicetwo);
							startActivity(intent);					
							
						}else{
							Toast.makeText(context, "Please ,try again later.", Toast.LENGTH_SHORT).show();
						}
						
						
					}
				});		
				
				
				//Previous prospect
				webService.SetOnPProspectResponse(new JsonWebService.prospectdatainterface() {
					
					// Reply to the previous-prospect request (AsyncVideoMaster index 8);
					// ProspectMain opens whatever the status, and the returned list is not
					// forwarded.
					@Override
					public void getProsepctRequest(String status,List<PropectModelData> mylist) {
						if(pdialog!=null && pdialog.isShowing()){
							pdialog.dismiss();
						}
						
								Intent intent=new Intent(ListOfMyDownloads.this, ProspectMain.class);
								startActivity(intent);			
					}
				});	
		 
		 
		// Switching tabs shows one list, hides the other, reloads searchdata for that media type
		// and installs a click listener on the shown list. The audio list gets its only listener
		// here, so audio rows respond only after the Audio button has been checked once.
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
		      @Override
		      public void onCheckedChanged(RadioGroup arg0, int arg1) {
		        switch(arg1)
		        {
		          case R.id.tags:
		        	  searchdata.clear();
		        	  listViewvideo.setVisibility(View.VISIBLE);
		        	  listViewaudio.setVisibility(View.GONE);
		        	  
		        	  searchdata=db.getListMyMedia("MyDownloadVideo",LoginData.get(0).getUserid());
			        	
							System.out.println("Video size : "+searchdata.size());
							if(searchdata.size()>0){
							 loadListVideo(0);
							}else {
								ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
								adapter.notifyDataSetChanged();
								listViewvideo.setAdapter(adapter);
							
							}
							
					listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

							TextView itemTextvw = (TextView) arg1.findViewById(R.id.tv_small_des);
							TextView itemTextcode = (TextView) arg1.findViewById(R.id.tv_toolcode);
							System.out.println("List Click : "+itemTextvw.getText().toString());
							
							// The row's title text is the lookup key for the id, so the id found
							// depends on that description being unique in the database.
							String videoidval=db.getVideo_idFromVideo(itemTextvw.getText().toString());
							
							// Cache subdirectory that receives the decrypted copy. It must exist
							// before the task opens its output file there, otherwise
							// FileOutputStream fails and the task reports NULL; mkdir returns
							// false once the folder exists, which is normal after the first click.
							File newF = new File(getCacheDir() + "/androidosTempbackusvfiles");
							
							try{
								
								  if(newF.mkdir()) 
						            {
						            	System.out.println("Directory created");
						            }
						            else
						            {
						            	System.out.println("Directory is not created");
						            }
							}
							
							catch(Exception e){
							    e.printStackTrace();
							}
							
							// A new task object each time, because an AsyncTask can execute only
							// once.
							videoencrypt = new AsyncVideoDecrypt();
							videoencrypt.execute(videoidval);

						}

					});
		            
		      	   break;
		      	   
		          case R.id.language:
		        	  
		        	  listViewvideo.setVisibility(View.GONE);
		        	  listViewaudio.setVisibility(View.VISIBLE);
		        	  
		        	  searchdata.clear();
		        	  searchdata=db.getListMyMedia("MyDownloadAudio",LoginData.get(0).getUserid());
		        	  System.out.println("Audio size : "+searchdata.size());
					if(searchdata.size()>0){
					   loadListAudio(0);
					}else {
						ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
						adapter.notifyDataSetChanged();
						listViewaudio.setAdapter(adapter);
					
					}
					
					listViewaudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

							TextView itemTextvw = (TextView) arg1.findViewById(R.id.tv_small_des);
							TextView itemTextcode = (TextView) arg1.findViewById(R.id.tv_toolcode);
							System.out.println("List Click : "+itemTextvw.getText().toString());
							
							// Same title-to-id lookup as the video list; here the id names the
							// .mp3 file to decrypt.
							String videoidval=db.getVideo_idFromVideo(itemTextvw.getText().toString());
							
							File newF = new File(getCacheDir() + "/androidosTempbackusvfiles");
							
							try{
								
								  if(newF.mkdir()) 
						            {
						            	System.out.println("Directory created");
						            }
						            else
						            {
						            	System.out.println("Directory is not created");
						            }
							}
							
							catch(Exception e){
							    e.printStackTrace();
							}
							
							audioencrypt=new AsyncAudioDecrypt();
							audioencrypt.execute(videoidval);
								
						}

					});
		         
		            break;
		      }
		      
		      
		      
		}

	});
		
		
		
		
		// Initial listener for the video list: Video is checked at start, and onCheckedChanged
		// fires only when the selection changes.
		listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				TextView itemTextvw = (TextView) arg1.findViewById(R.id.tv_small_des);
				System.out.println("List Click : "+itemTextvw.getText().toString());
				
				String videoidval=db.getVideo_idFromVideo(itemTextvw.getText().toString());
				
				File newF = new File(getCacheDir() + "/androidosTempbackusvfiles");
				
				try{
					
					  if(newF.mkdir()) 
			            {
			            	System.out.println("Directory created");
			            }
			            else
			            {
			            	System.out.println("Directory is not created");
			            }
				}
				
				catch(Exception e){
				    e.printStackTrace();
				}
				
				videoencrypt = new AsyncVideoDecrypt();
				videoencrypt.execute(videoidval);

			}

		});
	}
	
	/**
	 * Runs the full rescan on every resume, including the first one right after onCreate, so the
	 * database rows mirror the folders and the visible list is rebuilt.
	 */
	@Override
	public void onResume() {
		super.onResume();
		AsyncMyDownloads download=new AsyncMyDownloads();
		download.execute();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			 String query = intent.getStringExtra(SearchManager.QUERY);
		}
		
	}
	
	
	 @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
			
			
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.searchmenu, menu);
			
			
			MenuItem item = menu.findItem(R.id.refresh);
			
			// Typed text filters the current tab live, while submit only hides the keyboard.
			final SearchView sh = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
			sh.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
				
				@Override
				public boolean onQueryTextSubmit(String query) {
		
					Log.e("queryTextSubmit",query);
					
					 try {
						 if (sh != null) {
					            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					            in.hideSoftInputFromWindow(sh.getWindowToken(), 0);
					        }
					 } catch (Exception e) {
					            e.printStackTrace();
					 }
					return true;
				}
				
				@Override
				public boolean onQueryTextChange(String newText) {
					
					// Matching uses lowercase text. One or two characters leave the list as it is;
					// from three characters the database search runs, and clearing the box
					// restores the full list. Typing y, yo, yog changes the list only at yog.
					String wordtoserch=newText.toLowerCase();
					
					if(wordtoserch.length() >= 3){
						// get selected radio button from radioGroup
				 		int selectedId = radioGroup1.getCheckedRadioButtonId();
					        
					        // find the radiobutton by returned id
				 		radioSexButton = (RadioButton) findViewById(selectedId);
					        
				 		// The checked button's text, Video or Audio as set in onCreate, decides
				 		// which table is searched.
				 		if(radioSexButton.getText().toString().equalsIgnoreCase("Video")){
				 			searchdata.clear();
				 			
				 			searchdata=db.getListMyMediaEdirTextsearch("MyDownloadVideo",wordtoserch);
				 			
				 			if(searchdata.size()>0){
							 loadListVideo(0);
							}else {
								// A search with no hits uses flag no, while the empty-library
								// cases elsewhere use yes.
								ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "no");
								adapter.notifyDataSetChanged();
								listViewvideo.setAdapter(adapter);
							
							}
				 			
				 		}else if(radioSexButton.getText().toString().equalsIgnoreCase("Audio")){
				 			
				 		
				 			searchdata.clear();
				 			searchdata=db.getListMyMediaEdirTextsearch("MyDownloadAudio",wordtoserch);
				 			
				 			if(searchdata.size()>0){
							 loadListAudio(0);
				 			}else {
								ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "no");
								adapter.notifyDataSetChanged();
								listViewaudio.setAdapter(adapter);
							
							}
					         
				 		}
						
					}else if(wordtoserch.length() == 0){
						
						// get selected radio button from radioGroup
				 		int selectedId = radioGroup1.getCheckedRadioButtonId();
					        
					        // find the radiobutton by returned id
				 		radioSexButton = (RadioButton) findViewById(selectedId);
					        
				 		if(radioSexButton.getText().toString().equalsIgnoreCase("Video")){
				 			searchdata.clear();
				 			// The full video list is reloaded here with mp4 as the second
				 			// argument; the audio branch below passes mp3.
				 			searchdata=db.getListMyMedia("MyDownloadVideo","mp4");
				 			
				 			if(searchdata.size()>0){
							 loadListVideo(0);
							}else {
								ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
								adapter.notifyDataSetChanged();
								listViewvideo.setAdapter(adapter);
							
							}
				 			
				 		}else{
				 			searchdata.clear();
				 			searchdata=db.getListMyMedia("MyDownloadAudio","mp3");
				 			
				 			if(searchdata.size()>0){
							 loadListAudio(0);
				 			}else {
								ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
								adapter.notifyDataSetChanged();
								listViewaudio.setAdapter(adapter);
							
							}
				 		
				 		}					
					}	
					return true;
				}
			});
			SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
			sh.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, ListOfMyDownloads.class)));
			sh.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default
			
			super.onCreateOptionsMenu(menu);
			return true;
		}
	 
	 
	 /**
	  * Two-item chooser opened from the refresh menu item. Position 0 deletes the files of the
	  * ticked rows only, not the whole library. Position 1 constructs a GenaralFetch with the
	  * stored user id and password when a login row exists.
	  */
	 protected void displayalertforchoice() {

			ItemSetting[] items = new ItemSetting[2];
			items[0] = new ItemSetting("Delete All");
			items[1] = new ItemSetting("Refresh");

			ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
					android.R.layout.select_dialog_item,
					android.R.id.text1, items) {
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View v = super
							.getView(position, convertView, parent);
					TextView tv = (TextView) v
							.findViewById(android.R.id.text1);

					// add margin between image and text (support various
					// screen densities)
					int dp5 = (int) (5 * context.getResources()
							.getDisplayMetrics().density + 0.5f);
					tv.setCompoundDrawablePadding(dp5);

					return v;
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(
					context);

			builder.setAdapter(adapter,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int position) {

							if (position == 0) {
								
								
								
								try{
									
								if ((delete_download_tool == null)
										|| (delete_download_tool.size() > 0)) {
								
									for(MyVideoData deletemymedia:delete_download_tool){
										
										// Items of type mp3 live under BWWDownload_Audio and every
										// other type under BWWDownload_Video, named id.type; id 42
										// with type mp4 gives BWWDownload_Video/42.mp4. Only the
										// top level of each folder is addressed, and a missing
										// file is skipped.
										if(deletemymedia.getMediatype().equals("mp3")){
											
											File myfileaudio = new File(Environment.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/BWWDownload_Audio");
											
											File fileImgFileAudio = new File(myfileaudio,deletemymedia.getVideo_id()+"."+deletemymedia.getMediatype());
											if (fileImgFileAudio.exists()) {
												fileImgFileAudio.delete();
											}
											
										}else{
											File myfile = new File(Environment.getExternalStorageDirectory()
													.getAbsolutePath()
													+ "/BWWDownload_Video");
											
											File fileImgFile = new File(myfile,deletemymedia.getVideo_id()+"."+deletemymedia.getMediatype());
											if (fileImgFile.exists()) {
												fileImgFile.delete();
											}
										}
									}
									
									 // Database rows are not touched here; the next resume rescan
									 // drops them because the files are gone.
									 delete_download_tool.clear();

									Toast.makeText(ListOfMyDownloads.this, "Deleted",
											Toast.LENGTH_SHORT).show();

									Intent intent = new Intent(ListOfMyDownloads.this,
											TabHostActiivty.class);
									startActivity(intent);
									
									
									
								}else{
									Toast.makeText(ListOfMyDownloads.this,
											"Please select media to be Deleted",
											Toast.LENGTH_SHORT).show();
								}
								
								
								
								
								}catch(Exception e){
									e.printStackTrace();
								}

							}

							if (position == 1) {

								// Both values come from the first login row; without one, Refresh
								// does nothing.
								if (LoginData.size() > 0) {
									GenaralFetch fetch = new GenaralFetch(
											context, LoginData.get(0)
													.getUserid(),
											LoginData.get(0).getPassword());
								}
							}
						}
					}).show();
		}
	 
	 
	 /**
	  * Back only closes an open drawer and any exception is swallowed; super is not called, so
	  * Back does not leave this screen.
	  */
	 @Override
	    public void onBackPressed() {
		 
try{
	 
	 if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
		 mDrawerLayout.closeDrawer(GravityCompat.START);
	    }
	 
}catch(Exception e){
	
}
		
	    }
	 
	 
	 @Override
		protected void onDestroy() {
			super.onDestroy();
			if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
				mDrawerLayout.closeDrawer(GravityCompat.START);
				
			}
		}
	 
	 
	// Video
		private void loadListVideo(int startIndex) {

			
			// Marks each row of searchdata whose id matches, ignoring case, an item in
			// delete_download_tool, so ticks survive a reload that brings fresh objects from the
			// database. It then binds a new SMSListAdapter over searchdata. Every pair is
			// compared, so the cost is selection size times list size, and rows are only ever set
			// to selected here, never cleared.
			if (delete_download_tool == null) {
				delete_download_tool = new ArrayList<MyVideoData>();
			}
// If previous selected MyVideo List  available
			for (int i = 0; i < delete_download_tool.size(); i++) {

				for (int j = 0; j < searchdata.size(); j++) {

					if (searchdata.get(j).getVideo_id()
							.equalsIgnoreCase(
									delete_download_tool.get(i)
											.getVideo_id())) {

						searchdata.get(j).setIsselected(true);
					}
				}
			}
			
			
			
			SMSListAdapter mediaAdapterVideo = new SMSListAdapter(searchdata);
			mediaAdapterVideo.notifyDataSetChanged();

			listViewvideo.setAdapter(mediaAdapterVideo);
			
		}

		// Audio
			private void loadListAudio(int startIndex) {

				
				
				// Same marking and binding as loadListVideo, but into listViewaudio.
				if (delete_download_tool == null) {
					delete_download_tool = new ArrayList<MyVideoData>();
				}
// If previous selected MyVideo List  available
				for (int i = 0; i < delete_download_tool.size(); i++) {

					for (int j = 0; j < searchdata.size(); j++) {

						if (searchdata.get(j).getVideo_id()
								.equalsIgnoreCase(
										delete_download_tool.get(i)
												.getVideo_id())) {

							searchdata.get(j).setIsselected(true);
						}
					}
				}
				
				SMSListAdapter mediaAdapterVideo = new SMSListAdapter(searchdata);
				mediaAdapterVideo.notifyDataSetChanged();

				listViewaudio.setAdapter(mediaAdapterVideo);
				
			}
		
	 private void CustomViewCallback(String message) {

			// Cancelable, untitled dialog showing message, whose OK button only dismisses it.
			final Dialog myDialog = new Dialog(this);
			myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			myDialog.setContentView(R.layout.custom_dialog);
			myDialog.setCancelable(true);

			TextView txtmessage = (TextView) myDialog.findViewById(R.id.txtmessage);
			txtmessage.setText(message);
			
			Button ButtonOk = (Button) myDialog.findViewById(R.id.ButtonOk);
			ButtonOk.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					myDialog.dismiss();

				}
			});
			myDialog.show();

		}
	 
	 /**
	  * Deletes children depth first and then the directory itself, because File.delete fails on a
	  * non-empty directory. It stops at the first child that cannot be deleted and returns false,
	  * leaving the rest in place. A plain file is deleted directly, and a path that does not exist
	  * returns false.
	  */
	 public static boolean deleteNon_EmptyDir(File dir) 
     {
         if (dir.isDirectory())
         {
                 String[] children = dir.list();
                 for (int i=0; i<children.length; i++)
                 {
                         boolean success = deleteNon_EmptyDir(new File(dir, children[i]));
                         if (!success)
                         {
                                 return false;
                         }
                 }
         }
         return dir.delete();
     }
		 
	 	public void encrypt(InputStream ins, OutputStream outs) {
			// The values 1 and 2 equal Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, which
			// encryptOrDecrypt compares against.
			encryptOrDecrypt(1, ins, outs);
			
		}
		
		public void decrypt(InputStream ins, OutputStream outs) {
			// Never throws and closes both streams on return; callers read cryptFailed right
			// afterwards to learn whether it worked.
			encryptOrDecrypt(2, ins, outs);
		
		}
		
		/**
		 * The key spec is built straight from the string's bytes in the platform default charset.
		 * That byte count must be a valid AES key length (16, 24 or 32) or cipher init throws and
		 * the run is marked failed.
		 */
		public SecretKeySpec keyGen(String key) throws NoSuchAlgorithmException {
			KeyGenerator keygen = KeyGenerator.getInstance(method);
			keygen.init(128);
			byte[] b = key.getBytes();
			SecretKeySpec keyspec = new SecretKeySpec(b, method);
			return keyspec;
		}
		
		/**
		 * Encrypting wraps the input in a CipherInputStream, so bytes are encrypted as they are
		 * read. Decrypting wraps the output in a CipherOutputStream, so bytes are decrypted as
		 * they are written, and its close at the end of doCopy processes the final block. Any
		 * exception or error is caught and recorded in cryptFailed rather than thrown, and other
		 * mode values only close the streams.
		 */
		public void encryptOrDecrypt(int what, InputStream ins, OutputStream outs) {
			cryptFailed = false;
			try {
				Cipher cipher = Cipher.getInstance(method);
				if (what == Cipher.ENCRYPT_MODE) {
					cipher.init(Cipher.ENCRYPT_MODE, keyGen(key));
					doCopy(new CipherInputStream(ins, cipher), outs);
				} else if (what == Cipher.DECRYPT_MODE) {
					cipher.init(Cipher.DECRYPT_MODE, keyGen(key));
					doCopy(ins, new CipherOutputStream(outs, cipher));
					
				}
			} catch (Exception e) {
				cryptFailed = true;
				e.printStackTrace();
			} catch (Throwable t) {
				cryptFailed = true;
				t.printStackTrace();
			} finally {
				// doCopy has usually closed these already; this also covers a throw during cipher
				// setup before doCopy runs, so the file handles are still released.
				closeQuietly(ins);
				closeQuietly(outs);
			}
		}
		
		/**
		 * Copies in 8192-byte chunks until read returns -1, flushes, then closes the output before
		 * the input. Closing the output first matters when it is a CipherOutputStream, since that
		 * close finishes the cipher. Both streams are closed even when a read or write throws, and
		 * the exception still propagates.
		 */
		public void doCopy(InputStream is, OutputStream os) throws IOException {
			try {
			byte[] bytes = new byte[8192];
			int numBytes;
			while ((numBytes = is.read(bytes)) != -1) {
				os.write(bytes, 0, numBytes);
				
			}
				os.flush();
			} finally {
				try {
					os.close();
				} finally {
					is.close();
				}
			}
		}
		
		/**
		 * A null argument is ignored and a close failure is only printed.
		 */
		private static void closeQuietly(Closeable c) {
			if (c == null) {
				return;
			}
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Derives a 256-bit key from a passphrase and salt with PBKDF2-HMAC-SHA1 over 1000
		 * iterations. The same passphrase and salt always give the same key, while a different
		 * salt gives an unrelated one.
		 */
		public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
		throws NoSuchAlgorithmException, InvalidKeySpecException {
			final int iterations = 1000;
			final int outputKeyLength = 256;
				
			SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
			KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
			SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
			return secretKey;
		}
		
		//audio
		private class AsyncAudioDecrypt extends AsyncTask<String, Void, String> {

					 /**
					  * Decrypts BWWDownload_Audio/<id>.mp3 on external storage into the cache
					  * folder under the same name; id 42 reads .../BWWDownload_Audio/42.mp3 and
					  * writes <cache>/androidosTempbackusvfiles/42.mp3. A missing source or
					  * unwritable target raises FileNotFoundException and sets videoid to NULL,
					  * and a crypt failure shows up through cryptFailed.
					  */
					 @Override
					 protected String doInBackground(String... params) {
						 
						videoid = params[0];
						System.out.println("Video id on click : "+videoid);
						
						File fileenc = new File(new File(Environment
				                .getExternalStorageDirectory()+ "/BWWDownload_Audio/"+ videoid + ".mp3").toString());
						
						File filedec = new File(new File(getCacheDir() + "/androidosTempbackusvfiles/"+ videoid + ".mp3").toString());			
					
					

							try {
								decrypt(new FileInputStream(fileenc), new FileOutputStream(
										filedec));

								// cryptFailed is meaningful here only because decrypt ran
								// synchronously on this thread just before.
								if (cryptFailed) {
									videoid = "NULL";
								}
								return " Complete!";

							} catch (FileNotFoundException e) {
								e.printStackTrace();
								 videoid = "NULL";
								 return e.getMessage();
							}
					 }
					 
					 @Override
					 protected void onPostExecute(String result) {
						 // This is the dialog from onPreExecute, unless another task replaced
						 // pdialog in the meantime.
						 if(pdialog.isShowing()){
								pdialog.dismiss();									
							}
						 
						 // Anything but the NULL sentinel counts as success; the player gets the
						 // id, a fixed screen name and the thumbnail path from the database.
						 if(!videoid.equalsIgnoreCase("NULL")){
							final String thumbnil=db.getMymediaThumbnil(videoid); 
							
						Intent intent = new Intent(context,
								MyDownloadsAudieoViewActivity.class);

								intent.putExtra("VideoId", videoid);



								intent.putExtra("ScreenName", "AllMediaType");

			    	intent.putExtra("Thumbnilpath",thumbnil);
			    		
			    	context.startActivity(intent);
		
						 }else{

							 showTempAlertActivity(ListOfMyDownloads.this,
								"Please try again later "
									);
							
						 }				
					  super.onPostExecute(result);
					 }

					 @Override
					 protected void onPreExecute() {
						 // Shown on the UI thread before decryption starts; onPostExecute
						 // dismisses it.
						 pdialog = ProgressDialog.show(context, "",
									"Please wait..the media is getting ready.");		
					  super.onPreExecute();
					 }
					}
		
		//Video
		private class AsyncVideoDecrypt extends AsyncTask<String, Void, String> {

					 /**
					  * Same decryption as the audio task, but for BWWDownload_Video/<id>.mp4.
					  * Unlike the audio task, a FileNotFoundException does not return early: the
					  * cryptFailed check still runs and Complete! is always returned.
					  */
					 @Override
					 protected String doInBackground(String... params) {
						 
						videoid = params[0];
						System.out.println("Video id on click : "+videoid);
						
						File fileenc = new File(new File(Environment
				                .getExternalStorageDirectory()+ "/BWWDownload_Video/"+ videoid + ".mp4").toString());
						
						File filedec = new File(new File(getCacheDir() + "/androidosTempbackusvfiles/"+ videoid + ".mp4").toString());			
					
					

							try {
								decrypt(new FileInputStream(fileenc), new FileOutputStream(
										filedec));
								
								
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								videoid = "NULL";
							}
					  
					  
					  if (cryptFailed) {
						  videoid = "NULL";
					  }
					  return " Complete!";
					 }
					 
					 @Override
					 protected void onPostExecute(String result) {
						 if(pdialog.isShowing()){
								pdialog.dismiss();									
							}
						 System.out.println("in post");
						 
						 
						 // The thumbnail is looked up only after the sentinel check, so failed
						 // runs never query the database.
						 if(!videoid.equalsIgnoreCase("NULL")){
							 
							 Intent intent=new Intent(context, MyDownloadsVideoViewActivity.class);
							 
							final String thumbnil=db.getMymediaThumbnil(videoid); 
								intent.putExtra("VideoId", videoid);
								intent.putExtra("ScreenName","AllMediaType");
								
								
								
								intent.putExtra("Thumbnilpath",thumbnil);
								
						context.startActivity(intent);
						 }else{

							 showTempAlertActivity(ListOfMyDownloads.this,
								"Please try again later "
									);
							
						 }				
					  super.onPostExecute(result);
					 }

					 @Override
					 protected void onPreExecute() {
						 pdialog = ProgressDialog.show(context, "",
									"Please wait..the media is getting ready.");		
					  super.onPreExecute();
					 }
					 
					 @Override
					 protected void onCancelled() {
						 // Runs instead of onPostExecute when the task is cancelled, so the
						 // progress dialog is closed here.
						 System.out.println("in cancel");
					if(pdialog.isShowing()){
					pdialog.dismiss();									
					}
					super.onCancelled();
					}
					
					}
		
		 /* expanda la starts!!!*/
		
		private void prepareListData() {
			// Builds eleven drawer headers, each with an empty child list. onCreate copies the
			// map's insertion order into mExpandableListTitle, so each header index equals the
			// group position handled in onGroupClick and the index into drawerimage.
			List<String> listDataHeader = new LinkedList<String>();
			mExpandableListData = new LinkedHashMap<String, List<CatDataUpload>>();

				listDataHeader.add("Prospecting");
				listDataHeader.add("SOCD");
				listDataHeader.add("Leader SOP");
				listDataHeader.add("Events");
				listDataHeader.add("Transaction History");
				listDataHeader.add("Devices");
				listDataHeader.add("E-Registration");
				listDataHeader.add("My Ticket/s");
				listDataHeader.add("Call us");
				listDataHeader.add(getString(R.string.giblin));
				listDataHeader.add("Logout");
				
				
				
				mExpandableListData.put(listDataHeader.get(0),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(1),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(2),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(3),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(4),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(5),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(6),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(7),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(8),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(9),new ArrayList<CatDataUpload>());
				mExpandableListData.put(listDataHeader.get(10),new ArrayList<CatDataUpload>());

		}
		
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle item selection
			
			
			int id = item.getItemId();

			// The toggle gets the item first, so the home button opens or closes the drawer; the
			// refresh item then opens the chooser, and every item still reaches super.
			if (mDrawerToggle.onOptionsItemSelected(item)) {
				return true;
			}
			if (id == R.id.refresh) {

				displayalertforchoice();

			}
			
			
			return super.onOptionsItemSelected(item);
		}
		
		@Override
		protected void onPostCreate(Bundle savedInstanceState) {
			super.onPostCreate(savedInstanceState);
			// Sync the toggle state after onRestoreInstanceState has occurred.
			mDrawerToggle.syncState();
		}
		private void addDrawerItems() {
			// The adapter receives titles, the empty child map and the icon array, matched by
			// index.
			mExpandableListAdapter = new CustomExpandableListAdapter(this, mExpandableListTitle, mExpandableListData,drawerimage);
			mExpandableListView.setAdapter(mExpandableListAdapter);
			mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
				
				@Override
				public void onGroupExpand(int groupPosition) {
					
					// Expanding a group shows its header as the action bar title, and collapsing
					// resets it to the download screen title.
					getSupportActionBar().setTitle(mExpandableListTitle.get(groupPosition).toString());
				}
			});
			mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
				
				@Override
				public void onGroupCollapse(int groupPosition) {
					
					
					getSupportActionBar().setTitle(R.string.film_genresdownload);
					
				}
			});

			mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				
				
				
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, 	int groupPosition,long id) {
					
					// Returning true consumes the click so the group does not expand. Positions 5,
					// 7 and 9 fall through to return false, so the list expands them and fires the
					// title listener.
					if(groupPosition==0){
						mDrawerLayout.closeDrawer(GravityCompat.START);
						
						// Index strings map to requests in AsyncVideoMaster.doInBackground: 8 is
						// previous prospects, 6 is SOCD, 5 is leadership subscriptions. Each reply
						// arrives at the matching listener registered in onCreate.
						AsyncVideoMaster asycdatamaster = new AsyncVideoMaster(ListOfMyDownloads.this, "8");
						asycdatamaster.execute();
						
						return true;
					}else if(groupPosition==1){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						AsyncVideoMaster asycdatamaster = new AsyncVideoMaster(ListOfMyDownloads.this, "6");
						asycdatamaster.execute();
						
						return true;
					}else if(groupPosition==2){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						AsyncVideoMaster asycdatamaster = new AsyncVideoMaster(ListOfMyDownloads.this, "5");
						asycdatamaster.execute();
						
						return true;
					}else if(groupPosition==3){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						Intent intent = new Intent(ListOfMyDownloads.this, MeetingSchedule.class);
						startActivity(intent);
						
						
						return true;
					}else if(groupPosition==4){
						
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						Intent intent = new Intent(ListOfMyDownloads.this, HistoryPaymentActivity.class);
						startActivity(intent);
						
						
						
						return true;
					}else if(groupPosition==5){
						
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						webService.deviceFlushMessageAlert(ListOfMyDownloads.this);
						
					}else if(groupPosition==6){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						Intent intent = new Intent(ListOfMyDownloads.this, CreditPurchaseWV.class);
						// Web screen opened on a fixed registration page, with a lampcheck flag
						// and a header string.
						intent.putExtra("URL","http://registration.example/digitalid/");
						intent.putExtra("lampcheck","yes");
						intent.putExtra("headert",getString(R.string.britid));
						startActivity(intent);
						return true;
					}
					
					else if(groupPosition==7){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						
						 final String appPackageName ="com.viztarinfotech.myticket";             
				       	 // Hands off to a separately installed app through Utils.startNewActivity.
				       	 Utils.startNewActivity(getApplicationContext(), appPackageName);	
					}else if(groupPosition==8){
						
						mDrawerLayout.closeDrawer(GravityCompat.START);
						
						AlertDialog.Builder builder = new AlertDialog.Builder(ListOfMyDownloads.this);
				        builder.setMessage("Are you sure you want to call Northwind Care toll-free number?");
				        builder.setIcon(R.drawable.call_contact);
				        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				            	
				            	LoginData.clear();
								
				            	LoginData = db.getLoginDataOfUser();
				            	
				            	// Login data is reloaded at tap time, and the number is used only
				            	// when it is non-null and longer than four characters; a stored
				            	// value of 1234 is rejected.
				            	if(LoginData.size()>0 &&LoginData.get(0).getTollfreenumber()!=null && LoginData.get(0).getTollfreenumber().length()>4){
				            		Intent mIntent = new Intent(Intent.ACTION_CALL);
				            		mIntent.setData(Uri.parse("tel:" + LoginData.get(0).getTollfreenumber().trim()));
				            		
				            		
				            		int permissionCheck = ActivityCompat.checkSelfPermission(ListOfMyDownloads.this, Manifest.permission.CALL_PHONE);		
				            		// Without CALL_PHONE the permission is requested with request
				            		// code 1, and the call is not placed in this pass.
				            		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

				     	    		    String permissionRequested = Manifest.permission.CALL_PHONE;
				     	    		    String[] permissionsneeded = new String[]{permissionRequested};
				     	    		    ActivityCompat.requestPermissions(ListOfMyDownloads.this, permissionsneeded, 1);
				     	    		} else {
				     	    		     //you have permission so do the operation here
				     	    		  startActivity(mIntent);
				     	    		}
				            		}else{
				            			Toast.makeText(ListOfMyDownloads.this, "Please,try again later", Toast.LENGTH_LONG).show();
				            		}
				        
				            }
				            
				        });

				        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

				            @Override
				            public void onClick(DialogInterface dialog, int which) {

				                dialog.cancel();
				                
				            }
				            
				        });

				        AlertDialog alert = builder.show();
						return true;
						
					}else if(groupPosition==9){
						mDrawerLayout.closeDrawer(GravityCompat.START);
						
						// Appends the current user id as the id query parameter; LoginData must be
						// non-empty here.
						String urlLink = "http://media-app.example/les_giblin_course/index.php?id=" + LoginData.get(0).getUserid();
						
						Intent intent = new Intent(ListOfMyDownloads.this, BwwWebsite.class);
						intent.putExtra("groupUrl", urlLink);
						startActivity(intent);							
					}	
					
					else if(groupPosition==10){
						mDrawerLayout.closeDrawer(GravityCompat.START);
						// Clears the bookmark and video tables, flags LoginScreen for logout,
						// requests the stored logout URL unless it is the NULL sentinel, removes
						// the BWWTemp folder and opens LoginScreen. Any exception is swallowed, so
						// a failing step skips all later ones, including the move to LoginScreen.
						try{
							
							db.deleteA_MyBookMark();
							db.deleteA_Video();
							
							LoginScreen.logoutflag= true;
							String logoutURL=db.getALogoutUrl();
							if(!logoutURL.equalsIgnoreCase("NULL")){
								
								System.out.println(" Log out URL : "+logoutURL);
  
								// The request runs in Closesession, off the UI thread, since
								// Android forbids network calls on the main thread.
								new Closesession().execute(logoutURL);														 								 
							}
							
							 File newFMyDie = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWTemp");							 
							 
					            boolean deleted = deleteNon_EmptyDir(newFMyDie);			            
					            if (!deleted)
					                {
					                    System.out.println("Deletion of directory failed!");
					                }			             
					     		
							
							Intent intent=new Intent(ListOfMyDownloads.this, LoginScreen.class);
							startActivity(intent); 
							
							
							
						}catch(Exception e){
							
						}
						return true;						
					}
						
					
					return false;
				}
			});
			
			
			mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				
				@Override
				public boolean onChildClick(ExpandableListView arg0, View arg1,
						int arg2,int arg3, long arg4) {
					
					// Every group has an empty child list, so there are no child rows; any child
					// click would be consumed here.
					return true;
				}
				
			});
		}

		private void setupDrawer() {

			// Opening the drawer shows the download screen title and closing it restores the
			// activity title. invalidateOptionsMenu makes onCreateOptionsMenu run again, which
			// rebuilds the SearchView and its listener.
			mDrawerToggle = new ActionBarDrawerToggle(this,
					mDrawerLayout,R.string.drawer_open, R.string.drawer_close) {
				public void onDrawerOpened(View drawerView) {

					super.onDrawerOpened(drawerView);
					getSupportActionBar().setTitle(R.string.film_genresdownload);
					invalidateOptionsMenu();
				}

				public void onDrawerClosed(View view) {
					super.onDrawerClosed(view);
					getSupportActionBar().setTitle(mActivityTitle);
					invalidateOptionsMenu();
				}
			};

			mDrawerToggle.setDrawerIndicatorEnabled(true);
			mDrawerLayout.setDrawerListener(mDrawerToggle);

		}	
		/* expanda la ends!!!*/
		
		public ArrayList<File> getfileVideo(File dir) {

			// Walks dir depth first, adding every file ending in .mp4 to the shared fileListVideo
			// and returning that same list. Subfolders are included, so a scan of
			// BWWDownload_Video also picks up its leader and socd subfolders. A missing or
			// unreadable dir makes listFiles return null and leaves the list unchanged, and the
			// match is case-sensitive, so CLIP.MP4 is skipped.
			File[] listFile = dir.listFiles();
			if (listFile != null && listFile.length > 0) {
				for (int i = 0; i < listFile.length; i++) {

					if (listFile[i].isDirectory()) {
						getfileVideo(listFile[i]);

					} else if (listFile[i].getName().endsWith(".mp4")) {
						fileListVideo.add(listFile[i]);
					}

				}
			}
			return fileListVideo;
		}
		
		public ArrayList<File> getfileAudio(File dir) {

			// Same walk as getfileVideo, but for .mp3 files into fileListAudio.
			File[] listFile = dir.listFiles();
			if (listFile != null && listFile.length > 0) {
				for (int i = 0; i < listFile.length; i++) {

					if (listFile[i].isDirectory()) {
						getfileAudio(listFile[i]);

					} else if (listFile[i].getName().endsWith(".mp3")) {
						fileListAudio.add(listFile[i]);
					}

				}
			}
			return fileListAudio;
		}
		

			/**
			 * Caches a row's views so getView looks them up only when the row is inflated, not
			 * when it is recycled.
			 */
			static class ViewHolder {

			private TextView tv_small_des;
			private TextView tv_toolcode;
			private ImageView im;
			private CheckBox chkboxbtn;
			
		}
			
			/**
			 * Binds MyVideoData rows with a title, a thumbnail and a selection checkbox. The
			 * adapter keeps the list it was given rather than a copy, so later changes to that
			 * list show after notifyDataSetChanged.
			 */
			public class SMSListAdapter extends BaseAdapter {
				    
				private Context mContext;

				ArrayList<MyVideoData> stockMasters = new ArrayList<MyVideoData>();

				public SMSListAdapter(ArrayList<MyVideoData> allSmsCursor) {	
					
					
					stockMasters=allSmsCursor;
					}

				@Override
				public int getCount() {
					
					return stockMasters.size();
				}

				@Override
				public Object getItem(int position) {
				
					// Returns the position, not the data item; code that needs the item reads the
					// list directly.
					return position;
				}

				@Override
				public long getItemId(int position) {
				
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					
					 ViewHolder holder;					
	     			if (convertView == null) {
	     				
	     				LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     				// Inflated with a null parent, so layout params on the row's root are not
	     				// applied.
	     				convertView = vi.inflate(R.layout.listview_each_item_search_new, null);
	     				   
	     				holder = new ViewHolder();
	     				 
	     				holder.tv_small_des = (TextView) convertView.findViewById(R.id.tv_small_des);
	     				holder.tv_toolcode = (TextView) convertView.findViewById(R.id.tv_toolcode);
	     				// The tool code view stays in the layout but is hidden; INVISIBLE still
	     				// reserves its space.
	     				holder.tv_toolcode.setVisibility(View.INVISIBLE);
	                     holder.im = (ImageView)convertView.findViewById(R.id.snap);
	                     holder.chkboxbtn=(CheckBox) convertView.findViewById(R.id.chkSelected);  
	                 
	                    convertView.setTag(holder);
	     				
	     			}else
	     				holder=(ViewHolder) convertView.getTag();
					
					try {
				    holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
				    holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
				    
				    holder.tv_small_des.setText(stockMasters.get(position).getSmall_desc());
				    
				    //Checkbox  
                    holder.chkboxbtn.setTag(stockMasters.get(position));
                    holder.chkboxbtn.setChecked(stockMasters.get(position).isselected());
           							 
					// A path equal to the string null, in any case, means no thumbnail; otherwise
					// Picasso loads it asynchronously and shows the default image on error.
					if (!stockMasters.get(position).getVideo_thumbnail_path().equalsIgnoreCase("null")) {
						Picasso.with(ListOfMyDownloads.this).load(stockMasters.get(position).getVideo_thumbnail_path()).error(R.drawable.default_thumbnil).into(holder.im);
					 
					}else{
						
					holder.im.setImageResource(R.drawable.default_thumbnil);
					
					}
					
					// Each bind replaces the listener. It keeps delete_download_tool in step with
					// the checkbox without duplicates, using MyVideoData.equals for contains and
					// remove, and copies the state onto the item so a rebind restores it.
					holder.chkboxbtn.setOnClickListener(new View.OnClickListener() {
				     
	                public void onClick(View v) {     
	                        
	                    CheckBox cb = (CheckBox) v;     
	                    MyVideoData contact = (MyVideoData) cb.getTag();
	                                                      
	                    if(cb.isChecked()) {
	                         
	                    	if(!delete_download_tool.contains(contact)){
	                    		delete_download_tool.add(contact);
	                    		}

	                    } else if(delete_download_tool.contains(contact)){
	                    	delete_download_tool.remove(contact);
	                    }              
	                    contact.setIsselected( cb.isChecked());               
	                
	                }
	            });	
					
					}catch(Exception e){
						e.printStackTrace();
				}
					return convertView;
				}	
			}
			
			  private class AsyncVideoMaster extends AsyncTask<Void, Void, String> {

			  	/**
			  	 * Request selector: 5 leadership subscriptions, 6 SOCD, 7 device info, 8 previous
			  	 * prospects, 9 lamplight; any other value sends nothing.
			  	 */
			  	String index;
			  	/**
			  	 * Shadows the activity's context field inside this task.
			  	 */
			  	Context context;
			  	
			  	
			  	private AsyncVideoMaster(Context context,String index) {
			  		 this.context = context;
			  		 this.index=index;
			  	}
			  	
			  	
			  	@Override
			  	protected void onPostExecute(String result) {
			  		
					
			  		// The progress dialog stays open here; the reply listeners registered in
			  		// onCreate dismiss pdialog when the answer arrives.
			  		super.onPostExecute(result);
			  	}

			  	@Override
			  	protected void onPreExecute() {
			  		  pdialog = ProgressDialog.show(context, "", "please wait ");		
			  		super.onPreExecute();
			  	}
			  	
			  	 @Override
			  	 protected String doInBackground(Void... arg0) {
			  		 
			  		 try{
				  		
				  		// Re-reads the login rows off the UI thread; a request is sent only when a
				  		// user row exists, and errors are swallowed.
				  		LoginData = db.getLoginDataOfUser();
				  		

				  		if (LoginData.size() > 0) {
				  			
				  			if(index.equalsIgnoreCase("5")){
				  				webService.loadJSONforLeSubscrip(LoginData.get(0).getUserid(),"",context.getResources().getString(R.string.RestJsonURL).toString());
				  			}else if(index.equalsIgnoreCase("6")){
				  				webService.loadJSONforSOCDetail(LoginData.get(0).getUserid(),"",context.getResources().getString(R.string.RestJsonURL).toString());
				  			}else if(index.equalsIgnoreCase("7")){
				  				webService.loadJSONforImeidetail(LoginData.get(0).getUserid(),context.getResources().getString(R.string.RestJsonURL).toString());
				  			}else if(index.equalsIgnoreCase("8")){
				  				webService.loadJSONforPrevProspdetail(LoginData.get(0).getUserid(),context.getResources().getString(R.string.RestJsonURL).toString());
				  			}else if(index.equalsIgnoreCase("9")){			  				
				  				webService.loadJSONforLamplight(LoginData.get(0).getUserid(),"",context.getResources().getString(R.string.RestJsonURL).toString());
				  			}
				  	
				  		
				  		}
			  			 
			  		 }catch(Exception e){
			  			 
			  		 }
			  			
			  	
			  	   return " Complete!";
			  }
			  }

			// Rescans the download folders and refreshes the visible list
			private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {

				@Override
				protected void onPostExecute(String result) {
					if (pdialogrefresher != null && pdialogrefresher.isShowing()) {
						pdialogrefresher.dismiss();
					}

					// Reloads the login rows only when the list is empty; get(0) below still needs
					// a row.
					if (LoginData != null && LoginData.size() == 0) {
						LoginData.clear();
						LoginData = db.getLoginDataOfUser();
					}

					String mediaType = "MyDownloadVideo";
					if (radioGroup1.getCheckedRadioButtonId() == R.id.language) {
						mediaType = "MyDownloadAudio";
					}

					if (mediaType.equalsIgnoreCase("MyDownloadAudio")) {
						searchdata.clear();
						searchdata = db.getListMyMedia(mediaType, LoginData.get(0).getUserid());
						System.out.println("MyDownloadVideo size : " + searchdata.size());
						if (searchdata.size() > 0) {
							loadListAudio(0);
						} else {
							ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
							adapter.notifyDataSetChanged();
							listViewaudio.setAdapter(adapter);
						}
					} else {
						searchdata.clear();
						searchdata = db.getListMyMedia(mediaType, LoginData.get(0).getUserid());
						System.out.println("MyDownloadVideo size : " + searchdata.size());
						if (searchdata.size() > 0) {
							loadListVideo(0);
						} else {
							ListEmptyAdapter adapter = new ListEmptyAdapter(ListOfMyDownloads.this, "yes");
							adapter.notifyDataSetChanged();
							listViewvideo.setAdapter(adapter);
						}
					}
					super.onPostExecute(result);
				}

				@Override
				protected void onPreExecute() {
					// Cancelable, so the user can close it while the scan runs; onPostExecute
					// checks before dismissing.
					pdialogrefresher = ProgressDialog.show(context, "", "please wait");
					pdialogrefresher.setCancelable(true);
					super.onPreExecute();
				}

				@Override
				protected String doInBackground(Void... arg0) {
					// Rebuilds the download table from the file system. Both root folders are
					// scanned recursively and all existing rows are deleted; then one row per file
					// is inserted with the user id, a type label, the id from the file name and
					// the absolute path.
					ArrayList<LoginData> loginList = db.getLoginDataOfUser();

					LoginData = loginList;

					rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video");
					fileListVideo.clear();
					getfileVideo(rootVideo);

					rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio");
					fileListAudio.clear();
					getfileAudio(rootAudio);

					// Deleting before the inserts means files removed from storage drop out of the
					// list and none are inserted twice.
					db.deleteMydownloads();

					for (int i = 0; i < fileListVideo.size(); i++) {
						// split takes a regular expression, so the dot matches any character and
						// the id is the text before the first match; for lesson1.mp4 that is
						// lesson1.
						System.out.println("Sd card video file : " + fileListVideo.get(i).getName().split(".mp4")[0]);
						db.insertMyDownloads(LoginData.get(0).getUserid(), "Video",
								fileListVideo.get(i).getName().split(".mp4")[0],
								fileListVideo.get(i).getAbsolutePath());
					}

					for (int i = 0; i < fileListAudio.size(); i++) {
						db.insertMyDownloads(LoginData.get(0).getUserid(), "Audio",
								fileListAudio.get(i).getName().split(".mp3")[0],
								fileListAudio.get(i).getAbsolutePath());
						System.out.println("Sd card video file : " + fileListAudio.get(i).getName()
								+ fileListAudio.get(i).getName().split(".mp3")[0]);
					}

					return " Complete!";
				}
			}
	 
			private class AsyncMyDownloadsLeader extends AsyncTask<Void, Void, String> {
				Context cont;
				/**
				 * 7 scans the leader subfolders and opens LeadershipActivity; any other value
				 * scans socd and opens SocdActivty.
				 */
				String methodtype;

				public AsyncMyDownloadsLeader(Context cont,
						String methodtype) {
					super();
					this.cont = cont;
					this.methodtype = methodtype;

				}

				@Override
				protected void onPostExecute(String result) {
					// Dismisses the dialog set in this task's onPreExecute; the calling listener
					// already closed the request dialog.
					if (pdialog.isShowing()) {
						pdialog.dismiss();
					}

					
					if (methodtype.equals("7")) {
						Intent intent = new Intent(ListOfMyDownloads.this,
								LeadershipActivity.class);
						startActivity(intent);
					}else {
						Intent intent = new Intent(ListOfMyDownloads.this,
								SocdActivty.class);
						startActivity(intent);
					} 

				}

				@Override
				protected void onPreExecute() {
					pdialog = ProgressDialog
							.show(context, "", "please wait ");
					super.onPreExecute();
				}

				@Override
				protected String doInBackground(Void... arg0) {

					// Same rebuild as AsyncMyDownloads, but for one subfolder pair and its own
					// table. The table is cleared either way, while rows are written only when a
					// login row exists.
					LoginData = db.getLoginDataOfUser();

					if (methodtype.equals("7")) {
					
						rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video/leader");
						fileListVideo.clear();
						// The returned list is the shared fileListVideo field; the loops below
						// read that field directly.
						List<File> listVideo = getfileVideo(rootVideo);
						
						rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio/leader");
						fileListAudio.clear();
						List<File> listAudio = getfileAudio(rootAudio);

						db.deleteMyleaderdownloads();

						if (LoginData.size() > 0) {
							for (int i = 0; i < fileListVideo.size(); i++) {
								System.out.println("Sd card video file : "
										+ fileListVideo
												.get(i)
												.getName()
												.split(".mp4")[0]);
								db.insertMyleaderDownloads(LoginData
										.get(0).getUserid(), "Video",
										fileListVideo.get(i).getName()
												.split(".mp4")[0],
										fileListVideo.get(i).getAbsolutePath());

							}

							for (int i = 0; i < fileListAudio.size(); i++) {

								db.insertMyleaderDownloads(LoginData
										.get(0).getUserid(), "Audio",
										fileListAudio.get(i).getName()
												.split(".mp3")[0],
										fileListAudio.get(i).getAbsolutePath());
								System.out.println("Sd card video file : "
										+ fileListAudio.get(i).getName());
							}
						}

					
					} else {	
						
						rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/BWWDownload_Video/socd");
						fileListVideo.clear();
						List<File> listVideo = getfileVideo(rootVideo);
						
						rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/BWWDownload_Audio/socd");
						fileListAudio.clear();
						List<File> listAudio = getfileAudio(rootAudio);

						db.deleteMySOCDdownloads();

						if (LoginData.size() > 0) {
							for (int i = 0; i < fileListVideo.size(); i++) {
								System.out.println("Sd card video file : "+ fileListVideo.get(i).getName().split(".mp4")[0]);
								db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Video",
										fileListVideo.get(i).getName().split(".mp4")[0],
										fileListVideo.get(i).getAbsolutePath());
							}

							for (int i = 0; i < fileListAudio.size(); i++) {

								db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Audio",
										fileListAudio.get(i).getName().split(".mp3")[0],
										fileListAudio.get(i).getAbsolutePath());
								
								System.out.println("Sd card video file : "+ fileListAudio.get(i).getName());
							}
						}						
					}
				
					return " Complete!";
				}

			}
		 
			
			/**
			 * Requests the logout URL in the background and prints the reply; the NULL sentinel
			 * skips the request.
			 */
			public class Closesession extends AsyncTask<String, Void, Void>{
				
				@Override
				protected Void doInBackground(String... params) {
					if(!params[0].equalsIgnoreCase("NULL")){
						HitWebPage(params[0]);
					}					
					return null;
				}				
			}
			
			/**
			 * HttpURLConnection sends a GET by default; the whole response is printed, and any
			 * failure is only printed, so logout goes on regardless.
			 */
			protected void HitWebPage(String url) {

				try {
					URL kUrl = new URL(url);
					HttpURLConnection con = (HttpURLConnection) kUrl.openConnection();
					readStream(con.getInputStream());
				} catch (Exception e) {
					e.printStackTrace();
				}
        }
        /**
         * Reads line by line until end of stream, then closes the reader, which also closes the
         * underlying input stream.
         */
        private void readStream(InputStream in) {

        	BufferedReader reader = null;
                        try {

                                   reader = new BufferedReader(new InputStreamReader(in));
                                   String line = "";
                                   while ((line = reader.readLine()) != null) {
                                   System.out.println(line);
                                   }
                          } catch (IOException e) {
                                  e.printStackTrace();
                          } finally {
                                 if (reader != null) {
                                         try {

                                             	reader.close();

                                       } catch (IOException e) {

                                    e.printStackTrace();

                                }

                }

         }

   }


			
			/**
			 * Non-cancelable alert with a single OK button. It is not shown once the activity is
			 * finishing, because showing a dialog on a finishing activity can fail with a bad
			 * window token.
			 */
			public void showTempAlertActivity(Context context,
					final String message) {

				final android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder
						.setMessage(message)
						.setPositiveButton("OK",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface dialog,	final int id) {																				
		
										dialog.cancel();
									}
								});

				android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
				// SHOW ALERT
				if(!isFinishing()){
					alertDialog.show();
				}
				
			}
	

	}
