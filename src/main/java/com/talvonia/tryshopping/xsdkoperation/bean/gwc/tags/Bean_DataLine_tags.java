/*
 * Describes one label group: code, name, status, remark, a multiple-choice flag and its labels.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags;

import java.util.List;

public class Bean_DataLine_tags {

    public String id;
    public String lineNum;
    public String labelGroupCode;
    public int status;
    public String labelGroupName;
    public String remark;
    public int isMultiple;
    public List<Bean_Labels> labels;
}
