/*
 * Holds one version-check result: the latest version string, its description and URL, an int check
 * result, an int version code and a TagCode string. Each has a plain getter and setter with no
 * checks. Int fields read 0 and String fields read null until set.
 */
package com.alvilio.baselibs.model.bean;

public class GetLatestVersionGsonBean {

    private String latestVersion;
    private String latestVersionDesc;
    private String latestVersionURL;
    /**
     * checkResult is a bare int with no constants here that name its values, so callers must know
     * the codes themselves.
     */
    private int checkResult;
    private String TagCode;
    private int versionCode;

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

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
