package com.kk.http.callback;

/**
 * The same lesson entry as com.kk.alvilio.model.vo.OrderLessonListVO, under the name the newer
 * beans import. All fields and accessors come from that class.
 */
public class OrderLessonListVO extends com.kk.alvilio.model.vo.OrderLessonListVO {
}
