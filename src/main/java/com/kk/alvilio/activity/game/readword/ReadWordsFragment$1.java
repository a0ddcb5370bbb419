package com.kk.alvilio.activity.game.readword;

/**
 * Runs the fragment's four setup steps together, in one fixed order.
 */
class ReadWordsFragment$1 implements Runnable {
    final ReadWordsFragment fragment;

    ReadWordsFragment$1( ReadWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.initHead();
        this.fragment.initContent();
        // Listeners are attached last, after head, content and logic are initialised.
        this.fragment.initLogic();
        this.fragment.initListener();
    }
}
