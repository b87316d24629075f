/*
 * Drives the CATALOGUE tab and the screens it opens through Robolectric, against the HTTP backend
 * at StandInBackend.BASE, whose member records the tests seed beforehand and check afterwards.
 * Most tests begin with catalogue(), which creates a member, sets their points, signs in and waits
 * until the list and the points item show. The helpers then read rows and the points item from the
 * view tree, tap views by their visible text, pick drawer filters and advance the main looper's
 * clock. Each test follows the activity that one step starts into the next step, so the order of
 * the steps matters.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvifen.data.CatDataUpload;
import com.dorvifen.sunmain.AudieoViewActivity;
import com.dorvifen.sunmain.MyTalks;
import com.dorvifen.sunmain.PopUpVideoViewFullScreen;
import com.dorvifen.sunmain.Setting;
import com.dorvifen.sunmain.VideoViewActivity;

import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import backend.StandInBackend;

/** The CATALOGUE tab (CommonStreamin) of a signed-in member, against the stand-in backend. */
public class CatalogueJobsTest extends AppRun {

	/**
	 * Runs before every test. A selection left in this static by an earlier test would add ticks
	 * of its own, and the "Checkout (n)" count that checkout() asserts would then be wrong.
	 */
	@Before
	public void emptySelection() {
		TabHostActiivty.checkoutdata = null; // a static of the app: the selection of an earlier test in this JVM
	}

	/** The number of the member that catalogue() signed in, and the tab host it shows. */
	private String no;
	/**
	 * Set by catalogue() and by the permission test; refreshThenSettingsResolution reads it to
	 * reach the TOP PICKS tab of the same sign-in.
	 */
	private TabHostActiivty host;

	/** Signs a new member with these points in; returns the CATALOGUE tab once its list shows. */
	private CommonStreamin catalogue(String pw, double points) throws Exception {
		// Each call creates a fresh member, so tests never share one.
		no = newMember(pw);
		// The points are written to the backend record before sign-in, so the app's first reply
		// already carries them.
		backend.member(no).points = points;
		host = signIn(no, pw);
		CommonStreamin cat = tab(host, "CATALOGUE");
		// Waits until there is at least one row and the points item ends with the whole number.
		// For example, 100.0 is cast to 100, so the condition looks for text ending in " 100".
		waitUntil(() -> !rows(cat).isEmpty() && points(cat).endsWith(" " + (long) points));
		return cat;
	}

	/** The texts of the list's rows, once laid out. */
	private static List<String> rows(Activity a) {
		// Lets pending layout and posted work run first; otherwise the RecyclerView may still have
		// no children.
		idle();
		RecyclerView rv = a.findViewById(R.id.listViewSMSRV);
		List<String> out = new ArrayList<>();
		// Only children that have been laid out are counted, so rows scrolled out of view are not
		// listed.
		for (int i = 0; i < rv.getChildCount(); i++) {
			out.add(texts(rv.getChildAt(i)).trim());
		}
		return out;
	}

	/** The points item of the action bar, as shown. */
	private static String points(Activity a) {
		// Gathers all text in the window, action bar included, because the points item is not
		// inside the list.
		String shown = texts(a.getWindow().getDecorView());
		int at = shown.indexOf("member points");
		// Keeps everything from "member points" to the end of the window's text and squeezes
		// whitespace to single spaces, so "member points\n 100" becomes "member points 100". When
		// the phrase is missing it returns "", which lets waitUntil keep polling instead of
		// failing.
		return at < 0 ? "" : shown.substring(at).trim().replaceAll("\\s+", " ");
	}

	/** The visible view under root that shows exactly this text. */
	private static View withText(View root, String text) {
		// The match is exact after trimming, and only visible TextViews count. tap() asserts that
		// a view was found.
		return find(root, TextView.class, v -> v.getVisibility() == View.VISIBLE && text.equals(v.getText().toString().trim()));
	}

	/** Taps the row (or row part) showing this text. */
	private static void tap(Activity a, String text) {
		View v = withText(a.getWindow().getDecorView(), text);
		assertNotNull(text, v);
		// The matched text view is often not clickable itself, so the loop climbs parents until it
		// reaches the row or the part that holds the click listener.
		while (!v.isClickable()) {
			v = (View) v.getParent();
		}
		// performClick returns true only if a click listener handled the tap.
		assertTrue(v.performClick());
		idle();
	}

