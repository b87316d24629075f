/*
 * Builds an invoice-entry screen with a product field that offers autocomplete suggestions, a
 * quantity field, and a button that appends an InvoiceData entry to a list shown in a vertical
 * RecyclerView. onCreateView inflates the layout and calls init. init wires the views, the
 * suggestion adapter, the list adapter and the click handler. The handler reads both fields, adds
 * an entry to masterdata, passes the list to the adapter and clears the inputs.
 */
package com.dorvifen.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.valbemex.main.bww.R;
import com.dorvifen.data.InvoiceData;
import com.dorvifen.handler.InvoiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceCaptFragment extends Fragment {
    private AutoCompleteTextView productname;
    private AppCompatEditText product_qty;
    private Button addbtn;
    private RecyclerView invoicerecyclerView;
    /**
     * The InvoiceAdapter constructor and setFilter both receive this same list instance, so the
     * entries added here are what the adapter works with. It starts empty for each fragment
     * instance.
     */
    public List<InvoiceData> masterdata = new ArrayList<>();
    public InvoiceAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_invoice_capt, container, false);
        init(view);
        return view;
    }
    /**
     * Must be given a view inflated from fragment_invoice_capt, because every lookup below is by
     * an id in that layout. The fragment must also be attached, because getActivity() supplies the
     * context for both adapters.
     */
    public void init(View view){
        invoicerecyclerView = view.findViewById(R.id.cartrecycler_view);
        addbtn = view.findViewById(R.id.add_product);
        productname = view.findViewById(R.id.edtproduct_name);
        product_qty = view.findViewById(R.id.invoice_product_qty);
        // auto complete
        String[] COUNTRIES = new String[] {
                "Product1", "Product2", "Product3", "Product4", "Product5", "Product6"
        };
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, COUNTRIES);
        // Suggestions from the fixed six-name array start to show after a single typed character.
        productname.setThreshold(1);
        productname.setAdapter(adapter);
        // auto complete end
        /*Adapter For Invoice*/
        mAdapter = new InvoiceAdapter(masterdata, getActivity(),"");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        invoicerecyclerView.setLayoutManager(mLayoutManager);
        invoicerecyclerView.setAdapter(mAdapter);
        /*Adapter For Invoice END*/
        addbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty, or only a toast is shown and nothing is added.
                // Whitespace counts as content, so a single space passes this check.
                if(productname.getText().toString().length() > 0 && product_qty.getText().toString().length() > 0){
                    InvoiceData mInvoice = new InvoiceData();
                    mInvoice.setProductname(productname.getText().toString());
                    // Integer.valueOf parses the quantity text as a decimal int, so "3" gives 3.
                    // Text that is not an integer within int range makes it throw
                    // NumberFormatException.
                    mInvoice.setProductqty(Integer.valueOf(product_qty.getText().toString()));
                    masterdata.add(mInvoice);
                    // Entries accumulate, so after adding Product1 and then Product2, setFilter
                    // receives a two-item list. The fields are cleared only after a successful
                    // add.
                    mAdapter.setFilter(masterdata);
                    productname.setText("");
                    product_qty.setText("");
                }
                else {
                    Toast.makeText(getActivity(),"Please ,add Product!.", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
}
