/*
 * Shows the seven days of the week as calendar tiles inside a scrolling container. Each tile
 * carries a Berber and French label pair and has its day index as its tag. onCreate picks fonts
 * from the stored script preference, sizes children 0 and 1 of the scroll content, and inserts the
 * tiles between them. Tapping a tile stops any playing recording and plays sounds/jours/_N.mp3 for
 * that tile's index, and onStop releases the player.
 */
package com.galnevo.azul;

import android.app.Activity;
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
import android.widget.TextView;

import java.io.IOException;

public class Jours extends Activity implements OnClickListener {
	public boolean isTifinagh;
	private MediaPlayer soundReader = new MediaPlayer();
	private TextView text;
	private Typeface tf;
	/**
	 * Day labels in week order; index i becomes tile i's tag and sound number.
	 */
	private Item [] Items= new Item[7];


	@Override
	protected void onStop() {
		super.onStop();
		// The null marks the player as released so the next tap creates a fresh one.
		if(soundReader!=null){
			soundReader.stop();
			soundReader.release();
			soundReader=null;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jours);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();
		disp.getMetrics(met);
		float dip=met.density;
		int mesure=met.widthPixels;
		SharedPreferences prefs = this.getSharedPreferences("Azul", MODE_PRIVATE);
		int sel=prefs.getInt("selected", 0);
		// A stored 0, which is also the default, selects the Latin-script title font; any other
		// value selects Tifinagh.
		if(sel==0) isTifinagh=false;
		else isTifinagh=true;
		Typeface tf;
		if(isTifinagh) tf = Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf"); 
		text=(TextView)findViewById(R.id.titre);
		// Width in dp used as sp: 1080 px at density 3 gives 360, so 360/7 ≈ 51 sp for the title
		// and 360/9 = 40 sp for the subtitle.
		text.setTextSize(mesure/dip/7);
		text.setTypeface(tf);
		tf = Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text=(TextView)findViewById(R.id.titre1);
		text.setTextSize(mesure/dip/9);
		text.setTypeface(tf);
		ImageButton exit=(ImageButton)findViewById(R.id.exit);
		exit.setOnClickListener(new OnClickListener() {	
			public void onClick(View v) {
				Jours.this.finish();
			}
		});
		// Children 0 and 1 of the scroll's first child each get disp width/2 − 3/9 of the width,
		// e.g. 540 − 360 = 180 px when both widths are 1080.
		Scroll scroll =(Scroll)findViewById(R.id.scroll);
		((ViewGroup) scroll .getChildAt(0)).getChildAt(0).getLayoutParams().width = disp.getWidth()/2 -mesure*3/9;
		((ViewGroup) scroll .getChildAt(0)).getChildAt(1).getLayoutParams().width = disp.getWidth()/2 -mesure*3/9;
		Items[0]= new Item("arim","lundi");
		Items[1]= new Item("aram","mardi");
		Items[2]= new Item("ahaD","mercredi");
		Items[3]= new Item("amhaD","jeudi");
		Items[4]= new Item("sem","vendredi");
		Items[5]= new Item("seD","samedi");
		Items[6]= new Item("acer","dimanche");
		// Inserting at i+1 keeps the tiles in day order after child 0 and pushes the old child 1
		// to the end: lundi lands at 1, dimanche at 7, and the old child 1 at 8.
		for (int i=0;i<Items.length;i++){
			// Tiles are squares of half the screen width, e.g. 540 px on a 1080 px screen.
			Calendrier cal=new Calendrier(Jours.this,mesure/2);
			if(cal != null) {
				cal.originalWidth=mesure/2;
				cal.setLayoutParams(new ViewGroup.LayoutParams(mesure/2,mesure/2));
				cal.setImageResource(R.drawable.calendrier);
				cal.labels=Items[i];
				cal.setTag(i);
				cal.setOnClickListener(this);
				((ViewGroup) scroll .getChildAt(0)).addView(cal,i+1);
			}	

		}
	}


	@Override
	public void onClick(View v) {
		try {
			if(soundReader!=null){
				soundReader.stop();
				soundReader.release();		
				soundReader=null;
			}
			// The tapped tile's own tag picks the file, so tapping the third tile plays
			// sounds/jours/_2.mp3.
			AssetFileDescriptor descriptor = getAssets().openFd("sounds/jours/_"+v.getTag()+".mp3");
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
