/*
 * Drives whole member journeys through the app's own screens against the test backend: the CIRCLES
 * tab's profile, password, point transfer and purchase pages, then the drawer's history, event and
 * web pages, device removal and logout. Each test creates fresh members, seeds points or earlier
 * requests through call or the backend's member records, signs in, and then asserts both what the
 * screens show and what the backend and local database hold afterwards. Values written after
 * sign-in are awaited with waitUntil rather than read at once.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorvifen.newchanges.PreferenceProvider;
import com.dorvifen.sunmain.MeetingSchedule;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.CookieHandler;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.StandInBackend;

/** The CIRCLES tab and the drawer's history, pages and logout, each run from a signed-in member's screens. */
public class AccountJobsTest extends AppRun {

	/** Sends one request to the backend as the app does (the set-up of a member's earlier actions). */
	private static String call(int method, String... fields) throws Exception {
		// Request fields are joined with "|#" and URL-encoded as UTF-8; e.g. call(19, id, other,
		// "5") sends the request "id|#other|#5" to method 19 and returns the raw reply body.
		return new String(new URL(StandInBackend.BASE + "server_json_india.php?method=" + method + "&request="
				+ URLEncoder.encode(String.join("|#", fields), "UTF-8")).openStream().readAllBytes(), "UTF-8");
	}

	private static String shown(Activity a) {
		// Reads texts from the activity's decor view, so the assertion sees every view in the
		// activity's window, fragments included.
		return texts(a.getWindow().getDecorView());
	}

	@Test
	public void j17AccountHubShowsPointsAndEditsProfile() throws Exception {
		String n = newMember("secret1");
		backend.member(n).points = 40;
		// The list is static and outlives earlier tests; clearing it makes the wait below succeed
		// only on this sign-in's account details.
		MyAccountMain.list = null;
		TabHostActiivty host = signIn(n, "secret1");
		waitUntil(() -> MyAccountMain.list != null && n.equals(MyAccountMain.list.get(0).getAda_no())
				&& "40".equals(db().getCreditCount()));
		// By now the account row for this member and the credit count 40 are stored locally, so
		// the hub can show the seeded points.
		MyAccountMain account = tab(host, "CIRCLES");
		assertTrue(shown(account), shown(account).contains("Total britt points Available:40"));

		click(account, R.id.edtprofile);
		// The edit form opens filled from the stored account name.
		assertEquals("Test Member", ((EditText) account.findViewById(R.id.etname)).getText().toString());
		type(account, R.id.etname, "Renamed Member");
		type(account, R.id.etcontactno, "01123456");
		type(account, R.id.etupplatana, "Plat Upline");
		type(account, R.id.etupemrana, "Emerald Upline");
		type(account, R.id.etcity, "Mumbai");
		click(account, R.id.edtprofupdatebtn);
		// The backend must hold the typed values, e.g. the city Mumbai, not just the form.
		dialogWith("Your profile is updated.");
		assertEquals("Renamed Member", backend.member(n).name);
		assertEquals("Mumbai", backend.member(n).city);
		assertEquals("Emerald Upline", backend.member(n).uplineEmeName);
		press("OK");
		// the picked fragment was on the back stack: the hub comes back and the tab stays open
		assertFalse(account.isFinishing());
		assertTrue(shown(account), shown(account).contains("Total britt points Available:40"));
	}

	@Test
	public void j18ChangedPasswordSignsIn() throws Exception {
		String n = newMember("oldpass1");
		MyAccountMain account = tab(signIn(n, "oldpass1"), "CIRCLES");
		click(account, R.id.chgepass);
		type(account, R.id.edtoldpass, "oldpass1");
		type(account, R.id.edtnewpass, "newpass2");
		click(account, R.id.btnchgepass);
		dialogWith("Your password is changed.");
		press("OK");
		assertEquals("newpass2", backend.member(n).password);
		assertFalse(account.isFinishing());
		// Signing in again with the new password proves the backend stored it.
		signIn(n, "newpass2");
	}

