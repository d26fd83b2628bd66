/*
 * Holds one detail record as plain public fields with no methods, so whatever fills it writes the
 * fields directly, and any String field it does not supply reads as null. It is nested in
 * Response_pickDetail as DataJson. Implementing Serializable lets an instance pass through Java
 * serialization, which works here because every field is a String or a double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pick;

import java.io.Serializable;

public class Bean_chukuDetail implements Serializable {

    public String exMsg        ;
    public String inCompanyAttribute2;
    public String companyId    ;
    public String pickTypeCode ;
    public String postingDate  ;
    /**
     * Per-line values such as quantity stay Strings that default to null, so callers must parse
     * them and handle null. Totals like totalQuantity are doubles that read 0.0 when absent.
     */
    public String quantity     ;
    public String skuBarcode   ;
    public String conAddress   ;
    public String inCompanyCode;
    public double totalQuantity;
    public String createName   ;
    public String outWhsId     ;
    public String dealPrice    ;
    public String logisticsNumber;
    public String companyName  ;
    public double totalMoney   ;
    public String lineName     ;
    public String whsName      ;
    public String whsNo        ;
    public double totalCost    ;
    public String outOrderNo   ;
    public String outCompanyName;
    public String departmentName;
    public String whsStatus    ;
    public String inCompanyAttribute1;
    public String inCompanyAttribute3;
    public String contactsPhone;
    public String supplierCode ;
    public String supplierName ;
    public String whsStatusName;
    public String outWhsName   ;
    public String inCompanyId  ;
    public String sourceNo     ;
    public String outCompanyCode;
    public double totalItemQuantity;
    public String deliveryDate ;
    public String whsTypeName  ;
    public String itemCode     ;
    public String departmentId ;
    public String contacts     ;
    public String remark       ;
    public double costAmount   ;
    public String inCompanyName;
    public String itemTypes    ;
    public String logisticsProviders;
    public double totalPlanQuantity;
    public String whsId        ;
    /**
     * costPrice is a String, while costAmount is a double, so the two need different handling when
     * they are combined.
     */
    public String costPrice    ;//单价
    public String whsOutTypeCode ;
    public String itemName  ;
    public String inWhsName ;
    public String whsDate   ;
    public String whsTypeCode ;
}
