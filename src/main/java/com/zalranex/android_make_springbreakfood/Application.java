/*
 * Holds app-wide configuration and shared mutable state: asset path prefixes, ad metadata key
 * names, sound paths and static fields that screens read and write between scenes. onCreate runs
 * once at process start, writes the base framework's static settings, styles the dialog factory
 * and builds the external folder paths, so those statics are only valid after it returns. isTablet
 * is a stateless screen-size check.
 */
package com.zalranex.android_make_springbreakfood;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Environment;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.widget.MKDialogFactory;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;

import java.io.File;
import java.util.ArrayList;

public class Application extends BaseApplication {
	
	/**
	 * Defined self string
	 */
	public final static String IMAGE_UI_PATH = "images/ui/";
	public static final String SOUNDS_PATH = "sounds/";
	public static String[] itemName;
	
	/**
	 * Const for ads
	 */
	public static final String MOPUB_TABLET_BANNER = "MoPub_tablet_banner";
	public static final String MOPUB_PHONE_BANNER = "MoPub_phone_banner";
	public static final String MOPUB_TABLET_FULLSCREEN = "MoPub_tablet_fullscreen";
	public static final String MOPUB_PHONE_FULLSCREEN = "MoPub_phone_fullscreen";
	/**
	 * Unlike the keys above, the cross-promo keys are not final, so other code can change which
	 * metadata key gets looked up.
	 */
	public static String TABLET_CROSSPROMO_FULL = "MoPub_tablet_crosspromo";
	public static String PHONE_CROSSPROMO_FULL = "MoPub_phone_crosspromo";
	
	/**
	 * Checked by HomeActivity's handler before showing a fullscreen ad; HomeActivity.onPause
	 * resets it to false on every pause.
	 */
	public static boolean isShowedAds = false;

	/**
	 * VARIABLES Using in SLUSH
	 */
	public static String SLUSHCOLOR = "strawberry";
	public static int SLUSHCUP = 0;
	
	public static Sprite eatSpriteContainer = null;
	
	public static String shapeName = "duck";
	
	public static int which = 0;

	
	public static ArrayList<Texture2D> texList = new ArrayList<Texture2D>();

	/**
	 * Sound asset paths
	 */
	public interface Sounds {
		/**
		 * Interface fields are implicitly public static final; several of these asset paths
		 * contain spaces and must match the file names exactly.
		 */
		public static final String BG = "sounds/bg_jj01.mp3";
		
		public static final String START = "sounds/start.mp3";
		public static final String ADD = "sounds/add.mp3";
		public static final String EAT = "sounds/eat.mp3";
		public static final String NEXT = "sounds/next_page.mp3";
		public static final String PRE = "sounds/previous_page.mp3";
		public static final String RESET = "sounds/reset.mp3";
		public static final String SELECT = "sounds/select.mp3";
		
		public static final String CUT = "sounds/cut.mp3";
		
		public static final String BLENDER = "sounds/blender.mp3";
		public static final String BBQ = "sounds/barbeque.mp3";
		
		public static final String BUBBLE = "sounds/select snow coneshape.mp3";

		public static final String ADDPOWDER = "sounds/add powder.mp3";
		public static final String ADDMILK = "sounds/add water.mp3";
		public static final String ADDICE = "sounds/addice.mp3";
		public static final String LID = "sounds/open the lid.mp3";
		public static final String SCRAPE = "sounds/scrape ice.mp3";
		public static final String WIPE = "sounds/wipe the freezer.mp3";
		public static final String SCOOP = "sounds/scoop.mp3"; 
		public static final String ADDCHURRO = "sounds/add churro.mp3"; 
		
		
		public static final String ADDEGG = "sounds/crack egg.mp3"; 
		public static final String STIR = "sounds/stir the batter.mp3"; 
		public static final String FRY = "sounds/fry.mp3"; 
	}
	
