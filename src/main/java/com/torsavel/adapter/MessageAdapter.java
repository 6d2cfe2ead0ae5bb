/*
 * Shows messages as list rows of content and submit time. getView inflates listview_item_fourfive
 * only when no recycled row is given, and keeps the row's two text views in a MessageHolder set as
 * its tag. When a row is reused, that holder is read back from the tag.
 */
package com.torsavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavel.R;
import com.melvibex.bean.MessageResult;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MessageResult> messages;

	public MessageAdapter(Context context, List<MessageResult> messages) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When a recycled row is passed, this new holder is replaced by the one stored in that
		// row's tag.
		MessageHolder holder = new MessageHolder();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listview_item_fourfive,
					null);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.message_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.buy_time);
			convertView.setTag(holder);
		} else {
			holder = (MessageHolder) convertView.getTag();
		}
		// Both fields are written on every bind, so a recycled row never keeps the earlier
		// message's values.
		holder.contentView.setText(messages.get(position).getMsg_content());
		holder.timeView.setText(messages.get(position).getSubmit_time());
		return convertView;
	}
}
