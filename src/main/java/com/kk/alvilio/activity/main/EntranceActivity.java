/*
 * Runs the launch screen: it asks the server for the latest version, then either moves on after
 * one second to the main screen (when a user is stored) or to the login screen, or offers an
 * optional or forced update. Server results and download events reach the UI as messages to
 * updateHandler, whose codes 1 to 5 mean optional dialog, forced dialog, progress, install and
 * failure. An update goes from a dialog through the storage permission request to startDownload,
 * which shows a progress dialog and runs downloadApk on a new thread. The APK is written to
 * external storage, its signing set is checked against the installed app, and it is then handed to
 * the system installer.
 */
package com.kk.alvilio.activity.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.task.TaskScheduler;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.GetLatestVersionGsonBean;
import com.kk.alvilio.view.UpdateDialog;
import com.kk.utils.CacheUtils;
import com.kk.utils.PrefUtils;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EntranceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Filled by the version check response; the dialogs read the description and startDownload
     * reads the URL, so they only hold values after onSuccess has run.
     */
    private String latestVersionDesc,latestVersion,latestVersionUrl;

    /**
     * Set by startDownload from the progress layout and null until then, which is why message 3
     * checks progressBar before touching them.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView loadingText;
    /**
     * The progress dialog from startDownload; message 3 dismisses it when the percent reaches 100.
     */
    private Dialog updateDialog;
    /**
     * Read by the delayed runnable when it fires, not when it is scheduled, so the class stored by
     * the latest startActivityDelayed call is the one started.
     */
    private Class<?> pendingActivityClass;
    /**
     * Last percent handled by message 3; being static, it is shared by every instance.
     */
    public static int downloadProgress = 0;
    private boolean updateDialogShown = false;
    /**
     * Set when the forced dialog is shown; onPermissionsDenied uses it to choose between moving on
     * and asking again.
     */
    private boolean forceUpdate = false;

    // The views below are set by EntranceActivity_ViewBinding; this launch screen keeps the skip
    // layout hidden.
    ImageView imageView;
    RelativeLayout skipLayout;
    ImageView ivChannel;

    private static String[] storagePermissions = new String[]{
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public EntranceActivity() {
        super(R.layout.activity_entrance);
    }

    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBar(this);
    }

    @Override
    protected void initData() {
        // The version check is what moves this screen on: each of its outcomes ends in
        // enterNextPage or an update dialog.
        checkLatestVersion();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Example: enterNextPage passes 1000L, so the target opens one second later and this activity
     * then finishes through startTargetActivity.
     */
    private void startActivityDelayed(Class<?> targetClass, long delayMillis) {
        pendingActivityClass = targetClass;
        TaskScheduler.runDelayed(new Runnable() {
            @Override
            public void run() {
                startTargetActivity(pendingActivityClass);
            }
        }, delayMillis);
    }

    private void enterNextPage() {
        if (UserSession.getUser(this) != null) {
            startActivityDelayed(MainActivity.class, 1000L);
        } else {
            startActivityDelayed(LoginActivity.class, 1000L);
        }
    }

    /**
     * The skip tap moves on at once, as the end of the version check does.
     */
    void skipLayout() {
        enterNextPage();
    }

    /**
     * Finishing after the start keeps back from returning to the launch screen; the fade pair
     * replaces the default transition.
     */
    private void startTargetActivity(Class<?> targetClass) {
        Intent intent = new Intent(this, targetClass);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * 获取最新版本更新
     */
    private void checkLatestVersion() {
        // apiSign comes from EncodeString.EncodeMD5 over a string of the OS version and the API
        // name, with the app version as the second argument, and is sent with the empty params.
        String signature = "c:" + DeviceInfo.info.getOsVersion() + "FuncTag:" + HTTP_REQUEST.GET_LATEST_VERSION.getApiName() + "p:2v:";
        String apiSign = EncodeString.EncodeMD5(signature, "" + DeviceInfo.info.getAppVersion());

        JSONObject params = new JSONObject();

        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.GET_LATEST_VERSION.getApiName(), params ,apiSign,
                new ModelCallBack() {
                    @Override
                    public void onSuccess(final Object response) {
                        // The response is cast to the bean type, so ModelCallBack must deliver a
                        // GetLatestVersionGsonBean for this API; only tag code "00000000" reaches
                        // the version comparison, any other goes straight to enterNextPage.
                        GetLatestVersionGsonBean getLatestVersionGsonBean = (GetLatestVersionGsonBean) response;
                        if (getLatestVersionGsonBean.getTagCode().equals("00000000")) {
                            // 获取成功
                            latestVersionDesc = getLatestVersionGsonBean.getLatestVersionDesc();// update description
                            int checkResult = getLatestVersionGsonBean.getCheckResult();// 2: optional update, 3: forced update
                            latestVersionUrl = getLatestVersionGsonBean.getLatestVersionURL();
                            latestVersion = getLatestVersionGsonBean.getLatestVersion();

                            PackageInfo packageInfo = null;
                            final PackageManager packageManager = getPackageManager();
                            try {
                                packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            // The installed versionName is compared with latestVersion as a plain
                            // string, so any difference, older or newer, is treated as an update.
                            String localVersion = packageInfo.versionName;

                            CacheUtils.refresh(EntranceActivity.this);
                            if(latestVersion != null){
                                // Check result 1 and any unknown value move on as if no update
                                // existed; only 2 and 3 open a dialog, and they do it through
                                // updateHandler rather than here.
                                if(!latestVersion.equals(localVersion)){
                                    // differ,start update
                                    if (checkResult == 1) {
                                        enterNextPage();
                                    }else if (checkResult == 2){
                                        // Only the optional path copies the URL into
                                        // ReleaseConfig; both paths download from
                                        // latestVersionUrl.
                                        ReleaseConfig.downNewVersionUrl = latestVersionUrl;
                                        Message msg = new Message();
                                        msg.what = 1;// showUpdateDialog()
                                        updateHandler.sendMessage(msg);
                                    }else if (checkResult == 3){
                                        Message msg = new Message();
                                        msg.what = 2;// showForceUpdateDialog()
                                        updateHandler.sendMessage(msg);
                                    }else {
                                        enterNextPage();
                                    }
                                } else {
                                    // same,get next page
                                    enterNextPage();
                                }
                            }else{
                                enterNextPage();
                            }
                        } else {
                            enterNextPage();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed or broken request never blocks startup; both callbacks go on as
                        // if no update were found.
                        enterNextPage();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        enterNextPage();
                    }
                });
    }

    /**
     * Built as a field while the activity is created on the main thread, so this Handler uses the
     * main looper and its cases run there even when downloadApk posts from its worker thread.
     */
    Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showUpdateDialog();// normal update
                    break;
                case 2:
                    showForceUpdateDialog();// force update
                    break;
                case 3:
                    // The bar updates only after startDownload has set the views; at 100 the
                    // progress dialog closes, and downloadApk then sends message 4 or 5.
                    downloadProgress = msg.arg1;
                    if (progressBar != null) {
                        progressBar.setProgress(downloadProgress);
                        progressText.setText("\u4e0b\u8f7d\u8fdb\u5ea6" + downloadProgress + "%");
                        if (downloadProgress == 100) {
                            loadingText.setText("\u66f4\u65b0\u5b8c\u6210");
                            if (updateDialog.isShowing())
                                updateDialog.dismiss();
                        }
                    }

                    break;
                case 4:
                    // Hands the saved APK to the system installer and finishes this activity,
                    // after clearing ISHASUPDATE.
                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    PrefUtils.save(EntranceActivity.this, "ISHASUPDATE",false);
                    if(Build.VERSION.SDK_INT>=24) { //版本适配
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri apkUri = FileProvider.getUriForFile(EntranceActivity.this, "com.kk.alvilio.fileprovider",new File(Environment.getExternalStorageDirectory(), "alvilio.apk"));
                        intent.setDataAndType(apkUri,"application/vnd.android.package-archive");
                        startActivity(intent);
                        finish();
                    }else{
                        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "alvilio.apk")), "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }

                    break;
                case 5:
                    // A failure sets ISHASUPDATE, shows a short toast and goes on to the next
                    // page, for forced updates as well.
                    PrefUtils.save(EntranceActivity.this, "ISHASUPDATE",true);
                    String errorMsg = msg.getData().getString("error");
                    Toast.makeText(EntranceActivity.this, "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    enterNextPage();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Runs on the worker thread started by startDownload; it never touches views and reports only
     * through sendProgressMessage.
     */
    public void downloadApk(String url) {
        HttpURLConnection http = null;
        InputStream ins = null;
        OutputStream outs = null;
        try {
            URL myURL = new URL(url);

            http = (HttpURLConnection) myURL.openConnection();
            http.setRequestMethod("GET");
            http.setRequestProperty("Charset", "UTF-8");
            // download file
            http.connect();
            // getContentLength gives -1 when the server sends no length, which selects the path
            // that reports 100 only after the loop.
            int fileSize = http.getContentLength();
            ins = new BufferedInputStream(http.getInputStream()); // 获得网络的输入流
            File file = new File(Environment.getExternalStorageDirectory(), "alvilio.apk");
            outs = new FileOutputStream(file);
            // totalRead is a float, so totalRead * 100 cannot overflow int; example: 512000 of
            // 1024000 bytes gives 50.
            float totalRead = 0;
            byte[] tmpBuffer = new byte[1024];
            int nowRead = 0;
            int reportedStep = 0;
            while ((nowRead = ins.read(tmpBuffer)) != -1) {
                totalRead += nowRead;
                outs.write(tmpBuffer, 0, nowRead);
                // Without a known size no percent can be computed; 100 is sent after the loop.
                if (fileSize <= 0) {
                    continue;
                }
                // The first chunk is always reported. After that a report goes out only when the
                // percent reaches reportedStep + 10. Example: after the first report reportedStep is
                // 10, so the next waits for 20%. reportedStep rises by 10 per report, not to the
                // percent just sent.
                if (reportedStep != 0) {
                    if (((int) (totalRead * 100 / fileSize) - 10) < reportedStep){
                        continue;
                    }
                }
                reportedStep += 10;//every time increase by 10.(%)
                // With a known length, reportedStep can only pass 90 after a report of 100, so a
                // final chunk that reaches 100% always meets the threshold and closes the dialog.
                sendProgressMessage(3, (int) ((totalRead * 100 / fileSize)), "");
            }
            if (fileSize <= 0) {
                sendProgressMessage(3, 100, "");
            }
            // Closed before the signature check so the whole file is on disk when the package
            // manager reads it.
            ins.close();
            outs.close();
            // A file whose package name or signing set differs from the installed app is deleted
            // and reported as failure, and is never installed.
            if (!hasMatchingSignature(this, file)) {
                file.delete();
                sendProgressMessage(5, 0, "");
                return;
            }
            sendProgressMessage(4, 0, "");

        } catch (Exception e) {
            // Any URL or I/O error becomes message 5 carrying the exception text.
            sendProgressMessage(5, 0, e.getMessage());
        } finally {
            try {
                if (ins != null) ins.close();
            } catch (Exception ignored) {
            }
            try {
                if (outs != null) outs.close();
            } catch (Exception ignored) {
            }
            if (http != null) http.disconnect();
        }
    }

    /**
     * Both signing lists become sets, so their order and duplicates do not matter; missing archive
     * info, an empty list, another package name or a failed lookup all give false.
     */
    public static boolean hasMatchingSignature(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Every download event passes through here, with its code in what, the percent in arg1 and the
     * error text under the key "error".
     */
    private void sendProgressMessage(int what, int arg1, String errorMsg) {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        Bundle b = new Bundle();
        b.putString("error", errorMsg);
        msg.setData(b);
        updateHandler.sendMessage(msg);
    }

    /**
     * The optional dialog closes with back but not by a touch outside; the left button skips the
     * update and the right one starts the permission and download path.
     */
    protected void showUpdateDialog() {
        if (!updateDialogShown) {
            final UpdateDialog m_updateDialog = new UpdateDialog(EntranceActivity.this);
            m_updateDialog.setCancelable(true);
            m_updateDialog.setCanceledOnTouchOutside(false);
            m_updateDialog.setTitleText(getResources().getString(R.string.update_title_tips));
            m_updateDialog.setLeftButtonText(getResources().getString(R.string.update_no));
            m_updateDialog.setRightButtonText(getResources().getString(R.string.update_ok));
            m_updateDialog.setLeftButtonColor(getResources().getColor(R.color.font_gray));
            m_updateDialog.setRightButtonColor(getResources().getColor(R.color.base));
            m_updateDialog.setContent(EntranceActivity.this.latestVersionDesc);
            m_updateDialog.setOnRightClickListener(new UpdateDialog.ButtonClickListener() {
                @Override
                public void onClick(UpdateDialog dialog) {
                    dialog.dismiss();
                    // Runtime storage permission exists only from API 23; below it the
                    // install-time grant lets the download start at once.
                    if (Build.VERSION.SDK_INT >= 23) {
                        requestStoragePermission(EntranceActivity.this);
                    } else {
                        startDownload();
                    }
                }
            });
            m_updateDialog.setOnLeftClickListener(new UpdateDialog.ButtonClickListener() {
                @Override
                public void onClick(UpdateDialog dialog) {
                    dialog.dismiss();
                    enterNextPage();
                }
            });
            m_updateDialog.show();

        }
    }

    /**
     * Request code 10 brings the answer back through onRequestPermissionsResult to
     * EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
     */
    private void requestStoragePermission(Activity activity) {
        String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // Already have permission, download it!
            startDownload();
        } else {
            EasyPermissions.requestPermissions(activity,
                    getResources().getString(R.string.rationale_storage), 10, perms);
        }
    }

    /**
     * start download latest version apk, only executed while storage permission allowed.
     */
    private void startDownload() {
        // The views are bound before the thread starts, so every progress message finds them set.
        View view = LayoutInflater.from(this).inflate(R.layout.view_loading_apk, null);
        progressBar = (ProgressBar) view.findViewById(R.id.updateDonwProgress);
        progressText = (TextView) view.findViewById(R.id.updateProgressTipText);
        loadingText = (TextView) view.findViewById(R.id.updateLoadingTipText);

        updateDialog = new Dialog(EntranceActivity.this, R.style.custom_dialog);
        updateDialog.setContentView(view);
        // The user cannot cancel the progress dialog; it closes when message 3 reaches 100.
        updateDialog.setCancelable(false);
        updateDialog.show();
        // 开启一个线程下载
        new Thread() {
            @Override
            public void run() {
                downloadApk(EntranceActivity.this.latestVersionUrl);
            }
        }.start();
    }

    private void showForceUpdateDialog() {
        // forceUpdate is set before the dialog check so that a later denial is handled as forced;
        // the dialog has one button and cannot be cancelled, so updating is the only way on.
        forceUpdate = true;
        if (!updateDialogShown) {
            final UpdateDialog m_updateDialog = new UpdateDialog(EntranceActivity.this);
            m_updateDialog.setCancelable(false);
            m_updateDialog.setCanceledOnTouchOutside(false);
            m_updateDialog.setTitleText(getResources().getString(R.string.update_title_tips));
            m_updateDialog.setLeftButtonText(getResources().getString(R.string.update_ok));
            m_updateDialog.setLeftButtonColor(getResources().getColor(R.color.base));
            m_updateDialog.setContent(EntranceActivity.this.latestVersionDesc);
            m_updateDialog.setOnLeftClickListener(new UpdateDialog.ButtonClickListener() {
                @Override
                public void onClick(UpdateDialog dialog) {
                    dialog.dismiss();

                    if (Build.VERSION.SDK_INT >= 23) {
                        requestStoragePermission(EntranceActivity.this);
                    } else {
                        startDownload();
                    }
                }
            });

            m_updateDialog.show();
        }
    }

    @Override
    //permission
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what makes the grant and denial callbacks below run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Reached after the request made in requestStoragePermission.
        startDownload();
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // An optional update is skipped on denial and startup goes on. For a forced update, after a
        // permanent denial the system will not show its prompt again, so the user is sent
        // to the app settings; a plain denial shows the forced dialog again.
        if (!forceUpdate) {
            enterNextPage();
        } else if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showForceUpdateDialog();
        }
    }
}
