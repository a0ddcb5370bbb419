/*
 * Common UI callbacks plus a pay action that takes card type, price, number and password.
 */
package com.galmeto.pay.kkpaylib.payments.callback;

import android.os.Bundle;

public interface IMobileCardUiCallBack extends IPayCommonUiCallBack {

    public void goPayMethod(int activityType, int cardType, int cardPrice, String cardNo, String cardPwd, Bundle bundle);
}
