/*
 * Shows the user's stored talks from the local database in a list, filters them as the search text
 * changes, and opens a video or audio player for the tapped row. A navigation drawer built from
 * eleven fixed titles and eleven icons routes to other screens, starts web-service requests
 * through AsyncVideoMaster, places a help-desk call or logs out. Web-service results come back
 * through listeners registered in onCreate, which dismiss the shared progress dialog and open the
 * next screen; two of them first run AsyncMyDownloads to rescan downloaded media into the
 * database. Each time searchdata is replaced, loadList rebuilds the list, and mDrawerToggle must
 * exist before onPostCreate and the menu handler use it.
 */
package com.dorvifen.sunmain;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.BwwWebsite;
import com.valbemex.main.bww.CreditPurchaseWV;
import com.valbemex.main.bww.DeviceInfo;
import com.valbemex.main.bww.GenaralFetch;
import com.valbemex.main.bww.HistoryPaymentActivity;
import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.LeadershipActivity;
import com.valbemex.main.bww.ListEmptyAdapter;
import com.valbemex.main.bww.LoginScreen;
import com.valbemex.main.bww.ProspectMain;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.SocdActivty;
import com.valbemex.main.bww.Utilities;
import com.valbemex.main.bww.lamplight.LampLighterActivity;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.handler.CustomExpandableListAdapter;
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

public class MyTalks extends  AppCompatActivity {


    EditText autoCompleteTextView1;
    Context context;


    LinearLayout lay1,lay2;

    Button btnPrevious,imageBtnHome;
    public Button checkoutopt;

    
    private TextView title;
    ArrayAdapter<String> sd;


    /**
     * Rows currently behind the list. onCreate, onResume and the search listener replace it with a
     * new database result, and the row click handler indexes it by position, so it has to be the
     * same list object that loadList handed to the current adapter.
     */
    private ArrayList<MyVideoData> searchdata=new ArrayList<MyVideoData>();

    private int noOfBtns;
    private Button[] btns ;
    private ArrayList<String> dbCat = new ArrayList<String>();
    public int NUM_ITEMS_PAGE = 10;
    String email,name,strCat;
    public ImageLoader imageLoader;
    ImageView logothumb;
    private AZApp app;
    ListView listViewSMS;
    SMSListAdapter smsListAdapter;
    private DBAdapter db;
    /**
     * Rows of the stored user from the database; the code here reads only element 0, for the user
     * id, password and toll-free number.
     */
    private ArrayList<LoginData> LoginData=new ArrayList<LoginData>();
    private Utilities utilities;
//Navigation Drawer Variable
    private DrawerLayout mDrawerLayout;
    /**
     * Created in setupDrawer; onPostCreate syncs it and onOptionsItemSelected gives it the first
     * chance at each menu tap.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ExpandableListView mExpandableListView;
    private String mActivtyType;
    private List<String> mExpandableListTitle;
    private Map<String, List<CatDataUpload>> mExpandableListData;
    private ExpandableListAdapter mExpandableListAdapter;

    /**
     * One progress dialog shared by both async tasks and every response listener. Each task's
     * onPreExecute replaces the reference, so only the latest dialog can be dismissed through it.
     */
    public Dialog pdialog;
    /**
     * Scan roots and result lists used by AsyncMyDownloads; getfileVideo and getfileAudio append
     * to these lists across recursion, so each scan clears them first.
     */
    private File rootAudio,rootVideo;
    private ArrayList<File> fileListVideo=new ArrayList<File>();
    private ArrayList<File> fileListAudio=new ArrayList<File>();

    JsonWebService jsonWebService;
    /**
     * Title captured in onCreate and put back whenever the drawer closes.
     */
    private String mActivityTitle;

    /**
     * Icons passed with the drawer titles to CustomExpandableListAdapter: eleven entries, in the
     * same order as the eleven titles built in prepareListData.
     */
    Integer[] drawerimage={R.drawable.prospectingdr,R.drawable.socdnav,R.drawable.leadersopdr,R.drawable.events,R.drawable.paymhist,R.drawable.icon_imei,R.drawable.brittid,R.drawable.ic_ticket,R.drawable.callus,R.drawable.ic_giblin,R.drawable.logout};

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


