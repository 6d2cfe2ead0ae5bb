/*
 * Callback through which a caller is handed a BNaviPoint to start navigation with.
 */
package com.torsavel.callback;

import com.baidu.navisdk.BNaviPoint;

public interface GuideListener {
	
	/**
	 * 启动导航的回调
	 * @param bnaviPoint
	 */
	public void startGuide(BNaviPoint bnaviPoint);

}
