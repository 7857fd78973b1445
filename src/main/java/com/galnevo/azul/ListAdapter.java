/*
 * Feeds an AdapterView one image row per drawable name in the list, resolving each name to a
 * resource id when the row is bound. Recycled rows keep their ImageView in a viewHolder tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.galnevo.azul;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {		
	private LayoutInflater inflater;
	private ArrayList<String> list;
	private Resources resource ;

	public ListAdapter(Context context,ArrayList<String> list) {
		inflater = LayoutInflater.from(context);
		this.list=list;
		resource = context.getResources();
	}
	
	
	public boolean hasStableIds() {
		return true;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The row id is simply its position in the list.
		return position;
	}


	public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder image;

        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder attached.
        if(convertView == null) {
        	 convertView = inflater.inflate(R.layout.row, null);
             image = new viewHolder();
             image.img = (ImageView) convertView.findViewById(R.id.image);
             convertView.setTag(image);
        }else {
             image = (viewHolder) convertView.getTag();
        }
		// Each string is a bare drawable name; the full name com.galnevo.azul:drawable/<name> is
		// looked up on every bind.
		image.img.setImageResource(resource.getIdentifier("com.galnevo.azul:drawable/"+list.get(position), null, null));    
        return convertView;
    }
	public static class viewHolder{
        ImageView img;
}
}
