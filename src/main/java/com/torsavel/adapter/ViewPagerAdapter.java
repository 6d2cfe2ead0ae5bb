/*
 * Pager adapter over a fixed list of prebuilt page views, where each page's view is also its key
 * object. instantiateItem inserts the view at index 0 of the container and returns it.
 * isViewFromObject matches by identity, and destroyItem removes that same view.
 */
package com.torsavel.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {  
	  
    //界面列表  
    private List<View> pages;  
      
    public ViewPagerAdapter (List<View> pages){  
        this.pages = pages;  
    }  
  
    //销毁position位置的界面  
    @Override  
    public void destroyItem(ViewGroup container, int position, Object object)  
    {  
        container.removeView(pages.get(position));  
    }  
  
  
    //获得当前界面数  
    @Override  
    public int getCount()  
    {  
        return pages.size();  
    }  
  
    @Override  
    public int getItemPosition(Object object)  
    {  
   	    // The default returns POSITION_UNCHANGED, so notifyDataSetChanged does not rebuild pages
   	    // that already exist.
   	    return super.getItemPosition(object);  
    }  
  
    //判断是否由对象生成界面  
    @Override  
    public boolean isViewFromObject(View view, Object object)  
    {  
        return (view == object);  
    }  
    
    //初始化  
    @Override  
    public Object instantiateItem(View container, int position)  
    {  
        ((ViewGroup)container).addView(pages.get(position),0);  
        return pages.get(position);  
    }  
  
}
