/*
 * Shows twelve animal thumbnails in a list. Tapping a thumbnail highlights it, shows its name and
 * a large picture, and tapping the large picture or the speaker plays a sound. Each thumbnail's
 * Integer tag is an index that ties together item_list, the drawables named "animaux" plus the
 * index, and the mp3 files in two asset folders. The large picture takes the tag of the chosen
 * thumbnail, so its noise always matches the animal on screen. Both sound paths share soundReader,
 * which onStop releases.
 */
package com.galnevo.azul;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;

public class Animaux extends Activity implements OnClickListener {
	public ImageView image;
	Typeface tf;
	public Context context;
	/**
	 * The highlighted thumbnail. The speaker handler reads its Integer tag to pick the name
	 * recording.
	 */
	private View selected = null;
	public boolean isTifinagh;
	/**
	 * Names by index. Its length sets how many thumbnails are built.
	 */
	public String[] item_list = new String[12];
	private MediaPlayer soundReader = new MediaPlayer();

	@Override
	protected void onStop() {
		super.onStop();
		if (soundReader != null) {
			soundReader.stop();
			soundReader.release();
			soundReader = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.animaux);

		TextView text;
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();
		disp.getMetrics(met);
		float dip = met.density;
		int mesure = met.widthPixels;
		SharedPreferences prefs = getSharedPreferences("Azul",
				Context.MODE_PRIVATE);
		// A nonzero stored value selects the Tifinagh fonts; with no stored value the default 0
		// selects the Latin ones.
		final int sel = prefs.getInt("selected", 0);
		if (sel == 0)
			isTifinagh = false;
		else
			isTifinagh = true;

		if (isTifinagh)
			tf = Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else
			tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView) findViewById(R.id.title);
		text.setTextSize(mesure / dip / 7);
		text.setTypeface(tf);
		tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView) findViewById(R.id.title1);
		text.setTextSize(mesure / dip / 9);
		text.setTypeface(tf);
		if (isTifinagh)
			tf = Typeface.createFromAsset(getAssets(), "fonts/tifinagh.ttf");
		else
			tf = Typeface.createFromAsset(getAssets(), "fonts/ecole.ttf");
		text = (TextView) findViewById(R.id.item_name);
		text.setTypeface(tf);
		text.setTextSize(mesure / dip / 6);

		ImageButton exit = (ImageButton) findViewById(R.id.exit);
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// This local view shadows the image field. The click listeners below capture the local
		// one.
		ImageView image = (ImageView) findViewById(R.id.image);
		// A square of two thirds of the screen width: 1080 px gives 720 px.
		image.getLayoutParams().height = (mesure * 2 / 3);
		image.getLayoutParams().width = (mesure * 2 / 3);
		// Tag 0 matches the initially selected first thumbnail, so the first noise fits the first
		// picture.
		image.setTag(new Integer(0));
		image.setImageResource(context
				.getResources()
				.getIdentifier(
						"com.galnevo.azul:drawable/animaux" + 0, null,
						null));
		image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plays the animal's noise from sounds/bruit_ani. A picture tagged 6 opens
				// "_6.mp3". The previous player is reset and released before a new one is made.
				try {
					if (soundReader != null) {
						soundReader.reset();
						soundReader.release();
					}
					soundReader = new MediaPlayer();
					AssetFileDescriptor descriptor;
					descriptor = getAssets().openFd(
							"sounds/bruit_ani/_" + v.getTag()
									+ ".mp3");
					soundReader.setDataSource(descriptor.getFileDescriptor(),
							descriptor.getStartOffset(),
							descriptor.getLength());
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
		});

		TextView item_name = (TextView) findViewById(R.id.item_name);
		item_name.setTextSize(mesure / dip / 10);

		ImageButton hp = (ImageButton) findViewById(R.id.hp);
		// A square speaker of width/11: 1080 gives 98 px.
		hp.getLayoutParams().height = mesure / 11;
		hp.getLayoutParams().width = mesure / 11;
		hp.setOnClickListener(this);

		ViewGroup scroll = (ViewGroup) findViewById(R.id.scroll);
		if (scroll != null)
			scroll.setPadding(mesure / 7, 0, mesure / 7, mesure / 16);

		item_list[0] = "tafunast";
		item_list[1] = "amcic";
		item_list[2] = "aqejjun";
		item_list[3] = "ibekki";
		item_list[4] = "a#yul";
		item_list[5] = "taya%i!t";
		item_list[6] = "izem";
		item_list[7] = "iKerri";
		item_list[8] = "al#em";
		item_list[9] = "ilat";
		item_list[10] = "inisi";
		item_list[11] = "azrem";
		// Removes the highlight from the previous thumbnail, shows the tapped animal's name,
		// copies its tag onto the large picture and swaps that picture's drawable, so the noise
		// handler and the display both follow the selection.
		OnClickListener onclick = new OnClickListener() {
			@Override
			public void onClick(View view) {
				selected.setBackgroundResource(android.R.color.transparent);
				ImageView item = (ImageView) view;
				TextView item_name = (TextView) findViewById(R.id.item_name);
				item_name.setText(item_list[(Integer) view.getTag()]);
				image.setTag(view.getTag());
				item.setBackgroundResource(R.drawable.background);
				selected = view;
				image.setImageResource(context
						.getResources()
						.getIdentifier(
								"com.galnevo.azul:drawable/animaux"
										+ view.getTag(), null,
								null));
			}
		};
		LinearLayout list = (LinearLayout) findViewById(R.id.list);
		// The first thumbnail is built outside the loop so it starts highlighted and becomes
		// selected.
		ImageView item = new ImageView(this);
		item.setLayoutParams(new ViewGroup.LayoutParams(mesure / 7,
				mesure / 7));
		item.setTag(new Integer(0));
		item.setOnClickListener(onclick);
		item.setImageResource(context.getResources()
				.getIdentifier("com.galnevo.azul:drawable/animaux" + 0,
						null, null));
		item.setBackgroundResource(R.drawable.background);
		selected = item;
		list.addView(item);
		// Thumbnails 1 to 11 are each width/7 square (1080 gives 154 px) and share the one click
		// listener.
		for (int i = 1; i < item_list.length; i++) {
			item = new ImageView(this);
			item.setLayoutParams(new ViewGroup.LayoutParams(mesure / 7,
					mesure / 7));
			item.setTag(new Integer(i));
			item.setOnClickListener(onclick);
			item.setImageResource(context
					.getResources()
					.getIdentifier(
							"com.galnevo.azul:drawable/animaux" + i,
							null, null));
			list.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if (soundReader != null) {
				soundReader.stop();
				soundReader.release();
				soundReader = null;
			}
			AssetFileDescriptor descriptor;
			descriptor = this.getAssets().openFd(
					"sounds/animaux/_" + selected.getTag() + ".mp3");
			soundReader = new MediaPlayer();
			soundReader.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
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
