/*
 * Request that creates an assembly or disassembly document. The master item, warehouse, type code,
 * quantity, cost and remark sit at the top level, with the master batches and a list of component
 * lines alongside.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_add_good_assemble extends BaseRequest_TokenId_Talvonia {
    public String itemId;
    public String specId;
    public String whsId;
    public String mitemDisassemblyTypeCode;
    public double quantity;
    public String remark;
    public double costPrice;

    public List<BeanPdaPici> batchList;
    public List<Bean_item_unpack_assemble> mitemDisassemblyItemAddReqs;
}
