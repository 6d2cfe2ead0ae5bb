/*
 * Shows notice items as single-line list rows. getView reuses a recycled row when the list passes
 * one; otherwise it inflates driver_invite_history_item and stores an AdNoticeHolder with the
 * row's text view as the row tag. It then writes the notice content on every call. The adapter
 * reads the caller's list directly, so changes to that list appear only after the adapter is told
 * of them.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.parms_modo_response.Response_8069;

import java.util.List;

//公告
public class AdNoticeAdapter extends BaseAdapter {

	private Context context;
	List<Response_8069.ADNotice> notices;

	public AdNoticeAdapter(Context context, List<Response_8069.ADNotice> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an item when items are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdNoticeHolder holder;
		if (convertView == null) {
			holder = new AdNoticeHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.driver_invite_history_item, null);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.invite_list_title);
			convertView.setTag(holder);
		} else {
			holder = (AdNoticeHolder) convertView.getTag();
		}
		// Empty or null content shows an empty row.
		String content = notices.get(position).getContent();
		if (!TextUtils.isEmpty(content)) {
			holder.contentView.setText(content);
		} else {
			// Clearing matters because a recycled row still carries the previous notice's text.
			holder.contentView.setText("");
		}
		return convertView;
	}

}
