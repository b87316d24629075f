/*
 * Lets the user choose the stored video resolution: High, Low or Auto. onCreate makes sure a
 * Videosetting row exists, reads the current value with db.getResType and checks the matching
 * radio button. The submit button maps the checked button's label back to a token, writes it with
 * db.updateVideoRes and closes the screen. The full-screen player reads this same value to pick a
 * video path for non-subscribers.
 */
package com.dorvifen.sunmain;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valbemex.main.bww.LoginScreen;
import com.valbemex.main.bww.R;
import com.valbemex.main.bww.Utilities;
import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

public class Setting extends AppCompatActivity {
    Button btnSubmit;
    public Dialog pdialog;
    Context mainCtx;
    TextView tv_edname, tv_title;
    private RadioGroup radiovideo;
    RadioButton video_high, video_low, video_auto;
    TelephonyManager telephonyManager;
    private String imei;
    boolean enabled;
    Intent intent;
    String ResType = "High";
    Utilities utilities;
    private DBAdapter db;
    private AZApp app;
    private RadioButton radiovideoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);
        mainCtx = this;
        app = (AZApp) getApplication();
        db = app.getDb();
        utilities = new Utilities(mainCtx);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        radiovideo = (RadioGroup) findViewById(R.id.radiovideo);
        tv_edname = (TextView) findViewById(R.id.tv_edname);
        video_high = (RadioButton) findViewById(R.id.video_high);
        video_low = (RadioButton) findViewById(R.id.video_low);
        video_auto = (RadioButton) findViewById(R.id.video_auto);
        tv_title = (TextView) findViewById(R.id.tv_title);

        intent = new Intent(mainCtx, LoginScreen.class);
        telephonyManager = ((TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE));
        // getDeviceId throws SecurityException without the phone-state permission; imei is then
        // null and the screen keeps loading.
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }

        // Inserts a default row when the count query reports none, so getResType below has a row
        // to read.
        if (!db.getCommanCount("select * from Videosetting")) {
            db.insertVideosetting();
        }

        ResType = db.getResType();
        // All three buttons are set explicitly, so exactly one matches a recognised stored value;
        // any other value leaves the layout's own checked state.
        if (ResType.equalsIgnoreCase("High")) {
            video_high.setChecked(true);
            video_low.setChecked(false);
            video_auto.setChecked(false);
        } else if (ResType.equalsIgnoreCase("Low")) {
            video_low.setChecked(true);
            video_high.setChecked(false);
            video_auto.setChecked(false);
        } else if (ResType.equalsIgnoreCase("Auto")) {
            video_auto.setChecked(true);
            video_high.setChecked(false);
            video_low.setChecked(false);
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedId = radiovideo.getCheckedRadioButtonId();
                radiovideoButton = (RadioButton) findViewById(selectedId);
                // Matching is on the button's visible text. A label in the layout that differs
                // from these strings leaves ResType at the value read from the database.
                if (radiovideoButton.getText().toString().equalsIgnoreCase("High resolution")) {
                    ResType = "High";
                } else if (radiovideoButton.getText().toString().equalsIgnoreCase("Low resolution")) {
                    ResType = "Low";
                } else if (radiovideoButton.getText().toString().equalsIgnoreCase("Auto")) {
                    ResType = "Auto";
                }
                System.out.println("ResType  press " + ResType);
                db.updateVideoRes(ResType);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves without saving; only the submit button writes the choice.
        finish();
    }
}
