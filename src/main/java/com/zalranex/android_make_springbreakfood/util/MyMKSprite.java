/*
 * Sprite whose drag handling reports to its listener only on every movefrequency-th move event,
 * passing a running count of those reports.
 */
package com.zalranex.android_make_springbreakfood.util;

import android.view.MotionEvent;

import com.make.framework.sprtite.extend.MKSprite;
import com.wiyun.engine.opengl.Texture2D;

public class MyMKSprite extends MKSprite{

	public MyMKSprite(Texture2D tex) {
		super(tex);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (onMKSpriteTouchListener != null) {
			count++;
			if (count >= movefrequency) {
				movecount++;
				onMKSpriteTouchListener.onMoveSprite(this, getTag(),
						movecount, event);
				count = 0;
			}
		}
		// Returns isCompleteDown whether or not a report was sent.
		return isCompleteDown;
	}
}
