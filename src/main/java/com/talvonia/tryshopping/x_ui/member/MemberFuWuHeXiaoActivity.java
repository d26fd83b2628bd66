/*
 * Lets staff redeem uses of a member's purchased service and then optionally print a receipt.
 * setView reads the member, the service line and a validity flag from the intent, fills the header
 * and, only when the flag is "Y", asks the server which verification methods to offer. The confirm
 * button validates the guide, the count and the verification input, builds the goods list and
 * calls hxMemberFW. On success, checkPrint loads the print settings, print loads the use-record
 * detail and an optional image, and printMemberFWHexiao fills the shared PrintMessageBean and
 * prints. The success path and each failure handler after submission end in completeFinish, which
 * broadcasts a refresh and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu.Bean_memberWF_BmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_DataLine_memberFWList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_MemberServiceUseRecord_FWDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Bean_bom_upload;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu.Response_memberFW_hx;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_check_companyStaff;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.sms.Response_checkCode;

import hyl.xsdk.sdk.api.android.bluetooth.Bluetooth_Socket_API;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberFuWuHeXiaoActivity extends XBaseActivity {

    MemberItemBean member;
    Bean_DataLine_memberFWList item;
    /**
     * Only "Y", in any letter case, turns on verification. Null or any other value hides the
     * method section and submits without a code or QR value.
     */
    String isValid;// "是否在有效期", "Y", "N"

    /**
     * staffId must be non-empty before confirming. It comes from shared preferences when the login
     * user is the default guide, or from the guide picker result (request 201).
     */
    String staffId, staffName;
    View ll_checkType;//付款方式.
    View layout_sjCheckCode;//1 手机验证码
    View layout_memberQrCode;//3 会员二维码
    /**
     * These act as a two-way radio choice: uiCheckType gives the chosen method the selected icon
     * and the other one the unselected icon.
     */
    ImageView iv_sjCheckCode, iv_memberQrCode;
    View ll_sendCode,
            iv_scanMemberQrCode,
            tv_send;
    EditText et_message;

    @Override
    public void setView() {
        // Extras are keyed "0", "1" and "2". The casts assume the caller put a MemberItemBean and
        // a Bean_DataLine_memberFWList under those keys.
        member = (MemberItemBean) getIntent().getSerializableExtra("0");
        item = (Bean_DataLine_memberFWList) getIntent().getSerializableExtra("1");
        isValid = getIntent().getStringExtra("2");

        setXTitleBar_CenterText("核销服务");

        // Created here but used only later, when receipts are printed.
        printMessageOfPayment = new PrintMessageOfPayment(activity);

        ll_checkType = getItemView(R.id.ll_checkType);
        layout_sjCheckCode = getItemView(R.id.layout_sjCheckCode);
        layout_memberQrCode = getItemView(R.id.layout_memberQrCode);
        ll_sendCode = getItemView(R.id.ll_sendCode);
        iv_scanMemberQrCode = getItemView(R.id.iv_scanMemberQrCode);
        tv_send = getItemView(R.id.tv_send);
        et_message = (EditText) getItemView(R.id.et_message);
        iv_sjCheckCode = (ImageView) getItemView(R.id.iv_sjCheckCode);
        iv_memberQrCode = (ImageView) getItemView(R.id.iv_memberQrCode);

        XGlideUtils.loadImage(activity, item.headImageFull, getImageView(R.id.iv_photo), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_title, item.serviceName);
        setTextView(R.id.tv_totalCount, item.buyTimes + "");
        setTextView(R.id.tv_syCount, item.surplusTimes + "");
        setTextView(R.id.tv_fwStore, item.companyName);
        // Each date keeps at most its first 10 characters. A 19-character timestamp is cut to 10;
        // shorter strings stay whole. Both dates must be non-null.
        setTextView(R.id.tv_yxTime, item.beginDate.substring(0, item.beginDate.length() > 10 ? 10 : item.beginDate.length()) + " ~ " + item.endDate.substring(0, item.endDate.length() > 10 ? 10 : item.endDate.length()));
        // For bomType 0 the goods section is shown, with the count taken from the size of
        // showBmItems.
        if (item.bomType == 0) {//商品
            setVisibility(R.id.layout_goods, View.VISIBLE);
            setTextView(R.id.tv_orderNo, item.orderNo);
            setTextView(R.id.tv_goods_count, XNumberUtils.formatDoubleX(item.showBmItems.size()));
        }

        // Drives the resend countdown. Message 0 decrements time, shows it and reposts itself one
        // second later. Starting from 60, the label shows 59 down to 0, and the next tick clears
        // isSend and restores the send label. Only the successful send-code request starts it.
        xWeakHandler = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (time > 0) {
                        isSend = true;
                        time--;
                        getTextView(R.id.tv_send).setText("(" + time + ")秒重获");
                        getTextView(R.id.tv_send).setTextColor(Color.parseColor("#999999"));
                        xWeakHandler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        isSend = false;
                        getTextView(R.id.tv_send).setText("发送验证码");
                        getTextView(R.id.tv_send).setTextColor(Color.parseColor("#EC4A25"));
                    }
                }
                return true;
            }
        });

        // The check-type request runs only for a valid service. Otherwise checkType stays null, so
        // the confirm path sends no verification fields.
        if (isValid != null && isValid.equalsIgnoreCase("Y")) {
            showLoad();
            apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
                @Override
                public void succeed(Response_check_type response_check_type) {
                    hideLoad();

                    ll_checkType.setVisibility(View.VISIBLE);
                    List<Bean_DataJson_checkType> DataJson = response_check_type.DataJson;
                    // Code "1" reveals the SMS option and "3" the member-QR option; "2" is
                    // skipped. payDefault becomes the current method. With an empty or null list,
                    // checkType is not set and uiCheckType is not called.
                    if (DataJson != null && DataJson.size() != 0) {
                        for (Bean_DataJson_checkType iitem : DataJson) {
                            String code = iitem.code;
                            if (code.equals("1"))//1 手机验证码
                            {
                                layout_sjCheckCode.setVisibility(View.VISIBLE);
                            } else if (code.equals("2"))//2 会员密码,不处理
                            {
                            } else if (code.equals("3"))//3 会员二维码
                            {
                                layout_memberQrCode.setVisibility(View.VISIBLE);
                            }

                        }
                        checkType = response_check_type.payDefault;

                        uiCheckType();
                    }
                }

                @Override
                public void failed(int i, String s) {
                    hideLoad();
                    toast(s);
                }
            });
        } else {
            ll_checkType.setVisibility(View.GONE);
        }

        // When this returns true, the logged-in user is preselected as guide. staffId is set at
        // once, but checkCompanyStaff only fills in the displayed name if the server confirms it.
        if (apii.isLoginUserDefaultDaogou("cancelDefault")) {
            staffId = XSharePreferencesUtils.getString("SP_LoginUserId");
            staffName = XSharePreferencesUtils.getString("SP_LoginUserName");
            checkCompanyStaff();
        }

        // The saved printer address is read from the first device slot. The connection is made on
        // a separate thread so the screen does not wait for it; checkPrint later reads the
        // resulting socket state.
        String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_" + 0, 1);
        if (!TextUtils.isEmpty(deviceAddress)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                }
            }).start();
        }

    }

    /**
     * A null method hides the input row. "1" shows the send button and hides the scan button; "3"
     * does the reverse. The input is cleared on each switch so a value typed for one method is not
     * submitted as the other. Any other non-null value shows the row but changes nothing else.
     */
    private void uiCheckType() {
        L.sdk("---checkType=" + checkType);
        if (checkType != null) {
            ll_sendCode.setVisibility(View.VISIBLE);
            if (checkType.equals("1")) {
                iv_sjCheckCode.setImageResource(R.mipmap.d_xuanzhong);
                iv_memberQrCode.setImageResource(R.mipmap.d_weixuanzhong);
                iv_scanMemberQrCode.setVisibility(View.GONE);
                tv_send.setVisibility(View.VISIBLE);
                et_message.setHint("请输入验证码");
                et_message.setText("");
                setTextView(R.id.tv_yzm, "验证码");
            } else if (checkType.equals("3")) {
                iv_sjCheckCode.setImageResource(R.mipmap.d_weixuanzhong);
                iv_memberQrCode.setImageResource(R.mipmap.d_xuanzhong);
                iv_scanMemberQrCode.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
                et_message.setHint("请扫描会员二维码");
                et_message.setText("");
                setTextView(R.id.tv_yzm, "二维码");
            }
        } else {
            ll_sendCode.setVisibility(View.GONE);
        }
    }

    /**
     * A true data field shows staffName as the guide. A failure shows the second error string;
     * staffId keeps whatever value it already had.
     */
    private void checkCompanyStaff() {
        showLoad();
        String userId = XSharePreferencesUtils.getString("SP_LoginUserId");
        apii.checkCompanyStaff(activity, userId, new XResponseListener2<Response_check_companyStaff>() {
            @Override
            public void succeed(Response_check_companyStaff response, Map<String, String> map) {
                hideLoad();
                boolean data = response.data;
                if (data) {
                    setTextView(R.id.tv_daogou, staffName);
                }
            }

            @Override
            public void failed(String s, String s1) {
                hideLoad();
                toast(s1);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_fw_hexiao;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.bt_ok, R.id.tv_send,
                R.id.layout_sjCheckCode,
                R.id.layout_memberQrCode,
                R.id.iv_scanMemberQrCode,
                R.id.layout_daogou,
                R.id.layout_goods_info,
        };
    }

    /**
     * isSend blocks repeat SMS requests while the countdown runs, time holds the seconds left, and
     * checkType is "1", "3" or null.
     */
    boolean isSend;
    int time = 60;
    String checkType;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_sjCheckCode:
                // Tapping the method that is already selected does nothing, so typed input is not
                // cleared.
                if (!"1".equals(checkType)) {
                    checkType = "1";
                    uiCheckType();
                }
                break;
            case R.id.layout_memberQrCode:
                if (!"3".equals(checkType)) {
                    checkType = "3";
                    uiCheckType();
                }
                break;
            case R.id.iv_scanMemberQrCode:
                // Request codes 222, 234 and 201 are handled in onActivityResult.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "memberQrCode");
                break;
            case R.id.layout_goods_info:
                // The goods items are passed as JSON; the edited list comes back under request 234
                // and replaces item.showBmItems.
                api.startActivityForResultSerializable(activity, MemberFuWuEditBomActivity.class, 234, XJsonUtils.obj2String(item.showBmItems));
                break;
            case R.id.layout_daogou:
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class, 201);
                break;
            case R.id.tv_send:
                // isSend and time are set before the request, so a second tap during the call only
                // shows a toast. A failure clears isSend again; a success starts the countdown.
                if (isSend) {
                    toast(time + "秒后重获.");
                } else {
                    isSend = true;
                    time = 60;

                    showLoad();
                    apii.sendCheckCode(activity, member.getPhone(), "F", null, null, 0.00, member.memberId, new XResponseListener<Response_checkCode>() {
                        @Override
                        public void succeed(Response_checkCode response) {
                            hideLoad();
                            toast(response.ResultString);
                            xWeakHandler.sendEmptyMessage(0);
                        }

                        @Override
                        public void failed(int i, String s) {
                            hideLoad();
                            isSend = false;
                            toast(s);
                        }
                    });
                }
                break;
            // Checks run in a fixed order: guide, then count, then verification input, but only
            // for a valid service.
            case R.id.bt_ok: {
                String times = getStringByEditText(R.id.et_times);
                String pw = getStringByEditText(R.id.et_message);

                if (TextUtils.isEmpty(staffId)) {
                    toast("请选择导购.");
                    return;
                }
                if (TextUtils.isEmpty(times)) {
                    toast("请输入次数.");
                    return;
                }
                else if (isValid != null && isValid.equalsIgnoreCase("Y")) {
                    if (TextUtils.isEmpty(pw)) {
                        toast("请输入验证码或会员二维码.");
                        return;
                    } else {
                        showLoad();
                        // bmItems stays null when there are no goods. Otherwise each item is
                        // copied, with the user's chosen quantity sent as actualQuantity.
                        List<Bean_bom_upload> bmItems = null;
                        if (item.showBmItems != null && item.showBmItems.size() != 0) {
                            bmItems = new ArrayList<>();
                            for (Bean_memberWF_BmItems iitem : item.showBmItems) {
                                Bean_bom_upload iiitem = new Bean_bom_upload();
                                iiitem.actualQuantity = iitem.userSelectQuantity;
                                iiitem.itemId = iitem.itemId;
                                iiitem.itemName = iitem.itemName;
                                iiitem.specId = iitem.specId;
                                iiitem.specName = iitem.specName;
                                bmItems.add(iiitem);
                            }
                        }
                        // The count must parse as an integer. With method "3" the input goes out
                        // as the QR value with type "QrCode" and no captcha. In every other case,
                        // null included, it goes out as the captcha with type "Captcha".
                        apii.hxMemberFW(activity, member.memberId, item.id, staffId, Integer.valueOf(times), checkType != null && checkType.equals("3") ? null : pw, checkType != null && checkType.equals("3") ? "QrCode" : "Captcha", checkType != null && checkType.equals("3") ? pw : null, getStringByEditText(R.id.et_remark), bmItems, new XResponseListener<Response_memberFW_hx>() {
                            @Override
                            public void succeed(Response_memberFW_hx response_memberFW_hx) {
                                // The loading indicator stays up. useRecordId is kept so print can
                                // fetch the record detail, and checkPrint's branches hide the
                                // indicator.
                                useRecordId = response_memberFW_hx.useRecordId;
                                checkPrint();
                            }

                            @Override
                            public void failed(int i, String s) {
                                hideLoad();
                                toast(s);
                            }
                        });
                    }
                } else {
                    showLoad();
                    List<Bean_bom_upload> bmItems = null;
                    if (item.showBmItems != null && item.showBmItems.size() != 0) {
                        bmItems = new ArrayList<>();
                        for (Bean_memberWF_BmItems iitem : item.showBmItems) {
                            Bean_bom_upload iiitem = new Bean_bom_upload();
                            iiitem.actualQuantity = iitem.userSelectQuantity;
                            iiitem.itemId = iitem.itemId;
                            iiitem.itemName = iitem.itemName;
                            iiitem.specId = iitem.specId;
                            iiitem.specName = iitem.specName;
                            bmItems.add(iiitem);
                        }
                    }
                    // Without verification, the code, the verification type and the QR value are
                    // all sent as null.
                    apii.hxMemberFW(activity, member.memberId, item.id, staffId, Integer.valueOf(times), null, null, null, getStringByEditText(R.id.et_remark), bmItems, new XResponseListener<Response_memberFW_hx>() {
                        @Override
                        public void succeed(Response_memberFW_hx response_memberFW_hx) {
                            useRecordId = response_memberFW_hx.useRecordId;
                            checkPrint();
                        }

                        @Override
                        public void failed(int i, String s) {
                            hideLoad();
                            toast(s);
                        }
                    });
                }
                break;
            }
        }
    }

    /**
     * State shared by checkPrint, print and printMemberFWHexiao. useRecordId and printInfo are
     * filled in by earlier callbacks before the later steps read them.
     */
    String useRecordId;
    Bean_PrintSet_printinfo printInfo;
    PrintMessageOfPayment printMessageOfPayment;
    PrintMessageBean printMessageBean = new PrintMessageBean();
    Bluetooth_Socket_API bluetooth_Socket_api = App.bluetooth_Socket_api;

    private void checkPrint() {
        // With no connected printer socket, the print settings are never fetched and the screen
        // closes at once.
        if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
            toast("没有连接蓝牙打印机.");
            completeFinish();
        } else {
            // Settings are requested for "ServiceWriteOff" and the current company. A null
            // printSet, or isPrint not equal to 1, finishes without printing; otherwise print runs
            // with the configured number of copies.
            apii.getPrintInfo(activity, "ServiceWriteOff", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {//获取打印模板id
                @Override
                public void succeed(Response_printInfo response_printInfo) {
                    Bean_PrintSet_printinfo printSet = response_printInfo.printSet;
                    if (printSet != null) {
                        printInfo = printSet;

                        int printTimes = printSet.quantity;//打印份数
                        printMessageBean.remark_print = printSet.remark;

                        if (printInfo.isPrint == 1) {
                            print(printTimes);
                        } else {
                            hideLoad();
                            completeFinish();
                        }
                    } else {
                        hideLoad();
                        completeFinish();
                    }
                }

                @Override
                public void failed(int i, String s) {
                    hideLoad();
                    toast(s);
                    completeFinish();
                }
            });
        }
    }

    /**
     * The use-record detail is fetched first, because the receipt is built from the server's
     * stored record rather than from this screen's inputs.
     */
    private void print(final int printTimes) {
        apii.hxMemberFWDetail(activity, useRecordId, new XResponseListener<Response_memberFW_Detail>() {
            @Override
            public void succeed(final Response_memberFW_Detail res) {
                hideLoad();

                String printImg = null;
                if (printInfo != null)
                    printImg = printInfo.imageUrlFull;

                // The receipt has no image when image printing is off or no URL is set. Otherwise
                // the image is downloaded, re-encoded as JPEG at quality 100, and compressed with
                // 240, 240 and RGB_565 before printing.
                if (printInfo.isPrintImage == 0 || TextUtils.isEmpty(printImg)) {
                    printMemberFWHexiao(res, null, printTimes);
                } else if (!TextUtils.isEmpty(printImg)) {
                    XGlideUtils.downLoadSingleImageToFile(activity, printImg, new XGlideUtils.ImageDownLoadListener() {
                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                            byte[] temp_data = XBitmapUtils.toByteFromBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100);
                            Bitmap nBitmap = XBitmapUtils.compressBitmap(temp_data, 240, 240, Bitmap.Config.RGB_565);
                            printMemberFWHexiao(res, nBitmap, printTimes);
                        }
                    });
                }
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
                completeFinish();
            }
        });
    }

    /**
     * The broadcast lets listeners for this update action refresh their data before this screen
     * closes.
     */
    private void completeFinish() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_member_wufu_hexiao);
        finish();
    }

    private void printMemberFWHexiao(Response_memberFW_Detail res, Bitmap printImg, int printTimes) {
        // Without a template id nothing is printed, but the screen still finishes.
        if (printInfo == null || TextUtils.isEmpty(printInfo.templateId)) {
            toast("系统没有配置打印模板.");
            completeFinish();
            return;
        }
        Bean_MemberServiceUseRecord_FWDetail memberServiceUseRecord = res.memberServiceUseRecord;
        if (memberServiceUseRecord == null) {
            completeFinish();
            return;
        }
        // Copies the server record into the shared bean that printByXPrintApi formats with the
        // chosen template.
        printMessageBean.printImg = printImg;
        printMessageBean.printType = "memberFW_hexiao";
        printMessageBean.receiptTemplate = printInfo.templateId;
        printMessageBean.groudName = LoginManager.getGroupName();
        printMessageBean.orderNo = memberServiceUseRecord.orderNo;
        printMessageBean.serviceName = memberServiceUseRecord.serviceName;
        printMessageBean.store_name = memberServiceUseRecord.companyName;
        printMessageBean.memberServiceBuyId = memberServiceUseRecord.memberServiceBuyId;
        printMessageBean.orderDate = memberServiceUseRecord.useDate;
        printMessageBean.useTimes = memberServiceUseRecord.useTimes;

        printMessageBean.comment = memberServiceUseRecord.comment;
        printMessageBean.suggest = memberServiceUseRecord.suggest;

        printMessageBean.memberPhone = memberServiceUseRecord.memberPhone;
        printMessageBean.member = memberServiceUseRecord.memberName;
        printMessageBean.surplusTimes = memberServiceUseRecord.surplusTimes;
        printMessageBean.remark = memberServiceUseRecord.remark;
        printMessageBean.dedicated_service = memberServiceUseRecord.staffName;
        // These take the first 11 characters. Dates shorter than 11 characters are kept whole.
        printMessageBean.beginDate = memberServiceUseRecord.beginDate.substring(0, Math.min(11, memberServiceUseRecord.beginDate.length()));
        printMessageBean.endDate = memberServiceUseRecord.endDate.substring(0, Math.min(11, memberServiceUseRecord.endDate.length()));

        // The connection is checked again because the socket may have dropped during the network
        // calls. Each copy sends the same bean, so printTimes of 0 or less prints nothing. The
        // screen finishes either way.
        if (bluetooth_Socket_api.socket == null || !bluetooth_Socket_api.socket.isConnected()) {
            toast("没有成功连接打印机,不能自动打印.");
        } else {
            L.sdk("开始打印....");
            for (int i = 0; i < printTimes; i++) {
                printMessageOfPayment.printByXPrintApi(printMessageBean);
            }
        }

        completeFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only with RESULT_OK, so a cancelled picker or scanner changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 201) {
                // The chosen guide replaces both the id that is submitted and the name that is
                // shown.
                staffId = data.getStringExtra("id");
                staffName = data.getStringExtra("name");
                setTextView(R.id.tv_daogou, staffName);
            } else if (requestCode == 222) {
                String memberQr = data.getStringExtra("0");
                L.sdk("-----222 memberQr=" + memberQr);
                // The scanned text goes into the shared input, which is submitted as the QR value
                // only when the method is "3".
                et_message.setText(memberQr);
            } else if (requestCode == 234) {
                String json = data.getStringExtra("0");
                List<Bean_memberWF_BmItems> showBmItems = XJsonUtils.jsonToListX(json, Bean_memberWF_BmItems.class);
                // The returned list replaces the items that the next confirm turns into bmItems.
                item.showBmItems = showBmItems;
            }
        }
    }

}
