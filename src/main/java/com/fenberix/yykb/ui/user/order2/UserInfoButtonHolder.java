/*
 * Row holder that exposes one button for the adapter to label and wire; its expanded flag keeps
 * the inherited default of true.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;
import android.widget.Button;

import com.fenberix.yykb.R;

public class UserInfoButtonHolder extends CollapsibleHolder {
    public Button button;

    public UserInfoButtonHolder(View itemView) {
        super(itemView);
        button = (Button) itemView.findViewById(R.id.ydg_user_info_btn);
    }
}
