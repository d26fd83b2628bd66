package hyl.xreabam_operation_api.admin_assistant.entity.gouwuche;

import java.io.Serializable;

/**
 * Consignee and delivery address details. Every field is a string, including the codes and the ID
 * card number.
 */
public class Bean_ConsigneeInfo implements Serializable {

    /**
     * whsCode : string
     * whsName : string
     * addressId : string
     * carCode : string
     * cityCode : string
     * cityName : string
     * conAddress : string
     * conCode : string
     * consiPhone : string
     * consignee : string
     * postcode : string
     * provinceCode : string
     * provinceName : string
     * regionCode : string
     * regionName : string
     * sIDCard : string
     */

    public String whsCode;
    public String whsName;
    public String addressId;
    public String carCode;
    public String cityCode;
    public String cityName;
    public String conAddress;
    public String conCode;
    public String consiPhone;
    public String consignee;
    public String postcode;
    public String provinceCode;
    public String provinceName;
    public String regionCode;
    public String regionName;
    public String sIDCard;
}
