/*
 * Holds the full detail of one transfer order as a plain serializable record. It covers the
 * outbound, inbound and transit stores, the people and times for each accept, refuse, cancel,
 * delivery and receiving step, the totals, the flags for what may be done next, and the list of
 * item lines. Nothing here validates or derives a value. Every field starts at the Java default
 * (null, 0, 0.0 or false) and holds only what a caller or deserializer puts in. Each field from
 * reason to isCurrent has a getter and setter that read or write the public field directly, and
 * the fields declared after isCurrent have none.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.io.Serializable;
import java.util.List;

/**
 * 调拨单 详情 订单信息
 */
public class Bean_DiaoBoDetail implements Serializable {

    /**
     * The note beside it says a queried order can carry this empty, so test for both null and
     * empty before showing it.
     */
    public String reason;//拒绝原因 ,查询的reason为空
    /**
     * Described the same as outWhsId below, yet the two are separate fields: setting one leaves
     * the other unchanged, so code must read the one its data source fills.
     */
    public String whsOutId;//出库门店ID,
    /**
     * Item lines of the order, null until set, so check for null before iterating. Java
     * serialization of this class also needs the List and its Bean_DataLine_SearchGood2 elements
     * to be serializable.
     */
    public List<Bean_DataLine_SearchGood2> items;//订单明细
    public String remark;//备注,
    public String statusName;//展示名称,
    public String acceptRemark;//接受备注,
    public String allotInId;//中转门店ID,
    public String acceptId;//接受人ID,
    public String cancelRemark;//取消备注,
    public String refuseName;//拒绝人,
    public String inWhsName;//入库门店名称,
    /**
     * inWhsId and whsInId below are separate fields with the same description, and each is read
     * and written on its own.
     */
    public String inWhsId;//入库的门店ID,
    public String acceptName;//接受方名称,
    public String acceptDate;//接受时间,
    public String cancelDate;//取消时间,
    public String refuseId;//拒绝人ID,
    public String allotOutDate;//出库时间,
    public String cancelName;//取消人,
    public String createDate;//创建时间,
    public String allotOutId;//出库ID,
    public String allotInName;//中转门店名称,
    public String orderId;//订单ID,
    public String createId;//操作人ID,
    /**
     * A double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, so round before comparing
     * or displaying.
     */
    public double totalQuantity;//总数量,
    /**
     * Kept as the raw code string, so compare it to "C" or "T" with equals rather than ==.
     */
    public String allotType;//调拨类型,C 出货调拨单 T 入货调拨单
    public String status;//状态,
    public String typeCode;//配货类型
    public String allotInDate;//中转时间,
    public String companyName;//公司名称,
    public String createName;//创建人,
    public String whsInId;//入库门店ID,
    public String typeName;//调拨类型名称,
    public String refuseDate;//拒绝时间,
    public String groupId;//集团ID,
    public String orderNo;//订单编码,
    public String allotOutName;//出库门店名称,
    public String itemTypes;//商品种类,
    public String companyId;//公司ID,
    public String cancelId;//取消人ID,
    public String refuseRemark;//拒绝备注,
    public String outWhsId;//出库门店ID,
    /**
     * Same double caveat as totalQuantity: a value like 19.9 is not stored exactly, so format to
     * the needed decimals before display.
     */
    public double totalMoney;//总金额,
    public String outWhsName;//出库门店名称,
    /**
     * A String rather than a boolean, null when unset, so call equals on the expected literal
     * rather than on this field to avoid a NullPointerException.
     */
    public String isCurrent;//当前节点是否有权限处理操作
    /**
     * This field and the five after it hold the receiving and delivery people, times and remarks
     * as plain strings, reached only as public fields.
     */
    public String receivingDate;
    public String receivingMan;
    public String receivingRemark;
    public String deliveryDate;
    public String deliveryMan;
    public String deliveryRemark;
    /**
     * An int flag, so an unset value reads 0.
     */
    public int mayCancel;//是否允许取消
    public String outOrderNo;//出库单号
    public String arrivedDate;//到货时间 ,

