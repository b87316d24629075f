/*
 * Lets the user send part of their stored credit balance to another account number typed on
 * screen, using two server calls in turn. The button handler checks the form and the amount
 * against the shared LoginScreen.creditstock balance. It then builds a request string from the
 * first stored login row and calls loadJSONforTransferDetail, which asks the server about the
 * target account with action "34". Only after the user taps Yes on the message the server returns
 * does loadJSONforcrdittranfer submit the transfer with action "19". The button is disabled while
 * a call is pending and each callback enables it again; pdialog belongs to the first call and
 * mainpdialog to the second.
 */
package com.dorvifen.sunmain;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.valbemex.main.bww.CreditPurchaseWV;
import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.LoginScreen;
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

public class CreditTransferFrag extends Fragment {
  /**
   * Replaced on every button tap by the rows from db.getLoginDataOfUser(); only element 0 is ever
   * read, for its user id.
   */
  private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();

  private AZApp app;
  private DBAdapter db;

  /**
   * Progress dialog shown just before the account lookup; only that lookup's callbacks dismiss it.
   */
  public Dialog pdialog;

  Button btntnfercredit;

  EditText edttotalcredit, edtadano, edtmoneytotranfer;
  TextView edttotalcredittxt, edtadanotxt, edtmoneytotranfertxt;


  JsonWebService jw;

  Context mainCtx;

  /**
   * Progress dialog shown when the user confirms the transfer; only the transfer call's callbacks
   * dismiss it.
   */
  public Dialog mainpdialog;

  /**
   * Set only when the hosting activity is a MyAccountMain; otherwise it stays null.
   */
  MyAccountMain myactivity;

  public Tracker mTracker;

  /**
   * Inflates the layout and wires it through init, which needs mainCtx and db; Android attaches a
   * fragment before creating its view, so onAttach has already set both.
   */
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


    View view = inflater.inflate(R.layout.tsfercredit, container, false);
    init(view);

    return view;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.mainCtx = context;
    app = (AZApp) getActivity().getApplication();
    db = app.getDb();

    jw = new JsonWebService(context);

