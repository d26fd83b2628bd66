package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

/** 套装重组进购元素的标签组*/
public class Bean_LabelGroups_zhuhe_cuxiao_item {
	/** 标签组购物车数量 (标签组内标签数量总和及数量) */
    public double quantity;
    /** 标签组中标签Id */
    public List<String> labelSet;
}
