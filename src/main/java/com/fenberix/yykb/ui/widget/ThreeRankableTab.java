package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * Three tabs in a row. The third one (with the icon flag_tab2) can be ranked: choosing it again
 * flips it between descending (1) and ascending (2). Each change is passed to the callback with
 * the chosen index and that tab's rank.
 */
public class ThreeRankableTab extends LinearLayout {

    private final RankableTab[] tabs = new RankableTab[2];
    private final RankImageTab rankTab;
    private int selection = -1;
    private TabSelectListener callback;

    public ThreeRankableTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_three_rankable_tab, this);
        int[] roots = {R.id.tab0_root, R.id.tab1_root, R.id.tab2_root};
        int[] labels = {R.id.tab0_tv, R.id.tab1_tv, R.id.tab2_tv};
        int[] lines = {R.id.tab0_line, R.id.tab1_line, R.id.tab2_line};
        for (int i = 0; i < 3; i++) {
            View root = findViewById(roots[i]);
            TextView label = (TextView) findViewById(labels[i]);
            label.setText(getTabTitle(i));
            root.setOnClickListener(new TabClickListener(this, i));
            if (i < tabs.length) {
                tabs[i] = new RankableTab(root, label, findViewById(lines[i]));
                tabs[i].setHighlighted(false);
            }
        }
        rankTab = new RankImageTab(findViewById(roots[2]), (TextView) findViewById(labels[2]),
                findViewById(lines[2]), (ImageView) findViewById(R.id.flag_tab2));
        rankTab.setHighlighted(false);
    }

    /**
     * The label of the tab at index; subclasses give their own.
     */
    public String getTabTitle(int index) {
        return getResources().getStringArray(R.array.three_rankable_tab_titles)[index];
    }

    public void setSelection(int index) {
        if (index == 2) {
            // The first choice ranks descending, each further one flips the order.
            if (rankTab.state == 0) {
                rankTab.setState(1);
            } else {
                rankTab.toggle();
            }
        } else {
            rankTab.setState(0);
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setHighlighted(i == index);
        }
        selection = index;
        if (callback != null) {
            callback.onSelected(index, getRank(index));
        }
    }

    public void setTabChangeCallBack(TabSelectListener callback) {
        this.callback = callback;
    }

    public int getCurrentSelection() {
        return selection;
    }

    /**
     * 0 for the unranked tabs, else 1 descending or 2 ascending.
     */
    public int getRank(int index) {
        return index == 2 ? rankTab.state : 0;
    }
}
