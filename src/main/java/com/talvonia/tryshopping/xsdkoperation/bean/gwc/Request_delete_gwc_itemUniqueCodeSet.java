package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 购物车蓝色字体 部分 串和批次 删除接口 */
public class Request_delete_gwc_itemUniqueCodeSet extends BaseRequest_TokenId_Talvonia {
    public String itemKey;// [Y] 商品Key
    public String specId;// [Y] 商品规格
    /**
     * Always a list; a single serial code must still be wrapped in a list.
     */
    public List<String> uniqueCodeSet;// [Y] 串码列表 删除时,如果只有一个 需要装进集合里面
}
