package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class FilterBean implements Serializable {

    public String isSingle;
    public String typeName;
    public String isLikeSearch;
    public String typeCode;
    public List<FilterItemBean> items;
    public String dataType;
    public int totalPage;
    public FilterItemBean current;

    public String getIsSingle() {
        return isSingle;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIsLikeSearch() {
        return isLikeSearch;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public List<FilterItemBean> getItems() {
        return items;
    }

    public void setItems(List<FilterItemBean> items) {
        this.items = items;
    }

    public String getDataType() {
        return dataType;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
