/*
 * Returns a fixed name string from an instance method and holds no state.
 */
package com.kk.http.utils;

public class ApplicationUtils {

    public String GetApplication()
    {
        return "com.devuser.cgtzhttp";
    }
}
