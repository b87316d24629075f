/*
 * Lists media records from the app database in a RecyclerView, narrowed by the Video/Audio tab, a
 * drawer category, a stored search type or typed text, and lets the user tick rows into a shared
 * checkout list. onCreate wires the views, builds the navigation drawer with prepareListData and
 * addDrawerItems, and registers JsonWebService response listeners. Drawer clicks start
 * AsyncVideoMaster requests, and the matching listeners close the shared progress dialog and open
 * other screens, sometimes via AsyncMyDownloads, which rescans storage folders into database
 * tables first. The state shared by these handlers is searchdata, the drawer filter pair
 * mActivityTitle/mActivtyType, LoginData (row 0 is the current user) and the static
 * TabHostActiivty.checkoutdata list whose size labels the Checkout button.
 */
package com.valbemex.main.bww;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.lamplight.LampLighterActivity;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.handler.CustomExpandableListAdapter;
import com.dorvifen.newchanges.PreferenceProvider;
import com.dorvifen.sunmain.AudieoViewActivity;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.MeetingSchedule;
import com.dorvifen.sunmain.Setting;
import com.dorvifen.sunmain.VideoViewActivity;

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

/**
 * The checkout selection lives in the static TabHostActiivty.checkoutdata list rather than in this
 * activity, so it outlasts this screen; handlers here create that list when it is null before
 * reading its size, and every path that relabels the Checkout button derives the count from that
 * list.
 */
