package com.fenberix.yykb.ui.user.actionitem;

/**
 * One row of a settings or profile list. kind picks the row layout (0 avatar, 1 text, 2 spacer,
 * 3 button); style 0 rows show the indicator and run their action on a tap, style 1 rows are
 * plain.
 */
public abstract class ActionItem {

    protected int style;
    protected boolean clickable;
    protected Runnable action;
    protected int kind;
    protected int textResId;

    public Runnable getAction() {
        return action;
    }

    public int getStyle() {
        return style;
    }

    public int getItemType() {
        return kind;
    }

    public int getTitle() {
        return textResId;
    }
}
