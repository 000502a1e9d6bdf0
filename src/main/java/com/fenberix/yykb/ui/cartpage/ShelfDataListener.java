/*
 * Forwards each festival-list load result to the discovery fragment by passing the activity list
 * and the shelf goods info to DiscoveryFragment.applyDiscoveryData.
 */
package com.fenberix.yykb.ui.cartpage;

import android.support.annotation.Nullable;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.bean.home.ShelfGoodsInfo;
import com.fenberix.yykb.ui.discovery.FestivalListListener;

import java.util.List;


class ShelfDataListener implements FestivalListListener {

    final DiscoveryFragment shelf;

    ShelfDataListener(DiscoveryFragment shelf) {
        this.shelf = shelf;
    }


    @Override
    public void onResult(boolean success, List<DiscoveryActivity> result, @Nullable ShelfGoodsInfo info) {
        // The success flag is not checked, so a failed load also reaches applyDiscoveryData,
        // unlike ShelfRevealDataListener.
        DiscoveryFragment.applyDiscoveryData(shelf, result, info);
    }


}
