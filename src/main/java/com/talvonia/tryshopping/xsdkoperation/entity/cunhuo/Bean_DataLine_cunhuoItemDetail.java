/*
 * Detail data for one item: a slash-joined itemType path, brand, series, minimum sale price,
 * preferred supplier, cost price and a unique-code flag. Response_cunhuoItemDetail holds it in
 * DataLine.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.cunhuo;

public class Bean_DataLine_cunhuoItemDetail
{
    /**
     * itemTypefName : 道具3/道具4/道具5
     */

    public String itemTypefName;
    public String brandName;
    public String seriesName;
    public double minSalePrice;
    public String preferredSupplierName;
    public double costPrice;
    public String orgin;

    public int isUniqueCode;//0 不是唯一码  1是唯一码

}
