// Stand-in for youth Banner's com.youth.banner.loader.ImageLoader (com.youth.banner:banner, not served).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner picture into an ImageView. The banner asks for a view per page with
 * createImageView and fills it with displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
