/*
 * Sets up a guest sign-up form with name, email and mobile number fields and a location spinner.
 * onCreate inflates the prospecting layout, gets the database from the application object and
 * creates a JsonWebService. init then looks up the form's views and applies one asset font to the
 * button and the four labels.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

public class GuestLoggin extends AppCompatActivity {
    Context mainCtx;
    TextView guestnametxt,guesteamiltxt,guestmobtxt,guestloctxt;
    EditText guestname,guesteamil,guestmob;
    Spinner guestlocat;
    Button btnguest;
    JsonWebService jsonWebService;
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    private DBAdapter db;
    private AZApp app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainCtx=this;
        setContentView(R.layout.prospecting);
        app = (AZApp) getApplication();
        db = app.getDb();
        jsonWebService= new JsonWebService(mainCtx);
   init();
    }

    /**
     * init must run after setContentView, because every findViewById here reads the inflated
     * prospecting layout. Called earlier, it would get null views and crash at the first
     * setTypeface.
     */
    public void init(){
        btnguest=(Button)findViewById(R.id.btnguest);
        guestname=(EditText)findViewById(R.id.edtguestname);
        guesteamil=(EditText)findViewById(R.id.edtguestemail);
        guestmob=(EditText)findViewById(R.id.edtguestmno);
        guestlocat=(Spinner)findViewById(R.id.spinlocation);
        guestnametxt=(TextView)findViewById(R.id.edtguestnametxt);
        guesteamiltxt=(TextView)findViewById(R.id.edtguestemailtxt);
        guestmobtxt=(TextView)findViewById(R.id.edtguestmnotxt);
        guestloctxt=(TextView)findViewById(R.id.spinloctxt);
        // Each call loads the font file from assets again. createFromAsset throws if the file is
        // missing, so the path must match the packaged font.
        btnguest.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        guestnametxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        guesteamiltxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        guestmobtxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));
        guestloctxt.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(),"fonts/geometricnor.ttf"));


    }
}
