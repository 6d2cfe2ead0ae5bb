package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.torsavel.activity.LoadingActivity;
import com.torsavel.activity.SplashActivity;
import com.torsavel.activity.UnloginActivity;
import com.torsavel.util.UserPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartPathTest extends AppTest {

	@Test
	public void firstStartShowsTheGuideWhoseLastPageEntersTheApp() {
		UserPreferences.setValue(app, "DRIVER_ID", "1001");
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		Intent next = shadowOf(loading).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		assertNull(UserPreferences.getValue(app, "DRIVER_ID"));

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.splash_viewPager);
		pager.setCurrentItem(2);
		splash.findViewById(R.id.iv_for_click).performClick();
		assertEquals(UnloginActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
