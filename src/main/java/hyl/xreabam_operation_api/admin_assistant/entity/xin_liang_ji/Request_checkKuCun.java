/*
 * Pairs an address id with item id and quantity entries; quantities are strings, not numbers.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.xin_liang_ji;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_checkKuCun extends BaseRequest_TokenId_Talvonia {
    public String addressId ;//	地址id	String
    public List<Bean_checkKuCun_Item> items ;//	商品确认库存信息
}
