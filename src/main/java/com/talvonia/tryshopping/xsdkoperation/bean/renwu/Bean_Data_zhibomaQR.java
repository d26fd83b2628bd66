/*
 * Holds a single image URL string, carried as data in Response_zhibomaQr.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

public class Bean_Data_zhibomaQR {

    public String imgUrl;
}
