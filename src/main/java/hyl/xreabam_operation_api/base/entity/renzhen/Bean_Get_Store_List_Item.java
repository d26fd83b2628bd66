/*
 * Holds one store entry from the DataLine list of the store-list response.
 */
package hyl.xreabam_operation_api.base.entity.renzhen;

public class Bean_Get_Store_List_Item {
    public String brandLogo; //表示品牌logo
    public String companyName;//表示品牌名称
    public String groupName;//表示公司名称
    public String scId;//商城ID
}
