/*
 * Keeps payment preferences in a process-wide singleton backed by the private SharedPreferences
 * file "kkpay_setting". init must run once before getInstance, usually through KKPay.init, and
 * getInstance throws NotInitedException otherwise. Setters update the in-memory field and then
 * write the value with a synchronous commit. Getters return only the in-memory field.
 */
package com.galmeto.pay.kkpaylib;

import android.content.Context;
import android.content.SharedPreferences;

import com.galmeto.pay.kkpaylib.exception.NotInitedException;
import com.galmeto.pay.kkpaylib.utils.LogUtil;

public class PaymentSetting {

    private static final String TAG = "PaymentSetting";
    private final String PREFERENCES_FILE = "kkpay_setting";
    /**
     * 快速支付方式
     */
    private static final String PAY_MODE_REMEMBER = "pay_mode_remember";
    /**
     * Starts at 0 on a new instance and changes only through setPayMode.
     */
    private int payMode;

    private static final String SHOW_MOBILE_CARD_PAY_TIP = "show_mobile_card_pay_tip";
    /**
     * Stays true until setShowMobileCardPayTip sets it otherwise.
     */
    private boolean isShowMobileCadPayTip = true;


    private SharedPreferences sharedPreferences;
    private Context mContext;
    private static boolean mInited = false;

    private PaymentSetting() {
    }

    private PaymentSetting(Context context) {
        LogUtil.v("mFollowIds", "new CommonSetting");
        mContext = context;
        sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Logs the key of every preference change, including writes from either setter.
        sharedPreferences.registerOnSharedPreferenceChangeListener(new SharedPreferences.OnSharedPreferenceChangeListener() {

            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                LogUtil.v(TAG, "onSharedPreferenceChanged==>" + key);
            }
        });
        read(mContext);
    }

    public static void init(Context context) {
        if (context == null) throw new NullPointerException("ctx null");
        // Only the first call creates the instance. Later calls are ignored even with a different
        // context, so the first context stays in use.
        if (!mInited) {
            s_instance = new PaymentSetting(context);
            mInited = true;
        }

    }

    public Context getContext() {
        return mContext;
    }

    private static PaymentSetting s_instance;

    public static PaymentSetting getInstance() {
        if (s_instance != null) {
            return s_instance;
        } else {
            throw new NotInitedException("init()", PaymentSetting.class);
        }
    }

    private void read(Context context) {
    }

    public void setPayMode(int mode) {
        payMode = mode;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PAY_MODE_REMEMBER, mode);
        // commit writes before returning, on the calling thread. payMode has already been set in
        // memory whatever the write's outcome.
        editor.commit();

    }

    public int getPayMode() {
        return payMode;
    }

    public boolean isShowMobileCadPayTip() {
        return isShowMobileCadPayTip;
    }

    public void setShowMobileCardPayTip(boolean isShowMobileCadPayTip) {
        this.isShowMobileCadPayTip = isShowMobileCadPayTip;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SHOW_MOBILE_CARD_PAY_TIP, isShowMobileCadPayTip);
        editor.commit();
    }


}
