/*
 * Caches the views of a RevealAdapter prize row (view type 1): picture, goods name and number,
 * nickname, join count, lucky number and draw time. RevealAdapter fills them from a UserPrize.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;

class PrizeHolder extends RevealHolder {
    ImageView icon;
    TextView goodsName;
    TextView phase;
    TextView luckyName;
    TextView count;
    TextView luckyNumber;
    TextView drawTime;

    public PrizeHolder(View itemView) {
        super(itemView);

        // Picture, name and phase use the same ids as ShelfHolder, so both reveal layouts must
        // define them.
        icon = (ImageView) itemView.findViewById(R.id.reveal_item_iv);
        goodsName = (TextView) itemView.findViewById(R.id.reveal_item_name_tv);
        phase = (TextView) itemView.findViewById(R.id.reveal_item_phase_tv);
        luckyName = (TextView) itemView.findViewById(R.id.revealed_item_lucky_name_tv);
        count = (TextView) itemView.findViewById(R.id.revealed_item_cnt_tv);
        luckyNumber = (TextView) itemView.findViewById(R.id.revealed_item_lucky_num_tv);
        drawTime = (TextView) itemView.findViewById(R.id.revealed_item_time_tv);
    }
}
