/*
 * Utility class that declares no fields or methods.
 */
package com.galmeto.pay.kkpaylib.utils;

public class PayUtil {

}
