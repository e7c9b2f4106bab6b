// Stand-in for the banner ad service: it picks the phone or tablet unit and never loads or shows
// an ad.
package com.zalranex.android_make_springbreakfood.ad;

import android.app.Activity;
import android.util.Log;

import com.zalranex.android_make_springbreakfood.Application;

public class MoPubViewManager {
	private static final String TAG = "MoPubViewManager";
	private static MoPubViewManager instance;
	private String adUnitId;

	public static MoPubViewManager getInstance() {
		if (instance == null)
			instance = new MoPubViewManager();
		return instance;
	}

	public void createad(Activity activity, String phoneId, String tabletId) {
		adUnitId = Application.isTablet(activity) ? tabletId : phoneId;
		Log.d(TAG, "banner " + adUnitId + ": stand-in, nothing loaded");
	}

	public void showAd() {
		Log.d(TAG, "banner " + adUnitId + ": not shown");
	}

	public void hideAd() {
		Log.d(TAG, "banner " + adUnitId + ": hidden");
	}
}
