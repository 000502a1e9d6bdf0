/*
 * Reacts to a bottom navigation change: it hides the soft keyboard, shows the tab whose tag
 * matches the item id, and reports a per-tab stats action unless the change came from selectTab.
 */
package com.fenberix.yykb.ui;

import com.github.weldalio.bottomnav.BottomNavigation;
import com.github.weldalio.bottomnav.OnCheckChangedListener;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.utils.KeyboardUtils;

/**
 * Tab切换
 */
class MainTabChangeListener implements OnCheckChangedListener {

    final MainTabActivity activity;
    MainTabChangeListener(MainTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged(BottomNavigation bottomNavigation, int position) {
        KeyboardUtils.hide(activity.getContext(),bottomNavigation);
        // Item ids map to tags and actions as follows: 0 home 206, 1 tag_reveal 207, 2 cart 208, 3
        // me 209, 4 discovery 216. Other ids change nothing.
        switch (position) {
            case 0:
                activity.tabHost.setCurrentTabByTag("tag_main");
                if (activity.userSwitchingTab) {
                    StatsReporter.getInstance().reportAction(null, "206");
                }
                break;
            case 1:
                activity.tabHost.setCurrentTabByTag("tag_reveal");
                if (activity.userSwitchingTab) {
                    StatsReporter.getInstance().reportAction(null, "207");
                }
                break;
            case 2:
                activity.tabHost.setCurrentTabByTag("tag_cart");
                if (activity.userSwitchingTab) {
                    StatsReporter.getInstance().reportAction(null, "208");
                }
                break;
            case 3:
                activity.tabHost.setCurrentTabByTag("tag_me");
                if (activity.userSwitchingTab) {
                    StatsReporter.getInstance().reportAction(null, "209");
                }
                break;
            case 4:
                activity.tabHost.setCurrentTabByTag("tag_discovery");
                if (activity.userSwitchingTab) {
                    StatsReporter.getInstance().reportAction(null, "216");
                }
                break;
            default:
                break;
        }
        // Resetting here restores the default after a switch made in code. For example,
        // selectTab(2) shows the cart tab without action 208, and the next tap reports as usual.
        activity.userSwitchingTab = true;
    }
}
