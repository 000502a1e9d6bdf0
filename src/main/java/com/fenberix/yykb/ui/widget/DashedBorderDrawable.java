/*
 * Drawable that fills its bounds with one color and draws a dashed line in another color across
 * the top edge, inset 12 dp from both sides. All sizes are converted from dp by DensityUtils: a 1
 * dp stroke, 3 dp dashes and 1 dp gaps.
 */
package com.fenberix.yykb.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.fenberix.yykb.R;
import com.fenberix.yykb.utils.DensityUtils;

public class DashedBorderDrawable extends Drawable {

    private Paint paint;
    private RectF bounds;
    private int strokeColor;
    private int fillColor;
    private int inset;
    private Path path;

    public DashedBorderDrawable(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(context, 1));

        inset = DensityUtils.dpToPx(context, 12);

        path = new Path();

        strokeColor = context.getResources().getColor(R.color.user_login_hint_color);
        fillColor = context.getResources().getColor(R.color.pay_item_head_bg);

        paint.setColor(fillColor);

        // The intervals are the on length then the off length in pixels, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dpToPx(context, 3), DensityUtils.dpToPx(context, 1)}, 0f));
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are read on every draw, so the drawable follows setBounds changes.
        bounds = new RectF(getBounds());

        // Without the reset, each draw would add another segment to the same path.
        path.reset();

        paint.setColor(fillColor);
        // One paint serves both passes, so its color and style are switched before each pass.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);

        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        path.moveTo(bounds.left + inset, bounds.top);
        path.lineTo(bounds.right - inset, bounds.top);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
