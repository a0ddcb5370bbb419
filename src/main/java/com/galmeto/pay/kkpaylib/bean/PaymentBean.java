/*
 * Holds one payment option's mode number, name, rate, upper limit and sort index, all given to the
 * constructor and changeable by setters.
 */
package com.galmeto.pay.kkpaylib.bean;

public class PaymentBean extends BaseBean{
    
	private long serializeNum = 2341465568648L;
    /**
     * PaymentConfigsBean looks options up by this value, and mode 9 has its own lookup there.
     */
    private int paymentMode;
    private String paymentName;
    private int paymentRate;
    /**
     * PaymentConfigsBean.getMaxLimit returns the largest of these across its list.
     */
    private int upLimit;
    private int sortIndex;
    
    /**
     * The inherited tag code stays null, so getTagCode returns -1 until setTagCode is called.
     */
    public PaymentBean(int paymentMode, String paymentName, int paymentRate,
            int upLimit, int sortIndex){
        super();
        this.paymentMode = paymentMode;
        this.paymentName = paymentName;
        this.paymentRate = paymentRate;
        this.upLimit = upLimit;
        this.sortIndex = sortIndex;
    }

    public int getPaymentMode(){
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode){
        this.paymentMode = paymentMode;
    }

    public String getPaymentName(){
        return paymentName;
    }

    public void setPaymentName(String paymentName){
        this.paymentName = paymentName;
    }

    public int getPaymentRate(){
        return paymentRate;
    }

    public void setPaymentRate(int paymentRate){
        this.paymentRate = paymentRate;
    }

    public int getUpLimit(){
        return upLimit;
    }

    public void setUpLimit(int upLimit){
        this.upLimit = upLimit;
    }

    public int getSortIndex(){
        return sortIndex;
    }

    public void setSortIndex(int sortIndex){
        this.sortIndex = sortIndex;
    }
    
    

}
