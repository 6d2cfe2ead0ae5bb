/*
 * Pull-to-refresh header whose container starts at zero height and is grown by setVisiableHeight
 * while the list is dragged. setState switches between the normal, release-to-refresh and loading
 * displays. It turns the arrow with flip animations and swaps the arrow for a progress bar while
 * loading. Bottom gravity keeps the content pinned to the lower edge as the visible height
 * changes.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsavel.R;

public class XListViewHeader extends LinearLayout {
	private final int rotateAngle = 180;
	private Animation rotateUp;
	private Animation rotateDown;
	private LinearLayout container;
	private ImageView arrowView;
	private int state = 0;
	private ProgressBar progressBar;
	private TextView statusText;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.data_list_header, null);
		addView(container, lp);
		setGravity(Gravity.BOTTOM);

		// Found through this view because the container has already been added as a child.
		this.arrowView = (ImageView) findViewById(R.id.data_list_header_arrow);
		this.statusText = (TextView) findViewById(R.id.data_list_header_hint_tv);
		progressBar = (ProgressBar) findViewById(R.id.data_list_header_progressbar);

		// Type 1 is Animation.RELATIVE_TO_SELF, so the arrow turns about its own centre. It flips
		// 180 degrees in 180 ms, and fillAfter holds the end angle until the animation is cleared.
		rotateUp = new RotateAnimation(0.0F, -rotateAngle, 1, 0.5F, 1, 0.5F);
		rotateUp.setDuration(180L);
		rotateUp.setFillAfter(true);
		rotateDown = new RotateAnimation(-rotateAngle, 0.0F, 1, 0.5F, 1, 0.5F);
		rotateDown.setDuration(180L);
		rotateDown.setFillAfter(true);
	}

	public int getVisiableHeight() {
		// Returns the laid-out height, which can lag behind a height just set until the next
		// layout pass.
		return this.container.getHeight();
	}

	// 0: 普通, 1: 松开刷新, 2: 加载中
	public void setState(int viewState) {
		// Repeating the current state does nothing, so the animations are not restarted.
		if (viewState == this.state)
			return;

		if (viewState == 2) {
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (viewState) {
		case 0:
			// Coming back from release turns the arrow down again. Coming from loading clears any
			// held rotation, so the arrow shows in its base orientation.
			if (this.state == 1) {
				this.arrowView.startAnimation(rotateDown);
			}
			if (this.state == 2) {
				this.arrowView.clearAnimation();
			}
			statusText.setText(R.string.over_scrool_to_refresh_str);
			break;
		case 1:
			if (this.state != 1) {
				this.arrowView.clearAnimation();
				this.arrowView.startAnimation(rotateUp);
				statusText.setText(R.string.release_to_refresh_str);
			}
			break;

		case 2:
			statusText.setText(R.string.loading_text);
			break;
		}

		this.state = viewState;
	}

	public void setVisiableHeight(int height) {
		// Negative heights are clamped to zero; for example, -30 becomes 0 and hides the header.
		if (height < 0) {
			height = 0;
		}
		LayoutParams lp = (LayoutParams) this.container.getLayoutParams();
		lp.height = height;
		this.container.setLayoutParams(lp);
	}
}
