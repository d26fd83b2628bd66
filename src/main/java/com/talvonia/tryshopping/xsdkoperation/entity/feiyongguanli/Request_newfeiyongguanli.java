/*
 * A request to create an entry, carrying its codes, posting date, remark, amount and attachments.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_newfeiyongguanli extends BaseRequest_TokenId_Talvonia {

    public String docTypeCode;
    public String costCode;
    public String costTypeCode;
    public String postingDate;
    public String remark;
    public double money;
    /**
     * Attachments are bare strings here, not Bean_Annexs_feiyongDetail objects.
     */
    public List<String> annexs;

}
