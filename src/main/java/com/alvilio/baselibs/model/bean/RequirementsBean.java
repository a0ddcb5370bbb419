package com.alvilio.baselibs.model.bean;

/**
 * @describe 评价时选中的一条要求
 * The field lives in com.kk.alvilio.model.bean.RequirementsBean; this name hands on to it.
 */
public class RequirementsBean extends com.kk.alvilio.model.bean.RequirementsBean {
}
