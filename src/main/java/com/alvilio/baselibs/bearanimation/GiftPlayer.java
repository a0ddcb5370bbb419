/*
 * Queues gift animations, fetches their resources in the background and plays them one at a time
 * on the Cocos2d-x GL view that GiftPlayCenter owns. playGift wraps the request in a PlayTask and
 * posts it to the handler, which starts a ShapePlayer or ZipPlayer download. When the download
 * succeeds, onPlayerPostExecute inserts the task into playQueue by amount and either builds the
 * surface or starts the next task. The surface-created callback and each animation's end callback
 * call startNextTask, and isPlaying keeps a new queued animation from starting before the current
 * one ends. Spine playback goes through playLocal and playSpine instead, and changeState or
 * changeSkin calls that arrive before a handler exists are held in After objects until playSpine
 * creates one.
 */
package com.alvilio.baselibs.bearanimation;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alvilio.baselibs.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lib.GiftAnimationType;
import org.cocos2dx.lib.GiftPlayCenter;
import org.cocos2dx.lib.GiftPlayHandler;

public class GiftPlayer implements Cocos2dxRenderer.SurfaceViewListener {

    private static final String TAG = "GiftPlayer";
    /**
     * Suffix lists for getFilePathFrom, each entry matched with endsWith against the names in the
     * unpacked resource directory.
     */
    private static final String[] SUFFIX_XML = {".xml"};
    private static final String[] SUFFIX_SAM = {".sam"};
    private static final String[] SUFFIX_C3B = {".c3t", "c3b"};

    private static final int MSG_PLAY_SHAPE = 1;
    private static final int MSG_PLAY_ZIP = 2;

    /**
     * Static, so it is shared by every GiftPlayer; setting it to true also tears down the Cocos
     * engine through GiftPlayCenter.
     */
    private static boolean surfaceReplaced = false;

    /**
     * Pending state change for the next Spine handler; null when nothing is waiting.
     */
    After runStateAfterHandlerCreated;
    After runSkinAfterHandlerCreated;

    /**
     * A deferred handler call with one string argument; setParam overwrites the stored value, so
     * only the latest argument is used when execute finally runs.
     */
    abstract class After {
        // 等待 giftPlayHandler 创建后再执行的操作及其参数
        private String param;

        abstract void execute();

        public void setParam(String param) {
            this.param = param;
        }

        public String getParam() {
            return param;
        }
    }

    public static class PlayTask {
        public GiftAnimationType type; // 动画类型
        public int errorResId; // 错误信息
        public int count; // 个数
        public String resUrl; // 3D zip包地址 或者 swf慢动作地址 或 净图地址 或 粒子包文件
        public String desc;
        public long amount;
        public String fromPortraitUrl;
        public String extra;

        /**
         * Equality takes in type, count, resUrl and extra only; amount, desc and fromPortraitUrl
         * are ignored, and two tasks whose resUrl is null never compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o == null || !(o instanceof PlayTask)) {
                return false;
            }

            PlayTask other = (PlayTask) o;
            boolean equals = other.type == type && other.count == count;

            if (equals) {
                equals = other.resUrl != null && other.resUrl.equals(resUrl) &&
                        (other.extra == null ? extra == null : other.extra.equals(extra));
            }

            return equals;
        }

        @Override
        public String toString() {

            return "[" + "PlayTask:" + "type = " + type + ", count = " + count + ", " + "" + "zipUrl = " + resUrl + " , " + desc +
                    "]";
        }
    }

    public interface GiftPlayerCallback {
        // 清除线程及Cocos相关组件
        void onGiftEngineDestory();
    }

    /**
     * Guards playQueue in onPlayerPostExecute and startNextTask, which run at different times from
     * download callbacks and animation-end callbacks.
     */
    private Object lock = new Object();
    private ViewGroup parent;// parent
    private Context context;
    // 视图模式
    private GiftPlayCenter.ViewModel mode = GiftPlayCenter.ViewModel.NORMAL;
    // 界面是否可见，不可见时加载完成的礼物不再加入播放队列
    private boolean isShown = true;
    /**
     * True while a queued animation's handler is active; startNextTask returns early while it is
     * set.
     */
    private boolean isPlaying = false;// 是否在播放
    /**
     * Set and cleared by the surface callbacks; changeState and changeSkin apply directly only
     * while it is true.
     */
    private boolean surfaceCreated;
    private GiftPlayerCallback callBack;
    private LinearLayout playView; // 显示view
    private LinearLayout headerView = null;
    private int giftViewWidth = 0; // 礼物播放view宽度
    private int giftViewHeight = 0;// 礼物播放view高度
    private int marginTop = 0;
    /**
     * Handler of the animation now playing; the end listeners and hideGiftPlayer reset it to null.
     */
    private GiftPlayHandler giftPlayHandler;

