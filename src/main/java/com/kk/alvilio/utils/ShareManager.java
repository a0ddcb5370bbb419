/*
 * Wraps the share SDK's ShareAction builder behind a lazily created singleton. Each call builds a
 * fresh ShareAction for the given activity, so nothing is kept from one share to the next. The
 * three overloads differ only in what they attach: a web page, a web page with text, or an image
 * with text.
 */
package com.kk.alvilio.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page or an image to one platform through the share SDK; the result goes to the
 * listener.
 */
public class ShareManager {

    private static ShareManager instance;

    private ShareManager() {
    }

    /**
     * Synchronized, so two threads calling it for the first time at once still get the same
     * instance.
     */
    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Sends the page with no text attached.
     */
    public void share(Activity activity, UMWeb web, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    public void share(Activity activity, String text, UMWeb web, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * The image goes in place of a web page, with text alongside.
     */
    public void share(Activity activity, String text, UMImage image, SHARE_MEDIA platform, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(platform)
                .withText(text)
                .withMedia(image)
                .setCallback(listener)
                .share();
    }
}