       setContentView(R.layout.layout_search);
        context=MyTalks.this;
        jsonWebService=new JsonWebService(context);
        app = (AZApp) getApplication();
        db = app.getDb();
        utilities=new Utilities(context);
        imageLoader = new ImageLoader(context);

        listViewSMS=(ListView)findViewById(R.id.listViewSMS);
        checkoutopt=(Button)findViewById(R.id.checkoutopt);
        // INVISIBLE hides the checkout button but keeps its space in the layout.
        checkoutopt.setVisibility(View.INVISIBLE);

             mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            mActivityTitle = getTitle().toString();
            mExpandableListView = (ExpandableListView) findViewById(R.id.navList);
            // prepareListData has to run first: it fills mExpandableListData, whose key order
            // becomes the group order that the drawer click handler checks by position.
            prepareListData();

            // LinkedHashMap keeps insertion order, so index 0 is Prospecting and index 10 is
            // Logout, matching the groupPosition checks in addDrawerItems.
            mExpandableListTitle = new ArrayList<>(mExpandableListData.keySet());
        addDrawerItems();
        // setupDrawer creates mDrawerToggle; onPostCreate and onOptionsItemSelected both call it,
        // so this must run in onCreate.
        setupDrawer();
            // Home-as-up shows the drawer icon in the action bar; taps on it reach
            // onOptionsItemSelected, where the toggle handles them.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        LoginData.clear();
        LoginData=db.getLoginDataOfUser();


        searchdata.clear();
        // Initial load: a non-empty result goes to SMSListAdapter through loadList; otherwise
        // ListEmptyAdapter gets "yes", the flag also used by onResume and by an emptied search
        // box, while a search without hits passes "no".
        searchdata = db.getDataMyTalks();
        if (searchdata.size() > 0) {
            loadList(0);
        } else {
            ListEmptyAdapter adapter=new ListEmptyAdapter(MyTalks.this,"yes");
            adapter.notifyDataSetChanged();
            listViewSMS.setAdapter(adapter);
        }

        // Leader subscription result: closes the progress dialog, shows a toast on a "network"
        // error, and then still runs AsyncMyDownloads with "7", so the leader folders are
        // rescanned and LeadershipActivity opens whatever the status was.
        jsonWebService.SetOnLeaderSubsResponse(new JsonWebService.leadershipinterface() {
            @Override
            public void getViewLeadersubsData(String strStatus, String strError, String strMessage) {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if(strError.equalsIgnoreCase("network")){
                    Toast.makeText(MyTalks.this,"Network issue,please try again later",Toast.LENGTH_SHORT).show();
                }
                new AsyncMyDownloads(MyTalks.this,"7").execute();
            }
        });

        // SOCD result: same flow as the leader listener, but "8" sends AsyncMyDownloads into its
        // non-"7" branch, which scans the socd folders and opens SocdActivty.
        jsonWebService.SetOnSOCDResponse(new JsonWebService.socdplaninterface() {
            @Override
            public void getSocdRequest(String strStatus, String strError, String strMessage) {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if(strError.equalsIgnoreCase("network")){
                    Toast.makeText(MyTalks.this,"Network issue,please try again later",Toast.LENGTH_SHORT).show();
                }
                new AsyncMyDownloads(MyTalks.this,"8").execute();

            }
        });

