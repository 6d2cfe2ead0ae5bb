package com.torsavel.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.torsavel.R;
import com.torsavel.activity.OrderDetailActivity;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.application.App;
import com.torsavel.common.DateFormats;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.AppUtils;
import com.torsavel.util.AppUtils2;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.melvibex.bean.Receivers;
import com.melvibex.bean.Response_list_orders;
import com.melvibex.parms_modo_response.BaseResponse;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List adapter for orders. It also receives grab responses through endNetWork, because the
 * NetworkRequester is built with this adapter as its listener.
 */
public class OrderListAdapter
  extends BaseAdapter
  implements NetworkListener
{
  Context context;
  private String sign;
  Handler handler;
  private List<Response_list_orders> orders;
  // Orders whose grab countdown has already been started
  private Set<String> pendingOrderIds = new HashSet<>();
  private String driverId;
  private String grabCode;
  private String requestTime;
  private String version;
  private NetworkRequester network;
  String orderId;
  private String token;

  /**
   * The list is kept by reference, so changes to it show after the next notifyDataSetChanged.
   */
  public OrderListAdapter(List<Response_list_orders> paramList, Context paramContext, RoutePlanSearch paramRoutePlanSearch, Handler paramHandler)
  {
    this.orders = paramList;
    this.context = paramContext;
    this.handler = paramHandler;
    this.network = new NetworkRequester(paramContext, this);
  }

  public int getCount() {
    return this.orders.size();
  }

  public Object getItem(int paramInt) {
    return this.orders.get(paramInt);
  }

  /**
   * Item ids are positions, so they shift when orders are added or removed.
   */
  public long getItemId(int paramInt) {
    return paramInt;
  }

  /**
   * Row views are recycled. Each classify branch below therefore sets the visibility of every
   * shared view, so no state is left over from the previous row.
   */
  public View getView(int position, View contentView, ViewGroup parent)
  {
    OrderViewHolder holder;

    // Views are looked up only when a row is first inflated. The holder is stored as the view's
    // tag and read back when the row is reused.
    if (contentView == null) {
      contentView = LayoutInflater.from(this.context).inflate(R.layout.orderlistitem, null);
      holder = new OrderViewHolder(this);
      holder.a = ((TextView)contentView.findViewById(R.id.TextView_earliest_time));
      holder.b = ((TextView)contentView.findViewById(R.id.TextView_postprice));
      holder.c = ((TextView)contentView.findViewById(R.id.TextView_from_address));
      holder.d = ((TextView)contentView.findViewById(R.id.TextView_to_address));
      holder.e = ((TextView)contentView.findViewById(R.id.TextView_combie_distance));
      holder.f = ((TextView)contentView.findViewById(R.id.TextView_timer));
      holder.g = ((ImageView)contentView.findViewById(R.id.grabbutton));
      holder.h = ((LinearLayout)contentView.findViewById(R.id.btn_grab));
      holder.i = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_address_from_to));
      holder.j = ((TextView)contentView.findViewById(R.id.cb));
      holder.m = ((LinearLayout)contentView.findViewById(R.id.btn_type));
      holder.n = ((TextView)contentView.findViewById(R.id.typname));
      holder.o = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_bottomBar));
      holder.k = ((TextView)contentView.findViewById(R.id.total_address));
      holder.l = ((ImageView)contentView.findViewById(R.id.address_arrow));
      holder.p = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_truck_move));
      holder.q = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_combie));
      holder.r = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_Btn_address));
      holder.s = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_line_address));
      holder.t = ((TextView)contentView.findViewById(R.id.line_name));
      holder.u = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_distance_from));

      contentView.setTag(holder); } else {
      holder = (OrderViewHolder)contentView.getTag();
    }

    Response_list_orders order = (Response_list_orders)this.orders.get(position);
    if (order != null) {
      String state = order.getState();
      // This local shadows the orderId field. Only OrderClickListener2 sets the field.
      String orderId = order.getOrder_id();
      String classify = order.getClassify();
      // A non-empty state must be a decimal integer, or Integer.parseInt throws
      // NumberFormatException. Above 1 the row is shown as taken and gets no click handler.
      if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1))
      {
        holder.h.setBackgroundResource(R.drawable.orderlitem);
        holder.u.setVisibility(View.VISIBLE);
        holder.o.setVisibility(View.GONE);
        holder.f.setVisibility(View.INVISIBLE);
        holder.g.setVisibility(View.VISIBLE);
        holder.g.setImageResource(R.drawable.btn_taking_order);
        // Clears any listener a recycled view still carries from an open order, and tags the row
        // with its order so a running countdown of another order leaves it alone.
        holder.h.setOnClickListener(null);
        holder.h.setTag(order);
      }
      else {
        holder.u.setVisibility(View.GONE);
        holder.o.setVisibility(View.VISIBLE);
        // OrderClickListener2 reads the order back from this tag, so the tag must be set on every
        // bind.
        holder.h.setTag(order);
        holder.h.setOnClickListener(new OrderClickListener2(this));
        String price = order.getPrice();
        if (!TextUtils.isEmpty(price)) {
          holder.e.setText(price);
        }
      }
      // A null or unmatched classify, including "4", falls through to the final else branch.
      if ((classify != null) && (classify.equals("2"))) {
        holder.t.setVisibility(View.GONE);
        holder.s.setVisibility(View.GONE);
        holder.l.setVisibility(View.INVISIBLE);
        holder.k.setVisibility(View.GONE);
        holder.r.setVisibility(View.GONE);
        holder.q.setVisibility(View.VISIBLE);
        holder.p.setVisibility(View.GONE);
        holder.o.setVisibility(View.VISIBLE);
        holder.i.setVisibility(View.VISIBLE);
        holder.m.setVisibility(View.VISIBLE);
        holder.n.setText("包时订单");
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.j.setText(from_address);
        }
        String reserve_time = order.getReserve_time();
        if (!TextUtils.isEmpty(reserve_time))
          holder.a.setText(reserve_time + " 开始");
        else {
          holder.a.setText("预约时间 未知");
        }
        // This grab-state block repeats in every branch. Taken orders show the taking icon. Ids in
        // the App order set have finished their countdown. Ids in pendingOrderIds have a countdown
        // running. Any other id gets a new countdown.
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.o.setVisibility(View.GONE);
          holder.f.setVisibility(View.INVISIBLE);
          holder.g.setVisibility(View.VISIBLE);
          holder.g.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.h.setEnabled(true);
            holder.f.setVisibility(View.INVISIBLE);
            holder.g.setVisibility(View.VISIBLE);
            holder.g.setImageResource(R.drawable.btn_grabing);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.g.setImageResource(R.drawable.btn_grabing);
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
          }
          else {
            // The id is added before the timer starts, so a rebind during the countdown takes the
            // branch above. The timer runs 6000 ms in total and ticks every 1000 ms.
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.f, holder.g, holder.h, order).start();
          }
        }
        String costTime = order.getExpected_time();
        if (!TextUtils.isEmpty(costTime)) {
          // The first element of formatTime is shown as hours, and a second element, when present,
          // as minutes. An empty array would throw here.
          if (AppUtils2.formatTime(costTime).length < 2)
            holder.b.setText("预计所需包时" + AppUtils2.formatTime(costTime)[0] + "小时");
          else {
            holder.b.setText("预计所需包时" + AppUtils2.formatTime(costTime)[0] + "小时" + AppUtils2.formatTime(costTime)[1] + "分钟");
          }
        }
        // For this classify, the reserve and end times fill the from and to address views.
        String from = order.getReserve_time();
        if (!TextUtils.isEmpty(from)) {
          holder.c.setText(from);
        }
        String to = order.getEnd_time();
        if (!TextUtils.isEmpty(to))
          holder.d.setText(to);
      }
      else if ((classify != null) && (classify.equals("3"))) {
        holder.t.setVisibility(View.GONE);
        holder.s.setVisibility(View.GONE);
        holder.l.setVisibility(View.INVISIBLE);
        holder.k.setVisibility(View.VISIBLE);
        holder.r.setVisibility(View.GONE);
        holder.q.setVisibility(View.VISIBLE);
        holder.p.setVisibility(View.GONE);
        holder.o.setVisibility(View.INVISIBLE);
        holder.i.setVisibility(View.GONE);
        holder.m.setVisibility(View.GONE);
        holder.n.setText("计程订单");
        String distance_now = order.getDistance_now();
        if (!TextUtils.isEmpty(distance_now)) {
          holder.a.setText("距你目前 " + distance_now + "km");
        }
        else {
          holder.a.setText("距你目前 未知");
        }
        holder.b.setText("计程");
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.o.setVisibility(View.GONE);
          holder.f.setVisibility(View.INVISIBLE);
          holder.g.setVisibility(View.VISIBLE);
          holder.g.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.h.setEnabled(true);
            holder.f.setVisibility(View.INVISIBLE);
            holder.g.setVisibility(View.VISIBLE);
            holder.g.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.g.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else {
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.f, holder.g, holder.h, order).start();
          }
        }
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.c.setText(from_address);
        }
        holder.d.setText(order.getReceiver_add());
        // The count is shown as given, including zero.
        int pickupCount = order.getAddress_count();
        holder.k.setText("配送" + pickupCount + "个地址");
      }
      else if ((classify != null) && (classify.equals("5"))) {
        holder.t.setVisibility(View.GONE);
        holder.s.setVisibility(View.GONE);
        holder.l.setVisibility(View.INVISIBLE);
        holder.k.setVisibility(View.GONE);
        holder.r.setVisibility(View.GONE);
        holder.p.setVisibility(View.VISIBLE);
        holder.o.setVisibility(View.INVISIBLE);
        holder.i.setVisibility(View.GONE);
        holder.m.setVisibility(View.VISIBLE);
        holder.n.setText("搬家订单");
        holder.q.setVisibility(View.GONE);
        String distance_now = order.getDistance_now();
        if (!TextUtils.isEmpty(distance_now)) {
          holder.a.setText("距你目前 " + distance_now + "km");
        }
        else {
          holder.a.setText("距你目前 未知");
        }

        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.o.setVisibility(View.GONE);
          holder.f.setVisibility(View.INVISIBLE);
          holder.g.setVisibility(View.VISIBLE);
          holder.g.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.h.setEnabled(true);
            holder.f.setVisibility(View.INVISIBLE);
            holder.g.setVisibility(View.VISIBLE);
            holder.g.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.g.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else {
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.f, holder.g, holder.h, order).start();
          }
        }
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.c.setText(from_address);
        }
        String to_address = order.getReceiver_add();
        if (!TextUtils.isEmpty(to_address))
          holder.d.setText(to_address);
        else {
          // With no receiver address, a fixed placeholder text is shown.
          holder.d.setText("新家地址（抢单后可电话获知）");
        }
      }
      else if ((classify != null) && ((classify.equals("7")) || (classify.equals("8")))) {
        holder.t.setVisibility(View.VISIBLE);
        holder.q.setVisibility(View.VISIBLE);
        holder.s.setVisibility(View.VISIBLE);
        holder.l.setVisibility(View.VISIBLE);
        holder.k.setVisibility(View.VISIBLE);
        holder.r.setVisibility(View.VISIBLE);
        holder.p.setVisibility(View.GONE);
        holder.o.setVisibility(View.VISIBLE);
        holder.i.setVisibility(View.GONE);
        holder.m.setVisibility(View.GONE);
        String line_name = order.getLine_name();
        if (!TextUtils.isEmpty(line_name))
          holder.t.setText(line_name);
        else {
          holder.t.setText("未填写");
        }
        // classify is non-null here, so equals is called on it directly. Only "8" reaches the
        // else.
        if (classify.equals("7")) {
          holder.n.setText("一口价");
          holder.b.setText("一口价");
          holder.l.setImageResource(R.drawable.bg_line_type1);
        } else {
          holder.n.setText("按件");
          holder.b.setText("按件");
          holder.l.setImageResource(R.drawable.bg_line_type2);
        }
        // A null type, or any value other than "2", is shown as a real-time order with distance.
        // Type "2" shows the reserve time instead.
        if ((order.getType() == null) || (!order.getType().equals("2")))
        {
          holder.n.setText("实时订单");
          String distance_now = order.getDistance_now();
          if (!TextUtils.isEmpty(distance_now)) {
            holder.a.setText("距你目前 " + distance_now + "km");
          }
          else {
            holder.a.setText("距你目前 未知");
          }
        }
        else
        {
          String reserve_time = order.getReserve_time();
          holder.n.setText("预约订单");
          if (!TextUtils.isEmpty(reserve_time))
            holder.a.setText(reserve_time + " 开始");
          else {
            holder.a.setText("预约时间 未知");
          }
        }
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.o.setVisibility(View.GONE);
          holder.f.setVisibility(View.INVISIBLE);
          holder.g.setVisibility(View.VISIBLE);
          holder.g.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.h.setEnabled(true);
            holder.f.setVisibility(View.INVISIBLE);
            holder.g.setVisibility(View.VISIBLE);
            // Type "2" picks btn_line_grabing and anything else picks btn_line_grabing2.
            // OrderCountDownTimer.onFinish picks the same way.
            if ((order.getType() != null) && (order.getType().equals("2")))
              holder.g.setImageResource(R.drawable.btn_line_grabing);
            else {
              holder.g.setImageResource(R.drawable.btn_line_grabing2);
            }
          }
          else {
            if (this.pendingOrderIds.contains(orderId)) {
              holder.h.setBackgroundResource(R.drawable.bg_orderitem);
              if ((order.getType() != null) && (order.getType().equals("2")))
                holder.g.setImageResource(R.drawable.btn_line_grabing);
              else {
                holder.g.setImageResource(R.drawable.btn_line_grabing2);
              }
            }
            else {
              this.pendingOrderIds.add(orderId);
              new OrderCountDownTimer(this, 6000L, 1000L, holder.f, holder.g, holder.h, order).start();
            }
          }
        }
        String from_address_other = order.getSender_add();
        if (!TextUtils.isEmpty(from_address_other)) {
          holder.c.setText(from_address_other);
        }
        holder.d.setText(order.getReceiver_add());
        int addressCount = order.getAddress_count();
        // A zero or negative count shows the no-addresses text.
        if (addressCount > 0)
          holder.k.setText("配送" + addressCount + "个地址");
        else
          holder.k.setText("未导入地址");
      }
      else
      {
        holder.t.setVisibility(View.GONE);
        holder.s.setVisibility(View.GONE);
        holder.l.setVisibility(View.INVISIBLE);
        holder.k.setVisibility(View.GONE);
        holder.r.setVisibility(View.GONE);
        holder.q.setVisibility(View.VISIBLE);
        holder.p.setVisibility(View.GONE);
        holder.o.setVisibility(View.VISIBLE);
        holder.i.setVisibility(View.GONE);
        holder.m.setVisibility(View.VISIBLE);
        if ((order.getType() != null) && (order.getType().equals("2")))
        {
          String reserve_time = order.getReserve_time();
          holder.n.setText("预约订单");
          if (!TextUtils.isEmpty(reserve_time))
            holder.a.setText(reserve_time + " 开始");
          else {
            holder.a.setText("预约时间 未知");
          }
        }
        else {
          holder.n.setText("实时订单");
          String distance_now = order.getDistance_now();
          if (!TextUtils.isEmpty(distance_now)) {
            holder.a.setText("距你目前 " + distance_now + "km");
          }
          else {
            holder.a.setText("距你目前 未知");
          }
        }
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.o.setVisibility(View.GONE);
          holder.f.setVisibility(View.INVISIBLE);
          holder.g.setVisibility(View.VISIBLE);
          holder.g.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.h.setBackgroundResource(R.drawable.bg_orderitem);
            holder.h.setEnabled(true);
            holder.f.setVisibility(View.INVISIBLE);
            holder.g.setVisibility(View.VISIBLE);
            if ((order.getType() != null) && (order.getType().equals("2")))
              holder.g.setImageResource(R.drawable.btn_line_grabing);
            else {
              holder.g.setImageResource(R.drawable.btn_line_grabing2);
            }
          }
          else {
            if (this.pendingOrderIds.contains(orderId)) {
              holder.h.setBackgroundResource(R.drawable.bg_orderitem);
              if ((order.getType() != null) && (order.getType().equals("2")))
                holder.g.setImageResource(R.drawable.btn_line_grabing);
              else {
                holder.g.setImageResource(R.drawable.btn_line_grabing2);
              }
            }
            else {
              this.pendingOrderIds.add(orderId);
              new OrderCountDownTimer(this, 6000L, 1000L, holder.f, holder.g, holder.h, order).start();
            }
          }
        }
        String distance = order.getDistance();
        if (!TextUtils.isEmpty(distance)) {
          holder.b.setText("全程" + distance + "km");
        }
        String from = order.getSender_add();
        if (!TextUtils.isEmpty(from)) {
          holder.c.setText(from);
        }
        // Orders with classify "4" take the destination from the last entry in the receivers list
        // instead of receiver_add.
        if ((classify == null) || (!classify.equals("4")))
        {
          String to = order.getReceiver_add();
          if (!TextUtils.isEmpty(to))
            holder.d.setText(to);
        }
        else
        {
          // Show the address of the last receiver
          List<Receivers> receivers = order.getReceivers();
          // Only a non-empty list is indexed, so size() - 1 is at least 0.
          if ((receivers != null) && (receivers.size() > 0)) {
            Receivers lastReceiver = receivers.get(receivers.size() - 1);
            if (lastReceiver != null) {
              String to = lastReceiver.getReceiver_add();
              if (!TextUtils.isEmpty(to))
                holder.d.setText(to);
            }
          }
        }
      }
    }

    return contentView;
  }

  /**
   * Builds and sends the grab request for the given order id. Timestamp, driver id, version and
   * token are read fresh on every call and kept in fields.
   */
  final <T> void grabOrder(String paramString)
  {
    this.grabCode = "8030";
    Date now = new Date();
    this.requestTime = DateFormats.DateFormatter.format(now).toString();
    this.driverId = UserPreferences.getValue(this.context, "DRIVER_ID");
    this.version = AppUtils.getVersion(this.context);
    this.token = UserPreferences.getToken(this.context);
    String client = this.context.getResources().getString(R.string.client);
    // The digest covers code, time, token and client string in this order, and reordering them
    // changes the sign. Version and driver id are not part of it.
    this.sign = Md5Util.MD5Encode(
      this.grabCode + 
      this.requestTime + 
      this.token + client);
    // endNetWork handles requestCode 8030, the same code passed here.
    this.network.startNetWork(RequestFactory.orderQiang(this.grabCode, this.requestTime, this.version, this.token, this.sign, this.driverId, paramString));
  }

  @Override
  public void endNetWork(NetResponse paramNetResponse)
  {
    // Only responses with requestCode 8030 are handled; all others are ignored.
    switch (paramNetResponse.type) {
    case 8030:
      // Sent for every 8030 response before the error check, so the handler is told about failed
      // grabs too.
      this.handler.sendEmptyMessage(10000);
      if (!paramNetResponse.failed) {
        // Broadcast on every non-error response, whatever the result code.
        Intent localIntent = new Intent("uploadlocation");
        this.context.sendBroadcast(localIntent);
        BaseResponse localBaseResponse = (BaseResponse)paramNetResponse.result;
        if (localBaseResponse != null) {
          String represult = localBaseResponse.getMessage();
          // A non-empty server message is shown first. With result "0000" and a null message, the
          // default success text is shown instead. An empty, non-null message shows no toast at
          // all.
          if (!TextUtils.isEmpty(represult))
            ToastUtils.showShortToast(this.context, represult);
          // getResult() must be non-null, because equals is called on it directly.
          if (localBaseResponse.getResult().equals("0000")) {
            if (represult == null) {
              represult = "抢单成功";
              ToastUtils.showShortToast(this.context, represult);
            }
            Intent localIntent2 = new Intent();
            localIntent2.setClass(this.context, OrderDetailActivity.class);
            // Uses the orderId field, which OrderClickListener2 sets to the most recently tapped
            // order.
            localIntent2.putExtra("ORDER_KEY", this.orderId);
            this.context.startActivity(localIntent2);
          }
        }
      }
    }
  }
}
