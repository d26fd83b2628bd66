/*
 * Response telling whether the order needs handling; accept reads 0 when unset.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_diaobo_isNeedToHandler extends BaseResponse_Talvonia {

    public int accept;//配货状态 1:表示需要处理 0: 表示不需要处理
}
