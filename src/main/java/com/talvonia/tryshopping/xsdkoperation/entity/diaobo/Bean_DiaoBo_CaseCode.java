/*
 * Records one scanned case code, its numeric ID, and whether it was received.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import java.io.Serializable;

public class Bean_DiaoBo_CaseCode implements Serializable {
    public String caseCode;
    public int codeId;
    public boolean isReceived;


}
