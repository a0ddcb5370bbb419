/*
 * Base activity for payment screens that hands the payment outcome back to the activity that
 * started it and then closes. Success is reported as RESULT_OK; failure uses result code -100,
 * optionally with a "tagCode" extra and an "exception" message. Every reporting method calls
 * finish(), so it should be the last step taken.
 */
package com.galmeto.pay.kkpaylib.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class BasePaymentActivity  extends Activity{

    // result code reported when the payment failed
    private static final int PAY_FAILED = -100;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setPayFailed(int tag){
        Intent intent = new Intent();
        intent.putExtra("tagCode", tag);
        setResult(PAY_FAILED, intent);
        finish();
    }

    protected void setPayFailed(int tag, String error){
        Intent intent = new Intent();
        intent.putExtra("tagCode", tag);
        intent.putExtra("exception", error);
        setResult(PAY_FAILED, intent);
        finish();
    }

    protected void setPayResult(boolean success){
        if(success){
            setResult(RESULT_OK);
            finish();
        }else{
            setResult(PAY_FAILED);
            finish();
        }

    }
}