	public static int SUNDAECUP = 0;
	public static int MILKSHAKESFLAVOR = 0;
	@Override
	public void onCreate() {
		super.onCreate();
		// These are BaseApplication statics, so they apply framework-wide; VERSION drives the
		// folder suffix switch below and PLATFORM is what HomeActivity reports.
		BaseApplication.PLATFORM = 32;
		BaseApplication.VERSION = 9;
		BaseApplication.IS_SHOW_ADS = false;
		BaseApplication.appPackageName = this.getPackageName();
		BaseApplication.isSetContent = true;
		BaseApplication.isLoadingPage = true;
		BaseApplication.BG = "sounds/bg_mlabs023.mp3";
		BaseApplication.bgPath = IMAGE_UI_PATH + "ui02_start.jpg";
		BaseApplication.tapPath = "images/homeUI/ui02_tte.png";
		// The factory is a singleton, so these startup settings apply to dialogs it builds
		// afterwards.
		MKDialogFactory.getInstance().setBgPath("images/homeUI/frame.png");
		MKDialogFactory.getInstance().setBtnPath("images/homeUI/btn_yes.png");
		MKDialogFactory.getInstance().setBntCanclePath("images/homeUI/btn_no.png");
		MKDialogFactory.getInstance().setOkPath("images/homeUI/btn_ok.png");
		MKDialogFactory.getInstance().setDialog_text_color(new WYColor3B(255, 255, 255));
		MKDialogFactory.getInstance().setDialog_text_width(400.0f);	
		MKDialogFactory.getInstance().setDialog_text_style("SWZ721KR.TTF");
		MKDialogFactory.getInstance().setLabelContenSize(380, 240);
		MKDialogFactory.getInstance().setDialog_text_size(30f);	
		
		// The three arrays are parallel by index: entry 1 pairs candy with ui02_btn_candy.png and
		// its highlighted ui02_btn_candy_h.png, so order and length must stay in step.
		BaseApplication.currentCategory = new String[]{"toppers", "candy", "fruit"};
		BaseApplication.listItems = new String[]{IMAGE_UI_PATH + "ui02_btn_extra.png", IMAGE_UI_PATH + "ui02_btn_candy.png", IMAGE_UI_PATH + "ui02_btn_fruit.png"};
		BaseApplication.lvChooseItem = new String[]{IMAGE_UI_PATH + "ui02_btn_extra_h.png", IMAGE_UI_PATH + "ui02_btn_candy_h.png", IMAGE_UI_PATH + "ui02_btn_fruit_h.png"};
		
		EXTERNAL_FOLDER_PATH = Environment.getExternalStorageDirectory() + File.separator + getPackageManager().getApplicationLabel(getApplicationInfo());
		

		// Suffix the external folder with the publisher version tag
		switch (VERSION){
		case 1:
			EXTERNAL_FOLDER_PATH += "_CCM";
			break;
		case 2:
			EXTERNAL_FOLDER_PATH += "_TTY";
			break;
		case 3:
			EXTERNAL_FOLDER_PATH += "_MLAB";
			break;
		case 4:
			EXTERNAL_FOLDER_PATH += "_SHAKE";
			break;
		case 5:
			EXTERNAL_FOLDER_PATH += "_JJL";
			break;
		case 6:
			EXTERNAL_FOLDER_PATH += "_FM";
			break;
		case 7:
			EXTERNAL_FOLDER_PATH += "_BH";
			break;
		case 8:
			EXTERNAL_FOLDER_PATH += "_MC";
			break;
		// With VERSION set to 9 above, this branch is taken and the folder ends in the app label
		// plus _KF; values outside 1 to 9 leave it unsuffixed.
		case 9:
			EXTERNAL_FOLDER_PATH += "_KF";
			break;
		default: 
			break;
		}
		
		// Derived after the switch so the subfolders sit under the suffixed folder; the thumbnail
		// folder nests inside the favorite folder.
		EXTERNAL_FOLDER_TEMP = EXTERNAL_FOLDER_PATH + "/temp_v2";
		EXTERNAL_FOLDER_SHARE_PATH = EXTERNAL_FOLDER_PATH + "/share_v2";
		EXTERNAL_FOLDER_FAVORITE_PATH = EXTERNAL_FOLDER_PATH + "/fvr_v2";
		EXTERNAL_FOLDER_ALBUM_PATH = EXTERNAL_FOLDER_PATH + "/album_v2";
		EXTERNAL_FOLDER_FAVORITE_THUMBNAIL_PATH = EXTERNAL_FOLDER_FAVORITE_PATH + "/tbnl_v2";
		
	}
	

	/**
	 * Masks screenLayout to its size bucket and treats large and xlarge as tablets: large (3)
	 * passes >= 3, normal (2) fails.
	 */
	public static boolean isTablet(Activity act) {
	    return (act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
