/*
 * Serializable snapshot of acceptance state: whether access is allowed, the status and last time,
 * and the user's level against the current progress level.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import java.io.Serializable;

public class Bean_acceptInfo implements Serializable {

    public int hasAuthority;//是否有权获取采购单/退单受理信息

    public String id;//受理配置id

    public int status;//采购单受理状态：0未开始受理、1受理中、2已受理

    public String lastAcceptDate;//最后受理时间

    public String orderStatusRemark;//订单状态(下单之前状态)

    public int level;//当前采购人员级别

    public int currentLevel;//受理进度
}