	@Test
	public void j19TransfersPoints() throws Exception {
		String n = newMember("secret1"), other = newMember("secret2");
		backend.member(n).points = 30;
		TabHostActiivty host = signIn(n, "secret1");
		waitUntil(() -> "30".equals(db().getCreditCount()));
		MyAccountMain account = tab(host, "CIRCLES");
		click(account, R.id.transfercdt);
		// The transfer form starts with the member's current 30 points.
		assertEquals("30", ((EditText) account.findViewById(R.id.edttotalcredit)).getText().toString());

		type(account, R.id.edtadatono, "999");
		type(account, R.id.edtcredittotfer, "5");
		click(account, R.id.btntranfercedit);
		// An unknown member number is rejected before any confirmation.
		dialogWith("999 is not a registered member.");
		press("OK");

		type(account, R.id.edtadatono, other);
		type(account, R.id.edtcredittotfer, "50");
		click(account, R.id.btntranfercedit);
		// 50 exceeds the 30 available, so the form offers a purchase instead of a transfer.
		dialogWith("You dont have enough  britt points, Do you want to buy more britt points?");
		press("Yes");
		// Yes opens the purchase page (page 21) for the sending member.
		assertTrue(loaded(follow(account, CreditPurchaseWV.class), R.id.webview).startsWith(StandInBackend.BASE + "webview.php?page=21&ada_no=" + n + "&"));

		// Only the amount is retyped: the recipient field still holds the member entered before.
		type(account, R.id.edtcredittotfer, "10");
		click(account, R.id.btntranfercedit);
		dialogWith("Do you want to transfer points to Test Member (" + other + ")?");
		press("Yes");
		dialogWith("10 points are transferred to Test Member (" + other + ").");
		// 30 - 10 leaves 20 for the sender, and the recipient goes from 0 to 10.
		assertEquals(20, backend.member(n).points, 0);
		assertEquals(10, backend.member(other).points, 0);
		// Both the local credit count and LoginScreen.creditstock must follow the new balance
		// before the hub is checked.
		waitUntil(() -> "20".equals(db().getCreditCount()) && "20".equals(LoginScreen.creditstock));
		press("OK");
		assertTrue(shown(account), shown(account).contains("Total britt points Available:20"));
	}

	@Test
	public void j20BuyPointsPageIsUnpaid() throws Exception {
		String n = newMember("secret1");
		backend.member(n).points = 7;
		MyAccountMain account = tab(signIn(n, "secret1"), "CIRCLES");
		click(account, R.id.prchasecdt);
		CreditPurchaseWV page = follow(account, CreditPurchaseWV.class);
		String url = loaded(page, R.id.webview);
		// The page URL carries the member's number, name, upline and source, with the name's space
		// left raw, which is why it is swapped for %20 before the page is fetched below.
		assertEquals(StandInBackend.BASE + "webview.php?page=21&ada_no=" + n + "&ada_name=Test Member&upline_no=100&mb_src=MB", url);
		// what the WebView shows: the stand-in's purchase page, which takes no payment
		String html = new String(new URL(url.replace(" ", "%20")).openStream().readAllBytes(), "UTF-8");
		assertTrue(html, html.contains("no points were added"));
		// The member's seeded 7 points are unchanged after loading the page.
		assertEquals(7, backend.member(n).points, 0);
	}

	private static String loaded(Activity page, int webView) {
		// Reads the last URL the WebView's Robolectric shadow recorded, so an earlier load on the
		// same page is not seen.
		return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
	}

