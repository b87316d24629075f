/*
 * Lets a signed-in user change their password. The button handler hides the keyboard, runs
 * validateForm, reads the stored login from the local database and sends "userid|#old|#new" to a
 * REST endpoint through Retrofit. The button stays disabled from the tap until validation fails or
 * the call finishes, which blocks a second submission in between. A "success" status leads to an
 * alert whose OK writes the new password to the local login record and pops the fragment; any
 * other outcome shows an error alert. onAttach must run before the click handler, because it sets
 * the context, database and tracker that the handler uses.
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
import android.widget.TextView;

import com.valbemex.main.bww.MyAccountMain;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordFrag extends Fragment {
	public String tag = "fragment2";
	Button btnchgepass;
	Context mainCtx;
	EditText edtoldpass,edtnewpass;
	TextView edtoldpasstxt,edtnewpasstxt;
    public Dialog pdialog;

	
	/**
	 * Holds the rows returned by db.getLoginDataOfUser(); it is replaced on every submission and
	 * only the first row is used.
	 */
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
    private AZApp app;
    private DBAdapter db;
    public Tracker mTracker;
	MyAccountMain myactivity;

	public ChangePasswordFrag() {
		
	}

	@Override
	public void onAttach(Context act) {
		super.onAttach(act);
		this.mainCtx = act;
		// Requires the application object to be an AZApp; the database and the analytics tracker
		// both come from it.
		this.app = (AZApp) getActivity().getApplication();
		this.db = app.getDb();
		mTracker = app.getDefaultTracker();
		
		// myactivity is set only when the host is MyAccountMain and stays null under any other
		// activity.
		if(act instanceof MyAccountMain){
			myactivity = (MyAccountMain) act;			

		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.chgepassword,container, false);
		init(rootView);
		return rootView;
	}

	public void init(View view) {
				
		
		btnchgepass = (Button) view.findViewById(R.id.btnchgepass);
		edtoldpass=(EditText) view.findViewById(R.id.edtoldpass);
		edtnewpass=(EditText) view.findViewById(R.id.edtnewpass);
		edtoldpasstxt=(TextView) view.findViewById(R.id.edtoldpasstxt);
		edtnewpasstxt=(TextView) view.findViewById(R.id.edtnewpasstxt);
		
		
		
		btnchgepass.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        edtoldpasstxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        edtnewpasstxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
		
		 btnchgepass.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
                    try {

                        // The keyboard is closed before submitting so it is not left open under
                        // the progress dialog and alerts.
                        View view = getActivity().getCurrentFocus();
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    btnchgepass.setEnabled(false);
                    // validateForm returns true when a check fails and it has already shown an
                    // alert; the button is re-enabled and nothing is sent.
                    boolean flag = validateForm();
                    if (flag == true) {
                        btnchgepass.setEnabled(true);
                        return;
                    } else {
                        LoginData.clear();
                        LoginData = db.getLoginDataOfUser();

                        // When no login is stored, nothing is sent and the button stays disabled.
                        if (LoginData.size() > 0) {


                            // For user id 42, old "abc123" and new "xyz789", the request string is
                            // "42|#abc123|#xyz789". Both fields are trimmed here as in
                            // validateForm, so the text that was checked is the text that is sent.
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(LoginData.get(0).getUserid());
                            stringBuilder.append("|#");
                            stringBuilder.append(edtoldpass.getText().toString().trim());
                            stringBuilder.append("|#");
                            stringBuilder.append(edtnewpass.getText().toString().trim());

                            pdialog = ProgressDialog.show(mainCtx, "", "Please wait");
                            // Only the user id is reported; the request carries both passwords
                            mTracker.setScreenName("CP~" + LoginData.get(0).getUserid());
                            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

                            // The user id is passed separately as adano so that the success
                            // handler updates that user's local record.
                            loadJSONforchangepassword(stringBuilder.toString(), getActivity().getString(R.string.RestJsonURL),LoginData.get(0).getUserid());
                        }
                    }


                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
	           }


	       });  
	}


	/**
	 * Runs the checks in order and stops at the first failure, showing a short alert and returning
	 * true; it returns false only when all pass. The order is: connectivity, old password
	 * non-empty without special characters, new password non-empty, at least 6 characters, no
	 * special characters, and different from the old one. Lengths are counted after trimming, so a
	 * new value of "  abc12  " fails the 6-character check.
	 */
	public boolean validateForm() {
		
		Utilities utils = new Utilities(mainCtx);
		if(!utils.isInternetAvailable()){
			utils.showTempAlertActivity(getActivity(), "Please check your internet connection");
			return true;
		}
		
		String oldpass = edtoldpass.getText().toString().trim();
		String newpass = edtnewpass.getText().toString().trim();
		
		
		if(oldpass!=null){
			if (oldpass.length()>0) {
				
				if (utils.isSpecial(oldpass)) {
					utils.showTempAlertActivity(mainCtx, "Special char not allowed");
					return true;
				}
			} else {
				utils.showTempAlertActivity(mainCtx, "Enter mandatory field");
				return true;
			}
		}
		
		if(newpass!=null){
			if (newpass.length()>0) {
				
				if (newpass.length()<6) {
					utils.showTempAlertActivity(mainCtx, "Length should be min 6");
					return true;
				}
				
				if (utils.isSpecial(newpass)) {
					utils.showTempAlertActivity(mainCtx, "Special char not allowed");
					return true;
				}
				
				// The comparison is case-sensitive, so "Abc123" and "abc123" count as different
				// passwords.
				if (oldpass!=null && oldpass.equals(newpass)) {
					utils.showTempAlertActivity(mainCtx, "New/Old password  should be different");
					return true;
				}
			} else {
				utils.showTempAlertActivity(mainCtx, "Enter mandatory field");
				return true;
			}
		}
	

		return false;
	}
	

	/**
	 * The value is stored under "num" in the arguments bundle, which the framework keeps when it
	 * re-creates the fragment.
	 */
	public static ChangePasswordFrag newInstance(int num) {
        ChangePasswordFrag f = new ChangePasswordFrag();	 
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);
 
        return f;
    }

    public void loadJSONforchangepassword(final String reqStr, String url, final String adano){
        // A new client and Retrofit instance are built on every call. With 5-minute connect, read
        // and write timeouts, the progress dialog can stay up that long on a stalled connection.
        OkHttpClient ok = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(5, TimeUnit.MINUTES)
                .connectTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .build();
        // Retrofit requires the base URL to end with "/", or build fails with
        // IllegalArgumentException.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .client(ok)
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        RequestInterface client = retrofit.create(RequestInterface.class);
        Call<JsonResponseConvert> call = client.getJSONchangePassword(reqStr, "17");

        // enqueue runs the request off the main thread; on Android, Retrofit delivers the
        // callbacks on the main thread, which is why they touch dialogs and views directly.
        call.enqueue(new Callback<JsonResponseConvert>() {
            @Override
            public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
                // The progress dialog and the button are reset before the activity check, so they
                // are restored even when the fragment has been detached.
                if (pdialog != null && pdialog.isShowing())
                    pdialog.dismiss();
                if (btnchgepass != null)
                    btnchgepass.setEnabled(true);

                // body() is null for non-2xx responses, which leads to the error branch and its
                // network error message.
                JsonResponseConvert jsonResponse = response.body();
                if (jsonResponse != null && jsonResponse.getStatus() != null)
                System.out.println("sizechgepass" + jsonResponse.getStatus());

                // Alerts need an attached activity, so a detached fragment stops after the reset.
                if (getActivity() == null)
                    return;
                // The status is compared without regard to case, so "SUCCESS" also counts as
                // success.
                if (jsonResponse != null && jsonResponse.getStatus() != null && jsonResponse.getStatus().equalsIgnoreCase("success")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Change Password");
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(jsonResponse.getStatusMessage());
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The local login record changes only when OK is pressed, and since
                            // the dialog cannot be cancelled, that press is its only way out.
                            String alteredPass=edtnewpass.getText().toString().trim();
                            db.updateLoginPass(alteredPass,adano);
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });
                    if (getActivity() != null && !getActivity().isFinishing())
                        alertDialog.show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Change PassWord");
                    if (jsonResponse != null && jsonResponse.getStatusMessage() != null)
                        alertDialog.setMessage(jsonResponse.getStatusMessage());
                    else
                        alertDialog.setMessage("Network error ,please try again later");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            return;

                        }
                    });
                    if (getActivity() != null && !getActivity().isFinishing())
                        alertDialog.show();
                }
            }


            // Called when no HTTP response was obtained, for example on a timeout or no
            // connection; it always shows the same network error text.
            @Override
            public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
                if (t != null)
                    t.printStackTrace();
                if (btnchgepass != null)
                    btnchgepass.setEnabled(true);

                if (pdialog != null && pdialog.isShowing())
                    pdialog.dismiss();
                final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Change Password");
                alertDialog.setMessage("Network error ,please try again later");
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                    }
                });

                if (getActivity() != null && !getActivity().isFinishing())
                    alertDialog.show();


            }
        });

    }
 
	
}
