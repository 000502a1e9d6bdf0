/*
 * Handles a click on the discovery entry: it reports stats action 702, then posts a new
 * DiscoveryActivity of type 7 on the event bus for any subscribers.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.event.EventBus2;
import com.fenberix.yykb.stats.StatsReporter;


class ShelfDiscoverClickListener implements View.OnClickListener {

    final DiscoveryFragment shelf;

    ShelfDiscoverClickListener(DiscoveryFragment shelf) {
        this.shelf = shelf;
    }


    @Override
    public void onClick(View v) {
        StatsReporter.getInstance().reportAction(
                null, "702");

        DiscoveryActivity activity = new DiscoveryActivity();
        activity.setType(7);
        // The bus instance is looked up from the fragment's context at click time.
        EventBus2.getInstance(shelf.getContext()).post(activity);
    }


}
