/*
 * One callback that reports whether loading a path into a view succeeded.
 */
package com.alvilio.baselibs.apng.assist;

import android.view.View;

public interface ApngImageLoaderCallback {

    void onLoadFinish(boolean success, String path, View view);

}
