/*
 * Adapts FileDownloader callbacks for a course zip download to the three-method CourseZipListener.
 * Progress events become a whole-number percentage, completion and errors are passed on, and the
 * other callbacks only call super. A listener must be set through setOnCourseZipDownLoadListener
 * before the task reports progress, completion or an error, because those callbacks call it
 * without a null check.
 */
package com.kk.alvilio.activity.main;

import com.kk.alvilio.utils.Log;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;

public class CourseZipDownloadListener extends FileDownloadSampleListener {

    private CourseZipListener courseZipListener;

    public void setOnCourseZipDownLoadListener(CourseZipListener courseZipListener) {
        this.courseZipListener = courseZipListener;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        // The percentage uses float division, then truncates. For example, 512 of 2048 bytes gives
        // 0.25 × 100 = 25. When totalBytes is 0, the division yields NaN when soFarBytes is also
        // 0, which is passed on as 0, or Infinity otherwise, which is passed on as
        // Integer.MAX_VALUE.
        courseZipListener.progress((int) ((soFarBytes / (float) totalBytes) * 100));
        Log.e("jjq", "soFarBytes->" + soFarBytes + "            totalBytes->" + totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        courseZipListener.error();
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        courseZipListener.complete();
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
    }

    /**
     * The callback target for the download. progress receives the truncated percentage computed
     * above, and complete and error are called from completed and error.
     */
    public interface CourseZipListener {
        void progress(int value);

        void complete();

        void error();
    }
}
