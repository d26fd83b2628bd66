/*
 * One colour in the nested colour-then-size view of a goods detail. Its itemSize list holds size
 * entries, each with its own specId, price, stock and cart quantity.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;
import java.util.List;

public class HuoYuanGoodsItemDetail_itemColours implements Serializable {

    public double dealPrice;
    public int specInv;
    public String specId;
    public String colourId;
    public String colourName;
    public String nickName;
    public double specPrice;
    public int shopCartQty;
    public List<HuoYuanGoodsItemDetail_itemColours_itemSize> itemSize;
}
