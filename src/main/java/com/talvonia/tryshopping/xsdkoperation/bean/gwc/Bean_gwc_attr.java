/*
 * Describes one serializable advanced-option attribute. valueType decides how value, content and
 * contentArr are read. isRequired and isUpdated are int flags rather than booleans.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.io.Serializable;
import java.util.List;

/** 高级选项对象 */
public class Bean_gwc_attr implements Serializable {
    public String attrId;
    public String alias;
    public String code;
    public int valueType;		// 1-文本 2-处理日志 3-日期 4-数字 5-单选 6-多选 7-布尔值
    public String value;
    public String content;
    public List<String> contentArr;	//valueType为5或6时，该字段必有值
    public int isRequired;
    public int isUpdated;			//是否允许更新属性值 0|1
    /**
     * Java drops the implicit no-arg constructor once any other constructor exists, so this one
     * keeps plain `new Bean_gwc_attr()` working.
     */
    public Bean_gwc_attr(){}
    /**
     * Sets only alias and value; every other field keeps its default, so valueType reads 0.
     */
    public Bean_gwc_attr(String alias, String value){this.alias = alias; this.value = value;}
}
