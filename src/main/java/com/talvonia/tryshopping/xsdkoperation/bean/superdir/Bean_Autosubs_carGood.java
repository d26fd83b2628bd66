package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

/**
 *      sub_names 排量
 */
public class Bean_Autosubs_carGood {
}
