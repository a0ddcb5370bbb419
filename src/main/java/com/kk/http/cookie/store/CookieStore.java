package com.kk.http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 扩展CookieJar
 */

public interface CookieStore{

    void add(HttpUrl uri, List<Cookie> cookie);

    /**
     * Cookies for this url only; getCookies() returns all stored cookies regardless of url.
     */
    List<Cookie> get(HttpUrl uri);

   /**
     * 获取CookieJar所有的Cookie
     * @return List<Cookie>
     */
    List<Cookie> getCookies();

    /**
     * 移除CookieJar相应Cookie的缓存
     * @param uri uri
     * @param cookie Cookie
     * @return true/false
     */
    boolean remove(HttpUrl uri, Cookie cookie);

    /**
     * 移除CookieJar所有的Cookie
     * @return true/false
     */
    boolean removeAll();

}
