// Stand-in for MagicIndicator's commonnavigator.abs.IPagerIndicator (net.lucode.hackware.magicindicator 1.5/1.6, not served).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under the selected title.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' positions, once they are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
