package com.fenberix.yykb.ui.user;

import com.fenberix.yykb.ui.user.actionitem.ActionItem;

/**
 * Item click callback
 */
class UserSettingItemClickListener implements ItemClickCallback {

    final UserSettingActivity activity;

    UserSettingItemClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Only style-0 items that have an action are posted to the handler. Other taps are ignored.
     */
    @Override
    public void onItemClick(int index) {
        ActionItem item = activity.items.get(index);
        if (item.getStyle() == 0 && item.getAction() != null) {
            activity.handler.post(item.getAction());
        }
    }
}
