package com.alvilio.baselibs.model.vo;

/**
 * 配置项 "shareConfig" 的一条: the share page of one kind. Filled by fastjson, which needs the
 * setters.
 */
public class ShareValueVO {

    /**
     * A number as text, compared with equals, e.g. "3" for the teacher comment page.
     */
    private String shareType;
    private String shareUrl;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
