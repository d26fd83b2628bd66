/*
 * Response listing the unique codes of a spec in a warehouse in two forms. barcodes holds only the
 * code strings. barcodeList holds one Bean_Items_detail_uniqueCode per code, with its order
 * references.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_cunhuoItemUUID extends BaseResponse_Talvonia {

    /**
     * ErrCode : 0
     * ErrMsg : 成功
     * DataJSON :
     * Record : 0
     * sign :
     * exceptionStackInfo :
     * errCode :
     * barcodes : ["aa129","0205","jh006 预售"]
     * barcodeList : [{"orderId":"12792108266958736","tdlId":"0","orderCode":"PS101832965","adjustId":"0","adjustDlId":"0","uniqueCode":"aa129","specId":"12742384601191452"},{"orderId":"12741295518108817","tdlId":"0","orderCode":"PS101830661","adjustId":"0","adjustDlId":"0","uniqueCode":"0205","specId":"12742384601191452"},{"orderId":"12741295518108817","tdlId":"0","orderCode":"PS101830661","adjustId":"0","adjustDlId":"0","uniqueCode":"jh006 预售","specId":"12742384601191452"}]
     * errDes :
     */

    public List<String> barcodes;
    /**
     * In the sample, each uniqueCode here matches the barcodes entry at the same position, and the
     * second and third codes share one orderId.
     */
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
