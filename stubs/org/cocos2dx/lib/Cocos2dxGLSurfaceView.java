// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (org.cocos2dx.lib; the engine's Java classes and native library
// are not in the tree). It is a plain SurfaceView with no GL thread: nothing is drawn, and events queued for the
// GL thread are dropped, since there is no engine to run them.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceView;

public class Cocos2dxGLSurfaceView extends SurfaceView {

    /** The latest view; GiftPlayCenter.clear() resets it. */
    public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

    private Cocos2dxRenderer renderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mCocos2dxGLSurfaceView = this;
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize,
                                    int stencilSize) {
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    public void queueEvent(Runnable event) {
    }
}
