package com.valbemex.main.bww;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.dorvifen.data.UserDetail;
import com.dorvifen.sunmain.ChangePasswordFrag;
import com.dorvifen.sunmain.CreditTransferFrag;
import com.dorvifen.sunmain.EditProfile;
import com.dorvifen.sunmain.MyAccountMainfrag;

import java.util.Vector;

/**
 * The CIRCLES tab. Shows MyAccountMainfrag and puts the fragment it picks on top of it, on the
 * back stack. MyAccountMainfrag finishes this activity when it is destroyed, so it is only ever
 * replaced with addToBackStack.
 */
public class MyAccountMain extends AppCompatActivity implements MyAccountMainfrag.onAccountClick {

	/** The account details (method 18), set by TabHostActiivty and read by EditProfile. */
	public static Vector<UserDetail> list;

	MyAccountMainfrag mainfrag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccountmain);

		FragmentManager fm = getSupportFragmentManager();
		if (savedInstanceState == null) {
			mainfrag = MyAccountMainfrag.newInstance(0);
			fm.beginTransaction().add(R.id.myaccountcontainer, mainfrag, mainfrag.tag).commit();
		} else {
			mainfrag = (MyAccountMainfrag) fm.findFragmentByTag("fragment0");
		}
		fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				if (mainfrag != null) {
					mainfrag.onFragmentResume();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mainfrag != null) {
			mainfrag.onFragmentResume();
		}
	}

	@Override
	public void onItemPicked(int x) {
		switch (x) {
			case 1:
				EditProfile profile = EditProfile.newInstance(1);
				showFragment(profile, profile.tag);
				break;
			case 2:
				ChangePasswordFrag chgpass = ChangePasswordFrag.newInstance(2);
				showFragment(chgpass, chgpass.tag);
				break;
			case 3:
				showFragment(CreditTransferFrag.newInstance(3), "fragment3");
				break;
			case 4:
				Intent intent = new Intent(this, CreditPurchaseWV.class);
				intent.putExtra("URL", getString(R.string.WebviewURL) + "?page=21&ada_no=");
				startActivity(intent);
				break;
		}
	}

	private void showFragment(Fragment fragment, String tag) {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.myaccountcontainer, fragment, tag)
				.addToBackStack(tag)
				.commit();
	}

	@Override
	public void onBackPressed() {
		// Back closes the picked fragment; on the account hub itself it stays, as in the other tabs.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		}
	}
}
