package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

/**
 * One item sent for a stock check; quantity goes as a string.
 */
public class Bean_checkKuCun_Item {
    public String itemId ; //	商品Id	String
    public String quantity ; //	数量	String
}
