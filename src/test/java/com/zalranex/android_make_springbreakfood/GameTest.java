/*
 * Checks the start of a game: the choose list sliding in, each choice opening its first step, a
 * step's next button and the restart dialog. startGame and restart serve other tests too.
 * startGame plays one second, so the slide has ended and the list takes taps.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.make.framework.scene.GameScene;
import com.make.framework.widget.MKListView;
import com.wiyun.engine.nodes.Director;
import com.zalranex.android_make_springbreakfood.util.MyHomeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	static final String NEXT = "images/homeUI/ui02_btn_next.png";

	/** From the home screen to ChooseStep, its list slid in. */
	static MKListView startGame() {
		Play.tap("images/homeUI/ui02_btn_start.png");
		Play.play(1);
		return (MKListView) Play.find("images/ui/choose_snowcone.png").getParent().getParent();
	}

	/** Back, and OK in the restart dialog. */
	static void restart() {
		Play.back();
		Play.tap("images/homeUI/btn_yes.png");
	}

	@Test
	public void chooseListSlidesInAndEachChoiceOpensItsFood() {
		Play.home();
		Play.tap("images/homeUI/ui02_btn_start.png");
		assertTrue(Director.getInstance().getRunningScene() instanceof GameScene);
		assertNotNull(Play.find("images/ui/ui02_defaultbackground0.jpg"));
		assertNotNull(Play.find("images/ui/ui02_choose.jpg"));
		assertNotNull(Play.find("images/ui/leaf .png"));
		MKListView list = (MKListView) Play.find("images/ui/choose_snowcone.png").getParent().getParent();
		// Right after start the list is disabled and offset to the right; one second of play
		// brings it to offset 0 and enables it.
		assertFalse(list.isEnabled());
		assertTrue(list.getOffsetX() > 0);
		Play.play(1);
		assertTrue(list.isEnabled());
		assertEquals(0, list.getOffsetX(), 0);

		Play.tap("images/ui/choose_snowcone.png");
		assertNull(Play.find("images/ui/ui02_choose.jpg"));
		assertNotNull(Play.find("images/makes/snowcone/sc_ice_crusher1.png"));
		assertNotNull(Play.find("images/ui/ui02_snowconebk.jpg"));
		restart();

		startGame();
		// The kabob choice is tapped by its place and opens the step with the skewer.
		Play.tap(420, 280);
		assertNotNull(Play.find("images/makes/kabob/skewer.png"));
		restart();

		// The third choice is past the right edge: the list is dragged to it.
		startGame();
		Play.drag(400, 500, 100, 500);
		Play.tap("images/ui/choose_milkshake.png");
		assertNotNull(Play.find("images/makes/milkshake/blender0.png"));
		assertNotNull(Play.find("images/ui/ui02_milkshakebk.jpg"));
	}

	@Test
	public void nextButtonShowsWhenAStepEndsAndGoesOn() {
		Play.home();
		startGame();
		Play.drag(400, 500, 100, 500);
		Play.tap("images/ui/choose_milkshake.png");
		// No next button is shown before the step ends.
		assertNull(Play.find(NEXT));
		// Nothing is pending yet: the next button's action changes nothing.
		Play.tap(430, 400);
		Play.tap("images/makes/milkshake/blenderlid1.png");
		Play.play(1);
		Play.tap("images/makes/milkshake/ms_milk0.png");
		// The next button is still absent 2.6 seconds after the milk tap and shows by 3.1. Tapping
		// it hides it, brings the ice cream icons and removes the blender lid.
		Play.play(2.6f);
		assertNull(Play.find(NEXT));
		Play.play(0.5f);
		Play.tap(NEXT);
		assertNull(Play.find(NEXT));
		assertNotNull(Play.find("images/makes/milkshake/icecreamicon/ui02_3-7.png"));
		assertNull(Play.find("images/makes/milkshake/blenderlid1.png"));
	}

	@Test
	public void restartDialogGoesHomeWithFreshStateOrCancels() {
		Play.home();
		startGame();
		Play.tap("images/ui/choose_snowcone.png");
		Play.back();
		// No closes the dialog and keeps the snow cone step.
		assertEquals(Play.activity.getString(R.string.restart_title), Director.getInstance().getDialog().getTitle().getText());
		Play.tap("images/homeUI/btn_no.png");
		assertNull(Director.getInstance().getDialog());
		assertNotNull(Play.find("images/makes/snowcone/sc_ice_crusher1.png"));

		// All four statics are set to 2, so their sum of 0 after OK shows that restart set them
		// back.
		Application.SLUSHCUP = Application.which = Application.SUNDAECUP = Application.MILKSHAKESFLAVOR = 2;
		restart();
		assertTrue(Director.getInstance().getRunningScene() instanceof MyHomeScene);
		assertEquals(0, Application.SLUSHCUP + Application.which + Application.SUNDAECUP + Application.MILKSHAKESFLAVOR);
		assertNotNull(Play.find("images/homeUI/ui02_btn_start.png"));

		// A second game starts again from the choice.
		MKListView list = startGame();
		// After a restart the choose list is enabled again once startGame has played its second.
		assertTrue(list.isEnabled());
		assertNotNull(Play.find("images/ui/ui02_choose.jpg"));
	}
}
