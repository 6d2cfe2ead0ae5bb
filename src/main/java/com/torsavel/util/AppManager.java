/*
 * One lazily made instance holds a stack of all open activities plus the two group lists. Callers
 * add the activities, and addActivity drops destroyed ones as it goes. Every finish method goes
 * through finish, which ends the list's members and also removes them from the main stack, so a
 * later finishAllActivity doesn't meet them again.
 */
package com.torsavel.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * The app's open activities (finished all at once on exit), and two groups of them: the screens before the main screen
 * (finished when it opens) and the registration screens (finished when registration ends).
 */
public class AppManager {

	private static AppManager instance;

	private final Stack<Activity> activities = new Stack<Activity>();
	private final List<Activity> mainActivities = new ArrayList<Activity>();
	private final List<Activity> registerActivities = new ArrayList<Activity>();

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * Adds the activity on top; those already destroyed are dropped.
	 */
	public void addActivity(Activity activity) {
		for (Iterator<Activity> it = activities.iterator(); it.hasNext();) {
			if (it.next().isDestroyed()) {
				it.remove();
			}
		}
		activities.add(activity);
	}

	public void finishAllActivity() {
		finish(activities);
	}

	public void addMainActivities(Activity activity) {
		mainActivities.add(activity);
	}

	public void addRegisterActivities(Activity activity) {
		registerActivities.add(activity);
	}

	public void finishMainActivities() {
		finish(mainActivities);
	}

	public void finishRegister() {
		finish(registerActivities);
	}

	/**
	 * True when no driver is logged in (no driver id stored).
	 */
	public boolean isNeedLogin(Context context) {
		return TextUtils.isEmpty(UserPreferences.getValue(context, "DRIVER_ID"));
	}

	/**
	 * Walks a copy because for finishAllActivity the list is the stack itself, and this loop
	 * removes from the stack.
	 */
	private void finish(List<Activity> list) {
		for (Activity activity : new ArrayList<Activity>(list)) {
			activities.remove(activity);
			// Activities that are already finishing are skipped rather than finished twice.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		list.clear();
	}
}
