/*
 * Click handler bound to one tab position; it passes its fixed index to the owning
 * ThreeRankableTab's setSelection.
 */
package com.fenberix.yykb.ui.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    final ThreeRankableTab tab;
    final int index;

    TabClickListener(ThreeRankableTab tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        tab.setSelection(index);
    }
}
