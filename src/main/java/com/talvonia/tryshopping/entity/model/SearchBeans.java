package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class SearchBeans implements Serializable {

    public int pageIndex;
    public int pageSize;
    public String sword;
    public List<FilterItemBean> items;
    public String typeCode;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSword(String sword) {
        this.sword = sword;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
