package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.io.Serializable;

/**
 * 名称 请求品牌列表
 * 类型 Get
 * URL /1.0/car/brand/list?lang=xx&id=brand&token={{token}}
 */
public class Bean_Data_car implements Serializable {

    /**
     * id : ACURA
     * name : ACURA
     * logo : http://www.autocc.com/1.0/resources/car/brand/acura_l.png
     * alphabet : A
     */

    public String id;
    public String name;
    public String logo;
    public String alphabet;
}
