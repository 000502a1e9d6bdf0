/*
 * Picasso transformation that copies a bitmap into a same-size ARGB_8888 bitmap with all color
 * saturation removed, giving a gray image. The source is recycled after drawing.
 */
package com.fenberix.yykb.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * 灰色图像的转换
 */
public class GrayscaleTransformation implements Transformation {


    @Override
    public Bitmap transform(Bitmap source) {
        int width, height;
        height = source.getHeight();
        width = source.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();

        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns each pixel into a gray level while keeping alpha.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(source, 0, 0, paint);
        // Recycled only after drawBitmap, since the draw still reads it.
        source.recycle();

        return bmpGrayscale;
    }

    @Override
    public String key() {
        // Fixed key, so Picasso caches every grayscale result of one image under the same entry.
        return "GrayscaleTransformation()";
    }
}
