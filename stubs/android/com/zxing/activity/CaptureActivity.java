// Stand-in for the camera scanner (a device): the code is typed in, and OK returns it under
// "BILL_NO_KEY", as the scanner would.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		final EditText codeEdit = new EditText(this);
		Button okButton = new Button(this);
		okButton.setText("确定");
		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra("BILL_NO_KEY", codeEdit.getText().toString()));
				finish();
			}
		});
		layout.addView(codeEdit);
		layout.addView(okButton);
		setContentView(layout);
	}
}
