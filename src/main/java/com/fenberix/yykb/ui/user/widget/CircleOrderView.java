/*
 * Draws a filled, anti-aliased circle centered in the view, with a radius of half its shorter side
 * and a color read from the first styleable attribute. setupPaint prepares the paint and radius,
 * and onSizeChanged calls it once the size is known, so onDraw only uses values that are already
 * set.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenberix.yykb.Styleable;

public class CircleOrderView extends View {

    private final Paint paint = new Paint();

    private int color = Color.BLACK;
    private int radius;

    public CircleOrderView(Context context) {
        super(context);
    }

    public CircleOrderView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleable.CirCleOrderView, defStyleAttr, 0);
        // Index 0 of the styleable array; when the attribute is absent the circle stays black.
        color = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();
    }

    public CircleOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupPaint();
    }

    private void setupPaint() {

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        radius = Math.min(getWidth() / 2, getHeight() / 2);
    }
}
