package com.kk.alvilio.activity.game.video;

/**
 * Deferred task that starts the player by calling initPlayer on the fragment.
 */
class WatchVideoFragment$1 implements Runnable {
    final WatchVideoFragment this$0;

    WatchVideoFragment$1(WatchVideoFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        this.this$0.initPlayer();
    }
}
