package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

import java.io.Serializable;
import java.util.List;

/**
 * One part in the search results. The otherPartsNo value in the example has no field here, so it
 * is dropped when parsed.
 */
public class Bean_Results_carGood implements Serializable{

    /**
     * item_id : 325953
     * item_no : 01062AAMA0100056
     * name : 汽车空气滤清器}
     * shelfName : 汽车空气滤清器}
     * images : ["http://www.autocc.com/1.0/pics/itemd/4768.jpg"]
     * properties : [{"name":"可安装位置","value":"发动机舱内,备胎上方各堵盖面"},{"name":"厚度/mm","value":"47.6"},{"name":"内径/mm","value":"219.1"},{"name":"包装长/mm","value":"410"},{"name":"包装宽/mm","value":"230"},{"name":"包装高/mm","value":"70"},{"name":"性能参数","value":""},{"name":"识别码","value":"20001"}]
     * brand_name : Acura
     * itemName : 本田讴歌Acura系列-中网
     * model_id : VITZ_12_12
     * otherPartsNo : Febesi/0143
     * outerPartsNo : 17220-PT2-A01
     * price : 0
     * stockQuantity : 0
     */

    public String item_id;
    public String item_no;
    public String name;
    public String shelfName;
    public String brand_name;
    public String itemName;
    public String model_id;
    public String outerPartsNo;
    /**
     * Both of these are double. When a field is missing from the response they stay at 0.
     */
    public double price;
    public double stockQuantity;
    public List<String> images;
    public List<Bean_Properties_carGood> properties;
}
