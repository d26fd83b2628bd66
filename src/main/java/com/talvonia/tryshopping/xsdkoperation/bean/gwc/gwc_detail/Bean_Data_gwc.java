package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_address;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CartCompanyInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CartCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_DeliveryTypeInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_ExchangeCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_GiveCoupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Staff;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车接口
 * <p/>
 * 输出参数样例：
 * gettype: 1
 * body : {
 * cartItems
 * [{
 * cartItems
 * - panelShow: false,
 * - productSelected: true,
 * <p/>
 * 1/0是否支付转态
 * - selectedStatus: 0,
 * - billVisible: true,
 * 购物车的产品数组
 * - products
 * [{
 * 产品唯一编码标识
 * - itemKey: "f8e7313df3cc531cdf8636efe91f2d9914804026315207",
 * 单价
 * - labelPriceAmount: 20,
 * 折后单价
 * - salePriceAmount: 1,
 * 折扣
 * - discouAmount: 0.05,
 * 合计折扣后
 * - dealPriceAmount: 0.05,
 * 数量
 * - totalQuantity: 1,
 * 产品数量
 * - quantity: 1,
 * 单位
 * - unit: "米",
 * 暂不知道属性状态
 * - selectedStatus: 1,
 * - promotionSelectionStatus: 1,
 * - hasAvailablePromotion: 1,
 * - createTime: "2016-02-11 10:14:53.0",
 * "selectedStatus": 1,
 "promotionSelectionStatus": 1,
 "hasAvailablePromotion": 1,
 "createTime": "2016-02-11 10:14:53.0",
 "hasIntegralPartPayment": 0,
 "supportIntegralPayment": 0,
 "supportIntegralVirtualPayment": 0,
 "isSupportDelSpec": 1,
 "specialItemType": "DEFAULT",
 "mainSpecId": "f8e7313df3cc531cdf8636efe91f2d99",
 "customDiscount": {
 - - customDiscountType: "DEAL_PRICE",
 商品名称
 - - name: "羊毛呢（北京）",
 产品规格
 - - specInfo: [{
 颜色
 - - - caption: "颜色",
 可选值
 - - - optionCaption: "灰色"
 }, {
 - - - caption: "材质",
 - - - optionCaption: "100%羊毛"
 }, {
 - - - caption: "质地",
 - - - optionCaption: "色织"
 }, {
 - - - caption: "面料",
 - - - optionCaption: "全毛"
 }]
 * }],
 * - payPartType: "INTEGRAL",
 * - productSet
 * [{
 * 商品ID
 * - productId: "6c9faad5458da67857b51b8c9ee8a3cb",
 * 商品名称
 * - productName: "羊毛呢（北京）",
 * 商品规格ID
 * - specId: "f8e7313df3cc531cdf8636efe91f2d99",
 * 规格图片
 * - imgUrl: "",
 * 商品编码
 * - productCode: "RBM20150612",
 * 商品条码
 * - barCode: "RBM20150612",
 * 计量单位--号码库(组1006)
 * - measureUnits: "7",
 * HSW主系列
 * - seriesId: "1",
 * HSW主系列
 * - seriesName: "必买",
 * 采购单价
 * - purchasePrice: 0,
 * 最低价
 * - lowestPrice: 0,
 * 赠送积分
 * - giveIntegral: 0,
 * 参与伙伴经济
 * - isShare: -1,
 * 被更多人看到概率
 * - showProbability: 95,
 * 最高佣金
 * - maxCommission: 0,
 * 最低佣金
 * - minCommission: 0,
 * 被分享百分比
 * - shareProbability: 25,
 * 项目ID
 * - projectId: "496d0b5e2eb621400dba09a353aed15b",
 * 经度
 * - longtitudeLong: 0,
 * 纬度
 * - latAndLog: 0,
 * 商品重量(克)
 * - barWeight: "0",
 * 项目类型
 * - spType: "NORMAL_PRICE",
 * 项目类型文字显示
 * - spTypeName: "",
 * 项目结束时间
 * - finishDate: "2016-10-31 00:00:00.0",
 * 项目开始时间
 * - startDate: "2016-05-01 00:00:00.0",
 * 是否赠送优惠券(0:否;1:是)
 * - hasGiveCoupon: 0,
 * 是否赠送积分(0:否;1:是)
 * - hasGiveIntegral: 0,
 * 是否赠送产品(0:否;1:是)
 * - hasGiveProduct: 0,
 * 产品大图
 * - imgUrlBig: "",
 * 已售数量
 * - saleTotalNum: 0,
 * 是否热门
 * - hot: -1,
 * 规格名称
 * - specName: "暂无规格（直接购买）",
 * 促销规则
 * - promotion: {
 * 活动区间提示规则
 * - promotionRangeRule: {
 * 规则编码
 * - ruleId: "RuleFr_RULEI_AW1412825410538267",
 * 规则描述
 * - ruleDescription: "规则描述",
 * 每区间折扣详情
 * - discountDetail: {
 * 产品数量
 * - quantity: "",
 * 折扣率
 * - discountRate: "",
 * 编码
 * - promotionCode: ""
 * }
 * },
 * 可选自定义折扣
 * - optionalCustomDiscount: {
 * 自定义折扣类别
 * - customDiscountType: "DEAL_PRICE",
 * 是否可叠加组合
 * - Superimposed: -1,
 * 名称
 * - name: ""
 * },
 * 当选择自定义促销时活动可选标签规则
 * - labelRule: [
 * - {
 * 行标识
 * - lineNum: "",
 * 标签名
 * - labelName: "",
 * 编码
 * - type: "",
 * 规则描述
 * - promotionRule: "",
 * 折扣率(系数或千分数)
 * - discountRate: "",
 * 编码
 * - promotionCode: "",
 * 是否可同时叠加
 * - combineSuperimposed: -1
 * }
 * ],
 * 规则类型
 * - promotionRuleType: "",
 * 活动状态(0未开始1进行中2过期)
 * - promotionStatus: "",
 * 是否参与叠加促销(1是;-1否)
 * - hasCombineSuperimposed: -1
 * },
 * 产品规格集合
 * - specDetailSet
 * [{
 * 关联父规格ID
 * - parentSpecId: "",
 * 关联子规格ID
 * - relatedSpecId: "",
 * 关联类型
 * - relatedType: "",
 * 引起库存增加的方式(1固定数量（如捆绑3送1）;2合并产品库存（如2100g和100g共用一个库存 ;3另一方数量的倍数（如组装联动，5个A包含1个B，销售6个B的时候，会减少2个A，余5个A ;4无引起增加;)
 * - inventoryUp: -1
 * }],
 * 首属性
 * - caption1: "颜色",
 * 次属性
 * - caption2: "材质",
 * 规格图片名称(|隔开)
 * - imgUrlName: "",
 * 规格图片路径(|隔开)
 * - imgUrlPath: "",
 * 是否允许虚拟库存销售
 * - allowVirtualSale: -1,
 * 属性图片实体
 * - imgFiles: [
 * - {
 * ID
 * - id: "",
 * 属性图片Pic
 * - imgPic: "",
 * 属性图片路径
 * - imgPicPath: "",
 * }
 * ],
 * 所属系列（如：垫体系列）
 * - belongSeries: "",
 * 所属品牌ID
 * - belongBrand: "",
 * 商品推荐等级
 * - goodsRecommendLv: "",
 * 是否有备注
 * - hasRemark: -1,
 * 是否需要实名制
 * - isNeedReal: -1,
 * 是否是直播的商品:1是，-1否
 * - isLive: -1,
 * 可用活动标签列表
 * - activityLabels: [
 * - {
 * 随机主键
 * - linNum: "",
 * 标签名称
 * - labelName: "",
 * 标签编码//PROJECT_SPECIFIC_PRICE项目专柜价,PROMOTION_PRICE特价,GIFT满赠，,PACKAGE_PRICE 套餐价,PART_PAYMENT 积分抵现
 * - type: ""
 * }
 * ],
 * 赠送优惠券Id
 * - giveCoupon: "",
 * 赠送积分Id
 * - giveIntegral: "",
 * 是否下架
 * - isLowerStall: -1,
 * 是否有售后服务单的 (-1有，1没有)
 * - isHasSalesReturn: 0,
 * 商品主图（[|]分割）
 * - servicePics: "",
 * HSW排序值
 * - sort: 1,
 * 判断是否为套餐
 * - isSetMeal: 1,
 * 释义
 * - helpText: "",
 * HSW编号1
 * - codeHSW: "",
 * 主图附加产品选项[0:没有[不启动],1:[必须](但是可以修改数量),2:[必须](不可以选择数量,只能选择附加还是不附加,),3:[非必须]](不可以选择数量,只能选择附加还是不附加),4:[非必须](可修改数量)
 * - mainPicAdditionalChose: -1,
 * 主图附加产品显示方式[0:缩小显示,1:原图大小显示,3:放大显示]
 * - displayStyle: 3,
 * 是否判断成人产品[1:是的,-1:不是]
 * - isAdultProduct: 1,
 * 是否判断成人产品{doc_item}[1:是的,-1:不是(默认)]
 * - isAdultSix: -1
 * }],
 * 套餐产品是否选择
 * - includeSelected: 1,
 * 销售单位状态(正常状态)
 * - sellUnitsStatus: -1
 * }],
 * 产品总数量
 * - totalSelectQuantity: 1,
 * - timelyReturnFreightMoney: 0,
 * - firstOrderTimelyReturnFreightMoney: 0,
 * 商品是否有规格
 * - hasSpecification: 1,
 * - receiveInfo: [
 * 订单编号
 * - - docCode: "RET20160211111448147620",
 * 门店名称
 * - - shopName: "待定2",
 * 门店代码
 * - - shopCode: "RBM20150922",
 * 供应链名称
 * - - supplyChainName: "",
 * 供应链类型
 * - - supplyChainType: 4102556253,
 * 文档类型
 * - - docType: "SR",
 * 客户信息
 * - - customer: {
 * 客户主键
 * - - - id: "c553e7e7f4231448bcd76257bb30ae32",
 * 客户名称
 * - - - name: "",
 * 客户代码
 * - - - customerCode: "10081",
 * 客户类型
 * - - - customerType: "WULINEQSM",
 * 
 * - - - customerTypeName: "实体店正常销售用",
 * 个性化字段categoryid
 * - - - categoryId: "01010102",
 * 个性化字段type
 * - - - categoryType: 1
 * - - - }
 * - }],
 * 整单总折扣
 * - totalDiscountAmount: 0.05,
 * 营销活动折扣
 * - itemsTotalDiscountAmount: 0.05,
 * 整单折扣
 * - orderDiscountAmount: 0,
 * 个人自定义改价折扣
 * - customDiscountAmount: 0,
 * 需付款(实际应付金额)
 * - amountPayable: 0.05,
 * 已优惠金额
 * - totalQuantity: 1,
 * - expressFee: 15,
 * - expressFeeCouponAmount: 0,
 * - amountActuallyPaid: 15.05,
 * 商品项实际付款(商品+优惠+快递费)
 * - itemsAmountActuallyPaid: 0.05,
 * 抹零金额
 * - roundingAmount: 0,
 * 是否可以积分部分付款
 * - payPartInfo: {
 * 积分部分付款类型(通宝B值 INTEGRAL  积分 INTEGRAL_VIRTUAL)
 * - payPartType: "INTEGRAL",
 * 是否可以积分支付
 * - hasIntegralPartPayment: 0,
 * 消耗积分
 * - consumeIntegral: 3,
 * - integralDeductionRate: 0,
 * 积分抵扣金额
 * - integralDeductionAmount: 0.15
 * },
 * - cartCoupon: {
 * 使用优惠券数量
 * - canUseCouponCount: 0,
 * 
 * - displayCartCoupon: 0,
 * 可以使用优惠券列表
 * - canUseCouponList: [],
 * 不能使用优惠券列表
 * - cantUseCouponList: []
 * },
 * 用户信息实体
 * - member: {
 * 用户唯一主键,对应于ec_user表的ID字段
 * - memberId: "8f9f14d900454f4dacb73a737fb63afe",
 * 手机号码
 * - mobilePhone: "",
 * 邮箱
 * - email: "",
 * 充值余额
 * - rechargeBalance: 1.45,
 * 消费余额
 * - consumeBalance: 0,
 * 累计充值余额
 * - totalRechargeAmount: 549,
 * 累计消费余额
 * - totalConsumeAmount: 221,
 * 累计消费余额
 * - consumePayPassword: "",
 * 余额消费支付密码是否设置
 * - hasSetConsumePayPassword: 1,
 * 
 * - shopId: "F9EFE45BA0D35B0ADF5D13A789EB01AE",
 * 门店名称
 * - shopName: "worker",
 * 门店代码
 * - shopCode: "bothway",
 * 门店ID
 * - staffId: "1",
 * 员工名称
 * - staffName: "2",
 * 员工代码
 * - staffCode: "员工代码",
 * - supplyChain: 0
 * },
 * - depositOrders: [],
 * 
 * - docTypeInfo: {
 * - // ystemCalculated: 1,
 * 是否需要选择提货门店
 * - isExchangeProduct: 1,
 * 提货门店
 * - exchangeProductTips: "选择自提门店",
 * 开单员规则标记     0：默认  ，1:当前登录账户为员工，店长，推广员代表员工         2：当前登录账号为领导，标记为领导    3：当前登录账号为领导，公众分销
 * - ruleFlag: 2,
 * 
 * - bookingRuleText: "需申请开单员",
 * 下单提示
 * - tips: {
 * - code: "SRP_TIPS_2",
 * - text: "2.非一桶油用户，下单成功提示",
 * 是否是一桶油用户(1：是，-1：否)
 * - isMallGoalcup: 1
 * },
 * }],
 * 
 * - deliveryTypeInfo: {
 * 是否将快递费用修改为0
 * - zeroingExpressFee: -1,
 * 用于电话叫送货单的时候，将快递费用修改为0
 * - zeroingExpressFeeForCall: -1,
 * - distributionMethod: 2,
 * 默认是否取卡
 * - defaultTakeCardNoFlag: -1,
 * 默认提货码
 * - defaultTakeCardNoValue: 8508,
 * 默认提货方式
 * - defaultTakeType: "STO",
 * 是否修改提货方式
 * - changeTake: 1,
 * 提货方式
 * - takeInfo: [
 * 提货方式
 * - - takeType: "生意参谋",
 * 提货方式是否可修改
 * - - changeTake: -1
 * }],
 * 
 * - deliveryType: [{
 * 物流类型
 * - logisticsType: "EXP",
 * 物流类型中文显示名称
 * - logisticsTypeName: "快递",
 * 物流方式
 * - dispatchType: "YH",
 * 物流方式显示名称
 * - dispatchTypeName: "",
 * 该物流类型是否可用
 * - status: 1,
 * 不可用原因
 * - unavailableReason: "",
 * 到付
 * - carriagePayment: "NOTSENDMAIL"
 * }],
 * 用于员工订货、领导订货的订单是否允许选择物流类型(1:是、-1:否)
 * - canUseLogistics: -1
 * },
 * 地址信息
 * - receiveAddressInfo: {
 * 地址ID
 * - addressId: "4c8384817d61200021",
 * 省
 * - province: "北京市",
 * 市
 * - city: "北京市",
 * 县
 * - town: "朝阳区",
 * 街道
 * - street: "",
 * 邮政编码
 * - zipCode: "100000",
 * 详细地址
 * - detailAddress: "",
 * 收货人
 * - receiver: "",
 * 电话
 * - telephone: "",
 * 是否默认
 * - isDefault: 0
 * },
 * {
 * 优惠券数量
 * - couponCount: 8,
 * 可用的优惠券数量
 * - availableCount: 0,
 * 折扣优惠券数量
 * - discountCount: 0,
 * 满减优惠券数量
 * - minusCount: 20,
 * 不可用的优惠券数量
 * - unavailableCount: 1,
 * 可以使用的优惠券列表
 * - canUseCoupon: [],
 * 可用的滴答订单优惠券列表
 * - DDCanUseCoupon: [],
 * 不能使用的优惠券列表
 * - cantUseCoupon: []
 * },
 * 商家信息
 * - cartCompanyInfo: {
 * 公司流水号
 * - companyId: "",
 * 公司简码
 * - companyCode: "",
 * 公司名称
 * - companyName: "",
 * 公司登录账号
 * - companyLogin: "",
 * 公司负责人
 * - companyBoss: "",
 * 联系人
 * - companyContacts: "",
 * 联系电话
 * - telephone: "",
 * 公司所在省市县ID
 * - companyPca: "",
 * 公司地址
 * - companyAddress: "",
 * 收件人姓名
 * - recipientName: "",
 * 收件人电话
 * - recipientTel: "",
 * 收件地址省市县
 * - recipientPca: "",
 * 收件人地址
 * - recipientAddress: "",
 * 公司域名
 * - companyHostUrl: "",
 * 是否推荐
 * - isRecom: -1,
 * -           id: "",------------
 * 微信公众号
 * - wechatNum: "",
 * 微信号
 * - wxmpNum: "",
 * APPId
 * - appId: "",
 * 安全码
 * - appSecret: "",
 * 验证码(对应于Token，用于加密)
 * - token: "",
 * 期初密钥
 * - encodingAESKey: "",
 * 商户号(微信支付用)
 * - partnerId: "",
 * 基础库表单对应实体
 * - tableName: ""
 * },
 * 用户已选择积分
 * - memberSelectedIntegral: 0,
 * 优惠金额
 * - couponAmount: 0,
 * 用户输入需赠送的积分
 * - giveIntegral: 0,
 * 用户输入需使用的优惠金额
 * - exchangeCouponAmount: 0,
 * 退货单积分保留
 * - integralReserving: 0,
 * 积分B值抵现是否开启(-1未开启  1开启)
 * - integralBValuePaymentOpen: -1,
 * 积分虚拟抵现是否开启(-1未开启  1开启)
 * - integralVirtualPaymentOpen: -1,
 * 积分B值抵现总金额
 * - integralBValuePaymentTotalAmount: 0,
 * 积分虚拟抵现总金额
 * - integralVirtualPaymentTotalAmount: 0,
 * 积分B值抵现使用金额
 * - useIntegralBValuePaymentAmount: 0,
 * 积分虚拟抵现使用金额
 * - useIntegralVirtualPaymentAmount: 0,
 * 积分最高可使用率(总金额/填入的数量--如:总金额为1000,填入的数量100，则为1:10)
 * - integrationRate: 0,
 * 基本数量B值(如填入10，则每使用10积分抵扣1元)
 * - integralBvalueFinalPrice: 0,
 * 业主指定积分抵现开启虚拟
 * - allowIntegralVirtualPaymentOpen: 0,
 * 业主指定积分抵现单笔最高数量
 * - maxAmountSingleOrder: 0,
 * 业主指定积分抵现最高数量比例
 * - maxIntegralScaleSingleOrder: 0,
 * 业主指定优惠券开启标记
 * - couponVisible: 0,
 * 设置了业主指定优惠券抵现
 * - setCouponDeductCurrency: 0,
 * 业主指定的优惠券数额
 * - couponFaceValue: 0,
 * 业主指定优惠券全场产品可用
 * - couponProductUse: 0,
 * 物流类型是否可修改
 * - changeLogisticsType: 1,
 * 是否下单自动提审订单
 * - orderAutoApproval: 1,
 * 定金余额抵扣金额
 * - depositOrderNumber: 20,
 * 定金余额抵扣限制的最大数量
 * - depositOrderNumberLimit: 20,
 * 抵现密码显示     默认0    1：显示  -1：不显示
 * - makeUpMoneyVisible: -1,
 * 抵现人民币密码显示     默认0
 * 1：显示  -1：不显示
 * - makeUpRmbMoneyVisible: -1,
 * 
 * - takeCardNoInfo: {
 * 提货码
 * - takeCardNo: "",
 * 生成提货码类型
 * - takeCardNoType: 1,
 * 围栏是否取卡
 * - isTakeCardNo: 1
 * },
 * 格式化的上次使用的取卡是否选中   如：-1为不取卡     1为取卡
 * - lastTakeCardNoFlag: -1,
 * 是否可使用抵现金额
 * - deductInfo: {
 * 抵现金额状态(0:不显示 1:抵现数量可修改 2:抵现数量不可修改)
 * - status: "0",
 * 可使用抵现金额
 * - availableDeductAmount: 1.45,
 * - hasDeductAmount: 0,
 * 积分的基本数值(假定使用1积分可抵扣0.01元，则此值填为100)
 * - integralCardinalNumber: null,
 * 金额的基本数值(假定使用100元可抵扣1积分，则此值填为100)
 * - amountCardinalNumber: null,
 * 是否使用积分抵现(如：取得开启积分抵现,为-1  已开启积分抵现则为1)
 * - hasDeductIntegral: 0,
 * 使用积分数量
 * - integral: 0
 * },
 * 是否收示营销活动折扣
 * - displayMarketingActivitiesDiscount: -1,
 * 红包倍率
 * - redoubled: {
 * 开通类型·(1开通 -1未开通)
 * - openFunction: -1,
 * 开通类型是否必选
 * - openFunctionMust: -1,
 * 编码
 * - redoubledId: "1.413219814215259E18",
 * 名称
 * - redoubledName: "5435367",
 * 值
 * - redoubledIdValue: 2554,
 * 金额
 * - redoubledMoney: -1
 * },
 * 返点
 * - rebatesReward: {
 * 开通类型·(1开通 -1未开通)
 * - openFunction: 1,
 * 开通类型是否必选
 * - openFunctionMust: -1,
 * 编码
 * - redoubledId: "4453423",
 * 名称
 * - redoubledName: "123",
 * 值
 * - redoubledIdValue: 0.76,
 * 金额
 * - redoubledMoney: 123
 * },
 * 是否已设置返点或红包
 * - hasSetRedoubledOrRebatesReard: -1,
 * 省略红包
 * }
 */
