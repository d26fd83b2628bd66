/*
 * Request for adding an entry, in which every field is a String, including isDefault and
 * isOnlyDefault.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_kaipiaoAdd extends BaseRequest_TokenId_Talvonia {

    /**
     * The list row type has no field for this certificate image, so a later detail read does not
     * return it.
     */
    public String taxpayerCertificateImage;
    public String type;
    public String phone;
    public String bankAccount;
    public String isDefault;
    public String isOnlyDefault;
    public String id;
    public String receivingName;
    public String receivingPhone;
    public String receivingAdress;
    public String bank;
    public String address;
    public String unitCode;
    public String taxpayerNumber;
    public String name;
    public String typeName;
    public String email;

}
