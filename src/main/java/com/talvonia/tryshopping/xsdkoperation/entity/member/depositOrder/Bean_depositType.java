/*
 * One business type choice for a deposit order; defaultValue flags the default entry among those
 * returned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder;

import java.io.Serializable;

/**
 * 押金单-业务类型
 */
public class Bean_depositType implements Serializable {

    public String orderDocTypeName;
    public String orderDocTypeId;
    public boolean defaultValue;
    public String orderDocType;
}
