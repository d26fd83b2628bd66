/*
 * Stock information for one spec. currentSpec gives the spec with its warehouse, total stock and
 * unit group. companyStocks lists the same spec's stock for each company warehouse. In the sample,
 * the company entry whose whsId matches currentSpec's holds all 10 units, which equals totalInvQty
 * 10. The other two entries hold 0. Each entry has an isCurrent flag: two sample entries have 1
 * and one has 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_cunhuo_item_kuncunInfo extends BaseResponse_Talvonia {

    /**
     * ErrCode : 0
     * ErrMsg : 成功
     * DataJSON :
     * Record : 0
     * sign :
     * exceptionStackInfo :
     * errCode :
     * currentSpec : {"itemName":"3","imageUrl":"http://cdn.example/images/sample.jpg","colourName":"无颜色","itemId":"12122127581218840","companyName":"演示单位02","specName":"无规格","skuBarcode":"三件套","whsIsBatch":0,"sizeName":"无尺码","specPrice":12,"specInv":10,"specId":"12741289410993750","companyId":"12122124328288404","unitGroupStart":1,"whsIsUniqueCode":0,"isCurrent":1,"unit":"套","whsId":"12122124328298523","totalInvQty":10,"stockUnitGroup":[{"unitQuantity":1,"unit":"套","unitRate":1}]}
     * companyStocks : [{"whsId":"12122132655823121","colourName":"无颜色","itemId":"12122127581218840","companyName":"演示单位01","specName":"无规格","skuBarcode":"三件套","whsIsBatch":0,"sizeName":"无尺码","specPrice":12,"specInv":0,"specId":"12741289410993750","companyId":"12122128679888531","unitGroupStart":1,"whsIsUniqueCode":0,"isCurrent":1,"unit":"套","stockUnitGroup":[{"unitQuantity":1,"unit":"套","unitRate":1}]},{"whsId":"12122127660312454","colourName":"无颜色","itemId":"12122127581218840","companyName":"演示单位02","specName":"无规格","skuBarcode":"三件套","whsIsBatch":0,"sizeName":"无尺码","specPrice":12,"specInv":0,"specId":"12741289410993750","companyId":"12122128679461355","unitGroupStart":1,"whsIsUniqueCode":0,"isCurrent":0,"unit":"套","stockUnitGroup":[{"unitQuantity":1,"unit":"套","unitRate":1}]},{"whsId":"12122124328298523","colourName":"无颜色","itemId":"12122127581218840","companyName":"演示单位02","specName":"无规格","skuBarcode":"三件套","whsIsBatch":0,"sizeName":"无尺码","specPrice":12,"specInv":10,"specId":"12741289410993750","companyId":"12122124328288404","unitGroupStart":1,"whsIsUniqueCode":0,"isCurrent":1,"unit":"套","stockUnitGroup":[{"unitQuantity":1,"unit":"套","unitRate":1}]}]
     * errDes :
     */

    public Bean_cunhuolist_CurrentSpec currentSpec;

    /**
     * Each entry repeats the spec, unit and unit group for one warehouse. It also adds whsIsBatch
     * and whsIsUniqueCode flags, which Bean_cunhuolist_CurrentSpec does not have as fields.
     */
    public List<Bean_cunhuolist_CompanyStocks> companyStocks;

}
