/*
 * Home scene whose back button first lets a HomeLayer handle the press and otherwise shows an exit
 * confirmation. The dialog has OK and cancel buttons. OK routes back into btnOkClick with the
 * dialog, which defers to the parent scene.
 */
package com.zalranex.android_make_springbreakfood.util;

import android.content.SharedPreferences;

import com.zalranex.android_make_springbreakfood.R;
import com.zalranex.android_make_springbreakfood.layer.HomeLayer;
import com.make.framework.layers.BaseLayer;
import com.make.framework.scene.HomeScene;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.utils.TargetSelector;

public class MyHomeScene extends HomeScene {

	SharedPreferences mSharedPreferences;

	public MyHomeScene(BaseLayer layer) {
		super(layer);
	}

	@Override
	protected boolean onBackButton() {
		if (currentLayer instanceof HomeLayer) {
			// When the layer reports that it handled the back press, no dialog appears.
			if (((HomeLayer) currentLayer).onBack()) {
				return true;
			}
		}
		dialog = createDialog(1);
		dialog.show(true);
		// Both paths return true, so the back press always counts as consumed.
		return true;
	}

	@Override
	public Dialog createDialog(int id) {
		switch (id) {
		case 1:
			dialog = MKDialogFactory
					.getInstance()
					.createDialog(
							context.getString(R.string.exit_title),
							context.getString(R.string.exit_message) + "\n\n");
			dialog.addTwoColumnsButton(btnOk,
					labelOk,
					new TargetSelector(this, "btnOkClick(Object)",
							new Object[] { dialog }), btnCancel, labelCancel,
					null);
			break;

		default:
			break;
		}
		// For any id other than 1, this returns whatever dialog the field already holds.
		return dialog;
	}

	/**
	 * Handles the OK button of the exit dialog.
	 */
	@Override
	public void btnOkClick(Object d) {
		super.btnOkClick(d);
	}

}
