/*
 * Common UI callbacks plus a pay action that takes a phone number and an amount.
 */
package com.galmeto.pay.kkpaylib.payments.callback;

import android.os.Bundle;

public interface IChinaUnicomUiCallBack extends IPayCommonUiCallBack {

    public void goPayMethod(int activityType, String phoneNum, String amount, Bundle bundle);
}
