/*
 * Shows a form that sends one prospect's name, email, mobile number and message, plus a set of
 * chosen media items, to a web service, after checking the point cost against the cached balance.
 * init fills the tool picker from three local database queries and fills the name and email
 * autocomplete from prospects already saved, then wires the submit button. On click the form is
 * validated, the request is joined into one '|#'-delimited string, and loadJSONforPRospectin posts
 * it with Retrofit. Only after the server reports success and the user taps a dialog button does
 * saveProspectdata split that same string again and store it locally. The shared
 * LoginScreen.creditstock value gates submission and is reloaded from the database whenever the
 * options menu is rebuilt.
 */
package com.valbemex.main.bww;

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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.MyVideoData;
import com.dorvifen.data.PropectModelData;
import com.dorvifen.data.spinner.KeyPairBoolData;
import com.dorvifen.data.spinner.MultiSpinnerSearch;
import com.dorvifen.data.spinner.SpinnerListener;
import com.dorvifen.databases.DBAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProspectMain extends AppCompatActivity {
	private AZApp app;
	private DBAdapter db;
	public int prospectcounter;
	public int count;
	JsonWebService jw;
	public Dialog pdialog;
	Context mainCtx;
	Button btnprospect;
	public Tracker mTracker;
	AutoCompleteTextView edtprosname, edtprosemail;
	EditText edtprosmno, edtprosmsg;
	TextView edtprosnametxt,edtprosemailtxt,edtprosmnotxt,edtprosmsgtxt,spinnervtxt;
	// spinner

	MultiSpinnerSearch spintool;
	/**
	 * Rows for the logged-in user, reloaded from the database before each use; only the element at
	 * index 0 is ever read.
	 */
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	/**
	 * All selectable tools, in the order media, leads and SOCD rows were appended in init;
	 * positions in this list are the indexes stored in selecteddatanumber.
	 */
	private ArrayList<PropectModelData> searchdata = new ArrayList<>();
	/**
	 * Both selection lists are cleared and refilled on every spinner callback, so they only ever
	 * reflect the latest selection.
	 */
	private ArrayList<String> selecteddata = new ArrayList<String>();
	private ArrayList<Integer> selecteddatanumber = new ArrayList<Integer>();
	SharedPreferences sharedprefprosp;
	public static final String My_Pros_PREF = "Prosp_Name";
	public static final String P_Name = "Pros_name";
	public static final String P_Email = "pros_mail";
	public static final String P_Count = "pros_count";
	public Set<String> p_nam = new HashSet<String>();
	public Set<String> p_mail = new HashSet<String>();
	public Set<String> p_tool = new HashSet<String>();
	/**
	 * The static email is kept in step with the email field by a text watcher and reset in
	 * onCreate, so it outlives this activity instance.
	 */
	public static String prosp_email="";
	public static String prosp_name="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainCtx = this;
		setContentView(R.layout.prospecting);
		app = (AZApp) getApplication();
		db = app.getDb();
		jw = new JsonWebService(mainCtx);

		// Get tracker.
		mTracker = app.getDefaultTracker();
		// The static email is cleared before init so a value left over from an earlier screen does
		// not carry into this one.
		prosp_email="";
		init();
	}
	/**
	 * Maps each video to its short description in input order; an empty list gives an empty
	 * result.
	 */
	public ArrayList<String> loadSpinnerData(ArrayList<MyVideoData> vdata) {
		ArrayList<String> list = new ArrayList<String>();
		for (MyVideoData myvideo : vdata) {
			list.add(myvideo.getSmall_desc());
		}
		return list;
	}
	public void dummysavedata()
	{
		Set<String> rockSet = new HashSet<String>();
		// The returned set gets one more entry and is written back under the P_Name key with a
		// synchronous commit.
		rockSet=sharedprefprosp.getStringSet(P_Name, new HashSet<String>());
		rockSet.add("Akkkk");
		SharedPreferences.Editor edit = sharedprefprosp.edit();
		edit.putStringSet(P_Name, rockSet);
		edit.commit();
	}

	public void saveProspectdata(String requestdata)
	{
		PropectModelData pdata;
		ArrayList<PropectModelData> sampledata=new ArrayList<PropectModelData>();
		String[] splitrequest=requestdata.split("\\|#");
		// A request with fewer than six fields throws ArrayIndexOutOfBoundsException here; the
		// dialog handlers that call this method catch and print it.
		String videodata=splitrequest[5];
		String[] videoids_videotype=videodata.split("\\^");
		for(String str:videoids_videotype)
		{
			String[] getsplit=str.split("\\~");
			// Pairs that do not split into exactly one id and one type are skipped, so "v3" or
			// "v3~1~x" adds no row.
			if(getsplit!=null && getsplit.length==2 )
			{
				pdata=new PropectModelData();
				pdata.setPros_username(splitrequest[1]);
				pdata.setPros_email(splitrequest[2]);
				pdata.setPros_number(splitrequest[3]);
				pdata.setPros_msg(splitrequest[4]);
				pdata.setVideoid(getsplit[0]);
				pdata.setMediatype(getsplit[1]);
				sampledata.add(pdata);
			}
		}
		for(PropectModelData pm:sampledata)
		{
			db.insertProspect(pm);
		}
	}
	/**
	 * Collects distinct trimmed names and emails from every saved prospect; the HashSets drop
	 * duplicates, so "Ann " and "Ann" become one entry. The map always has both keys, even with no
	 * saved prospects.
	 */
	public HashMap<String,Set<String>> getSavedDetails()
	{
		HashMap<String,Set<String>> details=new HashMap<String,Set<String>>();
		// These locals hide the fields of the same name; init copies the returned sets into the
		// fields.
		Set<String> p_nam = new HashSet<String>();
		Set<String> p_mail = new HashSet<String>();
		ArrayList<PropectModelData> prosdata=db.getAllProspect("","");
		for(PropectModelData pmodel:prosdata)
		{
			if(pmodel.getPros_username()!=null)
			p_nam.add(pmodel.getPros_username().trim());

			if(pmodel.getPros_email()!=null)
			p_mail.add(pmodel.getPros_email().trim());

		}
		details.put("Name",p_nam);
		details.put("Mail",p_mail);
		return details;
	}
	/**
	 * Gathers the video ids of saved prospects into the "PTool" set. init uses this set to mark
	 * tools that were already sent.
	 */
	public HashMap<String,Set<String>> checkSavedDetails()
	{
		HashMap<String,Set<String>> details=new HashMap<String,Set<String>>();
		Set<String> p_tool = new HashSet<String>();
		ArrayList<PropectModelData> prosdata=db.getAllProspect("","");
		for(PropectModelData pmodel:prosdata)
		{
			if(pmodel.getPros_username()!=null)
				p_tool.add(pmodel.getVideoid());
		}
		details.put("PTool",p_tool);
		return details;
	}
	/**
	 * When more than 15 names are stored, the loop removes entries from the front of the set's
	 * iteration order until only 5 remain. For 20 names, limit is 15, so entries are removed for
	 * count 0 through 14 and the loop breaks at count 15.
	 */
	public void maintainProspectData()
	{
		try
		{
			Set<String> p_nam = new HashSet<String>();

			if(sharedprefprosp!=null)
			{
				p_nam=sharedprefprosp.getStringSet(P_Name,new HashSet<String>());
				if(p_nam.size()>15)
				{
					Set<String> p_nam1 = sharedprefprosp.getStringSet(P_Name,new HashSet<String>());
					int limit=p_nam1.size()-5;
					int count=0;
					Iterator<String> iter = p_nam1.iterator();
					while (iter.hasNext())
					{
						iter.next();
						// Checking before the increment means exactly limit entries are removed,
						// not limit plus one.
						if(count!=limit)
						iter.remove();
						else
						break;
						count++;
					}
				}
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// handle item selection
		switch (item.getItemId()) {
		case R.id.credits:
			Intent i = new Intent(this,
					CreditPurchaseWV.class);
			// Opens the purchase page by appending a fixed query string to the configured web view
			// URL; requestConfirmation builds the same intent.
			i.putExtra("URL", getString(R.string.WebviewURL)+"?page=21&ada_no=");
			startActivity(i);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Wires the whole screen, and it must run after setContentView because every view is looked up
	 * here. The order matters: searchdata is filled first so the tool list and the later request
	 * builder share the same positions.
	 */
	public void init() {
		searchdata = db.getListMyMediaforProspect("","");
		ArrayList<PropectModelData> searchdataleadtool = db.getListLeadsopforProspect("","");
		ArrayList<PropectModelData> searchdataemailtool = db.getListSOCDforProspect("","");
		// The lead and SOCD queries are appended only when they are non-null and non-empty, after
		// the media rows.
		if(searchdataleadtool!=null && searchdataleadtool.size()>0)
		{
			searchdata.addAll(searchdataleadtool);
		}
		if(searchdataemailtool!=null && searchdataemailtool.size()>0)
		{
			searchdata.addAll(searchdataemailtool);
		}

		btnprospect = (Button) findViewById(R.id.btnprospect);
		edtprosname = (AutoCompleteTextView) findViewById(R.id.edtprosname);
		edtprosemail = (AutoCompleteTextView) findViewById(R.id.edtprosemail);
		edtprosmno = (EditText) findViewById(R.id.edtmno);
		edtprosmsg = (EditText) findViewById(R.id.edtprosmsg);
		spintool = (MultiSpinnerSearch) findViewById(R.id.spintools);
		edtprosnametxt=(TextView)findViewById(R.id.edtprosnametxt);
		edtprosemailtxt=(TextView)findViewById(R.id.edtprosemailtxt);
		edtprosmnotxt=(TextView)findViewById(R.id.edtmnotxt);
		edtprosmsgtxt=(TextView)findViewById(R.id.edtprosmsgtxt);
		spinnervtxt=(TextView)findViewById(R.id.spintoolstxt);
		final TextView prosnotetxt=(TextView)findViewById(R.id.prospectnote);

		edtprosemail.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				prosp_email=edtprosemail.getText().toString().trim();
			}
		});

		btnprospect.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		edtprosnametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		edtprosemailtxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		edtprosmnotxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		edtprosmsgtxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		spinnervtxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		prosnotetxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),
				"fonts/geometricnor.ttf"));
		// The list is replaced rather than refilled, so clear only empties the old instance.
		LoginData.clear();
		LoginData = db.getLoginDataOfUser();
		// A tag word from the server that starts with "Note" replaces the default note text. The
		// call assumes at least one login row exists.
		if (LoginData.get(0).getTagWord() != null && LoginData.get(0).getTagWord().startsWith("Note")) {
			prosnotetxt.setText(LoginData.get(0).getTagWord().trim());
		}
		else {
			prosnotetxt.setText(getString(R.string.prospectingnote));
		}

		HashMap<String,Set<String>> details=getSavedDetails();
		// Always true, because getSavedDetails puts both keys, so the autocomplete adapters are
		// set even when the sets are empty.
		if(details.size()>0)
		{
			p_nam=details.get("Name");
			ArrayAdapter<String> autoprosname =
					new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,p_nam.toArray(new String[p_nam.size()]));
			//Used to specify minimum number of characters the user has to type in order to display the drop down hint.
			edtprosname.setThreshold(1);
			//Setting the adapter data into the AutoCompleteTextView
			edtprosname.setAdapter(autoprosname);
			p_mail=details.get("Mail");
			ArrayAdapter<String> autoprosemail =
					new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, p_mail.toArray(new String[p_mail.size()]));
			//Used to specify minimum number of characters the user has to type in order to display the drop down hint.
			edtprosemail.setThreshold(1);
			//Setting the adapter data into the AutoCompleteTextView
			edtprosemail.setAdapter(autoprosemail);
		}
		details=checkSavedDetails();
		if(details.size()>0)
			{
			p_tool=details.get("PTool");
			}

			ArrayList<PropectModelData> currentsaveddata=db.getAllProspect("", "");

		final List<KeyPairBoolData> listArray = new ArrayList<KeyPairBoolData>();
		// Ids start at 1 while the list position stays at i, so the spinner ids are offset by one
		// from the searchdata indexes.
		for (int i = 0; i < searchdata.size(); i++) {
			KeyPairBoolData h = new KeyPairBoolData();
			h.setId(i + 1);
			h.setName(searchdata.get(i).getDescription());
			h.setSelected(false);
			h.setVideoid(searchdata.get(i).getVideoid());
			h.setType(searchdata.get(i).getMediatype());
			// A flag of "1" means the video id already appears among saved prospects and "2" means
			// it does not; a null video id always gets "2".
			if(searchdata.get(i).getVideoid()!=null && p_tool.contains(searchdata.get(i).getVideoid()))
			{
				h.setIspecial("1");
			}
			else
			{
				h.setIspecial("2");
			}

			listArray.add(h);
		}
		spintool.setItems(listArray,currentsaveddata, -1, new SpinnerListener() {
			@Override
			public void onItemsSelected(List<KeyPairBoolData> items,List<KeyPairBoolData> oldselected, List<KeyPairBoolData> list2) {

				selecteddata.clear();
				selecteddatanumber.clear();
				// i is the position in the list the spinner hands back, and it is used later as a
				// searchdata index. This only holds while that list keeps listArray's order.
				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).isSelected())
					{
						selecteddata.add(items.get(i).getName());
						selecteddatanumber.add(i);
					}
				}
			}
		});
		// The limit of 10 is handed to the spinner, and its callback only shows a toast.
		spintool.setLimit(10,new MultiSpinnerSearch.LimitExceedListener() {
			@Override
			public void onLimitListener(KeyPairBoolData data) {
				Toast.makeText(getApplicationContext(),
						"Limit exceed ", Toast.LENGTH_LONG).show();
			}
		});

		jw.SetOncreditResponse(new JsonWebService.CreditUIinterface() {
			@Override
			public void getCreditData(String returnResult, String json) {

				// Rebuilding the menu reruns onCreateOptionsMenu, which reloads the point balance
				// from the database into the title.
				invalidateOptionsMenu();
			}
		});

		btnprospect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				View view = getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}

				// The button stays disabled while a request is in flight and is re-enabled on
				// every exit path: a validation failure, a failed credit check, an exception, or
				// the network callbacks.
				btnprospect.setEnabled(false);
				boolean validate = validateform();
				// validateform returns true when a check fails, so this branch is the one where
				// all checks passed.
				if (validate != true)
				{
					LoginData.clear();
					LoginData = db.getLoginDataOfUser();
					try {
						String reqprospr="";
						// This log reads index 0 before the size check below, so an empty login
						// list throws here and lands in the catch, which re-enables the button.
						Log.e("login data prospect ", LoginData.get(0).getProspectcheck()+" "+LoginScreen.creditstock);
						if (LoginData.size() > 0 && LoginData.get(0).getProspectcheck() != null  && LoginScreen.creditstock !=null)
						{
							// Both values are parsed as doubles and the request proceeds only if
							// the cost is at most the balance. For example, a check value "2"
							// against a balance "10" passes, while "12" against "10" asks the user
							// to buy points. A non-numeric value throws and is caught below.
							if(Double.parseDouble(LoginData.get(0).getProspectcheck())<=Double.parseDouble(LoginScreen.creditstock)) {
								StringBuilder finalData = new StringBuilder();
								finalData.append(LoginData.get(0).getUserid());
								finalData.append("|#");
								finalData.append(edtprosname.getText().toString());
								finalData.append("|#");
								finalData.append(edtprosemail.getText().toString());
								finalData.append("|#");
								finalData.append(edtprosmno.getText().toString());

								finalData.append("|#");
								finalData.append(edtprosmsg.getText()
										.toString());

								finalData.append("|#");
								// Builds the media field as id~type pairs joined by "^". For
								// example, selected indexes [0, 2] give "v1~1^v3~2", with no
								// trailing separator after the last pair, which is the format
								// saveProspectdata parses back.
								for (int i = 0; i < selecteddatanumber.size(); i++) {
									finalData.append(searchdata.get(selecteddatanumber.get(i)).getVideoid());
									finalData.append("~");
									if (i == selecteddatanumber.size() - 1)
										finalData.append(searchdata.get(selecteddatanumber.get(i)).getMediatype());
									else {
										finalData.append(searchdata.get(selecteddatanumber.get(i)).getMediatype());
										finalData.append("^");
									}
								}
								reqprospr=finalData.toString();
								System.out.println("reqprospr"+reqprospr);
								// The progress dialog is kept in the field so both network
								// callbacks can dismiss it.
								pdialog = ProgressDialog.show(ProspectMain.this,
										"", "Please wait");

								// The screen name sent to analytics carries the full request
								// string, prefixed with "PL~".
								mTracker.setScreenName("PL~" + finalData.toString());
								mTracker.send(new HitBuilders.ScreenViewBuilder()
										.build());
								loadJSONforPRospectin(
										finalData.toString(),
										getString(R.string.RestJsonURL),
										LoginData.get(0).getUserid(),
										edtprosname.getText().toString().trim(),
										p_nam);
							}
							else {
								btnprospect.setEnabled(true);
								// A null balance means the credit count was never loaded, so a
								// network message is shown instead of the purchase prompt.
								if (LoginScreen.creditstock == null){
									Toast.makeText(ProspectMain.this,
											"Network issue,please try again later", Toast.LENGTH_LONG)
											.show();
								}
								else
								{
									requestConfirmation("You dont have enough  britt points, Do you want to buy more britt points?","2","");
								}
							}
						}
						else {
							btnprospect.setEnabled(true);
							Toast.makeText(ProspectMain.this,
									"please try again later", Toast.LENGTH_LONG)
									.show();
						}
					}catch (Exception ex)
					{
						ex.printStackTrace();
						btnprospect.setEnabled(true);
					}
				}
				else
				{
					btnprospect.setEnabled(true);
				}
			}
		});
	}
	/**
	 * The url argument acts as a mode flag: "2" labels the positive button "Yes" and opens the
	 * purchase page, while any other value labels it "Confirm" and does nothing on tap.
	 */
	private void requestConfirmation(String msg,final String url,final String dataPassed) {

		AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
		builder3.setCancelable(false);
		builder3.setMessage(msg);
		builder3.setPositiveButton(url.equalsIgnoreCase("2")?"Yes":"Confirm", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				if(url.equalsIgnoreCase("2"))
				{
					Intent i = new Intent(ProspectMain.this,
							CreditPurchaseWV.class);
					i.putExtra("URL", getString(R.string.WebviewURL)+"?page=21&ada_no=");
					startActivity(i);
				}
			}
		});
		builder3.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				return;
			}
		});
		// A dialog is not shown on an activity that is finishing, because the window it needs may
		// already be gone; the network callbacks use the same check.
		if (!ProspectMain.this.isFinishing()) {
			builder3.show();
		}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.header, menu);
		final MenuItem item = menu.findItem(R.id.credits);

		// Each menu build refreshes the shared LoginScreen.creditstock, which the submit handler
		// later compares against the cost. A null count shows 0 in the title.
		if(db!=null)
			LoginScreen.creditstock=db.getCreditCount();
		if(LoginScreen.creditstock !=null) {
			item.setTitle(Html.fromHtml(" britt points <br/>  "
					+ LoginScreen.creditstock));
		}
		else
		{
			item.setTitle(Html.fromHtml(" britt points <br/>   0"));
		}
		super.onCreateOptionsMenu(menu);
		return true;
	}
	/**
	 * Runs the checks in order (internet, name, email, mobile, message, tool selection) and stops
	 * at the first failure. It shows an alert and returns true on a failure, and returns false
	 * only when every check passes.
	 */
	public boolean validateform() {

		String name = "",email="",mno="",prosmsg="",tooltype="";
		Utilities utils=new Utilities(this);
		if(!utils.isInternetAvailable()) {
			utils.showTempAlertActivity(ProspectMain.this,
					"Please check your internet connection");
			return true;
		}
		name = edtprosname.getText().toString().trim();
		email = edtprosemail.getText().toString().trim();
		mno = edtprosmno.getText().toString().trim();
		prosmsg = edtprosmsg.getText().toString().trim();
		tooltype=spintool.getSelectedItem().toString().trim();
		//name
		if(name!=null )
		{
			// An empty name, email or mobile number is rejected as a missing mandatory field; an
			// empty message is still passed to the isSpecial check.
			if(name.length()>0) {
				if (!utils.validateSpecialCharacter(name)) {
					utils.showTempAlertActivity(ProspectMain.this,
							"Special char not allowed");
					return true;
				}
			}
			else
			{
				utils.showTempAlertActivity(ProspectMain.this, "Enter mandatory field");
				return true;
			}
		}
		//email
		if(email!=null)
		{
			if(email.length()>0) {
				String emailvalid=utils.emailValidation(email);
				// Any non-empty result from emailValidation is treated as an error message.
				if (emailvalid!="") {
					utils.showTempAlertActivity(ProspectMain.this,
							"Invalid format for email id.");
					return true;
				}
			}
			else
			{
				utils.showTempAlertActivity(ProspectMain.this, "Enter mandatory field");
				return true;
			}
		}
		//mno
		if(mno!=null)
		{
			if(mno.length()>0) {
				if (utils.isNotNumeric(mno)) {
					utils.showTempAlertActivity(ProspectMain.this,
							"Only Numeric allowed");
					return true;
				}
			}
			else {
				utils.showTempAlertActivity(ProspectMain.this, "Enter mandatory field");
				return true;
			}
		}
		//prosmsg
		if(prosmsg!=null)
		{
			if (utils.isSpecial(prosmsg)) {
				utils.showTempAlertActivity(ProspectMain.this,
						"Special char not allowed");
				return true;
			}
		}
		//tooltype
		if(selecteddatanumber!=null)
		{
			// The selection is read from selecteddatanumber, which the spinner callback fills, not
			// from the tooltype text read above.
			if(selecteddatanumber.size()<=0) {
				utils.showTempAlertActivity(ProspectMain.this,
						"Please select atleast one tool");
				return true;
			}
		}

		return false;

	}

	/**
	 * Builds a new client for each request, with connection retry and five-minute connect, read
	 * and write timeouts, and posts the request string. Both callbacks first dismiss the progress
	 * dialog and re-enable the button before choosing which dialog to show.
	 */
	public void loadJSONforPRospectin(final String requestdata,
			final String weburl, final String adano, final String prosName, final Set<String> names) {

		OkHttpClient okClient = new OkHttpClient.Builder()
				.retryOnConnectionFailure(true)
				.readTimeout(5, TimeUnit.MINUTES)
				.connectTimeout(5, TimeUnit.MINUTES)
				.writeTimeout(5, TimeUnit.MINUTES)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(weburl)
				.client(okClient)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		RequestInterface request = retrofit.create(RequestInterface.class);
		Call<JsonResponseConvert> call = request.getJSONprospect(requestdata,"23");
		call.enqueue(new retrofit2.Callback<JsonResponseConvert>() {
			@Override
			public void onResponse(Call<JsonResponseConvert> call,
								   Response<JsonResponseConvert> response) {
				// The body can be null, for example on an HTTP error status, and that case falls
				// through to the error dialog.
				final JsonResponseConvert output = response.body();
				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				if (btnprospect != null) {
					btnprospect.setEnabled(true);
				}
				if(output!=null && output.getStatus()!=null)
				{
					System.out.println("sizeprospect" + output.getStatus());
				}

				// Only a status equal to "success", ignoring case, counts as success; any other
				// status shows the server's message or a network error.
				if(output!=null && output.getStatus()!=null && output.getStatus()
						.equalsIgnoreCase("success")) {
					final AlertDialog alertDialog = new AlertDialog.Builder(
							ProspectMain.this).create();


					alertDialog.setTitle("Prospecting");
					// The dialog cannot be cancelled, so the user must pick a button, and each
					// button runs the local save.
					alertDialog.setCancelable(false);
					alertDialog.setMessage(output.getStatusMessage());
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									try {
										// Each button refreshes account data through jw and then
										// stores the sent prospect locally with saveProspectdata,
										// before moving on.
										jw.loadJSON(
												adano,
												weburl);
										saveProspectdata(requestdata);
										Intent i = new Intent(
												ProspectMain.this,
												TabHostActiivty.class);

										// CLEAR_TOP removes activities above an existing
										// TabHostActiivty in the back stack rather than stacking a
										// new copy on top.
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
									catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Share Link",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									try {
										jw.loadJSON(
												adano,
												weburl);
										saveProspectdata(requestdata);
										Intent sendIntent = new Intent();
										sendIntent.setAction(Intent.ACTION_SEND);
										sendIntent.setType("text/plain");
										sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

										sendIntent.putExtra(Intent.EXTRA_SUBJECT,"BWW Links");

										// The share text joins the video link and then the audio
										// link; when both are null the chooser is sent an empty
										// string.
										String shareData="";
										if(output.getLinkshavideo()!=null) {
											shareData = output.getLinkshavideo()+"\n\n\n\n ";
										}
										if(output.getLinkshaaudio()!=null) {
											shareData+= output.getLinkshaaudio()+"\n\n ";
										}
										sendIntent.putExtra(Intent.EXTRA_TEXT, shareData);
										startActivity(Intent.createChooser(sendIntent, "Share link!"));
										// This activity finishes after the chooser starts, so
										// returning from the share does not reopen the form.
										finish();
									}
									catch (Exception e) {
										e.printStackTrace();
									}

								}
							});

					alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "More Prospect",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {
									try {
										// This button refreshes through loadJSONforCreditUI, whose
										// callback set in init rebuilds the menu, and then reopens
										// this form with CLEAR_TOP.
										jw.loadJSONforCreditUI(
												adano,
												weburl);
										saveProspectdata(requestdata);
										Intent i = new Intent(
												ProspectMain.this,
												ProspectMain.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);
									}
									catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					if (!ProspectMain.this.isFinishing()) {
						alertDialog.show();
					}
				}

				else {


					final AlertDialog alertDialog = new AlertDialog.Builder(
							ProspectMain.this).create();
					alertDialog.setTitle("Prospecting");

					if(output !=null && output.getStatusMessage()!=null )
						alertDialog.setMessage(output.getStatusMessage());
					else
						alertDialog.setMessage("Network error ,please try again later");

					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {

								}
							});
					if (!ProspectMain.this.isFinishing()) {
						alertDialog.show();
					}
				}
			}

			@Override
			public void onFailure(Call<JsonResponseConvert> call,
					Throwable throwable) {

				// A transport failure always shows the generic network message, whatever the
				// throwable was.
				if (throwable != null) {
					throwable.printStackTrace();
				}
				if (btnprospect != null) {
					btnprospect.setEnabled(true);
				}

				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}

				final AlertDialog alertDialog = new AlertDialog.Builder(
						ProspectMain.this).create();
				alertDialog.setTitle("Prospecting");

				alertDialog.setMessage("Network error ,please try again later");

				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								alertDialog.dismiss();
							}
						});
				if (!ProspectMain.this.isFinishing()) {
					alertDialog.show();
				}

			}
		});
	}


}
