/*
 * Serializable warehouse record: ids, type code and name, warehouse code and name, plus two int
 * mode flags.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.cangku;

import java.io.Serializable;

public class Bean_Data_cangku implements Serializable {

    public String id;
    public String typeCode;
    public String typeName;
    public String companyId;
    public String whsCode;
    public String whsName;
    public int isBatch; // 0：不启用批次；1：启用按数收货；2：启用自动按批次收货；3：启用批次号录入收货
    public int isUniqueCode; // 0：不启用唯一码；1：启用唯一码
}
