/*
 * Callback that receives the UserRedPacket behind a tapped red-packet row.
 */
package com.fenberix.yykb.ui.redpacket;

import com.fenberix.yykb.bean.redpacket.UserRedPacket;

public interface OnRpItemClickListener {

    void onRpItemClick(UserRedPacket packet);
}
