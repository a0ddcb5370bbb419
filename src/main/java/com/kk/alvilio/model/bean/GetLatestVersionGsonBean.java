/*
 * Carries the result of a latest-version check: the version string, its description, a download
 * URL, an integer checkResult and the TagCode.
 */
package com.kk.alvilio.model.bean;

/**
 * 获取最新版本信息
 */

public class GetLatestVersionGsonBean {

    private String latestVersion;
    private String latestVersionDesc;
    private String latestVersionURL;
    /**
     * A primitive int, so it defaults to 0 when never set, whereas the String fields default to
     * null; callers cannot tell an absent value from a real 0.
     */
    private int checkResult;
    private String TagCode;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public String getLatestVersionDesc() {
        return latestVersionDesc;
    }

    public void setLatestVersionDesc(String latestVersionDesc) {
        this.latestVersionDesc = latestVersionDesc;
    }

    public String getLatestVersionURL() {
        return latestVersionURL;
    }

    public void setLatestVersionURL(String latestVersionURL) {
        this.latestVersionURL = latestVersionURL;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }
}
