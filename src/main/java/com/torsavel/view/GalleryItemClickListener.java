/*
 * Callback for a tap on a gallery item, given its position.
 */
package com.torsavel.view;

public  interface GalleryItemClickListener {
	public void onItemClick(int position);
}
