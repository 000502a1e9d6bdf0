/*
 * Shows a CrowdListFragment under a three-way ranking tab bar. It puts a fresh fragment into
 * root_container and routes tab changes to a CrowdTabListener built around this activity.
 */
package com.fenberix.yykb.ui.user.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.ToolbarActivity;
import com.fenberix.yykb.ui.user.order.CrowdListFragment;
import com.fenberix.yykb.ui.widget.ThreeRankableTab;

public class CrowdActivity extends ToolbarActivity {

    private ThreeRankableTab rankTab;
    CrowdListFragment listFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_crowd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    private void setupContent() {
        rankTab = (ThreeRankableTab)findViewById(R.id.custom_middle);
        listFragment = new CrowdListFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Each onCreate creates a new fragment and replaces whatever root_container holds,
        // including a fragment the manager restored after recreation. commitAllowingStateLoss lets
        // the commit go through even if the activity state has already been saved.
        ft.replace(R.id.root_container, listFragment);
        ft.commitAllowingStateLoss();
        // Tab 0 is selected before bindTabCallback attaches the listener.
        rankTab.setSelection(0);

        bindTabCallback();

    }

    private void bindTabCallback() {
        rankTab.setTabChangeCallBack(new CrowdTabListener(this));
    }
}
