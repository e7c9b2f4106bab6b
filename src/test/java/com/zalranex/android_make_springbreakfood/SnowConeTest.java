package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.make.framework.sprtite.extend.ShadeSprite;
import com.make.framework.util.HsvXmlReader;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_springbreakfood.snowcone_step.SnowConeDecorationLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnowConeTest {
	static final String PATH = "images/makes/snowcone/", NEXT = GameTest.NEXT;

	/** From home through the crusher to the shapes, with the blender still to finish when asked. */
	static void crush() {
		Play.home();
		GameTest.startGame();
		Play.tap("images/ui/choose_snowcone.png");
		Play.tap(PATH + "sc_ice_crusher3.png");
		Play.play(2.2f);
	}

	/** Crushes, picks the heart, scrapes the ice and picks rainbow or plain. */
	static void toColouring(boolean rainbow) {
		crush();
		Play.play(7);
		Play.tap(NEXT);
		Play.tap(PATH + "shape/heart.png");
		Play.play(1);
		Play.tap(NEXT);
		scrape(5);
		Play.tap(NEXT);
		Play.tap(PATH + (rainbow ? "rainbow4.png" : "plain4.png"));
	}

	/** Drags the spoon to and fro over the ice: ten moves a drag. */
	static void scrape(int drags) {
		for (int i = 0; i < drags; i++) {
			com.wiyun.engine.types.WYRect r = Play.find(PATH + "sc_knife.png").getBoundingBoxRelativeToWorld();
			float x = r.x + r.width / 2, y = r.y + r.height / 2;
			Play.drag(x, y, x + (i % 2 == 0 ? -40 : 40), y - 30);
		}
	}

	/** Picks a flavour and pours it. */
	static void pour(int flavour) {
		Play.tap(PATH + "icon_snowconeflavor/ui02_icon_snowconeflavor" + flavour + ".png");
		Play.tap(PATH + "SnowConeFlavor/snowconeflavor" + flavour + ".png");
		Play.play(1.6f);
	}

	static ShadeSprite shade(Node n, int skip) {
		for (Node c : n.getChildren()) {
			ShadeSprite s = c instanceof ShadeSprite && skip-- == 0 ? (ShadeSprite) c : shade(c, skip);
			if (s != null)
				return s;
		}
		return null;
	}

	/** The hue of a flavour's ice in schsv.xml. */
	static float hue(int flavour) {
		return HsvXmlReader.getHsvFromXml(Play.activity, "schsv.xml").get(flavour)[0];
	}

	/** The hue of the shaped ice at that row from its top. */
	static float hue(ShadeSprite s, int y) {
		float[] hsv = new float[3];
		Color.colorToHSV(s.getTexture().getBitmap().getPixel(90, y), hsv);
		return hsv[0];
	}

	@Test
	public void plainSnowConeFromTheCrusherToTheDecoration() {
		crush();
		assertNull(Play.find(NEXT));
		Play.play(3);
		assertNotNull(Play.find(PATH + "icecrusherice3.png"));
		// The blender pauses with the app and plays on after it.
		Play.controller.pause();
		Play.controller.resume();
		Play.play(4);
		assertNotNull(Play.find(PATH + "icecrusherice7.png"));
		assertNotNull(Play.find(NEXT));
		Play.tap(NEXT);
		Play.tap(PATH + "shape/heart.png");
		assertEquals("heart", Application.shapeName);
		Play.play(1);
		Play.tap(NEXT);
		scrape(5);
		assertNotNull(Play.find(PATH + "iceheart.png"));
		Play.tap(NEXT);
		Play.tap(PATH + "plain4.png");
		pour(2);
		// The ice of the shape takes flavour 2's hue from schsv.xml.
		assertEquals(hue(2), hue(shade(Director.getInstance().getRunningScene(), 0), 90), 1);
		assertNotNull(Play.find(NEXT));
		Play.tap(NEXT);
		assertTrue(Play.find("images/ui/ui02_snowconebk.jpg").getParent() instanceof SnowConeDecorationLayer);
	}

	@Test
	public void shapesSwapAndRainbowTakesAPourALayer() {
		crush();
		Play.play(7);
		Play.tap(NEXT);
		Play.tap(PATH + "shape/heart.png");
		// Touches wait for the shape to arrive.
		Play.tap(PATH + "shape/bear.png");
		assertEquals("heart", Application.shapeName);
		Play.play(1);
		Play.tap(PATH + "shape/bear.png");
		assertEquals("bear", Application.shapeName);
		// Rising and lowering both take 0.8 s.
		Play.play(0.5f);
		assertTrue(Play.find(PATH + "shape/bear.png").getPositionY() > 240);
		Play.play(0.5f);
		assertEquals(240, Play.find(PATH + "shape/bear.png").getPositionY(), 0);
		assertEquals(350, Play.find(PATH + "shape/heart.png").getPositionY(), 0);
		Play.tap(PATH + "shape/bear.png");
		Play.play(1);
		assertNull(Play.find(NEXT));
		Play.tap(PATH + "shape/duck.png");
		Play.play(1);
		Play.tap(NEXT);

		// Every 15th move inside the ice moves the scraping on a stage.
		scrape(2);
		assertNotNull(Play.find(PATH + "sc_ice2.png"));
		scrape(1);
		assertNotNull(Play.find(PATH + "sc_ice3.png"));
		scrape(2);
		assertNotNull(Play.find(PATH + "iceduck.png"));
		Play.tap(NEXT);
		Play.tap(PATH + "rainbow4.png");

		// Flavour 1 pours its own coloured fluid.
		Play.tap(PATH + "icon_snowconeflavor/ui02_icon_snowconeflavor1.png");
		Play.tap(PATH + "SnowConeFlavor/snowconeflavor1.png");
		Play.play(0.6f);
		assertNotNull(Play.find(PATH + "sc_fluid1_g.png"));
		Play.play(1);
		assertNull(Play.find(NEXT));
		pour(2);
		assertNull(Play.find(NEXT));
		pour(3);
		assertNotNull(Play.find(NEXT));
		Node scene = Director.getInstance().getRunningScene();
		// The layers lie one above the other: the first at the bottom.
		for (int layer = 1; layer <= 3; layer++)
			assertEquals(hue(layer), hue(shade(scene, layer), 210 - 60 * layer), 1);
	}
}