public class Bean_Data_gwc implements Serializable {
    // 购物车
    public List<Bean_CartItems> cartItems;

    /**
     * "promotionSelectionStatus": 1,
     * "staff": {
     * "staffId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
     * "staffCode": "001",
     * "staffName": "测试"
     * },
     * "customDiscountAmount": 0,
     * "totalQuantity": "7",
     * "giveIntegral": "0",
     * "giveIntegralMultiple": 0,
     * "totalDiscountAmount": "0",
     * "labelPriceTotalAmount": "1435",
     * "dealTotalAmount": "0",
     * "totalSelectQuantity": 7,
     */
    public int promotionSelectionStatus;
    /**
     * The staff member at cart level, separate from the per-line staff in Bean_CartItems.
     */
    public Bean_Staff staff;
    public double customDiscountAmount;
    /**
     * Doubles because the server sends counts such as "7" as strings.
     */
    public double totalQuantity;
    public double giveIntegral;
    public double giveIntegralMultiple;
    /**
     * The whole-order discount. It includes the marketing activity and order discounts.
     */
    public double totalDiscountAmount;
    public double totalSelectQuantity;
    /**
     * "cartPromotion": {
     * "planId": "2d421888239078fab2cfe3b36e8b1b48",
     * "projectId": "3df8dc2d66eb1c2d2c5b4d58a5e7bc99",
     * "planStatus": 1,
     * "planName": "smssssss",
     * "planTitle": "测试",
     * "spType": "PACKAGE_PRICE",
     * "spTypeName": "套餐价",
     * "packageType": 1,
     * "hasSuperimposedPromotion": 0,
     * "hasGiveCoupon": 0,
     * "hasGiveIntegral": 0,
     * "hasGiveProduct": 0,
     * "buttonCtrl": {
     * "spType": "PACKAGE_PRICE",
     * "buttonName": "查看详情",
     * "estType": "GET",
     * "path": "promotion/promotionpackage/packageDetail.do",
     * "pathCode": "PACKAGE_MINUS",
     * "params": {
     * "planId": "2d421888239078fab2cfe3b36e8b1b48"
     * }
     * }
     * },
     */
    public Bean_CartPromotion cartPromotion;// 套餐
    /**
     * "giveCoupons": [
     * {
     * "couponName": "少林寺优惠券",
     * "seriesId": "00",
     * "classId": "",
     * "couponValueCode": "00000003",
     * "fullSubMoney": "1000",
     * "couponPrice": "400",
     * "shopId": "shopId",
     * "effectiveStartTime": "2016-01-08 00:00:00.0",
     * "effectiveEndTime": "2017-01-08 00:00:00.0",
     * "status": 1,
     * "sort": 5,
     * "authCode": "046488088632",
     * "id": "0.875207916377455",
     * "unlimited": 2,
     * "productContent": "HSW不仅仅是保护产品 HSW不仅仅是保护产品"
     * }
     * ],
     */
    public List<Bean_GiveCoupons> giveCoupons;
    // "giverCoupon": {},

