/*
 * Paged inventory-list response: item rows in DataLine and two inventory totals, with paging
 * fields from its base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_cunhuoList extends BaseResponse_Page_Talvonia {


    /**
     * totalInvQty : 269916
     * comTotalInvQty : 269916
     * table : null
     * DataLine : [{"itemId":"12122566277319544","itemCode":"","itemName":"jy11111","imageUrl":"http://cdn.example/images/sample.jpg","skuBarcode":"","dealPrice":0,"itemType":"0","bomId":"12122566277319544","isBom":"0","salePrice":999999,"costPrice":24123154,"createDate":"20180314","isBatch":1,"unit":"件","invQty":2,"isUniqueCode":1,"itemTypeCode":"0","maxCostPrice":0,"minCostPrice":0,"maxPrice":0,"minPrice":0,"specType":1}]
     *
     */

    public double totalInvQty;
    /**
     * Equal to totalInvQty in the sample response, where both are 269916.
     */
    public double comTotalInvQty;
    /**
     * Each row is a Bean_cunhuo_item. The sample row has specType 1, which that bean marks as
     * multi-spec.
     */
    public List<Bean_cunhuo_item> DataLine;
}
