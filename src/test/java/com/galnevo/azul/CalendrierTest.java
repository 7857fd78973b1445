/*
 * Opens Jours and Mois, reaches the strip inside their Scroll, draws calendars onto a recording
 * canvas and taps them to check their sounds. verifier holds the shared checks: the strip has a
 * non-calendar child at each end, the first and last calendars draw the expected names, and each
 * calendar draws exactly its Berber then its French label and plays the file numbered by its
 * position.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * Jours and Mois: the calendars between the strip's spacers, their names and their sounds.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendrierTest {

	/** Records each drawText with the font its paint had. */
	static class Releve extends Canvas {
		/**
		 * textes and polices grow in step, one entry per drawText call, so the same index in both
		 * describes the same call.
		 */
		List<String> textes = new ArrayList<String>();
		List<String> polices = new ArrayList<String>();

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			textes.add(text);
			Typeface tf = paint.getTypeface();
			// The family name kept by the shadow typeface is the asset path it was created from,
			// which is what the font assertions compare.
			polices.add(((ShadowLegacyTypeface) Shadow.extract(tf)).getFontDescription().getFamilyName());
		}
	}

	private static ViewGroup bande(Activity a) {
		return (ViewGroup) ((Scroll) a.findViewById(R.id.scroll)).getChildAt(0);
	}

	private static Releve dessiner(Activity a, int i) {
		// Calendar i sits at child i + 1 because child 0 of the strip is the leading non-calendar
		// view.
		Releve r = new Releve();
		((Calendrier) bande(a).getChildAt(i + 1)).draw(r);
		return r;
	}

	/**
	 * Opens the screen as built for Android 7, checks its calendars in order, between the spacers,
	 * and returns the screen.
	 */
	private Activity verifier(Class<? extends Activity> ecran, String nom, int nombre, String... noms) throws Exception {
		Aide.ecouter();
		Aide.cibleN();
		Activity a = Robolectric.buildActivity(ecran).setup().get();
		// For Jours, 7 calendars give 9 children: the days plus one view at each end.
		assertEquals(nombre + 2, bande(a).getChildCount());
		assertFalse(bande(a).getChildAt(0) instanceof Calendrier);
		assertFalse(bande(a).getChildAt(nombre + 1) instanceof Calendrier);
		// The first and last calendars' texts are joined, so noms reads first Berber, first
		// French, last Berber, last French.
		List<String> dessins = new ArrayList<String>(dessiner(a, 0).textes);
		dessins.addAll(dessiner(a, nombre - 1).textes);
		assertEquals(Arrays.asList(noms), dessins);
		for (int i = 0; i < nombre; i++) {
			Calendrier cal = (Calendrier) bande(a).getChildAt(i + 1);
			assertEquals(Arrays.asList(cal.labels.ItemBerber, cal.labels.ItemFrench), dessiner(a, i).textes);
			cal.performClick();
			// The sound file is named by the calendar's position, for example sounds/mois/_11.mp3
			// for the twelfth month.
			Aide.joue(a, "sounds/" + nom + "/_" + i + ".mp3");
		}
		return a;
	}

	@Test
	public void joursDrawsSevenDaysInOrderEachPlayingItsOwnSound() throws Exception {
		Activity a = verifier(Jours.class, "jours", 7, "arim", "lundi", "acer", "dimanche");
		// No script is stored in this test, so the first drawText, the Berber name, uses the
		// school font.
		assertEquals("fonts/ecole.ttf", dessiner(a, 0).polices.get(0));
	}

	@Test
	public void moisDrawsTwelveMonthsInOrderEachPlayingItsOwnSound() throws Exception {
		verifier(Mois.class, "mois", 12, "yennayer", "janvier", "du*embe)", "décembre");
	}

	@Test
	public void tifinaghWritesTheBerberNamesInTheTifinaghFont() {
		// With 1 stored, the Berber name switches to the Tifinagh font; the French name still uses
		// the default typeface.
		Aide.choisir(1);
		Mois m = Robolectric.buildActivity(Mois.class).setup().get();
		assertEquals("fonts/tifinagh.ttf", dessiner(m, 0).polices.get(0));
	}
}
