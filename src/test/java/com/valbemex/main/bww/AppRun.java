package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorvifen.app.AZApp;
import com.dorvifen.databases.DBAdapter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.StandInBackend;

/**
 * What a device and a user do for every job run: the stand-in backend runs in this JVM, the
 * launcher starts from the manifest with the permissions it asks for granted, and the run waits
 * for replies by idling the main looper.
 */
@RunWith(AppRun.Runner.class)
public abstract class AppRun {
	/** Robolectric's runner, leaving the backend to the JVM's own class loader: one server for every sandbox. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquirePackage("backend.").build();
		}
	}

	protected static StandInBackend backend;

	static {
		// The host is Android: Retrofit then delivers its callbacks on the main looper, as on a device.
		System.setProperty("java.vm.name", "Dalvik");
	}

	/** As on Android, URLConnection.getContent() of a picture is its stream (the JVM would hand over an AWT image). */
	@BeforeClass
	public static void picturesAsStreams() {
		try {
			java.net.URLConnection.setContentHandlerFactory(type -> type.startsWith("image/") ? new java.net.ContentHandler() {
				@Override
				public Object getContent(java.net.URLConnection c) throws java.io.IOException {
					return c.getInputStream();
				}
			} : null);
		} catch (Error alreadySet) {
			// one factory a JVM: set by an earlier test class
		}
	}

	@BeforeClass
	public static void startBackend() throws InterruptedException {
		// another run on this machine may hold the port for a while: wait for it
		for (int tries = 0; backend == null; tries++) {
			try {
				backend = StandInBackend.startOnce();
			} catch (java.io.UncheckedIOException busy) {
				if (tries > 1200) {
					throw busy;
				}
				Thread.sleep(500);
			}
		}
	}

	/** Each test is a new app process: the database helper and the preferences of the old one go with it. */
	@After
	public void endProcess() throws Exception {
		java.lang.reflect.Field helper = com.dorvifen.databases.GTDatabaseHelper.class.getDeclaredField("mInstance");
		helper.setAccessible(true);
		helper.set(null, null);
		java.lang.reflect.Field preferences = com.dorvifen.newchanges.PreferenceProvider.class.getDeclaredField("preferences");
		preferences.setAccessible(true);
		preferences.set(null, null);
		java.lang.reflect.Field held = com.dorvifen.newchanges.PreferenceProvider.class.getDeclaredField("beforeInitialize");
		held.setAccessible(true);
		((java.util.Map<?, ?>) held.get(null)).clear();
		fetched.clear(); // the download requests of the old process go with it
	}

