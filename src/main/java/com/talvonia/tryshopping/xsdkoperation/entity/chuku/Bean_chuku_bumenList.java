/*
 * One node of a department tree, with its id, code, name, parent id, status and order number.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.chuku;

import java.util.List;

public class Bean_chuku_bumenList {
    public String id;
    public String code;
    public String name;
    public String parentId;
    public int dbKey;
    public String fCode;
    public String fName;
    public String fPath;
    public int status;
    public String statusName;
    public int orderNo;
    /**
     * Children use this same type, so the tree can nest to any depth.
     */
    public List<Bean_chuku_bumenList> childrens;
}
