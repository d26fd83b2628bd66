/*
 * A Serializable name and code pair, listed in Response_check_type.DataJson.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type;

import java.io.Serializable;

public class Bean_DataJson_checkType implements Serializable {
    public String name;
    public String code;
}
