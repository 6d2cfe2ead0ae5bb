/*
 * Shows one delivery order to a driver and runs the actions on it: grab, pick up, cancel, upload a
 * receipt photo, finish sub-orders and navigate. Each action builds a signed request and passes it
 * to startNetWork. Replies come back through endNetWork, which switches on the numeric API code.
 * Most successful replies end by calling requestOrderDetail again. Its 8022 reply goes to
 * bindOrderSummary, which picks one of two screens: the destination list, loaded with 8050, for a
 * line order (classify 7 or 8) in state 4 with sub-orders still open, or the detail scroll view,
 * filled by bindOrder. After either path, updateStepBar and updateButtons set the progress badges
 * and action buttons. The request methods share mutable fields (apiCode, requestTime, token,
 * signature, driverIdParam), and each one overwrites them. The signature is the MD5 of api code +
 * time + token + the app_key resource string.
 */
package com.torsavel.activity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BNaviPoint.CoordinateType;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.adapter.OrderAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.application.App;
import com.torsavel.callback.ChoiceListener;
import com.torsavel.callback.GuideListener;
import com.torsavel.common.DateFormats;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.BitmapUtils;
import com.torsavel.util.CommonUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NavigatorLauncher;
import com.torsavel.util.ScreenUtils;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ActionDialog;
import com.torsavel.view.BottomMenuDialog;
import com.torsavel.view.ChoiceDialog;
import com.torsavel.view.OrderDetailDialog;
import com.torsavel.view.OrderInfoDialog;
import com.torsavel.view.PagerScrollView;
import com.melvibex.bean.Address;
import com.melvibex.bean.Order;
import com.melvibex.bean.Order8050;
import com.melvibex.bean.Receivers;
import com.melvibex.bean.Response_PictureUpload_Pic;
import com.melvibex.parms_modo_response.OrderSummaryResponse;
import com.melvibex.parms_modo_response.Response_8050;
import com.melvibex.parms_modo_response.Response_PictureUpload;
import com.melvibex.parms_modo_response.Response_UserInformation;
import com.umeng.analytics.MobclickAgent;
import com.zxing.activity.CaptureActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Handles clicks both from its own views and from the dialogs it builds, because it passes itself
 * as their listener. That is why onClick also sees ids such as action_do, order_yes,
 * btn_pick_photo and btn_take_photo.
 */
