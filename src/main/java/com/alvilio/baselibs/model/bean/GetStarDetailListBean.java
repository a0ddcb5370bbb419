/*
 * Adds a list of StarDetailBean entries to BaseRestfulBean. data starts as an empty list, so
 * getData returns null only after setData(null).
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 获取用户星星明细列表
 */

public class GetStarDetailListBean extends BaseRestfulBean  {


    private List<StarDetailBean> data = new ArrayList<>();

    public List<StarDetailBean> getData() {
        return data;
    }

    public void setData(List<StarDetailBean> data) {
        this.data = data;
    }
}
