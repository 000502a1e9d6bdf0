/*
 * Runnable that calls ActivityLauncher.startLogin with the activity from
 * YykbApplication.getTopActivity, and skips the call when no top activity is returned.
 */
package com.fenberix.yykb.http.core;

import android.app.Activity;

import com.fenberix.yykb.YykbApplication;
import com.fenberix.yykb.utils.ActivityLauncher;

class ActivityRefresher implements Runnable {
	final ResultHandler owner;

	ActivityRefresher(ResultHandler paramResultHandler) {
		this.owner = paramResultHandler;
	}

	@Override
	public void run() {

		Activity activity = YykbApplication.getTopActivity();
		if (activity != null) {
			ActivityLauncher.startLogin(activity);
		}
	}
}
