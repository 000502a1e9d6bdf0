package com.fenberix.yykb.ui.security;

import com.fenberix.yykb.ui.user.ItemClickCallback;
import com.fenberix.yykb.ui.user.actionitem.ActionItem;

class SettingItemClickListener implements ItemClickCallback {

    final SecuritySettingActivity activity;

    SettingItemClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes menuItems directly, so adapter order must match the list. Only style
        // 0 items with an action are posted.
        ActionItem actionItem = activity.menuItems.get(position);
        if (actionItem.getStyle() == 0 && actionItem.getAction() != null) {
            activity.handler.post(actionItem.getAction());
        }
    }
}
