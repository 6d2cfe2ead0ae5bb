/*
 * Shows a paged, pull-to-refresh list of order notifications (type "1") for the logged-in driver.
 * onCreateView fixes the request parameters once, including a timestamp and an MD5 sign over
 * message type, timestamp, token and the network key, then builds the list and sends the first
 * request. onRefresh and onLoadMore resend with a new offset. endNetWork merges each reply into
 * the messages list that MessageAdapter displays and switches to the empty layout when the list is
 * empty.
 */
package com.torsavel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.MessageAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.common.DateFormats;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.torsavel.view.LoadingDialog;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;
import com.melvibex.bean.MessageResult;
import com.melvibex.parms_modo_response.NotificationListResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 通知 - 订单消息
 */
public class OrderFragment extends Fragment implements NetworkListener,
		XListViewListener, AdapterView.OnItemClickListener {
	private final String tag = "OrderFragment";
	private String messageType;
	private String timestamp;
	private String driverId;
	private String clientType;
	private String appVersion;
	private String token;
	private String sign;
	private String type;
	private List<MessageResult> messages = new ArrayList<MessageResult>();
	private XListView listView;
	private NotificationListResult result;
	private MessageAdapter adapter;
	private Context context;
	private NetworkRequester request;
	private int offset = 0;
	private int pageSize = 10;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyImage;
	/**
	 * Stays true until a successful 8014 reply. It is also sent as the request's last argument, so
	 * requests sent before then carry true.
	 */
	private boolean firstLoad = true;

	private void updateEmptyView() {
		if (messages.size() > 0) {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void initViews(View root) {
		listView = (XListView) root.findViewById(R.id.geneList);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		adapter = new MessageAdapter(context, messages);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		emptyLayout = (RelativeLayout) root.findViewById(R.id.empty_list_view);
		emptyText = (TextView) root.findViewById(R.id.empty_text);
		emptyImage = (ImageView) root.findViewById(R.id.empty_image);
		emptyText.setText("您目前还没有订单通知");
		emptyImage.setImageResource(R.drawable.ic_notification_icon);
	}

	private <T> void requestOrders() {
		request.startNetWork(RequestFactory.getNotificationListApi(
				messageType, timestamp, driverId, clientType, offset + "",
				pageSize + "", appVersion, token, sign, type, firstLoad));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		// Same code as messageType "8014". Error responses only stop the loading indicators.
		case 8014:
			if (!response.failed) {
				stopLoad();
				result = (NotificationListResult) response.result;
				String resultCode = result.getResult();
				// Any code other than "0000" skips the list update, but the empty view and
				// firstLoad still change below.
				if (resultCode.equals("0000")) {
					if (offset == 0) {
						messages.clear();
					}
					List<MessageResult> messageResults = result.getMessages();
					// With pageSize 10, a first page moves offset to 10. A load-more that then
					// returns 7 rows shows the toast and disables load-more, after which offset
					// becomes 20 with 17 rows. The offset > 0 test runs before the increment, so a
					// short page after refresh shows no toast.
					if (messageResults != null
							&& messageResults.size() < pageSize && !firstLoad
							&& offset > 0) {
						ToastUtils.showShortToast(getActivity(), getResources()
								.getString(R.string.network_no_data));
						listView.setPullLoadEnable(false);
					}
					// An empty page does not advance offset.
					if (messageResults != null && messageResults.size() > 0) {
						offset += pageSize;
						messages.addAll(messageResults);
						adapter.notifyDataSetChanged();
					}
				}
				updateEmptyView();
				firstLoad = false;
			} else {
				stopLoad();
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		messageType = "8014";
		request = new NetworkRequester(context, this);
		final Date date = new Date();
		// Computed once; later refresh and load-more requests reuse this timestamp and sign.
		timestamp = DateFormats.DATE_FORMAT.format(date);
		driverId = UserPreferences.getValue(context, "DRIVER_ID");
		type = "1";
		clientType = "2";
		appVersion = AppUtils.getVersion(context);
		token = UserPreferences.getToken(context);
		sign = Md5Util.MD5Encode(messageType + timestamp + token
				+ getResources().getString(R.string.network_key));
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_list_view_layout, container, false);
		initViews(view);
		requestOrders();
		return view;
	}

	@Override
	public void onDestroy() {
		// Dismisses the requester's loading dialog if it is still showing before the fragment goes
		// away.
		LoadingDialog netDialog = request.getNetDialog();
		if (netDialog != null && netDialog.isShowing()) {
			netDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onLoadMore() {
		requestOrders();

	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(tag);
	}

	@Override
	public void onRefresh() {
		// Turning load-more back on and zeroing offset makes the reply replace the list.
		listView.setPullLoadEnable(true);
		offset = 0;
		requestOrders();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

	/**
	 * Saves the time under tag for the refresh label and stops both indicators, on success and on
	 * failure.
	 */
	public void stopLoad() {
		UserPreferences.saveTime(context, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
