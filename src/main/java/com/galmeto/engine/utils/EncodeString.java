package com.galmeto.engine.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求签名用的摘要工具
 */
public class EncodeString {

    /**
     * The signature of a request: the MD5 of the "key:value" text followed by the last value, as
     * 32 lower-case hex digits. Callers split the text before its last value, so both parts are
     * simply joined here.
     */
    public static String EncodeMD5(String content, String lastValue) {
        String text = content + lastValue;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
