/*
 * Builds the points-mall screen: an ad banner on top and a grid of goods below, three slots per
 * row, with the middle slot two cells tall. onCreate calls setupViews, which injects views, sets
 * sizes and listeners, and fires both the goods request and the ad request. endNetWork routes each
 * reply by type code, either drawing the grid through showGoods or refilling advList and starting
 * the banner. Each good is attached to its views as a tag, and tapping a banner item opens its
 * link in a web page. onResume redisplays the stored points score.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.common.Constants;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.util.AppManager;
import com.torsavel.util.AppUtils;
import com.torsavel.util.Md5Util;
import com.torsavel.util.ScreenUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.OnAdItemClickListener;
import com.torsavel.view.ScreenAdGallery;
import com.melvibex.bean.AdvBean;
import com.melvibex.bean.Response_GrabShopListBycClass_Good;
import com.melvibex.parms_modo_response.Response_8041;
import com.melvibex.parms_modo_response.Response_GrabShopListBycClass;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:积分商城主界面页面
 *
 */
public class ShoppingNewActivity extends BaseActivity implements
		OnAdItemClickListener {

	/**
	 * Page name used for Umeng page timing.
	 */
	private final String TAG = "Shopping";
	@ViewInject(R.id.gv_bottom_adv)
	ScreenAdGallery adGallery;
	@ViewInject(R.id.LinearLayout_ll)
	LinearLayout indicatorLayout;
	@ViewInject(R.id.tv_myshopping)
	TextView myOrdersText; // 我的订单
	@ViewInject(R.id.img_rules_ly)
	ImageView backIcon; // 规则按钮
	/**
	 * These views are looked up by id in setupViews instead of being injected.
	 */
	private TextView titleText; // 标题栏
	private TextView scoreText; // 积分
	private ImageView rightIcon;
	private LinearLayout goodsListLayout;
	private AQuery androidQuery;
	/**
	 * Holds the most recent goods reply; every 8010 reply overwrites it.
	 */
	private Response_GrabShopListBycClass shopListResponse;

	/**
	 * onItemClick uses the banner position as an index into this list, so the list is cleared and
	 * refilled in place rather than replaced.
	 */
	private List<AdvBean> advList = new ArrayList<AdvBean>();

	/**
	 * 向服务端请求广告列表
	 */
	private void requestAds() {
		// Sends the banner request; endNetWork refills advList from an 8041 reply.
		startNetWork(RequestFactory.getAD(this, "3"));
	}

	private void startAdBanner(List<AdvBean> advList) {
		// Besides the list, passes 5000, the indicator layout, and the focused and blurred dot
		// drawables used for the page dots.
		this.adGallery.start(this, advList, null, 5000, indicatorLayout,
				R.drawable.dot_focused_2x, R.drawable.dot_blur_2x);
	}

	/**
	 * 向服务端请求商品列表
	 */
	private void requestShopList() {
		// 方法ID
		String methodId = "8010";
		// 当前日期
		Date date = new Date();
		String dateString = Constants.DATE_FORMAT.format(date);
		// 用户ID
		String driverID = UserPreferences.getValue(getBaseContext(),
				"DRIVER_ID");
		// 类型
		String flag = "1";
		// 城市ID
		String cityId = UserPreferences.getValue(getBaseContext(), "CITY_CODE");
		// 积分范围
		String scoreRange = "";
		// 商品开始
		String start = "0";
		// start and num are fixed, so only this one range of goods is ever requested.
		String num = "20";
		// 客户端版本号
		String appVersion = AppUtils.getVersion(this);
		// Token
		String token = UserPreferences.getToken(this);
		// Sign
		String key = getResources().getString(R.string.app_secret_key);
		// The sign is the MD5 of the method id, time, token and app secret key; the driver, city
		// and paging values are sent but not part of the sign.
		String sign = Md5Util.MD5Encode(methodId + dateString + token + key);

		requestGrabShopList(methodId, dateString, driverID, flag, cityId,
				scoreRange, start, num, appVersion, token, sign);
	}

	/**
	 * 打开商品兑换页面
	 * 
	 * @param good
	 */
	void openScoreExchange(Response_GrabShopListBycClass_Good good) {
		// Copies seven fields of the good into string extras under s_ keys, then opens
		// ScoreExchangeActivity.
		String proId = good.getPro_id();
		String proName = good.getPro_name();
		String score = good.getScore();
		String stock = good.getStock();
		String des = good.getDes();
		String rule = good.getRule();
		String proPic = good.getPro_pic();
		Intent intent = new Intent(getBaseContext(), ScoreExchangeActivity.class);
		intent.putExtra("s_pro_id", proId);
		intent.putExtra("s_pro_name", proName);
		intent.putExtra("s_score", score);
		intent.putExtra("s_stock", stock);
		intent.putExtra("s_pro_des", des);
		intent.putExtra("s_rule", rule);
		intent.putExtra("s_pro_pic", proPic);
		startActivity(intent);
	}

	/**
	 * 网络请求抢单列表信息
	 * 
	 * @param methodId
	 * @param requestTime
	 * @param driverID
	 * @param flag
	 * @param cityId
	 * @param scoreRange
	 * @param start
	 * @param num
	 * @param appVersion
	 * @param token
	 * @param sign
	 * @param <T>
	 */
	private <T> void requestGrabShopList(String methodId, String requestTime,
			String driverID, String flag, String cityId, String scoreRange,
			String start, String num, String appVersion, String token,
			String sign) {
		startNetWork(RequestFactory.getGrabShopListBycClass(methodId,
				requestTime, driverID, flag, cityId, scoreRange, start, num,
				appVersion, token, sign));
	}

	/**
	 * 显示商品
	 * 
	 * @param shopList
	 */
	private void showGoods(List<Response_GrabShopListBycClass_Good> shopList) {
		// Old rows are removed first, so a repeated reply rebuilds the grid instead of appending
		// to it.
		this.goodsListLayout.removeAllViews();
		// 实际显示需要的行数
		int itemCount = 0;
		// The row count is the ceiling of size/3. For example, 7 goods give 7/3 = 2 plus 1 for the
		// remainder, so 3 rows; 6 goods give exactly 2; an empty list gives 0 rows and adds
		// nothing.
		if (0 == (shopList.size() % 3)) {
			itemCount = shopList.size() / 3;
		} else {
			itemCount = shopList.size() / 3 + 1;
		}
		// 每行的参数
		LinearLayout.LayoutParams itemLayoutParms = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each row gets an 8dp top margin that separates it from the row above.
		itemLayoutParms.topMargin = ScreenUtils.dip2px(this, 8.0F);
		// 动态行
		for (int i = 0; i < itemCount; i++) {
			// Each row is inflated fresh from shopping_item_layout, and its three slots are looked
			// up below.
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.shopping_item_layout, null);
			// 第一列商品
			LinearLayout goodsLayout_1 = (LinearLayout) itemView
					.findViewById(R.id.ll_item_1);
			RelativeLayout goodsLayout_2 = (RelativeLayout) itemView
					.findViewById(R.id.ll_item_2);
			LinearLayout goodsLayout_3 = (LinearLayout) itemView
					.findViewById(R.id.ll_item_3);

			ImageView img_photo_1 = (ImageView) itemView
					.findViewById(R.id.img_photo_1);
			ImageView img_photo_2 = (ImageView) itemView
					.findViewById(R.id.img_photo_2);
			ImageView img_photo_3 = (ImageView) itemView
					.findViewById(R.id.img_photo_3);
			TextView title_1 = (TextView) itemView
					.findViewById(R.id.tv_goods_name_1);

			TextView title_2 = (TextView) itemView
					.findViewById(R.id.tv_goods_name_2);

			TextView title_3 = (TextView) itemView
					.findViewById(R.id.tv_goods_name_3);

			TextView score_1 = (TextView) itemView
					.findViewById(R.id.tv_goods_score_1);
			TextView score_2 = (TextView) itemView
					.findViewById(R.id.tv_goods_score_2);
			TextView score_3 = (TextView) itemView
					.findViewById(R.id.tv_goods_score_3);

			TextView exchangeBtn_1 = (TextView) itemView
					.findViewById(R.id.btn_exchange_goods_1);
			TextView exchangeBtn_2 = (TextView) itemView
					.findViewById(R.id.btn_exchange_goods_2);
			TextView exchangeBtn_3 = (TextView) itemView
					.findViewById(R.id.btn_exchange_goods_3);

			// 平均分配行内的商品
			if ((i * 3) < shopList.size()) {
				// 第一件商品
				Response_GrabShopListBycClass_Good good = shopList.get(i
						* 3);
				// Slot k of row i shows shopList[i*3+k], so row 1 holds items 3, 4 and 5. The good
				// is stored as the tag of both the slot and its exchange button.
				goodsLayout_1.setTag(good);
				String goodsIcon = good.getPro_pic();
				String name = good.getPro_name();
				String value = good.getScore();

				// An empty field leaves the layout's default text or image. An image URL is loaded
				// through AQuery with memory and file caching on and exchange_item_default as the
				// fallback.
				if (!TextUtils.isEmpty(goodsIcon)) {
					this.androidQuery.id(img_photo_1).image(goodsIcon, true,
							true, 0, R.drawable.exchange_item_default);
				}

				if (!TextUtils.isEmpty(name)) {
					title_1.setText(name);
				}

				if (!TextUtils.isEmpty(value)) {
					score_1.setText(value);
				}

				exchangeBtn_1.setTag(shopList.get(i * 3));
				exchangeBtn_1.setOnClickListener(new ShoppingGoodDetailClickListener(
						this));
			}

			// 第二列商品
			if ((i * 3 + 1) < shopList.size()) {
				// 第二件商品
				Response_GrabShopListBycClass_Good good = shopList.get(i
						* 3 + 1);
				// Same filling as the first slot, using item i*3+1.
				goodsLayout_2.setTag(good);
				String goodsIcon = good.getPro_pic();
				String name = good.getPro_name();
				String value = good.getScore();

				if (!TextUtils.isEmpty(goodsIcon)) {
					this.androidQuery.id(img_photo_2).image(goodsIcon, true,
							true, 0, R.drawable.exchange_item_default);
				}

				if (!TextUtils.isEmpty(name)) {
					title_2.setText(name);
				}

				if (!TextUtils.isEmpty(value)) {
					score_2.setText(value);
				}

				exchangeBtn_2.setTag(shopList
						.get(i * 3 + 1));
				exchangeBtn_2.setOnClickListener(new ShoppingGoodDetailClickListener(this));
			}

			// 第三列商品
			if ((i * 3 + 2) < shopList.size()) {
				// 第三件商品
				Response_GrabShopListBycClass_Good good = shopList.get(i
						* 3 + 2);
				// Same filling as the first slot, using item i*3+2.
				goodsLayout_3.setTag(good);
				String goodsIcon = good.getPro_pic();
				String name = good.getPro_name();
				String value = good.getScore();

				if (!TextUtils.isEmpty(goodsIcon)) {
					this.androidQuery.id(img_photo_3).image(goodsIcon, true,
							true, 0, R.drawable.exchange_item_default);
				}

				if (!TextUtils.isEmpty(name)) {
					title_3.setText(name);
				}

				if (!TextUtils.isEmpty(value)) {
					score_3.setText(value);
				}

				exchangeBtn_3.setTag(shopList
						.get(i * 3 + 2));
				exchangeBtn_3.setOnClickListener(new ShoppingGoodDetailClickListener(this));
			}

			// Listeners are attached to all three slots whether or not they hold a good.
			goodsLayout_1.setOnClickListener(new ShoppingGoodScoreExchangeClickListener(
					this));
			goodsLayout_2.setOnClickListener(new ShoppingGoodScoreExchangeClickListener(
					this));
			goodsLayout_3.setOnClickListener(new ShoppingGoodScoreExchangeClickListener(
					this));

			// 动态设置商品中ImageView的宽高
			img_photo_1.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			img_photo_2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			img_photo_3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

			LinearLayout.LayoutParams imgLayoutParams1 = (LinearLayout.LayoutParams) img_photo_1
					.getLayoutParams();
			RelativeLayout.LayoutParams imgLayoutParams2 = (RelativeLayout.LayoutParams) img_photo_2
					.getLayoutParams();
			LinearLayout.LayoutParams imgLayoutParams3 = (LinearLayout.LayoutParams) img_photo_3
					.getLayoutParams();

			// Each image is a square whose side is half the screen width minus 72dp. For example,
			// a 1080px-wide screen at 3x density gives 540 − 216 = 324px.
			imgLayoutParams1.height = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));
			imgLayoutParams1.width = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));

			imgLayoutParams2.height = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));
			imgLayoutParams2.width = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));

			imgLayoutParams3.height = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));
			imgLayoutParams3.width = (ScreenUtils
					.getScreenWidth(this)
					/ 2 - ScreenUtils.dip2px(this,
					72.0F));
			// 动态设置宽高

			LinearLayout.LayoutParams item1Params = (LinearLayout.LayoutParams) goodsLayout_1
					.getLayoutParams();
			LinearLayout.LayoutParams item2Params = (LinearLayout.LayoutParams) goodsLayout_2
					.getLayoutParams();
			LinearLayout.LayoutParams item3Params = (LinearLayout.LayoutParams) goodsLayout_3
					.getLayoutParams();
			// 一列占两行
			item1Params.height = ScreenUtils.getScreenWidth(this) / 2
					- ScreenUtils.dip2px(this, 8);
			// The middle slot spans two side-slot heights plus one 8dp gap. At 1080px and 3x
			// density, a side slot is 540 − 24 = 516px and the middle slot is 516 × 2 + 24 =
			// 1056px.
			item2Params.height = (ScreenUtils.getScreenWidth(this) / 2
					- ScreenUtils.dip2px(this, 8)) * 2
					+ ScreenUtils.dip2px(this, 8);
			item3Params.height = ScreenUtils.getScreenWidth(this) / 2
					- ScreenUtils.dip2px(this, 8);

			// 设置每件商品布局
			goodsLayout_1.setLayoutParams(item1Params);
			goodsLayout_3.setLayoutParams(item3Params);
			goodsLayout_2.setLayoutParams(item2Params);
			itemView.setLayoutParams(itemLayoutParms);
			this.goodsListLayout.addView(itemView);

			// 最后一行不足每行默认商品数
			if (i == (itemCount - 1)) {
				// Only the last row is trimmed. A remainder of 1 hides slots two and three, a
				// remainder of 2 hides slot three, and 0 shows all three; for example, 7 goods
				// leave one good in row 3.
				int lastCount = shopList.size()
						% 3;

				switch (lastCount) {
				case 0:
					goodsLayout_1.setVisibility(View.VISIBLE);
					goodsLayout_2.setVisibility(View.VISIBLE);
					goodsLayout_3.setVisibility(View.VISIBLE);
					break;
				case 1:
					goodsLayout_1.setVisibility(View.VISIBLE);
					goodsLayout_2.setVisibility(View.GONE);
					goodsLayout_3.setVisibility(View.GONE);
					break;
				case 2:
					goodsLayout_1.setVisibility(View.VISIBLE);
					goodsLayout_2.setVisibility(View.VISIBLE);
					goodsLayout_3.setVisibility(View.GONE);
					break;
				}
			}
		}
	}

	private void setupViews() {
		// 查询控件
		this.androidQuery = new AQuery(this);
		ViewUtils.inject(this);
		requestShopList();
		adGallery.setMyOnItemClickListener(this);
		// The banner height keeps a 432:1080 ratio to the screen width, so a 720px-wide screen
		// gives 288px.
		int adViewHeight = ScreenUtils.getScreenWidth(this)
				* 432
				/ 1080;
		RelativeLayout.LayoutParams indicatorLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, adViewHeight);
		adGallery.setLayoutParams(indicatorLayoutParams);

		goodsListLayout = (LinearLayout) this
				.findViewById(R.id.ll_goodslist_main);
		// rightIcon and the injected backIcon refer to the same img_rules_ly view; it is made
		// visible and given ShoppingRulesClickListener.
		rightIcon = (ImageView) this.findViewById(R.id.img_rules_ly);
		this.rightIcon.setVisibility(View.VISIBLE);
		backIcon.setOnClickListener(new ShoppingRulesClickListener(this));
		titleText = (TextView) this.findViewById(R.id.tv_titlebar);
		scoreText = (TextView) this.findViewById(R.id.tv_per_class);
		// Shows the stored C_SCORE preference, which onResume sets again.
		this.scoreText.setText(UserPreferences.getValue(this.getBaseContext(),
				"C_SCORE"));

		titleText.setText("积分商城");
		myOrdersText.setOnClickListener(new ShoppingHisGoodsClickListener(this));

		this.findViewById(R.id.back_icon).setOnClickListener(
				new ShoppingCloseClickListener(this));
		// 获取广告banner列表
		requestAds();
	}

	@Override
	public int getLayoutId() {
		return R.layout.shopping_new_layout;
	}

	@Override
	public void initView() {
		// Only registers with AppManager; the view setup happens in setupViews, called from
		// onCreate.
		AppManager.getAppManager().addActivity(ShoppingNewActivity.this);

	}

	@Override
	public void endNetWork(NetResponse responseData) {
		switch (responseData.type) {
		case 8010:
			// If the goods list is null, the grid is left unchanged.
			shopListResponse = (Response_GrabShopListBycClass) responseData.result;
			List<Response_GrabShopListBycClass_Good> shopList = this.shopListResponse
					.getGoods();
			if (shopList != null) {
				showGoods(shopList);
			}
			break;

		case 8041:
			// A failed reply, a null result or a null ad list keeps the previous ads.
			if (!responseData.failed) {
				Response_8041 response = (Response_8041) responseData.result;
				if (response != null) {
					List<AdvBean> advList = response.getAdvBeans();
					if (advList != null) {
						this.advList.clear();
						this.advList.addAll(advList);
						startAdBanner(this.advList);
					}
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads C_SCORE on every resume, so a changed stored score shows when the page comes back.
		this.scoreText.setText(UserPreferences.getValue(getBaseContext(),
				"C_SCORE"));
		MobclickAgent.onPageStart(this.TAG);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onItemClick(int pos) {
		// pos indexes advList as filled in endNetWork. A null entry or an empty link does nothing;
		// otherwise the link opens in BaseWebViewActivity with the title 活动.
		AdvBean adv = advList.get(pos);
		if (adv != null) {
			String urlAddr = adv.getAdv_link();
			if (!TextUtils.isEmpty(urlAddr)) {
				Intent intent = new Intent();
				intent.setClass(this, BaseWebViewActivity.class);
				intent.putExtra("title", "活动");
				intent.putExtra("url", urlAddr);
				this.startActivity(intent);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 结束页面统计时长
		MobclickAgent.onPageEnd(this.TAG);
		MobclickAgent.onPause(this);
	}
}
