/*
 * Shows an invoice summary with a name view and two amount views. Callers fill them through
 * UpdateName and updateValue, which only work after onCreateView has run init; before that the
 * view fields are null.
 */
package com.dorvifen.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valbemex.main.bww.R;
import com.dorvifen.data.InvoiceData;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class InvoiceSummFragment extends Fragment {
    private TextView invoice_name;
    private TextView invoice_price;
    private TextView invoice_total_price;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invoice_summ, container, false);
        init(view);
        return view;
    }
    public void init(View view){
        invoice_name = view.findViewById(R.id.invoicenameedt);
        invoice_price = view.findViewById(R.id.physicalorderprice);
        invoice_total_price = view.findViewById(R.id.finalorder);
    }
    public void UpdateName(String name){
        invoice_name.setText(name);
    }
    /**
     * Adds up getProductqty over every entry and shows the same figure in both amount views, after
     * the ruppes string. For example, quantities 2 and 3 give 5, and an empty list gives 0.
     * getString needs the fragment to be attached to reach its resources.
     */
    public void updateValue(List<InvoiceData> invoice,String desc){
        int total = 0;
        for (InvoiceData data : invoice){
            total += data.getProductqty();
        }
        invoice_price.setText(getString(R.string.ruppes)+total);
        invoice_total_price.setText(getString(R.string.ruppes)+total);
    }

}
