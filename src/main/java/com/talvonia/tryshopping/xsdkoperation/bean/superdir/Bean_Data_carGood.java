/*
 * Holds the body of the goods search result, carried as the data of Response_search_carGoods. It
 * bundles a match count, the year and displacement filter options, the vehicle record under
 * vin_info, the category tabs and the list of matched parts. The fields are public and named after
 * the keys of the sample payload.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.util.List;

public class Bean_Data_carGood {

    /**
     * params : [{"type_id":"","type_name":"","value_id":"","value":"空气滤清器"}]
     * cats : [{"key":"引擎","mopKey":"engine","checked":true,"value":"机油格, 空气滤清器, 空调滤清器, 摇臂罩橡胶, 发动机机油, 火花塞, 气门油封, 升降嘴, 水箱精/防冻液, 燃油滤清器, 正时皮带,"},{"key":"Engine","mopKey":"autosubs","checked":false,"value":"全部排量"}]
     * filter : {"autoyears":{"model_names":["全部年款","2004","2005","2003","2002","1998","1994"]},"autosubs":{"sub_names":["全部排量","0.9","1.1","1.2","1.3","1.4","1.8"]}}
     * results_count : 6
     * results : [{"item_id":"325953","item_no":"01062AAMA0100056","name":"汽车空气滤清器}","shelfName":"汽车空气滤清器}","images":["http://www.autocc.com/1.0/pics/itemd/4768.jpg"],"properties":[{"name":"可安装位置","value":"发动机舱内,备胎上方各堵盖面"},{"name":"厚度/mm","value":"47.6"},{"name":"内径/mm","value":"219.1"},{"name":"包装长/mm","value":"410"},{"name":"包装宽/mm","value":"230"},{"name":"包装高/mm","value":"70"},{"name":"性能参数","value":""},{"name":"识别码","value":"20001"}],"brand_name":"Acura","itemName":"本田讴歌Acura系列-中网","model_id":"VITZ_12_12","otherPartsNo":"Febesi/0143","outerPartsNo":"17220-PT2-A01","price":0,"stockQuantity":0}]
     * vin_info : {"year":"1990","brand_id":"ISUZU","brand_name":"ISUZU","model_id":"ISUZU_033_W","model_name":"","series_id":"20061","sub_id":"","sub_name":"","icon":"","text":"","params":[{"type_id":"33","type_name":"车型","value_id":"95417, 95418, 95419, 95420","value":"WFR,WFS,WFR,WFS"},{"type_id":"37","type_name":"引擎","value_id":"3437","value":"4JA1,8DC9"},{"type_id":"8","type_name":"燃料类型","value_id":"2","value":"柴油"},{"type_id":"38","type_name":"缸数","value_id":"154","value":"4缸,在线,涡轮,直接喷射"},{"type_id":"9","type_name":"车身","value_id":"1252","value":"货车长,篷车"},{"type_id":"6","type_name":"驾驶位","value_id":"1","value":"左"}],"images":["http://www.autocc.com/1.0/resources/car/default.jpg"],"series_name":null}
     */

    public String results_count;
    /**
     * Wraps autoyears and autosubs, each typed by its own nested class.
     */
    public Bean_Filter_carGood filter;
    /**
     * Vehicle record with brand, model and series ids plus typed parameter entries.
     */
    public Bean_VinInfo_carGood vin_info;
    /**
     * One entry per category tab, each with a key, a checked flag and its own item list.
     */
    public List<Bean_Cats_carGood> cats;
    /**
     * Matched parts, each with item number, price, stock quantity, images and name/value
     * properties.
     */
    public List<Bean_Results_carGood> results;
}
