/*
 * Supplies square menu tiles to an AdapterView, one per drawable name in the list. The constructor
 * reads the display width once, and getView uses it to size each tile to about a third of the
 * screen. A viewHolder stored in the view's tag avoids repeating findViewById on recycled views.
 */
package com.galnevo.azul;

import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {		
	private LayoutInflater inflater;
	private ArrayList<String> list;
	private Resources resource ;
	/**
	 * Display width in pixels, captured in the constructor and not refreshed afterwards.
	 */
	private int width;

	public MenuAdapter(Context context,ArrayList<String> list) {
		inflater = LayoutInflater.from(context);
		this.list=list;
		resource = context.getResources();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		width=disp.getWidth();
		
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder image;

        // Only a new view is inflated and given a holder; recycled ones reuse the holder from
        // their tag.
        if(convertView == null) {
        	 convertView = inflater.inflate(R.layout.menuitem, null);
             image = new viewHolder();
             image.img = (ImageView) convertView.findViewById(R.id.menu);
             convertView.setTag(image);
        }else {
             image = (viewHolder) convertView.getTag();
        }       
       // Scaling and size are reapplied on every bind, new or recycled: each side is width/3 − 10,
       // e.g. 350 px on a 1080 px display, and CENTER_CROP fills that square.
       image.img.setScaleType(ScaleType.CENTER_CROP);
       image.img.setPadding(0, 0, 0, 0);
       image.img.getLayoutParams().height=width/3-10;
       image.img.getLayoutParams().width=width/3-10;
		image.img.setImageResource(resource.getIdentifier("com.galnevo.azul:drawable/"+list.get(position), null, null));    
        return convertView;
    }

        public static class viewHolder{
            ImageView img;
    }
}
