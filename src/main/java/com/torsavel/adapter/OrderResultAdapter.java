/*
 * Binds OrderResult records to item_order_result_lv rows, reusing rows through an
 * OrderResultHolder kept in each row's tag. For each record it toggles a marker by getType and
 * picks the type label, icon, receiver layout and colors by getClassify. It then fills in the
 * price, submit time, sender address, and a state text chosen from the numeric getState. It sets
 * no click listeners.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.OrderResult;
import com.melvibex.bean.Receivers;

import java.util.List;

public class OrderResultAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Read on every getCount and getView call, so later changes to this same list show up once the
	 * view refreshes.
	 */
	List<OrderResult> results;

	public OrderResultAdapter(Context context, List<OrderResult> results) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.results = results;
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderResultHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_result_lv, null);
			holder = new OrderResultHolder(this);
			holder.price = (TextView) convertView
					.findViewById(R.id.item_order_price_tv);
			holder.submitTime = (TextView) convertView
					.findViewById(R.id.item_order_submittime_tv);
			holder.senderAddress = (TextView) convertView
					.findViewById(R.id.item_order_sender_address_tv);
			holder.receiverAddress = (TextView) convertView
					.findViewById(R.id.item_order_receiver_address_tv);
			holder.stateText = (TextView) convertView
					.findViewById(R.id.item_order_result_state);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.item_order_type_icon);
			holder.receiversLayout = (LinearLayout) convertView
					.findViewById(R.id.item_order_receivers_ll);
			holder.typeLabel = (TextView) convertView
					.findViewById(R.id.item_order_type_tv);
			holder.tagView = (TextView) convertView.findViewById(R.id.red_view);
			
			convertView.setTag(holder);
		}else{
			holder=(OrderResultHolder) convertView.getTag();
		}
		// A null entry skips all binding, leaving the row's views as they were.
		OrderResult result = results.get(position);
		
		if(result!=null){
			String type=result.getClassify(); //订单类型
			// Only the value "2" shows the marker; INVISIBLE rather than GONE keeps the row's
			// layout the same either way.
			String isOrderTime=result.getType();
			//设置红色标志显示或隐藏
			if(!TextUtils.isEmpty(isOrderTime)&&isOrderTime.equals("2")){//如果为预约单
				holder.tagView.setVisibility(View.VISIBLE);
			}else{//先置为不可见
				holder.tagView.setVisibility(View.INVISIBLE);
			}
			
			//设置订单类型标识、类型文字和终点地址
			String receiver_add=null;
			// A null classify hides the icon and receivers layout and blanks the label; any
			// non-null value that is not listed falls through to the final branch.
			if(type!=null){ 
				holder.typeIcon.setVisibility(View.VISIBLE);
				// Starts as the order's own receiver address; only the "4" branch may replace it
				// with the last stop's address, and the final branch tests it to choose the layout
				// visibility.
				receiver_add=result.getReceiver_add();
				
				//不同的订单类型显示不同的图标和文字
				if(type.equals("4")){//多点单
					holder.typeLabel.setText("多点");
					holder.receiversLayout.setVisibility(View.VISIBLE);
					holder.typeIcon.setImageResource(R.drawable.icon_multi);
					// Each non-null classify branch applies this same color to both the price and
					// the state text.
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					// The order's own address is set first, so the row still shows it when the
					// receivers list is null or empty, or ends in a null entry or an empty
					// address.
					holder.receiverAddress.setText(receiver_add);

					//若为多点单则取出最后一点地址作为receiver_add
					List<Receivers> receivers=result.getReceivers();
					if(receivers!=null&&receivers.size()>0){
						// The last element is taken as the end point, e.g. with three receivers,
						// index 2.
						Receivers endReceiverPoint=receivers.get(receivers.size()-1);
						if(endReceiverPoint!=null){
							receiver_add=endReceiverPoint.getReceiver_add();
							if(!TextUtils.isEmpty(receiver_add)){
								holder.receiverAddress.setText(receiver_add);
							}
						}
					}
				}else if(type.equals("2")){//包时单
					holder.typeLabel.setText("包时");
					// Every branch sets the receivers layout visibility explicitly, because a
					// recycled row may have shown it for a "4" order.
					holder.receiversLayout.setVisibility(View.GONE);
					holder.typeIcon.setImageResource(R.drawable.icon_time);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					holder.receiverAddress.setText(result.getReceiver_add());
				}else if(type.equals("3")){//计程单
					holder.typeLabel.setText("计程");
					holder.receiversLayout.setVisibility(View.GONE);
					holder.typeIcon.setImageResource(R.drawable.icon_drunken);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					holder.receiverAddress.setText(result.getReceiver_add());
				}else if(type.equals("5")){//搬家单
					holder.typeLabel.setText("搬家");
					holder.receiversLayout.setVisibility(View.GONE);
					// Shares icon_drunken with the "3" branch, so only the label text tells these
					// two apart.
					holder.typeIcon.setImageResource(R.drawable.icon_drunken);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					holder.receiverAddress.setText(result.getReceiver_add());
				}else if(type.equals("7")){
					holder.typeLabel.setText("一口价");
					holder.receiversLayout.setVisibility(View.GONE);
					holder.typeIcon.setImageResource(R.drawable.icon_price);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					holder.receiverAddress.setText(result.getReceiver_add());
					
				}else if(type.equals("8")){//按件单
					holder.typeLabel.setText("按件");
					holder.receiversLayout.setVisibility(View.GONE);
					holder.typeIcon.setImageResource(2130837646);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					holder.receiverAddress.setText(result.getReceiver_add());
				}else{//单点单
					// Reached by any classify other than "2", "3", "4", "5", "7" and "8", e.g.
					// "1".
					holder.typeLabel.setText("单点");
					holder.typeIcon.setImageResource(R.drawable.icon_single);
					
					//设置价格字体颜色为红色
					holder.price.setTextColor(context.getResources().getColor(R.color.font_red));
					//设置状态文字颜色为红色
					holder.stateText.setTextColor(context.getResources().getColor(R.color.font_red));
					
					// Here the layout is shown only when receiver_add, still the order's own
					// address, is non-empty.
					if(TextUtils.isEmpty(receiver_add)){
						holder.receiversLayout.setVisibility(View.GONE);
					}else{
						holder.receiversLayout.setVisibility(View.VISIBLE);
						holder.receiverAddress.setText(result.getReceiver_add());
					}
				}
			}else{
				holder.typeIcon.setVisibility(View.VISIBLE);
				holder.typeIcon.setVisibility(View.GONE);
				holder.typeLabel.setText("");
				holder.receiversLayout.setVisibility(View.GONE);
			}

			// getPrice is concatenated as is after a fixed prefix and a space, so a null price
			// prints as "null".
			holder.price.setText("\uffe5 " + result.getPrice());
			holder.submitTime.setText(result.getSubmit_time());
			holder.senderAddress.setText(result.getSender_add());

			// getState must be a decimal integer string, or parseInt throws NumberFormatException;
			// 1 to 10 map to fixed texts, and any other integer, e.g. 0 or 11, gets the default
			// text.
			switch (Integer.parseInt(result.getState())) {//设置订单状态
			case 1:
				holder.stateText.setText("提单成功");
				break;
			case 2:
				holder.stateText.setText("接单成功");
				break;
			case 3:
				holder.stateText.setText("取货中");
				break;
			case 4:
				holder.stateText.setText("配送中");
				break;
			case 5:
				holder.stateText.setText("配送完成");
				break;
			case 6:
				holder.stateText.setText("司机返单");
				break;
			case 7:
				holder.stateText.setText("用户取消");
				break;
			case 8:
				holder.stateText.setText("5分钟内无车辆接单");
				break;
			case 9:
				holder.stateText.setText("待支付");
				break;
			case 10:
				holder.stateText.setText("人工派单中");
				break;
			default:
				holder.stateText.setText("状态不明"); // 应该不会有
				break;
			}
		}
		return convertView;
	}

}
