/*
 * Transfer settings response: two BeanDBSetting flag pairs for outbound and inbound orders, plus
 * isMore.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_diaobo_dbSetting extends BaseResponse_Talvonia {
    public BeanDBSetting allotType;//出库调拨单配置项
    public BeanDBSetting allotType2;//是否启用入货调拨单
    public String isMore;//多借多还

}
