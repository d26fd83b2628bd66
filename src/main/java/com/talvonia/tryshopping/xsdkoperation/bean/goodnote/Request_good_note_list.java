package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * Paged product search: filters go in searchBeans, and the commented keys below show the shape of
 * those filters.
 */
public class Request_good_note_list extends BaseRequest_Page_Talvonia {


    /**
     * useFlag 1 存在库存
     * SearchName  商品名称/编号
     * type       dlType/typeName
     */

    public List<FilterBean> searchBeans;

    /**
     * Shelf filter sent as a String, not an int.
     */
    public String isShelves;
//    "useFlag":"1",
//    "type":"HF0001",
//    "brand":"PP0001",
//    "ProductType":"YF",
//    "priceRange":"90,100",
//    "spec":"",
//    "other":"",
//    "order":"",
//    "inventoryOrder":"",
//    "shelvesOrder":"",
//    "commonCodeType":"3",
//    "commonCode":"00245"

    public String other;

    /**
     * Sort directives, sent as Strings; leaving one null leaves that sort unset.
     */
    public String inventoryOrder;
    public String shelvesOrder;
    public String specPriceOrder;

    public String taskType;

}