	/** A request of the member's own, sent to the backend from elsewhere (another device, an earlier day); returns the reply. */
	private static String send(String page, String query) throws Exception {
		// The caller must URL-encode the query itself; refreshThenSettingsResolution encodes its
		// "|#" separators. The whole reply is read and decoded as UTF-8.
		return new String(new URL(StandInBackend.BASE + page + "?" + query).openStream().readAllBytes(), "UTF-8");
	}

	/** Opens the drawer and taps a child (e.g. "Leadership") of group 0 (Category) or 1 (Language). */
	private static void drawer(CommonStreamin cat, int group, String child) {
		((DrawerLayout) cat.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
		ExpandableListView nav = cat.findViewById(R.id.navList);
		// A group is expanded only when it is collapsed, because clicking the header of an
		// expanded group would collapse it again.
		if (!nav.isGroupExpanded(group)) {
			nav.performItemClick(null, nav.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), group);
		}
		ExpandableListAdapter ad = nav.getExpandableListAdapter();
		for (int c = 0; c < ad.getChildrenCount(group); c++) {
			// Children are matched on CatDataUpload.getCategoryTitle(), which is the same text the
			// drawer shows.
			if (((CatDataUpload) ad.getChild(group, c)).getCategoryTitle().equals(child)) {
				nav.performItemClick(null, nav.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, c)), c);
				idle();
				return;
			}
		}
		// Reached only when no child in the group has this title.
		throw new AssertionError("no drawer child " + child);
	}

	/** Waits until no "please wait" dialog shows (the screens' AsyncTasks and replies have ended). */
	private static void settle() {
		// Ends as soon as the latest dialog is not a ProgressDialog or is no longer showing.
		waitUntil(() -> !(latestDialog() instanceof ProgressDialog) || !latestDialog().isShowing());
	}

	/** Lets the host's clock run, as the minutes pass on a device. */
	private static void minutesPass(long seconds) {
		// Advances the main looper's clock and runs every posted task that falls due, so timers in
		// the app fire. For example, minutesPass(59) followed by minutesPass(2) moves the clock 61
		// seconds in total.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Opens the preview of the video detail screen, registering its stream as the host does, and starts it. */
	private static PopUpVideoViewFullScreen preview(VideoViewActivity details, String url) throws Exception {
		// Tapping the cover image opens the preview screen.
		click(details, R.id.result);
		PopUpVideoViewFullScreen p = follow(details, PopUpVideoViewFullScreen.class);
		VideoView vv = p.findViewById(R.id.youtube_player);
		assertEquals(url, shadowOf(vv).getVideoURIString());
		// Robolectric's VideoView never prepares a stream on its own, so the test calls the app's
		// prepared listener by hand.
		shadowOf(vv).getOnPreparedListener().onPrepared(new MediaPlayer()); // the stream is ready
		idle();
		// Confirms that the app starts playback from inside its prepared callback.
		assertEquals(ShadowVideoView.START, shadowOf(vv).getCurrentVideoState());
		return p;
	}

	/** Picks an entry ("Settings", "Refresh") of the TOP PICKS tab's refresh menu. */
	private static void topPicksMenu(MyTalks talks, String entry) {
		// The menu entries come from an AlertDialog list that opens from the refresh action item.
		// Entries are matched on the toString() of each adapter item.
		shadowOf(talks).clickMenuItem(R.id.refresh);
		AlertDialog menu = latestAlert();
		for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
			if (menu.getListView().getAdapter().getItem(i).toString().equals(entry)) {
				shadowOf(menu).clickOnItem(i);
				idle();
				return;
			}
		}
		throw new AssertionError("no menu entry " + entry);
	}

	/** The tab host shows this tab again: the one shown before pauses, this one resumes. */
	private static void showAgain(Activity shown, Activity tab) {
		// Simulates switching tabs by hand, pausing one activity and resuming the other. The tests
		// rely on onResume to reload data.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(shown);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(tab);
		idle();
	}

	@Test
	public void browseFilterSearchAndPoints() throws Exception {
		// The member starts with 100 points.
		CommonStreamin cat = catalogue("pw8", 100);
		assertEquals("member points 100", points(cat));
		assertEquals(List.of("Leading a Team", "Setting Goals", "Neta Banna"), rows(cat));
		// Switches the list from videos to audio.
		tap(cat.findViewById(R.id.audiotab));
		assertEquals(List.of("Morning Habits", "Vishwas"), rows(cat));
		tap(cat.findViewById(R.id.videotab));

		// Picking a category also sets the action bar title.
		drawer(cat, 0, "Leadership");
		assertEquals("Leadership", cat.getSupportActionBar().getTitle());
		assertEquals(List.of("Leading a Team", "Neta Banna"), rows(cat));
		// A language filter combines with the category filter, leaving only the Hindi Leadership
		// video.
		drawer(cat, 1, "Hindi");
		assertEquals(List.of("Neta Banna"), rows(cat));
		// The filters stay in force when the tab changes between video and audio.
		tap(cat.findViewById(R.id.audiotab));
		assertEquals(List.of("Vishwas"), rows(cat));
		// "Show All" clears both filters. When the list goes back to video, it shows Setting Goals
		// again, even though that title is not under Leadership.
		drawer(cat, 1, "Show All");
		assertEquals(List.of("Morning Habits", "Vishwas"), rows(cat));
		tap(cat.findViewById(R.id.videotab));
		assertEquals(List.of("Leading a Team", "Setting Goals", "Neta Banna"), rows(cat));

		click(cat, R.id.imgforsearch);
		assertTrue(cat.findViewById(R.id.search_src_text).isShown());
		// "se" matches all three videos, so the search looks at more than the titles.
		type(cat, R.id.search_src_text, "se");
		assertEquals(List.of("Leading a Team", "Setting Goals", "Neta Banna"), rows(cat));
		type(cat, R.id.search_src_text, "lea");
		assertEquals(List.of("Leading a Team", "Neta Banna"), rows(cat)); // Neta Banna: its category, Leadership
		// "basics" finds Setting Goals, a word that is not in its title.
		type(cat, R.id.search_src_text, "basics");
		assertEquals(List.of("Setting Goals"), rows(cat));
		type(cat, R.id.search_src_text, "xyz");
		// With no match, the list shows a single row holding the "no result" string.
		assertEquals(List.of(cat.getString(R.string.strsearchresult)), rows(cat));
		click(cat, R.id.search_close_btn);
		assertFalse(cat.findViewById(R.id.search_src_text).isShown());
		assertEquals(List.of("Leading a Team", "Setting Goals", "Neta Banna"), rows(cat));
	}

	@Test
	public void videoDetailsPreviewShareDisclaimerNextWatch() throws Exception {
		// Zero points are enough here, because the test never buys anything.
		CommonStreamin cat = catalogue("pw9", 0);
		tap(cat, "Setting Goals");
		VideoViewActivity v = follow(cat, VideoViewActivity.class);
		settle();
		String shown = texts(v.getWindow().getDecorView());
		assertTrue(shown, shown.contains("Setting goals and keeping them.") && shown.contains("Credit : 15 , Size of video : 1 MB"));
		// The cover is checked by its bitmap width only.
		assertEquals(64, ((BitmapDrawable) ((ImageView) v.findViewById(R.id.result)).getDrawable()).getBitmap().getWidth()); // the cover

		click(v, R.id.tv_pleasenote);
		assertTrue(dialogText().contains(v.getString(R.string.disclimer)));
		press("Ok");

		click(v, R.id.share_option);
		Intent chooser = waitForStart(v);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual share intent, and the shared text sits in that inner
		// intent.
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Tool code : V102") && text.contains("Tool Description : Setting Goals"));

		PopUpVideoViewFullScreen p = preview(v, StandInBackend.BASE + "media/preview/V102.mp4");
		// After 59 seconds the preview is still playing and no dialog shows. After 2 more seconds
		// (61 in all) it has stopped and the buy prompt appears, so the cut falls between those
		// two times.
		minutesPass(59);
		assertEquals(ShadowVideoView.START, shadowOf((VideoView) p.findViewById(R.id.youtube_player)).getCurrentVideoState());
		assertFalse(latestDialog().isShowing());
		minutesPass(2);
		assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) p.findViewById(R.id.youtube_player)).getCurrentVideoState());
		assertTrue(dialogText().contains("Do you want to buy this video ?"));
		press("YES");
		// Answering YES closes the preview screen.
		assertTrue(p.isFinishing());

		tap(v.findViewById(R.id.rd_nextwatch));
		ListView next = v.findViewById(R.id.listViewSMS);
		// Robolectric does not lay out ListView rows by itself; populateItems does it so the texts
		// can be read.
		shadowOf(next).populateItems();
		assertEquals("Leading a Team\nSetting Goals\nNeta Banna\n", texts(next));
		// Position 2 is the third row, Neta Banna, and the screen it opens carries VideoId V103.
		shadowOf(next).performItemClick(2);
		VideoViewActivity other = follow(v, VideoViewActivity.class);
		assertEquals("V103", other.getIntent().getStringExtra("VideoId"));
		assertTrue(texts(other.getWindow().getDecorView()).contains("Leadership talk in Hindi."));
	}

	@Test
	public void subscriberPreviewIsNotCut() throws Exception {
		String no = newMember("pw9s");
		backend.member(no).points = 30; // a month of the monthly package, bought by the member before
		// The monthly package is bought directly on the backend before sign-in, so the app can
		// learn of it only from the sign-in replies.
		assertTrue(send("server_json_india_sub.php", "method=45&months=1&request=" + no).contains("\"Status\":\"1\""));
		CommonStreamin cat = tab(signIn(no, "pw9s"), "CATALOGUE");
		waitUntil(() -> rows(cat).contains("Leading a Team"));
		tap(cat, "Leading a Team");
		VideoViewActivity v = follow(cat, VideoViewActivity.class);
		settle();
		// The subscriber is given the full stream rather than the preview path.
		PopUpVideoViewFullScreen p = preview(v, StandInBackend.BASE + "media/full/V101.mp4");
		// 120 seconds is well past the 59 to 61 second cut seen without a subscription, and
		// playback still runs.
		minutesPass(120);
		assertEquals(ShadowVideoView.START, shadowOf((VideoView) p.findViewById(R.id.youtube_player)).getCurrentVideoState());
		assertFalse(p.isFinishing());
	}

	/** Text of a TextView. */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A finger drags the seek bar's thumb from its start to the given fraction of its length. */
	private static void drag(SeekBar bar, float fraction) {
		// The thumb moves along the track between the left and right padding. The touch starts at
		// the left edge of the track and ends at the given fraction of its width; for example, 0.5
		// ends in the middle of the track.
		float y = bar.getHeight() / 2f, x0 = bar.getPaddingLeft();
		float x = x0 + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
		long t = android.os.SystemClock.uptimeMillis();
		// DOWN, MOVE and UP are sent 50 ms apart, which is the sequence the SeekBar treats as a
		// drag.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}

	@Test
	public void audioPlayPauseSeekStopAndPreviewEnd() throws Exception {
		// The stream is registered with a length of 300 000 ms so that the times shown can be
		// checked.
		playable(StandInBackend.BASE + "media/preview/A201.mp3", 300_000); // the stream: 5 minutes
		// These are one-element arrays because the lambda can only store into effectively final
		// locals.
		ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		MediaPlayer[] audio = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> {
			audio[0] = mp;
			player[0] = shadow;
			shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's player
		});
		CommonStreamin cat = catalogue("pw10", 0);
		tap(cat.findViewById(R.id.audiotab));
		tap(cat, "Morning Habits");
		AudieoViewActivity a = follow(cat, AudieoViewActivity.class);
		settle();
		String shown = texts(a.getWindow().getDecorView());
		assertTrue(shown, shown.contains("An audio talk on morning habits.") && shown.contains("Credit : 5 , Size of audio  : 1 MB"));

		click(a, R.id.btn_play);
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		assertEquals("5 min, 0 sec", text(a, R.id.tv_totaltime));
		minutesPass(10);
		// The time field counts down: 300 − 10 = 290 seconds, shown as 4 min, 50 sec.
		assertEquals("4 min, 50 sec", text(a, R.id.tv_updatetime));
		click(a, R.id.btn_pause);
		assertEquals(ShadowMediaPlayer.State.PAUSED, player[0].getState());
		assertTrue(a.findViewById(R.id.btn_play).isEnabled());
		// While paused the clock runs 20 seconds, yet after Play the time field still shows 4 min,
		// 50 sec, so pausing stops the countdown.
		minutesPass(20);
		click(a, R.id.btn_play);
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		assertEquals("4 min, 50 sec", text(a, R.id.tv_updatetime));

		SeekBar bar = a.findViewById(R.id.seekBar);
		drag(bar, 0.5f);
		// Progress is on a 0 to 100 scale, and a drag to half the track may land up to 5 away from
		// 50.
		assertEquals(50, bar.getProgress(), 5);
		// The seek target is progress hundredths of the length: progress 50 gives 3000 × 50 = 150
		// 000 ms.
		assertEquals(300_000 / 100 * bar.getProgress(), player[0].getCurrentPositionRaw());
		minutesPass(1);
		// With the thumb near half, 300 − 150 − 1 = 149 seconds remain, shown as "2 min, 29 sec".
		assertTrue(text(a, R.id.tv_updatetime), text(a, R.id.tv_updatetime).startsWith("2 min, "));

		click(a, R.id.btn_stop);
		assertFalse(audio[0].isPlaying());
		// Stop returns the bar to zero, enables Play and disables Stop.
		assertEquals(0, bar.getProgress());
		assertTrue(a.findViewById(R.id.btn_play).isEnabled() && !a.findViewById(R.id.btn_stop).isEnabled());
		click(a, R.id.btn_play); // plays again, from the start
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		minutesPass(30);
		// Play after Stop begins again from zero, so 30 seconds later 270 seconds remain, shown as
		// 4 min, 30 sec.
		assertEquals("4 min, 30 sec", text(a, R.id.tv_updatetime));

		minutesPass(30); // the preview's minute, counted from the last Play
		assertTrue(dialogText().contains("Do you want to buy this audio ?"));
		press("NO");
		assertTrue(a.isFinishing());
	}

	/** A member who denied the phone-state prompt signs in all the same and opens the tools; Play tells that the audio cannot load. */
	@Test
	public void phonePermissionDeniedStillSignsInAndOpensTools() throws Exception {
		// This test signs in through the login screen itself rather than with catalogue(), so it
		// sets the fields by hand.
		no = newMember("pw11");
		Activity login = launch();
		// The permission is denied both in the application and in the TelephonyManager shadow
		// before sign-in, so any check made during sign-in sees the denial.
		shadowOf(login.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		type(login, R.id.et_username, no);
		type(login, R.id.et_password, "pw11");
		click(login, R.id.btn_signin);
		host = follow(login, TabHostActiivty.class);
		CommonStreamin cat = tab(host, "CATALOGUE");
		waitUntil(() -> rows(cat).contains("Leading a Team"));
		tap(cat, "Leading a Team");
		VideoViewActivity details = follow(cat, VideoViewActivity.class);
		settle();
		// The detail screen is still open, so the denied permission does not close it.
		assertFalse(details.isFinishing());

		tap(cat.findViewById(R.id.audiotab));
		tap(cat, "Morning Habits");
		AudieoViewActivity a = follow(cat, AudieoViewActivity.class);
		click(a, R.id.btn_play);
		assertEquals("Unable to load audio.", ShadowToast.getTextOfLatestToast());
		// Play stays enabled after the failure, so the member can try again.
		assertTrue(a.findViewById(R.id.btn_play).isEnabled());
	}

	/** Ticks the check box of the catalogue row showing this title. */
	private static void tick(CommonStreamin cat, String title) {
		// Climbs from the matched title view to the RecyclerView's direct child, which is the row,
		// because the check box belongs to the row and not to the title.
		View row = withText(cat.findViewById(R.id.listViewSMSRV), title);
		while (row.getParent() != cat.findViewById(R.id.listViewSMSRV)) {
			row = (View) row.getParent();
		}
		row.findViewById(R.id.chkSelected).performClick();
		idle();
	}

	/** From the catalogue: ticks the titles, presses Checkout, then Apply on BucketTool. */
	private static BucketTool checkout(CommonStreamin cat, String... titles) throws Exception {
		for (String t : titles) {
			tick(cat, t);
		}
		// The button counts the ticks; for example, two titles give "Checkout (2)".
		assertEquals("Checkout (" + titles.length + ")", text(cat, R.id.checkoutopt));
		click(cat, R.id.checkoutopt);
		BucketTool bucket = follow(cat, BucketTool.class);
		RecyclerView items = bucket.findViewById(R.id.recycler_view);
		// Waits until BucketTool shows one row for each ticked title.
		waitUntil(() -> items.getChildCount() == titles.length);
		tap(bucket, "Apply");
		return bucket;
	}

	@Test
	public void buyTicksWithPoints() throws Exception {
		CommonStreamin cat = catalogue("pw11", 40);
		BucketTool bucket = checkout(cat, "Leading a Team", "Setting Goals");
		// The two videos cost 25.0 points in total, so the 40 points cover them.
		assertTrue(dialogText().contains("Confirm Nova Points (25.0)"));
		press("YES");
		waitUntil(() -> dialogText().contains("Successfully Done"));
		press("OK");
		TabHostActiivty host = follow(bucket, TabHostActiivty.class);
		// 40 − 25 = 15 points are left on the backend.
		assertEquals(15, backend.member(no).points, 0);
		assertTrue(backend.member(no).owned.keySet().containsAll(List.of("V101", "V102")));
		CommonStreamin after = tab(host, "CATALOGUE");
		waitUntil(() -> points(after).equals("member points 15"));
		// Videos the member owns are dropped from the catalogue list.
		assertEquals(List.of("Neta Banna"), rows(after));
		ListOfMyCourses collection = tab(host, "COLLECTION");
		ListView owned = collection.findViewById(R.id.listViewvideo);
		// The COLLECTION ListView needs its rows laid out before its texts can be read.
		shadowOf(owned).populateItems();
		String listed = texts(owned);
		assertTrue(listed, listed.contains("Leading a Team") && listed.contains("Setting Goals"));
	}

	@Test
	public void tooFewPointsLeadToThePurchasePage() throws Exception {
		// 5 points are too few for Neta Banna, so the app offers a purchase instead of a
		// confirmation.
		CommonStreamin cat = catalogue("pw11b", 5);
		BucketTool bucket = checkout(cat, "Neta Banna");
		assertTrue(dialogText().contains("You don't have enough Nova Points,Do you want to buy more Nova Points?"));
		press("YES");
		tap(bucket, "Purchase");
		CreditPurchaseWV page = follow(bucket, CreditPurchaseWV.class);
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		// The purchase page opens with page 21 and the member's number as ada_no, followed by
		// further parameters.
		assertTrue(url, url.startsWith(cat.getString(R.string.WebviewURL) + "?page=21&ada_no="));
		assertTrue(url, url.contains("ada_no=" + no + "&"));
		// Nothing was bought, so the points and the owned items stay unchanged.
		assertEquals(5, backend.member(no).points, 0);
		assertTrue(backend.member(no).owned.isEmpty());
	}

	@Test
	public void refreshThenSettingsResolution() throws Exception {
		// 50 points at sign-in; the purchase on the other device spends 20, which leaves 30.
		CommonStreamin cat = catalogue("pw12", 50);
		// meanwhile, on the member's other device, Neta Banna is bought (m9: 30 points are left) and bookmarked (m6)
		assertTrue(send("server_json_india.php", "method=9&request=" + URLEncoder.encode(no + "|#20|#V103^20", "UTF-8")).contains("Successfully Done"));
		// This is a separate backend request; the reply confirms the bookmark.
		assertTrue(send("server_json_india.php", "method=6&request=" + URLEncoder.encode(no + "|#0|#V103", "UTF-8")).contains("Bookmarked"));
		MyTalks talks = tab(host, "TOP PICKS");
		topPicksMenu(talks, "Refresh");
		// Each poll pauses TOP PICKS and resumes CATALOGUE, because the catalogue reloads its data
		// only on resume.
		waitUntil(() -> {
			showAgain(talks, cat);
			return points(cat).equals("member points 30") && rows(cat).equals(List.of("Leading a Team", "Setting Goals"));
		});
		ListView picks = talks.findViewById(R.id.listViewSMS);
		waitUntil(() -> {
			// The bookmarked Neta Banna reaches TOP PICKS only after the Refresh and a resume.
			showAgain(cat, talks);
			shadowOf(picks).populateItems();
			return texts(picks).contains("Neta Banna");
		});

		topPicksMenu(talks, "Settings");
		Setting settings = follow(talks, Setting.class);
		// The high resolution setting is checked by default.
		assertTrue(((RadioButton) settings.findViewById(R.id.video_high)).isChecked());
		tap(settings.findViewById(R.id.video_low));
		click(settings, R.id.btnSubmit);
		// Submit saves the setting and closes the settings screen.
		assertTrue(settings.isFinishing());
		showAgain(talks, cat);
		tap(cat, "Leading a Team");
		VideoViewActivity v = follow(cat, VideoViewActivity.class);
		settle();
		// After the change, the stream URL gains a low-quality query.
		preview(v, StandInBackend.BASE + "media/preview/V101.mp4?q=low"); // the low-resolution stream
		topPicksMenu(talks, "Settings");
		// The choice persists, so a newly opened settings screen shows low as checked.
		assertTrue(((RadioButton) follow(talks, Setting.class).findViewById(R.id.video_low)).isChecked());
	}
}
