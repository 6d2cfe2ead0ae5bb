/*
 * Footer for a paging list that shows either a hint text or a loading view, and can collapse or
 * pad its content area. setState picks one of three displays: 1 shows the has-more hint, 2 shows
 * the loading view, and any other value shows the end-of-list hint. hide and show change only the
 * content height, while the bottom-margin pair reads and writes the content's bottom margin.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;

public class XListViewFooter extends LinearLayout {
	private Context context;
	private TextView hintText;
	private View loadingView;
	private View contentView;

	public XListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context)
				.inflate(R.layout.data_list_footer, null);
		// Inflated without a parent, so the params are set after addView to replace the defaults
		// that addView assigned.
		addView(layout);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = layout.findViewById(R.id.data_list_footer_content);
		loadingView = layout.findViewById(R.id.data_list_load_more_root);
		hintText = (TextView) layout.findViewById(R.id.data_list_load_hint_tv);
	}

	public int getBottomMargin() {
		// The cast needs contentView to carry LinearLayout params.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * hide footer content
	 */
	public void hide() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// A zero height collapses the content. show restores WRAP_CONTENT, and the bottom margin
		// is kept either way.
		lp.height = 0;
		
		contentView.setLayoutParams(lp);
	}

	/**
	 * loading status
	 */
	public void loading() {
		hintText.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * loading status end
	 */
	public void normal() {
		hintText.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * 设置foot内容的bottom margin
	 * 
	 * @Title: setBottomMargin
	 */
	public void setBottomMargin(int height) {
		// Negative values are ignored, so this method never sets a margin below zero.
		if (height < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	/**
	 * 设置foot状态
	 * 
	 * @Title: setState
	 */
	public void setState(int state) {
		// Hides both views first so that only the branch below decides what is visible.
		hintText.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);
		hintText.setVisibility(View.INVISIBLE);
		if (state == 1) {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.data_list_has_more_str);
		} else if (state == 2) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.data_list_end_hint_text);
		}
	}

	public void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}
}
