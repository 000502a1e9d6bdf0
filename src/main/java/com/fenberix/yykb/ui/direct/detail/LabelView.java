package com.fenberix.yykb.ui.direct.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberix.yykb.R;

/**
 * The only constructor takes the label text, so this view is built in code and never inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
public class LabelView extends TextView {
    public LabelView(Context context, String label) {
        super(context);
        setupLabel(label);
    }

    private void setupLabel(String label) {
        setBackgroundResource(R.color.base_red_bg);
        setTextColor(0xffffffff);
        setGravity(Gravity.CENTER);
        // setPadding takes pixels, so this inset does not scale with screen density, unlike the
        // 8dp text size set below.
        setPadding(8, 0, 8, 0);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        setText(label);
    }
}
