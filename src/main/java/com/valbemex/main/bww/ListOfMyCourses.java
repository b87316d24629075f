/*
 * Shows the signed-in user's own media from the local database as a video list or an audio list,
 * switched by a radio group and filtered by a search box in the action bar. Rows carry checkboxes
 * whose picks collect in downloadall. The refresh menu item then either queues each pick with the
 * system DownloadManager or starts a refetch. A navigation drawer of eleven fixed entries opens
 * other screens or sends a request through jw, whose response listeners, registered in onCreate,
 * close the shared progress dialog and move on; two of them rescan downloaded files on external
 * storage into the database. The database adapter, the login rows and searchdata are shared by all
 * of these paths.
 */
package com.valbemex.main.bww;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.dorvifen.sunmain.PaidAudieoViewActivity;
import com.dorvifen.sunmain.PaidVideoViewActivity;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ListOfMyCourses extends AppCompatActivity{

	private Button[] btns;

	Button imageBtnHome,btnPrevious;
	public Dialog pdialog;
	EditText autoCompleteTextView1;
	DownloadManager manager;
	SMSListAdapter smsListAdapter;
	String name,email;
	String strCat;
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Rows currently bound to a list. Each reload first calls clear(), which empties the list the
	 * current adapter is still showing, and then replaces the field with the new list returned by
	 * db.
	 */
	private ArrayList<MyVideoData>searchdata=new ArrayList<MyVideoData>();
	JsonWebService jw;
	public int NUM_ITEMS_PAGE =50;
	Context context;
	/**
	 * User rows from the database; only the first row's user id, password and toll-free number are
	 * read. It is reloaded in onCreate, onResume, the call dialog and on the background threads of
	 * both AsyncTasks.
	 */
	private ArrayList<LoginData> LoginData=new ArrayList<LoginData>();
	private ArrayList<String> dbCat=new ArrayList<String>();
	private DBAdapter db;
	private Utilities utilities;
	public ImageLoader imageLoader;
	private int noOfBtns;
	private RadioGroup radioGroup1;
	private RadioButton radioSexButton;
	ListView listViewvideo,listViewaudio;
	ArrayAdapter<String> sd;
	/**
	 * Scan roots that AsyncMyDownloads sets before each scan.
	 */
	private File rootVideo,rootAudio;
	/**
	 * Accumulators filled by getfileVideo and getfileAudio. The recursion appends into them, so
	 * each scan must clear them first, as AsyncMyDownloads does.
	 */
	private ArrayList<File> fileListVideo=new ArrayList<File>();
	private ArrayList<File> fileListAudio=new ArrayList<File>();
	private AZApp app;
	RadioButton language,tags;
    private TextView title;
	private DrawerLayout mDrawerLayout;
	private List<String> mExpandableListTitle;
	/**
	 * Drawer labels mapped to child lists. Every list stays empty, so each label acts as a single
	 * clickable group.
	 */
	private Map<String,List<CatDataUpload>> mExpandableListData;
	private ExpandableListView mExpandableListView;
	private ExpandableListAdapter mExpandableListAdapter;
	private ActionBarDrawerToggle mDrawerToggle;
	private String mActivityTitle;
	LinearLayout lay1,lay2;
	private String mActivtyType;
	/**
	 * Eleven icons, one per drawer label in the order prepareListData adds them; both are passed
	 * together to CustomExpandableListAdapter. Adding or reordering an entry means changing both
	 * lists and the position checks in onGroupClick.
	 */
	Integer[] drawerimage={
			R.drawable.prospectingdr, R.drawable.socdnav,R.drawable.leadersopdr,R.drawable.events,
			R.drawable.paymhist ,R.drawable.icon_imei,R.drawable.brittid,R.drawable.ic_ticket,R.drawable.callus,R.drawable.ic_giblin,R.drawable.logout
	};

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_cources);
		// The inner adapter, dialogs and tasks read this activity through the field.
		context=this;
		jw=new JsonWebService(context);
		app = (AZApp) getApplication();
		db=app.getDb();
		// DownloadAlltool queues each picked file through this manager.
		manager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
		utilities=new Utilities(context);
		imageLoader=new ImageLoader(context);
		listViewvideo=(ListView)findViewById(R.id.listViewvideo);
		listViewaudio=(ListView)findViewById(R.id.listViewaudio);

		title=(TextView)findViewById(R.id.title);
		tags=(RadioButton)findViewById(R.id.tags);
		language=(RadioButton)findViewById(R.id.language);
		radioGroup1=(RadioGroup)findViewById(R.id.radioGroup1);
		tags.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
		language.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));


		//Drawer layout define  Start...
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// This title is restored to the action bar when the drawer closes.
		mActivityTitle=getTitle().toString();
		mExpandableListView = (ExpandableListView)findViewById(R.id.navList);
		// prepareListData must run before the key set is copied, because mExpandableListData is
		// null until then. The LinkedHashMap keeps insertion order, so the title list lines up
		// with group positions 0 to 10.
		prepareListData();
		mExpandableListTitle = new ArrayList(mExpandableListData.keySet());
		// addDrawerItems needs mExpandableListTitle. setupDrawer creates mDrawerToggle, which
		// onPostCreate and onOptionsItemSelected later use.
		addDrawerItems();
		setupDrawer();
		// Shows the home button that ActionBarDrawerToggle turns into the drawer indicator.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		//End ..................

		/*Web service response listeners.*/
		jw.SetOnLeaderSubsResponse(new JsonWebService.leadershipinterface() {

			@Override
			public void getViewLeadersubsData(String msg, String status, String data) {

				// Runs when the leadership subscription request answers. The shared progress
				// dialog is closed and a "network" status only adds a toast. In every case
				// AsyncMyDownloads with "7" then rescans the leader download folders and opens
				// LeadershipActivity.
				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				if (status.equalsIgnoreCase("network")) {

					Toast.makeText(ListOfMyCourses.this, "Network issue,please try again later", Toast.LENGTH_SHORT).show();
				}

				ListOfMyCourses.AsyncMyDownloads myTask = new ListOfMyCourses.AsyncMyDownloads(ListOfMyCourses.this,"7");
				myTask.execute();
			}
		});

		jw.SetOnSOCDResponse(new JsonWebService.socdplaninterface() {

			@Override
			public void getSocdRequest(String msg, String status, String result) {

				// Same flow for the SOCD answer, but the task gets "8". AsyncMyDownloads treats
				// that like any value other than "7": it rescans the socd folders and opens
				// SocdActivty.
				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				if (status.equalsIgnoreCase("network")) {

					Toast.makeText(ListOfMyCourses.this, "Network issue,please try again later", Toast.LENGTH_SHORT).show();
				}

				ListOfMyCourses.AsyncMyDownloads myTask = new ListOfMyCourses.AsyncMyDownloads(ListOfMyCourses.this,"8");
				myTask.execute();
			}
		});

		jw.SetOnLAMPResponse(new JsonWebService.lampplaninterface() {

			@Override
			public void getLampRequest(String result, String status, String msg) {

				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				// The first parameter here is the result, unlike the other listeners. Only
				// "success", in any letter case, opens LampLighterActivity; null or any other text
				// shows a retry toast.
				if (result != null && result.equalsIgnoreCase("success")) {

					Intent in = new Intent(ListOfMyCourses.this, LampLighterActivity.class);
					startActivity(in);


				} else {
					Toast.makeText(ListOfMyCourses.this, "Please ,try again later", Toast.LENGTH_SHORT).show();
				}
			}
		});

		jw.SetOnImeiResponse(new JsonWebService.imeidatainterface() {

			@Override
			public void getImeiRequest(String msg, String status, String device) {

				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				// On "Success" the two device values arrive in status and device. A null one is
				// sent as an empty string, so DeviceInfo always receives both extras.
				if (msg.equalsIgnoreCase("Success")) {
					String phone_imei = "";
					String phone_imei_sd = "";

					if(status != null) {
						phone_imei = status;
					}

					if(device != null) {
						phone_imei_sd = device;
					}

					Intent in = new Intent(ListOfMyCourses.this, DeviceInfo.class);
					in.putExtra("deviceone", phone_imei);
					in.putExtra("devicetwo", phone_imei_sd);
					startActivity(in);

				} else {
					Toast.makeText(context, "Please ,try again later.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		jw.SetOnPProspectResponse(new JsonWebService.prospectdatainterface() {

			@Override
			public void getProsepctRequest(String state, List<PropectModelData> dataset) {

				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				// Opens ProspectMain whatever the state; the dataset passed in is not forwarded to
				// it.
				Intent in = new Intent(ListOfMyCourses.this, ProspectMain.class);
				startActivity(in);


			}
		});

		// The list is cleared and then replaced by a fresh list from db. The drawer, the refresh
		// choice and the call dialog read its first row.
		LoginData.clear();
		LoginData=db.getLoginDataOfUser();
			// The first list follows the radio button checked by the layout: Audio only when the
			// language button is checked, Video otherwise.
			String mediaType="Video";
			if(radioGroup1.getCheckedRadioButtonId()==R.id.language)
			{
				mediaType="Audio";
			}
			searchdata.clear();
			searchdata = db.getListMyMedia(mediaType,"");

		if(searchdata.size()>0) {
			if(mediaType.equalsIgnoreCase("Video"))
				loadListVideo(0);
			else
				loadListAudio(0);
		} else {
			// An empty result gets ListEmptyAdapter with "yes"; the search path passes "no" when a
			// filter finds nothing. This branch always sets the adapter on listViewvideo, even
			// when Audio was chosen above.
			ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
			listEmptyAdaptor.notifyDataSetChanged();
			listViewvideo.setAdapter(listEmptyAdaptor);
		}
		// onQueryTextChange compares against these exact texts to decide which media type to
		// search.
		tags.setText("Video");
		language.setText("Audio");
		radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Switching type hides one list and shows the other, reloads searchdata for that
				// type, and installs a fresh row click listener that replaces the one set at the
				// end of onCreate.
				switch (checkedId) {


					case R.id.language:
						listViewvideo.setVisibility(View.GONE);
						listViewaudio.setVisibility(View.VISIBLE);
						searchdata.clear();
						searchdata= db.getListMyMedia("Audio","");
						System.out.println("Audio size : " + searchdata.size());
						if(searchdata.size()>0) {
							loadListAudio(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewaudio.setAdapter(listEmptyAdaptor);
						}

						listViewaudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> adapter, View view, int position,
													long id) {
								// The row's description text is the lookup key. db maps it to a
								// video id and then to a stored thumbnail path, and both go to the
								// player screen with the "AllMediaType" screen name.
								TextView toolCode = (TextView)view.findViewById(R.id.tv_small_des);
								TextView attemps=(TextView)view.findViewById(R.id.tv_toolcode);
								System.out.println("List Click : " + toolCode.getText().toString());
								String vidio_id=db.getVideo_idFromVideo(toolCode.getText().toString());
								String thumbilepath=db.getMymediaThumbnil(vidio_id);
								Intent in=new Intent(context, PaidAudieoViewActivity.class);
								in.putExtra("VideoId", vidio_id);
								in.putExtra("ScreenName", "AllMediaType");
								in.putExtra("Thumbnilpath", thumbilepath);
								context.startActivity(in);
							}
						});
						break;
					case R.id.tags:
						searchdata.clear();
						listViewvideo.setVisibility(View.VISIBLE);
						listViewaudio.setVisibility(View.GONE);
						searchdata = db.getListMyMedia("Video","");
						System.out.println("Video size : " + searchdata.size());
						if(searchdata.size()>0) {
							loadListVideo(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewvideo.setAdapter(listEmptyAdaptor);
						}
						listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> adapter, View view, int position,
													long id) {
								// Same lookup as the audio branch, but it opens
								// PaidVideoViewActivity.
								TextView toolCode = (TextView)view.findViewById(R.id.tv_small_des);
								TextView attemps=(TextView)view.findViewById(R.id.tv_toolcode);
								System.out.println("List Click : "+toolCode.getText().toString());
								String vidio_id=db.getVideo_idFromVideo(toolCode.getText().toString());
								String thumbilepath=db.getMymediaThumbnil(vidio_id);
								Intent in=new Intent(context, PaidVideoViewActivity.class);
								in.putExtra("VideoId", vidio_id);
								in.putExtra("ScreenName", "AllMediaType");
								in.putExtra("Thumbnilpath", thumbilepath);
								context.startActivity(in);
							}
						});
						break;
				}
			}
		});

		// These first listeners stay active until the radio group first changes, and they do the
		// same lookup as the ones installed in onCheckedChanged.
		listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,
									long id) {
				TextView toolCode = (TextView) view.findViewById(R.id.tv_small_des);

				System.out.println("List Click : " + toolCode.getText().toString());
				String vidio_id = db.getVideo_idFromVideo(toolCode.getText().toString());
				String thumbilepath = db.getMymediaThumbnil(vidio_id);
				Intent in = new Intent(context, PaidVideoViewActivity.class);
				in.putExtra("VideoId", vidio_id);
				in.putExtra("ScreenName", "AllMediaType");
				in.putExtra("Thumbnilpath", thumbilepath);
				context.startActivity(in);

			}
		});
		listViewaudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position,
									long id) {
				TextView toolCode = (TextView)view.findViewById(R.id.tv_small_des);
				TextView attemps=(TextView)view.findViewById(R.id.tv_toolcode);
				System.out.println("List Click : " + toolCode.getText().toString());
				String vidio_id=db.getVideo_idFromVideo(toolCode.getText().toString());
				String thumbilepath=db.getMymediaThumbnil(vidio_id);
				Intent in=new Intent(context, PaidAudieoViewActivity.class);
				in.putExtra("VideoId", vidio_id);
				in.putExtra("ScreenName", "AllMediaType");
				in.putExtra("Thumbnilpath", thumbilepath);
				context.startActivity(in);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the options menu from XML
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.searchmenu, menu);

		// Get the SearchView and set the searchable configuration
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		final MenuItem searchItem = menu.findItem(R.id.action_search);
		final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				Log.e("queryTextSubmit", query);

				try{
					if (searchView != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}

				return true;
			}

			@Override
			public  boolean onQueryTextChange(String newText)
			{

				// The query is lower-cased before it reaches db. One or two characters change
				// nothing, so the last result stays on screen. Three or more query db, and an
				// empty box restores the full list. Example: typing "a" and then "ab" keeps the
				// list, and "abc" filters it.
				String searchquery=newText.toLowerCase();
				if(searchquery.length()>=3)
				{
					// The checked button is looked up by id and matched by the text set in
					// onCreate. A button with neither text leaves the lists unchanged.
					int selectedId=radioGroup1.getCheckedRadioButtonId();
					radioSexButton=(RadioButton)findViewById(selectedId);
					if(radioSexButton.getText().toString().equalsIgnoreCase("Video"))
					{
						searchdata.clear();
						searchdata = db.getListMyMediaEdirTextsearch("Video",searchquery);
						if(searchdata.size()>0) {
							loadListVideo(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"no");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewvideo.setAdapter(listEmptyAdaptor);
						}
					}
					else if(radioSexButton.getText().toString().equalsIgnoreCase("Audio"))
					{
						searchdata.clear();
						searchdata = db.getListMyMediaEdirTextsearch("Audio",searchquery);
						if(searchdata.size()>0) {
							loadListAudio(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"no");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewaudio.setAdapter(listEmptyAdaptor);
						}
					}
				}
				else if(searchquery.length()==0)
				{
					// For a cleared box, anything other than "Video" counts as Audio, unlike the
					// filter branch above.
					int selectedId=radioGroup1.getCheckedRadioButtonId();
					radioSexButton=(RadioButton)findViewById(selectedId);
					if(radioSexButton.getText().toString().equalsIgnoreCase("Video"))
					{
						searchdata.clear();
						searchdata = db.getListMyMedia("Video","");
						if(searchdata.size()>0) {
							loadListVideo(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewvideo.setAdapter(listEmptyAdaptor);
						}
					}
					else
					{
						searchdata.clear();
						searchdata = db.getListMyMedia("Audio","");
						if(searchdata.size()>0) {
							loadListAudio(0);
						} else {
							ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
							listEmptyAdaptor.notifyDataSetChanged();
							listViewaudio.setAdapter(listEmptyAdaptor);
						}
					}
				}

				return true;
			}

		});
		// Links the view to this activity's searchable configuration; submissions are already
		// consumed by the listener above.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, ListOfMyCourses.class)));
		searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default
		super.onCreateOptionsMenu(menu);
		return true;
	}

	/**
	 * onResume also runs right after onCreate, so on first start the video query runs twice. It
	 * always loads the Video list into listViewvideo, whatever radio button is checked, and
	 * re-reads LoginData from the database each time the screen returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		LoginData=db.getLoginDataOfUser();
		searchdata = db.getListMyMedia("Video","");
		if(searchdata.size()>0) {
			loadListVideo(0);
		} else {
			ListEmptyAdapter listEmptyAdaptor = new ListEmptyAdapter(ListOfMyCourses.this,"yes");
			listEmptyAdaptor.notifyDataSetChanged();
			listViewvideo.setAdapter(listEmptyAdaptor);
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			intent.getStringExtra(SearchManager.QUERY);
		}
	}

	/**
	 * Shows a two-entry chooser opened by the refresh menu item. Entry 0 queues every picked row
	 * for download. Entry 1 starts GenaralFetch with the first login row's id and password.
	 */
	protected void displayalertforchoice() {
		ItemSetting[] items = new ItemSetting[] {
				new ItemSetting("Download All"),
				new ItemSetting("Refresh")
		};

		ArrayAdapter< ItemSetting > adapter = new ArrayAdapter< ItemSetting >(context,
				android.R.layout.select_dialog_item, android.R.id.text1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				//User super class to create the View
				View v = super.getView(position, convertView, parent);
				TextView tv = (TextView)v.findViewById(android.R.id.text1);

				//Add margin between image and text (support various screen densities)
				int dp5 = (int) (context.getResources().getDisplayMetrics().density * 5.0f + 0.5f);
				tv.setCompoundDrawablePadding(dp5);

				return v;
			}
		};

		new AlertDialog.Builder(context)
				.setAdapter(adapter, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {

							// An empty selection stops here with a toast; the flow below needs at
							// least one picked row.
							if (downloadall!=null && downloadall.size()<=0) {
								Toast.makeText(ListOfMyCourses.this, "Please select media to be downloaded", Toast.LENGTH_SHORT).show();
							}
							else {
								// Downloads need mounted external storage, because DownloadAlltool
								// writes into BWWDownload_Video and BWWDownload_Audio there.
								if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
									File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio");
									File file1 = new File(getCacheDir() + "/androidosTempbackusvfiles");
									try {
										// mkdir returns false when the folder already exists, so
										// "not created" is the usual message after the first run.
										// Failures are only printed and the flow continues.
										boolean folder = file2.mkdir();
										if (folder) {
											System.out.println("Directory created");
										} else System.out.println("Directory is not created");


									} catch (Exception e) {
										e.printStackTrace();
									}
									try {
										boolean folder = file1.mkdir();
										if (folder) {
											System.out.println("Directory created");
										} else System.out.println("Directory is not created");

									} catch (Exception e) {
										e.printStackTrace();
									}
									File fileVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video");
									// fileTemp names the same cache folder as file1, so this
									// second mkdir returns false once the first has made it.
									File fileTemp = new File(getCacheDir() + "/androidosTempbackusvfiles");
									try {
										boolean folder = fileVideo.mkdir();
										if (folder) {
											System.out.println("Directory created");
										} else System.out.println("Directory is not created");
									} catch (Exception e) {
										e.printStackTrace();
									}
									try {
										boolean folder = fileTemp.mkdir();
										if (folder) {
											System.out.println("Directory created");
										} else System.out.println("Directory is not created");
									} catch (Exception e) {
										e.printStackTrace();
									}
									// Internet is checked only after the folders exist. With no
									// connection nothing is queued and the selection is kept.
									if (utilities.isInternetAvailable()) {
										final AlertDialog.Builder builder = new AlertDialog.Builder(ListOfMyCourses.this);
										builder.setMessage("Please ensure that you have connected to the  3G,4G or Wi-Fi  network  and battery should be more than 40% for downloading the files.Once download is completed it would be seen in your (Downloads) section. Press proceed to continue.");
										builder.setIcon(R.drawable.call_contact);
										builder.setPositiveButton("Proceed",
												new DialogInterface.OnClickListener() {
													public void onClick(
															DialogInterface dialog,
															int which) {
														Toast.makeText(getApplicationContext(), "Downloading check", Toast.LENGTH_LONG).show();
														// Each pick gets its own DownloadAlltool with
														// category, video id and media type. The first value
														// is parsed as the download URI and the third picks
														// the target folder.
														for (MyVideoData aVideo_path : downloadall) {
															DownloadAlltool asy = new DownloadAlltool();
															asy.execute(aVideo_path.getCategory(),aVideo_path.getVideo_id(),aVideo_path.getMediatype());
														}
														Log.e("check download ", "dfnjdlkf");
														// The arguments were already passed to each task as
														// strings, so the selection can be cleared at once
														// before TabHostActiivty opens.
														downloadall.clear();
														Intent i = new Intent(ListOfMyCourses.this, TabHostActiivty.class);
														startActivity(i);
													}
												}
										);
										builder.setNegativeButton("Back",
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														dialog.cancel();
													}
												}

										);
										builder.show();
									}else{
										Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), "Please insert your sd card", Toast.LENGTH_LONG).show();
								}
							}
						}
						if (item == 1) {
							// Refresh does nothing without a stored login row.
							if (LoginData.size() > 0) {
								new GenaralFetch(context, LoginData.get(0).getUserid(), LoginData.get(0).getPassword());
							}
						}

					}
				}).show();

	}

	/**
	 * Back only closes an open drawer. super is not called, so Back never finishes this activity
	 * or returns to the previous one.
	 */
	@Override
	public void onBackPressed() {

		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		}
	}

	/**
	 * Rows picked with the checkboxes, kept across list reloads and type switches. The checkbox
	 * listener in SMSListAdapter adds and removes rows, and the list is emptied after Download All
	 * queues them.
	 */
	private ArrayList<MyVideoData> downloadall=new ArrayList<>();

	/**
	 * Marks each row in searchdata whose video id equals, ignoring case, the id of a picked row,
	 * so a fresh db list shows earlier picks as checked. It then binds a new adapter over
	 * searchdata. Cost is picks times rows; for example, 3 picks over 50 rows make 150
	 * comparisons.
	 */
	private void loadListVideo(int number) {
		if (downloadall == null) {
			downloadall = new ArrayList<>();
		}
		for(int i=0; i<downloadall.size(); i++)
		{
			for(int j=0; j<searchdata.size(); j++)
			{
				if(searchdata.get(j).getVideo_id().equalsIgnoreCase(downloadall.get(i).getVideo_id())) {

					searchdata.get(j).setIsselected(true);
				}
			}
		}
		SMSListAdapter listEmptyAdaptor = new SMSListAdapter(searchdata);
		listEmptyAdaptor.notifyDataSetChanged();
		listViewvideo.setAdapter(listEmptyAdaptor);
	}

	/**
	 * Same marking as loadListVideo, but the adapter is bound to listViewaudio.
	 */
	private void loadListAudio(int number) {

		if (downloadall == null) {
			downloadall = new ArrayList<>();
		}
		for(int i=0; i<downloadall.size(); i++)
		{
			for(int j=0; j<searchdata.size(); j++)
			{
				if(searchdata.get(j).getVideo_id().equalsIgnoreCase(downloadall.get(i).getVideo_id())) {

					searchdata.get(j).setIsselected(true);
				}
			}
		}
		SMSListAdapter listEmptyAdaptor = new SMSListAdapter(searchdata);
		listEmptyAdaptor.notifyDataSetChanged();
		listViewaudio.setAdapter(listEmptyAdaptor);
	}

	/**
	 * side Drawer Adapter
	 */

	private void prepareListData()
	{
		// Builds the eleven drawer labels in display order. Each label becomes a key of a
		// LinkedHashMap with an empty child list, and key order is the group position used by
		// onGroupClick. The string from R.string.giblin must differ from the other labels, or its
		// put would overwrite one and leave ten groups.
		List<String>Carray;
		Carray=new LinkedList<String>();
		mExpandableListData=new LinkedHashMap<>();
		Carray.add("Prospecting");
		Carray.add("SOCD");
		Carray.add("Leader SOP");
		Carray.add("Events");
		Carray.add("Transaction History");
		Carray.add("Devices");
		Carray.add("E-Registration");
		Carray.add("My Ticket/s");
		Carray.add("Call us");
		Carray.add(getString(R.string.giblin));
		Carray.add("Logout");
		mExpandableListData.put(Carray.get(0),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(1),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(2),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(3),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(4),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(5),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(6),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(7),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(8),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(9),new ArrayList<CatDataUpload>());
		mExpandableListData.put(Carray.get(10),new ArrayList<CatDataUpload>());

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        /*
         * The action bar home/up action should open or close the drawer. ActionBarDrawerToggle will take care of this.
         */
		int id = item.getItemId();

		// The toggle gets first pick, so the home button opens or closes the drawer; only after
		// that is the refresh item checked.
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
		// syncState aligns the drawer indicator with the drawer's restored open or closed state.
		// It needs the mDrawerToggle that setupDrawer creates in onCreate.
		mDrawerToggle.syncState();
	}

	/**
	 * Binds labels, child lists and icons to the drawer list and wires its group events. Expanding
	 * shows the group label as the title, collapsing shows the media title, and clicks dispatch by
	 * group position.
	 */
	private void addDrawerItems() {
		mExpandableListAdapter = new CustomExpandableListAdapter(this, mExpandableListTitle, mExpandableListData,drawerimage);
		mExpandableListView.setAdapter(mExpandableListAdapter);
		mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				getSupportActionBar().setTitle(mExpandableListTitle.get(groupPosition).toString());
			}
		});

		mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				getSupportActionBar().setTitle(R.string.film_genresmymedia);
			}
		});

		mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, final View v, int groupPosition, final long id) {
				// Groups 0, 1 and 2 close the drawer and start AsyncVideoMaster with "8", "6" and
				// "5" respectively, then consume the click.
				if(groupPosition==0)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					AsyncVideoMaster myTask = new AsyncVideoMaster(ListOfMyCourses.this,"8");
					myTask.execute();
					return true;

				}else if(groupPosition==1)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					AsyncVideoMaster myTask = new AsyncVideoMaster(ListOfMyCourses.this,"6");
					myTask.execute();
					return true;

				}else if(groupPosition==2)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					AsyncVideoMaster myTask = new AsyncVideoMaster(ListOfMyCourses.this,"5");
					myTask.execute();
					return true;

				}

				else if(groupPosition==3)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					Intent in = new Intent(ListOfMyCourses.this,
							MeetingSchedule.class);
					startActivity(in);
					return true;
				}

				else if(groupPosition==4)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					Intent in = new Intent(ListOfMyCourses.this,
							HistoryPaymentActivity.class);
					startActivity(in);
					return true;
				}
				else if(groupPosition==5)
				{
					// Groups 5, 7 and 9 fall through to return false. ExpandableListView then
					// handles the click itself and may expand the group, which fires the expand
					// listener that sets the title.
					mDrawerLayout.closeDrawer(Gravity.START);
					jw.deviceFlushMessageAlert(ListOfMyCourses.this);

				}
				else if(groupPosition==6)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					// Opens the web view screen with a URL, a "lampcheck" flag and a header title
					// as extras.
					Intent in = new Intent(ListOfMyCourses.this,
							CreditPurchaseWV.class);
					in.putExtra("URL", "http://portal.example/digitalid/");
					in.putExtra("lampcheck","yes");
					in.putExtra("headert",getString(R.string.britid));
					startActivity(in);
					return true;

				}
				else if(groupPosition==7)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					// Passes a package name to Utils.startNewActivity, using the application
					// context.
					Utils.startNewActivity(getApplicationContext(), "com.viztarinfotech.myticket");

				}
				else if(groupPosition==8) {
					// A confirm dialog guards the phone call.
					mDrawerLayout.closeDrawer(Gravity.START);
					final AlertDialog.Builder builder = new AlertDialog.Builder(ListOfMyCourses.this);
					builder.setMessage("Are you sure you want to call Example Support toll-free number?");
					builder.setIcon(R.drawable.call_contact);
					builder.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {

									// Login rows are re-read at tap time. The number must be
									// non-null and longer than four characters, so "1800" is
									// refused and "18001" accepted; it is trimmed before going
									// into the tel: URI.
									LoginData.clear();
									LoginData = db.getLoginDataOfUser();
									if (LoginData.size() > 0 && LoginData.get(0).getTollfreenumber() != null && LoginData.get(0).getTollfreenumber().length() > 4) {
										Intent in = new Intent(Intent.ACTION_CALL);
										in.setData(Uri.parse("tel:" + LoginData.get(0).getTollfreenumber().trim()));

										// Without CALL_PHONE granted, this tap only asks for the
										// permission with request code 1, and no call is placed.
										if (ActivityCompat.checkSelfPermission(ListOfMyCourses.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
											String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
											ActivityCompat.requestPermissions(ListOfMyCourses.this, permissions, 1);
										} else {
											startActivity(in);
										}
									}
									else{
										Toast.makeText(ListOfMyCourses.this,"Please,try again later",Toast.LENGTH_LONG).show();
									}
								}
							});
					builder.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {

									dialog.cancel();
								}
							}

					);
					builder.show();
					return true;
				}
				else if(groupPosition==9) {
					mDrawerLayout.closeDrawer(Gravity.START);
					// The page address ends with the first login row's user id; an id of 42 gives
					// an address ending in ?id=42. Nothing opens without a login row.
					if(LoginData.size()>0) {
						Intent in=new Intent(ListOfMyCourses.this, BwwWebsite.class);
						in.putExtra("groupUrl", "http://app.example/course/index.php?id="+LoginData.get(0).getUserid());
						startActivity(in);
					}
				}else if(groupPosition==10)
				{
					mDrawerLayout.closeDrawer(Gravity.START);
					try {
						// Logout order: db.deleteA_MyBookMark and db.deleteA_Video run first, then
						// LoginScreen.logoutflag is set. The stored logout URL is called in the
						// background unless it is the text "NULL", the BWWTemp folder is removed,
						// and LoginScreen opens. An exception at any step skips the remaining
						// steps, including opening LoginScreen.
						db.deleteA_MyBookMark();
						db.deleteA_Video();
						LoginScreen.logoutflag = true;
						String logouturl = db.getALogoutUrl();
						if (!logouturl.equalsIgnoreCase("NULL")) {
							System.out.println(" Log out URL : " + logouturl);
							Closesession asy = new Closesession();
							asy.execute(logouturl);
						}
						File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWTemp");
						// A failed delete, including a missing folder, only prints a message.
						boolean deldir = deleteNon_EmptyDir(file);
						if (!deldir) {
							System.out.println("Deletion of directory failed!");
						}
						Intent intent = new Intent(ListOfMyCourses.this, LoginScreen.class);
						startActivity(intent);
					}catch(Exception e)
					{
						// logout errors are ignored
					}
					return true;
				}
				return false;
			}

		});

		// Child clicks are consumed, and with every child list empty the groups show no children
		// to click.
		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, final int childPosition, final long id) {
				return true;
			}
		});
	}

	/**
	 * Opening the drawer shows the media title and closing it restores the activity title. Both
	 * rebuild the options menu through invalidateOptionsMenu, which runs onCreateOptionsMenu
	 * again.
	 */
	private void setupDrawer() {
		mDrawerToggle = new ActionBarDrawerToggle(this,
				mDrawerLayout,
				R.string.drawer_open,
				R.string.drawer_close) {
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				getSupportActionBar().setTitle(R.string.film_genresmymedia);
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
	/*
	 * Recursively collects sub-directories and .mp4 files
	 */
	public ArrayList<File> getfileVideo(File dir)
	{
		// Depth-first walk that appends each file whose name ends in ".mp4" to fileListVideo. The
		// match is case-sensitive, so ".MP4" is skipped. A missing or unreadable directory gives
		// null from listFiles and adds nothing. Nested calls share the field, so their return
		// value is not needed, and the caller must clear the field before a new scan.
		File listFile[] = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			for (int i = 0; i < listFile.length; i++) {

				if (listFile[i].isDirectory()) {
					getfileVideo(listFile[i]);

				} else {
					if (listFile[i].getName().endsWith(".mp4")) {
						fileListVideo.add(listFile[i]);

					}
				}

			}
		}
		return fileListVideo;
	}

	/*
	 * Recursively collects sub-directories and .mp3 files
	 */
	public ArrayList<File> getfileAudio(File dir)
	{
		// Same walk as getfileVideo, collecting names ending in ".mp3" into fileListAudio.
		File listFile[] = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			for (int i = 0; i < listFile.length; i++) {
				if (listFile[i].isDirectory()) {
					getfileAudio(listFile[i]);

				} else {

					if (listFile[i].getName().endsWith(".mp3")) {
						fileListAudio.add(listFile[i]);

					}
				}

			}
		}
		return fileListAudio;
	}

	/**
	 * Sends a GET to the given address and prints the response body line by line. Any failure is
	 * printed and swallowed, including a bad URL or an error status that makes getInputStream
	 * throw. The call blocks, so it runs on Closesession's background thread.
	 */
	protected void HitWebPage(String myurl) {


		try {
			URL url=new URL(myurl);
			HttpURLConnection urlc = (HttpURLConnection)url.openConnection();
			InputStream in = urlc.getInputStream();
			readStream(in);

		} catch (Exception myException) {
			myException.printStackTrace();
		}
	}
	/**
	 * Reads until end of stream. The reader is closed in finally, which also closes the wrapped
	 * stream.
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
	 * Background wrapper for HitWebPage. The "NULL" check repeats the caller's test, so the task
	 * can be started with any stored value.
	 */
	public class Closesession extends AsyncTask<String, Void, Void> {


		@Override
		protected Void doInBackground(String... LogoutUrl) {

			if (!LogoutUrl[0].equalsIgnoreCase("NULL")) {
				HitWebPage(LogoutUrl[0]);
			}

			return null;

		}

	}

	/**
	 * Deletes children depth-first, then the folder itself. For a folder holding a.txt and
	 * sub/b.txt, b.txt goes before sub, and both go before the folder. The first child that fails
	 * stops the walk and returns false, leaving later children in place. A path that does not
	 * exist returns false from delete.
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
	 * Sends one jw request chosen by index and returns. The progress dialog it opens is dismissed
	 * by the matching jw response listener registered in onCreate, or in onPostExecute when no
	 * login row is stored. With no stored login row, or an index not listed below, no request is sent.
	 */
	private class AsyncVideoMaster extends AsyncTask<Void, Void, String> {
		String index;
		Context context;
		private AsyncVideoMaster(Context context, String index) {
			this.context=context;
			this.index=index;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			if (LoginData.size() <= 0 && pdialog != null && pdialog.isShowing()) {
				pdialog.dismiss();
			}

		}

		@Override
		protected void onPreExecute() {
			// The dialog goes into the shared pdialog field, so a later task or listener dismisses
			// whichever dialog was stored last.
			pdialog = ProgressDialog.show(context, "", "please wait ");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... empty) {
			try {
				// LoginData is reloaded on the background thread before the check, so the field
				// the UI reads is replaced here.
				LoginData=db.getLoginDataOfUser();
				if(LoginData.size()>0) {
					// Indexes "5", "6", "7" and "8" use the REST address from
					// R.string.RestJsonURL; "9" uses R.string.dummyJsonURL.
					if (index.equalsIgnoreCase("5"))
					{
						jw.loadJSONforLeSubscrip(LoginData.get(0).getUserid(), "",context.getResources().getString(R.string.RestJsonURL).toString());
					}
					else if(index.equalsIgnoreCase("6"))
					{
						jw.loadJSONforSOCDetail(LoginData.get(0).getUserid(), "",context.getResources().getString(R.string.RestJsonURL).toString());
					}
					else
						if(index.equalsIgnoreCase("7"))
						{
							jw.loadJSONforImeidetail(LoginData.get(0).getUserid(),context.getResources().getString(R.string.RestJsonURL).toString());

						}else if(index.equalsIgnoreCase("8"))
						{
							jw.loadJSONforPrevProspdetail(LoginData.get(0).getUserid(),context.getResources().getString(R.string.RestJsonURL).toString());
						}

						else if(index.equalsIgnoreCase("9"))
						{
							jw.loadJSONforLamplight(LoginData.get(0).getUserid(),"",context.getResources().getString(R.string.dummyJsonURL).toString());
						}

				}
			} catch (Exception e) {
				// errors are ignored
			}
				return " Complete!";
			}

	}

	/**
	 * Queues one download per task. The first argument is parsed as the source URI, the second
	 * names the file and the third picks the folder. A type of "mp4" in any case saves to
	 * BWWDownload_Video; any other type saves to BWWDownload_Audio as .mp3. For example, id "v12"
	 * with type "MP4" becomes BWWDownload_Video/v12.mp4. On API 11 and up the file is offered to
	 * the media scanner and its notification stays after completion.
	 */
	class DownloadAlltool extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... param) {

			try {
				String MediaPath=param[0];
				String VideoId=param[1];
				String MediaType=param[2];
				DownloadManager.Request request = new DownloadManager.Request(
						Uri.parse(MediaPath));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				}
				if (MediaType.equalsIgnoreCase("mp4")) {
					request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Video/" + VideoId + ".mp4")));
					manager.enqueue(request);
				} else {
					request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Audio/" + VideoId + ".mp3")));
					manager.enqueue(request);
				}

			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * Row view cache stored as the row's tag, so a recycled row skips the findViewById calls.
	 */
	static class ViewHolder {
		private CheckBox chkboxbtn;
		private TextView tv_small_des,tv_toolcode;
		private ImageView im;
	}
	/**
	 * Adapter over the list it is given, which is searchdata at load time; both media lists use
	 * it. getItem returns the position rather than the row data.
	 */
	public class  SMSListAdapter extends BaseAdapter {
		private Context mContext;
		ArrayList<MyVideoData> stockMasters = new ArrayList<MyVideoData>();
		public SMSListAdapter(ArrayList<MyVideoData> stockMasters) {
			this.stockMasters = stockMasters;
		}
	public int getCount() {
		return stockMasters.size();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When view is not null, we can reuse it directly, there is no need
		// to re-inflate it. We only inflate a new View when the view supplied
		// by ListView is null.
		if (convertView == null) {

			Context context = ListOfMyCourses.this.context;
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.listview_each_item_search_new, null);

			holder = new ViewHolder();

			holder.tv_small_des = (TextView) convertView.findViewById(R.id.tv_small_des);
			holder.tv_toolcode=(TextView)convertView.findViewById(R.id.tv_toolcode);
			holder.im=(ImageView)convertView.findViewById(R.id.snap);
			holder.chkboxbtn = (CheckBox) convertView.findViewById(R.id.chkSelected);


			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextViews.
			holder = (ViewHolder) convertView.getTag();
		}

		// Bind the data efficiently with the holder.

		try {
			holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
			holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
			holder.tv_small_des.setText(stockMasters.get(position).getSmall_desc());
			// The checkbox tag carries this row's data, so its click listener acts on the row
			// shown now even after the view is recycled. setChecked restores the saved flag, since
			// a recycled box would otherwise keep the old row's state.
			holder.chkboxbtn.setTag(stockMasters.get(position));
			holder.chkboxbtn.setChecked(stockMasters.get(position).isselected());

			if (stockMasters.get(position).getDatetimeord() != null) {
				String datetime=stockMasters.get(position).getDatetimeord();

				// Only the first ten characters are shown. A 19-character stamp keeps positions 0
				// to 9, a shorter value is shown whole, and null shows a blank.
				if(datetime.length()>10)
					datetime=datetime.substring(0,10);

				holder.tv_toolcode.setText(datetime);
			} else {
				holder.tv_toolcode.setText(" ");
			}
			// The text "null" marks a missing thumbnail and shows the default image. Picasso also
			// falls back to that image when loading fails.
			if (!stockMasters.get(position).getVideo_thumbnail_path().equalsIgnoreCase("null")) {
				Picasso.with(ListOfMyCourses.this).load(stockMasters.get(position).getVideo_thumbnail_path()).error(R.drawable.default_thumbnil).into(holder.im);
			} else {
				holder.im.setImageResource(R.drawable.default_thumbnil);
			}

			// Checking adds the row's data to downloadall when contains, which uses
			// MyVideoData.equals, finds no match; unchecking removes it. The row's own flag is
			// updated either way, so a later bind or reload shows the same state.
			holder.chkboxbtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox ch = (CheckBox) v;
					MyVideoData ss = (MyVideoData) ch.getTag();
					if (ch.isChecked()) {
						if (!downloadall.contains(ss)) {
							downloadall.add(ss);
						}
					} else if (downloadall.contains(ss)) {
						downloadall.remove(ss);
					}
					ss.setIsselected(ch.isChecked());
				}
			});
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return convertView;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


}
	/**
	 * Rebuilds the local record of downloaded files for one section: "7" scans the leader
	 * subfolders, and any other value scans the socd subfolders. The section's existing rows are
	 * deleted before the scan results are inserted, so files removed from storage drop out. After
	 * the dialog closes, LeadershipActivity or SocdActivty opens.
	 */
	private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {
		Context cont;
		String methodtype;
		public AsyncMyDownloads(Context context,String methodtype) {
			this.cont=context;
			this.methodtype=methodtype;
		}

		@Override
		protected void onPostExecute(String result) {

			if(pdialog.isShowing())
			{
				pdialog.dismiss();
			}
			if(methodtype.equals("7"))
			{

				Intent in = new Intent(ListOfMyCourses.this, LeadershipActivity.class);
				startActivity(in);
			}
			else
			{
				Intent in = new Intent(ListOfMyCourses.this, SocdActivty.class);
				startActivity(in);
			}
		}

		@Override
		protected void onPreExecute() {
			// This replaces pdialog, which the jw listener that started this task has just
			// dismissed.
			pdialog = ProgressDialog.show(context, "", "please wait ");
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... empty) {
			LoginData=db.getLoginDataOfUser();
			if(methodtype.equals("7"))
			{
				rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video/leader");
				fileListVideo.clear();
				getfileVideo(rootVideo);

				rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio/leader");
				fileListAudio.clear();
				getfileAudio(rootAudio);
				// Old rows are deleted even with no login row; in that case nothing is inserted
				// and the section ends up empty.
				db.deleteMyleaderdownloads();

				if(LoginData.size()>0) {
					// split takes a regular expression, so the dot in ".mp4" matches any
					// character.
					for (int i = 0; i < fileListVideo.size(); i++) {

						System.out.println("Sd card video file : " + fileListVideo.get(i).getName().split(".mp4")[0]);
						// The part of the name before ".mp4" becomes the title, e.g. "intro.mp4"
						// gives "intro"; the stored path is the file's full path.
						db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());

					}

					for (int i = 0; i < fileListAudio.size(); i++) {

						db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());
						System.out.println("Sd card video file : " + fileListAudio.get(i).getName());

					}
				}
			}
			else
			{
				// Same rebuild for the socd subfolders, using db's SOCD delete and insert calls.
				rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video/socd");
				fileListVideo.clear();
				getfileVideo(rootVideo);

				rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio/socd");
				fileListAudio.clear();
				getfileAudio(rootAudio);
				db.deleteMySOCDdownloads();

				if(LoginData.size()>0) {
					for (int i = 0; i < fileListVideo.size(); i++) {

						System.out.println("Sd card video file : " + fileListVideo.get(i).getName().split(".mp4")[0]);
						db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());

					}

					for (int i = 0; i < fileListAudio.size(); i++) {

						db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());
						System.out.println("Sd card video file : " + fileListAudio.get(i).getName());

					}
				}
			}
			return " Complete!";

		}
			}

}
