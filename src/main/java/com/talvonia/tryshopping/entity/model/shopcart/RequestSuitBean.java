/*
 * Builds the parameters of a suit-data request: the suit id, the spec and item ids, and a list of
 * barcodes.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * 请求套装数据参数
 */
public class RequestSuitBean implements Serializable{
    public String pid;//": "套装标识"
    public String specId;//": "明细分识"
    public String itemId;//": "商品标识"
    /**
     * barcodes has no accessor pair, so it is filled through the public field and stays null until
     * then.
     */
    public List<String> barcodes;//":”<string>""条码明细

    public RequestSuitBean() {
    }

    public String getPid() {
        return pid;
    }
    public void setPid(String pid) {
        this.pid = pid;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    public String getItemId() {
        return itemId;
    }
    public void setSpecId(String specId) {
        this.specId = specId;
    }
    public String getSpecId() {
        return specId;
    }

}
