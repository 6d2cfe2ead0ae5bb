/*
 * Checks that each screen in SCREENS reaches the resumed state with its layout's views present,
 * and spot-checks two of them. The view check flattens the shown content and a freshly inflated
 * copy of the layout into sets of class-plus-id keys. It then requires the first set to contain
 * the second.
 */
package com.torsavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torsavel.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/** The screens from other versions open with their layouts. */
public class OldScreensTest extends AppTest {

	/**
	 * Pairs each activity with the layout it must show; some layouts serve two classes, such as
	 * findpassword for ChangeCode and FindPassword.
	 */
	private static final Object[][] SCREENS = { { ChangeCode.class, R.layout.findpassword },
			{ CitySelect.class, R.layout.activity_cityselect }, { Feedback.class, R.layout.activity_feedback },
			{ FindPassword.class, R.layout.findpassword }, { HisGoodsList.class, R.layout.activity_hisgoodslist },
			{ MyCenter1.class, R.layout.activity_mycenter1 }, { MyGrade.class, R.layout.activity_mygrade },
			{ MyIntegral.class, R.layout.activity_myintegral }, { Register.class, R.layout.activity_register },
			{ Register_finsh.class, R.layout.activity_register_finsh }, { ScoreExchange.class, R.layout.shop_exchange },
			{ Shopping.class, R.layout.activity_shop }, { Unlongin.class, R.layout.activity_unlogin },
			{ WriteMessage.class, R.layout.activity_exchange_details }, { ShoppingActivity.class, R.layout.activity_shop },
			{ SplshActivity.class, R.layout.activity_splsh }, { UnlonginActivity.class, R.layout.activity_unlogin },
			{ WriteMessageActivity.class, R.layout.activity_exchange_details } };

	/** Class and id of every view in the tree. */
	private static Set<String> views(View view, Set<String> out) {
		// Views without an id all share the key ending in -1 (View.NO_ID), and the set keeps one
		// copy, so only which classes and ids appear is compared, not how many.
		out.add(view.getClass().getName() + view.getId());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			views(((ViewGroup) view).getChildAt(i), out);
		return out;
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eachOldScreenReachesResumedWithItsLayout() {
		for (Object[] screen : SCREENS) {
			// Every screen gets the same extras, so the screens that read these keys find values.
			Intent intent = new Intent().putExtra("t_number", "150").putExtra("userpass", "123456")
					.putExtra("s_pro_id", "1").putExtra("s_score", "10");
			Activity activity = Robolectric.buildActivity((Class<Activity>) screen[0], intent).setup().get();
			assertTrue(screen[0].toString(), activity.isResumed());
			// a touch that no view takes while no view holds the focus
			if (activity.getCurrentFocus() != null)
				activity.getCurrentFocus().clearFocus();
			assertNull(activity.getCurrentFocus());
			// The event is a down touch at 0,0 with zero times and no meta state.
			activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			// The first child of the content frame is the root that setContentView installed.
			View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			// Inflating with no parent gives a separate tree of the expected views; the shown tree
			// may hold more, since only containment is checked.
			View layout = LayoutInflater.from(activity).inflate((Integer) screen[1], null);
			assertTrue(screen[0].toString(), views(content, new HashSet<String>()).containsAll(views(layout, new HashSet<String>())));
		}
	}

	@Test
	public void oldCityListShowsTheCitiesAndOldFeedbackHidesTheHintOnceTyped() {
		ListView cities = Robolectric.buildActivity(CitySelect.class).setup().get().findViewById(R.id.list_view);
		// The city adapter is set only after loading, so it is awaited before the first city is
		// read.
		waitFor(() -> cities.getAdapter() != null);
		assertEquals("北京", cities.getAdapter().getItem(0).toString());
		Feedback feedback = Robolectric.buildActivity(Feedback.class).setup().get();
		((TextView) feedback.findViewById(R.id.activity_feedback_content_edit_edit_text)).setText("好");
		// Typing into the content field must hide the hint field.
		assertFalse(feedback.findViewById(R.id.activity_feedback_hint_edit_text).isShown());
	}
}
