package com.alvilio.baselibs.model.bean;

import java.util.List;

/**
 * @describe 可兑换礼物列表
 */
public class GetExchangeBean extends BaseBean {

    /**
     * Null when the key is absent; the adapters check for that.
     */
    private List<GrowthExchangeBean> exchangeList;

    public List<GrowthExchangeBean> getExchangeList() {
        return exchangeList;
    }
}
