package com.galnevo.azul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
		int side = menu.getResources().getDisplayMetrics().widthPixels / 3 - 10;
		for (int i = 0; i < 7; i++) {
			ImageView tile = (ImageView) tiles.getView(i, null, grid).findViewById(R.id.menu);
			assertEquals(menu.getResources().getIdentifier(names[i], "drawable", menu.getPackageName()),
					shadowOf(tile.getDrawable()).getCreatedFromResId());
			assertEquals(side, tile.getLayoutParams().width);
			grid.performItemClick(tile, i, i);
			assertEquals(topics[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