    mTracker = app.getDefaultTracker();
    if (context instanceof MyAccountMain) {
      myactivity = (MyAccountMain) context;
    }

  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }


  /**
   * Puts num into the arguments bundle under "num", which the framework restores when it recreates
   * the fragment.
   */
  public static CreditTransferFrag newInstance(int num) {
    CreditTransferFrag f = new CreditTransferFrag();
    Bundle args = new Bundle();
    args.putInt("num", num);
    f.setArguments(args);
    return f;
  }

  /**
   * Looks up the views, applies the asset font, shows the current balance and installs the
   * transfer handler; each setTypeface call loads the font file again.
   */
  public void init(View view) {

    btntnfercredit = (Button) view.findViewById(R.id.btntranfercedit);

    edttotalcredit = (EditText) view.findViewById(R.id.edttotalcredit);
    edtadano = (EditText) view.findViewById(R.id.edtadatono);
    edtmoneytotranfer = (EditText) view.findViewById(R.id.edtcredittotfer);

    edttotalcredittxt = (TextView) view.findViewById(R.id.edttotalcredittxt);
    edtadanotxt = (TextView) view.findViewById(R.id.edtadatonotxt);
    edtmoneytotranfertxt = (TextView) view.findViewById(R.id.edtcredittotfertxt);
    TextView note= (TextView) view.findViewById(R.id.creditfrnote);

    btntnfercredit.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));

    edttotalcredittxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
    edtadanotxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
    edtmoneytotranfertxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));
    note.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricnor.ttf"));


    // Refreshes the shared static balance from the database when one is available; with no
    // database the value already in LoginScreen.creditstock is kept.
    if (db != null)
      LoginScreen.creditstock = db.getCreditCount();

    // A null balance is shown as "0" rather than left blank.
    if (LoginScreen.creditstock != null) {

      edttotalcredit.setText(LoginScreen.creditstock);
    } else {
      edttotalcredit.setText("0");
    }

    // With no key listener the total stays visible in an EditText but cannot be typed into.
    edttotalcredit.setKeyListener(null);
    btntnfercredit.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        try {
          // getCurrentFocus returns null when no view has focus, so the keyboard is hidden only
          // when something could be holding it.
          View view1 = getActivity().getCurrentFocus();
          if (view1 != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
          }

          // Disabled before any check so a second tap cannot start a second request; every early
          // return and the catch block enable it again.
          btntnfercredit.setEnabled(false);
          // validateForm returns true when the input must not be sent, after it has already shown
          // the reason.
          if (validateForm()) {
            btntnfercredit.setEnabled(true);
            return;
          }


          // Example: a balance of "50" and an amount of "75" gives 50 < 75, so the buy-more prompt
          // appears; an amount of "50" passes. A value that will not parse throws
          // NumberFormatException, which the catch below handles by enabling the button again.
          if (LoginScreen.creditstock != null) {
            double totalblc = Double.parseDouble(LoginScreen.creditstock);
            double transferc = Double.parseDouble(edtmoneytotranfer.getText().toString().trim());

            if (totalblc < transferc) {
              // Passing "2" makes the prompt's positive button read Yes and open the credit
              // purchase page.
              CreditTransferFrag.this.requestConfirmation("You dont have enough  britt points, Do you want to buy more britt points?", "2", "");
              btntnfercredit.setEnabled(true);
              return;
            }

          }


          LoginData.clear();
          LoginData = db.getLoginDataOfUser();


          // With no stored login row, no request is sent.
          if (LoginData.size() > 0) {
            // Request format: userid|#ada number|#amount
            StringBuilder requestdata = new StringBuilder();
            // Example: user id "u1", account "A12" and amount "10" give "u1|#A12|#10"; the account
            // and amount are used untrimmed here.
            requestdata.append(LoginData.get(0).getUserid()).append("|#").append(edtadano.getText().toString()).append("|#").append(edtmoneytotranfer.getText().toString());
            System.out.println("reqctfer" + requestdata.toString());

            // The screen name sent to analytics is "CT~" followed by the full request string.
            mTracker.setScreenName("CT~" + requestdata.toString());
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            pdialog = ProgressDialog.show(mainCtx, "", "Please wait");
            // The full request string is carried along for the later transfer call, while the
            // lookup itself sends only the trimmed account number.
            loadJSONforTransferDetail(requestdata.toString(), getActivity().getString(R.string.RestJsonURL), LoginData.get(0).getUserid(), edtadano.getText().toString().trim());
          }

        } catch (Exception e) {
          e.printStackTrace();
          btntnfercredit.setEnabled(true);
        }
      }
    });


  }

  /**
   * Returns true to stop the submission, showing a temporary alert for the first failed check:
   * internet access, then a non-empty account number without special characters and a numeric
   * amount, then a non-empty numeric amount. Example: an empty account number shows "Enter
   * mandatory field" and returns true.
   */
  public boolean validateForm() {

    Utilities utils = new Utilities(mainCtx);

    if (!utils.isInternetAvailable()) {
      utils.showTempAlertActivity(getActivity(), "Please check your internet connection");
      return true;
    }

    String adano = edtadano.getText().toString().trim();
    String moneyto = edtmoneytotranfer.getText().toString().trim();

    if (adano != null) {
      if (adano.length() > 0) {

        if (utils.isSpecial(adano)) {

          utils.showTempAlertActivity(mainCtx, "Special char not allowed");
          return true;

        } else if (!utils.validateNumeric(moneyto)) {
          utils.showTempAlertActivity(mainCtx, "Only Numeric allowed");
          return true;
        }
      } else {
        utils.showTempAlertActivity(mainCtx, "Enter mandatory field");
        return true;
      }
    }
    // If an amount check throws, the exception is printed and false is returned, so the form
    // counts as valid.
    try {

      if (moneyto != null) {
        if (moneyto.length() > 0) {

          if (!utils.validateNumeric(moneyto)) {
            utils.showTempAlertActivity(mainCtx, "Only Numeric allowed");
            return true;
          }
        } else {
          utils.showTempAlertActivity(mainCtx, "Enter mandatory field");
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }


    return false;
  }


  /**
   * Submits the transfer: sends paramtrs with action "19" on a fresh client and, if the server
   * returns "success" with a message, refreshes account data through jw.loadJSON with the third
   * argument and strurl, then shows a dialog whose OK leaves this screen. Any other outcome shows
   * an error dialog. Retrofit on Android delivers these callbacks on the main thread, so they can
   * touch views directly.
   */
  public void loadJSONforcrdittranfer(String paramtrs, final String strurl, final String adano) {

    // Connect, read and write each get five minutes, and a failed connection is retried.
    OkHttpClient client = new OkHttpClient.Builder()
      .retryOnConnectionFailure(true)
      .readTimeout(5, TimeUnit.MINUTES)
      .connectTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)
      .build();

    // strurl is used as the Retrofit base URL, which Retrofit requires to end in "/".
    Retrofit adapter = new Retrofit.Builder()
      .baseUrl(strurl)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .build();

    RequestInterface apiService =
      adapter.create(RequestInterface.class);

    Call<JsonResponseConvert> actionsCall = apiService.getJSONTranferCredit(paramtrs, "19");
    actionsCall.enqueue(new Callback<JsonResponseConvert>() {

      @Override
      public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {


        // body() is null for a non-2xx response or an empty body, and that leads to the generic
        // network-error dialog below.
        JsonResponseConvert jsonResponse = response.body();


        // The progress dialog is dismissed and the button enabled before the result is examined,
        // so every branch frees the UI.
        if (mainpdialog != null) {
          if (mainpdialog.isShowing()) {
            mainpdialog.dismiss();
          }
        }
        if (btntnfercredit != null)
          btntnfercredit.setEnabled(true);


        if (jsonResponse != null) {
          if (jsonResponse.getStatus() != null) {
            System.out.println("sizectfer" + jsonResponse.getStatus());
          }
        }

        if (jsonResponse != null) {
          // The status is compared with "success" ignoring case; a success with no message falls
          // to the else branch.
          if (jsonResponse.getStatus() != null && jsonResponse.getStatus().equalsIgnoreCase("success")) {
            if (jsonResponse.getStatusMessage() != null) {
              // The refresh starts before the activity check below, so it runs even if the
              // fragment has been detached.
              jw.loadJSON(adano, strurl);

              if (CreditTransferFrag.this.getActivity() == null)
                return;
              // The dialog cannot be cancelled, so the user has to press OK, which removes this
              // screen.
              final AlertDialog alertDialog = new AlertDialog.Builder(CreditTransferFrag.this.getActivity()).create();
              alertDialog.setTitle("Transfer Credit");
              alertDialog.setCancelable(false);
              alertDialog.setMessage(jsonResponse.getStatusMessage());
              alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  try {
                    // Popping the back stack removes this fragment and returns to the previous
                    // screen.
                    CreditTransferFrag.this.getActivity().getSupportFragmentManager().popBackStack();

                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              });

              // Dialogs are shown only while the activity exists and is not finishing.
              if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
                alertDialog.show();
            } else {


              AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
              final AlertDialog alertDialog = ab.create();
              alertDialog.setTitle("Transfer Credit");
              // This branch is reached only when the status message is null, so the network-error
              // text is shown.
              if (jsonResponse != null && jsonResponse.getStatusMessage() != null) {
                alertDialog.setMessage(jsonResponse.getStatusMessage());
              } else {
                alertDialog.setMessage("Network error ,please try again later");
              }
              alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });

              if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
                alertDialog.show();

            }
          } else {

            // A status other than "success" shows the server's message when there is one.
            AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
            final AlertDialog alertDialog = ab.create();
            alertDialog.setTitle("Transfer Credit");
            if (jsonResponse != null && jsonResponse.getStatusMessage() != null) {
              alertDialog.setMessage(jsonResponse.getStatusMessage());
            } else {
              alertDialog.setMessage("Network error ,please try again later");
            }
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            });

            if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
              alertDialog.show();

          }
        } else {

          // A null body gets the fixed network-error text.
          AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
          final AlertDialog alertDialog = ab.create();
          alertDialog.setTitle("Transfer Credit");
          alertDialog.setMessage("Network error ,please try again later");
          alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
          });

          if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
            alertDialog.show();

        }
      }

      @Override
      public void onFailure(Call<JsonResponseConvert> call, Throwable t) {


        if (t != null) {
          t.printStackTrace();
        }
        if (btntnfercredit != null)
          btntnfercredit.setEnabled(true);

        if (mainpdialog != null) {
          if (mainpdialog.isShowing()) {
            mainpdialog.dismiss();
          }
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
        final AlertDialog alertDialog = ab.create();
        alertDialog.setTitle("Transfer Credit");
        alertDialog.setMessage("Network error ,please try again later");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
          }
        });

        if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
          alertDialog.show();


      }
    });
  }


  /**
   * First step of a transfer: sends only adaNo with action "34". If the server returns "success"
   * with a message, the message is shown in a Yes/NO dialog, and Yes calls loadJSONforcrdittranfer
   * with requestdata, strurl and userId. Other outcomes show the server's message or a network
   * error.
   */
  public void loadJSONforTransferDetail(final String requestdata, final String strurl, final String userId, final String adaNo) {

    OkHttpClient client = new OkHttpClient.Builder()
      .retryOnConnectionFailure(true)
      .readTimeout(5, TimeUnit.MINUTES)
      .connectTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)
      .build();

    Retrofit adapter = new Retrofit.Builder()
      .baseUrl(strurl)
      .client(client)
      .addConverterFactory(GsonConverterFactory.create())
      .build();

    RequestInterface apiService =
      adapter.create(RequestInterface.class);

    Call<JsonResponseConvert> actionsCall = apiService.getJSONTranferCreditDet(adaNo, "34");
    actionsCall.enqueue(new Callback<JsonResponseConvert>() {

      @Override
      public void onResponse(Call<JsonResponseConvert> call, Response<JsonResponseConvert> response) {


        // As in the transfer call, a null body means a non-2xx response or an empty body.
        JsonResponseConvert jsonResponse = response.body();


        // Clears the progress and enables the button before any branch, so a later NO leaves the
        // screen ready for another try.
        if (pdialog != null) {
          if (pdialog.isShowing()) {
            pdialog.dismiss();
          }
        }
        if (btntnfercredit != null)
          btntnfercredit.setEnabled(true);

        if (jsonResponse != null) {

          if (jsonResponse.getStatus() != null) {
            System.out.println("sizectfer" + jsonResponse.getStatus());
          }
        }

        if (jsonResponse != null) {
          // Only a "success" status, ignoring case, that comes with a message opens the
          // confirmation.
          if (jsonResponse.getStatus() != null && jsonResponse.getStatus().equalsIgnoreCase("success")) {
            if (jsonResponse.getStatusMessage() != null) {

              AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
              final AlertDialog alertDialog = ab.create();
              alertDialog.setTitle("Transfer Credit");
              // Not cancelable, so the flow ends only through Yes or NO.
              alertDialog.setCancelable(false);
              alertDialog.setMessage(jsonResponse.getStatusMessage());
              alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  try {
                    // Yes shows the second progress dialog and disables the button again; both are
                    // undone by the transfer call's callbacks.
                    mainpdialog = ProgressDialog.show(mainCtx, "", "Please wait");

                    if (btntnfercredit != null) {
                      btntnfercredit.setEnabled(false);
                    }

                    loadJSONforcrdittranfer(requestdata, strurl, userId);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              });

              // NO closes the dialog without sending; the button was already enabled above.
              alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });
              if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
                alertDialog.show();
            } else {


              // A success status with no message ends here with the network-error text.
              AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
              final AlertDialog alertDialog = ab.create();
              alertDialog.setTitle("Transfer Credit");
              if (jsonResponse != null && jsonResponse.getStatusMessage() != null) {
                alertDialog.setMessage(jsonResponse.getStatusMessage());
              } else {
                alertDialog.setMessage("Network error ,please try again later");
              }
              alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
              });

              if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
                alertDialog.show();

            }
          } else {

            // A status other than "success" shows the server's message when there is one.
            AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
            final AlertDialog alertDialog = ab.create();
            alertDialog.setTitle("Transfer Credit");
            if (jsonResponse != null && jsonResponse.getStatusMessage() != null) {
              alertDialog.setMessage(jsonResponse.getStatusMessage());
            } else {
              alertDialog.setMessage("Network error ,please try again later");
            }
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            });

            if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
              alertDialog.show();
          }
        } else {

          // A null body gets the fixed network-error text.
          AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
          final AlertDialog alertDialog = ab.create();
          alertDialog.setTitle("Transfer Credit");
          alertDialog.setMessage("Network error ,please try again later");
          alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
          });

          if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
            alertDialog.show();
        }
      }

      @Override
      public void onFailure(Call<JsonResponseConvert> call, Throwable t) {
        if (t != null) {
          t.printStackTrace();
        }
        if (btntnfercredit != null)
          btntnfercredit.setEnabled(true);

        if (pdialog != null) {
          if (pdialog.isShowing()) {
            pdialog.dismiss();
          }
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(CreditTransferFrag.this.getActivity());
        final AlertDialog alertDialog = ab.create();
        alertDialog.setTitle("Transfer Credit");
        alertDialog.setMessage("Network error ,please try again later");
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            alertDialog.dismiss();
          }
        });

        if (CreditTransferFrag.this.getActivity() != null && !CreditTransferFrag.this.getActivity().isFinishing())
          alertDialog.show();
      }
    });
  }

  /**
   * Shows a non-cancelable prompt with message str. When paramString1 is "2", the positive button
   * reads Yes and opens CreditPurchaseWV; otherwise it reads Confirm and does nothing. NO just
   * closes the prompt.
   */
  private void requestConfirmation(String str, final String paramString1, final String paramString2) {

    AlertDialog.Builder ab = new AlertDialog.Builder(this.getActivity());
    ab.setCancelable(false);
    ab.setMessage(str);

    String typetochk = "Confirm";
    if (paramString1.equalsIgnoreCase("2")) {
      typetochk = "Yes";
    }

    ab.setPositiveButton(typetochk, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        if (paramString1.equalsIgnoreCase("2")) {

          Intent intent = new Intent(getActivity(), CreditPurchaseWV.class);
          // The page URL is the WebviewURL string resource plus a fixed query whose ada_no value
          // is empty.
          intent.putExtra("URL", getString(R.string.WebviewURL) + "?page=21&ada_no=");
          startActivity(intent);
        }
      }

    });

    ab.setNegativeButton("NO", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {

      }

    });
    // The prompt is shown only while the activity exists and is not finishing.
    if (getActivity() != null && !getActivity().isFinishing())
      ab.show();
  }


}
