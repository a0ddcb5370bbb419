// Stand-in for the gift animation types of the app's cocos2d-x gift engine (org.cocos2dx.lib; the engine's
// classes and its native library are not in the tree).
package org.cocos2dx.lib;

public enum GiftAnimationType {
    GIF,
    SWF,
    SPINE,
    SEQUENCE,
    THREE_DIMENSION,
    SHAPE,
    PARTICLE,
    UNKNOWN
}
