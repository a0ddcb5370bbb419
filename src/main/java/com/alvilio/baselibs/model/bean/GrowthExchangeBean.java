package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 可用星星兑换的礼物
 */
public class GrowthExchangeBean implements Serializable {

    private int goodsId;
    private String goodsName;
    /**
     * A path or address passed on to the image loader.
     */
    private String picture;
    /**
     * Stars the gift costs; the exchange button is enabled only when the user has this many.
     */
    private int needStar;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPicture() {
        return picture;
    }

    public int getNeedStar() {
        return needStar;
    }
}
