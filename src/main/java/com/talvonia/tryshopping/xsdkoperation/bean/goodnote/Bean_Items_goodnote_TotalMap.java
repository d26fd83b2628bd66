package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import java.io.Serializable;

/**
 *"TotalMap": {
 "OnHandQty": 828284.83
 }
 */
public class Bean_Items_goodnote_TotalMap implements Serializable{
    /**
     * 总库存
     */
    public double OnHandQty;

}
