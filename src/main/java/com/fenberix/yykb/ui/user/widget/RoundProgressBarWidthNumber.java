/*
 * Circular progress bar built on ProgressBarBase. It draws a full ring in the unreached color, a
 * clockwise arc in the reached color starting at the top, a percentage label above the center and
 * a subtitle below it. onMeasure turns the preferred radius into a square size and recomputes
 * radius and maxStrokeWidth, which onDraw then uses. setProgress remembers values above 100 so
 * that the label can show them.
 */
package com.fenberix.yykb.ui.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fenberix.yykb.Styleable;

public class RoundProgressBarWidthNumber extends ProgressBarBase {

    private int radius = dpToPx(30);
    private String subtitle;//副标题内容
    private int maxStrokeWidth;//得到较大的画笔
    private int overflowProgress;//大于100时
    private int preferredRadius;

    public RoundProgressBarWidthNumber(Context context) {
        this(context, null);
    }

    public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RoundProgressBarWidthNumber);
        radius = (int) typedArray.getDimension(0, radius);
        // preferredRadius keeps the configured size, because onMeasure overwrites radius with
        // whatever fits.
        preferredRadius = radius;
        typedArray.recycle();

        //设置画笔 - 设置空心画笔的样式，否则会变成实心圆
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        subtitle = "\u4f17\u7b79\u4e2d";
    }

    /**
     * 设置已结束的样式
     */
    public void setColorStateEnded(boolean isEnded) {
        if (isEnded) {
            this.reachedColor = 0xFFD1D1D1;//设置已完成进度的圆弧颜色
            this.unreachedColor = 0xFFE8E8E8;//设置未完成进度的圆弧颜色
            this.subtitle = "\u5df2\u7ed3\u675f";
        } else {
            this.reachedColor = 0xFF2FD6A2;//设置已完成进度的圆弧颜色
            this.unreachedColor = 0xFFE8E8E8;//设置未完成进度的圆弧颜色
            this.subtitle = "\u4f17\u7b79\u4e2d";
        }
        invalidate();

    }

    //同步设置进度
    @Override
    public synchronized void setProgress(int progress) {
        //设置超过的进度
        if (progress > 100) {
            // Kept while above 100; onDraw then shows it in place of getProgress().
            overflowProgress = progress;
        } else {
            // Reset so that a later value at or below 100 shows the normal progress again.
            overflowProgress = 0;
        }
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //得到较大的画笔
        maxStrokeWidth = Math.max(reachedStrokeWidth, unreachedStrokeWidth);

        //宽高 = 圆环 + (较大的画笔/ 2)*2 + PanddingLeft + PaddingRight
        int needWidth = preferredRadius * 2 + maxStrokeWidth + getPaddingLeft() + getPaddingRight();
        // Taking the smaller of the two sizes keeps the view square. Example: preferredRadius 90,
        // stroke 10 and no padding give needWidth 190; with an exact width of 160 the result is
        // 160 and radius becomes (160-10)/2 = 75.
        int result = Math.min(resolveSize(needWidth, widthMeasureSpec), resolveSize(needWidth, heightMeasureSpec));//确保宽高一致

        //保证内容的大小（绘制区域大小）
        radius = (result - getPaddingLeft() - getPaddingRight() - maxStrokeWidth) / 2;
        setMeasuredDimension(result, result);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        //显示文字的时候，当进度超过100时，将过度的进度显示出来
        String text;
        if (overflowProgress > 100)
            text = overflowProgress + "%";
        else
            text = getProgress() + "%";

        canvas.save();//保存画布状态
        //移动坐标系到正确的位置
        canvas.translate(getPaddingLeft() + maxStrokeWidth / 2, getPaddingTop() + maxStrokeWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        //画笔独有，第一圆底色
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(unreachedStrokeWidth);
        //画底下这一个圆 x,y,半径,画笔
        canvas.drawCircle(radius, radius, radius, paint);

        paint.setColor(reachedColor);
        paint.setStrokeWidth(reachedStrokeWidth);

        // For example, progress 25 with max 100 sweeps 90 degrees, starting from -90, which is the
        // top.
        float currentAngle = (getProgress() * 1.0f / getMax()) * 360;//当前进度相对总进度的比例得到度数
        canvas.drawArc(new RectF(0, 0, radius * 2, radius * 2), -90, currentAngle, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        float textWidth = paint.measureText(text);   //3.测量字符串宽
        float baseLine = (paint.descent() + paint.ascent()) / 2;
        // Subtracting the negative mid-glyph offset centers the label on radius*4/5 and the
        // subtitle on radius*7/5. With radius 75 these are y 60 and y 105 on the translated
        // canvas.
        canvas.drawText(text, radius - textWidth / 2, radius * 4 / 5 - baseLine, paint);

        paint.setColor(subtitleColor);
        paint.setTextSize(subtitleTextSize);
        float subtitleWidth = paint.measureText(this.subtitle);
        paint.setStyle(Paint.Style.FILL);
        baseLine = (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(subtitle, radius - subtitleWidth / 2, radius * 7 / 5 - baseLine, paint);

        canvas.restore();
    }
}
