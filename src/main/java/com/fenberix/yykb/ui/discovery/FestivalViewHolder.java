/*
 * Binds one discovery item into the festival row: an image loaded by Picasso, a title, a subtitle
 * and an optional badge. The badge shows only when the item has a type and a non-empty label. The
 * words new and hot map to the fixed label styles, and any other text becomes a custom label.
 */
package com.fenberix.yykb.ui.discovery;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.pridevik.Logger;
import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.discovery.DiscoveryActivity;

/**
 * 节日视图项视图类
 */
public class FestivalViewHolder extends DiscoveryViewHolder {

    private ImageView icon;
    private TextView title;
    private TextView subtitle;
    private DiscoveryLabel label;

    public FestivalViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
        label = (DiscoveryLabel) itemView.findViewById(R.id.label);
    }


    @Override
    public void bind(DiscoveryActivity item) {
        Picasso.with(itemView.getContext())
                .load( item.getImageUrl())
                .placeholder(R.mipmap.goods_default_bg)
                .error(R.mipmap.goods_default_bg)
                .fit()
                .into(icon);
        title.setText(item.getName());
        subtitle.setText(item.getDesc());
        // A null type hides the badge even when the item carries label text.
        if (item.getType() == null) {
            label.setVisibility(View.GONE);
        } else {
            setLabelText(item.getLabel());
        }
    }

    private void setLabelText(String label) {
        // Both null and an empty string hide the badge.
        if (TextUtils.isEmpty(label)) {
            this.label.setVisibility(View.GONE);
        } else {
            this.label.setVisibility(View.VISIBLE);
            // Comparison ignores case, so HOT or Hot picks the Hot style; the custom branch below
            // still shows the original, unlowered text.
            String lowerLabel = label.toLowerCase();
            if (lowerLabel.equals("new")) {
                this.label.setLabel(LabelType.New);
            } else if (lowerLabel.equals("hot")) {
                this.label.setLabel(LabelType.Hot);
            } else {
                Logger.error("FestivalItemHolder", "custom label : " + lowerLabel);
                this.label.setCustomLabel(new CustomLabelProvider(this, label));
            }
        }
    }
}
