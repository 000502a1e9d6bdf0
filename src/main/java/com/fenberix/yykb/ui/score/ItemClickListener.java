/*
 * Click handler that bindRecordViewHolder sets on each record row; it keeps a reference to the
 * adapter that created it.
 */
package com.fenberix.yykb.ui.score;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ScoreRecordAdapter adapter;

    ItemClickListener(ScoreRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
