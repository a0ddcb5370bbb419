package com.kk.alvilio.activity.game.video;

/**
 * Auto-hide task. It makes the bottom bar INVISIBLE, which keeps its layout space, and clears the
 * visibility flag.
 */
class WatchVideoFragment$2 implements Runnable {
    final WatchVideoFragment this$0;

    WatchVideoFragment$2(WatchVideoFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        this.this$0.bottomLayout.setVisibility(4);
        this.this$0.isLayoutVisible = false;
    }
}
