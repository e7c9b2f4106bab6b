// Stand-in for the maker's framework application: the static settings the game fills in onCreate.
package com.make.framework.app.base;

import java.util.HashMap;

public class BaseApplication extends android.app.Application {
	/** The game world, in engine units: origin bottom-left, y up. */
	public static final int BASE_WIDTH = 480, BASE_HEIGHT = 800;
	public static int PLATFORM, VERSION;
	public static boolean IS_SHOW_ADS, DEBUG_INFO, isSetContent, isLoadingPage;
	public static String appPackageName, BG, bgPath, tapPath;
	/** Decoration categories and their button images, matched by index. */
	public static String[] currentCategory, listItems, lvChooseItem;
	public static String EXTERNAL_FOLDER_PATH, EXTERNAL_FOLDER_TEMP, EXTERNAL_FOLDER_SHARE_PATH,
			EXTERNAL_FOLDER_FAVORITE_PATH, EXTERNAL_FOLDER_ALBUM_PATH,
			EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH;
	/** How many item images each decoration category has, counted by the home layer. */
	public static HashMap<String, Integer> type_icons = new HashMap<String, Integer>();
}
