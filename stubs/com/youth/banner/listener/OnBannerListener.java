// Stand-in for youth Banner's com.youth.banner.listener.OnBannerListener (com.youth.banner:banner, not served).
package com.youth.banner.listener;

/**
 * Told which banner page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
