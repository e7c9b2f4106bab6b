// Stand-in for the maker's framework game scene: a stack of layers, the top one shown. Back asks the
// top layer, else goes back to the layer below, else home.
package com.make.framework.scene;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.layers.BaseLayer;

import java.util.ArrayList;

public class GameScene extends BaseScene {
	private ArrayList<BaseLayer> layers = new ArrayList<BaseLayer>();

	public GameScene(BaseLayer layer) {
		super(layer);
		layers.add(layer);
	}

	/** Puts the layer on top, in place of the current one when removeCurrent is set. */
	public void addLayer(BaseLayer layer, boolean removeCurrent) {
		if (removeCurrent)
			pop();
		else {
			currentLayer.pause();
			currentLayer.setVisible(false);
		}
		layers.add(layer);
		addChild(layer, layers.size());
		currentLayer = layer;
	}

	private void pop() {
		BaseLayer top = layers.remove(layers.size() - 1);
		top.leave();
		removeChild(top, true);
	}

	@Override
	protected boolean onBackButton() {
		if (currentLayer.onBack())
			return true;
		if (layers.size() > 1) {
			pop();
			currentLayer = layers.get(layers.size() - 1);
			currentLayer.setVisible(true);
			currentLayer.resume(false);
		} else {
			BaseActivity.backToHome();
		}
		return true;
	}
}
