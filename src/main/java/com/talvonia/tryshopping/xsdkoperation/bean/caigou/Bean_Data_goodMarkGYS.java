/*
 * Wraps the single status flag from the sample data object.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

public class Bean_Data_goodMarkGYS {
    /**
     *       "data": {
     "status": 0
     }
     */

    public int status; // 	0：不打标签；1：商品指定打标签
}
