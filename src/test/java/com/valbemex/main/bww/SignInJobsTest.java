/*
 * Robolectric tests of the login screen and the screens it opens, run against the test backend.
 * fill types a number and a password and taps sign in; the tests then wait for a dialog by its
 * text with dialogWith and press on latestDialog, or follow the next activity. The tests cover the
 * form's checks and remember me, stored in shared preferences, with the automatic sign-in on the
 * next launch. They also cover offline sign-in from files on external storage, sign-up, the
 * password mail, the terms and guest pages, and the update gate. Each test that calls fill first
 * sets the static LoginScreen.logoutflag to false.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import com.dorvifen.sunmain.ForgotPassword;
import com.dorvifen.sunmain.SignUp;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Sign-in online and offline, remember me, sign-up, forgot password, terms and guest pages, update gate. */
public class SignInJobsTest extends AppRun {

	/**
	 * An empty string may be passed to trigger the blank-field checks.
	 */
	private static void fill(Activity a, String number, String password) {
		type(a, R.id.et_username, number);
		type(a, R.id.et_password, password);
		click(a, R.id.btn_signin);
	}

	@Test
	public void signInOnlineWithFormChecksRememberMeAndAutoSignIn() throws Exception {
		LoginScreen.logoutflag = false;
		String n = newMember("secret1");
		Activity login = launch();
		// Each check is tried with the other field valid, and its dialog is dismissed before the
		// next try.
		fill(login, "", "secret1");
		dialogWith("ADA No can not be blank");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		fill(login, n, "");
		dialogWith("Password can not be blank");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		// A leading zero is refused even though the rest is a real member number.
		fill(login, "0" + n, "secret1");
		dialogWith("ADA number should not start with zero");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		fill(login, n, "wrong1");
		dialogWith("Invalid number or password.");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		login.findViewById(R.id.tv_checkbox).performClick(); // Remember me
		fill(login, n, "secret1");
		TabHostActiivty host = follow(login, TabHostActiivty.class);
		// Each of the five tabs is opened and must still be running.
		for (String tag : new String[] {"CATALOGUE", "COLLECTION", "DOWNLOADS", "TOP PICKS", "CIRCLES"}) {
			assertFalse(tag, tab(host, tag).isFinishing());
		}
		// With remember me ticked, the number is stored under PREF_USERNAME.
		SharedPreferences prefs = login.getSharedPreferences(LoginScreen.PREFS_NAME, Context.MODE_PRIVATE);
		assertEquals(n, prefs.getString(LoginScreen.PREF_USERNAME, null));
		// Both activities are finished so that the next launch starts fresh.
		login.finish();
		host.finish();

		Activity next = launch(); // the next start signs in by itself
		follow(next, TabHostActiivty.class);
	}

