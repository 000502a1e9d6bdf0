/*
 * Caches the views of a RevealAdapter shelf row and owns the CountDownHelper currently running for
 * it, which RevealAdapter replaces on each bind.
 */
package com.fenberix.yykb.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.ui.widget.CountDownHelper;

class ShelfHolder extends RevealHolder {
    ImageView icon;
    TextView goodsName;
    TextView phase;
    TextView countDownView1;
    TextView countDownView2;
    /**
     * Null when the bound item has no remain time.
     */
    CountDownHelper countDownTimer;

    public ShelfHolder(View itemView) {
        super(itemView);

        icon = (ImageView) itemView.findViewById(R.id.reveal_item_iv);
        goodsName = (TextView) itemView.findViewById(R.id.reveal_item_name_tv);
        phase = (TextView) itemView.findViewById(R.id.reveal_item_phase_tv);
        countDownView1 = (TextView) itemView.findViewById(R.id.reveal_item_cd_tv_1);
        countDownView2 = (TextView) itemView.findViewById(R.id.reveal_item_cd_tv_2);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
