/*
 * Shows a list of orders as rows and lets the user grab one. getView picks a layout variant from
 * each order's classify value. Orders whose state is above 1 get a fixed icon and no click
 * listener. Any other order with an id gets a six-second OrderCountDownTimer unless one was
 * already started here (pendingOrderIds) or has finished (App.getInstance().getOrderSet()). A tap
 * handled by OrderClickListener2 sets orderId and calls grabOrder, which sends a signed request.
 * endNetWork receives the reply, notifies the handler and, on result "0000", opens
 * OrderDetailActivity for orderId.
 */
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

public class OrderListAdapter
  extends BaseAdapter
  implements NetworkListener
{
  /**
   * Used to inflate rows, read preferences, send the broadcast and start the detail screen. It is
   * package-visible so OrderClickListener2 can read STATE through it.
   */
  Context context;
  private String sign;
  /**
   * Gets message 10000 after every grab reply, and the 291 or 292 messages that
   * OrderClickListener2 posts.
   */
  Handler handler;
  /**
   * The caller's list is held by reference, not copied. getCount and getView read it live, so
   * changes appear only after notifyDataSetChanged.
   */
  private List<Response_list_orders> orders;
  // Orders whose grab countdown has already been started
  private Set<String> pendingOrderIds = new HashSet<>();
  private String driverId;
  /**
   * Used both as the request code and as the response.type that endNetWork switches on.
   */
  private String grabCode;
  private String requestTime;
  private String version;
  private NetworkRequester network;
  /**
   * Overwritten on every tap. endNetWork reads it when a reply arrives, so it names the most
   * recently tapped order, not necessarily the one the reply belongs to.
   */
  String orderId;
  private String token;

  public OrderListAdapter(List<Response_list_orders> orders, Context context, RoutePlanSearch routePlanSearch, Handler handler)
  {
    this.orders = orders;
    this.context = context;
    this.handler = handler;
    // The adapter passes itself as the listener, which is how grab replies reach endNetWork.
    this.network = new NetworkRequester(context, this);
  }

  public int getCount() {
    return this.orders.size();
  }

  public Object getItem(int position) {
    return this.orders.get(position);
  }

  public long getItemId(int position) {
    // The position doubles as the id, so ids shift whenever the list changes.
    return position;
  }

  public View getView(int position, View contentView, ViewGroup parent)
  {
    OrderViewHolder holder;

    // Child views are looked up only when a row is first inflated. The holder is stored as the
    // row's tag so recycled rows skip findViewById.
    if (contentView == null) {
      contentView = LayoutInflater.from(this.context).inflate(R.layout.orderlistitem, null);
      holder = new OrderViewHolder(this);
      holder.earliestTimeText = ((TextView)contentView.findViewById(R.id.TextView_earliest_time));
      holder.postPriceText = ((TextView)contentView.findViewById(R.id.TextView_postprice));
      holder.fromAddressText = ((TextView)contentView.findViewById(R.id.TextView_from_address));
      holder.toAddressText = ((TextView)contentView.findViewById(R.id.TextView_to_address));
      holder.combineDistanceText = ((TextView)contentView.findViewById(R.id.TextView_combie_distance));
      holder.timerText = ((TextView)contentView.findViewById(R.id.TextView_timer));
      holder.grabIcon = ((ImageView)contentView.findViewById(R.id.grabbutton));
      holder.grabButton = ((LinearLayout)contentView.findViewById(R.id.btn_grab));
      holder.addressLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_address_from_to));
      holder.senderAddressText = ((TextView)contentView.findViewById(R.id.cb));
      holder.typeButton = ((LinearLayout)contentView.findViewById(R.id.btn_type));
      holder.typeNameText = ((TextView)contentView.findViewById(R.id.typname));
      holder.bottomBar = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_bottomBar));
      holder.totalAddressText = ((TextView)contentView.findViewById(R.id.total_address));
      holder.addressArrow = ((ImageView)contentView.findViewById(R.id.address_arrow));
      holder.truckMoveLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_truck_move));
      holder.combineLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_combie));
      holder.addressButtonLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_Btn_address));
      holder.lineAddressLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_line_address));
      holder.lineNameText = ((TextView)contentView.findViewById(R.id.line_name));
      holder.distanceFromLayout = ((LinearLayout)contentView.findViewById(R.id.LinearLayout_distance_from));

      contentView.setTag(holder); } else {
      holder = (OrderViewHolder)contentView.getTag();
    }

    // A null order returns the view unchanged, so a recycled row keeps the previous order's
    // content.
    Response_list_orders order = this.orders.get(position);
    if (order != null) {
      String state = order.getState();
      String orderId = order.getOrder_id();
      String classify = order.getClassify();
      // A non-numeric state makes parseInt throw. "2" or higher takes this path, while an empty
      // state, "0" or "1" leaves the row open for grabbing.
      if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1))
      {
        holder.grabButton.setBackgroundResource(R.drawable.orderlitem);
        holder.distanceFromLayout.setVisibility(View.VISIBLE);
        holder.bottomBar.setVisibility(View.GONE);
        holder.timerText.setVisibility(View.INVISIBLE);
        holder.grabIcon.setVisibility(View.VISIBLE);
        holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        // Clears any listener a recycled view still carries from an open order, and tags the row
        // with its order so a running countdown of another order leaves it alone.
        holder.grabButton.setOnClickListener(null);
        holder.grabButton.setTag(order);
      }
      else {
        // Open orders get a new listener on every bind, and the tag set just before it is the
        // order that listener will grab.
        holder.distanceFromLayout.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        holder.grabButton.setTag(order);
        holder.grabButton.setOnClickListener(new OrderClickListener2(this));
        String price = order.getPrice();
        // An empty price leaves whatever text the recycled row last showed.
        if (!TextUtils.isEmpty(price)) {
          holder.combineDistanceText.setText(price);
        }
      }
      // Every classify branch sets the visibility of each part of the row, because a recycled view
      // still carries the previous order's layout. "2", "3", "5" and "7"/"8" have their own
      // branches; anything else, null included, falls to the last one.
      if ((classify != null) && (classify.equals("2"))) {
        holder.lineNameText.setVisibility(View.GONE);
        holder.lineAddressLayout.setVisibility(View.GONE);
        holder.addressArrow.setVisibility(View.INVISIBLE);
        holder.totalAddressText.setVisibility(View.GONE);
        holder.addressButtonLayout.setVisibility(View.GONE);
        holder.combineLayout.setVisibility(View.VISIBLE);
        holder.truckMoveLayout.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        holder.addressLayout.setVisibility(View.VISIBLE);
        holder.typeButton.setVisibility(View.VISIBLE);
        holder.typeNameText.setText("包时订单");
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.senderAddressText.setText(from_address);
        }
        String reserve_time = order.getReserve_time();
        if (!TextUtils.isEmpty(reserve_time))
          holder.earliestTimeText.setText(reserve_time + " 开始");
        else {
          holder.earliestTimeText.setText("预约时间 未知");
        }
        // Each branch repeats this countdown choice. An id already in the App set has finished its
        // wait and is drawn enabled. An id in pendingOrderIds has a timer running and is only
        // restyled. Any other id is marked and gets a new timer. For example, order "A" bound for
        // the first time starts a timer; a rebind within six seconds finds it pending; after
        // onFinish every later bind finds it in the App set.
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.bottomBar.setVisibility(View.GONE);
          holder.timerText.setVisibility(View.INVISIBLE);
          holder.grabIcon.setVisibility(View.VISIBLE);
          holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabButton.setEnabled(true);
            holder.timerText.setVisibility(View.INVISIBLE);
            holder.grabIcon.setVisibility(View.VISIBLE);
            holder.grabIcon.setImageResource(R.drawable.btn_grabing);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.grabIcon.setImageResource(R.drawable.btn_grabing);
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
          }
          else {
            // Marked before the timer starts so a rebind during its 6000 ms takes the branch above
            // instead of starting a second timer. The 1000 ms interval gives about one tick per
            // second.
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.timerText, holder.grabIcon, holder.grabButton, order).start();
          }
        }
        String costTime = order.getExpected_time();
        if (!TextUtils.isEmpty(costTime)) {
          // formatTime is called for each use. A result with fewer than two parts prints only the
          // hours; with two parts, for instance {"2","30"}, the first fills the hours and the
          // second the minutes.
          if (AppUtils2.formatTime(costTime).length < 2)
            holder.postPriceText.setText("预计所需包时" + AppUtils2.formatTime(costTime)[0] + "小时");
          else {
            holder.postPriceText.setText("预计所需包时" + AppUtils2.formatTime(costTime)[0] + "小时" + AppUtils2.formatTime(costTime)[1] + "分钟");
          }
        }
        // In this branch the from and to texts carry the reserve and end times rather than
        // addresses.
        String from = order.getReserve_time();
        if (!TextUtils.isEmpty(from)) {
          holder.fromAddressText.setText(from);
        }
        String to = order.getEnd_time();
        if (!TextUtils.isEmpty(to))
          holder.toAddressText.setText(to);
      }
      else if ((classify != null) && (classify.equals("3"))) {
        holder.lineNameText.setVisibility(View.GONE);
        holder.lineAddressLayout.setVisibility(View.GONE);
        holder.addressArrow.setVisibility(View.INVISIBLE);
        holder.totalAddressText.setVisibility(View.VISIBLE);
        holder.addressButtonLayout.setVisibility(View.GONE);
        holder.combineLayout.setVisibility(View.VISIBLE);
        holder.truckMoveLayout.setVisibility(View.GONE);
        // INVISIBLE, unlike GONE, keeps the bar's space in the row.
        holder.bottomBar.setVisibility(View.INVISIBLE);
        holder.addressLayout.setVisibility(View.GONE);
        holder.typeButton.setVisibility(View.GONE);
        holder.typeNameText.setText("计程订单");
        String distance_now = order.getDistance_now();
        if (!TextUtils.isEmpty(distance_now)) {
          holder.earliestTimeText.setText("距你目前 " + distance_now + "km");
        }
        else {
          holder.earliestTimeText.setText("距你目前 未知");
        }
        holder.postPriceText.setText("计程");
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.bottomBar.setVisibility(View.GONE);
          holder.timerText.setVisibility(View.INVISIBLE);
          holder.grabIcon.setVisibility(View.VISIBLE);
          holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabButton.setEnabled(true);
            holder.timerText.setVisibility(View.INVISIBLE);
            holder.grabIcon.setVisibility(View.VISIBLE);
            holder.grabIcon.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabIcon.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else {
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.timerText, holder.grabIcon, holder.grabButton, order).start();
          }
        }
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.fromAddressText.setText(from_address);
        }
        // Set without an emptiness check, so a null or empty receiver address clears the text.
        holder.toAddressText.setText(order.getReceiver_add());
        int pickupCount = order.getAddress_count();
        // The count is shown as it is, zero included, unlike the 7/8 branch, which replaces zero
        // with a fixed label.
        holder.totalAddressText.setText("配送" + pickupCount + "个地址");
      }
      else if ((classify != null) && (classify.equals("5"))) {
        holder.lineNameText.setVisibility(View.GONE);
        holder.lineAddressLayout.setVisibility(View.GONE);
        holder.addressArrow.setVisibility(View.INVISIBLE);
        holder.totalAddressText.setVisibility(View.GONE);
        holder.addressButtonLayout.setVisibility(View.GONE);
        holder.truckMoveLayout.setVisibility(View.VISIBLE);
        holder.bottomBar.setVisibility(View.INVISIBLE);
        holder.addressLayout.setVisibility(View.GONE);
        holder.typeButton.setVisibility(View.VISIBLE);
        holder.typeNameText.setText("搬家订单");
        holder.combineLayout.setVisibility(View.GONE);
        String distance_now = order.getDistance_now();
        if (!TextUtils.isEmpty(distance_now)) {
          holder.earliestTimeText.setText("距你目前 " + distance_now + "km");
        }
        else {
          holder.earliestTimeText.setText("距你目前 未知");
        }

        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.bottomBar.setVisibility(View.GONE);
          holder.timerText.setVisibility(View.INVISIBLE);
          holder.grabIcon.setVisibility(View.VISIBLE);
          holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabButton.setEnabled(true);
            holder.timerText.setVisibility(View.INVISIBLE);
            holder.grabIcon.setVisibility(View.VISIBLE);
            holder.grabIcon.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else if (this.pendingOrderIds.contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabIcon.setImageResource(R.drawable.btn_grabing_zitai);
          }
          else {
            this.pendingOrderIds.add(orderId);
            new OrderCountDownTimer(this, 6000L, 1000L, holder.timerText, holder.grabIcon, holder.grabButton, order).start();
          }
        }
        String from_address = order.getSender_add();
        if (!TextUtils.isEmpty(from_address)) {
          holder.fromAddressText.setText(from_address);
        }
        String to_address = order.getReceiver_add();
        if (!TextUtils.isEmpty(to_address))
          holder.toAddressText.setText(to_address);
        else {
          // A fixed placeholder stands in when the order has no receiver address.
          holder.toAddressText.setText("新家地址（抢单后可电话获知）");
        }
      }
      else if ((classify != null) && ((classify.equals("7")) || (classify.equals("8")))) {
        holder.lineNameText.setVisibility(View.VISIBLE);
        holder.combineLayout.setVisibility(View.VISIBLE);
        holder.lineAddressLayout.setVisibility(View.VISIBLE);
        holder.addressArrow.setVisibility(View.VISIBLE);
        holder.totalAddressText.setVisibility(View.VISIBLE);
        holder.addressButtonLayout.setVisibility(View.VISIBLE);
        holder.truckMoveLayout.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        holder.addressLayout.setVisibility(View.GONE);
        holder.typeButton.setVisibility(View.GONE);
        String line_name = order.getLine_name();
        if (!TextUtils.isEmpty(line_name))
          holder.lineNameText.setText(line_name);
        else {
          holder.lineNameText.setText("未填写");
        }
        // postPriceText and the arrow image carry the 7/8 difference. typeNameText is set again
        // just below from the order type in both of its paths.
        if (classify.equals("7")) {
          holder.typeNameText.setText("一口价");
          holder.postPriceText.setText("一口价");
          holder.addressArrow.setImageResource(R.drawable.bg_line_type1);
        } else {
          holder.typeNameText.setText("按件");
          holder.postPriceText.setText("按件");
          holder.addressArrow.setImageResource(R.drawable.bg_line_type2);
        }
        // Only type "2" takes the reserve-time path. Any other type, null included, shows the
        // current distance instead.
        if ((order.getType() == null) || (!order.getType().equals("2")))
        {
          holder.typeNameText.setText("实时订单");
          String distance_now = order.getDistance_now();
          if (!TextUtils.isEmpty(distance_now)) {
            holder.earliestTimeText.setText("距你目前 " + distance_now + "km");
          }
          else {
            holder.earliestTimeText.setText("距你目前 未知");
          }
        }
        else
        {
          String reserve_time = order.getReserve_time();
          holder.typeNameText.setText("预约订单");
          if (!TextUtils.isEmpty(reserve_time))
            holder.earliestTimeText.setText(reserve_time + " 开始");
          else {
            holder.earliestTimeText.setText("预约时间 未知");
          }
        }
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.bottomBar.setVisibility(View.GONE);
          holder.timerText.setVisibility(View.INVISIBLE);
          holder.grabIcon.setVisibility(View.VISIBLE);
          holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabButton.setEnabled(true);
            holder.timerText.setVisibility(View.INVISIBLE);
            holder.grabIcon.setVisibility(View.VISIBLE);
            // Finished line orders choose their icon by type, matching the choice
            // OrderCountDownTimer makes in onFinish for this classify.
            if ((order.getType() != null) && (order.getType().equals("2")))
              holder.grabIcon.setImageResource(R.drawable.btn_line_grabing);
            else {
              holder.grabIcon.setImageResource(R.drawable.btn_line_grabing2);
            }
          }
          else {
            if (this.pendingOrderIds.contains(orderId)) {
              holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
              if ((order.getType() != null) && (order.getType().equals("2")))
                holder.grabIcon.setImageResource(R.drawable.btn_line_grabing);
              else {
                holder.grabIcon.setImageResource(R.drawable.btn_line_grabing2);
              }
            }
            else {
              this.pendingOrderIds.add(orderId);
              new OrderCountDownTimer(this, 6000L, 1000L, holder.timerText, holder.grabIcon, holder.grabButton, order).start();
            }
          }
        }
        String from_address_other = order.getSender_add();
        if (!TextUtils.isEmpty(from_address_other)) {
          holder.fromAddressText.setText(from_address_other);
        }
        holder.toAddressText.setText(order.getReceiver_add());
        int addressCount = order.getAddress_count();
        // Zero or a negative count shows a fixed label instead of a number.
        if (addressCount > 0)
          holder.totalAddressText.setText("配送" + addressCount + "个地址");
        else
          holder.totalAddressText.setText("未导入地址");
      }
      else
      {
        holder.lineNameText.setVisibility(View.GONE);
        holder.lineAddressLayout.setVisibility(View.GONE);
        holder.addressArrow.setVisibility(View.INVISIBLE);
        holder.totalAddressText.setVisibility(View.GONE);
        holder.addressButtonLayout.setVisibility(View.GONE);
        holder.combineLayout.setVisibility(View.VISIBLE);
        holder.truckMoveLayout.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        holder.addressLayout.setVisibility(View.GONE);
        holder.typeButton.setVisibility(View.VISIBLE);
        // Same type rule as the 7/8 branch: "2" shows the reserve time and anything else shows the
        // current distance.
        if ((order.getType() != null) && (order.getType().equals("2")))
        {
          String reserve_time = order.getReserve_time();
          holder.typeNameText.setText("预约订单");
          if (!TextUtils.isEmpty(reserve_time))
            holder.earliestTimeText.setText(reserve_time + " 开始");
          else {
            holder.earliestTimeText.setText("预约时间 未知");
          }
        }
        else {
          holder.typeNameText.setText("实时订单");
          String distance_now = order.getDistance_now();
          if (!TextUtils.isEmpty(distance_now)) {
            holder.earliestTimeText.setText("距你目前 " + distance_now + "km");
          }
          else {
            holder.earliestTimeText.setText("距你目前 未知");
          }
        }
        if ((!TextUtils.isEmpty(state)) && (Integer.parseInt(state) > 1)) {
          holder.bottomBar.setVisibility(View.GONE);
          holder.timerText.setVisibility(View.INVISIBLE);
          holder.grabIcon.setVisibility(View.VISIBLE);
          holder.grabIcon.setImageResource(R.drawable.btn_taking_order);
        } else if (!TextUtils.isEmpty(orderId)) {
          if (App.getInstance().getOrderSet().contains(orderId)) {
            holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
            holder.grabButton.setEnabled(true);
            holder.timerText.setVisibility(View.INVISIBLE);
            holder.grabIcon.setVisibility(View.VISIBLE);
            if ((order.getType() != null) && (order.getType().equals("2")))
              holder.grabIcon.setImageResource(R.drawable.btn_line_grabing);
            else {
              holder.grabIcon.setImageResource(R.drawable.btn_line_grabing2);
            }
          }
          else {
            if (this.pendingOrderIds.contains(orderId)) {
              holder.grabButton.setBackgroundResource(R.drawable.bg_orderitem);
              if ((order.getType() != null) && (order.getType().equals("2")))
                holder.grabIcon.setImageResource(R.drawable.btn_line_grabing);
              else {
                holder.grabIcon.setImageResource(R.drawable.btn_line_grabing2);
              }
            }
            else {
              this.pendingOrderIds.add(orderId);
              new OrderCountDownTimer(this, 6000L, 1000L, holder.timerText, holder.grabIcon, holder.grabButton, order).start();
            }
          }
        }
        // An empty distance leaves the previous text, so a recycled row may show another order's
        // figure.
        String distance = order.getDistance();
        if (!TextUtils.isEmpty(distance)) {
          holder.postPriceText.setText("全程" + distance + "km");
        }
        String from = order.getSender_add();
        if (!TextUtils.isEmpty(from)) {
          holder.fromAddressText.setText(from);
        }
        // Classify "4" takes its destination from the last entry of the receivers list, while all
        // other orders here use receiver_add.
        if ((classify == null) || (!classify.equals("4")))
        {
          String to = order.getReceiver_add();
          if (!TextUtils.isEmpty(to))
            holder.toAddressText.setText(to);
        }
        else
        {
          // Show the address of the last receiver
          List<Receivers> receivers = order.getReceivers();
          // A null or empty list, or a null last entry, leaves the destination text from the row's
          // previous binding.
          if ((receivers != null) && (receivers.size() > 0)) {
            Receivers lastReceiver = receivers.get(receivers.size() - 1);
            if (lastReceiver != null) {
              String to = lastReceiver.getReceiver_add();
              if (!TextUtils.isEmpty(to))
                holder.toAddressText.setText(to);
            }
          }
        }
      }
    }

    return contentView;
  }

  /**
   * Collects the request fields into adapter fields, signs them and sends the grab request for
   * orderId. Replies come back through endNetWork with type 8030.
   */
  final <T> void grabOrder(String orderId)
  {
    this.grabCode = "8030";
    Date now = new Date();
    // The same formatted time string goes into both the signature and the request, so both must
    // use this one value.
    this.requestTime = DateFormats.DateFormatter.format(now);
    this.driverId = UserPreferences.getValue(this.context, "DRIVER_ID");
    this.version = AppUtils.getVersion(this.context);
    this.token = UserPreferences.getToken(this.context);
    String client = this.context.getResources().getString(R.string.client);
    // The signature is the MD5 of code, time, token and client string joined in that order with no
    // separators; the version and driver id are sent but not signed.
    this.sign = Md5Util.MD5Encode(
      this.grabCode + 
      this.requestTime + 
      this.token + client);
    this.network.startNetWork(RequestFactory.orderQiang(this.grabCode, this.requestTime, this.version, this.token, this.sign, this.driverId, orderId));
  }

  @Override
  public void endNetWork(NetResponse response)
  {
    // Only replies of type 8030 are handled; any other type is ignored.
    switch (response.type) {
    case 8030:
      // Sent for every 8030 reply, failed or not, before any other check.
      this.handler.sendEmptyMessage(10000);
      if (!response.failed) {
        // Broadcast on any reply that did not fail, whatever its result code.
        Intent intent = new Intent("uploadlocation");
        this.context.sendBroadcast(intent);
        BaseResponse baseResponse = (BaseResponse)response.result;
        if (baseResponse != null) {
          String represult = baseResponse.getMessage();
          // A non-empty server message is shown whatever the result code.
          if (!TextUtils.isEmpty(represult))
            ToastUtils.showShortToast(this.context, represult);
          // getResult must not be null here. On "0000" a null message adds a fixed toast, while an
          // empty message shows none.
          if (baseResponse.getResult().equals("0000")) {
            if (represult == null) {
              represult = "抢单成功";
              ToastUtils.showShortToast(this.context, represult);
            }
            Intent detailIntent = new Intent();
            detailIntent.setClass(this.context, OrderDetailActivity.class);
            // Uses the orderId field set by the last tap, not a value carried in the response.
            detailIntent.putExtra("ORDER_KEY", this.orderId);
            this.context.startActivity(detailIntent);
          }
        }
      }
    }
  }
}
