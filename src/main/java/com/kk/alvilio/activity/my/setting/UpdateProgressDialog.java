/*
 * Downloads an update archive from a URL into a fixed file on external storage while a dialog
 * shows its progress, then opens the platform package installer for it. startUpdate hands loadFile
 * to ThreadUtils.excute and shows the dialog. loadFile never touches views itself; it writes
 * loadProgress and posts message codes through sendMsg, and handler applies them to the views. A
 * failed download, or an archive that fails the signature check, ends in a toast and dismissal;
 * dismissal also drops any messages still queued.
 */
package com.kk.alvilio.activity.my.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.main.EntranceActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ThreadUtils;
import com.kk.alvilio.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@NBSInstrumented
public class UpdateProgressDialog extends Dialog implements DialogInterface.OnDismissListener {
    /**
     * Message codes that loadFile posts to handler: 3 refreshes the bar and texts from
     * loadProgress, 4 starts the installer, 5 reports failure.
     */
    private static final int HANDLER_KEY_LOADING_APK = 3;
    private static final int HANDLER_KEY_LOADING_APK_FINISH = 4;
    private static final int HANDLER_KEY_LOADING_APK_FAILED = 5;

    private Context context;
    private ProgressBar updateDonwProgress;
    private TextView updateProgressTipText;
    private TextView updateLoadingTipText;
    /**
     * Percentage from 0 to 100, written by loadFile just before each progress message and read by
     * handler when that message arrives.
     */
    private int loadProgress;

    public UpdateProgressDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        setContentView(R.layout.view_loading_apk);
        // The back key and outside taps cannot close the dialog, so in this class it closes only
        // through the dismiss calls in handler's finish and failure cases.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);

        updateDonwProgress = (ProgressBar) findViewById(R.id.updateDonwProgress);
        updateProgressTipText = (TextView) findViewById(R.id.updateProgressTipText);
        updateLoadingTipText = (TextView) findViewById(R.id.updateLoadingTipText);
    }

    /**
     * The download is queued before show(), and the dialog must already exist because handler was
     * bound when it was built.
     */
    public void startUpdate(final String apkUrl) {
        ThreadUtils.excute(new Runnable() {
            @Override
            public void run() {
                loadFile(apkUrl);
            }
        });
        show();
    }


    /**
     * A Handler built with no arguments uses the Looper of the thread that runs this field
     * initializer, which is the thread constructing the dialog, so messages posted by loadFile are
     * handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_KEY_LOADING_APK:
                    updateDonwProgress.setProgress(loadProgress);
                    updateProgressTipText.setText(ResourceUtil.getString(R.string.xiazai_jindu) + loadProgress + "%");
                    // Progress is capped at 100 in loadFile, so the completion text appears only
                    // after the whole body has been read.
                    if (loadProgress >= 100) {
                        updateLoadingTipText.setText(ResourceUtil.getString(R.string.new_complete));
                    }
                    break;
                case HANDLER_KEY_LOADING_APK_FINISH:
                    // Launch the package installer for the downloaded APK
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The path here must stay identical to the one loadFile writes to.
                        Uri uriForFile = FileProvider.getUriForFile(context, "com.kk.alvilio.fileprovider", new File(Environment.getExternalStorageDirectory(), "alvilio.apk"));
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "alvilio.apk")), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    // dismiss runs onDismiss, which removes any progress messages still waiting
                    // after this finish message.
                    dismiss();
                    exitApp();
                    break;
                case HANDLER_KEY_LOADING_APK_FAILED:
                    Util.showToast(R.string.download_defeat);
                    dismiss();
                    break;

            }
        }
    };


    /**
     * Downloads the APK to external storage, reporting progress in steps of 10%.
     */
    private void loadFile(String apkUrl) {
        // Declared outside try so the finally block can close whichever streams were opened before
        // a failure.
        BufferedInputStream bis = null;
        OutputStream os = null;


        try {
            HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(new URL(apkUrl).openConnection());
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.connect();
            // Returns -1 when the server sends no length; the progress code below has to cope with
            // that.
            int contentLength = conn.getContentLength();
            bis = new BufferedInputStream(conn.getInputStream());

            // The same name is reused on every update, so an earlier download is overwritten.
            File file = new File(Environment.getExternalStorageDirectory(), "alvilio.apk");

            os = new FileOutputStream(file);

            float tempSum = 0;
            byte[] buf = new byte[1024];
            int single = 0;
            // The first chunk always reports because the step starts at 0; after that a report
            // needs the percentage to reach the step. With 10240 bytes in 1024-byte reads, each
            // read adds 10% and every read reports 10, 20 and so on, while the step grows only by
            // 10 per report.
            int nextProgressStep = 0;
            while ((single = bis.read(buf)) != -1) {
                tempSum += single;

                os.write(buf, 0, single);

                // With contentLength -1 the percentage is negative and always below the step, so
                // only the first chunk reports; with 0 the float division gives infinity, which
                // casts to Integer.MAX_VALUE and reports every chunk.
                if (nextProgressStep != 0 && (int) (tempSum * 100 / (float) contentLength) < nextProgressStep) {
                    continue;
                }

                nextProgressStep += 10;

                // Unknown or zero length shows 0; otherwise a 512-byte total of 2048 gives (512 *
                // 100 / 2048) = 25.
                loadProgress = contentLength <= 0 ? 0 : Math.min((int) (tempSum * 100 / (float) contentLength), 100);
                sendMsg(HANDLER_KEY_LOADING_APK);
            }
            // Closed before the check so every written byte is on disk when the file is read.
            os.close();
            // Installs only an archive signed like the app, as the launcher's update does.
            if (!EntranceActivity.hasMatchingSignature(context, file)) {
                file.delete();
                // The rejected archive is deleted first, so it never reaches the install path.
                sendMsg(HANDLER_KEY_LOADING_APK_FAILED);
                return;
            }
            sendMsg(HANDLER_KEY_LOADING_APK_FINISH);
        } catch (Exception e) {
            // Any exception from connecting, reading, writing or the check ends in the failure
            // toast.
            sendMsg(HANDLER_KEY_LOADING_APK_FAILED);
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Safe to call from any thread; delivery happens on handler's Looper.
     */
    private void sendMsg(int what) {
        Message message = handler.obtainMessage(what);
        handler.sendMessage(message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Passing null removes every pending message, so nothing queued updates views after the
        // dialog is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void exitApp() {
    }
}
