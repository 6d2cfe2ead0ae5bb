// Replacement of SlidingMenu's SlidingMenu: the menu lies behind the content, and showing it slides
// the content right, leaving behindOffset of it in view. No dragging, shadow or fade in this form:
// the app turns dragging off and draws no shadow.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private View menu;
	private View content;
	private int behindOffset;
	private boolean menuShowing;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(View view) {
		if (menu != null)
			removeView(menu);
		menu = view;
		addView(menu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBehindOffset(behindOffset);
		slide();
	}

	public void setContent(View view) {
		if (content != null)
			removeView(content);
		content = view;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		slide();
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
		if (menu != null) {
			((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
			menu.requestLayout();
		}
		slide();
	}

	public void setBehindOffsetRes(int resId) {
		setBehindOffset(getResources().getDimensionPixelSize(resId));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/**
	 * Shows the menu at once; SlidingMenu's showMenu() scrolls the content across with an
	 * animation.
	 */
	public void showMenu() {
		menuShowing = true;
		slide();
	}

	public void showContent() {
		menuShowing = false;
		slide();
	}

	public void toggle() {
		if (menuShowing)
			showContent();
		else
			showMenu();
	}

	private void slide() {
		if (menu != null)
			menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
		if (content != null)
			content.setTranslationX(menuShowing ? Math.max(0, getWidth() - behindOffset) : 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		slide();
	}

	public void setMode(int mode) {
	}

	/**
	 * Ignored here; in SlidingMenu this chooses where on the content a touch may start dragging
	 * the menu open.
	 */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(Drawable drawable) {
	}

	public void setFadeDegree(float degree) {
	}

	public void setBehindScrollScale(float scale) {
	}
}
