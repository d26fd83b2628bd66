package com.talvonia.tryshopping.entity.model.managetype;

import java.io.Serializable;
import java.util.List;

public class ManageTypeBean implements Serializable {

    public String typeCode;
    public String typeName;
    public List<ManageTypeBean> childrens;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ManageTypeBean> getChildrens() {
        return childrens;
    }
}
