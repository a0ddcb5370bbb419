package com.kk.image.view;

import android.app.Activity;

/**
 * The picture picker under its older name: it opens the one in com.alvilio.baselibs.image.view,
 * which answers with request code 66 and the picked paths in "outputList".
 */
public class ImageSelectorActivity {

    private ImageSelectorActivity() {
    }

    public static void start(Activity activity, int maxSelectNum, int mode, boolean showCamera, boolean enablePreview,
                             boolean enableCrop, boolean enableCompress, int aspectX, int aspectY) {
        com.alvilio.baselibs.image.view.ImageSelectorActivity.start(activity, maxSelectNum, mode, showCamera,
                enablePreview, enableCrop, enableCompress, aspectX, aspectY);
    }
}