	@Test
	public void offlineSignInOpensDownloads() throws Exception {
		LoginScreen.logoutflag = false;
		String n = newMember("secret1");
		backend.member(n).owned.put("V101", "2024-01-01 10:00");
		backend.member(n).owned.put("A201", "2024-01-01 10:00");
		// External storage must be mounted for the app to find the downloaded files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File sd = Environment.getExternalStorageDirectory();
		new File(sd, "BWWDownload_Video").mkdirs();
		new File(sd, "BWWDownload_Audio").mkdirs();
		// Each file is named by an owned tool id and holds 16 zero bytes.
		Files.write(new File(sd, "BWWDownload_Video/V101.mp4").toPath(), new byte[16]);
		Files.write(new File(sd, "BWWDownload_Audio/A201.mp3").toPath(), new byte[16]);
		signIn(n, "secret1").finish(); // the login and the downloads' tools are stored

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device appear offline, so sign-in offers the offline
		// login.
		shadowOf(cm).setActiveNetworkInfo(null); // no network
		Activity login = launch();
		fill(login, n, "secret1");
		dialogWith("Offline Login");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE); // YES
		ListOfMyDownloadsOffline downloads = follow(login, ListOfMyDownloadsOffline.class);
		ListView videos = downloads.findViewById(R.id.listViewvideo);
		// The video list holds the one mp4, listed by its title.
		assertEquals(1, videos.getAdapter().getCount());
		assertTrue(texts(videos.getAdapter().getView(0, null, videos)).contains("Leading a Team"));
		// The language button brings up the audio list, which holds the one mp3.
		downloads.findViewById(R.id.language).performClick();
		ListView audios = downloads.findViewById(R.id.listViewaudio);
		assertEquals(1, audios.getAdapter().getCount());
		assertTrue(texts(audios.getAdapter().getView(0, null, audios)).contains("Morning Habits"));
	}

	@Test
	public void signUpThenSignIn() throws Exception {
		LoginScreen.logoutflag = false;
		// nextInt(9_000_000) gives 0 to 8,999,999, so the number runs from 1,000,000 to 9,999,999
		// and never starts with zero.
		String n = String.valueOf(1_000_000 + new java.util.Random().nextInt(9_000_000));
		Activity login = launch();
		click(login, R.id.btn_signup);
		SignUp form = follow(login, SignUp.class);
		type(form, R.id.etadano, n);
		type(form, R.id.etname, "New Member");
		type(form, R.id.etemail, "new@mail.example");
		type(form, R.id.etuplinedno, "Upline Diamond");
		type(form, R.id.etupineano, "1001");
		type(form, R.id.etcontactno, "9876543210");
		type(form, R.id.etpass, "newpass1");
		type(form, R.id.etrepass, "newpass1");
		type(form, R.id.etaddress, "1 Main Street");
		type(form, R.id.etzip, "110001");
		type(form, R.id.etcntry, "India");
		type(form, R.id.etupplatana, "Upline Platinum");
		type(form, R.id.etupemrana, "Upline Emerald");
		Spinner pins = form.findViewById(R.id.sppin);
		assertEquals(3, pins.getCount()); // "Select Pin" and the two pins of m16
		// Index 2 is the second pin, after the "Select Pin" entry.
		pins.setSelection(2);
		click(form, R.id.edtprofupdatebtn);
		dialogWith("Your account " + n + " is created.");
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(form.isFinishing());
		assertEquals("110001", backend.member(n).pin);
		fill(login, n, "newpass1");
		follow(login, TabHostActiivty.class);
	}

	@Test
	public void forgotPasswordMailsThePassword() throws Exception {
		String n = newMember("secret1");
		Activity login = launch();
		click(login, R.id.tvForgotpassword);
		ForgotPassword forgot = follow(login, ForgotPassword.class);
		type(forgot, R.id.fgpassada, n);
		type(forgot, R.id.fgpassemail, n + "@mail.example");
		click(forgot, R.id.fgpassbtnSubmit);
		dialogWith("Your password has been sent to " + n + "@mail.example.");
		// The backend records one mail for the member.
		assertEquals(1, backend.member(n).mails.size());
		press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(forgot.isFinishing());
	}

	@Test
	public void termsAndGuestPages() throws Exception {
		Activity login = launch();
		click(login, R.id.tv2);
		TermsNew terms = follow(login, TermsNew.class);
		// The terms page is loaded from the app's assets.
		assertEquals("file:///android_asset/mypage.html", shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
		click(login, R.id.tvGuestUser);
		CreditPurchaseWV guest = follow(login, CreditPurchaseWV.class);
		// The guest page's title is the britid string.
		assertEquals(login.getString(R.string.britid), guest.getTitle().toString());
		assertEquals("http://portal.example/digitalid/", shadowOf((WebView) guest.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void otherBackendVersionAsksForUpdate() throws Exception {
		LoginScreen.logoutflag = false;
		String n = newMember("secret1");
		// The finally block sets the version back to 1.0, so later tests see the matching version
		// even if this one fails.
		backend.setting("version", "2.0");
		try {
			Activity login = launch();
			fill(login, n, "secret1");
			dialogWith("Please update the  Smartouch app");
			// Drains every started intent and fails if any of them targets TabHostActiivty.
			for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) { // no tabs
				assertFalse(i.toString(), i.getComponent() != null && i.getComponent().getClassName().equals(TabHostActiivty.class.getName()));
			}
		} finally {
			backend.setting("version", "1.0");
		}
	}
}
