/*
 * Binds receiver entries into list rows showing address, name and phone, using "未填写" for empty
 * values. Phone display depends on maskFlag. When it equals "1", maskPhone writes a partly hidden
 * number and no call listener is attached. Otherwise the full number is shown, and tapping it runs
 * a CallClickListener. Tapping a row's call layout posts a Message to the supplied Handler
 * carrying the row position, and the Handler's owner decides what to do.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.Receivers;

import java.util.List;

public class ReceiverAdapter extends BaseAdapter {

	private List<Receivers> receivers;
	/**
	 * Package-private so that CallClickListener can read it.
	 */
	Context context;
	/**
	 * Receives one message per tap on a row's call layout.
	 */
	Handler handler;
	private String maskFlag;
	public ReceiverAdapter(List<Receivers> receivers,Context context,
			Handler handler, String maskFlag) {
		super();
		this.receivers = receivers;
		this.context = context;
		this.handler=handler;
		this.maskFlag=maskFlag;
	}

	// 隐藏手机号码
	private void maskPhone(TextView phoneView, String phoneNum) {
		if (phoneNum.length() >= 7) {
			String segmentOne = phoneNum.substring(0, 3);
			String segmentTwo = phoneNum.substring(7);
			StringBuffer sb = new StringBuffer();
			if (!TextUtils.isEmpty(segmentOne)) {
				sb.append(segmentOne);
			}
			sb.append("****");
			if (!TextUtils.isEmpty(segmentTwo)) {
				sb.append(segmentTwo);
			}
			phoneView.setText(sb.toString());
		}
	}
	
	@Override
	public int getCount() {
		return receivers.size();
	}

	@Override
	public Object getItem(int position) {
		return receivers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReceiverViewHolder holder;
		if(convertView==null){
			holder=new ReceiverViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.listview_item_onetofive, null);
			holder.addressView=(TextView)convertView.findViewById(R.id.orderlist_adress_text);
			holder.addressLayout=(LinearLayout)convertView.findViewById(R.id.orderlist_adress_layout);
			holder.nameView=(TextView)convertView.findViewById(R.id.orderlist_name_text);
			holder.phoneView=(TextView)convertView.findViewById(R.id.orderlist_phone_text);
			holder.callLayout=(LinearLayout)convertView.findViewById(R.id.call_layout);
			convertView.setTag(holder);
		}else{
			holder=(ReceiverViewHolder)convertView.getTag();
		}
		Receivers re=receivers.get(position);
		if(re!=null){
			String address=re.getReceiver_add();
			String name=re.getReceiver();
			String phone=re.getReceiver_no();
			if(!TextUtils.isEmpty(address)){
				holder.addressView.setText(address);
			}else{
				holder.addressView.setText("未填写");
			}
			if(!TextUtils.isEmpty(name)){
				holder.nameView.setText(name);
			}else{
				holder.nameView.setText("未填写");
			}
			if (!TextUtils.isEmpty(phone)) {
				// Only the unmasked branch attaches a call listener.
				if (!TextUtils.isEmpty(maskFlag) && maskFlag.equals("1")) {
					maskPhone(holder.phoneView, phone);
				} else {
					holder.phoneView.setText(phone);
					holder.phoneView.setOnClickListener(new CallClickListener(this, phone));
				}
			} else {
				holder.phoneView.setText("未填写");
				// Dropping the listener stops a recycled row from calling the number it showed
				// before.
				holder.phoneView.setOnClickListener(null);
			}
			// The position travels as the tag so that the click handler can report which row was
			// tapped.
			holder.callLayout.setTag(position);
			holder.callLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Message msg = handler.obtainMessage();
					// obj carries the row position as an Integer, and the message's other fields
					// stay at their defaults.
					msg.obj = view.getTag();
					handler.sendMessage(msg);
				};
			});
		}
		return convertView;
	}
}
