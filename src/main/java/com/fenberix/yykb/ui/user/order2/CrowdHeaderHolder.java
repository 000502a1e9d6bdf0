/*
 * Header row showing a circular avatar image and a line of text: create inflates the layout and
 * finds both views, and bind loads the image with Picasso and sets the text.
 */
package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.transform.CropCircleTransformation;

public class CrowdHeaderHolder extends RecyclerView.ViewHolder {
    private ImageView avatar;
    private TextView name;

    public static CrowdHeaderHolder create(Context context, ViewGroup parent) {
        // The parent is passed so proper layout params are built, but attachToRoot is false
        // because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.header_crowd_progress, parent, false);
        return new CrowdHeaderHolder(view);
    }

    private CrowdHeaderHolder(View itemView) {
        super(itemView);
        avatar = (ImageView) itemView.findViewById(R.id.iv_header);
        name = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public void bind(String avatarUrl, String uncut) {
        // Picasso loads the URL off the main thread, crops the bitmap to a circle and fits it to
        // the ImageView's measured size.
        Picasso.with(itemView.getContext())
                .load(avatarUrl)
                .transform(new CropCircleTransformation())
                .fit()
                .into(avatar);
        name.setText(uncut);
    }
}
