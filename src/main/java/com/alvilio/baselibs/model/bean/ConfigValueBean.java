/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.alvilio.baselibs.model.bean;

public class ConfigValueBean {
}
