package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * The purchase unit for an item. unitRate converts it to the base unit. For example, a rate of 12
 * means 2 units equal 24 base units.
 */
public class Bean_caigouUnit implements Serializable {
    public String itemId;//	商品ID	STRING(50)
    public String specId;//	采购单位ID	STRING(50)
    public String unitId;//	单位ID	STRING(50)
    public String unitName;//	单位名称	STRING(50)
    public double unitRate;//	单位规格	DOUBLE
    public double expressFee;//	配送费	DOUBLE
    public double costExpressFee;//	成本配送费	DOUBLE
    public int isOrder;//	是否默认 1:是 0:否	INT
}
