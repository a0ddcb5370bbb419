/*
 * Abstract base whose TagCode is public, so it is reachable without accessors.
 */
package com.alvilio.baselibs.model.bean;

public abstract class BaseGsonBean {

	public String TagCode;
	public String getTagCode() {
		return TagCode;
	}
	public void setTagCode(String tagCode) {
		this.TagCode = tagCode;
	}

}
