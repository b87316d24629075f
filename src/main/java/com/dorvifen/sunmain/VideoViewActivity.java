/*
 * Shows the detail screen for one media item chosen by the VideoId extra. It reads the item, the
 * user's login row, the resolution setting and the bookmark flag from the local DBAdapter, fills
 * the description, credit and size labels, and downloads the thumbnail in a LoadImage task. A
 * checkbox adds or removes the item in the static TabHostActiivty.checkoutdata list, which other
 * screens share. Two radio tabs switch between the item's description and a list of all "Video"
 * items; a row opens a new detail screen for mp4 items or the audio screen for mp3 items. Bookmark
 * taps run AsyncTasks that read their outcome from the application object and copy it into the
 * local bookmark table. Several handlers read index 0 of the searchdata field, and choosing a tab
 * replaces that list, so what index 0 means depends on the last tab picked.
 */
package com.dorvifen.sunmain;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valbemex.main.bww.GenaralFetch;
import com.valbemex.main.bww.ImageLoader;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.TabHostActiivty;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Reads the VideoId, ScreenName and Thumbnilpath string extras from its launching Intent; the mp4
 * rows in the next-watch list relaunch this same activity with all three.
 */
public class VideoViewActivity extends AppCompatActivity {

    /**
     * Static, so every instance shares it; this class only prints it in onCreate.
     */
    public static String VIDEO_ID = "";


