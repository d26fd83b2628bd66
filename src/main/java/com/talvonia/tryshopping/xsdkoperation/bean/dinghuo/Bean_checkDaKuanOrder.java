/*
 * Payload of Response_checkDaKuanOrder: an int flag and a raw, untyped list in orderNos.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import java.io.Serializable;
import java.util.List;

public class Bean_checkDaKuanOrder implements Serializable{
    public int isPaySameMoneyToday;
    public List orderNos;
}
