/*
 * Serializable holder of three Strings, used as one entry of Response_youhuiquan_detail.brandList.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import java.io.Serializable;

public class Bean_BrandList_youhuiquan_detail implements Serializable {
    public String name;
    public String typeName;
    public String createName;
}
