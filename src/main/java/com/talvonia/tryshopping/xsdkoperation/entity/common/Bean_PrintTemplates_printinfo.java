package com.talvonia.tryshopping.xsdkoperation.entity.common;

/**
 * ckey picks the setting by code: 100 is paper width, 110 is the second setting and 120 is bottom
 * margin.
 */
public class Bean_PrintTemplates_printinfo {
    public String fid;//	主键	STRING(50)
    public String ckey;//	编码：100：纸张宽度/110：无发伐宽度/120：底部留白	STRING(50)
    public String cvalue;//	名称	STRING(100)
    public String remark;//	备注	STRING(100)
}
