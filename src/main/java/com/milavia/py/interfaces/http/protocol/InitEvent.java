/*
 * Carries an Android Context in one settable field, and toString prints that Context through its
 * own toString.
 */
package com.milavia.py.interfaces.http.protocol;

import android.content.Context;

public class InitEvent {

	private Context context;

	@Override
	public String toString() {
		return "InitEvent [context=" + context + "]";
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	
}
