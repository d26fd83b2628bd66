/*
 * Serves as the element type of Response_needDetail.needOrderSends: eleven serializable public
 * String fields, all null until set, with no logic.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.need;

import java.io.Serializable;

public class Bean_guanlian_item implements Serializable{
    public String NeedID;
    public String OrderID;
    public String Type;
    public String OrderNo;
    public String CreateName;
    public String CreateID;
    public String Status;
    public String CreateDate;
    public String fID;
    public String group_id;
    public String TypeName;
}