public class CommonStreamin extends AppCompatActivity {
    Context context;
    public ImageLoader imageLoader;
    ImageView img_back,img_search,img_share,img_listen,imageforsearch;
    Bitmap bmp=null;
    /**
     * Drawer group icons, listed in the same order as the headers built in prepareListData:
     * fifteen entries for fourteen fixed headers plus the optional Focus Group, which is appended
     * last.
     */
    Integer[] drawerimage={R.drawable.category,R.drawable.language,R.drawable.prospectingdr,R.drawable.socdnav,R.drawable.leadersopdr,R.drawable.events,R.drawable.paymhist,R.drawable.icon_imei, R.drawable.lampicon,R.drawable.brittid, R.drawable.ic_ticket, R.drawable.callus,R.drawable.ic_giblin, R.drawable.logout,R.drawable.ic_focus};
    /**
     * One progress dialog reference shared by AsyncVideoMaster, AsyncMyDownloads and the web
     * service listeners; each task's onPreExecute replaces it, so a listener dismisses whichever
     * dialog was shown most recently.
     */
    public Dialog pdialog;
    /**
     * Static handle to the most recently created instance, assigned at the start of onCreate.
     */
    public static CommonStreamin commonStreamin;
    private Utilities utilities;
    private Button[] btns;
    Button btnPrevious;
    private int noOfBtns;
    /**
     * A LinkedHashMap keeps insertion order, so the key order copied into mExpandableListTitle
     * matches the header order and a drawer groupPosition indexes the same header it was built
     * from.
     */
    private  Map<String, List<CatDataUpload>> mExpandableListData;
    private  List<String> mExpandableListTitle;
    private  ExpandableListView mExpandableListView;
    private  ExpandableListAdapter mExpandableListAdapter;
    private  DrawerLayout mDrawerLayout;
    private  ActionBarDrawerToggle mDrawerToggle;
    private  TextView mSelectedItemView;
    /**
     * Title of the chosen drawer category; while it equals the R.string.liststream text, the
     * reload paths treat the list as having no category filter.
     */
    private  String mActivityTitle;
    private SearchView searchView;
    private SearchView searchView1;
    EditText autoCompleteTextView1;
    public View.OnClickListener mOnClickListener;
    RecyclerCheckboxAdapter adapter;
    public Button checkoutopt;
    RecyclerView  listViewSMS;
    /**
     * Category id of the chosen drawer item; an empty value also disables the category branch in
     * the reload paths.
     */
    private  String mActivtyType;
    RadioButton videorbtn,audiorbtn;
    RadioGroup radiogroup;
    Button imageBtnHome;
    private DBAdapter db;
    private File rootVideo;
    private File rootAudio;
    private AZApp app;
    Bundle intentExtras;
    String email;
    String name;
    String cat;
    String strCat;
    Bitmap Commanbm;
    JsonWebService webService;
    /**
     * Rows currently shown in the list. Each database query replaces the reference, so the clear()
     * that precedes it only empties the list object being dropped.
     */
    private ArrayList<VideoData> searchdata = new ArrayList<>();
    private ArrayList<VideoData> vdObj= new ArrayList<>();
    public int NUM_ITEMS_PAGE =  10;
    /**
     * Login rows from the database; code throughout reads index 0 as the current user, after
     * checking the size in some places.
     */
    private ArrayList<LoginData> LoginData=new ArrayList<>();
    private ArrayList<String> dbCat=new ArrayList<>();
    ArrayAdapter<String> stringAdapter;
    String VideoId;
    public Spinner spinmode;
    private ArrayList<VideoData> adSearch=new ArrayList<>();
    /**
     * True while searchView1 is showing; flipped by both the search icon and the search close
     * button so the next icon tap does the opposite action.
     */
    boolean imaageforsearchswitvh=false;
    LinearLayout firstLayout, secondLayout;
    SMSListAdapter smsListAdapter;
    /**
     * The "credit" intent extra; the value "yes" makes onCreate request a credit refresh for the
     * current user.
     */
    String creditchange;
    /**
     * Key in the "myappupdate" preferences holding the last app versionCode for which init showed
     * the what's-new dialog.
     */
    private static final String VERSION_KEY = "version_number";
    public static final String PREFS_NAME = "MyPrefsFile";
    public static final String PREF_USERNAME = "username";
    /**
     * Key in the "mynotifmsg" preferences holding, as a string, the last login stats value for
     * which init handled the notification message.
     */
    private static final String VERSION_KEY_Notif = "notif_msg";
    private static final String PRIVATE_PREF = "myappupdate";
    private static final String PRIVATE_PREF_Notif = "mynotifmsg";
    /**
     * Accumulators for the recursive file scans; getfileVideo and getfileAudio only add, so
     * AsyncMyDownloads clears them before each scan.
     */
    private  ArrayList<File> fileListVideo = new ArrayList<File>();
    private  ArrayList<File> fileListAudio = new ArrayList<File>();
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
        commonStreamin=this;
        setContentView(R.layout.commonstream);
        context=this;
        webService=new JsonWebService(context);
        app = (AZApp) getApplication();
        db = app.getDb();
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            creditchange = intentExtras.getString("credit");
        }
        // Runs after db is set so the version and notification checks can read the stored login
        // row.
        init();
        View view=getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        utilities=new Utilities(context);
        imageLoader = new ImageLoader(context);
        // Only logs the A_My_Media row count for diagnostics; nothing below depends on the result.
        if(db.getCommanCount("select * from A_My_Media")){
            System.out.println(" mymediadb"+db.getCommanCountrow("select * from A_My_Media"));
        }else{
            System.out.println(" mymediadb"+db.getCommanCount("select * from A_My_Media"));
        }
        listViewSMS=(RecyclerView)findViewById(R.id.listViewSMSRV);
        radiogroup=(RadioGroup)findViewById(R.id.radioGroupc);
        videorbtn=(RadioButton)findViewById(R.id.videotab);
        audiorbtn=(RadioButton)findViewById(R.id.audiotab);
        videorbtn.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
        audiorbtn.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
        imageforsearch=(ImageView)findViewById(R.id.imgforsearch);
        searchView1 = (SearchView) findViewById(R.id.searchView1);
        searchView1.setIconifiedByDefault(false);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mActivityTitle = getTitle().toString();
        // This overrides the activity title read just above, so the screen starts in the
        // unfiltered state that the reload paths recognise by this string.
        mActivityTitle=getString(R.string.liststream);
        mActivtyType="";
        mExpandableListView = (ExpandableListView) findViewById(R.id.navList);
        // Must run before mExpandableListTitle is built from the map's keys and before
        // addDrawerItems hands both to the adapter.
        prepareListData();
        mExpandableListTitle = new ArrayList<String>(mExpandableListData.keySet());
        addDrawerItems();
        setupDrawer();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Media type follows the checked tab: "Audio" only when the audio tab is checked, "Video"
        // otherwise.
        String mediatype ="Video";
        if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
            mediatype="Audio";
        }
        // A stored search type other than null or "None" narrows the list through
        // getListVideofilter; otherwise every row of the media type is loaded.
        String searchdb=db.getSearchType();
        if(searchdb!=null && !searchdb.equalsIgnoreCase("None")){
            searchdata.clear();
            searchdata = db.getListVideofilter(mediatype,searchdb);
            LoginData.clear();
            LoginData = db.getLoginDataOfUser();
            if(searchdata.size()>0){
                loadList(0);
            }else{
                // An empty result swaps in a placeholder adapter carrying a message string instead
                // of an empty checkbox list.
                RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                listViewSMS.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                listViewSMS.setLayoutManager(mLayoutManager);
                listViewSMS.setItemAnimator(new DefaultItemAnimator());
                mAdapter.notifyDataSetChanged();
                listViewSMS.setAdapter(mAdapter);
            }
        }
        else {
            searchdata.clear();
            searchdata = db.getListVideo(mediatype);
            LoginData.clear();
            LoginData = db.getLoginDataOfUser();
            if(searchdata.size()>0){
                loadList(0);
            }else{
                RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                listViewSMS.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                listViewSMS.setLayoutManager(mLayoutManager);
                listViewSMS.setItemAnimator(new DefaultItemAnimator());
                mAdapter.notifyDataSetChanged();
                listViewSMS.setAdapter(mAdapter);
            }
        }
        // The search icon alternates between showing the search field with the keyboard forced
        // open and hiding the field, using imaageforsearchswitvh to know which state it is in.
        imageforsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!imaageforsearchswitvh){
                    searchView1.setVisibility(View.VISIBLE);
                    searchView1.requestFocus();
                    InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
                else{
                    searchView1.setVisibility(View.GONE);
                }
                imaageforsearchswitvh=!imaageforsearchswitvh;
            }
        });
        // When this response arrives, the dialog is closed, a network failure gets a toast, and in
        // every case AsyncMyDownloads runs with "7", which rescans the leader download folders and
        // then opens LeadershipActivity.
        webService.SetOnLeaderSubsResponse(new JsonWebService.leadershipinterface(){
            @Override
            public void getViewLeadersubsData(String statusCode, String message,String lsdata) {
                if(pdialog != null &&
                        pdialog.isShowing()){
                    pdialog.dismiss();
                }
                if(message.equalsIgnoreCase("network")){
                    Toast.makeText(CommonStreamin.this,"Network issue,please try again later",
                            Toast.LENGTH_SHORT).show();
                }
                new AsyncMyDownloads(CommonStreamin.this,"7").execute();
            }
        });
        // Same pattern as the leadership listener, but with "8", so AsyncMyDownloads takes its
        // non-"7" branch, rescanning the socd folders before opening SocdActivty.
        webService.SetOnSOCDResponse(new JsonWebService.socdplaninterface(){
            @Override
            public void getSocdRequest(String statusCode, String message,String lsdata) {
                if(pdialog != null &&
                        pdialog.isShowing()){
                    pdialog.dismiss();
                }
                if(message.equalsIgnoreCase("network")){
                    Toast.makeText(CommonStreamin.this,"Network issue,please try again later",
                            Toast.LENGTH_SHORT).show();
                }
                new AsyncMyDownloads(CommonStreamin.this,"8").execute();
            }
        });
        // Always opens LampLighterActivity after closing the dialog; a non-empty message is
        // forwarded as "errormsg" so that screen can show it.
        webService.SetOnLAMPResponse(new JsonWebService.lampplaninterface(){
            @Override
            public void getLampRequest(String statusCode, String message,String lsdata) {
                if(pdialog != null &&
                        pdialog.isShowing()){
                    pdialog.dismiss();
                }
                Intent intent=new Intent(CommonStreamin.this, LampLighterActivity.class);
                if(message!=null && !message.isEmpty()) {
                    intent.putExtra("errormsg",message);
                }
                startActivity(intent);
            }
        });
        // Only a "Success" status opens DeviceInfo; null device values are passed on as empty
        // strings, and any other status shows a retry toast.
        webService.SetOnImeiResponse(new JsonWebService.imeidatainterface(){
            @Override
            public void getImeiRequest(String statusCode,String macadd, String andriodtag) {
                if(pdialog != null &&
                        pdialog.isShowing()){
                    pdialog.dismiss();
                }
                // Status is compared ignoring case, so "success" also counts.
                if(statusCode.equalsIgnoreCase("Success")){
                    if(macadd!=null)
                        macadd=macadd;
                    else
                        macadd="";
                    if(andriodtag!=null)
                        andriodtag=andriodtag;
                    else
                        andriodtag="";
                    Intent intent=new Intent(CommonStreamin.this, DeviceInfo.class);
                    intent.putExtra("deviceone",macadd);
                    intent.putExtra("devicetwo",andriodtag);
                    startActivity(intent);
                }else{
                    Toast.makeText(context,"Please ,try again later.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens ProspectMain once the dialog is closed, whatever message or model list came back.
        webService.SetOnPProspectResponse(new JsonWebService.prospectdatainterface(){
            @Override
            public void getProsepctRequest(String message, List<PropectModelData> promodel) {
                if(pdialog != null &&
                        pdialog.isShowing()){
                    pdialog.dismiss();
                }
                Intent intent=new Intent(CommonStreamin.this, ProspectMain.class);
                startActivity(intent);
            }
        });
        checkoutopt=(Button)findViewById(R.id.checkoutopt);
        checkoutopt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf" ));
        // The static checkout list may not exist yet on first launch; creating it here lets the
        // size checks that follow, and later handlers, run without a null check.
        if(TabHostActiivty.checkoutdata==null){
            TabHostActiivty.checkoutdata=new ArrayList<>();
        }
        if(TabHostActiivty.checkoutdata.size()>0){
            String a="Checkout"+" (" +TabHostActiivty.checkoutdata.size()+")";
            checkoutopt.setText(a);
        } else{
            checkoutopt.setText("Checkout");
        }
        // Sums the prices of checkout items flagged as selected and opens BucketTool only when at
        // least one is selected and the total is positive. count starts at 1, so count>1 means one
        // or more selected. Example: selected items priced "10" and "5.5" give totalprice 15.5 and
        // count 3, so BucketTool receives tprice 15.5. A price that fails to parse adds nothing
        // but its item still raises count.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view=getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                VideoData vobj;
                Double totalprice=0.0;
                int count=1;
                if(TabHostActiivty.checkoutdata.size()>0) {
                    for (int i = 0; i < TabHostActiivty.checkoutdata.size(); i++) {
                        vobj=  TabHostActiivty.checkoutdata.get(i);
                        if(vobj.isselected()){
                            try{
                                if(vobj.getPrice()!=null) {
                                    String a = vobj.getPrice();
                                    totalprice = totalprice + Double.parseDouble(a);
                                }
                            }catch (Exception d){

                            }
                            count++;
                        }
                    }
                    if(count>1 && totalprice>0) {
                        Intent intent=new Intent(CommonStreamin.this,BucketTool.class);
                        intent.putExtra("tprice",totalprice);
                        startActivity(intent);
                    }
                }
            }
        };
        // A "credit" extra of "yes" asks the server for the user's credit figure, provided a login
        // row exists; failures are only printed.
        if (creditchange!=null) {
            try {
                if (creditchange.equalsIgnoreCase("yes")) {
                    LoginData.clear();
                    LoginData = db.getLoginDataOfUser();
                    System.out.println("callings");
                    if(LoginData.size() > 0){
                        webService.loadJSONforCreditUI(LoginData.get(0).getUserid(),
                                getString(R.string.RestJsonURL));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The credit response just invalidates the options menu, so onCreateOptionsMenu runs again
        // and rereads the credit count from the database.
        webService.SetOncreditResponse(new JsonWebService.CreditUIinterface() {
            @Override
            public void getCreditData(String message,String lsdata) {
                CommonStreamin.this.invalidateOptionsMenu();
            }
        });
        checkoutopt.setOnClickListener(mOnClickListener);
        // Looks up the SearchView's internal close button and text field by their ids so closing
        // can also clear the typed text.
        ImageView closeButton = (ImageView) searchView1.findViewById(R.id.search_close_btn);
        final EditText edtsrch = (EditText) searchView1.findViewById(R.id.search_src_text);
        // Closing the search hides the field, clears it, flips the visibility flag, and reloads
        // the list without the text filter: drawer category first when one is chosen, then a
        // stored search type, then every row of the checked media type.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView1.setVisibility(View.GONE);
                edtsrch.setText("");
                imaageforsearchswitvh=!imaageforsearchswitvh;
                String mediatype ="Video";
                if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
                    mediatype="Audio";
                }
                String searchdb=db.getSearchType();
                if(mActivityTitle!=null && !mActivityTitle.equalsIgnoreCase(getString(R.string.liststream)) && mActivityTitle.length()>0
                        && mActivtyType!=null && mActivtyType.length()>0){
                    if (db != null) {
                        searchdata.clear();
                        searchdata = db.getListVideoDrawerfilter(mediatype, mActivityTitle, mActivtyType);
                        if (searchdata.size() > 0) {
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    }
                }else {
                    if(searchdb!=null && !searchdb.equalsIgnoreCase("None")){
                        searchdata.clear();
                        searchdata = db.getListVideofilter(mediatype,searchdb);
                        LoginData.clear();
                        LoginData = db.getLoginDataOfUser();
                        if(searchdata.size()>0){
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    }
                    else {
                        searchdata.clear();
                        searchdata = db.getListVideo(mediatype);
                        LoginData.clear();
                        LoginData = db.getLoginDataOfUser();
                        if(searchdata.size()>0){
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    }
                }
            }
        });
        // Submitting only hides the keyboard; the list is already filtered as the text changes.
        // Returning true marks the event handled.
        searchView1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    if (searchView1 != null) {
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchView1.getWindowToken(), 0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                String text = query;
                text = text.toLowerCase();
                if ((text != null) && (text.length() >= 3)) {
                    String mediatype ="Video";
                    if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
                        mediatype="Audio";
                    }
                    searchdata.clear();
                    searchdata=db.getListVideoEdirTextsearch(mediatype,text,mActivityTitle,mActivtyType);
                    if(searchdata.size()>0){
                        loadList(0);
                    } else if(searchdata.size()==0){
                        RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strsearchresult));
                        listViewSMS.setHasFixedSize(true);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        listViewSMS.setLayoutManager(mLayoutManager);
                        listViewSMS.setItemAnimator(new DefaultItemAnimator());
                        mAdapter.notifyDataSetChanged();
                        listViewSMS.setAdapter(mAdapter);
                    }
                }
                return true;
            }
        });
        // Both cases read the checked button again, so they run identical code and differ only in
        // the media type that results; each reloads with the category, search type, all-rows
        // priority.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.audiotab:
                        String mediatype ="Video";
                        if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
                            mediatype="Audio";
                        }
                        String searchdb=db.getSearchType();
                        if(mActivityTitle!=null && !mActivityTitle.equalsIgnoreCase(getString(R.string.liststream)) && mActivityTitle.length()>0
                                && mActivtyType!=null && mActivtyType.length()>0){
                            if (db != null) {
                                searchdata.clear();
                                searchdata = db.getListVideoDrawerfilter(mediatype, mActivityTitle, mActivtyType);
                                if (searchdata.size() > 0) {
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                        }else {
                            if(searchdb!=null && !searchdb.equalsIgnoreCase("None")){
                                searchdata.clear();
                                searchdata = db.getListVideofilter(mediatype,searchdb);
                                LoginData.clear();
                                LoginData = db.getLoginDataOfUser();
                                if(searchdata.size()>0){
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                            else {
                                searchdata.clear();
                                searchdata = db.getListVideo(mediatype);
                                LoginData.clear();
                                LoginData = db.getLoginDataOfUser();
                                if(searchdata.size()>0){
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                        }
                        break;
                    case R.id.videotab:
                        String mediatype1 ="Video";
                        if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
                            mediatype1="Audio";
                        }
                        String searchdb1=db.getSearchType();
                        if(mActivityTitle!=null && !mActivityTitle.equalsIgnoreCase(getString(R.string.liststream)) && mActivityTitle.length()>0
                                && mActivtyType!=null && mActivtyType.length()>0){
                            if (db != null) {
                                searchdata.clear();
                                searchdata = db.getListVideoDrawerfilter(mediatype1, mActivityTitle, mActivtyType);
                                if (searchdata.size() > 0) {
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                        }else {
                            if(searchdb1!=null && !searchdb1.equalsIgnoreCase("None")){
                                searchdata.clear();
                                searchdata = db.getListVideofilter(mediatype1,searchdb1);
                                LoginData.clear();
                                LoginData = db.getLoginDataOfUser();
                                if(searchdata.size()>0){
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                            else {
                                searchdata.clear();
                                searchdata = db.getListVideo(mediatype1);
                                LoginData.clear();
                                LoginData = db.getLoginDataOfUser();
                                if(searchdata.size()>0){
                                    loadList(0);
                                }else{
                                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                                    listViewSMS.setHasFixedSize(true);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                    listViewSMS.setLayoutManager(mLayoutManager);
                                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                                    mAdapter.notifyDataSetChanged();
                                    listViewSMS.setAdapter(mAdapter);
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Options for the search type setting; "None" is the value the reload paths treat as no search
     * filter.
     */
    public ArrayList<String> loadSearchData(){
        ArrayList<String> listCat = new ArrayList<String>();
        listCat.add("None");
        listCat.add("Title");
        listCat.add("Speaker");
        return listCat;
    }

    /**
     * Reads the credit count from the database into the static LoginScreen.creditstock on every
     * menu rebuild and shows it as a two-line item title, with "0" when the count is null.
     * invalidateOptionsMenu calls elsewhere trigger this rebuild.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.header, menu);
        MenuItem item = menu.findItem(R.id.credits);
        if(db!=null){
            LoginScreen.creditstock=db.getCreditCount();
        }
        if(LoginScreen.creditstock!=null){
            item.setTitle(Html.fromHtml(" member points <br/>  "+LoginScreen.creditstock));
        } else {
            item.setTitle(Html.fromHtml(" member points <br/>   0"));
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Binds the drawer's groups and children to CustomExpandableListAdapter and sets the
     * listeners. Expanding a group shows its name in the action bar and collapsing restores the
     * genres title.
     */
    private  void addDrawerItems() {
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
                getSupportActionBar().setTitle(R.string.film_genres);
            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group positions follow the header order of prepareListData: 2 Prospecting, 3
                // SOCD, 4 Leader SOP, 8 Lamplighter start AsyncVideoMaster with codes "8", "6",
                // "5" and "9". Returning true consumes the click; branches that end at the final
                // return false, and groups 0 and 1, leave ExpandableListView's own group click
                // handling in place.
                if(groupPosition==2){
                    mDrawerLayout.closeDrawer(Gravity.START);

                    new AsyncVideoMaster(CommonStreamin.this,"8").execute();
                    return true;
                } else if(groupPosition==3){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    new AsyncVideoMaster(CommonStreamin.this,"6").execute();
                    return true;
                } else if(groupPosition==4){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    new AsyncVideoMaster(CommonStreamin.this,"5").execute();
                    return true;
                } else if(groupPosition==5){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    Intent meetingsc=new Intent(CommonStreamin.this, MeetingSchedule.class);
                    startActivity(meetingsc);
                } else if(groupPosition==6){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    Intent meetingsc=new Intent(CommonStreamin.this, HistoryPaymentActivity.class);
                    startActivity(meetingsc);
                    return true;
                } else if(groupPosition==7){
                    // Devices hands off to the web service's device alert instead of starting an
                    // AsyncVideoMaster task.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    webService.deviceFlushMessageAlert(CommonStreamin.this);
                } else if(groupPosition==8){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    new AsyncVideoMaster(CommonStreamin.this,"9").execute();
                    return true;
                } else if(groupPosition==9){
                    // E-Registration opens the in-app web view on a fixed page, with the
                    // "lampcheck" flag and a title string as extras.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    Intent intent=new Intent(CommonStreamin.this,CreditPurchaseWV.class);
                    intent.putExtra("URL", "http://eregistration.example/digitalid/");
                    intent.putExtra("lampcheck", "yes");
                    intent.putExtra("headert", getString(R.string.britid));
                    startActivity(intent);
                } else if(groupPosition==10){
                    mDrawerLayout.closeDrawer(Gravity.START);
                    // Passes the application context, which is why startNewActivity adds
                    // FLAG_ACTIVITY_NEW_TASK before starting the intent.
                    startNewActivity(getApplicationContext(), "com.viztarinfotech.myticket");
                } else if(groupPosition==11){
                    // Call us asks for confirmation first; YES rereads the login row and dials
                    // only when its toll-free number is longer than four characters.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    AlertDialog.Builder alertDialogBuilder = new
                            AlertDialog.Builder(CommonStreamin.this);
                    alertDialogBuilder.setMessage("Are you sure you want to call Member Connect toll-free number?");
                    alertDialogBuilder.setIcon(R.drawable.call_contact);
                    alertDialogBuilder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    LoginData.clear();
                                    LoginData = db.getLoginDataOfUser();
                                    if((LoginData.size()>0) && (LoginData.get(0).getTollfreenumber()!=null) && (LoginData.get(0).getTollfreenumber().length()>4)){
                                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                                        callIntent.setData(Uri.parse("tel:"+LoginData.get(0).getTollfreenumber().trim()));
                                        // Without CALL_PHONE granted, this requests CALL_PHONE and
                                        // CAMERA with request code 1 and returns without placing
                                        // the call, so the user has to choose YES again after
                                        // granting.
                                        if (ActivityCompat.checkSelfPermission(CommonStreamin.this,
                                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            String [] permissions={Manifest.permission.CALL_PHONE,Manifest.permission.CAMERA};
                                            ActivityCompat.requestPermissions(CommonStreamin.this, permissions, 1);
                                            return;
                                        }
                                        startActivity(callIntent);
                                    }else{
                                        Toast.makeText(CommonStreamin.this,"Please,try again later", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                    alertDialogBuilder.setNegativeButton("NO",new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    return true;
                } else if(groupPosition==12){
                    // Opens the course page in BwwWebsite with the current user id appended as the
                    // id query parameter; reads LoginData row 0 without a size check.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    Intent intent=new Intent(CommonStreamin.this,BwwWebsite.class);
                    String url="http://mediaapp.example/les_giblin_course/index.php?id="+LoginData.get(0).getUserid();
                    intent.putExtra("groupUrl", url);
                    startActivity(intent);
                } else if(groupPosition==13){
                    // Logout clears the bookmark and video tables, sets LoginScreen.logoutflag,
                    // calls the stored logout URL in the background unless it is the text "NULL",
                    // deletes the BWWTemp folder on external storage and opens LoginScreen. Any
                    // exception along the way still returns true, skipping the remaining steps.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    try {
                        db.deleteA_MyBookMark();
                        db.deleteA_Video();
                        String alogoutUrl = null;
                        LoginScreen.logoutflag=true;
                        alogoutUrl = db.getALogoutUrl();
                        if (!alogoutUrl.equalsIgnoreCase("NULL")){
                            System.out.println(" Log out URL : " + alogoutUrl);
                            new Closesession().execute(alogoutUrl);
                        }
                        // A failed or partial delete is only logged; the logout continues to the
                        // login screen either way.
                        boolean success = deleteNon_EmptyDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWTemp"));
                        if (!success) {
                            System.out.println("Deletion of directory failed!");
                        }
                        Intent logout = new Intent(CommonStreamin.this, LoginScreen.class);
                        startActivity(logout);
                        return true;
                    }catch (Exception e){
                        return true;
                    }
                } else if(groupPosition==14){
                    // Focus Group exists only when prepareListData appended it, so position 14 is
                    // reachable only with that preference set; the page gets the user id like the
                    // course page.
                    mDrawerLayout.closeDrawer(Gravity.START);
                    Intent intent=new Intent(CommonStreamin.this,BwwWebsite.class);
                    String url="http://mediaapp.example/focus_group/focus_group.php?id="+LoginData.get(0).getUserid();
                    intent.putExtra("groupUrl", url);
                    startActivity(intent);
                }
                return false;
            }
        });
        // A child click sets the drawer filter. "Show All" resets the title to the liststream
        // marker, which the reload paths treat as no category, while any other child becomes the
        // title and its id the type. Example: category "Health" with id "12" queries
        // getListVideoDrawerfilter(mediatype, "Health", "12"). The type is stored even for "Show
        // All", but the title marker alone disables the category branch.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CatDataUpload getchild=mExpandableListData.get(mExpandableListTitle.get(groupPosition)).get(childPosition);
                getSupportActionBar().setTitle(getchild.getCategoryTitle());
                if(getchild.getCategoryTitle().equalsIgnoreCase("Show All")){
                    mActivityTitle=getString(R.string.liststream);
                }else{
                    mActivityTitle=getchild.getCategoryTitle();
                }
                mActivtyType=getchild.getCategoryID();
                mDrawerLayout.closeDrawer(Gravity.START);
                String mediatype ="Video";
                if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
                    mediatype="Audio";
                }
                String searchdb=db.getSearchType();
                if(db!=null){
                    // Unlike the other reload paths, this branch does not require mActivtyType to
                    // be non-empty, since it was just assigned from the child.
                    if(mActivityTitle!=null && !mActivityTitle.equalsIgnoreCase(getString(R.string.liststream))){
                        searchdata.clear();
                        searchdata = db.getListVideoDrawerfilter(mediatype,getchild.getCategoryTitle(),getchild.getCategoryID());
                        if(searchdata.size()>0){
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    } else if(searchdb!=null && !searchdb.equalsIgnoreCase("None")){
                        searchdata.clear();
                        searchdata = db.getListVideofilter(mediatype,searchdb);
                        LoginData.clear();
                        LoginData = db.getLoginDataOfUser();
                        if(searchdata.size()>0){
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    }
                    else {
                        LoginData = db.getLoginDataOfUser();
                        searchdata.clear();
                        searchdata = db.getListVideo(mediatype);
                        if(searchdata.size()>0){
                            loadList(0);
                        }else{
                            RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                            listViewSMS.setHasFixedSize(true);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            listViewSMS.setLayoutManager(mLayoutManager);
                            listViewSMS.setItemAnimator(new DefaultItemAnimator());
                            mAdapter.notifyDataSetChanged();
                            listViewSMS.setAdapter(mAdapter);
                        }
                    }

                }
                return true;
            }
        });
    }

    /**
     * The toggle ties the action bar home button to the drawer. Opening shows the genres title and
     * closing restores mActivityTitle, which child clicks may have changed; both rebuild the menu
     * so the credits item is refreshed.
     */
    private void setupDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this,
                mDrawerLayout,
                R.string.drawer_open,
                R.string.drawer_close){

            // Called when the drawer is opened
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(R.string.film_genres);
                CommonStreamin.this.invalidateOptionsMenu();
            }

            // Called when the drawer is closed
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                CommonStreamin.this.invalidateOptionsMenu();
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            intent.getStringExtra(SearchManager.QUERY);
        }
    }

    /**
     * Shows a two-item chooser. Item 0 opens Setting and item 1 constructs GenaralFetch with the
     * current user's id and password, provided a login row exists.
     */
    protected void displayalertforchoice(View view){
        ItemSetting[] items={new ItemSetting("Settings"),
                new ItemSetting("Refresh")};
        final ListAdapter adapter=new ArrayAdapter<ItemSetting>(context,android.R.layout.select_dialog_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v=super.getView(position, convertView, parent);
                TextView tv=(TextView) v.findViewById(android.R.id.text1);
                // Converts 5 dp to pixels with rounding: at density 2.0 this is 5 * 2.0 + 0.5 =
                // 10.5, cast to 10.
                tv.setCompoundDrawablePadding((int) (5 *
                        context.getResources().getDisplayMetrics().density + 0.5f));
                return(v);
            }
        };
        new AlertDialog.Builder(context).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if(item==0){
                    Intent intent = new Intent(CommonStreamin.this,Setting.class);
                    startActivity(intent);
                }
                if(item==1){
                    if(LoginData.size() > 0){
                        new GenaralFetch(context,LoginData.get(0).getUserid(),
                                LoginData.get(0).getPassword());
                    }
                }
            }
        }).show();
    }

    /**
     * Builds the drawer model. Only the Category and Language groups get children, loaded from the
     * database with "1" and "2" plus "mp4"; these stay null when db is null. Every other group
     * gets an empty list, so it acts as a plain clickable entry.
     */
    private  void prepareListData() {
        LinkedList<String> listDataHeader = new LinkedList<String>();
        mExpandableListData = new LinkedHashMap<String, List<CatDataUpload>>();
        listDataHeader.add("Category");
        listDataHeader.add("Language");
        listDataHeader.add("Prospecting");
        listDataHeader.add("SOCD");
        listDataHeader.add("Leader SOP");
        listDataHeader.add("Events");
        listDataHeader.add("Transaction History");
        listDataHeader.add("Devices");
        listDataHeader.add("Lamplighter");
        listDataHeader.add("E-Registration");
        listDataHeader.add("My Ticket/s");
        listDataHeader.add("Call us");
        listDataHeader.add(getString(R.string.giblin));
        listDataHeader.add("Logout");
        ArrayList<CatDataUpload> top250 = null;
        ArrayList<CatDataUpload> top251 = null;
        if(db!=null)top250 = db.getCategoery("1","mp4");
        if(db!=null)top251= db.getCategoery("2","mp4");
        if(mExpandableListData.size()>0){
            mExpandableListData.clear();
        }
        mExpandableListData.put(listDataHeader.get(0), top250);
        mExpandableListData.put(listDataHeader.get(1), top251);
        mExpandableListData.put(listDataHeader.get(2), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(3), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(4), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(5), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(6), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(7), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(8), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(9), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(10), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(11), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(12), new ArrayList<CatDataUpload>());
        mExpandableListData.put(listDataHeader.get(13), new ArrayList<CatDataUpload>());
        // Focus Group is appended only when the preference "isfocusenable" is exactly "1", making
        // fifteen groups instead of fourteen.
        if ((PreferenceProvider.contains("isfocusenable")) && PreferenceProvider.get("isfocusenable").equals("1")) {
            listDataHeader.add("Focus Group");
            mExpandableListData.put(listDataHeader.get(14), new ArrayList<CatDataUpload>());
        }
    }

    /**
     * Rebuilds the list whenever the activity resumes, so returning from a player or checkout
     * shows current rows, selections and the current checkout count. Uses the same priority as the
     * other reload paths: drawer category, then stored search type, then all rows of the checked
     * media type.
     */
    @Override
    public void onResume(){
        super.onResume();
        this.invalidateOptionsMenu();
        String mediatype ="Video";
        if(radiogroup.getCheckedRadioButtonId() ==R.id.audiotab){
            mediatype="Audio";
        }
        String searchdb=db.getSearchType();
        if(mActivityTitle!=null && !mActivityTitle.equalsIgnoreCase(getString(R.string.liststream)) && mActivityTitle.length()>0
                && mActivtyType!=null && mActivtyType.length()>0){
            if (db != null) {
                searchdata.clear();
                searchdata = db.getListVideoDrawerfilter(mediatype, mActivityTitle, mActivtyType);
                if (searchdata.size() > 0) {
                    loadList(0);
                }else{
                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                    listViewSMS.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    listViewSMS.setLayoutManager(mLayoutManager);
                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                    mAdapter.notifyDataSetChanged();
                    listViewSMS.setAdapter(mAdapter);
                }
            }
        }else {
            if(searchdb!=null && !searchdb.equalsIgnoreCase("None")){
                searchdata.clear();
                searchdata = db.getListVideofilter(mediatype,searchdb);
                LoginData.clear();
                LoginData = db.getLoginDataOfUser();
                if(searchdata.size()>0){
                    loadList(0);
                }else{
                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                    listViewSMS.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    listViewSMS.setLayoutManager(mLayoutManager);
                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                    mAdapter.notifyDataSetChanged();
                    listViewSMS.setAdapter(mAdapter);
                }
            }
            else {
                LoginData = db.getLoginDataOfUser();
                searchdata.clear();
                searchdata = db.getListVideo(mediatype);
                if(searchdata.size()>0){
                    loadList(0);
                }else{
                    RecyclerEmptyAdapter mAdapter = new RecyclerEmptyAdapter(CommonStreamin.this,getString(R.string.strtoolresult));
                    listViewSMS.setHasFixedSize(true);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                    listViewSMS.setLayoutManager(mLayoutManager);
                    listViewSMS.setItemAnimator(new DefaultItemAnimator());
                    mAdapter.notifyDataSetChanged();
                    listViewSMS.setAdapter(mAdapter);
                }
            }
        }
        if(TabHostActiivty.checkoutdata==null){
            TabHostActiivty.checkoutdata=new ArrayList<>();
        }
        // Re-finds the button in case the field is unset, then relabels it from the static list's
        // size, e.g. three entries gives "Checkout (3)".
        if(checkoutopt==null) {
            checkoutopt = (Button) findViewById(R.id.checkoutopt);
        }
        if(TabHostActiivty.checkoutdata.size()>0){
            String a="Checkout"+" (" +TabHostActiivty.checkoutdata.size()+")";
            checkoutopt.setText(a);
        }else{
            checkoutopt.setText("Checkout");
        }
    }

    /**
     * The credits menu item opens the purchase web view on a configured URL with page and number
     * parameters; the toggle then gets the item so the home button can open or close the drawer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId==R.id.credits){
            Intent intent=new Intent(CommonStreamin.this,CreditPurchaseWV.class);
            intent.putExtra("URL",getString(R.string.WebviewURL)+"?page=21&ada_no=");
            startActivity(intent);
        }
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Syncing after onCreate's state restore makes the drawer indicator match whether the drawer
     * is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Back only closes an open drawer; super is never called here, so back leaves this activity
     * unchanged when the drawer is closed.
     */
    @Override
    public void onBackPressed(){
        if(mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDrawerLayout.isDrawerOpen(Gravity.START)){
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Shows at most one dialog at start. A versionCode above the saved one (0 on first run) shows
     * the what's-new dialog and saves the new version. Otherwise, when the login stats value is
     * numerically above the saved notification marker, the notification text is split on "~" and
     * shown only if it has exactly two non-empty parts. Example: saved "3", stats "4" and text
     * "Hello~World" show header "Hello" with body "World", then "4" is saved.
     */
    private void init() {
        int currentVersionNumber = 0;
        SharedPreferences prefs;
        int savedVersionNumber;
        SharedPreferences prefnot;
        String savedVersion;
        prefs = getSharedPreferences(PRIVATE_PREF, Context.MODE_PRIVATE);
        prefnot = getSharedPreferences(PRIVATE_PREF_Notif, Context.MODE_PRIVATE);
        savedVersionNumber = prefs.getInt(VERSION_KEY, 0);
        savedVersion = prefnot.getString(VERSION_KEY_Notif, "0");
        try {
            PackageInfo pi;
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersionNumber = pi.versionCode;
            // Loaded inside the try, so a failure here leaves LoginData as it was and the
            // notification branch is skipped when it is empty.
            LoginData = db.getLoginDataOfUser();
        } catch (Exception e) {
        }
        if (currentVersionNumber > savedVersionNumber) {
            String msghdr="1";
            String msgtitle="";
            String msgsubject="";
            showWhatsNewDialog("Whats'new", msghdr,
                    msgtitle,msgsubject);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(VERSION_KEY, currentVersionNumber);
            editor.commit();
        }else if (LoginData!=null && LoginData.size()>0
                && Double.parseDouble(LoginData.get(0).getLoginstats())>Double.parseDouble(savedVersion)) {
            if(LoginData.get(0).getNotifMessage()!=null && LoginData.get(0).getNotifMessage().length()>0){
                String[] retrt=LoginData.get(0).getNotifMessage().split("~");
                if((retrt.length==2) && (retrt[0].length()>0) && (retrt[1].length()>0)){
                    String msgtitle="New message!";
                    String msghdr="2";
                    showWhatsNewDialog(msgtitle, msghdr,
                            retrt[0],retrt[1]);
                }
            }
            // The marker is saved even when the message was missing or malformed, so the same
            // stats value is not checked again.
            SharedPreferences.Editor editor = prefnot.edit();
            editor.putString(VERSION_KEY_Notif, LoginData.get(0).getLoginstats());
            editor.commit();
        }
    }

    /**
     * Sends one server request chosen by index for the current user: "5" leader subscriptions, "6"
     * SOCD detail, "7" IMEI detail, "8" previous prospects, "9" lamplight, "10" physical tools.
     * Results come back through the listeners registered in onCreate, not through this task's
     * return value.
     */
    private class AsyncVideoMaster extends AsyncTask<Void, Void, String> {
        Context context;
        String index;
        private AsyncVideoMaster(Context context,String index) {
            this.context=context;
            this.index=index;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(result==null && pdialog != null && pdialog.isShowing()){
                pdialog.dismiss();
            }
        }
        @Override
        protected void onPreExecute() {
            // pdialog is a single field shared by every task. This dialog is closed by the
            // response listeners registered in onCreate, or by onPostExecute when no request went.
            pdialog=ProgressDialog.show(context,"", "please wait ");
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... params) {
            try{
                // Returns null when there is no login row or the call throws, which is the case
                // onPostExecute uses to close the dialog itself. Any existing login row yields a
                // non-null result, leaving the dialog to a response listener.
                ArrayList<LoginData> rows = db.getLoginDataOfUser();
                if(rows.size()>0){
                    if(index.equalsIgnoreCase("5")){
                        webService.loadJSONforLeSubscrip(rows.get(0).getUserid(),"",
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("6")){
                        webService.loadJSONforSOCDetail(rows.get(0).getUserid(),"",
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("7")){
                        webService.loadJSONforImeidetail(rows.get(0).getUserid(),
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("8")){
                        webService.loadJSONforPrevProspdetail(rows.get(0).getUserid(),
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("9")){
                        webService.loadJSONforLamplight(rows.get(0).getUserid(),"",
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    } else if (index.equalsIgnoreCase("10")) {
                        webService.loadJSONforPhysicalTools(rows.get(0).getUserid(),"",
                                context.getResources().getString(R.string.RestJsonURL).toString());
                    }
                    return " Complete!";
                }
            }catch (Exception a){}
            return null;
        }
    }


    /**
     * msgtitle1 is the dialog title. Only header code "2" copies msgtitle and msgsubject into the
     * layout's header and body text views; any other code leaves the layout's own text.
     */
    private void showWhatsNewDialog(String msgtitle1, String msghdr,
                                    String msgtitle, String msgsubject) {
        View titleView = LayoutInflater.from(this).inflate(
                R.layout.dialog_whatsnew, null);
        if(msghdr.equalsIgnoreCase("2")){
            TextView msghdr1 = (TextView) titleView.findViewById(R.id.msghdr);
            TextView msgtit = (TextView) titleView.findViewById(R.id.msgtxt);
            msghdr1.setText(msgtitle);
            msgtit.setText(msgsubject);
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(titleView)
                .setTitle(msgtitle1)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
        alertDialog.create().show();
    }

    /**
     * Marks every row whose video id matches a checkout entry, ignoring case, as selected so ticks
     * survive reloads; the cost is checkout size times row count comparisons. The number argument
     * is not read. Two listeners are attached: one relabels the Checkout button after a tick
     * changes, the other opens a player for a tapped row.
     */
    private void loadList(int number) {
        if(TabHostActiivty.checkoutdata==null){
            TabHostActiivty.checkoutdata=new ArrayList<>();
        }
        for (int i=0;i<TabHostActiivty.checkoutdata.size();i++){
            for(int j=0;j<searchdata.size();j++){
                if(searchdata.get(j).getVideoId().equalsIgnoreCase(TabHostActiivty.checkoutdata.get(i).getVideoId())){
                    searchdata.get(j).setIsselected(true);
                }
            }
        }
        adapter = new RecyclerCheckboxAdapter(searchdata,CommonStreamin.this);
        listViewSMS.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        listViewSMS.setLayoutManager(mLayoutManager);
        listViewSMS.setItemAnimator(new DefaultItemAnimator());
        adapter.notifyDataSetChanged();
        listViewSMS.setAdapter(adapter);
        adapter.SetOnClickListener(new CounterInterface() {
            @Override
            public void onItemClick(int id) {
                if(checkoutopt==null) {
                    checkoutopt = (Button) findViewById(R.id.checkoutopt);
                }
                if(TabHostActiivty.checkoutdata.size()>0){
                    String a="Checkout"+" (" +TabHostActiivty.checkoutdata.size()+")";
                    checkoutopt.setText(a);
                }else{
                    checkoutopt.setText("Checkout");
                }
            }
        });

        adapter.SetOnClickListener(new RecyclerCheckboxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The tapped row is looked up again by its description text rather than by
                // position, and only the first match is used; it is recorded as recent before
                // playback.
                TextView des_txt = (TextView) view.findViewById(R.id.tv_small_des);
                String videoTitle = des_txt.getText().toString();
                vdObj = db.getVideoDataByDes(videoTitle,"Description");
                System.out.println("vdObj video size : " + vdObj.size());
                if (vdObj.size() > 0) {
                    db.updateForRecent(vdObj.get(0).getVideoId());
                    System.out.println("Media Type Video: " + vdObj.get(0).getMediaType());
                    // "mp4" opens VideoViewActivity and "mp3" opens AudieoViewActivity, matched
                    // ignoring case; any other media type does nothing.
                    if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp4")) {
                        Intent playervideo = new Intent(context, VideoViewActivity.class);
                        playervideo.putExtra("VideoId", vdObj.get(0).getVideoId());
                        playervideo.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());
                        playervideo.putExtra("ScreenName", "Video");
                        context.startActivity(playervideo);
                    } else if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp3")) {
                        Intent playerAud = new Intent(context, AudieoViewActivity.class);
                        playerAud.putExtra("VideoId", vdObj.get(0).getVideoId());
                        playerAud.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());
                        playerAud.putExtra("ScreenName", "Video");
                        context.startActivity(playerAud);
                    }
                }
            }
        });
    }

    /**
     * Walks dir recursively and adds the files ending in ".mp4" (case-sensitive). Results build up
     * in fileListVideo, so callers clear it first. A missing or unreadable dir adds nothing,
     * because listFiles then returns null.
     */
    public ArrayList<File> getfileVideo(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                // Recursion adds into the same shared list, so nested folders are flattened into
                // one result.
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

    /**
     * This is the same walk as getfileVideo, collecting ".mp3" files into fileListAudio.
     */
    public ArrayList<File> getfileAudio(File dir) {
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
     * Calls the logout URL on a background thread and prints the response; the text "NULL" is
     * skipped here as well as in the caller.
     */
    public  class Closesession extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            if (!(params[0].equalsIgnoreCase("NULL"))){
                HitWebPage(params[0]);
            }
            return null;

        }
    }

    /**
     * Refreshes a downloads table from external storage and then opens the matching screen. "7"
     * uses the leader folders, the leader table and LeadershipActivity; any other value uses the
     * socd folders, the SOCD table and SocdActivty. The table is cleared before inserting, so it
     * ends up holding exactly the files found in this scan.
     */
    public class AsyncMyDownloads extends AsyncTask<Void, Void, String> {
        Context cont;
        String methodtype;
        public AsyncMyDownloads(Context cont,String methodtype){
            this.cont=cont;
            this.methodtype=methodtype;
        }
        @Override
        protected void onPostExecute(String result) {
            // This dialog is the one this task's onPreExecute showed, and the next screen opens
            // once the scan finishes, whatever was found.
            if(pdialog.isShowing()){
                pdialog.dismiss();
            }
            if(methodtype.equals("7")){
                Intent intent=new Intent(CommonStreamin.this, LeadershipActivity.class);
                startActivity(intent);
            }else{
                Intent intent=new Intent(CommonStreamin.this, SocdActivty.class);
                startActivity(intent);
            }
        }
        @Override
        protected void onPreExecute() {
            pdialog=ProgressDialog.show(CommonStreamin.this.context,"", "please wait ");
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(Void... params) {
            // Rows are inserted only when a login row exists, but the table is cleared either way,
            // so with no user it ends empty.
            LoginData = db.getLoginDataOfUser();
            if(methodtype.equals("7")){
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Video/leader");
                fileListVideo.clear();
                getfileVideo(rootVideo);
                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Audio/leader");
                fileListAudio.clear();
                getfileAudio(rootAudio);
                db.deleteMyleaderdownloads();
                if (LoginData.size() > 0) {
                    for (int i = 0; i < fileListVideo.size(); i++) {
                        System.out.println("Sd card video file : " +
                                fileListVideo.get(i).getName().split(".mp4")[0]);
                        // String.split takes a regular expression, in which the dot matches any
                        // character. "intro.mp4" gives "intro". The stored path is the file's
                        // absolute path.
                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Video",
                                fileListVideo.get(i).getName().split(".mp4")[0],
                                fileListVideo.get(i).getAbsolutePath());
                    }
                    // Audio names are trimmed with the same regex split on ".mp3" as video names
                    // on ".mp4".
                    for (int k = 0; k < fileListAudio.size(); k++) {
                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Audio",
                                fileListAudio.get(k).getName().split(".mp3")[0],
                                fileListAudio.get(k).getAbsolutePath());
                        System.out.println("Sd card video file : " +
                                fileListAudio.get(k).getName());
                    }
                }
            }else{
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Video/socd");
                fileListVideo.clear();
                getfileVideo(rootVideo);
                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Audio/socd");
                fileListAudio.clear();
                getfileAudio(rootAudio);
                db.deleteMySOCDdownloads();
                if (LoginData.size() > 0) {
                    for (int i = 0; i < fileListVideo.size(); i++) {
                        System.out.println("Sd card video file : " +
                                fileListVideo.get(i).getName().split(".mp4")[0]);
                        db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Video",
                                fileListVideo.get(i).getName().split(".mp4")[0],
                                fileListVideo.get(i).getAbsolutePath());
                    }
                    for (int k = 0; k < fileListAudio.size(); k++) {
                        db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Audio",
                                fileListAudio.get(k).getName().split(".mp3")[0],
                                fileListAudio.get(k).getAbsolutePath());
                        System.out.println("Sd card video file : " +
                                fileListAudio.get(k).getName());
                    }
                }
            }
            return " Complete!";
        }
    }

    public Bitmap LoadImage(String URL, BitmapFactory.Options options)
    {
        return null;
    }

    /**
     * Opens the connection, reads the whole response body and prints it; any failure, including a
     * bad URL or an error status, is only printed.
     */
    protected void HitWebPage(String urlString){
        try{
            URL url = new URL(urlString);
            HttpURLConnection urlConnection=(HttpURLConnection)url.openConnection();
            InputStream inputStream = urlConnection.getInputStream();
            readStream(inputStream);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prints the body line by line; closing the reader in finally also closes the wrapped input
     * stream, even after a read error.
     */
    private void readStream(InputStream str) {
        String line = "";
        BufferedReader buff = null;
        try {
            buff = new BufferedReader(new InputStreamReader(str));
            while ((line = buff.readLine()) != null) {
                System.out.println(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (buff != null) {
                try { buff.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }

    /**
     * Caches the row views of SMSListAdapter so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private CheckBox chkboxbtn;
        private ImageView im;
        private TextView tv_small_des,tv_toolcode;
    }

    /**
     * A ListView adapter over VideoData rows that shares the checkout list and button with the
     * rest of the activity. getItem returns the position itself rather than the row object.
     */
    public class SMSListAdapter extends BaseAdapter {
        ArrayList<VideoData> stockMasters=new ArrayList<>();
        private Context mContext;
        public SMSListAdapter(ArrayList<VideoData> stockMasters){
            this.stockMasters = stockMasters;
        }

        @Override
        public int getCount() {
            return stockMasters.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View vi, ViewGroup parent)
        {
            ViewHolder viewHolder;
            if (vi == null) {
                LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = li.inflate(R.layout.listview_each_item_search_new, null);
                viewHolder = new ViewHolder();
                viewHolder.tv_small_des = (TextView)vi.findViewById(R.id.tv_small_des);
                viewHolder.tv_toolcode = (TextView)vi.findViewById(R.id.tv_toolcode);
                viewHolder.tv_toolcode.setVisibility(View.INVISIBLE);
                viewHolder.im = (ImageView)vi.findViewById(R.id.snap);
                viewHolder.chkboxbtn = (CheckBox) vi.findViewById(R.id.chkSelected);
                // Attached once per inflated view, so it reads its row from the checkbox tag
                // instead of capturing one. Ticking adds the row to the static checkout list
                // unless equals finds it already there, unticking removes it, and the button label
                // and row flag follow.
                viewHolder.chkboxbtn.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener(){
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            CheckBox checkBox = (CheckBox) buttonView;
                            VideoData dbhd = (VideoData) checkBox.getTag();
                            if (checkBox.isChecked()) {
                                if (!TabHostActiivty.checkoutdata.contains(dbhd)) {
                                    TabHostActiivty.checkoutdata.add(dbhd);
                                }
                            } else {
                                if(TabHostActiivty.checkoutdata.contains(dbhd)){
                                    TabHostActiivty.checkoutdata.remove(dbhd);
                                }
                            }
                            if(TabHostActiivty.checkoutdata.size()>0){
                                String a="Checkout"+" (" +TabHostActiivty.checkoutdata.size()+")";
                                checkoutopt.setText(a);
                            }else{
                                checkoutopt.setText("Checkout");
                            }
                            dbhd.setIsselected(checkBox.isChecked());
                        }
                    });
                vi.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)vi.getTag();
            }
            viewHolder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricmed.ttf"));
            viewHolder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricmed.ttf"));
            viewHolder.tv_small_des.setText(stockMasters.get(position).getSmallDescription());
            // The tag must be set before setChecked, because setChecked can fire the listener
            // above, which must see this row rather than the recycled view's previous one.
            viewHolder.chkboxbtn.setTag(stockMasters.get(position));
            viewHolder.chkboxbtn.setChecked(stockMasters.get(position).isselected());
            // A thumbnail stored as the text "null", in any case, shows the default image;
            // anything else goes to the image loader.
            if (!(stockMasters.get(position).getVideothumbnil().equalsIgnoreCase("null"))) {
                imageLoader.DisplayImage(stockMasters.get(position).getVideothumbnil(), viewHolder.im,"Video");
            } else {
                viewHolder.im.setImageResource(R.drawable.default_thumbnil);
            }
            return vi;
        }
    }
    /**
     * Deletes depth-first and stops at the first child that fails, returning false without
     * deleting the rest. For a plain file it just deletes it; a path that does not exist gives
     * false from delete.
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
     * Starts the installed app for the package, or a market details view for it when no launch
     * intent exists. FLAG_ACTIVITY_NEW_TASK is needed because the caller passes the application
     * context. The current user id travels as "user_email"; the stored username is only logged.
     */
    public void startNewActivity(Context context, String packageName)
    {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        String username = settings.getString("username", null);
        Log.e("email and id ",LoginData.get(0).getUserid()+" "+username);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user_email",LoginData.get(0).getUserid());
        context.startActivity(intent);
    }
}
