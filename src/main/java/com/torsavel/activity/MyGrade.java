/*
 * Shows the driver's level based on the order count passed in as the t_number extra. initView
 * binds the views and reads the count. updateLevel then parses it and picks one of four tiers,
 * setting the tier name, the current and next star images, the badge, and a two-part progress bar
 * whose weights split the current tier's range.
 */
package com.torsavel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.torsavel.R;
import com.torsavel.api.NetResponse;
import com.torsavel.util.AppManager;

public class MyGrade extends BaseActivity  implements View.OnClickListener
{

	/**
	 * These fields are bound by ViewUtils.inject in initView, not by findViewById, and stay null
	 * until that call.
	 */
	@ViewInject(R.id.head_my_back_button)ImageView backButton;
	@ViewInject(R.id.level_bar)
	LinearLayout toastLayout;
	/**
	 * Shows how many more orders are needed to reach the next tier.
	 */
	@ViewInject(R.id.remaining_text)
	TextView nextNumberText;
	
	private TextView tv_title;
	private TextView gradeNoteText;
	private TextView levelText;
	private String tNumber;

    private ImageView level, level_next, leftWeightView,rightWeightView,levelBadge;
    private LinearLayout progressLayout;
    /**
     * Parsed order count; it selects the tier and sets the bar weights.
     */
    private int grade;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppManager.getAppManager().addActivity(this);
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate, whose initView reads tNumber and injects toastLayout and nextNumberText.
		updateLevel();
	}
	
	
	/**
	 * This screen sends no request, so network results are ignored.
	 */
	@Override
	public void endNetWork(NetResponse response) {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mygrade;
	}

	@Override
    public void initView()
    {
        // Fills the @ViewInject fields; it must run before backButton gets its listener a few
        // lines below.
        ViewUtils.inject(this);
    	progressLayout = (LinearLayout) findViewById(R.id.LinearLayout_a);
        tv_title = (TextView) findViewById(R.id.head_title);
        tv_title.setText("我的等级");

        backButton.setOnClickListener(this);
        
        // May be null when the caller supplied no extra; the label then reads "null", while
        // updateLevel treats the value as 0.
        tNumber = getIntent().getStringExtra("t_number");
        
    	gradeNoteText = (TextView) findViewById(R.id.item_order_count_text);
        gradeNoteText.setText("订单笔数:  "+tNumber);
    	
        levelText = (TextView) findViewById(R.id.item_att_status_text);
        level = (ImageView) findViewById(R.id.star_icon1);
        level_next = (ImageView) findViewById(R.id.star_icon2);
        leftWeightView = (ImageView) findViewById(R.id.bar_left);
        rightWeightView = (ImageView) findViewById(R.id.bar_right);
        levelBadge = (ImageView) findViewById(R.id.level_icon);
    }
    
    private void updateLevel(){
        
        // Null, empty and non-numeric counts, and values beyond int range, which make parseInt
        // throw, all fall back to 0.
        if (TextUtils.isEmpty(tNumber)) {
        	grade = 0;
        }else{
        	try {
        		grade = Integer.parseInt(tNumber);
            }
            catch (Exception e)
            {
            	grade = 0;
            }
        }
        
        
        // Tiers are below 100, 100 to 599, 600 to 1999, and 2000 or more. Each bar is two
        // zero-width views whose weights add up to the tier span, so the filled share is the
        // progress within the tier; for example, 350 orders gives weights 250 and 250, a half-full
        // bar, and 250 remaining.
        if (grade < 100) 
        {
            toastLayout.setVisibility(View.VISIBLE);
            levelText.setText("初级");
            
            // Width 0 lets the LinearLayout divide the bar width by weight; the height is 1 pixel.
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0,1);  
            left.weight = grade;  
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0,1);  
            right.weight = 100-grade;
            
            nextNumberText.setText(String.valueOf(100 - grade));
            
            leftWeightView.setLayoutParams(left);
            rightWeightView.setLayoutParams(right);
            
            level.setImageResource(R.drawable.icon_sd_cess1);
            level_next.setImageResource(R.drawable.icon_sd_cess2);
            levelBadge.setImageResource(R.drawable.icon_sd_show1);
            
        } else if (100 == grade || 100 < grade && grade < 600)
        {
            toastLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0,1);  
            left.weight = grade - 100; 
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0,1);  
            right.weight = 600 - grade;  
            leftWeightView.setLayoutParams(left);
            rightWeightView.setLayoutParams(right);
            
        	nextNumberText.setText(String.valueOf(600 - grade));
        	levelText.setText("中级");
            level.setImageResource(R.drawable.icon_sd_cess2);
            level_next.setImageResource(R.drawable.icon_sd_cess3);
            levelBadge.setImageResource(R.drawable.icon_sd_show2);
        } else if (600 == grade || 600 < grade && grade < 2000)
        {
            toastLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0,1);  
            left.weight = grade - 600;  
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0,1);  
            right.weight = 2000-grade;  
            nextNumberText.setText(String.valueOf(2000 - grade));
            leftWeightView.setLayoutParams(left );
            rightWeightView.setLayoutParams(right);
            levelText.setText("高级");
            level.setImageResource(R.drawable.icon_sd_cess3);
            level_next.setImageResource(R.drawable.icon_sd_cess4);
            levelBadge.setImageResource(R.drawable.icon_sd_show3);
        } else {
            // The top tier has no next level, so the remaining-count row is hidden, the bar is
            // drawn full with weights 1 and 0, and both stars show the same image.
            toastLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams left = new LinearLayout.LayoutParams(0,1);  
            left.weight = 1;  
            LinearLayout.LayoutParams right = new LinearLayout.LayoutParams(0,1);  
            right.weight = 0;  
            leftWeightView.setLayoutParams(left);
            rightWeightView.setLayoutParams(right);
            levelText.setText("专家");
            level.setImageResource(R.drawable.icon_sd_cess4);
            level_next.setImageResource(R.drawable.icon_sd_cess4);
            levelBadge.setImageResource(R.drawable.icon_sd_show4);
        }
    }

	@Override
	public void onClick(View v) {
		
        // Only the back button is handled here.
        switch (v.getId()) {
            case R.id.head_my_back_button:
                this.finish();
                break;
            default:
                break;
        }
		
	}



}
