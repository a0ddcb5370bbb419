package com.alvilio.baselibs.model.vo;

/**
 * 评价时可选的一条要求
 * The fields live in com.kk.alvilio.model.vo.GetRequireVO; this name hands on to it.
 */
public class GetRequireVO extends com.kk.alvilio.model.vo.GetRequireVO {
}
