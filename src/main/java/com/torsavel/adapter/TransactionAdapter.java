/*
 * Binds TransactionDetail records to item_trans_lv rows that show a type label, a signed amount
 * and a time, reusing rows through a TransactionHolder in the row tag. The type code picks both
 * the label and the sign. "1", "8" and "11" get a minus and one color; "3", "7", "9", "10" and any
 * other non-empty code get a plus and another color. A record with an empty type shows no label or
 * amount, only its time.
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
import com.melvibex.bean.TransactionDetail;

import java.util.List;

public class TransactionAdapter extends BaseAdapter {

	private List<TransactionDetail> details;
	private Context context;
	
	public TransactionAdapter(List<TransactionDetail> details,Context context){
		this.details=details;
		this.context=context;
	}
	
	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransactionHolder holder;
		if(convertView==null){
			holder=new TransactionHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.item_trans_lv, null);
			holder.typeView=(TextView) convertView.findViewById(R.id.item_trans_type);
			holder.timeView=(TextView) convertView.findViewById(R.id.item_trans_time);
			holder.amountView=(TextView) convertView.findViewById(R.id.item_trans_amout);
			
			convertView.setTag(holder);
		}else{
			holder=(TransactionHolder) convertView.getTag();
		}
		TransactionDetail detail=details.get(position);
		// A null entry skips all binding, including the resets below.
		if(detail!=null){
			
			String type=detail.getType();
			String amount=detail.getAmount();
			// A recycled row starts blank, so an empty type, amount or time shows nothing of the
			// record it showed before.
			holder.typeView.setText("");
			holder.amountView.setText("");
			holder.timeView.setText("");
			if(!TextUtils.isEmpty(type)){
				if(type.equals("1")){ //消费
					holder.typeView.setText("消费");
					
					// An empty amount sets no amount and no color.
					if(!TextUtils.isEmpty(amount)){
						// The amount string is used as given after the sign, e.g. "12.50" shows as
						// "-12.50".
						holder.amountView.setText("-"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(R.color.font_green));
					}
				}else if(type.equals("3")){ //充值
					if(!TextUtils.isEmpty(amount)){
						// Credit types prefix a plus, e.g. "12.50" becomes "+12.50", and share one
						// color with the other plus branches.
						holder.amountView.setText("+"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(2131165191));
					}
					holder.typeView.setText("充值");
				}else if(type.equals("7")){ //返款
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("+"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(2131165191));
					}
					holder.typeView.setText("返款");
				}else if(type.equals("8")){ //提现
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("-"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(R.color.font_green));
					}
					holder.typeView.setText("提现");
				}else if(type.equals("9")){ //线下充值
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("+"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(2131165191));
					}
					holder.typeView.setText("线下充值");
				}else if(type.equals("10")){ //推广返利
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("+"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(2131165191));
					}
					holder.typeView.setText("推广返利");
				}else if(type.equals("11")){ //线下扣费
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("-"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(R.color.font_green));
					}
					holder.typeView.setText("线下扣费");
				}else{
					// Any non-empty code not matched above, e.g. "2", gets the catch-all label and
					// is shown as a credit.
					if(!TextUtils.isEmpty(amount)){
						holder.amountView.setText("+"+amount);
						holder.amountView.setTextColor(context.getResources().getColor(2131165191));
					}
					holder.typeView.setText("其他");
				}
			}
			
			// The time is filled in apart from the type, so a record with an unknown or empty type
			// still shows it.
			String time=detail.getTime();
			if(!TextUtils.isEmpty(time)){
				holder.timeView.setText(time);
			}
		}
		return convertView;
	}

}
