package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

/**
 * String 转nullType  !!!!
 */
public class Bean_SeriesName_carGood {
}
