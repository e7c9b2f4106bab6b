// Stand-in for the in-app billing service: there are no purchases, so a restore finds none.
package com.make.framework.app.iap;

import android.util.Log;

public class InAppBilling {
	private static InAppBilling instance;

	public static InAppBilling getInstance() {
		if (instance == null)
			instance = new InAppBilling();
		return instance;
	}

	public void restore(boolean debug) {
		Log.d("InAppBilling", "restore: nothing purchased");
	}
}
