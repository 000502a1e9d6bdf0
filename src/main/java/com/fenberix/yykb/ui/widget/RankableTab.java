package com.fenberix.yykb.ui.widget;

import android.view.View;
import android.widget.TextView;

/**
 * One tab of ThreeRankableTab: a highlighted tab shows its label in red and its underline.
 */
class RankableTab {

    final View tabView;
    final TextView textLabel;
    final View defaultLabel;

    RankableTab(View tabView, TextView textLabel, View defaultLabel) {
        this.tabView = tabView;
        this.textLabel = textLabel;
        this.defaultLabel = defaultLabel;
    }

    void setHighlighted(boolean highlighted) {
        textLabel.setSelected(highlighted);
        defaultLabel.setVisibility(highlighted ? View.VISIBLE : View.INVISIBLE);
    }
}
