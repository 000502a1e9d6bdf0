/*
 * Builds the placeholder shown when there is no score and no records. The empty layout is inflated
 * into a full-width FrameLayout whose top padding comes from d.a with 68.0F.
 */
package com.fenberix.yykb.ui.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenberix.yykb.R;

public class ScoreEmptyViews {
    public static View createEmptyView(Context context) {
        FrameLayout holder = new FrameLayout(context);
        holder.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.setPadding(0, com.github.weldalio.extrecyclerview.d.a(context, 68.0F), 0, 0);
        // With attachToRoot true, the layout becomes a child of holder, and holder is the view
        // returned and added as a header.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_score_empty, holder, true);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        return holder;
    }
}
