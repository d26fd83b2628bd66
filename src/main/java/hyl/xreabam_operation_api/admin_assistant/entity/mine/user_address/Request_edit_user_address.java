package hyl.xreabam_operation_api.admin_assistant.entity.mine.user_address;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * One request serves add, update and delete, chosen by editType as a string.
 */
public class Request_edit_user_address extends BaseRequest_TokenId_Talvonia {
    public String addressId;//地址Id(编辑或者设为默认地址的时候传递)
    /**
     * A string value, so compare with "0" or "1", not numbers.
     */
    public String editType;//编辑类型 (0:新增或更新，1:删除)
    public String whsCode;//仓库代码
    public String consignee;//收货人姓名
    public String carCode;//车牌号,
    public String consiPhone;//联系号码
    public String provinceName;//省名称
    public String provinceCode;//省代码
    public String cityName;//市名称
    public String cityCode;//市代码
    public String regionName;//区名称
    public String regionCode;//区代码
    public String conAddress;//详细地址
    public String postcode;//邮编
    /**
     * Null counts as not default, so leave it unset for non-default addresses.
     */
    public String isDefault;//是否是默认地址（0或者null:否，1：是）
    public String sIDCard;//身份证号码
    /**
     * Empty and "0" both mean a non-pickup address.
     */
    public String isPick;//1=自提地址；空或者0=其他地址
}
