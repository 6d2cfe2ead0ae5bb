/*
 * Lists the 8069 notices in an XListView and reloads them on a pull to refresh. onCreateView
 * builds the list around the notices field and sends the first request. That answer and every
 * refresh answer arrive in endNetWork, which closes the refresh header, refills notices in place
 * and shows the empty view when nothing is left. A tap on a row with a link opens that link in
 * BaseWebViewActivity.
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

import com.melvibex.parms_modo_response.Response_8069;
import com.torsavel.R;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.adapter.AdNoticeAdapter;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.callback.NetworkListener;
import com.torsavel.util.NetworkRequester;
import com.torsavel.view.XListView;
import com.torsavel.view.XListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表：the notices (8069); a tap opens the notice's page.
 */
public class NoticeFragment extends Fragment implements AdapterView.OnItemClickListener,
		NetworkListener, XListViewListener {

	private Context context;
	private XListView listView;
	private View emptyView;
	private AdNoticeAdapter adapter;
	private NetworkRequester request;
	/**
	 * Handed to the adapter once and never reassigned; endNetWork clears and refills this same
	 * object before notifyDataSetChanged.
	 */
	private List<Response_8069.ADNotice> notices = new ArrayList<Response_8069.ADNotice>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list_view_layout, container, false);
		context = getActivity();
		request = new NetworkRequester(context, this);
		listView = (XListView) view.findViewById(R.id.geneList);
		emptyView = view.findViewById(R.id.empty_list_view);
		adapter = new AdNoticeAdapter(context, notices);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		// listView and emptyView are set before the request goes out, since endNetWork uses both.
		request.startNetWork(RequestFactory.getNoticeSummary(context));
		return view;
	}

	@Override
	public void endNetWork(NetResponse response) {
		// Runs for failed answers too, so the header always closes; stopRefresh does nothing when
		// no refresh is running.
		listView.stopRefresh();
		if (response.type == 8069 && !response.failed) {
			List<Response_8069.ADNotice> temp = ((Response_8069) response.result).getAdNotices();
			notices.clear();
			// A null list counts as no notices, and the old ones are cleared either way.
			if (temp != null)
				notices.addAll(temp);
			adapter.notifyDataSetChanged();
		}
		// This sits outside the success branch, so after a failure it still reflects whatever was
		// loaded before.
		emptyView.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's header takes position 0.
		Response_8069.ADNotice notice = notices.get(position - 1);
		if (!TextUtils.isEmpty(notice.getLink())) {
			Intent intent = new Intent(context, BaseWebViewActivity.class);
			intent.putExtra("title", "公告");
			intent.putExtra("url", notice.getLink());
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh() {
		request.startNetWork(RequestFactory.getNoticeSummary(context));
	}

	@Override
	public void onLoadMore() {
	}
}
