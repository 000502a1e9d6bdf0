package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.user.actionitem.ActionItem;

/**
 * Item click callback
 */
class UserInfoItemClickListener implements ItemClickCallback {

    final UserInfoActivity activity;

    UserInfoItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only style-0 items that have an action respond. The action is posted to the handler, not run
     * inline.
     */
    @Override
    public void onItemClick(int index) {
        ActionItem item = activity.items.get(index);
        if (item.getStyle() == 0 && item.getAction() != null) {
            activity.handler.post(item.getAction());
        }
    }
}
