/*
 * Supports the Alipay secure-payment app: it checks whether that app is installed, fetches its
 * apk, and opens the system installer on it. showDownloadConfirmDialog asks the user, shows
 * mProgress, and downloads to ReleaseConfig.APP_APK_CACHE_PATH; the download callbacks reach
 * mHandler, which on success closes the progress and opens the installer for that same path.
 * getNewApkUrl calls sendCheckNewUpdate, which calls sendRequest, to post a JSON "update" action
 * to the Alipay endpoint and read needUpdate and updateUrl from the reply. mProgress is shared by
 * the download click, the handler and closeProgress.
 */
package com.galmeto.pay.alipay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.ReleaseConfig;
import com.galmeto.pay.kkpaylib.download.DownloadManager;
import com.galmeto.pay.kkpaylib.download.DownloadTask;
import com.galmeto.pay.kkpaylib.utils.LogUtil;
import com.galmeto.pay.kkpaylib.utils.Util;
import com.galmeto.pay.kkpaylib.widget.CustomDialog;
import com.galmeto.pay.kkpaylib.widget.CustomProgressDialog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MobileSecurePayHelper
{

    static final String TAG = "MobileSecurePayHelper";
    /**
     * Message code mHandler reads as "download finished, start the install".
     */
    private final static int RQF_INSTALL_CHECK = 1;
    /**
     * Set when a download starts and nulled by closeProgress.
     */
    private CustomProgressDialog mProgress = null;
    /**
     * Used by the handler to start the installer and by isMobile_spExist and sendRequest.
     */
    Context mContext = null;

    public MobileSecurePayHelper(Context context)
    {
        mContext = context;
    }

    /**
     * Offers to install an apk already on disk; confirming opens the package installer for that
     * file, and cancelling does nothing in this code.
     */
    public void showInstallConfirmDialog(final Context context, final String file)
    {
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder
            .setTitle(context.getResources().getString(R.string.alipay_plugin_confirm_install_hint));
        customBuilder.setMessage(context.getResources().getString(
            R.string.alipay_plugin_confirm_install));
        customBuilder.setPositiveButton(R.string.kk_s_install_app,
            new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    // Makes the file world-readable, so the installer, running as another app, can
                    // open it.
                    Util.chmod("644", file);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Needed because the context may not be an activity, and starting an activity
                    // from a non-activity context without this flag throws.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.parse("file://" + file),
                        "application/vnd.android.package-archive");
                    context.startActivity(i);
                }
            });
        customBuilder.setNegativeButton(context.getResources().getString(R.string.kk_cancel),
            new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
        customBuilder.create().show();

    }


    /**
     * Built without a Looper argument, so it runs on the thread that constructed this helper; that
     * thread must be the main thread for the dialog and installer calls to be valid.
     */
    private Handler mHandler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // Any exception, such as no app handling the install intent, is printed instead of
            // crashing the process.
            try
            {
            switch (msg.what)
            {
                case RQF_INSTALL_CHECK:
                {
                    if(mCallbackKey != null)
                    {
                        mCallbackKey = null;
                    }
                    if(mProgress != null)
                    {
                        closeProgress();
                    }
                    // Installs from the fixed cache path, which is the file the download task
                    // wrote.
                    Util.chmod("644", ReleaseConfig.APP_APK_CACHE_PATH);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setDataAndType(Uri.parse("file://" + ReleaseConfig.APP_APK_CACHE_PATH),
                            "application/vnd.android.package-archive");
                    mContext.startActivity(i);
                }
                break;
            }
            super.handleMessage(msg);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Key names for the update request JSON; sendCheckNewUpdate uses action, actionUpdate,
     * platform, VERSION, partner and data from it.
     */
    final class AlixDefine
    {
        public static final String split = "&";
        public static final String AlixPay = "AlixPay";
        public static final String URL = "URL";
        /**
         * 函数名 版本 用户
         */
        public static final String action = "action", VERSION = "version", USER_AGENT = "user_agent";
        public static final String actionUpdate = "update";
        /**
         * 系统类型 字符集 加密方式
         */
        public static final String platform = "platform", charset = "charset", sign_type = "sign_type";
        /**
         * 密文
         */
        public static final String sign = "sign";
        /**
         * 展开密文中的动态变量
         */
        public static final String data = "data";

        public static final String partner = "partner";
        /**
         * imei
         */
        public static final String IMEI = "imei";
        /**
         * imsi
         */
        public static final String IMSI = "imsi";

        public static final String SID = "sid";

        public static final String KEY = "key";

        public static final String DEVICE = "device";

    }

    /**
     * isUpdate only swaps the texts: with true the dialog shows the update hint, update message
     * and kk_s_update button, otherwise the download hint, message and kk_s_download_app button.
     * The download and install flow is the same in both cases.
     */
    public void showDownloadConfirmDialog(final Context context, final String url, final boolean isUpdate)
    {
        int button_msg = R.string.kk_s_download_app;
        String title = context.getResources().getString(R.string.alipay_plugin_confirm_download_hint);
        String msg = context.getResources().getString(R.string.alipay_plugin_confirm_download);
        if (isUpdate)
        {
            title = context.getResources().getString(R.string.alipay_plugin_confirm_update_hint);
            msg = context.getResources().getString(R.string.alipay_plugin_confirm_update);
            button_msg = R.string.kk_s_update;
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder.setTitle(title);
        customBuilder.setMessage(msg);
        customBuilder.setPositiveButton(button_msg, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                mProgress = Util.showProgress(context, null,
                        context.getString(R.string.alipay_plugin_confirm_downloading), false, false);
                // Always the same path, so a new download overwrites the previous apk and the
                // handler installs whatever is there.
                String file = ReleaseConfig.APP_APK_CACHE_PATH;

                DownloadTask task = new DownloadTask(url, file, new DownloadTask.Callback()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(String filePath)
                    {
                        // filePath is ignored; the handler installs from the cache path, which
                        // equals the file given to the task.
                        Message msg = new Message();
                        msg.what = RQF_INSTALL_CHECK;
                        // Moves the install step onto the handler's thread instead of running it
                        // in the download callback.
                        mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailed(int errorCode)
                    {
                        // called on the download thread; the dialog and the toast belong to the main thread
                        mHandler.post(new Runnable()
                        {
                            public void run()
                            {
                                // Closes the progress before the toast, so the user is not left
                                // behind a dialog that cannot be cancelled.
                                closeProgress();
                                Util.showToast(mContext, R.string.alipay_plugin_download_failed);
                            }
                        });
                    }
                });
                DownloadManager.getInstance().startDownload(task);

            }
        });
        customBuilder.setNegativeButton(context.getResources().getString(R.string.kk_cancel),
            new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                }
            });
        customBuilder.create().show();
    }

    /**
     * Scans every installed package and returns true at the first name equal, ignoring case, to
     * the Alipay package; an empty list gives false.
     */
    public boolean isMobile_spExist()
    {
        PackageManager manager = mContext.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        for (int i = 0; i < pkgList.size(); i++)
        {
            PackageInfo pI = pkgList.get(i);
            if (pI.packageName.equalsIgnoreCase("com.alipay.android.app"))
                return true;
        }
        return false;
    }

    /**
     * Copies an asset file to path in 1024-byte chunks and returns true only when the whole copy
     * completes without an IOException; any failure returns false.
     */
    public boolean retrieveApkFromAssets(Context context, String fileName, String path)
    {
        boolean bRet = false;
        try
        {
            InputStream is = context.getAssets().open(fileName);
            File file = new File(path);
            file.createNewFile();
            // Opening the stream truncates an existing file, so createNewFile on an existing path
            // does no harm.
            FileOutputStream fos = new FileOutputStream(file);
            byte[] temp = new byte[1024];
            int i = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((i = is.read(temp)) > 0)
            {
                fos.write(temp, 0, i);
            }
            fos.close();
            is.close();
            bRet = true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return bRet;

    }

    /**
     * Reads package details from an apk file without installing it; PackageManager returns null
     * when the file cannot be parsed.
     */
    public static PackageInfo getApkInfo(Context context, String apkPath)
    {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_META_DATA);
    }

    private String mCallbackKey;
    /**
     * Returns updateUrl only when needUpdate equals "true", ignoring case;
     * {"needUpdate":"TRUE","updateUrl":"u"} gives "u", and {"needUpdate":"false"} gives null. A
     * null reply or a missing key throws inside the try and also gives null.
     */
    public String getNewApkUrl(String version)
    {
        String newApkUrl = null;
        try
        {
            JSONObject jsonResponse = sendCheckNewUpdate(version);
            String updateNeed = jsonResponse.getString("needUpdate");
            if (updateNeed.equalsIgnoreCase("true"))
            {
                newApkUrl = jsonResponse.getString("updateUrl");
            }
            else
            {
                LogUtil.i(TAG, version + "is new ....");
                if(mCallbackKey != null)
                {
                    mCallbackKey = null;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return newApkUrl;
    }

    /**
     * Builds {"action":"update","data":{"platform":"android","version":version,"partner":""}} and
     * returns the parsed reply, or null if building, sending or parsing fails.
     */
    public JSONObject sendCheckNewUpdate(String version)
    {
        JSONObject response = null;
        try
        {
            JSONObject json = new JSONObject();
            json.put(AlixDefine.action, AlixDefine.actionUpdate);
            JSONObject data = new JSONObject();
            data.put(AlixDefine.platform, "android");
            data.put(AlixDefine.VERSION, version);
            data.put(AlixDefine.partner, "");
            json.put(AlixDefine.data, data);
            response = sendRequest(json.toString());
        }
        catch (JSONException e)
        {
            response = null;
            e.printStackTrace();
        }
        return response;
    }


    public JSONObject sendRequest(final String content)
    {
        // A new NetworkManager is made for each call.
        NetworkManager nManager = new NetworkManager(mContext);
        JSONObject jsonResponse = null;
        try
        {
            String url = "https://msp.alipay.com/x.htm";
            String response = null;

            synchronized (nManager)
            {
                response = nManager.SendAndWaitResponse(content, url);
            }
            // Parses the reply text into a JSONObject; a null or malformed reply throws and leaves
            // the result null.
            jsonResponse = NBSJSONObjectInstrumentation.init(response);

        }
        catch (Exception e)
        {
            jsonResponse = null;
            e.printStackTrace();
        }
        return jsonResponse;

    }

    /**
     * Can be called repeatedly; once mProgress is null it does nothing, and errors from
     * dismissing, such as a window already gone, are printed instead of thrown.
     */
    void closeProgress()
    {
        try
        {
            if (mProgress != null)
            {
                mProgress.dismiss();
                mProgress = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
