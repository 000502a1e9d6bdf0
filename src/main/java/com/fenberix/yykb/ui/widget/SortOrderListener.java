/*
 * Callback with two no-argument methods, one for each of two choices.
 */
package com.fenberix.yykb.ui.widget;

public interface SortOrderListener {

    void onFirstChoice();

    void onSecondChoice();
}
