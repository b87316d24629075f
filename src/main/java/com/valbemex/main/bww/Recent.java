/*
 * Lists recently viewed media from the local database and adds search, a settings and refresh
 * menu, and playback on tap. onCreate and onResume fill searchdata from db.getDataRecent and
 * rebuild the list through loadList and SMSListAdapter. The search box swaps in matching rows once
 * three characters are typed. Tapping a row looks the item up by its shown description, records it
 * as recent, and opens the video or audio player according to its media type. LoginData holds the
 * stored user rows that the Refresh option needs.
 */
package com.valbemex.main.bww;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.AudieoViewActivity;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.Setting;
import com.dorvifen.sunmain.VideoViewActivity;

import java.util.ArrayList;
import java.util.Locale;

public class Recent extends AppCompatActivity {

	ImageView img_back,img_search, img_share, img_listen;
	Button imageBtnHome, btnPrevious;
	LinearLayout lay1, lay2;
	private Button[] btns;
	private int noOfBtns;
	Context context;
	private AZApp app ;
	private DBAdapter 	  db;
	private Utilities   utilities;
	public ImageLoader imageLoader ;
	public int 			   NUM_ITEMS_PAGE = 10 ;
	private TextView title ;
	SMSListAdapter 		   smsListAdapter ;
	EditText autoCompleteTextView1;
	ListView listViewSMS ;
	String strCat,email,name;
	/**
	 * Rows currently shown; each database query replaces this list instead of filling it in place.
	 */
	private ArrayList<VideoData > searchdata=new ArrayList<VideoData>();
	public Button checkoutopt;

    @Override
    protected void onStop() {
    	super.onStop() ;
    }
    
    @Override
	public void onUserInteraction(){
		super.onUserInteraction();
	}
    
