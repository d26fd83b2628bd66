/*
 * One assembly or disassembly document as listed: its number and id, master item code, name and
 * spec, warehouse, quantity, type code and name, creator, date and remark, read straight from the
 * list response.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

public class Bean_good_unpack_assemble {
    public String createName;
    public String masterItemName;//": "陕西地方特产陕西地方特产",
    public String mitemDisassemblyNo;//": "DA2_Y_2018032900004",
    public String id;//": "11735808474153958583",
    public String masterItemCode;//": "dz000001",
    public double quantity;//": 10.0000,
    public String whsName;//": "新建仓库",
    public String remark;//": "11",
    public String mitemDisassemblyTypeName;//": "组装单",
    public String createDate;//": "1522285028156",
    public String mitemDisassemblyTypeCode;//": "101",
    public String masterSpecName;//": "包装方式 九只装/箱",
}
