/*
 * Action item of kind 1 holding mutable text and a string resource id; every constructor funnels
 * into the four-argument one, which marks the item clickable.
 */
package com.fenberix.yykb.ui.user.actionitem;

public class LabelActionItem extends ActionItem {

    private String text;

    /**
     * Leaves the action null, yet the item is still marked clickable.
     */
    public LabelActionItem(String text, int style, int textResId) {
        this(text, style, textResId, null);
    }

    /**
     * Defaults the style to 0.
     */
    public LabelActionItem(String text, int textResId, Runnable action) {
        this(text, 0, textResId, action);
    }

    public LabelActionItem(String text, int style, int textResId, Runnable action) {
        this.text = text;
        this.style = style;
        this.action = action;
        kind = 1;
        clickable = true;
        this.textResId = textResId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
