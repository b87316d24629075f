/*
 * Launches the app's launcher activity under native graphics, prints the text in its window and
 * saves a PNG of its view tree to target/start-screen.png. It then checks that the login fields,
 * the sign-in button and the terms text are shown, and that READ_PHONE_STATE was among the
 * permissions requested.
 */
package com.valbemex.main.bww;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The start, and the README's start command: the launcher shows the login form. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppRun {

	@Test
	public void launcherShowsLoginFormAndAsksPermissions() throws Exception {
		Activity screen = launch();
		assertEquals(LoginScreen.class, screen.getClass());
		String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
		View root = screen.getWindow().getDecorView();
		String shown = texts(root);
		System.out.println("--- " + screen.getClass().getSimpleName() + " shows:\n" + shown);
		File png = new File("target/start-screen.png");
		// createBitmap rejects a width or height of zero, so a view that has not been laid out
		// still gets a 1 by 1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("--- picture: " + png.getAbsolutePath());
		assertTrue(screen.findViewById(R.id.et_username).isShown());
		assertTrue(screen.findViewById(R.id.et_password).isShown());
		assertTrue(screen.findViewById(R.id.btn_signin).isShown());
		assertTrue(shown, shown.contains("Terms and conditions"));
		assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
	}
}
