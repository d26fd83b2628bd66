package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 供货管理 -- 列表
 */
public class Request_goodList_ghgl extends BaseRequest_TokenId_Talvonia {

    /**
     * Per the field notes, itemType and optType are required and filterType is optional.
     */
    public String itemType;//    String    是    1：小卖部商品，2：酒水
    public String optType;//    String    是    0：我的供货商品，1：其他供货商品
    public String filterType;//    String    否    表示自定义筛选类型（比如用于其他APP自定义的筛选类型需要返回数据，本APP可以不传）
    public String supplierId;//供货商id
    /**
     * Carries FilterBean filter conditions alongside the fixed fields.
     */
    public List<FilterBean> searchBeans;
}
