/*
 * Singleton that drives the bear animation: it picks an animation state and a skin from growth
 * data and pushes them to a GiftPlayer, and it decides which resource directory the player reads
 * from. prepareResource asks the server for a resource list. When the server offers a bear package
 * newer than the bundled version, a ZipTask downloads and unpacks it under the app files
 * directory; otherwise the bundled assets are copied out. Both paths set the shared static
 * sdFileDir, and the server path also replaces resourceConfig, which caps the skin number.
 * setBearState draws nothing until one of these paths has set sdFileDir.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.bearanimation.DirConfig;
import com.alvilio.baselibs.bearanimation.GiftPlayer;
import com.alvilio.baselibs.model.bean.GrowthBearResBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.utils.ParseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.cocos2dx.lib.GiftPlayCenter;

public class BearAnimationManager {
    private static final String JSON_FILE_NAME = "bear.json";
    private static final String ASSETS_FILE_DIR = "bear";
    private static final String BEAR_RESOURCE_NAME = "bearResource";
    private static final String BG_RESOURCE_NAME = "bgPic";

    /**
     * Directory of the resource set in use, shared by every caller; it stays null until
     * copyLocalResource or a ZipTask sets it, and getBearFileName depends on it.
     */
    private static String sdFileDir;

    private static BearAnimationManager mInstance;
    /**
     * Holds the highest finished skin level; it starts at RES_MAX_LV from the constructor and is
     * replaced by the parsed config.json of a server package.
     */
    private BearResourceConfig resourceConfig = new BearResourceConfig();

    /**
     * State and skin last sent to the player, so that setBearState can skip repeated calls;
     * clearLast resets them.
     */
    private String lastStatus;
    private String lastSkin;


    static {
        // Runs once when the class is first initialized, before any instance exists.
        // The engine's native library is not part of this build (and never loads under
        // Robolectric); without it the bear is not drawn, but the screen keeps working.
        try {
            System.loadLibrary("game");
        } catch (UnsatisfiedLinkError e) {
            Log.e("loadLibrary game failed: " + e.getMessage());
        }
    }

    private BearAnimationManager() {
        resourceConfig.setFinishedLevel(RES_MAX_LV);
    }

    public static BearAnimationManager getInstance() {
        // 双重检查机制的单例模式
        if (mInstance == null) {
            synchronized (BearAnimationManager.class) {
                if (mInstance == null) {
                    mInstance = new BearAnimationManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing when either argument is null, when state and skin both equal the last values
     * sent, or when no resource directory is set yet; the last values are recorded only after a
     * real change, so a call made before resources are ready is not remembered and a later call
     * still applies.
     */
    public void setBearState(GiftPlayer giftPlayer, GrowthHomeBean growthHomeBean) {
        String state = null;

        if (growthHomeBean == null || giftPlayer == null) {
            return;
        }

        // 设置动画状态, 等级为0时使用normal
        if (growthHomeBean.getData().getLevel() > 0) {
            state = States.STATE_NORMAL;
        } else {
            state = States.STATE_NORMAL_BB;
        }

        String jsonFileName = BearAnimationManager.getInstance().getBearFileName();

        // 设置皮肤, 由等级和职业计算, 不超过资源已完成的最大等级
        String skin = String.valueOf(Math.min(growthHomeBean.getData().getLevel() + (growthHomeBean.getData().getProfession() - 1) * 7,
                resourceConfig.getFinishedLevel()));

        // Skin example: level 3 with profession 2 gives 3 + 7 = 10, while level 5 with profession
        // 3 gives 19, which is capped to 13 under the default config; if the pair matches the last
        // one sent, no change is pushed.
        if (lastStatus != null && lastStatus.equals(state) && lastSkin != null && lastSkin.equals(skin)) {
            return;
        }

        // An empty name means sdFileDir is still null, so no resource set has been prepared yet.
        if (TextUtils.isEmpty(jsonFileName)) {
            return;
        }

        giftPlayer.changeState(state);
        giftPlayer.changeSkin(skin);
        lastStatus = state;
        lastSkin = skin;

    }

    /**
     * Makes the next setBearState call push state and skin again even if they are unchanged.
     */
    public void clearLast() {
        lastStatus = null;
        lastSkin = null;
    }

    /**
     * Path of bear.json inside the current resource directory, or null before any resource set is
     * prepared.
     */
    public String getBearFileName() {
        if (sdFileDir == null) {
            return null;
        }
        String s = sdFileDir + "/" + JSON_FILE_NAME;
        Log.d("getBearFileName:" + s);
        return s;
    }

    public void initPlayer(Context context) {
        GiftPlayCenter.initHelper(context);
    }

    /**
     * -----------------------
     * 以下是从服务器端获取资源相关操作
     * -----------------------
     */
    private static final int BEAR_LOCAL_VERSION = 2;
    /**
     * Default skin cap used until a server package's config.json replaces resourceConfig; a server
     * package is fetched only when its version is strictly greater than BEAR_LOCAL_VERSION, the
     * version of the bundled assets.
     */
    private static final int RES_MAX_LV = 13;

    /**
     * Receives the version actually in use, either the bundled or the server package version, and
     * the background picture URL, which is null after request failures and also when the list has
     * no bgPic entry.
     */
    public interface PrepareListener {
        public void onPrepared(int version, String bgUrl);
    }

    /**
     * Every request error, failure callback, unsuccessful code or empty list falls back to the
     * bundled resources with no background URL; the failure toast appears only on internal
     * channels.
     */
    public void prepareResource(final Context context, final PrepareListener listener) {
        OkHttpUtils.getInstance().restfulRequest(
                HttpRequestFormer.getBearResource(),
                new ModelCallBack<GrowthBearResBean>() {

                    @Override
                    public void onError(Call call, Exception e) {
                        if (ReleaseConfig.isInternalChannel()) {
                            Util.showToast(R.string.growth_bear_res_req_failed);
                        }
                        notifyUseLocalResource(context, null, listener);
                    }

                    @Override
                    public void onSuccess(GrowthBearResBean bean) {

                        // Any code other than the success code shown here is handled like a failed
                        // request.
                        if (bean == null || !"00000000".equals(bean.getCode())) {
                            if (ReleaseConfig.isInternalChannel()) {
                                Util.showToast(R.string.growth_bear_res_req_failed);
                            }
                            notifyUseLocalResource(context, null, listener);
                            return;
                        }

                        List<GrowthBearResBean.DateBean.ResourceListBean> mList = bean.getData().getResourceList();

                        if (mList.size() <= 0) {
                            if (ReleaseConfig.isInternalChannel()) {
                                Util.showToast(R.string.growth_bear_res_req_failed);
                            }
                            notifyUseLocalResource(context, null, listener);
                            return;
                        }

                        GrowthBearResBean.DateBean.ResourceListBean resource = null;
                        String bgUrl = null;
                        // Picks the bear package and background entries by name; if a name
                        // repeats, the later entry wins, and other names are ignored.
                        for (GrowthBearResBean.DateBean.ResourceListBean b : mList) {
                            if (BEAR_RESOURCE_NAME.equals(b.getResourceName())) {
                                resource = b;
                            } else if (BG_RESOURCE_NAME.equals(b.getResourceName())) {
                                bgUrl = b.getResourceUrl();
                            }
                        }

                        // A missing bear entry, or a version no newer than the bundled one, keeps
                        // the local assets but still passes on any background URL found.
                        if (resource == null || resource.getResourceVersion() <= BEAR_LOCAL_VERSION) {
                            notifyUseLocalResource(context, bgUrl, listener);
                            return;
                        }

                        final String finalBgUrl = bgUrl;
                        ZipTask mZipTask = new ZipTask(context, bgUrl, resource.getResourceVersion(), listener);
                        Log.d("ZipTask.isHasUnziped:" + mZipTask.isHasUnziped());
                        // When the version directory already holds extracted files, the config is
                        // read on the calling thread and the listener is told at once; otherwise
                        // download and unpacking run in the background.
                        if (mZipTask.isHasUnziped()) {
                            mZipTask.setConfig();
                            notifyServerResourceReady(context, finalBgUrl, resource.getResourceVersion(), listener);
                        } else {
                            mZipTask.execute(resource.getResourceUrl());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (ReleaseConfig.isInternalChannel()) {
                            Util.showToast(R.string.growth_bear_res_req_failed);
                        }
                        notifyUseLocalResource(context, null, listener);
                    }
                }
        );
    }

    /**
     * Copies the bundled assets out if needed, which also points sdFileDir at them, then reports
     * the bundled version.
     */
    private void notifyUseLocalResource(Context context, String bgUrl, PrepareListener listener) {
        copyLocalResource(context);
        if (listener != null) {
            listener.onPrepared(BEAR_LOCAL_VERSION, bgUrl);
        }
    }

    private void notifyServerResourceReady(Context context, String bgUrl, int serverVersion, PrepareListener listener) {
        if (listener != null) {
            listener.onPrepared(serverVersion, bgUrl);
        }
    }

    /**
     * Downloads and extracts one server package version into filesDir/bearAnim/<version>/bear,
     * then makes it the current resource set and reports to the listener.
     */
    class ZipTask extends AsyncTask<String, Integer, Boolean> {

        private Context context;
        private File zipFile;
        private String sdFiledir;
        private String growthHomgBg;
        private int serverVersion;
        private PrepareListener prepareListener;
        private boolean hasUnziped;

        public ZipTask(Context context, String growthHomgBg, int resourceVersion, PrepareListener listener) {
            this.context = context;
            this.growthHomgBg = growthHomgBg;
            this.serverVersion = resourceVersion;
            this.prepareListener = listener;
            sdFiledir = context.getFilesDir() + "/bearAnim" + "/" + resourceVersion + "/bear";
            String zipFileName = sdFiledir + "/bear.zip";
            zipFile = new File(zipFileName);
            String[] fileList = new File(sdFiledir).list();
            // The zip is stored in this same directory, so a lone bear.zip gives one entry; more
            // than one entry is taken to mean the package is already extracted.
            hasUnziped = fileList != null && fileList.length > 1;
        }

        public boolean isHasUnziped() {
            return hasUnziped;
        }

        /**
         * Used for packages that are already extracted: loads config.json into resourceConfig and
         * switches sdFileDir to this version.
         */
        public void setConfig() {
            String configFile = sdFiledir + "/config.json";
            resourceConfig = ParseUtil.fromJson(readFromFile(configFile), BearResourceConfig.class);
            Log.d(resourceConfig.toString());

            //当前使用资源
            BearAnimationManager.sdFileDir = sdFiledir;
        }

        @Override
        protected Boolean doInBackground(String... params) {

            String url = params[0];

            // A zip left from an earlier run is reused; a non-zero result from downloadFile counts
            // as failure, and the partial file is deleted so the next attempt starts fresh.
            if (!zipFile.exists()) {
                long result = com.alvilio.baselibs.bearanimation.Util.downloadFile(url, zipFile.getAbsolutePath());
                if (result != 0L) {
                    Log.e("download res failed:" + result + "  " + url);
                    zipFile.delete();
                    if (ReleaseConfig.isInternalChannel()) {
                        Util.showToast("download res failed:" + result);
                    }
                    return false;
                }
            }

            boolean unziped = false;
            String[] fileList = new File(sdFiledir).list();
            if (fileList != null && fileList.length > 1) {
                unziped = true;
            }

            // Extraction runs only when nothing besides the zip is present; a failed extraction
            // deletes the zip so the next run downloads it again.
            if (!unziped && !com.alvilio.baselibs.bearanimation.Util.unpackZip(sdFiledir, "bear.zip")) {
                Log.e("unZip failed");
                zipFile.delete();
                if (ReleaseConfig.isInternalChannel()) {
                    Util.showToast("unZip failed");
                }
                return false;
            }

            String configFile = sdFiledir + "/config.json";
            Log.d("configFile:" + configFile);

            // Shared state is switched here on the worker thread, before onPostExecute notifies
            // the listener.
            resourceConfig = ParseUtil.fromJson(readFromFile(configFile), BearResourceConfig.class);
            Log.d(resourceConfig.toString());

            //当前使用资源
            BearAnimationManager.sdFileDir = sdFiledir;
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Runs on the main thread; a failed download or extraction falls back to the bundled
            // resources while keeping the background URL.
            if (result) {
                notifyServerResourceReady(context, growthHomgBg, serverVersion, prepareListener);
            } else {
                notifyUseLocalResource(context, growthHomgBg, prepareListener);
            }
        }

        /**
         * Reads the file in 256-byte chunks and returns the text read before any error, which is
         * empty if the file cannot be opened.
         */
        private String readFromFile(String fileName) {
            StringBuilder sb = new StringBuilder("");
            try {
                FileInputStream fin = new FileInputStream(fileName);
                int length = 256;
                byte[] buffer = new byte[length];
                while ((length = fin.read(buffer)) > 0) {
                    sb.append(new String(buffer, 0, length));
                }
                fin.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return sb.toString();
        }
    }

    /**
     * Prepares filesDir/bearAnim/2/bear: the bundled bear asset folder is copied under the base
     * directory only when that subdirectory is empty, so later calls reuse the copy; it then
     * becomes the current resource set, and resourceConfig is left unchanged.
     */
    private void copyLocalResource(Context context) {

        Log.d(">copyLocalResource");
        String sdFileDir = context.getFilesDir() + "/bearAnim" + "/" + BEAR_LOCAL_VERSION + "/";
        DirConfig.initDir(sdFileDir);

        String baseDir = sdFileDir;
        sdFileDir = sdFileDir + ASSETS_FILE_DIR;
        File sdDir = new File(sdFileDir);
        sdDir.mkdir();

        final String[] fileList = new File(sdFileDir).list();
        if (fileList == null || fileList.length <= 0) {
            com.alvilio.baselibs.bearanimation.Util.asset2Sd(context, ASSETS_FILE_DIR, baseDir);
        }
        BearAnimationManager.sdFileDir = sdFileDir;
    }


    /**
     * Animation state names passed to GiftPlayer.changeState; setBearState uses STATE_NORMAL for
     * levels above 0 and STATE_NORMAL_BB at level 0.
     */
    class States {
        public static final String STATE_NORMAL = "stand";  //静止不动
        public static final String STATE_NORMAL_BB = "normal"; //普通状态
        public static final String STATE_READING_GREEN_BOOK = "readingGreenBook";
        public static final String STATE_READING_RED_BOOK = "readingRedBook";

        public static final String ANIM_STAND_2_READING_GREEN_BOOK = "stand2readingGreenBook";
        public static final String ANIM_STAND_2_READING_RED_BOOK = "stand2readingRedBook";
        public static final String ANIM_SIT_2_READING_GREEN_BOOK = "sit2readingGreenBook";
        public static final String ANIM_SIT_2_READING_RED_BOOK = "sit2readingRedBook";

        public static final String STATE_SLEEP = "sleep";

    }

    /**
     * Static counter shared by every caller of randomState.
     */
    static int idx = 0;
    /**
     * Steps through the five state names in a fixed order rather than at random: calls one to five
     * give normal, sit2reading, sleep, stand and stand2reading, and the sixth wraps back to normal
     * because 5 % 5 is 0.
     */
    public void randomState(GiftPlayer giftPlayer) {

        String[] states = {"normal", "sit2reading", "sleep", "stand", "stand2reading"};
        giftPlayer.changeState(states[idx % states.length]);
        idx++;
    }
}
