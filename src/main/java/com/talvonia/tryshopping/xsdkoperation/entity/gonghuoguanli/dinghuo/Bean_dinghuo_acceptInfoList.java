/*
 * One accept record: remark, creator, date, status code and name, and an int level.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuo_acceptInfoList implements Serializable {

    public String remark;
    public String createDate;
    public String createId;
    public String createName;
    public String statusName;
    public int level;
    public String statusCode;
}
