package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

/**
 * Stock check result per item; the enough flag and the needed count are both strings.
 */
public class Bean_checkKuCun_DataLine {
    public String itemId ; //	商品Id	String
    public String itemCode ; //	商品编码	String
    public String itemName ; //	商品名称	String
    public String bIsEnough ; //	是否充足	String
    public String nDosageNumber ; //	需要数量	String
}
