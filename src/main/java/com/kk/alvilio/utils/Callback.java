/*
 * Single-method callback carrying any number of untyped arguments; receivers cast them.
 */
package com.kk.alvilio.utils;

public interface Callback {
    void callback(Object... pars);
}
