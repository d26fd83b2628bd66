package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

import java.io.Serializable;

public class Bean_Items_goodnote implements Serializable{


    /**
     * imageUrl : Files/WW/USERCODE/Image/product/201908/636853565660920210.jpg?r=636853565660920210
     * itemId : X7MKR16FL9M8PVJ3S3QENG6W3KHFHBOJ
     * barCodes :
     * qrCode :
     * itemCode : ZHY20
     * itemName : 组合衣服
     * mCode : JSDF6
     * typeId : 000-2
     * isShelves : 0
     * mTypeCode : 000-1
     * mTypeName : 组合套餐
     * isMutiSpec : 1
     */

    public String imageUrl;
    /**
     * Capitalised names must match the JSON keys exactly to bind; the lower-case keys in the
     * sample above will not fill these fields.
     */
    public String ItemID;
    public String BarCodes;
    public String ItemCode;
    public String ItemName;
    public String MCID;
    public String SalePriceRange;
    public double OnHandQty;

    /**
     * 是否支持商品规格 0否 1是 （用于区分是否为标配 参照规格型号 或 爆款商品）
     */
    public int isMutiSpec;

    /**
     * 是否支持上下架 0否 1是
     */
    public int IsShelves;

    public String unit;


    /**
     * Display flag set by the client that the server does not send, so it defaults to false after
     * parsing.
     */
    public boolean isShowGGMX;

}
