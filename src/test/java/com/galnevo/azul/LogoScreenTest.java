/*
 * Starts the app through the launch intent the package manager reports, checks that it opens
 * LogoScreen showing the logo drawable, and steps the main looper to see the menu start at five
 * seconds and the logo screen finish. It then builds SplashScreen from the very intent the logo
 * sent and counts its seven tiles.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher does: the manifest's launcher screen, then the menu it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoScreenTest {

	@Test
	public void launcherShowsLogoThenOpensMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so the test follows whichever activity is
		// declared as the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.galnevo.azul");
		Activity logo = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertEquals(LogoScreen.class, logo.getClass());
		// The logo image is the first child of the first view under the content frame.
		ViewGroup bms = (ViewGroup) ((ViewGroup) logo.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(context.getResources().getIdentifier("logo", "drawable", context.getPackageName()),
				shadowOf(((ImageView) bms.getChildAt(0)).getDrawable()).getCreatedFromResId());
		// At 4900 ms nothing has started yet; 100 ms more, 5000 ms in all, starts the menu, so the
		// switch happens at five seconds and not before.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(logo).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		SplashScreen menu = Robolectric.buildActivity(SplashScreen.class, next).setup().get();
		assertEquals(7, ((GridView) menu.findViewById(R.id.body)).getAdapter().getCount());
	}
}
