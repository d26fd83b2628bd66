package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Bean_ItemList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_addCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Request_caigouShouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_addCaigouShouhuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoushouhuo.Response_caigouShouhuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_GRJX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_List;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Qty;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Time;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_gerenjixiao;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Request_Data_Analysis_jxmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_CX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_GRJX;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_List;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Qty;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Time;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_Type;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_YJ;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_gerenxiaoliang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_Data_Analysis_jxmx;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_DakuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_DakuanOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_shoukuanZhangHuList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zijinguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Request_zjglPayResult;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_DaKuanOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_shoukuanZhangHu;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zijinguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Response_zjglPayResult;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import java.util.List;

/**
 * Each method builds one request object, POSTs it as JSON to a path under getXServerUrl(), and
 * passes the typed result or the failure code and message unchanged to the caller's listener.
 * Nothing here validates, copies or alters arguments, so null strings and lists reach the request
 * fields as given.
 */
public class TryShopping_API extends TalvoniaOperationAPI {

    /**供货管理-资金管理列表*/
    public void zijinguanliList_forGongHuoGuanLi(Activity activity, int pageIndex, String taskType, String TransTypeCode,String StarDate,String EndDate,String Other,final XResponseListener<Response_zijinguanliList> listener) {
        String url = getXServerUrl() + "/app/b2b/fundmanagement/balance";
        Request_zijinguanliList request = new Request_zijinguanliList();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.TransTypeCode = TransTypeCode;
        request.StarDate = StarDate;
        request.EndDate = EndDate;
        request.Other = Other;
        // The second argument here is api.getAndroid_UUID(), while the methods from
        // dataAnalysis_type onward pass the request class's simple name instead. Keep whichever
        // form a method already uses when editing it, since the two groups hand different values
        // to requestForJsonByPost_TryShopping.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_zijinguanliList>(activity, Response_zijinguanliList.class) {
            @Override
            public void succeed(Response_zijinguanliList response) {
                // Both callbacks forward without touching the response, so any handling of empty
                // pages or error codes belongs to the caller.
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析列表*/
    public void dataAnalysisList_forGongHuoGuanLi(Activity activity, String taskType, final XResponseListener<Response_Data_Analysis_List> listener) {
        // This path is shared with the Time, CX, GRJX, gerenxiaoliang, Qty and Type calls. Only
        // the request body, including taskType, differs between them, so taskType must match the
        // response class expected by the callback.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_List request = new Request_Data_Analysis_List();
        request.taskType = taskType;
        // The class passed to the callback decides how the reply is parsed. Changing taskType
        // without changing this class can yield a response object whose fields do not match the
        // reply.
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_List>(activity, Response_Data_Analysis_List.class) {
            @Override
            public void succeed(Response_Data_Analysis_List response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析  时间接口*/
    public void dataAnalysis_Time_forGongHuoGuanLi(Activity activity, String taskType,String BeginDate,String EndDate, final XResponseListener<Response_Data_Analysis_Time> listener) {
        // This shares its path with dataAnalysisList. The request adds BeginDate and EndDate,
        // passed through as given with no format check.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Time request = new Request_Data_Analysis_Time();
        request.taskType = taskType;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Time>(activity, Response_Data_Analysis_Time.class) {
            @Override
            public void succeed(Response_Data_Analysis_Time response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-畅销列表*/
    public void dataAnalysis_chuxiao_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String beginDate,String endDate,String orderSort, String orderField,String type,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_CX> listener) {
        // This also goes to the shared dataAnalysis path. pageIndex, sort fields, type and
        // searchBeans are all copied straight into the request. searchBeans is stored as the same
        // list reference, so changing the list before serialization changes what is sent.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_CX request = new Request_Data_Analysis_CX();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.beginDate = beginDate;
        request.endDate = endDate;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        request.type = type;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_CX>(activity, Response_Data_Analysis_CX.class) {
            @Override
            public void succeed(Response_Data_Analysis_CX response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-个人列表*/
    public void dataAnalysis_gerenjixiao_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,int year, int month,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_GRJX> listener) {
        // Unlike the date-range calls, this one filters by integer year and month. Both are sent
        // as given, so out-of-range values such as month 0 or 13 are not rejected here.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_GRJX request = new Request_Data_Analysis_GRJX();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.year = year;
        request.month = month;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_GRJX>(activity, Response_Data_Analysis_GRJX.class) {
            @Override
            public void succeed(Response_Data_Analysis_GRJX response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-个人小蜜销量*/
    public void dataAnalysis_gerenxiaoliang_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String BeginDate, String EndDate,String type,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_gerenxiaoliang> listener) {
        // The body here is built from Request_Data_Analysis_gerenjixiao, but the reply is parsed
        // as Response_Data_Analysis_gerenxiaoliang. Keep the request fields and the response class
        // in step with what the dataAnalysis path returns for this taskType.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_gerenjixiao request = new Request_Data_Analysis_gerenjixiao();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.type = type;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_gerenxiaoliang>(activity, Response_Data_Analysis_gerenxiaoliang.class) {
            @Override
            public void succeed(Response_Data_Analysis_gerenxiaoliang response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-绩效明细*/
    public void dataAnalysis_jixiaomingxi_forGongHuoGuanLi(Activity activity,int pageIndex, String companyId,String userId,String ruleId,int year, int month,String orderSort, String orderField,final XResponseListener<Response_Data_Analysis_jxmx> listener) {
        // This uses its own performance-infos path rather than dataAnalysis. The request carries
        // no taskType, so ruleId, userId and companyId select the data.
        String url = getXServerUrl() + "/app/report/guide/performance/infos";
        Request_Data_Analysis_jxmx request = new Request_Data_Analysis_jxmx();
        request.pageIndex = pageIndex;
        request.companyId = companyId;
        request.year = year;
        request.month = month;
        request.userId = userId;
        request.ruleId = ruleId;
        request.orderSort = orderSort;
        request.orderField = orderField;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_jxmx>(activity, Response_Data_Analysis_jxmx.class) {
            @Override
            public void succeed(Response_Data_Analysis_jxmx response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-绩效明细 门店*/
    public void dataAnalysis_jixiaomingxi_mendian_forGongHuoGuanLi(Activity activity,int pageIndex, String companyId,String userId,int year, int month,String orderSort, String orderField,final XResponseListener<Response_Data_Analysis_jxmx> listener) {
        // Same request class and response class as the detail call above, but sent to the
        // all/performance/totals path. ruleId is never set here, so it keeps its default in the
        // request.
        String url = getXServerUrl() + "/app/report/guide/all/performance/totals";
        Request_Data_Analysis_jxmx request = new Request_Data_Analysis_jxmx();
        request.pageIndex = pageIndex;
        request.companyId = companyId;
        request.year = year;
        request.month = month;
        request.userId = userId;
        request.orderSort = orderSort;
        request.orderField = orderField;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_jxmx>(activity, Response_Data_Analysis_jxmx.class) {
            @Override
            public void succeed(Response_Data_Analysis_jxmx response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-展厅数量*/
    public void dataAnalysis_qty_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String Typecode,List<String> MMitemType, List<String> series,List<String> brand, List<String> SMitemType, String Other,String BeginDate, String EndDate,String orderSort, String type,List<FilterBean> searchBeans, final XResponseListener<Response_Data_Analysis_Qty> listener) {
        // The Qty request has the most filters. MMitemType, series, brand and SMitemType are lists
        // passed by reference alongside searchBeans. No orderField is taken, only orderSort.
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Qty request = new Request_Data_Analysis_Qty();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.Typecode = Typecode;
        request.MMitemType = MMitemType;
        request.series = series;
        request.brand = brand;
        request.SMitemType = SMitemType;
        request.Other = Other;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.orderSort = orderSort;
        request.type = type;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, api.getAndroid_UUID(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Qty>(activity, Response_Data_Analysis_Qty.class) {
            @Override
            public void succeed(Response_Data_Analysis_Qty response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-客户分析列表*/
    public void dataAnalysis_type_forGongHuoGuanLi(Activity activity,int pageIndex, String taskType,String flagid,String BeginDate,String EndDate,String orderSort, String orderField,List<FilterBean> searchBeans,final XResponseListener<Response_Data_Analysis_Type> listener) {
        String url = getXServerUrl() + "/app/report/dataAnalysis";
        Request_Data_Analysis_Type request = new Request_Data_Analysis_Type();
        request.pageIndex = pageIndex;
        request.taskType = taskType;
        request.flagid = flagid;
        request.BeginDate = BeginDate;
        request.EndDate = EndDate;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = searchBeans;
        // From here on, the second argument is the request class's simple name rather than the
        // device UUID.
        requestForJsonByPost_TryShopping(activity, Request_Data_Analysis_Type.class.getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_Type>(activity, Response_Data_Analysis_Type.class) {
            @Override
            public void succeed(Response_Data_Analysis_Type response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int code, String msg) {
                listener.failed(code, msg);
            }
        });
    }
    /**供货管理-数据分析-店内数据分析列表*/
    public void dataAnalysis_yj_forGongHuoGuanLi(Activity activity,int pageIndex, String startDate,String endDate, String orderField,  String orderSort,
                                                 List<FilterBean> searchBeans, final XResponseListener<Response_Data_Analysis_YJ> listener) {
        // This goes to the sysStaff path. The parameter order is orderField before orderSort, the
        // reverse of most other methods here, so check argument order at call sites.
        String url = getXServerUrl() + "/app/report/sysStaff";
        Request_Data_Analysis_YJ request = new Request_Data_Analysis_YJ();
        request.pageIndex = pageIndex;
        request.startDate = startDate;
        request.endDate = endDate;
        request.orderField = orderField;
        request.orderSort = orderSort;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, Request_Data_Analysis_YJ.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_Data_Analysis_YJ>(activity, Response_Data_Analysis_YJ.class) {
                    @Override
                    public void succeed(Response_Data_Analysis_YJ response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**
     * Looks up a payment result by gid alone. The reply is parsed as Response_zjglPayResult and
     * forwarded unchanged.
     */
    public void ZJGLPayResult_forGongHuoGuanLi(Activity activity, String gid, final XResponseListener<Response_zjglPayResult> listener) {
        String url = getXServerUrl() + "/app/b2b/pay/result";
        Request_zjglPayResult request = new Request_zjglPayResult();
        request.gid = gid;
        requestForJsonByPost_TryShopping(activity, Request_zjglPayResult.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_zjglPayResult>(activity, Response_zjglPayResult.class) {
                    @Override
                    public void succeed(Response_zjglPayResult response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**
     * Paged list of billmoney orders. sword and searchBeans are sent as given, so a null or empty
     * search is left for the server to interpret.
     */
    public void DakuanOrderList_forGongHuoGuanLi(Activity activity, int pageIndex, String sword,  List<FilterBean> searchBeans, final XResponseListener<Response_DaKuanOrderList> listener) {
        String url = getXServerUrl() + "/app/b2b/billmoney/list";
        Request_DakuanOrderList request = new Request_DakuanOrderList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.searchBeans = searchBeans;
        requestForJsonByPost_TryShopping(activity, Request_DakuanOrderList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_DaKuanOrderList>(activity, Response_DaKuanOrderList.class) {
                    @Override
                    public void succeed(Response_DaKuanOrderList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }
    /**打款单详情*/
    public void DakuanOrderDetail_forGongHuoGuanLi(Activity activity, String orderId, final XResponseListener<Response_DaKuanOrderDetail> listener) {
        // orderId is the only field sent. A null id is not checked before the request is made.
        String url = getXServerUrl() + "/app/b2b/billmoney/detail";
        Request_DakuanOrderDetail request = new Request_DakuanOrderDetail();
        request.orderId = orderId;
        requestForJsonByPost_TryShopping(activity, Request_DakuanOrderDetail.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_DaKuanOrderDetail>(activity, Response_DaKuanOrderDetail.class) {
                    @Override
                    public void succeed(Response_DaKuanOrderDetail response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    public void shouKuanZhanghuList_forGongHuoGuanLi(Activity activity, final XResponseListener<Response_shoukuanZhangHu> listener) {
        // No fields are set on this request, so it is sent with every field at its default value.
        String url = getXServerUrl() + "/app/b2b/billmoney/bankAccounts";
        Request_shoukuanZhangHuList request = new Request_shoukuanZhangHuList();
        requestForJsonByPost_TryShopping(activity, Request_shoukuanZhangHuList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_shoukuanZhangHu>(activity, Response_shoukuanZhangHu.class) {
                    @Override
                    public void succeed(Response_shoukuanZhangHu response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

    /**采购收货——列表*/
    public void caigouShouHuoList(Activity activity, int pageIndex, String sword, String orderSort, String orderField, List<FilterBean> filterList, final XResponseListener<Response_caigouShouhuoList> listener) {
        // The caller's filterList is stored as searchBeans, the field name the other list requests
        // also use.
        String url = getXServerUrl() + "/app/b2b/purchase/list";
        Request_caigouShouhuoList request = new Request_caigouShouhuoList();
        request.pageIndex = pageIndex;
        request.sword = sword;
        request.orderSort = orderSort;
        request.orderField = orderField;
        request.searchBeans = filterList;
        requestForJsonByPost_TryShopping(activity, Request_caigouShouhuoList.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_caigouShouhuoList>(activity, Response_caigouShouhuoList.class) {
                    @Override
                    public void succeed(Response_caigouShouhuoList response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }
    /**提交采购收货单*/
    public void addCaigouShouHuoOrder(Activity activity, String supplierId, String remark, String purchaseType, List<Bean_ItemList> itemList, String saveType, String purchaseId, final XResponseListener<Response_addCaigouShouhuoOrder> listener) {
        // Submits a purchase receipt. itemList is passed by reference, and saveType and purchaseId
        // are forwarded unchanged. Whether this creates a new order or updates an existing one is
        // left to the server, based on those values.
        String url = getXServerUrl() + "/app/b2b/purchase/add";
        Request_addCaigouShouhuoOrder request = new Request_addCaigouShouhuoOrder();
        request.supplierId = supplierId;
        request.remark = remark;
        request.purchaseType = purchaseType;
        request.itemList = itemList;
        request.saveType = saveType;
        request.purchaseId = purchaseId;
        requestForJsonByPost_TryShopping(activity, Request_addCaigouShouhuoOrder.class.getSimpleName(), url, request,
                new HandlerResponse_CallBack_TryShopping<Response_addCaigouShouhuoOrder>(activity, Response_addCaigouShouhuoOrder.class) {
                    @Override
                    public void succeed(Response_addCaigouShouhuoOrder response) {
                        listener.succeed(response);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        listener.failed(code, msg);
                    }
                });
    }

}
