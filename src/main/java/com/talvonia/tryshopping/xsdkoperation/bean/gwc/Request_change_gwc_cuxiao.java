package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 更换促销商品：shopCart/chooseSalesPromotion */
public class Request_change_gwc_cuxiao extends BaseRequest_TokenId_Talvonia {

    /**
     * projectId and planId come from the locally cached promotion plan for this item.
     */
    public String itemKey;//    [Y]	商品Key
    public String projectId;//    [Y]	选中绑定项目ID    本地缓存的 促销方案里面的 项目Id
    public String planId;//    [Y]	促销方案ID    本地缓存的 促销方案里面的 促销方案ID
    public String specId;//    [Y]	规格编码

}
