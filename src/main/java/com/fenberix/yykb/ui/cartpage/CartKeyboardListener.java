/*
 * Keyboard listener for the cart root layout: the first choice marks the keyboard as shown. The
 * second choice acts only after the first; it clears the flag, hides the keyboard and recomputes
 * the total.
 */
package com.fenberix.yykb.ui.cartpage;

import com.fenberix.yykb.ui.widget.SortOrderListener;

class CartKeyboardListener implements SortOrderListener {

    final CartFragment2 outer;

    CartKeyboardListener(CartFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onFirstChoice() {
        outer.keyboardShown = true;
        outer.resetFocus();
    }

    @Override
    public void onSecondChoice() {
        if (outer.keyboardShown) {
            outer.keyboardShown = false;
            outer.resetFocus();
            outer.hideKeyboard();
            outer.updateTotalPrice();
        }
    }
}
