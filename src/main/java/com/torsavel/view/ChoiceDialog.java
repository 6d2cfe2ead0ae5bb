/*
 * Wraps an AlertDialog that lists items under a title and passes the tapped item back through a
 * ChoiceListener. The constructor shows the dialog at once and then swaps in a custom layout, so
 * creating the object is enough to display it. show, dismiss and isShowing pass straight through
 * to the inner dialog, and setTitle only changes the title text.
 */
package com.torsavel.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.adapter.SimpleTextAdapter;
import com.torsavel.callback.ChoiceListener;

import java.util.List;

public class ChoiceDialog implements AdapterView.OnItemClickListener {
	private AlertDialog dialog;
	private List<Object> items;
	private ChoiceListener listener;
	private ListView listView;
	private TextView titleView;

	public ChoiceDialog(Context context, String title, List<Object> items,
			ChoiceListener choiceListener) {
		this.dialog = new AlertDialog.Builder(context).create();
		this.items = items;
		this.listener = choiceListener;
		// The dialog is shown before getWindow().setContentView, so the custom layout is the one
		// displayed.
		this.dialog.show();
		this.dialog.setCanceledOnTouchOutside(true);
		Window window = this.dialog.getWindow();
		window.setContentView(R.layout.simple_list_dialog);
		this.titleView = ((TextView) window.findViewById(R.id.title));
		this.titleView.setText(title);
		this.listView = ((ListView) window.findViewById(R.id.list_view));
		this.listView.setAdapter(new SimpleTextAdapter(items, context));
		this.listView.setOnItemClickListener(this);
	}

	public void dismiss() {
		this.dialog.dismiss();
	}

	public boolean isShowing() {
		return this.dialog.isShowing();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the same list given to the adapter, so the listener gets the
		// original object rather than its displayed text.
		this.listener.getChoice(this.items.get(position));
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}

	public void show() {
		this.dialog.show();
	}
}
