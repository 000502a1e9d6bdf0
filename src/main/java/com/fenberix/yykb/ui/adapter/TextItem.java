/*
 * Immutable text entry that CalculateAdapter shows as a type-1 row.
 */
package com.fenberix.yykb.ui.adapter;

public final class TextItem {
    private String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
