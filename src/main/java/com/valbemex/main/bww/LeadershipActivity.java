/*
 * Shows the user's leadership media subscriptions in an expandable list, grouped by the keys the
 * database returns, in two modes picked by a radio group. In the online mode an entry opens a
 * streaming viewer. In the offline mode a background task first decrypts the stored file from
 * external storage into a cache folder, then opens a downloads viewer. On every resume another
 * task rescans the leader download folders and rewrites the download rows in the local database.
 * The purchase button and the expiry check both lead to one plan dialog, which compares the stored
 * credit balance with the chosen price and posts the order through Retrofit.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.MyDownloadsAudieoViewActivity;
import com.dorvifen.sunmain.MyDownloadsVideoViewActivity;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LeadershipActivity extends AppCompatActivity {
	Context mainCtx;
	RadioButton tags, language;
	private ImageButton purch_homebtn, purch_homebtninfo;
	private TextView purch_txt, purch_txtinfo;
	private Button purch_subscribtion;
	private RadioGroup radioGroup1;
	Bundle extras;
	/**
	 * Value of the "isoffline" extra. If it equals "yes" in any case, onCreate hides every
	 * purchase and info control. It stays null when the activity starts without extras.
	 */
	public String offlinestat;
	ExpandableListView expListView;

	private File rootVideo;
	private File rootAudio;
	private ArrayList<MyVideoData> searchdata = new ArrayList<MyVideoData>();
	JsonWebService jsonWebService;
	/**
	 * Login rows of the user. The code reads only index 0, for the user id, so most flows need at
	 * least one row. Several paths reload it from the database right before use.
	 */
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	/**
	 * Progress dialog of AsyncMyDownloads. It is shown in onPreExecute and dismissed in
	 * onPostExecute if still showing.
	 */
	public Dialog pdialogrefresher;
	public Tracker mTracker;
	/**
	 * One progress dialog shared by both decrypt tasks and the subscription request. Each starter
	 * overwrites it, and each finisher dismisses whichever instance is current.
	 */
	public Dialog pdialog;
	Utilities utilities;
	private AZApp app;
	private DBAdapter db;
	/**
	 * Group titles in display order. They are copied from the key set of listDataChild, so index i
	 * here names group i in the adapter.
	 */
	List<String> listDataHeader = new ArrayList<String>();
	/**
	 * Children per group title. LinkedHashMap keeps the database's insertion order, which the
	 * header list copies. Each reload replaces it with a fresh map from the database.
	 */
	LinkedHashMap<String, List<Subscriptiondata>> listDataChild = new LinkedHashMap<String, List<Subscriptiondata>>();
	ExpandableListAdapter listAdapter;
	/**
	 * Accumulators for the recursive scans. getfileVideo and getfileAudio add to these fields and
	 * return them.
	 */
	private ArrayList<File> fileListVideo = new ArrayList<File>();
	private ArrayList<File> fileListAudio = new ArrayList<File>();

	/**
	 * Names the transformation for Cipher.getInstance and the algorithm for SecretKeySpec. Only
	 * the algorithm is named, so the provider's default mode and padding apply.
	 */
	private static final String method = "AES";
	/**
	 * Static so the static encrypt and decrypt helpers can read it. onCreate overwrites it with
	 * the AES_encryption_Key resource. keyGen uses its bytes directly as the key, so their count
	 * sets the AES key size.
	 */
	private static String key = "1234567891234567";

	String leadersubmonth[] = { "6 Months", "12 Months" };
	public ArrayAdapter<String> adapter;
	/**
	 * Filled from the first leadership data row by splitting on commas.
	 */
	ArrayList<LeadersopData> fromdata = new ArrayList<LeadersopData>();
	/**
	 * Parallel arrays matched by index. leaderdata holds the spinner labels, leadermonth the plan
	 * codes sent to the server, and leaderprice the credit cost of each plan.
	 */
	String leaderprice[] = null, leadermonth[] = null, leaderdata[] = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_leadership);


		app = (AZApp) getApplication();
		db = app.getDb();
		mainCtx = this;

		// Extras may be absent. Then offlinestat stays null and the purchase controls stay
		// visible.
		extras = getIntent().getExtras();
		if (extras != null) {
			offlinestat = extras.getString("isoffline");
		}

		imageLoader = new ImageLoader(LeadershipActivity.this);
		jsonWebService = new JsonWebService(mainCtx);
		mTracker = app.getDefaultTracker();
		expListView = (ExpandableListView) findViewById(R.id.lvExp);

		// Must run before any offline item is opened, because the decrypt tasks read the static
		// key through keyGen.
		key = getResources().getString(R.string.AES_encryption_Key);
		tags = (RadioButton) findViewById(R.id.tags);
		language = (RadioButton) findViewById(R.id.language);
		tags.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		language.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
		LoginData.clear();
		LoginData = db.getLoginDataOfUser();

		purch_subscribtion = (Button) findViewById(R.id.purchasebtn);
		purch_subscribtion.setText(R.string.Leadertextbtn);
		purch_homebtn = (ImageButton) findViewById(R.id.purchasehomebtn);
		purch_txt = (TextView) findViewById(R.id.purchasehometxtbtn);
		purch_txt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		purch_subscribtion.setTypeface(Typeface.createFromAsset(
				mainCtx.getAssets(), "fonts/geometricnor.ttf"));
		purch_homebtninfo = (ImageButton) findViewById(R.id.purchasehomebtninfo);
		purch_txtinfo = (TextView) findViewById(R.id.purchasehometxtbtninfo);
		// if isoffline="yes", hide the purchase and info buttons
		if (offlinestat != null && offlinestat.equalsIgnoreCase("yes")) {
			purch_homebtn.setVisibility(View.GONE);
			purch_txt.setVisibility(View.GONE);
			purch_homebtninfo.setVisibility(View.GONE);
			purch_txtinfo.setVisibility(View.GONE);
			purch_subscribtion.setVisibility(View.GONE);

		}

		// Switching the radio button reloads the whole list. The tags button asks the database for
		// the "on" subscription set and the language button for the "offline" set. Each switch
		// builds a new adapter from the refreshed header list and map.
		radioGroup1
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.tags:

							listDataChild.clear();
							listDataHeader.clear();
							LinkedHashMap<String, String> groupcode = db
									.getgroupname();
							listDataChild = db.getMySubsciptionData(groupcode,
									"on");
							// Headers come from the map's own key set, so their order matches the
							// LinkedHashMap the adapter indexes into.
							for (String data : listDataChild.keySet()) {
								System.out
										.println("------------------------------------------------");
								listDataHeader.add(data);
							}
							listAdapter = new ExpandableListAdapter(
									LeadershipActivity.this, listDataHeader,
									listDataChild);
							listAdapter.notifyDataSetChanged();
							expListView.setAdapter(listAdapter);
							break;
						case R.id.language:
							listDataChild.clear();
							listDataHeader.clear();
							LinkedHashMap<String, String> groupcode1 = db
									.getgroupname();
							listDataChild = db.getMySubsciptionData(groupcode1,
									"offline");
							for (String data : listDataChild.keySet()) {
								System.out
										.println("------------------------------------------------");
								listDataHeader.add(data);
							}
							listAdapter = new ExpandableListAdapter(
									LeadershipActivity.this, listDataHeader,
									listDataChild);
							listAdapter.notifyDataSetChanged();
							expListView.setAdapter(listAdapter);
							break;

						default:
							break;
						}

					}
				});

		listDataChild.clear();
		listDataHeader.clear();
		// Group names are fetched once here and reused for the online load below.
		LinkedHashMap<String, String> groupcode = db.getgroupname();

		// Runs before the list is filled, so a renewal prompt can appear on opening. It swallows
		// its own errors.
		checkforexpiry();

		// With a connection the online set is shown. Otherwise the language button is checked, and
		// its change listener loads the offline set from local data.
		if (new Utilities(LeadershipActivity.this).isInternetAvailable()) {
			// Checking the button can also fire the change listener, which does the same load. The
			// explicit load below fills the list either way.
			radioGroup1.check(R.id.tags);
			listDataChild.clear();
			listDataHeader.clear();
			listDataChild = db.getMySubsciptionData(groupcode, "on");
			for (String data : listDataChild.keySet()) {
				System.out
						.println("------------------------------------------------");
				listDataHeader.add(data);
			}
			listAdapter = new ExpandableListAdapter(this, listDataHeader,
					listDataChild);
			listAdapter.notifyDataSetChanged();
			expListView.setAdapter(listAdapter);

		} else {
			radioGroup1.check(R.id.language);
		}

		// Listview Group click listener
		expListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {

						// Returning false leaves expand and collapse to the list's default
						// handling.
						return false;
					}
				});

		// Listview Group expanded listener
		expListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {

						// An empty child list only triggers a toast. The lookup relies on headers
						// coming from the same map, because a missing key would make get return
						// null.
						if (listDataChild.get(listDataHeader.get(groupPosition))
								.size() != 0) {

						} else {
							Toast.makeText(LeadershipActivity.this,
									"No Downlaoded Tool Available",
									Toast.LENGTH_LONG).show();

						}

					}
				});

		// Listview Group collasped listener
		expListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

					@Override
					public void onGroupCollapse(int groupPosition) {

					}
				});

		// Listview on child click listener
		expListView
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						final TextView tvgtitle, tvgtoolcode;

						// The video id is looked up by the row's visible description text, so that
						// text must match the subscription record. Thumbnail and media type come
						// from the data at the clicked positions.
						tvgtitle = (TextView) v
								.findViewById(R.id.tv_small_des);
						tvgtoolcode = (TextView) v
								.findViewById(R.id.tv_toolcode);
						System.out.println("List Click : "
								+ tvgtitle.getText().toString());
						String vidoeid = db.getVideo_idFromSubscription(tvgtitle
								.getText().toString());
						String thumbnail = listDataChild
								.get(listDataHeader.get(groupPosition))
								.get(childPosition).getToolimage();

						String mediatypenm = listDataChild
								.get(listDataHeader.get(groupPosition))
								.get(childPosition).getMediatype();

						if (tags.isChecked()) {

							Intent intent;
							// Only "mp4", in any case, opens the video viewer. Every other media
							// type goes to the audio viewer.
							if (mediatypenm.equalsIgnoreCase("mp4")) {
								intent = new Intent(
										LeadershipActivity.this,
										LeadershipvViewActivity.class);

							} else {
								intent = new Intent(
										LeadershipActivity.this,
										LeaderAudioViewActivity.class);

							}
							intent.putExtra("VideoId", vidoeid);
							intent.putExtra("ScreenName", "AllMediaType");
							intent.putExtra("Thumbnilpath", thumbnail);
							startActivity(intent);

						} else if (language.isChecked()) {

							File dir = new File(getCacheDir() + "/androidosTempbackusvfiles");

							try {
								if (dir.mkdir()) {
									System.out.println("Directory created");
								} else {
									System.out.println("Directory is not created");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							String thumnb = listDataChild
									.get(listDataHeader.get(groupPosition))
									.get(childPosition).getToolimage();
							if (mediatypenm.equalsIgnoreCase("mp4")) {
								AsyncVideoDecrypt decrypt = new AsyncVideoDecrypt(
										LeadershipActivity.this, thumnb);
								decrypt.execute(vidoeid);
							} else {
								AsyncAudioDecrypt decrypt = new AsyncAudioDecrypt(
										LeadershipActivity.this, thumbnail);
								decrypt.execute(vidoeid);
							}

						}

						// Returning false lets the list apply its default child click handling
						// after the viewer or decrypt task is started.
						return false;
					}
				});

		View.OnClickListener homebtns = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// CLEAR_TOP returns to a tab host already in the back stack and finishes the
				// activities above it.
				Intent intent = new Intent(mainCtx, TabHostActiivty.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}

		};
		View.OnClickListener infobtns = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Default reply, shown when no subscription rows exist or the lookup throws.
				String msg = "User is not subscribed or he/she is Offline.";

				boolean useronline = false;
				try {

					ArrayList<Subscriptiondata> subscriptiondata = db
							.getMyA_userleadersop("");
					StringBuilder builder = new StringBuilder();
					if (subscriptiondata.size() > 0) {

						// Builds " Active Leader SOP :" followed by " start - end ," for each row
						// that has both dates. The last character, the trailing comma, is cut off
						// before display.
						builder.append(" Active Leader SOP : ");
						for (int i = 0; i < subscriptiondata.size(); i++) {
							if (subscriptiondata.get(i).getUserleaderstartday() != null
									&& subscriptiondata.get(i)
											.getUserleaderendday() != null) {

								builder.append(" "
										+ Utilities
												.getMonthfromDate(subscriptiondata
														.get(i)
														.getUserleaderstartday()));
								builder.append(" - "
										+ Utilities
												.getMonthfromDate(subscriptiondata
														.get(i)
														.getUserleaderendday())
										+ " ,");

							}

						}
						msg = builder.toString();

						msg = msg.substring(0, msg.length() - 1);

						useronline = true;
					}

					if (!useronline) {
						msg = "User is not subscribed or he/she is Offline.";
					}
					// Both the normal path and the catch path show a dialog, so every tap gets a
					// reply.
					subscribe_msg(msg);
				} catch (Exception e) {
					e.printStackTrace();
					if (!useronline) {
						msg = "User is not subscribed or he/she is Offline.";
					}
					subscribe_msg(msg);
				}
			}

		};

		purch_homebtn.setOnClickListener(homebtns);
		purch_txt.setOnClickListener(homebtns);
		purch_homebtninfo.setOnClickListener(infobtns);
		purch_txtinfo.setOnClickListener(infobtns);

		View.OnClickListener subscribeonline = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only the first leadership row is read. Its three fields are comma-separated
				// lists matched by position: for example prices "100,180", codes "6,12" and labels
				// "6 Months,12 Months" offer two plans.
				fromdata = db.getMyleadersopdata();
				if (fromdata.size() > 0) {
					if (fromdata.get(0).getLeadershiptoolprice() != null
							&& fromdata.get(0).getLeadershipmonth() != null
							&& fromdata.get(0).getLeadershipprice() != null

							&& fromdata.get(0).getLeadershiptoolprice()
									.length() > 0
							&& fromdata.get(0).getLeadershipmonth().length() > 0
							&& fromdata.get(0).getLeadershipprice().length() > 0) {

						leaderdata = fromdata.get(0).getLeadershiptoolprice()
								.split(",");
						leadermonth = fromdata.get(0).getLeadershipmonth()
								.split(",");
						leaderprice = fromdata.get(0).getLeadershipprice()
								.split(",");
						if (leaderprice != null && leadermonth != null
								&& leaderdata != null
								&& leaderprice.length > 0
								&& leadermonth.length > 0
								&& leaderdata.length > 0) {
							// Arguments go in the order prices, plan codes, labels, matching
							// leadersubscribe's credit, subscrmonth and data parameters.
							leadersubscribe(leaderprice, leadermonth, leaderdata);

						}

					} else {
						Toast.makeText(LeadershipActivity.this,
								"           Please,try again Later",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(LeadershipActivity.this,
							"           Please,try again Later",
							Toast.LENGTH_SHORT).show();
				}

			}

		};

		purch_subscribtion.setOnClickListener(subscribeonline);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Rescans the download folders each time the activity returns to the front, so files added
		// or removed elsewhere show up in the database rows.
		new AsyncMyDownloads().execute();
	}

	public ImageLoader imageLoader;

	/**
	 * Holds a child row's views in the row's tag, so recycled rows skip the findViewById calls.
	 */
	static class ViewHolder {
		private TextView tv_small_des;
		private TextView tv_toolcode;
		private ImageView im;
		private CheckBox chkboxbtn;

	}

	/**
	 * Adapter over a header list and a title-to-children map. It stores the caller's list and map
	 * references rather than copies.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {
		ArrayList<MyVideoData> stockMasters = new ArrayList<MyVideoData>();
		private Context context;
		private List<String> expandableListTitle;
		private LinkedHashMap<String, List<Subscriptiondata>> expandableListDetail;
		private HashMap<String, List<Subscriptiondata>> leadershipAdata;

		public ExpandableListAdapter(Context context,
				List<String> expandableListTitle,
				LinkedHashMap<String, List<Subscriptiondata>> expandableListDetail) {

			this.context = context;
			this.expandableListTitle = expandableListTitle;
			this.expandableListDetail = expandableListDetail;
		}

		/**
		 * getChild and getChildrenCount read expandableListDetail, which only the first
		 * constructor sets. An adapter built with this constructor supports only its group
		 * methods.
		 */
		public ExpandableListAdapter(Context context,
				HashMap<String, List<Subscriptiondata>> leadershipAdata) {
			this.context = context;
			this.leadershipAdata = leadershipAdata;

		}

		/**
		 * Sets the title list but not the child map, so only the group methods have the data they
		 * read.
		 */
		public ExpandableListAdapter(Context context,
				List<String> expandableListTitle,
				ArrayList<MyVideoData> stockMasters) {
			this.context = context;
			this.expandableListTitle = expandableListTitle;
			this.stockMasters = stockMasters;
		}

		@Override
		public Object getChild(int listPosition, int expandedListPosition) {

			return this.expandableListDetail.get(
					this.expandableListTitle.get(listPosition)).get(
					expandedListPosition);
		}

		@Override
		public long getChildId(int listPosition, int expandedListPosition) {
			// Ids are positions within the group, and hasStableIds returns false to match.
			return expandedListPosition;
		}

		@Override
		public View getChildView(int listPosition, int expandedListPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewHolder holder;
			Subscriptiondata MasterList = (Subscriptiondata) getChild(
					listPosition, expandedListPosition);

			// A new row is inflated only when the list has no view to recycle. The tool code text
			// and the checkbox are hidden but stay in the layout. The child click handler reads
			// the description view of this layout.
			if (convertView == null) {

				LayoutInflater layout = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layout.inflate(
						R.layout.listview_each_item_search_new, null);
				holder = new ViewHolder();
				holder.tv_small_des = (TextView) convertView
						.findViewById(R.id.tv_small_des);

				holder.tv_toolcode = (TextView) convertView
						.findViewById(R.id.tv_toolcode);

				holder.tv_toolcode.setVisibility(View.INVISIBLE);

				holder.im = (ImageView) convertView.findViewById(R.id.snap);

				holder.chkboxbtn = (CheckBox) convertView
						.findViewById(R.id.chkSelected);
				holder.chkboxbtn.setVisibility(View.INVISIBLE);

				convertView.setTag(holder);

			} else {

				holder = (ViewHolder) convertView.getTag();

			}

			holder.tv_small_des.setTypeface(Typeface.createFromAsset(context
					.getAssets(), "fonts/geometricnor.ttf"));

			holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context
					.getAssets(), "fonts/geometricnor.ttf"));

			holder.tv_small_des.setText(MasterList.getDesc());

			// The image field may hold the literal text "null" (any case) when there is no image.
			// Then the default thumbnail is set directly. Otherwise Picasso loads the URL and
			// falls back to the same drawable on error.
			if (!MasterList.getToolimage().equalsIgnoreCase("null")) {

				Picasso.with(LeadershipActivity.this)
						.load(MasterList.getToolimage())
						.error(R.drawable.default_thumbnil).into(holder.im);

			} else {
				holder.im.setImageResource(R.drawable.default_thumbnil);
			}

			return convertView;

		}

		@Override
		public int getChildrenCount(int listPosition) {
			return this.expandableListDetail.get(
					this.expandableListTitle.get(listPosition)).size();
		}

		@Override
		public Object getGroup(int listPosition) {
			return this.expandableListTitle.get(listPosition);
		}

		@Override
		public int getGroupCount() {
			return this.expandableListTitle.size();
		}

		@Override
		public long getGroupId(int listPosition) {
			return listPosition;
		}

		@Override
		public View getGroupView(int listPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			String listTitle = (String) getGroup(listPosition);
			// Group rows are inflated once and reused; only the title text and font are set on
			// each call.
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) this.context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(
						R.layout.leadership_group, null);

			}
			TextView lblListHeader = (TextView) convertView
					.findViewById(R.id.listTitle);
			lblListHeader.setTypeface(Typeface.createFromAsset(
					context.getAssets(), "fonts/geometricbold.ttf"));
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(listTitle);
			return convertView;

		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int listPosition,
				int expandedListPosition) {
			return true;
		}
	}

	/**
	 * Rebuilds the leader downloads table from the files found under the two leader folders on
	 * external storage, with a progress dialog during the scan.
	 */
	private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			// The dialog is cancelable, so the user may already have closed it.
			if (pdialogrefresher != null && pdialogrefresher.isShowing()) {
				pdialogrefresher.dismiss();
			}

			// The list is rebuilt from the header list and map as they stand. The scan changes
			// only database rows, not these collections.
			listAdapter = new ExpandableListAdapter(LeadershipActivity.this,
					listDataHeader, listDataChild);
			listAdapter.notifyDataSetChanged();
			expListView.setAdapter(listAdapter);

		}

		@Override
		protected void onPreExecute() {
			pdialogrefresher = ProgressDialog.show(mainCtx, "",
					"please wait ");
			pdialogrefresher.setCancelable(true);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			// Index 0 of the refreshed login list supplies the user id for every inserted row, so
			// a user must be logged in before this runs.
			LoginData = db.getLoginDataOfUser();
			rootVideo = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/BWWDownload_Video/leader");

			fileListVideo = getfileVideo(rootVideo);

			rootAudio = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/BWWDownload_Audio/leader");

			fileListAudio = getfileAudio(rootAudio);

			// All existing rows are deleted first, so the table ends up listing just what this
			// scan found.
			db.deleteMyleaderdownloads();
			for (int i = 0; i < fileListVideo.size(); i++) {
				System.out.println("Sd card video file : "
						+ fileListVideo.get(i).getName().split(".mp4")[0]);

				// String.split takes a regular expression, so the dot in ".mp4" matches any
				// character. For a file named 42.mp4 the stored id is "42", which the decrypt task
				// turns back into the same path.
				db.insertMyleaderDownloads(
						LoginData.get(0).getUserid(),
						"Video",
						fileListVideo.get(i).getName().split(".mp4")[0],
						fileListVideo.get(i).getAbsolutePath());
			}
			for (int i = 0; i < fileListAudio.size(); i++) {

				db.insertMyleaderDownloads(
						LoginData.get(0).getUserid(),
						"Audio",
						fileListAudio.get(i).getName()
								.split(".mp3")[0],
						fileListAudio.get(i).getAbsolutePath());

				System.out.println("Sd card video file : "
						+ fileListAudio.get(i).getName());
			}

			return " Complete!";
		}

	}

	/**
	 * Shows the leaderdialog layout as a full-screen dialog the user cannot cancel. Both buttons
	 * finish the activity, so either choice leaves this screen.
	 */
	public void showdilaogg() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				LeadershipActivity.this);

		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				finish();
			}
		});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						finish();
					}
				});

		AlertDialog alert = builder.create();
		alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.leaderdialog, null);
		alert.setView(dialoglayout);
		alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		alert.setCancelable(false);

		alert.show();

	}

	/**
	 * Small cancelable dialog showing the given message, with an OK button that only dismisses it.
	 */
	private void CustomViewCallback(String message) {
		final Dialog myDialog = new Dialog(LeadershipActivity.this);
		myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myDialog.setContentView(R.layout.custom_dialog);
		myDialog.setCancelable(true);
		TextView textmsg = (TextView) myDialog.findViewById(R.id.txtmessage);

		textmsg.setText(message);
		Button ok = (Button) myDialog.findViewById(R.id.ButtonOk);

		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();


			}
		});
		myDialog.show();
	}

	/**
	 * Builds the AES key straight from the string's bytes in the platform charset. A 16-byte
	 * string gives a 128-bit key. A length AES does not accept makes Cipher.init throw, and
	 * encryptOrDecrypt catches that.
	 */
	public static SecretKeySpec keyGen(String key)
			throws NoSuchAlgorithmException {
		KeyGenerator kgen = KeyGenerator.getInstance(method);
		kgen.init(128);

		byte[] keybytes = key.getBytes();
		SecretKeySpec ks = new SecretKeySpec(keybytes, method);
		return ks;
	}

	/**
	 * Reads the plaintext from is, writes the ciphertext to os, and closes both streams through
	 * doCopy.
	 */
	public static void encrypt(InputStream is, OutputStream os) {
		encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
	}

	/**
	 * Reads the ciphertext from is, writes the plaintext to os, and closes both streams through
	 * doCopy.
	 */
	public static void decrypt(InputStream is, OutputStream os) {
		encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
	}

	/**
	 * To encrypt, the input is wrapped in a CipherInputStream, so the copy reads ciphertext. To
	 * decrypt, the output is wrapped in a CipherOutputStream, so the copy writes plaintext. Errors
	 * are printed here and not rethrown. A mode other than these two constants does nothing.
	 */
	public static void encryptOrDecrypt(int mode, InputStream is, OutputStream os) {
		try {

			Cipher c = Cipher.getInstance(method);
			if (mode == Cipher.ENCRYPT_MODE) {
				c.init(Cipher.ENCRYPT_MODE, keyGen(key));
				CipherInputStream cis = new CipherInputStream(is, c);
				doCopy(cis, os);
			} else if (mode == Cipher.DECRYPT_MODE) {
				c.init(Cipher.DECRYPT_MODE, keyGen(key));
				CipherOutputStream cos = new CipherOutputStream(os, c);
				// Closing the CipherOutputStream inside doCopy runs the cipher's final step, which
				// writes the last block. The output file is complete only after that close.
				doCopy(is, cos);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies in 8192-byte chunks until read returns -1, then flushes and closes both streams, so
	 * callers must not reuse them. For example, a 20,000-byte file can arrive as reads of 8192,
	 * 8192 and 3616 bytes.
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
	 * Decrypts an offline audio file, named by the video id, from the external leader audio folder
	 * into the cache temp folder. It then opens the audio downloads viewer with the leader flag
	 * and the thumbnail.
	 */
	private class AsyncAudioDecrypt extends AsyncTask<String, Void, String> {
		String videoidL = "";
		String thumbnail = "";
		Context context;

		private AsyncAudioDecrypt(Context context, String thumb) {
			this.context = context;
			thumbnail = thumb;
		}

		@Override
		protected void onPostExecute(String result) {
			if (pdialog.isShowing()) {

				pdialog.dismiss();
			}

			// Success needs the " Complete!" text with its leading space and a usable id. A
			// literal "NULL" or an empty id shows the retry alert instead.
			if (" Complete!".equals(result) && !videoidL.equalsIgnoreCase("NULL")
					&& !videoidL.equalsIgnoreCase("")) {
				Intent intent = new Intent(
						LeadershipActivity.this,
						MyDownloadsAudieoViewActivity.class);

				intent.putExtra("VideoId", videoidL);
				intent.putExtra("ScreenName", "AllMediaType");
				intent.putExtra("isleader", "yes");
				intent.putExtra("Thumbnilpath", thumbnail);
				startActivity(intent);

			} else {

				showTempAlertActivity(LeadershipActivity.this,
						"Please try again later ");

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
		protected String doInBackground(String... arg0) {
			videoidL = arg0[0];

			System.out.println("Video id on click : " + videoidL);

			// Must match where AsyncMyDownloads found the file: the id is the file name without
			// ".mp3".
			File input = new File(
					new File(android.os.Environment
							.getExternalStorageDirectory()
							+ "/BWWDownload_Audio/leader/"
							+ videoidL + ".mp3").toString());

			File output = new File(
					new File(
							getCacheDir() + "/androidosTempbackusvfiles/"
									+ videoidL + ".mp3").toString());
			try {
				// Only FileNotFoundException reaches this catch: the encrypted file is missing or
				// the cache file cannot be opened. Other failures are handled inside decrypt, and
				// the task still returns the success text.
				decrypt(new FileInputStream(input), new FileOutputStream(output));
				return " Complete!";
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return e.getMessage();
			}

		}

	}

	/**
	 * Same flow as AsyncAudioDecrypt, but for .mp4 files from the video leader folder. It opens
	 * the video downloads viewer through the context passed in.
	 */
	private class AsyncVideoDecrypt extends AsyncTask<String, Void, String> {
		String videoidL = "";
		String thumb = "";
		Context context;

		private AsyncVideoDecrypt(Context context, String thumnb) {
			this.context = context;
			thumb = thumnb;

		}

		@Override
		protected void onPostExecute(String result) {
			if (pdialog.isShowing()) {

				pdialog.dismiss();
			}
			if (" Complete!".equals(result) && !videoidL.equalsIgnoreCase("NULL")
					&& !videoidL.equalsIgnoreCase("")) {

				Intent intent = new Intent(
						context,
						MyDownloadsVideoViewActivity.class);
				intent.putExtra("VideoId", videoidL);
				intent.putExtra("ScreenName", "AllMediaType");
				intent.putExtra("Thumbnilpath", thumb);
				intent.putExtra("isleader", "yes");

				context.startActivity(intent);

			} else {

				showTempAlertActivity(LeadershipActivity.this,
						"Please try again later ");

			}

			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {

			pdialog = ProgressDialog.show(context, "",
					"Please wait..the media is getting ready.");

			super.onPreExecute();
		}

		@SuppressWarnings("resource")
		@Override
		protected String doInBackground(String... arg0) {
			videoidL = arg0[0];

			System.out.println("Video id on click : " + videoidL);

			// The id is the file stem AsyncMyDownloads recorded, so adding ".mp4" rebuilds the
			// scanned path.
			File input = new File(
					new File(android.os.Environment
							.getExternalStorageDirectory()
							+ "/BWWDownload_Video/leader/"
							+ videoidL + ".mp4").toString());

			// Writes into the cache temp folder the click handler creates. An existing file with
			// the same name is overwritten.
			File output = new File(
					new File(
							getCacheDir() + "/androidosTempbackusvfiles/"
									+ videoidL + ".mp4").toString());
			try {
				decrypt(new FileInputStream(input), new FileOutputStream(output));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return e.getMessage();
			}

			return " Complete!";
		}

	}

	/**
	 * Deletes depth-first: children go before their directory. The first failed delete stops the
	 * walk and returns false, leaving the remaining entries in place. A plain file is simply
	 * deleted.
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
	 * Derives a 256-bit key from a passphrase and salt with PBKDF2 using HMAC-SHA1 and 1000
	 * iterations. It returns the factory's raw derived key, not yet an AES key spec.
	 */
	public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
			throws NoSuchAlgorithmException, InvalidKeySpecException {
		final int iterations = 1000;
		final int outputKeyLength = 256;

		SecretKeyFactory secretKeyFactory = SecretKeyFactory
				.getInstance("PBKDF2WithHmacSHA1");
		KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations,
				outputKeyLength);
		SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
		return secretKey;
	}

	/**
	 * Walks dir recursively and adds every file whose name ends with ".mp4" (case-sensitive) to
	 * fileListVideo. Recursive calls add to the same field, so their return values need not be
	 * kept. A missing or empty directory adds nothing.
	 */
	public ArrayList<File> getfileVideo(File dir) {
		File listFile[] = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			for (int i = 0; i < listFile.length; i++) {
				if (listFile[i].isDirectory()) {
					getfileVideo(listFile[i]);
				}

				else {
					if (listFile[i].getName().endsWith(".mp4")) {
						fileListVideo.add(listFile[i]);

					}
				}
			}
		}
		return fileListVideo;
	}

	/**
	 * Same walk as getfileVideo, collecting ".mp3" files into fileListAudio.
	 */
	public ArrayList<File> getfileAudio(File dir) {
		File listFile[] = dir.listFiles();
		if (listFile != null && listFile.length > 0) {
			for (int i = 0; i < listFile.length; i++) {
				if (listFile[i].isDirectory()) {
					getfileAudio(listFile[i]);
				}

				else {

					if (listFile[i].getName().endsWith(".mp3")) {
						fileListAudio.add(listFile[i]);

					}
				}
			}
		}
		return fileListAudio;
	}

	// ---------------------------------------------Leadership
	// -----------------------------------------------
	private void leadersubscribe(final String[] credit,
			final String[] subscrmonth, final String[] data) {

		// Shows the plan dialog. The spinner lists data, picking an item shows the credit at the
		// same index, and Yes orders the subscrmonth code at that index. The purchase button is
		// enabled again first.
		if (purch_subscribtion != null) {
			purch_subscribtion.setEnabled(true);
		}

		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setCancelable(false);
		final LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(
				R.layout.leadersubscribeform,
				null);

		TextView leadertxtmonth = (TextView) view
				.findViewById(R.id.leadertxtmonth);

		leadertxtmonth.setTypeface(Typeface.createFromAsset(
				mainCtx.getAssets(), "fonts/geometricnor.ttf"));
		final TextView totcredits;
		final Spinner spinmonth;

		totcredits = (TextView) view.findViewById(R.id.leadertotcredit);

		spinmonth = (Spinner) view.findViewById(R.id.leaderspinmonth);

		adapter = new ArrayAdapter<String>(this,
				R.layout.spinnercenteralign, data);
		adapter.setDropDownViewResource(R.layout.spinnercenteralign);

		spinmonth.setAdapter(adapter);

		spinmonth
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						// Skips the points text when the price list is shorter than the label
						// list.
						if (credit.length > position) {
							totcredits.setText("britt points :"
									+ credit[position]);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Login data is read again at confirmation time. Without a row the user gets a
					// retry toast.
					LoginData = db.getLoginDataOfUser();
					if (LoginData.size() > 0) {

						StringBuilder strbuild = new StringBuilder();
						StringBuilder strbuild1 = new StringBuilder();
						int spinmonth_selected_id = spinmonth
								.getSelectedItemPosition();

						// All three arrays must have the same length, so one spinner index picks a
						// matching label, price and code. Otherwise the order is refused.
						int limit = data.length;
						if (credit.length != limit
								|| subscrmonth.length != limit) {
							Toast.makeText(LeadershipActivity.this,
									"           Please,try again Later",
									Toast.LENGTH_LONG).show();
							return;
						}

						if (spinmonth_selected_id > limit) {
							Toast.makeText(LeadershipActivity.this,
									"           Please,try again Later",
									Toast.LENGTH_LONG).show();
							return;
						}
						// LoginScreen.creditstock is the balance that onCreateOptionsMenu copies
						// from the database. A null or non-numeric value throws, and the catch
						// below drops the order without a message.
						Double creditstockd = Double
								.parseDouble(LoginScreen.creditstock);

						double trialD = Double
								.parseDouble(credit[spinmonth_selected_id]);

						// Example: a balance of 150 against a price of 180 fails and leads to the
						// buy-more prompt. A balance of 200 passes and the order is sent.
						if (creditstockd >= trialD) {

							strbuild1.append(subscrmonth[spinmonth_selected_id]);

							// The payload is the user id, the separator "|#", then the plan code;
							// a plan code of 12 ends it with "|#12".
							strbuild.append(LoginData.get(0).getUserid())
									.append("|#").append(strbuild1.toString());

							pdialog = ProgressDialog.show(mainCtx, "",
									"Please wait");

							// Records an analytics screen view whose name carries the same
							// payload.
							mTracker.setScreenName("leaderonline~"
									+ strbuild.toString());

							mTracker.send(new HitBuilders.ScreenViewBuilder()
									.build());

							System.out.println("leaderonline"
									+ strbuild.toString());

							loadJSONforleaderonlineSubscribtion(
									strbuild.toString(),
									getString(R.string.RestJsonURL),
									LoginData.get(0).getUserid());

						} else {

							StringBuilder strb = new StringBuilder();
							strb.append("You need  ").append(
									credit[spinmonth_selected_id]);
							strb.append(
									" britt points, Do you want to buy more britt points?");

							// Page id "2" makes the prompt open the credit purchase page on Yes.
							requestConfirmation(strb.toString(), "2", "");

						}

					} else {
						Toast.makeText(LeadershipActivity.this,
								"           Please,try again Later",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		builder.setView(view);
		// A dialog cannot be shown on a finishing activity whose window is going away, hence the
		// check.
		if (!this.isFinishing()) {
			builder.show();
		}

	}

	private void requestConfirmation(String msg, final String pageid,
			final String storyid) {
		// Use the Builder class for convenient dialog construction

		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage(msg);

		// Page id "2" labels the button Yes and opens the credit purchase web page. Any other id
		// shows Confirm and does nothing when tapped.
		builder.setPositiveButton(pageid.equalsIgnoreCase("2") ? "Yes"
				: "Confirm", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				if (pageid.equalsIgnoreCase("2")) {
					Intent intent = new Intent(LeadershipActivity.this,
							CreditPurchaseWV.class);

					intent.putExtra("URL",
							getString(R.string.WebviewURL) + "?page=21&ada_no=");
					startActivity(intent);
				}

			}

		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		if (!this.isFinishing()) {
			builder.show();
		}

	}

	/****************************************************
	 * JSON SOCDSubscription *********************************************/

	public void loadJSONforleaderonlineSubscribtion(final String strbuild,
			final String baseurl, final String adano) {

		// Five-minute connect, read and write timeouts, plus retry on connection failure, give a
		// slow server time to reply before onFailure runs.
		OkHttpClient okclient = new OkHttpClient.Builder()
				.retryOnConnectionFailure(true)
				.readTimeout(5, TimeUnit.MINUTES)
				.writeTimeout(5, TimeUnit.MINUTES)
				.connectTimeout(5, TimeUnit.MINUTES).build();

		// Retrofit requires the RestJsonURL base to end with a slash, or build throws.
		Retrofit adapter = new Retrofit.Builder()
				.baseUrl(baseurl)
				.client(okclient)
				.addConverterFactory(GsonConverterFactory.create()).build();

		RequestInterface requestInterface = adapter
				.create(RequestInterface.class);

		// Sends the payload with the fixed second argument "29". The call is queued, and its
		// callbacks run later on the main thread.
		Call<JsonResponseConvert> postrequest = requestInterface
				.getJSONforSOCDSubscribe(strbuild.toString(), "29");
		postrequest.enqueue(new retrofit2.Callback<JsonResponseConvert>() {

			@Override
			public void onResponse(Call<JsonResponseConvert> arg0,
					Response<JsonResponseConvert> arg1) {

				// body() is null for a non-2xx response, and the checks below treat that as a
				// network error.
				final JsonResponseConvert data = arg1.body();

				if (pdialog != null) {
					if (pdialog.isShowing()) {
						pdialog.dismiss();
					}
				}

				if (data != null && data.getStatus() != null) {
					System.out.println("sizeSOCD" + data.getStatus());
				}
				// Only a status of "success", in any case, counts as a completed order. Any other
				// reply shows the server's message, or a network error text when none is given.
				if (data != null && data.getStatus() != null
						&& data.getStatus().equalsIgnoreCase("success")) {
					final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
							LeadershipActivity.this).create();
					// Setting Dialog Title
					alertDialog.setTitle("LeaderSOP Subscription");

					alertDialog.setCancelable(false);

					// Setting Dialog Message
					alertDialog.setMessage(data.getStatusMessage());

					// Setting OK Button
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									try {

										// Reloads the user's data from the server by user id, then
										// returns to the tab host with CLEAR_TOP.
										jsonWebService.loadJSON(adano, baseurl);
										alertDialog.dismiss();
										Intent intent = new Intent(
												LeadershipActivity.this,
												TabHostActiivty.class);
										intent.setFlags(
												Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(intent);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							});

					// Showing Alert Message
					if (!LeadershipActivity.this.isFinishing()) {
						alertDialog.show();
					}

				} else {

					android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
							LeadershipActivity.this).create();
					// Setting Dialog Title
					alertDialog.setTitle("LeaderSOP Subscription");
					if (data != null && data.getStatusMessage() != null) {
						alertDialog.setMessage(data.getStatusMessage());
					} else {
						alertDialog.setMessage("Network error ,please try again later");
					}

					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});

					// Showing Alert Message
					if (!LeadershipActivity.this.isFinishing()) {
						alertDialog.show();
					}

				}
			}

			@Override
			public void onFailure(Call<JsonResponseConvert> arg0, Throwable t) {
				if (t != null) {
					t.printStackTrace();
				}

				if (pdialog != null) {
					if (pdialog.isShowing()) {
						pdialog.dismiss();
					}
				}

				// Runs when no response arrives, for example after a timeout or a connection
				// error, and always shows the network error text.
				final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
						LeadershipActivity.this).create();
				// Setting Dialog Title
				alertDialog.setTitle("LeaderSOP Subscription");

				// Setting Dialog Message
				alertDialog.setMessage("Network error ,please try again later");

				// Setting OK Button
				alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();

							}
						});

				// Showing Alert Message
				if (!LeadershipActivity.this.isFinishing()) {
					alertDialog.show();
				}
			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.header, menu);
		// The credits item shows the balance on a second line through an HTML break. The same
		// value is stored in LoginScreen.creditstock, which leadersubscribe later parses.
		MenuItem item = (MenuItem) menu.findItem(R.id.credits);

		if (db != null) {
			LoginScreen.creditstock = db.getCreditCount();
		}
		if (LoginScreen.creditstock != null) {

			item.setTitle(Html.fromHtml(" britt points <br/>  "
					+ LoginScreen.creditstock));

		} else {
			item.setTitle(Html.fromHtml(" britt points <br/>   0"));

		}

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Opens the same credit purchase page as the buy-more prompt.
		if (item.getItemId() == R.id.credits) {

			intent = new Intent(this, CreditPurchaseWV.class);
			intent.putExtra("URL", getString(R.string.WebviewURL)
					+ "?page=21&ada_no=");
			startActivity(intent);
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Offers renewal for subscriptions near their end. For each row, the days left are compared
	 * with the user's notice window: with a window of 7, 5 days qualifies but 9 or -1 does not.
	 * Any exception, such as a bad date or a missing window value, is swallowed.
	 */
	public void checkforexpiry() {

		try {

			utilities = new Utilities(mainCtx);
			ArrayList<Subscriptiondata> subscriptiondata = db
					.getMyA_userleadersop("");
			StringBuilder builder = new StringBuilder();
			if (subscriptiondata.size() > 0) {

				boolean leaderonline = false;

				for (int i = 0; i < subscriptiondata.size(); i++) {
					long DAYS = utilities
							.getdaysbetweenexpiry(subscriptiondata.get(i)
									.getUserleaderendday());
					System.out.println("days" + DAYS);

					ArrayList<LoginData> logindata = db.getLoginDataOfUser();

					// Check if the days between expiry and current date is less
					// than the config days
					if (logindata.size() > 0) {

						if (logindata.get(0).getUserleadersopday() != null
								&& DAYS <= Integer.valueOf(logindata.get(0)
										.getUserleadersopday())
								&& DAYS >= 0) {
							SimpleDateFormat sdf = new SimpleDateFormat(
									"yyyy-MM-dd");

							// The "userleaderpref" preferences remember which periods were already
							// announced, across launches.
							SharedPreferences leaderpref = getApplicationContext()
									.getSharedPreferences("userleaderpref", 0);
							SharedPreferences.Editor edt = leaderpref.edit();
							String startmnth = (String) DateFormat
									.format("MM",
											sdf.parse(subscriptiondata
													.get(i)
													.getUserleaderstartday()));
							String endmnth = (String) DateFormat
									.format("MM",
											sdf.parse(subscriptiondata.get(i)
													.getUserleaderendday()));
							// remember each notified period so it is only shown once
							String keyf = (subscriptiondata.get(i)
									.getUserleadersoplang()).substring(0, 3)
									+ startmnth + endmnth;
							// The key is the first three characters of the language plus the
							// two-digit start and end months. Language "English" with months 01
							// and 06 gives "Eng0106". A language shorter than three characters
							// throws and ends the whole check.
							if (!leaderpref.contains(keyf)) {
								edt.putString(keyf, "yes");

								// commit writes synchronously, so the mark is saved before the
								// prompt appears.
								edt.commit();
								leaderonline = true;
								builder.append(" ");
								builder.append(" ("
										+ Utilities
												.getMonthfromDate(subscriptiondata
														.get(i)
														.getUserleaderstartday()));
								builder.append("-"
										+ Utilities
												.getMonthfromDate(subscriptiondata
														.get(i)
														.getUserleaderendday())
										+ ") ,");
							}
						}

					}

				}

				String message = builder.toString();

				// Drops the trailing comma of the last period. The length test skips the trim when
				// nothing was added.
				if (message.length() > 2) {
					message = message.substring(0, message.length() - 1);
				}
				if (leaderonline && message.length() > 2) {

					message = "Your Leader SOP subscription is expiring on "
							+ message + " , Do you want to renew?";

					// Calls the one-argument overload, whose Yes leads into the same plan dialog
					// as the purchase button.
					requestConfirmation(message);

				}
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Renewal prompt. Yes reloads the first leadership row and opens leadersubscribe with the same
	 * checks as the purchase button. No only closes the prompt.
	 */
	private void requestConfirmation(String msg) {
		// Use the Builder class for convenient dialog construction

		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setMessage(msg);

		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				fromdata = db.getMyleadersopdata();
				if (fromdata.size() > 0) {
					if (fromdata.get(0).getLeadershiptoolprice() != null
							&& fromdata.get(0).getLeadershipmonth() != null
							&& fromdata.get(0).getLeadershipprice() != null

							&& fromdata.get(0).getLeadershiptoolprice()
									.length() > 0
							&& fromdata.get(0).getLeadershipmonth().length() > 0
							&& fromdata.get(0).getLeadershipprice().length() > 0) {

						leaderdata = fromdata.get(0).getLeadershiptoolprice()
								.split(",");
						leadermonth = fromdata.get(0).getLeadershipmonth()
								.split(",");
						leaderprice = fromdata.get(0).getLeadershipprice()
								.split(",");
						if (leaderprice != null && leadermonth != null
								&& leaderdata != null
								&& leaderprice.length > 0
								&& leadermonth.length > 0
								&& leaderdata.length > 0) {
							leadersubscribe(leaderprice, leadermonth, leaderdata);

						}

					} else {
						Toast.makeText(LeadershipActivity.this,
								"           Please,try again Later",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(LeadershipActivity.this,
							"           Please,try again Later",
							Toast.LENGTH_SHORT).show();
				}

			}

		});
		builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		if (!this.isFinishing()) {
			builder.show();
		}

	}

	/**
	 * Builds the active-subscription text in the same format as the info button, then trims its
	 * last character. Any error is printed.
	 */
	public void setMarqueTicker() {
		String msg = null;
		try {
			ArrayList<Subscriptiondata> subscriptiondata = db
					.getMyA_userleadersop("");
			StringBuilder builder = new StringBuilder();
			if (subscriptiondata.size() > 0) {

				builder.append(" Active Leader SOP : ");
				for (int i = 0; i < subscriptiondata.size(); i++) {
					if (subscriptiondata.get(i).getUserleaderstartday() != null
							&& subscriptiondata.get(i).getUserleaderendday() != null) {

						builder.append(" "
								+ Utilities
										.getMonthfromDate(subscriptiondata.get(i)
												.getUserleaderstartday()));
						builder.append(" - "
								+ Utilities
										.getMonthfromDate(subscriptiondata.get(i)
												.getUserleaderendday()) + " ,");

					}

				}
				msg = builder.toString();

			}
			if (msg != null && msg.length() > 1) {
				msg = msg.substring(0, msg.length() - 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Dialog titled Subscription Details that the user cannot cancel; only OK closes it. It is
	 * skipped while the activity is finishing.
	 */
	public void subscribe_msg(String msg) {

		final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
				LeadershipActivity.this).create();
		// Setting Dialog Title
		alertDialog.setTitle("Subscription Details");

		alertDialog.setCancelable(false);

		// Setting Dialog Message
		alertDialog.setMessage(msg);

		// Setting OK Button
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						alertDialog.dismiss();

					}
				});

		// Showing Alert Message
		if (!this.isFinishing()) {
			alertDialog.show();
		}

	}

	/**
	 * Retry alert used by both decrypt tasks. It is built on the context passed in but guarded by
	 * this activity's finishing state.
	 */
	public void showTempAlertActivity(Context context, String message) {

		android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(
				context);
		builder1.setCancelable(false);

		builder1.setMessage(message)
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();

							}
						});

		builder1.create();
		if (!this.isFinishing()) {
			builder1.show();
		}

	}

}
