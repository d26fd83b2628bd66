/*
 * Holds shared keys, codes and fixed values as public static final fields, with no methods or
 * state, so other classes can refer to one spelling of each map key, filter name, dictionary code,
 * status letter and payment type. Every field is a compile-time constant. Its value is therefore
 * copied into each class that reads it when that class compiles, so changing a value here also
 * needs those classes recompiled. Several groups reuse the same string, so a bare value cannot
 * show which group it came from.
 */
package com.talvonia.tryshopping.ui.common;

/**
 * Only static fields are declared, so no instance is needed, although the implicit public
 * constructor still allows one.
 */
public class PublicConstant {

    /**
     * SCAN_SINGLE (10001) and FILTER (10000) differ by one, so if both are compared against the
     * same int they stay distinct only while their values differ.
     */
    public static final int SCAN_SINGLE = 10001;
    /**
     * CROP_W and CROP_H are ints, so CROP_H / CROP_W is integer division and gives 0 rather than
     * 0.56 unless one side is first converted to float or double.
     */
    public static final int CROP_W = 100;
    public static final int CROP_H = 56;

    /**
     * The key strings differ in letter case from one another ("USERNAME" against "groupId" and
     * "CompanyId"), and String.equals and hash-map lookups are case-sensitive, so each value must
     * stay exactly as written.
     */
    public static final String USER_NAME = "USERNAME";

    public static final String GROUPNAME = "GROUPNAME";

    public static final String ISPEND = "ISPEND";

    public static final String PENDID = "PENDID";

    public static final String GROUPID = "groupId";

    public static final String COMPANYID = "CompanyId";

    public static final String SOURCEID = "sourceId";

    public static final String USER_IMAGE = "userImage";

    public static final String MENUS = "menus";

    public static final String FUNCONFIGS = "funConfigs";

    public static final String FUNS = "funs";

    public static final String PASSWORD = "password";

    public static final String FID = "fid";

    public static final String COMPANY_NAME = "COMPANYNAME";

    public static final String TOKENID = "TokenId";

    public static final String COMPANYQTY = "companyQty";

    public static final String HOST = "host";

    /**
     * JING, YIN and TONG are the consecutive ints 1, 2 and 3, and none is 0, the default of an
     * unset int field.
     */
    public static final int JING = 1;

    public static final int YIN = 2;

    public static final int TONG = 3;

    public static final int FILTER = 10000;

    /**
     * These two values are the same text as their field names.
     */
    public static final String FILTER_max = "FILTER_max";

    public static final String FILTER_min = "FILTER_min";

    public static final String SOURCETYPE = "sourceType";

    /**
     * Matching code sees the value, not the field name: TYPE_OUT_STORAGE holds "WhsOutType" and
     * TYPE_STORAGE holds "WhsInType".
     */
    public static final String TYPE_OUT_STORAGE = "WhsOutType";
    public static final String TYPE_STORAGE = "WhsInType";

    public static final String FILTER_ORDER = "order";

    public static final String FILTER_WHSIN = "whsIn";

    public static final String FILTER_WHSOUT = "whsOut";

    public static final String FILTER_PRODUCT = "product";

    public static final String FILTER_MEMBER = "member";

    public static final String FILTER_SERVICE = "service";

    public static final String FILTER_QUOTE = "quote";

    public static final String FILTER_FINANCE = "finance";

    public static final String FILTER_HANDY = "handy";

    /**
     * FILTER_PAY holds "gathering", not a word like its name, so anything matched against it must
     * use that text.
     */
    public static final String FILTER_PAY = "gathering";

    public static final String FILTER_REFUND = "refund";

    public static final String FILTER_DELIVERY = "delivery";

    /**
     * "case" is also the value of SHARE_TYPE_CASE, and "product" is shared by FILTER_PRODUCT,
     * SHARE_TYPE_PRODUCT and UPLOAD_TYPE_PRODUCT, so equal strings from different groups compare
     * equal.
     */
    public static final String FILTER_CASE = "case";

    public static final String FILTER_BEGIN = "begin";

    public static final String FILTER_END = "end";

    public static final String TYPE_PRODUCT = "ProductType";

    public static final String TYPE_MEMBER_TAG = "member_tag";

    public static final String TYPE_GOODS_TAG = "goods_tag";

    public static final String COURSEPATH = "coursePath";

