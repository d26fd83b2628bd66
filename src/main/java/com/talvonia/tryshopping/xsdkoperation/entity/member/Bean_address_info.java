/*
 * Serializable address tree node; each node holds its level, id, name and a list of nested child
 * nodes.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import java.io.Serializable;
import java.util.List;

public class Bean_address_info implements Serializable{
    public int level;
    public String id;
    public String name;
    public List<Bean_address_info> children;
}
