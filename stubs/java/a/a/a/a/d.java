package a.a.a.a;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Façade: the obfuscated name of PhotoView's {@link PhotoViewAttacher} (served as
 * com.github.chrisbanes.photoview:library:1.2.4). a(j) sets the tap listener, j() is update().
 */
public class d {
    private final PhotoViewAttacher attacher;

    public d(ImageView imageView) {
        attacher = new PhotoViewAttacher(imageView);
    }

    /**
     * PhotoView 1.2.4 reports a tap on the photo to its photo-tap listener and any other tap in
     * the view to its view-tap listener, which here is j's outside-photo tap.
     */
    public void a(j listener) {
        PhotoTapAdapter adapter = new PhotoTapAdapter(listener);
        attacher.setOnPhotoTapListener(adapter);
        attacher.setOnViewTapListener(adapter);
    }

    public void j() {
        attacher.update();
    }
}
