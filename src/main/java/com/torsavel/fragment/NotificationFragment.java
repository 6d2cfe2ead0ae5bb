/*
 * Shows a paged, pull-to-refresh list of notifications of types "2,3" for the logged-in driver.
 * onCreateView fixes the request parameters once, including a timestamp and an MD5 sign over
 * message type, timestamp, token and the network key. It then builds the list and sends the first
 * request. Refresh and load-more resend with a new offset, and endNetWork merges each reply into
 * the messages list shared with MessageAdapter before switching between the list and the empty
 * layout.
 */
package com.torsavel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 通知
 */
public class NotificationFragment extends Fragment implements
		NetworkListener, XListViewListener {
	private NotificationListResult result;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private ImageView emptyImage;
	private MessageAdapter adapter;
	private NetworkRequester request;
	private int offset = 0;
	private int pageSize = 10;
	private String messageType;
	private String clientType;
	private String timestamp;
	private String driverId;
	private String appVersion;
	private String token;
	private String sign;
	private XListView listView;
	private List<MessageResult> messages = new ArrayList<MessageResult>();
	private Context context;
	private String types;
	/**
	 * Stays true until the first successful 8014 reply, which suppresses the no-more-data toast on
	 * that reply.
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
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, "NotificationFragment"));
		adapter = new MessageAdapter(context, messages);
		listView.setAdapter(adapter);
		emptyLayout = (RelativeLayout) root.findViewById(R.id.empty_list_view);
		emptyText = (TextView) root.findViewById(R.id.empty_text);
		emptyImage = (ImageView) root.findViewById(R.id.empty_image);
		emptyText.setText("您目前还没有通知");
		emptyImage.setImageResource(R.drawable.ic_notification_icon);
	}

	/**
	 * Sends offset and pageSize as strings along with the parameters fixed in onCreateView; the
	 * reply arrives in endNetWork.
	 */
	private <T> void requestNotifications() {
		request.startNetWork(RequestFactory.getNotificationListApi(
				messageType, timestamp, driverId, clientType, offset + "",
				pageSize + "", appVersion, token, sign, types, false));
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		// Matches messageType "8014". Error responses only stop the loading indicators and leave the
		// list as it was.
		case 8014:
			if (!response.failed) {
				stopLoad();
				result = (NotificationListResult) response.result;

				// Only result code "0000" changes the list; any other code leaves messages as they
				// are but still updates the empty view and firstLoad.
				String resultCode = result.getResult();
				if (resultCode.equals("0000")) {
					if (offset == 0) {
						messages.clear();
					}
					List<MessageResult> messageResults = result.getMessages();
					// With pageSize 10, a first page of 10 moves offset to 10. A load-more that
					// then returns 4 rows shows the toast and disables load-more, after which
					// offset becomes 20 and the list holds 14 rows. A short page at offset 0 never
					// shows the toast.
					if (messageResults != null
							&& messageResults.size() < pageSize && !firstLoad
							&& offset > 0) {
						ToastUtils.showShortToast(getActivity(), getResources()
								.getString(R.string.network_no_data));
						listView.setPullLoadEnable(false);
					}
					// An empty page leaves offset unchanged, so the next load-more asks for the
					// same range.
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
		request = new NetworkRequester(context, this);
		messageType = "8014";
		final Date date = new Date();
		// The timestamp and sign are computed once here, and every later request from this
		// fragment reuses them.
		timestamp = DateFormats.DATE_FORMAT.format(date);
		driverId = UserPreferences.getValue(context, "DRIVER_ID");
		clientType = "2";
		types = "2,3";
		appVersion = AppUtils.getVersion(context);
		token = UserPreferences.getToken(context);
		sign = Md5Util.MD5Encode(messageType + timestamp + token
				+ getResources().getString(R.string.network_key));
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_list_view_layout, container, false);
		initViews(view);
		requestNotifications();
		return view;
	}

	@Override
	public void onDestroy() {
		// Dismisses the requester's loading dialog if it is still showing before the fragment is
		// destroyed.
		LoadingDialog netDialog = request.getNetDialog();
		if (netDialog != null && netDialog.isShowing()) {
			netDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		requestNotifications();
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NotificationFragment");
	}

	@Override
	public void onRefresh() {
		// Re-enables load-more and zeroes offset, so the reply clears the list and replaces it.
		listView.setPullLoadEnable(true);
		offset = 0;
		requestNotifications();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NotificationFragment");
	}

	/**
	 * Records the current time under the fragment's key for the refresh label, then ends both
	 * indicators.
	 */
	public void stopLoad() {
		UserPreferences.saveTime(context, "NotificationFragment");
		listView.stopRefresh();
		listView.stopLoadMore();
	}

}
