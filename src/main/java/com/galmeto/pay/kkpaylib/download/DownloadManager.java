/*
 * Runs file downloads one at a time on a single background thread fed by a shared queue.
 * startDownload adds a task and wakes the thread through a lock object. The thread reads the head
 * task, streams its URL into its path, posts progress to the task's view through a Handler, and
 * reports the outcome through the task's callback before removing it. destroy clears the queue,
 * stops the thread and drops the singleton.
 */
package com.galmeto.pay.kkpaylib.download;

import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;

import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.net.api.ResponseCode;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.galmeto.pay.kkpaylib.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class DownloadManager {

    private static final String TAG = "DownloadManager";
    /**
     * Bytes read per chunk; one progress update is posted for each chunk.
     */
    private static final int BUFFER_SIZE = 8192;

    private DownloadTaskThread mDownloadThread;
    /**
     * A LinkedBlockingQueue, so adds, removals and iteration from the caller's thread and the
     * worker can interleave.
     */
    private Queue<DownloadTask> mTaskQueue = null;
    /**
     * Bound to the Looper of the thread that first calls getInstance, where progress updates then
     * run; the no-argument Handler constructor throws on a thread without a Looper.
     */
    private Handler mHandler = null;
    private static DownloadManager instance;

    /**
     * The worker starts at once and waits on its lock until a task arrives.
     */
    private DownloadManager() {
        mTaskQueue = new LinkedBlockingQueue<DownloadTask>();
        mHandler = new Handler();
        mDownloadThread = new DownloadTaskThread();
        mDownloadThread.start();
    }

    /**
     * Builds the manager on first use and again after destroy.
     */
    public static DownloadManager getInstance() {
        if (null == instance)
            instance = new DownloadManager();
        return instance;
    }

    /**
     * A download already running is not interrupted, because clearing the queue does not set its
     * stop flag. It finishes and reports, and then the worker sees mbStop and exits instead of
     * waiting.
     */
    public void destroy() {
        if (null != mTaskQueue)
            mTaskQueue.clear();
        mDownloadThread.mbStop = true;
        threadNotify();
        // the stopped thread cannot run again; the next getInstance() builds a new manager
        instance = null;
    }

    /**
     * contains calls equals on the new task, which matches a queued task with the same URL as long
     * as the new task is not stopped; a duplicate is logged and null is returned without queuing.
     */
    public DownloadTask startDownload(DownloadTask client) {
        LogUtil.v(TAG, ">>>>>>>>>>>>>>startDownload");
        LogUtil.i(TAG, "downloadUrl--->" + client.getDownloadUrl());
        LogUtil.i(TAG, "downloadPath--->" + client.getDownloadPath());
        if (mTaskQueue.contains(client)) {
            LogUtil.e(TAG, "has this download task->" + client.getDownloadUrl());
            return null;
        }
        mTaskQueue.add(client);
        // The worker picks the task up after this notify, or during its current drain if it is
        // already running.
        threadNotify();
        return client;
    }

    /**
     * Object.notify requires this lock, and it pairs with the worker's check-then-wait under the
     * same lock, so a task added just before the worker waits is not missed.
     */
    private void threadNotify() {
        try {
            synchronized (mDownloadThread.obj) {
                if (Thread.holdsLock(mDownloadThread.obj)) {
                    mDownloadThread.obj.notify();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "mDownloadThread Exception");
            e.printStackTrace();
        }
    }

    /**
     * Scans from the head for the first task with this URL, removes it and sets its stop flag,
     * returning true as soon as a URL matches. A running task then stops before writing its next
     * chunk and reports CANCELED.
     */
    public boolean cancelDownloadTask(String download_url) {
        LogUtil.i(TAG, "download__cancelDownloadTask:" + download_url);
        boolean success = false;
        for (DownloadTask down_task : mTaskQueue) {
            if (down_task.getDownloadUrl() != null && down_task.getDownloadUrl().equals(download_url)) {
                success = mTaskQueue.remove(down_task);
                down_task.stop();
                LogUtil.v(TAG, "download__cancelDownloadTask success:" + success);
                return true;
            }
        }
        LogUtil.v(TAG, "download__cancelDownloadTask failed");
        return success;
    }

    @NBSInstrumented
    class DownloadTaskThread extends Thread {
        /**
         * Set by destroy; the worker checks it only after the queue drains, never during a
         * download.
         */
        private boolean mbStop = false;
        /**
         * Monitor shared with threadNotify; the worker waits on it when the queue is empty.
         */
        public Object obj = new Object();

        @Override
        public void run() {
            while (!mbStop) {
                while (!mTaskQueue.isEmpty()) {
                    // Lowers the calling thread's priority, so downloads compete less with
                    // foreground work.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    // peek leaves the task at the head while it runs, so duplicate checks and
                    // cancellation still find it.
                    DownloadTask mTask = mTaskQueue.peek();
                    int resultCode = ResponseCode.UNKNOWN;
                    int errorResId = R.string.kk_download_failed;
                    // Each early failure reports its code through the callback and moves on
                    // without opening a connection.
                    if (!Util.isSdCardenable()) {
                        LogUtil.e(TAG, ">>no_sdcard");
                        mTaskQueue.remove(mTask);
                        mTask.callback.onFailed(ResponseCode.NO_SDCARD);
                        continue;
                    } else if (mTask.isStop()) {
                        LogUtil.e(TAG, ">>no_sdcard");
                        mTaskQueue.remove(mTask);
                        mTask.callback.onFailed(ResponseCode.CANCELED);
                        continue;
                    } else if (TextUtils.isEmpty(mTask.getDownloadUrl())) {
                        LogUtil.e(TAG, "mTask.mDownloadUrl == null");
                        mTaskQueue.remove(mTask);
                        mTask.callback.onFailed(ResponseCode.HTTP_URL_ERROR);
                        continue;
                    } else {
                        int totalReadSize = 0;
                        // Callbacks run on this worker thread, not on the Handler's thread.
                        mTask.callback.onStart();
                        URL url;
                        URLConnection conn = null;
                        InputStream inputStream = null;
                        FileOutputStream downloadFile = null;
                        File file = new File(mTask.getDownloadPath());
                        try {
                            url = new URL(mTask.getDownloadUrl());
                            conn = NBSInstrumentation.openConnection(url.openConnection());
                            // 20 seconds to connect and 60 between reads; exceeding either throws
                            // SocketTimeoutException, reported as HTTP_CONNECT_TIME_OUT.
                            conn.setConnectTimeout(20 * 1000);
                            conn.setReadTimeout(60 * 1000);
                            conn.connect();
                            inputStream = conn.getInputStream();
                            // A path with no parent directory gives null here, and the resulting
                            // exception is reported as UNKNOWN.
                            file.getParentFile().mkdirs();
                            if (file.exists())
                                file.delete();
                            downloadFile = new FileOutputStream(file);
                            // -1 when the server sends no length.
                            long File_Length = conn.getContentLength();
                            LogUtil.v(TAG, "filesize-->" + File_Length);
                            byte[] buffer = new byte[BUFFER_SIZE];
                            int bufferLength = 0;
                            int percent = 0;
                            // The stop flag and SD card are checked before each buffer is written.
                            // Breaking out of the loop gives a non-zero result, and the partial
                            // file is deleted below.
                            while ((bufferLength = inputStream.read(buffer)) > 0) {
                                if (mTask.isStop()) {
                                    break;
                                }
                                if (!Util.isSdCardenable()) {
                                    LogUtil.e(TAG, ">>no_sdcard");
                                    resultCode = ResponseCode.NO_SDCARD;
                                    break;
                                }
                                totalReadSize += bufferLength;
                                downloadFile.write(buffer, 0, bufferLength);
                                // A zero or unknown length gives 0 instead of dividing. For example, 4096 of
                                // 16384 bytes gives 25.
                                percent = File_Length <= 0 ? 0 : (int) ((float) totalReadSize / (float) File_Length * 100);
                                LogUtil.i(TAG, "downloading..." + percent + "%");
                                if (null != mHandler) {
                                    if (mTask.getPercentView() != null) {
                                        // Each chunk posts a new runnable carrying the percent at
                                        // that moment; it runs later on the Handler's thread.
                                        PercentRunnable perRun = new PercentRunnable(mTask.getContext(), percent,
                                                mTask.getPercentView());
                                        mHandler.post(perRun);
                                    } else {
                                        LogUtil.i(TAG, "mTask.mtvPercent == null ||  mTask.getContext() == null");
                                    }
                                }
                            }// end while
                            // A stop during the read loop gives 80. Losing the SD card gives 2, and
                            // any other way out of the loop gives 0.
                            if (mTask.isStop()) {
                                resultCode = ResponseCode.CANCELED;
                            } else if (resultCode != ResponseCode.NO_SDCARD) {
                                resultCode = ResponseCode.HTTP_OK;
                            }
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            resultCode = ResponseCode.HTTP_URL_ERROR;
                        } catch (SocketTimeoutException stoe) {
                            stoe.printStackTrace();
                            resultCode = ResponseCode.HTTP_CONNECT_TIME_OUT;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            // getInputStream throws FileNotFoundException for an HTTP 404, and
                            // FileOutputStream throws it when the path cannot be opened.
                            resultCode = ResponseCode.FILE_NOT_FOUND;
                        } catch (Exception e) {
                            resultCode = ResponseCode.UNKNOWN;
                            e.printStackTrace();
                        } finally {
                            // Each stream is closed in its own try, so a failure closing one still
                            // closes the other.
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (downloadFile != null) {
                                    downloadFile.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil.v(TAG, "===>download complete");
                        // Any result but HTTP_OK deletes whatever is at the path, including a file
                        // that was there before this download if the failure came before the old
                        // file was deleted.
                        if (resultCode != ResponseCode.HTTP_OK && file.exists()) {
                            boolean isdel = file.delete();
                            LogUtil.v(TAG, ">>>>delete file when download failed-" + isdel);
                        }
                        if (resultCode == ResponseCode.HTTP_OK) {
                            mTask.callback.onSuccess(mTask.getDownloadPath());
                        } else {
                            mTask.callback.onFailed(resultCode);
                        }
                        // Removal follows the callback, so a startDownload for the same URL from
                        // inside onSuccess is rejected as a duplicate.
                        mTaskQueue.remove(mTask);
                    }
                }// end while
                LogUtil.v(TAG, "===>DownloadTaskThread Wait");
                synchronized (obj) {
                    try {
                        // Checking under the lock means a task added between the drain and this
                        // point keeps the worker awake; a spurious wakeup just runs another pass
                        // of the outer loop.
                        if (mTaskQueue.isEmpty() && !mbStop)
                            obj.wait();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.v(TAG, "===>DownloadTaskThread Wake up");
                }
            }
        }

    }

}
