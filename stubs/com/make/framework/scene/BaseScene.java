// Stand-in for the maker's framework scene: holds the current layer and the dialog buttons every
// scene builds its dialogs from.
package com.make.framework.scene;

import android.content.Context;

import com.make.framework.layers.BaseLayer;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public abstract class BaseScene extends Scene {
	protected Context context = Director.getInstance().getContext();
	protected BaseLayer currentLayer;
	protected Dialog dialog;
	protected Node btnOk = Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getOkPath()));
	protected Node btnCancel = Sprite.make(Texture2D.make(MKDialogFactory.getInstance().getBntCanclePath()));
	protected Label labelOk = Label.make(" "), labelCancel = Label.make(" ");

	public BaseScene(BaseLayer layer) {
		currentLayer = layer;
		addChild(layer, 0);
	}

	/** The back key; true when the scene has handled it. */
	public boolean backPressed() {
		return onBackButton();
	}

	protected abstract boolean onBackButton();

	public void resume(boolean isHaveResult) {
		currentLayer.resume(isHaveResult);
	}

	public void pause() {
		currentLayer.pause();
	}

	/** The scene is left for good: its layers let go of what they hold. */
	public void destory() {
		for (Node n : getChildren())
			if (n instanceof BaseLayer)
				((BaseLayer) n).leave();
	}
}
