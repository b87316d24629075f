/*
 * Fragment for the account screen that shows the user's credit total, read from the shared static
 * LoginScreen.creditstock. Taps on its four buttons are passed to the host activity through
 * onAccountClick as numeric codes. The host is captured in onAttach only when it is a
 * MyAccountMain. Destroying or detaching the fragment finishes the host activity.
 */
package com.dorvifen.sunmain;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.valbemex.main.bww.LoginScreen;
import com.valbemex.main.bww.MyAccountMain;
import com.valbemex.main.bww.R;

public class MyAccountMainfrag extends Fragment implements OnClickListener{
     public Button totalcredit,edtprofile,chgepassword;
    public ImageButton purchasecredit,tranfercredit;

    public String tag = "fragment0";
    MyAccountMain activity;
    Context mainCtx;

    /**
     * Stores num in the fragment's arguments under the key "num".
     */
    public static MyAccountMainfrag newInstance(int num) {
        MyAccountMainfrag myFragment = new MyAccountMainfrag();
        Bundle args = new Bundle();
        args.putInt("num" , num);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.myaccountscn,container,false);
        initialize(v);
        // A null value is replaced with "0" in the shared static field itself, so later readers
        // see "0" as well.
        if(LoginScreen.creditstock == null)
            LoginScreen.creditstock = "0";
        String msg = "Total britt points Available:"+LoginScreen.creditstock;
        totalcredit.setText(msg);
        return v;


    }

    /**
     * Meant to be called by the host when this page becomes current. It uses the framework action
     * bar if there is one, and otherwise the support action bar.
     */
    public void onFragmentResume() {
        if (activity != null) {

            if(activity.getActionBar()!=null)
                ((MyAccountMain)getActivity()).getActionBar().setTitle(getActivity().getString(R.string.myaccount));
            else if(activity.getSupportActionBar()!=null)
                ((MyAccountMain)getActivity()).getSupportActionBar().setTitle(getActivity().getString(R.string.myaccount));
        }
    }

    public void initialize(View v)
    {
        totalcredit = (Button)v.findViewById(R.id.totlcredts);
        edtprofile = (Button)v.findViewById(R.id.edtprofile);
        edtprofile.setOnClickListener(this);
        chgepassword = (Button)v.findViewById(R.id.chgepass);
        chgepassword.setOnClickListener(this);
        purchasecredit = (ImageButton)v.findViewById(R.id.prchasecdt);
        purchasecredit.setOnClickListener(this);
        tranfercredit = (ImageButton)v.findViewById(R.id.transfercdt);
        tranfercredit.setOnClickListener(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainCtx = context;
        // activity stays null when the host is not a MyAccountMain.
        if(context instanceof MyAccountMain)
            activity = (MyAccountMain)context;
    }

    @Override
    public void onClick(View v) {
        try {
            // Codes sent to the host: edit profile 1, change password 2, transfer 3, purchase 4.
            // Purchase and transfer do not follow their order in this code.
            switch (v.getId()) {
                case R.id.edtprofile:
                    ((onAccountClick) activity).onItemPicked(1);
                    break;
                case R.id.chgepass:
                    ((onAccountClick) activity).onItemPicked(2);
                    break;
                case R.id.prchasecdt:
                    ((onAccountClick) activity).onItemPicked(4);
                    break;
                case R.id.transfercdt:
                    ((onAccountClick) activity).onItemPicked(3);
                    break;
            }
        }
        catch (ClassCastException exptn)
        {

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishing the host here ties the screen's lifetime to this fragment; onDetach does the
        // same.
        if(this.getActivity() != null)
            this.getActivity().finish();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(this.getActivity() != null)
            this.getActivity().finish();
    }

    /**
     * Callback the host activity implements to receive the button codes from onClick.
     */
    public interface onAccountClick
    {
        public void onItemPicked(int x);
    }
}
