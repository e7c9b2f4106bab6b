// Stand-in for the maker's framework home layer: the home buttons (hidden in uiLayer until the
// game calls for them) and the count of each decoration category's item images, one background
// task a category; completeLoad runs when the last one is done.
package com.make.framework.layers;

import com.make.framework.app.base.BaseActivity;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.util.AsyncTaskFactory;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

import java.io.IOException;

public abstract class BaseHomeLayer extends BaseLayer {
	private static final String PATH = "images/homeUI/";
	protected Layer uiLayer = new Layer();
	protected Button startBtn;
	protected String[] mCategoriesNames;
	/** Categories still being counted. */
	protected int endCount;

	public BaseHomeLayer() {
		try {
			mCategoriesNames = context.getResources().getStringArray(
					BaseActivity.stringArrayClass.getField("categories").getInt(null));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("the game has no categories array", e);
		}
		Sprite bg = Sprite.make(Texture2D.make(PATH + "ui02_homebk.jpg"));
		bg.setAnchor(0, 0);
		addChild(bg, 0);
		startBtn = button("ui02_btn_start.png", "onStartClicked", 240, 330);
		button("ui02_btn_favorite.png", "onFavoriteClicked", 120, 140);
		button("ui02_btn_setting.png", "onSettingClicked", 360, 140);
		button("ui02_btn_more.png", "onMoreGameClicked", 240, 50);
		uiLayer.setVisible(false);
		addChild(uiLayer, 30);
	}

	private Button button(String image, String selector, float x, float y) {
		Button b = Button.make(Sprite.make(Texture2D.make(PATH + image)),
				null, null, null, this, selector);
		b.setPosition(x, y);
		uiLayer.addChild(b, 1);
		return b;
	}

	public abstract void onStartClicked();

	public abstract void onFavoriteClicked();

	public abstract void onSettingClicked();

	public abstract void onMoreGameClicked();

	/** Every category has been counted. */
	public abstract void completeLoad();

	/** Counts the item images images/<name>/<name><i>.png of one category. */
	protected class GetIconTexThread implements Runnable, AsyncTaskFactory.OnTaskListener {
		private String name;
		private int count;

		public GetIconTexThread(int index, String name) {
			this.name = name;
		}

		@Override
		public void run() {
			try {
				for (String f : context.getAssets().list("images/" + name))
					if (f.matches(name + "\\d+\\.png"))
						count++;
			} catch (IOException e) {
				count = 0;
			}
		}

		@Override
		public void onTaskEnd() {
			BaseApplication.type_icons.put(name, count);
			if (--endCount == 0)
				completeLoad();
		}
	}
}
