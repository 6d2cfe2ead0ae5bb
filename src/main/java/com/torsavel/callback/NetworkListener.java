package com.torsavel.callback;

import com.torsavel.api.NetResponse;

/**
 * 网络请求回调
 */
public interface NetworkListener {
	
	/**
	 * 请求结束
	 * 
	 * @param result
	 */
	public void endNetWork(NetResponse result);

}
