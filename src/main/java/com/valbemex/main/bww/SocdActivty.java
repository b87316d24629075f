/*
 * Shows the user's SOCD subscription items in an expandable list of groups, loaded from DBAdapter.
 * A radio toggle switches between the online ("on") list and the offline list. onCreate wires the
 * views, runs the one-time expiry prompt, and picks the starting toggle from internet
 * availability. Tapping an item either opens the online viewer directly or starts
 * AsyncAudioDecrypt, which decrypts the downloaded file into a cache folder before opening the
 * offline player. The static AES helpers read the static key that onCreate replaces from a string
 * resource, so decryption relies on onCreate having run first; the background tasks share the
 * pdialog field for their progress dialogs.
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
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.MyDownloadsVideoViewActivity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * List state lives in fields shared by the radio listener, the child-click handler and the async
 * tasks; each reload replaces listDataChild with a new map and refills listDataHeader from that
 * map's keys.
 */
public class SocdActivty extends AppCompatActivity {

    /**
     * Static and shared by every encrypt or decrypt call; onCreate overwrites it with the
     * AES_encryption_Key string resource, and keyGen turns its bytes straight into the AES key.
     */
    private static String key="YOUR_AES_KEY_16B";
    /**
     * Transformation name passed to Cipher.getInstance; only the algorithm is named, so mode and
     * padding come from the provider's AES default and must match those used when the files were
     * encrypted.
     */
    private static final String method = "AES";
    private DBAdapter db;
    private AZApp app;
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Group titles in display order, so group position i always refers to the i-th key of
     * listDataChild.
     */
    List<String> listDataHeader=new ArrayList<>();
    /**
     * Children per group title; the LinkedHashMap keeps the order in which the database query
     * inserted the groups.
     */
    LinkedHashMap<String,List<SOCDetail>> listDataChild=new LinkedHashMap<>();
    Context mainCtx;
    RadioButton tags,language;
    /**
     * Value of the isoffline intent extra; "yes" hides the purchase and home controls.
     */
    public String offlinestat;
    /**
     * Progress dialog shared by the async tasks: each onPreExecute stores a new one here and
     * onPostExecute dismisses whatever this field holds at that moment.
     */
    public Dialog pdialog;
    private ImageButton purch_homebtn,purch_homebtninfo;
    private Button purch_subscribtion;
    private TextView purch_txt,purch_txtinfo;
    Utilities utilities;
    private ArrayList<MyVideoData> searchdata=new ArrayList<MyVideoData>();
    /**
     * Login rows for the user; the download scan takes the user id from the first row.
     */
    private ArrayList<LoginData> LoginData=new ArrayList<LoginData>();
    /**
     * Roots under external storage that AsyncMyDownloads scans for downloaded SOCD video and
     * audio.
     */
    private File rootVideo;
    private File rootAudio;
    /**
     * Accumulators filled by getfileVideo and getfileAudio; nothing in this class clears them, so
     * each scan appends to earlier results.
     */
    private ArrayList<File> fileListVideo=new ArrayList<File>();
    private ArrayList<File> fileListAudio=new ArrayList<File>();
    private RadioGroup radioGroup1;
    public ImageLoader imageLoader;
    Bundle extras ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activty_leadership);

        // The app's database is fetched first because every list load and the expiry check below
        // query db.
        app=(AZApp)getApplication();
        db=app.getDb();
        mainCtx = SocdActivty.this;
        // Extras are null when the activity starts without any, so offlinestat stays null and the
        // purchase controls stay visible.
        extras = getIntent().getExtras();
        if (extras != null) {
            offlinestat = extras.getString("isoffline");
        }
        imageLoader=new ImageLoader(SocdActivty.this);
        expListView=(ExpandableListView)findViewById(R.id.lvExp);
        // Replaces the static key before any decryption can run; encryptOrDecrypt reads this field
        // on each call.
        key = getResources().getString(R.string.AES_encryption_Key);
        tags=(RadioButton)findViewById(R.id.tags);
        language=(RadioButton)findViewById(R.id.language);
        purch_homebtn=(ImageButton)findViewById(R.id.purchasehomebtn);
        purch_subscribtion=(Button)findViewById(R.id.purchasebtn);
        purch_txt=(TextView)findViewById(R.id.purchasehometxtbtn);
        purch_homebtninfo=(ImageButton)findViewById(R.id.purchasehomebtninfo);
        purch_txtinfo=(TextView)findViewById(R.id.purchasehometxtbtninfo);
        tags.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        language.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        purch_subscribtion.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        purch_txt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));

        // Null-safe and case-insensitive, so "yes" or "YES" hides all five purchase and home
        // controls.
        if(offlinestat!=null && offlinestat.equalsIgnoreCase("yes")){

            purch_homebtn.setVisibility(View.GONE);
            purch_txt.setVisibility(View.GONE);
            purch_homebtninfo.setVisibility(View.GONE);
            purch_txtinfo.setVisibility(View.GONE);
            purch_subscribtion.setVisibility(View.GONE);
        }
        radioGroup1 = (RadioGroup)findViewById(R.id.radioGroup1);
        // The next line replaces the list with the database result, so this clear only empties the
        // previous list object.
        LoginData.clear();
        LoginData=db.getLoginDataOfUser();

        // Changing the radio selection reloads the list from the same group names: language loads
        // the "offline" set and tags loads the "on" set.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.language:

                        // The old map and header list are emptied first; the header list object is
                        // then refilled, while the map is replaced by the query result.
                        listDataChild.clear();
                        listDataHeader.clear();
                        // Group names are fetched fresh on each switch and passed into the query
                        // that builds the child map.
                        LinkedHashMap<String,String> groupheaderdata=db.getgroupnameforSOCD();
                        listDataChild=db.getMySubsciptionDataforSOCD(groupheaderdata,"offline");
                        // Headers copy the map's key order, so the group index matches the order
                        // the database returned.
                        for(String key:listDataChild.keySet()) {
                            System.out.println("------------------------------------------------");
                            listDataHeader.add(key);
                        }
                        // A new adapter is built after each reload because the adapter keeps the
                        // list and map it was given by reference.
                        listAdapter=new ExpandableListAdapter(SocdActivty.this,listDataHeader,listDataChild);
                        listAdapter.notifyDataSetChanged();
                        expListView.setAdapter(listAdapter);

                        break;
                    case R.id.tags:

                        listDataChild.clear();
                        listDataHeader.clear();
                        LinkedHashMap<String,String> groupheaderdataontag=db.getgroupnameforSOCD();
                        // Same load as the language branch, with mode "on" instead of "offline".
                        listDataChild=db.getMySubsciptionDataforSOCD(groupheaderdataontag,"on");
                        for(String key:listDataChild.keySet()) {
                            System.out.println("------------------------------------------------");
                            listDataHeader.add(key);
                        }
                        listAdapter=new ExpandableListAdapter(SocdActivty.this,listDataHeader,listDataChild);
                        listAdapter.notifyDataSetChanged();
                        expListView.setAdapter(listAdapter);

                        break;
                    default:
                        break;
                }
            }
        });

        // Opens the subscription screen only when getMySOCDdata returns at least one row;
        // otherwise a toast asks the user to try later.
        View.OnClickListener onClickSudscribe = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                //check the data is there?
                if(db.getMySOCDdata("").size()>0)
                {
                    Intent intntall=new Intent(SocdActivty.this, SocdSubscriptionActivity.class);
                    startActivity(intntall);
                }else{
                    Toast.makeText(SocdActivty.this,"           Please,try again Later", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // CLEAR_TOP brings back an existing TabHostActiivty from the back stack and finishes the
        // activities above it, instead of stacking a new copy.
        View.OnClickListener onClickHome = new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(SocdActivty.this, TabHostActiivty.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        };
        // Builds a summary of the active subscriptions and shows it through subscribe_msg; an
        // empty list or any exception falls back to the not-subscribed text.
        View.OnClickListener onClickDetails = new View.OnClickListener() {
            public void onClick(View v) {
                boolean isactiv=true;
                String msgtxt="";
                try {
                    // For each complete entry the text gets " <language> (<start month> - <end
                    // month>) ,"; with two entries it ends in "... , <language2> (...) ,", and the
                    // substring below drops only that final comma.
                    ArrayList<SOCDetail> lsSOCD = db.getMyuserSOCDdata("");
                    StringBuilder txt = new StringBuilder();
                    if (lsSOCD.size() > 0) {
                        txt.append(" Active SOCD Subscription : ");
                        isactiv = true;
                        for (int j = 0; j < lsSOCD.size(); j++) {
                            // Entries missing the language, start or end date are skipped, but the
                            // header is still shown; if every entry is skipped, the result is the
                            // header text minus its last character.
                            if (lsSOCD.get(j).getUserselectlang() != null && lsSOCD.get(j).getUserstartdate() != null && lsSOCD.get(j).getUserenddate() != null) {
                                txt.append(" ");
                                txt.append(lsSOCD.get(j).getUserselectlang());
                                txt.append(" (" + Utilities.getMonthfromDate(lsSOCD.get(j).getUserstartdate()));
                                txt.append(" - " + Utilities.getMonthfromDate(lsSOCD.get(j).getUserenddate()) + ") ,");
                            }

                        }
                        if(isactiv){
                            msgtxt = txt.toString();
                            msgtxt = msgtxt.substring(0, msgtxt.length() - 1);
                        }
                    } else {
                        isactiv = false;
                    }
                }catch(Exception e){
                    isactiv=false;
                    e.printStackTrace();
                }
                if(!isactiv){
                    msgtxt="User is not subscribed or he/she is Offline.";
                }
                // If showing the dialog throws, it is tried once more with the same message; a
                // second failure propagates out of the click handler.
                try {
                    subscribe_msg(msgtxt);
                }catch(Exception e){
                    e.printStackTrace();
                    if(!isactiv){
                        msgtxt="User is not subscribed or he/she is Offline.";
                    }
                    subscribe_msg(msgtxt);
                }
            }

        };
        // The home icon and its label share one listener, as do the info icon and its label.
        purch_homebtn.setOnClickListener(onClickHome);
        purch_txt.setOnClickListener(onClickHome);
        purch_homebtninfo.setOnClickListener(onClickDetails);
        purch_txtinfo.setOnClickListener(onClickDetails);
        purch_subscribtion.setOnClickListener(onClickSudscribe);

        // Group names are read once here and reused for the online load below.
        listDataChild.clear();
        listDataHeader.clear();
        LinkedHashMap<String,String> groupheaderdata=db.getgroupnameforSOCD();

        // Runs before the list loads; it may show the renewal prompt, and any error inside it is
        // swallowed.
        checkforexpiry();
        // utilities is created again here after checkforexpiry set it, and its connectivity check
        // picks the starting tab.
        utilities=new Utilities(SocdActivty.this);

        // With internet the online (tags) list is shown; radioGroup1.check fires the change
        // listener only when the selection actually changes, and this block also loads the same
        // online list directly.
        if(utilities.isInternetAvailable()) {
            radioGroup1.check(R.id.tags);
            listDataChild.clear();
            listDataHeader.clear();
            listDataChild=db.getMySubsciptionDataforSOCD(groupheaderdata,"on");
            for(String key:listDataChild.keySet()) {
                System.out.println("------------------------------------------------");
                listDataHeader.add(key);
            }
            listAdapter=new ExpandableListAdapter(SocdActivty.this,listDataHeader,listDataChild);
            listAdapter.notifyDataSetChanged();
            expListView.setAdapter(listAdapter);
        }
        else {
            // Offline start relies on the change listener to load the offline list once language
            // becomes checked.
            radioGroup1.check(R.id.language);
        }

        // Returning false lets the list handle the click itself, so groups still expand and
        // collapse.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {

                return false;
            }
        });

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int arg0) {

                // Only warns when the expanded group has no children; the group still expands.
                if(listDataChild.get(listDataHeader.get(arg0)).size()==0){
                    Toast.makeText(SocdActivty.this, "No Downlaoded Tool Available", Toast.LENGTH_LONG).show();
                }
            }
        });
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        // Resolves the tapped item to a video id through the database, then branches on which
        // radio button is checked.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView arg0, View arg1, int groupPosition,
                                        int childPosition, long id) {
                // Reads the description from the tapped row's own view, the same text getChildView
                // set from getDesc.
                TextView tvTitle = (TextView)arg1.findViewById(R.id.tv_small_des);
                TextView tvTitle_toolcode = (TextView) arg1.findViewById(R.id.tv_toolcode);
                System.out.println("List Click : " + tvTitle.getText().toString());
                // The lookup is keyed on description text, so two items with the same description
                // resolve to the same id.
                String video_id = db.getVideo_idFromSubscriptionforSCOD(tvTitle.getText().toString());
                String imgpath=listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getToolimgpath();
                listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getMediatype();
                // Online mode opens SOCDViewActivty directly with the id and thumbnail; no
                // decryption is involved.
                if (tags.isChecked()) {

                    Intent i = new Intent(SocdActivty.this, SOCDViewActivty.class);
                    i.putExtra("VideoId", video_id);
                    i.putExtra("ScreenName", "AllMediaType");
                    i.putExtra("Thumbnilpath", imgpath);
                    startActivity(i);
                }else if(language.isChecked()){
                    // Decryption writes into this cache folder, and FileOutputStream cannot create
                    // a missing parent, so the folder is made first; mkdir returns false when it
                    // already exists, which is the normal case after the first tap.
                    File folder = new File(getCacheDir() + "/androidosTempbackusvfiles");
                    try {
                        if (folder.mkdir()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String imgpaht=listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getToolimgpath();
                    // Decrypts the downloaded audio off the main thread and opens the offline
                    // player when it is done.
                    new AsyncAudioDecrypt(SocdActivty.this,imgpaht).execute(video_id);
                }
                // Returning false leaves further click handling to the list.
                return false;
            }
        });
    }
    /**
     * Full-screen, non-cancelable dialog showing leaderdialog; both buttons finish this activity,
     * so the user can only leave the screen through it.
     */
    public void showdilaogg(){
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(SocdActivty.this);

        alt_bld.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                finish();
            }
        });
        final AlertDialog alert = alt_bld.create();
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=getLayoutInflater().inflate(R.layout.leaderdialog, null);
        alert.setView(view);
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alert.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Small cancelable dialog with the given message and an OK button that dismisses it.
     */
    private void CustomViewCallback(String message)
    {
        final Dialog myDialog = new Dialog(SocdActivty.this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);

        TextView txtmessage=(TextView)myDialog.findViewById(R.id.txtmessage);
        txtmessage.setText(message);

        Button ButtonOk=(Button)myDialog.findViewById(R.id.ButtonOk);
        ButtonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Encrypts everything from is into os; doCopy closes both streams when it is done.
     */
    public static void encrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.ENCRYPT_MODE, is, os);
    }

    /**
     * Decrypts everything from is into os; both streams are closed afterwards, and failures are
     * only printed, so nothing is returned to tell the caller.
     */
    public static void decrypt(InputStream is, OutputStream os) {
        encryptOrDecrypt(Cipher.DECRYPT_MODE, is, os);
    }

    /**
     * Encrypt mode wraps the input in a CipherInputStream, and decrypt mode wraps the output in a
     * CipherOutputStream; either way doCopy pumps the bytes, and closing the cipher stream
     * completes the final block. Any other mode value does nothing and leaves both streams open.
     */
    public static void encryptOrDecrypt(int mode, InputStream is, OutputStream os) {

        try {
            Cipher c = Cipher.getInstance(method);


            if (mode == Cipher.ENCRYPT_MODE) {
                // keyGen reads the static key at call time, so it uses whatever onCreate last
                // stored.
                c.init(Cipher.ENCRYPT_MODE, keyGen(key));
                CipherInputStream cis = new CipherInputStream(is, c);
                doCopy(cis, os);
            } else if (mode == Cipher.DECRYPT_MODE) {
                c.init(Cipher.DECRYPT_MODE, keyGen(key));
                CipherOutputStream cos = new CipherOutputStream(os, c);
                doCopy(is, cos);
            }
        } catch (Exception e) {
            // Errors, including a key of invalid length rejected by init, are printed and not
            // rethrown.
            e.printStackTrace();
        }catch (Throwable e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies in 8192-byte chunks until read returns -1, flushes, then closes os before is; the
     * nested finally still closes is if closing os throws. Callers must not use either stream
     * afterwards.
     */
    public static void doCopy(InputStream is, OutputStream os) throws IOException {
        byte[] bytes = new byte[8192];
        int numBytes;
        try {
            while ((numBytes = is.read(bytes)) != -1) {
                os.write(bytes, 0, numBytes);
            }
            os.flush();
        } finally {
            try {
                // For a CipherOutputStream, close runs the cipher's final step, so decrypted
                // output is complete only after this line.
                os.close();
            } finally {
                is.close();
            }
        }
    }

    /**
     * The key material is just the bytes of newkey in the default charset. A 16-character ASCII
     * string gives 16 bytes and AES-128; 24 or 32 bytes give AES-192 or AES-256; any other length
     * makes Cipher.init fail.
     */
    public static SecretKeySpec keyGen(String newkey) throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        String key = newkey;
        byte[] raw = null;
        raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        return skeySpec;
    }
    /**
     * Deletes depth first: every child is removed before the directory itself, and the method
     * stops with false at the first child that cannot be deleted. A plain file is deleted
     * directly.
     */
    public static boolean deleteNon_EmptyDir(File dir) {

        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteNon_EmptyDir(new File(dir,
                        children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    /**
     * Derives a key from a passphrase and salt with PBKDF2 over HMAC-SHA1; the same passphrase,
     * salt, iteration count and length always yield the same key bytes.
     */
    public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException
    {
        // Number of PBKDF2 hardening rounds to use. Larger values increase
        // computation time.
        final int iterations = 1000;

        // Generate a 256-bit key
        final int outputKeyLength = 256;
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);

        return secretKey;
    }
    /**
     * Walks dir recursively and appends every file ending in .mp4 to fileListVideo. The recursive
     * calls' return values are not needed because they fill the same field. A missing or
     * unreadable dir makes listFiles return null and adds nothing.
     */
    public ArrayList<File> getfileVideo(File dir) {

        int i = 0;
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (i = 0; i < listFile.length; i++) {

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
    // get the audio files from the SD Card
    public ArrayList<File> getfileAudio(File dir) {

        // Same recursive walk as getfileVideo, collecting .mp3 files into fileListAudio; endsWith
        // is case-sensitive, so a name ending in .MP3 is not collected.
        int i = 0;
        File listFile[] = dir.listFiles();
        if (listFile != null && listFile.length > 0) {
            for (i = 0; i < listFile.length; i++) {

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
     * Shows a one-time renewal prompt for subscriptions close to expiry. Days left for each
     * subscription come from getdaysbetweenexpiry and are compared with the usersocdday threshold
     * from the first login row. Any exception ends the method silently, including a non-numeric
     * threshold, an unparsable date or a language shorter than three characters.
     */
    public void checkforexpiry(){
        try{
            utilities=new Utilities(SocdActivty.this);
            ArrayList<SOCDetail> lsSOCD=db.getMyuserSOCDdata("");
            long days=0;
            StringBuilder txt=new StringBuilder();
            boolean isactual=false;
            if(lsSOCD.size()>0){

                for(int j=0;j<lsSOCD.size();j++) {

                    days = utilities.getdaysbetweenexpiry(lsSOCD.get(j).getUserenddate());
                    System.out.println("days"+days);
                    ArrayList<LoginData> lgdata=db.getLoginDataOfUser();
                    if(lgdata.size()>0){
                        if(lgdata.get(0).getUsersocdday()!=null){
                            int dyexp=Integer.valueOf(lgdata.get(0).getUsersocdday());
                            // Only subscriptions with between 0 and dyexp days left qualify: with
                            // a threshold of 7, 5 days left qualifies, while -1 (already past) or
                            // 8 does not.
                            if(days<=dyexp && days>=0 ) {
                                SimpleDateFormat smf=new SimpleDateFormat("yyyy-MM-dd");
                                String mn="";
                                String mx="";
                                SharedPreferences usersocdpref;
                                SharedPreferences.Editor prefsEditorLogin;
                                usersocdpref = this.getApplicationContext()
                                        .getSharedPreferences("usersocdpref", 0); // 0 - for private mode

                                prefsEditorLogin = usersocdpref.edit();
                                mn = (String) DateFormat.format("MM",smf.parse(lsSOCD.get(j).getUserstartdate()));
                                mx= (String) DateFormat.format("MM",smf.parse(lsSOCD.get(j).getUserenddate()));
                                // The per-period marker joins the first three letters of the
                                // language with the two-digit start and end months; a language
                                // starting "Eng" running from month 01 to month 03 gives
                                // "Eng0103".
                                String mns=lsSOCD.get(j).getUserselectlang().substring(0,3)+mn+mx;
                                // The marker is saved before the prompt is shown, so each period
                                // is announced only once even if the dialog never appears. Since
                                // only months are stored, the same language and months produce the
                                // same marker in any year.
                                if(!usersocdpref.contains(mns)){
                                    isactual=true;
                                    prefsEditorLogin.putString(mns,"yes");
                                    prefsEditorLogin.commit();
                                    txt.append(" ");
                                    txt.append(lsSOCD.get(j).getUserselectlang());
                                    txt.append(" (" + Utilities.getMonthfromDate(lsSOCD.get(j).getUserstartdate()));
                                    txt.append("-" + Utilities.getMonthfromDate(lsSOCD.get(j).getUserenddate()) + ") ,");
                                }
                            }
                        }
                    }

                }
                String maintxt=txt.toString();
                // Drops the trailing comma; a text of length 2 or less is left unchanged and is
                // not shown below.
                if(maintxt.length()>2){
                    maintxt = maintxt.substring(0, maintxt.length() - 1);
                }
                // isactual becomes true only when a new marker was written, so periods already
                // announced never prompt again.
                if(isactual) {

                    if(maintxt.length()>2) {

                        requestConfirmation("Your SOCD subscription is expiring as" + maintxt + " , Do you want to renew?");
                    }
                }
            }
        }catch(Exception e){
        }
    }
    /**
     * Non-cancelable renewal dialog: Yes opens the subscription screen when SOCD data exists and
     * otherwise shows a toast, while NO only closes it. It is skipped while the activity is
     * finishing, because a dialog cannot attach to a finishing window.
     */
    private void requestConfirmation(String mgst){

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(mgst);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //check the data is there?
                        if(db.getMySOCDdata("").size()>0)
                        {
                            Intent intntall=new Intent(SocdActivty.this, SocdSubscriptionActivity.class);
                            startActivity(intntall);

                        }else{
                            Toast.makeText(SocdActivty.this,"           Please,try again Later", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        builder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        if (!isFinishing()){
            builder.show();
        }
    }
    /**
     * Builds the same active-subscription summary as the details listener and trims its last
     * character; maintxt stays null when there are no subscriptions.
     */
    public void setMarqueTicker(){

        String maintxt=null;
        try {

            ArrayList<SOCDetail> lsSOCD = db.getMyuserSOCDdata("");
            StringBuilder txt = new StringBuilder();

            if (lsSOCD.size() > 0) {
                txt.append(" Active SOCD Subscription : ");
                for (int j = 0; j < lsSOCD.size(); j++) {
                    if (lsSOCD.get(j).getUserselectlang() != null && lsSOCD.get(j).getUserstartdate() != null && lsSOCD.get(j).getUserenddate() != null) {
                        txt.append(" ");
                        txt.append(lsSOCD.get(j).getUserselectlang());
                        txt.append(" (" + Utilities.getMonthfromDate(lsSOCD.get(j).getUserstartdate()));
                        txt.append(" - " + Utilities.getMonthfromDate(lsSOCD.get(j).getUserenddate()) + ") ,");
                    }

                }
                maintxt = txt.toString();
            }
            if (maintxt != null) {
                if (maintxt.length() > 1) {
                    maintxt = maintxt.substring(0, maintxt.length() - 1);
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Non-cancelable dialog titled Subscription Details whose OK button dismisses it; nothing is
     * shown while the activity is finishing.
     */
    public void subscribe_msg(String message){

        final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(
                SocdActivty.this).create();

        // Setting Dialog Title
        alertDialog.setTitle("Subscription Details");

        // Setting Dialog Message
        alertDialog.setCancelable(false);
        alertDialog.setMessage(message);

        // Setting OK Button
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });

        // Showing Alert Message
        if (!isFinishing()){
            alertDialog.show();
        }

    }
    /**
     * Non-cancelable alert with only an OK button, built on the given context; the decrypt tasks
     * use it to ask the user to retry.
     */
    public void showTempAlertActivity(Context con,String mgst){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(con);
        builder.setCancelable(false);
        builder.setMessage(mgst).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        builder.create();
        // show alert
        if (!isFinishing()){
            builder.show();
        }
    }
    /**
     * Rebuilds the downloads table from the files on external storage. The background step rescans
     * the SOCD video and audio folders, deletes the existing rows and inserts one row per file;
     * the UI step then rebinds the list.
     */
    private class AsyncMyDownloads extends AsyncTask< Void, Void,String> {

        @Override
        protected void onPostExecute(String result) {

            if(pdialog.isShowing()) {
                pdialog.dismiss();
            }
            // Rebinds the current listDataHeader and listDataChild; the scan itself does not
            // change them.
            listAdapter=new ExpandableListAdapter(SocdActivty.this,listDataHeader,listDataChild);
            listAdapter.notifyDataSetChanged();
            expListView.setAdapter(listAdapter);
        }

        @Override
        protected void onPreExecute() {

            pdialog = ProgressDialog.show(mainCtx, "", "please wait ");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            // Scanning runs only when a logged-in user row exists; otherwise only the list is
            // rebound.
            LoginData=db.getLoginDataOfUser();
            if(LoginData.size()>0) {
                rootVideo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/BWWDownload_Video/socd");
                getfileVideo(rootVideo);
                rootAudio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/BWWDownload_Audio/socd");
                getfileAudio(rootAudio);
                // Existing rows are deleted before reinserting, so the table mirrors the scanned
                // files.
                db.deleteMyleaderdownloads();
                for (int t = 0; t < fileListVideo.size(); t++) {
                    System.out.println("Sd card video file : " + fileListVideo.get(t).getName().split(".mp4")[0]);
                    // The stored name is the file name before ".mp4", so "abc.mp4" becomes "abc";
                    // it is stored with the absolute path and the first login row's user id.
                    db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Video", fileListVideo.get(t).getName().split(".mp4")[0], fileListVideo.get(t).getAbsolutePath());
                }
                for (int j = 0; j < fileListAudio.size(); j++) {
                    db.insertMyleaderDownloads(LoginData.get(0).getUserid(), "Audio", fileListAudio.get(j).getName().split(".mp3")[0], fileListAudio.get(j).getAbsolutePath());
                    System.out.println("Sd card video file : " + fileListAudio.get(j).getName());
                }
            }

            return " Complete!";
        }
    }
    /**
     * Decrypts a downloaded SOCD video into the cache folder, then opens it in
     * MyDownloadsVideoViewActivity. The id passed to execute is kept in videoidL for
     * onPostExecute; AsyncTask makes fields set in doInBackground visible there.
     */
    private class AsyncVideoDecrypt extends AsyncTask< String, Void,String> {

        String videoidL="";
        Context context;
        String thumb="";
        private AsyncVideoDecrypt(Context context,String thumb){
            this.context=context;
            this.thumb=thumb;
        }

        @Override
        protected void onPostExecute(String result) {

            if(pdialog.isShowing()) {
                pdialog.dismiss();
            }
            // Opens the player only on the exact " Complete!" result with a usable id; a missing
            // source file returns its exception message instead, which leads to the retry alert.
            if (" Complete!".equals(result) && !videoidL.equalsIgnoreCase("NULL") && !videoidL.equalsIgnoreCase("")) {
                Intent i = new Intent(context, MyDownloadsVideoViewActivity.class);
                i.putExtra("VideoId",videoidL);
                i.putExtra("ScreenName","AllMediaType");
                i.putExtra("Thumbnilpath",thumb);
                i.putExtra("isleader","yes");
                context.startActivity(i);


            } else {
                showTempAlertActivity(SocdActivty.this, "Please try again later ");
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            pdialog = ProgressDialog.show(context, "", "Please wait..the media is getting ready.");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... vidid) {

            videoidL = vidid[0];
            System.out.println("Video id on click : " + videoidL);

            // The source is the encrypted download on external storage, and the destination uses
            // the same name in the cache folder the child click creates; the output stream fails
            // if that folder is missing.
            final File root = new File(Environment.getExternalStorageDirectory() +"/BWWDownload_Video/socd/"+videoidL+".mp4");
            FileOutputStream encryptVidFos;
            File encryptFile;
            File decryptFile;
            encryptFile = new File(root.toString());
            decryptFile = new File(getCacheDir() + "/androidosTempbackusvfiles/" + videoidL + ".mp4");

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(encryptFile);
                encryptVidFos = new FileOutputStream(decryptFile);
                // decrypt closes both streams itself and only prints errors, so reaching the
                // return below shows only that both files opened.
                decrypt(fis, encryptVidFos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only the input can be open here, because the output stream was never created
                // when either constructor failed.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
                return e.getMessage();
            }

            return " Complete!";
        }
    }
    /**
     * Audio counterpart of AsyncVideoDecrypt: it decrypts the .mp3 download into the cache folder
     * and opens SOCDOfflineDownloadAct with the id, the thumbnail and issocd set to yes.
     */
    private class AsyncAudioDecrypt extends AsyncTask< String, Void,String> {

        String videoidL="";
        String thumbnail="";
        Context context;
        private AsyncAudioDecrypt(Context context,String thumbnail) {
            this.context=context;
            this.thumbnail=thumbnail;
        }

        @Override
        protected void onPostExecute(String result) {

            if(pdialog.isShowing()) {
                pdialog.dismiss();
            }
            // Same success test as the video task: the exact " Complete!" result and an id that is
            // neither "NULL" nor empty.
            if (" Complete!".equals(result) && !videoidL.equalsIgnoreCase("NULL") && !videoidL.equalsIgnoreCase("")) {

                Intent i = new Intent(SocdActivty.this, SOCDOfflineDownloadAct.class);
                i.putExtra("VideoId",videoidL);
                i.putExtra("ScreenName","AllMediaType");
                i.putExtra("issocd","yes");
                i.putExtra("Thumbnilpath", thumbnail);
                startActivity(i);

            } else {
                showTempAlertActivity(SocdActivty.this, "Please try again later ");
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "", "Please wait..the media is getting ready.");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... vidid) {

            videoidL = vidid[0];
            System.out.println("Video id on click : " + videoidL);

            // These paths differ from the video task only in folder and extension.
            final File root = new File(Environment.getExternalStorageDirectory() +"/BWWDownload_Audio/socd/"+videoidL+".mp3");
            FileOutputStream encryptVidFos;
            File encryptFile;
            File decryptFile;
            encryptFile = new File(root.toString());
            decryptFile = new File(getCacheDir() + "/androidosTempbackusvfiles/" + videoidL + ".mp3");

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(encryptFile);
                encryptVidFos = new FileOutputStream(decryptFile);
                decrypt(fis, encryptVidFos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ignored) {
                    }
                }
                return e.getMessage();
            }

            return " Complete!";
        }
    }
    /**
     * Adapter over a list of group titles and a map from title to SOCDetail items, both kept by
     * reference. getChild and getChildrenCount read expandableListTitle and expandableListDetail,
     * and only the three-argument map constructor sets both.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {

        private Context context;
        private LinkedHashMap<String,List<SOCDetail>>expandableListDetail;
        private HashMap<String,List<SOCDetail>>leadershipAdata;
        ArrayList<MyVideoData> stockMasters=new ArrayList<MyVideoData>();
        private List<String> expandableListTitle;

        public ExpandableListAdapter(Context context, HashMap<String,List<SOCDetail>>leadershipAdata) {
            this.context =  context;
            this.leadershipAdata=leadershipAdata;
        }
        public ExpandableListAdapter(Context context, List<String> expandableListTitle, ArrayList<MyVideoData> expandableListDetail) {
            this.context = context;
            this.expandableListTitle = expandableListTitle;
            this.stockMasters = (ArrayList<MyVideoData>)expandableListDetail;
        }
        public ExpandableListAdapter(Context context, List<String> expandableListTitle, LinkedHashMap<String,List<SOCDetail>> expandableListDetail) {
            this.context = context;
            this.expandableListTitle = expandableListTitle;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public Object getChild(int groupPosition, int childPosititon) {
            // Finds the group title by position, then the child list by that title, so the titles
            // must match the map keys.
            return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Reuses a recycled row through its ViewHolder when one is given, then fills in the
         * description, language and thumbnail.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final SOCDetail mydata = (SOCDetail) getChild(groupPosition, childPosition);
            final ViewHolder holder;
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.listview_each_item_search_new, null);
                holder = new ViewHolder();
                holder.tv_small_des =(TextView)convertView.findViewById(R.id.tv_small_des);
                holder.tv_toolcode = (TextView)convertView.findViewById(R.id.tv_toolcode);
                holder.image=(ImageView)convertView.findViewById(R.id.snap);
                holder.chkboxbtn = (CheckBox) convertView.findViewById(R.id.chkSelected);
                // The selection checkbox in the shared row layout is hidden for this list.
                holder.chkboxbtn.setVisibility(View.INVISIBLE);

                convertView.setTag(holder);
            }  else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));
            holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricnor.ttf"));

            holder.tv_small_des.setText(mydata.getDesc());
            holder.tv_toolcode.setText(mydata.getLanguage());
            // The literal text "null", in any case, means no thumbnail and shows the default
            // image; otherwise Picasso loads the path and falls back to the default on error. Both
            // branches set the image, so a recycled row never keeps an old one.
            if(!mydata.getToolimgpath().equalsIgnoreCase("null")) {
                Picasso.with(SocdActivty.this).load(mydata.getToolimgpath()).error(R.drawable.default_thumbnil).into(holder.image);
            }else{
                holder.image.setImageResource(R.drawable.default_thumbnil);
            }

            return convertView;
        }


        @Override
        public int getChildrenCount(int groupPosition) {
            // Counts the children of the titled group; an empty list gives 0, which the expand
            // listener reports with a toast.
            return this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return this.expandableListTitle.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this.expandableListTitle.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Inflates leadership_group only when no recycled view is given, then sets the title in a
         * bold font.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String listTitle = (String) getGroup(groupPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.leadership_group, null);
            }
            TextView listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
            listTitleTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/geometricbold.ttf"));
            listTitleTextView.setTypeface(listTitleTextView.getTypeface(), Typeface.BOLD);
            listTitleTextView.setText(listTitle);
            return convertView;
        }


    }
    /**
     * Caches a child row's views in its tag, so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        private TextView tv_small_des;
        private TextView tv_toolcode;
        private CheckBox chkboxbtn;
        private ImageView image;
    }
}
