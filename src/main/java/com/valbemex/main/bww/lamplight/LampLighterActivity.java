/*
 * Reads every cached lamplighter entry from the database, shows each as a two-line text row, and
 * opens the entry's own URL in CreditPurchaseWV when tapped. One TextView above the list shows
 * either the server's message or a fallback when the list is empty.
 */
package com.valbemex.main.bww.lamplight;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;
import com.valbemex.main.bww.CreditPurchaseWV;
import com.valbemex.main.bww.R;

import java.util.ArrayList;

/**
 * Lamplighter: lists the entries that method 37 cached (A_Lampscribe); a tap opens the entry's
 * page. The optional extra "errormsg" is shown above the list.
 */
public class LampLighterActivity extends AppCompatActivity {

	private DBAdapter db;
	ListView lamplist;
	TextView lamperror;
	ArrayList<Album> lampdetails = new ArrayList<Album>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lamplighter);
		setTitle("Lamplighter");
		db = ((AZApp) getApplication()).getDb();

		lamplist = (ListView) findViewById(R.id.lamplist);
		lamperror = (TextView) findViewById(R.id.lamperror);

		String errormsg = null;
		if (getIntent().getExtras() != null) {
			errormsg = getIntent().getExtras().getString("errormsg");
		}

		// The list field is replaced here and read again by the tap handler, so row positions and
		// entries must stay in the same order.
		lampdetails = db.getMyLampfulldata("");
		ArrayList<String> rows = new ArrayList<String>();
		for (Album album : lampdetails) {
			// Title on the first line, month on the second; a null field prints as "null".
			rows.add(album.getTitle() + "\n" + album.getMonth());
		}
		lamplist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));

		// The service passes the text "null" when the server sent no message.
		if (errormsg != null && errormsg.length() > 0 && !errormsg.equalsIgnoreCase("null")) {
			lamperror.setText(errormsg);
			lamperror.setVisibility(View.VISIBLE);
		} else if (lampdetails.size() == 0) {
			// Reached only without a usable message, e.g. the extra absent or "null" and zero
			// entries; a real message hides this text even when the list is empty.
			lamperror.setText("No lamplighter available");
			lamperror.setVisibility(View.VISIBLE);
		}

		lamplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Album album = lampdetails.get(position);
				// An entry without a usable URL (null, empty or "null") opens nothing.
				if (album.getLampurl() != null && album.getLampurl().length() > 0
						&& !album.getLampurl().equalsIgnoreCase("null")) {
					Intent intent = new Intent(LampLighterActivity.this, CreditPurchaseWV.class);
					intent.putExtra("URL", album.getLampurl());
					intent.putExtra("headert", album.getTitle());
					intent.putExtra("lampcheck", "yes");
					startActivity(intent);
				}
			}
		});
	}
}
