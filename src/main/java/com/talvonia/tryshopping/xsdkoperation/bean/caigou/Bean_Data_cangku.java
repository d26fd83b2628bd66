/*
 * Plain data holder for one record of ids, codes and names, plus two integer flags.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.caigou;

public class Bean_Data_cangku {

    public String id;
    public String companyId;
    public String typeCode;
    public String typeName;
    public String whsCode;
    public String whsName;
    public int isBatch;
    public int isUniqueCode;
}
