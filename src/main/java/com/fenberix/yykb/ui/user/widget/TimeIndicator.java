/*
 * Compound view showing a date label between a top line and a bottom line, inflated from
 * layout_time_indicator into this FrameLayout by every constructor. Callers show or hide the lines
 * and set the month and day text.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;

public class TimeIndicator extends FrameLayout {

    private View topLine;
    private View bottomLine;
    private TextView dateText;

    public TimeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TimeIndicator(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_time_indicator, this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and content height; a parent that adds this view with its own layout params
        // replaces these.
        this.setLayoutParams(params);
        topLine = findViewById(R.id.line_top);
        dateText = (TextView) findViewById(R.id.tv_date);
        bottomLine = findViewById(R.id.line_bottom);
    }

    /**
     * 设置上线条显示或隐藏
     */
    public void setLineTopShow(boolean isShow) {
        // INVISIBLE rather than GONE, so the hidden line still takes up its space and the date
        // does not shift.
        topLine.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置下线条显示或隐藏
     */
    public void setLineBottomShow(boolean isShow) {
        bottomLine.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置时间
     */
    public void setDate(int month, int day) {
        StringBuilder sb = new StringBuilder();
        // Any value below 10, including zero and negatives, gets a leading zero. Month 3 and day
        // 15 give "03", the month suffix and a space, then "15" and the day suffix.
        if (month < 10) {
            sb.append("0").append(month);
        } else {
            sb.append(month);
        }
        sb.append("\u6708 ");

        if (day < 10) {
            sb.append("0").append(day);
        } else {
            sb.append(day);
        }
        sb.append("\u65e5");
        dateText.setText(sb.toString());
    }
}
