/*
 * Full-screen web page viewer for a logged-in user. onCreate loads the "groupUrl" extra, or a
 * default address when the extra is missing or empty, but only when a login row exists and a
 * network is available; otherwise it shows an error alert. The WebViewClient closes the loading
 * dialog when a page finishes and swaps failed pages for an inline message, and the
 * WebChromeClient moves full-screen video into a separate container. The back key first leaves
 * full-screen video, then walks the WebView history, and only then leaves the screen.
 */
package com.valbemex.main.bww;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

public class BwwWebsite extends AppCompatActivity {

    private AZApp app;
    private DBAdapter db;
    private ArrayList<LoginData> Logindata = new ArrayList<LoginData>();
    String UserLogged3,UplineAdano3,AdaName3;
    Context context;
    ProgressDialog dialog;
    ProgressDialog pd;
    private WebView webView;
    private FrameLayout customViewContainer;
    /**
     * Non-null only while a full-screen view from the page is shown; inCustomView, onKeyDown and
     * onStop all test it.
     */
    private View mCustomView;

    private WebChromeClient.CustomViewCallback customViewCallback;
    private myWebChromeClient mWebChromeClient;
    private myWebViewClient mWebViewClient;
    String url="";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_url);
        this.context = this;
        app = (AZApp) getApplication();
        db = app.getDb();
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        
        customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        webView = (WebView) findViewById(R.id.webView);
        if(getIntent().hasExtra("groupUrl")){
        	url=getIntent().getStringExtra("groupUrl");
        }
        
        this.mWebViewClient = new myWebViewClient();
        webView.setWebViewClient(this.mWebViewClient);

        this.mWebChromeClient = new myWebChromeClient();
        webView.setWebChromeClient(this.mWebChromeClient);

        // JavaScript is turned on so the pages' scripts run; the other settings enable caching,
        // zoom controls and saving form entries.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);

        Logindata.clear();
        Logindata=db.getLoginDataOfUser();
        // Nothing is loaded when there is no login row, leaving a blank WebView.
        if(Logindata.size()>0){
            if (isOnline()) {
                // pd is created only on this path, and pages load only on this path, so
                // onPageFinished finds it set.
                pd = ProgressDialog.show(this, "Loading",
                        "Please Wait! ", true);
                pd.show();
                if(!TextUtils.isEmpty(url))
                	webView.loadUrl(url);
                else
                	webView.loadUrl("http://www.company.example/");

            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(BwwWebsite.this).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("No internet connection available");
                // OK only shows a toast; the activity stays open with nothing loaded.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(), "Try again with Mobile data on", Toast.LENGTH_LONG).show();
                    }
                });
                alertDialog.show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back presses that reach here close the activity directly; onKeyDown handles full-screen
        // video and history first.
        finish();
    }

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers to the default, which returns false, so the WebView loads the link itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            System.out.println("errorCode : "+errorCode);
            System.out.println("description : "+description);
            System.out.println("failingUrl : "+failingUrl);
            // Replaces the failed page with a fixed HTML message after printing the error details
            // to standard output.
            webView.loadData("<html><body><h1>Unable to process your request ,Please try again later..</h1></body></html>", "text/html", "UTF-8");
        }
    }

    class myWebChromeClient extends WebChromeClient {
        private Bitmap mDefaultVideoPoster;
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
        {
            // The overload with an orientation is routed to the two-argument form, so both follow
            // the same steps.
            onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // 1. Stash the current state
            mCustomView = view;

            // 2. Stash the custom view callback
            customViewCallback = callback;

            // 3. Show the custom view container with the custom view added
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);

        }

        @Override
        public View getVideoLoadingProgressView() {

            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(BwwWebsite.this);
                // Inflated once and reused on later calls while a video loads.
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null);
            }
            return mVideoProgressView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            // Returns early when nothing is in full-screen, so a call from onStop or the back key
            // changes nothing then.
            if (mCustomView == null)
                return;

            webView.setVisibility(View.VISIBLE);
            customViewContainer.setVisibility(View.GONE);

            // Hide the custom view.
            mCustomView.setVisibility(View.GONE);

            // Remove the custom view from its container.
            customViewContainer.removeView(mCustomView);
            // Tells the page the full-screen view is gone before the reference is cleared.
            customViewCallback.onCustomViewHidden();

            mCustomView = null;
        }
    }

    public boolean inCustomView() {
        return (mCustomView != null);
    }

    public void hideCustomView() {
        // Runs the same hide steps the page itself would trigger.
        mWebChromeClient.onHideCustomView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView along with the activity; onResume below resumes it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Leaving the screen ends full-screen video so the container and the stored callback are
        // reset.
        if (inCustomView()) {
            hideCustomView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            // mCustomView is always null here, since the branch above returned otherwise; only
            // page history is checked.
            if ((mCustomView == null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports a network as available while it is connected or still connecting; no active network
     * gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

}
