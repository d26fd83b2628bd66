/*
 * Returns every line in DataLine together with the total* and ySel* sums and a selStatus string.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_GWC_List extends BaseResponse_Talvonia implements Serializable {
    public String selStatus;
    public double totalMoney;
    public double totalPromotionMoney;
    public int totalQty;
    public int ySelQty;
    public double ySelPromotionMoney;
    public double ySelRealMoney;
    public double ySelMoney;
    public double totalRealMoney;
    /**
     * DataLine stays null, not empty, when nothing sets it, so loops over it need a null check.
     */
    public List<Bean_GWC_ListItem_shopCart> DataLine;
}
