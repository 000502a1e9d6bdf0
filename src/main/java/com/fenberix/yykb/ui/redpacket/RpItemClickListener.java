/*
 * Hands the UserRedPacket stored as the tapped row's tag to the adapter's OnRpItemClickListener,
 * and skips the tap when that listener is null.
 */
package com.fenberix.yykb.ui.redpacket;

import android.view.View;

import com.fenberix.yykb.bean.redpacket.UserRedPacket;

class RpItemClickListener implements View.OnClickListener {

    final RpAdapter adapter;

    RpItemClickListener(RpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onRpItemClick((UserRedPacket) v.getTag());
        }
    }
}
