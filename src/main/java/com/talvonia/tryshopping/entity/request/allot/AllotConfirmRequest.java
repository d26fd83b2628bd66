/*
 * Holds a new allot order for the 'Allot/Order/Add' API code: its type code and name, the outWhs
 * and inWhs id and name pairs, StockUpBean items, reason, remark, saveType, orderId and
 * arrivedDate. Every field is public and set by the single constructor, so callers can also change
 * any of them after construction.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Allot/Order/Add")
public class AllotConfirmRequest extends BaseRequest {

    public String typeCode;//调拨类型编码
    public String typeName;//调拨类型名称
    public String outWhsId;
    public String outWhsName;
    public String inWhsId;
    public String inWhsName;
    public String remark;
    public List<StockUpBean> items;
    public String reason;
    public String reasonId;
    public String saveType;
    public String orderId;
    public String arrivedDate;

    /**
     * Arguments map one-to-one onto the fields of the same names, and the items list reference is
     * kept rather than copied.
     */
    public AllotConfirmRequest(String typeCode, String typeName, String outWhsId, String outWhsName, String inWhsId, String inWhsName, String remark, List<StockUpBean> items, String reason, String reasonId, String saveType, String orderId, String arrivedDate) {
        this.typeCode = typeCode;
        this.typeName = typeName;
        this.outWhsId = outWhsId;
        this.outWhsName = outWhsName;
        this.inWhsId = inWhsId;
        this.inWhsName = inWhsName;
        this.remark = remark;
        this.items = items;
        this.reason = reason;
        this.reasonId = reasonId;
        this.saveType = saveType;
        this.orderId = orderId;
        this.arrivedDate = arrivedDate;
    }
}
