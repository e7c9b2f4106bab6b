/*
 * Lays out every adapter item at a fixed coordinate taken from the static nodeX and nodeY arrays
 * instead of computing grid cells.
 */
package com.zalranex.android_make_springbreakfood.util;

import com.make.framework.widget.MKGridView;
import com.wiyun.engine.nodes.Button;

public class MyGridview extends MKGridView {

	/**
	 * Must be set before initView and hold at least adapter.getCount() entries; all instances
	 * share them.
	 */
	public static float[] nodeX;
	public static float[] nodeY;

	@Override
	public  synchronized void initView() {
		clearNodeCache();
		scrollDir = getScrollDir();
		int count = adapter.getCount();

		startNodeY = getHeight();

		for (int i = 0; i < count; i++) {
			
			Button btn = adapter.getView(i, null, this);
			btn.setAnchor(itemAnchorX, itemAnchorY);			
			btn.setPosition(nodeX[i], nodeY[i]);
			this.addScrollableChild(btn, 1, i);
			// The button is kept in nodeCache at index i, which adapters such as MyListAdapter
			// read by position.
			nodeCache.add(btn);
			
		}
	}
}
