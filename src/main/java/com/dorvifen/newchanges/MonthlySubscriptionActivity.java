/*
 * Shows monthly subscription packages in a spinner and subscribes to the chosen one when the
 * button is pressed. The "data" extra is a JSON object whose keys are month counts and whose
 * values are prices. onCreate turns each key into a label and stores it both in monthsList, which
 * supplies the spinner's items, and in a SubData at the same index of subDataArrayList. Selecting
 * an item turns its label back into the month count held in selectedId, and the button passes that
 * count, adaNo and the subURL string to JsonWebService.SubscribetoPackages.
 */
package com.dorvifen.newchanges;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.valbemex.main.bww.JsonWebService;
import com.valbemex.main.bww.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthlySubscriptionActivity extends AppCompatActivity {

    private Spinner package_spinner;
    private Button monthly_subscribe_btn;
    private String selectedPackage;
    ArrayList<SubData> subDataArrayList;
    ArrayList<String> monthsList;
    String adaNo;
    JSONObject dataArray;
    private String selectedId;
    JsonWebService jw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_subscription);

        subDataArrayList=new ArrayList<>();
        monthsList=new ArrayList<>();
        jw=new JsonWebService(this);

        package_spinner = findViewById(R.id.package_spinner);
        monthly_subscribe_btn = findViewById(R.id.monthly_subscribe_btn);

        // Without a data extra, neither adaNo nor the spinner's adapter is set.
        if (getIntent().hasExtra("data")) {
            adaNo = getIntent().getStringExtra("adaNo");
            try {
                dataArray = new JSONObject(getIntent().getStringExtra("data"));
                if(dataArray.length()>0)
                {
                    Iterator<String> keys=dataArray.keys();
                    while(keys.hasNext())
                    {
                        String key=keys.next();
                        Log.e("data ala ka ", key +"  "+dataArray.getString(key));
                        String m="";
                        // For example, key "1" gives "1 Month" and key "6" gives "6 Months".
                        // SubData keeps this label, not the bare key, as its month.
                        if(key.equals("1"))
                            m=key+" Month";
                        else
                            m=key+" Months";
                        SubData subData=new SubData(m,dataArray.getString(key));
                        subDataArrayList.add(subData);
                        monthsList.add(m);
                    }
                    ArrayAdapter dataAdapter = new ArrayAdapter<String>(MonthlySubscriptionActivity.this, android.support.design.R.layout.support_simple_spinner_dropdown_item, monthsList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    package_spinner.setAdapter(dataAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        package_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selectedPackage = monthsList.get(position);

                // Both lists were filled in step, so index i in monthsList names the same package
                // as index i in subDataArrayList. The loop finds the selected label's entry and
                // takes its month.
                for(int i=0;i<subDataArrayList.size();i++)
                {
                    if(monthsList.get(i).equals(selectedPackage))
                    {
                        selectedId=subDataArrayList.get(i).month;
                        Log.e("selected Id ", selectedId);
                        // Splitting on the first space recovers the original key, so "6 Months"
                        // becomes "6".
                        selectedId=selectedId.split(" ")[0];
                        selectedId=selectedId.trim();
                        Log.e("selected Id ", selectedId);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        monthly_subscribe_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jw.SubscribetoPackages(adaNo, getString(R.string.subURL),MonthlySubscriptionActivity.this,selectedId);
            }
        });

    }

    /**
     * Pairs a package label such as "3 Months" with its price string from the JSON. Only month is
     * read elsewhere in this activity.
     */
    private class SubData
    {
        public String month;
        public String price;

        public SubData(String month, String price) {
            this.month = month;
            this.price = price;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