    /**
     * "expressFeeCouponAmount": 0,
     * "expressFee": 15,
     * "amountPayable": 447,
     * "deliveryTypeInfo": {
     * "deliveryType": [
     * {
     * "logisticsType": "EXP",
     * "logisticsTypeName": "快递",
     * "dispatchType": "YH",
     * "status": 1,
     * "unavailableReason": "",
     * "carriagePayment": "NOTSENDMAIL"
     * }
     * ],
     * "canUseLogistics": -1
     * },
     */
    public Bean_DeliveryTypeInfo deliveryTypeInfo;
    /**
     * "exchangeCoupon": {
     * "displayCartCoupon": 0,
     * "exchangeCouponCnt": 0,
     * "exchangeCouponList": []
     * },
     */
    public Bean_ExchangeCoupon exchangeCoupon;
    /**
     * "couponAmount": 0,
     * "couponId": null,
     * "cartCoupon": {
     * "canUseCouponCount": 0,
     * "displayCartCoupon": 0,
     * "canUseCouponList": [],
     * "cantUseCouponList": [
     * {
     * "ruleAvailable": 0,
     * "stateAvailable": 1,
     * "tipsCouponByCouponPrice": "每个产品需满足\n",
     * "couponName": "哇哈哈优惠券",
     * "seriesId": "00",
     * "classId": "",
     * "couponValueCode": "00000021",
     * "fullSubMoney": "500",
     * "couponPrice": "100",
     * "shopId": "4f4c94cc-020e-4428-8f6d-5b3f00366f80",
     * "effectiveStartTime": "2016-04-19 00:00:00.0",
     * "effectiveEndTime": "2017-06-15 00:00:00.0",
     * "status": 4,
     * "sort": 50,
     * "authCode": "371012099440",
     * "id": "b1704bae362f7b807523bdb9c174b7ec",
     * "couponType": "COUPON",
     * "couponTypeName": "优惠券",
     * "couponValue": 100,
     * "unlimited": -1,
     * "productContent": "HSW不仅仅是保护产品 HSW不仅仅是保护产品",
     * "canUseSingleProduct": 0,
     * "couponSubType": "FULL_MINUS",
     * "couponSubTypeName": "满减"
     * }
     * ]
     * },
     */
    public Bean_CartCoupon cartCoupon;
    /**
     * The coupon discount applied, 0 when no coupon is used.
     */
    public double couponAmount;

