/*
 * Shows three buttons, each opening the CreditPurchaseWV screen with a web address and a title.
 * Each address is the WebviewURL string resource followed by a page query whose page number
 * depends on the button. The ada_no parameter is always sent empty.
 */
package com.dorvifen.sunmain;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.valbemex.main.bww.CreditPurchaseWV;
import com.valbemex.main.bww.R;

public class MeetingSchedule extends AppCompatActivity {
    Button btnopenmeet,btnseminar,btnmegaevent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_meet);
        init();
    }

    //Init elements
    public void init()
    {
       // These lookups must run after setContentView in onCreate, because the listeners below are
       // attached to the views they return.
       btnopenmeet = (Button)findViewById(R.id.btnopenmeet);
        btnseminar = (Button)findViewById(R.id.btnseminar);
        btnmegaevent = (Button)findViewById(R.id.btnmegaevent);


        btnopenmeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(MeetingSchedule.this, CreditPurchaseWV.class);
                // The "URL" extra carries the full address, here the base resource plus
                // "?page=5&ada_no=". The other buttons differ only in using page 6 and page 9.
                i.putExtra("URL", getString(R.string.WebviewURL) + "?page=5&ada_no=");
                // The "headert" extra carries the title, and all three buttons send the same
                // schedule string.
                i.putExtra("headert", getString(R.string.schedule));
                startActivity(i);
            }
        });

        btnseminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MeetingSchedule.this, CreditPurchaseWV.class);
                i.putExtra("URL", getString(R.string.WebviewURL) + "?page=6&ada_no=");
                i.putExtra("headert", getString(R.string.schedule));
                startActivity(i);
            }
        });


        btnmegaevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MeetingSchedule.this, CreditPurchaseWV.class);
                i.putExtra("URL", getString(R.string.WebviewURL) + "?page=9&ada_no=");
                i.putExtra("headert", getString(R.string.schedule));
                startActivity(i);
            }
        });
    }


}
