package com.talvonia.tryshopping.xsdkoperation.entity.common;

import java.util.List;

/**
 * Print settings for one document type.
 */
public class Bean_PrintSet_printinfo {
    public String fid;//	主键	STRING(50)
    public String typeCode;//	单据类型	STRING(50)
    public String typeName;//	名称	STRING(100)
    public String imageUrl;//	logo图片存放地址	STRING(200)
    public int isPrint;//	是否打印	INT
    /**
     * quantity defaults to 1 copy when the server leaves it out.
     */
    public int quantity=1;//	份数	INT
    public int isPrintImage;//	是否打印图片	INT
    public String remark;//	备注	STRING(100)
    public String templateId;//	模板Id	String(50)
    public String imageUrlFull;

    public List<Bean_PrintTemplates_printinfo> printTemplates;//	Bean_PrintSetTemplates

}
