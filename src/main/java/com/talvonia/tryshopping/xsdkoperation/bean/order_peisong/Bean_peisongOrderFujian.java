package com.talvonia.tryshopping.xsdkoperation.bean.order_peisong;

import java.io.Serializable;
import java.util.List;

/**
 * Receipt certificate of a signed-off delivery: the sign-off remark and the photo urls.
 */
public class Bean_peisongOrderFujian implements Serializable {
    public String remark;
    public List<String> imageUrl;
}
