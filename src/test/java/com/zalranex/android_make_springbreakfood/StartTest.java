package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheLoadingPageAndATapLeadsHome() {
		Play.start();
		assertTrue(BaseApplication.EXTERNAL_FOLDER_PATH.endsWith("SpringBreakFood_KF"));
		assertTrue(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH.endsWith("_KF/fvr_v2/tbnl_v2"));
		assertNotNull(Play.find("images/ui/ui02_start.jpg"));
		assertNotNull(Play.find("images/homeUI/ui02_tte.png"));
		// Play.start has already waited for the home layer to fill these counts.
		assertEquals(3, (int) Application.type_icons.get("backgrounds"));
		assertEquals(4, (int) Application.type_icons.get("toppers"));

		// Any tap ends the loading scene; this one hits the middle of the 480x800 world.
		Play.tap(240, 400);
		// The home buttons wait for the logo, which rises from -100 to 600 in 2 s.
		assertNull(Play.find("images/homeUI/ui02_btn_start.png"));
		Play.play(1);
		float y = Play.find("images/ui/logo.png").getPositionY();
		assertTrue(y > -100 && y < 600);
		assertEquals(0, Play.logged("BaseActivity", "news blast again"));
		Play.play(1.1f);
		// After 2.1 s the logo has reached its final height of 600.
		assertEquals(600, Play.find("images/ui/logo.png").getPositionY(), 0.01);
		for (String b : new String[] { "start", "favorite", "setting", "more" })
			assertNotNull(b, Play.find("images/homeUI/ui02_btn_" + b + ".png"));
		// The start button is no longer at scale 1 once it shows.
		assertTrue(Play.find("images/homeUI/ui02_btn_start.png").getScaleX() != 1);

		assertTrue(BaseActivity.bgMusic.isPlaying());
		assertTrue(Play.player(BaseActivity.bgMusic).isLooping());
		Play.play(2);
		// Two seconds later the "again" line and the session start have each been logged exactly
		// once.
		assertEquals(1, Play.logged("BaseActivity", "news blast again"));
		assertEquals(1, Play.logged("BaseActivity", "session start"));
		assertFalse(Application.isShowedAds);
	}
}