    /**
     * Kept sorted by amount, highest first, and first-come among equal amounts; startNextTask
     * always takes index 0.
     */
    private ArrayList<PlayTask> playQueue;

    public void setGiftPlayerCallBack(GiftPlayerCallback callBack) {
        this.callBack = callBack;
    }

    public void removeGiftPlayerCallBack(){
        callBack = null;
    }
    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }
    public static boolean isSurfaceReplaced() {
        return surfaceReplaced;
    }
    /**
     * Turning the flag on destroys the Cocos engine and clears GiftPlayCenter at once; turning it
     * off only records the value.
     */
    public static void setSurfaceReplaced(boolean surfaceReplaceds) {
        GiftPlayer.surfaceReplaced = surfaceReplaceds;
        if(GiftPlayer.surfaceReplaced){
            GiftPlayCenter.destroyCocos2d(null);
            GiftPlayCenter.clear();
        }
    }

    private boolean isHideGiftPlayer = false;

    /**
     * Cancels the running animation but keeps playQueue; while hidden, startNextTask returns
     * without taking a task, so queued gifts wait for showGiftPlayer.
     */
    public void hideGiftPlayer() {
        if(!isHideGiftPlayer){
            isHideGiftPlayer = true;
            if (giftPlayHandler != null) {
                giftPlayHandler.cancelGiftAnimation();
                giftPlayHandler = null;
                isPlaying = false;
            }
        }
    }

