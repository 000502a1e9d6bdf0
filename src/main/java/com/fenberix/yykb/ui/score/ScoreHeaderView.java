/*
 * Header row for the record list. It shows the current score and a tip built from the remaining
 * days; setScore fills both texts.
 */
package com.fenberix.yykb.ui.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class ScoreHeaderView extends FrameLayout {
    private TextView scoreText;
    private TextView tipText;

    public ScoreHeaderView(Context context) {
        super(context);
        // Only this code-built constructor sets full width and wrap height; the constructor used
        // from XML sets no params here.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initViews();
    }

    public ScoreHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.widget_my_score_header, this);
        scoreText = (TextView) findViewById(R.id.tv_my_score);
        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    public void setScore(int score, int remainDays) {
        scoreText.setText(String.valueOf(score));
        // remainDays fills the format argument of score_lose_tip.
        tipText.setText(getResources().getString(R.string.score_lose_tip,remainDays));
    }
}
