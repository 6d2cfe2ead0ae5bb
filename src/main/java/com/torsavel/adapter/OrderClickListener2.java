/*
 * Handles a tap on an open order's grab button. It reads the saved STATE preference: for 3 or 6 it
 * only posts message 291 or 292 to the adapter's handler, and for any other value it grabs the
 * tapped row's order.
 */
package com.torsavel.adapter;

import android.os.Message;
import android.view.View;

import com.torsavel.util.UserPreferences;
import com.melvibex.bean.Response_list_orders;

class OrderClickListener2
  implements View.OnClickListener
{
  final OrderListAdapter adapter;

  OrderClickListener2(OrderListAdapter orderAdapter)
  {
    this.adapter = orderAdapter;
  }

  public void onClick(View v)
  {
    // A missing or non-numeric STATE makes parseInt throw before any branch runs.
    int state = Integer.parseInt(UserPreferences.getValue(this.adapter.context, "STATE"));
    if (3 == state) {
      Message msg = this.adapter.handler.obtainMessage();
      msg.what = 291;
      this.adapter.handler.sendMessage(msg);
    }
    else if (6 == state) {
      Message msg = this.adapter.handler.obtainMessage();
      msg.what = 292;
      this.adapter.handler.sendMessage(msg);
    } else {
      Response_list_orders order = (Response_list_orders)v.getTag();
      // Kept on the adapter because endNetWork reads it to open this order's details once the
      // reply arrives.
      this.adapter.orderId = order.getOrder_id();
      this.adapter.grabOrder(this.adapter.orderId);
    }
  }
}
