/*
 * Vehicle record nested as vin_info in the goods search data, with brand, model, series and sub
 * ids and names, plus a year, icon, text, typed parameters and image URLs.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

public class Bean_VinInfo_carGood {

    /**
     * year : 1990
     * brand_id : ISUZU
     * brand_name : ISUZU
     * model_id : ISUZU_033_W
     * model_name :
     * series_id : 20061
     * sub_id :
     * sub_name :
     * icon :
     * text :
     * params : [{"type_id":"33","type_name":"车型","value_id":"95417, 95418, 95419, 95420","value":"WFR,WFS,WFR,WFS"},{"type_id":"37","type_name":"引擎","value_id":"3437","value":"4JA1,8DC9"},{"type_id":"8","type_name":"燃料类型","value_id":"2","value":"柴油"},{"type_id":"38","type_name":"缸数","value_id":"154","value":"4缸,在线,涡轮,直接喷射"},{"type_id":"9","type_name":"车身","value_id":"1252","value":"货车长,篷车"},{"type_id":"6","type_name":"驾驶位","value_id":"1","value":"左"}]
     * images : ["http://www.autocc.com/1.0/resources/car/default.jpg"]
     * series_name : null
     */

    public String year;
    public String brand_id;
    public String brand_name;
    public String model_id;
    public String model_name;
    public String series_id;
    public String sub_id;
    public String sub_name;
    public String icon;
    public String text;
    /**
     * Typed by its own class rather than String; the sample shows null here.
     */
    public Bean_SeriesName_carGood series_name;
    /**
     * In the sample, one value_id can hold several comma-separated ids.
     */
    public List<Bean_Params_carGood> params;
    public List<String> images;
}
