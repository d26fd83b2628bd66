package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * extvalue2 is a String here, while related beans use a double. It must be parsed before it can be
 * compared as a number.
 */
public class Bean_DataLine_SelectList implements Serializable {
    public double eXTVALUE;//状态
    public String memo;//排序号
    public double extvalue7;//是否财务首笔单据
    public String groupId;
    public String content;//自定义单据代码
    public String code;//自定义单据编码
    public String extvalue2;//是否免审核
    public String extinfo;//	单据代码	STRING(20)
}
