package com.kk.alvilio.activity.report;

import com.alvilio.baselibs.image.model.LocalMediaFolder;
import com.alvilio.baselibs.image.utils.LocalMediaLoader;

import java.util.List;

/**
 * Expects at least one folder. The first folder's images fill the grid, and all folders go to the
 * folder popup.
 */
class ImageSelectorActivity1$1 implements LocalMediaLoader.LocalMediaLoadListener {
    final ImageSelectorActivity1 activity;

    ImageSelectorActivity1$1(ImageSelectorActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void loadComplete(List<LocalMediaFolder> list) {
        activity.folderWindow.bindFolder(list);
        activity.imageAdapter.bindImages(list.get(0).getImages());
    }
}
