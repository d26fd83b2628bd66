package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import java.io.Serializable;

/**
 * Flags are ints, 0 meaning no and 1 meaning yes; any other value is unchecked.
 */
public class BeanDBSetting implements Serializable {
    public int in;//0否 1是,
    public int out;//0否 1是

}
