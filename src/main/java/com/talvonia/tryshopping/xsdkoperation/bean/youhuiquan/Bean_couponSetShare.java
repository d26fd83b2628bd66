/*
 * Serializable holder for Response_youhuiquan_detail.couponSetShare, with two int fields and one
 * String.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import java.io.Serializable;

public class Bean_couponSetShare implements Serializable {
    public int openShare;
    public int shareType;
    public String posterImageUrlFull;
}
