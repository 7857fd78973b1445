/*
 * Shows a picture glossary of nine fruits. A horizontal strip of thumbnails lets the user pick
 * one, and the pick fills the large image and the name label, while a sound button plays that
 * item's recording. onCreate reads the stored script preference to choose fonts, scales text and
 * views from the screen width, and builds the strip with each thumbnail tagged by its index. The
 * shared selected view links the two click paths: the thumbnail listener updates it, and onClick
 * reads its tag to find the mp3. soundReader is released in onStop and rebuilt on every play
 * request.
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

public class Fruits extends Activity implements OnClickListener {
	public ImageView image;
	public Context context;
	public boolean isTifinagh;
	/**
	 * Currently highlighted thumbnail; onCreate points it at the first thumbnail before any click
	 * can happen, so the listener can clear its background.
	 */
	private View selected = null;
	private MediaPlayer soundReader = new MediaPlayer();
	private TextView text;
	/**
	 * Display names indexed by thumbnail tag; its length sets how many thumbnails are built, and
	 * each index N is also used to look up drawable fruitsN and asset sounds/fruits/_N.mp3.
	 */
	public String [] item_list= new String[9];
	Typeface tf;
	@Override
	protected void onStop() {
		super.onStop();
		// Releasing here frees the player while the screen is hidden; the null tells onClick to
		// build a new player instead of touching a released one.
		if(soundReader!=null){
			soundReader.stop();
			soundReader.release();
			soundReader=null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		context= this;
		setContentView(R.layout.fruits);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();
		disp.getMetrics(met);
		// Pixel width divided by density gives the width in dp, which the text sizes below use as
		// sp: 1080 px at density 3 gives 360, so the title gets 360/7 ≈ 51 sp.
		float dip=met.density;
		int mesure=met.widthPixels;
		SharedPreferences prefs = this.getSharedPreferences("Azul", MODE_PRIVATE);
		// A stored 0, which is also the default when nothing is stored, selects the Latin-script
		// fonts; any other value selects the Tifinagh fonts.
		int sel=prefs.getInt("selected", 0);
		if(sel==0) isTifinagh=false;
		else isTifinagh=true;
		if(isTifinagh) tf = Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf"); 
		text=(TextView)findViewById(R.id.title);
		text.setTextSize(mesure/dip/7);
		text.setTypeface(tf);
		// The subtitle gets this font whichever script was chosen.
		tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text=(TextView)findViewById(R.id.title1);
		text.setTextSize(mesure/dip/9);
		text.setTypeface(tf);
		if(isTifinagh) tf = Typeface.createFromAsset(getAssets(), "fonts/tifinagh.ttf");
		else tf = Typeface.createFromAsset(getAssets(), "fonts/ecole.ttf");
		text=(TextView)findViewById(R.id.item_name);
		text.setTypeface(tf);
		text.setTextSize(mesure/dip/6);
		ImageButton exit=(ImageButton)findViewById(R.id.exit);
		exit.setOnClickListener(new OnClickListener() {	
			public void onClick(View v) {
				Fruits.this.finish();
			}
		});
		ImageView image=(ImageView)findViewById(R.id.image);
		image.getLayoutParams().height=mesure*2/3;
		image.getLayoutParams().width=mesure*2/3;
		// The drawable is resolved by name at run time so it matches the thumbnail indexes;
		// fruits0 is shown first because thumbnail 0 starts selected.
		image.setImageResource(getResources().getIdentifier("com.galnevo.azul:drawable/fruits"+0, null, null));
		TextView item_name=(TextView)findViewById(R.id.item_name);
		// This later size replaces the /6 set above, so item names end up at width-in-dp / 10,
		// e.g. 36 sp for 360 dp.
		item_name.setTextSize(mesure/dip/10);
		ImageButton hp=(ImageButton)findViewById(R.id.hp);
		hp.getLayoutParams().height=mesure/11;
		hp.getLayoutParams().width=mesure/11;
		hp.setOnClickListener(this);
		ViewGroup scroll=(ViewGroup)findViewById(R.id.scroll);
		// Side padding of a seventh of the width each, e.g. 154 px on a 1080 px screen, with a
		// sixteenth at the bottom.
		if (scroll!=null)scroll.setPadding(mesure/7, 0, mesure/7, mesure/16);
		item_list[0]="ti%urin";
		item_list[1]="tatteffa(t";
		item_list[2]="ta+inat";
		item_list[3]="tadella$t";
		item_list[4]="(eblemluk";
		item_list[5]="tifirest";
		item_list[6]="taqarest";
		item_list[7]="tabanant";
		item_list[8]="ta)emmant";

		// Shared by every thumbnail: moves the highlight from the previous selection to the
		// clicked view, then shows its name and large picture using its tag as the index.
		OnClickListener onclick = new View.OnClickListener() {
			public void onClick(View v) {
				selected.setBackgroundResource(android.R.color.transparent);
				ImageView item=(ImageView)v;
				TextView item_name=(TextView)findViewById(R.id.item_name);
				// The tag was stored as an int and boxed to Integer by setTag below, which is why
				// this cast matches.
				item_name.setText(item_list[(Integer) v.getTag()]);
				item.setBackgroundResource(R.drawable.background);
				selected=v;
				image.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/fruits"+v.getTag(), null, null));
			}
		};
		LinearLayout list=(LinearLayout)findViewById(R.id.list);
		// Thumbnail 0 is built outside the loop because it alone starts highlighted and becomes
		// the initial selection.
		ImageView item = new ImageView(this);
		// Square cells of a seventh of the width, e.g. 154 px on 1080 px.
		item.setLayoutParams(new ViewGroup.LayoutParams(mesure/7,mesure/7));
		item.setTag(0);
		item.setOnClickListener(onclick);
		item.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/fruits"+0, null, null));
		item.setBackgroundResource(R.drawable.background);
		selected=item;
		list.addView(item);
		for (int i=1;i<item_list.length;i++){
			ImageView item1 = new ImageView(this);
			item1.setLayoutParams(new ViewGroup.LayoutParams(mesure/7,mesure/7));
			item1.setTag(i);
			item1.setOnClickListener(onclick);
			item1.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/fruits"+i, null, null));		
			list.addView(item1);
		}
	}
	@Override
	public void onClick(View v) {
		try {
			// The previous player is stopped and released first so two recordings never play over
			// each other.
			if(soundReader!=null){
				soundReader.stop();
				soundReader.release();		
				soundReader=null;
			}
			// The selected thumbnail's tag picks the file, not the button that was clicked, so the
			// sound matches the item on screen: tag 3 opens sounds/fruits/_3.mp3.
			AssetFileDescriptor descriptor = getAssets().openFd("sounds/fruits/_"+selected.getTag()+".mp3");
			soundReader = new MediaPlayer();
			soundReader.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),descriptor.getLength());
			descriptor.close();
			soundReader.prepare();
			soundReader.setVolume(1f, 1f);
			soundReader.setLooping(false);
			soundReader.start();
		}catch (IllegalArgumentException e) {
			e.printStackTrace();
		}catch (IllegalStateException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
}
