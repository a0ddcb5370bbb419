package com.kk.alvilio.activity.game.maze;

/**
 * Runnable that only calls initContent on the held fragment.
 */
class MazeFragment$1 implements Runnable {
   final MazeFragment this$0;

   MazeFragment$1(MazeFragment fragment) {
      this.this$0 = fragment;
   }

   @Override
   public void run() {
      this.this$0.initContent();
   }
}
