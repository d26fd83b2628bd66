package com.talvonia.tryshopping.xsdkoperation;

import android.app.Activity;
import android.text.TextUtils;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.x_ui.mine.setting.PrinterSettingActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_Files_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Request_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_save_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_upYun;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Request_cunhuoItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuoItemDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Bean_ReportDatas_jiaoban2;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jiaoban_list;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jiaoban_state;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_jioaban_detail;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Request_kaiban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_banci;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_confirm_jiaoban;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_list;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_jiaoban_state;
import com.talvonia.tryshopping.xsdkoperation.entity.kaiban_jiaoban.Response_kaiban;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Request_member_needcheckcode;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Request_systemNotifyList;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Request_systemNotifyRead;
import com.talvonia.tryshopping.xsdkoperation.entity.msg.Response_systemNotifyList;
import com.talvonia.tryshopping.xsdkoperation.entity.sale_info.DhData_Bean;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Request_GoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_GoodDetail;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each method builds one request entity, posts it to a path under getXServerUrl(), and passes the
 * parsed result or the error straight to the caller's listener. The request's simple class name is
 * passed as the request tag.
 */
public class TryShopping_API extends TalvoniaOperationAPI {
    private Bluetooth_Socket_API bluetooth_Socket_api;
    
    /**
     * 支付宝二维码支付
     *
     * @param context
     * @param listener
     */
    public void zhifubaoPay(Activity context, String orderId, String orderType, double payAmount, String memberId, String memberName, final XResponseListener<AlipayCodeResponse> listener) {
        String url = getXServerUrl() + "/app/Business/Pay/AliQrPay";
        AlipayCodeRequest request = new AlipayCodeRequest();
        request.orderId = orderId;
        request.orderType = orderType;
        request.payAmount = payAmount;
        request.memberId = memberId;
        request.memberName = memberName;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<AlipayCodeResponse>(context, AlipayCodeResponse.class) {
            @Override
            public void succeed(AlipayCodeResponse response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 商品-盘点查看 API
     *
     * @param context
     * @param listener
     */
    public void itemDetailOfCunHuo(Activity context, String itemId, final XResponseListener2<Response_cunhuoItemDetail> listener) {
        String url = getXServerUrl() + "/app/Product/Inventory/Dateil";
        Request_cunhuoItemDetail request = new Request_cunhuoItemDetail();
        request.itemId = itemId;
        // Unlike the other calls, this one uses the OkHttp path with the second callback type.
        // Success also passes the response headers, and failure gives a string error code instead
        // of an int.
        requestJsonByOkHttpPost(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping2<Response_cunhuoItemDetail>(context, Response_cunhuoItemDetail.class) {
            @Override
            public void succeed(Response_cunhuoItemDetail response, Map<String, String> headerMap) {
                listener.succeed(response, headerMap);
            }
            
            @Override
            public void failed(String errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 判断会员是否需要验证码
     *
     * @param context
     * @param listener
     */
    public void memberNeedCheckCode(Activity context, final XResponseListener<Response_memberneedcheckcode> listener) {
        String url = getXServerUrl() + "/app/Business/Member/memberSet/get";
        Request_member_needcheckcode request = new Request_member_needcheckcode();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_memberneedcheckcode>(context, Response_memberneedcheckcode.class) {
            @Override
            public void succeed(Response_memberneedcheckcode response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 获取商品信息
     *
     * @param context
     * @param pid
     * @param listener
     */
    public void getGoodDetailInfo(Activity context, String pid, final XResponseListener<Response_GoodDetail> listener) {
        String url = getXServerUrl() + "/app/Product/Detail";
        Request_GoodDetail request = new Request_GoodDetail();
        request.pid = pid;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_GoodDetail>(context, Response_GoodDetail.class) {
            @Override
            public void succeed(Response_GoodDetail response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取商品信息
     *
     * @param context
     * @param pid
     * @param listener
     */
    public void getGoodDetailInfo_uuid(Activity context, String pid, final XResponseListener<Response_GoodDetail> listener) {
        // This uses the same request and response types as getGoodDetailInfo, but a different
        // server path.
        String url = getXServerUrl() + "/app/Product/DetailForDixtie";
        Request_GoodDetail request = new Request_GoodDetail();
        request.pid = pid;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_GoodDetail>(context, Response_GoodDetail.class) {
            @Override
            public void succeed(Response_GoodDetail response) {
                listener.succeed(response);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 获取用以上传到又拍云的基本参数
     *
     * @param context
     * @param listener
     */
    public void getUpYun(Activity context, String uploadType, final XResponseListener<Response_upYun> listener) {
        String url = getXServerUrl() + "/app/Common/GetUpyunFormParams";
        Request_upYun request = new Request_upYun();
        request.uploadType = uploadType;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_upYun>(context, Response_upYun.class) {
            @Override
            public void succeed(Response_upYun response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 将上传的文件信息保存到业务服务器
     *
     * @param context
     * @param saveUpYunInfo
     * @param listener
     */
    public void saveUpYunInfo(Activity context, Bean_Files_save_upYun saveUpYunInfo, final XResponseListener<Response_save_upYun> listener) {
        String url = getXServerUrl() + "/app/Common/Attachment/Add";
        // The server takes a list of files, but this always sends exactly one file.
        List<Bean_Files_save_upYun> files = new ArrayList<Bean_Files_save_upYun>();
        files.add(saveUpYunInfo);
        Request_save_upYun request = new Request_save_upYun();
        request.files = files;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_save_upYun>(context, Response_save_upYun.class) {
            @Override
            public void succeed(Response_save_upYun response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 开班
     *
     * @param context
     * @param listener
     */
    public void kaiBan(Activity context, String cashierId, String cashierName, String workTime, double standbyMoney, String name, final XResponseListener<Response_kaiban> listener) {
        // The standby money sent here is the amount the shift opens with, and it is what later
        // prints as "备用金额" on the handover receipt.
        String url = getXServerUrl() + "/app/Handover/ADD";
        Request_kaiban request = new Request_kaiban();
        request.cashierId = cashierId;
        request.cashierName = cashierName;
        request.workTime = workTime;
        request.standbyMoney = standbyMoney;
        request.name = name;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_kaiban>(context, Response_kaiban.class) {
            @Override
            public void succeed(Response_kaiban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 确认交班
     *
     * @param context
     * @param listener
     */
    public void confirmJiaoban(Activity context, final XResponseListener<Response_confirm_jiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/Confirm";
        Request_confirm_jiaoban request = new Request_confirm_jiaoban();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_confirm_jiaoban>(context, Response_confirm_jiaoban.class) {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 交班记录列表
     *
     * @param context
     * @param pageIndex
     * @param listener
     */
    public void jiaobanNotesList(Activity context, int pageIndex, XResponseListener<Response_jiaoban_list> listener) {
        String url = getXServerUrl() + "/app/Handover/List";
        Request_jiaoban_list request = new Request_jiaoban_list();
        // pageIndex is sent as given; any paging base is set by the server.
        request.pageIndex = pageIndex;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jiaoban_list>(context, Response_jiaoban_list.class) {
            @Override
            public void succeed(Response_jiaoban_list response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 根据交班单id，获取详细的交班信息，用以查看每次交班结算信息
     *
     * @param context
     * @param dhId
     * @param listener
     */
    public void jiaobanNoteDetail(Activity context, String dhId, XResponseListener<Response_confirm_jiaoban> listener) {
        String url = getXServerUrl() + "/app/Handover/Detail";
        Request_jioaban_detail request = new Request_jioaban_detail();
        request.dhId = dhId;
        // The detail response is parsed as Response_confirm_jiaoban, the same type as the confirm
        // call, so both can be passed to the print methods.
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_confirm_jiaoban>(context, Response_confirm_jiaoban.class) {
            @Override
            public void succeed(Response_confirm_jiaoban response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 查询默认班次
     *
     * @param context
     * @param listener
     */
    public void banci(Activity context, XResponseListener<Response_banci> listener) {
        String url = getXServerUrl() + "/app/Handover/GetDefaultHd";
        Request_banci request = new Request_banci();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_banci>(context, Response_banci.class) {
            @Override
            public void succeed(Response_banci response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 系统公告列表
     *
     * @param context
     * @param pageIndex
     * @param listener
     */
    public void systemNotifyList(Activity context, int pageIndex, String isSystem, XResponseListener<Response_systemNotifyList> listener) {
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/List";
        Request_systemNotifyList request = new Request_systemNotifyList();
        // isSystem is passed through as a string filter on the notice list.
        request.pageIndex = pageIndex;
        request.isSystem = isSystem;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_systemNotifyList>(context, Response_systemNotifyList.class) {
            @Override
            public void succeed(Response_systemNotifyList response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 系统公告标记为已读
     *
     * @param trId
     * @param listener
     */
    public void systemNotifyRead(Activity context, String trId, XResponseListener<BaseResponse_Talvonia> listener) {
        String url = getXServerUrl() + "/app/MsgCenter/TaskRemind/Read";
        Request_systemNotifyRead request = new Request_systemNotifyRead();
        request.trId = trId;
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<BaseResponse_Talvonia>(context, BaseResponse_Talvonia.class) {
            @Override
            public void succeed(BaseResponse_Talvonia response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * 查询交班状态
     *
     * @param context
     * @param listener
     */
    public void jiaobanState(Activity context, XResponseListener<Response_jiaoban_state> listener) {
        String url = getXServerUrl() + "/app/Handover/GetHandoverState";
        Request_jiaoban_state request = new Request_jiaoban_state();
        requestForJsonByPost_TryShopping(context, request.getClass().getSimpleName(), url, request, new HandlerResponse_CallBack_TryShopping<Response_jiaoban_state>(context, Response_jiaoban_state.class) {
            @Override
            public void succeed(Response_jiaoban_state response) {
                listener.succeed(response);
            }
            
            @Override
            public void failed(int errorCode, String errorMsg) {
                listener.failed(errorCode, errorMsg);
            }
        });
    }
    
    /**
     * This prints through a broadcast service instead of a direct socket. The whole response is
     * sent as a JSON string, so the receiver must parse it back into the same type. A null item
     * only shows a toast and sends nothing.
     */
    public void printJiaoBanDetailMessageByService(Response_confirm_jiaoban item) {
        if (item == null) {
            api.toast("内容为空.");
            return;
        }
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Print_jiaoban_message, XJsonUtils.obj2String(item));
    }
    
    
    /**
     * 将string类型的itemString打印出来
     *
     * @param printCommandAndMsg string类型字符
     */
    public void printString(String printCommandAndMsg) {
        // The string is sent to the printer as it stands, so it must already hold any ESC commands
        // it needs.
        App.printer_api.printMessage_by_Socket(printCommandAndMsg);
    }
    
    /**
     * 组合ESC指令，并将相应的内容进行打印.*/
    public void printJiaoBanMessage(Response_confirm_jiaoban response) {
        // Both checks return before anything is built. If Bluetooth is off, or the socket is
        // missing or not connected, nothing is printed and the caller has to print again after
        // connecting.
        if (!bluetooth_Socket_api.isEnableBluetooth()) {
            api.toast("蓝牙未打开.");
            return;
        }
        if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
            // An empty saved device address means no printer was ever chosen, so the user is sent
            // to the printer settings. Otherwise a connect is only requested by broadcast, and
            // this print call is dropped rather than queued.
            String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
            if (TextUtils.isEmpty(deviceAddress)) {
                L.sdk("没有设置打印机...");
                api.toast("没有设置打印机.");
                api.startActivityNewTaskSerializable(PrinterSettingActivity.class);
            } else {
                L.sdk("打印机未连接,正在尝试连接...");
                api.toast("打印机未连接,正在尝试连接...");
                // The broadcast action is prefixed with app name and version code, so only a
                // receiver registered with the same prefix gets it.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Connect_Printer);
            }
            return;
        }
        L.sdk("打印机已连接...");
        
        // This assumes dhData is present; a null dhData throws at the first field read below.
        DhData_Bean item = response.dhData;
        
        StringBuffer stringBuffer = new StringBuffer();
        String init = App.printer_api.getPrintCommand("PrintCommand_Initialize_Printer");
        String newLine = App.printer_api.getPrintCommand("PrintCommand_NewLine");
        String center = App.printer_api.getPrintCommand("PrintCommand_Text_Align_justification", 1);
        String cutpage = App.printer_api.getPrintCommand("PrintCommand_cutPage");
        String text_jiachu = App.printer_api.getPrintCommand("PrintCommand_Text_bold");
        // Centering and bold are set before the title and are reset by the next line's init.
        String title = init + center + text_jiachu + "交接班" + newLine + newLine;
        // Every line starts with the initialize command so that bold or centering from an earlier
        // line does not carry over. Store name and print time are each followed by cutpage, so the
        // receipt is split into sections there.
        String storeName = init + "门店" + App.printer_api.getSpace(7, 2) + item.storeName + newLine + cutpage;
        String jiabanOrder = init + "交班单号" + App.printer_api.getSpace(7, 4) + item.handoverNo + newLine;
        String kaibanPeople = init + "开班人" + App.printer_api.getSpace(7, 3) + item.cashierName + newLine;
        String banci = init + "班次" + App.printer_api.getSpace(7, 2) + item.name + newLine;
        String startTime = init + "开班时间" + App.printer_api.getSpace(7, 4) + item.startTimeStr + newLine;
        String endTime = init + "交班时间" + App.printer_api.getSpace(7, 4) + item.endTimeStr + newLine;
        // The print time is the device's current time, not a time from the server, in the form
        // "yyyy-MM-dd HH:mm".
        String printTime = init + "打印时间" + App.printer_api.getSpace(7, 4) + XDateUtils.getStringOfCurrent("yyyy-MM-dd HH:mm") + newLine + cutpage;
        // Money is formatted with two decimals. The label width here is 11 against "* 备用金额"
        // counted as 5, so it lines up with the report rows below, which use a prefix of "* " and
        // a width of 10.
        String beiyongMoney = init + text_jiachu + "* 备用金额" + App.printer_api.getSpace(11, 5) + XNumberUtils.formatDouble(2, item.standbyMoney) + newLine + newLine;
        
        stringBuffer.append(title);
        stringBuffer.append(storeName);
        stringBuffer.append(jiabanOrder);
        stringBuffer.append(kaibanPeople);
        stringBuffer.append(banci);
        stringBuffer.append(startTime);
        stringBuffer.append(endTime);
        stringBuffer.append(printTime);
        stringBuffer.append(beiyongMoney);
        
        // A null reportDatas just skips the report section; the header, the cut and the signature
        // area still print.
        List<Bean_ReportDatas_jiaoban> reportDatas = response.reportDatas;
        if (reportDatas != null) {
            for (Bean_ReportDatas_jiaoban iitem : reportDatas) {
                String iitemPrint;
                // Totals named "订单总数" are counts, so they always print through formatDoubleX2 and
                // are never masked; every other line follows isShowPrice. A null title here
                // throws, because equals is called on it.
                if (iitem.title.equals("订单总数")) {
                    // The padding is computed from the title's character count against a width of
                    // 10. With a 4-character title such as "订单总数", getSpace(10, 4) fills the gap
                    // so the values line up in one column.
                    iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + XNumberUtils.formatDoubleX2(iitem.value) + newLine;
                } else {
                    // When isShowPrice is false, amounts print as "***" so the line layout stays
                    // the same while values are hidden.
                    if (response.isShowPrice) {
                        iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + XNumberUtils.formatDouble(2, iitem.value) + newLine;
                    } else {
                        iitemPrint = init + text_jiachu + "* " + iitem.title + App.printer_api.getSpace(10, iitem.title.length()) + "***" + newLine;
                    }
                }
                stringBuffer.append(iitemPrint);
                
                // Children are indented by two spaces and are not bold, which sets them apart from
                // their parent line. A null children list is skipped.
                List<Bean_ReportDatas_jiaoban2> children = iitem.children;
                if (children != null) {
                    for (Bean_ReportDatas_jiaoban2 itemChild : children) {
                        String itemChildPrint;
                        // Children use contains rather than equals, so any child title with "订单总数"
                        // in it is treated as a count, such as a per-channel order total.
                        if (itemChild.title.contains("订单总数")) {
                            itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + XNumberUtils.formatDoubleX2(itemChild.value) + newLine;
                        } else {
                            if (response.isShowPrice) {
                                itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + XNumberUtils.formatDouble(2, itemChild.value) + newLine;
                            } else {
                                itemChildPrint = init + "  " + itemChild.title + App.printer_api.getSpace(10, itemChild.title.length()) + "***" + newLine;
                            }
                        }
                        stringBuffer.append(itemChildPrint);
                    }
                }
                // A blank line follows each parent group, including its children.
                stringBuffer.append(newLine);
            }
        
        }
        
        stringBuffer.append(newLine);
        stringBuffer.append(cutpage);
        stringBuffer.append(newLine);
        // The signature label is followed by several blank lines, which leave room to sign before
        // the paper ends.
        stringBuffer.append(init + "收银员签名:");
        stringBuffer.append(init + newLine);
        stringBuffer.append(newLine);
        stringBuffer.append(newLine);
        stringBuffer.append(newLine);
        
        //将组合的指令发至打印机打印
        App.printer_api.printMessage_by_Socket(stringBuffer.toString());
    }
    
}
