/*
 * Picasso transformation that crops a bitmap to its centered square and draws it as an
 * anti-aliased circle on a transparent ARGB_8888 bitmap. The source is recycled, and key
 * identifies the transformation.
 */
package com.fenberix.yykb.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CropCircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Offsets of the centered square: a 200x100 image gives size 100, x = 50 and y = 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Shifting the shader by (-x, -y) places the centered square at the output origin; square
        // sources need no matrix.
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // For size 100, r = 50, so the circle is centered at (50, 50) and touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Picasso expects the source to be recycled when a new bitmap is returned.
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        // Picasso uses this string in its cache keys, so it must differ from other
        // transformations' keys.
        return "CropCircleTransformation()";
    }
}
