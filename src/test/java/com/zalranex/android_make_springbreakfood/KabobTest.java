/*
 * Plays the kabob step under Robolectric through Play's simulated touches and main-looper time.
 * skewer goes from home to the kabob background and puts four pieces on the skewer, checking where
 * each one lands. The test then grills the kabob, checks the grilled images, moves on to the eat
 * layer, and taps the food away.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.make.framework.scene.GameScene;
import com.wiyun.engine.nodes.Director;
import com.zalranex.android_make_springbreakfood.layer.EatLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KabobTest {
	static final String PATH = "images/makes/kabob/";

	/** From home to a kabob with every piece on the skewer. */
	static void skewer() {
		Play.home();
		GameTest.startGame();
		// This tap must lead to the kabob background, which the next line checks.
		Play.tap(420, 280);
		assertNotNull(Play.find("images/ui/ui02_kabobbk.jpg"));
		for (int i = 0; i < 4; i++) {
			// The grill waits for every piece.
			Play.tap(PATH + "grill.png");
			Play.tap(PATH + "food" + i + ".png");
			Play.tap(PATH + "food" + i + ".png");
			// The piece needs 0.6 s of game time to travel to its slot.
			Play.play(0.6f);
			// Piece i lands at x = 120 + 80i, so the four pieces sit at 120, 200, 280 and 360, all
			// at y 300.
			assertEquals(120 + i * 80, Play.find(PATH + "food" + i + ".png").getPositionX(), 0);
			assertEquals(300, Play.find(PATH + "food" + i + ".png").getPositionY(), 0);
		}
	}

	@Test
	public void kabobIsSkeweredGrilledAndEaten() {
		skewer();
		// Next stays hidden until the kabob has been grilled.
		assertNull(Play.find(GameTest.NEXT));
		Play.tap(PATH + "grill.png");
		Play.play(2.1f);
		// At 2.1 s the raw image still shows; one second later all four grilled images are up.
		assertNotNull(Play.find(PATH + "food0.png"));
		Play.play(1);
		for (int i = 0; i < 4; i++)
			assertNotNull(Play.find(PATH + "food" + i + "_grilled.png"));
		Play.tap(GameTest.NEXT);
		assertTrue(((GameScene) Director.getInstance().getRunningScene()).getChildren().get(0) instanceof EatLayer);
		assertNotNull(Play.find("images/ui/ui02_kabobbk.jpg"));
		// The value DecorateTest.food reads at 200,300 drops from 255 to 0 once that point is
		// tapped.
		assertEquals(255, DecorateTest.food(200, 300));
		Play.tap(200, 300);
		assertEquals(0, DecorateTest.food(200, 300));
	}
}