    /* 0.01 */
    public double expressFeeCouponAmount;
    /** "expressFee": 15, */
    public double expressFee;
    /** "amountPayable": 447, */
    public double amountPayable;

    /** "member": {
     * "memberId": "8f9f14d900454f4dacb73a737fb63afe",
     * "rechargeBalance": 1.45,
     * "consumeBalance": 0,
     * "totalRechargeAmount": 549,
     * "totalConsumeAmount": 221,
     * "consumePayPassword": "",
     * "hasSetConsumePayPassword": 1,
     * "rechargeRmbBalance": 0
     * },*/
    public Bean_Member member;

    /**隐藏，未展示  "depositOrders": [], */
    public List<Bean_deduct_depositOrder> depositOrders;
    /**隐藏，未展示  docTypeInfo*/
    public Bean_DocTypeInfo docTypeInfo;
    /**隐藏，未展示  takeTypeInfo*/
    public Bean_TakeTypeInfo takeTypeInfo;
    /**隐藏，未展示  takeCardNoInfo*/
    public Bean_TakeCardNoInfo takeCardNoInfo;


    /**"cartCompanyInfo": {
     "rebatesReferralId": "1234568",
     "showShopInvoicingToCustomer": 1
     },*/
    public Bean_CartCompanyInfo cartCompanyInfo;

