package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

/**
 * Detail of one assembly/disassembly order. The server answers with the detail inside data,
 * which has this same shape.
 */
public class Response_good_assemble_detail extends BaseResponse_Talvonia {
    public String mitemDisassemblyId;
    public String mitemDisassemblyNo;
    public String mitemDisassemblyTypeCode;
    public String mitemDisassemblyTypeName;
    public String createName;
    public String createDate;
    public String masterItemId;
    public String masterSkubarcode;
    public String masterItemName;
    public double quantity;
    public double salePrice;
    public double costPrice;
    public String remark;
    public List<Bean_SourceOrder> sourceOrder;
    public MitemDisassemblyItemDetail mitemDisassemblyItemDetailRespRespPage;
    public Response_good_assemble_detail data;
}
