/*
 * FrameLayout that derives one dimension from the other using ratio, which is width divided by
 * height. With relative 0, an exact width sets the height; with relative 1, an exact height sets
 * the width. In both cases the children are measured exactly to the derived content area. Every
 * other case, including ratio 0 (the default), falls back to normal FrameLayout measuring.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenberix.yykb.Styleable;

public class RatioLayout extends FrameLayout {


    public RatioLayout(Context context) {
        super(context);
    }

    private float ratio;
    private int relative = 0;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRelative(int relative) {
        // Values other than 0 and 1 are ignored, and the previous mode is kept.
        if (relative <= 1 && relative >= 0)
            this.relative = relative;
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.RatioLayout);
        ratio = a.getFloat(0, 0);
        relative = a.getInt(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode and the low 30 bits hold the size, the
        // same split that getMode and getSize use.
        int widthMode = widthMeasureSpec & 0xC0000000;
        int widthSize = widthMeasureSpec & 0x3FFFFFFF;
        int heightMode = heightMeasureSpec & 0xC0000000;
        int heightSize = heightMeasureSpec & 0x3FFFFFFF;

        if (MeasureSpec.EXACTLY == widthMode && ratio != 0 && relative == 0) {

            int notSetWidth = widthSize - getPaddingLeft() - getPaddingRight();
            // Padding is removed before the ratio is applied and added back afterwards. For
            // example, width 400 with padding 20 on each side and ratio 1.5 gives 360/1.5 = 240,
            // where the .5 rounds to nearest; the measured height is 240 plus the vertical
            // padding.
            int heightVal = (int) (notSetWidth / ratio + .5f);
            int childWidth = MeasureSpec.makeMeasureSpec(notSetWidth, MeasureSpec.EXACTLY);
            int childHeight = MeasureSpec.makeMeasureSpec(heightVal, MeasureSpec.EXACTLY);
            measureChildren(childWidth, childHeight);
            setMeasuredDimension(widthSize, heightVal + getPaddingTop() + getPaddingBottom());

        } else if (MeasureSpec.EXACTLY == heightMode && ratio != 0 && relative == 1) {

            int notSetHeight = heightSize - getPaddingTop() - getPaddingBottom();
            int widthVal = (int) (notSetHeight * ratio + .5f);
            int childWidth = MeasureSpec.makeMeasureSpec(widthVal, MeasureSpec.EXACTLY);
            int childHeight = MeasureSpec.makeMeasureSpec(notSetHeight, MeasureSpec.EXACTLY);
            measureChildren(childWidth, childHeight);
            setMeasuredDimension(widthVal + getPaddingLeft() + getPaddingRight(), heightSize);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
