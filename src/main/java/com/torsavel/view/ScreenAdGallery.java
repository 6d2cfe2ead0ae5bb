/*
 * Horizontal advert carousel built on Gallery that shows one view per advert, scrolls
 * automatically on a timer and keeps a row of indicator dots in step with the selection. start
 * must be called first. It copies the advert list, builds the item views, installs the adapter and
 * registers this object as click, touch and selection listener, then selects an item near the
 * middle of the adapter range and draws the dots. Adapter positions are reduced modulo the item
 * count before use, so every raw position maps to one advert. Timer ticks pass through
 * AutoScrollTask and ScrollHandler and end as a right D-pad press; touching stops the timer and
 * lifting the finger restarts it.
 */
package com.torsavel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.torsavel.R;
import com.melvibex.bean.AdvBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 广告画廊
 */
public class ScreenAdGallery extends Gallery implements View.OnTouchListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	private Context context;
	private int[] defaultImages;
	private int interval;
	private Timer timer;
	private AQuery imageLoader;

	/**
	 * Built by buildItems. itemViews.size() is the count that start, onItemClick and
	 * onItemSelected reduce positions by.
	 */
	List<TextView> descViews;
	List<View> itemViews;

	/**
	 * Initialised here and only cleared and refilled by start, so it is never null.
	 */
	private List<AdvBean> advList = new ArrayList<AdvBean>();
	private LinearLayout indicatorLayout;
	private int selectedDotResId;
	private int unselectedDotResId;
	/**
	 * Index of the dot currently highlighted, so the next selection can switch it off.
	 */
	private int lastPosition = 0;// 记录上一次选中的位置

	private int position = 0;// 图片所处的位置

	// 定义回调函数
	private OnAdItemClickListener clickListener;

	/**
	 * Package-private so AutoScrollTask can post to it; it is bound to the looper of the thread
	 * that constructs the view.
	 */
	@SuppressLint("HandlerLeak")
	Handler scrollHandler = new ScrollHandler(this);

	public ScreenAdGallery(Context context) {
		super(context);
		imageLoader = new AQuery(context);
	}

	public ScreenAdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageLoader = new AQuery(context);
	}

	public ScreenAdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		imageLoader = new AQuery(context);
	}

	/**
	 * 构造可用于显示的项目
	 */
	private void buildItems() {
		descViews = new ArrayList<TextView>();
		itemViews = new ArrayList<View>();
		// advList is never null here, so one slot is made per advert.
		int count = advList != null ? advList.size() : defaultImages.length;
		for (int i = 0; i < count; i++) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.screen_ad_item, null);
			LayoutParams layoutParams = new Gallery.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			view.setLayoutParams(layoutParams);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.screenImg);
			TextView textView = (TextView) view
					.findViewById(R.id.screenDescTv);

			// Null adverts are skipped, so itemViews can be shorter than advList.
			AdvBean adv = advList.get(i);
			if (adv != null) {
				String imgUrl = adv.getAdv_pic();
				String desc = adv.getAdv_desc();
				if (!TextUtils.isEmpty(imgUrl)) {
					// AQuery loads the image with memory and file caching, no target width and
					// icon_default2 as fallback. The caption is set only when there is an image
					// URL.
					imageLoader.id(imageView).image(imgUrl, true, true, 0,
							R.drawable.icon_default2);
					textView.setText(desc);
				}
				// 将文本视图加入list中
				descViews.add(textView);
				// 将产生的视图添加进来
				itemViews.add(view);
			}

		}
	}

	/**
	 * 判断图片移动方向
	 */
	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {

		// A swipe counts as rightward only if it moves more than 50 px right. For example, moving
		// from x=100 to 160 counts as right, but moving to 140 does not.
		if (e2.getX() > e1.getX() + 50) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 绘制指示栏
	 */
	private void updateIndicators() {
		// With fewer than two items the dots are only cleared, never drawn.
		if (indicatorLayout != null && itemViews.size() < 2) {
			indicatorLayout.removeAllViews();
		} else if (indicatorLayout != null) {
			indicatorLayout.removeAllViews();

			// 这里是控制小圆点的大小
			int mvdpwidth = (int) (indicatorLayout.getLayoutParams().height * 0.7);
			int margin = (int) (indicatorLayout.getLayoutParams().height * 0.2);

			LinearLayout.LayoutParams getLayout = new LinearLayout.LayoutParams(
					mvdpwidth, mvdpwidth);
			getLayout.setMargins(margin, 0, margin, 0);

			for (int i = 0; i < itemViews.size(); i++) {
				View imgview = new View(context);
				imgview.setLayoutParams(getLayout);
				imgview.setBackgroundResource(unselectedDotResId);

				indicatorLayout.addView(imgview);
			}
			// 初始化选中点为第一个点[注：添加到layout之后要从Layout把项目取出，用getChildAt]
			indicatorLayout.getChildAt(0).setBackgroundResource(
					selectedDotResId);
			// Reset so that onItemSelected switches off the right dot after a redraw.
			lastPosition = 0;
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Each fling becomes one D-pad step, so the gallery moves exactly one item. A rightward
		// swipe shows the previous item; any other fling shows the next.
		int keycode = KeyEvent.KEYCODE_DPAD_RIGHT;
		if (isSwipeRight(e1, e2)) {
			keycode = KeyEvent.KEYCODE_DPAD_LEFT;
		}
		onKeyDown(keycode, null);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int positon,
			long id) {
		if (clickListener != null) {
			// Reduced to an item index; for example, position 7 with 3 items gives 2.
			clickListener.onItemClick(positon % itemViews.size());
		}
	}

	// 滑动时候回调
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int pPositon, long id) {
		// Maps the raw position to an item. The dot switch below relies on updateIndicators having
		// drawn the dots, which happens only with more than one item.
		position = pPositon % itemViews.size();
		if (indicatorLayout != null && itemViews.size() > 1) {
			indicatorLayout.getChildAt(lastPosition).setBackgroundResource(
					unselectedDotResId);// 消除掉之前图片小圆点的焦点
			indicatorLayout.getChildAt(position).setBackgroundResource(
					selectedDotResId);
			lastPosition = position;
		}
	}

	// 当没有选中时候回调
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	// 触摸图片的时候停止动画
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (MotionEvent.ACTION_UP == event.getAction()
				|| MotionEvent.ACTION_CANCEL == event.getAction()) {
			startTimer();
		} else {
			stopTimer();
		}
		// Returns false so the Gallery still receives the touch for scrolling, flinging and
		// clicks.
		return false;
	}

	// 暴露给外部的onItemClickListener接口
	public void setMyOnItemClickListener(OnAdItemClickListener listener) {
		clickListener = listener;
	}

	/**
	 * 设置列与列之间的距离
	 */
	@Override
	public void setSpacing(int spacing) {
		super.setSpacing(spacing);
	}

	/**
	 * 启动画廊
	 * 
	 * @param con
	 *            上下文
	 * @param list
	 *            广告列表
	 * @param images
	 *            默认图片
	 * @param intervalParam
	 *            轮播间隔（毫秒）
	 * @param indicatorLayoutParam
	 *            小圆点布局
	 * @param selectedDotResIdParam
	 *            选中的的小圆点
	 * @param unselectedDotResIdParam
	 *            未选中的小圆点
	 */
	public void start(Context con, List<AdvBean> list, int images[],
			int intervalParam, LinearLayout indicatorLayoutParam,
			int selectedDotResIdParam, int unselectedDotResIdParam) {
		context = con;
		// Copies the caller's entries into the gallery's own list.
		advList.clear();
		advList.addAll(list);
		defaultImages = images;
		interval = intervalParam;
		indicatorLayout = indicatorLayoutParam;
		selectedDotResId = selectedDotResIdParam;
		unselectedDotResId = unselectedDotResIdParam;

		// 构造画廊内部的项目View
		this.buildItems();
		setAdapter(new GalleryAdapter(this));
		setOnItemClickListener(this);
		setOnTouchListener(this);
		setOnItemSelectedListener(this);
		setSoundEffectsEnabled(false);

		// 控制滑动速度、速度值越小越快
		this.setAnimationDuration(700);
		// 透明度
		this.setUnselectedAlpha(1.0f);
		// 间距
		this.setSpacing(100);
		if (this.getCount() != 0) {
			// Selects the middle of the adapter range rounded down to a multiple of the item
			// count, so the gallery lands on the first advert with room to scroll both ways. For
			// example, a count of 10 with 3 items gives 10/2/3*3 = 3, and 3 % 3 = 0.
			this.setSelection((this.getCount() / 2 / itemViews.size())
					* itemViews.size());
			this.setFocusableInTouchMode(true);
			// 更新指示栏
			this.updateIndicators();
		}
	}

	/**
	 * 启动定时器
	 */
	public void startTimer() {
		// Allows only one timer at a time, and only with at least two items and a positive
		// interval. The first tick comes one interval after starting.
		if (timer == null && this.itemViews.size() > 1 && this.interval > 0) {
			timer = new Timer();
			timer.schedule(new AutoScrollTask(this), interval, interval);
		}
	}

	/**
	 * 停止定时器
	 */
	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			// Cleared because a cancelled Timer cannot be scheduled again, so startTimer has to
			// make a new one.
			timer = null;
		}
	}
}
