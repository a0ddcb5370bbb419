package com.kk.alvilio.view.widget;

/**
 * 滚轮Adapter
 */
public interface WheelAdapter {

    /**
     *  获取adapter的长度
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * 获取指定index条目内容
     *
     * @param index the item index
     * @return current item or null if index exceed the bounds of the range
     */
    String getItem(int index);

    /**
     * 获取指定条目最大长度
     *
     * @return the maximum length of current item
     */
    int getMaximumLength();
}
