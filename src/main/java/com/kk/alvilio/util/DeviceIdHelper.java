package com.kk.alvilio.util;

/**
 * The checks live in com.kk.alvilio.helper.DeviceIdHelper; this name hands on to them.
 */
public class DeviceIdHelper extends com.kk.alvilio.helper.DeviceIdHelper {

    public static boolean isValidPhoneNum(String phone) {
        return isPhoneNumber(phone);
    }
}
