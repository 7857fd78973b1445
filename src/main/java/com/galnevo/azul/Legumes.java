/*
 * Shows a picture glossary of ten vegetables. A horizontal strip of thumbnails chooses the item
 * shown in the large image and the name label, and a sound button plays that item's recording.
 * onCreate reads the script preference to pick fonts, sets the title text, sizes views from the
 * screen width and builds the strip with each thumbnail tagged by its index. The selected field is
 * shared: the thumbnail listener moves it, and onClick reads its tag to choose the mp3.
 * soundReader is released in onStop and recreated for each play request.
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

public class Legumes extends Activity implements OnClickListener {
	public ImageView image;
	public Context context;
	public boolean isTifinagh;
	/**
	 * Highlighted thumbnail; assigned to the first thumbnail in onCreate before any listener can
	 * run, so clearing its background on a click has a view to act on.
	 */
	private View selected = null;
	private MediaPlayer soundReader = new MediaPlayer();
	private TextView text;
	/**
	 * Ten display names indexed by thumbnail tag; the array length sets the thumbnail count, and
	 * each index N also names drawable legumesN and asset sounds/legumes/_N.mp3.
	 */
	public String [] item_list= new String[10];
	Typeface tf;
	
	@Override
	protected void onStop() {
		super.onStop();
		// Release on stop frees the player; setting it to null lets onClick know it must build a
		// new one.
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
		setContentView(R.layout.legumes);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();
		disp.getMetrics(met);
		// Pixel width over density gives dp, which the sizes below use as sp: 1080 px at density 3
		// gives 360, so the title gets 360/7 ≈ 51 sp.
		float dip=met.density;
		int mesure=met.widthPixels;
		SharedPreferences prefs = this.getSharedPreferences("Azul", MODE_PRIVATE);
		// A stored 0, which is also the default, keeps the Latin-script fonts; any other value
		// switches to Tifinagh.
		int sel=prefs.getInt("selected", 0);
		if(sel==0) isTifinagh=false;
		else isTifinagh=true;
		if(isTifinagh) tf = Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf"); 
		text=(TextView)findViewById(R.id.title);
		text.setTextSize(mesure/dip/7);
		text.setTypeface(tf);
		// The title is set through Html.fromHtml, so any markup in the string would be interpreted
		// rather than shown as text.
		text.setText(Html.fromHtml("lxeDra"));
		// The subtitle uses this font whatever the script preference.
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
				Legumes.this.finish();
			}
		});
		ImageView image=(ImageView)findViewById(R.id.image);
		image.getLayoutParams().height=mesure*2/3;
		image.getLayoutParams().width=mesure*2/3;
		// legumes0 is shown first because thumbnail 0 starts selected; the name is resolved at run
		// time to match the index.
		image.setImageResource(getResources().getIdentifier("com.galnevo.azul:drawable/legumes"+0, null, null));
		TextView item_name=(TextView)findViewById(R.id.item_name);
		// This size overrides the /6 set above, so names render at width-in-dp / 10, e.g. 36 sp
		// for 360 dp.
		item_name.setTextSize(mesure/dip/10);
		ImageButton hp=(ImageButton)findViewById(R.id.hp);
		hp.getLayoutParams().height=mesure/11;
		hp.getLayoutParams().width=mesure/11;
		hp.setOnClickListener(this);
		ViewGroup scroll=(ViewGroup)findViewById(R.id.scroll);
		// A seventh of the width on each side, e.g. 154 px on 1080 px, and a sixteenth at the
		// bottom.
		if (scroll!=null)scroll.setPadding(mesure/7, 0, mesure/7, mesure/16);
		item_list[0]="taz)udyat";
		item_list[1]="ta\"uma\"ict";
		item_list[2]="aKbal";
		item_list[3]="ccla!a";
		item_list[4]="tifelfelt";
		item_list[5]="ta*ilbant";
		item_list[6]="taba\"a\"at";
		item_list[7]="tib&elt";
		item_list[8]="taxsayt";
		item_list[9]="ticcert";

		// One listener for all thumbnails: clears the old highlight, highlights the clicked view,
		// records it as selected, and uses its Integer tag to fetch the name and large picture.
		OnClickListener onclick = new View.OnClickListener() {
			public void onClick(View v) {
				selected.setBackgroundResource(android.R.color.transparent);
				ImageView item=(ImageView)v;
				TextView item_name=(TextView)findViewById(R.id.item_name);
				item_name.setText(item_list[(Integer) v.getTag()]);
				item.setBackgroundResource(R.drawable.background);
				selected=v;
				image.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/legumes"+v.getTag(), null, null));
			}
		};
		LinearLayout list=(LinearLayout)findViewById(R.id.list);
		// The first thumbnail is built separately because it alone starts with the highlight and
		// becomes the selection.
		ImageView item = new ImageView(this);
		// Square cells a seventh of the width wide, e.g. 154 px on a 1080 px screen.
		item.setLayoutParams(new ViewGroup.LayoutParams(mesure/7,mesure/7));
		item.setTag(0);
		item.setOnClickListener(onclick);
		item.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/legumes"+0, null, null));
		item.setBackgroundResource(R.drawable.background);
		selected=item;
		list.addView(item);
		for (int i=1;i<item_list.length;i++){
			ImageView item1 = new ImageView(this);
			item1.setLayoutParams(new ViewGroup.LayoutParams(mesure/7,mesure/7));
			item1.setTag(i);
			item1.setOnClickListener(onclick);
			item1.setImageResource(context.getResources().getIdentifier("com.galnevo.azul:drawable/legumes"+i, null, null));		
			list.addView(item1);
		}
	}
	@Override
	public void onClick(View v) {
		try {
			if(soundReader!=null){
				// Stops the current recording before starting another so only one plays at a time.
				soundReader.stop();
				soundReader.release();		
				soundReader=null;
			}
			// The file comes from the selected thumbnail's tag, not the pressed button: with tag 5
			// selected this opens sounds/legumes/_5.mp3.
			AssetFileDescriptor descriptor = getAssets().openFd("sounds/legumes/_"+selected.getTag()+".mp3");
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
