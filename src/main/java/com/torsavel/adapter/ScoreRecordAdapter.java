/*
 * Shows points history rows with description, time and a signed score. The record's type code
 * decides the sign and color of the score. getView reuses recycled rows through a
 * ScoreRecordHolder tag and rewrites every field each time.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.Response_MyIntegral_Scores;

import java.util.List;

public class ScoreRecordAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<Response_MyIntegral_Scores> records;
	/**
	 * Used only to look up the score text colors.
	 */
	private Context context;
	
	public ScoreRecordAdapter(List<Response_MyIntegral_Scores> records,Context context){
		this.inflater=LayoutInflater.from(context);
		this.records=records;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ScoreRecordHolder holder;
		
		if(convertView==null){
			convertView=inflater.inflate(R.layout.listview_item_threefive, null);
			holder=new ScoreRecordHolder();
			holder.timeView=(TextView)convertView.findViewById(R.id.order_time);
			holder.scoreView=(TextView)convertView.findViewById(R.id.order_score);
			holder.descView=(TextView)convertView.findViewById(R.id.order_desc);
			convertView.setTag(holder);
		}else{
			holder=(ScoreRecordHolder)convertView.getTag();
		}
		holder.descView.setText(records.get(position).getDesc());
		holder.timeView.setText(records.get(position).getTime());
		String scoreNum=records.get(position).getScore_num();
		holder.timeView.setText(records.get(position).getTime());
		// getType must not be null. Types "2" and "4" show a minus sign in home_text_color, and
		// "3" or any other value, including an empty one, shows a plus sign in green. For example,
		// type "2" with score_num "20" shows "-20". Every branch sets the color, so a recycled row
		// never keeps the wrong one.
		if(records.get(position).getType().equals("2")){
			holder.scoreView.setText("-"+scoreNum);
			holder.scoreView.setTextColor(context.getResources().
	        		getColor(R.color.home_text_color));
		}else if(records.get(position).getType().equals("3")){
			holder.scoreView.setText("+"+scoreNum);
			holder.scoreView.setTextColor(context.getResources().
	        		getColor(R.color.green));
		}else if(records.get(position).getType().equals("4")){//减积分
			holder.scoreView.setText("-"+scoreNum);
			holder.scoreView.setTextColor(context.getResources().
	        		getColor(R.color.home_text_color));
		}else{
			holder.scoreView.setText("+"+scoreNum);
			holder.scoreView.setTextColor(context.getResources().
	        		getColor(R.color.green));
		}
		return convertView;
	}

}
