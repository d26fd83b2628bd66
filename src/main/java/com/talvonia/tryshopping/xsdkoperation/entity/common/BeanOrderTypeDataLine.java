package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.io.Serializable;

/**
 * Serializable, so it can be passed between screens. Renaming a field changes the serialized form.
 */
public class BeanOrderTypeDataLine implements Serializable {
    public String code;//	编码	STRING(4000)
    public String fId;//	主键	STRING(50)
    public String extinfo5;//	是否上架	STRING(50)
    public String optionName;
    public String itemStatusName;//	商品状态名称	STRING(10)
    public String itemStatusId;//	商品状态Id	STRING(50)
    public double extvalue2;
    public double extvalue7;
    public String companyId;//	公司编码	STRING(50)
    public String content;//	内容	STRING(40)
    /**
     * The name eXTVALUE is kept as it is so it matches the server field, even though the style
     * differs from extvalue2 and extvalue7.
     */
    public double eXTVALUE;//	状态	DOUBLE
}
