// Stand-in for the maker's framework home scene: back asks for dialog 1, and the OK of the exit
// dialog ends the activity.
package com.make.framework.scene;

import android.app.Activity;

import com.make.framework.layers.BaseLayer;
import com.wiyun.engine.dialog.Dialog;

public class HomeScene extends BaseScene {
	public HomeScene(BaseLayer layer) {
		super(layer);
	}

	@Override
	protected boolean onBackButton() {
		dialog = createDialog(1);
		if (dialog != null)
			dialog.show(true);
		return true;
	}

	/** The dialog with this id; a plain home scene has none. */
	public Dialog createDialog(int id) {
		return dialog;
	}

	public void btnOkClick(Object d) {
		((Activity) context).finish();
	}
}
