/*
 * Lets the user pick subscription periods for up to seven languages and submits the choice to a
 * web service. onCreate reads the first SOCD record from the local database and splits its
 * comma-separated language, month and price strings; init then fills one table row per language,
 * each with a label and a spinner of month options. On a button press, the visible rows are read
 * into a request string and a price total. The total is checked against the stored credit balance,
 * which leads either to a confirmation table and a Retrofit call, or to an offer to buy more
 * points. Row visibility in socdtr decides which spinners count, and each spinner position minus
 * one indexes socdpriceorg.
 */
package com.valbemex.main.bww;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvifen.andinterface.JsonResponseConvert;
import com.dorvifen.andinterface.RequestInterface;
import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.data.SOCDdata;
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

/**
 * Parsed language, price and month lists are filled once in onCreate and read by init and the
 * click handler; socdpriceorg is parsed again on each click.
 */
public class SocdSubscriptionActivity extends AppCompatActivity {
	String[] socdlangorg;
	public Dialog pdialog;

	String[] socdpriceorg;

	String[] socdmonthorg;
	public Context context;
	public Tracker mTracker;
	/**
	 * Fallback lists, used only when splitting the stored language or month string gives an empty
	 * array.
	 */
	String[] socdlang = { "English", "Hindi", "Bengali" };
	String[] socdmonth = { "None", "3 Months", "6 Months", "12 Months" };
	private Spinner spi1, spi2, spi3, spi4, spi5, spi6, spi7;
	private TextView langtxt1, langtxt2, langtxt3, langtxt4, langtxt5, langtxt6,
			langtxt7;
	private DBAdapter db;

	private TableRow tr1, tr2, tr3, tr4, tr5;
	private Button subscribesocdbtn;
	public ArrayAdapter<String> adapter;
	private AZApp app;
	/**
	 * Rows 0 to 6 pair with langtxt1..7 and spi1..7; a row whose visibility is GONE is skipped
	 * both in validation and when building the request.
	 */
	private TableRow[] socdtr = new TableRow[7];
	JsonWebService jw;
	/**
	 * Replaced on every click with the stored login rows; the confirmation dialogs read the user
	 * id from its first element.
	 */
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();
	