    /*"redoubled": {
     *"openFunction": -1,
     "openFunctionMust": -1,
     "redoubledId": "1.403527514517332E18",
     "redoubledName": "1",
     "redoubledIdValue": 1,
     "redoubledMoney": -1
     },*/
    public Bean_rebatesReward_redoubled redoubled;
    /*"rebatesReward": {
     *"openFunction": -1,
     "openFunctionMust": -1,
     "redoubledId": "2579299",
     "redoubledName": "1020",
     "redoubledIdValue": 0.3,
     "redoubledMoney": -1
     },*/
    public Bean_rebatesReward_redoubled rebatesReward;
    /* result这里地址*/
    public Bean_Data_address address;

    // 新建订单参数 (备注和快递)
    /**"amountActuallyPaid": 31446.9,  */
    public double amountActuallyPaid;
    /**"couponId": null,     */
    public String couponId;
    /**"depositOrderDeductionMoney": 0,*/
    public double depositOrderDeductionMoney;
    /**"giftProductSet": [],  */
    public List<Bean_DataLine_SearchGood2> giftProductSet;
    /**"integralBValuePaymentOpen": -1,     */
    /**"integralVirtualPaymentOpen": 1,     */
    /**"isServiceOrder": -1,  */
    public int isServiceOrder;
    /**"itemsAmountActuallyPaid": 31446.9,     */
    public double itemsAmountActuallyPaid;
    /**"itemsTotalDiscountAmount": 0,    */
    public double itemsTotalDiscountAmount;
    /**lastTakeCardNoFlag     */
    /**"makeUpMoneyVisible": 0,*/
    /**"makeUpRmbMoneyVisible": 0,     */
    /**"orderDiscountAmount": 0,     */
    public double orderDiscountAmount;
    /**"remark": "取卡号1",   */
    public String remark;
    // 抹零金额
    public double roundingAmount;
    // 抵现信息
    public Bean_DeductInfo deductInfo;

    /**
     * Extra products attached to the order. Null when the key is absent.
     */
    public List<Bean_DataLine_SearchGood2> additionalItemProductSet;

    /**
     * Uses the same flag as the per-line field in Bean_CartItems.
     */
    public int hasAvailablePromotion;

}