    /**
     * Resumes the queue by starting the next task, but only when the player was hidden before.
     */
    public void showGiftPlayer() {
        if(isHideGiftPlayer){
            isHideGiftPlayer = false;
            startNextTask();
        }
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs this GiftPlayer,
     * so the AsyncTasks below are started on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_PLAY_SHAPE:
                    if(msg.obj == null || !(msg.obj instanceof PlayTask)){
                        return;
                    }
                    PlayTask task = (PlayTask) msg.obj;
                    new ShapePlayer().execute(task);
                    break;
                case MSG_PLAY_ZIP:
                    if(msg.obj == null || !(msg.obj instanceof PlayTask)){
                        return;
                    }
                    PlayTask zipTask = (PlayTask) msg.obj;
                    new ZipPlayer().execute(zipTask);
                    break;
                default:break;
            }
        }
    };

    /**
     * Only stores the layout values and creates the queue; no view or engine is built until
     * addSurfaceView runs.
     */
    public GiftPlayer(Context context, ViewGroup viewGroup, int width, int height,int marginTop,GiftPlayCenter.ViewModel mode) {
        this.parent = viewGroup;
        this.context = context;
        giftViewWidth = width;
        giftViewHeight = height;
        this.mode = mode;
        this.marginTop = marginTop;
        playQueue = new ArrayList<>();
    }

    /**
     * Clears pending tasks first so that nothing queued is started once the engine goes down; the
     * engine is destroyed only when a GL view exists.
     */
    public void release() {
        if (playQueue != null) {
            playQueue.clear();
        }

        isPlaying = false;
        if (GiftPlayCenter.getGLView() == null) {
            return;
        }

        // 释放Cocos相关组件
        giftPlayEnded();
    }

    /**
     * Cancels the running animation before release so its end listener is not relied on to clear
     * the state.
     */
    public void cancelAndReleaseGiftPlayer() {
        // 取消
        if (giftPlayHandler != null) {
            giftPlayHandler.cancelGiftAnimation();
            giftPlayHandler = null;
            isPlaying = false;
        }

        release();
    }

    public boolean needDestroy() {
        return GiftPlayCenter.getGLView() != null;
    }

    public void giftPlayEnded() {
        // 清除线程及Cocos相关组件
        GiftPlayCenter.destroyCocos2d(null);
    }

    /**
     * playView is set to null whether or not views were removed, so a later addSurfaceView builds
     * a fresh container.
     */
    public void removeGiftView() {
        if (playView != null && GiftPlayCenter.getGLView() != null) {

            if (GiftPlayCenter.getGLView() != null) {
                playView.removeView(GiftPlayCenter.getGLView());
            }

            if (parent != null) {
                parent.removeView(playView);
            }
        }

        playView = null;
    }

    /**
     * The view mode used for the surface is the one given to the constructor; this mode argument
     * only appears in the log. SHAPE, PARTICLE and GIF go to the single-file downloader, SEQUENCE,
     * THREE_DIMENSION and SWF to the zip downloader, and any other type, SPINE included, is
     * dropped here.
     */
    public void playGift(GiftAnimationType type, int count, long amount, String resUrl, String desc, String fromPortraitUrl, GiftPlayCenter.ViewModel mode) {
        LogUtil.i(TAG, "playGift:" + type + " , " + count + " , " + resUrl + ", mode = " + mode +
                "desc" + desc);
        final PlayTask task = new PlayTask();
        task.type = type;
        task.count = count;
        task.resUrl = resUrl;
        task.amount = amount;
        task.desc = desc;
        task.fromPortraitUrl = fromPortraitUrl;

        switch (task.type){
            case SHAPE:
            case PARTICLE:
            case GIF:
                Message shapeMsg = handler.obtainMessage(MSG_PLAY_SHAPE);
                shapeMsg.obj = task;
                handler.sendMessage(shapeMsg);
                break;
            case SEQUENCE:
                case THREE_DIMENSION:
                    case SWF:
                        Message zipMsg = handler.obtainMessage(MSG_PLAY_ZIP);
                        zipMsg.obj = task;
                        handler.sendMessage(zipMsg);
                        break;
            default:break;
        }
    }

    public void playGift(GiftAnimationType type, int count, long amount, String resUrl, String desc, GiftPlayCenter.ViewModel mode) {
        playGift(type, count, amount, resUrl, desc, null, mode);
    }

    public void playGift(GiftAnimationType type, int count, long amount, String resUrl, String desc) {
        playGift(type, count, amount, resUrl, desc, null, GiftPlayCenter.ViewModel.NORMAL);
    }

    @Override
    public void onSurfaceViewCreated() {
        LogUtil.d(" >> onSurfaceViewCreated:" + this);
        surfaceCreated = true;
        startNextTask();
    }

    @Override
    public void onSurfaceViewDestroyed() {
        LogUtil.d(">>>>>>>>onSurfaceViewDestroyed:" + this);
        // 与cocos 线程同步状态
        isPlaying = false;
        surfaceCreated = false;
        removeGiftView();
        if (callBack != null) {
            callBack.onGiftEngineDestory();
        }
    }

    /**
     * Runs on the main thread after a download; tasks are dropped when null (download failed),
     * when the screen is not shown, or when errorResId is positive.
     */
    private void onPlayerPostExecute(PlayTask task) {
        if (task == null) {
            return;
        }

        if (!isShown) {
            return;
        }

        if (task.errorResId > 0) {
            LogUtil.e("onPlayerPostExecute , errorResId:" + task.errorResId);
            return;
        }

        boolean insert = false;
        synchronized (lock) {
            LogUtil.i(TAG, "add queue to wait for last mTask complete " + task.toString());
            // Inserts before the first entry with a smaller amount: with amounts [500, 100, 100],
            // a task of 300 lands at index 1, while a task of 100 finds no smaller entry and is
            // appended last.
            for (int i = 0; i < playQueue.size(); i++) {
                PlayTask playing = playQueue.get(i);
                if (task.amount > playing.amount) {
                    playQueue.add(i, task);
                    insert = true;
                    break;
                }
            }
            if (!insert) {
                playQueue.add(task);
            }

            // With no surface yet the view is built and playback starts later from
            // onSurfaceViewCreated; in CREATING or DESTROYING states the task simply waits in the
            // queue.
            if (!isPlaying) {
                if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.NONE) {
                    addSurfaceView();
                } else if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATED) {
                    startNextTask();
                }
            }
        }
    }

    /**
     * Downloads a single resource file to the cache path named by url.hashCode(); an existing file
     * is reused without downloading again.
     */
    class ShapePlayer extends AsyncTask<PlayTask, Void, PlayTask> {

        @Override
        protected PlayTask doInBackground(PlayTask... params) {
            PlayTask task = params[0];

            // 下载资源
            if (task == null) {
                return null;
            }

            String url = task.resUrl;
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            // The same hash-based path is rebuilt in play, so the two must stay in step.
            File file = new File(DirConfig.APP_GIFT_CACHE_PATH + url.hashCode());

            if (!file.exists()) {
                // 下载资源
                long ret = Util.downloadFile(url, file.getAbsolutePath());
                if (ret != ErrorCode.HTTP_OK) {
                    LogUtil.e(TAG, "download res failed:" + ret + "  " + url);
                    return null;
                }
            }

            return task;
        }

        @Override
        protected void onPostExecute(PlayTask task) {
            onPlayerPostExecute(task);
        }
    }

    /**
     * Downloads the archive into a directory named by url.hashCode(), using the same hash as the
     * archive's file name, then unpacks it there.
     */
    class ZipPlayer extends AsyncTask<PlayTask, Void, PlayTask> {

        @Override
        protected PlayTask doInBackground(PlayTask... params) {
            PlayTask task = params[0];
            if (task == null) {
                return null;
            }
            String url = task.resUrl;
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            File file = new File(DirConfig.APP_GIFT_CACHE_PATH + url.hashCode());
            file.mkdirs();
            File zipFile = new File(file, "" + url.hashCode());
            // An existing archive file skips both download and unpacking, so the contents from the
            // earlier unpack are used.
            if (!zipFile.exists()) {
                // 下载资源
                long ret = Util.downloadFile(url, zipFile.getAbsolutePath());
                if (ret != ErrorCode.HTTP_OK) {
                    LogUtil.e(TAG, "download res failed:" + ret + "  " + url);
                    return null;
                }

                if (!Util.unpackZip(file.getAbsolutePath(), "" + url.hashCode())) {
                    LogUtil.e(TAG, "unZip failed");
                    // Deleting the archive after a failed unpack makes the next request download
                    // it again instead of skipping unpacking.
                    zipFile.delete();
                    return null;
                }
            }
            return task;
        }

        @Override
        protected void onPostExecute(PlayTask task) {
            onPlayerPostExecute(task);
        }
    }

    /**
     * Called from startNextTask with a task already removed from the queue, so each early return
     * below leaves that task unplayed.
     */
    private void play(PlayTask task) {
        LogUtil.d("play :" + task);

        if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.DESTROYING) {
            return;
        }

        String resPath = null;
        switch (task.type) {
            case SHAPE:
            case GIF:
            // These types use the cache file itself as the resource path.
            case PARTICLE:// 具体路径url.hashCode(): 该路径包含了资源图片
                resPath = DirConfig.APP_GIFT_CACHE_PATH + task.resUrl.hashCode();
                break;
            // The archive types search their unpacked directory for the first file with the
            // matching suffix.
            case THREE_DIMENSION:// 在解压目录中查找c3t/c3b文件
                resPath = getFilePathFrom(new File(DirConfig.APP_GIFT_CACHE_PATH + task.resUrl.hashCode()),
                        SUFFIX_C3B);
                break;
            case SWF:
                resPath = getFilePathFrom(new File(DirConfig.APP_GIFT_CACHE_PATH + task.resUrl.hashCode()),
                        SUFFIX_SAM);
                break;
            case SEQUENCE:
                resPath = getFilePathFrom(new File(DirConfig.APP_GIFT_CACHE_PATH + task.resUrl.hashCode()),
                        SUFFIX_XML);
                break;
            case SPINE:
                playSpine(task.type, task.resUrl);
                break;
            default:
                break;
        }

        // SPINE has already been started through playSpine, which does not use isPlaying or the
        // queue.
        if (task.type == GiftAnimationType.SPINE) {
            return;
        }

        // No matching file was found. The flag is cleared and the next task is started from
        // here.
        if (resPath == null) {
            isPlaying = false;
            startNextTask();
        } else {
            LogUtil.i(TAG, "type = " + task.type + " , resPath:" + resPath);
            if (parent == null) {
                return;
            }

            if (playView == null) {
                return;
            }

            if (GiftPlayCenter.getSurfaceState() != Cocos2dxRenderer.SurfaceState.CREATED) {
                return;
            }

            if (isPlaying) {
                return;
            }

            // The flag is set before creating the handler so that a startNextTask call during
            // creation returns early.
            isPlaying = true;
            if (headerView != null) {
                playView.addView(headerView);
            }

            // The end listener clears the playing state and chains straight into the next queued
            // task.
            giftPlayHandler = GiftPlayCenter.createGiftAnimate(task.type, resPath, task.count, task.extra,
                    new GiftPlayCenter.GiftPlayListener() {

                        @Override
                        public void onGiftPlayEnd() {
                            isPlaying = false;
                            giftPlayHandler = null;
                            startNextTask();
                        }

                    });
            // Stays true only when GiftPlayCenter actually returned a handler.
            isPlaying = giftPlayHandler != null;
        }
    }

    /**
     * initCenter gets this object as its surface listener, so the resulting onSurfaceViewCreated
     * call is what starts queued playback. The GL view is sized giftViewWidth by giftViewHeight,
     * centered horizontally, with a top margin only when marginTop is positive; in NORMAL mode the
     * container goes on top of the parent's children, otherwise at index 0 beneath them.
     */
    public void addSurfaceView() {
        GiftPlayCenter.initCenter(context, this, mode);

        playView = new LinearLayout(context);
        playView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        playView.setLayoutParams(linearParams);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(giftViewWidth, giftViewHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (marginTop > 0) {
            params.topMargin = marginTop;
        }
        GiftPlayCenter.getGLView().setLayoutParams(params);
        playView.addView(GiftPlayCenter.getGLView());

        if (mode == GiftPlayCenter.ViewModel.NORMAL) {
            parent.addView(playView);
        } else {// 将 PlayView 添加至最底层
            parent.addView(playView, 0);
        }
    }

    /**
     * Swaps the GL view inside the existing playView, so playView must already be non-null; the
     * local task is appended with amount 0 and without the lock, and plays when startNextTask next
     * runs.
     */
    public void resetRender(GiftAnimationType type, String local) {
        LogUtil.d(">>>>>>>>resetRender");

        if (this.playView != null && GiftPlayCenter.getGLView() != null) {
            GiftPlayCenter.getGLView().setVisibility(View.GONE);
            this.playView.removeView(GiftPlayCenter.getGLView());
            surfaceCreated = false;
        }

        GiftPlayCenter.resetRender(context, this, mode);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(giftViewWidth, giftViewHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (marginTop > 0) {
            params.topMargin = marginTop;
        }
        GiftPlayCenter.getGLView().setLayoutParams(params);
        this.playView.addView(GiftPlayCenter.getGLView());

        LogUtil.d("playLocal and getSurfaceState : " + GiftPlayCenter.getSurfaceState());

        PlayTask task = new PlayTask();
        task.type = type;
        task.count = 1;
        task.resUrl = local;
        playQueue.add(task);
    }

    /**
     * Wraps its content and uses the given gravity; the top margin is applied as a negative bottom
     * margin, so marginTop 40 gives bottomMargin -40. isPlaying is reset because a new surface
     * starts with nothing playing.
     */
    public void addSurfaceView(int gravity) {
        isPlaying = false;
        GiftPlayCenter.initCenter(context, this, mode);
        playView = new LinearLayout(context);
        playView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        playView.setLayoutParams(linearParams);
        playView.setGravity(gravity);

        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(giftViewWidth, giftViewHeight);
        params.gravity = gravity;
        params.bottomMargin = -marginTop;
        GiftPlayCenter.getGLView().setLayoutParams(params);
        playView.addView(GiftPlayCenter.getGLView(), params);

        if (mode == GiftPlayCenter.ViewModel.NORMAL) {
            parent.addView(playView);
        } else {
            parent.addView(playView, 0);
        }
    }

    /**
     * Returns the first directory entry whose name ends with any given suffix, in the order
     * File.list returns them; a missing directory, a list failure or no match gives null.
     */
    private String getFilePathFrom(File filePath, String[] suffixs) {
        LogUtil.i(TAG, "getFilePathFrom " + filePath);
        if (filePath == null || !filePath.exists()) {
            LogUtil.e(TAG, "filepath not exists");
            return null;
        }

        String[] fileNames = filePath.list();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                for (int i = 0; i < suffixs.length; i++) {
                    if (fileName.endsWith(suffixs[i])) {
                        return filePath.getAbsolutePath() + "/" + fileName;
                    }
                }
            }
        }

        return null;
    }

    /**
     * isPlaying is checked before taking the lock, and only one task is taken per call; later
     * tasks wait for the next end callback or surface event.
     */
    public void startNextTask() {
        LogUtil.d(TAG, "zzk startNextTask isPlaying->" + isPlaying);
        // 如果正在播放，那么等播放播完再播放后面的
        if (isPlaying) {
            return;
        }

        synchronized (lock) {
            if(isHideGiftPlayer){
                // 主动隐藏之后队列后面的请求不处理
                return;
            }
            LogUtil.d(TAG, "playQueue size->" + playQueue.size());
            // 如果等待下载队列不为0，那么播放等待播放的队列
            if (playQueue.size() > 0) {
                // 播放后面的队列
                PlayTask task = playQueue.remove(0);
                // this just to avoid task is null, but I don't know how that happen, just make sure.
                if (task == null) {
                    return;
                }
                play(task);
            }
        }
    }

    /**
     * Only affects tasks whose download finishes later; tasks already in the queue are kept.
     */
    public void onShown(boolean isShowing) {
        isShown = isShowing;
    }

    /**
     * Codes 1 and 7 both map to SWF; any code not listed, such as 5, gives UNKNOWN, which playGift
     * drops.
     */
    public static GiftAnimationType getAnimType(int type) {
        GiftAnimationType animType = GiftAnimationType.UNKNOWN;
        switch (type) {
            case 1:// 慢动作
                animType = GiftAnimationType.SWF;
                break;
            case 2:// 序列帧
                animType = GiftAnimationType.SEQUENCE;
                break;
            case 3:// Gif
                animType = GiftAnimationType.GIF;
                break;
            case 4:// 3D
                animType = GiftAnimationType.THREE_DIMENSION;
                break;
            case 7:
                animType = GiftAnimationType.SWF;
                break;
            default:
                break;
        }

        return animType;
    }

    /**
     * 播放本地资源
     * @param type 资源类型
     * @param local 资源名称
     */
    public void playLocal(GiftAnimationType type, String local) {
        // With no surface or one still being created, a container anchored at bottom center is
        // built and the task is queued, so play later reaches playSpine once the surface exists;
        // with a ready surface playSpine runs at once.
        if(GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.DESTROYING){
            return;
        }
        LogUtil.d("playLocal and getSurfaceState : " + GiftPlayCenter.getSurfaceState());
        if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.NONE
                || GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATING) {
            addSurfaceView(Gravity.CENTER | Gravity.BOTTOM);
            PlayTask task = new PlayTask();
            task.type = type;
            task.count = 1;
            task.resUrl = local;
            playQueue.add(task);
        } else if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATED) {
            playSpine(type, local);
        }

    }

    /**
     * Uses count 1 and an empty extra; the end listener only clears the handler and starts no
     * queued task.
     */
    public void playSpine(GiftAnimationType type, String resPath) {
        LogUtil.d("playSpine " + resPath);

        // Pending state and skin changes are applied right after the handler is created, state
        // first and then skin. Each is applied once and then cleared; if no handler could be
        // created, they stay pending for the next playSpine.
        giftPlayHandler = GiftPlayCenter.createGiftAnimate(type, resPath, 1, "",
                new GiftPlayCenter.GiftPlayListener() {

                    @Override
                    public void onGiftPlayEnd() {
                        giftPlayHandler = null;
                    }

                });

        if (runStateAfterHandlerCreated != null && giftPlayHandler != null) {
            runStateAfterHandlerCreated.execute();
            runStateAfterHandlerCreated = null;
        }

        if (runSkinAfterHandlerCreated != null && giftPlayHandler != null) {
            runSkinAfterHandlerCreated.execute();
            runSkinAfterHandlerCreated = null;
        }
    }

    /**
     * A direct call needs both a handler and a live surface; otherwise one After is kept and its
     * argument replaced, so changeState("a") then changeState("b") before playSpine applies only
     * "b".
     */
    public void changeState(String state) {
        LogUtil.d("changeState : " + state + " , giftPlayHandler=" + giftPlayHandler + " , "
                + surfaceCreated);
        if (giftPlayHandler != null && surfaceCreated) {
            giftPlayHandler.changeState(state);
        } else {
            if (runStateAfterHandlerCreated == null) {
                runStateAfterHandlerCreated = new After() {

                    @Override
                    public void execute() {
                        giftPlayHandler.changeState(getParam());
                    }
                };
            }
            runStateAfterHandlerCreated.setParam(state);
        }
    }

    /**
     * Works like changeState with its own pending slot; playSpine applies a pending skin after any
     * pending state.
     */
    public void changeSkin(String skin) {
        LogUtil.d("changeSkin : " + skin + " , giftPlayHandler=" + giftPlayHandler + " , " + surfaceCreated);
        if (giftPlayHandler != null && surfaceCreated) {
            giftPlayHandler.changeSkin(skin);
        } else {
            if (runSkinAfterHandlerCreated == null) {
                runSkinAfterHandlerCreated = new After() {

                    @Override
                    public void execute() {
                        giftPlayHandler.changeSkin(getParam());
                    }
                };
            }
            runSkinAfterHandlerCreated.setParam(skin);
        }
    }

}
