/*
 * Checks the home screen: the settings overlay with its music and sound switches and the volumes
 * it saves, and pausing and resuming the background music. It also checks the back key with the
 * exit dialog, and the more-games button with and without a network.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.MoreGamesActivity;
import com.zalranex.android_make_springbreakfood.util.MyHomeScene;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private static final String ON = "images/homeUI/ui02_setting_on.png", OFF = "images/homeUI/ui02_setting_off.png";

	@Test
	public void settingsSwitchMusicAndSoundAndKeepThemAcrossARestart() {
		Play.home();
		Play.tap("images/homeUI/ui02_btn_setting.png");
		assertNotNull(Play.find("images/homeUI/ui02_setting_bg.png"));
		// The home buttons are off while the overlay is open.
		Play.tap(240, 330);
		assertTrue(Director.getInstance().getRunningScene() instanceof MyHomeScene);
		// The switch at y 363 is music and the one at 302 is sound. Turning both off leaves no on
		// image, zeroes both volumes and the music player, and writes 0 to the voice preferences,
		// which are read here with a default of 1.
		Play.tap(260, 363);
		Play.tap(260, 302);
		assertNull(Play.find(ON));
		assertEquals(0, BaseActivity.musicVoice, 0);
		assertEquals(0, BaseActivity.soundVoice, 0);
		assertEquals(0, shadowOf(Play.player(BaseActivity.bgMusic)).getLeftVolume(), 0);
		assertEquals(0, Play.activity.getSharedPreferences("voice", 0).getFloat("musicVoice", 1), 0);
		// Closing the overlay removes its off images and shows the home buttons again.
		Play.tap("images/homeUI/ui02_btn_close.png");
		assertNull(Play.find(OFF));
		assertNotNull(Play.find("images/homeUI/ui02_btn_start.png"));

		// A restart reads the saved volumes, and the music keeps the saved one.
		Play.controller.pause().stop().destroy();
		BaseActivity.musicVoice = BaseActivity.soundVoice = 1;
		Play.home();
		assertEquals(0, BaseActivity.musicVoice, 0);
		assertEquals(0, shadowOf(Play.player(BaseActivity.bgMusic)).getLeftVolume(), 0);
		Play.tap("images/homeUI/ui02_btn_setting.png");
		// Music goes back on in both the volume and the player; the off image still found belongs
		// to the sound switch.
		Play.tap(260, 363);
		assertEquals(1, BaseActivity.musicVoice, 0);
		assertEquals(1, shadowOf(Play.player(BaseActivity.bgMusic)).getLeftVolume(), 0);
		assertNotNull(Play.find(OFF));
	}

	@Test
	public void pauseAndResumeGoOnWithTheMusic() {
		Play.home();
		// Pause stops the music and marks it paused; resume plays it again.
		Play.controller.pause();
		assertFalse(BaseActivity.bgMusic.isPlaying());
		assertTrue(BaseActivity.bgMusic.isPause());
		Play.controller.resume();
		assertTrue(BaseActivity.bgMusic.isPlaying());
		// Two seconds after a later resume the fullscreen ad stand-in is asked, and shows nothing.
		// A 480x800 mdpi screen is a large one: the tablet unit is picked.
		assertEquals(0, Play.logged("MoPubViewFull", "tablet_fullscreen: not shown"));
		Play.play(2.1f);
		// Each of these log lines is counted once after 2.1 seconds, and no ad is marked shown.
		assertEquals(1, Play.logged("MoPubViewFull", "tablet_fullscreen: not shown"));
		assertEquals(1, Play.logged("BaseActivity", "session start"));
		assertFalse(Application.isShowedAds);
		assertEquals(1, Play.logged("InAppBilling", "nothing purchased"));
	}

	@Test
	public void backAsksToExitUnlessTheSettingsAreOpen() {
		Play.home();
		Play.tap("images/homeUI/ui02_btn_setting.png");
		// With the settings open, back closes them and shows no dialog.
		Play.back();
		assertNull(Play.find("images/homeUI/ui02_setting_bg.png"));
		assertNull(Director.getInstance().getDialog());

		// The next back asks to exit: no keeps the activity, and OK finishes it.
		Play.back();
		Dialog d = Director.getInstance().getDialog();
		assertEquals(Play.activity.getString(R.string.exit_title), d.getTitle().getText());
		Play.tap("images/homeUI/btn_no.png");
		assertNull(Director.getInstance().getDialog());
		assertFalse(Play.activity.isFinishing());
		Play.back();
		Play.tap("images/homeUI/btn_ok.png");
		assertTrue(Play.activity.isFinishing());
	}

	@Test
	public void moreGamesNeedsANetwork() {
		Play.home();
		// With a network, more games starts its activity.
		Play.tap("images/homeUI/ui02_btn_more.png");
		assertEquals(MoreGamesActivity.class.getName(),
				shadowOf(Play.activity).getNextStartedActivity().getComponent().getClassName());

		ConnectivityManager cm = (ConnectivityManager) Play.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network no activity starts and a dialog says so; yes closes it.
		shadowOf(cm).setActiveNetworkInfo(null);
		Play.tap("images/homeUI/ui02_btn_more.png");
		assertNull(shadowOf(Play.activity).getNextStartedActivity());
		assertEquals(Play.activity.getString(R.string.no_network), Director.getInstance().getDialog().getMessage().getText());
		Play.tap("images/homeUI/btn_yes.png");
		assertNull(Director.getInstance().getDialog());
	}
}
