package com.galmeto.pay.alipay.bean;

import com.galmeto.pay.kkpaylib.bean.BaseBean;

/**
 * Holds the signed request string and the largest amount allowed for one payment, as passed to the
 * constructor.
 */
public class AlipayBean extends BaseBean {
	/**
     * request签名串
     */
    private String signData;
    /**
     * 单笔最大值
     */
    private int maxamount;

	
	/**
	 * Constructor
	 * 
	 * @param signData
	 * @param maxamount
	 */
	public AlipayBean(String signData, int maxamount) {
		this.signData = signData;
		this.maxamount = maxamount;
	}
	/**
	 * @return the signData
	 */
	public String getSignData() {
		return signData;
	}
	/**
	 * @param signData the signData to set
	 */
	public void setSignData(String signData) {
		this.signData = signData;
	}
	/**
	 * @return the maxamount
	 */
	public int getMaxamount() {
		return maxamount;
	}
	/**
	 * @param maxamount the maxamount to set
	 */
	public void setMaxamount(int maxamount) {
		this.maxamount = maxamount;
	}		
}
