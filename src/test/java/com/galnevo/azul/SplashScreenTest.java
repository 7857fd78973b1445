/*
 * Checks the menu and its settings dialog: each tile's picture, size and target screen, and that
 * the script saved in the dialog is the one Alphabet reads back. The dialog helper checks which
 * script the spinner shows before changing it, and lettres counts Alphabet's rows, where 36 means
 * Tifinagh and 34 Latin.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void eachTileShowsItsPictureAndOpensItsTopic() {
		SplashScreen menu = Robolectric.buildActivity(SplashScreen.class).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.body);
		ListAdapter tiles = grid.getAdapter();
		String[] names = { "ialphabet", "ianimaux", "ifruits", "ijours", "ilegumes", "imois", "isaisons" };
		Class<?>[] topics = { Alphabet.class, Animaux.class, Fruits.class, Jours.class, Legumes.class,
				Mois.class, Saisons.class };
		assertEquals(7, tiles.getCount());
		// A tile's side is a third of the screen width minus 10, so a 720 px screen gives 230 px
		// tiles.
		int side = menu.getResources().getDisplayMetrics().widthPixels / 3 - 10;
		for (int i = 0; i < 7; i++) {
			ImageView tile = (ImageView) tiles.getView(i, null, grid).findViewById(R.id.menu);
			assertEquals(menu.getResources().getIdentifier(names[i], "drawable", menu.getPackageName()),
					shadowOf(tile.getDrawable()).getCreatedFromResId());
			assertEquals(side, tile.getLayoutParams().width);
			// Position i starts the screen at index i, so names, topics and the menu's own order
			// must all line up.
			grid.performItemClick(tile, i, i);
			assertEquals(topics[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Opens the dialog, checks that the spinner starts on the stored script, then picks another
	 * one without saving it.
	 */
	private Dialog reglages(SplashScreen menu, int attendu, int choisi) {
		menu.findViewById(R.id.set).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		Spinner language = (Spinner) dialog.findViewById(R.id.language);
		assertEquals(attendu, language.getSelectedItemPosition());
		language.setSelection(choisi);
		return dialog;
	}

	private int lettres() {
		Alphabet a = Robolectric.buildActivity(Alphabet.class).setup().get();
		return ((LinearLayout) a.findViewById(R.id.list)).getChildCount();
	}

	@Test
	public void savedScriptIsWhatTheScreensReadAndCancelKeepsIt() {
		SplashScreen menu = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// Default 0 is shown, 1 is picked and saved, so a freshly built Alphabet lists 36 letters.
		Dialog dialog = reglages(menu, 0, 1);
		dialog.findViewById(R.id.save).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(36, lettres());
		// The dialog now opens on 1; 0 is picked but cancel writes nothing, so the count stays at
		// 36.
		dialog = reglages(menu, 1, 0);
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(36, lettres());
	}

	@Test
	public void settingsSaveWhenBuiltForAndroid7() {
		// With the Android 7 target, saving still has to reach the preferences Alphabet reads.
		Aide.cibleN();
		SplashScreen menu = Robolectric.buildActivity(SplashScreen.class).setup().get();
		reglages(menu, 0, 1).findViewById(R.id.save).performClick();
		assertEquals(36, lettres());
	}
}
