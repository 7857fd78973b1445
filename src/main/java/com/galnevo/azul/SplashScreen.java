package com.galnevo.azul;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The menu: one tile per topic, three to a row. A tap on a tile opens that topic's screen.
 */
public class SplashScreen extends Activity {
	// Same order as the tiles below.
	private Class<?>[] ecrans = { Alphabet.class, Animaux.class, Fruits.class, Jours.class,
			Legumes.class, Mois.class, Saisons.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		GridView menu = (GridView) findViewById(R.id.body);
		menu.setAdapter(new MenuAdapter(this, new ArrayList<String>(Arrays.asList("ialphabet",
				"ianimaux", "ifruits", "ijours", "ilegumes", "imois", "isaisons"))));
		menu.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				startActivity(new Intent(SplashScreen.this, ecrans[position]));
			}
		});
	}
}
