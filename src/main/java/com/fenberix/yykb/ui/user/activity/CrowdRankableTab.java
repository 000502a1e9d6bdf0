/*
 * Three-tab rank bar with fixed tab titles and the flag of its middle tab hidden.
 */
package com.fenberix.yykb.ui.user.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.widget.ThreeRankableTab;

public class CrowdRankableTab extends ThreeRankableTab {

    public CrowdRankableTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the parent constructor, which must already have inflated the flag_tab2 view
        // for this lookup to find it.
        findViewById(R.id.flag_tab2).setVisibility(View.INVISIBLE);
    }

    @Override
    public String getTabTitle(int index) {
        String title = null;
        switch (index) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "最新";
                break;
            case 2:
                title = "进度";
                break;
        }
        return title;
    }

}
