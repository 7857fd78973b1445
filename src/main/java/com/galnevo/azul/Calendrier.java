package com.galnevo.azul;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;

/**
 * Calendar sheet of a day or a month: the picture, with the Berber name written on it in the
 * item font of the chosen script and the French name beneath.
 */
public class Calendrier extends ImageView {
	public int originalWidth;
	public Item labels;
	private Typeface tf;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Calendrier(Context context, int width) {
		super(context);
		originalWidth = width;
		// Same rule as the screens: a nonzero "selected" value means Tifinagh.
		if (context.getSharedPreferences("Azul", Context.MODE_PRIVATE).getInt("selected", 0) == 0)
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/ecole.ttf");
		else
			tf = Typeface.createFromAsset(context.getAssets(), "fonts/tifinagh.ttf");
		paint.setColor(0xff000000);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Sizes follow the sheet's width, e.g. 540 px gives a 90 px Berber name and a 54 px
		// French one.
		paint.setTypeface(tf);
		paint.setTextSize(originalWidth / 6);
		canvas.drawText(labels.ItemBerber, originalWidth / 2, originalWidth * 11 / 20, paint);
		paint.setTypeface(Typeface.DEFAULT);
		paint.setTextSize(originalWidth / 10);
		canvas.drawText(labels.ItemFrench, originalWidth / 2, originalWidth * 4 / 5, paint);
	}
}
