/*
 * Callback for an advert tap, given the gallery position reduced modulo the item count.
 */
package com.torsavel.view;

/**
 * 项目被点击
 */
public interface OnAdItemClickListener {
	void onItemClick(int position);
}
