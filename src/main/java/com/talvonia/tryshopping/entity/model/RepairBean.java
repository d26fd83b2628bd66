package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class RepairBean implements Serializable {

    public String fid;
    public String typeName;
    public String status;
    public String details;
    public String images;
    public String createTime;

    public String getFid() {
        return fid;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }

    public String getDetails() {
        return details;
    }

    public String getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }
}
