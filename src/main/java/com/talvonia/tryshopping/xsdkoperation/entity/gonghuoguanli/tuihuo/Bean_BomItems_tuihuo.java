/*
 * Describes one component of a returned bundle item, with the component's quantity and the
 * barcodes and batches it draws on.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import java.util.List;

public class Bean_BomItems_tuihuo {

    public String bomItemId;
    public double bomQuantity;


    public List<String> barCodes;
    public List<Bean_BatchList_tuihuo> batchList;
}
