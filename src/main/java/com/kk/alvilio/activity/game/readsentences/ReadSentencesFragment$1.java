package com.kk.alvilio.activity.game.readsentences;

/**
 * Runs the fragment's four setup steps together, in one fixed order.
 */
class ReadSentencesFragment$1 implements Runnable {
    final ReadSentencesFragment fragment;

    ReadSentencesFragment$1( ReadSentencesFragment fragment) {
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
