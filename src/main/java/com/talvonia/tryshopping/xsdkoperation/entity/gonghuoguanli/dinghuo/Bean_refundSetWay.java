/*
 * Four int settings for refunds, each defaulting to 0 and not limited in range.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_refundSetWay implements Serializable {
    public int openPartial;
    public int openAll;
    public int isRequireRefundWay;
    public int isRequireReturnWay;

}
