/*
 * Shows a pull-to-refresh list of driver recruitment entries, fetched page by page, and opens a
 * tapped entry's web page. onCreateView builds the views and sends the first request. Refresh and
 * load-more reuse requestRecruits, and endNetWork appends each reply to the drivers list that the
 * adapter shows. offset counts rows already requested and is reset to 0 only by onRefresh, so that
 * the next reply replaces the list instead of extending it.
 */
package com.torsavel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.adapter.TitleAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.NetworkRequester;
import com.torsavel.util.UserPreferences;
import com.torsavel.util.ValidateUtils;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;
import com.melvibex.parms_modo_response.DriverRecruitResponse;
import com.melvibex.parms_modo_response.DriverRecruitResponse.Recruit;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 司机招募
 */
public class DriverRecruitFragment extends Fragment implements
		AdapterView.OnItemClickListener, NetworkListener, XListViewListener {
	private final String tag = "DriverRecruitFragment";
	private int offset = 0;
	private int pageSize = 5;
	private List<Recruit> drivers = new ArrayList<Recruit>();
	private Context context;
	private XListView listView;
	private TitleAdapter adapter;
	private NetworkRequester request;
	private TextView emptyView;

	/**
	 * Asks for pageSize rows starting at the current offset; the reply arrives later in
	 * endNetWork.
	 */
	private void requestRecruits() {
		request.startNetWork(RequestFactory.driverRecruit(context, offset,
				pageSize));
	}

	private void initViews(View root) {
		request = new NetworkRequester(context, this);
		listView = (XListView) root.findViewById(R.id.recruitList);
		emptyView = (TextView) root.findViewById(R.id.emptyText);
		adapter = new TitleAdapter(getActivity(), drivers);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		requestRecruits();
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		// Type 4 is the only response handled; any other type is ignored.
		case 4:
			if (response.failed) {
				stopLoad();
			} else {
				stopLoad();
				// offset is still 0 only on the first load or after onRefresh, so the old rows are
				// dropped before the new page is added.
				if (offset == 0) {
					drivers.clear();
				}
				DriverRecruitResponse recruitResponse = (DriverRecruitResponse) response.result;
				List<Recruit> recruits = recruitResponse.getObj();
				if (recruitResponse != null && recruits != null && recruits.size() > 0) {
					// With pageSize 5, a first page of 5 rows keeps load-more on and moves offset
					// to 5; a next page of 3 turns it off and moves offset to 10. An empty page
					// changes neither offset nor load-more.
					if (recruits.size() == pageSize) {
						listView.setPullLoadEnable(true);
					} else {
						listView.setPullLoadEnable(false);
					}
					if (recruits != null && recruits.size() > 0) {
						offset += pageSize;
						drivers.addAll(recruits);
						adapter.notifyDataSetChanged();
					}
				}

			}
			// Runs after failures too, so a failed first load shows the empty text.
			if (drivers.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.message_layout, container, false);
		context = getActivity();
		initViews(view);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position runs one ahead of the drivers index, so position 1 reads drivers[0];
		// an entry with an empty URL opens nothing.
		Recruit data = drivers.get(position - 1);
		if (data == null)
			return;
		String url = data.getUrl();
		if (TextUtils.isEmpty(url))
			return;
		Intent intent = new Intent();
		intent.setClass(context, BaseWebViewActivity.class);
		intent.putExtra("title", "司机招募");
		intent.putExtra("url", url);
		intent.putExtra("id", data.getId());
		intent.putExtra("start_time", data.getStart_time());
		intent.putExtra("end_time", data.getEnd_time());
		startActivity(intent);
	}

	@Override
	public void onLoadMore() {
		requestRecruits();
	}

	@Override
	public void onRefresh() {
		// Re-enables load-more and zeroes offset, so the reply replaces the list from the first
		// row.
		listView.setPullLoadEnable(true);
		listView.setRefreshTime(ValidateUtils.getFriendlyTime(context, tag));
		offset = 0;
		requestRecruits();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(tag);
	}

	/**
	 * Saves the current time under tag for the refresh label and ends both indicators; endNetWork
	 * calls this on success and on failure.
	 */
	public void stopLoad() {
		UserPreferences.saveTime(context, tag);
		listView.stopRefresh();
		listView.stopLoadMore();
	}
}
