/*
 * Carries one store's ID and name; Response_diaobo_getCurrentMenDianId holds it as defaultWhs.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import java.io.Serializable;

public class BeanCurrentMenDian implements Serializable {
    public String id;//门店ID,
    public String whsName;//门店名称,

}
