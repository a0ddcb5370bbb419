package com.kk.alvilio.activity.report;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.alvilio.baselibs.image.model.LocalMediaFolder;
import com.alvilio.baselibs.image.utils.LocalMediaLoader;
import com.alvilio.baselibs.image.view.ImageSelectorActivity;
import com.alvilio.baselibs.model.event.EventMonthReportFragment1;
import com.kk.alvilio.R;
import com.kk.http.event.EventBusConfig;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The picture picker for the posters (invite poster 1, month report 2). The picked picture goes to
 * the open poster as EVENT_MONTH_REPORT_CAMERA instead of an activity result.
 */
public class ImageSelectorActivity1 extends ImageSelectorActivity {

    /**
     * Both posters listen for the same event, so the poster number is not needed to deliver the
     * picture.
     */
    public static void start(FragmentActivity activity, int maxSelectNum, int mode, boolean showCamera,
                             boolean enablePreview, boolean enableCrop, boolean enableCompress, int aspectX,
                             int aspectY, int poster) {
        activity.startActivity(intent(activity, ImageSelectorActivity1.class, maxSelectNum, mode, showCamera,
                enablePreview, enableCrop, aspectX, aspectY));
    }

    @Override
    protected void loadImages() {
        // Expects at least one folder. The first folder's images fill the grid, and all folders go to the
        // folder popup.
        new LocalMediaLoader(this, getString(R.string.image_selector_all)).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> list) {
                folderWindow.bindFolder(list);
                imageAdapter.bindImages(list.get(0).getImages());
            }
        });
    }

    @Override
    protected void onSelectDone(String path) {
        EventBus.getDefault().post(new EventMonthReportFragment1(EventBusConfig.EVENT_MONTH_REPORT_CAMERA, true, Uri.fromFile(new File(path)).toString()));
        finish();
    }
}
