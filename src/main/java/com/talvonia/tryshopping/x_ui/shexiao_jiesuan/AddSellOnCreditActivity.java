/*
 * Builds a new credit-sale settlement. The member arrives by broadcast. The settlement type is
 * fetched as a default and can be replaced from a picker. The order rows are returned as JSON from
 * another screen. Each row's settle and discount amounts are edited in place. Every change to
 * mList or to a row's amounts goes through updateBottomUI, which refreshes the totals fields that
 * addSellOnCredit later sends. After a successful submit, the server's returned order is handed to
 * the payment screen. The receiver registered in setView is released in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList4Activity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchList_ItemDetailActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_AppCodes;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_Type4;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_uncleared_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_add_sell_on_credit;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerView_DividerLinear_ItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 新增赊销结算单
 */
public class AddSellOnCreditActivity extends XBaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the type picker result apart from the order
     * picker result.
     */
    private final static int CODE_TYPE = 10011;
    private final static int CODE_CHOOSE_SELLONCREDIT = 10012;

    /**
     * Null until a member-selected broadcast delivers one, and reset to null by the no-member
     * broadcast; both iv_add and doSubmit refuse to proceed while it is null.
     */
    private MemberItemBean member;
    /**
     * The adapter holds this same instance, so it is always mutated in place
     * (clear/addAll/remove), never reassigned; rows are also edited directly by MyTextWatcher.
     */
    private List<Bean_uncleared_sell_on_credit> mList = new ArrayList<>();
    private X1Adapter_RecyclerView_addHeaderFooter adapter;

    private TextView tv_totalRealMoney, tv_totalMoney, tv_totalPromotionMoney, tv_submit; //底部

    /**
     * These three totals change only in updateBottomUI, so the values sent on submit are those of
     * the last update; all are 0 before any row exists.
     */
    private double totalMoney;              //总计金额
    private double totalRealMoney;          //总计实收
    private double totalPromotionMoney;     //总计优惠

    /**
     * Filled either by getDefaultType or by the type picker result; while it is null, doSubmit
     * refuses to submit.
     */
    private Bean_AppCodes types;            //类型
    /**
     * Only used to seed the date dialog with the last picked day; null means the dialog opens on
     * today.
     */
    private Date curDate;
    /**
     * Passed to the member and payment screens as the identifier of the calling page.
     */
    private String tag = "TAG_Add_Sell_On_Credit";

    @Override
    public int getContentView() {
        return R.layout.a_act_add_settlement_on_credit;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("新增赊销结算单");
        // Registered first so member broadcasts can reach this page from the start; paired with
        // unregisterReceiver in onDestroy.
        registerBroadcastReceiver();

        setTextView(R.id.tv_yuangong, LoginManager.getUserName());  //员工
        // Today's date in the same yyyy-MM-dd form the date dialog writes, since this text is sent
        // unchanged as settlementTime.
        setTextView(R.id.tv_date, XDateUtils.getStringOfCurrent("yyyy-MM-dd")); //结算日期
        initRecyclerView();
        initBottomBar();
        
        // Asynchronous; until it succeeds with a matching code, types stays null and submitting is
        // blocked.
        getDefaultType();
    }

    /**
     * 底部
     */
    private void initBottomBar() {
        View bottombar = api.getView(activity, R.layout.c_shopcartlist_bottom);
        tv_totalRealMoney = (TextView) bottombar.findViewById(R.id.tv_totalRealMoney);
        tv_totalMoney = (TextView) bottombar.findViewById(R.id.tv_totalMoney);
        tv_totalPromotionMoney = (TextView) bottombar.findViewById(R.id.tv_totalPromotionMoney);
        tv_submit = (TextView) bottombar.findViewById(R.id.tv_submit);
        // Starts grey because the list is empty; updateBottomUI switches it to the primary color
        // once rows exist.
        tv_submit.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        tv_submit.setText("提交结算");
        // tv_submit is wired here rather than in getOnClickListenerViewIds, and onClick handles it
        // like the other ids.
        tv_submit.setOnClickListener(this);


        layout_xFooterBar.addView(bottombar);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        //设置分割线
        XRecyclerView_DividerLinear_ItemDecoration divider = new XRecyclerView_DividerLinear_ItemDecoration(activity, 1, 1, Color.parseColor("#eeeeee"));
        recyclerView.addItemDecoration(divider);

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false; //禁用RecyclerView滚动
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        // Only iv_remove is registered as a clickable child, so onItemClick sees only remove taps.
        adapter = new X1Adapter_RecyclerView_addHeaderFooter<Bean_uncleared_sell_on_credit>(mList, R.layout.d_listview_item_sell_on_credit, new int[]{R.id.iv_remove}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_remove:
                        mList.remove(position);
                        // A full refresh rather than notifyItemRemoved, because each MyTextWatcher
                        // captured its row position at bind time; rebinding every row gives the
                        // watchers their new positions.
                        adapter.notifyDataSetChanged();
                        updateBottomUI();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                final Bean_uncleared_sell_on_credit item = mList.get(position);
                // Recycled holders still carry the previous row's watchers. Detaching them before
                // setEditText keeps the programmatic text change from writing this row's value
                // into another row's item.
                detachAmountWatcher(vh.getEditText(R.id.tv_bcjs_price));
                detachAmountWatcher(vh.getEditText(R.id.tv_yh_price));
                vh.setTextView(R.id.tv_orderNo, item.orderNo);
                vh.setTextView(R.id.tv_orderPrice, "￥" + XNumberUtils.formatDoubleX(item.payableAmount));
                vh.setTextView(R.id.tv_wjs_price, "￥" + XNumberUtils.formatDoubleX(item.unpaidAmount));
                vh.setEditText(R.id.tv_bcjs_price, XNumberUtils.formatDoubleX(item.thisPaidAmount));
                vh.setEditText(R.id.tv_yh_price, XNumberUtils.formatDoubleX(item.preferentialMoney));
                vh.setTextView(R.id.tv_js_price, "￥" + XNumberUtils.formatDoubleX(item.thisPayableAmount));

                // The watcher is attached only while the field has focus, and the focus listener
                // adds and removes it. If the field already has focus at bind time, it is attached
                // here at once.
                MyTextWatcher myTextWatcher_bcjs = new MyTextWatcher("本次结算",position, vh.getEditText(R.id.tv_bcjs_price));
                vh.getEditText(R.id.tv_bcjs_price).setOnFocusChangeListener(new MyOnFocusChangeListener(myTextWatcher_bcjs));
                if (vh.getEditText(R.id.tv_bcjs_price).hasFocus()) vh.getEditText(R.id.tv_bcjs_price).addTextChangedListener(myTextWatcher_bcjs);

                MyTextWatcher myTextWatcher_yh = new MyTextWatcher("优惠",position, vh.getEditText(R.id.tv_yh_price));
                vh.getEditText(R.id.tv_yh_price).setOnFocusChangeListener(new MyOnFocusChangeListener(myTextWatcher_yh));
                if (vh.getEditText(R.id.tv_yh_price).hasFocus()) vh.getEditText(R.id.tv_yh_price).addTextChangedListener(myTextWatcher_yh);

                //订单类型(如果是退单 优惠不可更改)
                vh.getEditText(R.id.tv_yh_price).setEnabled(!item.orderType.equals("Drefund"));
                vh.getEditText(R.id.tv_yh_price).setTextColor(Color.parseColor(item.orderType.equals("Drefund") ? "#999999" : "#000000"));
            }
        }) {
            // Typing triggers notifyItemChanged with a payload. That path refreshes only
            // tv_js_price, so the EditText being typed in is not rebound, which would reset its
            // text and cursor.
            @Override
            public void onBindViewHolder(X1BaseViewHolder holder, int position, List<Object> payloads) {
                if (!payloads.isEmpty()) {
                    holder.setTextView(R.id.tv_js_price, "￥" + XNumberUtils.formatDoubleX(mList.get(position).thisPayableAmount));
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    //*******************************************************************************************************************************************************
    //***********************************************************更新UI***************************************************************************************
    //*******************************************************************************************************************************************************
    //更新总计
    private void updateBottomUI() {
        // Sums each row's thisPaidAmount and preferentialMoney. For example, rows of 100/10 and
        // 50/0 give totalMoney 150, totalPromotionMoney 10 and totalRealMoney 140.
        double totalMoney = 0;           //总计金额
        double totalPromotionMoney = 0;  //总计优惠

        for (Bean_uncleared_sell_on_credit item : mList) {
            totalMoney += item.thisPaidAmount; //本次总结算金额
            totalPromotionMoney += item.preferentialMoney; //本次总优惠
        }

        this.totalMoney = totalMoney;       //总计金额
        this.totalRealMoney = totalMoney - totalPromotionMoney; //实收款
        this.totalPromotionMoney = totalPromotionMoney; //总计优惠

        tv_totalRealMoney.setText(XNumberUtils.formatDoubleX(totalRealMoney));
        tv_totalMoney.setText(XNumberUtils.formatDoubleX(this.totalMoney));
        tv_totalPromotionMoney.setText(XNumberUtils.formatDoubleX(this.totalPromotionMoney));

        //状态
        tv_submit.setBackgroundColor(mList.size() > 0 ? getResources().getColor(R.color.primary_color) : Color.parseColor("#FFCCCCCC"));
    }

    //获得默认类型
    private void getDefaultType() {
        showLoad();
        apii.getType4List(activity, LoginManager.getCompanyId(), "CreditStatement", new XResponseListener2<Response_Type4>() {
            @Override
            public void succeed(Response_Type4 response, Map<String, String> extra) {
                hideLoad();
                // Takes the first code whose extvalue is 1 as the default; if none matches, types
                // stays null and the type text is left unchanged.
                if (response.appCodes != null && response.appCodes.size() > 0) {
                    for (Bean_AppCodes item : response.appCodes) {
                        if (item.extvalue == 1f) {
                            types = item;
                            setTextView(R.id.tv_type, types.content);
                            break;
                        }
                    }
                }
            }

            @Override
            public void failed(String businessCode, String description) {
                hideLoad();
                toast(description);
            }
        });
    }

    //*******************************************************************************************************************************************************
    //***********************************************************各种操作*************************************************************************************
    //*******************************************************************************************************************************************************
    @Override
    public int[] getOnClickListenerViewIds() {
        // tv_submit is absent here because initBottomBar sets its listener directly.
        return new int[]{R.id.layout_type, R.id.layout_date, R.id.iv_add, R.id.ll_notMember, R.id.ll_selectMember};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_notMember: //未选择会员
                api.startActivitySerializable(activity, MemberSearchListActivity.class, false, null, tag);
                break;
            case R.id.ll_selectMember: //已选择会员
                api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class, false, member.memberId, null, tag);
                break;
            case R.id.layout_type: //选择类型
                // The currently shown type text is passed as the third argument alongside the
                // company id and the "CreditStatement" category.
                api.startActivityForResultSerializable(activity, TypeList4Activity.class,
                        CODE_TYPE,
                        /*1参*/LoginManager.getCompanyId(),
                        /*2参*/"CreditStatement",
                        /*3参*/getTextView(R.id.tv_type).getText().toString()); //类型
                break;
            case R.id.layout_date: //选择结算日期
                showDateDialog();
                break;
            case R.id.iv_add://添加
                if (member == null) {
                    toast("请先选择会员.");
                    return;
                }
                // The current rows go out as JSON, and the JSON that comes back under
                // CODE_CHOOSE_SELLONCREDIT replaces the whole list.
                api.startActivityForResultSerializable(activity, UnClearedSellOnCreditListActivity.class,
                        CODE_CHOOSE_SELLONCREDIT,
                        member.memberId, //1参 会员id
                        XJsonUtils.obj2String(mList)); //2参 未结算列表
                break;
            case R.id.tv_submit: //提交结算
                // With no rows, the tap does nothing, with no message.
                if (mList.size() > 0) doSubmit();
                break;
        }
    }

    //提交结算
    private void doSubmit() {
        // The member is checked before the type, so only the first missing item is reported.
        if (member == null) {
            toast("请先选择会员.");
            return;
        }

        if (types == null) {
            toast("类型不能为空.");
            return;
        }

        addSellOnCredit();
    }


    //提交 新建结算单
    private void addSellOnCredit() {
        showLoad();
        // Amounts come from the totals fields rather than being recomputed here, and the remark is
        // always an empty string.
        apii.addSellOnCredit(activity,
                /*1参 companyId     */LoginManager.getCompanyId(),  //公司id
                /*2参 memberUserId  */member.memberId,  //会员id
                /*3参 staffUserId   */XSharePreferencesUtils.getString("SP_LoginUserId"),  //导购员id
                /*4参 settlementType*/types.code,  //结算类型
                /*5参 typeName      */types.content,  //结算类型名称
                /*6参 settlementTime*/getTextView(R.id.tv_date).getText().toString(),  //结算时间
                /*7参 payableAmount */totalMoney,   //总计金额
                /*8参 preferentialMoney*/totalPromotionMoney,  //总计优惠
                /*9参 actualMoney   */totalRealMoney,  //总计实收
                /*10参 remark       */"", //备注
                /*11参 settlementOrderItem*/mList,  //订单列表
                new XResponseListener2<Response_add_sell_on_credit>() {
                    @Override
                    public void succeed(Response_add_sell_on_credit response, Map<String, String> extra) {
                        hideLoad();
                        // On success with data, the payment screen opens while this page stays
                        // open (false), receiving the server's order id, type and pay amount plus
                        // the member id and phone.
                        if (response.data != null) {
                            api.startActivitySerializable(activity, PayTypeListActivity.class,
                                    false,  //是否关闭本页面
                                    tag, //页面来源
                                    response.data.orderId, //1参 订单id
                                    response.data.orderType, //2参 订单类型
                                    response.data.payAmount,  //3参 支付金额
                                    member.memberId, //4参 会员id
                                    member.phone //5参 会员手机号
                            );
                        }
                    }

                    @Override
                    public void failed(String businessCode, String description) {
                        hideLoad();
                        toast(description);
                    }
                });
    }

    //显示日期选择器
    private void showDateDialog() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(curDate == null ? new Date() : curDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar ca = Calendar.getInstance();
                // Only year, month and day are set, so curDate keeps the current time of day; it
                // is used only for reopening the dialog.
                ca.set(year, month, dayOfMonth);
                curDate = ca.getTime();

                // The month from the picker is 0-based, so 1 is added before zero-padding. For
                // example, month 2 and day 5 produce "03" and "05".
                String f = (month + 1) < 10 ? ("0" + (month + 1)) : (month + 1) + "";
                String f2 = dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth + "";
                String date = year + "-" + f + "-" + f2;
                setTextView(R.id.tv_date, date);
            }
        }, year, month, day);
        // The earliest selectable day is the current moment, so the date cannot be moved into the
        // past.
        dialog.getDatePicker().setMinDate(XDateUtils.getCurrentTime_ms());
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the type and list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CODE_TYPE: //类型
                // Both pickers return their value under the extra key "0".
                Bean_AppCodes types = (Bean_AppCodes) data.getSerializableExtra("0");
                this.types = types;
                if (this.types != null)
                    setTextView(R.id.tv_type, this.types.content);
                break;
            case CODE_CHOOSE_SELLONCREDIT://未结算
                String json = data.getStringExtra("0");
                // An empty JSON string keeps the current rows. Otherwise the list is cleared and
                // refilled, then the adapter and totals are refreshed together.
                if (!TextUtils.isEmpty(json)) {
                    mList.clear();
                    List<Bean_uncleared_sell_on_credit> datas =
                            XJsonUtils.jsonToListX(json, Bean_uncleared_sell_on_credit.class);
                    mList.addAll(datas);
                    adapter.notifyDataSetChanged();
                    updateBottomUI();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters before the superclass teardown, mirroring the registration in setView.
        unregisterReceiver();
        super.onDestroy();
    }

    //*******************************************************************************************************************************************************
    //***********************************************************更新会员UI***********************************************************************************
    //*******************************************************************************************************************************************************
    //设置会员信息
    private void setMenberInfo(MemberItemBean mem) {
        // Swaps the "no member" block for the member info block and stores the member used by
        // later adds and the submit.
        setVisibility(R.id.ll_notMember, View.GONE);
        setVisibility(R.id.ll_memberInfo, View.VISIBLE);
        member = mem;

        // Shows the user name when it is present, otherwise the member name.
        setTextView(R.id.tv_name, StringUtil.isNotEmpty(mem.getUserName()) ? mem.getUserName() : mem.getMemberName());
        setTextView(R.id.tv_phone, mem.getPhone());
        setTextView(R.id.iv_grade, mem.getGradeName());
        Utils.setSexBg(mem.getSex(), getImageView(R.id.iv_sex));
    }

    //*******************************************************************************************************************************************************
    //******************************************************BroadcastReceiver**********************************************************************************
    //*******************************************************************************************************************************************************
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Action strings are app name + version code + constant, built the same way as in
            // registerBroadcastReceiver so they match.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_shexiao_jiesuan)) { //有选择会员
                // setMenberInfo runs only when the extra is present. A missing extra sets member
                // to null but leaves the visible blocks as they were.
                member = (MemberItemBean) intent.getSerializableExtra("0");
                if (member != null) {
                    setMenberInfo(member);
                }
            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_shexiao_jiesuan)) { //无选择会员
                member = null;
                setVisibility(R.id.ll_notMember, View.VISIBLE);
                setVisibility(R.id.ll_memberInfo, View.GONE);
            }

        }
    };

    // 自定义广播接收器
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_shexiao_jiesuan, //1参 有选择会员
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_shexiao_jiesuan); //2参 无选择会员

    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    //*******************************************************************************************************************************************************
    //***********************************************************金额输入*************************************************************************************
    //*******************************************************************************************************************************************************
    private class MyTextWatcher implements TextWatcher {
        /**
         * Row index captured at bind time. It stays valid because every structural change calls
         * notifyDataSetChanged, which rebinds and creates fresh watchers.
         */
        private int position;
        private EditText editText;
        /**
         * Either "本次结算" or "优惠". It chooses which item field is written and which stored value is
         * restored on rejection.
         */
        private String type;

        public MyTextWatcher(String type,int position, EditText editText) {
            this.type = type;
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Unfinished input is skipped without updating: a trailing ".", a lone "-", or a
            // leading "+". For example, "12." is ignored, and "12.5" is then applied.
            if (!TextUtils.isEmpty(s.toString())) {
                if (s.toString().substring(s.length() - 1).equals(".") ||
                        (s.toString().length() == 1 && s.toString().startsWith("-")) ||  /*判断第一位是否为"-"*/
                        s.toString().startsWith("+")) { /*判断第一位是否为"+"*/
                    return;
                }
            }
            // An empty field counts as 0.
            double v = TextUtils.isEmpty(s.toString()) ? 0 : XNumberUtils.string2Double(s.toString());

            //判断正负
            Bean_uncleared_sell_on_credit item = mList.get(position);
            // The value must not exceed the unpaid amount and must not have the opposite sign.
            // With unpaidAmount 80, 90 and -5 are rejected. With -30, both 5 and -40 are rejected.
            // 0 always passes.
            if (v > 0 && v > item.unpaidAmount ||
                    v < 0 && v < item.unpaidAmount) {
                toast(type+"金额不应超过未结算金额.");
                // The watcher removes itself before setText so the restore does not re-enter
                // afterTextChanged. The field gets back the row's last accepted value, with the
                // cursor at the end.
                editText.removeTextChangedListener(this);
                editText.setText(type.equals("本次结算") ?  XNumberUtils.formatDoubleX(item.thisPaidAmount) : XNumberUtils.formatDoubleX(item.preferentialMoney));
                editText.setSelection(editText.getText().length());
                editText.addTextChangedListener(this);
                return;
            }

            if (type.equals("本次结算")) {
                item.thisPaidAmount = v;
            } else if (type.equals("优惠")){
                item.preferentialMoney = v;
            }
            // For example, thisPaidAmount 100 and preferentialMoney 10 give thisPayableAmount 90.
            // It is recomputed whichever of the two fields changed.
            item.thisPayableAmount = item.thisPaidAmount - item.preferentialMoney; //本次应付 = 本次结算金额  - 优惠
            // The payload makes onBindViewHolder refresh only the payable text, keeping focus and
            // cursor in the field being edited.
            adapter.notifyItemChanged(position, "update");
            updateBottomUI(); //更新底部UI;
        }
    }

    //移除输入框上一次绑定的金额监听
    private void detachAmountWatcher(EditText et) {
        // TextView has no getter for its watchers, so the current one is reached through the
        // MyOnFocusChangeListener that holds it.
        View.OnFocusChangeListener old = et.getOnFocusChangeListener();
        if (old instanceof MyOnFocusChangeListener) {
            et.removeTextChangedListener(((MyOnFocusChangeListener) old).myTextWatcher);
        }
    }

    //输入框获得焦点
    private class MyOnFocusChangeListener implements View.OnFocusChangeListener {
        private MyTextWatcher myTextWatcher;

        public MyOnFocusChangeListener(MyTextWatcher myTextWatcher) {
            this.myTextWatcher = myTextWatcher;
        }

        //当有焦点发生变化的时候，
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Attaching on focus gain means only user edits in the focused field reach the model,
            // while programmatic setText during binding fires no watcher. Moving the cursor to the
            // end puts typing after the existing amount.
            if (hasFocus) {//获得焦点
                ((EditText) v).addTextChangedListener(myTextWatcher);
                ((EditText) v).setSelection(((EditText) v).getText().length());
            } else {//失去焦点
                ((EditText) v).removeTextChangedListener(myTextWatcher);
            }
        }
    }

}
