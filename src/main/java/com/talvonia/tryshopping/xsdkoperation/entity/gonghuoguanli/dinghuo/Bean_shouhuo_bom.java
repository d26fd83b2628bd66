/*
 * A serializable line for a bom item within a receipt line, with a quantity, a batch list and a
 * unique-code list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import java.io.Serializable;
import java.util.List;

public class Bean_shouhuo_bom implements Serializable {

    public String bomItemId;
    public String orderItemId;
    public double bomQuantity;
    /**
     * Java serialization of this object works only if the stored lists and their elements are
     * serializable.
     */
    public List<BeanPdaPici> batchList;
    public List<Bean_Items_detail_uniqueCode> barcodeList;
}
