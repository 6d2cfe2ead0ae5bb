/*
 * Shows redeemed points orders as rows with product image, name, points spent, quantity and buy
 * time. getView reuses recycled rows through a ScoreOrderHolder tag and writes each field only
 * when its value is non-empty. Images load through one AQuery instance created with the adapter.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.torsavel.R;
import com.melvibex.bean.Response_HisGoodsList_8039_scoreOrderList;

import java.util.List;

public class ScoreOrderAdapter extends BaseAdapter{
	
	private List<Response_HisGoodsList_8039_scoreOrderList> orders;
	private Context context;
	/**
	 * One AQuery bound to the adapter's context, shared by all rows for image loading.
	 */
	AQuery imageLoader;
	
	public ScoreOrderAdapter(List<Response_HisGoodsList_8039_scoreOrderList> orders,Context context){
		this.orders=orders;
		imageLoader=new AQuery(context);
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ScoreOrderHolder holder;
		
		if(convertView==null){
			holder=new ScoreOrderHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.listview_item_twotishifive, null);
			holder.productImage=(ImageView)convertView.findViewById(R.id.product_pic);
			holder.productNameView=(TextView)convertView.findViewById(R.id.product_name);
			holder.scoreView=(TextView)convertView.findViewById(R.id.score);
			holder.exchangeNumView=(TextView)convertView.findViewById(R.id.exchange_num);
			holder.buyTimeView=(TextView)convertView.findViewById(R.id.buy_time);
			convertView.setTag(holder);
		}else{
			holder=(ScoreOrderHolder)convertView.getTag();
		}
		
		if(!TextUtils.isEmpty(orders.get(position).getPro_pic())){
			// The arguments enable memory and file caching, use a target width of 0 so the image
			// is not downsampled, and show has_no_item if loading fails.
			imageLoader.id(holder.productImage).image(orders.get(position).getPro_pic(),
					true, true,0, R.drawable.has_no_item);
		}
		if(!TextUtils.isEmpty(orders.get(position).getPro_name())){
			holder.productNameView.setText(orders.get(position).getPro_name());
		}
		if(!TextUtils.isEmpty(orders.get(position).getScore())){
			holder.scoreView.setText("消耗积分  ："+orders.get(position).getScore());
		}
		if(!TextUtils.isEmpty(orders.get(position).getBuy_time())){
			// Keeps the first 11 characters; for a value shaped like "yyyy-MM-dd HH:mm:ss", that
			// is the date part plus the trailing space. The value must have at least 11
			// characters, or subSequence throws.
			holder.buyTimeView.setText(orders.get(position).getBuy_time().subSequence(0, 11));
		}
		if(!TextUtils.isEmpty(orders.get(position).getPro_num())){
			holder.exchangeNumView.setText("兑换数量  ："+orders.get(position).getPro_num());
		}
		// Each bound row view is marked disabled, so state-based backgrounds draw in their
		// disabled state.
		convertView.setEnabled(false);
		return convertView;
	}

	
}
