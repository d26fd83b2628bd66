/*
 * Token-bearing request that checks a list of barcodes for one item and spec within a document,
 * along with a stock status.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_CheckUUID extends BaseRequest_TokenId_Talvonia {
    /**
     * This flag is a String holding true or false, not a boolean.
     */
    public String isCheckEx;//是否验证有效期(true/false)
    public String docType;//uuid的业务类型
    public String docId;
    public String itemId;
    public String specId;
    public List<String> barCodes;
    public int stockStatus;
}
