/*
 * Receives the festival list that is reloaded when a reveal countdown ends, and applies it only on
 * success to the fragment reached through the owning ShelfRevealListener.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.discovery.FestivalListListener;

import java.util.List;


class ShelfRevealDataListener implements FestivalListListener {

    final ShelfRevealListener revealListener;

    ShelfRevealDataListener(ShelfRevealListener revealListener) {
        this.revealListener = revealListener;
    }


    @Override
    public void onResult(boolean success, List<DiscoveryActivity> result, ShelfGoodsInfo info) {
        // A failed reload applies nothing, so the fragment's current data stays as it was.
        if(success) {
            DiscoveryFragment.applyDiscoveryData(revealListener.shelf, result, info);
        }
    }


}
