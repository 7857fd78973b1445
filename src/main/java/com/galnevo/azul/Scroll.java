package com.galnevo.azul;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that holds the calendars of Jours and Mois.
 */
public class Scroll extends HorizontalScrollView {

	public Scroll(Context context) {
		super(context);
	}

	public Scroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Scroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
