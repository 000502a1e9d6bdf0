/*
 * Returns the tapped red packet to the caller: it is put in the activity's own intent under
 * rp_ret_data, set as an OK result, and the activity finishes.
 */
package com.fenberix.yykb.ui.redpacket;

import android.app.Activity;
import android.content.Intent;

import com.fenberix.yykb.bean.redpacket.UserRedPacket;

class RpSelectItemClickListener implements OnRpItemClickListener {
	final RpSelectActivity activity;

	RpSelectItemClickListener(RpSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRpItemClick(UserRedPacket rp) {
		Intent intent = activity.getIntent();
		intent.putExtra("rp_ret_data", rp);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
