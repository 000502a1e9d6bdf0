package a.a.a.a;

import android.view.View;

/**
 * Façade: the obfuscated name of PhotoView's OnPhotoTapListener. a(View, float, float) is a tap on
 * the photo, a() a tap beside it.
 */
public interface j {
    void a(View view, float x, float y);

    void a();
}
