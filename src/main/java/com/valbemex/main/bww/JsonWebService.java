/*
 * Wraps a set of HTTP endpoints called through Retrofit, keeps the local database in step with
 * their answers, and reports each outcome to a UI listener. Each request method builds a client
 * for the base URL it is given. It sends the request with a fixed command-type string as the
 * second argument and handles the answer asynchronously in a Callback. Most successful answers
 * replace cached rows through the DBAdapter taken from the application object, then call the
 * listener stored by the matching SetOn... method. Listener fields are shared by every call on one
 * instance and are read only when a response arrives, so a listener must be set before that moment
 * to receive it. The video and media lists are written in an AsyncTask behind a progress dialog.
 * The two subscription methods parse raw string bodies themselves and drive the screen directly
 * with toasts or a new activity.
 */
package com.valbemex.main.bww;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.valbemex.main.bww.lamplight.Album;
import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.CatDataUpload;
import com.dorvifen.data.CreditData;
import com.dorvifen.data.HistoryDetail;
import com.dorvifen.data.LeadersopData;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.data.SOCDdata;
import com.dorvifen.data.SOCDetail;
import com.dorvifen.data.Subscriptiondata;
import com.dorvifen.data.TransactionData;
import com.dorvifen.data.UserDetail;
import com.dorvifen.data.VersionData;
import com.dorvifen.data.VideoData;
import com.dorvifen.data.ViewBookmarkData;
import com.dorvifen.data.ZipcodeName;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.newchanges.MonthlySubscriptionActivity;
import com.dorvifen.newchanges.PreferenceProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One instance is bound to the Context given to its constructor; that context is used for progress
 * dialogs and to reach the application-wide AZApp and its database.
 */
public class JsonWebService {
    static final String tag = "RestCalls";
    /**
     * Each public listener field is assigned by its SetOn... method and read inside the network
     * callback when the response lands, not when the request is sent. A listener replaced between
     * request and response therefore receives the result, and a null field means the result is
     * dropped while any database writes still happen.
     */
    public ZipDatainterface zipcd;
    public MediaUIinterface mediaui;
    public CreditUIinterface cdui;
    public CreditTransaction cd;
    public LoginCheckinterface logincheckvui;
    public LoginCheckstatus loginstatcheck;
    public LoginUIinterface loginvui;
    public BookmarkUIinterface bookui;
    public ViewBookmarkUIinterface vbookui;
    public GetAccountDetailinterface usercd;
    public leadershipinterface lsubsui;
    public lampplaninterface lampintf;
    public socdplaninterface socdintf;
    public paymenthistoryinterface payhist;
    public imeidatainterface imeiintf;
    public prospectdatainterface prospintf;

    /**
     * Progress dialogs shown by the two AsyncTask classes, jspdialog for all-videos and mjspdialog
     * for my-media; each task dismisses its own dialog in onPostExecute.
     */
    public Dialog jspdialog;
    public Dialog mjspdialog;
    Context context;
    Utilities utilities;
    AZApp app;
    DBAdapter db;

    /**
     * The context's application context is cast to AZApp, so construction needs an application
     * object of that type; its DBAdapter is cached in db for every later callback.
     */
    public JsonWebService(Context context) {
        this.context = context;
        utilities = new Utilities(context);
        long MEMORY_CACHE_SIZE = Runtime.getRuntime().maxMemory();
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
    }

    /**
     * Fetches the credit balance and mirrors it into the static LoginScreen.creditstock, two saved
     * preferences and the credit counter table, without informing any listener;
     * loadJSONforCreditUI does the same fetch but also reports to cdui.
     */
    public void loadJSON(String paramUrl, String baseUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        // The second argument of every RequestInterface call is a fixed command-type string chosen
        // per method; here the same value is used as in loadJSONforCreditUI, so both hit the same
        // command.
        String parmUrlnontoken = "10";


        Call<CreditData> call = apiService.getJSONcredits(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<CreditData>() {
            @Override
            public void onResponse(Call<CreditData> call, Response<CreditData> response) {
                CreditData creditres = response.body();
                // Success is judged from the status message text, compared case-insensitively,
                // rather than from a separate status field as most other methods here do.
                if (creditres != null && creditres.getStatus_message() != null && creditres.getStatus_message().equalsIgnoreCase("success")) {
                    LoginScreen.creditstock = creditres.getCredits();
                    PreferenceProvider.save("subactivestatus", creditres.getSubactivestatus());
                    PreferenceProvider.save("isfocusenable", creditres.getIsfocusenable());
                    // Chooses between insert and update for the credit counter: when
                    // getCommanCount reports false for the K_PhotoMaster query a counter row is
                    // inserted, otherwise the existing count is updated, so repeated calls do not
                    // keep adding rows.
                    if (!db.getCommanCount("select * from K_PhotoMaster")) {
                        db.insertCreditCounter(creditres.getCredits());
                    } else {
                        db.updateCreditCount(creditres.getCredits());
                    }
                }
            }

            @Override
            public void onFailure(Call<CreditData> call, Throwable t) {
                // A network failure is only printed; no listener, preference or database value
                // changes, so the previous credit figures stay in place.
                if (t != null) {
                    t.printStackTrace();
                }

            }
        });

    }

