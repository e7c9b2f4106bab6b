/*
 * Game-play layer that starts its step sequence with ChooseStep and supplies the background,
 * next-button image and button position to the base layer. It plays a next sound on the button and
 * a previous sound on back. Back always opens a restart dialog and consumes the key. resume shows
 * the banner ad, and destory disposes both sounds after the base cleanup.
 */
package com.zalranex.android_make_springbreakfood.layer;

import com.zalranex.android_make_springbreakfood.Application;
import com.zalranex.android_make_springbreakfood.HomeActivity;
import com.zalranex.android_make_springbreakfood.R;
import com.zalranex.android_make_springbreakfood.ad.MoPubViewManager;
import com.zalranex.android_make_springbreakfood.step.ChooseStep;
import com.make.framework.audio.Sound;
import com.make.framework.layers.BaseOperateLayer;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Label;

public class OperateLayer extends BaseOperateLayer {
	private Sound next, pre;

	public OperateLayer() {
		initLayer();
	}

	private void initLayer() {
		next = mAudio.newSound(Application.Sounds.NEXT);
		pre = mAudio.newSound(Application.Sounds.PRE);

		ChooseStep step = new ChooseStep(this);
		doFirstStep(step);
	}

	@Override
	public void initNecessaryInfo() {
		labelCancel = Label.make(" ");
		labelOk = Label.make(" ");
		bgPath = "images/ui/ui02_defaultbackground0.jpg";
		btnPath = "images/homeUI/ui02_btn_next.png";
		// Coordinates of the next button, read by the base layer together with the two paths
		// above.
		btnX = 430;
		btnY = 400;
	}
	
	@Override
	public void resume(boolean isHaveResult) {
		MoPubViewManager.getInstance().showAd();
		super.resume(isHaveResult);
	}
	@Override
	protected void destory() {
		super.destory();
		// Both sounds belong to this layer and are released only here.
		next.dispose();
		pre.dispose();
	}
	@Override
	public void btnClick() {
		HomeActivity.playSound(next, HomeActivity.soundVoice);
		super.btnClick();
	}
	@Override
	public boolean onBack() {
		Dialog d = getDialog(context.getString(R.string.restart_title),
				context.getString(R.string.restart_message),
				1);
		d.show(true);
		HomeActivity.playSound(pre, HomeActivity.soundVoice);
		return true;
	}
	
	@Override
	public void completeAllStep() {
		
	}
	

}
