/*
 * Non-clickable action item of kind 2 and style 1 with no action, carrying only an integer action
 * id.
 */
package com.fenberix.yykb.ui.user.actionitem;

public class IdActionItem extends ActionItem {

    private int actionId;

    public IdActionItem(int actionId) {
        style = 1;
        clickable = false;
        action = null;
        this.actionId = actionId;
        kind = 2;
    }

    public int getActionId() {
        return actionId;
    }
}
