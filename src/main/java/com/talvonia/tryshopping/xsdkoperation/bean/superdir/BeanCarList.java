package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of car brands under one index letter (typeName). Groups are equal when their typeName is.
 */
public class BeanCarList {
    public String typeName;
    public List<Bean_Data_car> carTypes = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BeanCarList)) return false;
        BeanCarList other = (BeanCarList) o;
        return typeName == null ? other.typeName == null : typeName.equals(other.typeName);
    }

    @Override
    public int hashCode() {
        return typeName == null ? 0 : typeName.hashCode();
    }
}
