package com.alvilio.baselibs.model.vo;

/**
 * 配置项 "treasureText" 的一条: the text shown for a treasure position. Filled by fastjson, which
 * needs the setters.
 */
public class OpenConfigValueVO {

    /**
     * 1 - 5; the last entry also stands for every later position.
     */
    private int position;
    private String text;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
