/*
 * FragmentPagerAdapter for NotificationCenterActivity's pager. Page count, page content and tab
 * titles all come from the list and array given to the constructor, and they are matched by
 * position.
 */
package com.torsavel.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 消息中心页面适配器
 */
class NotificationPagerAdapter extends FragmentPagerAdapter {

    final NotificationCenterActivity notificationActivity;

    /**
     * fragment列表
     */
    private List<Fragment> fragments;
    /**
     * fragment标题数组
     */
    private String[] titles;

    public NotificationPagerAdapter(
            NotificationCenterActivity notificationActivity,
            FragmentManager fragmentManager, List fragments, String[] titles) {
        super(fragmentManager);
        this.notificationActivity = notificationActivity;
        // The raw List is stored as given, so it must hold only Fragment objects. titles needs at
        // least as many entries as fragments, or getPageTitle throws
        // ArrayIndexOutOfBoundsException.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes only from fragments, and titles is never checked against it.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
