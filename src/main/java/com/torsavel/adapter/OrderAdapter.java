/*
 * Binds Order8050 orders to item_order_lv rows that show the address and distance, reusing rows
 * through an OrderHolder kept in each row's tag. Rows whose state is "5" are styled apart, and
 * isEnabled reports them as disabled. A tap on a row's distance button goes through
 * OrderClickListener to the Handler passed in, carrying the row position.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.view.CustomButton;
import com.melvibex.bean.Order8050;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

	private List<Order8050> orders;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-visible so OrderClickListener can post to it; what a click does is up to whoever
	 * handles the messages.
	 */
	Handler handler;

	public OrderAdapter(List<Order8050> orders, Context context, Handler handler) {
		this.orders = orders;
		this.context = context;
		this.handler=handler;
		inflater = LayoutInflater.from(context);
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
		OrderHolder holder;
		
		if(convertView==null){
			holder = new OrderHolder(this);
			convertView = inflater.inflate(R.layout.item_order_lv, null);
			holder.addressView=(TextView) convertView.findViewById(R.id.address);
			holder.distanceButton=(CustomButton) convertView.findViewById(R.id.distance);
			holder.stateLayout=(RelativeLayout) convertView.findViewById(R.id.lv_item_state_rl);
			convertView.setTag(holder);
		}else{
			holder=(OrderHolder) convertView.getTag();
		}
		// Every field is rebound on each call, because a recycled row still shows the previous
		// order's values.
		holder.addressView.setText(orders.get(position).getDelivery_address());
		// The distance value is concatenated with a unit suffix, e.g. 3.2 shows as 3.2km.
		holder.distanceButton.setText(orders.get(position).getDistance()+"km");
		
		// State "5" rows get a special background and show the state layout. All other rows get a
		// transparent background and a hidden state layout.
		if(orders.get(position).getState().equals("5")){//若为服务完成，则显示订单信息，否则隐藏
			//item背景替换
			convertView.setBackgroundResource(2131165195);
			holder.stateLayout.setVisibility(View.VISIBLE);
		}else{
			//item背景替换
			convertView.setBackgroundResource(android.R.color.transparent);
			holder.stateLayout.setVisibility(View.GONE);
		}
		// The tag is refreshed on every bind, so a reused button reports its current position, not
		// the one it was created for.
		holder.distanceButton.setTag(position);
		holder.distanceButton.setOnClickListener(new OrderClickListener(this));
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// getState must not be null here or in getView, since equals is called on it.
		if(orders.get(position).getState().equals("5")){
			return false;
		}
		return true;
	}

}
