/*
 * Second step of the online certification: the user picks a bank from a list fetched on open,
 * types a branch name and a card number, and submits them. The bank list request starts in
 * initView. Its response (type 3) fills bankList, which the choice dialog shows, and picking an
 * entry through getChoice sets bankId. Submitting checks bank, branch and card number in that
 * order, then sends them. A successful type 2 response marks the steps done, stores STATE as 6 and
 * returns to MainActivity.
 */
package com.torsavel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.api.RequestFactory;
import com.torsavel.callback.ChoiceListener;
import com.torsavel.util.InputFormatter;
import com.torsavel.util.ToastUtils;
import com.torsavel.util.UserPreferences;
import com.torsavel.view.ChoiceDialog;
import com.torsavel.view.EditTextWithClear;
import com.melvibex.parms_modo_response.Response_Bank;
import com.melvibex.parms_modo_response.Response_Bank.BankList;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交银行卡信息的页面
 */
public class BankCardMessageActivity extends BaseActivity implements
		View.OnClickListener, ChoiceListener {

	@ViewInject(R.id.installed_btn_back)
	ImageView backButton;
	@ViewInject(R.id.installed_label)
	TextView titleView;
	@ViewInject(R.id.add_account_branch_ed)
	EditText branchEdit;
	@ViewInject(R.id.setting_account_edit)
	EditTextWithClear cardNumberEdit;
	@ViewInject(R.id.submit)
	Button submitButton;

	@ViewInject(R.id.add_account_bankname_tev)
	TextView bankNameView;

	@ViewInject(R.id.step_one_view)
	TextView stepOneView;
	@ViewInject(R.id.step_two_view)
	TextView stepTwoView;

	private String bankId;// 银行id
	private String branchName;// 支行名称
	private String cardNumber;// 银行卡号

	private Response_Bank bankResponse;// 银行卡返回信息

	/**
	 * Stays empty until the bank list response arrives; the bank name click checks its size before
	 * showing the dialog.
	 */
	private List<Object> bankList = new ArrayList<Object>();// 银行卡集合

	private ChoiceDialog bankDialog;// 银行卡弹窗

	public BankCardMessageActivity() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.add_account_layout;
	}

	@Override
	public void initView() {
		ViewUtils.inject(this);
		backButton.setOnClickListener(this);
		titleView.setText("在线认证");
		bankNameView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Spaces inserted into the card number here are removed again in commitBankInfo before
		// sending.
		InputFormatter.bankCardNumAddSpace(cardNumberEdit);// 设置银行卡号自带空格
		loadBankNames();// 加载银行卡
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.installed_btn_back:
			finish();
			break;
		case R.id.add_account_bankname_tev:// 请选择银行名称
			if (bankList.size() > 0) {
				// 初始化银行列表弹窗
				if (bankDialog == null) {
					// Created on the first click that finds a non-empty list, then reused for
					// later clicks.
					bankDialog = new ChoiceDialog(this, "请选择银行卡", bankList,
							this);
				}
				bankDialog.show();
			} else {
				ToastUtils.showShortToast(getBaseContext(), "获取银行卡信息失败");
			}
			break;
		case R.id.submit:// 点击提交
			branchName = branchEdit.getText().toString();
			// This raw text may still contain the inserted spaces; it is used only for the empty
			// check.
			cardNumber = cardNumberEdit.getText().toString();
			if (TextUtils.isEmpty(bankId)) {
				ToastUtils.showShortToast(this, "请选择银行");

			} else if (TextUtils.isEmpty(branchName)) {
				ToastUtils.showShortToast(this, "请填写支行信息");

			} else if (TextUtils.isEmpty(cardNumber)) {
				ToastUtils.showShortToast(this, "请填写银行卡号");

			} else {
				commitBankInfo();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void endNetWork(NetResponse response) {
		switch (response.type) {
		case 2:// 提交银行卡信息
			// A failed response leaves the form as it was, so the user can submit again.
			if (!response.failed) {
				stepOneView.setTextColor(getResources().getColor(
						R.color.step_done_color));
				stepTwoView.setTextColor(getResources().getColor(
						R.color.step_color));
				ToastUtils.showShortToast(this, "信息提交成功");
				// STATE is written before MainActivity is started, so it is already set when that
				// page opens.
				UserPreferences.setValue(getBaseContext(), "STATE", "6");
				setResult(5);
				// 跳转主页面
				Intent intent = new Intent();
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				finish();
			}
			break;
		case 3:// 获取银行名称
			if (!response.failed) {
				bankResponse = (Response_Bank) response.result;
				// Clearing first keeps a repeated response from duplicating entries.
				bankList.clear();
				bankList.addAll(bankResponse.getList());
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing keeps its window from outliving the activity.
		if (bankDialog != null && bankDialog.isShowing()) {
			bankDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * 获取银行列表
	 */
	private void loadBankNames() {
		startNetWork(RequestFactory.gainBankNameList(this));
	}

	/**
	 * 提交银行卡信息
	 */
	private void commitBankInfo() {
		// The card number is trimmed and every space removed, so "6222 0200 1234" is sent as
		// "622202001234".
		startNetWork(RequestFactory.bankMessageCommit(this, bankId,
				branchEdit.getText().toString(), cardNumberEdit.getText()
						.toString().trim().replaceAll(" ", "")));
	}

	@Override
	public void getChoice(Object result) {
		bankDialog.dismiss();
		// Only BankList items set the bank; any other object just closes the dialog.
		if (result instanceof BankList) {
			BankList list = (BankList) result;
			bankId = list.getId();
			bankNameView.setText(list.getName());
			bankNameView.setTextColor(getResources().getColor(R.color.text_color_black));
		}
	}
}
