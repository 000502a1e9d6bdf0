/*
 * Builds a full-width header TextView in code, 78dp tall, with centered 18dp text on the refresh
 * background color, and sets its text on bind.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.DensityUtils;

class TextHeaderHolder extends RecyclerView.ViewHolder {

    static TextHeaderHolder createHolder(Context context) {
        TextView view = new TextView(context);
        // The height goes through DensityUtils.dipToPx because layout params are given in pixels,
        // while the text size below is set in dip units directly.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 78.0F));
        view.setLayoutParams(lp);
        view.setBackgroundResource(R.color.refresh_bg_color);
        view.setTextColor(context.getResources().getColor(R.color.pay_item_text_color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        view.setGravity(Gravity.CENTER);
        return new TextHeaderHolder(view);
    }

    private TextView textView;

    private TextHeaderHolder(View itemView) {
        super(itemView);
        this.textView = (TextView) itemView;
    }

    void bindText(String text) {
        textView.setText(text);
    }
}
