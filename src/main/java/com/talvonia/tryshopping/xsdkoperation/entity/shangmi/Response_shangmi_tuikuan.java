/*
 * Adds a single DATE string to the inherited REJCODE fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shangmi;

public class Response_shangmi_tuikuan extends Response_shangmi{

    public String DATE;
}
