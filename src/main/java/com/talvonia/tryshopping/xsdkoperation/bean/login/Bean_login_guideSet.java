/*
 * Holds three int default-setting values, for cancelling, cashiering and recharging, in a
 * serializable bean.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.login;

import java.io.Serializable;

public class Bean_login_guideSet implements Serializable {

    /**
     * 取消默认设置
     */
    public int cancelDefault;

    /**
     * 收银默认设置
     */
    public int cashDefault;

    /**
     * 充值默认设置
     */
    public int rechargeDefault;
}
