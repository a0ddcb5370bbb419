// Stand-in for MagicIndicator's commonnavigator.model.PositionData (net.lucode.hackware.magicindicator 1.5/1.6, not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Where one title sits inside the navigator, in pixels.
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }
}
