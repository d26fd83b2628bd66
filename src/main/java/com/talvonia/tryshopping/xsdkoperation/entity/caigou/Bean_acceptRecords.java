package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import java.io.Serializable;

/**
 * One entry of an order's acceptance history, one per acceptance level step.
 */
public class Bean_acceptRecords implements Serializable {


    public String id;//受理记录ID

    public String orderId;//单据ID

    public String statusCode;//受理状态代码

    public String statusName;//受理状态名称

    public String createId;//创建人Id

    public String createName;//创建人名称

    public String createDate;//创建时间

    public String remark;//受理备注

    public int level;//受理级别

    public String modifyId;//修改人Id

    public String modifyName;//修改人名称

    public String acceptId;//受理配置Id

    public String groupId;//企业Id

    public String groupID;//版本备份

    public String modifyDate;//修改时间
}
