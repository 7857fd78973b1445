/*
 * Shows a screen of twelve tappable image views laid out in a horizontal scroller and plays a
 * sound asset for whichever one is tapped. onCreate reads the saved "selected" preference to pick
 * the title font, sizes the header texts and spacer views from the screen width, then inserts one
 * Calendrier per Item. Each view's tag is its index, which onClick turns into an mp3 path. A
 * single MediaPlayer field is shared: onClick releases the previous one before starting a new one,
 * and onStop releases whatever is left.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;

public class Mois extends Activity implements View.OnClickListener{
	
	private Typeface tf;
	public  boolean isTifinagh;
	private TextView text;
	/**
	 * Holds at most one player at a time; it is null after onStop or after a failed release, and
	 * onClick recreates it on demand.
	 */
	private MediaPlayer soundReader = new MediaPlayer();
	@Override
	protected void onStop() {
		super.onStop();
		// Releases the player when the screen leaves view and nulls it, so a later tap builds a
		// fresh one instead of reusing a released instance.
		if (soundReader!=null){
		soundReader.stop();
		soundReader.release();
		soundReader=null;
		}
		
	}
	/**
	 * Filled in onCreate with twelve label pairs, one per Calendrier view, in the same index order
	 * as the views' tags.
	 */
	private Item[] Items= new Item[12];
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		setTheme(android.R.style.Theme_Black_NoTitleBar);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mois);
	
		WindowManager wm =  (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		DisplayMetrics met = new DisplayMetrics();
		disp.getMetrics(met);

		float dip = met.density;
		int largeur = met.widthPixels;
		
		final SharedPreferences prefs = getSharedPreferences("Azul", MODE_PRIVATE);
		final int sel=prefs.getInt("selected",0);
		// Only a stored value of 0 (also the default when nothing is saved) selects the
		// non-Tifinagh font; any other value selects the Tifinagh font.
		if (sel==0) isTifinagh=false; else isTifinagh=true;
		if (isTifinagh)
			tf=Typeface.createFromAsset(getAssets(), "fonts/coptifinagh.ttf");
		else
			tf=Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView)findViewById(R.id.titre);
		// Size is the screen width in density-independent units divided by 7, e.g. 1080 px at
		// density 3 gives 360 / 7 ≈ 51.4.
		text.setTextSize(largeur/dip/7);
		text.setTypeface(tf);

		//////Font of Lang/////////
		tf=Typeface.createFromAsset(getAssets(), "fonts/titre.ttf");
		text = (TextView)findViewById(R.id.titre1);
		text.setTextSize(largeur/dip/9);
		text.setTypeface(tf);
		
		ImageButton exit = (ImageButton)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Mois.this.finish();
			}
		});
		
		Scroll scroll = (Scroll)findViewById(R.id.scroll);
		
		
		ViewGroup Container = (ViewGroup) scroll.getChildAt(0);	
		// Both spacer children get half the display width minus a third of the screen width, e.g.
		// 540 - 360 = 180 px on a 1080 px screen; integer division truncates.
		Container.getChildAt(0).getLayoutParams().width = disp.getWidth()/2 - largeur*3/9;
		Container.getChildAt(1).getLayoutParams().width = disp.getWidth()/2 - largeur*3/9 ;
		
	
		Items[0]=new Item("yennayer","janvier");
		Items[1]=new Item("fu)a)","février");
		Items[2]=new Item("me#res","mars");
		Items[3]=new Item("yebrir","avril");
		Items[4]=new Item("mayu","mai");
		Items[5]=new Item("yunyu","juin");
		Items[6]=new Item("yulyu","juillet");
		Items[7]=new Item("#uct","ao,t");
		Items[8]=new Item("ctambe)","septembre");
		Items[9]=new Item("tube)","octobre");
		Items[10]=new Item("wambe)","novembre");
		Items[11]=new Item("du*embe)","décembre");
		for(int i=0; i<Items.length; i++)
    	{    
			Calendrier cal = new Calendrier(Mois.this, largeur/2);
			if (cal != null) {
				cal.originalWidth=largeur/2;
				cal.setLayoutParams(new ViewGroup.LayoutParams(largeur/2, largeur/2));
				// The tag is the item index, which onClick uses to build the sound file name.
				cal.setTag(i);
				cal.setOnClickListener(this);

				cal.setImageResource(R.drawable.calendrier);
				
				cal.labels=Items[i];

		    	// Inserting at i+1 keeps the first spacer at index 0 and places the views in order
		    	// ahead of the original second child, which ends up last; the container must
		    	// already hold at least one child.
		    	Container.addView(cal, i+1);
		   
		}
		}
		
				
	
	}

	@Override
	public void onClick(View v) {
		try {
						
			// Stops and frees any previous sound first so taps never overlap playback.
			if (soundReader!=null){
			soundReader.stop();
			soundReader.release();
			soundReader=null;
			}

			// A tag of 3, for example, opens sounds/mois/_3.mp3 from the app assets.
			AssetFileDescriptor afd = getAssets().openFd("sounds/mois/_"+v.getTag()+".mp3" );
			soundReader = new MediaPlayer();
			soundReader.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare() is synchronous, so start() below runs only once the data source is ready.
			soundReader.prepare();
			
			soundReader.setVolume(1, 1);
			soundReader.setLooping(false);
			soundReader.start();
			
		} catch (IllegalArgumentException e) {
			// Any failure only logs the stack trace; the tap then plays nothing.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
