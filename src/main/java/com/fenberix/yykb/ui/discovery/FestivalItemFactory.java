/*
 * Builds a standalone sign-in entry that uses the festival list row layout. The entry has fixed
 * sign text and icon, no label, and the given click listener. It is returned wrapped in a
 * full-width vertical LinearLayout.
 */
package com.fenberix.yykb.ui.discovery;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class FestivalItemFactory {

    public static View createSignItem(View.OnClickListener listener, Context context, @Nullable ViewGroup parent) {
        // Passing the parent only supplies layout params; attachToRoot is false, so nothing is
        // added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_festival_list, parent, false);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        View label=  view.findViewById(R.id.label);
        title.setText(R.string.sign);
        label.setVisibility(View.GONE);
        subtitle.setText(R.string.free_receive);
        icon.setImageResource(R.drawable.icon_sign);
        view.setOnClickListener(listener);

        // The caller receives this wrapper rather than the row, so the click listener sits on the
        // inner view and the wrapper carries full-width, wrap-content params.
        LinearLayout layout=new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(view);

        return layout;
    }
}
