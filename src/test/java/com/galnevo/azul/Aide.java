package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * What the screen tests share: the stored script, and which asset a screen's player plays.
 */
final class Aide {

	/** Stores the script as the settings dialog does: 0 Latin, 1 Tifinagh. */
	static void choisir(int selected) {
		RuntimeEnvironment.getApplication().getSharedPreferences("Azul", Context.MODE_PRIVATE).edit()
				.putInt("selected", selected).commit();
	}

	/** Runs the app as built for Android 7 or later, which refuses world-readable preferences. */
	static void cibleN() {
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
	}

	/** Lets the players prepare, each named by the start offset of the asset it opened. */
	static void ecouter() {
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Asserts that the screen's player was started on the given asset. */
	static void joue(Activity ecran, String asset) throws Exception {
		Field f = ecran.getClass().getDeclaredField("soundReader");
		f.setAccessible(true);
		ShadowMediaPlayer player = shadowOf((MediaPlayer) f.get(ecran));
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		try (AssetFileDescriptor fd = ecran.getAssets().openFd(asset)) {
			assertEquals(DataSource.toDataSource("asset@" + fd.getStartOffset()), player.getDataSource());
		}
	}
}
