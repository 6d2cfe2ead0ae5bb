/*
 * Maps each page position to an icon resource id, so each page can show its own icon.
 */
package com.torsavel.view;

public interface PageIconProvider {

	/**
	 * 获取页面小图标的资源 ID
	 */
	public int getPageIconResId(int position);
}
