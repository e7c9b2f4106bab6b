/*
 * Plays the milkshake step through Play's simulated touches and main-looper time. pourMilk goes
 * from home to the milk screen, opens the blender lid, pours the milk and moves on. toBlender then
 * picks an ice cream and syrup 2 and moves to the blender, so it must follow pourMilk. The first
 * test blends, pours into the glass and reaches the decoration layer. The second checks that
 * choices switch until they are locked, that a syrup tap toggles, and that the blender's Music
 * pauses and resumes with the activity.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.make.framework.audio.Music;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_springbreakfood.milkshake_step.MilkShakeDecorationLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MilkshakeTest {
	static final String PATH = "images/makes/milkshake/", NEXT = GameTest.NEXT;

	/** From home to the ice cream, with the milk poured. */
	static void pourMilk() {
		Play.home();
		GameTest.startGame();
		// A leftward swipe of 300 units has to come before the milkshake choice can be tapped.
		Play.drag(400, 500, 100, 500);
		Play.tap("images/ui/choose_milkshake.png");
		Play.tap(PATH + "blenderlid1.png");
		Play.play(0.5f);
		// The milk only shows after the lid has had between 0.5 s and 1 s of game time.
		assertNull(Play.find(PATH + "ms_milk0.png"));
		Play.play(0.5f);
		Play.tap(PATH + "ms_milk0.png");
		Play.play(2.1f);
		assertNotNull(Play.find(PATH + "ms_milk2.png"));
		Play.play(1);
		Play.tap(NEXT);
	}

	/** Ice cream of the flavour (0 strawberry, 1 chocolate, 2 vanilla), then syrup 2. */
	static void toBlender(int flavour) {
		// The icon number is 7 plus the flavour, so flavour 1 taps ui02_3-8.png.
		Play.tap(PATH + "icecreamicon/ui02_3-" + (7 + flavour) + ".png");
		// This expects flavour 1's chocolate container to be on screen.
		Play.tap(PATH + "chocolateicecream0.png");
		Play.play(3);
		Play.tap(NEXT);
		Play.tap(PATH + "icon_milkshakeflavor/ui02_icon_milkshakeflavor2.png");
		Play.tap(PATH + "milkshakeflavor/milkshakeflavor2_bottle1.png");
		Play.play(1.6f);
		// Pouring syrup 2 stores 2 in Application.MILKSHAKESFLAVOR.
		assertEquals(2, Application.MILKSHAKESFLAVOR);
		Play.tap(NEXT);
	}

	@Test
	public void milkshakeFromTheMilkToTheDecoration() {
		pourMilk();
		toBlender(1);
		assertNotNull(Play.find(PATH + "chocolateicecreamball1.png"));
		Play.tap(PATH + "ms_on0.png");
		// The ice cream ball leaves the screen as soon as the blender is switched on.
		assertNull(Play.find(PATH + "chocolateicecreamball1.png"));
		Play.play(3.7f);
		assertNotNull(Play.find(PATH + "milkshakeflavor/milkshakeflavor2_blend3.png"));
		// At 3.7 s the third blend frame shows without Next; by 4.9 s the fourth frame and Next
		// are up.
		assertNull(Play.find(NEXT));
		Play.play(1.2f);
		assertNotNull(Play.find(PATH + "milkshakeflavor/milkshakeflavor2_blend4.png"));
		Play.tap(NEXT);

		Play.tap(PATH + "blender4.png");
		assertNotNull(Play.find(PATH + "milkshakeflavor/milkshakeflavor2_pouring6.png"));
		Play.play(0.9f);
		assertNull(Play.find(PATH + "milkshakeflavor/milkshakeflavor2.png"));
		Play.play(1);
		assertNotNull(Play.find(PATH + "milkshakeflavor/milkshakeflavor2.png"));
		// At x 650 the blender sits beyond the 480-wide world, out of sight.
		assertEquals(650, Play.find(PATH + "blender6.png").getPositionX(), 0);
		Play.tap(420, 400);
		Node shake = Play.find(PATH + "milkshakeflavor/milkshakeflavor2.png");
		assertTrue(shake.getParent().getParent() instanceof MilkShakeDecorationLayer);
	}

	@Test
	public void choicesSwitchUntilLockedAndTheBlenderPausesWithTheApp() {
		pourMilk();
		Play.tap(PATH + "icecreamicon/ui02_3-7.png");
		Play.tap(PATH + "icecreamicon/ui02_3-9.png");
		assertNotNull(Play.find(PATH + "vanillaicecream0.png"));
		assertNotNull(Play.find(PATH + "icecreamicon/ui02_3-7.png"));
		// The picked icon swaps to its _h image and is selected, while the previous icon gets its
		// plain image back.
		assertTrue(Play.find(PATH + "icecreamicon/ui02_3-9_h.png").isSelected());
		Play.tap(PATH + "vanillaicecream0.png");
		Play.play(0.8f);
		// The flavour is locked once the container moves.
		Play.tap(PATH + "icecreamicon/ui02_3-8.png");
		Play.play(2.2f);
		assertNotNull(Play.find(PATH + "vanillaicecreamball0.png"));
		Play.tap(NEXT);

		// A second tap on a syrup clears its highlight.
		String syrup = PATH + "icon_milkshakeflavor/ui02_icon_milkshakeflavor1";
		Play.tap(syrup + ".png");
		assertNotNull(Play.find(syrup + "_h.png"));
		Play.tap(syrup + "_h.png");
		assertNotNull(Play.find(syrup + ".png"));
		Play.tap(PATH + "milkshakeflavor/milkshakeflavor1_bottle1.png");
		Play.play(1.6f);
		Play.tap(NEXT);

		Play.tap(PATH + "ms_on0.png");
		// Play.field reads the private blender field of the node that holds blender2.png.
		Music blender = (Music) Play.field(Play.find(PATH + "blender2.png").getParent(), "blender");
		assertTrue(blender.isPlaying());
		// controller.pause runs the activity's onPause, which pauses the Director and the running
		// BaseScene.
		Play.controller.pause();
		assertTrue(blender.isPause());
		Play.controller.resume();
		assertTrue(blender.isPlaying());
		Play.play(5);
		// Five seconds after resuming, the blender has stopped and Next is shown.
		assertFalse(blender.isPlaying());
		assertNotNull(Play.find(NEXT));
	}
}
