/*
 * Shows the user's downloaded videos and audio files, which are stored encrypted on external
 * storage, and plays one by first decrypting it into the app cache. Each time the screen resumes,
 * a background task rescans the download folders, rewrites the downloads table in the database and
 * then refills the list for the checked tab. The radio group switches between the video and audio
 * lists, and the search box filters them through database queries. Tapping a row turns its title
 * into a media id, decrypts that file on a background task and opens the matching player screen.
 * The navigation drawer offers two offline sections, each rescanned into its own table before its
 * screen opens, plus a login entry. The fields searchdata, videoid, LoginData, pdialog and the two
 * file lists are shared between the UI thread and these background tasks.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.handler.CustomExpandableListAdapter;
import com.dorvifen.sunmain.ItemSetting;
import com.dorvifen.sunmain.MyDownloadsAudieoViewActivity;
import com.dorvifen.sunmain.MyDownloadsVideoViewActivity;
import com.squareup.picasso.Picasso;

import java.io.Closeable;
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

public class ListOfMyDownloadsOffline extends AppCompatActivity{

    Context context;
    Button imageBtnHome,btnPrevious;
    private AZApp app;
    private DBAdapter db;
    ListView listViewvideo,listViewaudio;
    RadioButton tags,language;
    SMSListAdapter smsListAdapter;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private String mActivityTitle;
    private TextView title;
    private RadioButton radioSexButton;
    private RadioGroup radioGroup1;
    private Utilities utilities;
    AutoCompleteTextView autoCompleteTextView1;
    LinearLayout lay1,lay2;
    /**
     * Rows shown by whichever list is visible; every reload swaps in a fresh list returned by the
     * database before a new adapter is built over it.
     */
    private ArrayList<MyVideoData> searchdata = new ArrayList<>();
    /**
     * Media id of the file being decrypted. The decrypt tasks write it on the background thread
     * and set it to the text "NULL" when decryption fails, and their onPostExecute reads it to
     * choose between opening the player and showing an alert.
     */
    String videoid = "NULL";
    public int NUM_ITEMS_PAGE = 50;
    /**
     * Login rows read from the database; the code here only uses the first row's user id, so most
     * paths expect at least one row to exist.
     */
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    public ImageLoader imageLoader;
    /**
     * pdialog is shared by the two decrypt tasks and the drawer task, each of which assigns it in
     * onPreExecute and dismisses it in onPostExecute; pdialogrefresher belongs only to the rescan
     * task.
     */
    public Dialog pdialog,pdialogrefresher;
    private  ArrayList<String> dbCat = new ArrayList<>();
    String name,email;
    private ExpandableListView mExpandableListView;
    private ExpandableListAdapter mExpandableListAdapter;
    private List<String> mExpandableListTitle;
    /**
     * Drawer group titles mapped to their child items; built by prepareListData, and it must exist
     * before its key set is copied into mExpandableListTitle.
     */
    private Map<String, List<CatDataUpload>> mExpandableListData;
    String strCat;
    ArrayAdapter<String> sd;
    TextView tv_title;
    /**
     * Scan roots that the background tasks assign before each folder walk.
     */
    private File rootVideo,rootAudio;

    /**
     * Accumulators filled by the recursive getfileVideo and getfileAudio walks; every scan clears
     * them first so files from an earlier scan are not inserted a second time.
     */
    private ArrayList<File> fileListVideo = new ArrayList<>();
    private ArrayList<File> fileListAudio = new ArrayList<>();
    /**
     * One icon per drawer group, in the same order as the titles added in prepareListData.
     */
    Integer[] drawerimage = { R.drawable.socdnav,R.drawable.leadersopdr,R.drawable.logout};
    /**
     * Used both as the cipher name and as the key spec algorithm; because no mode or padding is
     * named, the provider's defaults for AES apply.
     */
    private static final String method = "AES";
    /**
     * Static so the static crypto helpers can read it; onCreate replaces it with a string
     * resource.
     */
    private static String key="AES_KEY_16_BYTES";

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction()
    {
        super.onUserInteraction();
    }

    protected void onCreate(Bundle savedInstanceState) {// creation of oncreate
        // method
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listofmydownloads);// call of content view

        context=ListOfMyDownloadsOffline.this;// initialise context
        app = ((AZApp) getApplication());
        db = app.getDb();
        utilities = new Utilities(context);
        imageLoader = new ImageLoader(context);

        listViewvideo = (ListView) findViewById(R.id.listViewvideo);
        listViewaudio = (ListView) findViewById(R.id.listViewaudio);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Assigned before any list tap handler is registered, so decryption started from this
        // screen uses the resource key.
        key = context.getResources().getString(R.string.AES_encryption_Key);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mActivityTitle = getTitle().toString();
        mExpandableListView = (ExpandableListView) findViewById(R.id.navList);
        // Must run before the next line, which copies the keys of the map this call builds into
        // the drawer title list.
        prepareListData();
        mExpandableListTitle = new ArrayList<>(mExpandableListData.keySet());
        addDrawerItems();
        setupDrawer();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        title = (TextView)findViewById(R.id.title);
        tags = (RadioButton) findViewById(R.id.tags);
        language = (RadioButton) findViewById(R.id.language);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);

        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay2 = (LinearLayout) findViewById(R.id.lay2);


        tags.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
        language.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));

        LoginData.clear();
        // The database returns a new list that replaces the old one; its first row supplies the
        // user id for every listing query in this class.
        LoginData=db.getLoginDataOfUser();
        searchdata.clear();

        // The search box later compares these texts to tell which tab is checked, so changing them
        // here changes that lookup too.
        tags.setText("Video");
        language.setText("Audio");

        // The screen starts on the video tab; get(0) throws if the database holds no login row.
        searchdata=db.getListMyMedia("MyDownloadVideo",LoginData.get(0).getUserid());

        System.out.println("MyDownloadVideo size : "+searchdata.size());

        // Either a list adapter or an empty-state adapter is attached; plain listings pass "yes"
        // to the empty adapter while the search path passes "no".
        if(searchdata.size()>0)
        {
            loadListVideo(0);
        }
        else
        {
            ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
            listEmptyAdapter.notifyDataSetChanged();
            listViewvideo.setAdapter(listEmptyAdapter);

        }

        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Switches between the video and the audio list of the downloads
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each switch re-reads the table for the chosen type and registers the tap handler
                // for that list again, so the audio list has no tap handler until the audio tab
                // has been chosen once.
                switch(checkedId) {
                    case R.id.tags:
                        searchdata.clear();
                        listViewvideo.setVisibility(View.VISIBLE);
                        listViewaudio.setVisibility(View.GONE);

                        searchdata=db.getListMyMedia("MyDownloadVideo",LoginData.get(0).getUserid());

                        System.out.println("Video size : "+searchdata.size());

                    if(searchdata.size()>0)
                    {
                        loadListVideo(0);
                    }
                    else
                    {
                        ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                        listEmptyAdapter.notifyDataSetChanged();
                        listViewvideo.setAdapter(listEmptyAdapter);
                    }

                    listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                            // Rows are identified by their visible title rather than by position:
                            // the title text is looked up in the database to get the media id that
                            // the decrypt task turns into file names.
                            TextView tv_small_des = (TextView)v.findViewById(R.id.tv_small_des);

                            System.out.println("List Click : "+tv_small_des.getText().toString());

                            String videoidFromList = db.getVideo_idFromVideo(tv_small_des.getText().toString());

                            // The decrypt task writes into this cache folder, so it is created
                            // before the task starts; mkdir returns false when the folder already
                            // exists, the usual case after the first tap, and decryption still
                            // goes ahead.
                            File file= new File(getCacheDir() + "/androidosTempbackusvfiles");

                            try{
                                if(file.mkdir()) {
                                    System.out.println("Directory created");
                                }
                                else
                                {
                                    System.out.println("Directory is not created");
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            // Decryption runs off the UI thread; the task shows a progress dialog
                            // and opens the player once the plain copy is written.
                            new AsyncVideoDecrypt().execute(videoidFromList);

                        }

                    });

                        break;
                    case R.id.language:
                        listViewvideo.setVisibility(View.GONE);
                        listViewaudio.setVisibility(View.VISIBLE);
                        searchdata.clear();
                        searchdata=db.getListMyMedia("MyDownloadAudio",LoginData.get(0).getUserid());

                        System.out.println("Audio size : "+searchdata.size());

                    if(searchdata.size()>0)
                    {
                        loadListAudio(0);
                    }
                    else
                    {
                        ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                        listEmptyAdapter.notifyDataSetChanged();
                        listViewaudio.setAdapter(listEmptyAdapter);
                    }

                    listViewaudio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                            TextView tv_small_des = (TextView)v.findViewById(R.id.tv_small_des);

                            System.out.println("List Click : "+tv_small_des.getText().toString());

                            // Same lookup as the video list: the title text yields the media id
                            // for the audio file.
                            String videoidFromList = db.getVideo_idFromVideo(tv_small_des.getText().toString());

                            File file= new File(getCacheDir() + "/androidosTempbackusvfiles");

                            try{
                                if(file.mkdir()) {
                                    System.out.println("Directory created");
                                }
                                else
                                {
                                    System.out.println("Directory is not created");
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            // Same flow as the video list, but the audio task reads an .mp3 file
                            // and opens the audio player.
                            new AsyncAudioDecrypt().execute(videoidFromList);

                        }

                    });

                        break;
                }



            }
        });


        // Registered here because the video tab is checked when the screen opens; the radio
        // listener registers an equivalent handler again whenever the video tab is chosen.
        listViewvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                TextView tv_small_des = (TextView)v.findViewById(R.id.tv_small_des);

                System.out.println("List Click : "+tv_small_des.getText().toString());

                String videoidFromList = db.getVideo_idFromVideo(tv_small_des.getText().toString());

                File file= new File(getCacheDir() + "/androidosTempbackusvfiles");

                try{
                    if(file.mkdir()) {
                        System.out.println("Directory created");
                    }
                    else
                    {
                        System.out.println("Directory is not created");
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                new AsyncVideoDecrypt().execute(videoidFromList);

            }

        });

    }
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so the database is
        // resynchronised with the files on disk and the checked tab is reloaded each time the
        // screen comes back.
        new AsyncMyDownloads().execute();

    }

    @Override
    protected void onNewIntent(Intent intent) {// creation of onNewIntentmethod
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {// checking of intent
            intent.getStringExtra(SearchManager.QUERY);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {// creation of onCreateOptionsMenu
        // method
        MenuInflater inflater =getMenuInflater();// initialise of menu inflater from
        // context of menu
        inflater.inflate(R.menu.searchmenu, menu);// inflation of activity_search
        // The search view is the action view of the search item from the inflated menu.
        final SearchView searchView = (SearchView)
                MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {// calling of
                // Queries are lowercased first; one or two characters leave the list unchanged,
                // three or more run a database text search, and clearing the box restores the full
                // list for the checked tab.
                newText=newText.toLowerCase();
                // onQueryTextChange search
                if (newText.length()>=3) {
                    // The checked tab is found by reading the text of the checked radio button,
                    // which onCreate set to Video or Audio.
                    int id = radioGroup1.getCheckedRadioButtonId();
                    radioSexButton=(RadioButton) findViewById(id);

                    if(radioSexButton.getText().toString().equalsIgnoreCase("Video"))
                    {
                        searchdata.clear();
                        // The text search is keyed on the media type and query only, while the
                        // full listings also pass the user id.
                        searchdata=db.getListMyMediaEdirTextsearch("MyDownloadVideo",newText);
                        if(searchdata.size()>0)
                        {
                            loadListVideo(0);
                        }
                        else
                        {
                            // A search with no match attaches the empty adapter with the "no" flag
                            // rather than the "yes" used for plain listings.
                            ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "no");
                            listEmptyAdapter.notifyDataSetChanged();
                            listViewvideo.setAdapter(listEmptyAdapter);
                        }
                    }
                    else if(radioSexButton.getText().toString().equalsIgnoreCase("Audio"))
                    {
                        searchdata.clear();
                        searchdata=db.getListMyMediaEdirTextsearch("MyDownloadAudio",newText);
                        if(searchdata.size()>0)
                        {
                            loadListAudio(0);
                        }
                        else
                        {
                            ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "no");
                            listEmptyAdapter.notifyDataSetChanged();
                            listViewaudio.setAdapter(listEmptyAdapter);
                        }
                    }
                }
                else if (newText.length()==0) {// checking of length
                    int id = radioGroup1.getCheckedRadioButtonId();
                    radioSexButton=(RadioButton) findViewById(id);

                    if(radioSexButton.getText().toString().equalsIgnoreCase("Video"))
                    {
                        searchdata.clear();
                        searchdata=db.getListMyMedia("MyDownloadVideo", LoginData.get(0).getUserid());

                        if(searchdata.size()>0)
                        {
                            loadListVideo(0);
                        }
                        else
                        {
                            ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                            listEmptyAdapter.notifyDataSetChanged();
                            listViewvideo.setAdapter(listEmptyAdapter);
                        }
                    }
                    else
                    {
                        searchdata.clear();
                        searchdata=db.getListMyMedia("MyDownloadAudio",LoginData.get(0).getUserid());

                        System.out.println("Audio size : "+searchdata.size());

                        if(searchdata.size()>0)
                        {
                            loadListAudio(0);
                        }
                        else
                        {
                            ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                            listEmptyAdapter.notifyDataSetChanged();
                            listViewaudio.setAdapter(listEmptyAdapter);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering already happens while typing, so submit only hides the keyboard;
                // returning true tells the search view the submit has been handled.
                Log.e("queryTextSubmit", query);
                try {
                    if(searchView!=null){
                        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });
        SearchManager searchManager =(SearchManager)getSystemService(Context.SEARCH_SERVICE);// initialise
        // of search manager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this,ListOfMyDownloadsOffline.class)));
        searchView.setIconifiedByDefault(false);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {// creation of

        int id = item.getItemId();// getting of item id

        // The drawer toggle sees the click first so the home button opens and closes the drawer;
        // other items fall through to the switch.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (id){
            case R.id.refresh:
                // The refresh item opens a two-choice dialog instead of rescanning straight away.
                displayalertforchoice();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void displayalertforchoice() {// creation of displayalertforchoice
        // method

        ItemSetting[] items = new ItemSetting[] {
                new ItemSetting("Login"), new ItemSetting("Refresh")
        };
        // Uses the platform dialog row layout and only adds spacing between the text and a
        // compound drawable.
        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                //Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView)v.findViewById(android.R.id.text1);

                // Converts 5 dp to pixels with rounding: at density 2.0, 2.0 × 5 + 0.5 = 10.5,
                // which the int cast truncates to 10 px.
                int size=(int)( ListOfMyDownloadsOffline.this.context.getResources().getDisplayMetrics().density * 5 + 0.5f);
                tv.setCompoundDrawablePadding(size);
                return v;
            }
        };// initialise of item settings

        // The chosen position decides the action: 0 opens the login screen with
        // FLAG_ACTIVITY_CLEAR_TOP, so a login screen already in the task is brought forward and
        // the screens above it close; 1 reruns the same rescan task that onResume starts.
        new AlertDialog.Builder(context).setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if(item==0) {
                    Intent intent = new Intent(ListOfMyDownloadsOffline.this, LoginScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                if(item==1)
                {
                    new AsyncMyDownloads().execute();
                }
            }
        }).show();

    }

    private void loadListVideo(int page)// creation of load list method
    {
        // A new adapter is built over the current searchdata on each call rather than updating the
        // one already attached.
        SMSListAdapter smsListAdapter=new SMSListAdapter(searchdata);
        smsListAdapter.notifyDataSetChanged();// refresh content of list
        listViewvideo.setAdapter(smsListAdapter);

    }

    private void loadListAudio(int page)// creation of load list method
    {
        SMSListAdapter smsListAdapter=new SMSListAdapter(searchdata);
        smsListAdapter.notifyDataSetChanged();// refresh content of list
        listViewaudio.setAdapter(smsListAdapter);

    }
    /**
     * Caches a row's child views in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {// creation of static class
        private TextView tv_small_des,tv_toolcode; // initialise of text view
        private ImageView im;// initialise of image view
        private CheckBox chkboxbtn;// initialise of check boc
    }
    /**
     * Adapter that shows each download row's title and thumbnail. It reads the list it is given
     * directly, so a list swapped into searchdata later needs a new adapter to appear.
     */
    public class SMSListAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<MyVideoData> stockMasters=new  ArrayList<>();

        public  SMSListAdapter(ArrayList<MyVideoData> stockMasters) {
            this.stockMasters = stockMasters;
        }

        @Override
        public int getCount() {// creation of count method
            return  stockMasters.size();
        }
        public Object getItem(int position) {
            // Returns the position itself rather than the row object; the tap handlers read the
            // title view instead of calling getItem.
            return position;
        }
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            // Only a freshly inflated row hides the code label and checkbox; recycled rows keep
            // those settings through the holder.
            if (convertView == null) {

                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.listview_each_item_search_new, null);
                holder = new ViewHolder();
                holder.tv_small_des = (TextView)convertView.findViewById(R.id.tv_small_des);
                holder.tv_toolcode = (TextView)convertView.findViewById(R.id.tv_toolcode);
                holder.tv_toolcode.setVisibility(View.INVISIBLE);
                holder.im= (ImageView)convertView.findViewById(R.id.snap);
                holder.chkboxbtn = (CheckBox)convertView.findViewById(R.id.chkSelected);
                holder.chkboxbtn.setVisibility(View.INVISIBLE);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The typeface is loaded from assets again every time a row is bound.
            holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
            holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));


            holder.tv_small_des.setText(stockMasters.get(position).getSmall_desc());

            // A thumbnail path equal to the text "null", in any case, shows the default image
            // directly; any other path goes to Picasso, which shows the same default image when
            // loading fails. The path itself must not be null, since equalsIgnoreCase is called on
            // it.
            if(!stockMasters.get(position).getVideo_thumbnail_path().equalsIgnoreCase("null")) {
                Picasso.with(ListOfMyDownloadsOffline.this).load(stockMasters.get(position).getVideo_thumbnail_path()).error(R.drawable.default_thumbnil).into(holder.im);
            }
            else
            {
                holder.im.setImageResource(R.drawable.default_thumbnil);
            }

            return convertView;
        }
    }

    private void CustomViewCallback(String message) {
        // Shows the message in an untitled, cancelable dialog whose OK button dismisses it.
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView txtmessage = (TextView) myDialog.findViewById(R.id.txtmessage);
        txtmessage.setText(message);
        Button btnok = (Button) myDialog.findViewById(R.id.ButtonOk);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();

            }
        });
        myDialog.show();
    }
    //generate secret key from string
    public static SecretKeySpec keyGen(String master) throws NoSuchAlgorithmException {
        KeyGenerator kg = KeyGenerator.getInstance(method);
        kg.init(128);
        // The key bytes are the string's bytes in the platform default charset; AES accepts only
        // 16, 24 or 32 bytes, so any other length makes Cipher.init throw, which encryptOrDecrypt
        // turns into an IllegalStateException.
        byte[] key = master.getBytes();
        SecretKeySpec skey = new SecretKeySpec(key, method);
        return skey;
    }

    /**
     * Encrypts the whole input into the output; both streams are closed when it returns.
     */
    public static void encrypt(InputStream inputStream, OutputStream os) {
        encryptOrDecrypt(Cipher.ENCRYPT_MODE, inputStream, os);
    }

    /**
     * Decrypts the whole input into the output; both streams are closed when it returns, so the
     * output file is complete once this call ends without throwing.
     */
    public static void decrypt(InputStream inputStream, OutputStream os) {
        encryptOrDecrypt(Cipher.DECRYPT_MODE, inputStream, os);
    }

    /**
     * Encryption wraps the input in a CipherInputStream and decryption wraps the output in a
     * CipherOutputStream; in both cases doCopy pumps the bytes, and the cipher finishes its last
     * block when the input runs out or the output stream is closed. A mode other than these two
     * only closes the streams.
     */
    public static void encryptOrDecrypt(int mode, InputStream in, OutputStream out) {
        try {
            Cipher c = Cipher.getInstance(method);
            if (mode == Cipher.ENCRYPT_MODE) {
                c.init(Cipher.ENCRYPT_MODE, keyGen(key));
                CipherInputStream cis = new CipherInputStream(in, c);
                doCopy(cis, out);
            } else if (mode == Cipher.DECRYPT_MODE) {
                c.init(Cipher.DECRYPT_MODE, keyGen(key));
                CipherOutputStream cos = new CipherOutputStream(out, c);
                doCopy(in, cos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any Exception, checked or runtime, is rethrown as IllegalStateException; the decrypt
            // tasks catch it and mark the attempt as failed. Other Throwables are only printed.
            throw new IllegalStateException(e);
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed on every path, even after doCopy has already closed them;
            // closing a closed file stream has no effect.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Ignores null and only prints close failures, so cleanup in the finally block never replaces
     * the exception being thrown.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies in chunks of up to 8192 bytes until read returns -1; for instance a 20000-byte stream
     * could arrive as 8192, 8192 and 3616 bytes. It then flushes and closes both streams, and
     * closing a cipher output stream is what writes its final block.
     */
    public static void doCopy(InputStream is, OutputStream os)
            throws IOException {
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
     * Derives a 256-bit key from a passphrase and salt with PBKDF2 over HMAC-SHA1 in 1000 rounds;
     * the factory returns the raw derived key, which would need wrapping in a SecretKeySpec to be
     * used as an AES key.
     */
    public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Number of PBKDF2 hardening rounds to use.
        final int iterations = 1000;

        // Generate a 256-bit key
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return secretKey;
    }

    // Drawer group titles, each without children
    private void prepareListData() {
        List<String> list = new LinkedList<>();
        // The LinkedHashMap keeps insertion order, which the group click handler's positions 0, 1
        // and 2 and the drawerimage icons depend on.
        mExpandableListData = new LinkedHashMap<>();

        list.add("SOCD");
        list.add("Leader SOP");
        list.add("Logout");

        mExpandableListData.put(list.get(0), new ArrayList<CatDataUpload>());
        mExpandableListData.put(list.get(1), new ArrayList<CatDataUpload>());
        mExpandableListData.put(list.get(2), new ArrayList<CatDataUpload>());

    }

    /**
     * Attaches the drawer adapter with titles, empty child lists and icons, then wires group
     * expand, collapse and click handling.
     */
    private void addDrawerItems() {
        mExpandableListAdapter = new CustomExpandableListAdapter(this, mExpandableListTitle, mExpandableListData,
                drawerimage);
        mExpandableListView.setAdapter(mExpandableListAdapter);
        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(int groupPosition) {
                // Shows the expanded group's title in the action bar; collapsing restores the
                // fixed downloads title.
                getSupportActionBar().setTitle(mExpandableListTitle.get(groupPosition).toString());
            }
        });

        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            public void onGroupCollapse(int groupPosition) {
                getSupportActionBar().setTitle(R.string.film_genresdownload);
            }
        });

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Group 0 rescans the socd folders through task code "6" and group 1 the leader
                // folders through code "5"; returning true consumes the click, so the group does
                // not expand.
                if (groupPosition == 0) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    new AsyncMyDownloadsLeader(ListOfMyDownloadsOffline.this,"6").execute();
                    return true;
                }
                else if (groupPosition == 1) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    new AsyncMyDownloadsLeader(ListOfMyDownloadsOffline.this,"5").execute();
                    return true;
                }
                else if (groupPosition == 2) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    // A failure to start the login screen is swallowed and the click still counts
                    // as handled.
                    try {
                        Intent intent = new Intent(ListOfMyDownloadsOffline.this,LoginScreen.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }
        });

        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return true;
            }
        });

    }

    private void setupDrawer() {
        // Swaps the action bar title when the drawer settles open or closed, and
        // invalidateOptionsMenu makes the menu rebuild for the new state.
        mDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(R.string.film_genresdownload);
                invalidateOptionsMenu();
            }

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mActivityTitle);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener is what lets it animate the indicator and
        // receive these callbacks.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's open or closed state after the activity's
        // state has been restored.
        mDrawerToggle.syncState();
    }

    /**
     * Walks dir depth first and appends each file ending in .mp4 to fileListVideo, including those
     * in subfolders; a missing or empty folder adds nothing because listFiles returns null or an
     * empty array. The return value is the shared field itself, so the recursive calls need not
     * use it, and callers clear the list before a new scan.
     */
    public ArrayList<File> getfileVideo(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    getfileVideo(listFile[i]);

                } else {
                    if (listFile[i].getName().endsWith(".mp4"))
                        fileListVideo.add(listFile[i]);
                }
            }
        }
        return fileListVideo;
    }

    /**
     * Same walk as getfileVideo, collecting files ending in .mp3 into fileListAudio.
     */
    public ArrayList<File> getfileAudio(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    getfileAudio(listFile[i]);

                } else {
                    if (listFile[i].getName().endsWith(".mp3"))
                        fileListAudio.add(listFile[i]);
                }
            }
        }
        return fileListAudio;
    }

    @Override
    public void onBackPressed() {
        try{
            if(mDrawerLayout.isDrawerOpen(Gravity.START))
            {
                mDrawerLayout.closeDrawer(Gravity.START);
            }
        }catch (Exception e){
        }

    }

    /**
     * Resynchronises the general downloads table with the files on external storage in the
     * background, then reloads the checked tab on the UI thread.
     */
    private class AsyncMyDownloads extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPostExecute(String result) {
            // display response
            if (pdialogrefresher!=null && pdialogrefresher.isShowing()) {
                pdialogrefresher.dismiss();
            }

            String videoType = "MyDownloadVideo";
            // The checked radio button picks the table type; anything other than the audio button
            // means video.
            int id = radioGroup1.getCheckedRadioButtonId();
            if (id == R.id.language) {
                videoType = "MyDownloadAudio";
            }

            if(videoType.equalsIgnoreCase("MyDownloadAudio")) {
                searchdata.clear();

                // get(0) relies on the login rows reloaded in doInBackground.
                searchdata = db.getListMyMedia(videoType, LoginData.get(0).getUserid());

                System.out.println("MyDownloadAudeo size : " + searchdata.size());

                if (searchdata.size() > 0) {
                    loadListAudio(0);
                } else {
                    ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                    listEmptyAdapter.notifyDataSetChanged();
                    listViewaudio.setAdapter(listEmptyAdapter);
                }
            }
            else
            {
                searchdata.clear();

                searchdata=db.getListMyMedia(videoType,LoginData.get(0).getUserid());

                System.out.println("MyDownloadVideo size : "+searchdata.size());

                if(searchdata.size()>0)
                {
                    loadListVideo(0);
                }
                else
                {
                    ListEmptyAdapter listEmptyAdapter = new ListEmptyAdapter(ListOfMyDownloadsOffline.this, "yes");
                    listEmptyAdapter.notifyDataSetChanged();
                    listViewvideo.setAdapter(listEmptyAdapter);

                }
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Cancelable, so the user can dismiss it while the scan goes on; onPostExecute only
            // dismisses it if it is still showing.
            pdialogrefresher = ProgressDialog.show(context, "","please wait");
            pdialogrefresher.setCancelable(true);
            super.onPreExecute();
        }

        /**
         * Same walk as the activity's getfileVideo; this copy shadows it inside the task but fills
         * the same outer lists.
         */
        public ArrayList<File> getfileVideo(File dir) {
            File listFile[] = dir.listFiles();
            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {

                    if (listFile[i].isDirectory()) {
                        getfileVideo(listFile[i]);

                    } else {
                        if (listFile[i].getName().endsWith(".mp4"))
                            fileListVideo.add(listFile[i]);
                    }
                }
            }
            return fileListVideo;
        }

        public ArrayList<File> getfileAudio(File dir) {
            File listFile[] = dir.listFiles();
            if (listFile != null && listFile.length > 0) {
                for (int i = 0; i < listFile.length; i++) {

                    if (listFile[i].isDirectory()) {
                        getfileAudio(listFile[i]);

                    } else {
                        if (listFile[i].getName().endsWith(".mp3"))
                            fileListAudio.add(listFile[i]);
                    }
                }
            }
            return fileListAudio;
        }

        @Override
        protected String doInBackground(Void... unused) {

            // Reloaded here because the rows inserted below need the current user id; get(0) there
            // expects at least one row.
            LoginData =db.getLoginDataOfUser();

            // The walk descends into subfolders, so files under the leader and socd folders are
            // listed here as well.
            rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Video");

            fileListVideo.clear();

            getfileVideo(rootVideo);

            rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Audio");

            fileListAudio.clear();

            getfileAudio(rootAudio);

                // Existing rows are deleted before reinsertion, so the table mirrors exactly the
                // files found in this scan and files removed from disk drop out of the list.
                db.deleteMydownloads();

                for (int i = 0; i < fileListVideo.size(); i++) {
                    System.out.println("Sd card video file : "+fileListVideo.get(i).getName().split(".mp4")[0]);
                    // The stored name is the part of the file name before .mp4: "intro.mp4" splits
                    // to ["intro"], so "intro" is saved along with the absolute path.
                    db.insertMyDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());
                }
                for (int i = 0; i < fileListAudio.size(); i++) {

                    // Audio rows store the part of the name before .mp3 in the same way, for
                    // example "talk" for "talk.mp3".
                    db.insertMyDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());

                    System.out.println("Sd card video file : "+fileListAudio.get(i).getName());

                }


            return (" Complete!");
        }
    }

    /**
     * Decrypts one downloaded video into the cache folder in the background, then opens the video
     * player for it, or shows a retry alert when decryption failed.
     */
    private class AsyncVideoDecrypt extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String result) {
            // display response
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }

            // The text "NULL", written by doInBackground on failure, selects the alert instead of
            // the player.
            if(!videoid.equalsIgnoreCase("NULL"))
            {
                Intent intent=new Intent(context,MyDownloadsVideoViewActivity.class);
                String Thumbnilpath = null;
                // The thumbnail path is looked up by media id and passed to the player along with
                // the id and screen name.
                Thumbnilpath = db.getMymediaThumbnil(videoid);
                intent.putExtra("VideoId",videoid);
                intent.putExtra("ScreenName","AllMediaType");
                intent.putExtra("Thumbnilpath",Thumbnilpath);
                context.startActivity(intent);

            }
            else
            {
                showTempAlertActivity(ListOfMyDownloadsOffline.this,"Please try again later ");
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user waits until the file is ready.
            pdialog = ProgressDialog.show(context, "","Please wait..the media is getting ready.");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... unused) {

            videoid = unused[0];
            System.out.println("Video id on click : " + videoid);
            // The encrypted source is <id>.mp4 directly in the video download root, not in its
            // subfolders, and the plain copy goes into the cache folder made by the tap handler;
            // for id "intro" both files are named intro.mp4.
            File sourceDocument = new File(new File(Environment.getExternalStorageDirectory()+"/BWWDownload_Video/" + videoid + ".mp4").toString());
            File decryptDocument = new File(new File(getCacheDir() + "/androidosTempbackusvfiles/" + videoid + ".mp4").toString());
            try {
                // Any failure, such as a missing source file or the IllegalStateException raised
                // by encryptOrDecrypt, is caught here and recorded by setting videoid to "NULL".
                decrypt(new FileInputStream(sourceDocument), new FileOutputStream(decryptDocument));
            } catch (Exception e) {
                e.printStackTrace();
                videoid = "NULL";
            }
            return (" Complete!");
        }
    }

    /**
     * Audio counterpart of the video decrypt task: it reads .mp3 files from the audio download
     * root and opens the audio player.
     */
    private class AsyncAudioDecrypt extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String result) {
            // display response
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }

            // A "NULL" id, set on a failed decryption, leads to the retry alert.
            if(!videoid.equalsIgnoreCase("NULL"))
            {
                String Thumbnilpath = null;
                Thumbnilpath = db.getMymediaThumbnil(videoid);
                Intent intent=new Intent(context,MyDownloadsAudieoViewActivity.class);
                intent.putExtra("VideoId",videoid);
                intent.putExtra("ScreenName","AllMediaType");
                intent.putExtra("Thumbnilpath",Thumbnilpath);
                context.startActivity(intent);
            }
            else
            {
                showTempAlertActivity(ListOfMyDownloadsOffline.this,"Please try again later ");
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "","Please wait..the media is getting ready.");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... unused) {

            videoid = unused[0];
            System.out.println("Video id on click : "+videoid);
            // For id "talk" the source is talk.mp3 in the audio download root and the plain copy
            // is talk.mp3 in the same cache folder the video task uses.
            File sourceDocument = new File(new File(Environment.getExternalStorageDirectory()+"/BWWDownload_Audio/" + videoid + ".mp3").toString());
            File decryptDocument = new File(new File(getCacheDir() + "/androidosTempbackusvfiles/" + videoid + ".mp3").toString());
            try {
                // Failures are caught below and recorded by resetting videoid, exactly as in the
                // video task.
                decrypt(new FileInputStream(sourceDocument), new FileOutputStream(decryptDocument));
            } catch (Exception e) {
                e.printStackTrace();
                videoid = "NULL";
            }
            return (" Complete!");
        }
    }

    // Showing Alert Message
    public void showTempAlertActivity(Context context,String message)
    {
        // The dialog cannot be dismissed by touching outside it or pressing back; only OK closes
        // it.
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        builder.create();
        // Skipped while the activity is finishing, since showing a dialog on a finishing activity
        // can fail with a bad window token or leak the window.
        if(!isFinishing())
        {
            builder.show();
        }
    }


    /**
     * Rescans one offline section's subfolders into that section's own table, then opens its
     * screen with isoffline set to "yes". methodtype "5" selects the leader folders, table and
     * LeadershipActivity; any other value selects the socd ones and SocdActivty.
     */
    private class AsyncMyDownloadsLeader extends AsyncTask<Void, Void, String> {

        Context con;
        String methodtype;

        public AsyncMyDownloadsLeader(Context con,String methodtype) {
            this.con = con;
            this.methodtype=methodtype;
        }

        @Override
        protected void onPostExecute(String result) {
            // display response
            if (pdialog.isShowing()) {
                // pdialog was set by this task's onPreExecute, which runs before onPostExecute.
                pdialog.dismiss();
            }
            if(methodtype.equals("5"))
            {
                Intent intent =new Intent(ListOfMyDownloadsOffline.this,LeadershipActivity.class);
                intent.putExtra("isoffline","yes");
                startActivity(intent);
            }
            else
            {
                Intent intent =new Intent(ListOfMyDownloadsOffline.this,SocdActivty.class);
                intent.putExtra("isoffline","yes");
                startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "","please wait ");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            LoginData =db.getLoginDataOfUser();

            if(methodtype.equals("5"))
            {
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Video/leader");
                fileListVideo.clear();
                // Uses the activity's getfileVideo, which fills the same shared list cleared on
                // the line before.
                getfileVideo(rootVideo);

                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Audio/leader");
                fileListAudio.clear();
                getfileAudio(rootAudio);

                // The section's rows are deleted even when no login row exists; inserts need the
                // user id, so they only run when LoginData is non-empty, and the table stays empty
                // otherwise.
                db.deleteMyleaderdownloads();

                if(LoginData.size() > 0) {

                    for (int i = 0; i < fileListVideo.size(); i++) {
                        System.out.println("Sd card video file : "+fileListVideo.get(i).getName().split(".mp4")[0]);
                        // Names are stored without the extension, in the same form as the general
                        // downloads table.
                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());

                    }
                    for (int i = 0; i < fileListAudio.size(); i++) {

                        db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());

                        System.out.println("Sd card video file : "+fileListAudio.get(i).getName());
                    }
                }
            }
            else
            {
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Video/socd");
                fileListVideo.clear();
                getfileVideo(rootVideo);

                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/BWWDownload_Audio/socd");
                fileListAudio.clear();
                getfileAudio(rootAudio);

                // The socd table gets the same delete-then-reinsert treatment, guarded by the same
                // login row check.
                db.deleteMySOCDdownloads();

                if(LoginData.size() > 0) {

                    for (int i = 0; i < fileListVideo.size(); i++) {
                        System.out.println("Sd card video file : "+fileListVideo.get(i).getName().split(".mp4")[0]);
                        db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(i).getName().split(".mp4")[0], fileListVideo.get(i).getAbsolutePath());
                    }
                    for (int i = 0; i < fileListAudio.size(); i++) {

                        db.insertMySOCDDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(i).getName().split(".mp3")[0], fileListAudio.get(i).getAbsolutePath());

                        System.out.println("Sd card video file : "+fileListAudio.get(i).getName());

                    }
                }
            }
            return (" Complete!");
        }
    }


}
