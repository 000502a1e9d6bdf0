/*
 * Handles push broadcasts by reading an integer action from the intent extras. Only action 10002
 * is acted on, passing its clientid string to PushManager2; any other action is ignored.
 */
package com.fenberix.yykb.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		int action = bundle.getInt("action");
		switch(action) {
			case 10002:
				String clientid = bundle.getString("clientid");
				PushManager2.getInstance().dispatchClientId(clientid);
				break;
		}
	}
}
