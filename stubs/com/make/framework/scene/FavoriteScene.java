// Stand-in for the maker's framework favourites scene: one layer; back goes home.
package com.make.framework.scene;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.layers.BaseLayer;

public class FavoriteScene extends BaseScene {
	public FavoriteScene(BaseLayer layer) {
		super(layer);
	}

	@Override
	protected boolean onBackButton() {
		if (!currentLayer.onBack())
			BaseActivity.backToHome();
		return true;
	}
}
