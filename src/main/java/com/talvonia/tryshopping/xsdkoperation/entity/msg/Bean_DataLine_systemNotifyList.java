/*
 * Carries one system notification entry as ten public String fields with no logic; each stays null
 * until something assigns it.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.msg;

import java.io.Serializable;

public class Bean_DataLine_systemNotifyList implements Serializable{

    public String trId;
    public String taskType;
    public String title;
    public String taskTypeName;
    public String orderId;
    public String taskIntro;
    public String status;
    public String companyId;
    public String userId;
    public String createDate;

}
