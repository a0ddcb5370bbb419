// Stand-in for bm PhotoView (com.bm.library.PhotoView, com.bm.photoview:library, not served): an ImageView that
// zooms and pans once enabled. The gestures come from the served Chris Banes PhotoViewAttacher.
package com.bm.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;
    private float maxScale = 3f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns on pinch zoom, double-tap zoom and panning. */
    public void enable() {
        if (attacher == null) {
            attacher = new PhotoViewAttacher(this);
            attacher.setMaximumScale(maxScale);
        }
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        if (attacher != null) {
            attacher.setMaximumScale(maxScale);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }
}
