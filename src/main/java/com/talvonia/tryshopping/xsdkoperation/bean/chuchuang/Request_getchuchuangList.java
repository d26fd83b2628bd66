package com.talvonia.tryshopping.xsdkoperation.bean.chuchuang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * Paged goods search filtered by category code, keyword and dataType.
 */
public class Request_getchuchuangList extends BaseRequest_Page_Talvonia {

    public String itemTypefCode;//商品分类编码 String
    public String sword; // 搜索关键词
    public String groupId; // "groupId": "129", //Long	必填 true	当前公司主体Id
    public String companyId;//	Long	不填   当前公司Id
    /**
     * dataType takes one of the listed keywords; other values are not described.
     */
    public String dataType; // 	数据权限，参数为MixPrice时，只显示混合套餐商品，为Normal时，只显示散种商品
                            // NoGroup：非套餐商品；WithGroup：含套餐商品；WeightMethod：称重商品；NoImage：图片为空。
}
