/*
 * Holds a count and a list of account-binding entries, each entry pairing a login type code with a
 * display name and an account name; both classes are plain Serializable holders whose values are
 * set and read only through their accessors.
 */
package com.faceunity.bean.other_host;

import java.io.Serializable;
import java.util.List;

public class BindingBean implements Serializable {

    /**
     * Stored apart from the list, so nothing here ties it to the size of bindingData; it stays 0
     * until set.
     */
    private int bindingNum;
    private List<BindingDataBean> bindingData;

    public int getBindingNum() {
        return bindingNum;
    }

    public void setBindingNum(int bindingNum) {
        this.bindingNum = bindingNum;
    }

    public List<BindingDataBean> getBindingData() {
        return bindingData;
    }

    public void setBindingData(List<BindingDataBean> bindingData) {
        this.bindingData = bindingData;
    }

    /**
     * Static nested, so entries can be built on their own; it must be Serializable too, because
     * serializing the outer object walks each list element and fails on any that is not.
     */
    public static class BindingDataBean implements Serializable {
        /**
         * 登录方式名称
         */
        private String nickName;
        /**
         * 登录类型
         */
        private int identityType;
        /**
         * 账号名称
         */
        private String accountName;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getIdentityType() {
            return identityType;
        }

        public void setIdentityType(int identityType) {
            this.identityType = identityType;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }
}
