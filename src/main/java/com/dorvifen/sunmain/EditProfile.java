/*
 * Lets a signed-in user edit their profile. The fragment fills its form from the first entry of
 * the static MyAccountMain.list, checks the input when the update button is pressed, copies the
 * edited values back into that same entry, and sends them to the server as one "|#"-joined string
 * through Retrofit. onAttach must run before init, because init reads mainCtx for fonts and the
 * response path writes through db. The button is disabled while a request is pending and
 * re-enabled on a validation failure or in either Retrofit callback. On a success status the local
 * login row is updated, and tapping OK pops the fragment back stack.
 */
package com.dorvifen.sunmain;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.MyAccountMain;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.UserDetail;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Create instances through newInstance so the "num" argument exists, because onCreateView reads
 * getArguments() without a null check.
 */
public class EditProfile extends Fragment {
    EditText edtname,edtemail,edtadano,edtupdname,edtupano,edtcontctnumber,edtmobilenumber,edtpass,edtrepass,edtaddress,edtpincode,edtcity,edtcountry,edtstate,edtupemername,edtupplatname;
    TextView edtnametxt,edtemailtxt,edtadanotxt,edtupdnametxt,edtupanotxt,edtcontctnumbertxt,edtmobilenumbertxt,edtpasstxt,edtrepasstxt,edtaddresstxt,edtpincodetxt,edtcitytxt,edtcountrytxt,edtstatetxt,edtupemernametxt,edtupplatnametxt;
    Spinner spinzip;
    Button btncreate;
    /**
     * Application object, cast in onAttach; it is the source of db.
     */
    private AZApp app;
    public String tag = "fragment1";
    MyAccountMain myactivity;
    JsonWebService jw;
    Context mainCtx;
    UserDetail ud;
 /**
  * Progress dialog opened just before the request is enqueued; both Retrofit callbacks dismiss it.
  */
 public Dialog pdialog;
    ArrayList<UserDetail> userDetails;
        private DBAdapter db;
    private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
   
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.edtprofile, container, false);
        // The "num" value picks the form mode used by init; it defaults to 0 when absent, and only
        // 1 hides fields.
        int pos=getArguments().getInt("num", 0);
        init(rootView,pos);
        return rootView;
    }

    /**
     * In the fragment lifecycle this runs before onCreateView, so mainCtx, app and db are ready
     * when init loads fonts and when the update callback writes to db.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
         app = (AZApp)getActivity().getApplication();
        db = app.getDb();
        this.mainCtx = context;
        jw=new JsonWebService(mainCtx);
        // myactivity stays null when the host is not a MyAccountMain.
        if (context instanceof MyAccountMain) {
            myactivity = (MyAccountMain) context;
        }

    }

    /**
     * Binds the views, applies the mode, sets the font, prefills the form and wires the update
     * button. It relies on MyAccountMain.list holding at least one entry, since get(0) is called
     * without a size check.
     */
    public void init(View rootView,int pos){
        btncreate=(Button) rootView.findViewById(R.id.edtprofupdatebtn);
        edtadano=(EditText) rootView.findViewById(R.id.etadano);
        edtname=(EditText) rootView.findViewById(R.id.etname);
        edtemail=(EditText) rootView.findViewById(R.id.etemail);
        edtupdname=(EditText) rootView.findViewById(R.id.etuplinedno);
        edtupano=(EditText) rootView.findViewById(R.id.etupineano);
        edtcontctnumber=(EditText) rootView.findViewById(R.id.etcontactno);
        edtmobilenumber=(EditText) rootView.findViewById(R.id.etmobileno);
        edtpass=(EditText) rootView.findViewById(R.id.etpass);
        edtrepass=(EditText) rootView.findViewById(R.id.etrepass);
        edtaddress=(EditText) rootView.findViewById(R.id.etaddress);
        edtpincode=(EditText) rootView.findViewById(R.id.etzip);
        edtcity=(EditText) rootView.findViewById(R.id.etcity);
        edtcountry=(EditText) rootView.findViewById(R.id.etcntry);
        spinzip=(Spinner) rootView.findViewById(R.id.sppin);
        edtupemername=(EditText)rootView.findViewById(R.id.etupemrana);
        edtupplatname=(EditText)rootView.findViewById(R.id.etupplatana);
        // Mode 1 hides both password fields, the PIN spinner, country and state, each with its
        // label. validateform never reads any of these inputs, in either mode.
        if(pos==1)
        {
            rootView.findViewById(R.id.etpass).setVisibility(View.GONE);
            rootView.findViewById(R.id.tpass).setVisibility(View.GONE);
            rootView.findViewById(R.id.etrepass).setVisibility(View.GONE);
            rootView.findViewById(R.id.trepass).setVisibility(View.GONE);
            rootView.findViewById(R.id.sppin).setVisibility(View.GONE);
            rootView.findViewById(R.id.tpin).setVisibility(View.GONE);
            rootView.findViewById(R.id.etcntry).setVisibility(View.GONE);
            rootView.findViewById(R.id.tcntry).setVisibility(View.GONE);
            rootView.findViewById(R.id.etstate).setVisibility(View.GONE);
            rootView.findViewById(R.id.etstatetxt).setVisibility(View.GONE);

        }
        edtadanotxt=(TextView)rootView.findViewById(R.id.etadanotxt);
        edtnametxt=(TextView)rootView.findViewById(R.id.etnametxt);
        edtemailtxt=(TextView)rootView.findViewById(R.id.etemailtxt);
        edtupdnametxt=(TextView)rootView.findViewById(R.id.etuplinednotxt);
        edtupanotxt=(TextView)rootView.findViewById(R.id.etupineanotxt);
        edtcontctnumbertxt=(TextView)rootView.findViewById(R.id.etcontactnotxt);
        edtmobilenumbertxt=(TextView)rootView.findViewById(R.id.etmobilenotxt);
        edtaddresstxt=(TextView)rootView.findViewById(R.id.etaddresstxt);
        edtpincodetxt=(TextView)rootView.findViewById(R.id.etziptxt);
        edtcitytxt=(TextView)rootView.findViewById(R.id.etcitytxt);
        edtupemernametxt=(TextView)rootView.findViewById(R.id.etupemranatxt);
        edtupplatnametxt=(TextView)rootView.findViewById(R.id.etupplatanatxt);

        // Each createFromAsset call loads the same font file again. mainCtx must already have been
        // set by onAttach, or getAssets() would throw a NullPointerException.
        btncreate.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtadanotxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtnametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtemailtxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtupdnametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtupanotxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtcontctnumbertxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtmobilenumbertxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtaddresstxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtpincodetxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtcitytxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtupemernametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
        edtupplatnametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));

        userDetails=(ArrayList<UserDetail>)getArguments().getSerializable("detail");
      
        // The prefill comes from the shared first entry, not from the "detail" argument read just
        // above. Fields whose getter returns null keep their layout default.
        updatedetail(MyAccountMain.list.get(0));
        // A null key listener stops keyboard editing of this number. updateUserDetailData never
        // copies it back, so the request always sends the stored ada_no.
        edtadano.setKeyListener(null);



        btncreate.setOnClickListener(new View.OnClickListener() {
             
            @Override
            public void onClick(View arg0) {
              try{
                     
                  // Hides the soft keyboard first, so the validation alert and progress dialog are
                  // not covered by it.
                  View lView = getActivity().getCurrentFocus();
                  if (lView != null)
                  {
                      InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                      imm.hideSoftInputFromWindow(lView.getWindowToken(), 0);
                  }
                

                // Disabling before validation blocks double taps while a check or request is in
                // progress. The validation failure path re-enables the button, and so does each
                // Retrofit callback.
                btncreate.setEnabled(false);
             // validateform returns true when it found an error and has already shown an alert for
             // it.
             boolean err=validateform();
              if(err)
              {
                  btncreate.setEnabled(true);
                  return;
              }
             // Writes the form into the shared record before sending. That record therefore holds
             // the edited values even if the server later rejects them.
             updateUserDetailData();
                // Request fields are separated by "|#"; empty slots are unused fields
                StringBuilder request= new StringBuilder();
                // Slots counted from 0: 0 is the command word, 1 ada_no, 2 name, 3 email, 4
                // uplined diamond name, 5 up ada_no, 6 contact, 7 mobile, 8 and 9 empty, 10
                // address, 11 zip, 12 city, 13 and 14 empty, 15 plat name, 16 eme name. That gives
                // 17 slots and 16 separators, with none after the last slot. For example, a name
                // of Ann appears as "|#Ann|#" in slot 2. A getter returning null is concatenated
                // as the text "null".
                request.append("update|#");
                request.append(MyAccountMain.list.get(0).getAda_no() + "|#");
                request.append(MyAccountMain.list.get(0).getName_ibo()+ "|#");
                request.append(MyAccountMain.list.get(0).getEmail()+ "|#");
                request.append(MyAccountMain.list.get(0).getUplined_diamond_name()+ "|#");
                request.append(MyAccountMain.list.get(0).getUp_ada_no()+ "|#");
                request.append(MyAccountMain.list.get(0).getC_no()+ "|#");
                request.append(MyAccountMain.list.get(0).getMob_no()+ "|#");
                request.append("" + "|#");
                request.append("" + "|#");
                request.append(MyAccountMain.list.get(0).getAddress()+ "|#");
                request.append(MyAccountMain.list.get(0).getZip()+ "|#");
                request.append(MyAccountMain.list.get(0).getCity()+ "|#");
                request.append("" + "|#");
                request.append( "" + "|#");

               // Plat name is sent before eme name, and the final slot carries no trailing
               // separator.
               request.append(MyAccountMain.list.get(0).getUplined_platname()+  "|#");
               request.append(MyAccountMain.list.get(0).getUplined_emename());


                    // Shown before the call is made, so pdialog is set by the time either callback
                    // reads it.
                    pdialog= ProgressDialog.show(mainCtx, "", "Please wait");

                    System.out.println("req"+request.toString());

                    // The base URL comes from the RestJsonURL string resource. The call returns at
                    // once, and the result arrives later in the Retrofit callbacks.
                    loadJSONforupdateAccountDetail(request.toString(),getActivity().getString(R.string.RestJsonURL));


              }catch(Exception e) {
                  // Exceptions thrown anywhere in this handler are only printed as a stack trace.
                  e.printStackTrace();
              }

            }
        });

    }

    /**
     * Copies eleven edit fields into the shared first entry. ada_no is left out because its field
     * cannot be edited.
     */
    public void updateUserDetailData()
    {
        MyAccountMain.list.get(0).setName_ibo(edtname.getText().toString());
        MyAccountMain.list.get(0).setEmail(edtemail.getText().toString());
        MyAccountMain.list.get(0).setUplined_diamond_name(edtupdname.getText().toString());
        MyAccountMain.list.get(0).setUp_ada_no(edtupano.getText().toString());
        MyAccountMain.list.get(0).setC_no(edtcontctnumber.getText().toString());
        MyAccountMain.list.get(0).setMob_no(edtmobilenumber.getText().toString());
        MyAccountMain.list.get(0).setAddress(edtaddress.getText().toString());
        MyAccountMain.list.get(0).setZip(edtpincode.getText().toString());
        MyAccountMain.list.get(0).setCity(edtcity.getText().toString());
        MyAccountMain.list.get(0).setUplined_emename(edtupemername.getText().toString());
        MyAccountMain.list.get(0).setUplined_platname(edtupplatname.getText().toString());

    }
    /**
     * Each getter is null-checked, so a missing value leaves that field's current text in place.
     */
    public void updatedetail(UserDetail d)
    {
        if(d.getAda_no()!=null)
            edtadano.setText(d.getAda_no());
        if(d.getName_ibo()!=null)
            edtname.setText(d.getName_ibo());
        if(d.getEmail()!=null)
            edtemail.setText(d.getEmail());
        if(d.getUplined_diamond_name()!=null)
            edtupdname.setText(d.getUplined_diamond_name());
        if(d.getUp_ada_no()!=null)
            edtupano.setText(d.getUp_ada_no());
        if(d.getC_no()!=null)
            edtcontctnumber.setText(d.getC_no());
        if(d.getMob_no()!=null)
            edtmobilenumber.setText(d.getMob_no());
        if(d.getAddress()!=null)
            edtaddress.setText(d.getAddress());
        if(d.getZip()!=null)
            edtpincode.setText(d.getZip());
        if(d.getCity()!=null)
            edtcity.setText(d.getCity());
        if(d.getUplined_emename()!=null)
            edtupemername.setText(d.getUplined_emename());
        if(d.getUplined_platname()!=null)
            edtupplatname.setText(d.getUplined_platname());

    }
    /**
     * The only path shown that sets the "num" argument read by onCreateView; index 1 selects the
     * reduced form.
     */
    public static EditProfile newInstance(int index){
        EditProfile profile = new EditProfile();
        Bundle args = new Bundle();
        args.putInt("num", index);
        profile.setArguments(args);
        return profile;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one alert and returns
     * true; false means every check passed. Connectivity is checked first, so an offline user sees
     * only that message. All values are trimmed, so text made only of spaces counts as empty.
     */
    public boolean validateform()
    {
        Utilities util=new Utilities(getActivity());
        if(!util.isInternetAvailable())
        {
            util.showTempAlertActivity(getActivity(),"Please check your internet connection");
            return true;
        }
        String adano=edtadano.getText().toString().trim();
        String name=edtname.getText().toString().trim();
        String email=edtemail.getText().toString().trim();
        String uplinedname=edtupdname.getText().toString().trim();
        String upadano=edtupano.getText().toString().trim();
        String contact=edtcontctnumber.getText().toString().trim();
        String mobile=edtmobilenumber.getText().toString().trim();
        String address=edtaddress.getText().toString().trim();
        String zip=edtpincode.getText().toString().trim();
        String city=edtcity.getText().toString().trim();
        String uplplatname=edtupplatname.getText().toString().trim();
        String upemername=edtupemername.getText().toString().trim();

        // Required fields are ada_no, name, email, the three uplined names, up ada_no, contact,
        // address and zip, and an empty value stops the form. Mobile and city may be left empty
        // and are checked only when filled.
        if(adano!=null) {
            if (adano.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateNumeric(adano)) {
                util.showTempAlertActivity(getActivity(), "Only Numeric allowed");
                return true;
            }

        }
        if(name!=null) {
            if (name.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateSpecialCharacter(name)) {
                util.showTempAlertActivity(getActivity(), "Special char not allowed");
                return true;
            }
        }
        if(email!=null) {
            if (email.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            // An email rejected by emailValidation stops the form before any uplined name is
            // checked.
            if (util.emailValidation(email) != "") {
                util.showTempAlertActivity(getActivity(), "Invalid format for email id.");
                return true;
            }
        }
        if(uplinedname!=null) {
            if (uplinedname.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateSpecialCharacter(uplinedname)) {
                util.showTempAlertActivity(getActivity(), "Special char not allowed");
                return true;
            }
        }
        if(upemername!=null) {
            if (upemername.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateSpecialCharacter(upemername)) {
                util.showTempAlertActivity(getActivity(), "Special char not allowed");
                return true;
            }
        }
        if(uplplatname!=null) {
            if (uplplatname.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateSpecialCharacter(uplplatname)) {
                util.showTempAlertActivity(getActivity(), "Special char not allowed");
                return true;
            }
        }
        if(upadano!=null) {
            if (upadano.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (!util.validateNumeric(upadano)) {
                util.showTempAlertActivity(getActivity(), "Only Numeric allowed");
                return true;
            }
        }
        if(contact!=null) {
            if (contact.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            // Contact and mobile are checked with isNotNumeric, while ada_no and up ada_no use
            // validateNumeric. Which inputs each accepts depends on those Utilities methods.
            if (util.isNotNumeric(contact)) {
                util.showTempAlertActivity(getActivity(), "Only Numeric allowed");
                return true;
            }
        }
                if(mobile!=null) {
            if (mobile.length() > 0) {
                if (util.isNotNumeric(mobile)) {
                    util.showTempAlertActivity(getActivity(), "Only Numeric allowed");
                    return true;
                }

            }
        }
                // Address, zip and city are screened with isSpecial, and their alerts are raised
                // with mainCtx rather than getActivity().
                if(address!=null) {
            if (address.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (address.length() > 0) {
                if (util.isSpecial(address)) {
                    util.showTempAlertActivity(mainCtx, "Special char not allowed");
                    return true;
                }
            }
        }
              if(zip!=null) {
            if (zip.length() <= 0) {
                util.showTempAlertActivity(getActivity(), "Enter mandatory field");
                return true;
            }
            if (util.isSpecial(zip)) {
                util.showTempAlertActivity(mainCtx, "Special char not allowed");
                return true;
            }
        }
               if(city!=null) {
            if (city.length() > 0) {
                if (util.isSpecial(city)) {
                    util.showTempAlertActivity(mainCtx, "Special char not allowed");
                    return true;
                }
            }
        }

        // Reached only when no check returned early, which lets the click handler build and send
        // the request.
        return false;
    }

    /**
     * Builds a fresh OkHttp client and Retrofit instance on every call, with 5-minute connect,
     * read and write timeouts and retry on connection failure. It then sends msg through
     * getJSONUpdateAccount with a Gson converter, and Retrofit on Android delivers the callbacks
     * on the main thread.
     */
    public void loadJSONforupdateAccountDetail(String msg,String uri)
    {
        OkHttpClient httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(uri).client(httpClient).
                addConverterFactory(GsonConverterFactory.create()).build();
        RequestInterface webserviceInterface = retrofit.create(RequestInterface.class);
        Call<JsonResponseConvert> resp = webserviceInterface.getJSONUpdateAccount(msg, "15");
        resp.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                // The click handler sets pdialog before enqueueing, so it is set on that path.
                if(pdialog.isShowing())
                    pdialog.dismiss();
                if(btncreate!=null)
                    btncreate.setEnabled(true);
                // Retrofit gives a null body for a non-2xx reply, which then falls to the error
                // branch with the fallback message.
                JsonResponseConvert res = response.body();
                System.out.println("sizeaccount"+(res!=null ? res.getStatus() : null));
                // Only a status equal to "success", ignoring case, counts as saved. Anything else,
                // including a missing status, is shown as an error.
                if(res!=null && res.getStatus()!=null && res.getStatus().equalsIgnoreCase("success"))
                {
                    try{
                        // Keeps the local login row in step with the new name, keyed by ada_no. A
                        // database exception is ignored, so the success dialog still appears.
                        db.updateLogineditprofiledetail(MyAccountMain.list.get(0).getName_ibo(),MyAccountMain.list.get(0).getAda_no());
                    }catch(Exception e){

                    }
                    // The fragment may have been detached while the request ran; without a host
                    // activity there is nowhere to build the dialog.
                    if(getActivity()==null)
                        return;
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Edit Profile");
                    // Not cancelable, so OK is the only way out, and OK pops the back stack to
                    // leave this screen.
                    alertDialog.setCancelable(false);


                    // Shows the server's own status message as the confirmation text.
                    alertDialog.setMessage(res.getStatusMessage());
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {



                            getActivity().getSupportFragmentManager().popBackStack();

                        }
                    });

                    if(getActivity()!=null && !getActivity().isFinishing())
                        alertDialog.show();
                }
                else
                {
                    // The error branch keeps the user on the form with the button re-enabled, so
                    // they can correct the input and resend.
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Edit Profile");
                    // Prefers the server's message; a null body or missing message falls back to
                    // the generic network text.
                    if(res!=null && res.getStatusMessage()!=null) {
                        alertDialog.setMessage(res.getStatusMessage());
                    }
                    else
                    {
                        alertDialog.setMessage("Network error ,please try again later");
                    }
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    if(getActivity()!=null && !getActivity().isFinishing())
                        alertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if(t!=null)
                    t.printStackTrace();

                if(btncreate!=null)
                    btncreate.setEnabled(true);
                // pdialog is null-checked here, unlike in onResponse.
                if(pdialog!=null && pdialog.isShowing())
                    pdialog.dismiss();

                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Edit Profile");
                alertDialog.setMessage("Network error ,please try again later");
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog and leaves the form open for another try.
                        alertDialog.dismiss();
                    }
                });

                if(getActivity()!=null && !getActivity().isFinishing())
                    alertDialog.show();

            }
        });
    }

}
