/*
 * Declares one callback for operation screens that can return to their previous screen.
 */
package com.zalranex.android_make_springbreakfood.util;

public interface GoBack {

	/**
	 * 部分操作界面想要返回对应的上一级界面，可以实现该方法
	 */
	public abstract void goBack();
	
}
