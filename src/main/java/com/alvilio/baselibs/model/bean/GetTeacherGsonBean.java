/*
 * An empty class with no fields, methods or behavior.
 */
package com.alvilio.baselibs.model.bean;

public class GetTeacherGsonBean {
}
