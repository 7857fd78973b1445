/*
 * Lays out a row of full-screen panels inside a Pager and plays a sound asset when a panel's
 * button is tapped. onCreate picks the text font from the saved "selected" preference, hides the
 * first and sixth container children, and sizes each panel between the first and last children to
 * the screen. Each panel's button is tagged with its position starting at 0, and onClick maps that
 * tag to an mp3 asset. As in the other screen, one MediaPlayer field is released before each new
 * sound and again in onStop.
 */
package com.galnevo.azul;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;

public class Saisons extends Activity implements View.OnClickListener {
	public DisplayMetrics met=null;
	private MediaPlayer soundReader = new MediaPlayer();
	private Typeface tf;
	public  boolean isTifinagh;
	
	@Override
	protected void onStop() {
		super.onStop();
		if (soundReader!=null){
		soundReader.stop();
		soundReader.release();
		soundReader=null;
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(android.R.style.Theme_Black_NoTitleBar);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.saisons);
		
		DisplayMetrics met = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(met);

		float dip = met.density;
		int largeur = met.widthPixels;
		int hauteur = met.heightPixels;
	
		SharedPreferences prefs = getSharedPreferences("Azul", MODE_PRIVATE);
		int sel=prefs.getInt("selected",0);
		// A stored 0, or no saved value, selects the non-Tifinagh font; any other value selects
		// the Tifinagh font.
		if (sel==0) isTifinagh=false; else isTifinagh=true;
		if (isTifinagh)
			tf=Typeface.createFromAsset(getAssets(), "fonts/tifinagh.ttf");
		else
			tf=Typeface.createFromAsset(getAssets(), "fonts/ecole.ttf");
		
		Pager pager = (Pager) findViewById(R.id.pager);
		ViewGroup Container = (ViewGroup) pager.getChildAt(0);	
		
		ImageButton exit = (ImageButton)findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Saisons.this.finish();
			}
		});
		// Widths of 0 hide the first and sixth children, so the container must hold at least six
		// children.
		Container.getChildAt(0).getLayoutParams().width = 0;
		Container.getChildAt(5).getLayoutParams().width = 0;

		
		// The loop visits every child except the first and last; with six children that is indices
		// 1 to 4.
		for(int i=1;i<Container.getChildCount()-1;i++){
			Container.getChildAt(i).getLayoutParams().height = hauteur;
			// Each panel is exactly one screen wide, which matches the Pager's full-width snapping
			// when the screen is taller than it is wide.
			Container.getChildAt(i).getLayoutParams().width = largeur;
			((ViewGroup) Container.getChildAt(i)).getChildAt(0).setPadding(0, 0, 0,largeur/6 );

		TextView text = (TextView)Container.getChildAt(i).findViewById(R.id.text);
		// Text size is the width in density-independent units divided by 7, the same scale used
		// for the title in the months screen.
		text.setTextSize(largeur/dip/7);
		text.setTypeface(tf);
		
		ImageButton btn = (ImageButton)Container.getChildAt(i).findViewById(R.id.hp);
		// The button is a square one seventh of the screen width, e.g. 154 px on a 1080 px screen.
		btn.getLayoutParams().height=largeur/7;
		btn.getLayoutParams().width=largeur/7;
		// Subtracting 1 gives the panel at index 1 the tag 0, which onClick maps to
		// sounds/saisons/_0.mp3.
		btn.setTag(i-1);
		btn.setOnClickListener(this);
		}

	}

	@Override
	public void onClick(View v) {
		try {
						
			// Frees any sound still playing so that only one plays at a time.
			if (soundReader!=null){
			soundReader.stop();
			soundReader.release();
			soundReader=null;
			}

			AssetFileDescriptor afd = getAssets().openFd("sounds/saisons/_"+v.getTag()+".mp3" );
			soundReader = new MediaPlayer();
			soundReader.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			soundReader.prepare();
			
			soundReader.setVolume(1, 1);
			soundReader.setLooping(false);
			soundReader.start();
			
		} catch (IllegalArgumentException e) {
			// Failures are only logged; the tap then produces no sound.
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
