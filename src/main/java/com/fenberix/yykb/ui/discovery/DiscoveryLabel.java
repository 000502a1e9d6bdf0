/*
 * Small white text badge for discovery rows. setLabel applies the text and background of a fixed
 * label type. setCustomLabel shows free text on one of the fixed backgrounds.
 */
package com.fenberix.yykb.ui.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 发现页列表的标签组件
 */
public class DiscoveryLabel extends TextView {

    public DiscoveryLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f);
        setTextColor(0xFFFFFFFF);
        // Padding is in raw pixels, not dp, so the badge inset does not scale with density.
        setPadding(4, 1, 4, 1);
        // Every label starts as Hot until a holder sets it.
        setLabel(LabelType.Hot);
    }

    /**
     * The label supplies both resource ids, so the text and the background always change together.
     */
    public void setLabel(LabelResources label) {
        setText(label.txtResId());
        setBackgroundResource(label.bgResId());
    }

    public void setCustomLabel(LabelTextProvider customText) {
        setText(customText.getLabelText());
        // custom labels get the Hot or New background depending on the current time
        long i = System.currentTimeMillis();
        if (i % 2 == 0) {
            setBackgroundResource(LabelType.Hot.bgResId());
        } else {
            setBackgroundResource(LabelType.New.bgResId());
        }
    }
}
