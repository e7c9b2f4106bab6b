/*
 * Checks saving favourites from the eat layer, then showing and deleting them on the favourites
 * screen. save writes pictures straight into both favourite folders under the same names, so the
 * screen tests need no game. favorites opens the screen from home and returns its private list
 * view.
 */
package com.zalranex.android_make_springbreakfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.scene.FavoriteScene;
import com.make.framework.widget.MKListView;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
	static File[] saved(String folder) {
		// listFiles gives null while the folder does not exist, so an empty array keeps the counts
		// at 0.
		File[] files = new File(folder).listFiles(File::isFile);
		return files == null ? new File[0] : files;
	}

	/** Saved favourites named 1000.png, 2000.png, ... in one colour each, as the eat layer saves them. */
	static void save(int... colours) throws IOException {
		new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH).mkdirs();
		// Colour i is saved as (i + 1) * 1000 .png, so red then blue give 1000.png and 2000.png.
		// The 480x800 bitmap goes to the picture folder first and is then scaled to 96x160 for the
		// thumbnail folder, so the folder order matters.
		for (int i = 0; i < colours.length; i++) {
			Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			b.eraseColor(colours[i]);
			for (String folder : new String[] { BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH, BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH }) {
				try (FileOutputStream out = new FileOutputStream(new File(folder, (i + 1) * 1000 + ".png"))) {
					b.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				b = Bitmap.createScaledBitmap(b, 96, 160, true);
			}
		}
	}

	static MKListView favorites() {
		Play.tap("images/homeUI/ui02_btn_favorite.png");
		assertTrue(Director.getInstance().getRunningScene() instanceof FavoriteScene);
		return (MKListView) Play.field(Director.getInstance().getRunningScene().getChildren().get(0), "listView");
	}

	@Test
	public void eatLayerSavesAPictureAndItsThumbnail() {
		// The grill ticks every second and grills on its third tick, so 3.1 seconds bring the next
		// button. Two favourite taps a second apart must give two names taken from the clock.
		KabobTest.skewer();
		Play.tap("images/makes/kabob/grill.png");
		Play.play(3.1f);
		Play.tap(GameTest.NEXT);
		Play.tap("images/ui/ui02_btn_favorite.png");
		Play.play(1);
		Play.tap("images/ui/ui02_btn_favorite.png");
		File[] pictures = saved(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH);
		assertEquals(2, pictures.length);
		Bitmap picture = BitmapFactory.decodeFile(pictures[0].getPath());
		assertEquals(800, picture.getHeight());
		// The kabob's background, and no favourite button in the picture.
		assertEquals(BitmapFactory.decodeFile(pictures[1].getPath()).getPixel(10, 10), picture.getPixel(10, 10));
		// Each picture has its thumbnail under the same name, scaled to 160 high.
		assertEquals(2, saved(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH).length);
		assertTrue(new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH, pictures[0].getName()).exists());
		assertEquals(160, BitmapFactory.decodeFile(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH + "/" + pictures[0].getName()).getHeight());
	}

	@Test
	public void favoritesListTheNewestFirstAndShowOneLarge() throws IOException {
		Play.home();
		assertEquals(0, favorites().nodeCache.size());
		Play.back();
		save(Color.RED, Color.BLUE);
		MKListView list = favorites();
		assertEquals(2, list.nodeCache.size());
		// Reverse sorting puts 2000.png, the blue one, first. With a left margin of 20 and 96-wide
		// thumbnails, the first spans x 20 to 116 with its centre at 68, and the list from y 20 to
		// 220 has its centre at 120.
		Play.tap(68, 120);
		Sprite picture = (Sprite) Play.field(Director.getInstance().getRunningScene().getChildren().get(0), "pictureSprite");
		assertTrue(picture.isVisible());
		assertEquals(Color.BLUE, picture.getTexture().getBitmap().getPixel(10, 10));
		Play.back();
		assertNotNull(Play.find("images/homeUI/ui02_btn_start.png"));
	}

	@Test
	public void deleteRemovesTheShownPictureAndItsThumbnail() throws IOException {
		Play.home();
		save(Color.RED, Color.BLUE);
		MKListView list = favorites();
		// x 184 is 20 + 96 + 20 + 48, the middle of the second thumbnail, 1000.png. Its picture
		// and thumbnail go while 2000.png stays, and the reloaded list has one entry.
		Play.tap(184, 120);
		Play.tap("images/ui/ui02_btn_delete.png");
		assertFalse(new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH, "1000.png").exists());
		assertFalse(new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH, "1000.png").exists());
		assertTrue(new File(BaseApplication.EXTERNAL_FOLDER_FAVORITE_PATH, "2000.png").exists());
		assertEquals(1, list.nodeCache.size());
	}
}
