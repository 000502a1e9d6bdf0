/*
 * Pairs a tab's title string resource with the fragment instance shown for it; both are fixed at
 * construction.
 */
package com.fenberix.yykb.ui.redpacket;

import android.support.v4.app.Fragment;

class RpTab {

    private int titleResId;
    private Fragment fragment;

    RpTab(int titleResId, Fragment fragment) {
        this.titleResId = titleResId;
        this.fragment = fragment;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
