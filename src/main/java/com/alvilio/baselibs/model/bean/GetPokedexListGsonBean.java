/*
 * Carries a TagCode and a list of LllustrationsBookVO entries. Because it implements Serializable,
 * Java serialization of a bean with a non-null list needs the list and every element to be
 * serializable too, or writeObject throws NotSerializableException.
 */
package com.alvilio.baselibs.model.bean;

import com.alvilio.baselibs.model.vo.LllustrationsBookVO;

import java.io.Serializable;
import java.util.List;

/**
 * <p>图鉴接口</p>
 */

public class GetPokedexListGsonBean  implements Serializable {

    private String TagCode;
    private List<LllustrationsBookVO> pokedexList;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<LllustrationsBookVO> getPokedexList() {
        return pokedexList;
    }

    public void setPokedexList(List<LllustrationsBookVO> pokedexList) {
        this.pokedexList = pokedexList;
    }
}
