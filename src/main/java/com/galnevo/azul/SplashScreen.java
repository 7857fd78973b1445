package com.galnevo.azul;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The menu: one tile per topic, three to a row. A tap on a tile opens that topic's screen. The set
 * button chooses the script that every screen reads from "selected" in the "Azul" preferences.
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
		findViewById(R.id.set).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final SharedPreferences prefs = getSharedPreferences("Azul", MODE_PRIVATE);
				final Dialog dialog = new Dialog(SplashScreen.this);
				dialog.setContentView(R.layout.param);
				// Positions follow the language array: 0 Latin, 1 Tifinagh.
				final Spinner language = (Spinner) dialog.findViewById(R.id.language);
				language.setSelection(prefs.getInt("selected", 0));
				dialog.findViewById(R.id.save).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						prefs.edit().putInt("selected", language.getSelectedItemPosition()).commit();
						dialog.dismiss();
					}
				});
				dialog.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}
}
