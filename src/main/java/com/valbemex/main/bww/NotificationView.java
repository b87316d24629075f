/*
 * Activity that only shows the result layout.
 */
package com.valbemex.main.bww;

import android.app.Activity;
import android.os.Bundle;

public class NotificationView extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
    }
}
