/*
 * Serializable holder that declares three public int constants, with values 1, 2 and 3, alongside
 * five fields with plain accessors. No method here checks state against those constants, so
 * setState stores any int it is given.
 */
package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * <p>神灵图鉴信息 </p>
 */
public class LllustrationsBookVO implements Serializable {
    // 获取
    public static final int KEY_GET = 1;
    // 进行中
    public static final int KEY_UNDER_WAY = 2;
    // 遗失
    public static final int KEY_LOSS = 3;

    private int pokedexId;
    private String pokedexName;
    private String picture;
    private String pokedexDescribe;
    /**
     * state defaults to zero until set, a value that none of the class constants equal.
     */
    private int state;

    public int getPokedexId() {
        return pokedexId;
    }

    public void setPokedexId(int pokedexId) {
        this.pokedexId = pokedexId;
    }

    public String getPokedexName() {
        return pokedexName;
    }

    public void setPokedexName(String pokedexName) {
        this.pokedexName = pokedexName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPokedexDescribe() {
        return pokedexDescribe;
    }

    public void setPokedexDescribe(String pokedexDescribe) {
        this.pokedexDescribe = pokedexDescribe;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
