/*
 * Handles the sign-in button: it reports stats action 701, replaces any SignController on the
 * fragment with a new one, and starts a load whose outcome ShelfSignListener shows.
 */
package com.fenberix.yykb.ui.cartpage;

import android.view.View;

import com.fenberix.yykb.stats.StatsReporter;
import com.fenberix.yykb.ui.sign.SignController;


class ShelfSignClickListener implements View.OnClickListener {

    final DiscoveryFragment shelf;

    ShelfSignClickListener(DiscoveryFragment shelf) {
        this.shelf = shelf;
    }


    @Override
    public void onClick(View v) {
        // The old controller is released before the field is overwritten, so repeated clicks leave
        // at most one live controller.
        if (shelf.signManager != null) {
            shelf.signManager.release();
        }
        StatsReporter.getInstance().reportAction(
                null, "701");
        shelf.signManager = new SignController(shelf.getActivity());
        shelf.signManager.load(new ShelfSignListener(this), true);
    }


}
