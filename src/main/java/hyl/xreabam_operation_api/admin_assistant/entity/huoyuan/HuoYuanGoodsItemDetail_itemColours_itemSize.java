/*
 * One size entry under a colour, with its own specId, price, stock in specInv and cart quantity,
 * and no logic.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.huoyuan;

import java.io.Serializable;

public class HuoYuanGoodsItemDetail_itemColours_itemSize implements Serializable {

    public double dealPrice;
    public int specInv;
    public String specId;
    public String sizeId;
    public String sizeName;
    public double specPrice;
    public String nickName;
    public int shopCartQty;
}
