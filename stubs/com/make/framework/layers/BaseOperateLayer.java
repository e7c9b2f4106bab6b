// Stand-in for the maker's framework operate layer: a background, the current step and a next
// button. A step that calls OperateEnd has finished and the button shows; btnClick ends it and
// shows the pending step, or hands a pending layer to the game scene in this layer's place.
package com.make.framework.layers;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public abstract class BaseOperateLayer extends BaseLayer {
	protected String bgPath, btnPath;
	protected float btnX, btnY;
	private Sprite bgSprite;
	private Button nextBtn;
	private StepLayer currentStep, pendingStep;
	private BaseLayer pendingLayer;

	public BaseOperateLayer() {
		initNecessaryInfo();
		bgSprite = Sprite.make(Texture2D.make(bgPath));
		bgSprite.setAnchor(0, 0);
		addChild(bgSprite, 0);
		nextBtn = Button.make(Sprite.make(Texture2D.make(btnPath)), null, null, null, this, "btnClick");
		nextBtn.setPosition(btnX, btnY);
		nextBtn.setVisible(false);
		addChild(nextBtn, 10);
	}

	/** Sets bgPath, btnPath, btnX and btnY. */
	public abstract void initNecessaryInfo();

	public abstract void completeAllStep();

	public void doFirstStep(StepLayer step) {
		currentStep = step;
		addChild(step, 1);
	}

	public void OperateEnd(StepLayer next) {
		pendingStep = next;
		nextBtn.setVisible(true);
	}

	public void OperateEndToDecoration(BaseLayer layer) {
		pendingLayer = layer;
		nextBtn.setVisible(true);
	}

	public void btnClick() {
		if (pendingStep == null && pendingLayer == null)
			return;
		nextBtn.setVisible(false);
		currentStep.End();
		removeChild(currentStep, true);
		currentStep = pendingStep;
		pendingStep = null;
		if (currentStep != null) {
			addChild(currentStep, 1);
		} else {
			BaseLayer layer = pendingLayer;
			pendingLayer = null;
			gameScene.addLayer(layer, true);
			layer.setGameScene(gameScene);
		}
	}

	public void changeBackground(Texture2D texture) {
		bgSprite.setTexture(texture);
	}

	/** A dialog whose OK starts again from the home scene and whose Cancel closes it. */
	public Dialog getDialog(String title, String message, int id) {
		Dialog d = MKDialogFactory.getInstance().createDialog(title, message);
		d.addTwoColumnsButton(btnYes, labelOk, new TargetSelector(this, "restart", null), btnNo,
				labelCancel, null);
		return d;
	}

	public void restart() {
		BaseActivity.backToHome();
	}

	@Override
	public void resume(boolean isHaveResult) {
		if (currentStep != null)
			currentStep.resume(isHaveResult);
	}

	@Override
	public void pause() {
		if (currentStep != null)
			currentStep.pause();
	}

	@Override
	protected void destory() {
		if (currentStep != null)
			currentStep.destory();
	}
}
