/*
 * Builds a full-width ImageView in code and loads a URL into it with Picasso, showing the same
 * default drawable while loading and on error.
 */
package com.fenberix.yykb.ui.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;

class ImageItemHolder extends RecyclerView.ViewHolder {

    static ImageItemHolder createHolder(Context context) {
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(lp);
        // Because the height is wrap-content, adjusting the view bounds lets the height follow the
        // image's aspect ratio.
        imageView.setAdjustViewBounds(true);
        return new ImageItemHolder(imageView);
    }

    private ImageView imageView;

    private ImageItemHolder(View itemView) {
        super(itemView);
        // The item view is the ImageView itself, so this cast holds for holders built by
        // createHolder.
        this.imageView = (ImageView) itemView;
    }

    void bindImage(String url) {
        Picasso.with(imageView.getContext()).load(url)
                .error(R.mipmap.goods_default_bg)
                .placeholder(R.mipmap.goods_default_bg)
                .into(imageView);
    }
}