    /**
     * When unset it reads 0, which the meaning beside it maps to "not finished", so a missing
     * value cannot be told apart from an unfinished outbound.
     */
    public int isOutFinish;//是否出库完成 ,0:出库未完成 ; 1: 出库完成
    public String source;//terminalNo

    /**
     * A primitive boolean, so a missing value reads false, the same as an explicit no.
     */
    public boolean isTransport;//是否可以走物流
    /**
     * Held as a String, so "1" and "0" must be compared as text, and null means neither was set.
     */
    public String notAllowModifyReceiptQty;//是否允许编辑实收数量，1允许0不允许
    /**
     * Also a String flag that is null when unset; read it with the same care as the field above.
     */
    public String isBatchItemReceivingAutoBringOut;//是否根据批次收货数量等于上级出库数量
    public String reasonId;//变更原因ID ,

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Returns the stored reference, not a copy, so adding or removing lines through it changes
     * this order's items.
     */
    public List<Bean_DataLine_SearchGood2> getItems() {
        return items;
    }

    /**
     * Stores the given list itself. Later changes the caller makes to that list show up in this
     * order, and passing null clears the items.
     */
    public void setItems(List<Bean_DataLine_SearchGood2> items) {
        this.items = items;
    }

    public String getWhsOutId() {
        return whsOutId;
    }

    public void setWhsOutId(String whsOutId) {
        this.whsOutId = whsOutId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAcceptRemark() {
        return acceptRemark;
    }

    public void setAcceptRemark(String acceptRemark) {
        this.acceptRemark = acceptRemark;
    }

    public String getAllotInId() {
        return allotInId;
    }

    public void setAllotInId(String allotInId) {
        this.allotInId = allotInId;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    public String getRefuseName() {
        return refuseName;
    }

    public void setRefuseName(String refuseName) {
        this.refuseName = refuseName;
    }

    public String getInWhsName() {
        return inWhsName;
    }

    public void setInWhsName(String inWhsName) {
        this.inWhsName = inWhsName;
    }

    public String getInWhsId() {
        return inWhsId;
    }

    public void setInWhsId(String inWhsId) {
        this.inWhsId = inWhsId;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getRefuseId() {
        return refuseId;
    }

    public void setRefuseId(String refuseId) {
        this.refuseId = refuseId;
    }

    public String getAllotOutDate() {
        return allotOutDate;
    }

    public void setAllotOutDate(String allotOutDate) {
        this.allotOutDate = allotOutDate;
    }

    public String getCancelName() {
        return cancelName;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAllotOutId() {
        return allotOutId;
    }

    public void setAllotOutId(String allotOutId) {
        this.allotOutId = allotOutId;
    }

    public String getAllotInName() {
        return allotInName;
    }

    public void setAllotInName(String allotInName) {
        this.allotInName = allotInName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getAllotType() {
        return allotType;
    }

    public void setAllotType(String allotType) {
        this.allotType = allotType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getAllotInDate() {
        return allotInDate;
    }

    public void setAllotInDate(String allotInDate) {
        this.allotInDate = allotInDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getWhsInId() {
        return whsInId;
    }

    public void setWhsInId(String whsInId) {
        this.whsInId = whsInId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRefuseDate() {
        return refuseDate;
    }

    public void setRefuseDate(String refuseDate) {
        this.refuseDate = refuseDate;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAllotOutName() {
        return allotOutName;
    }

    public void setAllotOutName(String allotOutName) {
        this.allotOutName = allotOutName;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public void setItemTypes(String itemTypes) {
        this.itemTypes = itemTypes;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCancelId() {
        return cancelId;
    }

    public void setCancelId(String cancelId) {
        this.cancelId = cancelId;
    }

    public String getRefuseRemark() {
        return refuseRemark;
    }

    public void setRefuseRemark(String refuseRemark) {
        this.refuseRemark = refuseRemark;
    }

    public String getOutWhsId() {
        return outWhsId;
    }

    public void setOutWhsId(String outWhsId) {
        this.outWhsId = outWhsId;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOutWhsName() {
        return outWhsName;
    }

    public void setOutWhsName(String outWhsName) {
        this.outWhsName = outWhsName;
    }

    /**
     * Returns the raw String flag, which is null if it was never set.
     */
    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

}
