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
     * Only type-0 items that have an action are posted to the handler. Other taps are ignored.
     */
    @Override
    public void onItemClick(int index) {
        ActionItem item = activity.actionItems.get(index);
        if (item.getType() == 0 && item.getAction() != null) {
            activity.handler.post(item.getAction());
        }
    }
}
