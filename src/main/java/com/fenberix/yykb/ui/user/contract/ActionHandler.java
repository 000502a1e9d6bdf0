/*
 * Adds one performAction callback on top of the DataProvider accessors.
 */
package com.fenberix.yykb.ui.user.contract;

public interface ActionHandler extends DataProvider {
    void performAction();
}
