package com.kk.utils;

import android.app.Activity;

import butterknife.ButterKnife;

public class ViewInjector {

    /**
     * Binds the activity's annotated views (Butter Knife).
     */
    public static void inject(Activity activity) {
        ButterKnife.bind(activity);
    }
}
