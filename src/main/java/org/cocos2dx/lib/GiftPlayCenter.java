/*
 * Static bridge that drives gift animations and a face-dance game rendered on one Cocos2dx GL
 * surface view through native methods. initCenter or resetRender builds the view and renderer, and
 * the surface callback moves the renderer's surface state. createGiftAnimate queues native scene
 * creation on the GL thread, and the work runs only if that state is CREATED at the time. Gift
 * listeners live in a map keyed by animation id, while the on... event methods forward to a single
 * face-dance listener. destroyCocos2d runs the native teardown on the GL thread and then clears
 * all shared static state on the UI thread, so only one surface is held at a time.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;

import com.arcsoft.livebroadcast.ArcSpotlightFaceInfo;
import com.alvilio.baselibs.bearanimation.GiftPlayer;
import com.alvilio.baselibs.utils.LogUtil;

import java.util.HashMap;

public class GiftPlayCenter {

    private final static String TAG = GiftPlayCenter.class.getSimpleName();
    private static FaceDanceListener sFaceDanceListener;

    private static Cocos2dxGLSurfaceView glView;

    public static Cocos2dxRenderer renderer;

    /**
     * Always accessed under a lock on the map itself. Entries are added per gift and removed only
     * all at once by clear.
     */
    private static HashMap<Integer, GiftPlayListener> callBacks = new HashMap<>();

    /**
     * Counter that supplies each gift's id. resetRender and destroyCocos2d also advance it, and
     * initCenter restarts it at 0.
     */
    private static int animationId;

    public enum ViewModel{
        NORMAL,
        VR,
        FACE_DANCE
    }


    public interface GiftPlayListener{
        void onGiftPlayEnd();
    }

    public interface DestroyCocos2dListener {
        void onDestroyed();
    }

    public interface FaceDanceListener {
        void onStartMusic(String musicPath);

        void onEndMusic(String musicPath);

        void onPlayEffect(String path);

        /**
         * 疯狂舞蹈连击
         */
        void onCrazyTimeBegin();

        void onBeginGame();

        /**
         * 分值回调
         *
         * @param score    当前分值
         * @param touchId  触发分值的面饰id
         * @param isFinish 表示游戏是否结束
         */
        void onScoreResult(int score, int touchId, boolean isFinish);
    }

    /**
     * The enum's ordinal is what native code receives (NORMAL 0, VR 1, FACE_DANCE 2), so
     * reordering the constants changes the values passed.
     */
    public static void changeMode(ViewModel model){
        changeMode(model.ordinal());
    }

    /**
     * The listener is stored only after the native call returns, so an event raised during that
     * call reaches whichever listener was registered before.
     */
    public static void beginGame(String pathString, String richText, String musicPath, float start, FaceDanceListener listener) {
        Log.d(TAG, "beginGame music->" + musicPath);
        beginGame(pathString, richText, musicPath, start);
        sFaceDanceListener = listener;
    }

    /**
     * Keeps the renderer's surface state in step with the surface: created sets CREATED and
     * destroyed sets NONE. It is added in createGLSurfaceView and removed in clear.
     */
    static SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            setSurfaceState(Cocos2dxRenderer.SurfaceState.CREATED);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.v(TAG, "GL>>>>surfaceDestroyed");
            setSurfaceState(Cocos2dxRenderer.SurfaceState.NONE);
        }
    };

    /**
     * Buffer of 101 (x, y) pairs that is reused and overwritten on every call rather than
     * allocated each time.
     */
    static int[][] faceOutlineArray = new int[101][2];
    public static void updateFaceInfo(ArcSpotlightFaceInfo arcSpotlightFaceInfo){
        Point[] faceOutlinePoints = arcSpotlightFaceInfo.faceOutlinePoints;
        // Exactly 101 points are copied, so faceOutlinePoints must hold at least 101 entries.
        for(int i = 0 ,len = faceOutlineArray.length ; i < len ;i++){
            faceOutlineArray[i][0] = faceOutlinePoints[i].x;
            faceOutlineArray[i][1] = faceOutlinePoints[i].y;
        }
        // Orientation entries 0, 1 and 2 fill the native yaw, pitch and roll parameters. Only the
        // first face's rect is passed, flattened as left, top, right, bottom.
        updateFaceInfo(
                    arcSpotlightFaceInfo.faceOrientations[0],
                arcSpotlightFaceInfo.faceOrientations[1],
                arcSpotlightFaceInfo.faceOrientations[2],
                faceOutlineArray,
                new int[]{arcSpotlightFaceInfo.faceRects[0].left,
                            arcSpotlightFaceInfo.faceRects[0].top,
                            arcSpotlightFaceInfo.faceRects[0].right,
                            arcSpotlightFaceInfo.faceRects[0].bottom},
                arcSpotlightFaceInfo.faceCount);
    }


    /**
     * The rect spans the whole view, for example {0, 0, 1080, 1920} for a 1080x1920 view. glView
     * must be set, so this call belongs between initCenter or resetRender and clear.
     */
    public static void initManager(int dancerType){
        initManager(dancerType, new int[]{0, 0, glView.getWidth(), glView.getHeight()});
    }


    /**
     * Once a finishing score has been delivered, the listener is dropped, so later game events are
     * ignored until beginGame registers a listener again.
     */
    public static void onScoreResult(final int score, final int touchId, final boolean isFinish) {
        Log.d(TAG, "onScoreResult score->" + score + "  --combo->" + touchId);
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onScoreResult(score, touchId, isFinish);
        }
        if (isFinish) {
            sFaceDanceListener = null;
        }
    }

    public static void onStartMusic(final String musicPath) {
        Log.d(TAG, "onStartMusic path->" + musicPath);
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onStartMusic(musicPath);
        }
    }

    public static void onEndMusic(final String musicPath) {
        Log.d(TAG, "onEndMusic path->" + musicPath);
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onEndMusic(musicPath);
        }
    }

    public static void onPlayEffect(String effectPath) {
        Log.d(TAG, "onPlayEffect path->" + effectPath);
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onPlayEffect(effectPath);
        }
    }

    public static void onCrazyTimeBegin() {
        Log.d(TAG, "onCrazyTimeBegin");
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onCrazyTimeBegin();
        }
    }

    public static void onBeginGame() {
        Log.d(TAG, "onBeginGame");
        if (sFaceDanceListener != null) {
            sFaceDanceListener.onBeginGame();
        }
    }

    /**
     * The listener is cleared before the native teardown, so no events reach it during or after
     * that teardown.
     */
    public static void destroyGame() {
        Log.d(TAG, "destroyGame");
        sFaceDanceListener = null;
        nativeDestoryCocos2d();
    }

    /**
     * The listener is looked up under the lock and then invoked on the view's UI thread. The map
     * entry is kept, so a repeated call with the same id notifies again. With no view, the
     * callback is skipped entirely.
     */
    public static void finishCallBackWithAnimateID(final int animateId){
        final GiftPlayListener listener;
        synchronized (callBacks) {
            listener = callBacks.get(animateId);
        }
        final Cocos2dxGLSurfaceView view = glView;
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                if(null != listener){
                    listener.onGiftPlayEnd();
                }
            }
        });

    }

    /**
     * Differs from resetRender only in restarting animationId at 0 instead of advancing it.
     * CREATING is set after the renderer exists, because setSurfaceState does nothing without a
     * renderer. surfaceCreated later moves the state to CREATED.
     */
    public static void initCenter(Context context,GiftPlayer player,ViewModel model){
        animationId = 0;
        clear();
        createGLSurfaceView(context,player,model);
        GiftPlayCenter.setSurfaceState(Cocos2dxRenderer.SurfaceState.CREATING);
    }

    public static void resetRender(Context context,GiftPlayer player,ViewModel model){
        animationId++ ;
        clear();
        createGLSurfaceView(context,player,model);
        GiftPlayCenter.setSurfaceState(Cocos2dxRenderer.SurfaceState.CREATING);
    }

    /**
     * DESTROYING is set only from CREATED. If there is no view, nothing further happens and the
     * listener is never called.
     */
    public static void destroyCocos2d(final DestroyCocos2dListener listener){
        animationId++;
        if (GiftPlayCenter.getSurfaceState() == Cocos2dxRenderer.SurfaceState.CREATED) {
            GiftPlayCenter.setSurfaceState(Cocos2dxRenderer.SurfaceState.DESTROYING);
        }

        if (null != glView) {
            glView.setVisibility(View.INVISIBLE);
            // The native teardown runs on the GL thread, and the notifications and clear then hop
            // back to the UI thread via post.
            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                        nativeDestoryCocos2d();
                    Log.d(TAG, " GiftPlayCenter.nativeDestoryCocos2d();");
                    if(null != glView) {
                        glView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (GiftPlayCenter.getRenderer() != null && GiftPlayCenter.getRenderer().getSurfaceViewListener() != null) {
                                    GiftPlayCenter.getRenderer().getSurfaceViewListener().onSurfaceViewDestroyed();
                                }

                                // clear must come after the surface view listener is notified,
                                // because it nulls the renderer that getRenderer reads.
                                GiftPlayCenter.clear();
                                if (listener != null) {
                                    listener.onDestroyed();
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Performs the same UI-thread teardown as the second half of destroyCocos2d, but without
     * calling the native destroy.
     */
    public static void cocosEnded(){
        Log.d(TAG, " cocosEnded");
        if(null != glView) {
            glView.post(new Runnable() {
                @Override
                public void run() {
                    if (GiftPlayCenter.getRenderer() != null && GiftPlayCenter.getRenderer().getSurfaceViewListener() != null) {
                        GiftPlayCenter.getRenderer().getSurfaceViewListener().onSurfaceViewDestroyed();
                    }
                    GiftPlayCenter.clear();
                }

            });
        }
    }
    /**
     * Returns null when no view exists. The listener is registered under the new id before the
     * scene is queued. Each handle method captures mID, so it acts only on this animation, and it
     * is skipped if glView is null when called.
     */
    public static GiftPlayHandler createGiftAnimate(final GiftAnimationType giftType, final String path, final int second, final String backgroundPath, GiftPlayListener listener){
        if(glView == null){
            return null;
        }
        animationId ++;
        if(null != listener){
            synchronized (callBacks) {
                callBacks.put(animationId,listener);
            }
        }
        final int mID = animationId;
        GiftPlayHandler tempHandle = new GiftPlayHandler() {
            @Override
            public void cancelGiftAnimation(){
                if(glView != null) {
                    glView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            removeAnimateNodeById(mID);
                        }
                    });
                }
            }

            @Override
            public void changeState(final String stateName) {
                if(glView != null) {
                    glView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("changeState " + stateName + " , glView = " + String.valueOf(glView));
                            GiftPlayCenter.changeState(stateName, mID);
                        }
                    });
                }
            }

            @Override
            public void changeSkin(final String skinName) {

                if(glView != null) {
                    glView.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("changeSkin " + skinName + " , glView = " + String.valueOf(glView));
                            GiftPlayCenter.changeSkin(skinName, mID);
                        }
                    });
                }
            }

        };
        // The surface state is checked when the runnable executes on the GL thread, not when
        // createGiftAnimate is called. If the state is not CREATED then, no scene is created.
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (getSurfaceState() != Cocos2dxRenderer.SurfaceState.CREATED) {
                    return;
                }
                switch (giftType) {
                    case GIF:
                        createGifScene(path, second, mID);
                        break;
                    case SWF:
                        createSWFScene(path, second, mID);
                        break;
                    case SPINE:
                        // A Spine scene receives the full view bounds as its rect, read on the GL
                        // thread at run time.
                        createSpineScene(path, backgroundPath, second, mID, new int[]{0, 0, glView.getWidth(), glView.getHeight()});
                        LogUtil.d(">>>>>> createSpineScene ");
                        break;
                    case SEQUENCE:
                        createSequenceScene(path, second, mID);
                        break;
                    case THREE_DIMENSION:
                        create3dScene(path, second, mID);
                        break;
                    // SHAPE and PARTICLE fall through to the same native call as GIF.
                    case SHAPE:
                    case PARTICLE:
                        createGifScene(path, second, mID);
                        break;
                    default :
                        break;
                }
            }
        });
        return tempHandle;
    }

    private static void createGLSurfaceView(Context context,GiftPlayer player,ViewModel model) {

        final Cocos2dxGLSurfaceView surfaceView = new Cocos2dxGLSurfaceView(context);
        // Requests 8-bit red, green, blue and alpha channels, an 8-bit depth buffer and no stencil
        // buffer. This matches the RGBA_8888 holder format set below.
        surfaceView.setEGLConfigChooser(8, 8, 8, 8, 8, 0);
        renderer = new Cocos2dxRenderer(model);
        renderer.setSurfaceViewListener(player);
        surfaceView.setCocos2dxRenderer(renderer);
        surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // NORMAL places the surface above the window. Other modes use the media-overlay layer
        // instead.
        if(model == ViewModel.NORMAL) {
            surfaceView.setZOrderOnTop(true);
        }
        else{
            surfaceView.setZOrderMediaOverlay(true);
        }
        surfaceView.getHolder().addCallback(callback);
        // glView is assigned only after the renderer and callback are attached, so other methods
        // never see a partly configured view.
        glView = surfaceView;
        glView.setOnTouchListener(null);

    }

    public static void hasSound(boolean has){
        Cocos2dxHelper.hasSound(has);
    }

    public static void endSound(){
        Cocos2dxHelper.end();
    }

    public static void initHelper(Context context){
        Cocos2dxHelper.init(context);
    }

    public static Cocos2dxGLSurfaceView getGLView(){
        return  glView;
    }


    /**
     * After this, getSurfaceState reports NONE and setSurfaceState does nothing until a new
     * renderer is created. Any gift listeners that have not yet fired are discarded.
     */
    public static void clear(){
        synchronized (callBacks) {
            callBacks.clear();
        }
        if(glView != null) {
            if (glView.getHolder() != null) {
                glView.getHolder().removeCallback(callback);
            }
        }
        renderer = null;
        glView = null;
        Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView = null;
    }




    public static Cocos2dxRenderer getRenderer(){
        return  renderer;
    }


    /**
     * With no renderer, this reports NONE, so callers can compare the state without a null check.
     */
    public static Cocos2dxRenderer.SurfaceState getSurfaceState(){
        if (getRenderer() == null)
            return Cocos2dxRenderer.SurfaceState.NONE;
        return getRenderer().getSurfaceState();
    }

    public static void setSurfaceState(Cocos2dxRenderer.SurfaceState surfaceState){
        if (getRenderer() == null)
            return;
        getRenderer().setSurfaceState(surfaceState);
    }


    public static native int getVersion(String path);
    public static native void createGifScene(String path ,int second,int animationId);
    public static native void createSWFScene(String path ,int second,int animationId);
    public static native void createSpineScene(String spinePath,String backgroundPath,int second,int animationId,int[] rect);
    public static native void createSequenceScene(String path ,int second,int animationId);
    public static native void create3dScene(String path ,int second,int animationId);
    public static native void removeAnimateNodeById(int animateId);
    public static native void nativeDestoryCocos2d();

    public static native void changeState(String stateName,int animateId);
    public static native void changeSkin(String skinName,int animateId);
    public static native void initManager(int dancerType,int[] rect);
    public static native void changeMode(int viewModel);
    public static native void beginGame(String pathString, String richText, String musicPath, float time);
    public static native void endGame();
    public static native int updateFaceInfo(float yaw, float pitch, float roll, int[][] points, int[] rect, int count);
    public static native int getMixTextureId();
}