    /**
     * 数据字典DOMAINCODE:
     */
    public static final String TYPE_CASETYPE = "CaseType";// 案例类型
    public static final String TYPE_CASESTYLE = "CaseStyle";// 案例风格
    public static final String TYPE_CASEHOUSE = "CaseHouse";// 案例房型
    public static final String TYPE_TOPICTYPE = "TopicType";// 话题类型
    public static final String TYPE_DISCOUNTRATE = "DiscountRate";// 折扣率
    public static final String TYPE_EARNESTRATE = "EarnestRate";// 定金比率
    public static final String TYPE_ORDERDOCTYPE = "OrderDocType";// 订单类型

    public static final String TYPE_PROPOSALTYPE = "ProposalType";// 提案类型
    public static final String TYPE_NEEDORDERTYPE = "NeedOrderType";// 采购单类型
    public static final String TYPE_PROPORTION = "StaffProportion";// 员工提成
    public static final String TYPE_ACT_TYPE = "ActType";// 活动类型
    public static final String TYPE_EXPRESSCOMPANY = "ExpressCompany";// 物流快递
    public static final String TYPE_DELIVERYTYPE = "DeliveryType";// 配送方式
    public static final String TYPE_INSTALLTYPE = "InstallType";// 安装类型
    public static final String TYPE_REPAIRTYPE = "RepairType";// 维修类型
    public static final String TYPE_ALLOTORDERTYPE = "AllotOrderType"; // 调货单类型
    /**
     * TYPE_EXCHANGEORDERTYPE holds "RGType", which does not follow its field name.
     */
    public static final String TYPE_EXCHANGEORDERTYPE = "RGType";// 退货单类型
    public static final String LABEL_PRODUCT = "ProductTag";// 产品标签
    public static final String LABEL_MEMBER = "MemberTag";// 会员标签
    public static final String LABEL_SERVICE = "ServiceType";// 服务类型标签
    public static final String LABEL_EXCHANGE = "ReasonType";// 退换理由

    public static final String LABEL_SUPPLIERTAG = "SupplierTag";// 供应商标签

    public static final String MAX_MONEY_COSTOM = "maxCostom";

    public static final String FILTER_SHELF = "shelf";

    public final static String AUDIT = "AUDIT";

    /**********
     * 产品相关
     **********/
    public static final String PRODUCT_EDIT_A = "A";

    /**
     * "A" here is also the value of BUY_NEED_STATUS_A, PAY_CODE_A and sendcode_A, so a check on
     * "A" alone matches all four.
     */
    public static final String PRODUCT_EDIT_U = "U";

    /**
     * The share type values mix letter case ("company" and "scene" against "MCircle", "Supply" and
     * "Train"), and a match must use the exact case.
     */
    public static final String SHARE_TYPE_COMPANY = "company";
    public static final String SHARE_TYPE_MCIRCLE = "MCircle";
    public static final String SHARE_TYPE_SUPPLY = "Supply";// 供应类型
    public static final String SHARE_TYPE_BUSINESS = "Business";// 商机类型
    public static final String SHARE_TYPE_HOUSEHOLD = "Household";// 客户类型
    public static final String SHARE_TYPE_SCENE = "scene";
    public static final String SHARE_TYPE_CASE = "case";// 案例类型
    public static final String SHARE_TYPE_COUPON = "coupon";
    public static final String SHARE_TYPE_ACTIVITY = "act";
    public static final String SHARE_TYPE_PRODUCT = "product";
    public static final String SHARE_TYPE_TRAIN = "Train";// 培训类型
    public static final String SHARE_TYPE_ABOUTUS = "aboutus";

    // 其它

    public static final String CHECK_KEY = "check_key";

    public static final String LOGIN_KEY = "log_user";

    /**
     * "C" is shared by BUY_NEED_STATUS_C, PAY_CODE_C and sendcode_C, and "E" by BUY_NEED_STATUS_E
     * and PAY_TYPE_E.
     */
    public static final String BUY_NEED_STATUS_Y = "Y";

    public static final String BUY_NEED_STATUS_N = "N";

    public static final String BUY_NEED_STATUS_A = "A";// 待处理

    public static final String BUY_NEED_STATUS_C = "C";// 拒绝采购

    public static final String BUY_NEED_STATUS_E = "E";// 强行报价

    /**
     * SEX_MAN and SEX_WOMEN hold single Chinese characters rather than letter codes, so
     * comparisons against them need those exact characters.
     */
    public static final String SEX_MAN = "男";

