/*
 * Plays the snow cone and milkshake through their decoration layers into the eat layer with the
 * Play helper. Each test makes its food with the other tests' helpers first. add taps the category
 * before the item, because that tap fills the item list. food reads bites from the eat layer's
 * bitmap.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.make.framework.sprtite.extend.MKRectLimitSprite;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.zalranex.android_make_springbreakfood.layer.EatLayer;
import com.zalranex.android_make_springbreakfood.snowcone_step.SnowConeDecorationLayer;
import com.zalranex.android_make_springbreakfood.util.MyHomeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecorateTest {
	static final String UI = "images/ui/";

	/** A plain strawberry snow cone, handed to its decoration layer. */
	static void snowCone() {
		SnowConeTest.toColouring(false);
		SnowConeTest.pour(0);
		Play.tap(GameTest.NEXT);
	}

	/** The item of the category, chosen from the lists. */
	static void add(String category, String button, int item) {
		Play.tap(UI + "ui02_btn_" + button + ".png");
		Play.tap("images/" + category + "/" + category + item + ".png");
	}

	/** The alpha of the eaten food at a point of the world. */
	static int food(float x, float y) {
		// Takes the topmost child of the running scene as the eat layer and reads its private
		// foodSprite. Bitmap rows count from the top and world y from the bottom, so world y 420
		// reads row 380.
		java.util.List<Node> layers = Director.getInstance().getRunningScene().getChildren();
		Sprite food = (Sprite) Play.field(layers.get(layers.size() - 1), "foodSprite");
		return Color.alpha(food.getTexture().getBitmap().getPixel((int) x, 800 - (int) y));
	}

	@Test
	public void decorateASnowConeThenEatItAndGoBack() {
		snowCone();
		add("toppers", "extra", 0);
		assertNotNull(Play.find(UI + "ui02_btn_extra_h.png"));
		MKRectLimitSprite topper = (MKRectLimitSprite) Play.find("images/toppers/toppers0.png");
		// Dragged items stay inside the layer's rect.
		Play.drag(240, 400, 470, 700);
		// The drag asks for 470, 700, and the topper stops at 450, 420, so these asserts pin the
		// limits of its rect.
		assertEquals(450, topper.getPositionX(), 0);
		assertEquals(420, topper.getPositionY(), 0);
		add("backgrounds", "background", 1);
		assertNotNull(Play.find("images/backgrounds/ui02_backgrounds1.jpg"));
		// A second tap on a category closes its list.
		Play.tap(UI + "ui02_btn_background_h.png");
		assertNull(Play.find("images/backgrounds/backgrounds1.png"));

		Play.tap(GameTest.NEXT);
		// The eat layer keeps the chosen background and puts the topper where it was dragged.
		assertTrue(Director.getInstance().getRunningScene().getChildren().get(1) instanceof EatLayer);
		assertNotNull(Play.find("images/backgrounds/ui02_backgrounds1.jpg"));
		assertEquals(450, Play.find("images/toppers/toppers0.png").getPositionX(), 0);
		Play.tap(450, 420);
		assertNull(Play.find("images/toppers/toppers0.png"));
		// The tap on the topper eats just the topper, and the food below stays opaque until the
		// tap at 240, 420 bites it; 80 pixels lower lies outside the bite.
		assertEquals(255, food(240, 420));
		Play.tap(240, 420);
		assertEquals(0, food(240, 420));
		assertEquals(255, food(240, 340));

		Play.back();
		// Back returns to the decoration layer with its items. Reset removes the topper, and the
		// cone's own background is found again.
		assertTrue(Play.find("images/toppers/toppers0.png").getParent().getParent() instanceof SnowConeDecorationLayer);
		Play.tap(UI + "ui02_btn_reset.png");
		assertNull(Play.find("images/toppers/toppers0.png"));
		assertNotNull(Play.find(UI + "ui02_snowconebk.jpg"));
		Play.back();
		assertTrue(Director.getInstance().getRunningScene() instanceof MyHomeScene);
	}

	@Test
	public void resetTakesEveryItemOffTheMilkshake() {
		String path = MilkshakeTest.PATH;
		MilkshakeTest.pourMilk();
		MilkshakeTest.toBlender(1);
		Play.tap(path + "ms_on0.png");
		Play.play(5);
		Play.tap(GameTest.NEXT);
		Play.tap(path + "blender4.png");
		Play.play(2);
		Play.tap(420, 400);
		// Reset on a milkshake with no items yet keeps the chosen flavour and the milkshake
		// background.
		Play.tap(UI + "ui02_btn_reset.png");
		assertNotNull(Play.find(path + "milkshakeflavor/milkshakeflavor2.png"));
		assertNotNull(Play.find(UI + "ui02_milkshakebk.jpg"));

		add("fruit", "fruit", 1);
		add("candy", "candy", 2);
		add("toppers", "extra", 3);
		// Fruit and candy lie between the cup (z 1) and its cover (z 8), toppers above all.
		assertEquals(5, Play.find("images/fruit/fruit1.png").getParent().getZOrder());
		assertEquals(5, Play.find("images/candy/candy2.png").getParent().getZOrder());
		assertEquals(9, Play.find("images/toppers/toppers3.png").getParent().getZOrder());
		// Reset leaves the toppers list open, and a tap on its highlighted button closes it.
		Play.tap(UI + "ui02_btn_reset.png");
		Play.tap(UI + "ui02_btn_extra_h.png");
		assertNull(Play.find("images/fruit/fruit1.png"));
		assertNull(Play.find("images/candy/candy2.png"));
		assertNull(Play.find("images/toppers/toppers3.png"));
		// Reset also emptied what is passed to the eat layer, so the eat layer shows no topper and
		// the food is whole.
		Play.tap(GameTest.NEXT);
		assertNull(Play.find("images/toppers/toppers3.png"));
		assertEquals(255, food(240, 300));
	}
}
