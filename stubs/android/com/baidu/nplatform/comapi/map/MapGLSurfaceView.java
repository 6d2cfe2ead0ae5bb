// Stand-in for Baidu navigation's map view (a renderer): a plain View.
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.view.View;

public class MapGLSurfaceView extends View {

	public MapGLSurfaceView(Context context) {
		super(context);
	}
}