    public static final String SEX_WOMEN = "女";

    public static final String UPLOAD_TYPE_AUTH = "auth";// 认证

    public static final String UPLOAD_TYPE_PRODUCT = "product";

    public static final String UPLOAD_TYPE_STAFF = "staff";

    public static final String UPLOAD_TYPE_OTHER = "other";

    public static final String PAY_CODE_O = "O";// 已首付

    public static final String PAY_CODE_B = "B";// 已付余款

    public static final String PAY_CODE_C = "C";// 支付中

    public static final String PAY_CODE_A = "A";// 创建

    /**
     * PAYING and LOW_STOCKS hold Chinese message text, not keys or codes.
     */
    public static final String PAYING = "订单支付中...";

    public static final String LOW_STOCKS = "当前商品库存不足";

    public static final String USER_URL = "user_url";

    /**
     * Two WeChat entries have different values and spelling styles, "WxAppPay" and "wx_pay", so a
     * check for one does not match the other.
     */
    public static final String PAY_TYPE_WX_APP_PAY = "WxAppPay";// 微信
    public static final String PAY_TYPE_CASH = "CashPay";// 现金
    public static final String PAY_TYPE_ALIPAY = "AliPay";// 支付宝
    public static final String PAY_TYPE_TORDEREL = "TordeRel";
    public static final String PAY_TYPE_WX_PAY = "wx_pay";// 微信
    /**
     * PAY_TYPE_R and PAY_TYPE_F share their letters with sendcode_R and sendcode_F.
     */
    public static final String PAY_TYPE_R = "R";
    public static final String PAY_TYPE_F = "F";
    public static final String PAY_TYPE_E = "E";

    public static final String SHARE_TARGET_WX_GROUP = "wx_group";
    public static final String SHARE_TARGET_WX_SINGLE = "wx_single";
    public static final String SHARE_APP_TAG = "firstStar";

    public static final String MASK_TAG = "MASK_TAG";

    public static final String MEMBER_TYPE_OPEN_ID = "openId";
    public static final String MEMBER_TYPE_OPEN_PHONE = "phone";
    public static final String MEMBER_TYPE_MEMBER_ID = "memberId";

    /**
     * The six sendcode_ fields have lower-case name prefixes but each holds one upper-case letter:
     * A, M, C, R, F and V.
     */
    public static final String sendcode_A = "A";
    public static final String sendcode_M = "M";
    public static final String sendcode_C = "C";
    public static final String sendcode_R = "R";
    public static final String sendcode_F = "F";
    public static final String sendcode_V = "V";

    public static final String FILTER_PURCHASE = "purchase";
    public static final String FILTER_PORDER = "porder";
    public static final String FILTER_FOOD = "food";
    public static final String FILTER_PENDORDER = "pendOrder";
    /**
     * FILTER_Daifa holds "orderHq" and FILTER_Picking holds "whsOutPicking", so neither value
     * follows its field name.
     */
    public static final String FILTER_Daifa = "orderHq";// 代发-新-店家检索
    public static final String FILTER_Picking = "whsOutPicking";// 待备货-新-仓库检索-出库

    public static final String FILTER_MEMBERTRADES = "memberTrades";// 会员交易
    public static final String FILTER_LOGISTICS = "logistics";// 物流查询
    public static final String FILTER_ALLOTORDER = "allotOrder";// 调货单检索
    public static final String FILTER_ORDER_NO_PAY = "npayOrder";// 未付款订单检索
    public static final String FILTER_BOOKINGORDER = "bookingOrder";// 预约单
    public static final String FILTER_PURCHASE_RETURN = "purchaseReturn";// 采购退货
    public static final String FILTER_CHECKVOUCH ="checkVouch";//收支记录
    public static final String FILTER_NDELIVERY="ndeliveryOrder";//非配送订单检索（物)-入库
    public static final String FILTER_GOODINORDER="goodsInOrder";//入库（新）检索
    public static final String FILTER_NEEDORDER="needOrder";//采购检索
    public static final String FILTER_SUPPLIER="supplier";//供应商
    /**
     * FILTER_PORDER_LIST holds "porderList" and FILTER_PORDER holds "porder", and these are
     * distinct strings that do not match each other.
     */
    public static final String FILTER_PORDER_LIST ="porderList";//本店订单
    public static final String FILTER_REQUEST ="request";//退货单检索
}
