// Stand-in for cocos2d-x's Cocos2dxHelper (org.cocos2dx.lib; the engine's Java classes and native library are
// not in the tree). Its sound engine is not here, so these do nothing.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {

    public static void init(Context context) {
    }

    public static void hasSound(boolean hasSound) {
    }

    public static void end() {
    }
}
