/*
 * When an announce view's reveal timer runs out, reloads the festival list through the fragment's
 * discoveryLoader, with a ShelfRevealDataListener that sends the result back to the same fragment.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.discovery.RevealTimeUpListener;
import com.fenberix.yykb.ui.discovery.AnnounceView;


class ShelfRevealListener implements RevealTimeUpListener {

    final DiscoveryFragment shelf;

    ShelfRevealListener(DiscoveryFragment shelf) {
        this.shelf = shelf;
    }

    @Override
    public void onRevealTimeUp(AnnounceView reveal) {
        // Passing this lets the data listener reach the fragment through revealListener.shelf.
        shelf.discoveryLoader.loadFestivals(new ShelfRevealDataListener(this));
    }


}
