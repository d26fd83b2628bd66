/*
 * One address from the login data: consignee and phone, address text, warehouse, region, city and
 * province codes with names, review status, int default and pick flags, postcode, ID card and car
 * code.
 */
package hyl.xreabam_operation_api.base.entity.login;

import java.io.Serializable;

public class Bean_UserAddressListItem implements Serializable {
    public String addressId;
    public String consignee;
    public String consiPhone;
    public String conAddress;
    public String whsCode;
    public String whsName;
    public String conCode;
    public String regionCode;
    public String cityCode;
    public String provinceCode;
    public String regionName;
    public String cityName;
    public String provinceName;
    public String reviewStatus;
    public String reviewStatusName;
    public int isDefault;
    public int isPick;
    public String postcode;
    public String sIDCard;
    public String carCode;
}
