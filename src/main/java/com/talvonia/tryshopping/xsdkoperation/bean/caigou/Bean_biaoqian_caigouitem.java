/*
 * Serializable holder of an id, a name and a code.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

import java.io.Serializable;

public class Bean_biaoqian_caigouitem implements Serializable {
    public String id;
    public String name;
    public String code;
}
