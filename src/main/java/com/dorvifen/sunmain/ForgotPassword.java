/*
 * Screen for requesting a password reset. It checks a numeric field and an email field, then sends
 * both as one joined string to a REST service. The submit handler hides the keyboard, disables the
 * button and runs validateForm, then calls loadJSONforfgotpass. That method builds a Retrofit
 * client on the RestJsonURL string resource and queues the request asynchronously. The progress
 * dialog in pdialog and the disabled submit button are shared state that both Retrofit callbacks
 * undo before showing a result alert. On success the saved username and password are removed from
 * preferences, and tapping OK closes the screen.
 */
package com.dorvifen.sunmain;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.LoginScreen;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgotPassword extends AppCompatActivity {


    Button btnSubmit;
    /**
     * fgpassadano and fgpassemail are the labels, while the matching ...edt fields are the inputs
     * read by validateForm and by the submit handler.
     */
    TextView fgpassadano;
    EditText fgpassadanoedt;
    TextView fgpassemail;
    EditText fgpassemailedt;
    TextView fgpassmesgnote;



    Context mainCtx;
    JsonWebService jw;
    /**
     * Progress dialog created on each submit and dismissed in both Retrofit callbacks; it is
     * public and starts null, so the callbacks check it before dismissing.
     */
    public Dialog pdialog;
    private AZApp app;
    private DBAdapter db;
    private String imei;
    TelephonyManager telephonyManager;
    private ArrayList<LoginData> LoginData=new ArrayList<LoginData>();
    String strCat;

    Intent intent;
    boolean emailMatches;
    EditText edemail;
    Utilities utilities;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layfgpass);

        mainCtx=this;
        jw = new JsonWebService(mainCtx);

        app = (AZApp) getApplication();
        db = app.getDb();

        utilities = new Utilities(mainCtx);

        intent=new Intent(mainCtx,LoginScreen.class);

        fgpassadanoedt=(EditText) findViewById(R.id.fgpassada);
        fgpassadano=(TextView) findViewById(R.id.fgpassadat);

        fgpassemailedt=(EditText) findViewById(R.id.fgpassemail);
        fgpassemail=(TextView) findViewById(R.id.fgpassemailt);

        btnSubmit=(Button) findViewById(R.id.fgpassbtnSubmit);

        fgpassmesgnote=(TextView) findViewById(R.id.fgpassnote);


        // Every label, input and the button get the same bundled font; createFromAsset throws if
        // the asset is missing, which would make onCreate fail.
        fgpassadanoedt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        fgpassadano.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));

        fgpassemailedt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        fgpassemail.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));

        btnSubmit.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));

        fgpassmesgnote.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // hide the soft keyboard
                    View view = ForgotPassword.this.getCurrentFocus();
                    // getCurrentFocus returns null when no view has focus, so the keyboard is only
                    // hidden when some view holds it.
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager)ForgotPassword.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    // Disabled first so repeated taps cannot send a second request while one is
                    // pending; the early return below and both Retrofit callbacks turn it back on.
                    btnSubmit.setEnabled(false);
                    // When validateForm returns true it has already shown the alert for the first
                    // check that failed, so the handler only needs to restore the button.
                    boolean validation = validateForm();
                    if(validation == true){	// not a valid case
                        btnSubmit.setEnabled(true);
                        return;
                    }
                    if(utilities.isInternetAvailable()){

                        StringBuffer str=new StringBuffer();
                        str.append(fgpassemailedt.getText().toString().trim());
                        str.append("|#");
                        str.append(fgpassadanoedt.getText().toString().trim());


                        System.out.println("FP" + str);


                        ////////////////////http call for the method/////

                        pdialog = ProgressDialog.show(mainCtx, "", "Please wait");

                        String urlreuestjasonservice = "";

                        // Base URL of the REST service comes from a string resource; Retrofit's
                        // baseUrl throws unless it ends with '/', and that exception lands in the
                        // catch below.
                        urlreuestjasonservice = mainCtx.getResources().getString(R.string.RestJsonURL).toString().trim();

                        String methodname = "";

                        // Returns at once after queueing the request; the outcome arrives later in
                        // onResponse or onFailure.
                        loadJSONforfgotpass(str.toString(),urlreuestjasonservice,methodname);

                    }else{
                        showTempAlertActivity(ForgotPassword.this, "Please check your internet connection");
                    }

                }catch(Exception e){
                    // Exceptions thrown synchronously inside this handler, such as from building
                    // the Retrofit client, are only logged.
                    e.printStackTrace();
                }


            }
        });



    }

    ///////////////////////////////////retrofit for the forgotpassword/////////////////

    public void loadJSONforfgotpass( String stringvalue,String Url, String tag ) {
        // A new Retrofit client is built on every submit from the given Url, with Gson turning the
        // response JSON into a JsonResponseConvert.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Url)
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();

        RequestInterface client = retrofit.create(RequestInterface.class);

        /****** Creates a call instance for making asynchronous connection ******/
        Call<JsonResponseConvert> call = client.getJSONforgotpassword(stringvalue,"5");
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they can touch views and dialogs directly.
        call.enqueue(new retrofit2.Callback<JsonResponseConvert>() {
            @Override
            public void onResponse( Call<JsonResponseConvert> call, Response<JsonResponseConvert> response ) {

                // body() is null for a non-2xx HTTP status, and that case falls through to the
                // error branch below.
                final JsonResponseConvert resource = response.body();

                // Undoes the submit handler's state before any result is shown: the progress
                // dialog goes away and the button can be pressed again.
                if (pdialog!=null
                        && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if(btnSubmit!=null){
                    btnSubmit.setEnabled(true);
                }

                if (resource!=null && resource.getStatus()!=null){
                    System.out.println("sizefpass" + resource.getStatus());
                }




                // Only a status equal to "success", ignoring case, counts as success; any other
                // status or a missing one takes the else branch.
                if(resource!=null && resource.getStatus()!=null &&  resource.getStatus().equalsIgnoreCase("success")){


                    /****************************************/
                    SharedPreferences.Editor preferences = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
                    // Removes the stored username and password entries from the MyPrefsFile
                    // preferences; commit writes them out synchronously before the alert appears.
                    preferences.remove("username");
                    preferences.remove("password");
                    preferences.commit();
                    /******************************/


                    final AlertDialog alertDialog = new AlertDialog.Builder(ForgotPassword.this).create();
                    alertDialog.setTitle("Forgot Password");
                    // Not cancelable, so the back key cannot dismiss it and the only way out is
                    // OK, which finishes this activity.
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(resource.getStatusMessage());

                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which ) {

                            ForgotPassword.this.finish();
                        }
                    });
                    // The response may arrive after the user has left the screen, and showing a
                    // dialog for a finishing activity can fail, so it is only shown while the
                    // activity is alive.
                    if(!isFinishing())
                        alertDialog.show();

                }
                else{
                    final AlertDialog alertDialog = new AlertDialog.Builder(ForgotPassword.this).create();
                    alertDialog.setTitle("Forgot Password");
                    // The server's message is shown when present; a null body or null message
                    // falls back to the generic network error, and the screen stays open so the
                    // user can retry.
                    if(resource!=null && resource.getStatusMessage()!=null){
                        alertDialog.setMessage(resource.getStatusMessage());
                    }
                    else{
                        alertDialog.setMessage("Network error ,please try again later");
                    }
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick( DialogInterface dialog, int which ) {

                        }
                    });
                    if(!isFinishing())
                        alertDialog.show();
                }
            }

            @Override
            public void onFailure( Call<JsonResponseConvert> call, Throwable t) {

                if (pdialog!=null
                        && pdialog.isShowing()) {
                    pdialog.dismiss();
                }
                if(btnSubmit!=null){
                    btnSubmit.setEnabled(true);
                }


                // Reached when the request could not complete or the response could not be
                // processed, such as a timeout or unparsable JSON; the user always sees the same
                // generic message.
                if(t!=null){
                    t.printStackTrace();
                }

                final AlertDialog alertDialog = new AlertDialog.Builder(ForgotPassword.this).create();
                alertDialog.setTitle("Forgot Password");
                alertDialog.setMessage("Network error ,please try again later");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick( DialogInterface dialog, int which ) {
                        alertDialog.dismiss();
                    }
                });
                if (!isFinishing())
                    alertDialog.show();

            }
        });
    }

    /**
     * Checks run in a fixed order: connectivity, then the numeric field, then the email. The first
     * failure shows its alert and returns, so at most one alert appears; for example, an empty
     * numeric field together with a bad email shows only "Enter mandatory field".
     */
    public boolean validateForm(){
        /**
         *  This method validates all the fields in the form including Network connection
         *  return FALSE if all fields are valid  else return TRUE
         *
         */
        Utilities utilities = new Utilities(mainCtx);
        if(!utilities.isInternetAvailable()){
            utilities.showTempAlertActivity(this, "Please check your internet connection");
            return true;
        }

        String strada = fgpassadanoedt.getText().toString().trim();
        String stremail = fgpassemailedt.getText().toString().trim();

        if(strada !=null){
            if(strada.length() > 0) {
                if(!utilities.validateNumeric(strada)){
                    utilities.showTempAlertActivity(mainCtx, "Only Numeric allowed");
                    return true;
                }
            }else{
                utilities.showTempAlertActivity(mainCtx, "Enter mandatory field");
                return true;
            }

        }

        if(stremail!=null){
            if(stremail.length() > 0 ) {
                String imageName = utilities.emailValidation(stremail);
                if(imageName!=""){
                    utilities.showTempAlertActivity(mainCtx, "Invalid format for email id.");
                    return true;
                }
            }else{
                utilities.showTempAlertActivity(mainCtx, "Enter mandatory field");
                return true;
            }

        }
        return false;
    }

    /**
     * Shows a non-cancelable alert whose single OK button only closes it; the submit handler uses
     * it for the no-connection message when its own connectivity check fails.
     */
    public void showTempAlertActivity(Context context, String message){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick( final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void CustomViewCallback( String str ) {

        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView txtmessage = (TextView) myDialog.findViewById(R.id.txtmessage);

        txtmessage.setText(str);

        Button buttonOk = (Button) myDialog.findViewById(R.id.ButtonOk);


        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick( View arg0 ) {

                app.setForgotStatusMessage("null");
                app.setForgotStatus("null");
                myDialog.dismiss();
            }
        });

        if (!isFinishing()) {
            myDialog.show();

        }

    }

    private void CustomViewCallbackSuccess( String str ) {

        final Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.custom_dialog);
        myDialog.setCancelable(true);
        TextView txtmessage = (TextView) myDialog.findViewById(R.id.txtmessage);

        txtmessage.setText(str);

        Button buttonOk = (Button) myDialog.findViewById(R.id.ButtonOk);


        buttonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick( View arg0 ) {

                app.setForgotStatusMessage("null");
                app.setForgotStatus("null");

                startActivity(intent);

                myDialog.dismiss();
            }
        });

        myDialog.show();
    }


    public String emailValidation(){
        if(edemail.getText().toString().length()!=0){
            String Regx = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
            Pattern pattern1= Pattern.compile(Regx);
            Matcher matcher1;


            matcher1=pattern1.matcher(edemail.getText().toString());
            emailMatches = matcher1.matches();
            if(emailMatches){

            }else{
                return "Invalid Email";
            }
        }
        return "";
    }



}