        // Lamp result opens LampLighterActivity only when the status equals "success" ignoring
        // case; a null or any other status shows a retry toast.
        jsonWebService.SetOnLAMPResponse(new JsonWebService.lampplaninterface() {
            @Override
            public void getLampRequest(String strStatus, String strError, String strMessage) {
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if (strStatus!=null && strStatus.equalsIgnoreCase("success")) {

                    Intent intent = new Intent(MyTalks.this, LampLighterActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(MyTalks.this,"Please ,try again later", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Device result: on "Success" (case ignored) both values go to DeviceInfo as extras, with
        // null replaced by an empty string so neither extra is null.
        jsonWebService.SetOnImeiResponse(new JsonWebService.imeidatainterface() {
            @Override
            public void getImeiRequest(String strStatus, String strMacadress,String stremeiid) {

                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if (strStatus.equalsIgnoreCase("Success")) {

                  String  deviceone = (strMacadress != null) ? strMacadress : "";
                   String devicetwo = (stremeiid != null) ? stremeiid : "";

                    Intent intent = new Intent(MyTalks.this, DeviceInfo.class);
                    intent.putExtra("deviceone", deviceone);
                    intent.putExtra("devicetwo",devicetwo);
                    startActivity(intent);
                } else {
                    Toast.makeText(context,"Please ,try again later.",Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Prospect result opens ProspectMain without looking at strStatus or the returned list.
        jsonWebService.SetOnPProspectResponse(new JsonWebService.prospectdatainterface() {
            @Override
            public void getProsepctRequest(String strStatus, List<PropectModelData> prospectModellist) {

                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                Intent intent = new Intent(MyTalks.this, ProspectMain.class);
                startActivity(intent);

            }
        });

        // YouTube rows do nothing here. "mp4" opens PaidVideoViewActivity and "mp3" opens
        // PaidAudieoViewActivity, both given the row's id, its thumbnail path and ScreenName
        // "AllMediaType"; any other media type is ignored.
        listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                TextView contactNumber = (TextView) view.findViewById(R.id.tv_small_des);
                String selectedFromList = (contactNumber.getText().toString());

                System.out.println("Media Type Video: "+ searchdata.get(position).getMediatype());
                if (!searchdata.get(position).getMediatype().equalsIgnoreCase("youtube")) {
                    if(searchdata.get(position).getMediatype().equalsIgnoreCase("mp4")){
                        System.out.println("Thumbnilpath my talks : " + searchdata.get(position).getVideo_thumbnail_path());

                        Intent intent = new Intent(context, PaidVideoViewActivity.class);
                        intent.putExtra("VideoId", searchdata.get(position).getVideo_id());
                        intent.putExtra("ScreenName", "AllMediaType");
                        intent.putExtra("Thumbnilpath", searchdata.get(position).getVideo_thumbnail_path());
                        context.startActivity(intent);
                    }else if(searchdata.get(position).getMediatype().equalsIgnoreCase("mp3")){
                        System.out.println("MP# : "+ searchdata.get(position).getMediatype());

                        Intent intent = new Intent(context, PaidAudieoViewActivity.class);
                        intent.putExtra("VideoId", searchdata.get(position).getVideo_id());
                        intent.putExtra("ScreenName", "AllMediaType");
                        intent.putExtra("Thumbnilpath", searchdata.get(position).getVideo_thumbnail_path());
                        context.startActivity(intent);

                    }
                }
            }
        });

    }
    /**
     * Two-entry chooser opened from the refresh menu item: entry 0 opens Setting, entry 1
     * constructs a GenaralFetch with the stored user id and password.
     */
    protected void displayalertforchoice() {

        ItemSetting[] items = new ItemSetting[]{
                new ItemSetting("Settings"),
                new ItemSetting("Refresh"), };
        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(
                context,
                android.R.layout.select_dialog_item,
                android.R.id.text1,
                items) {
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v.findViewById(android.R.id.text1);
                // padding between the text and its compound drawable
                tv.setCompoundDrawablePadding(
                        (int) (5 * MyTalks.this.context.getResources().getDisplayMetrics().density + 0.5f));
                return v;
            }
        };
        AlertDialog.Builder c = new AlertDialog.Builder(context)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            Intent intent = new Intent(MyTalks.this, Setting.class);
                            startActivity(intent);
                        }
                        if (item == 1) {
                            // Refresh goes ahead only when a user row exists; without one, picking
                            // it does nothing.
                            if(LoginData.size()>0)
                                new GenaralFetch(context,LoginData.get(0).getUserid(),LoginData.get(0).getPassword());

                        }
                    }
                });
        c.show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.searchmenu, menu);
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting only hides the keyboard and logs the query; the list itself is filtered
            // as the text changes.
            public boolean onQueryTextSubmit(String query) {
                Log.e("queryTextSubmit", query);

                try {
                    if(searchView!=null){
                        // The try block keeps a failure in hiding the keyboard from reaching the
                        // search widget; the method returns true either way.
                        InputMethodManager imm = (InputMethodManager) MyTalks.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            public boolean onQueryTextChange(String query) {

                // Text is lowercased before the database search. Length 3 or more runs the
                // filtered query, length 0 restores the full list, and 1 or 2 characters leave the
                // current list as it is, so typing "ab" changes nothing until a third character
                // arrives.
                query = query.toLowerCase();
                if (query.length() >= 3) {
                    searchdata.clear();
                    searchdata = db.getDataMyTalksEdirTextsearch(query);
                    if (searchdata.size() > 0) {
                        loadList(0);
                    } else {
                        // No hits for the query: ListEmptyAdapter gets "no", unlike the "yes" used
                        // when the whole table is empty.
                        ListEmptyAdapter adapter=new ListEmptyAdapter(MyTalks.this,"no");
                        adapter.notifyDataSetChanged();
                        listViewSMS.setAdapter(adapter);
                    }
                }else  if (query.length() == 0) {
                    searchdata.clear();
                    searchdata = db.getDataMyTalks();
                    if (searchdata.size() > 0) {
                        loadList(0);
                    } else {
                        ListEmptyAdapter adapter=new ListEmptyAdapter(MyTalks.this,"yes");
                        adapter.notifyDataSetChanged();
                        listViewSMS.setAdapter(adapter);
                    }

                }
                return true;
            }
        });

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Gives the search widget the searchable configuration registered for this activity's own
        // component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, MyTalks.class)));
        searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default

        super.onCreateOptionsMenu(menu);
        return true;

    }
    /**
     * Reloads the user and the talks each time the activity returns to the foreground, so rows
     * changed by other screens appear; this repeats the load from onCreate on first start and
     * drops any filtered search result.
     */
    @Override
    public void onResume(){
        super.onResume();
        LoginData=db.getLoginDataOfUser();
        searchdata = db.getDataMyTalks();
        if (searchdata.size() > 0) {
            loadList(0);
        } else {
            ListEmptyAdapter adapter=new ListEmptyAdapter(MyTalks.this,"yes");
            adapter.notifyDataSetChanged();
            listViewSMS.setAdapter(adapter);
        }
    }

    /**
     * Holds a row's views so getView looks them up only when the row is first inflated, not when a
     * recycled row is reused.
     */
    static class ViewHolder {
        private TextView tv_small_des,tv_toolcode;
        private ImageView thumbnail;
        private CheckBox chkboxbtn;

    }
    /**
     * Adapter over the list given at construction; it keeps that reference, so it shows that list
     * object. getItem and getItemId both return the position itself.
     */
    public class SMSListAdapter extends BaseAdapter {
        private Context mContext;

        ArrayList<MyVideoData> stockMasters=new ArrayList<MyVideoData>();
        public SMSListAdapter(
                ArrayList<MyVideoData> stockMasters) {
            this.stockMasters=stockMasters;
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
        public View getView(int position, View convertView, ViewGroup  parent) {

            final ViewHolder holder;

            // A row is inflated only when no recycled view is offered. tv_toolcode and the
            // checkbox are hidden when the row is created and stay hidden on reuse, since nothing
            // in this class shows them.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) MyTalks.this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.listview_each_item_search_new, null);

                holder = new ViewHolder();
                holder.tv_small_des = (TextView) convertView.findViewById(R.id.tv_small_des);
                holder.tv_toolcode = (TextView) convertView.findViewById(R.id.tv_toolcode);
                holder.tv_toolcode.setVisibility(View.INVISIBLE);

                holder.thumbnail=(ImageView)convertView.findViewById(R.id.snap);
                holder.chkboxbtn=(CheckBox)convertView.findViewById(R.id.chkSelected);
                holder.chkboxbtn.setVisibility(View.INVISIBLE);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            try {

                // The font is read from assets each time a row is bound. Any failure here or in
                // the binding below is caught and printed, and the row is still returned.
                holder.tv_small_des.setTypeface(Typeface.createFromAsset(MyTalks.this.context.getAssets(), "fonts/geometricnor.ttf"));
                holder.tv_toolcode.setTypeface(Typeface.createFromAsset(MyTalks.this.context.getAssets(), "fonts/geometricnor.ttf"));

                holder.tv_small_des.setText(stockMasters.get(position).getSmall_desc());

                // The path is compared with the literal text "null" (case ignored): that value, or
                // a failed Picasso load through error(), shows default_thumbnil.
                if(!stockMasters.get(position).getVideo_thumbnail_path().equalsIgnoreCase("null")) {
                    Picasso.with(MyTalks.this).load(stockMasters.get(position).getVideo_thumbnail_path())
                            .error(R.drawable.default_thumbnil)
                            .into(holder.thumbnail);
                }else{
                    holder.thumbnail.setImageResource(R.drawable.default_thumbnil);
                }
            }catch(Exception e){
                e.printStackTrace();
            }

            return convertView;
        }
    }


    @Override
    public void onBackPressed() {

        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }
    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }
    /**
     * A new SMSListAdapter is built every time instead of notifying the old one, so the list
     * always shows the object searchdata points to at the moment of the call.
     */
    private void loadList(int number){

        SMSListAdapter adapter=new SMSListAdapter(this.searchdata);
        adapter.notifyDataSetChanged();

        listViewSMS.setAdapter(adapter);

    }

    /**
     * Builds the drawer groups: eleven titles in a fixed order, each mapped to an empty child
     * list, so no group has children. A title equal to an earlier one would share its key, leaving
     * fewer groups and moving every later index.
     */
    private void prepareListData() {
        List<String> cat = new LinkedList<>();
        mExpandableListData = new LinkedHashMap<>();
            cat.add("Prospecting");
            cat.add("SOCD");
            cat.add("Leader SOP");
            cat.add("Events");
            cat.add("Transaction History");
            cat.add("Devices");
            cat.add("E-Registration");
            cat.add("My Ticket/s");
            cat.add("Call us");

        // This title alone comes from a string resource; the others are literals.
        cat.add(getString(R.string.giblin));

            cat.add("Logout");
            mExpandableListData.put(cat.get(0), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(1), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(2), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(3), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(4), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(5),  new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(6), new ArrayList<CatDataUpload>());

            mExpandableListData.put(cat.get(7), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(8), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(9), new ArrayList<CatDataUpload>());
            mExpandableListData.put(cat.get(10), new ArrayList<CatDataUpload>());


    }
    /**
     * The drawer toggle is asked first, so a tap on the home icon opens or closes the drawer and
     * stops here. The refresh item opens the chooser and, like every other item, then reaches the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (mDrawerToggle.onOptionsItemSelected(item)) {

            return true;
        }

        if(id==R.id.refresh){
            displayalertforchoice();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);

        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Matches the toggle's indicator to the drawer state after a restore; it depends on
        // setupDrawer having run in onCreate.
        mDrawerToggle.syncState();
    }

    //Navigation Drawer Method

    private void addDrawerItems() {
        mExpandableListAdapter = new CustomExpandableListAdapter(this, mExpandableListTitle, mExpandableListData,drawerimage);
        mExpandableListView.setAdapter(mExpandableListAdapter);
        // Groups the click handler does not consume (positions 5, 7 and 9) expand normally, which
        // fires this listener and puts that group's name in the action bar.
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                getSupportActionBar().setTitle(mExpandableListTitle.get(groupPosition).toString());
            }
        });

        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Collapsing any group resets the title to film_genrestoppicks, the same title
                // shown while the drawer is open.
                getSupportActionBar().setTitle(R.string.film_genrestoppicks);
            }
        });

        // Returning true consumes the click, so the group does not expand; positions 5, 7 and 9
        // return false after their action, so the view toggles them too. Positions 0, 1 and 2
        // start AsyncVideoMaster with "8", "6" and "5", which pick the prospect, SOCD and
        // leader-subscription requests.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if(groupPosition==0){
                    // Each handled position closes the drawer first, so it does not cover the
                    // screen or dialog that follows.
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    new AsyncVideoMaster(MyTalks.this, "8").execute();
                    return true;

                }else if(groupPosition==1){
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        new AsyncVideoMaster(MyTalks.this, "6").execute();
                        return true;

                }else if(groupPosition==2){
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        new AsyncVideoMaster(MyTalks.this, "5").execute();
                        return true;

                }else if(groupPosition==3){
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        Intent intent = new Intent(MyTalks.this, MeetingSchedule.class);
                        startActivity(intent);
                        return true;

                }else if(groupPosition==4){

                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(MyTalks.this, HistoryPaymentActivity.class);
                    startActivity(intent);
                    return true;

                }else if(groupPosition==5){
                        mDrawerLayout.closeDrawer(GravityCompat.START);
                        jsonWebService.deviceFlushMessageAlert(MyTalks.this);

                }else if(groupPosition==6) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(MyTalks.this, CreditPurchaseWV.class);
                    // Opens the registration page in CreditPurchaseWV, passing the address, a
                    // lampcheck value of "yes" and a header text from resources.
                    intent.putExtra("URL", "http://registration.example/digitalid/");
                    intent.putExtra("lampcheck", "yes");
                    intent.putExtra("headert", getString(R.string.britid));
                    startActivity(intent);
                    return true;
                }else if(groupPosition==7) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    // Starts another installed app by its package name through
                    // Utils.startNewActivity, using the application context.
                    com.valbemex.main.bww.Utils.startNewActivity(getApplicationContext(), "com.viztarinfotech.myticket");

                }else if(groupPosition==8) {

                    mDrawerLayout.closeDrawer(GravityCompat.START);

                    // The call is placed only after YES in this dialog; NO just cancels it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyTalks.this);
                    builder.setMessage("Are you sure you want to call Helpdesk toll-free number?");
                    builder.setIcon(R.drawable.call_contact);
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            LoginData.clear();
                            LoginData=db.getLoginDataOfUser();

                            // The stored toll-free number is read again when YES is tapped and
                            // must be longer than four characters: "1800" gets the retry toast,
                            // while "180012" is trimmed and dialled.
                            if (LoginData.size() > 0 &&LoginData.get(0).getTollfreenumber() != null && LoginData.get(0).getTollfreenumber().length() > 4) {
                            final Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + LoginData.get(0).getTollfreenumber().trim()));
                                // ACTION_CALL needs CALL_PHONE; without it the permission is
                                // requested with request code 1 and this tap ends without
                                // dialling.
                                if (ActivityCompat.checkSelfPermission(MyTalks.this,
                                        android.Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {

                                String[] permissions = new String[]{android.Manifest.permission.CALL_PHONE};
                                ActivityCompat.requestPermissions(MyTalks.this,permissions, 1);
                                return;
                            } else {
                                startActivity(intent);
                            }

                            }else {
                                Toast.makeText(MyTalks.this, "Please,try again later", Toast.LENGTH_LONG).show();
                            }
                        }
                    });

                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                    return true;
                }else if(groupPosition==9) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    Intent intent = new Intent(MyTalks.this, BwwWebsite.class);
                    // The course page address carries the stored user id as its id query
                    // parameter.
                    String url = "http://courses.example/les_giblin_course/index.php?id="+LoginData.get(0).getUserid();
                    intent.putExtra("groupUrl",url);
                    startActivity(intent);

                }else if(groupPosition==10){
                    mDrawerLayout.closeDrawer(GravityCompat.START);

                    try{
                        // Logout clears two local tables, raises the static
                        // LoginScreen.logoutflag, closes the server session in the background when
                        // a logout URL is stored, deletes the BWWTemp folder on external storage
                        // and opens LoginScreen. Any exception ends the handler quietly, with the
                        // click consumed.
                        db.deleteA_MyBookMark();
                        db.deleteA_Video();
                        LoginScreen.logoutflag = true;

                        String url = db.getALogoutUrl();
                        // The text "NULL" in any case marks a missing logout URL; Closesession
                        // checks for the same value again.
                        if (!url.equalsIgnoreCase("NULL")) {
                            System.out.println(" Log out URL : " + url);
                            new Closesession().execute(url);

                        }

                        // A failed delete is only printed; the login screen still opens.
                        boolean isDeleteSuccess = MyTalks.deleteNon_EmptyDir(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWTemp"));
                        if (!isDeleteSuccess) {
                            System.out.println("Deletion of directory failed!");
                        }
                        Intent intent = new Intent(MyTalks.this, LoginScreen.class);
                        startActivity(intent);
                        return true;

                    }catch (Exception e){
                        return true;
                    }


                }

                return false;
            }
        });

        // Child clicks are consumed without any action; prepareListData gives every group an empty
        // child list.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                return true;
            }
        });

    }

    private void setupDrawer() {
        // Opening the drawer shows the fixed film_genrestoppicks title and closing it brings back
        // the title saved in onCreate; invalidateOptionsMenu makes the menu rebuild on each
        // change.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,R.string.drawer_open,  R.string.drawer_close) {

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(R.string.film_genrestoppicks);
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // setDrawerListener holds one listener, so the toggle is the drawer's only listener and
        // its open and close callbacks above run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
    }
    // Scans the downloaded leader ("7") or SOCD files and records them in the database
    private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {

        Context cont;
        String methodtype;

        public AsyncMyDownloads(Context context,String methodtype) {
            this.cont = context;
            this.methodtype=methodtype;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }
            if(methodtype.equals("7")){
                    Intent intent = new Intent(MyTalks.this, LeadershipActivity.class);
                    startActivity(intent);
            }else{
                    Intent intent = new Intent(MyTalks.this, SocdActivty.class);
                    startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            // Replaces pdialog with a new progress dialog; the response listener that started this
            // task has already dismissed the previous one.
            pdialog = ProgressDialog.show(MyTalks.this, "",
                    "please wait ");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {

            // Reloads the user, then rebuilds that section's download table from scratch: old rows
            // are deleted, then one row is inserted per file found. With no stored user the table
            // is still emptied, but nothing is inserted.
            LoginData=db.getLoginDataOfUser();
            if(methodtype.equals("7")){
                // Scan roots sit under the external storage root, in BWWDownload_Video/leader and
                // BWWDownload_Audio/leader.
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Video/leader");
                fileListVideo.clear();
                getfileVideo(rootVideo);

                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BWWDownload_Audio/leader");
                fileListAudio.clear();
                getfileAudio(rootAudio);

                db.deleteMyleaderdownloads();

                if(LoginData.size()>0) {
                    for (int i = 0; i < fileListVideo.size(); i++) {
                        System.out.println("Sd card video file : " + fileListVideo.get(i).getName().split(".mp4")[0]);

                        // The stored name is the file name cut at ".mp4":
                        // "talk1.mp4".split(".mp4") gives ["talk1"], so "talk1" is saved with type
                        // "Video" and the full path.
                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());
                    }
                    for (int i = 0; i < fileListAudio.size(); i++) {
                        // Audio names are cut at ".mp3" the same way and saved with type "Audio".
                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());
                        System.out.println("Sd card video file : " + fileListAudio.get(i).getName());
                    }
                }
            }else{
                // Same steps as the leader branch, with the socd folders and the SOCD table.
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

    /**
     * Appends to the shared fileListVideo instead of a new list, so recursive calls add to one
     * list, which is also what it returns, and callers clear it before scanning. A missing or
     * unreadable folder lists as null and adds nothing; the suffix test is case-sensitive, so
     * "a.MP4" is skipped.
     */
    public ArrayList<File> getfileVideo(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for(int i=0;i<listFile.length;i++){
                if (listFile[i].isDirectory()) {
                    // Subfolders are scanned recursively. Only files ending in ".mp4" are added.
                    getfileVideo(listFile[i]);
                } else {
                    if(listFile[i].getName().endsWith(".mp4")){
                        fileListVideo.add(listFile[i]);
                    }
                }
            }

        }
        return fileListVideo;
    }
    /**
     * Same walk as getfileVideo, for files ending in ".mp3", appending to the shared
     * fileListAudio; "a.MP3" is skipped because the test is case-sensitive.
     */
    public ArrayList<File> getfileAudio(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for(int i=0;i<listFile.length;i++){
                if (listFile[i].isDirectory()) {
                    getfileAudio(listFile[i]);
                } else {
                    if(listFile[i].getName().endsWith(".mp3")){
                        fileListAudio.add(listFile[i]);
                    }
                }
            }
        }
        return fileListAudio;
    }
    // Requests the drawer section's data from the web service
    private class AsyncVideoMaster extends AsyncTask<Void, Void, String> {

