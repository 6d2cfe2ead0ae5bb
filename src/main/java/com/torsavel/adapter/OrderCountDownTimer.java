/*
 * Drives the short wait shown on a newly bound order row. Each tick writes the whole seconds left
 * and keeps the row disabled. The finish records the order id in the app-wide set that getView
 * checks, then re-enables the row and picks its grab icon. Both callbacks first compare their
 * order with the one tagged on the row, because list rows are recycled and may show another order
 * by then.
 */
package com.torsavel.adapter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.application.App;
import com.melvibex.bean.Response_list_orders;

public class OrderCountDownTimer extends CountDownTimer
{
	private TextView countdownText;
	private ImageView statusIcon;
	private LinearLayout itemLayout;
	private Response_list_orders order;

	final OrderListAdapter adapter;

	public OrderCountDownTimer(OrderListAdapter adapter, long millisInFuture, long countDownInterval, TextView countdownText, ImageView statusIcon, LinearLayout itemLayout, Response_list_orders order)
	{
		super(millisInFuture, countDownInterval);
		this.adapter = adapter;
		this.countdownText = countdownText;
		this.order = order;
		this.itemLayout = itemLayout;
		this.statusIcon = statusIcon;
	}

	@SuppressLint({"ResourceAsColor"})
	public void onFinish()
	{
		if (this.order == null)
			return;
		// Recorded even when the row now shows another order, so the next getView for this order
		// finds it finished and draws it ready at once.
		App.getInstance().getOrderSet().add(this.order.getOrder_id());
		// A row rebound to another order meanwhile is left as it is.
		if (!this.order.getOrder_id().equals(((Response_list_orders) this.itemLayout.getTag()).getOrder_id()))
			return;
		this.itemLayout.setBackgroundResource(R.drawable.bg_orderitem);
		this.itemLayout.setEnabled(true);
		this.countdownText.setVisibility(View.INVISIBLE);
		this.statusIcon.setVisibility(View.VISIBLE);

		String classify = this.order.getClassify();
		String type = this.order.getType();

		// With a null classify the icon keeps its previous image. Any classify other than 2, 3 or
		// 5 falls to the type test, where only "2" gives btn_line_grabing.
		if ((classify != null) )
		{
			if (classify.equals("2"))
				this.statusIcon.setImageResource(R.drawable.btn_grabing);
			else
			{
				if ((classify.equals("3")) || (classify.equals("5")))
					this.statusIcon.setImageResource(R.drawable.btn_grabing_zitai);
				else
				{
					if ((!TextUtils.isEmpty(type)) && (type.equals("2")))
						this.statusIcon.setImageResource(R.drawable.btn_line_grabing);

					else
						this.statusIcon.setImageResource(R.drawable.btn_line_grabing2);
				}
			}
		}
	}

	@SuppressLint({"ResourceAsColor"})
	public void onTick(long millisUntilFinished) {
		if (!this.order.getOrder_id().equals(((Response_list_orders) this.itemLayout.getTag()).getOrder_id()))
			return;
		this.countdownText.setVisibility(View.VISIBLE);
		this.statusIcon.setVisibility(View.INVISIBLE);
		// Truncated to whole seconds: 5400 ms left shows 5.
		this.countdownText.setText(String.valueOf(millisUntilFinished / 1000L));
		this.itemLayout.setBackgroundResource(R.drawable.orderlitem);
		// A disabled row ignores taps, so the grab listener cannot fire until onFinish enables it
		// again.
		this.itemLayout.setEnabled(false);
	}
}
