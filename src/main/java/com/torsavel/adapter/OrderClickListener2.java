package com.torsavel.adapter;

import android.os.Message;
import android.view.View;

import com.torsavel.util.UserPreferences;
import com.melvibex.bean.Response_list_orders;

class OrderClickListener2
  implements View.OnClickListener
{
  final OrderListAdapter adapter;

  OrderClickListener2(OrderListAdapter paramOrderAdapter)
  {
    this.adapter = paramOrderAdapter;
  }

  /**
   * The stored STATE preference must parse as an integer. States 3 and 6 only notify the handler;
   * any other state grabs the order held in the tapped view's tag.
   */
  public void onClick(View paramView)
  {
    int i = Integer.parseInt(UserPreferences.getValue(this.adapter.context, "STATE"));
    if (3 == i) {
      Message message1 = this.adapter.handler.obtainMessage();
      message1.what = 291;
      this.adapter.handler.sendMessage(message1);
    }
    else if (6 == i) {
      Message message2 = this.adapter.handler.obtainMessage();
      message2.what = 292;
      this.adapter.handler.sendMessage(message2);
    } else {
      Response_list_orders order = (Response_list_orders)paramView.getTag();
      // Set before grabOrder so that endNetWork opens this order on success.
      this.adapter.orderId = order.getOrder_id();
      this.adapter.grabOrder(this.adapter.orderId);
    }
  }
}
