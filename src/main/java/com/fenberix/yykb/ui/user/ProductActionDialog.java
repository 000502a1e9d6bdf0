/*
 * Bottom-anchored menu with delete, edit, set-default and cancel entries. Each of the first three
 * reports an action code to the ProductActionListener and dismisses the dialog, while cancel only
 * dismisses. setSetDefaultVisible must come before the first show, since visibility is applied
 * only while onCreate builds the views. The listener is read at click time.
 */
package com.fenberix.yykb.ui.user;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class ProductActionDialog extends Dialog implements View.OnClickListener {
    private ProductActionListener listener;
    /**
     * Stored inverted, so the default false keeps the set-default entry visible.
     */
    private boolean hideSetDefault = false;

    public ProductActionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(ProductActionListener listener) {
        this.listener = listener;
    }

    public void setSetDefaultVisible(boolean visible) {
        this.hideSetDefault = !visible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delivery_op_layout);
        // Pins the window to the bottom of the screen at full width and content height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindClickListeners();
    }

    private void bindClickListeners() {
        TextView btnDelete = (TextView) findViewById(R.id.menu_delete_tv);
        btnDelete.setOnClickListener(this);

        TextView btnEdit = (TextView) findViewById(R.id.menu_edit_tv);
        btnEdit.setOnClickListener(this);

        TextView btnSetDefault = (TextView) findViewById(R.id.menu_set_default_tv);
        btnSetDefault.setOnClickListener(this);
        btnSetDefault.setVisibility(hideSetDefault ? View.GONE : View.VISIBLE);

        View btnCancel = findViewById(R.id.menu_cancel_tv);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Action codes are delete 0, edit 1 and set default 2. A null listener still lets the
        // dialog dismiss.
        switch (v.getId()) {
            case R.id.menu_delete_tv:
                if (listener != null) listener.onOptionSelected(0);
                dismiss();
                break;
            case R.id.menu_edit_tv:
                if (listener != null) listener.onOptionSelected(1);
                dismiss();
                break;
            case R.id.menu_set_default_tv:
                if (listener != null) listener.onOptionSelected(2);
                dismiss();
                break;
            case R.id.menu_cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }
}
