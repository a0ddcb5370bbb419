/*
 * A Glide bitmap target that, once the bitmap is loaded at the requested width and height, puts it
 * into the given ImageView and then refreshes the PhotoView attacher so zoom and pan bounds match
 * the new image.
 */
package com.alvilio.baselibs.image.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImagePreviewFragment$1 extends SimpleTarget<Bitmap> {
    final ImagePreviewFragment this$0;
    final ImageView val$imageView;
    final PhotoViewAttacher val$mAttacher;

    ImagePreviewFragment$1(ImagePreviewFragment fragment, int width, int height, ImageView imageView, PhotoViewAttacher attacher) {
        super(width, height);
        this.this$0 = fragment;
        this.val$imageView = imageView;
        this.val$mAttacher = attacher;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        this.val$imageView.setImageBitmap(resource);
        // update must follow setImageBitmap; called earlier, the attacher would measure the
        // previous drawable.
        this.val$mAttacher.update();
    }
}
