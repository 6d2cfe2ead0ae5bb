/*
 * As the finger drags, grows a header above the first row and a footer margin below the last, at
 * 1/1.8 of the finger's travel. On release, a header or footer pulled past its threshold starts a
 * refresh or a load-more. onRefresh and onLoadMore go to the XListViewListener, and the caller
 * ends them with stopRefresh and stopLoadMore; no load-more starts while a refresh runs. One
 * Scroller animates whichever of the two is returning, frame by frame in computeScroll.
 */
package com.torsavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.torsavel.R;

/**
 * 下拉刷新、上拉加载更多的ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final int SCROLL_DURATION = 400;
	// 上拉超过此距离松开即加载更多
	private static final int PULL_LOAD_MORE_DELTA = 50;
	// 拖动的阻尼系数
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 means no gesture is tracked; release resets it so the next gesture's first event sets it.
	 */
	private float lastY = -1;
	private Scroller scroller;
	/**
	 * Tells computeScroll whether the shared scroller drives the header height or the footer
	 * margin; starting one animation takes over from the other.
	 */
	private boolean scrollBackHeader;
	private OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	private XListViewHeader headerView;
	View headerViewContent;
	private TextView headerTimeView;
	/**
	 * The full height of the header content, set by HeaderHeightListener after the first layout;
	 * while it is still 0, any pull counts as past it.
	 */
	int headerViewHeight;
	private boolean enablePullRefresh = true;
	private boolean refreshing = false;

	private XListViewFooter footerView;
	private boolean footerAdded = false;
	private boolean enablePullLoad = false;
	private boolean loadingMore = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		// The list listens to its own scrolls through super; the override below only stores a
		// caller's listener, to which both callbacks are forwarded.
		super.setOnScrollListener(this);

		headerView = new XListViewHeader(context);
		headerViewContent = headerView.findViewById(R.id.data_list_header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.data_list_header_time);
		// 表头不可点击，列表项从位置1开始
		addHeaderView(headerView, null, false);
		// 第一次布局后记下表头内容的完整高度
		getViewTreeObserver().addOnGlobalLayoutListener(
				new HeaderHeightListener(this));

		footerView = new XListViewFooter(context);
		footerView.hide();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, last, so it stays below every row.
		if (!footerAdded) {
			footerAdded = true;
			// Older Android releases accept footers only before setAdapter.
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Cleared so load-more can start again even if stopLoadMore was never called.
			loadingMore = false;
			footerView.show();
			footerView.setState(1);
			footerView.setOnClickListener(new FooterClickListener(this));
		} else {
			footerView.hide();
			footerView.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerView.setState(0);
			// refreshing is cleared first, so resetHeaderHeight animates the header fully closed
			// instead of keeping it open.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(1);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	void startLoadMore() {
		if (!enablePullLoad || loadingMore || refreshing)
			return;
		// Set before the callback, so a stopLoadMore made inside onLoadMore takes effect.
		loadingMore = true;
		footerView.setState(2);
		if (listViewListener != null)
			listViewListener.onLoadMore();
	}

	private void updateHeaderHeight(float delta) {
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (!refreshing) {
			// 拉过表头高度时提示松开刷新
			headerView.setState(headerView.getVisiableHeight() > headerViewHeight ? 1 : 0);
		}
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();
		// There is nothing to close at 0; while refreshing, a header at or below full height is
		// left as it is.
		if (height == 0 || (refreshing && height <= headerViewHeight))
			return;
		// While refreshing the header stays open at its full height.
		int finalHeight = refreshing ? headerViewHeight : 0;
		scrollBackHeader = true;
		// E.g. released at 300 with full height 200 while refreshing, it scrolls from 300 by -100
		// to 200 over 400 ms.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBackHeader = false;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Only at the top, and only if the header is already open or the finger moves down, so
			// pushing up shrinks an open header.
			if (enablePullRefresh && getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				// Damped: a 90px drag opens 50px of header.
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// Upward moves (negative deltaY) add margin, e.g. 90px up adds 50px; the int cast
				// drops fractions.
				footerView.setBottomMargin(footerView.getBottomMargin()
						+ (int) (-deltaY / OFFSET_RADIO));
			}
			break;
		default:
			// 松开：表头拉过其高度则刷新，表尾上拉过一定距离则加载更多
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && !refreshing
						&& headerView.getVisiableHeight() > headerViewHeight) {
					refreshing = true;
					headerView.setState(2);
					if (listViewListener != null)
						listViewListener.onRefresh();
				}
				// Comes after refreshing is set, so a header that triggered a refresh settles at
				// full height instead of closing.
				resetHeaderHeight();
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				if (footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA)
					startLoadMore();
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBackHeader)
				headerView.setVisiableHeight(scroller.getCurrY());
			else
				footerView.setBottomMargin(scroller.getCurrY());
			postInvalidate();
			if (scrollListener instanceof XScrollListener)
				((XScrollListener) scrollListener).onXScrolling(this);
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A scroll that ends on the last row of a list taller than the screen loads more.
		if (scrollState == SCROLL_STATE_IDLE && getFirstVisiblePosition() > 0
				&& getLastVisiblePosition() == getCount() - 1)
			startLoadMore();
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
	}
}
