package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * Places a points-exchange order, shaped as in the sample below.
 */
public class Request_add_jifen_good extends BaseRequest_TokenId_Talvonia {

    /**
     {
     "memberId": "ssss5454",
     "id":"id",
     "itemId":"4454",
     "specId"::"1515",
     "sourceTypeCode":"121213",
     "quantity":2,
     "couponId":"121212",
     "payType":"",
     "payPwdType":"",
     "payPwd":"",
     "remark":"这个是什么",
     "batchList":[
     {
     "batchId" : "tedos4(批次的id)",
     "quantity" : "1(批次确认数量 就是这个批次信息的值)",
     "batchNumber" : "12450(批次号)",
     "itemId" : "srsf5(单品id)",
     "skuId" : "pyueu(挂码的id)",
     "price" : "12000.00(价格)",
     "productionDate" : "2015-12-31(生产日期)",
     "bestDate" : "2015-12-31(过期日期)",
     "warehouseId" : "测试仓库1"
     }
     "barcodeList":[
     {
     "barcode" : "条码",
     "itemId" : "srsf5(单品id)",
     "skuId" : "pyueu(挂码的id)"
     }


     }
     */

    public String memberId, id, itemId, specId, sourceTypeCode,
            couponId, payType, payPwdType, payPwd, remark;
    /**
     * Defaults to 1 so a single unit is ordered unless quantity is set.
     */
    public int quantity = 1;
    /**
     * batchList and barcodeList stay null unless set; they carry the chosen batches or unique
     * codes.
     */
    public List<BeanPdaPici> batchList;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
