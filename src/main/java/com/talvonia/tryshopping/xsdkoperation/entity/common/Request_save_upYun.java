/*
 * Token-bearing request that saves a batch of file records, each with a name, a size and paths.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_save_upYun extends BaseRequest_TokenId_Talvonia {
    public List<Bean_Files_save_upYun> files;
}
