/*
 * Per-environment server addresses and keys: each constant holds a dev, qa, beta and release
 * value, and value() picks one at call time. A non-null LocalServer.get() takes precedence, and
 * the release value is then passed through LocalServer.apply. Otherwise KKPay.getServer() chooses,
 * with SERVER_TEST mapped to dev and any unrecognised server falling back to release.
 */
package com.galmeto.pay.kkpaylib.net.api;

import com.galmeto.pay.kkpaylib.KKPay;
import com.kk.http.config.LocalServer;

public enum ServerConfig {

    HTTP_PAY_ORDER_QUERY("http://pay-dev.example:9191/api8/",
            "http://pay-query.example:8080/api8/",
            "http://pay-query.example:8080/api8/",
            "http://pay-query.example:8080/api8/"),
    HTTP_CHARGE_API("http://203.0.113.10:91/api8/",
            "http://203.0.113.10:91/api8b/",
            "http://pay-beta.example:8080/api8/",
            "https://pay-secure.example/api8/"),
    HTTP_CHARGE_API_OLD("http://203.0.113.10:91/api8/",
            "http://203.0.113.10:91/api8b/",
            "http://pay-beta.example:8080/api8/",
            "https://pay-secure.example/api8/"),
    /**
     * The dev value is empty, so value() returns "" for this entry when the server is SERVER_TEST
     * and no LocalServer is set.
     */
    URL_ACCOUNT_DESTORY("",
            "http://10.4.4.143:3009/accountDeletion/index",
            "http://10.4.5.144:3001/accountDeletion/index",
            "https://mobile-site.example/accountDeletion/index"),
    HTTP_CHARGE_API_ICPC_PLACE_ORDER("http://203.0.113.10:91/api8/",
            "http://203.0.113.10:91/api8b/",
            "http://pay-beta.example:8080/api8/",
            "https://pay-secure.example/api8/"),
    /**
     * Holds key names rather than URLs, but value() treats it like the URL entries, including the
     * LocalServer rewrite of the release value.
     */
    RONG_IM_KEY("RONG_IM_APP_KEY_TEST", "RONG_IM_APP_KEY_TEST", "RONG_IM_APP_KEY_TEST",
                "RONG_IM_APP_KEY_RELEASE");


    /**
     * Public and non-final, so assigning one changes what value() returns for every caller.
     */
    public String dev;
    public String qa;
    public String beta;
    public String release;

    ServerConfig(String dev, String qa, String beta, String release) {
        this.dev = dev;
        this.qa = qa;
        this.beta = beta;
        this.release = release;
    }

    public String value() {
        if (LocalServer.get() != null) {
            return LocalServer.apply(release);
        }
        switch (KKPay.getServer()) {
            case KKPay.SERVER_TEST:
                return dev;
            case KKPay.SERVER_RELEASE:
                return release;
            case KKPay.SERVER_QA:
                return qa;
            case KKPay.SERVER_BETA:
                return beta;
            default:
                return release;
        }
    }
}
