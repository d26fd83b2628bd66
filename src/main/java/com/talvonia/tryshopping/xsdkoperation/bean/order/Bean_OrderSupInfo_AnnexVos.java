/*
 * A single attachment entry: its file name and full file URL string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

public class Bean_OrderSupInfo_AnnexVos {
    public String fileUrlFull;
    public String fileName;
}
