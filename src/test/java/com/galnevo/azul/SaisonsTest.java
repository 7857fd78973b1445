/*
 * Checks the Saisons pager: four pages as wide and tall as the screen, each with its name and its
 * sound, how far the pager snaps once the finger lifts in each orientation, opening with an
 * Android 7 target, and exit. lacher scrolls by hand and sends a bare ACTION_UP, so only the
 * pager's own release handling decides where it settles.
 */
package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SaisonsTest {

	private Saisons ouvrir() {
		return Robolectric.buildActivity(Saisons.class).setup().get();
	}

	/** Scrolls the pager to x, lifts the finger and returns where it settled. */
	private int lacher(Saisons s, int x) {
		Pager pager = (Pager) s.findViewById(R.id.pager);
		pager.scrollTo(x, 0);
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		return pager.getScrollX();
	}

	@Test
	public void fourScreenSizedPagesEachPlayingItsSeasonsSound() throws Exception {
		Aide.ecouter();
		Saisons s = ouvrir();
		ViewGroup pages = (ViewGroup) ((Pager) s.findViewById(R.id.pager)).getChildAt(0);
		String[] noms = { "tafsut", "anebdu", "lexrif", "tagrest" };
		// The four season pages sit at children 1 to 4, so the page holder has six children in
		// all.
		assertEquals(6, pages.getChildCount());
		int largeur = s.getResources().getDisplayMetrics().widthPixels;
		for (int i = 0; i < 4; i++) {
			View page = pages.getChildAt(i + 1);
			assertEquals(largeur, page.getWidth());
			// The page's width is checked after layout, while its height is checked on the layout
			// params it was given.
			assertEquals(s.getResources().getDisplayMetrics().heightPixels, page.getLayoutParams().height);
			assertEquals(noms[i], ((TextView) page.findViewById(R.id.text)).getText().toString());
			page.findViewById(R.id.hp).performClick();
			Aide.joue(s, "sounds/saisons/_" + i + ".mp3");
		}
	}

	@Test
	public void uprightThePagerSnapsToTheNearestFullWidthPage() {
		Saisons s = ouvrir();
		int largeur = s.getResources().getDisplayMetrics().widthPixels;
		// The halfway point is the boundary: with a 480 px screen, 721 settles at 960 and 719 at
		// 480.
		assertEquals(2 * largeur, lacher(s, largeur * 3 / 2 + 1));
		assertEquals(largeur, lacher(s, largeur * 3 / 2 - 1));
	}

	@Test
	@Config(qualifiers = "land")
	public void onItsSideThePagerSnapsToTheNearestHalfWidth() {
		Saisons s = ouvrir();
		int moitie = s.getResources().getDisplayMetrics().widthPixels / 2;
		assertEquals(2 * moitie, lacher(s, moitie * 3 / 2 + 1));
		assertEquals(moitie, lacher(s, moitie * 3 / 2 - 1));
	}

	@Test
	public void opensWhenBuiltForAndroid7() {
		Aide.cibleN();
		assertEquals(6, ((ViewGroup) ((Pager) ouvrir().findViewById(R.id.pager)).getChildAt(0)).getChildCount());
	}

	@Test
	public void exitClosesTheScreen() {
		Saisons s = ouvrir();
		s.findViewById(R.id.exit).performClick();
		assertTrue(s.isFinishing());
	}
}
