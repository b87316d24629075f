/*
 * Drives components that Android or a host starts directly, not through the app's own screens: GCM
 * and instance-ID services, activities opened by an explicit Intent, PlayerService, a media-store
 * content provider and invoice fragments in a bare host activity. Each test uses AppRun's helpers:
 * start() builds an activity from an Intent, waitUntil() idles the main looper until a condition
 * holds, texts() flattens visible text, and newMember()/signIn() go through the in-JVM backend.
 * Every Intent passes through registered(), which asserts that the manifest declares a matching
 * activity or service before the component is built. Tests read and change backend member records
 * directly (pushToken, points) to set up a case or to check what the app sent. MediaStoreProvider
 * takes its photo from a static field that the picker test sets before registering the provider.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvifen.Fragments.InvoiceCaptFragment;
import com.dorvifen.Fragments.InvoiceSummFragment;
import com.dorvifen.Fragments.PersonalDetailFragment;
import com.dorvifen.handler.GalleryHandler;
import com.dorvifen.newchanges.MonthlySubscriptionActivity;
import com.dorvifen.services.PlayerService;
import com.dorvifen.sunmain.LoadImagesFromSDCardActivityActivity;
import com.dorvifen.sunmain.SignUp;
import com.dorvifen.sunmain.VideoViewActivity;
import com.google.android.gms.iid.InstanceID;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import backend.StandInBackend;

/** The parts that Android or a host starts: push, screens opened by an Intent, the service, host-fed parts. */
public class AndroidPartsTest extends AppRun {

