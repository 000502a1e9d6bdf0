/*
 * Send handler for LeaveSayDialog. Empty input shows a toast and stops; otherwise the text is
 * handed to the dialog's OnSayListener.
 */
package com.fenberix.yykb.ui.user.dialog;

import android.text.TextUtils;
import android.view.View;

import com.fenberix.yykb.utils.ToastUtils;

class SendClickListener implements View.OnClickListener {
    final LeaveSayDialog dialog;

    SendClickListener(LeaveSayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String say = dialog.inputEt.getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so input made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(say)) {
            ToastUtils.showToast(dialog.getContext(), "留言不能为空");
            return;
        }
        // The dialog is not dismissed here; closing it is left to the listener.
        dialog.listener.onSay(say);
    }
}
