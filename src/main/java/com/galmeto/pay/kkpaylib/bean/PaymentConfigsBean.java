/*
 * Wraps a list of payment options and searches it by mode, for mode 9, and for the highest upper
 * limit; each search walks the list, so a null list throws.
 */
package com.galmeto.pay.kkpaylib.bean;

import java.util.ArrayList;

public class PaymentConfigsBean extends BaseBean {
    
    private ArrayList<PaymentBean> paymentConfigs;

    public ArrayList<PaymentBean> getPaymentConfigs(){
        return paymentConfigs;
    }

    public void setPaymentConfigs(ArrayList<PaymentBean> paymentConfigs){
        this.paymentConfigs = paymentConfigs;
    }

    /**
     * Description:查找支付方式
     */
    public PaymentBean getPaymentByType(int type){
        // First match wins, so with duplicate modes later entries are never returned; null when
        // none match.
        for(PaymentBean paymentBean : paymentConfigs){
            if(paymentBean.getPaymentMode() == type)
                return paymentBean;
        }
        return null;
    }
    
    public int getMaxLimit(){
        // Starting at 0, an empty list gives 0; limits 500, 2000, 1000 give 2000.
        int limit = 0;
        for(PaymentBean paymentBean : paymentConfigs){
            if(paymentBean.getUpLimit() >= limit)
                limit = paymentBean.getUpLimit();
        }
        return limit;
    }
    
    /**
     * Description:查找支付方式 (paymentMode 9)
     */
    public PaymentBean getUnicom(){
        for(PaymentBean paymentBean : paymentConfigs){
            if(paymentBean.getPaymentMode() == 9)
                return paymentBean;
        }
        return null;
    }
    
}
