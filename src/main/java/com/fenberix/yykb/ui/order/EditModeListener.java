/*
 * Callback fired when a list switches into or out of edit mode.
 */
package com.fenberix.yykb.ui.order;

public interface EditModeListener {
    void onEditModeChanged(boolean isEditMode);
}