	/** A new member, signed up through the backend's own request (m15 insert); starts with 0 points. */
	protected static String newMember(String password) throws Exception {
		String number = String.valueOf(1_000_000 + new java.util.Random().nextInt(9_000_000));
		String request = String.join("|#", "insert", number, "Test Member", number + "@mail.example", "Upline", "100",
				"", "9876543210", password, "110001", "1 Main Street", "110001", "Delhi", "Delhi", "India", "", "");
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StandInBackend.BASE
				+ "server_json_india.php?method=15&request=" + java.net.URLEncoder.encode(request, "UTF-8")).openConnection();
		String reply = new String(c.getInputStream().readAllBytes(), "UTF-8");
		assertTrue(reply, reply.contains("uccess"));
		return number;
	}

	/** Signs in from the launcher as a user does and returns the five-tab shell. */
	protected static TabHostActiivty signIn(String number, String password) throws Exception {
		Activity login = launch();
		type(login, R.id.et_username, number);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_signin);
		return follow(login, TabHostActiivty.class);
	}

	/** Grants what the manifest asks for, as a user would at the prompt. */
	protected static void grantPermissions() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS);
		if (info.requestedPermissions != null) {
			shadowOf(app).grantPermissions(info.requestedPermissions);
		}
	}

	/** Starts the manifest's launcher activity; the user then grants what it asked for. */
	protected static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull("no launcher activity in the manifest", main);
		Activity screen = start(main);
		grantPermissions();
		return screen;
	}

	/** Tabs already started in each tab host, by tag. */
	private static final Map<Activity, Map<String, Activity>> tabs = new WeakHashMap<>();

	/** Starts the activity that an Intent names, as Android would; a tab host starts its current tab. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T start(Intent intent) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).create();
		if (screen.get() instanceof TabActivity) {
			TabHost host = screen.get().findViewById(android.R.id.tabhost);
			if (host.getCurrentTab() < 0) {
				host.setCurrentTab(0); // on a device the first tab added becomes the current one
			}
			tabs.put(screen.get(), new HashMap<>());
			tab(screen.get(), host.getCurrentTabTag());
		}
		return (T) screen.start().postCreate(null).resume().visible().get();
	}

	/** A tab's activity, started from its TabSpec the first time, as the TabHost does on a device. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T tab(Activity host, String tag) throws Exception {
		Map<String, Activity> started = tabs.get(host);
		if (!started.containsKey(tag)) {
			TabHost tabHost = host.findViewById(android.R.id.tabhost);
			started.put(tag, start(shadowOf(shadowOf(tabHost).getSpecByTag(tag)).getContentAsIntent()));
		}
		return (T) started.get(tag);
	}

	/** Follows the next activity that {@code from} started: it must be {@code cls}. */
	protected static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
		Intent next = waitForStart(from);
		assertEquals(next.toString(), cls.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
		return start(next);
	}

	protected static Intent waitForStart(Activity from) {
		Intent[] next = new Intent[1];
		// the permission prompt is the system's, answered by grantPermissions()
		waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
				&& !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
		return next[0];
	}

	/** Idles the main looper until the condition holds (replies arrive on other threads). */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		View v = a.findViewById(id);
		assertTrue(v.performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a dialog to show and returns its texts. */
	protected static String dialogText() {
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The texts of the visible views under v, one a line. */
	protected static String texts(View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			CharSequence h = ((TextView) v).getHint();
			if (t != null && t.length() > 0) {
				out.append(t).append('\n');
			} else if (h != null && h.length() > 0) {
				out.append('[').append(h).append("]\n");
			}
		}
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	protected static AlertDialog latestAlert() {
		return (AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static DBAdapter db() {
		return ((AZApp) RuntimeEnvironment.getApplication()).getDb();
	}

	/** External storage as on a device: mounted. */
	protected static void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** Registers media (a path or a URL) with the host's player, as the host would: it lasts durationMs. */
	protected static void playable(String path, int durationMs) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
	}

	/** Waits for a showing dialog with this text and returns it. */
	protected static Dialog dialogWith(String text) {
		waitUntil(() -> latestDialog() != null && latestDialog().isShowing()
				&& texts(latestDialog().getWindow().getDecorView()).contains(text));
		return latestDialog();
	}

	/** Presses the button labelled so (case aside) in the latest dialog, once a dialog shows. */
	protected static void press(String label) {
		String shown = dialogText();
		Button b = find(latestDialog().getWindow().getDecorView(), Button.class,
				v -> v.isShown() && v.getText().toString().trim().equalsIgnoreCase(label));
		assertTrue(label + " in " + shown, b != null && b.performClick());
		idle();
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of a framework or support alert dialog. */
	protected static void press(Dialog dialog, int which) {
		Button b = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
				: ((android.support.v7.app.AlertDialog) dialog).getButton(which);
		assertTrue(b.performClick());
		idle();
	}

	/** A tap on a view that may have no click listener of its own (a radio button, a check box). */
	protected static void tap(View v) {
		v.performClick();
		idle();
	}

	/** The first view under v (v too, depth first) of this class that passes the test, or null. */
	protected static <T extends View> T find(View v, Class<T> cls, Predicate<T> test) {
		if (cls.isInstance(v) && test.test(cls.cast(v))) {
			return cls.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), cls, test);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The shown row of a RecyclerView that holds the text, or null. */
	protected static View recyclerRow(RecyclerView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** Clicks the drawer item with this title, as a tap on the ExpandableListView row does. */
	protected static void drawer(Activity a, String title) {
		ExpandableListView list = a.findViewById(R.id.navList);
		ExpandableListAdapter items = list.getExpandableListAdapter();
		for (int g = 0; g < items.getGroupCount(); g++) {
			if (title.equals(String.valueOf(items.getGroup(g)))) {
				list.performItemClick(items.getGroupView(g, false, null, list),
						list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), items.getGroupId(g));
				idle();
				return;
			}
		}
		throw new AssertionError("no drawer item " + title);
	}

	/** Ids of the download requests fetched so far in this process. */
	private static final Set<Long> fetched = new HashSet<>();

	/**
	 * The host's part of DownloadManager: fetches every request enqueued so far, and not fetched yet, to its destination.
	 * Returns the number of requests fetched in all.
	 */
	protected static int fetchDownloads() {
		ShadowDownloadManager dm = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.DOWNLOAD_SERVICE));
		for (long id = 0; id <= dm.getRequestCount() + 1; id++) {
			DownloadManager.Request r = dm.getRequest(id);
			if (r != null && fetched.add(id)) {
				File to = new File(shadowOf(r).getDestination().getPath());
				to.getParentFile().mkdirs();
				try (InputStream in = new URL(shadowOf(r).getUri().toString()).openStream()) {
					Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		}
		return fetched.size();
	}
}
