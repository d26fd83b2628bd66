package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;
import java.util.List;

public class PlaceOrderType implements Serializable {

    public List<PlaceOrderTypeSub> TypeList;
    public String ParentName;
    public String ParentId;
    public String ParentCode;

    public List<PlaceOrderTypeSub> getTypeList() {
        return TypeList;
    }

    public String getParentName() {
        return ParentName;
    }
}
