/*
 * One outbound record: document number and type, item codes, batch, company name, production date
 * and validity, all as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

public class Bean_chuku_note {

    public String barCode;
    public String skuBarcode;
    public String docNo;
    public String itemCode;
    public String itemName;
    public String batchCode;
    public String docTypeName;
    public String inCompanyName;
    public String productionDate;
    public String validDays;
    public String createDate;

}
