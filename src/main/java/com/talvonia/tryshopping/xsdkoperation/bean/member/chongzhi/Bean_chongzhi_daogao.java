/*
 * Carries one staff member's id, name and code as public strings in a serializable bean; each
 * field starts null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.chongzhi;

import java.io.Serializable;

public class Bean_chongzhi_daogao implements Serializable {
    /**
     * 员工ID
     */
    public String staffId;

    /**
     * 员工名
     */
    public String staffName;

    /**
     * 员工代码
     */
    public String staffCode;
}
