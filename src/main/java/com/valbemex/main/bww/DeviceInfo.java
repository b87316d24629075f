/*
 * Lets the user remove one of the devices registered to their account. onCreate takes the two
 * device identifiers passed in the intent. init then reads this device's identifier from the
 * TelephonyManager, compares it with the first passed identifier to set one of two flags, and
 * wires the delete icon. Tapping the icon reads the stored login row and asks for confirmation. On
 * "YES", loadJSONforimeiflushn sends "userid|#first" or "userid|#second" through Retrofit and
 * reports the server's answer in an alert, and a success answer's OK button returns to the tab
 * host. The progress dialog in pdialog is opened by the confirmation and closed by either Retrofit
 * callback.
 */
package com.valbemex.main.bww;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DeviceInfo extends AppCompatActivity {
    /**
     * imei and deviceinfo stay null when the TelephonyManager call in init throws.
     */
    String imei,deviceinfo;
    TextView deviceone,devicetwo,deviceheadertxt,devicenote;
    Context context ;
    String imeiparseone,imeiparsetwo;
    /**
     * strimeione is set when this device's identifier differs from the first passed identifier,
     * strimeitwo when they match.
     */
    boolean strimeione =false;
    boolean strimeitwo =false;
    Bundle intentExtras;
    /**
     * Obtained in onCreate before init runs, because init reads the device identifier through it.
     */
    TelephonyManager tel;

    ImageView flushdeviceone,flushdevicetwo;
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    private AZApp app;
    private DBAdapter db;
    public Dialog pdialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_info);
        context = DeviceInfo.this;
        app = (AZApp) getApplication();
        db = app.getDb();
         tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without extras both passed identifiers stay null; init turns a null first identifier
        // into "".
        intentExtras=getIntent().getExtras();
        if(intentExtras!=null) {
            imeiparseone = intentExtras.getString("deviceone");
            imeiparsetwo = intentExtras.getString("devicetwo");
        }
        init();
    }
    public void init() {
        deviceone=(TextView)findViewById(R.id.imei1);
        flushdeviceone=(ImageView)findViewById(R.id.imei1image);
        deviceheadertxt = (TextView)findViewById(R.id.imeitext);
        devicenote=(TextView)findViewById(R.id.device_note);
          deviceheadertxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
          deviceone.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
        devicenote.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
        // getDeviceId throws a SecurityException without the phone-state permission. The empty
        // catch leaves imei null and lets the screen carry on.
        try{

            imei=  tel.getDeviceId();
            deviceinfo = Build.MODEL;
        }catch (Exception e){}
        // A missing first identifier becomes "" so that equalsIgnoreCase has a receiver. The
        // comparison then fails unless this device's identifier is itself empty, and strimeione is
        // set.
        if(imeiparseone==null){
            imeiparseone="";

        }
        if(imeiparsetwo!=null){
            imeiparsetwo="";

        }

        // The sign-in sent an unread identifier as "null", so it is compared in that form. Exactly
        // one flag is set, and it picks "first" or "second" for the removal request.
        if(!imeiparseone.equalsIgnoreCase(String.valueOf(imei))){
            // Both branches show the same label; the flag is the only difference.
            deviceone.setText(" Other Device");
            strimeione=true;
        }else
        {
            deviceone.setText(" Other Device");
            strimeitwo=true;
        }


        flushdeviceone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login row is read again on each tap, so it reflects the database at that
                // moment. With no rows the user gets only a toast.
                LoginData.clear();
                LoginData = db.getLoginDataOfUser();
                if(LoginData.size()>0){
                    String strtype="";
                    if(strimeione){
                        strtype="first";
                    }else {
                        strtype="second";
                    }
                    System.out.println("reqdevice"+LoginData.get(0).getUserid()+"|#"+strtype);
                    // Example: user id "42" with strimeione set passes the condition "42|#first"
                    // unchanged to the request.
                    requestConfirmation("Are you sure, you want to remove second registered device?",LoginData.get(0).getUserid()+"|#"+strtype);
                }else {
                    Toast.makeText(context,"Please , try again later",Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * Shows a dialog that cannot be cancelled. NO just closes it; YES opens the progress dialog
     * and starts the request against the base URL from resources. The builder is shown only while
     * the activity is not finishing, because showing a dialog on a finishing activity can fail
     * with a BadTokenException.
     */
    private void requestConfirmation(String status, String strcondition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setCancelable(false);
        builder.setMessage(status);

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                pdialog=ProgressDialog.show(DeviceInfo.this,"","Please wait");
                loadJSONforimeiflushn(strcondition,getString(R.string.RestJsonURL),"");
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        if ((!this.isFinishing())) {
            builder.show();
        }
    }
    /**
     * Builds a new OkHttp client and Retrofit instance on every call. With five-minute connect,
     * read and write timeouts, a stalled server keeps the progress dialog up that long before
     * onFailure runs. The Imei parameter carries the "userid|#first"-style condition. Retrofit
     * requires defaultUrl to end with "/" when it has a path, and throws otherwise.
     */
    public void loadJSONforimeiflushn(String Imei,final String defaultUrl,final String str){
        OkHttpClient okClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .build();
        Call<JsonResponseConvert> postCall = null;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(defaultUrl)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestInterface webService = retrofit.create(RequestInterface.class);
        // Parameter names and the HTTP method for this request come from the RequestInterface
        // annotations.
        postCall = webService.getJSONforImeiData(Imei,"31");
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they can touch dialogs directly.
        postCall.enqueue(new retrofit2.Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                // body() is null for non-2xx responses. Those reach the else branch with the
                // generic network message.
                JsonResponseConvert jsonData=response.body();

                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                // Only a status of "success", in any letter case, counts. Anything else, including
                // a missing status, shows the server's message when one exists.
                if(jsonData!=null&&jsonData.getStatus()!=null&&jsonData.getStatus().equalsIgnoreCase("success")){
                     System.out.println("sizeinfo"+ jsonData.getStatus());
                    AlertDialog alertDialog = new AlertDialog.Builder(DeviceInfo.this).create();
                    alertDialog.setTitle("Device");
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(jsonData.getStatusMessage());
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try{
                                Intent productsIntent = new Intent(DeviceInfo.this, TabHostActiivty.class);
                                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                                // existing tab host in the task, this screen included, instead of
                                // stacking a second copy.
                                productsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(productsIntent);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    });
                    // The response can arrive after the user has left, so each alert is shown only
                    // while the activity is still alive.
                    if (!DeviceInfo.this.isFinishing()) {
                        alertDialog.show();
                    }
                }else {
                    AlertDialog alertDialog = new AlertDialog.Builder(DeviceInfo.this).create();
                    alertDialog.setTitle("Device");
                    if(jsonData!=null&&jsonData.getStatusMessage()!=null){
                        alertDialog.setMessage(jsonData.getStatusMessage());
                    }else {
                        alertDialog.setMessage("Network error ,please try again later");
                    }

                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    if (!DeviceInfo.this.isFinishing()) {
                        alertDialog.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                // onFailure covers transport errors and timeouts. Server error statuses arrive in
                // onResponse instead.
                if(t!=null){
                    t.printStackTrace();}
                if (pdialog != null && pdialog.isShowing()) {
                    pdialog.dismiss();
                }

                final AlertDialog alertDialog = new AlertDialog.Builder(DeviceInfo.this).create();
                alertDialog.setTitle("Device");
                alertDialog.setMessage("Network error ,please try again later");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                });
                if (!DeviceInfo.this.isFinishing()) {
                    alertDialog.show();
                }

            }
        });
    }
}
