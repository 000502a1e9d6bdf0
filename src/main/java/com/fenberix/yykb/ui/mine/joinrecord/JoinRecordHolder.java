/*
 * Caches the views of one join-record row so getView can skip repeated lookups.
 */
package com.fenberix.yykb.ui.mine.joinrecord;

import android.widget.TableLayout;
import android.widget.TextView;

class JoinRecordHolder {
    TextView timeText;
    TextView countText;
    TableLayout tableLayout;
}
