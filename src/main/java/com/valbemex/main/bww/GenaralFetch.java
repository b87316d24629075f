/*
 * Refreshes the locally cached data for the signed-in user as soon as it is constructed. The
 * constructor reads the login rows and starts an AsyncTask. The task shows a progress dialog, then
 * runs five JsonWebService loaders in sequence on a background thread, using the base URL from
 * resources and the first row's user id. If any loader throws, the remaining ones are skipped, and
 * after the progress dialog closes a custom dialog reports the failure. The Context passed in must
 * be able to host dialogs, such as an activity, because both dialogs are shown with it.
 */
package com.valbemex.main.bww;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.data.LoginData;
import com.dorvifen.databases.DBAdapter;

import java.util.ArrayList;

public class GenaralFetch {
    Context context;
    DBAdapter db;
    Dialog pdialog;
    Utilities utilities;
    JsonWebService jsonWebService;
    private ArrayList<LoginData> LoginData = new ArrayList<>();
    private AZApp app;

    static final String tag = "ImageAdapter";
    String userid,pass;

    public GenaralFetch(Context context, String userid, String pass)
    {
        this.context = context;
        // The cast succeeds only when the application context is the AZApp application object.
        app = (AZApp) context.getApplicationContext();
        db = app.getDb();
        utilities = new Utilities(context);
        jsonWebService=new JsonWebService(context);
        this.userid=userid;
        this.pass=pass;
        LoginData.clear();
        // With no rows, the category loader still runs, then the first get(0) throws. The catch
        // turns that into a null result and the error dialog.
        LoginData = db.getLoginDataOfUser();

        new AsyncCoursesData().execute();
    }
    private class AsyncCoursesData extends AsyncTask<Void, Void, String> {


        @Override
        protected void onPostExecute(String result) {

            // pdialog is set in onPreExecute, which runs on the main thread before doInBackground,
            // so it is non-null here.
            if (pdialog.isShowing()) {
                pdialog.dismiss();
            }
            if (result == null) {
                CustomViewCallback("Unable to load data. Please try again.");
            }
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            pdialog = ProgressDialog.show(context, "", "please wait");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                jsonWebService.loadJSONforCategory(context.getResources().getString(R.string.RestJsonURL).toString());
                jsonWebService.loadJSON(LoginData.get(0).getUserid(),context.getResources().getString(R.string.RestJsonURL).toString().trim());
                jsonWebService.loadJSONforViewBookmark(LoginData.get(0).getUserid(), "" , context.getResources().getString(R.string.RestJsonURL).toString().trim());
                jsonWebService.loadJSONforMymedia(context.getResources().getString(R.string.RestJsonURL).toString().trim(), LoginData.get(0).getUserid());
                jsonWebService.loadJSONforAllvideos(context.getResources().getString(R.string.RestJsonURL).toString().trim(), LoginData.get(0).getUserid());

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            // Any non-null result counts as success; only the null from the catch shows the error
            // message.
            return " Complete!";
        }
    }

    /**
     * Shows the message in a cancelable dialog with no title, built from custom_dialog. Its OK
     * button just closes it.
     */
    protected void CustomViewCallback(String str) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setCancelable(true);
        TextView text = (TextView) dialog.findViewById(R.id.txtmessage);
        text.setText(str);
        Button dialogButton = (Button) dialog.findViewById(R.id.ButtonOk);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
