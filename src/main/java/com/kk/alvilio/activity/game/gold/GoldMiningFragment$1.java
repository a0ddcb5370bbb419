package com.kk.alvilio.activity.game.gold;

class GoldMiningFragment$1 implements Runnable {
   final GoldMiningFragment this$0;

   GoldMiningFragment$1(GoldMiningFragment fragment) {
      this.this$0 = fragment;
   }

   /**
    * Calls initHead, initContent, initLogic and initListener on the held fragment, in that order.
    */
   @Override
   public void run() {
      this.this$0.initHead();
      this.this$0.initContent();
      this.this$0.initLogic();
      this.this$0.initListener();
   }
}
