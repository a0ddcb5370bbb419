package com.alvilio.baselibs.model.bean;

/**
 * @describe 获取上传文件用的临时凭证
 * All fields live in com.kk.alvilio.model.bean.GetSecurityTokenGsonBean; this name hands on to it
 * so both kinds of caller read the same reply.
 */
public class GetSecurityTokenGsonBean extends com.kk.alvilio.model.bean.GetSecurityTokenGsonBean {
}
