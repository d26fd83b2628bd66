/*
 * One payment transaction, listed under a refund type: its date, amount and reference number.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.tuikuan;

import java.io.Serializable;

public class Bean_tradingList implements Serializable {
    public String transactionDate;
    public double payAmount;
    public String referenceNo;
}
