/*
 * Wraps one LessonReview1Fragment so that its initContent call can be passed to anything that runs
 * a Runnable later.
 */
package com.kk.alvilio.activity.classroom.review;

class InitContentRunnable implements Runnable {

    final LessonReview1Fragment mFragment;

    InitContentRunnable(LessonReview1Fragment lessonReview1Fragment) {
        mFragment = lessonReview1Fragment;
    }

    @Override
    public void run() {
        mFragment.initContent();
    }

}