    private AZApp app;
    Context context;
    Utilities utilities;
    Bitmap bitmap;
    public Dialog pdialog;
    ProgressDialog pDialog;
    Bundle intentExtras;
    public ImageLoader imageLoader;
    CheckBox btnPay;
    ImageView result, share_option;
    LinearLayout layaboutus, laynextwatch;
    RadioButton rd_aboutus, rd_nextwatch;
    private RadioGroup radioGroup1;
    ListView listViewSMS;
    TelephonyManager telephonyManager;
    private String imei;
    private DBAdapter db;
    String VideoId;
    private TextView tv_price;
    TextView tv_subtitle;
    TextView tv_title;
    TextView tv_maintitle;
    public int NUM_ITEMS_PAGE = 50;
    boolean Bookmark = false;
    /**
     * Defaults that last until onCreate reads the real values; ResType decides which stored path
     * column fills VideoPathPlay.
     */
    String ResType = "High";
    String VideoPathPlay = "NULL";
    private TextView title;
    ImageView img_back;
    ImageView img_download;
    ImageView img_search;
    ImageView img_share;
    ImageView img_bookmark;
    private TextView tv_pleasenote;
    /**
     * Replaced by the rows from getLoginDataOfUser. The analytics screen name, the Refresh menu
     * entry and both bookmark tasks read index 0, and the bookmark tasks index it without a size
     * check, so they need at least one row.
     */
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    String MethodName = "";
    Intent intent;
    Button btnAssessment;
    /**
     * ScreenName and Thumbnilpath stay "NULL" when the Intent has no extras bundle. LoadImage then
     * tries to open "NULL" as a URL, the exception is caught, and the image stays empty.
     */
    String ScreenName = "NULL";
    private int noOfBtns;
    private Button[] btns;
    String Thumbnilpath = "NULL";
    Tracker mTracker;
    private ArrayList<VideoData> vdObj = new ArrayList<>();
    String cat;
    /**
     * The list that the checkbox, the image click and the next-watch adapter work on; it holds the
     * rows for VideoId or, after the next-watch tab, every "Video" row.
     */
    private ArrayList<VideoData> searchdata = new ArrayList<VideoData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview_main);
        app = (AZApp) getApplication();
        db = app.getDb();
        mTracker = app.getDefaultTracker();
        context = this;
        utilities = new Utilities(context);
        tv_maintitle = ((TextView) findViewById(R.id.tv_maintitle));
        tv_subtitle = ((TextView) findViewById(R.id.tv_subtitle));

        layaboutus = (LinearLayout) findViewById(R.id.layaboutus);
        laynextwatch = (LinearLayout) findViewById(R.id.laynextwatch);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        listViewSMS = ((ListView) findViewById(R.id.listViewSMS));
        title = (TextView) findViewById(R.id.title);
        result = (ImageView) findViewById(R.id.result);

        // The share field is bound to the img_search view and the bookmark field to the img_share
        // view; the click handlers below act on these bindings.
        img_share = (ImageView) findViewById(R.id.img_search);
        img_bookmark = (ImageView) findViewById(R.id.img_share);
        share_option = (ImageView) findViewById(R.id.share_option);

        tv_pleasenote = (TextView) findViewById(R.id.tv_pleasenote);
        tv_price = ((TextView) findViewById(R.id.tv_price));
        btnAssessment = (Button) findViewById(R.id.btnAssessment);
        btnPay = (CheckBox) findViewById(R.id.btnPay);

        rd_aboutus = (RadioButton) findViewById(R.id.rd_aboutus);
        rd_nextwatch = (RadioButton) findViewById(R.id.rd_nextwatch);

        // Without an extras bundle, VideoId stays null and the database lookups below receive
        // null.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            VideoId = intentExtras.getString("VideoId");
            ScreenName = intentExtras.getString("ScreenName");
            Thumbnilpath = intentExtras.getString("Thumbnilpath");
        }

        tv_pleasenote.setPaintFlags(tv_pleasenote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        System.out.println("VideoId Test 1 : " + VideoId);

        // getDeviceId throws SecurityException when the phone-state permission is missing; imei is
        // then null, and the bookmark tasks put the text "null" in its place.
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        imageLoader = new ImageLoader(context);
        btnAssessment.setVisibility(View.GONE);

        // Only "Low" selects the VideopathLQ column; "High", "Auto" and any other value read
        // VideopathHQ. The match ignores case, so a stored "auto" also yields the HQ path.
        ResType = db.getResType();
        if (ResType.equalsIgnoreCase("High")) {
            VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
        } else if (ResType.equalsIgnoreCase("Low")) {
            VideoPathPlay = db.getVideoPath(VideoId, "VideopathLQ");

        } else if (ResType.equalsIgnoreCase("Auto")) {
            VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
        } else {
            VideoPathPlay = db.getVideoPath(VideoId, "VideopathHQ");
        }
        System.out.println("VideoPathPlay  : " + VideoPathPlay);
        System.out.println(" ScreenName : " + ScreenName);
        // getString gives null when the bundle lacks the ScreenName key, and equalsIgnoreCase
        // would then throw. Items opened from the AllMediaType screen hide the selection checkbox;
        // every other screen shows it.
        if (ScreenName.equalsIgnoreCase("AllMediaType")) {
            btnPay.setVisibility(View.GONE);
        } else {
            btnPay.setVisibility(View.VISIBLE);
        }

        share_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing does nothing until item data is loaded. The item is re-read here,
                // since the next-watch tab replaces searchdata with its list.
                ArrayList<VideoData> shareData = db.getDataByVideoId(VideoId);
                if (shareData.size() > 0) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample app");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "Check out this amazing Sample app : " + db.getAppURL() + "\n" + " Tool code : " + VideoId + "\n" + " Tool Description : " + shareData.get(0).getSmallDescription());
                    startActivity(Intent.createChooser(sharingIntent, "Share link!"));
                }


            }
        });
        System.out.println("testtime : " + "00:01:00");

        btnAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CheckBox cb = (CheckBox) compoundButton;
                // checkoutdata is a static list held by TabHostActiivty and shared across screens.
                // It is created lazily, here or in the setup code below, whichever runs first.
                if (TabHostActiivty.checkoutdata == null) {
                    TabHostActiivty.checkoutdata = new ArrayList<VideoData>();

                }

                // contains and remove compare items with VideoData.equals. The checks stop an item
                // from being added twice or removed when absent, so a repeat call with an
                // unchanged state does nothing. searchdata.get(0) is the first entry of whatever
                // list searchdata holds now, and an empty list throws.
                if (cb.isChecked()) {
                    if (!TabHostActiivty.checkoutdata.contains(searchdata.get(0))) {
                        searchdata.get(0).setIsselected(true);
                        TabHostActiivty.checkoutdata.add(searchdata.get(0));
                        btnPay.setText(getString(R.string.checkremove));
                        Toast.makeText(VideoViewActivity.this, "Tool has been Added to Selection", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (TabHostActiivty.checkoutdata.contains(searchdata.get(0))) {
                        searchdata.get(0).setIsselected(false);
                        TabHostActiivty.checkoutdata.remove(searchdata.get(0));
                        btnPay.setText(getString(R.string.checkselection));
                        Toast.makeText(VideoViewActivity.this, "Tool has been Removed from Selection", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });

        LoginData.clear();
        LoginData = db.getLoginDataOfUser();

        if (LoginData.size() > 0) {
            // The screen name joins the user id and VideoId with a tilde; user id 42 and item V7
            // give "42~V7". No hit is sent when there is no login row.
            mTracker.setScreenName(LoginData.get(0).getUserid() + "~" + VideoId);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // The icon is hidden, but SetBookMark still picks its image from the local bookmark table.
        img_bookmark.setVisibility(View.GONE);
        SetBookMark();

        // Works only online. The local flag decides the direction: a bookmarked item runs the
        // unbookmark task and any other item runs the bookmark task. Offline, a blocking alert is
        // shown instead.
        img_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (utilities.isInternetAvailable()) {
                    Bookmark = db.getMyBookMark(VideoId);
                    if (Bookmark) {
                        new AsyncDataUnBookmark().execute();

                    } else if (!Bookmark) {
                        new AsyncDataBookmark().execute();
                    }
                } else {
                    showTempAlertActivity(VideoViewActivity.this, "Please check your internet connection");
                }
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        // Shows the disclaimer string in a dialog whose only button closes it.
        tv_pleasenote.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoViewActivity.this);
                builder.setMessage(context.getResources().getString(R.string.disclimer).toString());
                builder.setIcon(R.drawable.call_contact);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });


        // Each call reads the font file from assets again; createFromAsset throws when the file is
        // not under assets/fonts.
        btnPay.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
        tv_subtitle.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
        tv_pleasenote.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricbold.ttf"));

        rd_aboutus.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
        rd_nextwatch.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricnor.ttf"));
        btnAssessment.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricbold.ttf"));
        tv_price.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/geometricbold.ttf"));
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());

        System.out.println("VIDEO_ID  : " + VIDEO_ID);
        layaboutus.setVisibility(View.VISIBLE);
        // searchdata is replaced by the rows for VideoId. When there are none, the labels and
        // checkbox keep their layout defaults.
        searchdata.clear();
        searchdata = db.getDataByVideoId(VideoId);
        if (searchdata.size() > 0) {
            tv_subtitle.setText(searchdata.get(0).getDescription());
            tv_price.setText("Credit : " + searchdata.get(0).getPrice() + " , " + "Size of video : " + searchdata.get(0).getSizeOfVideo());
            if (TabHostActiivty.checkoutdata == null) {
                TabHostActiivty.checkoutdata = new ArrayList<VideoData>();

            }
            // An item already in the shared checkout list is marked selected, so the checkbox
            // stays checked when the screen is left and reopened.
            if (TabHostActiivty.checkoutdata.contains(searchdata.get(0))) {
                searchdata.get(0).setIsselected(true);

            }

            // The checked-change listener is already attached, so setChecked(true) calls it. When
            // the item is already in checkoutdata, the listener adds nothing and shows no toast.
            // setChecked(false) on an unchecked box makes no change and does not call it.
            if (searchdata.get(0).isselected()) {
                btnPay.setText(getString(R.string.checkremove));
                btnPay.setChecked(true);

            } else {
                btnPay.setText(getString(R.string.checkselection));
                btnPay.setChecked(false);
            }


        }
        // Downloads the thumbnail off the main thread. The progress dialog opened by the task is
        // closed in onPostExecute on both the success and the failure path.
        new LoadImage().execute(Thumbnilpath);

        // Opens the full-screen player for the first entry of searchdata. Once the next-watch tab
        // has been chosen, that entry is the first listed item.
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoViewActivity.this, PopUpVideoViewFullScreen.class);
                intent.putExtra("VideoId", searchdata.get(0).getVideoId());
                startActivity(intent);
            }
        });
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_aboutus:
                        // Reloads the item itself and replaces the list loaded by the next-watch
                        // tab. With no row, the layouts keep their current visibility.
                        searchdata = db.getDataByVideoId(VideoId);
                        if (searchdata.size() > 0) {
                            layaboutus.setVisibility(View.VISIBLE);
                            laynextwatch.setVisibility(View.GONE);
                            tv_maintitle.setVisibility(View.VISIBLE);
                            tv_maintitle.setText(context.getResources().getString(R.string.about_this_talk).toString().trim());
                            tv_subtitle.setText(searchdata.get(0)
                                    .getDescription());


                        }

                        break;

                    // Shows every row of type "Video" and installs a new item listener each time
                    // this tab is chosen, replacing the previous one.
                    case R.id.rd_nextwatch:
                        layaboutus.setVisibility(View.GONE);
                        laynextwatch.setVisibility(View.VISIBLE);
                        searchdata.clear();
                        searchdata = db.getListVideo("Video");
                        if (searchdata.size() > 0) {
                            loadList(0);
                        }
                        listViewSMS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The row is found by its short-description text, passed to
                                // getVideoDataByDes with "Description". When several rows come
                                // back, index 0 is used.
                                String desc = ((TextView) view.findViewById(R.id.tv_small_des)).getText().toString();

                                vdObj = db.getVideoDataByDes(desc, "Description");
                                if (vdObj.size() > 0) {
                                    // The item is recorded as recent before its media type is
                                    // checked, so youtube items and unknown types are recorded but
                                    // open nothing.
                                    db.updateForRecent(vdObj.get(0).getVideoId());
                                    System.out.println("Media Type Video: " + vdObj.get(0).getMediaType());

                                    if (!vdObj.get(0).getMediaType().equalsIgnoreCase("youtube")) {
                                        if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp4")) {
                                            // mp4 items open another instance of this activity
                                            // with the same three extras; mp3 items open
                                            // AudieoViewActivity with them.
                                            Intent intent = new Intent(context, VideoViewActivity.class);


                                            intent.putExtra("VideoId", vdObj.get(0).getVideoId());
                                            intent.putExtra("ScreenName", "Video");
                                            intent.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());
                                            context.startActivity(intent);

                                        } else if (vdObj.get(0).getMediaType().equalsIgnoreCase("mp3")) {
                                            Intent intent = new Intent(context, AudieoViewActivity.class);
                                            intent.putExtra("VideoId", vdObj.get(0).getVideoId());
                                            intent.putExtra("ScreenName", "Video");
                                            intent.putExtra("Thumbnilpath", vdObj.get(0).getVideothumbnil());

                                            context.startActivity(intent);

                                        }

                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });

    }
    /**
     * Both buttons only close the dialog, and the dialog cannot be dismissed with back. It is
     * shown only while the activity is not finishing, so no window is attached to an activity that
     * is going away.
     */
    private void checkforCallPayment(String message) {

        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        alertDialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        if (!isFinishing()) {
            alertDialogBuilder.show();
        }
    }
    /**
     * Builds a two-entry chooser dialog; the entry index picks the action, 0 for Settings and 1
     * for Refresh.
     */
    protected void displayalertforchoice(View anchor) {
        ItemSetting[] items = new ItemSetting[2];

        items[0] = new ItemSetting("Settings");
        items[1] = new ItemSetting("Refresh");



        ArrayAdapter<ItemSetting> adapter = new ArrayAdapter<ItemSetting>(context,
                android.R.layout.select_dialog_item, android.R.id.text1, items) {
            // Sets drawable padding on each row. 5dp is multiplied by the display density and 0.5
            // is added before truncation: density 1.5 gives (int)8.0 = 8 px, and density 2.0 gives
            // (int)10.5 = 10 px.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                // Padding of 5dp between the compound drawable and the text
                tv.setCompoundDrawablePadding((int) (5 * context.getResources().getDisplayMetrics().density + 0.5f));
                return v;
            }
        };

        new AlertDialog.Builder(context).setAdapter(adapter,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {

                            Intent intent = new Intent(VideoViewActivity.this, Setting.class);
                            startActivity(intent);
                        }


                        // Refresh builds a GenaralFetch with the stored user id and password only
                        // when a login row exists; with no row, the tap does nothing.
                        if (which == 1) {
                            if (LoginData.size() > 0) {

                                GenaralFetch genaralFetch = new GenaralFetch(context, LoginData.get(0).getUserid(), LoginData.get(0).getPassword());
                            }


                        }


                    }
                }).show();

    }

    /**
     * Closes this screen directly with finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Rereads the login rows and the bookmark icon so that changes made on other screens show when
     * the user returns.
     */
    public void onResume() {
        super.onResume();
        LoginData = db.getLoginDataOfUser();
        SetBookMark();

    }
    /**
     * Shows a message with one OK button that only closes the dialog. Because the dialog is not
     * cancelable, back does not dismiss it.
     */
    public void showTempAlertActivity(Context context, String message) {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(
                context);
        // set dialog message
        alertDialogBuilder
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();

                            }

                        });

        alertDialogBuilder.create();

        // show it
        alertDialogBuilder.show();

    }
    /**
     * Shows the custom_dialog layout with the given message. OK resets the app's sign-up status
     * and status message before closing.
     */
    private void CustomViewCallback(String message) {
        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);

        TextView txtmessage = (TextView) myDialog
                .findViewById(R.id.txtmessage);
        txtmessage.setText(message);

        Button ButtonOk = (Button) myDialog
                .findViewById(R.id.ButtonOk);

        ButtonOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The reset values are the literal string "null", not null references.
                app.setSignUpStatus("null");
                app.setStatusMessage("null");
                myDialog.dismiss();

            }
        });

        myDialog.show();
    }
    /**
     * Sets the icon from the local bookmark table: the red icon when VideoId is bookmarked, the
     * plain icon otherwise. The local table is the only source, so the icon changes only after a
     * task writes its result there.
     */
    public void SetBookMark() {
        Bookmark = db.getMyBookMark(VideoId);
        System.out.println("Bookmark : " + Bookmark + "Videoid : " + VideoId);
        if (Bookmark) {
            System.out.println("test1 : ");
            img_bookmark.setImageResource(R.drawable.iconbookmark_red);

        } else if (!Bookmark) {
            System.out.println("test 2 : ");
            img_bookmark.setImageResource(R.drawable.iconbookmark);


        }

    }
    /**
     * The adapter keeps the searchdata reference it is given, so the list shows all of the current
     * searchdata whatever offset is passed.
     */
    private void loadList(int offset) {

        SMSListAdapter adapter = new SMSListAdapter(searchdata);
        adapter.notifyDataSetChanged();
        listViewSMS.setAdapter(adapter);
    }

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private ImageView thumbnail;
        private TextView tv_small_des;
        private TextView tv_toolcode;

        private CheckBox chkboxbtn;
    }

    /**
     * Adapter for the next-watch rows. The tool-code label and the checkbox in each row are made
     * invisible, so a row shows only the thumbnail and the short description.
     */
    public class SMSListAdapter extends BaseAdapter {
        private Context mContext;
        ArrayList<VideoData> stockMasters = new ArrayList<VideoData>();



        public SMSListAdapter(ArrayList<VideoData> stockMasters) {
            this.stockMasters = stockMasters;
        }

        public int getCount() {
            return stockMasters.size();
        }

        /**
         * Returns the position itself, not the VideoData; item clicks read the row's text view
         * instead.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            // A null view means a new row: it is inflated and its holder is stored as the tag. A
            // recycled view reuses the holder from its tag.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                {
                    view = inflater.inflate(
                            R.layout.listview_each_item_search_new, null);

                    holder = new ViewHolder();

                    holder.tv_small_des = (TextView) view
                            .findViewById(R.id.tv_small_des);
                    holder.tv_toolcode = (TextView) view
                            .findViewById(R.id.tv_toolcode);

                    holder.tv_toolcode.setVisibility(View.INVISIBLE);
                    holder.thumbnail = (ImageView) view.findViewById(R.id.snap);
                    holder.chkboxbtn = (CheckBox) view
                            .findViewById(R.id.chkSelected);
                    holder.chkboxbtn.setVisibility(View.INVISIBLE);

                    view.setTag(holder);
                }
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Fonts are applied on every bind, to new and recycled rows alike.
            holder.tv_small_des.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/geometricnor.ttf"));

            holder.tv_toolcode.setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/geometricnor.ttf"));

            holder.tv_small_des.setText(stockMasters.get(i).getSmallDescription());

            // A thumbnail stored as the text "null" in any case shows the default image; any other
            // value is loaded by ImageLoader under the "Video" tag.
            if(!stockMasters.get(i).getVideothumbnil().equalsIgnoreCase("null"))   {
                imageLoader.DisplayImage(stockMasters.get(i).getVideothumbnil(),holder.thumbnail, "Video");
            }
            else {
                holder.thumbnail.setImageResource(R.drawable.default_thumbnil);
            }

            return view;
        }
    }
    /**
     * Bookmark task. onPreExecute opens the progress dialog on the main thread, and onPostExecute
     * closes it and acts on the status held by the application object.
     */
    private class AsyncDataBookmark extends AsyncTask<Void, Void, String> {
        protected void onPostExecute(String result) {
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }

            // "Success" stores the bookmark in the local table and refreshes the icon; "Failed"
            // shows a toast; any other value, in any case, shows the retry alert.
            String bookmarkStatus = app.getBookmarkStatus();
            if (bookmarkStatus.equalsIgnoreCase("Success")) {

                System.out.println("deleteA_MyBookMarkWithVideoId VideoId : " + VideoId);
                db.insertBookMark(VideoId);
                SetBookMark();


            } else if (bookmarkStatus.equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(), "Please after some time ", Toast.LENGTH_LONG).show();

            } else {
                showTempAlertActivity(VideoViewActivity.this, "Unable to process your request ,Please try again later.");
            }

            super.onPostExecute(result);

        }

        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "", "please wait");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String TermsConditions = "";

            // The background step joins the login row id, the IMEI and VideoId with "|#"; id 5
            // with no IMEI and item V7 gives "5|#null|#V7". It reads LoginData index 0, so an
            // empty login list throws here.
            TermsConditions = LoginData.get(0).getId().toString() + "|#" + imei + "|#" + VideoId;

            return " Complete!";
        }
    }
    /**
     * Mirror of AsyncDataBookmark for removal. On "Success" it deletes the local bookmark row and
     * refreshes the icon; the other statuses get the same toast and alert.
     */
    private class AsyncDataUnBookmark extends AsyncTask<Void, Void, String> {
        protected void onPostExecute(String result) {
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }

            String unBookmarkStatus = app.getUnBookmarkStatus();
            if (unBookmarkStatus.equalsIgnoreCase("Success")) {
                System.out.println("deleteA_MyBookMarkWithVideoId VideoId : " + VideoId);
                db.deleteA_MyBookMarkWithVideoId(VideoId);
                SetBookMark();


            } else if (unBookmarkStatus.equalsIgnoreCase("Failed")) {
                Toast.makeText(getApplicationContext(), "Please after some time ", Toast.LENGTH_LONG).show();

            } else {
                showTempAlertActivity(VideoViewActivity.this, "Unable to process your request ,Please try again later.");
            }

            super.onPostExecute(result);

        }

        protected void onPreExecute() {
            // Assigns the shared pdialog field, which onPostExecute dismisses. If both tasks
            // overlap, the later one replaces the reference.
            pdialog = ProgressDialog.show(context, "", "please wait");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String TermsConditions = "";

            TermsConditions = LoginData.get(0).getId().toString() + "|#" + imei + "|#" + VideoId;

            return " Complete!";
        }
    }

    // Countdown that offers the purchase dialog when it finishes
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {
        /**
         * Both arguments are in milliseconds, as CountDownTimer expects.
         */
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        /**
         * When the countdown ends, the user is asked through checkforCallPayment whether to buy
         * the video.
         */
        @Override
        public void onFinish() {
            System.out.println("Done Boss");

            checkforCallPayment("Do you want to buy this video ?");
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {
            // Splits the remaining time into hours, minutes within the hour and seconds within the
            // minute. For 3,725,000 ms: 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
            // so "01:02:05".
            String messages = String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),

                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            - TimeUnit.HOURS
                            .toMinutes(TimeUnit.MILLISECONDS
                                    .toHours(millisUntilFinished))
                    ,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                            - TimeUnit.MINUTES
                            .toSeconds(TimeUnit.MILLISECONDS
                                    .toMinutes(millisUntilFinished)));

        }

    }
    /**
     * Downloads args[0] as an image. onPreExecute opens the pDialog field, and onPostExecute sets
     * the image view when decoding worked and dismisses the dialog in either case.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(VideoViewActivity.this);
            pDialog.setMessage("Please Wait....");
            pDialog.show();
        }

        protected Bitmap doInBackground(String... args) {
            try {
                // URL.getContent opens the connection; the inner finally closes the stream even
                // when decoding throws.
                InputStream in = (InputStream) new URL(args[0]).getContent();
                try {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }

            } catch (Exception e) {
                // Any failure, including a malformed address such as "NULL", is printed and
                // swallowed. The method then returns the bitmap field, which stays null unless a
                // decode succeeded.
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap image) {

            // A null image leaves the view's current drawable in place; the dialog is dismissed on
            // both branches.
            if (image != null) {

                result.setImageBitmap(image);
                pDialog.dismiss();

            } else {

                pDialog.dismiss();
            }
        }
    }


}