        Context context;
        String index;

        private AsyncVideoMaster(Context context,String index) {

            this.context = context;
            this.index=index;
        }

        /**
         * The progress dialog is closed here only when no request went. Otherwise it stays up until
         * one of the response listeners set in onCreate dismisses it.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(result==null && pdialog != null && pdialog.isShowing()){
                pdialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shows the progress dialog on the given context; every call site in this class passes
            // this activity.
            pdialog = ProgressDialog.show(context, "",
                    "please wait ");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... arg0) {

            try {

                // Runs off the UI thread: reloads the user, then chooses the request by index, "5"
                // leader subscription, "6" SOCD detail, "7" device detail, "8" prospect detail,
                // "9" lamp light, each sent with the user id and the RestJsonURL resource.
                LoginData=db.getLoginDataOfUser();

                // Without a stored user no request is made.
                if(LoginData.size()>0){

                   if(index.equalsIgnoreCase("5")) {
                        jsonWebService.loadJSONforLeSubscrip(LoginData.get(0).getUserid(), "", context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("6")) {
                        jsonWebService.loadJSONforSOCDetail(LoginData.get(0).getUserid(), "", context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("7")) {
                        jsonWebService.loadJSONforImeidetail(LoginData.get(0).getUserid(), context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("8")) {
                        jsonWebService.loadJSONforPrevProspdetail(LoginData.get(0).getUserid(), context.getResources().getString(R.string.RestJsonURL).toString());
                    }else if(index.equalsIgnoreCase("9")) {
                        jsonWebService.loadJSONforLamplight(LoginData.get(0).getUserid(), "", context.getResources().getString(R.string.RestJsonURL).toString());
                    }
                    // Any stored user yields " Complete!"; null comes only from a missing user or
                    // a caught exception, and only null makes onPostExecute close the dialog.
                    return " Complete!";
                }

            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Deletes the children depth first, then the entry itself. The first child that fails stops
     * the walk and returns false, leaving the rest in place. For a path that does not exist,
     * isDirectory is false and File.delete returns false. Example: for dir holding a.txt and
     * sub/b.txt, b.txt goes before sub and both sub and a.txt before dir, in listing order.
     */
    public static boolean deleteNon_EmptyDir(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = MyTalks.deleteNon_EmptyDir(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }
    /**
     * Closes the server session off the UI thread by requesting the first parameter as a page; the
     * request is skipped when that value is "NULL" in any case.
     */
    public class Closesession extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            if (!params[0].equalsIgnoreCase("NULL")) {
                HitWebPage(params[0]);
            }
            return null;
        }

    }

    /**
     * Opens the URL through HttpURLConnection and reads the whole response with readStream. Any
     * failure, including a malformed URL or an error status that makes getInputStream throw, is
     * printed and ignored.
     */
    protected void HitWebPage(String url) {
        try {
            URL urlc = new URL(url);
            HttpURLConnection urlConnection = (HttpURLConnection) urlc.openConnection();
            InputStream in = urlConnection.getInputStream();
            readStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the body line by line to the end and prints each line. The finally block closes the
     * reader even after a read error, and closing it also closes the wrapped stream.
     */
    private void readStream(InputStream is) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(is));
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
}
