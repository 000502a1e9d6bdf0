/*
 * Holds a RecyclerView row that carries a single action button, found once here so binding code
 * can reach it through the public field.
 */
package com.fenberix.yykb.ui.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.fenberix.yykb.R;

/**
 * 动作ViewHolder
 */
public class ButtonViewHolder extends RecyclerView.ViewHolder {

    public Button bottomOpButton;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        // The cast requires the view with this id to be a Button, and the field is null if the
        // layout lacks the id.
        bottomOpButton = (Button) itemView.findViewById(R.id.pay_result_bottom_op_btn);
    }
}
