package com.talvonia.tryshopping.xsdkoperation.entity.common;

/**
 * Detail of one item spec. costPrice, specPrice, saleQty and specInv are doubles, so compare them
 * with a tolerance.
 */
public class Bean_Data_itemDetail {
    public String companyId;//字符串
    public String itemId;//字符串
    public String specId;//字符串
    public String lineId;//字符串
    public String description;//字符串
    public String colourId;//字符串
    public String colourName;//字符串
    public String sizeId;//字符串
    public String sizeName;//字符串
    public String validDays;//字符串
    /**
     * This is an int flag, not a boolean.
     */
    public int isActive;//整型
    public String createDate;//字符串
    public String creator;//字符串
    public String updateDate;//字符串
    public String modifiedBy;//字符串
    public double weight;//双浮点
    public String skuCode;//字符串
    public String skuBarcode;//字符串
    public String value1;//字符串
    public String value2;//字符串
    public String value3;//字符串
    public String value4;//字符串
    public String value5;//字符串
    public String securityCode;//字符串
    public String specName;//字符串
    public String groupId;//字符串
    public double costPrice;//双浮点
    public double specPrice;//双浮点
    public double saleQty;//双浮点
    public String x5PicDoc;//字符串
    public double specInv;//双浮点
}
