/*
 * Clickable action item of kind 0 holding mutable text, a string resource id and an action; unlike
 * the label item it has no constructor that leaves the action out.
 */
package com.fenberix.yykb.ui.user.actionitem;

public class TextActionItem extends ActionItem {

    private String text;

    public TextActionItem(String text, int textResId, Runnable action) {
        this(text, 0, textResId, action);
    }

    public TextActionItem(String text, int style, int textResId, Runnable action) {
        this.text = text;
        this.style = style;
        this.action = action;
        kind = 0;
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
