package com.talvonia.tryshopping.xsdkoperation.entity.caigou;

import java.io.Serializable;

/**
 * Logistics record of a delivery; status 0 means normal and 1 void, per its field note.
 */
public class Bean_wuliu implements Serializable {

    public String id;//物流单ID

    public String companyId;//物流公司ID

    public String companyName;//物流公司

    public String receiverName;//收货人

    public String receiverPhone;//收货人电话

    public String logisticsNumber;//物流单号

    public String modifyId;//修改人ID

    public String logisticsName;//物流方式名称

    public String createName;//创建人

    public String groupID;//公司ID版本备份

    public double actualSalePriceAmount;//实际销售金额

    public String receiverAddress;//收货人地址

    public String modifyName;//修改人

    public String targetDeliveryId;//目标出库单Id

    public String createDate;//创建时间

    public String groupId;//公司ID

    public String deliveryDate;//发货时间

    public String sourceOrderNo;//源单编号

    public String supplierName;//供应商名称

    public String modifyDate;//最近一次修改时间

    public int status;//状态：0正常，1作废

    public int type;//类型：1采购要货，二次配送

    public String supplierId;//供应商ID

    public double supplyPriceAmount;//采购价金额

    public String targetDeliveryNo;//目标出库单编号

    public double expressFee;//运费

    public double quantity;//数量总计

    public String remark;//备注

    public String deliveryNo;//物流单编号

    public String sourceOrderId;//源单ID

    public String logisticsId;//物流方式ID

    public String createId;//创建人编号
}