    /**
     * Sends a notification request and reads the status message from the reply without using it;
     * no listener or stored state depends on the outcome.
     */
    public void loadJSONforNotification(String paramUrl, String baseUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "13";

        Call<JsonResponseConvert> call = apiService.getJSONforNotification(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert versionres = response.body();
                if (versionres != null) {
                    versionres.getStatusMessage();
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Downloads the category list and, on a "Success" status, replaces the rows of the
     * upload-category table with it; no listener is notified either way.
     */
    public void loadJSONforCategory(String baseUrl) {

        // This inline OkHttp and Retrofit setup repeats getClient exactly: retry on connection
        // failure, five-minute connect, read and write timeouts, and the Gson converter.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrl = "";
        String parmUrlnontoken = "22";


        // The token argument is the empty string here, so only the command type distinguishes this
        // request.
        Call<JsonResponseConvert> call = apiService.getJSONCategory(parmUrl, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert catres = response.body();
                if (catres != null && catres.getStatus() != null && catres.getStatus().equalsIgnoreCase("Success")) {

                    if (catres.getCategory() != null) {
                        System.out.println("sizecatgory" + catres.getCategory().size());
                    }
                    ArrayList<CatDataUpload> categoeryData = catres.getCategory();
                    // Existing category rows are deleted only when the new list has at least one
                    // entry; a null or empty list leaves the previous categories untouched instead
                    // of wiping them.
                    if (categoeryData != null && categoeryData.size() > 0) {
                        db.deletecategoryupload();
                        for (CatDataUpload dt : categoeryData) {
                            db.insertCategoeryUpload(dt);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Requests the full video list with the caller's token. A success hands the body to
     * ASyncvideoTask, which stores the videos off the main thread and then reports to loginvui;
     * every other outcome reports straight to loginvui.
     */
    public void loadJSONforAllvideos(String baseUrl, String parmtoken) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "2";


        Call<JsonResponseConvert> call = apiService.getJSONforAllVideos(parmtoken, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert videores = response.body();
                System.out.println("in video");
                if (videores != null && videores.getStatus() != null && videores.getStatus().equalsIgnoreCase("Success")) {
                    // Only bodies already checked as "Success" reach the task, so
                    // ASyncvideoTask.onPostExecute can read the status of videoRes without a null
                    // check.
                    ASyncvideoTask asyncvtask = new ASyncvideoTask(videores, loginvui);
                    asyncvtask.execute();
                } else {
                    // On a non-success reply the server's own status and message are forwarded
                    // when a status exists; a missing body or status collapses to "fail" with
                    // empty strings.
                    if (loginvui != null) {
                        if (videores != null && videores.getStatus() != null) {
                            loginvui.getLoginUIResponse(videores.getStatus(), videores.getStatusMessage(), "");
                        } else {
                            loginvui.getLoginUIResponse("fail", "", "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (loginvui != null) {
                    loginvui.getLoginUIResponse("fail", "", "");
                }

            }
        });

    }

    /**
     * Registers the listener read by loadJSONforAllvideos and its ASyncvideoTask; it must be set
     * before the response arrives, because the task copies the field at the moment it is created.
     */
    public void SetOnVideoProgessResponse(LoginUIinterface loginvui) {
        this.loginvui = loginvui;
    }

    /**
     * Repeats the login request of loadJSONforLogincheck but neither stores login data nor records
     * a successful status; it only forwards the server's login state to loginstatcheck.
     */
    public void loadJSONforLogincheckUpdatelogin(String baseUrl, String paramUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "3";


        Call<LoginData> call = apiService.getJSONforLogin(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                LoginData loginres = response.body();
                // The listener is called only when the status is "Success" and getLoginstats is
                // non-null. A failed login status or an empty body produces no callback at all, so
                // the caller must not wait for one.
                if (loginres != null && loginres.getStatus() != null && loginres.getStatus().equalsIgnoreCase("Success")) {
                    System.out.println("sizelogin" + loginres.getStatus());
                    if (loginstatcheck != null) {
                        if (loginres != null) {
                            String loginstatus = loginres.getLoginstats();
                            if (loginstatus != null)
                                loginstatcheck.getLoginCheckstatResponse(loginres.getLoginstats(), loginres);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                // A transport failure marks the application's login status as "network", which
                // distinguishes it from a status text returned by the server.
                app.setLoginStatus("network");

            }
        });


    }

    public void SetOnLoginCheckstatResponse(LoginCheckstatus loginstatcheck) {
        this.loginstatcheck = loginstatcheck;
    }

    /**
     * Performs the login check. It records the server status on the application object, replaces
     * the stored login row on success, and tells logincheckvui the outcome together with a version
     * value.
     */
    public void loadJSONforLogincheck(String baseUrl, String paramUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "3";


        Call<LoginData> call = apiService.getJSONforLogin(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                LoginData loginres = response.body();
                // The raw status is recorded on the application object for any status the server
                // returns, successful or not, before the success branch runs.
                if (loginres != null && loginres.getStatus() != null) {
                    app.setLoginStatus(loginres.getStatus());
                }

                if (loginres != null && loginres.getStatus() != null && loginres.getStatus().equalsIgnoreCase("Success")) {
                    // The old login rows are deleted before the new one is inserted, so the table
                    // holds only the latest successful login.
                    db.deleteRowsLogin();
                    db.insertlogindata(loginres);
                    // Inside this branch the status already equals "Success", so versioncode
                    // always ends as 3 here. The other paths pass 0, for example a status of
                    // "Invalid" gives ("Invalid", loginres, 0).
                    Integer versioncode = 0;
                    if (loginres != null && loginres.getStatus().equalsIgnoreCase("Success")) {
                        versioncode = 3;
                    }

                    if (logincheckvui != null)
                        logincheckvui.getLoginCheckResponse(loginres.getStatus(), loginres, versioncode);


                } else {
                    // A non-success status is passed on as received, while a missing body or
                    // status becomes "failed" with a null LoginData, so listeners must accept a
                    // null second argument.
                    if (logincheckvui != null) {
                        if (loginres != null && loginres.getStatus() != null) {
                            logincheckvui.getLoginCheckResponse(loginres.getStatus(), loginres, 0);

                        } else {
                            logincheckvui.getLoginCheckResponse("failed",null,0);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                // On transport failure the application status becomes "network", but the listener
                // still receives "failed" with null data, the same as an empty body.
                app.setLoginStatus("network");
                if (logincheckvui!= null){
                    logincheckvui.getLoginCheckResponse("failed",null,0);
                }

            }
        });

    }

    public void SetOnLoginCheckResponse(LoginCheckinterface logincheckvui) {
        this.logincheckvui = logincheckvui;
    }

    /**
     * Requests the user's own media list with the caller's token. A success hands the body to
     * AsyncmymediaTask, which stores it off the main thread and reports to mediaui; other outcomes
     * report immediately.
     */
    public void loadJSONforMymedia(String baseUrl, String parmtoken) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "1";


        Call<JsonResponseConvert> call = apiService.getJSONmymedia(parmtoken, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert myres = response.body();
                System.out.println("in mymedia");
                if (myres != null && myres.getStatus() != null && myres.getStatus().equalsIgnoreCase("success")) {

                    // The task is given the mediaui value current at this moment, so a listener
                    // set later does not receive this result.
                    AsyncmymediaTask asynMtask = new AsyncmymediaTask(myres, mediaui);
                    asynMtask.execute();

                } else {
                    // A missing body or status is reported as "fail" with a single-space message,
                    // unlike the empty strings used by the video call.
                    if (mediaui != null) {
                        if (myres != null && myres.getStatus() != null)
                            mediaui.getMediaUIResponse(myres.getStatus(), myres.getStatusMessage(), "");
                        else
                            mediaui.getMediaUIResponse("fail", " ", "");

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (mediaui != null)
                    mediaui.getMediaUIResponse("fail", " ", "");

            }
        });

    }

    public void SetOnMediaProgessResponse(MediaUIinterface mediaui) {
        this.mediaui = mediaui;
    }

    /**
     * Sends a credit transaction whose command type is supplied by the caller as trnType, unlike
     * the other methods, which fix theirs. The outcome goes to cd.
     */
    public void loadJSONfortranscation(String paramUrl, String baseUrl, String trnType) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = trnType;

        Call<TransactionData> call = apiService.getJSONcreditTction(paramUrl, parmUrlnontoken);
        call.enqueue(new Callback<TransactionData>() {
            @Override
            public void onResponse(Call<TransactionData> call, Response<TransactionData> response) {
                TransactionData transaction = response.body();
                // Success and a non-success status with a body both forward the server's status
                // and message unchanged; only a missing body or status, or a transport failure,
                // substitutes "failed" with a fixed network-error message.
                if (transaction != null && transaction.getStatus() != null && transaction.getStatus().equalsIgnoreCase("success")) {

                    if (cd != null)
                        cd.getresponse(transaction.getStatus(), transaction.getStatusMessage());
                } else {
                    if (cd != null) {
                        if (transaction != null && transaction.getStatus() != null)
                            cd.getresponse(transaction.getStatus(), transaction.getStatusMessage());
                        else
                            cd.getresponse("failed", "Network Error, please try again later.");

                    }

                }
            }


            @Override
            public void onFailure(Call<TransactionData> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (cd != null)
                    cd.getresponse("failed", "Network Error, please try again later.");

            }
        });


    }

    public void SetOnCreditResponse(CreditTransaction cd) {
        this.cd = cd;
    }

    /**
     * Fetches the list of zip codes and names with an empty token and returns the server's pin
     * list to zipcd.
     */
    public void loadJSONforZipname(String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrl = "";

        String parmUrlnontoken = "16";


        Call<JsonResponseConvert> call = apiService.getJSONZipname(parmUrl, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert zipres = response.body();
                // A non-success status with a body still passes getPin, which may be null, while
                // an empty body passes "fail" with a null list, so getZipdata must tolerate a null
                // vector.
                if (zipres != null && zipres.getStatus() != null && zipres.getStatus().equalsIgnoreCase("success")) {

                    if (zipcd != null)
                        zipcd.getZipdata(zipres.getStatus(), zipres.getPin());
                } else {
                    if (zipcd != null) {
                        if (zipres != null && zipres.getStatus() != null)
                            zipcd.getZipdata(zipres.getStatus(), zipres.getPin());
                        else
                            zipcd.getZipdata("fail", null);

                    }

                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (zipcd != null) {
                    // Transport failure reports "failed", whereas an empty body above reports
                    // "fail", so a listener comparing status text must accept both spellings.
                    zipcd.getZipdata("failed", null);
                }

            }
        });

    }

    public void SetOnZipResponse(ZipDatainterface zipcd) {
        this.zipcd = zipcd;
    }

    /**
     * Submits account creation and only prints the returned status; success and failure are not
     * reported to any listener or stored.
     */
    public void loadJSONforcreateaccount(String paramUrl, String baseUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "15";


        Call<JsonResponseConvert> call = apiService.getJSONcreateAccount(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert Accreate = response.body();
                if (Accreate != null) {
                    System.out.println("sizeaccount" + Accreate.getStatus());

                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                System.out.println("errorca");

            }
        });

    }

    /**
     * Fetches the account details and hands the user_details vector to usercd.
     */
    public void loadJSONforcreateaccountDetail(String paramUrl, String baseUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "18";


        Call<JsonResponseConvert> call = apiService.getJSONgetAccountD(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert Accreate = response.body();
                if (Accreate != null && Accreate.getStatus() != null && Accreate.getStatus().equalsIgnoreCase("success")) {

                    System.out.println("sizeaccountD" + Accreate.getStatus());
                    if (usercd != null)
                        usercd.getAccountdata(Accreate.getStatus(), Accreate.getUser_details());
                } else {
                    // For a missing body or status, an empty Vector is created so the listener
                    // receives "Failed" with an empty collection instead of null; a non-success
                    // status with a body still forwards getUser_details as returned.
                    Vector<UserDetail> user = new Vector<>();
                    if (usercd != null) {
                        if (Accreate != null && Accreate.getStatus() != null)
                            usercd.getAccountdata(Accreate.getStatus(), Accreate.getUser_details());
                        else
                            usercd.getAccountdata("Failed", user);

                    }
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                // Transport failure follows the same rule: "Failed" plus a new empty Vector.
                Vector<UserDetail> user = new Vector<>();
                if (usercd != null)
                    usercd.getAccountdata("Failed", user);
            }
        });

    }

    public void SetOnAccountDetResponse(GetAccountDetailinterface usercd) {
        this.usercd = usercd;
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance for each call, with retries on connection
     * failure, five-minute connect, read and write timeouts, and Gson conversion. Nothing is
     * cached between calls, and baseUrl is passed to Retrofit.Builder unchanged.
     */
    public static Retrofit getClient(String baseUrl) {

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Downloads version data with an empty token and, on success, replaces the stored version row;
     * failure is only printed and the old row is kept.
     */
    public void loadJSONforVersion(String baseUrl) {

        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrl = "";
        String parmUrlnontoken = "4";


        Call<VersionData> call = apiService.getJSONversioin(parmUrl, parmUrlnontoken);

        call.enqueue(new Callback<VersionData>() {
            @Override
            public void onResponse(Call<VersionData> call, Response<VersionData> response) {
                VersionData versionres = response.body();
                // Success is judged from the status message text, as in the credit calls, and the
                // old version row is deleted before the new one is inserted so only one remains.
                if (versionres != null && versionres.getStatus_message() != null && versionres.getStatus_message().equalsIgnoreCase("success")) {
                    System.out.println("sizeversion" + versionres.getUrl());
                    db.deleteVersion();
                    db.insertVersion(versionres);

                } else {
                    System.out.println("sizeversion version service failed");

                }
            }

            @Override
            public void onFailure(Call<VersionData> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
            }
        });

    }

    /**
     * Same credit fetch and counter write as loadJSON, without the preference updates, followed by
     * a report of the status message and credit string to cdui on success only; failures never
     * call cdui.
     */
    public void loadJSONforCreditUI(String paramUrl, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "10";


        Call<CreditData> call = apiService.getJSONcredits(paramUrl, parmUrlnontoken);

        call.enqueue(new Callback<CreditData>() {
            @Override
            public void onResponse(Call<CreditData> call, Response<CreditData> response) {
                CreditData creditres = response.body();
                if (creditres != null && creditres.getStatus_message() != null && creditres.getStatus_message().equalsIgnoreCase("success")) {
                    LoginScreen.creditstock = creditres.getCredits();
                    if (!db.getCommanCount("select * from K_PhotoMaster")) {
                        db.insertCreditCounter(creditres.getCredits());
                    } else {
                        db.updateCreditCount(creditres.getCredits());
                    }
                    if (cdui != null)
                        cdui.getCreditData(creditres.getStatus_message(), creditres.getCredits());
                }

            }

            @Override
            public void onFailure(Call<CreditData> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }

            }
        });

    }

    public void SetOncreditResponse(CreditUIinterface cdui) {
        this.cdui = cdui;
    }

    /**
     * Posts the caller's command string and only logs the body; the result is not parsed further,
     * stored or reported.
     */
    public void postJSONfordeatils(String SendTaskCommand, String baseUrl) {


        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "43";

        Call<VideoData> call = apiService.postJSONfordeatils(SendTaskCommand, parmUrlnontoken);
        call.enqueue(new Callback<VideoData>() {
            @Override
            public void onResponse(Call<VideoData> call, Response<VideoData> response) {
                Log.e("Json Response", String.valueOf(response.body()));
                Log.e("Json Response Bosy", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<VideoData> call, Throwable t) {

            }
        });

    }

    //to get bookmark ui response
    public void loadJSONforBookmark(String paramUrl, String bookingstatus, String baseUrl) {

        // The bookingstatus argument chooses the request: "bookmark", in any case, calls the
        // bookmark endpoint, and any other value, including a misspelling, calls the unbookmark
        // endpoint with its own command type.
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken;
        Call<JsonResponseConvert> call;

        if (bookingstatus.equalsIgnoreCase("bookmark")) {
            parmUrlnontoken = "6";
            call = apiService.getJSONBookmark(paramUrl, parmUrlnontoken);
        } else {
            parmUrlnontoken = "7";
            call = apiService.getJSONUnBookmark(paramUrl, parmUrlnontoken);
        }


        // The callback echoes bookingstatus as the third argument in every outcome, so bookui can
        // tell whether the result belongs to a bookmark or an unbookmark request.
        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert bookmarkres = response.body();
                if (bookmarkres != null && bookmarkres.getStatus() != null && bookmarkres.getStatus().equalsIgnoreCase("success")) {

                    if (bookui != null)
                        bookui.getBookmarkData(bookmarkres.getStatus(), bookmarkres.getStatusMessage(), bookingstatus);
                } else {
                    if (bookui != null) {
                        if (bookmarkres != null && bookmarkres.getStatus() != null)
                            bookui.getBookmarkData(bookmarkres.getStatus(), bookmarkres.getStatusMessage(), bookingstatus);
                        else
                            bookui.getBookmarkData("fail", "", bookingstatus);

                    }

                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (bookui != null)
                    bookui.getBookmarkData("fail", "", bookingstatus);

            }
        });


    }

    public void SetOnBookmarkResponse(BookmarkUIinterface bookui) {
        this.bookui = bookui;
    }

    //to get view bookmark ui response
    public void loadJSONforViewBookmark(String parmtoken, String stub, String baseUrl) {
        // Fetches the user's bookmarks with the caller's token, replaces the stored bookmark rows
        // on success, and then reports only the status to vbookui.
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "8";


        Call<JsonResponseConvert> call = apiService.getJSONViewbookmark(parmtoken, parmUrlnontoken);

        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert bookmarkres = response.body();
                if (bookmarkres != null && bookmarkres.getStatus() != null && bookmarkres.getStatus().equalsIgnoreCase("success")) {

                    if (bookmarkres.getViewbookmark() != null) {
                        System.out.println("sizeVbookmark" + bookmarkres.getViewbookmark().size());
                    }
                    ArrayList<ViewBookmarkData> viewbookdata = bookmarkres.getViewbookmark();
                    // Stored bookmarks are deleted and rewritten only for a successful reply with
                    // at least one entry; an empty successful list leaves the old rows in place.
                    if (viewbookdata != null && viewbookdata.size() > 0) {
                        db.deleteA_MyBookMark();
                        for (ViewBookmarkData dt : viewbookdata) {
                            db.insertViewBookmark(dt);
                        }
                    }

                }
                // The listener gets the server status whether or not it was a success, with empty
                // message fields, because the bookmark data itself is read back from the database.
                if (vbookui != null) {
                    if (bookmarkres != null && bookmarkres.getStatus() != null)
                        vbookui.getViewBookmarkData(bookmarkres.getStatus(), "", "");
                    else
                        vbookui.getViewBookmarkData("fail", "", "");
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (vbookui != null)
                    vbookui.getViewBookmarkData("fail", "", "");
            }
        });

    }

    public void SetOnViewBookmarkResponse(ViewBookmarkUIinterface vbookui) {
        this.vbookui = vbookui;
    }

    //to get leaders subscription ui response
    public void loadJSONforLeSubscrip(String paramUrl, String bookingstatus, String baseUrl) {
        // Refreshes three cached tables: leadership data, subscriptions and the user's leadership
        // subscriptions. It then reports the status to lsubsui.
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "21";
        Call<JsonResponseConvert> call = apiService.getJSONforsubscription(paramUrl, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert leaderres = response.body();
                // Leadership data is replaced whenever the body carries a non-empty list, even if
                // the status is not a success, so this table is refreshed independently of the
                // status check below.
                if (leaderres != null && leaderres.getLeadershipdata() != null) {
                    ArrayList<LeadersopData> leadersopdatas = leaderres.getLeadershipdata();
                    if (leadersopdatas != null && leadersopdatas.size() > 0) {
                        db.deleteA_leadersopdata();
                        for (LeadersopData dt : leadersopdatas) {
                            db.insertA_leadersopdatadata(dt);
                        }
                    }
                }
                if (leaderres != null && leaderres.getStatus() != null && leaderres.getStatus().equalsIgnoreCase("success")) {


                    if (leaderres.getSubscription() != null) {
                        System.out.println("sizeleader" + leaderres.getSubscription().size());
                    }
                    ArrayList<Subscriptiondata> subdatas = leaderres.getSubscription();
                    // A null subscription list clears the table, a non-empty one replaces it, and
                    // an empty list leaves the existing rows unchanged.
                    if (subdatas != null) {
                        if (subdatas.size() > 0) {
                            db.deleteA_Subscription();
                            for (Subscriptiondata dt : subdatas) {
                                db.insertSubscriptionData(dt);
                            }
                        }
                    } else {
                        db.deleteA_Subscription();
                    }

                    ArrayList<Subscriptiondata> subusers = leaderres.getUserleadersopdetails();
                    if (subusers != null) {
                        if (subusers.size() > 0) {
                            db.deleteA_userleadersop();
                            for (Subscriptiondata dt : subusers) {
                                db.insertA_userleadersop(dt);
                            }
                        }
                    } else {
                        db.deleteA_userleadersop();
                    }
                } else {
                    // Any non-success status or missing body clears both subscription tables,
                    // while the leadership data table keeps its rows.
                    db.deleteA_Subscription();
                    db.deleteA_userleadersop();
                }
                // A missing body or status is reported as "fail" with "network" as the message, so
                // the listener cannot tell an empty reply from a transport failure.
                if (lsubsui != null) {
                    if (leaderres != null && leaderres.getStatus() != null)
                        lsubsui.getViewLeadersubsData(leaderres.getStatus(), "", "");
                    else
                        lsubsui.getViewLeadersubsData("fail", "network", "");

                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (lsubsui != null) {
                    lsubsui.getViewLeadersubsData("fail", "network", "");
                }

            }
        });
    }

    public void SetOnLeaderSubsResponse(leadershipinterface lsubsui) {
        this.lsubsui = lsubsui;
    }

    /**
     * Fetches purchase history with the caller's token. It merges the eight purchase and transfer
     * lists into one list, sorts it newest first by transaction date, and hands it to payhist.
     */
    public void loadJSONforpaymentdetail(String parmtoken, String stub, String baseUrl) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "24";
        Call<JsonResponseConvert> call = apiService.getJSONforpurcahsehistory(parmtoken, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                // The whole response handling sits in a try block, so an unexpected exception is
                // printed and no callback is made for that response.
                try {
                    JsonResponseConvert payres = response.body();
                    // The merged list starts empty and is filled only on success, so a non-success
                    // status with a body reaches the listener with an empty list rather than null.
                    ArrayList<HistoryDetail> historyData = new ArrayList<>();
                    if (payres != null && payres.getStatus() != null && payres.getStatus().equalsIgnoreCase("success")) {


                        if (payres.getTool_purchase() != null) {
                            System.out.println("sizehistory" + payres.getTool_purchase().size());
                        }
                        // The lists are appended in a fixed order: tools, credits, prospects, sent
                        // transfers, received transfers, leadership, SOCD, lamp. Any null list is
                        // skipped.
                        ArrayList<HistoryDetail> tooldDatas = payres.getTool_purchase();
                        if (tooldDatas != null) {
                            for (int i = 0; i < payres.getTool_purchase().size(); i++) {
                                historyData.add(payres.getTool_purchase().get(i));
                            }
                        }

                        if (payres.getCredit_purchase() != null) {
                            for (int i = 0; i < payres.getCredit_purchase().size(); i++) {
                                historyData.add(payres.getCredit_purchase().get(i));
                            }
                        }

                        if (payres.getProspect_purchase() != null) {
                            for (int i = 0; i < payres.getProspect_purchase().size(); i++) {
                                historyData.add(payres.getProspect_purchase().get(i));
                            }
                        }

                        if (payres.getTransfer_credits() != null) {
                            for (int i = 0; i < payres.getTransfer_credits().size(); i++) {
                                historyData.add(payres.getTransfer_credits().get(i));
                            }
                        }

                        if (payres.getReciever_credits() != null) {
                            for (int i = 0; i < payres.getReciever_credits().size(); i++) {
                                historyData.add(payres.getReciever_credits().get(i));
                            }
                        }

                        if (payres.getLeadersop_purchase() != null) {
                            for (int i = 0; i < payres.getLeadersop_purchase().size(); i++) {
                                historyData.add(payres.getLeadersop_purchase().get(i));
                            }
                        }

                        if (payres.getSocd_purchase() != null) {
                            for (int i = 0; i < payres.getSocd_purchase().size(); i++) {
                                historyData.add(payres.getSocd_purchase().get(i));
                            }
                        }

                        if (payres.getLamp_purchase() != null) {
                            for (int i = 0; i < payres.getLamp_purchase().size(); i++) {
                                historyData.add(payres.getLamp_purchase().get(i));
                            }
                        }
                        // Orders entries by transaction time, parsed with the pattern yyyy-MM-dd
                        // kk:mm, where kk is the hour of day from 1 to 24. The parser reads only a
                        // leading match, so any text after the minutes is ignored.
                        Collections.sort(historyData, new Comparator<HistoryDetail>() {
                            // One formatter is created per sort and reused for every comparison
                            // within it; the comparisons all run on the thread that calls sort.
                            DateFormat f = new SimpleDateFormat("yyyy-MM-dd kk:mm");

                            @Override
                            public int compare(HistoryDetail o1, HistoryDetail o2) {
                                try {
                                    // An unparseable date raises ParseException and a null date
                                    // raises an exception caught by the second handler; both
                                    // return 0, so such an entry is treated as equal to whatever
                                    // it is compared with.
                                    return f.parse(o1.getTxndate()).compareTo(f.parse(o2.getTxndate()));
                                } catch (ParseException e) {
                                    return 0;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return 0;
                                }
                            }
                        });
                        // The sort is ascending, so reversing puts the newest first: entries at
                        // times t1 < t2 < t3 end up as t3, t2, t1.
                        Collections.reverse(historyData);
                    }
                    if (payhist != null) {
                        if (payres != null && payres.getStatus() != null)
                            payhist.getpaymenthistData(payres.getStatus(), historyData, "");
                        else
                            payhist.getpaymenthistData("fail", new ArrayList<>(), "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                // The failure report to payhist sits inside the null check on t, so the listener
                // is called only when a Throwable is present.
                if (t != null) {
                    t.printStackTrace();
                    if (payhist != null) {
                        payhist.getpaymenthistData("fail", new ArrayList<>(), "");
                    }
                }

            }
        });
    }

    public void SetOnPaymentHistData(paymenthistoryinterface payhist) {
        this.payhist = payhist;
    }

    /**
     * Refreshes the SOCD tables the same way the leadership method does: general SOCD data from
     * any body that carries it, then tool details and user details only on success, and finally
     * reports the status to socdintf.
     */
    public void loadJSONforSOCDetail(String paramUrl, String bookingstatus, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "27";
        Call<JsonResponseConvert> call = apiService.getJSONforSOCDData(paramUrl, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert socdres = response.body();
                if (socdres != null && socdres.getSocddata() != null) {
                    ArrayList<SOCDdata> socddatas = socdres.getSocddata();
                    // The general SOCD rows are rewritten only when a non-empty list arrives,
                    // whatever the status.
                    if (socddatas != null && socddatas.size() > 0) {
                        db.deleteA_Socddata();
                        for (SOCDdata dt : socddatas) {
                            db.insertSOCDdata(dt);
                        }
                    }
                }
                if (socdres != null && socdres.getStatus() != null && socdres.getStatus().equalsIgnoreCase("success")) {
                    if (socdres.getSocdtooldetails() != null) {
                        System.out.println("sizesocdd" + socdres.getSocdtooldetails().size());
                    }
                    ArrayList<SOCDetail> socdDatas = socdres.getSocdtooldetails();
                    // For both detail tables, a null list clears the table, a non-empty list
                    // replaces it, and an empty list leaves it as it was.
                    if (socdDatas != null) {
                        if (socdDatas.size() > 0) {
                            db.deleteA_Socdsubscribe();
                            for (SOCDetail dt : socdDatas) {
                                db.insertSOCDdetail(dt);
                            }
                        }
                    } else {
                        db.deleteA_Socdsubscribe();
                    }

                    ArrayList<SOCDetail> socdusers = socdres.getUsersocddetails();
                    if (socdusers != null) {
                        if (socdusers.size() > 0) {
                            db.deleteA_userSocd();
                            for (SOCDetail dt : socdusers) {
                                db.insertuserSOCDdetail(dt);
                            }
                        }
                    } else {
                        db.deleteA_userSocd();
                    }
                } else {
                    // A non-success status or missing body clears both detail tables but keeps the
                    // general SOCD rows.
                    db.deleteA_Socdsubscribe();
                    db.deleteA_userSocd();
                }

                if (socdintf != null) {
                    if (socdres != null && socdres.getStatus() != null)
                        socdintf.getSocdRequest(socdres.getStatus(), "", "");
                    else
                        socdintf.getSocdRequest("fail", "network", "");

                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (socdintf != null) {
                    socdintf.getSocdRequest("fail", "network", "");
                }

            }
        });
    }


    public void SetOnSOCDResponse(socdplaninterface socdintf) {
        this.socdintf = socdintf;
    }

    /**
     * Requests the two IMEI values registered for the account and forwards them with the status to
     * imeiintf, without checking for success, so the listener must interpret the status itself.
     */
    public void loadJSONforImeidetail(String paramUrl, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "30";
        Call<JsonResponseConvert> call = apiService.getJSONforImeiData(paramUrl, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert socdres = response.body();
                if (imeiintf != null) {
                    // A missing body or status yields ("fail", "network", ""), the same triple as
                    // a transport failure.
                    if (socdres != null && socdres.getStatus() != null)
                        imeiintf.getImeiRequest(socdres.getStatus(), socdres.getImeione(), socdres.getImeitwo());
                    else
                        imeiintf.getImeiRequest("fail", "network", "");

                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (imeiintf != null) {
                    imeiintf.getImeiRequest("fail", "network", "");
                }

            }
        });
    }


