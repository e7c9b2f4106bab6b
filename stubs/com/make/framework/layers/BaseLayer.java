// Stand-in for the maker's framework layer: what every game layer is given (context, textures,
// audio, dialog buttons, its game scene) and the back, pause and resume hooks.
package com.make.framework.layers;

import android.content.Context;

import com.make.framework.audio.Audio;
import com.make.framework.scene.GameScene;
import com.make.framework.util.TextureManagerUtil;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor4B;

public class BaseLayer extends Layer {
	protected Context context = Director.getInstance().getContext();
	protected TextureManagerUtil mTextureManagerUtil = TextureManagerUtil.getInstance();
	protected Audio mAudio = new Audio(context);
	protected Label labelOk, labelCancel;
	protected Node btnYes = Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getBtnPath()));
	protected Node btnNo = Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getBntCanclePath()));
	protected GameScene gameScene;
	/** The tint over everything below the layer, or null. */
	protected WYColor4B color;

	public BaseLayer() {
	}

	public BaseLayer(WYColor4B color) {
		this.color = color;
	}

	public void setGameScene(GameScene gameScene) {
		this.gameScene = gameScene;
	}

	/** The back key; true when the layer has handled it. */
	public boolean onBack() {
		return false;
	}

	/** The layer is shown again, after a pause or after the layer above it left. */
	public void resume(boolean isHaveResult) {
	}

	public void pause() {
	}

	/** The layer leaves for good. */
	protected void destory() {
	}

	/** Called by the scene that drops the layer. */
	public void leave() {
		destory();
	}
}
