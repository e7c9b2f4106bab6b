/*
 * Builds reusable animations. One is an endless squash-and-stretch pulse. The other is a one-shot
 * slide that brings a node in from past the right edge to the horizontal centre, holds it 0.8
 * seconds, then moves it off past the left edge, all at a height 130 below the top.
 */
package com.zalranex.android_make_springbreakfood.util;

import com.make.framework.app.base.BaseApplication;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;

public class ActionCreate {

	public static Action createScale() {
		// The scale goes from 1.0 up to 1.1, down to 0.9 and back to 1.0, so each cycle lasts 0.4
		// + 0.8 + 0.4 = 1.6 seconds.
		ScaleTo ca = ScaleTo.make(0.4f, 1.0f, 1.1f);
		ScaleTo ca2 = ScaleTo.make(0.8f, 1.1f, 0.9f);
		ScaleTo ca3 = ScaleTo.make(0.4f, 0.9f, 1.0f);
		Sequence se = Sequence.make(ca, ca2, ca3);
		return RepeatForever.make(se);
	}

	public static Action EatAction() {
		// Starts 178 units past the right edge and ends at half the base width; moveOut mirrors
		// this by leaving to x = -178.
		MoveTo moveInto = (MoveTo) MoveTo.make(0.5f,
				BaseApplication.BASE_WIDTH + 178.0f, BaseApplication.BASE_HEIGHT
						- 130.0f, BaseApplication.BASE_WIDTH / 2.0f,
				BaseApplication.BASE_HEIGHT - 130.0f).autoRelease();
		DelayTime delay = (DelayTime) DelayTime.make(0.8f).autoRelease();
		MoveTo moveOut = (MoveTo) MoveTo.make(0.5f,
				BaseApplication.BASE_WIDTH / 2.0f,
				BaseApplication.BASE_HEIGHT - 130.0f, -178,
				BaseApplication.BASE_HEIGHT - 130.0f).autoRelease();
		return (Sequence) Sequence.make(moveInto, delay, moveOut)
				.autoRelease();
	}

}