    public void SetOnImeiResponse(imeidatainterface imeiintf) {
        this.imeiintf = imeiintf;
    }

    /**
     * Fetches prospect records and, on success, replaces the stored prospects before passing the
     * list to prospintf.
     */
    public void loadJSONforPrevProspdetail(String paramUrl, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "35";
        Call<JsonResponseConvert> call = apiService.getJSONforImeiData(paramUrl, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert socdres = response.body();
                // All response handling, including the database refresh, sits inside the listener
                // check, so when no listener is registered the prospect table is not updated at
                // all.
                if (prospintf != null) {
                    if (socdres != null && socdres.getStatus() != null && socdres.getStatus().equalsIgnoreCase("success")) {


                        if (socdres.getProspectibodetails() != null) {
                            ArrayList<PropectModelData> propectData = socdres.getProspectibodetails();
                            if (propectData != null) {
                                // An empty but present list leaves the stored prospects untouched,
                                // yet it is still reported to the listener as a success with zero
                                // items.
                                if (propectData.size() > 0) {
                                    db.deleteProspect();
                                    for (PropectModelData dt : propectData) {
                                        db.insertProspect(dt);
                                    }
                                }
                            } else {
                                db.deleteProspect();
                            }
                            prospintf.getProsepctRequest(socdres.getStatus(), propectData);
                        } else {
                            // A missing prospect list or a non-success status is reported as
                            // "fail" with a new empty list, so the listener never receives null
                            // here.
                            prospintf.getProsepctRequest("fail", new ArrayList<PropectModelData>());
                        }
                    } else {
                        prospintf.getProsepctRequest("fail", new ArrayList<PropectModelData>());
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (prospintf != null) {
                    prospintf.getProsepctRequest("fail", new ArrayList<PropectModelData>());
                }

            }
        });
    }