	ArrayList<SOCDdata> fromdata = new ArrayList<SOCDdata>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socd_purchase_subs);
		context = this;
		app = (AZApp) getApplication();
		db = app.getDb();
		jw = new JsonWebService(context);

		mTracker = app.getDefaultTracker();

		// Only element 0 of the returned list is used; with an empty list init is never called, so
		// no views or click listener are set up.
		fromdata = db.getMySOCDdata("");
		if (fromdata.size() > 0) {
			if (fromdata.get(0).getSocdlanguage() != null
					&& fromdata.get(0).getSocdlanguage().length() > 0) {
				socdlangorg = fromdata.get(0).getSocdlanguage().split(",");
				if (socdlangorg != null && socdlangorg.length == 0)
					socdlangorg = socdlang;
			}
			if (fromdata.get(0).getSocdmonth() != null
					&& fromdata.get(0).getSocdmonth().length() > 0) {
				socdmonthorg = fromdata.get(0).getSocdmonth().split(",");
				if (socdmonthorg != null && socdmonthorg.length == 0)
					socdmonthorg = socdmonth;
			}
			if (fromdata.get(0).getSocdprice() != null
					&& fromdata.get(0).getSocdprice().length() > 0)
				socdpriceorg = fromdata.get(0).getSocdprice().split(",");
			// init must run after the three lists are parsed, because it builds the spinner
			// adapter from socdmonthorg and hides rows based on socdlangorg.
			init();
		} else {
			new Utilities(context).showTempAlertActivityforfinish(context,
					"           Please,try again Later", this);
		}
	}

	public void init() {

		// table rows
		socdtr[0] = (TableRow) findViewById(R.id.row1);
		socdtr[1] = (TableRow) findViewById(R.id.row2);
		socdtr[2] = (TableRow) findViewById(R.id.row3);
		socdtr[3] = (TableRow) findViewById(R.id.row4);
		socdtr[4] = (TableRow) findViewById(R.id.row5);
		socdtr[5] = (TableRow) findViewById(R.id.row6);
		socdtr[6] = (TableRow) findViewById(R.id.row7);
		// end

		// language for SOCD
		langtxt1 = (TextView) findViewById(R.id.socdlang1);
		langtxt2 = (TextView) findViewById(R.id.socdlang2);
		langtxt3 = (TextView) findViewById(R.id.socdlang3);
		langtxt4 = (TextView) findViewById(R.id.socdlang4);
		langtxt5 = (TextView) findViewById(R.id.socdlang5);
		langtxt6 = (TextView) findViewById(R.id.socdlang6);
		langtxt7 = (TextView) findViewById(R.id.socdlang7);

		// Spinner for SOCD
		spi1 = (Spinner) findViewById(R.id.socdspi1);
		spi2 = (Spinner) findViewById(R.id.socdspi2);
		spi3 = (Spinner) findViewById(R.id.socdspi3);
		spi4 = (Spinner) findViewById(R.id.socdspi4);
		spi5 = (Spinner) findViewById(R.id.socdspi5);
		spi6 = (Spinner) findViewById(R.id.socdspi6);
		spi7 = (Spinner) findViewById(R.id.socdspi7);

		// subscribeSOCDbtn
		subscribesocdbtn = (Button) findViewById(R.id.subscribesocdbtn);

		// socdtext
		TextView socdnotetxt = (TextView) findViewById(R.id.socdnotetxt);
		socdnotetxt.setTypeface(Typeface.createFromAsset(context.getAssets(),
				"fonts/geometricnor.ttf"));

		// One adapter is shared by all seven spinners, so every row offers the same month list and
		// the same positions, which keeps spinner positions aligned with socdpriceorg.
		adapter = new ArrayAdapter<>(this, R.layout.spinnercenteralign,
				socdmonthorg);

		adapter.setDropDownViewResource(R.layout.spinnercenteralign);

		// Row n is filled only when at least n+1 languages were parsed; rows past the language
		// count keep their layout defaults until hideLangauge runs.
		if (socdlangorg != null && socdlangorg.length > 0) {
			langtxt1.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt1.setText(socdlangorg[0]);
			spi1.setAdapter(adapter);
		}

		if (socdlangorg != null && socdlangorg.length > 1) {
			langtxt2.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt2.setText(socdlangorg[1]);
			spi2.setAdapter(adapter);
		}

		if (socdlangorg != null && socdlangorg.length > 2) {
			langtxt3.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt3.setText(socdlangorg[2]);
			spi3.setAdapter(adapter);
		}

		if (socdlangorg != null && socdlangorg.length > 3) {
			langtxt4.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt4.setText(socdlangorg[3]);
			spi4.setAdapter(adapter);
		}
		if (socdlangorg != null && socdlangorg.length > 4) {
			langtxt5.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt5.setText(socdlangorg[4]);
			spi5.setAdapter(adapter);
		}

		if (socdlangorg != null && socdlangorg.length > 5) {
			langtxt6.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt6.setText(socdlangorg[5]);
			spi6.setAdapter(adapter);
		}
		if (socdlangorg != null && socdlangorg.length > 6) {
			langtxt7.setTypeface(Typeface.createFromAsset(context.getAssets(),
					"fonts/geometricnor.ttf"));
			langtxt7.setText(socdlangorg[6]);
			spi7.setAdapter(adapter);
		}

		// Runs after the rows are filled: with three languages, rows 3 to 6 become GONE and are
		// skipped from then on.
		hideLangauge(socdlangorg.length);
		// onlclick listener
		subscribesocdbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Running sum of the prices of every selected row, built as a Double so fractional
				// prices are kept until the summary row is made.
				Double totalprice = 0.0;
				try {
					// hide the keyboard

					final View view = getCurrentFocus();
					if (view != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}

					// disable the button
					subscribesocdbtn.setEnabled(false);

					// validateform returns true when submission must stop (no network or no month
					// chosen), after it has already shown its own alert.
					if (validateform()) {
						subscribesocdbtn.setEnabled(true);
						return;
					}

					// Prices are split again from the stored record at click time, so socdpriceorg
					// matches the record that is being submitted.
					if (fromdata.size() > 0
							&& fromdata.get(0).getSocdprice() != null
							&& fromdata.get(0).getSocdprice().length() > 0) {
						String socdprice = fromdata.get(0).getSocdprice();
						socdpriceorg = socdprice.split(",");
						if (socdpriceorg == null && socdpriceorg.length == 0
								&& socdpriceorg.length != (socdmonthorg.length - 1)) {
							Toast.makeText(SocdSubscriptionActivity.this,
									"           Please,try again Later",
									Toast.LENGTH_LONG).show();
							return;
						}
					}

					LoginData.clear();
					// The login rows come from the database; when there are none, no request is
					// built and the connection message below is shown.
					LoginData = db.getLoginDataOfUser();

					if (LoginData.size() > 0) {
						StringBuilder socdreq = new StringBuilder();
						StringBuilder tmpsocdreq = new StringBuilder();

						// Request format is userid, then "|#", then one "language~period^" block
						// per chosen row.
						socdreq.append(LoginData.get(0).getUserid() + "|#");
						ArrayList<String> socdlangarray = new ArrayList<String>();

						// For each visible row, a selection other than "None" appends to the
						// request, adds its price and records a "language,period,price" entry for
						// the table. The price is taken at position minus one: with months "None,3
						// Months,6 Months" and prices "100,180", choosing "6 Months" is position
						// 2, which reads prices[1] = 180.
						if (socdtr[0].getVisibility() != View.GONE) {
							String socdmon = spi1.getSelectedItem().toString()
									.trim();
							int selposition = spi1.getSelectedItemPosition();
							String socdlang = langtxt1.getText().toString()
									.trim();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						if (socdtr[1].getVisibility() != View.GONE) {
							String socdmon = spi2.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt2.getText().toString()
									.trim();
							int selposition = spi2.getSelectedItemPosition();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						if (socdtr[2].getVisibility() != View.GONE) {
							String socdmon = spi3.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt3.getText().toString()
									.trim();
							int selposition = spi3.getSelectedItemPosition();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						if (socdtr[3].getVisibility() != View.GONE) {
							String socdmon = spi4.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt4.getText().toString()
									.trim();
							int selposition = spi4.getSelectedItemPosition();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						if (socdtr[4].getVisibility() != View.GONE) {
							String socdmon = spi5.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt5.getText().toString()
									.trim();
							int selposition = spi5.getSelectedItemPosition();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						if (socdtr[5].getVisibility() != View.GONE) {
							String socdmon = spi6.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt6.getText().toString()
									.trim();
							int selposition = spi6.getSelectedItemPosition();
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition - 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition - 1]);
							}
						}

						// Last of the seven identical row blocks; any change to the row handling
						// has to be made in all seven and in validateform.
						if (socdtr[6].getVisibility() != View.GONE) {
							String socdmon = spi7.getSelectedItem().toString()
									.trim();
							String socdlang = langtxt7.getText().toString()
									.trim();
							int selposition = spi7.getSelectedItemPosition() ;
							if (socdmon != null && socdlang != null
									&& !socdmon.equalsIgnoreCase("None")) {
								socdreq.append(socdlang + "~" + socdmon + "^");
								totalprice += Double
										.parseDouble(socdpriceorg[selposition- 1]);
								socdlangarray.add(socdlang + "," + socdmon
										+ "," + socdpriceorg[selposition-1]);
							}
						}

						// Summary entry for the confirmation table, shown as "Total :", a blank
						// cell and the total truncated to an int, so 180.5 shows as 180.
						if (socdlangarray.size() > 0)
							socdlangarray.add("Total :, ," + totalprice.intValue());

						String inputSOCDreq = tmpsocdreq.toString();
						if (inputSOCDreq.length() > 2)
							inputSOCDreq = inputSOCDreq.substring(0,
									(inputSOCDreq.length()) - 1);

						// Drops the trailing "^" of the last block: "U1|#English~3 Months^"
						// becomes "U1|#English~3 Months".
						String socdreqfor = socdreq.toString();
						if (socdreqfor.length() > 2)
							socdreqfor = socdreqfor.substring(0,
									(socdreqfor.length()) - 1);

						// The balance is the static LoginScreen.creditstock string, refreshed from
						// the database whenever the options menu is built; when the total is zero
						// or above the balance, the else branch offers to buy more points.
						if ((Double.parseDouble(LoginScreen.creditstock) >= totalprice)
								&& totalprice != 0.0) {
							System.out.println("socdreq" + socdreqfor);
							// Method "1" makes the positive button read "Confirm" and send the
							// subscription request.
							requestConfirmationforTableView(
									"Please confirm  the subscription selection:  \n ",
									"1", socdreqfor, socdlangarray);
						} else {
							// Method "2" turns the positive button into "Yes", which opens the
							// point purchase page.
							requestConfirmation("You need  " + totalprice
									+ " britt points, Do you want to buy more britt points?",
									"2", "");
						}

					} else {
						Toast.makeText(
								SocdSubscriptionActivity.this,
								"Please check your internet connection",
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Hides every row whose index is at or beyond the language count; rows below the count are
	 * left unchanged, so with a count of 7 nothing is hidden.
	 */
	public void hideLangauge(int totalsocdlang) {

		for (int i = 0; i < socdtr.length; i++) {
			if (i > (totalsocdlang - 1))
				socdtr[i].setVisibility(View.GONE);
		}
	}

	/**
	 * Returns true to block submission and false to allow it. The internet check runs first; then
	 * a visible spinner with any value other than "None" (case-insensitive) makes the form pass.
	 */
	public boolean validateform() {
		boolean spinnervalid = false;
		boolean isvalidate = false;
		Utilities util = new Utilities(context);
		if (!util.isInternetAvailable()) {
			util.showTempAlertActivity(this,
					"Please check your internet connection");
			return true;
		}

		try {

			if (socdtr[0].getVisibility() != View.GONE) {
				String socdmon = spi1.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[1].getVisibility() != View.GONE) {
				String socdmon = spi2.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[2].getVisibility() != View.GONE) {
				String socdmon = spi3.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[3].getVisibility() != View.GONE) {
				String socdmon = spi4.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[4].getVisibility() != View.GONE) {
				String socdmon = spi5.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[5].getVisibility() != View.GONE) {
				String socdmon = spi6.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

			if (socdtr[6].getVisibility() != View.GONE) {
				String socdmon = spi7.getSelectedItem().toString().trim();
				if (socdmon != null && !socdmon.equalsIgnoreCase("None"))
					spinnervalid = true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		if (!spinnervalid) {
			util.showTempAlertActivity(this,
					"Please Select atleast one Language");
			return true;
		}

		return isvalidate;
	}

	/**
	 * Builds a non-cancelable yes/no dialog; its positive action depends on method, "2" opening
	 * the purchase page and any other value sending the request in requestformat.
	 */
	private void requestConfirmation(String txtMessage, final String method,
			final String requestformat) {

		// The button is enabled again here, so the user can retry after the dialog closes with
		// either answer.
		if (subscribesocdbtn != null)
			subscribesocdbtn.setEnabled(true);

		AlertDialog.Builder builder = new AlertDialog.Builder(
				SocdSubscriptionActivity.this);
		builder.setCancelable(false);
		builder.setMessage(txtMessage);

		builder.setPositiveButton(
				method.equalsIgnoreCase("2") ? "Yes" : "Confirm",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						if (method.equalsIgnoreCase("2")) {
							Intent iadvnormal = new Intent(
									SocdSubscriptionActivity.this,
									CreditPurchaseWV.class);
							// Purchase page URL is the configured web view base with the page and
							// empty ada_no query appended.
							iadvnormal.putExtra("URL",
									getString(R.string.WebviewURL)
											+ "?page=21&ada_no=");
							startActivity(iadvnormal);
						} else {

							try {
								{

									// Kept in the pdialog field so the network callbacks can
									// dismiss it when the call ends.
									pdialog = ProgressDialog.show(context, "",
											"Please wait");
									// The screen name carries the full request string, for example
									// "SOCD~U1|#English~3 Months".
									mTracker.setScreenName("SOCD~"
											+ requestformat.toString());
									mTracker.send(new HitBuilders.ScreenViewBuilder()
											.build());
									// Passes the request string, the REST base URL and the first
									// login row's user id.
									loadJSONforSocdSubscribtion(requestformat,
											getString(R.string.RestJsonURL),
											LoginData.get(0).getUserid());

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Dialog buttons dismiss the dialog by themselves, so NO only closes it.
						return;
					}
				});

		// Skipped when the activity is finishing, so no dialog is attached to an activity that is
		// closing.
		if (!isFinishing()) {
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Same choice as requestConfirmation, but the message sits above a table with one row per
	 * "language,period,price" entry.
	 */
	private void requestConfirmationforTableView(String txtMessage,
			final String method, final String requestformat,
			ArrayList<String> socdlangarray) {

		if (subscribesocdbtn != null)
			subscribesocdbtn.setEnabled(true);

		ArrayList<View> viewlist = new ArrayList<View>();
		AlertDialog.Builder builder = new AlertDialog.Builder(
				SocdSubscriptionActivity.this);
		builder.setCancelable(false);
		builder.setMessage(txtMessage);

		View viewforalert = getLayoutInflater().inflate(
				R.layout.dialog_tableview, null);
		final TableLayout justforrowlayout = (TableLayout) viewforalert
				.findViewById(R.id.tlbox1);

		// one header row plus one row per selection
		for (int i = 0; i < socdlangarray.size() + 1; i++) {
			TableRow tr = new TableRow(this);
			// Each of the three cells gets weight 1, so the columns share the row width evenly,
			// with small margins.
			TableRow.LayoutParams lp = new TableRow.LayoutParams(
					3,
					TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
			lp.setMargins(4, 2, 4, 2);
			TableRow.LayoutParams llp = new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT);

			tr.setLayoutParams(llp);
			// ->language
			TextView langset = new TextView(this);
			TextView durationset = new TextView(this);
			TextView pricet = new TextView(this);

			langset.setLayoutParams(lp);
			langset.setGravity(Gravity.CENTER);
			langset.setTextColor(Color.BLACK);
			langset.setPadding(5, 2, 5, 2);

			durationset.setLayoutParams(lp);
			durationset.setGravity(Gravity.CENTER);
			durationset.setTextColor(Color.BLACK);
			durationset.setPadding(5, 2, 5, 2);

			pricet.setLayoutParams(lp);
			pricet.setGravity(Gravity.CENTER);
			pricet.setTextColor(Color.BLACK);
			pricet.setPadding(5, 2, 5, 2);

			// header row
			if (i == 0) {
				langset.setText("Language");
				durationset.setText("Duration");
				pricet.setText("britt points");
				langset.setTypeface(null, Typeface.BOLD);
				durationset.setTypeface(null, Typeface.BOLD);
				pricet.setTypeface(null, Typeface.BOLD);
			} else {
				String langauge = socdlangarray.get(i - 1);
				// Splits each entry on commas into three cells; the total entry "Total :, ,180"
				// gives "Total :", a blank and "180". An entry with fewer than three parts leaves
				// its cells empty.
				String[] temp = langauge.split(",");
				if (temp != null && temp.length > 2) {
					langset.setText(temp[0]);
					durationset.setText(temp[1]);
					pricet.setText(temp[2]);
				}
			}
			tr.addView(langset);
			tr.addView(durationset);
			tr.addView(pricet);
			// Inserting at index i keeps the header above the data rows, whatever rows the layout
			// already holds.
			justforrowlayout.addView(tr, i);
		}

		builder.setView(viewforalert);

		builder.setPositiveButton(
				method.equalsIgnoreCase("2") ? "Yes" : "Confirm",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {

						if (method.equalsIgnoreCase("2")) {
							Intent iadvnormal = new Intent(
									SocdSubscriptionActivity.this,
									CreditPurchaseWV.class);
							iadvnormal.putExtra("URL",
									getString(R.string.WebviewURL)
											+ "?page=21&ada_no=");
							startActivity(iadvnormal);
						} else {

							try {

								pdialog = ProgressDialog.show(context, "",
										"Please wait");

								mTracker.setScreenName("SOCD~"
										+ requestformat.toString());
								mTracker.send(new HitBuilders.ScreenViewBuilder()
										.build());
								loadJSONforSocdSubscribtion(requestformat,
										getString(R.string.RestJsonURL),
										LoginData.get(0).getUserid());

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});

		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						return;
					}
				});

		if (!isFinishing()) {
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Sends the subscription with url as the request string and "26" as the second argument, then
	 * reports the result in a dialog. adano is the user id used for the reload that runs after a
	 * success.
	 */
	public void loadJSONforSocdSubscribtion(String url, final String basepath,
			final String adano) {

		// A new client and Retrofit instance are built on each call; the five-minute timeouts
		// allow slow responses, and failed connections are retried.
		OkHttpClient okhttpclient = new OkHttpClient
				.Builder()
				.retryOnConnectionFailure(true)
				.readTimeout(5, TimeUnit.MINUTES)
				.connectTimeout(5, TimeUnit.MINUTES)
				.writeTimeout(5, TimeUnit.MINUTES)
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(basepath)
				.client(okhttpclient)
				.addConverterFactory(
						GsonConverterFactory.create()).build();

		RequestInterface request = retrofit.create(RequestInterface.class);

		Call<JsonResponseConvert> call = request.getJSONforSOCDSubscribe(url,"26");
		// enqueue runs the call off the main thread and delivers both callbacks on it, so they can
		// touch views and dialogs directly.
		call.enqueue(new Callback<JsonResponseConvert>() {
			@Override
			public void onResponse(Call<JsonResponseConvert> call,
					Response<JsonResponseConvert> response) {

				// Retrofit gives a null body for unsuccessful HTTP codes, which falls into the
				// else branch below with the generic network message.
				JsonResponseConvert jsonr = response.body();
				if (pdialog != null && pdialog.isShowing())
					pdialog.dismiss();

				if (subscribesocdbtn != null)
					subscribesocdbtn.setEnabled(true);

				if (jsonr != null && jsonr.getStatus() != null)
					System.out.println("sizeSOCD" + jsonr.getStatus());

				// Only a status equal to "success" (case-insensitive) counts as success; any other
				// status shows the server's message, if one was sent.
				if (jsonr != null && jsonr.getStatus() != null
						&& jsonr.getStatus().equalsIgnoreCase("success")) {

					final AlertDialog alertDialog = new AlertDialog.Builder(
							SocdSubscriptionActivity.this).create();
					alertDialog.setTitle("SOCD Subscription");
					alertDialog.setCancelable(false);
					alertDialog.setMessage(jsonr.getStatusMessage());
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
							"OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									try {

										// After the user confirms, data is reloaded with the user
										// id and base path, then the tab screen is opened with
										// CLEAR_TOP.
										jw.loadJSON(adano, basepath);
										alertDialog.dismiss();
										Intent i = new Intent(
												SocdSubscriptionActivity.this,
												TabHostActiivty.class);
										i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
										startActivity(i);

									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});

					if (!isFinishing())
						alertDialog.show();

				} else {
					final AlertDialog alertDialog = new AlertDialog.Builder(
							SocdSubscriptionActivity.this).create();
					alertDialog.setTitle("SOCD Subscription");
					if (jsonr != null && jsonr.getStatusMessage() != null)
						alertDialog.setMessage(jsonr.getStatusMessage());
					else
						alertDialog
								.setMessage("Network error ,please try again later");
					alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
							"OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});

					if (!isFinishing())
						alertDialog.show();
				}
			}

			@Override
			public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
				if (t != null)
					t.printStackTrace();

				if (subscribesocdbtn != null)
					subscribesocdbtn.setEnabled(true);
				if (pdialog != null && pdialog.isShowing())
					pdialog.dismiss();
				final AlertDialog alertDialog = new AlertDialog.Builder(
						SocdSubscriptionActivity.this).create();
				alertDialog.setTitle("SOCD Subscription");
				alertDialog.setMessage("Network error ,please try again later");
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
							}
						});

				if (!isFinishing())
					alertDialog.show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.header, menu);

		MenuItem creditItem = menu.findItem(R.id.credits);

		if(db!=null)
			LoginScreen.creditstock = db.getCreditCount();
		// Html.fromHtml lets the "<br/>" show the label and the balance on two lines; a null
		// balance shows 0.
		if (LoginScreen.creditstock != null)
			creditItem.setTitle(Html.fromHtml(" britt points <br/>  "
					+ LoginScreen.creditstock));
		else
			creditItem.setTitle(Html.fromHtml(" britt points <br/>   0"));

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The credits item opens the same purchase page as the "buy more" prompt; other items go
		// to the default handling.
		if (item.getItemId() == R.id.credits) {
			Intent iadvnormal = new Intent(SocdSubscriptionActivity.this,
					CreditPurchaseWV.class);
			iadvnormal.putExtra("URL", getString(R.string.WebviewURL)
					+ "?page=21&ada_no=");
			startActivity(iadvnormal);
		}
		return super.onOptionsItemSelected(item);
	}
}
