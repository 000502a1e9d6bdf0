/*
 * Holds the views of one direct goods row, looked up once by id when the row is created.
 */
package com.fenberix.yykb.ui.direct;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class DirectGoodsViewHolder extends RecyclerView.ViewHolder {

    TextView name;
    ImageView image;
    TextView price;
    TextView originalPrice;
    TextView soldCount;

    public DirectGoodsViewHolder(View itemView) {
        super(itemView);
        name = (TextView) itemView.findViewById(R.id.home_item_name_tv);
        image = (ImageView) itemView.findViewById(R.id.home_item_iv);
        price = (TextView) itemView.findViewById(R.id.tv_price);
        originalPrice = (TextView) itemView.findViewById(R.id.tv_price_deprecated);
        soldCount = (TextView) itemView.findViewById(R.id.tv_sold);
        // Set once here because the holder is reused. setFlags replaces the paint's flags with
        // only strike-through and anti-aliasing, so the original price always shows crossed out.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
