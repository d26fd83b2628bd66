package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart;

import java.io.Serializable;

//"addressId": "QYBCUSBEEB3JXTX2CH7R4EUK0",
//        "cityCode": "410101",
//        "cityName": "市辖区",
//        "isDefault": 1,
//        "provinceCode": "410000",
//        "provinceName": "河南省",
//        "regionCode": "410105",
//        "regionName": "金水区",
//        "lineId": "xxxxId",
//        "lineName": "xxxx(线路名)",
//        "receiveNetCode": "xxxxCode",
//        "receiveNetName": "xxxxx(收货网点)"
public class Bean_Address_dinghuo implements Serializable {

    /**
     * 收货地址
     */
    public String address;

    /**
     * 收货地址ID
     */
    public String addressId;
    /**
     * 收货城市ID
     */
    public String cityCode;

    /**
     * 收货城市
     */
    public String cityName;

    /**
     * 是否为默认地址 1=是 0=否
     */
    public int isDefault;

    /**
     * 收货线路  ID
     */
    public String lineId;

    /**
     * 收货线路
     */
    public String lineName;

    /**
     * 收货人ID
     */
    public String memberId;

    /**
     * 收货人
     */
    public String name;

    /**
     * 收货人电话
     */
    public String phone;

    /**
     * 收货省份ID
     */
    public String provinceCode;

    /**
     * 收货省份
     */
    public String provinceName;

    /**
     * 收货网点  ID
     */
    public String receiveNetCode;

    /**
     * 收货网点
     */
    public String receiveNetName;

    /**
     * 收货区域ID
     */
    public String regionCode;

    /**
     * 收货区域
     */
    public String regionName;
}
