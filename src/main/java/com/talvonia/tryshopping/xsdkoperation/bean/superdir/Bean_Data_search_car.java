package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

/**
 * 名称 车型搜索接口
 * 类型 Get
 * URL /1.0/car/search?q={{关键字}}&vin={{VIN码}}&token={{用户token}}&lang=zh-cn
 */
public class Bean_Data_search_car {

    /**
     * brand_id : ACURA
     * brand_name : ACURA
     * model_id : ACURA_CL_05938
     * model_name : CL
     * series_id : 05938
     * series_name : CL
     * area_id :
     * area_name :
     * signal :
     */

    public String brand_id;
    public String brand_name;
    /**
     * Built from the brand and series ids, as in ACURA_CL_05938.
     */
    public String model_id;
    public String model_name;
    public String series_id;
    public String series_name;
    public String area_id;
    public String area_name;
    public String signal;
}
