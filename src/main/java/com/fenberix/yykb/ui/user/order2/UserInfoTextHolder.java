/*
 * Row holder that exposes a title, a content text and an indicator image as public views for the
 * adapter to fill; it starts expanded.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class UserInfoTextHolder extends CollapsibleHolder {
    public TextView title;
    public TextView content;
    public ImageView indicator;

    public UserInfoTextHolder(View itemView) {
        super(itemView);
        // This matches the inherited default and is set explicitly.
        expanded = true;
        title = (TextView) itemView.findViewById(R.id.ydg_user_info_title_tv);
        content = (TextView) itemView.findViewById(R.id.ydg_user_info_content_tv);
        indicator = (ImageView) itemView.findViewById(R.id.ydg_user_info_indicator_iv);
    }
}
