/*
 * Shows a dismissible popup with a title and a sliding advert gallery, and opens a tapped advert's
 * web link. The constructor does all the setup in order: it shows the dialog, swaps in the custom
 * layout, starts the gallery with this object as its item-click listener, and stores the current
 * time in user preferences. A tap reaches onItemClick with an index into the advert list. show,
 * dismiss, isShowing and the two key-listener setters forward to the wrapped dialog.
 */
package com.torsavel.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavel.R;
import com.torsavel.activity.BaseWebViewActivity;
import com.torsavel.util.UserPreferences;
import com.melvibex.bean.AdvBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 广告对话框
 */
public class AdDialog  implements OnAdItemClickListener {
	private Dialog dialog;
	private Context context;
	/**
	 * Same list the gallery receives; item-click indexes are looked up here.
	 */
	private List<AdvBean> advList;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 广告滑动画廊
	 */
	private ScreenAdGallery gallery;
	/**
	 * 滑动指示线性布局
	 */
	private LinearLayout indicatorLayout;
	
	public AdDialog(Context context,String title,List<AdvBean> list){
		this.context = context;
		this.advList = list;
		dialog = new AlertDialog.Builder(context).create();
		// Shown before the content is set because AlertDialog builds its own content when first
		// shown, so a layout set earlier would be replaced.
		dialog.show();
		//设置可以通过点击外面来取消
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		// 设置布局
		window.setContentView(R.layout.ad_dialog_layout);
		// 设置宽高
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//获取标题显示
		titleView = (TextView) window.findViewById(R.id.titleTv);
		if(!TextUtils.isEmpty(title)){
			titleView.setText(title);
		}
		//获取画廊
		gallery = (ScreenAdGallery) window.findViewById(R.id.gallery_view);
		//设置点击监听器
		gallery.setMyOnItemClickListener(this);
		//点指示布局
		indicatorLayout = (LinearLayout) window.findViewById(R.id.indicatorLayout);
		//启动画廊
		gallery.start(context, list, null, 90000, indicatorLayout, R.drawable.normal_dotd, R.drawable.normal_doth);
		
		//记录当前时间
		UserPreferences.setValue(context, "TIME_ACTIVITY",
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	public void hideTitle(){
		
	}
	/**
	 * 设置标题
	 */
	public void setTitle(String title){
		titleView.setText(title);
	}
	/**
	 * 设置对话框标题
	 */
	public void setTitle(int title){
		titleView.setText(title);
	}

	public void setContent(String message){
		
	}
	/**
	 * 设置监听器
	 */
	public void setListener(DialogInterface.OnKeyListener listener){
		dialog.setOnKeyListener(listener);
	}
	public void set(DialogInterface.OnKeyListener listener){
		dialog.setOnKeyListener(listener);
	}
	/**
	 * 是否显示
	 */
	public boolean isShowing() {
		return dialog.isShowing();
	}
	/**
	 * 消失掉
	 */
	public void dismiss() {
		dialog.dismiss();
	}

	public void setNegativeButton(View.OnClickListener onClickListener) {

	}

	public void setPositiveButton(View.OnClickListener onClickListener) {

	}

	/**
	 * 显示
	 */
	public void show() {
		dialog.show();
	}
	@Override
	public void onItemClick(int position) {
		// Only links starting with http open, which also admits https; empty or other links leave
		// the dialog open and do nothing.
		if(!TextUtils.isEmpty(advList.get(position).getAdv_link()) && advList.get(position).getAdv_link().startsWith("http")){
			 Intent intent = new Intent(context,
			 BaseWebViewActivity.class);
			 intent.putExtra("title",
			 advList.get(position).getAdv_desc());
			 intent.putExtra("url",
					 advList.get(position).getAdv_link());
			 // Needed because the context may not be an Activity, and starting an activity from a
			 // non-Activity context requires a new task.
			 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				// Closes the popup only after the web page has been launched.
				dialog.dismiss();
		}
	}
}
