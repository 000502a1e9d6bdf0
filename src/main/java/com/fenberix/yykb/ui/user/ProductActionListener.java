/*
 * Receives the menu choice of ProductActionDialog: 0 delete, 1 edit, 2 set default.
 */
package com.fenberix.yykb.ui.user;

public interface ProductActionListener {
    void onOptionSelected(int action);
}
