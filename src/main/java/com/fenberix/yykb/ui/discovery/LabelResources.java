/*
 * Gives the text and background resource ids for a fixed discovery label style.
 */
package com.fenberix.yykb.ui.discovery;

interface LabelResources {
    int txtResId();
    int bgResId();
}
