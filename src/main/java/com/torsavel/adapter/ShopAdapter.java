/*
 * Backs the points shop grid with the goods list it is given, kept by reference, so changes to
 * that list show after notifyDataSetChanged. Each cell is one TextView with name above cost.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.torsavel.R;

import java.util.List;

/**
 * One cell per good of the points shop grid: its name and the points it costs.
 */
public class ShopAdapter extends BaseAdapter {

	private List<Response_GrabShopListBycClass_Good> goods;
	private Context context;

	public ShopAdapter(List<Response_GrabShopListBycClass_Good> goods, Context context) {
		this.goods = goods;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list throws here; pass an empty list to show no goods.
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when no recycled view is offered; null parent means the XML root's
			// layout params are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_simple_text_lv, null);
		}
		// For a good named 水杯 costing 50 the cell reads 水杯, a line break, then 50积分.
		Response_GrabShopListBycClass_Good good = goods.get(position);
		((TextView) convertView.findViewById(R.id.simple_text_item_tv)).setText(good.getPro_name() + "\n" + good.getScore() + "积分");
		return convertView;
	}
}
