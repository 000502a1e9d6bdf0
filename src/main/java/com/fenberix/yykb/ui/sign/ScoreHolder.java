/*
 * Wraps the score part of a SignItem. init must run after the item's layout is inflated, because
 * setVisible and setScore use the views it looks up.
 */
package com.fenberix.yykb.ui.sign;

import android.view.View;
import android.widget.TextView;

import com.fenberix.yykb.R;

class ScoreHolder {
    final SignItem item;

    private View scoreView;         // 签到积分文本组
    private TextView scoreText;     // 签到积分数量

    ScoreHolder(SignItem item) {
        this.item = item;
    }

    void init() {
        scoreView = item.findViewById(R.id.container_score);
        scoreText = (TextView) item.findViewById(R.id.tv_score);
    }

    void setVisible(boolean visible) {
        scoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The number is formatted through the plus_with_num string resource.
     */
    void setScore(int score) {
        scoreText.setText(item.getResources().getString(R.string.plus_with_num, score));
    }
}
