/*
 * Accept state made of four ints and a remark string, where each int defaults to 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuo_acceptInfo implements Serializable {

    public int hasAuthority;
    public int currentLevel;
    public int level;
    public String orderStatusRemark;
    public int status;
}
