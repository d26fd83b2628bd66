package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * One entry of a code table. extvalue is a double, not an int.
 */
public class Bean_AppCodes implements Serializable {
    //	码表Id	STRING(50)
    public String fid;
    //	码表编码	STRING(50)
    public String code;
    //	码表名称	STRING(50)
    public String content;
    //	码表值	DOUBLE
    public double extvalue;
    //	是否有效	INT
    public int isvalid;
}
