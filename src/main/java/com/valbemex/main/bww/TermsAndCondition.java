/*
 * Shows the terms text read from the bundled asset terms_condition.txt, with both text views set
 * to a font loaded from assets.
 */
package com.valbemex.main.bww;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class TermsAndCondition extends AppCompatActivity {
    TextView tv_term_condition, tv_copyright;
    Context mainCtx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_condition);
        mainCtx = this;
        tv_term_condition = (TextView) findViewById(R.id.tv_term_condition);
        tv_copyright = (TextView) findViewById(R.id.tv_copyright);
        tv_copyright.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricmed.ttf"));
        tv_term_condition.setTypeface(Typeface.createFromAsset(mainCtx.getAssets(), "fonts/geometricmed.ttf"));
        loadDataFromAsset();
    }

    //load txt file from asset
    public void loadDataFromAsset() {
        try {
            InputStream is = getAssets().open("terms_condition.txt");
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset; an IOException leaves the view with its layout text.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String str = new String(buffer);
            tv_term_condition.setText(str);
        } catch (IOException ex) {
        }
    }

}
