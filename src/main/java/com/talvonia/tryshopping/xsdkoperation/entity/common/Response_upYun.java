package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Fields are read straight from the response; the sample values in the comment below are
 * placeholders, not real credentials.
 */
public class Response_upYun extends BaseResponse_Talvonia {

    /**
     * imageZone : static	又拍云空间
     * action : seePlate	这个用来表示能够做什么样的事
     * signature : <SIGNATURE>	加密后的信息防伪造权限信息
     * policy : <POLICY>	 base64策略
     */

    public String imageZone;
    /**
     * Each field keeps its wire key name, so renaming one stops it being filled from the response.
     */
    public String action;
    public String signature;
    public String policy;
}
