package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Datas_changeGYS_good_re;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Request_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_changeGYS;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_getuuid;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_getuuid;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_feiyongguanliTypeOrName;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Request_newfeiyongguanli;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliTypeOrName;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_newfeiyongguanli;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_Lines_shouhuofordinghuo_re;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_copyDinghuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Request_shouhuoForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_shouhuoForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Bean_DataJson_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Request_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.bb.Response_member_bb;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderAccept;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Request_bookOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderAccept;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderAdd;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberFenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Request_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberFenxi;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberGK;
import com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi.Response_memberQY;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Request_pandian_muban;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Response_pandian_muban;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Request_UsersGLEdit;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.users_gl.Response_UsersGLEdit;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import java.util.List;

/**
 * Thin client for the TryShopping server endpoints. Every method follows the same shape: build the
 * URL from getXServerUrl(), fill a request bean from the arguments, post it as JSON, and relay the
 * outcome to the caller's listener. None of the methods checks its arguments. Nulls and empty
 * lists go into the request bean unchanged, and any checking is left to the server.
 */
public class TryShopping_API extends TalvoniaOperationAPI {
    

  // 账户设置 -> 新建子账户提交
  public void userGLEdit(Activity activity, String fId, String userCode, String userName, String staffCode, String sex, int isGroupActive, String entryTime, String remark, XResponseListener<Response_UsersGLEdit> listener){
    // Posting to the compound edit endpoint creates or updates an account depending on the fId
    // sent. An empty or null fId is forwarded as is.
    String url = getXServerUrl() + "/hr/staff/edit/comp";
    Request_UsersGLEdit request = new Request_UsersGLEdit();
    request.fId = fId;
    request.userCode = userCode;
    request.userName = userName;
    request.staffCode = staffCode;
    request.sex = sex;
    // isGroupActive is sent as an int flag. The range of valid values is defined by the server,
    // not checked here.
    request.isGroupActive = isGroupActive;
    request.entryTime = entryTime;
    request.remark = remark;
    // The second argument here is the request class's simple name. From memberGK onward, methods
    // pass api.getAndroid_UUID() in this position instead. Keep whichever value each method
    // already uses unless the meaning of this argument in requestForJsonByPost_TryShopping is
    // known.
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_UsersGLEdit>(activity, Response_UsersGLEdit.class) {
      @Override
      public void succeed(Response_UsersGLEdit response) {
        // The listener is called without a null check, so a null listener only throws when the
        // response arrives, not when the call is made. The same applies to every method in this
        // class.
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        // Failures are passed through with the errorType and message unchanged. Any mapping of
        // error codes happens in the base callback or in the caller.
        listener.failed(errorType, error);
      }
    });
  }
  // 账户设置 -> 修改子账户详情
  public void userGLDetail(Activity activity, String fId, XResponseListener<Response_UsersGLDetail> listener){
    // This fetches one staff record by fId. The method takes no other filter.
    String url = getXServerUrl() + "/hr/staff/detail";
    Request_UsersGLDetail request = new Request_UsersGLDetail();
    request.fId = fId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_UsersGLDetail>(activity, Response_UsersGLDetail.class) {
      @Override
      public void succeed(Response_UsersGLDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 获取单据id
  public void getuuid(Activity activity, int len, String prefix, String uniqueKey, String tableName, XResponseListener<Response_getuuid> listener){
    // This asks the server for a unique document number. len, prefix, uniqueKey and tableName are
    // forwarded as given, and whatever value comes back is the one to use. Nothing is generated
    // locally.
    String url = getXServerUrl() + "/app/Product/getTableUniqueNo";
    Request_getuuid request = new Request_getuuid();
    request.len = len;
    request.prefix = prefix;
    request.uniqueKey = uniqueKey;
    request.tableName = tableName;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_getuuid>(activity, Response_getuuid.class) {
      @Override
      public void succeed(Response_getuuid response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 获取单据打印信息
  public void getPrintInfo(Activity activity, String typeCode, String companyId, XResponseListener<Response_printInfo> listener){
    // Print settings are looked up per document type and company. Both keys are sent together, and
    // either may be null.
    String url = getXServerUrl() + "/app/Business/config/printset/get";
    Request_printInfo request = new Request_printInfo();
    request.typeCode = typeCode;
    request.companyId = companyId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_printInfo>(activity, Response_printInfo.class) {
      @Override
      public void succeed(Response_printInfo response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  //  验货接口(采购单收货)
  public void shouhuoForDingHuo(Activity activity, String orderId, List<Bean_Lines_shouhuofordinghuo_re> lines,String remark, XResponseListener<Response_shouhuoForDinghuo> listener){
    // Receiving against an order sends every line in one request together with a single remark. An
    // empty lines list is still posted.
    String url = getXServerUrl() + "/app/b2b/order/receiving";
    Request_shouhuoForDinghuo request = new Request_shouhuoForDinghuo();
    request.orderId = orderId;
    // The caller's list is assigned to the request as is. Changing it before serialization changes
    // what gets sent.
    request.lines = lines;
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_shouhuoForDinghuo>(activity, Response_shouhuoForDinghuo.class) {
      @Override
      public void succeed(Response_shouhuoForDinghuo response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 采购记录中复制采购单-/b2b/order/detail/copy
  public void copyOrderForDingHuo(Activity activity, String orderId,XResponseListener<BaseResponse_Page_Talvonia> listener){
    // The copy endpoint's response is read only as the generic paged base response, so no typed
    // copy result reaches the listener.
    String url = getXServerUrl() + "/app/b2b/order/detail/copy";
    Request_copyDinghuoOrder request = new Request_copyDinghuoOrder();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Page_Talvonia>(activity, BaseResponse_Page_Talvonia.class) {
      @Override
      public void succeed(BaseResponse_Page_Talvonia response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理列表
  public void feiyongGuanliList(Activity activity, int pageIndex, String orderby, String orderSort, List<FilterBean> searchBeans, XResponseListener<Response_feiyongguanliList> listener){
    // This is a paged cost list. pageIndex is forwarded as an int, and its starting value follows
    // the server's paging convention.
    String url = getXServerUrl() + "/app/finance/cost/list";
    Request_feiyongguanliList request = new Request_feiyongguanliList();
    request.pageIndex = pageIndex;
    // The parameter orderby is stored under the field orderField. Callers pass the sort column
    // name through this parameter.
    request.orderField = orderby;
    request.orderSort = orderSort;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliList>(activity, Response_feiyongguanliList.class) {
      @Override
      public void succeed(Response_feiyongguanliList response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-新建费用、详情
  public void feiyongGuanliDetail(Activity activity, String orderId, XResponseListener<Response_feiyongguanliDetail> listener){
    // This fetches one cost record by orderId. The same endpoint serves both the detail view and
    // the new-cost form.
    String url = getXServerUrl() + "/app/finance/cost/detail";
    Request_feiyongguanliDetail request = new Request_feiyongguanliDetail();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliDetail>(activity, Response_feiyongguanliDetail.class) {
      @Override
      public void succeed(Response_feiyongguanliDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-获取type或者name
  public void feiyongGuanliTypeOrName(Activity activity, String code, String costTypeCode, XResponseListener<Response_feiyongguanliTypeOrName> listener){
    // The same endpoint returns either types or names, depending on which of code and costTypeCode
    // the caller fills.
    String url = getXServerUrl() + "/app/finance/cost/costType";
    Request_feiyongguanliTypeOrName request = new Request_feiyongguanliTypeOrName();
    request.code = code;
    request.costTypeCode = costTypeCode;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_feiyongguanliTypeOrName>(activity, Response_feiyongguanliTypeOrName.class) {
      @Override
      public void succeed(Response_feiyongguanliTypeOrName response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 费用管理-新建费用
  public void newFeiyongGuanli(Activity activity, String docTypeCode, String costTypeCode, String costCode, String postingDate, String remark, double money, List<String> annexs, XResponseListener<Response_newfeiyongguanli> listener){
    // This posts to the add2 endpoint. The amount is sent as a double, so values such as 0.1 + 0.2
    // travel as 0.30000000000000004 unless the caller rounds them first.
    String url = getXServerUrl() + "/app/finance/cost/add2";
    Request_newfeiyongguanli request = new Request_newfeiyongguanli();
    request.costCode = costCode;
    request.docTypeCode = docTypeCode;
    request.costTypeCode = costTypeCode;
    request.postingDate = postingDate;
    request.money = money;
    // annexs is sent as the caller's list. A null list and an empty list are serialized
    // differently by most JSON writers.
    request.annexs = annexs;
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_newfeiyongguanli>(activity, Response_newfeiyongguanli.class) {
      @Override
      public void succeed(Response_newfeiyongguanli response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表
  public void memberFenxi(Activity activity, String filterType, String filterSource, String beginDate, String endDate, String orderSort, String orderField, XResponseListener<Response_memberFenxi> listener){
    // This report list is filtered by type, source and a date range. The dates are plain strings,
    // and their format must match the server's format.
    String url = getXServerUrl() + "/app/report/member/analysis/list";
    Request_memberFenxi request = new Request_memberFenxi();
    request.filterType = filterType;
    request.filterSource = filterSource;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    requestForJsonByPost_TryShopping(activity, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberFenxi>(activity, Response_memberFenxi.class) {
      @Override
      public void succeed(Response_memberFenxi response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-概览
  public void memberGK(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberGK> listener){
    // These are the paged overview details for the member analysis. memberCZ and memberQY take the
    // same parameters, but each posts to its own report path.
    String url = getXServerUrl() + "/app/report/member/analysis/detail";
    Request_memberGK request = new Request_memberGK();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    // From this method on, the device UUID is passed as the second argument instead of the request
    // class name.
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberGK>(activity, Response_memberGK.class) {
      @Override
      public void succeed(Response_memberGK response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-充值
  public void memberCZ(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberCZ> listener){
    // This returns the card-record details for the recharge view.
    String url = getXServerUrl() + "/app/report/member/card_record/detail";
    Request_memberCZ request = new Request_memberCZ();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberCZ>(activity, Response_memberCZ.class) {
      @Override
      public void succeed(Response_memberCZ response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 会员粉析列表-券与优惠券
  public void memberQY(Activity activity, int pageIndex, String beginDate, String endDate, String orderSort, String orderField, List<FilterBean> searchBeans, XResponseListener<Response_memberQY> listener){
    // This returns the benefit details for the coupon view.
    String url = getXServerUrl() + "/app/report/member/benefit/detail";
    Request_memberQY request = new Request_memberQY();
    request.pageIndex = pageIndex;
    request.beginDate = beginDate;
    request.endDate = endDate;
    request.orderSort = orderSort;
    request.orderField = orderField;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberQY>(activity, Response_memberQY.class) {
      @Override
      public void succeed(Response_memberQY response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 盘点列表
  public void pandianMuban(Activity activity, int pageIndex, XResponseListener<Response_pandian_muban> listener){
    // The inventory list is shared between task types. Only records of type "PD" are requested
    // here.
    String url = getXServerUrl() + "/app/Business/inventory/list";
    Request_pandian_muban request = new Request_pandian_muban();
    // taskType is fixed at "PD". Other task types need a different value and are not reachable
    // through this method.
    request.taskType = "PD";
    request.pageIndex = pageIndex;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_pandian_muban>(activity, Response_pandian_muban.class) {
      @Override
      public void succeed(Response_pandian_muban response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  //  商品货源更换
  public void changeGYS(Activity activity, String supplierId, String companyId, List<Bean_Datas_changeGYS_good_re> goods, XResponseListener<Response_changeGYS> listener){
    // This switches the supplier for every item in goods in one request.
    String url = getXServerUrl() + "/app/product/mitem/switchSupplier";
    Request_changeGYS request = new Request_changeGYS();
    request.supplierId = supplierId;
    request.companyId = companyId;
    // The goods list is stored under the field datas.
    request.datas = goods;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_changeGYS>(activity, Response_changeGYS.class) {
      @Override
      public void succeed(Response_changeGYS response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 创建编辑会有线上宝宝
  public void memberBBEdit(Activity activity, List<Bean_DataJson_member_bb> dataJson, XResponseListener<Response_member_bb> listener){
    // A single edit call carries a list of records, so one request can create or update several
    // entries.
    String url = getXServerUrl() + "/app/Business/member/baby/edit";
    Request_member_bb request = new Request_member_bb();
    request.dataJson = dataJson;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_member_bb>(activity, Response_member_bb.class) {
      @Override
      public void succeed(Response_member_bb response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 预订单列表
  public void bookingOrderList(Activity activity, int pageIndex, String memberId, List<FilterBean> searchBeans, XResponseListener<Response_bookOrderList> listener){
    // This is a paged booking list for one member, narrowed by searchBeans. A null memberId is
    // forwarded unchanged.
    String url = getXServerUrl() + "/app/Business/member/booking/list";
    Request_bookOrderList request = new Request_bookOrderList();
    request.pageIndex = pageIndex;
    request.memberId = memberId;
    request.searchBeans = searchBeans;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderList>(activity, Response_bookOrderList.class) {
      @Override
      public void succeed(Response_bookOrderList response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 预订单详情
  public void bookingOrderDetail(Activity activity, String orderId, XResponseListener<Response_bookOrderDetail> listener){
    // This fetches one booking by orderId.
    String url = getXServerUrl() + "/app/Business/member/booking/detail";
    Request_bookOrderDetail request = new Request_bookOrderDetail();
    request.orderId = orderId;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderDetail>(activity, Response_bookOrderDetail.class) {
      @Override
      public void succeed(Response_bookOrderDetail response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 接单或拒单
  public void bookingOrderAccept(Activity activity, int type, String orderId, String remark, XResponseListener<Response_bookOrderAccept> listener){
    // One endpoint handles both accepting and declining a booking. The outcome is chosen by type,
    // which is sent as an int without any range check.
    String url = getXServerUrl() + "/app/Business/member/booking/accept";
    Request_bookOrderAccept request = new Request_bookOrderAccept();
    request.type = type;
    request.orderId = orderId;
    // remark is sent with both accept and decline.
    request.remark = remark;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderAccept>(activity, Response_bookOrderAccept.class) {
      @Override
      public void succeed(Response_bookOrderAccept response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }

  // 新增预订单
  public void bookingOrderAdd(Activity activity, int bookingType, String phtone, String name, String address, String remark, String date, String time, String bookingItem, XResponseListener<Response_bookOrderAdd> listener){
    // This posts under /appc rather than /app, unlike the other methods in this class.
    String url = getXServerUrl() + "/appc/Member/booking/add";
    Request_bookOrderAdd request = new Request_bookOrderAdd();
    request.bookingType = bookingType;
    // The parameter phtone carries the phone number and is stored in the field phone.
    request.phone = phtone;
    request.name = name;
    request.address = address;
    request.remark = remark;
    // date and time are sent as two separate strings. The server combines them, so their formats
    // must match what it expects.
    request.date = date;
    request.time = time;
    // bookingItem is a single string, not a list.
    request.bookingItem = bookingItem;
    requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_bookOrderAdd>(activity, Response_bookOrderAdd.class) {
      @Override
      public void succeed(Response_bookOrderAdd response) {
        listener.succeed(response);
      }
      @Override
      public void failed(int errorType, String error) {
        listener.failed(errorType, error);
      }
    });
  }
}
