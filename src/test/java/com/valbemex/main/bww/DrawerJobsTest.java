/*
 * Robolectric tests that drive each entry of the CATALOGUE tab's drawer from start to finish
 * against the test backend. Each test creates a member and sets its points, owned tools or
 * back-dated subscriptions directly on the backend's Member record. It then signs in, follows the
 * activities that open and answers dialogs found by their text. The static field shown links the
 * helpers: dialog() sets it to the newest matching dialog that is showing, and pickerRows, pick
 * and the press calls act on that dialog, so each step must first wait for its dialog. The
 * assertions check the point balance after each charge, the URLs given to the players and the
 * bytes of files written for offline use.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.VideoView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import backend.Member;
import backend.StandInBackend;
import com.valbemex.main.bww.lamplight.LampLighterActivity;

/** The drawer of the CATALOGUE tab (Prospecting, SOCD, Leader SOP, Lamplighter). */
public class DrawerJobsTest extends AppRun {

	/** Signs a new member in and opens the CATALOGUE tab. */
	private static CommonStreamin catalogue(String number) throws Exception {
		// Every test creates its member with newMember("secret1"), so this sign-in uses the same
		// password.
		return tab(signIn(number, "secret1"), "CATALOGUE");
	}

	/**
	 * mountStorage runs before each test, ahead of any sign-in.
	 */
	@Before
	public void storage() {
		mountStorage();
	}

	/** A subscription the member took earlier (the backend has no request that back-dates one). */
	private static void subscribed(List<Member.Sub> subs, String lang, int months, LocalDate start) throws Exception {
		// Sub's constructor is not public, so it is looked up by its exact parameter types and
		// opened with setAccessible; if that signature changes, getDeclaredConstructor throws
		// NoSuchMethodException.
		Constructor<Member.Sub> c = Member.Sub.class.getDeclaredConstructor(String.class, String.class, int.class,
				double.class, LocalDate.class);
		c.setAccessible(true);
		// The label is the month count plus " Month" (3 gives "3 Month"), and the price is 0, so
		// the seeded period costs no points; Sub derives its end from start and months.
		subs.add(c.newInstance(lang, months + " Month", months, 0.0, start));
	}

	/** The showing dialog with this text (waited for), newest first; the test presses its buttons. */
	private static Dialog shown;

