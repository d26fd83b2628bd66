/*
 * Plain serializable record for one line of the list response; every field is public, with no
 * checks or behaviour.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.fandian;

import java.io.Serializable;

public class Bean_DataLine_FDList implements Serializable {
    public String linNum;
    public String fid;
    public String ctypeName;
    public String ctypeCode;
    public String remark;
    public String cvalue;
    /**
     * Kept as an int, while every other field here is a String.
     */
    public int defaultValue;
    public String typeCode;// "FANDIAN 215568";
    public String typeName;// "返点";
    public String ckey;// "1582621252515"
}
