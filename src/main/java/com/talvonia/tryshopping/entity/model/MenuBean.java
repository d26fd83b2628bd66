package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    public List<MenuChildBean> childrens;
    public String funName;

    public List<MenuChildBean> getChildrens() {
        return childrens;
    }
}
