/*
 * Dialog offering camera, storage and cancel rows. create builds it with its theme, listener and
 * the two row labels, and onCreate inflates the layout, pins the window full-width at the bottom
 * and wires all three rows to onClick. A camera or storage tap calls the matching
 * AvatarSelectListener method and then dismisses; cancel only dismisses.
 */
package com.fenberix.yykb.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.http.core.StringUtils;

public class SelectAvatarDialog extends Dialog implements View.OnClickListener {

    private AvatarSelectListener listener;

    private String cameraText, storageText;

    public SelectAvatarDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(AvatarSelectListener listener) {
        this.listener = listener;
    }

    public static SelectAvatarDialog create(Context context, @StringRes int cameraText, @StringRes int storageText, AvatarSelectListener listener) {
        SelectAvatarDialog dialog = new SelectAvatarDialog(context, R.style.MenuSelectAvatarTheme);
        dialog.setListener(listener);
        // The resource ids are resolved to strings here, so they must be valid; bindViews later
        // applies only non-empty labels and otherwise keeps the layout's own text.
        dialog.cameraText = context.getString(cameraText);
        dialog.storageText = context.getString(storageText);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_avatar_layout);

        getWindow().setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width with WRAP_CONTENT height, together with bottom gravity, makes the
        // dialog a full-width bar anchored at the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        bindViews();
    }

    private void bindViews() {
        TextView mCamera = (TextView) findViewById(R.id.menu_select_from_camera_tv);
        mCamera.setOnClickListener(this);
        if (!StringUtils.isEmpty(cameraText)) mCamera.setText(cameraText);

        TextView mStorage = (TextView) findViewById(R.id.menu_select_from_storage_tv);
        mStorage.setOnClickListener(this);

        if (!StringUtils.isEmpty(storageText)) mStorage.setText(storageText);

        findViewById(R.id.menu_select_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_select_from_camera_tv://照相
                // The listener is called before dismiss, and with a null listener the tap just
                // closes the dialog.
                if (listener != null) listener.onCameraClick();
                dismiss();
                break;
            case R.id.menu_select_from_storage_tv://从图库中选取
                if (listener != null) listener.onStorageClick();
                dismiss();
                break;
            case R.id.menu_select_cancel_tv://取消
                dismiss();
                break;
        }
    }
}
