/*
 * Serializable name and code pair for one choice of an advanced option.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.io.Serializable;

/** 高级选项的单选或多选对象 */
public class Bean_gwc_attr_obj implements Serializable {
    public String name;
    public String code;
}
