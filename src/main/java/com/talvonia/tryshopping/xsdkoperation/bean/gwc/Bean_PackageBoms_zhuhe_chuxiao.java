/*
 * Serializable group with a bom id and name, three double quantities, an int isControlQty flag and
 * the Bean_DataLine_SearchGood2 items that can be chosen. Bean_Data_zhuhe_chuxiao holds a list of
 * these.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

public class Bean_PackageBoms_zhuhe_chuxiao implements Serializable {
	/** bom商品(套餐)主键ID*/
    public String bomId;
    /** bom商品(套餐)名称*/
    public String bomName;
    /** 已选商品总数量*/
    public double selTotalQuantity;
    /** 可选商品总数量*/
    public double quantity;
    /** 实际可选数量*/
    public double userQuantity;
    /** 是否控制可选数量*/
    public int isControlQty;
    /**
     * 可选商品信息
     */
    public List<Bean_DataLine_SearchGood2> shopCartItemProducts;
}