	@Test
	public void j25HistoryListsNewestFirst() throws Exception {
		String n = newMember("secret1"), other = newMember("secret2");
		backend.member(n).points = 100;
		// Three seeded actions in this order: a tools purchase of 10, a transfer of 5, then a
		// subscription request with no amount in it.
		assertTrue(call(9, n, "10.0", "V101^10").contains("success"));
		assertTrue(call(19, n, other, "5").contains("success"));
		assertTrue(call(26, n, "English~1 Month").contains("success"));
		TabHostActiivty host = signIn(n, "secret1");
		drawer(tab(host, "CATALOGUE"), "Transaction History");
		HistoryPaymentActivity history = follow(tab(host, "CATALOGUE"), HistoryPaymentActivity.class);
		RecyclerView rows = history.findViewById(R.id.historyrecycler);
		waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 3);
		String[] lines = texts(rows).split("\n");
		assertTrue(texts(rows), lines[0].startsWith("SOCD English 1 Month") && lines[1].equals("40"));
		assertTrue(texts(rows), lines[3].startsWith("Transfer to " + other) && lines[4].equals("5"));
		assertTrue(texts(rows), lines[6].startsWith("Tools V101") && lines[7].equals("10"));
	}

	@Test
	public void j26DrawerPages() throws Exception {
		String n = newMember("secret1");
		backend.member(n).points = 50;
		assertTrue(call(29, n, "1").contains("success")); // a Leader SOP member gets the Focus Group item
		TabHostActiivty host = signIn(n, "secret1");
		Activity catalogue = tab(host, "CATALOGUE");

		drawer(catalogue, "Events");
		MeetingSchedule events = follow(catalogue, MeetingSchedule.class);
		// Parallel arrays: the i-th button must open page pages[i], e.g. the seminar button page
		// 6, each titled Schedule.
		int[] buttons = {R.id.btnopenmeet, R.id.btnseminar, R.id.btnmegaevent};
		String[] pages = {"5", "6", "9"};
		for (int i = 0; i < 3; i++) {
			click(events, buttons[i]);
			CreditPurchaseWV page = follow(events, CreditPurchaseWV.class);
			assertEquals("Schedule", page.getTitle().toString());
			assertTrue(loaded(page, R.id.webview), loaded(page, R.id.webview).startsWith(
					StandInBackend.BASE + "webview.php?page=" + pages[i] + "&ada_no=" + n + "&"));
		}

		drawer(catalogue, "E-Registration");
		CreditPurchaseWV ereg = follow(catalogue, CreditPurchaseWV.class);
		assertEquals("http://eregistration.example/digitalid/", loaded(ereg, R.id.webview));

		drawer(catalogue, "Giblin Course");
		assertEquals("http://mediaapp.example/les_giblin_course/index.php?id=" + n,
				loaded(follow(catalogue, BwwWebsite.class), R.id.webView));

		drawer(catalogue, "My Ticket/s"); // the ticket app is not installed: its store page
		Intent store = waitForStart(catalogue);
		assertEquals("market://details?id=com.viztarinfotech.myticket", store.getDataString());
		// The store Intent still carries the member number as user_email.
		assertEquals(n, store.getStringExtra("user_email"));

		drawer(catalogue, "Call us");
		dialogWith("Are you sure you want to call Member Connect toll-free number?");
		press("YES");
		Intent call = waitForStart(catalogue);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The YES answer starts a direct call Intent to the toll-free number.
		assertEquals("tel:18001234567", call.getDataString());

		drawer(catalogue, "Devices");
		dialogWith(catalogue.getString(R.string.device_alet));
		press("OK");

		// the Focus Group item is built with the drawer, from the flag of the points reply (m10): next sign-in
		waitUntil(() -> "1".equals(PreferenceProvider.get("isfocusenable")));
		catalogue = tab(signIn(n, "secret1"), "CATALOGUE");
		drawer(catalogue, "Focus Group");
		assertEquals("http://mediaapp.example/focus_group/focus_group.php?id=" + n,
				loaded(follow(catalogue, BwwWebsite.class), R.id.webView));
	}

	@Test
	public void j26DeviceInfoRemovesRegisteredDevice() throws Exception {
		String n = newMember("secret1");
		signIn(n, "secret1");
		String thisPhone = backend.member(n).imeiOne;
		assertNotNull(thisPhone);
		// A sign-in from another device, so the member has two registered devices for m30 to
		// report.
		assertTrue(call(3, n, "secret1", "MB", "other-phone").contains("success")); // a second device signs in
		// the Intent that the device-details reply (m30) starts
		JsonObject devices = new JsonParser().parse(call(30, n)).getAsJsonObject();
		// Extras come straight from the imeione and imeitwo fields of the reply.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceInfo.class)
				.putExtra("deviceone", devices.get("imeione").getAsString()).putExtra("devicetwo", devices.get("imeitwo").getAsString());
		DeviceInfo info = start(intent);
		click(info, R.id.imei1image);
		dialogWith("Are you sure, you want to remove second registered device?");
		press("YES");
		dialogWith("The device is removed.");
		assertEquals(thisPhone, backend.member(n).imeiOne); // this phone, whose id could not be read, stays
		assertNull(backend.member(n).imeiTwo);
		press("OK");
		// After OK the device screen goes on to TabHostActiivty.
		assertEquals(TabHostActiivty.class.getName(), waitForStart(info).getComponent().getClassName());
	}

	@Test
	public void j27LogoutClearsLocalDataAndCallsLogOutUrl() throws Exception {
		String n = newMember("secret1");
		backend.member(n).points = 10;
		assertTrue(call(9, n, "10.0", "V101^10").contains("success"));
		assertTrue(call(6, n, "imei", "V101").contains("success"));
		TabHostActiivty host = signIn(n, "secret1");
		// Waiting for one stored talk and a non-empty video list makes the later zero counts prove
		// logout cleared them.
		waitUntil(() -> db().getDataMyTalks().size() == 1 && db().getListVideo("all").size() > 0);
		// A thread-safe list, because the handler is called on whatever thread opens the
		// connection while the test thread reads it.
		List<String> requested = new CopyOnWriteArrayList<>();
		CookieHandler.setDefault(new CookieHandler() { // sees every HttpURLConnection request
			@Override
			public Map<String, List<String>> get(URI uri, Map<String, List<String>> h) {
				requested.add(uri.toString());
				// No cookies are returned, so recording does not change the requests themselves.
				return Collections.emptyMap();
			}

			@Override
			public void put(URI uri, Map<String, List<String>> h) {
			}
		});
		try {
			Activity catalogue = tab(host, "CATALOGUE");
			drawer(catalogue, "Logout");
			Activity login = follow(catalogue, LoginScreen.class);
			// Logout ends on the login screen with its sign-in button visible.
			assertTrue(login.findViewById(R.id.btn_signin).isShown());
			assertEquals(0, db().getDataMyTalks().size());
			assertEquals(0, db().getListVideo("all").size());
			waitUntil(() -> requested.contains(StandInBackend.BASE + "logout.php"));
		} finally {
			// The default handler is JVM-wide; resetting it in finally keeps later tests from
			// being recorded even when an assertion fails.
			CookieHandler.setDefault(null);
		}
	}
}
