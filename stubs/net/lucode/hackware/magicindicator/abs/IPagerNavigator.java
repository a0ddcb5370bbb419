// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator 1.5/1.6, not served): what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

/**
 * The content of a MagicIndicator; it follows the pager's scrolling and selection.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
