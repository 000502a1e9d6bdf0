package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A row of the "me" page. Its label is the text given in the layout; setIndicator adds a count
 * after it, such as the goods that wait for the user.
 */
public class PersonItemView extends TextView {

    private final CharSequence label;

    public PersonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    /**
     * A count of 0 or less shows the label alone.
     */
    public void setIndicator(int count) {
        setText(count > 0 ? label + " (" + count + ")" : label);
    }
}