    public void SetOnPProspectResponse(prospectdatainterface prospintf) {
        this.prospintf = prospintf;
    }

    /**
     * Refreshes lamp data and the user's lamp subscriptions, then reports the status and a message
     * to lampintf.
     */
    public void loadJSONforLamplight(String paramUrl, String bookingstatus, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "37";
        Call<JsonResponseConvert> call = apiService.getJSONforlampData(paramUrl, parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                JsonResponseConvert lampres = response.body();
                // The general lamp rows are replaced whenever a non-empty list is present,
                // independent of the status, in the same way as the leadership and SOCD methods.
                if (lampres != null && lampres.getLampdata() != null) {
                    ArrayList<Album> lampdatas = lampres.getLampdata();
                    if (lampdatas != null && lampdatas.size() > 0) {
                        db.deleteA_Lampdata();
                        for (Album dt : lampdatas) {
                            db.insertLampdata(dt);
                        }
                    }
                }
                // Collects the server message to pass on; it stays empty on a success that has
                // lamp details, and it is set when details are missing or the status is not a
                // success.
                String status_message = "";
                if (lampres != null && lampres.getStatus() != null && lampres.getStatus().equalsIgnoreCase("success")) {


                    if (lampres.getLampdetails() != null) {

                        System.out.println("sizelampp" + lampres.getLampdetails().size());
                    }
                    ArrayList<Album> lampDatas = lampres.getLampdetails();
                    if (lampDatas != null) {
                        if (lampDatas.size() > 0) {
                            db.deleteA_LAmpsubscribe();
                            for (Album dt : lampDatas) {
                                db.insertLampdetail(dt);
                            }
                        }
                    } else {
                        // A successful reply with no lamp details clears the subscription table
                        // and carries the server's message, so the listener can show why nothing
                        // is subscribed.
                        db.deleteA_LAmpsubscribe();
                        status_message = lampres.getStatusMessage();
                    }
                } else {
                    db.deleteA_LAmpsubscribe();
                    // the body is null when the server returns no usable response
                    status_message = lampres != null ? lampres.getStatusMessage() : "";
                }

                // The status path concatenates an empty string with the message, which turns a
                // null message into the text "null". A missing body gives status "fail" and
                // message "network" plus the empty message, which is simply "network".
                if (lampintf != null) {
                    if (lampres != null && lampres.getStatus() != null) {
                        lampintf.getLampRequest(lampres.getStatus(), "" + status_message, "");
                    } else {
                        lampintf.getLampRequest("fail", "network" + status_message, "");
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }
                if (lampintf != null) {
                    lampintf.getLampRequest("fail", "network", "");
                }

            }
        });

    }

    /**
     * Shows a modal alert with the device message from the string resources and a single OK button
     * that cancels the dialog. It must be given a live Activity, because the builder uses it as
     * the dialog's context.
     */
    public void deviceFlushMessageAlert(Activity activity) {
        /*************Message Alert********/
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.myDialog);
       builder.setMessage(activity.getResources().getString(R.string.device_alet));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.create().show();
    }

    /**
     * Sends only the command type to the physical-tools endpoint and logs the body; nothing is
     * parsed, stored or reported.
     */
    public void loadJSONforPhysicalTools(String paramUrl, String bookingstatus, String baseUrl) {
        Retrofit client = getClient(baseUrl);
        RequestInterface apiService = client.create(RequestInterface.class);

        String parmUrlnontoken = "42";
        Call<JsonResponseConvert> call = apiService.getJSONforPhysicalTools(parmUrlnontoken);


        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                Log.e("Physcial tools",String.valueOf(response.body()));

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null) {
                    t.printStackTrace();
                }

            }
        });

    }

    public void SetOnLAMPResponse(lampplaninterface lampintf) {
        this.lampintf = lampintf;
    }



    /**
     * Receives the outcome of a credit transaction: the server status and message, or "failed"
     * with a fixed network-error text.
     */
    public interface CreditTransaction {
        void getresponse(String status, String status_message);
    }

    /**
     * The City vector can be null on a failure or an empty reply, so implementations must check it
     * before use.
     */
    public interface ZipDatainterface {
        void getZipdata(String status, Vector<ZipcodeName> City);
    }

    public interface imeidatainterface {
        void getImeiRequest(String status, String imeione, String imeitwo);
    }

    /**
     * Receives the status and a list that is never null: it holds the server's records on success
     * and is empty on any failure.
     */
    public interface prospectdatainterface {
        void getProsepctRequest(String status, List<PropectModelData> prospectDatas);
    }

    public interface ViewBookmarkUIinterface {
        void getViewBookmarkData(String status, String viewbokmark, String message);
    }

    public interface BookmarkUIinterface {
        void getBookmarkData(String status, String bookmark, String message);
    }

    public interface CreditUIinterface {
        void getCreditData(String status, String credits);
    }

    public interface MediaUIinterface {
        void getMediaUIResponse(String status, String mymedia, String message);
    }

    public interface LoginUIinterface {
        void getLoginUIResponse(String status, String category, String video);
    }

    /**
     * The details vector is empty, not null, for a missing body or a transport failure.
     */
    public interface GetAccountDetailinterface {
        void getAccountdata(String status, Vector<UserDetail> details);
    }

    public interface lampplaninterface {
        void getLampRequest(String status, String lampdata, String lampdetaildataa);
    }

    public interface socdplaninterface {
        void getSocdRequest(String status, String socdd, String socdata);
    }

    /**
     * The history list passed in is already merged and sorted newest first, and it is empty for
     * any failure.
     */
    public interface paymenthistoryinterface {
        void getpaymenthistData(String status, ArrayList<HistoryDetail> hsitoryData, String message);
    }

    public interface leadershipinterface {
        void getViewLeadersubsData(String status, String message, String subsmsg);
    }

    public interface LoginCheckstatus {
        void getLoginCheckstatResponse(String status, LoginData loginres);
    }

    /**
     * versionValue is 3 only for a successful login and 0 for every other outcome; loginres is
     * null when no body was received.
     */
    public interface LoginCheckinterface {
        void getLoginCheckResponse(String status, LoginData loginres, Integer versionValue);
    }

    /**
     * Stores the my-media list off the main thread while a progress dialog is shown. Then it
     * dismisses the dialog and reports the stored status to the listener captured at construction.
     */
    public class AsyncmymediaTask extends AsyncTask<Void, Void, String> {

        JsonResponseConvert myres;
        MediaUIinterface mediaio;

        public AsyncmymediaTask(JsonResponseConvert myres, MediaUIinterface mediaio) {
            this.myres = myres;
            this.mediaio = mediaio;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The context is cast to Activity to check that it is not finishing before showing the
            // dialog, so this task requires that the service was built with an Activity context.
            if (context != null && !((Activity) context).isFinishing()) {
                mjspdialog = ProgressDialog.show(context, "", "Please wait,updating Tools");
            }

        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (mjspdialog != null && mjspdialog.isShowing()) {
                mjspdialog.dismiss();
            }
            // The status and message reported come from the body given to the constructor, which
            // the caller has already checked as a success.
            if (mediaio != null) {
                if (myres != null)
                    mediaio.getMediaUIResponse(myres.getStatus(), myres.getStatusMessage(), "");

            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // Repeats the success check before writing, then deletes and rewrites the media rows
            // only for a non-empty list, so an empty list keeps the previous media.
            if (myres != null && myres.getStatus() != null && myres.getStatus().equalsIgnoreCase("success")) {

                ArrayList<MyVideoData> mymediadatas = myres.getMymedia();
                if (mymediadatas != null && mymediadatas.size() > 0) {
                    db.deleteA_My_Media();
                    for (MyVideoData dt : mymediadatas) {
                        db.insertMyMediaData(dt);
                    }
                }
            }

            // The returned value is passed to onPostExecute but is not used there; the reported
            // status comes from myres.
            return "success";
        }
    }

    /**
     * The all-videos counterpart of AsyncmymediaTask. It stores the video list in the background
     * behind jspdialog, then calls the listener captured at construction.
     */
    public class ASyncvideoTask extends AsyncTask<Void, Void, String> {

        JsonResponseConvert videoRes;
        LoginUIinterface loginvuia;

        public ASyncvideoTask(JsonResponseConvert videoRes, LoginUIinterface loginvuia) {
            this.videoRes = videoRes;
            this.loginvuia = loginvuia;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The same Activity cast applies here: the dialog is shown only when the Activity is
            // not finishing, and the dismiss step later checks that it is showing.
            if (context != null && !((Activity) context).isFinishing()) {
                jspdialog = ProgressDialog.show(context, "", "Please wait,updating Tools");
            }

        }

        @Override
        protected void onPostExecute(String results) {
            super.onPostExecute(results);
            if (jspdialog != null && jspdialog.isShowing()) {
                jspdialog.dismiss();
            }
            if (loginvuia != null) {
                // videoRes is not null-checked here because loadJSONforAllvideos creates this task
                // only after checking a non-null body with a "Success" status.
                loginvuia.getLoginUIResponse(videoRes.getStatus(), videoRes.getStatusMessage(), "");

            }
        }

        @Override
        protected String doInBackground(Void... params) {
            if (videoRes != null && videoRes.getStatus() != null && videoRes.getStatus().equalsIgnoreCase("Success")) {

                if (videoRes.getVideos() != null) {
                    System.out.println("sizeallvideo" + videoRes.getVideos().size());
                }

                ArrayList<VideoData> videoDatas = videoRes.getVideos();
                // Old video rows are deleted only when the new list is non-empty, so a successful
                // reply with no videos leaves the cached videos in place.
                if (videoDatas != null && videoDatas.size() > 0) {
                    db.deleteA_Video();
                    for (VideoData dt : videoDatas) {
                        db.insertVideoData(dt);
                    }
                }

            }
            return "Success";
        }
    }




    /**
     * Fetches the monthly subscription packages for adaNo. On success it opens
     * MonthlySubscriptionActivity with the raw "data" text; otherwise it shows a toast.
     */
    public void loadJSONforMonthlySub(String adaNo,String baseUrl,Activity activity) {
        // Uses the scalars converter so the body arrives as a raw String that is parsed with
        // JSONObject below. No custom OkHttp client is set, so the library's default timeouts
        // apply instead of the five-minute ones used elsewhere.
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build();

        RequestInterface apiService = client.create(RequestInterface.class);

        String command_type = "46";



        Call<String> call = apiService.getJsonMonthlySubscribtion(adaNo,command_type );

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A null body is replaced by "{}", so an empty successful reply parses cleanly
                    // and falls through to the "Something went wrong" toast because it has no
                    // Status key.
                    JSONObject object = new JSONObject(response.body() != null ? response.body() : "{}");

                    if (response.isSuccessful()){
                        // Status must equal "success" exactly, since the comparison here is
                        // case-sensitive; the "data" value is then read as a string, and getString
                        // throws JSONException if it is missing, which the catch turns into the
                        // same failure toast.
                        if (object.has("Status") && object.getString("Status").equals("success")){
                            Intent intent = new Intent(activity, MonthlySubscriptionActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("data",object.getString("data"));
                            intent.putExtra("adaNo",adaNo);
                            activity.startActivity(intent);
                        } else {
                            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A non-2xx HTTP response shows the HTTP reason phrase from
                        // response.message() rather than any body content.
                        Toast.makeText(activity,""+response.message(),Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("Error",t.getMessage());
                Toast.makeText(activity,""+t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                if (t != null) {
                    t.printStackTrace();
                }

            }
        });

    }

    /**
     * Subscribes adaNo to the package packgaeId. On a "1" status it shows the server message and
     * closes the calling activity; any other status keeps the activity open and shows the message.
     */
    public  void SubscribetoPackages(String adaNo,String baseUrl,Activity activity,String packgaeId){
        Retrofit client =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build();

        RequestInterface apiService = client.create(RequestInterface.class);

        String command_type = "45";

        Call<String> call = apiService.subscribeMonthlySubscribtion(adaNo,command_type,packgaeId );

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body() != null ? response.body() : "{}");
                    Log.e("Subscribtion response "," "+response.body());
                    if (response.isSuccessful()){
                        // Unlike the package listing, success here is the string "1", not
                        // "success". Both branches read StatusMessage, and if it is absent
                        // getString throws JSONException.
                        if (object.has("Status") && object.getString("Status").equals("1")){
                            Toast.makeText(activity,object.getString("StatusMessage"),Toast.LENGTH_LONG).show();
                            activity.finish();
                        } else {
                            Toast.makeText(activity,object.getString("StatusMessage"),Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity,"Something went wrong.",Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A JSON error is only printed, so a malformed body or a missing StatusMessage
                    // leaves the user with no toast and the activity still open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("Error",t.getMessage());
                Toast.makeText(activity,""+t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                if (t != null) {
                    t.printStackTrace();
                }

            }
        });


    }
}