public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener,AdapterView.OnItemClickListener,GuideListener,ChoiceListener{
	@ViewInject(R.id.btn_grab)Button btnGrab;
	@ViewInject(R.id.btn_upload_photo)Button btnUploadPhoto;
	/**立即取货*/@ViewInject(R.id.btn_pick_up)Button btnPickUp;
	@ViewInject(R.id.btn_cancel_order)Button btnCancelOrder;
	@ViewInject(R.id.layout_order_time) LinearLayout reserveTimeLayout;
	@ViewInject(R.id.tv_reservation_time)TextView reserveTimeText;
	@ViewInject(R.id.layout_nav_to_sender)RelativeLayout navToSenderLayout;
	@ViewInject(R.id.layout_nav_to_receiver)RelativeLayout navToReceiverLayout;
	@ViewInject(R.id.layout_state_action)LinearLayout stateActionLayout;
	/**完成订单*/@ViewInject(R.id.btn_finish)Button btnFinish;
	/**订单状态进度图*/@ViewInject(R.id.tv_step_badge_1)TextView stepBadge1;
	@ViewInject(R.id.tv_step_badge_2)TextView stepBadge2;
	@ViewInject(R.id.tv_step_badge_3)TextView stepBadge3;
	@ViewInject(R.id.tv_step_badge_4)TextView stepBadge4;
	@ViewInject(R.id.tv_step_badge_5)TextView stepBadge5;
	@ViewInject(R.id.tv_step_badge_6)TextView stepBadge6;
	@ViewInject(R.id.tv_sub_order_count) TextView subOrderCountText;
	@ViewInject(R.id.layout_time_info) LinearLayout timeInfoLayout;
	@ViewInject(R.id.tv_end_time) TextView endTimeText;
	@ViewInject(R.id.tv_order_expect_time) TextView expectedTimeText;
	@ViewInject(R.id.tv_order_fact_time)TextView factTimeText;
	@ViewInject(R.id.tv_transport)TextView transportText;
	@ViewInject(R.id.layout_order_info) LinearLayout infoLayout;
	@ViewInject(R.id.layout_settlement)LinearLayout settlementLayout;
	@ViewInject(R.id.tv_payment_result)TextView statsPriceText;
	@ViewInject(R.id.tv_trip_result)TextView statsDistanceText;
	
	@ViewInject(R.id.tv_title)TextView titleText;
	@ViewInject(R.id.layout_distance) LinearLayout subOrderLayout;
	@ViewInject(R.id.layout_order_summary)LinearLayout finishedLayout;
	@ViewInject(R.id.scv_detail)PagerScrollView detailScrollView;
	@ViewInject(R.id.tv_order_count)TextView awaitingCountText;
	@ViewInject(R.id.tv_grabed_order_count)TextView grabbedCountText;
	@ViewInject(R.id.lv_order_info)ListView orderListView;
	/**
	 * Built lazily on the first pick-up tap and reused afterwards. Its choices are the
	 * pickUpChoices list, whose positions getChoice depends on.
	 */
	ChoiceDialog pickUpDialog;
	
	
	/**
	 * The request fields below are scratch space shared by every request method. Each send
	 * overwrites them, so their values describe only the most recent request.
	 */
	private String apiCode;
	private String requestTime;
	private String appVersion;
	private String token;
	private String signature;
	private String driverIdParam;
	private String queryType;
	private String uploadType;
	private String billNo;
	private String orderId;
	/**
	 * Holds the last 8022 reply, assigned even when its result code is not "0000". Grab, pick-up,
	 * upload and cancel all check it for null before acting. The 8007 and pick-up result paths
	 * read its order id.
	 */
	private OrderSummaryResponse orderSummary;
	private OrderInfoDialog orderDialog;
	private OrderAdapter orderAdapter;
	private OrderDetailDialog orderInfoDialog; 
	private ActionDialog finishDialog;
	
	/**
	 * Backs orderAdapter, so it must be changed in place and never reassigned. processOrderList
	 * rebuilds it from normalOrders and finishedOrders.
	 */
	List<Order8050> orderList=new ArrayList<Order8050>();
	List<Order8050> normalOrders=new ArrayList<Order8050>();
	List<Order8050> finishedOrders=new ArrayList<Order8050>();
	List<Receivers> receivers;
	
	/**
	 * Seconds left before the grab button is offered, read from the launch intent when the order
	 * is in state 1. The value -1 means no countdown.
	 */
	private int countdownSeconds=-1;
	private OrderUpdateReceiver updateReceiver;
	private String classify;
	private String senderPhone;
	private String receiverPhone;
	/**
	 * Order state string from the last bound summary. bindOrder reads it to decide phone masking
	 * and whether to show the settlement figures.
	 */
	String orderState;
	
	@ViewInject(R.id.tv_back) ImageView backButton;
	
	private String latitudeForNav;
	private String longitudeForNav;
	private String destinationLatitude;
	private String destinationLongitude;
	private String deliveryAddress;
	private String senderAddress;
	private String receiverAddress;
	private String receiverLatitude;
	private String receiverLongitude;
	/**
	 * Navigation target for the sender row. bindOrder sets it from the order's coordinates, and
	 * the order_no click replaces it with a chosen destination.
	 */
	BNaviPoint senderNavPoint;
	private BNaviPoint receiverNavPoint;
	BNaviPoint targetNavPoint;
	BNaviPoint currentNavPoint;
	private String driverId;
	String addressStr;
	
	private BottomMenuDialog photoDialog;
	/**
	 * Id that finishSubOrder sends with 8053. onItemClick sets it to one destination's id, and
	 * action_do sets it to the whole order's id; endNetWork tells the two cases apart by this
	 * value.
	 */
	private String actionOrderId;
	/**
	 * The three request codes route onActivityResult. pickUpRequestCode is shared by the scanner
	 * and the manual input screen, since both return a BILL_NO_KEY extra.
	 */
	private int pickUpRequestCode=10;
	private int galleryRequestCode=12;
	private int cameraRequestCode=13;
	/**
	 * Position 0 is the scan choice and position 1 is the manual input choice. getChoice branches
	 * on these positions, so the order in which initView adds them matters.
	 */
	private List<Object> pickUpChoices=new ArrayList<Object>();
	/**
	 * Set to "2" just before the pick-up dialog is shown. getChoice acts only when it holds that
	 * value.
	 */
	private String choiceMode;
	@ViewInject(R.id.tv_other) TextView cancelButton;
	@ViewInject(R.id.iv_other) ImageView photoButton;
	@ViewInject(R.id.iv_order_icon) ImageView stateIcon;
	@ViewInject(R.id.tv_order_type) TextView stateNameText;
	@ViewInject(R.id.tv_package) TextView lineNameText;
	
	@ViewInject(R.id.tv_order_sn) TextView orderIdText;
	@ViewInject(R.id.layout_sub_order_entry) RelativeLayout subOrderLayoutEntry;
	@ViewInject(R.id.tv_submit_time) TextView submitTimeText;
	@ViewInject(R.id.tv_package_price) TextView priceText;
	@ViewInject(R.id.tv_should_price) TextView realPriceText;
	@ViewInject(R.id.tv_money) TextView supportValueText;
	@ViewInject(R.id.tv_value_price) TextView insurancePriceText;
	@ViewInject(R.id.tv_payment_type) TextView payModeText;
	@ViewInject(R.id.tv_receive_address) TextView receiverAddressText;
	@ViewInject(R.id.tv_receive_name) TextView receiverNameText;
	@ViewInject(R.id.tv_receive_phone) TextView receiverPhoneText;
	@ViewInject(R.id.tv_send_address) TextView senderAddressText;
	@ViewInject(R.id.tv_send_name) TextView senderNameText;
	@ViewInject(R.id.tv_send_phone) TextView senderPhoneText;
	@ViewInject(R.id.tv_items_type) TextView cargoTypeText;
	@ViewInject(R.id.tv_items_describe) TextView goodsDesText;
	private final String logTag="OrderDetailActivity";
	private String receiverMobile;
	/**
	 * True when a line order has no open sub-orders. It is set from the counts in bindOrderSummary
	 * and by a whole-order 8053 reply. updateButtons uses it to choose between the finish and
	 * upload buttons in state 4.
	 */
	private boolean subOrdersDone=false;
	/**
	 * Passed to OrderAdapter so the list rows can post messages back to this activity.
	 */
	private Handler handler=new OrderDetailHandler(this);
	
	/**
	 * Requests the destination list (8050) for the current orderId. It does not assign
	 * driverIdParam, so it sends whatever the last request method stored there, such as the value
	 * set in requestOrderDetail.
	 */
	private void loadDestinationList() {
		Date date = new Date();
		SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
		requestTime = simpledateformat.format(date);
		appVersion = AppUtils.getVersion(this);
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode("8050" + requestTime + token
				+ getResources().getString(R.string.app_key));
		startNetWork(RequestFactory.getDestinationList(
				"8050", requestTime, appVersion, token,
				signature,orderId,driverIdParam));
	}
      /**
       * 更新订单进度栏显示
       * @param state 订单状态
       * @param classify 订单类型
       */
	private void updateStepBar(int state,String classify) {
		// Buttons are refreshed first and independently of the switch, so states outside 1–9 still
		// reach the else branch of updateButtons, which hides every action button.
		updateButtons(state,classify);
		// Badges 2, 4 and 6 are the numbered circles and badges 1, 3 and 5 the connectors between
		// them. The active step is the filled circle in the active colour. For example, state 2
		// fills badge 4 with "2", marks badge 6 with a check, and leaves badge 2 unfilled showing
		// "3". Any value outside 1–9 leaves the bar as it was.
		switch (state) {
		case 1:
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("3");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			
			stepBadge4.setText("2");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_line);
			
			stepBadge6.setTextColor(getResources().getColor(R.color.order_step_bg_active));
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setText("1");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_filled);
			break;

		case 2:
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("3");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_line);
			
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_active)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setText("2");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_filled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			
			break;
		case 3:
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("3");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_line);
			
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_active)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setText("2");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_filled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			
			break;
		case 4:
			stepBadge1.setBackgroundResource(R.drawable.icon_line);
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_active)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge2.setText("3");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_filled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			
			break;
		// States 5 through 9 share one look: every circle shows a check, unfilled and in the
		// inactive colour.
		case 5:
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("√");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			break;
		case 6:
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("√");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			break;
			
		case 7:
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("√");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			break;
			
		case 8:
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("√");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			break;
			
		case 9:
			stepBadge2.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge6.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge4.setTextColor(	getResources().getColor(R.color.order_step_bg_inactive)	);
			stepBadge1.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge2.setText("√");
			stepBadge2.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge3.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge4.setText("√");
			stepBadge4.setBackgroundResource(R.drawable.icon_circle_unfilled);
			stepBadge5.setBackgroundResource(R.drawable.icon_num_unfolder);
			stepBadge6.setText("√");
			stepBadge6.setBackgroundResource(R.drawable.icon_circle_unfilled);
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the detail scroll view from an order. The classify field, already set by
	 * bindOrderSummary, picks which sections are visible. "3", "7"/"8", "4", "2" and "5" each have
	 * their own layout, and anything else shows the plain info block with the state action bar.
	 * After the visibility choice it builds the two navigation points, then the reservation time,
	 * the prices, the parties and the cargo.
	 */
	private void bindOrder(Order order) {
		
		if(1 == order.getTransport()){
			transportText.setVisibility(View.VISIBLE);
		}else{
			transportText.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(classify)&&classify.equals("3")){
			subOrderLayout.setVisibility(View.GONE);
			settlementLayout.setVisibility(View.GONE);//结算区域
			infoLayout.setVisibility(View.VISIBLE);
			timeInfoLayout.setVisibility(View.GONE);
			
			subOrderLayoutEntry.setVisibility(View.VISIBLE);
			stateActionLayout.setVisibility(View.GONE);
			String subOrderCount=order.getSub_order_count();
			if(!TextUtils.isEmpty(subOrderCount)){
				subOrderCountText.setText(subOrderCount+"");
				subOrderLayoutEntry.setOnClickListener(new OrderDestinationListClickListener(this,order));
			}
		}else{
			// Line orders (7 and 8) show the sub-order entry with the line name and count. The
			// icon and label tell a fixed-price line ("7") from a per-piece line ("8").
			if(!TextUtils.isEmpty(classify)&&(classify.equals("7")||classify.equals("8"))){
				subOrderLayout.setVisibility(View.VISIBLE);
				settlementLayout.setVisibility(View.GONE);//结算区域
				infoLayout.setVisibility(View.VISIBLE);
				timeInfoLayout.setVisibility(View.GONE);
				
				subOrderLayoutEntry.setVisibility(View.VISIBLE);
				stateActionLayout.setVisibility(View.GONE);
				if(classify.equals("7")){
					stateIcon.setImageResource(R.drawable.icon_bottle_way);
					stateNameText.setText("一口价");
				}else{
					stateIcon.setImageResource(R.drawable.icon_order_month);
					stateNameText.setText("按件");
				}
				
				String lineName=order.getLine_name();
				if(!TextUtils.isEmpty(lineName)){
					lineNameText.setText(lineName);
				}
				String subOrderCount=order.getSub_order_count();
				if(!TextUtils.isEmpty(subOrderCount)){
					subOrderCountText.setText(subOrderCount);
					subOrderLayoutEntry.setOnClickListener(new OrderDestinationListClickListener(this,order));
				}
			}else{
				if(!TextUtils.isEmpty(classify)&&classify.equals("4")){
					subOrderLayout.setVisibility(View.GONE);
					settlementLayout.setVisibility(View.GONE);//结算区域
					infoLayout.setVisibility(View.VISIBLE);
					timeInfoLayout.setVisibility(View.GONE);
					// For classify "4" the count comes from the receivers list rather than
					// sub_order_count. A null list returns at once, so the navigation points,
					// prices, addresses and phone numbers below are left as they were.
					receivers=order.getReceivers();
					if(receivers==null){return;}
					subOrderLayoutEntry.setVisibility(View.VISIBLE);
					stateActionLayout.setVisibility(View.GONE);
					subOrderCountText.setText(receivers.size()+"");
					subOrderLayoutEntry.setOnClickListener(new DestinationListSerializableClickListener(this,order));
				}else{
					if(!TextUtils.isEmpty(classify)&&classify.equals("2")){
						subOrderLayout.setVisibility(View.GONE);
						settlementLayout.setVisibility(View.GONE);//结算区域
						infoLayout.setVisibility(View.VISIBLE);
						stateActionLayout.setVisibility(View.GONE);
						subOrderLayoutEntry.setVisibility(View.GONE);
						timeInfoLayout.setVisibility(View.VISIBLE);//显示时间
						String endTime=order.getEnd_time();
						String factTime=order.getFact_time();
						String expectedTime=order.getExpected_time();
						if(!TextUtils.isEmpty(endTime)){
							endTimeText.setText(endTime);
						}
						if(!TextUtils.isEmpty(factTime)){
							// splitTime cuts at ":", so "1:30" gives ["1","30"] and is shown as 1
							// hour 30 minutes, while "2" gives ["2"] and shows only 2 hours.
							String[] times=splitTime(factTime);
							if(times.length>1){
								factTimeText.setText(times[0]+"小时"+times[1]+"分钟");
							}else{factTimeText.setText(times[0]+"小时");}
							
						}
						if(!TextUtils.isEmpty(expectedTime)){
							String[] times=splitTime(expectedTime);
							if(times.length>1){
								expectedTimeText.setText(times[0]+"小时"+times[1]+"分钟");
							}else{expectedTimeText.setText(times[0]+"小时");}
						}
					}else{
						if(!TextUtils.isEmpty(classify)&&classify.equals("5")){
							subOrderLayout.setVisibility(View.GONE);
							settlementLayout.setVisibility(View.VISIBLE);
							
							String realPrice=order.getReal_price();
							// The real price and distance are shown only once the state is "4" or
							// "5". Any other state shows a placeholder saying the figures are
							// computed after delivery.
							if(orderState!=null&&(orderState.equals("4")||orderState.equals("5"))){
								if(!TextUtils.isEmpty(realPrice)){
									statsPriceText.setText("￥ "+realPrice);
								}else{
									statsPriceText.setText("暂无记录");
								}
								String distance=order.getDistance();
								if(!TextUtils.isEmpty(distance)){
								statsDistanceText.setText(distance+"km");
								}
							}else{
								statsPriceText.setText("配送完成后统计");
								statsDistanceText.setText("配送完成后统计");
							}
							infoLayout.setVisibility(View.GONE);
							timeInfoLayout.setVisibility(View.GONE);
							
							subOrderLayoutEntry.setVisibility(View.GONE);
							stateActionLayout.setVisibility(View.GONE);
							String subOrderCount=order.getSub_order_count();
							if(!TextUtils.isEmpty(subOrderCount)){
								subOrderCountText.setText(subOrderCount);
								subOrderLayoutEntry.setOnClickListener(new OrderDestinationListClickListener(this,order));
							}
						}else{
						subOrderLayout.setVisibility(View.GONE);
						settlementLayout.setVisibility(View.GONE);//结算区域
						infoLayout.setVisibility(View.VISIBLE);
						stateActionLayout.setVisibility(View.VISIBLE);
						subOrderLayoutEntry.setVisibility(View.GONE);
						timeInfoLayout.setVisibility(View.GONE);}
					}
				}
			}
		}
		
		
		
		//map coordinate
		latitudeForNav=order.getLatitude();
		longitudeForNav=order.getLongitude();
		senderAddress=order.getSender_add();
		
		// A navigation point is built only when latitude, longitude and address are all non-empty.
		// Otherwise senderNavPoint keeps its earlier value, which is null on first bind.
		// Double.parseDouble throws NumberFormatException on a non-numeric coordinate. BNaviPoint
		// takes longitude first.
		if(!(TextUtils.isEmpty(latitudeForNav)||
				TextUtils.isEmpty(longitudeForNav)||
				TextUtils.isEmpty(senderAddress))){
			senderNavPoint=new BNaviPoint(Double.parseDouble(longitudeForNav),Double.parseDouble(latitudeForNav),senderAddress, CoordinateType.BD09_MC);
		}
		
		receiverLatitude=order.getR_latitude();
		receiverLongitude=order.getR_longitude();
		receiverAddress=order.getReceiver_add();
		if(!(TextUtils.isEmpty(receiverLatitude)||
				TextUtils.isEmpty(receiverLongitude)||
				TextUtils.isEmpty(receiverAddress))){
			receiverNavPoint=new BNaviPoint(Double.parseDouble(receiverLongitude),Double.parseDouble(receiverLatitude), receiverAddress, CoordinateType.BD09_MC);
		}
		
		// Type "2" marks a reserved order. The reservation row appears only when it also has a
		// non-empty reserve_time.
		if(order.getType()!=null&&order.getType().equals("2")){//显示预约时间
			String reserveTime=order.getReserve_time();
			if(!TextUtils.isEmpty(reserveTime)){
				reserveTimeLayout.setVisibility(View.VISIBLE);
				reserveTimeText.setText(reserveTime);
			}else{
				reserveTimeLayout.setVisibility(View.GONE);
			}
		}else{
			reserveTimeLayout.setVisibility(View.GONE);
		}
		
		
		// This local orderId shadows the field of the same name, so showing it does not change the
		// id used by later requests.
		String orderId=order.getOrder_id();
		if(!TextUtils.isEmpty(orderId)){
			orderIdText.setText(orderId);
		}
		String submitTime=order.getSubmit_time();
		if(!TextUtils.isEmpty(submitTime)){
			submitTimeText.setText(submitTime);
		}
		String price=order.getPrice();
		if(!TextUtils.isEmpty(price)){
			priceText.setText("￥ "+price);
		}
		String realPrice=order.getReal_price();
		if(!TextUtils.isEmpty(realPrice)){
			realPriceText.setText("￥ "+realPrice);
		}
		String supportValue=order.getSupport_value();
		if(!TextUtils.isEmpty(supportValue)){
			supportValueText.setText("￥ "+supportValue);
		}
		String insurancePrice=order.getInsurance_price();
		if(!TextUtils.isEmpty(insurancePrice)){
			insurancePriceText.setText("￥ "+insurancePrice);
		}
		// Codes "1" to "6" map to sender pays, receiver pays, monthly, Alipay, UnionPay and
		// balance. Any other non-empty code shows "unknown payment method", and an empty code
		// leaves the text unchanged.
		String payMode=order.getPay_mode();
		if(!TextUtils.isEmpty(payMode)){
			if(payMode.equals("1")){
				payModeText.setText("寄方付款");
			}else if(payMode.equals("2")){payModeText.setText("收方付款");
			}else if(payMode.equals("3")){payModeText.setText("月付");
			}else if(payMode.equals("4")){payModeText.setText("支付宝支付");
			}else if(payMode.equals("5")){payModeText.setText("银联支付");
			}else if(payMode.equals("6")){payModeText.setText("余额支付");
			}else{
				payModeText.setText("支付方式未知");
			}
		}
		
		String receiverAdd=order.getReceiver_add();
		if(!TextUtils.isEmpty(receiverAdd)){
			receiverAddressText.setText(receiverAdd);
		}	
		String receiver=order.getReceiver();
		if(!TextUtils.isEmpty(receiver)){
			receiverNameText.setText(receiver);
		}else{
			receiverNameText.setText("未填写");
		}
		// In state "1" the number is masked and no click listener is attached. In every other
		// state the full number is shown, stored in the view's tag and made tappable through
		// OrderDetailPhoneClickListener.
		receiverPhone=order.getReceiver_no();
		if(!TextUtils.isEmpty(receiverPhone)){
			if(!TextUtils.isEmpty(orderState) && orderState.equals("1")){
				hidePhoneNumber(receiverPhoneText,receiverPhone);
			}else{//显示完整电话
				receiverPhoneText.setText(receiverPhone);
				receiverPhoneText.setTag(receiverPhone);
				receiverPhoneText.setOnClickListener(new OrderDetailPhoneClickListener(this));
			}
		}else{
			receiverPhoneText.setText("未填写");
		}	
		
		String senderAdd=order.getSender_add();
		if(!TextUtils.isEmpty(senderAdd)){
			senderAddressText.setText(senderAdd);
		}	
		String sender=order.getSender();
		if(!TextUtils.isEmpty(sender)){
			senderNameText.setText(sender);
		}else{
			senderNameText.setText("未填写");
		}
		// The sender's number follows the same masking rule as the receiver's, but its tap handler
		// is OrderDetailDialClickListener.
		senderPhone=order.getSender_no();
		if(!TextUtils.isEmpty(senderPhone)){
			if(!TextUtils.isEmpty(orderState) && orderState.equals("1")){
				hidePhoneNumber(senderPhoneText,senderPhone);
			}else{//显示完整电话
				senderPhoneText.setText(senderPhone);
				senderPhoneText.setTag(senderPhone);
				senderPhoneText.setOnClickListener(new OrderDetailDialClickListener(this));
			}
		}else{
			senderPhoneText.setText("未填写");
		}
		
		String cargoType=order.getCargo_type();
		if(!TextUtils.isEmpty(cargoType)){
			setCargoType(cargoType,cargoTypeText);
		}	
		String goodsDes=order.getGoods_des();
		if(!TextUtils.isEmpty(goodsDes)){
			goodsDesText.setText(goodsDes);
		}else{
			goodsDesText.setText("没有描述");
		}
	}
	/**
	 * Maps cargo codes "1" to "6" to category labels and any other code to "other". The caller
	 * skips it for an empty code, so the text view keeps its previous text.
	 */
	private void setCargoType(String cargoType,TextView cargoTypeText) {
		
		if(cargoType.equals("1")){
			cargoTypeText.setText("日用百货");
		}else if(cargoType.equals("2")){
			cargoTypeText.setText("办公用品");
		}else if(cargoType.equals("3")){
			cargoTypeText.setText(".建筑材料");
		}else if(cargoType.equals("4")){
			cargoTypeText.setText("设备仪器");
		}else if(cargoType.equals("5")){
			cargoTypeText.setText("实用品");
		}else if(cargoType.equals("6")){
			cargoTypeText.setText("电子电器");
		}else{
			cargoTypeText.setText("其它");
		}
	}
	/**
	 * 提货
	 * @param orderId 订单ID
	 * @param billNo 单号
	 */
	@SuppressWarnings("unchecked")
	private <T> void pickUpOrder(String orderId,String billNo) {
	apiCode = "8037";
	Date date = new Date();
	SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
	requestTime = simpledateformat.format(date);
	appVersion = AppUtils.getVersion(OrderDetailActivity.this);
	token = UserPreferences.getToken(this);
	signature = Md5Util.MD5Encode(apiCode + requestTime + token
			+ getResources().getString(R.string.app_key));
	driverIdParam = UserPreferences.getValue(getBaseContext(),
			"DRIVER_ID");
	startNetWork(RequestFactory.orderPickUp(apiCode, requestTime,appVersion, token, signature, driverIdParam, orderId,billNo,AppUtils.getVersionRelease(),true	));
	}

	/**
	 * Turns an 8050 reply into the destination list. Each entry's distance is measured from the
	 * current location. Open entries go first, sorted, and finished ones (state "5") follow. The
	 * three lists are cleared by the 8050 case of endNetWork before this runs.
	 */
	private void processOrderList(List<Order8050> response) {
		
		
		// Without a location fix yet the list stays empty.
		BDLocation bd = App.currentLocation;
		if (bd == null)
			return;
		addressStr = bd.getAddrStr();
		double currentLat = bd.getLatitude();
		double currentLng = bd.getLongitude();
		int errorcode=bd.getLocType();
		// A zero coordinate or a location type from 162 to 167 is treated as having no usable fix.
		// The method returns with the list still empty and the counters unchanged.
		if(currentLat==0||currentLng==0||(errorcode>=162&&errorcode<=167)){
			return;
		}
		for(Order8050 order:response){
			// Every entry must carry numeric latitude and longitude strings; parseDouble throws on
			// null or on text that is not a number.
			Double 	targetLat = Double.parseDouble(order.getLatitude());
			Double  targetLng = Double.parseDouble(order.getLongitude());
			
			double distance=	DistanceUtil.getDistance(new LatLng(targetLat,targetLng), new LatLng(currentLat,currentLng));
			// DistanceUtil gives metres, and dividing by 1000 gives kilometres. For example, 1534
			// m becomes 1.534 before formatNumber is applied with 2 as its second argument.
			distance=distance/1000;
			order.setDistance(CommonUtils.formatNumber(distance, 2));
			
			if(order.getState().equals("5")){
				finishedOrders.add(order);
			}else{normalOrders.add(order);}
		}
		orderList.addAll(normalOrders);
		// Only the open entries are sorted, using Order8050's own ordering. The finished entries
		// are appended afterwards in reply order, so they always sit at the bottom.
		Collections.sort(orderList);
		orderList.addAll(finishedOrders);
		// True when every entry is finished, and also when the reply held no entries (0 == 0). In
		// that case the list is dropped and the full detail is requested instead, and the next
		// 8022 reply decides the screen again.
		if(orderList.size()==finishedOrders.size()){//订单全为已完成，不显示列表
			requestOrderDetail();
			return;
		}
		// The first counter shows the total number of entries, finished ones included. The second
		// shows the finished count.
		awaitingCountText.setText(orderList.size()+"");
		grabbedCountText.setText(finishedOrders.size()+"");
		orderAdapter.notifyDataSetChanged();
	}
	/**
	 * Splits a time string on ":", so "3:15" gives ["3","15"] and "4" gives ["4"]. bindOrder reads
	 * index 0 as hours and index 1, when present, as minutes.
	 */
	private String[] splitTime(String time) {
		
		String[] results= time.split(":");
		if(results.length==0){
			results[0]=time;
		}
		return results;
	}
	/**
	 * 完成子订单
	 */
	private void finishSubOrder() {
		 Date date = new Date();  
	      SimpleDateFormat simpledateformat = DateFormats.DateFormatter;  
	      requestTime=simpledateformat.format(date);
	      appVersion=AppUtils.getVersion(OrderDetailActivity.this);
	      token=UserPreferences.getToken(this);
	      signature=Md5Util.MD5Encode("8053"+requestTime+token+getResources().getString(R.string.app_key));
	      startNetWork(RequestFactory.getSonOrderfinsh("8053", requestTime, appVersion, token, signature, actionOrderId, driverIdParam));
	}

	private void updateButtons(int state,String classify) {
		if(1==state){//未抢
			// The extra key includes a trailing space, so the launching screen has to put the
			// value under exactly "CURRENT_TIME " for a countdown to start.
			countdownSeconds=getIntent().getIntExtra("CURRENT_TIME ", -1);
			// A positive value starts a one-second countdown of countdownSeconds × 1000 ms that is
			// given the grab button. Zero or the default -1 shows the grab button at once.
			if(	countdownSeconds>0){
				new OrderDetailCountDownTimer(OrderDetailActivity.this, countdownSeconds * 1000, 1000L, btnGrab).start();//开启倒计时
			}else{
				btnGrab.setVisibility(View.VISIBLE);
			}
			
			btnFinish.setVisibility(View.GONE);
			btnPickUp.setVisibility(View.GONE);
			btnCancelOrder.setVisibility(View.GONE);
			btnUploadPhoto.setVisibility(View.GONE);
		}else if(2==state){//待取货
			btnFinish.setVisibility(View.GONE);
			btnGrab.setVisibility(View.GONE);
			btnPickUp.setVisibility(View.VISIBLE);
			btnCancelOrder.setVisibility(View.VISIBLE);
			btnUploadPhoto.setVisibility(View.GONE);
		}else if(3==state){
			btnFinish.setVisibility(View.GONE);
			btnGrab.setVisibility(View.GONE);
			btnPickUp.setVisibility(View.VISIBLE);
			btnCancelOrder.setVisibility(View.VISIBLE);
			btnUploadPhoto.setVisibility(View.GONE);
		}else if(4==state){//线路单未全部完成时显示完成订单，其它显示上传回单
			
			// A line order in state 4 with sub-orders still open shows only the finish button.
			// Every other state-4 order shows only the receipt-photo upload button.
			if(!TextUtils.isEmpty(classify)&&(classify.equals("7")||classify.equals("8"))&&!subOrdersDone){
				btnFinish.setVisibility(View.VISIBLE);
				btnUploadPhoto.setVisibility(View.GONE);
			}else{
				btnFinish.setVisibility(View.GONE);
				btnUploadPhoto.setVisibility(View.VISIBLE);
			}
			
			btnGrab.setVisibility(View.GONE);
			btnPickUp.setVisibility(View.GONE);
			btnCancelOrder.setVisibility(View.GONE);
			
		}else{//不显示操作
			btnFinish.setVisibility(View.GONE);
			btnGrab.setVisibility(View.GONE);
			btnPickUp.setVisibility(View.GONE);
			btnCancelOrder.setVisibility(View.GONE);
			btnUploadPhoto.setVisibility(View.GONE);
		}
	}
	/**
	 * The order argument is not used; this only reloads the destination list for the current
	 * orderId.
	 */
	private void reloadOrderList(Order order) {
		
		loadDestinationList();
	}
	/**
	 * 上传图片
	 * @param pic_content 图片Base64内容
	 */
	@SuppressWarnings("unchecked")
	private <T> void uploadPicture(String pic_content) {
	apiCode = "8007";
	Date date = new Date();
	SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
	requestTime = simpledateformat.format(date);
	driverIdParam = UserPreferences.getValue(getBaseContext(),
			"DRIVER_ID");
	queryType="2";
	uploadType="4";
	appVersion = AppUtils.getVersion(OrderDetailActivity.this);
	token = UserPreferences.getToken(this);
	signature = Md5Util.MD5Encode(apiCode + requestTime + token
			+ getResources().getString(R.string.app_key));
	
	startNetWork(RequestFactory.getPictureUploadAPI(apiCode, requestTime,driverIdParam, queryType, uploadType, pic_content, appVersion, token, signature, true));
	}

	/**
	 * 完成订单
	 * @param orderId 订单ID
	 * @param pic_id 图片地址
	 */
	@SuppressWarnings("unchecked")
	private <T> void finishOrder(String orderId,String pic_id) {
	apiCode = "8038";
	Date date = new Date();
	SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
	requestTime = simpledateformat.format(date);
	appVersion = AppUtils.getVersion(OrderDetailActivity.this);
	token = UserPreferences.getToken(this);
	signature = Md5Util.MD5Encode(apiCode + requestTime + token
			+ getResources().getString(R.string.app_key));
	driverIdParam = UserPreferences.getValue(getBaseContext(),
			"DRIVER_ID");

	Address mAddress = (Address) getIntent().getSerializableExtra(
			"ADDRESS_KEY");
	if(mAddress!=null){
		startNetWork(RequestFactory.orderDone(apiCode, requestTime,appVersion, token, signature, driverIdParam, orderId,pic_id,AppUtils.getVersionRelease(),mAddress.getLongitude(),mAddress.getLatitude(),mAddress.getAddress(),	true	));
	}else{
		startNetWork(RequestFactory.orderDone(apiCode, requestTime,appVersion, token, signature, driverIdParam, orderId,pic_id,AppUtils.getVersionRelease(),null,null,null,	true	));
	}
	}
	/**
	 * Navigates from the current location to targetNavPoint, which the caller must have set and
	 * checked for null. A location counts as usable only with positive latitude and longitude and
	 * a non-empty address string; anything else shows a toast instead.
	 */
	private void startNavigation() {
		if(App.currentLocation==null){
			ToastUtils.showShortToast(this, "无法获取你的位置信息");
		}else{
			BDLocation bd = App.currentLocation;
			addressStr = bd.getAddrStr();
			double currentLat = bd.getLatitude();
			double currentLng = bd.getLongitude();
			if(currentLat>0&&currentLng>0&&!TextUtils.isEmpty(addressStr)){
				 currentNavPoint=new BNaviPoint(currentLng, currentLat, addressStr, CoordinateType.BD09_MC);
				NavigatorLauncher.getInstance().launchNavigator(currentNavPoint, targetNavPoint, this);
			}else{
				ToastUtils.showShortToast(this, "无法获取你的位置信息");
			}
		}
	}
	/**
	 *  抢单
	 * @param orderId 订单ID
	 */
	@SuppressWarnings("unchecked")
	private <T> void grabOrder(String orderId){
		this.apiCode = "8030";
		Date date = new Date();
		SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
		this.requestTime = simpledateformat.format(date);
		this.driverId = UserPreferences.getValue(this, "DRIVER_ID");
		this.appVersion = AppUtils.getVersion(this);
		this.token = UserPreferences.getToken(this);
		this.signature  =  Md5Util.MD5Encode(
				apiCode + requestTime + token
				+ getResources().getString(R.string.app_key));
		
		startNetWork(RequestFactory.orderQiang(apiCode, requestTime, appVersion, token, signature, driverId, orderId));
	}
	/**
	 * Requests 8022 with query type "2" and both billNo and orderId from the fields. Its reply
	 * rebuilds the whole screen through bindOrderSummary, which is why most other replies end by
	 * calling it.
	 */
	final <T>		void requestOrderDetail(){
		apiCode = "8022";
		Date date = new Date();
		SimpleDateFormat simpledateformat = DateFormats.DateFormatter;
		requestTime = simpledateformat.format(date);
		appVersion = AppUtils.getVersion(this);
		queryType="2";
		driverIdParam = UserPreferences.getValue(getBaseContext(),
				"DRIVER_ID");
		token = UserPreferences.getToken(this);
		signature = Md5Util.MD5Encode(apiCode + requestTime + token
			+ getResources().getString(R.string.app_key));
		startNetWork(RequestFactory.getOrderDetail(apiCode,requestTime,appVersion, token, signature, driverIdParam, queryType, billNo,orderId,true));
	}
	/**
	 * find path by uri
	 * @param context
	 * @param uri
	 * @param selection
	 * @param selectionArgs
	 * @return
	 */
	public static String getDataColumn(Context context, Uri uri, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		final String column = "_data";
		final String[] projection = { column };

		try {
			cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
					null);
			if (cursor == null) return null;
			if(!cursor.moveToFirst()) return null;
			final int column_index = cursor.getColumnIndexOrThrow(column);
			return cursor.getString(column_index);
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}
	/**
	 * find path by uri
	 * @param context
	 * @param contentUri
	 * @return
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		String filePath = null;
		boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		
		// DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, contentUri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id here has the form "volume:relative path". Only the "primary"
                // volume is resolved, to the external storage root plus the relative part; other
                // volumes fall through and the method returns null.
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(contentUri)) {

                final String id = DocumentsContract.getDocumentId(contentUri);
                // The downloads document id must be numeric, because Long.valueOf throws
                // NumberFormatException otherwise. It is appended to the public downloads URI and
                // read through getDataColumn.
                final Uri contentUri2 = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

                return getDataColumn(context, contentUri2, null, null);
            }
            // MediaProvider
            else if (isMediaDocument(contentUri)) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // A media id such as "image:42" becomes a query on the images table with _id = 42.
                // A type other than image, video or audio leaves contentUri3 null.
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUri3 = null;
                if ("image".equals(type)) {
                    contentUri3 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri3 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri3 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                final String selection = "_id=?";
                final String[] selectionArgs = new String[] {split[1]};

                return getDataColumn(context, contentUri3, selection, selectionArgs);
            }
        }
        // MediaStore (and general)
        else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            return getDataColumn(context, contentUri, null, null);
        }
        // File
        else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
		return filePath;
	}
	/**
	 * Hide the middle digits of a phone number
	 * @param phoneTextView
	 * @param phoneNumber
	 */
	public static void hidePhoneNumber(TextView phoneTextView,String phoneNumber)
	{
		 if (phoneNumber.length() >= 7)
         {
             String startStr = phoneNumber.substring(0, 3);
             String endStr = phoneNumber.substring(7);
             StringBuffer buf = new StringBuffer();
             if (!TextUtils.isEmpty(startStr))
             {
            	buf.append(startStr);  
             }
             buf.append("****");
             if (!TextUtils.isEmpty(endStr))
             {
            	 buf.append(endStr);
             }
             phoneTextView.setText(buf.toString());
         }
	}
	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is MediaProvider.
	 */
	public static boolean isMediaDocument(Uri uri) {
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}
	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is DownloadsProvider.
	 */
	public static boolean isDownloadsDocument(Uri uri) {
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}
	/**
	 * @param uri
	 *            The Uri to check.
	 * @return Whether the Uri authority is ExternalStorageProvider.
	 */
	public static boolean isExternalStorageDocument(Uri uri) {
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}
	
	/**
	 * Chooses between the destination list and the detail view, then draws the step bar. A summary
	 * without an order returns without changing anything.
	 */
	protected void bindOrderSummary(OrderSummaryResponse response) {
		
		Order order =response.getOrder();
		if(order==null){
			
			return;
		}
		// classify and orderState are stored in fields because bindOrder, updateButtons and the
		// 8038 reply read them later.
		classify=order.getClassify();
		orderState=order.getState();
		if(!TextUtils.isEmpty(classify)&&(classify.equals("7")||classify.equals("8"))){
			String subOrderCount=order.getSub_order_count();
			String subOrderCompleteCount=order.getSub_order_complete_count();
			// The line counts as done when either count is empty or the two strings are equal. For
			// example, "5" and "5" is done, while "5" and "3" leaves sub-orders open.
			if(TextUtils.isEmpty(subOrderCount)||TextUtils.isEmpty(subOrderCompleteCount)||subOrderCount.equals(subOrderCompleteCount)){
			//	already completed
				subOrdersDone=true;
			}else{
				//not completed all
				subOrdersDone=false;
			}
			// Integer.parseInt throws on a non-numeric state. Only state 4 with open sub-orders
			// switches to the list view, where the title bar shows the cancel and photo buttons.
			if(!TextUtils.isEmpty(orderState)&&Integer.parseInt(orderState)==4&&!subOrdersDone){
				//lineOrder shown subOrder info(state 4 without all dones)
				cancelButton.setVisibility(View.VISIBLE);
				photoButton.setVisibility(View.VISIBLE);
				finishedLayout.setVisibility(View.VISIBLE);
				detailScrollView.setVisibility(View.GONE);
				reloadOrderList(order);
			
			}else{
				// INVISIBLE hides the buttons but keeps their space in the title bar.
				cancelButton.setVisibility(View.INVISIBLE);
				photoButton.setVisibility(View.INVISIBLE);
				finishedLayout.setVisibility(View.GONE);
				detailScrollView.setVisibility(View.VISIBLE);
				bindOrder(order);
			}
			
		}else{
			cancelButton.setVisibility(View.INVISIBLE);
			photoButton.setVisibility(View.INVISIBLE);
			finishedLayout.setVisibility(View.GONE);
			detailScrollView.setVisibility(View.VISIBLE);
			bindOrder(order);
		}
		if(!TextUtils.isEmpty(orderState)){
			// Runs after either branch, so the buttons reflect the subOrdersDone value just
			// computed above.
			updateStepBar(Integer.parseInt(orderState),classify);
		}
	}
	
	@Override
	public void endNetWork(NetResponse response) {
		
		// Each case acts only when response.failed is false; a failed reply does nothing here.
		switch (response.type) {
		
		// Finishing needs orderSummary and its order to be present. A reply without a pic object
		// or with an empty URL stops here with no message.
		case 8007:
            if(!response.failed){
            	Response_PictureUpload plResponse=(Response_PictureUpload) response.result;
            	Response_PictureUpload_Pic pic = plResponse.getPic();
            	if(pic!=null){
            		String pictureId=pic.getPic_url();
            		if(!TextUtils.isEmpty(pictureId)){
                		finishOrder(orderSummary.getOrder().getOrder_id(),pictureId);
            		}
            	}
            }
            break;
		case 8022://only get detail
			if(!response.failed){
				orderSummary = (OrderSummaryResponse) response.result;
				if(orderSummary!=null){
					// Only result "0000" binds the summary. Any other result shows the server
					// message, when there is one, and closes the screen.
					if(orderSummary.getResult()!=null&&orderSummary.getResult().equals("0000")){
						bindOrderSummary(orderSummary);
					}else{
						String msg=orderSummary.getMessage();
						if(!TextUtils.isEmpty(msg)){
							ToastUtils.showShortToast(this, msg);
						}
						finish();
					}
				}
			}
			break;
		// The "uploadlocation" broadcast goes out before the detail is requested again.
		case 8030:
			if(!response.failed){
				sendBroadcast(new Intent("uploadlocation"));
				
				requestOrderDetail();
			}
			break;
		case 8037:
			if(!response.failed){
				sendBroadcast(new Intent("uploadlocation"));
				if(orderSummary!=null){
					Order order=orderSummary.getOrder();
					// After a pick-up, a classify "2" order opens the timer screen with its
					// expected time, and classify "3" or "5" opens the odometer screen. Both then
					// finish this activity, and the break inside each if exits the switch,
					// skipping the detail reload.
					if(order!=null&&order.getClassify()!=null&&order.getClassify().equals("2")){
						Intent intent=new Intent();
						intent.setClass(this, TimerMachineActivity.class);
						intent.putExtra(TimerMachineActivity.orderIdKey, order.getOrder_id());
						intent.putExtra(TimerMachineActivity.timeProgressKey,order.getExpected_time());
						startActivity(intent);
						finish();
						break;
					}
					if(order!=null&&order.getClassify()!=null&&(order.getClassify().equals("3")||order.getClassify().equals("5"))){//跳转到计价界面
						Intent intent=new Intent();
						intent.setClass(this, OdometerActivity.class);
						intent.putExtra(OdometerActivity.orderIdKey, order.getOrder_id());
						intent.putExtra(OdometerActivity.vehicleIdKey,order.getVehicle_id());
						intent.putExtra(OdometerActivity.classifyKey, order.getClassify());
						startActivity(intent);
						finish();
						break;
					}
				}
				requestOrderDetail();
			}
			break;
		case 8038:
			if(!response.failed){
				// Saves the user info returned by the finish call before reloading the detail. For
				// classify "2" it also resets the stored timer state.
				Response_UserInformation userInfo=(Response_UserInformation) response.result;
				UserPreferences.saveUserInfo_state(getBaseContext(), userInfo);
				requestOrderDetail();
				if(!TextUtils.isEmpty(classify)&&classify.equals("2")){
						UserPreferences.initTimer(this);
				}
			}
			break;
		case 8050:
			if(!response.failed){
				// The three lists are cleared before processOrderList runs, so repeated reloads do
				// not pile up duplicates. The adapter is refreshed even when the reply holds no
				// list.
				orderList.clear();
				finishedOrders.clear();
				normalOrders.clear();
				Response_8050 responseList=(Response_8050) response.result;
					List<Order8050> order8050List = responseList.getOrderList();
					if(order8050List!=null){
						processOrderList(order8050List);
					}
					orderAdapter.notifyDataSetChanged();
			}
			break;
		case 8053:
			if(!response.failed){
				// actionOrderId equals orderId only when the finish dialog's confirm button acted on
				// the whole line order. That case marks sub-orders done and reloads the detail.
				// Any other id is a single service point, so only the list is fetched again.
				if(actionOrderId.equals(orderId)){//完成线路单
						subOrdersDone=true;
						requestOrderDetail();
				}else{//完成服务点，重新获取列表
					loadDestinationList();
				}
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void getChoice(Object choice) {
		if(!choiceMode.equals("1")&&choiceMode.equals("2")){//order pick up
			pickUpDialog.dismiss();
			if(pickUpChoices.indexOf(choice)==1){
				Intent intent=new Intent();
				intent.setClass(OrderDetailActivity.this, PickUpActivity.class);
				startActivityForResult(intent, pickUpRequestCode);
			}else{
				Intent intent=new Intent();
				intent.setClass(OrderDetailActivity.this, CaptureActivity.class);
				intent.putExtra("TYPE_KEY",2);
				startActivityForResult(intent, pickUpRequestCode);
			}
		}
	}
	@Override
	public int getLayoutId() {
		return R.layout.activity_order_detail;
	}
	@Override
	public void initView() {
		// Injection has to come before any view field is used; every @ViewInject field below is
		// null until ViewUtils.inject runs.
		AppManager.getAppManager().addActivity(this);
		ViewUtils.inject(this);
		// The receiver registered here for "update_order_info" is unregistered in onDestroy, so
		// the two calls have to stay paired.
		updateReceiver=new OrderUpdateReceiver(this);
		IntentFilter filter= new IntentFilter();
        filter.addAction("update_order_info") ;//需要注册的广播
        registerReceiver(updateReceiver, filter) ; //注册
       photoDialog= new BottomMenuDialog(this, R.style.choiceDialog,this);
       
       photoButton.setImageResource(R.drawable.icon_photo);
       photoButton.setOnClickListener(this);
       btnFinish.setOnClickListener(this);
       backButton.setOnClickListener(this);
		titleText.setText("订单详情");
		btnGrab.setOnClickListener(this);
		btnPickUp.setOnClickListener(this);
		btnCancelOrder.setOnClickListener(this);
		btnUploadPhoto.setOnClickListener(this);
		navToSenderLayout.setOnClickListener(this);
		navToReceiverLayout.setOnClickListener(this);
		// The scan choice has to be added first and the input choice second to match the position
		// check in getChoice.
		pickUpChoices.add("扫描取货");
		pickUpChoices.add("输入取货");
		
		// orderId and billNo are read from the intent only here. onNewIntent replaces the intent
		// but does not refresh them.
		orderId=	getIntent().getStringExtra("ORDER_KEY");
		billNo=	getIntent().getStringExtra("BILL_NO_KEY");
		requestOrderDetail();
		
		
		orderAdapter=new OrderAdapter(orderList,OrderDetailActivity.this,handler);
		orderListView.setAdapter(orderAdapter);
		orderListView.setOnItemClickListener(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		if(requestCode==pickUpRequestCode){//code or bill no back
			// This local billNo shadows the field, and the pick-up uses the order id from
			// orderSummary, not the orderId field.
			String billNo=data.getStringExtra("BILL_NO_KEY");
			if(billNo!=null){
				pickUpOrder(orderSummary.getOrder().getOrder_id(), billNo);
			}
		}else if(requestCode==galleryRequestCode){//选择本地图片上传
			Uri uri = data.getData();
			if(uri==null){
				ToastUtils.showShortToast(this, "请重新选择图片");
				return ;
			}
			String path=getRealPathFromURI(this, uri);
			if(path==null){
				ToastUtils.showShortToast(this, "请重新选择图片");
				return ;
			}
			File file=new File(path);
			String name=file.getName();
			// The check is case-sensitive and accepts only .bmp, .jpg and .png, so names such as
			// "a.JPG" or "a.jpeg" are refused.
			if(!(name.endsWith(".bmp")||name.endsWith(".jpg")||
					name.endsWith(".png"))){
				ToastUtils.showShortToast(this, "图片格式不支持");
				return;
			}
			
			ContentResolver cr = this.getContentResolver(); 
	        try {
	        	//获得图片的宽高
           	    BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            	// This first decode reads only the dimensions and returns no pixels. A second
            	// stream is opened below because this pass consumes the first one.
            	bitmapOptions.inJustDecodeBounds = true;
            	Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, bitmapOptions);
            	bitmapOptions.inJustDecodeBounds = false;
            // 计算缩放比例
            	if(bitmapOptions.outWidth*2>ScreenUtils.px2dip(OrderDetailActivity.this, 480f)){
            		int s=bitmapOptions.outWidth/ScreenUtils.px2dip(OrderDetailActivity.this, 480f);
            		bitmapOptions.inSampleSize=s;
            	}
            	// 再次解析整个图片
            	bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, bitmapOptions);
            	uploadPicture(	BitmapUtils.bitmapToBase64(bitmap));
			 } catch (FileNotFoundException e) {
	            Log.e("Exception", e.getMessage(),e);
			}	
		} else if (requestCode==cameraRequestCode ) {
	            // The image is first read from the file path of the returned URI. When that yields
	            // nothing, the small bitmap that camera apps put in the "data" extra is used, and
	            // with no extras the capture is reported as failed.
	            Uri uri = data.getData(); 
	            Bitmap bitmap = null;
	            if (uri != null) {
	                bitmap = BitmapFactory.decodeFile(uri.getPath()); 
	            }
	            if (bitmap == null) {
	                Bundle bundle = data.getExtras(); 
	                if (bundle != null) {
	                    bitmap = (Bitmap) bundle.get("data"); 
	                } else {
	                	ToastUtils.showShortToast(this, "拍照失败");
	                    return; 
	                }
	            }

	            // 保存照片到DCIM并上传
	            FileOutputStream fileOutputStream = null; 
	            try {
	                // A copy is written under DCIM as "sd" plus a yyyyMMddhhmmss stamp. hh is the
	                // 12-hour hour field. Failures are only printed and do not stop the upload.
	                String saveDir = Environment.getExternalStorageDirectory() + "/DCIM";  
	                File dir = new File(saveDir); 
	                if (!dir.exists()) {  
	                    dir.mkdir(); 
	                }

	                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddhhmmss");  
	                String date = sDateFormat.format(new Date());  
	                String photoFileName = "sd" + date + ".jpg";  
	                File file = new File(saveDir, photoFileName);  
	                fileOutputStream = new FileOutputStream(file); 

	                int quality=100;
	                // JPEG quality scales with width: with w = px2dip(480) = 240 and a
	                // 960-pixel-wide bitmap, quality becomes 100 × 240 / 960 = 25. Images no wider
	                // than w keep quality 100.
	                if(bitmap.getWidth()>ScreenUtils.px2dip(OrderDetailActivity.this, 480f)){
	                	quality=100*ScreenUtils.px2dip(OrderDetailActivity.this, 480f)/bitmap.getWidth();
	                }
	                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
	            } catch (Exception e) {
	                e.printStackTrace();
	            } finally{
	                if (fileOutputStream != null) {
	                    try {
	                        fileOutputStream.close();
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	                }
	            }
	            // The upload encodes the in-memory bitmap, whether or not the copy under DCIM was
	            // written, so the quality above affects only that copy.
	            uploadPicture(	BitmapUtils.bitmapToBase64(bitmap));
	        }
		super.onActivityResult(requestCode, resultCode, data);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_info_mobile:
			// receiverMobile is set by onItemClick from the chosen destination. Nothing is dialled
			// until a row has been picked.
			if(!TextUtils.isEmpty(receiverMobile))	{
				CommonUtils.call(OrderDetailActivity.this, receiverMobile);
			}		
			break;
		case R.id.layout_nav_to_sender://发件人导航
			targetNavPoint=senderNavPoint;
			if(targetNavPoint==null){
				ToastUtils.showShortToast(this, "目的地暂时不支持导航");
				return;
			}
			startNavigation();
			break;
		case R.id.layout_nav_to_receiver:
			targetNavPoint=receiverNavPoint;
			if(targetNavPoint==null){
				ToastUtils.showShortToast(this, "目的地暂时不支持导航");
				return;
			}
			startNavigation();
			break;
		case R.id.order_no://服务点导航
			// Uses the destination captured by onItemClick, which opens the dialog only when both
			// coordinates are non-empty. Storing it in senderNavPoint means a later tap on the
			// sender row also targets this destination, until bindOrder builds a new sender point.
			senderNavPoint=new BNaviPoint(Double.parseDouble(destinationLongitude),Double.parseDouble(destinationLatitude),deliveryAddress, CoordinateType.BD09_MC);
			targetNavPoint=senderNavPoint;
			if(targetNavPoint==null){
				ToastUtils.showShortToast(this, "目的地暂时不支持导航");
				return;
			}
			startNavigation();
			break;
		case R.id.tv_back:
			finish();
			break;
		
		case R.id.btn_grab:
			if(orderSummary!=null){
				// Copies the summary's order id into the orderId field, which later 8022, 8050 and
				// 8053 requests also use.
				orderId=orderSummary.getOrder().getOrder_id();
				grabOrder(orderId);
			}else{
				ToastUtils.showShortToast(this, "没有订单可操作");
			}
			
    		break;
		case R.id.btn_pick_up://立即取货
			if(orderSummary==null){
				ToastUtils.showShortToast(this, "没有订单可操作");
				return;
			}
			if(pickUpDialog==null){
				pickUpDialog=new ChoiceDialog(this, "选择取货方式",pickUpChoices,OrderDetailActivity.this);
			}
			choiceMode="2";
			pickUpDialog.show();
			break;
		case R.id.btn_upload_photo://完成订单
			if(orderSummary!=null){
				photoDialog.show();
			}else{
				ToastUtils.showShortToast(this, "没有订单可操作");
			}
			break;
			
		case R.id.iv_other:
			// The dialog is built once from the first summary's order and then reused, so later
			// summaries do not change what it shows.
			if(orderInfoDialog==null){
				Order order=orderSummary.getOrder();
				if(order!=null){
					orderInfoDialog=new OrderDetailDialog(this,order,this);
				}
			}
			orderInfoDialog.show();
			break;
			
		case R.id.btn_finish://完成子单
			
			if(finishDialog==null){
				finishDialog=new ActionDialog(this,this);
			}
			finishDialog.show();
			break;
		case R.id.action_do:
			// The confirm button of the finish dialog acts on the entire line order by pointing
			// actionOrderId at the order itself before sending 8053.
			actionOrderId=orderId;//act on entire order
			finishSubOrder();
			finishDialog.dismiss();
			break;
		case R.id.order_yes:
			// actionOrderId comes from the last tapped destination row. When no row has been
			// tapped it is empty, and a hint toast is shown instead of sending 8053.
			if(!TextUtils.isEmpty(actionOrderId)){
				finishSubOrder();
			}else{
				ToastUtils.showShortToast(this, "请点击“开始计费”按钮");
			}
			orderDialog.dismiss();
			break;
		case R.id.btn_cancel_order:
			
			if(orderSummary!=null){
				Intent intentCancel=new Intent();
				intentCancel.setClass(this, OrderCancelActivity.class);
				intentCancel.putExtra("ORDER_KEY", orderSummary.getOrder().getOrder_id());
				startActivity(intentCancel);
			}else{
				ToastUtils.showShortToast(this, "没有订单可操作");
			}
			break;
		case R.id.btn_pick_photo:
			Intent photoIntent = new Intent();  
			photoIntent.setType("image/*");  
		    // Below API 19 the gallery is opened with GET_CONTENT; later versions use
		    // OPEN_DOCUMENT, whose document URIs are handled by the DocumentsContract branch of
		    // getRealPathFromURI.
		    if (Build.VERSION.SDK_INT < 19) { 
		     	photoIntent.setAction(Intent.ACTION_GET_CONTENT); 
		    } else {
	            photoIntent.setAction(Intent.ACTION_OPEN_DOCUMENT); 
		        photoIntent.addCategory(Intent.CATEGORY_OPENABLE);  
		    }
			startActivityForResult(photoIntent, galleryRequestCode); 
			photoDialog.dismiss();
			break;
		case R.id.btn_take_photo:
			Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraintent, cameraRequestCode);
			photoDialog.dismiss();
			break;
		case R.id.btn_cancel:
			photoDialog.dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	protected void onDestroy() {
		
		// Pairs with the registerReceiver call in initView. The photo menu is also dismissed here
		// if it is still showing, before the activity goes away.
		unregisterReceiver(updateReceiver);
		if(photoDialog!=null&&photoDialog.isShowing()){
			photoDialog.dismiss();
		}
		super.onDestroy();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the row's coordinates, address, id and mobile number for the dialog buttons that
		// order_no, order_info_mobile and order_yes handle. actionOrderId is replaced even when
		// the row cannot be navigated to.
		Order8050 order=orderList.get(position);
		destinationLongitude=order.getLongitude();
		destinationLatitude=order.getLatitude();
		deliveryAddress=order.getDelivery_address();
		actionOrderId=order.getId();
		receiverMobile=order.getReceiver_mobileno();
		if(!TextUtils.isEmpty(destinationLongitude)&&!TextUtils.isEmpty(destinationLatitude)){
    		if(orderDialog==null){
    			orderDialog=new OrderInfoDialog(OrderDetailActivity.this, R.style.choiceDialog,OrderDetailActivity.this);
    		}
    		
    		// The dialog is shown before UpdateView fills it with the tapped row, and it is reused
    		// for every row.
    		orderDialog.show();
    		orderDialog.UpdateView(order);
			
		}else{
			ToastUtils.showShortToast(OrderDetailActivity.this, "目的地无法导航");
		}
		
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent lets later getIntent reads, such as the countdown extra and
		// ADDRESS_KEY, see the new extras. The order id and bill number stay as initView read
		// them.
		setIntent(intent);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Page tracking uses the same name in onPause and onResume, so each start is matched by an
		// end.
		MobclickAgent.onPageEnd("OrderDetailActivity"); 
    	MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OrderDetailActivity"); 
    	MobclickAgent.onResume(this);
	}
	@Override
	public void startGuide(BNaviPoint outPoint) {
		this.targetNavPoint=outPoint;
		if(targetNavPoint==null){
			ToastUtils.showShortToast(this, "目的地暂时不支持导航");
			return;
		}
		startNavigation();
	}
	
	
}
