/*
 * Shows the sign-in outcome as a short toast, with a failure message on error or a success message
 * once a SignRule arrives, and logs the error code or the rule text.
 */
package com.fenberix.yykb.ui.cartpage;

import android.widget.Toast;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;
import com.fenberix.yykb.ui.sign.SignListener;


class ShelfSignListener implements SignListener {

    final ShelfSignClickListener parent;

    ShelfSignListener(ShelfSignClickListener parent) {
        this.parent = parent;
    }


    @Override
    public void onError(int state) {
        com.github.pridevik.Logger.debug("SignErr", "code " + state);
        // The state code only goes to the debug log; the user sees the same failure message for
        // every code.
        Toast.makeText(parent.shelf.getContext(), R.string.receive_fail, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onSignReceived(SignRule rule) {
        com.github.pridevik.Logger.verbose("SignReceived", rule.toString());
        Toast.makeText(parent.shelf.getContext(), R.string.receive_succ, Toast.LENGTH_SHORT).show();
    }


}
