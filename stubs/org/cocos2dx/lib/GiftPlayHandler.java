// Stand-in for the handle of one playing gift in the app's cocos2d-x gift engine (org.cocos2dx.lib; the
// engine's classes are not in the tree). GiftPlayCenter creates the implementations.
package org.cocos2dx.lib;

public interface GiftPlayHandler {

    void cancelGiftAnimation();

    void changeState(String stateName);

    void changeSkin(String skinName);
}
