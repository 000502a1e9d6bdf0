/*
 * Looks up the picture, description text and progress bar of a recommendation row once, so a
 * binding adapter can fill them without repeated findViewById calls.
 */
package com.fenberix.yykb.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenberix.yykb.R;

class RecommendHolder extends RecyclerView.ViewHolder {

    ImageView icon;
    TextView description;
    ProgressBar progressBar;

    public RecommendHolder(View itemView) {
        super(itemView);

        icon = (ImageView) itemView.findViewById(R.id.cart_recommend_iv);
        description = (TextView) itemView.findViewById(R.id.cart_recommend_desc_tv);
        progressBar = (ProgressBar) itemView.findViewById(R.id.goods_progressBar);
    }
}
