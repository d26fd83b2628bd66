/*
 * Serializable holder for pickup-card details: the code string plus two int flags, all public
 * fields with no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**                                                        *
 "takeCardNoInfo": {                                        *
 "takeCardNo": "",                                      *提货码
 "takeCardNoType": 1, 生成提货码类型 取3位数          *
 "isTakeCardNo": -1   围栏是否取卡,能显示卡的时候才有取卡，的勾               *
 },
 */
public class Bean_TakeCardNoInfo implements Serializable {
    public String takeCardNo;// 提货码
    /**
     * Held as a plain int code; nothing here checks its range.
     */
    public int takeCardNoType;
    public int isTakeCardNo;//*围栏是否取卡,能显示卡的时候才有取卡，的勾
}
