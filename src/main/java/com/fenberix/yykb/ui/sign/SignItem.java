/*
 * Custom view for one day of the sign table. The constructor inflates its layout and lets both
 * holders find their views, and bind then sets the day label and the body from a SignRule. A
 * received day shows the received background with both reward parts hidden. Otherwise receiveType
 * 1 shows the score and 2 shows the red packet.
 */
package com.fenberix.yykb.ui.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;
import com.fenberix.yykb.bean.score.SignRule;

/**
 * 每日签到item
 */
public class SignItem extends FrameLayout {
    /**
     * The holders take this view but look nothing up until initViews calls init after inflate.
     */
    private ScoreHolder scoreHolder = new ScoreHolder(this);
    private RedPackageHolder redPackageHolder = new RedPackageHolder(this);

    private View container;        // 已领取背景
    private TextView dayText;   // 领取天数

    public SignItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.widget_sign_item, this);
        container = findViewById(R.id.container_circle);
        dayText = (TextView) findViewById(R.id.tv_day);

        scoreHolder.init();
        redPackageHolder.init();
    }

    public void bind(SignRule rule, boolean shouldReceive) {
        updateDayLabel(rule, shouldReceive);
        setUpBody(rule);
    }

    /**
     * 设置顶部文本天数
     */
    private void updateDayLabel(SignRule rule, boolean shouldReceive) {
        boolean isReceived = rule.getIsReceived() == 1;
        int dayType = rule.getDayType();

        dayText.setTextColor(getResources().getColor(isReceived ? R.color.sign_day_before : R.color.sign_day_after));
        // Shows the today label when shouldReceive is true, otherwise the Chinese day number.
        // dayType must be 1 to 9, or toChinese throws.
        dayText.setText(SignUtils2.getDayLabel(getContext(), dayType, shouldReceive));
    }

    /**
     * 设置签到背景container
     */
    private void setUpBody(SignRule rule) {
        boolean isReceived = rule.getIsReceived() == 1;

        if (isReceived) {
            scoreHolder.setVisible(false);
            redPackageHolder.setVisible(false);

            container.setBackgroundResource(R.drawable.sign_received);
        } else {
            container.setBackgroundResource(R.drawable.selector_bg_sign_circle);

            int type = rule.getReceiveType();
            // Types other than 1 or 2 hide both parts, but they still run the price branch below.
            scoreHolder.setVisible(type == 1);
            redPackageHolder.setVisible(type == 2);

            if (type == 1) {
                // A null score is written back into the rule as 0 before display.
                if (rule.getScore() == null) {
                    rule.setScore(0);
                }
                scoreHolder.setScore(rule.getScore());
            } else {
                // A null price is stored back as 0. The price is in cents, and integer division
                // drops the remainder, so 250 shows as 2.
                if (rule.getTotalPrice() == null) {
                    rule.setTotalPrice(0);
                }
                // 单位是分
                redPackageHolder.setAmount(rule.getTotalPrice() / 100);
            }
        }
    }
}
