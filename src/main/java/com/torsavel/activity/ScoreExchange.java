/*
 * Shows the details of one exchangeable product. The ID, name, points cost, stock, description,
 * rule and image URL all arrive as intent extras. Tapping the exchange button forwards a subset of
 * them to ScoreExchangeActivity with request code 11, and this screen closes when that request
 * returns.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;

public class ScoreExchange extends BaseActivity {

	private TextView goodNameView;
	private ImageView backButton;
	private TextView goodNoView;
	private TextView stockView;
	private TextView integralView;
	private TextView explainView;
	private TextView goodsDesView;
	private ImageView goodImage;
	private TextView titleView;
	private AQuery imageQuery;
	/**
	 * These values come only from intent extras read in initView; no network request is made here.
	 */
	String proId; // 商品编号
	String proName; // 商品名称
	String score; // 兑换所需的积分
	String stock; // 商品库存
	String proDesc; // 商品详情
	String rule; // 积分换取商品规则
	String picUrl; // 积分换取商品图片URL地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getAppManager().addActivity(this);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Left empty because this screen starts no network requests of its own.
	 */
	@Override
	public void endNetWork(NetResponse response) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.shop_exchange;
	}

	@Override
	public void initView() {
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("兑换品详情");
		backButton = (ImageView) findViewById(R.id.imgbtn_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		imageQuery = new AQuery(getBaseContext());
		Intent data = getIntent();
		proId = data.getStringExtra("s_pro_id");
		proName = data.getStringExtra("s_pro_name");
		score = data.getStringExtra("s_score");
		stock = data.getStringExtra("s_stock");
		proDesc = data.getStringExtra("s_pro_des");
		rule = data.getStringExtra("s_rule");
		picUrl = data.getStringExtra("s_pro_pic");
		goodImage = (ImageView) findViewById(R.id.imageView_img);
		// AQuery loads picUrl with memory and file caching and shows img_shop if the load fails.
		imageQuery.id(goodImage).image(picUrl, true, true, 0, R.drawable.img_shop);
		goodNameView = (TextView) findViewById(R.id.tv_goodname);
		goodNameView.setText(proName);
		goodNoView = (TextView) findViewById(R.id.tv_no);
		goodNoView.setText("商品编号：  " + proId);
		stockView = (TextView) findViewById(R.id.tv_Stock);
		stockView.setText("库存：  " + stock);
		integralView = (TextView) findViewById(R.id.tv_integral);
		integralView.setText("所需积分：  " + score);
		goodsDesView = (TextView) findViewById(R.id.tv_goods_des);
		goodsDesView.setText("商品描述" + proDesc);
		explainView = (TextView) findViewById(R.id.tv_gongs_explain);
		explainView.setText("兑换规则" + rule);
		findViewById(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ScoreExchange.this, ScoreExchangeActivity.class);
				// Only five of the seven values are forwarded; the description and rule are not
				// passed on.
				Bundle bundle = new Bundle();
				bundle.putString("s_pro_id", proId);
				bundle.putString("s_pro_name", proName);
				bundle.putString("s_score", score);
				bundle.putString("s_stock", stock);
				bundle.putString("s_pro_pic", picUrl);
				intent.putExtras(bundle);
				startActivityForResult(intent, 11);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return for request code 11 closes this page regardless of resultCode, so even
		// backing out of the exchange screen also leaves the details page.
		if (requestCode == 11) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
