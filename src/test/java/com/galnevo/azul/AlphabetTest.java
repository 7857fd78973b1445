/*
 * Drives the Alphabet screen through Robolectric, storing the script before each build, and checks
 * the letter list for each script, what a tap shows, which sound files the speakers play, opening
 * with an Android 7 target, and exit. The helpers read the list's rows as TextViews in screen
 * order, so a test finds a letter by its text and taps the row at that same index.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {

	/**
	 * The script has to be stored before the activity is built, because the list the test reads is
	 * the one made during setup.
	 */
	private Alphabet ouvrir(int selected) {
		Aide.choisir(selected);
		return Robolectric.buildActivity(Alphabet.class).setup().get();
	}

	/**
	 * Every child of the list is cast to TextView, so any other kind of row would fail here with a
	 * ClassCastException.
	 */
	private List<String> lettres(Alphabet a) {
		LinearLayout list = (LinearLayout) a.findViewById(R.id.list);
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++)
			l.add(((TextView) list.getChildAt(i)).getText().toString());
		return l;
	}

	/**
	 * If the letter is not in the list, indexOf gives -1, getChildAt returns null and performClick
	 * throws a NullPointerException.
	 */
	private void taper(Alphabet a, String lettre) {
		LinearLayout list = (LinearLayout) a.findViewById(R.id.list);
		list.getChildAt(lettres(a).indexOf(lettre)).performClick();
	}

	private int visible(Alphabet a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void latinListsThirtyFourLettersWithoutTheCapitals() {
		List<String> l = lettres(ouvrir(0));
		assertEquals(34, l.size());
		// None of the capitals D, G or K may appear in the Latin list, while ")" must.
		assertFalse(l.contains("D") || l.contains("G") || l.contains("K"));
		assertTrue(l.contains(")"));
	}

	@Test
	public void tifinaghListsThirtySixLettersEachCapitalAfterItsPartner() {
		List<String> l = lettres(ouvrir(1));
		assertEquals(36, l.size());
		// Each capital sits exactly one row after its lowercase partner: index of the small letter
		// plus one.
		assertEquals(l.indexOf("d") + 1, l.indexOf("D"));
		assertEquals(l.indexOf("g") + 1, l.indexOf("G"));
		assertEquals(l.indexOf("k") + 1, l.indexOf("K"));
		assertFalse(l.contains(")"));
	}

	@Test
	public void tapShowsTheLetterBigWithItsExamples() {
		Alphabet a = ouvrir(0);
		assertEquals(View.GONE, visible(a, R.id.Lay));
		taper(a, "b");
		assertEquals("b", ((TextView) a.findViewById(R.id.text)).getText().toString());
		assertEquals("abe$zeq", ((TextView) a.findViewById(R.id.example1)).getText().toString());
		assertEquals("abe)nus", ((TextView) a.findViewById(R.id.example2)).getText().toString());
		assertEquals(View.VISIBLE, visible(a, R.id.hp2));
		assertEquals(View.VISIBLE, visible(a, R.id.Lay));
		// Tapping c after b checks that the panel is set again for each letter: hp2 and Lay go
		// back to GONE instead of staying visible from b.
		taper(a, "c");
		assertEquals("c", ((TextView) a.findViewById(R.id.text)).getText().toString());
		assertEquals(View.GONE, visible(a, R.id.hp2));
		assertEquals(View.GONE, visible(a, R.id.Lay));
	}

	@Test
	public void speakersPlayTheSelectedLettersOwnSounds() throws Exception {
		// Called before the screen is built, so the data-source naming and media info are in place
		// when its players open assets.
		Aide.ecouter();
		Alphabet a = ouvrir(1);
		a.findViewById(R.id.hp1).performClick();
		// With nothing tapped, the first speaker plays the first letter's file, _0son1.
		Aide.joue(a, "sounds/alphabet/_0son1.mp3");
		taper(a, "r");
		a.findViewById(R.id.hp2).performClick();
		// After tapping r, the second speaker and both example speakers all play files numbered
		// 21, so the number follows the tapped letter.
		Aide.joue(a, "sounds/alphabet/_21son2.mp3");
		a.findViewById(R.id.hpex1).performClick();
		Aide.joue(a, "sounds/alphabet/_21ex1.mp3");
		a.findViewById(R.id.hpex2).performClick();
		Aide.joue(a, "sounds/alphabet/_21ex2.mp3");
	}

	@Test
	public void opensWhenBuiltForAndroid7() {
		Aide.cibleN();
		// No script is stored here, so the default value gives the 34-letter Latin list.
		assertEquals(34, lettres(Robolectric.buildActivity(Alphabet.class).setup().get()).size());
	}

	@Test
	public void exitClosesTheScreen() {
		Alphabet a = ouvrir(0);
		a.findViewById(R.id.exit).performClick();
		assertTrue(a.isFinishing());
	}
}
