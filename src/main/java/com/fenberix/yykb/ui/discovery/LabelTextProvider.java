/*
 * Supplies free text for a discovery label that has no fixed style.
 */
package com.fenberix.yykb.ui.discovery;

public interface LabelTextProvider {
    String getLabelText();
}
