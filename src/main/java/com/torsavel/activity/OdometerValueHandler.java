/*
 * Handler that applies one step of a press-and-hold adjustment in OdometerActivity. Message what 1
 * steps up and what 2 steps down. The activity's pressType picks the field: 2 is the extra-charge
 * input and 1 is the piece-count input. Each step changes the field by one, clamped to 0..999, and
 * moves the displayed price by 1 in the same direction. At a clamp only the field text is
 * rewritten and the price stays put. Values 1 and 2 match what SpinnerTickThread and
 * SpinnerPulseThread send to the activity's timerHandler.
 */
package com.torsavel.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torsavel.util.CommonUtils;

/**
 * 处理里程价格的改变的handler
 */
class OdometerValueHandler extends Handler {

    final OdometerActivity odometerActivity;

    OdometerValueHandler(OdometerActivity odometerActivity) {
        this.odometerActivity = odometerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        // An empty price text counts as 0.0. The price is read again on every message, so each
        // step builds on the value the previous step displayed.
        double originalPrice = 0.0;
        String price = odometerActivity.priceView.getText().toString();
        if (!TextUtils.isEmpty(price)) {
            originalPrice = Double.parseDouble(price);
        }
        // Any pressType other than 1 or 2, or any other what value, changes nothing.
        switch (msg.what) {
            case 1:
                if (odometerActivity.pressType == 2) {
                    // 额外收费上涨处理
                    int extra = odometerActivity.extraInput.length() == 0 ? 0 : Integer
                            .parseInt(odometerActivity.extraInput.getText()
                                    .toString());
                    // 防止溢出
                    if (extra > 998) {
                        // For example, an extra text of 998 passes the check, becomes 999, and the
                        // price rises by 1. On the next step 999 is caught here, the text is
                        // rewritten as 999, and the break skips the price change.
                        odometerActivity.extraInput.setText("999");
                        break;
                    }
                    extra += 1;
                    // An empty input is read as 0, so the first up step writes 1. A price text of
                    // 12.5 goes to 13.5 before it is formatted with 2 as the decimal argument.
                    odometerActivity.extraInput.setText(extra + "");
                    // 增加总费用
                    odometerActivity.priceView.setText(CommonUtils.formatNumber(
                            originalPrice + 1, 2));
                } else if (odometerActivity.pressType == 1) {
                    // 件数增加处理
                    int count = odometerActivity.countInput.length() == 0 ? 0 : Integer
                            .parseInt(odometerActivity.countInput.getText()
                                    .toString());
                    // 防止溢出
                    if (count > 998) {
                        // The piece count uses the same ceiling as the extra charge. At 999 the
                        // text is rewritten and the price is left unchanged.
                        odometerActivity.countInput.setText("999");
                        break;
                    }
                    count += 1;
                    odometerActivity.countInput.setText(count + "");
                    // 增加总费用
                    odometerActivity.priceView.setText(CommonUtils.formatNumber(
                            originalPrice + 1, 2));
                }
                break;
            case 2:
                if (odometerActivity.pressType == 2) {
                    // 额外收费下降处理
                    int extra = odometerActivity.extraInput.length() == 0 ? 0 : Integer
                            .parseInt(odometerActivity.extraInput.getText()
                                    .toString());
                    // An empty field or a value of 0 stops here. The text becomes "0" and the
                    // price is not lowered, so the field never goes negative through this path.
                    if (extra < 1) {
                        odometerActivity.extraInput.setText("0");
                        break;
                    }
                    extra -= 1;
                    // For example, an extra text of 3 becomes 2 and the price drops by 1. A price
                    // of 13.5 becomes 12.5.
                    odometerActivity.extraInput.setText(extra + "");
                    // 减少总费用
                    odometerActivity.priceView.setText(CommonUtils.formatNumber(
                            originalPrice - 1, 2));
                } else if (odometerActivity.pressType == 1) {
                    // 件数减少处理
                    int count = odometerActivity.countInput.length() == 0 ? 0 : Integer
                            .parseInt(odometerActivity.countInput.getText()
                                    .toString());
                    // The piece count has the same floor of 0, with no price change at the floor.
                    if (count < 1) {
                        odometerActivity.countInput.setText("0");
                        break;
                    }
                    count -= 1;
                    odometerActivity.countInput.setText(count + "");
                    // 减少总费用
                    odometerActivity.priceView.setText(CommonUtils.formatNumber(
                            originalPrice - 1, 2));
                }
                break;
            default:
                break;
        }

    }
}
