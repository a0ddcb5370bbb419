/*
 * Holds a TagCode and a result string together with a lesson id and three ints: prPoint, rePoint
 * and hasMaterial. Nothing is validated or derived. Ints default to 0 and strings to null until
 * set, and TagCode is declared among the accessors rather than with the other fields.
 */
package com.alvilio.baselibs.model.bean;

public class MyCommentGsonBean {
    private int lessonId;
    private int prPoint;
    private int rePoint;
    private int hasMaterial;
    private String result;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private String TagCode;

    public int getPrPoint() {
        return prPoint;
    }

    public void setPrPoint(int prPoint) {
        this.prPoint = prPoint;
    }

    public int getRePoint() {
        return rePoint;
    }

    public void setRePoint(int rePoint) {
        this.rePoint = rePoint;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getHasMaterial() {
        return hasMaterial;
    }

    public void setHasMaterial(int hasMaterial) {
        this.hasMaterial = hasMaterial;
    }
}
