/*
 * Row holder that exposes a title, an avatar image and an indicator image as public views for the
 * adapter to fill; it starts expanded.
 */
package com.fenberix.yykb.ui.user.order2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class UserInfoAvatarHolder extends CollapsibleHolder {
    public TextView title;
    public ImageView avatar;
    public ImageView indicator;

    public UserInfoAvatarHolder(View itemView) {
        super(itemView);
        // This matches the inherited default and is set explicitly.
        expanded = true;
        title = (TextView) itemView.findViewById(R.id.ydg_user_info_title_tv);
        avatar = (ImageView) itemView.findViewById(R.id.ydg_user_info_avatar_iv);
        indicator = (ImageView) itemView.findViewById(R.id.ydg_user_info_indicator_iv);
    }
}
