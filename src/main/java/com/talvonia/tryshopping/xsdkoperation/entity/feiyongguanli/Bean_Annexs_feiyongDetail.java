/*
 * Holds one attached file's name and two URL strings; each starts null.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli;

public class Bean_Annexs_feiyongDetail {

    public String OrgFileName;
    public String fileUrlFull;
    public String upYunUrl;

}
