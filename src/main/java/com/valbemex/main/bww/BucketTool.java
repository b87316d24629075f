/*
 * Shows the media items waiting for checkout, lets the user drop items, and pays for the rest with
 * Nova Points. The list is the static TabHostActiivty.checkoutdata shared with other screens, the
 * running total comes from the "tprice" extra, and the balance is LoginScreen.creditstock,
 * refreshed from the database. Tapping Apply on the snackbar either offers a point purchase or,
 * after confirmation, builds a transaction string and sends it through JsonWebService on a
 * background task. The result comes back through the CreditTransaction callback registered in
 * onCreate, which stores the purchased items, clears the checkout list and shows the final dialog.
 */
package com.valbemex.main.bww;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.VideoData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.BucketAdpter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class BucketTool extends AppCompatActivity {

    public  Toolbar toolbar;
    Context mainCtx;
    public JsonWebService jw;
    public Bundle b;
    /**
     * Created by TranstionAsync before the request and dismissed by the credit response callback,
     * not by the task itself.
     */
    public ProgressDialog pdialog;
    /**
     * Starts empty and is replaced in onCreate by the shared checkout list itself when that
     * exists, so removals through either reference change the same list.
     */
    private List<VideoData> bucketitems=new ArrayList<VideoData>();
    /**
     * Total price of the selected items in points; set from the "tprice" extra, lowered by each
     * removal confirmed in removeConfirmation, and shown in every Apply snackbar.
     */
    public Double moneycount;
    private AZApp app;
    private DBAdapter db;
    View viewrecycler;
    private CoordinatorLayout main;
    private RecyclerView recyclerView;
    private BucketAdpter mAdapter;
    public Tracker mTracker;
    private Snackbar snackbar,snackbarpchse;
    TelephonyManager telephonyManager;
    private String imei;
    /**
     * Rows from the local login table; only the first row's user id is used, both in the
     * transaction string and when reloading the user's data.
     */
    private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainCtx = this;
        setContentView(R.layout.bucketc_main);
        jw=new JsonWebService(mainCtx);
        app = (AZApp) getApplication();
        db = app.getDb();
        mTracker = app.getDefaultTracker();

        main = (CoordinatorLayout) findViewById(R.id.main);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        b=getIntent().getExtras();
        if (b!=null){
            moneycount=b.getDouble("tprice");
        }
        // Without a shared list the screen shows the empty local list.
        if (TabHostActiivty.checkoutdata != null) {
            bucketitems = TabHostActiivty.checkoutdata;
        }
        // A default of "0" keeps the balance parseable; the database count then overrides it
        // whenever the database handle exists.
        if (LoginScreen.creditstock == null) {
            LoginScreen.creditstock = "0";
        }
        if(db!=null)
            LoginScreen.creditstock = db.getCreditCount();

        LoginData.clear();
        LoginData = db.getLoginDataOfUser();

        //credit purchase onclick listener
        pmOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(BucketTool.this, CreditPurchaseWV.class);
                // Opens the purchase web view; the query selects page 21 and passes an empty
                // ada_no.
                i.putExtra("URL", getString(R.string.WebviewURL) + "?page=" + "21" + "&ada_no=" + "");
                startActivity(i);
            }
        };

        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the shared list rather than bucketitems, so an emptied selection shows an
                // alert instead of a dialog. With a total of 12.0 and a balance of "10" the first
                // branch asks about buying points; with a balance of "20" the second asks to
                // confirm spending 12.0.
                if(TabHostActiivty.checkoutdata!=null &&TabHostActiivty.checkoutdata.size()>0){
                    if (moneycount > Double.parseDouble(LoginScreen.creditstock)) {
                        requestConfirmation("You don't have enough Nova Points,Do you want to buy more Nova Points?", "1");
                    } else {
                        requestConfirmation("Confirm Nova Points (" + moneycount + ")", "2");
                    }
                }
                else{
                    Utilities util = new Utilities(BucketTool.this.mainCtx);
                    util.showTempAlertActivity(BucketTool.this.mainCtx, "Please Select Media for Purchase");
                }
            }
        };
        // The indefinite snackbar keeps the Apply action on screen until it is replaced; every
        // later change of moneycount rebuilds it so the shown total stays current.
        snackbar = Snackbar.make(main, "Apply credit( "+moneycount+")", Snackbar.LENGTH_INDEFINITE).setAction("Apply", mOnClickListener);
        snackbar.getView().setBackgroundColor(Color.DKGRAY);
        snackbar.show();
        mAdapter = new BucketAdpter(bucketitems, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // A checkbox tap does not change the list directly; the row's VideoData is read from the
        // checkbox tag and the change waits for the remove dialog.
        mAdapter.SetOnCheckedClickListener(new BucketAdpter.OnItemCheckBoxClickListener() {
            @Override
            public void onItemCheckedClick(View view, int position) {
                CheckBox cb = (CheckBox) view;
                VideoData dt = (VideoData) cb.getTag();
                removeConfirmation("Are you sure you want to remove this item from the selection?", dt, cb, position);
            }
        });

        //response for credit transaction
        jw.SetOnCreditResponse(new JsonWebService.CreditTransaction() {
            @Override
            public void getresponse(String Res, String errCode) {

                // Dismisses the progress dialog shown by TranstionAsync whatever the outcome.
                if (pdialog != null && pdialog.isShowing())
                    pdialog.dismiss();

                try {
                    if (Res.equalsIgnoreCase("success")) {
                        // Each paid item is copied into the user's local media table before the
                        // shared list is cleared; clearing first would lose them.
                        for (VideoData mData : TabHostActiivty.checkoutdata) {
                            db.insertMyMediaDatafromvideo(mData);
                        }
                        TabHostActiivty.checkoutdata.clear();

                        LoginData.clear();
                        // Reloads the login row and, when one exists, asks the server again for
                        // that user's data using the REST URL.
                        LoginData = db.getLoginDataOfUser();
                        if (LoginData.size() > 0) {
                            jw.loadJSON(LoginData.get(0).getUserid(), mainCtx.getResources().getString(R.string.RestJsonURL).toString());
                        }
                        // This exact text is what finalConnFirmation compares to decide whether to
                        // leave the screen.
                        finalConnFirmation("Successfully Done");
                    }
                    else
                        finalConnFirmation(errCode);


                } catch (Exception e) {
                    // Any failure in this handler is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Built in onCreate; the Apply and Purchase snackbars created elsewhere reuse them.
     */
    View.OnClickListener mOnClickListener, pmOnClickListener;

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the Apply snackbar each time the screen comes back, for example after returning
        // from the purchase web view.
        snackbar = Snackbar.make(main, "Apply credit( " + moneycount + ")", Snackbar.LENGTH_INDEFINITE).setAction("Apply", mOnClickListener);
        snackbar.getView().setBackgroundColor(Color.DKGRAY);
        snackbar.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header, menu);
        MenuItem m = menu.findItem(R.id.credits);
        // Rereads the balance so the menu shows the current database count; the HTML break puts
        // the number on a second line of the title.
        if (db != null)
            LoginScreen.creditstock = db.getCreditCount();
        if (LoginScreen.creditstock != null)
            m.setTitle(Html.fromHtml(" Nova Points <br/>  " + LoginScreen.creditstock));
        else
            m.setTitle(Html.fromHtml(" Nova Points <br/>   " + "0"));

        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * Shows a non-cancelable result dialog. Only the message "Successfully Done" sends OK back to
     * TabHostActiivty with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing
     * instance; any other message just closes the dialog.
     */
    public void finalConnFirmation(final String msg) {
        final AlertDialog alertDialog = new AlertDialog.Builder(BucketTool.this).create();

        alertDialog.setTitle("Credit Transaction");
        alertDialog.setCancelable(false);
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                if(msg.equalsIgnoreCase("Successfully Done")){
                    Intent i = new Intent(BucketTool.this, TabHostActiivty.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            }
        });

        // No dialog is shown once the activity is finishing, since it could not attach to a window
        // that is going away.
        if (!isFinishing() )
            alertDialog.show();
    }

    /**
     * methodNo picks the YES action: "1" offers a point purchase through a snackbar, "2" submits
     * the payment and then restores the Apply snackbar. NO restores the Apply snackbar as well.
     */
    private void requestConfirmation(String confStr, final String methodNo) {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(BucketTool.this);
        alt_bld.setCancelable(false);
        alt_bld.setMessage(confStr);
        alt_bld.setPositiveButton("YES", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                if (methodNo.equalsIgnoreCase("1")) {

                    snackbarpchse = Snackbar.make(main, "Do you want to purchase Nova Points? ", Snackbar.LENGTH_INDEFINITE).setAction("Purchase", pmOnClickListener);
                    snackbarpchse.getView().setBackgroundColor(Color.DKGRAY);
                    snackbarpchse.show();
                } else if (methodNo.equalsIgnoreCase("2")) {
                    String transreq="";
                    String userno="";
                    if (LoginData.size() > 0) {
                        userno= LoginData.get(0).getUserid();
                    }

                    // Format is userid|#total|#id^price~id^price~, one id^price pair per item. For
                    // user "U1", total 15.0 and items 7 at "10" and 9 at "5" it becomes
                    // "U1|#15.0|#7^10~9^5~", and the substring then drops the last "~".
                    transreq=userno+"|#"+moneycount+"|#";
                    for(VideoData vditem:TabHostActiivty.checkoutdata)
                    {
                        transreq=transreq+vditem.getVideoId()+"^"+vditem.getPrice()+"~";
                    }
                    transreq = transreq.substring(0, transreq.length() - 1);
                    System.out.println("transreq"+transreq);
                    // The whole transaction string is also reported to analytics as a screen name
                    // with a "BT~" prefix.
                    mTracker.setScreenName("BT~" +transreq );
                    mTracker.send(new HitBuilders.ScreenViewBuilder().build());

                    // The request runs off the main thread; its outcome arrives through the
                    // CreditTransaction callback, not through this task.
                    TranstionAsync async=new TranstionAsync();
                    async.execute(transreq);


                    snackbar = Snackbar.make(main, "Apply credit( " + moneycount + ")", Snackbar.LENGTH_INDEFINITE).setAction("Apply", mOnClickListener);
                    snackbar.getView().setBackgroundColor(Color.DKGRAY);
                    snackbar.show();
                }
            }
        });
        alt_bld.setNegativeButton("NO", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                /**
                 * No Button Click
                 */
                snackbar = Snackbar.make(main, "Apply credit( " + moneycount + ")", Snackbar.LENGTH_INDEFINITE).setAction("Apply", mOnClickListener);
                snackbar.getView().setBackgroundColor(Color.DKGRAY);
                snackbar.show();
            }
        });
        if (!isFinishing() )
            alt_bld.show();
    }

    /**
     * Confirms a checkbox change for one row before it touches the lists or the total.
     */
    private void removeConfirmation(String confStr, final VideoData videodt, final CheckBox cb, final int position) {
        AlertDialog.Builder alt_bld = new AlertDialog.Builder(BucketTool.this);

        alt_bld.setMessage(confStr);
        alt_bld.setCancelable(false);
        alt_bld.setPositiveButton("YES", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                /**
                 * Yes Button Clicked
                 */
                if (cb.isChecked()) {
                    if (!TabHostActiivty.checkoutdata.contains(videodt))
                        TabHostActiivty.checkoutdata.add(videodt);
                } else {
                    if (TabHostActiivty.checkoutdata.contains(videodt))
                        TabHostActiivty.checkoutdata.remove(videodt);

                    // When bucketitems is the same object as the shared list, the item is already
                    // gone and this contains check skips a second removal.
                    if (bucketitems.contains(videodt))
                        bucketitems.remove(videodt);

                    mAdapter.notifyItemRemoved(position);
                }
                // The price is subtracted from the total in either branch when it is present;
                // removing an item priced "5" from a total of 15.0 leaves 10.0. A price that is
                // not a number throws NumberFormatException here.
                if (videodt.getPrice() != null) {
                    moneycount = moneycount - Double.parseDouble(videodt.getPrice());
                }
                videodt.setIsselected(cb.isChecked());
                snackbar = Snackbar.make(main, "Apply credit( " + moneycount + ")", Snackbar.LENGTH_INDEFINITE).setAction("Apply", mOnClickListener);
                snackbar.getView().setBackgroundColor(Color.DKGRAY);
                snackbar.show();

            }
        });
        alt_bld.setNegativeButton("NO", new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                /**
                 * No Button Click
                 */
                videodt.setIsselected(true);
                bucketitems.get(position).setIsselected(true);
                mAdapter.notifyItemChanged(position);
            }
        });
        if (!isFinishing() )
            alt_bld.show();
    }

    /**
     * Runs the transaction call in the background; onPreExecute runs on the main thread, so the
     * progress dialog can be shown there.
     */
    public class TranstionAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(mainCtx, "", "please wait ");
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... param) {
            try {
                // Method code "9" is passed along with the transaction string and the REST URL
                // from resources.
                jw.loadJSONfortranscation(param[0], mainCtx.getResources().getString(R.string.RestJsonURL).toString(), "9");
            } catch (Exception exception) {
            }
            // Exceptions are swallowed and "success" is always returned; onPostExecute ignores the
            // value, so dismissing the dialog and handling the result rest only on the callback.
            return "success";

        }

    }
}
