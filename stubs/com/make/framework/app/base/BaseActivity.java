// Stand-in for the maker's framework activity: puts the engine's view on screen, reads the saved
// volumes, builds the home scene behind an optional loading page, and passes pause, resume and
// back on to the running scene. Promotion, session and rate-us services are plain stand-ins that
// only log.
package com.make.framework.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.make.framework.audio.Audio;
import com.make.framework.audio.Music;
import com.make.framework.audio.Sound;
import com.make.framework.scene.BaseScene;
import com.make.framework.scene.HomeScene;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public abstract class BaseActivity extends Activity {
	private static final String TAG = "BaseActivity";
	public static float musicVoice = 1.0f, soundVoice = 1.0f;
	public static Music bgMusic;
	/** R.array.class of the game, so the framework can read its string arrays by name. */
	public static Class<?> stringArrayClass;
	protected HomeScene homeScene;
	protected boolean isInitLock, isLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Director director = Director.getInstance();
		director.attachContext(this);
		if (BaseApplication.isSetContent)
			setContentView(director.getView());
		SharedPreferences voice = getSharedPreferences("voice", 0);
		musicVoice = voice.getFloat("musicVoice", 1.0f);
		soundVoice = voice.getFloat("soundVoice", 1.0f);
		initNecessaryInfo();
		doRestore();
		init_RateUs();
		createHomeScene();
		bgMusic = new Audio(this).newMusic(BaseApplication.BG);
		if (BaseApplication.isLoadingPage)
			director.runWithScene(new LoadingScene());
		else
			changeScene(homeScene);
	}

	/** The loading page: bgPath with the tapPath image; a tap goes on to the home scene. */
	private class LoadingScene extends Scene {
		LoadingScene() {
			Sprite bg = Sprite.make(Texture2D.make(BaseApplication.bgPath));
			bg.setAnchor(0, 0);
			addChild(bg, 0);
			Sprite tap = Sprite.make(Texture2D.make(BaseApplication.tapPath));
			tap.setPosition(BaseApplication.BASE_WIDTH / 2f, BaseApplication.BASE_HEIGHT / 4f);
			addChild(tap, 1);
			setTouchEnabled(true);
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			return true;
		}

		@Override
		public boolean wyTouchesEnded(MotionEvent event) {
			changeScene(homeScene);
			return true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
		if (Director.getInstance().getRunningScene() instanceof BaseScene)
			((BaseScene) Director.getInstance().getRunningScene()).pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
		if (Director.getInstance().getRunningScene() instanceof BaseScene)
			((BaseScene) Director.getInstance().getRunningScene()).resume(true);
	}

	@Override
	public void onBackPressed() {
		Director director = Director.getInstance();
		if (director.getDialog() != null)
			director.getDialog().dismiss();
		else if (!(director.getRunningScene() instanceof BaseScene)
				|| !((BaseScene) director.getRunningScene()).backPressed())
			super.onBackPressed();
	}

	/** Shows the scene; the one left behind is destroyed unless it is the home scene. */
	public static void changeScene(Scene scene) {
		Director director = Director.getInstance();
		Scene old = director.getRunningScene();
		if (old instanceof BaseScene && !(old instanceof HomeScene))
			((BaseScene) old).destory();
		director.replaceScene(scene);
		if (scene instanceof BaseScene)
			((BaseScene) scene).resume(false);
	}

	/** Back to the home scene this activity built. */
	public static void backToHome() {
		changeScene(((BaseActivity) Director.getInstance().getContext()).homeScene);
	}

	public static void playSound(Sound sound, float volume) {
		if (sound != null)
			sound.play(volume);
	}

	public static void playMusic(Music music, boolean loop, float volume) {
		if (music == null)
			return;
		music.setLooping(loop);
		music.setVolume(volume);
		music.play();
	}

	/** Below API 17 the screen lock is followed, so nothing resumes behind a locked screen. */
	protected void initLockScreenReceiver() {
		isInitLock = true;
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				isLock = Intent.ACTION_SCREEN_OFF.equals(intent.getAction());
			}
		}, filter);
	}

	/** The licence key of the billing service; the billing stand-in checks nothing with it. */
	protected void registerPublicKey(String key) {
	}

	protected void setPlatformCode(int code) {
	}

	protected void initNewsBlast() {
		Log.d(TAG, "news blast: stand-in, nothing shown");
	}

	protected void againDoNewBalst() {
		Log.d(TAG, "news blast again: stand-in, nothing shown");
	}

	protected void onStartSession() {
		Log.d(TAG, "session start: stand-in, nothing sent");
	}

	protected abstract void init_RateUs();

	public abstract void createHomeScene();

	public abstract void doRestore();

	public abstract void initNecessaryInfo();

	public abstract boolean enableEvent();

	public abstract int getPlatformCode();

	public abstract boolean getDebugMode();
}
