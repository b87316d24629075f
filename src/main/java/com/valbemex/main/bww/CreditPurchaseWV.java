/*
 * Shows a web page inside a WebView. When the "lampcheck" extra is "yes" it loads the URL extra as
 * given; otherwise it loads that URL with the stored user's login fields appended as query
 * parameters. onCreate reads the extras, configures the WebView, reads the login rows from the
 * local database, checks connectivity, then shows a blocking progress dialog and starts the load.
 * The inner WebViewClient closes that dialog (the shared "pd" field) when a page finishes, and
 * replaces the page with a fixed message when loading fails. The back key walks the WebView
 * history before closing the screen. The home menu item returns to the tab host except in "yes"
 * mode.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CreditPurchaseWV extends AppCompatActivity {
    /**
     * In non-"yes" mode the user-logged value is appended to URL with no separator, so URL must
     * already end at the point where that value belongs.
     */
    String URL, headertitle;
    private WebView webview;
    private myWebViewClient mWebViewClient;

    Context context;
    Intent mainIntent;
    Bundle intentExtras;
    String html;
    ProgressDialog dialog;
    private AZApp app;
    private ArrayList<LoginData> Logindata = new ArrayList<>();
    private DBAdapter db;
    String encVal, AdaName3, UplineAdano3, UserLogged3, lampcheck;



    /**
     * The Custom view.
     */
    private View mCustomView;
    /**
     * The Custom view container.
     */
    private FrameLayout customViewContainer;
    /**
     * The Custom view callback.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ProgressDialog mProgress;
    /**
     * Loading dialog created in onCreate and closed by myWebViewClient.onPageFinished. It stays
     * null when no load starts, which the null check there allows for.
     */
    ProgressDialog pd;
    @Override
    public void onCreate(Bundle savedInstanceState)

    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewmain);
        context = CreditPurchaseWV.this;
        app = (AZApp) getApplication();
        db = app.getDb();

        // Without extras, URL, headertitle and lampcheck all stay null, and the title is left at
        // its default.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            URL = intentExtras.getString("URL");
            headertitle = intentExtras.getString("headert");
            lampcheck = intentExtras.getString("lampcheck");
        }
        if (headertitle != null && headertitle.length() > 0) {
            setTitle(headertitle);
        }
        webview = (WebView) findViewById(R.id.webview);

        webview.getSettings().setJavaScriptEnabled(true);
        mWebViewClient = new myWebViewClient();
        webview.setWebViewClient(mWebViewClient);
        webview.getSettings().setSaveFormData(true);


        // FLAG_SECURE keeps this window out of screenshots and screen recordings. It is applied
        // only on Honeycomb and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        WebSettings webSettings = webview.getSettings();

        webSettings.setDomStorageEnabled(true);

        webview.getSettings().setAppCacheEnabled(true);


        webview.getSettings().setSaveFormData(true);

        webview.getSettings().setBuiltInZoomControls(true); // allow pinch to zooom

        // LOAD_CACHE_ELSE_NETWORK prefers cached copies even when they are stale. The
        // clearCache(true) call below empties the cache first, so the first page still comes from
        // the network.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // Replaces the default user-agent with the single word given, so servers receive no
        // browser or version details.
        webview.getSettings().setUserAgentString("Android");
        // Clearing history before the first load makes this page the start of back navigation, so
        // onBackPressed can never return to an earlier session's page.
        webview.clearCache(true);
        webview.clearHistory();

        Logindata.clear();
        // Only the first row is used. With no rows, only a "yes"-mode page (the guest page) loads;
        // any other page stays blank.
        Logindata = db.getLoginDataOfUser();
        if (Logindata.size() > 0 || (lampcheck != null && lampcheck.equalsIgnoreCase("yes"))) {
            // Offline, an alert replaces the load and nothing is requested. Its OK button only
            // shows a toast, so the user has to reopen the screen to retry.
            if (isOnline()) {

                // The dialog cannot be cancelled by the user, so it stays up until onPageFinished
                // runs.
                pd = new ProgressDialog(CreditPurchaseWV.this);
                pd.setMessage("Please wait,it will take few seconds to load..");
                pd.setCancelable(false);
                pd.show();

                try {
                    if (lampcheck != null && lampcheck.equalsIgnoreCase("yes")) {
                        webview.loadUrl(URL);


                    } else {


                        System.out.println("Final URL : "+URL+Logindata.get(0).getUserLogged()+ "&ada_name=" + Logindata.get(0).getAdaName() + "&upline_no=" + Logindata.get(0).getUplineAdano() + "&mb_src=MB");
                        // Example: a URL ending in "?user=", with a row whose user-logged value is
                        // "u1", ada name "A" and upline "7", loads an address ending
                        // "?user=u1&ada_name=A&upline_no=7&mb_src=MB".
                        webview.loadUrl(URL + Logindata.get(0).getUserLogged() + "&ada_name=" + Logindata.get(0).getAdaName() + "&upline_no=" + Logindata.get(0).getUplineAdano() + "&mb_src=MB");


                    }
                } catch (Exception e) {
                    // Any exception while starting the load is reported only by this toast.
                    showToast("Please,Try again later " );
                }
            } else {

                AlertDialog alertDialog = new AlertDialog.Builder(CreditPurchaseWV.this).create();

                alertDialog.setTitle("Error");

                alertDialog.setMessage("No internet connection available");

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Toast.makeText(getApplicationContext(), "Try again with Mobile data on", Toast.LENGTH_LONG).show();

                    }
                });

                alertDialog.show();
            }
        }
        // Rebuilds the menu so that onCreateOptionsMenu sees lampcheck after the extras have been
        // read.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.homeimg, menu);

        MenuItem itemr = menu.findItem(R.id.home);

        // The home item is hidden in "yes" mode, so the guest page offers no direct jump to the
        // tab host.
        if (lampcheck != null && lampcheck.equalsIgnoreCase("yes")) {
            itemr.setVisible(false);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle button activities
        if (item.getItemId() == R.id.home) {
            // Starting the tab host and finishing this activity drops the web page from the back
            // stack. The super call below still runs for every item.
            Intent intent = new Intent(CreditPurchaseWV.this, TabHostActiivty.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    public void showToast(String message) {
        // Every message gets a "Toast: " prefix and is shown for the long duration.
        Toast.makeText(this, "Toast: " + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        System.out.println("in back");
        // Back first steps through pages visited inside the WebView. It closes the activity only
        // when no earlier page exists.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }


    }


    /**
     * Installed in onCreate. It sends mail and "whatsapp:" links to other apps, closes the
     * progress dialog, and shows the error page.
     */
    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only these two schemes leave the WebView. The default handling returns false for
            // every other URL, so the WebView keeps loading it itself.
            if (url != null && (url.startsWith("mailto:") || url.startsWith("whatsapp:"))) {
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    view.loadUrl("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en");
                    return false;
                }
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs after every finished page, including the error page and later navigations,
            // so the isShowing check makes repeat calls harmless.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            System.out.println("errorCode : " + errorCode);
            System.out.println("description : " + description);
            System.out.println("failingUrl : " + failingUrl);

            webview.loadData("<html><body><h1>Unable to process your request ,Please try again later..</h1></body></html>", "text/html", "UTF-8");

        }
    }


    /**
     * Formats the current time, in the default time zone, with the given pattern. The US locale
     * keeps digits and names independent of the device language; for example, the pattern "HH:mm"
     * gives 24-hour hours and minutes.
     */
    public static String now(String dateFormat) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        return sdf.format(cal.getTime());
    }

    /**
     * A network that is still connecting counts as online. The method returns false when there is
     * no active network at all.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }


}
