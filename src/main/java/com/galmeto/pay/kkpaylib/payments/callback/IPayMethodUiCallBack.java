/*
 * Common UI callbacks plus a pay action chosen by a payment method code.
 */
package com.galmeto.pay.kkpaylib.payments.callback;

import android.os.Bundle;

public interface IPayMethodUiCallBack extends IPayCommonUiCallBack {

    public void goPayMethod(int activityType, int payMethod, Bundle bundle);
}
