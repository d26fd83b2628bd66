/*
 * Returns one goods item with its base prices and stock. It also carries four lists: images, flat
 * spec rows, colours with nested sizes, and tags. Each list is null when unset.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_huoyuan_goods_item_detail extends BaseResponse_Talvonia implements Serializable {

    /**
     * itemId : 1122425430857524231
     * itemName : 20
     * invQty : 30
     * shopCartQty : 0
     * dealPrice : 20
     * specType : 3
     * companyId : eea4e6f8b57343b3bfc204ee1b606ed3
     * salePrice : 20
     * saleQty : 0
     * itemCode : 16
     * qrCode :
     * details : 详情
     */

    public String itemId;
    public String itemName;
    public int invQty;
    public int shopCartQty;
    public double dealPrice;
    public int specType;
    public String companyId;
    public double salePrice;
    /**
     * saleQty is int here but double in HuoYuanGoodsItem, so copying between the two needs a cast.
     */
    public int saleQty;
    public String itemCode;
    public String qrCode;
    public String details;
    public String itemType;
    public List<HuoYuanGoodsItemDetail_imageList> imageList;
    /**
     * specList and itemColours both carry specId and shopCartQty. specList gives one row per
     * colour and size, while itemColours nests sizes under each colour.
     */
    public List<HuoYuanGoodsItemDetail_specList> specList;
    public List<HuoYuanGoodsItemDetail_itemColours> itemColours;
    public List<HuoYuanGoodsItemDetail_tagList> tagList;

}
