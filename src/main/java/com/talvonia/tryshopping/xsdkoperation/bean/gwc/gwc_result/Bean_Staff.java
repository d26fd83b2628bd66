/*
 * Identifies a shopping guide staff member by id, code and name.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

/**导购信息（购物车选购页用）*/
public class Bean_Staff implements Serializable{
    public String staffCode;
    public String staffId;
    public String staffName;

}
