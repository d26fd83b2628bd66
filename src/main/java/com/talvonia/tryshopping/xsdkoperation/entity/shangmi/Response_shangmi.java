/*
 * Base class holding the two REJCODE fields that Response_shangmi_tuikuan and
 * Response_shangmi_yinhangka_zhifu inherit.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shangmi;

public class Response_shangmi {

    public String REJCODE   ;
    public String REJCODE_CN;
}
