// Stand-in for cocos2d-x's Cocos2dxRenderer (org.cocos2dx.lib; the engine's Java classes and native library are
// not in the tree). Without the native engine nothing renders: the stand-in only keeps the surface state that
// GiftPlayCenter sets and the listener it is given, and never reports a surface as created.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {

    public enum SurfaceState {
        NONE,
        CREATING,
        CREATED,
        DESTROYING
    }

    public interface SurfaceViewListener {

        void onSurfaceViewCreated();

        void onSurfaceViewDestroyed();
    }

    /** A GiftPlayCenter.ViewModel, typed loosely so that stubs/ compiles without the app's GiftPlayCenter. */
    private final Enum<?> viewModel;
    private SurfaceState surfaceState = SurfaceState.NONE;
    private SurfaceViewListener surfaceViewListener;

    public Cocos2dxRenderer(Enum<?> viewModel) {
        this.viewModel = viewModel;
    }

    public SurfaceState getSurfaceState() {
        return surfaceState;
    }

    public void setSurfaceState(SurfaceState surfaceState) {
        this.surfaceState = surfaceState;
    }

    public SurfaceViewListener getSurfaceViewListener() {
        return surfaceViewListener;
    }

    public void setSurfaceViewListener(SurfaceViewListener surfaceViewListener) {
        this.surfaceViewListener = surfaceViewListener;
    }
}
