/*
 * One flat spec entry of a goods detail that names both a colour and a size in a single row. It
 * also has a lineId and an optional list of spec images.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;
import java.util.List;

public class HuoYuanGoodsItemDetail_specList implements Serializable {

    public String lineId;
    public double dealPrice;
    public String specName;
    public int specInv;
    public String sizeId;
    public String colourName;
    public double specPrice;
    public String specId;
    public String colourId;
    public String sizeName;
    public int shopCartQty;
    /**
     * itemSpecImgList is null, not empty, when nothing sets it.
     */
    public List<HuoYuanGoodsItemDetail_specList_itemSpecImgList> itemSpecImgList;
}
