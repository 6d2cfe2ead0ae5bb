/*
 * Shows the user's grade, based on the order count passed in the t_number extra. initView reads
 * the extra, binds the views and calls updateLevel once. updateLevel turns the count into a score
 * and picks one of four tiers. It then sets the tier name, the star and level icons, and a
 * two-part progress bar whose segments are weighted by progress within the tier. No network reply
 * is handled.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 我的等级界面
 * 
 */
public class MyGradeActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = "MyGradeActivity";

	@ViewInject(R.id.head_my_back_button)
	ImageView backButton;
	private TextView titleText, orderCountText, levelNameText;
	private ImageView starIcon1, starIcon2, barLeft, barRight, levelIcon;

	@ViewInject(R.id.level_bar)
	LinearLayout levelBar;
	@ViewInject(R.id.remaining_text)
	TextView remainingText;

	/**
	 * Holds the raw order-count text from the intent, which is null when the extra is absent.
	 */
	private String tNumber;
	/**
	 * Holds tNumber parsed as an integer; it is 0 when tNumber is empty or not an integer.
	 */
	private int score;

	/**
	 * 匹配等级
	 * 
	 */
	private void updateLevel() {

		if (TextUtils.isEmpty(tNumber)) {
			score = 0;
		} else {
			try {
				score = Integer.parseInt(tNumber);
			} catch (Exception e) {
				score = 0;
			}
		}

		// The tiers are below 100, 100 to 599, 600 to 1999, and 2000 or more; the remaining count
		// is the distance to the next tier boundary.
		if (score < 100) {
			levelBar.setVisibility(View.VISIBLE);
			levelNameText.setText("初级");
			// Zero width with a weight lets the LinearLayout share its width between barLeft and
			// barRight in proportion to the weights; for score 40 the split is 40 to 60, and 60 is
			// shown as remaining.
			LayoutParams leftParams = new LayoutParams(0,
					1);
			leftParams.weight = (float) score;
			LayoutParams rightParams = new LayoutParams(0,
					1);
			rightParams.weight = (float) (100 - score);

			remainingText.setText((100 - score) + "");

			barLeft.setLayoutParams(leftParams);
			barRight.setLayoutParams(rightParams);

			starIcon1.setImageResource(R.drawable.star_a);
			starIcon2.setImageResource(R.drawable.star_b);
			levelIcon.setImageResource(R.drawable.ic_chuji);
		} else if (100 == score || 100 < score && score < 600) {
			levelBar.setVisibility(View.VISIBLE);
			LayoutParams leftParams = new LayoutParams(0,
					1);
			// Progress is measured from the start of the tier: score 250 gives weights 150 and
			// 350, and 350 is shown as remaining.
			leftParams.weight = (float) (score - 100);
			LayoutParams rightParams = new LayoutParams(0,
					1);
			rightParams.weight = (float) (600 - score);
			barLeft.setLayoutParams(leftParams);
			barRight.setLayoutParams(rightParams);
			remainingText.setText((600 - score) + "");
			levelNameText.setText("中级");

			starIcon1.setImageResource(R.drawable.star_b);
			starIcon2.setImageResource(R.drawable.star_b_small);
			levelIcon.setImageResource(R.drawable.ic_zhongji);
		} else if (600 == score || 600 < score && score < 2000) {
			levelBar.setVisibility(View.VISIBLE);
			LayoutParams leftParams = new LayoutParams(0,
					1);
			leftParams.weight = (float) (score - 600);
			LayoutParams rightParams = new LayoutParams(0,
					1);
			rightParams.weight = (float) (2000 - score);

			remainingText.setText((2000 - score) + "");

			barLeft.setLayoutParams(leftParams);
			barRight.setLayoutParams(rightParams);

			levelNameText.setText("高级");

			starIcon1.setImageResource(R.drawable.star_b_small);
			starIcon2.setImageResource(R.drawable.star_c);
			levelIcon.setImageResource(R.drawable.ic_gaoji);
		} else {
			// Top tier: the bar is hidden, and the weights 1 and 0 fill the left part completely.
			levelBar.setVisibility(View.GONE);

			LayoutParams leftParams = new LayoutParams(0,
					1);
			leftParams.weight = (float) (1.0);
			LayoutParams rightParams = new LayoutParams(0,
					1);
			rightParams.weight = (float) (0.0);

			barLeft.setLayoutParams(leftParams);
			barRight.setLayoutParams(rightParams);

			levelNameText.setText("专家");

			starIcon1.setImageResource(R.drawable.star_c);
			starIcon2.setImageResource(R.drawable.star_c);
			levelIcon.setImageResource(R.drawable.ic_zhuanjia);

		}
	}

	@Override
	public void endNetWork(NetResponse netResponse) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mygrade;
	}

	@Override
	public void initView() {
		// 将此Activity保存到栈中
		AppManager.getAppManager().addActivity(this);
		// Injection fills backButton, levelBar and remainingText, so it must run before backButton
		// gets its listener and before updateLevel.
		ViewUtils.inject(this);

		titleText = (TextView) findViewById(R.id.head_title);
		titleText.setText("我的等级");

		backButton.setOnClickListener(this);

		Intent intent = getIntent();

		tNumber = intent.getStringExtra("t_number");

		orderCountText = (TextView) findViewById(R.id.item_order_count_text);
		// The extra is shown as received, before any parsing.
		orderCountText.setText("订单笔数:  " + tNumber);

		levelNameText = (TextView) findViewById(R.id.item_att_status_text);

		starIcon1 = (ImageView) findViewById(R.id.star_icon1);
		starIcon2 = (ImageView) findViewById(R.id.star_icon2);
		barLeft = (ImageView) findViewById(R.id.bar_left);
		barRight = (ImageView) findViewById(R.id.bar_right);
		levelIcon = (ImageView) findViewById(R.id.level_icon);

		// updateLevel is called last because it writes to every view bound above.
		updateLevel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_my_back_button:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// These analytics calls pair with the start and resume calls in onResume and use TAG as
		// the page name.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(MyGradeActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(MyGradeActivity.this);
	}
}
