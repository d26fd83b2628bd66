package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * eXTVALUE uses 1 for enabled and 0 for disabled.
 */
public class BeanType implements Serializable {
    public String cvalue;//	名称	STRING(50)
    public int eXTVALUE; //	状态：1启用，0禁用	INT
    public String ckey;//	编码	STRING(50)
}
