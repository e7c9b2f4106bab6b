/*
 * Runs the home screen: it builds the home scene, connects billing, platform and debug hooks to
 * the base activity, and sequences ads and the session start around the lifecycle. onCreate
 * creates the banner and fullscreen ad singletons from manifest metadata keys; each onResume posts
 * message 0 after two seconds, which mHandler turns into the session start on the first visit and
 * a fullscreen ad afterwards.
 */
package com.zalranex.android_make_springbreakfood;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;

import com.common.android.utils.Utils;
import com.zalranex.android_make_springbreakfood.ad.MoPubViewFull;
import com.zalranex.android_make_springbreakfood.ad.MoPubViewManager;
import com.zalranex.android_make_springbreakfood.layer.HomeLayer;
import com.zalranex.android_make_springbreakfood.util.MyHomeScene;
import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.sprtite.extend.DynamicSpriteFactory;

public class HomeActivity extends BaseActivity {

	private boolean isFirstToActivity = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(Build.VERSION.SDK_INT < 17)
			initLockScreenReceiver();
		
			// MoPub Banner
			MoPubViewManager.getInstance().createad(this, Utils.getMetaData(this, Application.MOPUB_PHONE_BANNER), Utils.getMetaData(this, Application.MOPUB_TABLET_BANNER));
			// MoPub FullScreen
			 MoPubViewFull.getInstance().createMopubFull(this, Utils.getMetaData(this, Application.MOPUB_PHONE_FULLSCREEN) , Utils.getMetaData(this, Application.MOPUB_TABLET_FULLSCREEN), Utils.getMetaData(this, Application.PHONE_CROSSPROMO_FULL) , Utils.getMetaData(this, Application.TABLET_CROSSPROMO_FULL));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.home, menu);

		return true;
	}
	
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Acts only on message 0 while Application.isShowedAds is false; the first time, it
			// starts the news blast and session instead of an ad, then clears isFirstToActivity so
			// later resumes show the fullscreen ad.
			if ((msg.what == 0) && !Application.isShowedAds)
			{
				if(!isFirstToActivity)
				{
					MoPubViewFull.getInstance().showad(0);
				}
				else
				{
					againDoNewBalst();
					// Calls the base version explicitly because this class overrides
					// onStartSession with an empty body, so the base logic runs only through this
					// handler.
					HomeActivity.super.onStartSession();
					isFirstToActivity = false;
				}
			}

		};
	};
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Dropping the pending message keeps a delayed ad or session start from firing while
		// paused.
		mHandler.removeMessages(0);
		Application.isShowedAds = false;
		if(bgMusic != null && bgMusic.isPlaying())
			bgMusic.pause();
	}

	@Override
	protected void init_RateUs() {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skips resuming when the lock receiver was set up and the screen is reported locked.
		if(!isInitLock || !isLock)
		{
			// Resume all animation.
			DynamicSpriteFactory.getInstance().resume();
			
			// Resumes paused music; when bgMusic is null or not paused, playMusic is called
			// instead.
			if(bgMusic != null && bgMusic.isPause())
				bgMusic.play();
			else 
				playMusic(bgMusic, true, musicVoice);
			
			// Show ads 
			mHandler.sendEmptyMessageDelayed(0, 2000L);
		}
	}

	@Override
	protected void onStartSession() {
	}

	@Override
	public void createHomeScene() {
		HomeLayer mHomeLayer = new HomeLayer();
		homeScene = new MyHomeScene(mHomeLayer);
	}

	@Override
	public void doRestore() {
		InAppBilling.getInstance().restore(Application.DEBUG_INFO);
	}

	@Override
	public boolean enableEvent() {
		return !Application.DEBUG_INFO;
	}

	@Override
	public void initNecessaryInfo() {
		registerPublicKey(getString(R.string.security_pub_key));
		initNewsBlast();
		setPlatformCode(BaseApplication.PLATFORM);
		stringArrayClass = R.array.class;
	}

	@Override
	public int getPlatformCode() {
		return Application.PLATFORM;
	}

	@Override
	public boolean getDebugMode() {
		return Application.DEBUG_INFO;
	}
}
