/*
 * Shows the personal-detail layout and makes its name input available to other code through the
 * public field name.
 */
package com.dorvifen.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valbemex.main.bww.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class PersonalDetailFragment extends Fragment {
 /**
  * Stays null until onCreateView has run init, which assigns it from the invoicename view of
  * fragment_personal_detail.
  */
 public    AppCompatEditText name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_detail, container, false);
        init(view);
        return view;
    }
    public void init(View view){

    name = view.findViewById(R.id.invoicename);
}

}
