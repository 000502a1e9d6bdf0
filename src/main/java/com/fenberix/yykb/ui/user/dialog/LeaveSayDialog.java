/*
 * Dialog with a text input and a send view. Clicks on the send view go to SendClickListener, which
 * reads inputEt and passes any non-empty text to the OnSayListener given through setListener. The
 * views are looked up in onCreate, so inputEt exists only once the dialog has been created.
 */
package com.fenberix.yykb.ui.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class LeaveSayDialog extends Dialog {
    private TextView sendView;
    EditText inputEt;

    /**
     * Call this before the user can tap send, because SendClickListener calls the listener without
     * checking it for null.
     */
    public void setListener(OnSayListener listener) {
        this.listener = listener;
    }

    OnSayListener listener;

    public LeaveSayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_leavesay);
        initViews();
    }

    private void initViews() {
        inputEt = (EditText) findViewById(R.id.order_dialog_say_et);
        sendView = (TextView) findViewById(R.id.order_dialog_send_tv);
        // The listener keeps a reference to this dialog so it can read inputEt and the listener
        // when the click happens.
        sendView.setOnClickListener(new SendClickListener(this));
    }

}
