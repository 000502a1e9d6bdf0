/*
 * Callbacks for the result header's two buttons, primary and secondary.
 */
package com.fenberix.yykb.ui.pay.adapter;

public interface PayResultActionListener {

    void onPrimaryClick();

    void onSecondaryClick();
}
