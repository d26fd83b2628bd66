package com.talvonia.tryshopping.xsdkoperation.bean.superdir;

/**
 *      model_names 年款
 */
public class Bean_Autoyears_carGood {
}
