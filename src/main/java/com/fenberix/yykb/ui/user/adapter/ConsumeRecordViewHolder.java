/*
 * Holds the time and amount TextViews of one consume-record row; ConsumeRecordAdapter stores it as
 * the row view's tag.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.widget.TextView;

class ConsumeRecordViewHolder {

    TextView timeText;

    TextView amountText;

}