	/**
	 * Scans ShadowDialog's list from the last entry back and skips dialogs that are no longer
	 * showing, so the newest match wins. found is a one-slot array because the lambda cannot
	 * assign a local; when waitUntil stops, it holds the whole window text of the dialog that
	 * matched.
	 */
	private static String dialog(String text) {
		String[] found = new String[1];
		waitUntil(() -> {
			List<Dialog> all = ShadowDialog.getShownDialogs();
			for (int i = all.size() - 1; i >= 0; i--) {
				if (all.get(i).isShowing() && (found[0] = texts(all.get(i).getWindow().getDecorView())).contains(text)) {
					shown = all.get(i);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Expands a month and taps one of its tools. */
	private static void tapTool(Activity a, int group, int child) {
		ExpandableListView list = a.findViewById(R.id.lvExp);
		// The group must be expanded before getFlatListPosition can map the child to a list
		// position; the row is built fresh from the adapter and clicked with that position and the
		// child index as its id.
		list.expandGroup(group);
		View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		list.performItemClick(row, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), child);
	}

	/** The texts of a month group's rows. */
	private static String month(Activity a, int group) {
		ExpandableListView list = a.findViewById(R.id.lvExp);
		// Gives the group's label, then each child row's text in order; the rows are created from
		// the adapter rather than read from the screen.
		StringBuilder out = new StringBuilder(list.getExpandableListAdapter().getGroup(group) + "\n");
		for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(group); c++) {
			out.append(texts(list.getExpandableListAdapter().getChildView(group, c, false, null, list)));
		}
		return out.toString();
	}

	/** The rows of the open tool picker. */
	private static List<View> pickerRows() {
		// Reads the picker from shown, so a dialog("[Search]") call must come first; each row is a
		// new view from the adapter.
		ListView list = shown.findViewById(R.id.spinnersearch_list);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	private static int pickerIndex(String name) {
		List<View> rows = pickerRows();
		for (int i = 0; i < rows.size(); i++) {
			// Rows are compared by their trimmed text, so a name must match a row exactly; a name
			// that is not found fails the test instead of returning -1.
			if (texts(rows.get(i)).trim().equals(name)) {
				return i;
			}
		}
		throw new AssertionError(name + " is not offered");
	}

	/** Types in the open tool picker's search box, ticks these tools, then OK. */
	private static void pick(String search, String... names) {
		((EditText) shown.findViewById(R.id.spinnersearch_text)).setText(search);
		for (String name : names) {
			// The index is looked up after the search text is set, so it is the row's position in
			// the list at that moment; the row is clicked with no view.
			int i = pickerIndex(name);
			((ListView) shown.findViewById(R.id.spinnersearch_list)).performItemClick(null, i, i);
		}
		// OK confirms the ticked tools; the test opens the picker again for each further pick.
		press(shown, DialogInterface.BUTTON_POSITIVE);
	}

	private static void prospect(Activity p, String name, String email) {
		type(p, R.id.edtprosname, name);
		type(p, R.id.edtprosemail, email);
		// Only the name and email vary between calls; the mobile number and the message are fixed.
		type(p, R.id.edtmno, "9876543210");
		type(p, R.id.edtprosmsg, "Have a look at these.");
		click(p, R.id.btnprospect);
	}

	@Test
	public void prospectingSendsToolsForTheFee() throws Exception {
		String n = newMember("secret1");
		Member m = backend.member(n);
		// 25 points pays the 10-point prospecting fee twice: the sends below bring it to 15 and
		// then to 5, and the third send is refused.
		m.points = 25;
		// V101 and A201 become owned media; the picker lists them as Leading a Team and Morning
		// Habits.
		m.owned.put("V101", "2026-01-05 10:00");
		m.owned.put("A201", "2026-01-05 10:00");
		// Both periods start on the first day of the month two months back and last three months.
		// For example, on 15 March they run from 1 January to 31 March.
		subscribed(m.leader, "English", 3, LocalDate.now().minusMonths(2).withDayOfMonth(1));
		subscribed(m.socd, "English", 3, LocalDate.now().minusMonths(2).withDayOfMonth(1));
		CommonStreamin home = catalogue(n);
		drawer(home, "Prospecting");
		ProspectMain p = follow(home, ProspectMain.class);
		// Clicking the spinner opens the tool picker, found by the [Search] text it shows.
		p.findViewById(R.id.spintools).performClick();
		dialog("[Search]");
		// owned media and the subscriptions' past months; this month's tools are not offered yet
		assertEquals(List.of("Leading a Team", "Morning Habits", "Leader SOP video of an earlier month(SOP)",
				"SOCD English talk of an earlier month (SOCD)"), pickerRows().stream().map(r -> texts(r).trim()).collect(Collectors.toList()));
		// The search text "earlier" is typed before the SOP tool is ticked.
		pick("earlier", "Leader SOP video of an earlier month(SOP)");
		p.findViewById(R.id.spintools).performClick();
		dialog("[Search]");
		// Reopening the picker keeps the first choice, so after this second pick the spinner names
		// both tools.
		pick("", "Leading a Team");
		assertEquals("Leading a Team, Leader SOP video of an earlier month(SOP)\n", texts(p.findViewById(R.id.spintools)));
		prospect(p, "Ravi Kumar", "ravi@mail.example");
		// The success dialog also contains "Prospecting" and stays in shown for the next press.
		assertTrue(dialog("The tools are sent to Ravi Kumar.").contains("Prospecting"));
		// One send costs 10 points whether it carries two tools or one: 25 - 10 = 15.
		assertEquals(15, m.points, 0);
		press(shown, DialogInterface.BUTTON_NEGATIVE); // More Prospect
		p = follow(p, ProspectMain.class);
		// The new form offers the name just sent as its first suggestion.
		assertEquals("Ravi Kumar", ((AutoCompleteTextView) p.findViewById(R.id.edtprosname)).getAdapter().getItem(0));
		p.findViewById(R.id.spintools).performClick();
		dialog("[Search]");
		// A tool already sent to a prospect gets a coloured background; a tool not yet sent has
		// colour 0.
		assertEquals(0xFFFFE0B2, ((ColorDrawable) pickerRows().get(pickerIndex("Leading a Team")).getBackground()).getColor());
		assertEquals(0, ((ColorDrawable) pickerRows().get(pickerIndex("Morning Habits")).getBackground()).getColor());
		pick("", "Morning Habits");
		prospect(p, "Sita Devi", "sita@mail.example");
		dialog("The tools are sent to Sita Devi.");
		// Second send: 15 - 10 = 5.
		assertEquals(5, m.points, 0);
		press(shown, DialogInterface.BUTTON_NEUTRAL); // Share Link
		// The started intent is a chooser whose EXTRA_INTENT holds the share intent; its text is
		// the tool's title and a share link for A201 from this member.
		Intent share = waitForStart(p).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Morning Habits: " + StandInBackend.BASE + "share.php?tool=A201&from=" + n + "\n\n ",
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(p.isFinishing());
		// LoginScreen.creditstock holds the balance as a string and must reach "5" after the form
		// closes.
		waitUntil(() -> "5".equals(LoginScreen.creditstock));

		drawer(home, "Prospecting"); // m35 brings back the prospects kept by the backend
		p = follow(home, ProspectMain.class);
		AutoCompleteTextView name = p.findViewById(R.id.edtprosname);
		// Typing "Si" must narrow the suggestions to the one prospect kept from before; waitUntil
		// allows for the prospects to arrive after the screen opens.
		name.setText("Si");
		waitUntil(() -> name.getAdapter().getCount() == 1 && "Sita Devi".equals(name.getAdapter().getItem(0)));
		p.findViewById(R.id.spintools).performClick();
		dialog("[Search]");
		pick("", "Morning Habits");
		prospect(p, "Anil", "anil@mail.example");
		// 5 points is below the 10-point fee, so the app offers to buy points and the balance is
		// left unchanged.
		dialog("You dont have enough  britt points, Do you want to buy more britt points?");
		assertEquals(5, m.points, 0);
	}

	@Test
	public void socdSubscribePlayDownloadOffline() throws Exception {
		String n = newMember("secret1");
		Member m = backend.member(n);
		// 50 points is enough for English 1 Month at 40 points but not for Hindi 3 Months at 110
		// points.
		m.points = 50;
		// an English month that ends in two days: the reminder is due
		subscribed(m.socd, "English", 1, LocalDate.now().minusMonths(1).plusDays(3));
		CommonStreamin home = catalogue(n);
		drawer(home, "SOCD");
		SocdActivty socd = follow(home, SocdActivty.class);
		assertTrue(dialog("Do you want to renew?").contains("Your SOCD subscription is expiring as English ("));
		// Accepting the renewal opens the subscription screen.
		press(shown, DialogInterface.BUTTON_POSITIVE);
		SocdSubscriptionActivity buy = follow(socd, SocdSubscriptionActivity.class);
		String plans = texts(buy.findViewById(R.id.row1)) + texts(buy.findViewById(R.id.row2));
		// There are two language rows, each starting at None; the third row stays hidden.
		assertEquals("English\nNone\nHindi\nNone\n", plans);
		assertEquals(View.GONE, buy.findViewById(R.id.row3).getVisibility());
		((Spinner) buy.findViewById(R.id.socdspi2)).setSelection(2); // Hindi, 3 Months: 110 points
		click(buy, R.id.subscribesocdbtn);
		// 110 is more than the 50 points, so the app asks to buy points; NEGATIVE declines and
		// stays on the form.
		dialog("You need  110.0 britt points, Do you want to buy more britt points?");
		press(shown, DialogInterface.BUTTON_NEGATIVE);
		((Spinner) buy.findViewById(R.id.socdspi2)).setSelection(0);
		((Spinner) buy.findViewById(R.id.socdspi1)).setSelection(1); // English, 1 Month: 40 points
		// Just above, Hindi is set back to None and English to 1 Month, so only English is
		// ordered.
		click(buy, R.id.subscribesocdbtn);
		String confirm = dialog("Please confirm");
		// The confirmation lists the language, the period and the price, then the total of 40.
		assertTrue(confirm, confirm.contains("English\n1 Month\n40\nTotal :\n \n40"));
		press(shown, DialogInterface.BUTTON_POSITIVE);
		assertTrue(dialog("SOCD is subscribed: English 1 Month").contains("SOCD Subscription"));
		// 50 - 40 = 10 points left.
		assertEquals(10, m.points, 0);
		press(shown, DialogInterface.BUTTON_POSITIVE);
		// Closing the success dialog returns to the tabs.
		assertEquals(TabHostActiivty.class.getName(), waitForStart(buy).getComponent().getClassName());
		waitUntil(() -> "10".equals(LoginScreen.creditstock)); // the points (m10) shown before the next tap

		drawer(home, "SOCD");
		socd = follow(home, SocdActivty.class);
		// The group text is also the assertion message, so a failure shows what the list held.
		assertTrue(month(socd, 0), month(socd, 0).contains("SOCD English talk of the month\nEnglish"));
		click(socd, R.id.purchasehomebtninfo);
		assertTrue(dialog("Subscription Details").contains("Active SOCD Subscription :  English ("));
		press(shown, DialogInterface.BUTTON_POSITIVE);
		// Taps the first tool of the first month group, which opens the online player.
		tapTool(socd, 0, 0);
		SOCDViewActivty player = follow(socd, SOCDViewActivty.class);
		// The full-media URL is registered with a length of 65000 ms, which the player shows as 1
		// min, 5 sec.
		playable(StandInBackend.BASE + "media/full/S301.mp3", 65000);
		click(player, R.id.btn_play);
		assertTrue(player.findViewById(R.id.btn_pause).isEnabled());
		assertEquals("1 min, 5 sec", texts(player.findViewById(R.id.tv_totaltime)).trim());
		// The search icon offers a download into the SOCD Offline section; accepting it starts the
		// download.
		click(player, R.id.img_search);
		dialog("(SOCD Offline) section");
		press(shown, DialogInterface.BUTTON_POSITIVE);
		// Both the fetch and the backend's download log are waited for.
		waitUntil(() -> fetchDownloads() >= 1);
		waitUntil(() -> m.downloads.size() == 1);
		// Back leaves the player before the drawer is opened again.
		player.onBackPressed();

		drawer(home, "SOCD");
		socd = follow(home, SocdActivty.class);
		tap(socd.findViewById(R.id.language)); // the downloaded tools
		assertTrue(month(socd, 0), month(socd, 0).contains("SOCD English talk of the month"));
		// This time the cache copy is the source that can be played, also 65000 ms long.
		playable(RuntimeEnvironment.getApplication().getCacheDir() + "/androidosTempbackusvfiles/S301.mp3", 65000);
		tapTool(socd, 0, 0);
		SOCDOfflineDownloadAct offline = follow(socd, SOCDOfflineDownloadAct.class);
		// The offline player writes the tool into the cache folder; its bytes must equal
		// StandInBackend.plain for S301, compared as strings.
		File plain = new File(RuntimeEnvironment.getApplication().getCacheDir(), "androidosTempbackusvfiles/S301.mp3");
		assertEquals(new String(StandInBackend.plain("S301", "mp3")), new String(Files.readAllBytes(plain.toPath())));
		click(offline, R.id.btn_play);
		assertTrue(offline.findViewById(R.id.btn_pause).isEnabled());
	}

	@Test
	public void leaderSopSubscribeVideoAudioOffline() throws Exception {
		String n = newMember("secret1");
		Member m = backend.member(n);
		// 60 points is enough for the 50-point 1 Month plan but not for the 130-point plan.
		m.points = 60;
		// Same timing as the SOCD test: the period ends two days from today, so a renewal is
		// offered.
		subscribed(m.leader, "English", 1, LocalDate.now().minusMonths(1).plusDays(3));
		CommonStreamin home = catalogue(n);
		drawer(home, "Leader SOP");
		LeadershipActivity leader = follow(home, LeadershipActivity.class);
		assertTrue(dialog("Do you want to renew?").contains("Your Leader SOP subscription is expiring on "));
		press(shown, DialogInterface.BUTTON_POSITIVE);
		// The purchase dialog opens on the first plan at 50 points.
		dialog("britt points :50");
		((Spinner) shown.findViewById(R.id.leaderspinmonth)).setSelection(1);
		// After idle, the price text follows the second plan chosen in the spinner.
		idle();
		dialog("britt points :130");
		press(shown, DialogInterface.BUTTON_POSITIVE);
		dialog("You need  130 britt points, Do you want to buy more britt points?");
		press(shown, DialogInterface.BUTTON_NEGATIVE);
		// Declining closes the purchase dialog; purchasebtn opens it again on the first plan.
		click(leader, R.id.purchasebtn);
		dialog("britt points :50");
		press(shown, DialogInterface.BUTTON_POSITIVE);
		assertTrue(dialog("Leader SOP is subscribed for 1 Month").contains("LeaderSOP Subscription"));
		// 60 - 50 = 10.
		assertEquals(10, m.points, 0);
		press(shown, DialogInterface.BUTTON_POSITIVE);
		assertEquals(TabHostActiivty.class.getName(), waitForStart(leader).getComponent().getClassName());
		waitUntil(() -> "10".equals(LoginScreen.creditstock));

		drawer(home, "Leader SOP");
		leader = follow(home, LeadershipActivity.class);
		assertTrue(month(leader, 0), month(leader, 0).contains("Leader SOP video of the month\nLeader SOP audio of the month"));
		click(leader, R.id.purchasehomebtninfo);
		assertTrue(dialog("Subscription Details").contains("Active Leader SOP :  "));
		press(shown, DialogInterface.BUTTON_POSITIVE);
		tapTool(leader, 0, 0);
		LeadershipvViewActivity video = follow(leader, LeadershipvViewActivity.class);
		// The result view opens the full-screen player, whose VideoView is given the full-media
		// URL and started.
		click(video, R.id.result);
		LeadershipViewFullScreen full = follow(video, LeadershipViewFullScreen.class);
		ShadowVideoView screen = shadowOf((VideoView) full.findViewById(R.id.youtube_player));
		assertEquals(StandInBackend.BASE + "media/full/L401.mp4", screen.getVideoURIString());
		assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());
		// The video is downloaded first and the audio tool below second, so two fetches are
		// awaited in all.
		click(video, R.id.img_search);
		dialog("(LeaderShip Offline) section");
		press(shown, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> fetchDownloads() >= 1);
		tapTool(leader, 0, 1);
		LeaderAudioViewActivity audio = follow(leader, LeaderAudioViewActivity.class);
		playable(StandInBackend.BASE + "media/full/L402.mp3", 65000);
		click(audio, R.id.btn_play);
		assertEquals("1 min, 5 sec", texts(audio.findViewById(R.id.tv_totaltime)).trim());
		click(audio, R.id.img_search);
		dialog("Offline) section");
		press(shown, DialogInterface.BUTTON_POSITIVE);
		waitUntil(() -> fetchDownloads() >= 2);
		waitUntil(() -> m.downloads.size() == 1);
		audio.onBackPressed();

		drawer(home, "Leader SOP");
		leader = follow(home, LeadershipActivity.class);
		tap(leader.findViewById(R.id.language)); // the downloaded tools
		assertTrue(month(leader, 0), month(leader, 0).contains("Leader SOP video of the month\nLeader SOP audio of the month"));
		tapTool(leader, 0, 0);
		// Downloaded tools open in the download viewers of the com.dorvifen.sunmain package.
		follow(leader, com.dorvifen.sunmain.MyDownloadsVideoViewActivity.class);
		// Both downloads are expected as cache files named by tool id that hold
		// StandInBackend.plain's bytes.
		File temp = new File(RuntimeEnvironment.getApplication().getCacheDir(), "androidosTempbackusvfiles");
		assertEquals(new String(StandInBackend.plain("L401", "mp4")), new String(Files.readAllBytes(new File(temp, "L401.mp4").toPath())));
		tapTool(leader, 0, 1);
		follow(leader, com.dorvifen.sunmain.MyDownloadsAudieoViewActivity.class);
		assertEquals(new String(StandInBackend.plain("L402", "mp3")), new String(Files.readAllBytes(new File(temp, "L402.mp3").toPath())));
	}

	@Test
	public void lamplighterShowsPacksOrMessage() throws Exception {
		String n = newMember("secret1");
		CommonStreamin home = catalogue(n);
		drawer(home, "Lamplighter");
		LampLighterActivity lamp = follow(home, LampLighterActivity.class);
		// A new member has no pack, so only the error text shows.
		assertEquals("You have no Lamplighter subscription.\n", texts(lamp.findViewById(R.id.lamperror)));
		// a pack bought elsewhere (the app's own monthly purchase, m45, is not reachable)
		backend.member(n).points = 30;
		// method=45 with months=1 buys the one-month pack over HTTP for this member, paid from the
		// 30 points set above; "Status":"1" in the JSON reply marks success.
		String reply = new String(new URL(StandInBackend.BASE + "server_json_india_sub.php?method=45&months=1&request=" + n)
				.openStream().readAllBytes(), "UTF-8");
		assertTrue(reply, reply.contains("\"Status\":\"1\""));
		drawer(home, "Lamplighter");
		lamp = follow(home, LampLighterActivity.class);
		// With a pack, the error view is hidden and the list starts with this month's talk, dated
		// the first day of the month.
		assertEquals(View.GONE, lamp.findViewById(R.id.lamperror).getVisibility());
		assertTrue(texts(lamp.findViewById(R.id.lamplist)), texts(lamp.findViewById(R.id.lamplist))
				.startsWith("Lamplighter talk of the month\n" + LocalDate.now().withDayOfMonth(1)));
	}
}
