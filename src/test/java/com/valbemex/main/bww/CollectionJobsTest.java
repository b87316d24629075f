/*
 * Tests the screens for media a member already owns: COLLECTION, TOP PICKS, the downloads started
 * from them and the DOWNLOADS tab. Each test first calls ownTwoItems(), which signs in a new
 * member with 100 points and buys V101 and A201 through the catalogue and BucketTool. The tests
 * then list, search, play, bookmark, download and delete those two items. They check both the
 * screens and the member record on the backend at StandInBackend.BASE, and they compare files in
 * external storage with bytes fetched from the backend's media paths. External storage is mounted
 * before each test, so downloads have somewhere to be written.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorvifen.sunmain.DownloadVideoViewFullScreen;
import com.dorvifen.sunmain.MyDownloadsAudieoViewActivity;
import com.dorvifen.sunmain.MyDownloadsVideoViewActivity;
import com.dorvifen.sunmain.MyTalks;
import com.dorvifen.sunmain.PaidAudieoViewActivity;
import com.dorvifen.sunmain.PaidVideoViewActivity;
import com.dorvifen.sunmain.VideoViewFullScreen;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import backend.StandInBackend;

/** COLLECTION, TOP PICKS, downloads and DOWNLOADS, for a member who bought a video and an audio. */
public class CollectionJobsTest extends AppRun {
	/**
	 * The root of the backend's media paths. Owned streams come from full/, and downloadable bytes
	 * come from enc/.
	 */
	private static final String MEDIA = StandInBackend.BASE + "media/";
	/**
	 * The member that ownTwoItems() created; later checks look up the backend record by this
	 * number.
	 */
	private String number;

	@Before
	public void storage() {
		mountStorage();
	}

	/** Signs in a new member with 100 points and buys V101 (video) and A201 (audio) from the CATALOGUE tab. */
	private TabHostActiivty ownTwoItems() throws Exception {
		number = newMember("pw");
		backend.member(number).points = 100;
		// There is no @Before that clears this static, so the selection is emptied here before
		// anything is ticked.
		TabHostActiivty.checkoutdata = null;
		TabHostActiivty host = signIn(number, "pw");
		Activity catalogue = tab(host, "CATALOGUE");
		RecyclerView tools = catalogue.findViewById(R.id.listViewSMSRV);
		press("OK"); // the "Whats'new" notice of a first start
		// Waits for the row to be laid out, because recyclerRow returns null until then.
		waitUntil(() -> recyclerRow(tools, "Leading a Team") != null);
		recyclerRow(tools, "Leading a Team").findViewById(R.id.chkSelected).performClick();
		tap(catalogue.findViewById(R.id.audiotab));
		waitUntil(() -> recyclerRow(tools, "Morning Habits") != null);
		recyclerRow(tools, "Morning Habits").findViewById(R.id.chkSelected).performClick();
		click(catalogue, R.id.checkoutopt);
		Activity bucket = follow(catalogue, BucketTool.class);
		// BucketTool's snackbar action appears only once its screen has loaded.
		waitUntil(() -> bucket.findViewById(R.id.snackbar_action) != null);
		assertTrue(bucket.findViewById(R.id.snackbar_action).performClick());
		// V101 and A201 together cost 15.0 points, leaving 100 − 15 = 85.
		assertTrue(dialogText(), dialogText().contains("Confirm Nova Points (15.0)"));
		press("YES");
		waitUntil(() -> dialogText().contains("Successfully Done"));
		assertEquals(85, backend.member(number).points, 0);
		press("OK");
		return follow(bucket, TabHostActiivty.class);
	}

	@Test
	public void j13CollectionListsSearchesAndPlaysOwnedMedia() throws Exception {
		TabHostActiivty host = ownTwoItems();
		ListOfMyCourses courses = tab(host, "COLLECTION");
		ListView videos = courses.findViewById(R.id.listViewvideo);
		waitUntil(() -> texts(videos).contains("Leading a Team"));
		// Setting Goals was never bought, so COLLECTION must not list it.
		assertFalse(texts(videos).contains("Setting Goals"));
		search(courses, "lea");
		assertTrue(texts(videos).contains("Leading a Team"));
		search(courses, "zzz");
		assertFalse(texts(videos).contains("Leading a Team"));
		// An empty query brings back the full list before a row is clicked.
		search(courses, "");
		clickRow(videos, "Leading a Team");
		PaidVideoViewActivity video = follow(courses, PaidVideoViewActivity.class);
		click(video, R.id.result);
		VideoViewFullScreen full = follow(video, VideoViewFullScreen.class);
		ShadowVideoView player = shadowOf((VideoView) full.findViewById(R.id.youtube_player));
		// An owned video plays the full stream rather than the preview.
		assertEquals(MEDIA + "full/V101.mp4", player.getVideoURIString());
		// The test calls the prepared callback by hand, because Robolectric's VideoView never
		// prepares a stream itself.
		player.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		// The language view switches the tab to its audio list.
		tap(courses.findViewById(R.id.language));
		ListView audios = courses.findViewById(R.id.listViewaudio);
		waitUntil(() -> texts(audios).contains("Morning Habits"));
		clickRow(audios, "Morning Habits");
		// The audio stream is registered as 90 000 ms long, which the time field shows as 1 min,
		// 30 sec.
		playable(MEDIA + "full/A201.mp3", 90000);
		PaidAudieoViewActivity audio = follow(courses, PaidAudieoViewActivity.class);
		click(audio, R.id.btn_play);
		assertTrue(audio.findViewById(R.id.btn_pause).isEnabled());
		assertTrue(texts(audio.findViewById(R.id.relupdatetime)), texts(audio.findViewById(R.id.relupdatetime)).contains("1 min, 30 sec"));
	}

