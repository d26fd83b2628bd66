package com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo;

import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/**
 * Return detail: header, lines, timeline, acceptance info and acceptance records.
 */
public class Response_caigouTuihuoOrderDetail extends BaseResponse_Page_Talvonia implements Serializable {
    /**
     * ErrorCode		string	0：无错 其他：有错
     * pageIndex		number	当前页号
     * pageIndex		number	页的大小
     * pageCount		number	总页数
     * purchaseReturn		Object	采购退货对象
     * purchaseId		string	采购退货单id
     * groupId		string	物流网络id
     * companyId		string	商户id
     * stockStatus		string	库存状态,用来区分是否能增减库存(0:不能直接入库; 1:可以直接入库)
     * purchaseReturnNo		string	采购退货编号
     * purchaseReturnType		string	退货方式
     * whsId		string	仓库id
     * supplierId		string	供应商id
     * itemTypes		string	商品类型字符传
     * totalQuantity		number	数量
     * totalMoney		number	退货金额
     * purchaseReturnStatus		string	采购退货单状态(0：待确认, 1：已完成, 2：已取消)
     * deliveryDate		string	预计退货日期
     * createId		string	创建人id
     * createName		string	创建人名称
     * companyName		string	商户名称
     * whsName		string	仓库名称
     * supName		string	供应商名称
     * purchaseReturnStatusName		string	退货单状态名称
     * purchaseReturnTypeName		string	退货方式
     * createDate		string	创建时间。日期格式为YYYY-MM-DD HH:MM:SS
     * modifiedId		string	最后一次更新人id
     * modifiedName		string	最后一次更新人名称
     * modifiedDate		string	最后一次更新时间。日期格式为YYYY-MM-DD HH:MM:SS
     * remark		string	备注
     * apiVersion		string	接口版本。格式为v1.0
     * purchaseId		string	采购订单id
     * purchaseItem		array[Object]	采购进货退货详情
     * purchaseItemId		string	采购进货退货详情id
     * itemName		string	商品名称
     * itemCode		string	商品编码
     * skuBarcode		string	sku条码
     * specName		string	sku规格名称
     * itemUnit		string	商品主单位
     * quantity		number	退货数量(按照商品主单位)
     * purchaseQuantity		number	退货数量(按照采购的时候填写单位)
     * totalMoney		number	退货金额
     * purchasePrice		string	采购单价
     * unit		string	退货单位
     * unitRate		number	单位换算率(与主单位)
     * purchaseReturnId		string	采购退货单id
     * itemId		string	商品id
     * specId		string	规格id
     * remark		string	备注
     * specType		string	规格配置(0:不带规格;1:带规格)
     * isUniqueCode		string	是否启用唯一码(0:不启用,1:启用)
     * isBatch		string	是否启用批次(0:不启用,1:启用)
     * uniqueCodeType		string	唯一码管理方式(0:启用唯一码且是按数量,1:启用唯一码且是按金额)
     * purchaseItemId		string	采购进货单详情id
     * itemType		string	商品类型
     * imageUrl		string	商品图片(当前用来判断是否有图片)
     * imageUrlFull		string	商品图片(当前用来获取完整商品图)
     * confirmItemList		array[Object]	确认进货列表对象
     * purchaseItemId		string	采购退货详情id
     * isUniqueCode		string	是否启用唯一码(0:不启用,1:启用)
     * isBatch		string	是否启用批次(0:不启用,1:启用)
     * uniqueCodeType		string	唯一码管理方式(0:启用唯一码且是按数量,1:启用唯一码且是按金额)
     * schedules		array[Object]	时间轴对象
     * title		string	标题
     * date		string	时间
     * status		string	状态(0、未开始 1：进行中 2:已完成)
     * acceptInfo		Object	验收信息对象
     * purchaseId		string	采购退货单id
     * recordId		string	验收记录id
     * acceptNo		string	验收记录单号
     * acceptQuantity		number	验收数量
     * acceptItemNum		number	验收商品数
     * acceptUserId		string	验收人id
     * acceptUserName		string	验收人名称
     * acceptDate		string	验收时间。日期格式为YYYY-MM-DD HH:MM:SS
     * status		string	是否已验收(-空字符:未验收 1:已验收)
     * acceptRecords		array[Object]	验收记录
     * acceptNo		string	验收单号
     * recordId		string	验收记录id
     * acceptDate		string	验收时间。日期格式为YYYY-MM-DD HH:MM:SS
     * acceptQuantity		number	验收数量
     * acceptItemNum		number	验收商品数
     * apiVersion		string	接口版本。格式为v1.0
     * items		array[Object]	验收明细
     * purchaseReturnItemId		string	验收记录入关联的退货进货详情id
     * itemId		string	商品id
     * specId		string	规格id
     * itemName		string	商品名称
     * itemType		string	商品类型
     * specName		string	规格名称
     * acceptQuantity		number	验收数量(按照采购的时候填写单位)
     * unit		string	商品单位
     * unitRate		string	单位换算率(与主单位)
     * quantity		string	退货数量(按照商品主单位)
     * acceptOptType		string	验收操作类型
     * remark		string	备注
     * barcodes		array[Object]	唯一码集合,选择的唯一码
     * barcodeId		string	唯一码id
     * batchs		array[Object]	批次入库，选择的时候,一次添加一个批次 ,注意只有isUniqueCode为0才有该对象
     * batchNo		string	批次编号
     * batchShelfLife		string	保质期。日期格式为YYYY-MM-DD
     * quantity		string	本次添加到本批次的数量
     */

    public String ErrorCode;
    /**
     * The goods chosen when acceptance is confirmed, read as the shared goods type.
     */
    public List<Bean_DataLine_SearchGood2> confirmItemList;//点击确认验收的时候 选择的商品列表
    public Bean_PurchaseReturn_caigoutuihuoOrderDetail purchaseReturn;
    public List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> purchaseReturnItem;
    public List<Bean_Schedules_caigoutuihuoOrderDetail> schedules;
    /**
     *
     "acceptInfo": {
     "purchaseId": "3",
     "recordId": "6",
     "acceptNo": "CKYS0000000001",
     "acceptQuantity": 20,
     "acceptItemNum": 17,
     "acceptUserId": "19",
     "acceptDate": "2017-07-07 10:55:05",
     "status": "1"
     },
     */
    public Bean_acceptInfo acceptInfo;
    /**
     * Past acceptance records, each with its own item lines, unique codes and batches.
     */
    public List<Bean_acceptRecords> acceptRecords;
}
