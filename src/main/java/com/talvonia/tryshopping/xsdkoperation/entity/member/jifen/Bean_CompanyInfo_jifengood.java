/*
 * Serializable pair of company id and name, used as Response_jifen_good.companyInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import java.io.Serializable;

public class Bean_CompanyInfo_jifengood implements Serializable{

    public String companyId, companyName;
}
