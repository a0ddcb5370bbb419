package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 分销商开通的收款方式
 */
public class GetDistributorAccountInfo extends BaseBean {

    /**
     * Null when the key is absent; BuyDialog then shows no pay method.
     */
    private List<AccountInfosBean> accountInfos;

    public List<AccountInfosBean> getAccountInfos() {
        return accountInfos;
    }

    public static class AccountInfosBean implements Serializable {

        /**
         * 1, 2 or 3, each enabling one pay method in BuyDialog.
         */
        private int accountType;

        public int getAccountType() {
            return accountType;
        }
    }
}
