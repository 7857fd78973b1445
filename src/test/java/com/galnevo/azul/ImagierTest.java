/*
 * Checks Animaux, Fruits and Legumes with one shared routine: it opens the screen with an Android
 * 7 target, counts the thumbnails, taps the last one and checks that the name, the big picture,
 * the highlight and the speaker's sound all follow that index. Animaux also checks that tapping
 * the big picture plays the animal's noise, and each test ends by closing the screen.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Animaux, Fruits and Legumes: a strip of thumbnails, the chosen one big with its name and sound.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagierTest {

	/**
	 * Returns the resource id the view's background was created from, which shows which thumbnail
	 * carries the highlight.
	 */
	private static int cree(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	/**
	 * Opens the screen as built for Android 7, which refuses world-readable preferences, taps the
	 * last thumbnail, checks what it shows and plays, and returns the open screen.
	 */
	private Activity taperLeDernier(Class<? extends Activity> ecran, String nom, int nombre) throws Exception {
		Aide.ecouter();
		Aide.cibleN();
		Activity a = Robolectric.buildActivity(ecran).setup().get();
		// getField reads item_list by reflection and needs it to be a public field.
		String[] items = (String[]) ecran.getField("item_list").get(a);
		LinearLayout list = (LinearLayout) a.findViewById(R.id.list);
		assertEquals(nombre, list.getChildCount());
		int n = nombre - 1;
		// Before any tap, the first thumbnail already carries the highlight background.
		assertEquals(R.drawable.background, cree(list.getChildAt(0)));
		list.getChildAt(n).performClick();
		assertEquals(items[n], ((TextView) a.findViewById(R.id.item_name)).getText().toString());
		// The big picture is the drawable named by topic and index, for example fruits8 for the
		// last of nine fruits.
		assertEquals(a.getResources().getIdentifier(nom + n, "drawable", a.getPackageName()),
				shadowOf(((ImageView) a.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.background, cree(list.getChildAt(n)));
		// The highlight moves: the tapped thumbnail gains it and the first one loses it.
		assertNotEquals(R.drawable.background, cree(list.getChildAt(0)));
		a.findViewById(R.id.hp).performClick();
		Aide.joue(a, "sounds/" + nom + "/_" + n + ".mp3");
		return a;
	}

	private void fermer(Activity a) {
		a.findViewById(R.id.exit).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void animauxShowsTwelveAndTheBigPicturePlaysTheAnimalsNoise() throws Exception {
		Activity a = taperLeDernier(Animaux.class, "animaux", 12);
		a.findViewById(R.id.image).performClick();
		// The noise for the twelfth animal comes from bruit_ani with the same index, 11, as its
		// spoken name.
		Aide.joue(a, "sounds/bruit_ani/_11.mp3");
		fermer(a);
	}

	@Test
	public void fruitsShowsNine() throws Exception {
		fermer(taperLeDernier(Fruits.class, "fruits", 9));
	}

	@Test
	public void legumesShowsTen() throws Exception {
		fermer(taperLeDernier(Legumes.class, "legumes", 10));
	}
}
