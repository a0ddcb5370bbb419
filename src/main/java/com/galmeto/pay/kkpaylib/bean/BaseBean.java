/*
 * Stores a tag code as text and returns it as an int, or -1 while unset.
 */
package com.galmeto.pay.kkpaylib.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{
    
    private String TagCode; 
    
    public int getTagCode(){
        if(TagCode == null)
            return -1;
        // Non-numeric text throws NumberFormatException here.
        return Integer.parseInt(TagCode);
    }

    public void setTagCode(String tagCode){
        TagCode = tagCode;
    }
    
}
