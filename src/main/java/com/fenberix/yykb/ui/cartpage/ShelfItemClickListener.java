/*
 * Handles a tap on a discovery list item: it posts the tapped DiscoveryActivity on the event bus,
 * then reports stats action 703 labelled with that activity's type.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.bean.discovery.DiscoveryActivity;
import com.fenberix.yykb.event.EventBus2;
import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.discovery.OnItemClickListener;


class ShelfItemClickListener implements OnItemClickListener {

    final DiscoveryFragment shelf;

    ShelfItemClickListener(DiscoveryFragment shelf) {
        this.shelf = shelf;
    }


    @Override
    public void onItemClick(int position, DiscoveryActivity entity) {

        // The tapped entity itself is the event, so subscribers get the same object the list
        // holds.
        EventBus2.getInstance(shelf.getContext()).post(entity);
        // The integer type is sent as text, so type 7 is reported as "7".
        StatsReporter.getInstance().reportAction(
                String.valueOf(entity.getType()), "703");
    }


}