	@Test
	public void j14BookmarksAndTopPicks() throws Exception {
		TabHostActiivty host = ownTwoItems();
		ListOfMyCourses courses = tab(host, "COLLECTION");
		ListView videos = courses.findViewById(R.id.listViewvideo);
		waitUntil(() -> texts(videos).contains("Leading a Team"));
		clickRow(videos, "Leading a Team");
		PaidVideoViewActivity video = follow(courses, PaidVideoViewActivity.class);
		// On the owned-media screens img_share switches the bookmark; the first click on the video
		// adds V101 on the backend.
		click(video, R.id.img_share);
		waitUntil(() -> !latestDialog().isShowing());
		assertEquals(Set.of("V101"), backend.member(number).bookmarks);

		tap(courses.findViewById(R.id.language));
		ListView audios = courses.findViewById(R.id.listViewaudio);
		waitUntil(() -> texts(audios).contains("Morning Habits"));
		clickRow(audios, "Morning Habits");
		PaidAudieoViewActivity audio = follow(courses, PaidAudieoViewActivity.class);
		click(audio, R.id.img_share);
		waitUntil(() -> !latestDialog().isShowing());
		assertEquals(Set.of("V101", "A201"), backend.member(number).bookmarks);
		// A second click on the same audio removes its bookmark again.
		click(audio, R.id.img_share);
		waitUntil(() -> !latestDialog().isShowing());
		assertEquals(Set.of("V101"), backend.member(number).bookmarks);

		MyTalks picks = tab(host, "TOP PICKS");
		ListView list = picks.findViewById(R.id.listViewSMS);
		assertTrue(texts(list).contains("Leading a Team"));
		assertFalse(texts(list).contains("Morning Habits"));
		// the member bookmarks the audio on the other device; Refresh brings it (m8)
		backend.member(number).bookmarks.add("A201");
		picks.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		// The second menu entry is Refresh.
		shadowOf(latestAlert()).clickOnItem(1);
		// Waits until the local database holds both bookmarked items and every dialog has closed.
		waitUntil(() -> db().getDataMyTalks().size() == 2 && !anyDialogShowing());
		// Pausing and resuming makes the tab reload its list from the database.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(picks);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(picks);
		idle();
		assertTrue(texts(list).contains("Leading a Team"));
		assertTrue(texts(list).contains("Morning Habits"));
		search(picks, "morn");
		assertFalse(texts(list).contains("Leading a Team"));
		assertTrue(texts(list).contains("Morning Habits"));
		search(picks, "zzz");
		assertFalse(texts(list).contains("Morning Habits"));
	}

