// Stand-in for the fullscreen ad service: it picks the phone or tablet units and never shows an
// ad, so Application.isShowedAds stays false.
package com.zalranex.android_make_springbreakfood.ad;

import android.app.Activity;
import android.util.Log;

import com.zalranex.android_make_springbreakfood.Application;

public class MoPubViewFull {
	private static final String TAG = "MoPubViewFull";
	private static MoPubViewFull instance;
	private String adUnitId, crossPromoId;

	public static MoPubViewFull getInstance() {
		if (instance == null)
			instance = new MoPubViewFull();
		return instance;
	}

	public void createMopubFull(Activity activity, String phoneId, String tabletId,
			String phoneCrossPromoId, String tabletCrossPromoId) {
		boolean tablet = Application.isTablet(activity);
		adUnitId = tablet ? tabletId : phoneId;
		crossPromoId = tablet ? tabletCrossPromoId : phoneCrossPromoId;
	}

	public void showad(int kind) {
		Log.d(TAG, "fullscreen " + (kind == 0 ? adUnitId : crossPromoId) + ": not shown");
	}
}
