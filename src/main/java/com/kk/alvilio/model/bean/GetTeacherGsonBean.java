package com.kk.alvilio.model.bean;

/**
 * 导师列表
 */

public class GetTeacherGsonBean {
}
