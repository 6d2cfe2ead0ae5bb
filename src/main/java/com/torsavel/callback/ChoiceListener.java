package com.torsavel.callback;

/**
 * 选择结果回调
 */
public interface ChoiceListener {
	
	/**
	 * 获取结果
	 * @param result
	 */
	public void getChoice(Object result);

}
