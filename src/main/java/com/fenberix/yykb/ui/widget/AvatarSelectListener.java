/*
 * Callback for the camera and storage rows of SelectAvatarDialog; cancelling calls neither.
 */
package com.fenberix.yykb.ui.widget;

public interface AvatarSelectListener {
    void onCameraClick();

    void onStorageClick();
}
