// Stand-in for the maker's framework task runner: a task runs on a background thread, then its
// listener hears of it on the main thread.
package com.make.framework.util;

import android.os.Handler;
import android.os.Looper;

public class AsyncTaskFactory {
	public interface OnTaskListener {
		void onTaskEnd();
	}

	public static AsyncTaskFactory getNewInstance() {
		return new AsyncTaskFactory();
	}

	public void addSyncTask(final Runnable task, final OnTaskListener listener) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				task.run();
				main.post(new Runnable() {
					@Override
					public void run() {
						listener.onTaskEnd();
					}
				});
			}
		}).start();
	}
}
