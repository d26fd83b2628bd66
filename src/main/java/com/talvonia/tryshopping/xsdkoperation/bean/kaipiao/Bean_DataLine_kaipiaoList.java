/*
 * Serializable record of one entry, holding the name, taxpayer number, bank details, address and
 * contact, receiving details, type and creation metadata.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.kaipiao;

import java.io.Serializable;

public class Bean_DataLine_kaipiaoList implements Serializable {

    public String type;
    public String phone;
    /**
     * groupID is a separate field from groupId below, and the two names differ only in letter
     * case.
     */
    public String groupID;
    public String createDate;
    public String companyId;
    public String id;
    public String bankAccount;
    public String createId;
    /**
     * isDefault is an int here, while the add request sends the same value as a String.
     */
    public int isDefault;
    public String receivingName;
    public String receivingAdress;
    public String bank;
    public String groupId;
    public String address;
    public String unitCode;
    public String taxpayerNumber;
    public String name;
    public String email;
    public String createName;
    public String receivingPhone;
    public String typeName;

    /**
     * 项目额外字段
     */
    public boolean isUserShow;
    /**
     * Like isUserShow, this boolean stays false until it is set.
     */
    public boolean isUserSelect;
}
