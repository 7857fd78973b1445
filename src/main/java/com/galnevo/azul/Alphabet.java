/*
 * Shows the letters as a horizontal row of tappable text views and plays recorded sounds for them.
 * onCreate reads the "selected" preference and the screen width, and these pick the fonts, the
 * text sizes and which paired letters are shown. Each letter view carries its Lettres record as
 * its tag. Tapping a letter runs onclick, which marks it yellow, shows its HTML example words and
 * shows or hides the second-example views. The speaker buttons run onClick, which builds an mp3
 * asset name from the selected letter's Id and the button's tag and plays it through the shared
 * soundReader, which onStop releases.
 */
package com.galnevo.azul;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * The activity itself listens only to the four speaker buttons; letter views use the separate
 * onclick field, so the two click paths never share a handler.
 */
public class Alphabet extends Activity implements OnClickListener {
	private Context context;
	public float dip;
	private TextView text;
	private TextView selected;
	private TextView example1;
	private TextView example2;
	private LinearLayout Layexample2;
	private ImageView numero;
	private ImageButton hp1, hp2, hpexample1, hpexample2;
	/**
	 * Overwritten in onCreate: true whenever the stored "selected" preference is nonzero.
	 */
	private boolean inTifinagh = true;
	/**
	 * Holds at most one player at a time: onStop and onClick each stop, release and null it before
	 * anything else uses it, and onClick then builds a fresh one.
	 */
	private MediaPlayer soundReader = new MediaPlayer();

	/**
	 * One alphabet entry: the letter text drawn with the list font, up to two example words as
	 * HTML with the letter wrapped in yellow font tags, an Id equal to its array index (-1 until
	 * setID), and a Visible flag that addToList checks.
	 */
	class Lettres {
		public String Lettre;
		public String Example1;
		public String Example2;
		public int Id = -1;
		public boolean Visible = true;

		public Lettres(String lettre, String example1, String example2) {
			this.Lettre = lettre;
			this.Example1 = example1;
			this.Example2 = example2;
		}

		public void setID(int id) {
			this.Id = id;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The null check is needed because this is the only place besides onClick that releases
		// the player, and either may have already nulled it.
		if (soundReader != null) {
			soundReader.stop();
			soundReader.release();
			soundReader = null;
		}
	}

	/**
	 * Requires lettres[id], tf, mesure, dip and list to be set, so it only works inside onCreate
	 * after those assignments. The Id is stored even for hidden letters, but a hidden letter gets
	 * no view and can never be selected.
	 */
	public void addToList(int id) {
		lettres[id].setID(id);
		if (lettres[id].Visible) {
			TextView texto = new TextView(this);
			texto.setTypeface(tf);
			texto.setText(lettres[id].Lettre);
			// mesure / dip is float division because dip is a float: 1080 px at density 3 gives
			// 360, and 360 / 7 ≈ 51.4 sp.
			texto.setTextSize(mesure / dip / 7);
			texto.setTag(lettres[id]);
			texto.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			texto.setTextColor(0xffffffff);
			// Integer right padding separates the letters: 1080 / 30 = 36 px.
			texto.setPadding(0, 0, mesure / 30, 0);
			list.addView(texto);
			texto.setOnClickListener(onclick);
		}
	}

	Typeface tf;
	LinearLayout list;
	int mesure;
	/**
	 * Slots 0 to 33 follow the row order, and 34 to 36 hold D, G and K. The row order comes from
	 * the order of addToList calls, not from the index, so each uppercase letter sits right after
	 * its lowercase partner.
	 */
	Lettres[] lettres = new Lettres[37];
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.alphabet);
		DisplayMetrics met = new DisplayMetrics();
		SharedPreferences prefs = getSharedPreferences("Azul",
				Context.MODE_PRIVATE);
		// With no stored value the default 0 applies, so the Latin fonts are used.
		int sel = prefs.getInt("selected", 0);
		if (sel == 0)
			inTifinagh = false;
		else
			inTifinagh = true;

