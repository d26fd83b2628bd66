/*
 * Describes one change to a member's address under Business/Member/editAddress. The three-argument
 * constructor sets only the member id, edit type and address id, leaving the recipient, region,
 * street and default fields null. The full constructor also fills the recipient name, phone,
 * region names and codes, street and default flag.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/editAddress")
public class AddressManageEditRequest extends BaseRequest {

    private String memberId;//会员id：memberId
    private String editType;//编辑类型：editType
    private String addressId;//修改的地址id：addressId
    private String name;//收货人姓名：name
    private String phone;//联系电话：phone
    private String provinceName;//新的省份名称：provinceName
    private String cityName;//新的城市名称：cityName
    private String regionName;//新的区县名称：regionName
    private String provinceCode;//新的省份代码：provinceCode
    private String cityCode;//新的城市代码：cityCode
    private String regionCode;//新的区县代码：regionCode
    private String address;//新的街道信息;address
    private String isDefault;//是否是默认地址：isDefault
    //    是否是默认地址，1默认，0不默认

    public AddressManageEditRequest(String memberId, String editType, String addressId) {
        this.memberId = memberId;
        this.editType = editType;
        this.addressId = addressId;
    }

    /**
     * Region names and codes arrive as separate arguments and are not checked against each other,
     * so the caller must pass a matching province, city and region set. isDefault is a string, so
     * per its note it takes "1" or "0" rather than a boolean.
     */
    public AddressManageEditRequest(String memberId, String editType, String addressId, String name, String phone, String provinceName, String cityName, String regionName, String provinceCode, String cityCode, String regionCode, String address, String isDefault) {
        this.memberId = memberId;
        this.editType = editType;
        this.addressId = addressId;
        this.name = name;
        this.phone = phone;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.regionName = regionName;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.regionCode = regionCode;
        this.address = address;
        this.isDefault = isDefault;
    }
}
