/*
 * Draws two concentric rings, a thin dashed outer one and a thicker inner one, plus up to two
 * horizontally centered lines of text. Colors, sizes and texts come from styleable attributes or
 * from the field defaults. updatePaints turns them into paint settings and radii, and it runs from
 * onSizeChanged and from setColorStateEnded. onDraw sets up the shared text paint separately for
 * each line just before drawing it.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenberix.yykb.Styleable;

public class DashCircleView extends View {

    private final Paint dashPaint = new Paint();
    private final Paint innerPaint = new Paint();
    private int outerRadius;
    private int innerRadius;
    protected Paint textPaint = new Paint();
    private int dashColor = 0xFFE8E8E8;
    private int innerColor = 0xFFF03147;
    private int textColor = 0xFF333333;
    private int supportTextColor = 0xFF999999;
    private int textSize = dpToPx(16);
    private int supportTextSize = dpToPx(10);
    private String contextText = "222222";
    private String supportText = "\u652f\u6301\u4eba\u6570";
    protected int strokeWidth = dpToPx(5);

    public DashCircleView(Context context) {
        super(context);
    }

    public DashCircleView(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                Styleable.DashCircleView, defStyleAttr, 0);
        dashColor = typedArray.getColor(0, dashColor);
        innerColor = typedArray.getColor(1, innerColor);
        textColor = typedArray.getColor(2, textColor);
        supportTextColor = typedArray.getColor(3, supportTextColor);
        textSize = typedArray.getColor(4, textSize);
        supportTextSize = typedArray.getColor(5, supportTextSize);
        // getString returns null for an unset attribute, which replaces the default text; onDraw
        // then skips that line, because TextUtils.isEmpty treats null as empty.
        contextText = typedArray.getString(6);
        supportText = typedArray.getString(7);
        typedArray.recycle();
    }

    public void setColorStateEnded(boolean isEnded) {
        this.textColor = 0xFF333333;
        this.dashColor = 0xFFE8E8E8;
        this.supportTextColor = 0xFF999999;
        if (!isEnded) {
            this.innerColor = 0xFFF03147;
        } else {
            this.innerColor = 0xFFD1D1D1;
        }
        // The ring paints only get their colors inside updatePaints, so changing the fields alone
        // would not show until the next size change.
        updatePaints();
        invalidate();
    }

    public DashCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only an invalidate is needed, because the text paint is set up again on every draw.
     */
    public void setContextText(String contextText) {
        this.contextText = contextText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, outerRadius, dashPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, innerRadius, innerPaint);
        if (!TextUtils.isEmpty(contextText)) {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            float textWidth = textPaint.measureText(contextText);   //3.测量字符串宽
            float baseLine = (textPaint.descent() + textPaint.ascent()) / 2;//6.文本Y中心 记住是文字中心
            // baseLine is the offset from the baseline to the vertical middle of the glyphs, and
            // it is negative because ascent is below zero. Subtracting it centers the text on
            // outerRadius*4/5, measured from the top. With outerRadius 100 that puts the text at
            // y=80, and the support line below it at 120.
            canvas.drawText(contextText, getWidth() / 2 - textWidth / 2, outerRadius * 4 / 5 - baseLine, textPaint);
        }
        if (!TextUtils.isEmpty(supportText)) {
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(supportTextColor);
            textPaint.setTextSize(supportTextSize);
            float textWidth = textPaint.measureText(supportText);   //3.测量字符串宽
            float baseLine = (textPaint.descent() + textPaint.ascent()) / 2;//6.文本Y中心 记住是文字中心
            canvas.drawText(supportText, getWidth() / 2 - textWidth / 2, outerRadius * 6 / 5 - baseLine, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePaints();
    }

    private void updatePaints() {
        textPaint.setAntiAlias(true);
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        //pathEffect这个属性可以设置画笔样式
        DashPathEffect dash = new DashPathEffect(new float[]{5, 1, 5, 1}, 1);
        dashPaint.setPathEffect(dash);
        dashPaint.setStrokeWidth(dpToPx(1));
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(strokeWidth);
        // Half the shorter side, so the outer ring fits a non-square view; the inner ring sits
        // 10dp inside it, for example 100 minus dpToPx(10).
        outerRadius = Math.min(getWidth() / 2, getHeight() / 2);
        innerRadius = outerRadius - dpToPx(10);
    }


    protected int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

}
