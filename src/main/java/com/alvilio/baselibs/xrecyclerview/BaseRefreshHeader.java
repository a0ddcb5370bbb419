package com.alvilio.baselibs.xrecyclerview;

/**
 * The state values do not follow declaration order: release-to-refresh is 1 and refreshing is 2.
 */
interface BaseRefreshHeader {

    /**
     * 当前处于正常状态
     */
    int STATE_NORMAL = 0;

    /**
     * 当前处于刷新状态
     */
    int STATE_REFRESHING = 2;

    /**
     * 当前处于释放刷新状态
     */
    int STATE_RELEASE_TO_REFRESH = 1;

    /**
     * 当前处于刷新完毕状态
     */
    int STATE_DONE = 3;

    int getVisiableHeight();

    /**
     * @return pull to refresh returns true to indicate that onRefresh is triggered when the release is loosened
     */
    boolean releaseAction();

    /**
     * 手指滑动
     * @param moveY 滑动高度
     */
    void onMove(float moveY);

    void refreshComplate();
}
