package com.galmeto.pay.kkpaylib.utils;

import com.galmeto.pay.kkpaylib.KKPay;

/**
 * Wrapper over android.util.Log. Every method drops null messages and writes only while
 * KKPay.isDebugLog() returns true, so nothing is logged when debug logging is off.
 */
public class LogUtil {
    /**
     * Send an { Log#INFO} log message.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param msg  The message you would like logged.
     */
    public static void i(String tag, String msg) {
        // A null message is dropped before the debug check, because android.util.Log throws on a
        // null message.
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.i(tag, msg);
        }
    }
    /**
     * Send a { Log#VERBOSE} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.v(tag, msg);
        }
    }
    /**
     * Send a { Log#DEBUG} log message.
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.d(tag, msg);
        }
    }
    /**
     * Send an { Log#ERROR} log message.
     *
     * @param tag  Used to identify the source of a log message. It usually identifies
     *             the class or activity where the log call occurs.
     * @param msg  The message you would like logged.
     */
    public static void e(String tag, String msg) {
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.e(tag, msg);
        }
    }
    /**
     * Send a { Log#ERROR} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param ex  An exception to log
     */
    public static void e(String tag, String msg, Throwable ex) {
        // A null msg also drops the throwable, so the exception is not logged at all.
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.e(tag, msg,ex);
        }
    }

    /**
     * Send a log message with level { Log#WARN} .
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *            the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void w(String tag, String msg) {
        if(null == msg){
            return;
        }
        if(KKPay.isDebugLog()){
            android.util.Log.w(tag, msg);
        }
    }


}
