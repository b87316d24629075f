/*
 * Shows a registration form, checks its fields on the device and sends them as one delimited
 * string to a REST endpoint through Retrofit. onCreate reads an optional list of ZipcodeName
 * entries from the launching intent and turns their pin values into spinner choices, then init
 * finds every view, sets the label font and binds the spinner. Pressing the create button disables
 * it and runs validateform, which returns true on failure. When validation passes, the handler
 * builds the payload and calls loadJSONforcreateaccount while a progress dialog shows. The
 * asynchronous callbacks dismiss that dialog, enable the button again and show the result,
 * finishing the activity only after a successful registration is acknowledged.
 */
package com.dorvifen.sunmain;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.LoginScreen;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.ZipcodeName;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Views are looked up once in init and kept in fields because the click handler, validateform and
 * the network callbacks all read them after onCreate has returned.
 */
public class SignUp extends AppCompatActivity{
	Context context;
	private AZApp app;
	private DBAdapter db;
	Spinner spinzip;
	EditText edtadano,edtname,edtemail,edtupdname,edtupano,edtcontctnumber,edtmobilenumber,edtpass,edtrepass,edtaddress,edtpincode,edtcity,edtstate,edtcountry,edtupplatname,edtupemername;
	TextView edtadanotxt,edtnametxt,edtemailtxt,edtupdnametxt,edtupanotxt,edtcontctnumbertxt,edtmobilenumbertxt,edtpasstxt,edtrepasstxt,edtaddresstxt,edtpincodetxt,edtcitytxt,edtstatetxt,edtcountrytxt,spinziptxt;
	TextView edtupplatnametxt,edtupemernametxt;
	Button btncreate;
	/**
	 * Opened just before the request and dismissed by whichever callback runs; it stays null until
	 * the first valid submit, which is why both callbacks check it before dismissing.
	 */
	public Dialog pdialog;
	/**
	 * Spinner entries: index 0 is the "Select Pin" placeholder, followed by one pin value per
	 * ZipcodeName in list order.
	 */
	ArrayList<String> zipcodesd;
	Bundle b;
	public String check;
	JsonWebService js;
	/**
	 * Starts empty, so when the activity has no extras the spinner holds only the placeholder and
	 * the pin check in validateform cannot pass.
	 */
	ArrayList<ZipcodeName> list = new ArrayList<ZipcodeName>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edtprofile);
		context=this;
		app=(AZApp) getApplication();
		db=app.getDb();
		js=new JsonWebService(context);
		// Extras carry the "create" string and the serialized "zipdetail" list; both reads are
		// skipped when the activity starts without extras.
		b=getIntent().getExtras();
		if (b!=null) {
			check=b.getString("create");
			list=(ArrayList<ZipcodeName>) b.getSerializable("zipdetail");
		}
		zipcodesd = new ArrayList<String>();
		// Example: a list whose two entries have pin values "A" and "B" yields ["Select Pin", "A",
		// "B"], keeping the placeholder at index 0.
		zipcodesd.add("Select Pin");
		for (ZipcodeName s : list)
		{
			zipcodesd.add(s.getPin_value());
		}
		// init must run after setContentView and after zipcodesd is filled, since it looks up
		// views in that layout and hands zipcodesd to the spinner adapter.
		init();
	}
	public void init()
	{
		btncreate=(Button) findViewById(R.id.edtprofupdatebtn);
		btncreate.setText("Create Account");
		edtadano=(EditText) findViewById(R.id.etadano);
		edtname=(EditText) findViewById(R.id.etname);
		edtemail=(EditText) findViewById(R.id.etemail);
		edtupdname=(EditText) findViewById(R.id.etuplinedno);
		edtupano=(EditText) findViewById(R.id.etupineano);
		edtcontctnumber=(EditText) findViewById(R.id.etcontactno);
		edtmobilenumber=(EditText) findViewById(R.id.etmobileno);
		edtpass=(EditText) findViewById(R.id.etpass);
		edtrepass=(EditText) findViewById(R.id.etrepass);
		edtaddress=(EditText) findViewById(R.id.etaddress);
		edtpincode=(EditText) findViewById(R.id.etzip);
		edtcity=(EditText) findViewById(R.id.etcity);
		edtstate=(EditText) findViewById(R.id.etstate);
		edtcountry=(EditText) findViewById(R.id.etcntry);
		spinzip=(Spinner) findViewById(R.id.sppin);
		edtupplatname=(EditText)findViewById(R.id.etupplatana);
		edtupemername=(EditText)findViewById(R.id.etupemrana);

		edtadanotxt=(TextView) findViewById(R.id.etadanotxt);
		edtnametxt=(TextView) findViewById(R.id.etnametxt);
		edtemailtxt=(TextView) findViewById(R.id.etemailtxt);
		edtupdnametxt=(TextView) findViewById(R.id.etuplinednotxt);
		edtupanotxt=(TextView) findViewById(R.id.etupineanotxt);
		edtcontctnumbertxt=(TextView) findViewById(R.id.etcontactnotxt);
		edtmobilenumbertxt=(TextView) findViewById(R.id.etmobilenotxt);
		edtpasstxt=(TextView) findViewById(R.id.tpass);
		edtrepasstxt=(TextView) findViewById(R.id.trepass);
		edtaddresstxt=(TextView) findViewById(R.id.etaddresstxt);
		edtpincodetxt=(TextView) findViewById(R.id.etziptxt);
		edtcitytxt=(TextView) findViewById(R.id.etcitytxt);
		edtstatetxt=(TextView) findViewById(R.id.etstatetxt);
		edtcountrytxt=(TextView) findViewById(R.id.tcntry);
		spinziptxt=(TextView) findViewById(R.id.tpin);
		edtupplatnametxt=(TextView)findViewById(R.id.etupplatanatxt);
		edtupemernametxt=(TextView)findViewById(R.id.etupemranatxt);

		// The button and every label get the same asset font; each call creates a fresh Typeface
		// from the asset.
		btncreate.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtadanotxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtnametxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtemailtxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtupdnametxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtupanotxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtcontctnumbertxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtmobilenumbertxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtpasstxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtrepasstxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtaddresstxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtpincodetxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtstatetxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtcitytxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtcountrytxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		spinziptxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtupplatnametxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));
		edtupemernametxt.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/geometricnor.ttf"));

		btncreate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				try {
					// Disabling first stops a second tap from sending a duplicate request; the
					// button is enabled again in the else branch below or in either network
					// callback.
					btncreate.setEnabled(false);
					// validateform returns true when a check failed, so false here means every
					// check passed.
					if(validateform()==false)
					{
						// Values are read again without trim, except the password, so surrounding
						// spaces that validation ignored are still sent.
						String adano = edtadano.getText().toString();
						String nameval = edtname.getText().toString();
						String emailval = edtemail.getText().toString();
						String upname = edtupdname.getText().toString();
						String upanoval = edtupano.getText().toString();
						String contctnumber = edtcontctnumber.getText().toString();
						String mobilenumber = edtmobilenumber.getText().toString();
						String pass = edtpass.getText().toString().trim();
						String address = edtaddress.getText().toString();
						String pincode = edtpincode.getText().toString();
						String cityname = edtcity.getText().toString();
						String statene = edtstate.getText().toString();
						String cntryname = edtcountry.getText().toString();
						String selcted = spinzip.getSelectedItem().toString();
						String uplatname = edtupplatname.getText().toString();
						String upemername = edtupemername.getText().toString();

						// Payload is "insert" followed by 16 fields, each preceded by "|#" and
						// with no trailing separator. The selected pin sits between the password
						// and the address, and uplatname precedes upemername. For example, an ADA
						// number "5" and name "Ann" start it as "insert|#5|#Ann|#".
						StringBuilder stb = new StringBuilder();
						stb.append("insert|#");
						stb.append(adano + "|#");
						stb.append(nameval + "|#");
						stb.append(emailval + "|#");
						stb.append(upname + "|#");
						stb.append(upanoval + "|#");
						stb.append(contctnumber + "|#");
						stb.append(mobilenumber + "|#");
						stb.append(pass + "|#");
						stb.append(selcted + "|#");
						stb.append(address + "|#");
						stb.append(pincode + "|#");
						stb.append(cityname + "|#");
						stb.append(statene + "|#");
						stb.append(cntryname + "|#");
						stb.append(uplatname + "|#");
						stb.append(upemername);

						// The dialog is shown before the request starts so the callbacks find it
						// open when they dismiss it.
						pdialog = ProgressDialog.show(SignUp.this, "", "Please wait");
						// LoginScreen's static creditstock is reset to "0" before each account
						// creation request.
						LoginScreen.creditstock="0";
						loadJSONforcreateaccount(stb.toString(), getString(R.string.RestJsonURL));
					}
					else
					{
						btncreate.setEnabled(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		// The raw ArrayAdapter shows zipcodesd with the platform's simple spinner layouts; since
		// the placeholder is first, the spinner opens on "Select Pin".
		ArrayAdapter adsubcategories = new ArrayAdapter(this,
				android.R.layout.simple_spinner_item, zipcodesd);
		adsubcategories
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinzip.setAdapter(adsubcategories);
	}
	//***************validation function
	public boolean validateform()
	{
		// Returns true on the first failed check after showing its message, and false only when
		// all pass. Checks run in a fixed order: connectivity, the ADA number, name, email,
		// upname, upemername, uplatname, upanoval, contact number, mobile number, password,
		// repeated password, address, pincode, city, state, country, then the spinner pin.
		Utilities ut=new Utilities(context);
		boolean status=false;
		// Without connectivity no field is examined, and the user sees only the connection
		// message.
		if(ut.isInternetAvailable())
		{
			status=false;
		}
		else
		{
			ut.showTempAlertActivity(context,"Please check your internet connection");
			status=true;
			return status;
		}
		// Fields are trimmed here, so input made only of spaces counts as empty and fails the
		// mandatory check.
		String adano = edtadano.getText().toString().trim();
		String nameval = edtname.getText().toString().trim();
		String emailval = edtemail.getText().toString().trim();
		String upname = edtupdname.getText().toString().trim();
		String upanoval = edtupano.getText().toString().trim();
		String contctnumber = edtcontctnumber.getText().toString().trim();
		String mobilenumber = edtmobilenumber.getText().toString().trim();
		String pass = edtpass.getText().toString().trim();
		String repass = edtrepass.getText().toString().trim();
		String address = edtaddress.getText().toString().trim();
		String pincode = edtpincode.getText().toString().trim();
		String cityname = edtcity.getText().toString().trim();
		String statene = edtstate.getText().toString().trim();
		String cntryname = edtcountry.getText().toString().trim();
		String pin=spinzip.getSelectedItem().toString().trim();
		String uplatname = edtupplatname.getText().toString().trim();
		String upemername = edtupemername.getText().toString().trim();
		if(adano!=null)
		{
			if(adano.length()>0)
			{
				// Example: "0123" is refused for its leading zero before the numeric check runs,
				// while "123" goes on to validateNumeric.
				if(adano.startsWith("0"))
				{
					ut.showTempAlertActivity(context, "    ADA number should not start with zero. ");
					status=true;
					return status;
				}
				else
				{
					if(ut.validateNumeric(adano)==false)
					{
						ut.showTempAlertActivity(context, "Only Numeric allowed");
						status=true;
						return status;
					}
					else
					{
						status=false;
					}
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(nameval!=null)
		{
			if(nameval.length()>0)
			{
				if(ut.validateSpecialCharacter(nameval)==false)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(emailval!=null)
		{
			if(emailval.length()>0)
			{
				// emailValidation returns a String rather than a boolean, and its result decides
				// whether the address is refused.
				String mailval=ut.emailValidation(emailval);
				if(mailval!="")
				{
					ut.showTempAlertActivity(context, "Invalid format for email id.");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(upname!=null)
		{
			if(upname.length()>0)
			{
				if(ut.validateSpecialCharacter(upname)==false)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		// upemername is checked before uplatname here, the reverse of their order in the request
		// payload.
		if(upemername!=null)
		{
			if(upemername.length()>0)
			{
				if(ut.validateSpecialCharacter(upemername)==false)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(uplatname!=null)
		{
			if(uplatname.length()>0)
			{
				if(ut.validateSpecialCharacter(uplatname)==false)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(upanoval!=null)
		{
			if(upanoval.length()>0)
			{
				if(ut.validateNumeric(upanoval)==false)
				{
					ut.showTempAlertActivity(context, "Only Numeric allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(contctnumber!=null)
		{
			if(contctnumber.length()>0)
			{
				// Contact and mobile numbers use isNotNumeric, where a true result rejects, while
				// the ADA number and upanoval use validateNumeric, where false rejects.
				if(ut.isNotNumeric(contctnumber)==true)
				{
					ut.showTempAlertActivity(context, "Only Numeric allowed");
					status=true;
					return status;
				}

			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		// The mobile number is optional: an empty value passes, and only a non-empty one is
		// checked.
		if(mobilenumber!=null)
		{
			if(mobilenumber.length()>0)
			{
				if(ut.isNotNumeric(mobilenumber)==true)
				{
					ut.showTempAlertActivity(context, "Only Numeric allowed");
					status=true;
					return status;
				}

			}
		}
		if(pass!=null)
		{
			if(pass.length()>0)
			{
				// Length counts after trimming. For example, "abc12" has 5 characters and is
				// refused, while "abc123" moves on to the special-character check.
				if(pass.length() < 6)
				{
					ut.showTempAlertActivity(context, "Length should be min 6");
					status=true;
					return status;
				}
				else
				{
					if(ut.isSpecial(pass)==true)
					{
						ut.showTempAlertActivity(context, "Special char not allowed");
						status=true;
						return status;
					}
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		// The repeated password goes through the same length and character checks before being
		// compared, so a mismatch is reported only when both values are otherwise valid.
		if(repass!=null)
		{
			if(repass.length()>0)
			{
				if(repass.length() < 6)
				{
					ut.showTempAlertActivity(context, "Length should be min 6");
					status=true;
					return status;
				}
				else
				{
					if(ut.isSpecial(repass)==true)
					{
						ut.showTempAlertActivity(context, "Special char not allowed");
						status=true;
						return status;
					}
					else
					{
						// Comparison is exact and case-sensitive on the trimmed values, so
						// "Secret1" and "secret1" are reported as a mismatch.
						if(pass!=null&&pass.equals(repass))
						{
							status=false;
						}
						else
						{
							ut.showTempAlertActivity(context, "New password and Confirm password mismatch!");
							status=true;
							return status;
						}
					}
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(address!=null)
		{
			if(address.length()>0)
			{
				if(address.length() > 0)
				{
					if(ut.isSpecial(address)==true)
					{
						ut.showTempAlertActivity(context, "Special char not allowed");
						status=true;
						return status;
					}
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(pincode!=null)
		{
			if(pincode.length()>0)
			{
				if(ut.isSpecial(pincode)==true)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		// City and state are optional: empty values pass and only non-empty ones go through
		// isSpecial, whereas country below is mandatory.
		if(cityname!=null)
		{
			if(cityname.length()>0)
			{
				if(ut.isSpecial(cityname)==true)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
		}
		if(statene!=null)
		{
			if(statene.length()>0)
			{
				if(ut.isSpecial(statene)==true)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
		}
		if(cntryname!=null)
		{
			if(cntryname.length()>0)
			{
				if(ut.isSpecial(cntryname)==true)
				{
					ut.showTempAlertActivity(context, "Special char not allowed");
					status=true;
					return status;
				}
			}
			else
			{
				ut.showTempAlertActivity(context, "Enter mandatory field");
				status=true;
				return status;
			}
		}
		if(pin!=null)
		{
			// Matching ignores case and refuses only the placeholder; any real pin value passes
			// and leaves status false.
			if(pin.equalsIgnoreCase("Select Pin"))
			{
				ut.showTempAlertActivity(context, "Please select atleast one Pin");
				status=true;
				return status;
			}
		}
		// Reaching here means no check returned early, so status is false.
		return status;
	}

	@Override
	public void onBackPressed() {
		// Finishes without calling super, so back closes this screen directly.
		finish();
	}

	@Override
	protected void onPause() {
		// These lifecycle overrides only delegate to the superclass.
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}


	@Override
	protected void onStop() {
		super.onStop();
	}
	public void loadJSONforcreateaccount(String reqchange,String url)
	{
		// A new client is built for every request, with 5-minute connect, read and write timeouts
		// and retry on connection failure, so a stalled server can keep the progress dialog up for
		// minutes.
		OkHttpClient client = new OkHttpClient.Builder().retryOnConnectionFailure(true).readTimeout(5, TimeUnit.MINUTES).connectTimeout(5, TimeUnit.MINUTES).writeTimeout(5, TimeUnit.MINUTES).build();
		// The base URL is the RestJsonURL string resource passed by the click handler, and Gson
		// converts the response body into JsonResponseConvert.
		Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create()).build();
		RequestInterface re=retrofit.create(RequestInterface.class);
		// The delimited payload and the fixed "15" are passed to getJSONcreateAccount as its two
		// arguments.
		Call<JsonResponseConvert> call=re.getJSONcreateAccount(reqchange,"15");
		// enqueue runs the call off the main thread, and Retrofit on Android delivers both
		// callbacks on the main thread, so they may touch views and dialogs directly.
		call.enqueue(new retrofit2.Callback<JsonResponseConvert>() {
			@Override
			public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {
				// The dialog and button are reset first so the screen is usable again whatever the
				// response says.
				if(pdialog!=null&&pdialog.isShowing())
				{
					pdialog.dismiss();
				}
				if(btncreate!=null)
				{
					btncreate.setEnabled(true);
				}
				// body() is null for a non-2xx HTTP response, which then falls to the else branch
				// and its generic network message.
				JsonResponseConvert jsonrc=response.body();
				if(jsonrc!=null&&jsonrc.getStatus()!=null)
				{
					System.out.println("sizeaccount" + jsonrc.getStatus());
				}
				// Status is matched ignoring case, so "SUCCESS" also counts as success.
				if(jsonrc!=null&&jsonrc.getStatus()!=null&&jsonrc.getStatus().equalsIgnoreCase("success"))
				{
					final AlertDialog alert = new AlertDialog.Builder(SignUp.this).create();
					alert.setTitle("Registration");
					// Not cancelable, so the user must press OK, which finishes the activity and
					// closes this screen.
					alert.setCancelable(false);
					alert.setMessage(jsonrc.getStatusMessage());
					alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
					// Showing a dialog on an activity that is finishing can fail, so the dialog is
					// skipped in that case.
					if(!isFinishing()) {
						alert.show();
					}
				}
				else
				{
					final AlertDialog alert = new AlertDialog.Builder(SignUp.this).create();
					alert.setTitle("Registration");
					if(jsonrc!=null&&jsonrc.getStatusMessage()!=null)
					{
						alert.setMessage(jsonrc.getStatusMessage());
					}
					else
					{
						alert.setMessage("Network error ,please try again later");
					}
					// The OK listener is empty; the dialog closes on the press and the form keeps
					// its input, so the user can correct it and send again.
					alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

						}
					});
					if(!isFinishing()) {
						alert.show();
					}
				}
			}

			@Override
			public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
				if(pdialog!=null&&pdialog.isShowing())
				{
					pdialog.dismiss();
				}
				if(btncreate!=null)
				{
					btncreate.setEnabled(true);
				}
				final AlertDialog alert = new AlertDialog.Builder(SignUp.this).create();
				alert.setTitle("Registration");
				alert.setMessage("Network error ,please try again later");
				alert.setButton(AlertDialog.BUTTON_POSITIVE, "OK",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						alert.dismiss();
					}
				});
				if(!isFinishing()) {
					alert.show();
				}
			}
		});
	}
}
