/*
 * A dialog presenting one UpdateInfo: its content text and, when present, its title, with an
 * update button and a close button. A click on either button is reported to the
 * UpdateDialogListener, as true for update and false for close. The dialog never dismisses itself
 * in this code. Both the back key and touches outside are ignored, so leaving depends on how the
 * listener handles a choice.
 */
package com.obritor.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obritor.update.ResourceIds;
import com.obritor.update.ResourceLayouts;
import com.obritor.update.ResourceStyles;
import com.obritor.update.model.UpdateInfo;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = UpdateDialog.class.getSimpleName();
    private TextView titleText;
    private TextView contentText;
    private Button closeButton;
    private Button updateButton;

    private UpdateDialogListener listener;
    private UpdateInfo updateInfo;

    public UpdateDialog(Context context, UpdateInfo updateInfo, UpdateDialogListener listener) {
        super(context, ResourceStyles.UpdateDialog);
        this.listener = listener;
        this.updateInfo = updateInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.dialog_update2);
        setupWindow();
        // Together with the back key handling below, this keeps a touch outside from closing the
        // dialog.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    /**
     * Requires onCreate's setContentView first, or the lookups find no views.
     */
    public void bindViews() {
        titleText = findViewById(ResourceIds.tv_title);
        contentText = findViewById(ResourceIds.tv_content);
        closeButton = findViewById(ResourceIds.btn_close);
        closeButton.setOnClickListener(this);
        updateButton = findViewById(ResourceIds.btn_update_now);
        updateButton.setOnClickListener(this);
        String content = updateInfo.getUpdateContent();
        // Replaces the characters backslash, r, backslash, n written as plain text with a real
        // carriage return and line feed.
        if (content != null && content.contains("\\r\\n")) {
            content = content.replace("\\r\\n", "\r\n");
        }
        contentText.setText(content);
        // An empty or null title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(updateInfo.getUpdateTitle())) {
            titleText.setText(updateInfo.getUpdateTitle());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.btn_update_now) {
            if (listener != null) {
                listener.onChoice(this, true);
            }
        } else if (v.getId() == ResourceIds.btn_close) {
            if (listener != null) {
                listener.onChoice(this, false);
            }
        }
    }

    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Stretches the dialog to the full display width and centres it.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        window.setAttributes(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Consuming the back key keeps the dialog open, while other keys get normal handling.
        return true;
    }
}
