/*
 * Serializable supplier entry with id, name and code, listed in Response_gysList.DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import java.io.Serializable;

public class Bean_gysItem implements Serializable {

    public String supplierId;//供应商Id

    public String supName;//供应商名称

    public String supCode;//供应商编号
}