	@Test
	public void j15DownloadOneAndDownloadAll() throws Exception {
		TabHostActiivty host = ownTwoItems();
		ListOfMyCourses courses = tab(host, "COLLECTION");
		ListView videos = courses.findViewById(R.id.listViewvideo);
		waitUntil(() -> texts(videos).contains("Leading a Team"));
		clickRow(videos, "Leading a Team");
		PaidVideoViewActivity video = follow(courses, PaidVideoViewActivity.class);
		// The download button asks first; Proceed starts the download.
		click(video, R.id.img_search);
		press("Proceed");
		// Waits until both the app's count of downloads and the backend's download record show one
		// download.
		waitUntil(() -> fetchDownloads() == 1 && backend.member(number).downloads.size() == 1);
		assertTrue(backend.member(number).downloads.get(0).contains("V101 Leading a Team"));
		File v101 = new File(Environment.getExternalStorageDirectory(), "BWWDownload_Video/V101.mp4");
		// The file on disk matches the bytes served from enc/, so the download is stored exactly
		// as fetched.
		assertArrayEquals(bytes(MEDIA + "enc/V101.mp4"), Files.readAllBytes(v101.toPath()));
		// The file is deleted so that Download All has to write it again.
		v101.delete();

		// Download All: tick the video, then the audio, and choose Download All from the menu
		row(videos, "Leading a Team").findViewById(R.id.chkSelected).performClick();
		tap(courses.findViewById(R.id.language));
		ListView audios = courses.findViewById(R.id.listViewaudio);
		waitUntil(() -> texts(audios).contains("Morning Habits"));
		row(audios, "Morning Habits").findViewById(R.id.chkSelected).performClick();
		courses.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		// The first menu entry is Download All.
		shadowOf(latestAlert()).clickOnItem(0);
		press("Proceed");
		// After Download All the screen returns to the tab host.
		follow(courses, TabHostActiivty.class);
		// Three downloads in all: the earlier single one plus the two from Download All.
		waitUntil(() -> fetchDownloads() == 3);
		assertArrayEquals(bytes(MEDIA + "enc/V101.mp4"), Files.readAllBytes(v101.toPath()));
		assertArrayEquals(bytes(MEDIA + "enc/A201.mp3"),
				Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "BWWDownload_Audio/A201.mp3").toPath()));
	}

	@Test
	public void j16DownloadsPlaysDeletesAndSearches() throws Exception {
		TabHostActiivty host = ownTwoItems();
		// the files as earlier downloads left them
		File storage = Environment.getExternalStorageDirectory();
		// The files are written by hand so that DOWNLOADS finds them as if earlier downloads had
		// left them.
		File v101 = new File(storage, "BWWDownload_Video/V101.mp4"), a201 = new File(storage, "BWWDownload_Audio/A201.mp3");
		v101.getParentFile().mkdirs();
		a201.getParentFile().mkdirs();
		Files.write(v101.toPath(), bytes(MEDIA + "enc/V101.mp4"));
		Files.write(a201.toPath(), bytes(MEDIA + "enc/A201.mp3"));
		// The cache folder where the app writes playable copies of downloaded files.
		String tmp = RuntimeEnvironment.getApplication().getCacheDir() + "/androidosTempbackusvfiles/";

		ListOfMyDownloads downloads = tab(host, "DOWNLOADS");
		ListView videos = downloads.findViewById(R.id.listViewvideo);
		waitUntil(() -> texts(videos).contains("Leading a Team"));
		search(downloads, "lea");
		assertTrue(texts(videos).contains("Leading a Team"));
		search(downloads, "zzz");
		assertFalse(texts(videos).contains("Leading a Team"));
		search(downloads, "");
		clickRow(videos, "Leading a Team");
		MyDownloadsVideoViewActivity video = follow(downloads, MyDownloadsVideoViewActivity.class);
		// Opening a download writes its plain bytes, StandInBackend.plain, into the cache folder.
		assertArrayEquals(StandInBackend.plain("V101", "mp4"), Files.readAllBytes(new File(tmp + "V101.mp4").toPath()));
		click(video, R.id.result);
		DownloadVideoViewFullScreen full = follow(video, DownloadVideoViewFullScreen.class);
		ShadowVideoView player = shadowOf((VideoView) full.findViewById(R.id.youtube_player));
		// The player is given the cache copy, not the file in external storage.
		assertEquals(tmp + "V101.mp4", player.getVideoURIString());
		player.getOnPreparedListener().onPrepared(null);
		assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

		tap(downloads.findViewById(R.id.language));
		ListView audios = downloads.findViewById(R.id.listViewaudio);
		waitUntil(() -> texts(audios).contains("Morning Habits"));
		// The cache copy is registered as playable before the screen opens, so that Play can load
		// it.
		playable(tmp + "A201.mp3", 90000);
		clickRow(audios, "Morning Habits");
		MyDownloadsAudieoViewActivity audio = follow(downloads, MyDownloadsAudieoViewActivity.class);
		assertArrayEquals(StandInBackend.plain("A201", "mp3"), Files.readAllBytes(new File(tmp + "A201.mp3").toPath()));
		click(audio, R.id.btn_play);
		assertTrue(texts(audio.findViewById(R.id.relupdatetime)), texts(audio.findViewById(R.id.relupdatetime)).contains("1 min, 30 sec"));

		// Delete: tick the audio, then the menu's first choice
		row(audios, "Morning Habits").findViewById(R.id.chkSelected).performClick();
		downloads.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
		shadowOf(latestAlert()).clickOnItem(0);
		// Deleting shows a "Deleted" toast and returns to the tab host.
		assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
		follow(downloads, TabHostActiivty.class);
		// Only the ticked audio file is removed; the video file stays.
		assertFalse(a201.exists());
		assertTrue(v101.exists());
	}

	// ---- helpers

	private static byte[] bytes(String url) throws Exception {
		// try-with-resources closes the stream even if reading fails.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * Checks every dialog shown so far, not only the latest one, because Refresh can leave more
	 * than one dialog behind.
	 */
	private static boolean anyDialogShowing() {
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first laid-out row whose text contains this text; the match is on a substring,
	 * not the exact text. If no row matches, the error message lists the texts of the whole list.
	 */
	private static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError(text + " not in " + texts(list));
	}

	private static void clickRow(ListView list, String text) {
		View row = row(list, text);
		// The adapter position is the first visible position plus the row's index among the
		// children; for example, the third child with position 0 first visible gives position 2.
		int pos = list.getFirstVisiblePosition() + list.indexOfChild(row);
		list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
		idle();
	}

	/** Types into the action bar's search box. */
	private static void search(Activity a, String q) {
		// Uses the first SearchView in the window.
		SearchView box = find(a.getWindow().getDecorView(), SearchView.class, any -> true);
		// With submit set to false, only the list's text-change filtering runs.
		box.setQuery(q, false);
		idle();
	}
}
