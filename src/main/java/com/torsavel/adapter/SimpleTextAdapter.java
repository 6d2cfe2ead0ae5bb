/*
 * Shows any list of objects as single-text item_simple_text_lv rows, using each object's toString
 * as the text and a SimpleTextHolder in the row tag to reuse inflated rows.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.R;

import java.util.List;

public class SimpleTextAdapter extends BaseAdapter {

	private List<Object> items;
	private Context context;
	
	public SimpleTextAdapter(List<Object> items,Context context){
		this.items=items;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleTextHolder holder;
		if(convertView==null){
			holder=new SimpleTextHolder(this);
			// Inflation and view lookup happen only for new rows; recycled rows get their holder
			// back from the tag.
			convertView=LayoutInflater.from(context).inflate(
					R.layout.item_simple_text_lv, null);
			holder.textView=(TextView) convertView.findViewById(R.id.simple_text_item_tv);
			
			convertView.setTag(holder);
		}else{
			holder=(SimpleTextHolder) convertView.getTag();
		}
		// toString is called on the element itself, so the list may hold any type but no null
		// entries.
		String simpleText=items.get(position).toString();
		holder.textView.setText(simpleText);
		return convertView;
	}

}
