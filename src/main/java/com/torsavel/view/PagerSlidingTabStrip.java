/*
 * Shows one tab per ViewPager page in a scrollable row and draws an underline, a sliding indicator
 * and dividers beneath the tabs. setViewPager must come first: it takes the pager's page-change
 * listener for the strip and builds the tabs through notifyDataSetChanged, which reads the pager's
 * adapter. The position fields are package-private, so the listener classes in this package can
 * set them; onDraw and updateTabStyles read them. Setters of drawing values only invalidate, while
 * those of tab layout or text restyle the existing tabs.
 */
package com.torsavel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;

/**
 * ViewPager的标签栏，当前标签下画指示条
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	/**
	 * Holds one child per page, in page order, so a page position doubles as a child index for
	 * scrollToChild and onDraw.
	 */
	LinearLayout tabsContainer;
	ViewPager pager;
	/**
	 * A caller's listener is kept here because the pager holds a single listener and setViewPager
	 * gives it to the strip; one set on the pager afterwards would replace the strip's.
	 */
	ViewPager.OnPageChangeListener delegatePageListener;
	int currentPosition = 0;
	/**
	 * The fraction of the way from currentPosition to the next tab at which onDraw places the
	 * indicator; 0 puts it exactly under currentPosition.
	 */
	float currentPositionOffset = 0f;
	int selectedPosition = 0;

	/**
	 * 0 until notifyDataSetChanged runs, which makes scrollToChild and onDraw return early.
	 */
	private int tabCount;
	private Paint rectPaint;
	private Paint dividerPaint;
	private int lastScrollX = 0;

	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private boolean shouldExpand = false;
	private boolean textAllCaps = true;
	private int scrollOffset = 52;
	private int indicatorHeight = 8;
	private int underlineHeight = 2;
	private int dividerPadding = 12;
	private int tabPadding = 24;
	private int dividerWidth = 1;
	private int tabTextSize = 12;
	private int tabTextColor = 0xFF666666;
	/**
	 * Starts equal to tabTextColor, so the selected tab looks the same as the others until
	 * setSelectedTextColor.
	 */
	private int selectedTabTextColor = 0xFF666666;
	private int tabBackgroundResId;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the container to the strip's width when the tabs are narrower, which lets
		// shouldExpand spread them across it.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default; without this, the underline, indicator and dividers
		// would not appear.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// The defaults above are dp (sp for the text) and become pixels here.
		scrollOffset = dp(scrollOffset);
		indicatorHeight = dp(indicatorHeight);
		underlineHeight = dp(underlineHeight);
		dividerPadding = dp(dividerPadding);
		tabPadding = dp(tabPadding);
		dividerWidth = dp(dividerWidth);
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
				tabTextSize, getResources().getDisplayMetrics());

		// getDimensionPixelSize returns pixels and falls back to the defaults just converted, so
		// no value is converted twice.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
		indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, indicatorColor);
		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, dividerColor);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, indicatorHeight);
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, underlineHeight);
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, dividerPadding);
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, tabPadding);
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, scrollOffset);
		tabBackgroundResId = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, 0);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, shouldExpand);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, textAllCaps);
		a.recycle();

		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dividerWidth);
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	/**
	 * The pager must have its adapter before this call, since notifyDataSetChanged reads getCount
	 * from it.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(new StripPageChangeListener(this));
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/**
	 * 按适配器重建标签：有图标的用图标，否则用页面标题
	 */
	public void notifyDataSetChanged() {
		// Old tabs are dropped first, so repeated calls don't pile up tabs.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			View tab;
			if (adapter instanceof PageIconProvider) {
				tab = new ImageButton(getContext());
				((ImageButton) tab).setImageResource(((PageIconProvider) adapter)
						.getPageIconResId(i));
			} else {
				tab = new TextView(getContext());
				((TextView) tab).setText(adapter.getPageTitle(i));
				((TextView) tab).setGravity(Gravity.CENTER);
				((TextView) tab).setSingleLine();
			}
			tab.setFocusable(true);
			// Each listener is given the strip and its tab's index.
			tab.setOnClickListener(new TabClickListener(this, i));
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tabsContainer.addView(tab);
		}
		updateTabStyles();
		// Tab positions are known only after layout, so StripLayoutListener is handed the strip
		// for that moment.
		getViewTreeObserver().addOnGlobalLayoutListener(new StripLayoutListener(this));
	}

	/**
	 * Only restyles tabs that already exist; setters called before setViewPager still take effect,
	 * since notifyDataSetChanged ends here.
	 */
	void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			View tab = tabsContainer.getChildAt(i);
			tab.setBackgroundResource(tabBackgroundResId);
			// Expanded tabs share the width equally; otherwise each is as wide as its content.
			tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0,
					LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			if (tab instanceof TextView) {
				TextView text = (TextView) tab;
				// Uses PX because tabTextSize is already in pixels; the default was converted from
				// sp in the constructor.
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
				text.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
				text.setAllCaps(textAllCaps);
			}
		}
	}

	void scrollToChild(int position, int offset) {
		if (tabCount == 0)
			return;
		// E.g. a tab whose left edge is at 300, with scrollOffset 104 (52dp at density 2), scrolls
		// to 196, which puts the tab 104px from the edge; position 0 with offset 0 scrolls to that
		// tab's left, 0.
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Past the first tab the current tab is kept scrollOffset from the left edge.
		if (position > 0 || offset > 0)
			newScrollX -= scrollOffset;
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0)
			return;
		int height = getHeight();

		rectPaint.setColor(underlineColor);
		// The underline spans the whole tab row, including tabs scrolled out of view.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// The indicator slides from the current tab toward the next by the page offset.
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// The last tab has no next one, so there the indicator stays put. E.g. offset 0.25, moving
		// from a tab at 0..100 toward one at 100..220, gives 25..130.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft()
					+ (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight()
					+ (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// Draws one divider at the right edge of every tab but the last, inset dividerPadding from
		// top and bottom.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height
					- dividerPadding, dividerPaint);
		}
	}

	/**
	 * Drawing-only values need just a redraw.
	 */
	public void setIndicatorColor(int color) {
		this.indicatorColor = color;
		invalidate();
	}

	public void setIndicatorHeight(int heightPx) {
		this.indicatorHeight = heightPx;
		invalidate();
	}

	public void setUnderlineHeight(int heightPx) {
		this.underlineHeight = heightPx;
		invalidate();
	}

	public void setDividerColor(int color) {
		this.dividerColor = color;
		invalidate();
	}

	/**
	 * Layout and text values reach the tabs only through updateTabStyles.
	 */
	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	public void setTextSize(int textSizePx) {
		this.tabTextSize = textSizePx;
		updateTabStyles();
	}

	public void setSelectedTextColor(int color) {
		this.selectedTabTextColor = color;
		updateTabStyles();
	}

	public void setTabBackground(int resId) {
		this.tabBackgroundResId = resId;
		updateTabStyles();
	}
}
