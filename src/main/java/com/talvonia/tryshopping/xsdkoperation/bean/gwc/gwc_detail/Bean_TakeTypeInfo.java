package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 * "takeTypeInfo": {                         *
 "takeType": "STO",  提货方式  STO 自提、 STS、 场馆自提           *
 "isTakeType": -1数据为 -1 ,就不显示取货选择的差别       *
 },
 */
public class Bean_TakeTypeInfo implements Serializable {
    /**
     * STO means self pickup.
     */
    public String takeType;// 提货方式  STO 自提、 STS、 场馆自提
    /**
     * -1 hides the choice of pickup type.
     */
    public int isTakeType;//1数据为 -1 ,就不显示取货选择的差别

}
