/*
 * Tap listener for the PhotoView attacher that asks the hosting ImagePreviewActivity to show or
 * hide its bars on each tap.
 */
package com.alvilio.baselibs.image.view;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImagePreviewFragment$2 implements PhotoViewAttacher.OnViewTapListener {
    final ImagePreviewFragment this$0;

    ImagePreviewFragment$2(ImagePreviewFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ((ImagePreviewActivity) this.this$0.getActivity()).switchBarVisibility();
    }
}
