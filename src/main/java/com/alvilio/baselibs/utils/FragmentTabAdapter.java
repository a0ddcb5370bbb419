package com.alvilio.baselibs.utils;

/**
 * Holds which main tab is on screen, for code that only checks it.
 */
public class FragmentTabAdapter {

    /**
     * Number of the tab on screen, counted from 1 (the first tab is 1). com.kk.utils.FragmentTabSwitcher
     * sets it on every switch; 0 until then.
     */
    public static int tagFragment = 0;
}
