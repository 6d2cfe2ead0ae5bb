/*
 * Shows recruitment entries as single-line title rows in the same driver_invite_history_item
 * layout that AdNoticeAdapter uses. getView reuses a recycled row through its TitleHolder tag, or
 * inflates a new row and stores the holder. It then writes the title on every call.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.parms_modo_response.DriverRecruitResponse;

import java.util.ArrayList;
import java.util.List;

public class TitleAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list, so passing null makes
	 * getCount throw.
	 */
	private List<DriverRecruitResponse.Recruit> items=new ArrayList<DriverRecruitResponse.Recruit>();
	public TitleAdapter(Context context, List<DriverRecruitResponse.Recruit> items){
		this.context=context;
		this.items=items;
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
		TitleHolder holder;
		if(convertView==null){
			holder=new TitleHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.driver_invite_history_item, null);
			holder.titleView=(TextView)convertView.findViewById(R.id.invite_list_title);
			convertView.setTag(holder);
		}else{
			holder=(TitleHolder)convertView.getTag();
		}
		// An empty or null title shows an empty row.
		String title=items.get(position).getTitle();
		if(!TextUtils.isEmpty(title)){
			holder.titleView.setText(title);
		}else{
			// Clearing matters because a recycled row still carries the previous title.
			holder.titleView.setText("");
		}
		return convertView;
	}

}
