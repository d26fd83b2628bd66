/*
 * Holds one label group: its title, template id, price, quantity, amount and label sets.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;
import java.util.List;

/**标签组合商品信息*/
public class Bean_LabelGroups implements Serializable{
    public double amount;
    public String labelGroupTmpId;
    public List<Bean_LabelSet> labelSet;
    public String labelTitle;
    public double price;
    public double quantity;
}
