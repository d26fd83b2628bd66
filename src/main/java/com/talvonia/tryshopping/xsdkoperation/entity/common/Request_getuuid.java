/*
 * Token-bearing request for a unique number for a table, given a prefix, a key and len.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getuuid extends BaseRequest_TokenId_Talvonia {
    public String tableName;//表格名称
    public String prefix;//前缀
    public String uniqueKey;//唯一Id
    /**
     * When len is left unset it stays 0.
     */
    public int len;
}
