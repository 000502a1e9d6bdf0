/*
 * Clickable action item of kind 3 and style 0, holding only a string resource id and its action,
 * with no text of its own.
 */
package com.fenberix.yykb.ui.user.actionitem;

import android.support.annotation.StringRes;

public class ResourceActionItem extends ActionItem {

    public ResourceActionItem(@StringRes int textResource, Runnable action) {
        this.textResId = textResource;
        this.action = action;
        style = 0;
        kind = 3;
        clickable = true;
    }
}