    private ArrayList<String>dbCat = new ArrayList<String>() ;
	private ArrayList<LoginData>LoginData=new ArrayList<LoginData>();
	private ArrayList<VideoData>	 vdObj=new ArrayList<VideoData>();
	ArrayAdapter<String> sd;
	public Dialog pdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_search);
		context 	= Recent.this ;
		app 		= (AZApp) getApplication() ;
		db=app.getDb();
		utilities 	= new Utilities(context);
		imageLoader = new ImageLoader(context);
		listViewSMS = (ListView) findViewById(R.id.listViewSMS);
		title = (TextView) findViewById(R.id.title);
		img_listen = (ImageView) findViewById(R.id.img_listen);
		lay1 = (LinearLayout) findViewById(R.id.lay1);
		lay2 = (LinearLayout) findViewById(R.id.lay2);
		autoCompleteTextView1 = (EditText) findViewById(R.id.autoCompleteTextView1);
		img_search = (ImageView) findViewById(R.id.img_search);
		img_share = (ImageView) findViewById(R.id.img_share);
		img_back = (ImageView) findViewById(R.id.img_back);
		checkoutopt = (Button) findViewById(R.id.checkoutopt);
		// The checkout button is kept hidden on this screen.
		checkoutopt.setVisibility(View.INVISIBLE);

		LoginData.clear();
		LoginData=db.getLoginDataOfUser();	
		img_listen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("Click");
				displayalertforchoice(arg0);				
			}
		});
		
		searchdata.clear();
		searchdata = db.getDataRecent();
		// An empty result skips loadList, so the list has no adapter until data exists.
		if(searchdata.size() > 0){
			loadList(0);
		}
		autoCompleteTextView1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
				// The text is lower-cased with the default locale before it is matched.
				String text 	= autoCompleteTextView1.getText().toString().toLowerCase(Locale.getDefault());
				// Three or more characters query the database, while one or two leave the list
				// unchanged; for example "ab" changes nothing but "abc" reloads.
				if(text.length()>=3){
					searchdata.clear();
					searchdata = db.getDataRecentEdirTextsearch(text);
					loadList(0);
				}
				else if(text.length() == 0){
					autoCompleteTextView1.setHint("Search");
					
					searchdata.clear();
					searchdata = db.getDataRecent();
					if(searchdata.size() > 0){
						loadList(0);
					}
				}
			}
		});
		
		// Empties the box, which fires afterTextChanged with length 0 and reloads the recent list.
		// It then focuses the box, asks for the keyboard and swaps the bar in lay2 for the one in
		// lay1.
		img_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				autoCompleteTextView1.setText("");
				autoCompleteTextView1.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(autoCompleteTextView1, InputMethodManager.SHOW_IMPLICIT);
				lay2.setVisibility(View.GONE);
				lay1.setVisibility(View.VISIBLE);
			}
		});
		// Only swaps the bars back; the search text and the filtered list stay as they are.
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				lay1.setVisibility(View.GONE);
				lay2.setVisibility(View.VISIBLE);
			}
		});
		listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// The row's description text is the lookup key, so when several items share a
				// description the first match is opened.
				String str = ((TextView) arg1.findViewById(R.id.tv_small_des)).getText().toString();
				vdObj = db.getVideoDataByDes(str, "Description");
				if(vdObj.size() > 0){
					// The item is marked as recent before it opens, so onResume shows it when the
					// user returns.
					db.updateForRecent(vdObj.get(0).getVideoId());
					System.out.println("Media Type Video: "+vdObj.get(0).getMediaType());
					// A media type other than mp4 or mp3 opens nothing, although the item is still
					// marked as recent.
					if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp4")) {
						Intent videoIntent = new Intent(context, VideoViewActivity.class);
						videoIntent.putExtra("VideoId",vdObj.get(0).getVideoId());
						videoIntent.putExtra("Thumbnilpath",vdObj.get(0).getVideothumbnil());
						videoIntent.putExtra("ScreenName","Video");
						context.startActivity(videoIntent);
					}
					else if(vdObj.get(0).getMediaType().equalsIgnoreCase("mp3")){
						Intent audioIntent = new Intent(context, AudieoViewActivity.class);
						audioIntent.putExtra("VideoId",vdObj.get(0).getVideoId());
						audioIntent.putExtra("Thumbnilpath",vdObj.get(0).getVideothumbnil());
						audioIntent.putExtra("ScreenName","Video");
						context.startActivity(audioIntent);
					}
				}
			}
		});

    }
    
    /**
     * Shows a two-item menu. Item 0 opens Setting. Item 1 runs GenaralFetch with the first stored
     * user's id and password, and does nothing when no user is stored.
     */
    protected void displayalertforchoice(View input){
   	 final ItemSetting items[] = new ItemSetting[] {
         new ItemSetting("Settings"), new ItemSetting("Refresh")};
     ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
         android.R.layout.select_dialog_item, android.R.id.text1, items){
         @Override
         public View getView(int position, View convertView, ViewGroup parent) {
             View v = super.getView(position, convertView, parent);
             TextView tv = (TextView) v.findViewById(android.R.id.text1);

             //Padding between compound drawable and text, scaled by screen density
             int dp5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
             tv.setCompoundDrawablePadding(dp5);
             return v;
       }
     };

     new AlertDialog.Builder(context).setAdapter( adapter,
         new DialogInterface.OnClickListener() {
       public void onClick( DialogInterface dialog, int item ) {

         if(item == 0){
        	 //settings
        	 Intent intent=new Intent(Recent.this,Setting.class);
	 			startActivity(intent);
         }
         if(item == 1){
        	 if(LoginData.size()>0)
        	 {
        		 new GenaralFetch(context,LoginData.get(0).getUserid(), LoginData.get(0).getPassword());
        	 }	
        	 
         }
         
        
       }
     }).show();
    
    }

	@Override
	public void onResume() {
		super.onResume();
		// Login rows and recent items are reloaded each time the screen returns; if no recent
		// items come back, the adapter set earlier stays in place.
		LoginData = db.getLoginDataOfUser();
		searchdata =db.getDataRecent();
		if (searchdata.size() > 0) {
			loadList(0);
		}
	}

	public static void hideSoftKeyboard(Activity activity, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
	}

	/**
	 * Because super is not called, the back key does not close this screen.
	 */
	@Override
	public void onBackPressed() {

	}
	private void loadList(int number) {
		// Each reload builds a fresh adapter over the current searchdata and replaces the old one.
		SMSListAdapter adapter = new SMSListAdapter(searchdata);
		adapter.notifyDataSetChanged();
		listViewSMS.setAdapter(adapter);
	}

	/**
	 * getItem and getItemId both return the position, not the row's data.
	 */
	public class SMSListAdapter extends BaseAdapter {
		private Context mContext;
		ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();
		public SMSListAdapter( ArrayList<VideoData> listdata) {
			this.stockMasters = listdata;
		}
		@Override
		public int getCount() {
			return stockMasters.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View row = convertView;
			// reuse views
			if (row == null){
				LayoutInflater inflater = (LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.listview_each_item_search_new, null);
				holder = new ViewHolder();
				holder.tv_small_des=(TextView)convertView.findViewById(R.id.tv_small_des);
				holder.tv_toolcode=(TextView)convertView .findViewById(R.id.tv_toolcode);
				holder.tv_toolcode.setVisibility(View.INVISIBLE);
				holder.im= (ImageView)convertView.findViewById(R.id.snap);
				holder.chkboxbtn=(CheckBox)convertView.findViewById(R.id.chkSelected);
				holder.chkboxbtn.setVisibility(View.INVISIBLE);
				// store the holder with the view.
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) row.getTag();
			}
			// The font is loaded from the assets on every bind.
			holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricmed.ttf"));
			holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricmed.ttf"));
			holder.tv_small_des.setText(stockMasters.get(position).getSmallDescription());
			// A thumbnail equal to the text "null" in any case shows the default image instead of
			// being loaded.
			if(!stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null")){
				imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), holder.im, "Video");
			}
			else{
				holder.im.setImageResource(R.drawable.default_thumbnil);
			}
			return convertView;
		}
	}
	/**
	 * Caches a row's child views so getView skips repeated lookups on recycled rows.
	 */
	static class ViewHolder{
		private TextView tv_small_des,tv_toolcode;
		private ImageView im;
		private CheckBox chkboxbtn;
	}
}
