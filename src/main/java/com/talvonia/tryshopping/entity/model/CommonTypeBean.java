package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class CommonTypeBean implements Serializable {

    public String content;
    public String code;
    public int eXTVALUE;
    public String fid;
    public String extinfo2;
    public String extinfo;
    public int extvalue;
    public String extvalue2;
    public double extvalue7;

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public String getFid() {
        return fid;
    }
}