	/**
	 * Read on each call, not cached, because Robolectric gives every test its own application
	 * instance.
	 */
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The host's XML parser (namespace-aware, as Android's): feeds one reply to a handler. */
	static void parse(DefaultHandler handler, String xml) throws Exception {
		SAXParserFactory f = SAXParserFactory.newInstance();
		// Without namespace awareness a JAXP SAX parser may leave localName empty, so handlers
		// that match on localName would see no elements.
		f.setNamespaceAware(true);
		f.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
	}

	/** The Intent, once the manifest is seen to register a component for it (Android starts nothing else). */
	private static Intent registered(Intent intent) {
		PackageManager pm = app().getPackageManager();
		// Either kind of match passes, and the Intent's text is the failure message, so a missing
		// manifest entry names the Intent it was for.
		assertTrue(String.valueOf(intent), pm.resolveActivity(intent, 0) != null || pm.resolveService(intent, 0) != null);
		return intent;
	}

	/** A GCM message shows a notification; a "#" header opens LoginScreen, any other the store page. */
	@Test
	public void pushMessageShowsNotificationForBothTargets() {
		// create() runs only onCreate; the test then calls onMessageReceived itself, as the GCM
		// receiver would.
		MyGcmListenerService gcm = Robolectric.buildService(MyGcmListenerService.class,
				registered(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app().getPackageName()))).create().get();
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		Bundle data = new Bundle();
		data.putString("m", "Meeting at 7 pm");
		// The trailing "#" picks LoginScreen as the target and is dropped from the shown title,
		// "Event tonight".
		data.putString("header", "Event tonight#");
		gcm.onMessageReceived("gcm", data);
		// Both messages are looked up under the same notifyid, so the second notification replaces
		// the first rather than adding one.
		Notification n = shadowOf(nm).getNotification(MyGcmListenerService.notifyid);
		assertEquals("Event tonight", shadowOf(n).getContentTitle().toString());
		assertEquals("Meeting at 7 pm", shadowOf(n).getContentText().toString());
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(LoginScreen.class.getName(), open.getComponent().getClassName());

		// The Bundle is reused: "m" keeps its text and only the header changes, now with no "#".
		data.putString("header", "New version");
		gcm.onMessageReceived("gcm", data);
		n = shadowOf(nm).getNotification(MyGcmListenerService.notifyid);
		assertEquals("New version", shadowOf(n).getContentTitle().toString());
		open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(app().getString(R.string.playstoreURL), open.getDataString());
	}

	/** A token refresh starts RegistrationIntentService, which registers the token with the backend (m13). */
	@Test
	public void tokenRefreshRegistersTokenWithBackend() throws Exception {
		String number = newMember("push1");
		signIn(number, "push1");
		// Clearing the stored token means the wait at the end passes only if this refresh sends a
		// token.
		backend.member(number).pushToken = null;
		// Drops services started during sign-in, so the next started service is the one
		// onTokenRefresh started.
		shadowOf(app()).clearStartedServices();
		Robolectric.buildService(MyInstanceIDListenerService.class,
				registered(new Intent("com.google.android.gms.iid.InstanceID").setPackage(app().getPackageName())))
				.create().get().onTokenRefresh();
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
		// handleIntent runs the IntentService's work on the test thread instead of its worker
		// thread.
		Robolectric.buildIntentService(RegistrationIntentService.class, registered(started)).create().handleIntent();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false));
		// The same sender id and scope as the app's, so this yields the token the service should
		// have sent.
		String token = InstanceID.getInstance(app()).getToken(QuickstartPreferences.Sender_id, "GCM", null);
		waitUntil(() -> token.equals(backend.member(number).pushToken));
	}

	/** Recent lists what was played, searches it, and opens the player of a row. */
	@Test
	public void recentListsPlayedMediaAndSearches() throws Exception {
		String number = newMember("recent1");
		TabHostActiivty host = signIn(number, "recent1");
		Activity catalogue = tab(host, "CATALOGUE");
		RecyclerView tools = catalogue.findViewById(R.id.listViewSMSRV);
		// Opening each title records it as played; waitForStart consumes each start, so every loop
		// pass sees only its own.
		for (String title : new String[] { "Leading a Team", "Setting Goals" }) {
			waitUntil(() -> recyclerRow(tools, title) != null);
			recyclerRow(tools, title).performClick();
			assertEquals(VideoViewActivity.class.getName(), waitForStart(catalogue).getComponent().getClassName());
		}
		Recent recent = start(registered(new Intent(app(), Recent.class)));
		ListView list = recent.findViewById(R.id.listViewSMS);
		waitUntil(() -> texts(list).contains("Leading a Team") && texts(list).contains("Setting Goals"));
		// A title not opened in the loop must not be listed.
		assertFalse(texts(list).contains("Neta Banna"));

		click(recent, R.id.img_search);
		type(recent, R.id.autoCompleteTextView1, "goal");
		// "goal" must match "Setting Goals" despite the capital G, so the search is expected to
		// ignore case.
		waitUntil(() -> !texts(list).contains("Leading a Team"));
		assertEquals("Setting Goals\n", texts(list));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent player = waitForStart(recent);
		assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("V102", player.getStringExtra("VideoId"));
		// A query matching nothing empties the list, and an empty query brings every played title
		// back.
		type(recent, R.id.autoCompleteTextView1, "xyz");
		waitUntil(() -> texts(list).isEmpty());
		type(recent, R.id.autoCompleteTextView1, "");
		waitUntil(() -> texts(list).contains("Leading a Team"));
	}

	/** GalleryActivity pages through the photos of the event it is given (events from GalleryHandler). */
	@Test
	public void galleryShowsPhotosOfTheEvent() throws Exception {
		String photo = StandInBackend.BASE + "media/thumb/V101.png";
		// Two entries with the same event name and photo become the two pages counted below.
		parse(new GalleryHandler(app()), "<gallery><galname>Annual Meet</galname><galdiscription>On stage</galdiscription>"
				+ "<galcategory>event</galcategory><isactive>1</isactive><photo_url>" + photo + "</photo_url>"
				+ "<galname>Annual Meet</galname><galdiscription>Awards</galdiscription><galcategory>event</galcategory>"
				+ "<isactive>1</isactive><photo_url>" + photo + "</photo_url></gallery>");
		GalleryActivity gallery = start(registered(new Intent(app(), GalleryActivity.class)).putExtra("event", "Annual Meet"));
		ViewPager pager = gallery.findViewById(R.id.myviewpager);
		assertEquals(2, pager.getAdapter().getCount());
		waitUntil(() -> texts(pager).contains("On stage"));
		// An event with no parsed entries shows the "No Images" text instead of photos.
		GalleryActivity none = start(registered(new Intent(app(), GalleryActivity.class)).putExtra("event", "No such event"));
		ViewPager empty = none.findViewById(R.id.myviewpager);
		waitUntil(() -> texts(empty).contains("No Images"));
	}

	/** TermsAndCondition, NotificationView and GuestLoggin show their screens. */
	@Test
	public void plainScreensShow() throws Exception {
		Activity terms = start(registered(new Intent(app(), TermsAndCondition.class)));
		// The expected text is the same asset the screen loads, so the check does not depend on
		// the wording of the terms.
		String text = new String(app().getAssets().open("terms_condition.txt").readAllBytes());
		assertEquals(text, ((TextView) terms.findViewById(R.id.tv_term_condition)).getText().toString());
		Activity note = start(registered(new Intent(app(), NotificationView.class)));
		assertEquals("Notification\n", texts(note.findViewById(android.R.id.content)));
		Activity guest = start(registered(new Intent(app(), GuestLoggin.class)));
		String shown = texts(guest.findViewById(android.R.id.content));
		// contains() is used because collect() writes an empty field's hint in brackets, so "Guest
		// name" may appear as "[Guest name]".
		assertTrue(shown, shown.contains("Guest name") && shown.contains("Guest login"));
	}

	/** The device's media store as the host provides it: one photo, its thumbnail and its file. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * Must be set before the provider is registered; query and openFile read it on every call,
		 * whatever the Uri.
		 */
		static File photo;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Every query yields exactly one row: for projection {"_id", "_data"} the row is {1,
			// the photo's absolute path}, so the picker's grid shows one cell.
			MatrixCursor c = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < row.length; i++) {
				row[i] = projection[i].equals("_id") ? (Object) 1 : photo.getAbsolutePath();
			}
			c.addRow(row);
			return c;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Every Uri, thumbnail or full image, opens the same file read-only.
			return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public String getType(Uri uri) {
			// Matches the PNG the picker test writes.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Pick a photo from the grid, save it, go on to SignUp. */
	@Test
	public void pickedPhotoIsSavedThenSignUp() throws Exception {
		// A 40×30 PNG in the cache directory serves as both the thumbnail and the full file the
		// provider hands out.
		MediaStoreProvider.photo = new File(app().getCacheDir(), "photo.png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(MediaStoreProvider.photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// "media" is MediaStore's authority, so the picker's MediaStore queries reach this
		// provider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		Activity picker = start(registered(new Intent(app(), LoadImagesFromSDCardActivityActivity.class)));
		GridView grid = picker.findViewById(R.id.sdcard);
		waitUntil(() -> grid.getChildCount() == 1);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(latestDialog().isShowing());
		assertTrue(latestDialog().findViewById(R.id.button2).performClick());
		// A non-empty captured photo in the database shows that the dialog's button saved the
		// picked image.
		assertTrue(db().getK_CapturedPhoto().length > 0);
		follow(picker, SignUp.class);
	}

	/** MonthlySubscriptionActivity (started by m46's reply) buys a package with m45; a refusal shows the backend's message. */
	@Test
	public void monthlyPackageIsBoughtWithPoints() throws Exception {
		String number = newMember("month1");
		Activity login = launch();
		// Called directly here; its reply handler starts MonthlySubscriptionActivity from the
		// login screen, which waitForStart picks up.
		new JsonWebService(login).loadJSONforMonthlySub(number, login.getString(R.string.subURL), login);
		MonthlySubscriptionActivity monthly = start(registered(waitForStart(login)));
		Spinner packages = monthly.findViewById(R.id.package_spinner);
		assertEquals(2, packages.getCount());
		// Index 1 is the 3 Months package; the refusal below shows that it costs 80 and that a new
		// member has 0 points.
		packages.setSelection(1);
		click(monthly, R.id.monthly_subscribe_btn);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("You do not have enough points: 80 needed, 0 available.", ShadowToast.getTextOfLatestToast());
		// A refused purchase leaves the screen open so the user can retry.
		assertFalse(monthly.isFinishing());

		// With 100 points the same package succeeds: 100 - 80 leaves the 20 checked at the end.
		backend.member(number).points = 100;
		click(monthly, R.id.monthly_subscribe_btn);
		waitUntil(monthly::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The 3 Months package is subscribed"));
		assertEquals(20, backend.member(number).points, 0);
	}

	/** PlayerService plays the "audioUrl" it is started with and releases the player when destroyed. */
	@Test
	public void playerServicePlaysAudioUrl() {
		String url = StandInBackend.BASE + "media/full/A201.mp3";
		// Gives the shadow player media info for the URL (60 000 ms), which it needs before it can
		// play that source.
		playable(url, 60000);
		MediaPlayer[] player = new MediaPlayer[1];
		// The service keeps its player to itself; the create listener captures it, and the
		// one-slot array lets the lambda store it.
		ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
		ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class,
				registered(new Intent(app(), PlayerService.class)).putExtra("audioUrl", url)).create().startCommand(0, 1);
		assertTrue(player[0].isPlaying());
		service.destroy();
		// END is the shadow state after release(), so onDestroy must release the player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
	}

	/** The invoice fragments in an activity: products are added, the summary totals them. */
	@Test
	public void invoiceFragmentsAddProductsAndSummarise() {
		// the host shows the steps one after the other: name, products, summary
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		// All three fragments are kept after being replaced, so the summary can later be fed
		// personal.name and capture.masterdata.
		PersonalDetailFragment personal = new PersonalDetailFragment();
		InvoiceCaptFragment capture = new InvoiceCaptFragment();
		InvoiceSummFragment summary = new InvoiceSummFragment();
		// commitNow creates the fragment's views at once, so personal.name can be written on the
		// next line.
		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, personal).commitNow();
		personal.name.setText("Asha Rao");

		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, capture).commitNow();
		click(host, R.id.add_product);
		// Clicking add with both fields empty must only warn and leave the cart empty.
		assertEquals("Please ,add Product!.", ShadowToast.getTextOfLatestToast());
		String[][] items = { { "Product2", "2" }, { "Product5", "3" } };
		for (String[] item : items) {
			type(host, R.id.edtproduct_name, item[0]);
			type(host, R.id.invoice_product_qty, item[1]);
			click(host, R.id.add_product);
		}
		RecyclerView cart = host.findViewById(R.id.cartrecycler_view);
		// Each cart row shows the product name and its Remove button, in the order added.
		waitUntil(() -> texts(cart).equals("Product2\nRemove\nProduct5\nRemove\n"));

		host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, summary).commitNow();
		summary.UpdateName(personal.name.getText().toString());
		summary.updateValue(capture.masterdata, "");
		String shown = texts(summary.getView());
		// Quantities 2 + 3 give the total of 5, prefixed by the currency string.
		String total = host.getString(R.string.ruppes) + "5";
		assertTrue(shown, shown.contains("Asha Rao") && shown.contains(total));
	}
}
