/*
 * Shows the user's transaction history in a list. onCreate checks the network and the login,
 * registers the reply handler, shows a progress dialog, then sends the request for the first login
 * row's user id. The reply handler dismisses the dialog and sets one of three adapters.
 */
package com.valbemex.main.bww;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.HistoryDetail;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;
import com.dorvifen.sunmain.DividerItemDecoration;
import com.dorvifen.sunmain.HistoryAdapter;
import com.valbemex.main.bww.JsonWebService.paymenthistoryinterface;

import java.util.ArrayList;

/**
 * Transaction history: the user's purchases and transfers (method 24), newest first.
 */
public class HistoryPaymentActivity extends AppCompatActivity {

	Context mainCtx;
	RecyclerView recyclerView;
	ProgressDialog pdialog;
	private DBAdapter db;
	JsonWebService jw;
	private ArrayList<LoginData> LoginData = new ArrayList<LoginData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.historypayment);
		setTitle("Transaction History");
		mainCtx = this;
		db = ((AZApp) getApplication()).getDb();

		recyclerView = (RecyclerView) findViewById(R.id.historyrecycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new DividerItemDecoration(mainCtx, DividerItemDecoration.VERTICAL_LIST));

		Utilities utilities = new Utilities(mainCtx);
		LoginData = db.getLoginDataOfUser();
		// When offline or with no login row, the screen stays empty: no request is sent and no
		// adapter is set.
		if (!utilities.isInternetAvailable()) {
			utilities.showTempAlertActivity(mainCtx, "Please check your internet connection");
			return;
		}
		if (LoginData.size() == 0) {
			return;
		}

		jw = new JsonWebService(mainCtx);
		jw.SetOnPaymentHistData(new paymenthistoryinterface() {
			@Override
			public void getpaymenthistData(String status, ArrayList<HistoryDetail> hsitoryData, String message) {
				if (pdialog != null && pdialog.isShowing()) {
					pdialog.dismiss();
				}
				// Only a success with at least one row shows the history. A success with no rows
				// falls to the last branch and shows the empty message.
				if (status != null && status.equalsIgnoreCase("success") && hsitoryData.size() > 0) {
					recyclerView.setAdapter(new HistoryAdapter(mainCtx, hsitoryData));
				} else if (status == null || status.equalsIgnoreCase("fail")) {
					// "fail" is what the service reports when no reply came.
					recyclerView.setAdapter(new RecyclerEmptyAdapter(mainCtx, "Network issue,please try again later"));
				} else {
					recyclerView.setAdapter(new RecyclerEmptyAdapter(mainCtx, "No transactions yet"));
				}
			}
		});
		// The dialog cannot be cancelled, so the user waits until the reply handler dismisses it.
		pdialog = new ProgressDialog(mainCtx);
		pdialog.setMessage("please wait...");
		pdialog.setCancelable(false);
		pdialog.show();
		// The second argument is sent as an empty string.
		jw.loadJSONforpaymentdetail(LoginData.get(0).getUserid(), "", getString(R.string.RestJsonURL));
	}
}
