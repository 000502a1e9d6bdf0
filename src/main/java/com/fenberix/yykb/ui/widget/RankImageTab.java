/*
 * Rankable tab whose icon shows one of three states: 0 shows the null flag in the normal color,
 * while 1 and 2 show the desc and asc flags highlighted. toggle swaps between 1 and 2, and
 * setState changes the icon and highlight only when the state differs.
 */
package com.fenberix.yykb.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

class RankImageTab extends RankableTab {

    int state = 0;
    ImageView icon;

    RankImageTab(View tabView, TextView textLabel, View defaultLabel, ImageView icon) {
        super(tabView, textLabel, defaultLabel);
        this.icon = icon;
        icon.setImageResource(R.drawable.flag_rank_null);
    }

    /**
     * State 0 is left as it is, so setState must first set 1 or 2 before toggling does anything.
     */
    void toggle() {
        if (state == 1) {
            setState(2);
        } else if (state == 2) {
            setState(1);
        }
    }

    /**
     * Values other than 0, 1 and 2 throw IllegalStateException, but only when they differ from the
     * current state.
     */
    void setState(int state) {
        if (this.state != state) {
            this.state = state;
            int res;
            if (state == 0) {
                res = R.drawable.flag_rank_null;
                setHighlighted(false);//不切换颜色
            } else if (state == 1) {
                res = R.drawable.flag_rank_desc;
                setHighlighted(true);//切换颜色
            } else if (state == 2) {
                res = R.drawable.flag_rank_asc;
                setHighlighted(true);//切换颜色
            } else throw new IllegalStateException("?");
            icon.setImageResource(res);
        }
    }
}
