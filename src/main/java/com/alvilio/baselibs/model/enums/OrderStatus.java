/*
 * Maps order states to int tags and display strings. The tags are 0, 1, 2, 3 and 5, so 4 belongs
 * to no constant. valueof reads a tag back, and toString returns the display text for the
 * constant's tag.
 */
package com.alvilio.baselibs.model.enums;

/**
 * 名称: OrderStatus（订单状态枚举类）
 */

public enum OrderStatus {

    //待付款, 已付订金, 已完成, 已关闭, 退款
    WAIT_PAY(0, "待付款"),
    PAYING(1, "已付订金(待付尾款)"),
    HAVE_PAYED(2, "已完成"),
    CANCLE(3, "已关闭"),
    TUIKUAN(5, "退款");

    private int tag;
    private String desc;

    private OrderStatus(int tag, String desc) {
        this.tag = tag;
        this.desc = desc;
    }

    public int getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Unknown tags resolve to CANCLE instead of throwing, so valueof(4) and valueof(-1) both
     * return CANCLE.
     */
    public static OrderStatus valueof(int i) {
        switch (i) {
            case 0:
                return WAIT_PAY;
            case 1:
                return PAYING;
            case 2:
                return HAVE_PAYED;
            case 3:
                return CANCLE;
            case 5:
                return TUIKUAN;
            default:
                return CANCLE;
        }
    }

    @Override
    public String toString() {
        // Each constant's tag has its own case, so this returns that constant's own desc.
        switch (tag) {
            case 0:
                return WAIT_PAY.desc;
            case 1:
                return PAYING.desc;
            case 2:
                return HAVE_PAYED.desc;
            case 3:
                return CANCLE.desc;
            case 5:
                return TUIKUAN.desc;
            default:
                return CANCLE.desc;
        }
    }
}