		this.getWindowManager().getDefaultDisplay().getMetrics(met);
		dip = met.density;
		mesure = met.widthPixels;
		if (inTifinagh)
			tf = Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else
			tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView) findViewById(R.id.titre);
		text.setTextSize(mesure / dip / 7);
		text.setTypeface(tf);
		// tf changes several times. The value set at the next branch is the one that addToList,
		// onclick and the example views all use, so the letter list must be built after it.
		tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView) findViewById(R.id.titre1);
		text.setTextSize(mesure / dip / 9);
		text.setTypeface(tf);
		if (inTifinagh)
		tf = Typeface.createFromAsset(getAssets(), "fonts/tifinagh.ttf");
		else
			tf = Typeface.createFromAsset(getAssets(), "fonts/ecole.ttf");

		text = (TextView) findViewById(R.id.arriere);
		text.setTypeface(tf);
		text.setTextSize(mesure / dip / 3);
		text = (TextView) findViewById(R.id.text);
		text.setTypeface(tf);
		text.setTextSize(mesure / dip / 3);
		example1 = (TextView) findViewById(R.id.example1);
		example1.setTextSize(mesure / dip / 10);

		example2 = (TextView) findViewById(R.id.example2);
		example2.setTextSize(mesure / dip / 10);

		selected = new TextView(this);
		selected.setText("a");
		text.setText(selected.getText().toString());
		text.setTypeface(tf);
		list = (LinearLayout) findViewById(R.id.list);

		// The first letter is built inline instead of through addToList so that it starts yellow
		// and becomes the initial selection.
		lettres[0] = new Lettres("a",
				"<font color='#FFFF00'>a</font>sirem",
				"");
		TextView texto = new TextView(this);
		lettres[0].setID(0);
		texto.setTag(lettres[0]);
		texto.setTypeface(tf);
		texto.setText(lettres[0].Lettre);
		texto.setTextSize(mesure / dip / 7);
		texto.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		texto.setTextColor(0xffffff00);
		texto.setPadding(0, 0, mesure / 30, 0);

		list.addView(texto);
		texto.setOnClickListener(onclick);
		selected = texto;

		// $

		lettres[1] = new Lettres("$",
				"ta<font color='#FFFF00'>$</font>rict", "");
		addToList(1);

		// b

		lettres[2] = new Lettres(
				"b",
				"a<font color='#FFFF00'>b</font>e$zeq",
				"a<font color='#FFFF00'>b</font>e)nus");
		addToList(2);

		// c

		lettres[3] = new Lettres(
				"c",
				"aq<font color='#FFFF00'>c</font>i<font color='#FFFF00'>c</font>",
				"");
		addToList(3);
		// +
		lettres[4] = new Lettres("+", "e<font color='#FFFF00'>++</font>", "");
		addToList(4);

		// D

		lettres[34] = new Lettres("D",
				"a<font color='#FFFF00'>D</font>rum",
				"");
		// In Tifinagh mode D keeps its own entry. Otherwise D is hidden and its example moves into
		// d's second example. G/g and K/k follow the same pattern.
		if (inTifinagh) {

			lettres[5] = new Lettres("d",
					"ta<font color='#FFFF00'>dd</font>art", "");

		} else {
			lettres[34].Visible = false;
			lettres[5] = new Lettres("d",
					"ta<font color='#FFFF00'>dd</font>art",
					"a<font color='#FFFF00'>d</font>rum");
		}
		addToList(5);
		addToList(34);

		// !
		lettres[6] = new Lettres("!", "a<font color='#FFFF00'>!</font>u", "");
		addToList(6);

		// e

		lettres[7] = new Lettres("e",
				"idl<font color='#FFFF00'>e</font>s",
				"");
		addToList(7);

		// f

		lettres[8] = new Lettres("f",
				"a<font color='#FFFF00'>f</font>zim", "");
		addToList(8);

		// G
		// g

		lettres[35] = new Lettres("G",
				"a<font color='#FFFF00'>G</font>u", "");
		if (inTifinagh) {
			lettres[9] = new Lettres(
					"g",
					"ar<font color='#FFFF00'>g</font>az",
					"");
		}

		else {
			lettres[9] = new Lettres(
					"g",
					"ar<font color='#FFFF00'>g</font>az",
					"a<font color='#FFFF00'>g</font>u");
			lettres[35].Visible = false;
		}
		addToList(9);
		addToList(35);

		// *
		lettres[10] = new Lettres("*",
				"aje<font color='#FFFF00'>**</font>iG", "");
		addToList(10);

		// h

		lettres[11] = new Lettres("h",
				"a<font color='#FFFF00'>h</font>uzzu", "");
		addToList(11);

		// (

		lettres[12] = new Lettres("(",
				"u<font color='#FFFF00'>(</font>ric", "");
		addToList(12);

		// i
		lettres[13] = new Lettres(
				"i",
				"<font color='#FFFF00'>i</font>b<font color='#FFFF00'>i</font>",
				"");
		addToList(13);

		// j

		lettres[14] = new Lettres("j",
				"ta<font color='#FFFF00'>j</font>addit", "");
		addToList(14);

		// K
		// k

		lettres[36] = new Lettres("K",
				"a<font color='#FFFF00'>K</font>al", "");
		if (inTifinagh)
			lettres[15] = new Lettres("k",
					"ayef<font color='#FFFF00'>k</font>i", "");

		else {
			lettres[15] = new Lettres("k",
					"ayef<font color='#FFFF00'>k</font>i",
					"a<font color='#FFFF00'>k</font>al");
			lettres[36].Visible = false;
		}
		addToList(15);
		addToList(36);

		// l

		lettres[16] = new Lettres("l",
				"ta<font color='#FFFF00'>l</font>wit",
				"");
		addToList(16);

		// m

		lettres[17] = new Lettres("m",
				"a<font color='#FFFF00'>m</font>an", "");
		addToList(17);

		// n

		lettres[18] = new Lettres("n",
				"a<font color='#FFFF00'>nn</font>ar", "");
		addToList(18);

		// q

		lettres[19] = new Lettres("q",
				"as<font color='#FFFF00'>q</font>if", "");
		addToList(19);

		// #
		lettres[20] = new Lettres("#",
				"am<font color='#FFFF00'>#</font>ar", "");
		addToList(20);

		// )
		// r

		lettres[22] = new Lettres(")",
				"a%<font color='#FFFF00'>)</font>u", "");

		// Here the pattern is reversed: in Tifinagh mode ")" is hidden and its example becomes r's
		// second example, while in the other mode ")" keeps its own entry.
		if (inTifinagh) {
			lettres[21] = new Lettres("r",
					"ad<font color='#FFFF00'>r</font>a<font color='#FFFF00'>r</font>",
					"a%<font color='#FFFF00'>)</font>u");
			lettres[22].Visible = false;
		}

		else

		{
			lettres[21] = new Lettres("r",
					"ad<font color='#FFFF00'>r</font>a<font color='#FFFF00'>r</font>",
					"");

		}

		addToList(21);
		addToList(22);

		// s

		lettres[23] = new Lettres("s",
				"a<font color='#FFFF00'>s</font>aru", "");
		addToList(23);

		// &
		lettres[24] = new Lettres("&",
				"<font color='#FFFF00'>&</font>ub", "");
		addToList(24);

		// t

		lettres[25] = new Lettres("t",
				"<font color='#FFFF00'>t</font>eryel",
				"<font color='#FFFF00'>t</font>ira");
		addToList(25);

		// "
		lettres[26] = new Lettres("\"",
				"tawe<font color='#FFFF00'>\"\"</font>uft", "");
		addToList(26);

		// tt

		lettres[27] = new Lettres("tt",
				"ta<font color='#FFFF00'>tt</font>alt", "");
		addToList(27);

		// u

		lettres[28] = new Lettres("u",
				"<font color='#FFFF00'>u</font>l", "");
		addToList(28);

		// w

		lettres[29] = new Lettres("w", "a<font color='#FFFF00'>w</font>al", "");
		addToList(29);

		// x

		lettres[30] = new Lettres("x",
				"a<font color='#FFFF00'>xx</font>am", "");
		addToList(30);

		// y

		lettres[31] = new Lettres("y", "a<font color='#FFFF00'>y</font>en", "");
		addToList(31);

		// z

		lettres[32] = new Lettres("z",
				"a<font color='#FFFF00'>z</font>ekka", "");
		addToList(32);
		//%
		lettres[33] = new Lettres("%",
				"a<font color='#FFFF00'>%</font>ekka", "");
		addToList(33);


		// The second-example row starts hidden because the initial letter "a" has an empty second
		// example.
		Layexample2 = (LinearLayout) findViewById(R.id.Lay);
		Layexample2.setVisibility(View.GONE);
		ImageButton exit = (ImageButton) findViewById(R.id.exit);
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		hp1 = (ImageButton) findViewById(R.id.hp1);
		hp1.setOnClickListener(this);
		// The first speaker gets 87% of width/2.8: 1080 / 2.8 × 0.87 ≈ 335 px. The example
		// speakers below use 50%, ≈ 192 px.
		hp1.getLayoutParams().height = (int) (mesure / 2.8 * 0.87);
		hp1.setPadding(mesure / 16, mesure / 12, 0, mesure / 16);
		hp2 = (ImageButton) findViewById(R.id.hp2);
		hp2.setOnClickListener(this);
		hp2.getLayoutParams().height = (int) (mesure / 2.8 * 0.87);
		hp2.setPadding(0, mesure / 12, mesure / 16, mesure / 16);
		// Hidden for the same reason as the second-example row; onclick shows it again for letters
		// that have a second example.
		hp2.setVisibility(View.GONE);
		hpexample1 = (ImageButton) findViewById(R.id.hpex1);
		hpexample1.getLayoutParams().height = (int) (mesure / 2.8 * 0.5);
		hpexample1.setOnClickListener(this);
		hpexample2 = (ImageButton) findViewById(R.id.hpex2);
		hpexample2.getLayoutParams().height = (int) (mesure / 2.8 * 0.5);
		hpexample2.setOnClickListener(this);
		// The example views are fetched again and resized to width/8, replacing the width/10 size
		// set earlier.
		example1 = (TextView) findViewById(R.id.example1);
		example1.setTypeface(tf);
		example1.setTextSize(mesure / dip / 8);
		example1.setTextColor(0xffffffff);
		// At this point selected is the first letter view, so its tag is lettres[0].
		example1.setText(Html.fromHtml(((Lettres) selected.getTag()).Example1));

		example2 = (TextView) findViewById(R.id.example2);
		example2.setTypeface(tf);
		example2.setTextSize(mesure / dip / 8);
		example2.setTextColor(0xffffffff);
		example2.setText(Html.fromHtml(((Lettres) selected.getTag()).Example2));

	}

	/**
	 * Clears the yellow from the previous letter before recording the new one, so only one letter
	 * is ever highlighted. It then refills both example views and the big letter from the tapped
	 * view's Lettres tag.
	 */
	private OnClickListener onclick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			TextView txt = (TextView) v;
			selected.setTextColor(0xffffffff);
			selected = txt;
			txt.setTextColor(0xffffff00);
			TextView ex1 = (TextView) findViewById(R.id.example1);
			ex1.setTypeface(tf);
			ex1.setTextColor(0xffffffff);
			ex1.setText(Html.fromHtml(((Lettres) txt.getTag()).Example1));
			ex1 = (TextView) findViewById(R.id.example2);
			ex1.setTypeface(tf);
			ex1.setTextColor(0xffffffff);
			ex1.setText(Html.fromHtml(((Lettres) txt.getTag()).Example2));
			text.setText(((Lettres) txt.getTag()).Lettre);
			// Letters with no second example hide the second speaker, the second example and its
			// row, and use the hp_wht image on the first speakers. Other letters show all of these
			// and use the hp1 image.
			if (((Lettres) txt.getTag()).Example2 == "") {
				hp1.setImageResource(R.drawable.hp_wht);
				hpexample1.setImageResource(R.drawable.hp_wht);
				hp2.setVisibility(View.GONE);
				hpexample2.setVisibility(View.GONE);
				Layexample2.setVisibility(View.GONE);
				example2.setVisibility(View.GONE);
			} else {
				hpexample2.setVisibility(View.VISIBLE);
				hp2.setVisibility(View.VISIBLE);
				hp1.setImageResource(R.drawable.hp1);
				hpexample1.setImageResource(R.drawable.hp1);
				Layexample2.setVisibility(View.VISIBLE);
				example2.setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public void onClick(View v) {
		// The old player is released first, so a new tap cuts off any sound that is still playing.
		try {
			if (soundReader != null) {
				soundReader.stop();
				soundReader.release();
				soundReader = null;
			}
			// file name: id of the selected letter followed by the button's tag
			AssetFileDescriptor descriptor;
			// The name joins the selected letter's Id and the tapped button's tag. For Id 12 it is
			// "sounds/alphabet/_12", then the tag, then ".mp3", so the same button gives a
			// different file for each letter.
			descriptor = this
					.getAssets()
					.openFd("sounds/alphabet/_"
							+ ((Lettres) selected.getTag()).Id
							+ v.getTag() + ".mp3");

			soundReader = new MediaPlayer();
			soundReader.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			// The descriptor is closed once setDataSource has taken its offset and length, before
			// prepare.
			descriptor.close();
			soundReader.prepare();
			soundReader.setVolume(1f, 1f);
			soundReader.setLooping(false);
			soundReader.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
