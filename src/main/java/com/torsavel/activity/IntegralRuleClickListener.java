/*
 * Click handler for MyIntegralActivity that opens the points-rule page in BaseWebViewActivity. It
 * passes a fixed page title and a fixed web address as the "title" and "url" string extras.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.view.View;

class IntegralRuleClickListener implements View.OnClickListener {

    final MyIntegralActivity integralActivity;

    IntegralRuleClickListener(MyIntegralActivity myIntegralActivity) {
        this.integralActivity = myIntegralActivity;
    }

    @Override
    public void onClick(View v) {
        // 打开积分规则页面
        Intent intent = new Intent(integralActivity.getBaseContext(),
                BaseWebViewActivity.class);
        intent.putExtra("title", "积分规则");
        intent.putExtra("url", "http://app.api.logistics.example/driver.html");
        integralActivity.startActivity(intent);
    }

}
