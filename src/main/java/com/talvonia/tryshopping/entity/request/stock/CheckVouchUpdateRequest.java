/*
 * Sends a changed count for one item in a stock check under the ApiCode
 * "Business/CheckVouch/Update". All fields are public, and the single constructor sets every one.
 * The line is identified by ckvId, itemId and specId, and the request also carries barcodes, a
 * remark with its isRemark flag, a shelf id and a BeanPdaPici list.
 */
package com.talvonia.tryshopping.entity.request.stock;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.util.List;

//修改盘点数量
@ApiCode("Business/CheckVouch/Update")
public class CheckVouchUpdateRequest extends BaseRequest {

    public String ckvId;
    public String itemId;
    public String specId;
    /**
     * Held as a double, so a fractional count such as 2.5 is passed through unchanged.
     */
    public double quantity;
    public List<String> barcodes;
    public String isRemark;
    public String remark;
    public String productShelfId;
    public List<BeanPdaPici> batchList;

    public CheckVouchUpdateRequest(String ckvId, String itemId, String specId, double quantity, List<String> barcodes, String isRemark, String remark, String productShelfId, List<BeanPdaPici> batchList) {
        this.ckvId = ckvId;
        this.itemId = itemId;
        this.specId = specId;
        this.quantity = quantity;
        this.barcodes = barcodes;
        this.isRemark = isRemark;
        this.remark = remark;
        this.productShelfId = productShelfId;
        this.batchList = batchList;
    }
}
