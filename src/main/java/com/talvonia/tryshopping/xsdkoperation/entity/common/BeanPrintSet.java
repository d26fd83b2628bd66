package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * Each int is a print setting for one document type.
 */
public class BeanPrintSet implements Serializable {
    public int SalesOrder;//	销售单	INT
    public int SalesReturn;//	销售退单	INT
    public int GoodsDelicery;//	发货单	INT
}
