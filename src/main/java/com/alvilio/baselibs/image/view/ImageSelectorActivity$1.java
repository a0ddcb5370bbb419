package com.alvilio.baselibs.image.view;

import com.alvilio.baselibs.image.model.LocalMediaFolder;
import com.alvilio.baselibs.image.utils.LocalMediaLoader;

import java.util.List;

class ImageSelectorActivity$1 implements LocalMediaLoader.LocalMediaLoadListener {
    final ImageSelectorActivity this$0;

    ImageSelectorActivity$1(ImageSelectorActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void loadComplete(List<LocalMediaFolder> folders) {
        this.this$0.folderWindow.bindFolder(folders);
        // Shows the first folder's images. An empty folders list makes get(0) throw, so the loader
        // must return at least one folder.
        this.this$0.imageAdapter.bindImages(folders.get(0).getImages());
    }
}
