/*
 * A Picasso transformation that redraws a loaded bitmap with rounded corners. transform paints the
 * source through a clamped shader into a rounded rectangle inset by the margin. key gives Picasso
 * a string that differs for each radius and margin pair, so differently rounded results are cached
 * apart, e.g. "rounded(radius=4, margin=0)".
 */
package com.obritor.propertydialog.b;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {
    private final int radius;
    private final int margin;

    public RoundedTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        final var paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // The output is a new transparent bitmap of the same size, so the corners and any margin
        // strip stay transparent; with margin 5 on a 100x80 source the rectangle is (5,5,95,75).
        var output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned, and
        // output was created above.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
