/*
 * Holds the time, channel and amount TextViews of one recharge row; RechargeRecordAdapter keeps it
 * as the row's tag.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.widget.TextView;

class RechargeRecordViewHolder {

    TextView timeText;

    TextView channelText;

    TextView amountText;
}
