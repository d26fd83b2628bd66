/*
 * Shows one order for pickup or delivery confirmation and sends the quantities the user chooses
 * back to the server. initView reads the order id and placeType from the intent and starts
 * ConfirmDeliveryTask. Its response fills the header, member, address and delivery sections, and
 * sets list and orderType. setData draws one row per item in list. The row controls change each
 * item's current count and the shared upBeenList through counterEtChageListener, filterList and
 * setCommonGoodsInfoBeanUUids. OnClick_Submit validates the input and drops zero-quantity entries,
 * then SubmitTask posts upBeenList together with the logistics fields.
 */
package com.talvonia.tryshopping.ui.delivery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garravio.util.AppBridge;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.model.delivery.DeliveryGoodsUpBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliveryRequest;
import com.talvonia.tryshopping.entity.request.delivery.ConfirmDeliverySubmitRequest;
import com.talvonia.tryshopping.entity.response.place.ConfirmDeliverySubmitResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * description :提货确认
 */
public class ConfirmDeliveryActivity extends BaseActivity {
    @Bind(R.id.tv_loginName)//当前登入名称显示
    TextView loginName;
    @Bind(R.id.tv_docNum)//单据号
    TextView docNum;
    @Bind(R.id.tv_orderStatus)//单据状态
    TextView orderStatus;
    @Bind(R.id.tv_deliveryStatus)//订单状态
    TextView deliveryStatus;
    @Bind(R.id.tv_installStatus)//安装状态
    TextView installStatus;
    @Bind(R.id.tv_sname)//来源
    TextView sourcename;
    @Bind(R.id.tv_buyDate)//日期
    TextView buyDate;
    @Bind(R.id.tv_remark)//备注
    TextView remark;
    @Bind(R.id.tv_name)//会员名称
    TextView memberName;
    @Bind(R.id.tv_phone)//会员电话
    TextView memberPhone;
    @Bind(R.id.iv_sex)//会员性别
    ImageView memberSex;
    @Bind(R.id.tv_myName)//配送人名称
    TextView makeMember;
    @Bind(R.id.tv_myPhone)//配送人电话
    TextView makePhone;
    @Bind(R.id.tv_myAddress)//配送地址
    TextView makeAddress;
    @Bind(R.id.iv_member_detail)
    ImageView ivMemberDetail;
    @Bind(R.id.iv_grade)//会员等级
    TextView ivGrade;

    // 商品信息
    @Bind(R.id.ll_orderCount)
    LinearLayout llOrderCount;
    @Bind(R.id.tv_identify)//无商品时显示
    TextView tvIdentify;
    @Bind(R.id.ll_goodslist)//商品列表
    LinearLayout goodsList;
    @Bind(R.id.tv_selectCount)//已选商品
    TextView selectCount;
    @Bind(R.id.tv_goodstotal)//商品总数量
    TextView goodsTotal;
    @Bind(R.id.tv_priceTotal)//商品总金额价格
    TextView priceTotal;
    @Bind(R.id.tv_deliveryName)//物流商名称
    TextView deliveryName;
    @Bind(R.id.tv_docType)
    TextView tvDocType;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_deliveryNo)//物流单号
    EditText deliveryNo;
    @Bind(R.id.tv_deliType)//提货方式
    TextView tvDeliType;
    @Bind(R.id.ll_shsm)
    LinearLayout llShsm;
    @Bind(R.id.tv_date)//提货日期
    TextView tvDate;
    @Bind(R.id.tv_thmendian)//提货门店
    TextView tvThmendian;
    @Bind(R.id.ll_xcth)
    LinearLayout llXcth;
    @Bind(R.id.tv_change3)//标记：门店地址、物流地址
    TextView tvChange3;
    @Bind(R.id.tv_yunfei_1)//运费
    TextView expressFee;
    @Bind(R.id.ll_selectDelivery)//选择物流商
    LinearLayout llSelectDelivery;
    @Bind(R.id.ll_member_info)//会员信息部分
    LinearLayout ll_member_info;

    /**
     * orderId comes from the "id" extra and is sent in both requests. placeType is only passed on
     * to AddUniqueCodeActivity.
     */
    String orderId, placeType;//订单id
    private String memberId;
    /**
     * orderType starts as an empty string rather than null, so the equals checks in OnClick_Submit
     * and setData have a value before the order loads. ConfirmDeliveryTask replaces it with the
     * order's delivery type.
     */
    private String orderType = "";

    /**
     * 订单商品列表
     **/
    public List<CommonGoodsInfoBean> list = new ArrayList<>();

    /**
     * Remembers which item opened AddUniqueCodeActivity. The result for request 300 carries only
     * the code list, and onActivityResult must write it back onto this item.
     */
    CommonGoodsInfoBean currentCommonGoodsInfoBean;

    /**
     * Holds the entries to submit. filterList and setCommonGoodsInfoBeanUUids update the first
     * entry whose oItemId matches an item's id. Entries are added when a count first becomes
     * non-zero, and entries with quantity 0 are filtered out at several points.
     */
    List<DeliveryGoodsUpBean> upBeenList = new ArrayList<>();
    /**
     * Each path that adds an entry assigns a fresh object here first and then adds that object to
     * upBeenList.
     */
    DeliveryGoodsUpBean upBean = new DeliveryGoodsUpBean();
    public List<String> goodsItemIdUnselsect = new ArrayList<>();

    /**
     * Puts the order id under "id" and placeType under "placeType", the same keys initView reads
     * back.
     */
    public static Intent createIntent(Context context, String orderId, String placeType){
        Intent intent = new Intent(context, ConfirmDeliveryActivity.class)
                .putExtra("id",orderId)
                .putExtra("placeType",placeType);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.order_delivery_confirm;
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras must be read before the request starts, because
        // ConfirmDeliveryTask.getRequest uses orderId.
        orderId = getIntent().getStringExtra("id");
        placeType = getIntent().getStringExtra("placeType");

        loginName.setText(LoginManager.getUserName());
        ivMemberDetail.setVisibility(View.GONE);

        // The order is requested only once, during view setup. The rest of the screen fills in
        // when ConfirmDeliveryTask responds.
        new ConfirmDeliveryTask().send();
    }

    @OnClick(R.id.ll_delivery)
    public void OnClick_Delivery() {
        // Opens DocTypeActivity with the ExpressCompany type and the current provider name. The
        // chosen CommonTypeBean comes back under OUT_STORAGE and replaces the text in
        // deliveryName.
        startActivityForResult(DocTypeActivity.createIntent(activity, "ExpressCompany",deliveryName.getText().toString().trim()),OUT_STORAGE);
    }

    @OnClick(R.id.tv_submit)
    public void OnClick_Submit() {

        // Only the shsm delivery type requires a logistics provider and a tracking number. For
        // other types these checks are skipped, and the fields are sent as they are.
        if (orderType.equals("shsm")){
            if (!StringUtil.isNotEmpty(deliveryName.getText().toString())) {
                ToastUtil.showMessage("请选择物流商");
                return;
            }
            if (!StringUtil.isNotEmpty(deliveryNo.getText().toString())) {
                ToastUtil.showMessage("请输入物流单号");
                return;
            }
        }

        // Drops entries whose quantity fell to 0 before the empty check. This rejects an order
        // where every count was raised and then lowered back to zero. The wording of the message
        // depends on whether orderType is xcth.
        upBeenList = Stream.of(upBeenList).filter(upBean -> upBean.getQuantity() > 0).collect(Collectors.toList());
        if (CollectionUtil.isNullOrEmpty(upBeenList)) {
            if (orderType.equals("xcth")){
                ToastUtil.showMessage("提货商品不能为空");
            }else{
                ToastUtil.showMessage("配送商品不能为空");
            }
            return;
        }

        // SubmitTask.getRequest reads upBeenList and the text fields, so they must hold their
        // final values by this point.
        new SubmitTask().send();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result is ignored, so the item's count and codes keep their previous values.
        if (resultCode != RESULT_OK)
            return;
        // 300 is the request code used for every AddUniqueCodeActivity launch. The returned list
        // replaces the remembered item's codes and count, and setData then redraws all rows to
        // show them.
        if (requestCode==300){//唯一码录入返回
            List<String> list = data.getStringArrayListExtra("list");
            L.sdk("提货配送,唯一码返回list="+list.size());
            setCommonGoodsInfoBeanUUids(currentCommonGoodsInfoBean, list);
            setData();
            return;
        }

        // DETAIL and MAKE refill the member and consignee views from the returned item. A null
        // item leaves those views as they were.
        switch (requestCode) {
            case DETAIL://选择会员
                MemberItemBean memberInfo = (MemberItemBean) data.getSerializableExtra("item");
                if (memberInfo != null) {
                    memberName.setText(memberInfo.getUserName());
                    memberPhone.setText(memberInfo.getPhone());
                    ivGrade.setText(memberInfo.getGradeName());
                    Utils.setSexBg(memberInfo.getSex(), memberSex);
                }
                break;
            case MAKE:
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                if (bean != null) {
                    makeMember.setText(bean.getName());
                    makePhone.setText(bean.getPhone());
                    // The address is the province, city, region and street joined with no
                    // separator between them.
                    makeAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                }
                break;
            case OUT_STORAGE://选择物流商
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                // The provider name goes into deliveryName, which OnClick_Submit checks and
                // SubmitTask sends.
                deliveryName.setText(dcb.getContent());
                break;
        }
    }

    /**
     * 加载商品数据
     */
    private void setData() {
        // Rebuilds every row from scratch, so a row's state lives in its item in list (isSelect
        // and currentSelectCount), not in its views. The row position is stored as the select
        // icon's tag so that selectSingle receives it.
        goodsList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final CommonGoodsInfoBean cg = list.get(i);
            goodsItemIdUnselsect.add(list.get(i).getId());
            View view = getLayoutInflater().inflate(R.layout.confirm_delivery_goods_item, null);

            ImageView selectImage = (ImageView) view.findViewById(R.id.iv_select);
            selectImage.setTag(i);
            selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectSingle((Integer) v.getTag());
                }
            });
            // Both "N" and an empty string count as unselected. Any other value shows the icon as
            // selected.
            if (cg.getIsSelect().equals("N") || cg.getIsSelect().equals("")) {
                selectImage.setSelected(false);
            } else {
                selectImage.setSelected(true);
            }
            // Items whose delivery status is Y get a disabled icon, so their row cannot reach
            // selectSingle.
            if (StringUtil.isNotEmpty(cg.getDeliveryStatus()) && (cg.getDeliveryStatus().equals("Y"))) {
                selectImage.setEnabled(false);
                selectImage.setImageResource(R.mipmap.check_dis);
            }

            ImageView headImg = (ImageView) view.findViewById(R.id.iv_img);
            ImageLoaderUtils.loader(cg.getHeadImageFull(), headImg);
            TextView itemName = (TextView) view.findViewById(R.id.tv_name);
            itemName.setText(cg.getItemName());
            TextView spec = (TextView) view.findViewById(R.id.tv_spec);
            spec.setText(cg.getSpecName());
            TextView count = (TextView) view.findViewById(R.id.tv_number);
            count.setText(String.format("%s", cg.getQuantity()));
            TextView price = (TextView) view.findViewById(R.id.tv_price);
            // Gift items show a price of 0 whatever their list price is.
            if ("Gift".equals(cg.getProductType())) {
                price.setText("0");
            } else {
                price.setText(cg.getListPrice());
            }

            TextView tv_deliveryQuantity = (TextView) view.findViewById(R.id.tv_deliveryQuantity);
            // The wording of the delivered-quantity label follows orderType: the picked-up wording
            // for xcth and the delivered wording for any other type.
            if (orderType.equals("xcth")){
                tv_deliveryQuantity.setText(String.format("已提数量 %s", cg.getDeliveryQuantity()));
            }else{
                tv_deliveryQuantity.setText(String.format("已配送数量 %s", cg.getDeliveryQuantity()));
            }
            TextView etCount = (TextView) view.findViewById(R.id.tv_count);
            double d = cg.getQuantity() - cg.getDeliveryQuantity();
            // The count shown is the item's currentSelectCount, so a redraw keeps what the user
            // entered.
            etCount.setText(cg.getCurrentSelectCount() + "");

            // Each control passes the row's count TextView to the handler, and the handlers read
            // the current count from that text and write the new count back into it.
            etCount.setOnClickListener(v -> {
                counterEtChageListener.getChangeListener(cg, etCount);
            });

            ImageView del = (ImageView) view.findViewById(R.id.iv_del);
            del.setOnClickListener(v -> {
                counterEtChageListener.delOnClickListener(cg, etCount);
            });
            ImageView add = (ImageView) view.findViewById(R.id.iv_add);
            add.setOnClickListener(v -> {
                counterEtChageListener.addOnClickListener(cg, etCount);
            });
            goodsList.addView(view);
        }
        // The list height is fixed at 144dp per row rather than wrapping its content. For example,
        // 3 items give 432dp, converted to pixels.
        goodsList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(144) * list.size()));
        // selected runs after each redraw, so the selected total matches the isSelect flags.
        selected();
    }

    /**
     * Handles the three count controls of a row and keeps item.currentSelectCount and the matching
     * upBeenList entry in step with the row's count text.
     */
    private CounterEtChageListener counterEtChageListener = new CounterEtChageListener() {
        @Override
        public void getChangeListener(CommonGoodsInfoBean item, TextView etCount) {
            // Items tracked by unique code, where isUniqueCode is 1, are counted through
            // AddUniqueCodeActivity instead of typed in. Their count is set to the number of codes
            // that screen returns.
            if (item.getIsUniqueCode()==1){
                currentCommonGoodsInfoBean = item;
                startActivityForResult(AddUniqueCodeActivity.createIntent(activity,placeType,item.getItemName(),item.getSpecName(),item.getUuids(),item,orderId),300);
            }else{
                // The count is parsed from the row's text, so that text must hold an integer.
                // etCountNum is captured once, when the dialog opens.
                int etCountNum = Integer.valueOf(etCount.getText().toString());
                Dialog dialogEditgoods = AlertDialogUtil.showEditDeliveryGoodsDialog(activity, item, etCountNum);
                dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                    EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                    // An empty input keeps the dialog open and changes nothing.
                    if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                        return;
                    }

                    // A new entry is created only when the row started at 0, and filterList then
                    // writes the typed value into the first matching entry. For example, typing 3
                    // into a row at 0 adds an entry of 3, while typing 5 into a row at 2 updates
                    // that item's existing entry to 5.
                    if (etCountNum == 0) {
                        upBean = new DeliveryGoodsUpBean();
                        upBean.setoItemId(item.getId());
                        upBean.setQuantity(Integer.valueOf(tvCount.getText().toString()));
                        upBeenList.add(upBean);
                    }
                    etCount.setText(tvCount.getText().toString());
                    filterList(item, etCount);
                    // Typing 0 removes the item's entry at this point.
                    upBeenList = Stream.of(upBeenList).filter(upBean -> upBean.getQuantity() > 0).collect(Collectors.toList());
                    Utils.CloseAndOpenSoftkeyboard(activity);
                    dialogEditgoods.dismiss();
                });
            }

        }

        @Override
        public void addOnClickListener(CommonGoodsInfoBean item, TextView etCount) {
            int num = Integer.valueOf(etCount.getText().toString());
            // The limit is the ordered quantity minus the quantity already delivered. For example,
            // 5 ordered with 2 delivered lets the count reach 3, and a tap at 3 shows the
            // over-limit toast.
            double count = item.getQuantity() - item.getDeliveryQuantity();// 商品购买数量-已配送数量=最大可选数量
            if (num >= count) {
                ToastUtil.showMessage("超过最大数量");
            }else{

                // Unique-code items open the code screen once they pass the limit check, instead
                // of being incremented here. Their count changes only when that screen returns.
                if (item.getIsUniqueCode()==1){
                    currentCommonGoodsInfoBean = item;
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity,placeType,item.getItemName(),item.getSpecName(),item.getUuids(),item,orderId),300);
                    return;
                }
                num = num + 1;
                etCount.setText(num + "");
                // Going from 0 to 1 creates the item's entry. Later taps update it through
                // filterList.
                if (num == 1) {
                    upBean = new DeliveryGoodsUpBean();
                    upBean.setoItemId(item.getId());
                    upBean.setQuantity(num);
                    upBeenList.add(upBean);
                }
                filterList(item, etCount);
            }
        }

        @Override
        public void delOnClickListener(CommonGoodsInfoBean item, TextView etCount) {
            // Unique-code items open the code screen on any minus tap, so their codes are removed
            // there rather than by lowering a count here.
            if (item.getIsUniqueCode()==1){
                currentCommonGoodsInfoBean = item;
                startActivityForResult(AddUniqueCodeActivity.createIntent(activity,placeType,item.getItemName(),item.getSpecName(),item.getUuids(),item,orderId),300);
                return;
            }
            int num = Integer.valueOf(etCount.getText().toString());
            // The count stops at 0. Reaching 0 filters the item's entry out, so it is no longer
            // submitted.
            if (num > 0) {
                num = num - 1;
                etCount.setText(num + "");
            }
            filterList(item, etCount);

            if (num == 0) {
                upBeenList = Stream.of(upBeenList).filter(upBean -> upBean.getQuantity() > 0).collect(Collectors.toList());
            }
        }
    };

    /**
     * 将输入框中的数量同步到商品及提交列表
     **/
    final void filterList(CommonGoodsInfoBean item, TextView tv) {
        // Copies the row's count onto the item, then into the first upBeenList entry with the
        // item's id. If no entry matches, only the item changes.
        item.setCurrentSelectCount(Integer.valueOf(tv.getText().toString()));
        for (int i = 0, len = upBeenList.size(); i < len; i++) {
            if (upBeenList.get(i).getoItemId().equals(item.getId())) {
                upBeenList.get(i).setQuantity(Integer.valueOf(tv.getText().toString()));
                break;
            }
        }
    }

    /**
     * 添加唯一码
     * */
    private void setCommonGoodsInfoBeanUUids(CommonGoodsInfoBean item, List<String> uuids) {
        // The new codes fully replace the item's previous codes, and the count becomes their
        // number. An existing entry is updated in place; otherwise a new one is appended. An empty
        // code list leaves an entry with quantity 0, which OnClick_Submit later filters out.
        item.setCurrentSelectCount(uuids.size());
        item.setUuids(uuids);
        for (int i = 0, len = upBeenList.size(); i < len; i++) {
            if (upBeenList.get(i).getoItemId().equals(item.getId())) {
                upBeenList.get(i).setQuantity(uuids.size());
                upBeenList.get(i).setBarCodes(uuids);
                return;
            }
        }
        DeliveryGoodsUpBean deliveryGoodsUpBean = new DeliveryGoodsUpBean();
        deliveryGoodsUpBean.setoItemId(item.getId());
        deliveryGoodsUpBean.setBarCodes(uuids);
        deliveryGoodsUpBean.setQuantity(uuids.size());
        upBeenList.add(deliveryGoodsUpBean);
    }


    /**
     * Flips isSelect so that "Y" becomes "N" and any other value becomes "Y", then redraws all
     * rows, which also refreshes the selected total.
     */
    public void selectSingle(int position) {
        CommonGoodsInfoBean cb = list.get(position);
        if (cb.getIsSelect().equals("Y")) {
            list.get(position).setIsSelect("N");
        } else {
            list.get(position).setIsSelect("Y");
        }
        goodsList.removeAllViews();
        setData();
    }

    /**
     * Callbacks for a goods row's count text, minus control and plus control. Each one receives
     * the item and the TextView that shows its count.
     */
    public interface CounterEtChageListener {
        void getChangeListener(CommonGoodsInfoBean item, TextView etCount);

        void delOnClickListener(CommonGoodsInfoBean item, TextView etCount);

        void addOnClickListener(CommonGoodsInfoBean item, TextView etCount);
    }

    /**
     * Sums the ordered quantity of each item flagged "Y", not the chosen count. For example,
     * selected items of 2 and 3 show 5.0, because the sum is a double.
     */
    public void selected() {
        double selected = 0;
        for (int i = 0; i < list.size(); i++) {
            CommonGoodsInfoBean cgb = list.get(i);
            if (cgb.getIsSelect().equals("Y")) {
                selected += cgb.getQuantity();
            }
        }
        selectCount.setText(String.format("已选商品%s件", selected));
    }

    /**
     * Loads the order by orderId, shows a loading indicator for the duration of the call, and
     * fills the screen from a normal response.
     */
    public class ConfirmDeliveryTask extends AsyncHttpTask<OrderDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            // Skips all UI work when the activity is already finishing, because the response can
            // arrive after the user has left.
            if (isFinishing()) {
                return;
            }
            OrderDetailBean orderBean = res.getOrder();
            double price = 0;
            double goodsCount = 0;
            docNum.setText(orderBean.getOrderNo());
            deliveryStatus.setVisibility(View.VISIBLE);
            orderStatus.setVisibility(View.VISIBLE);
            // The pay status is shown in orderStatus, and the order status in deliveryStatus.
            StatusConstant.tyOrderInfo(orderBean.getPayStatus(), orderStatus);
            StatusConstant.payOrderInfo(orderBean.getOrderStatus(), deliveryStatus);
            // orderType must be set before the setData call below, which chooses row labels from
            // it.
            orderType = orderBean.getDeliveryType();
            expressFee.setText(Utils.MoneyFormat(orderBean.getExpressFee().doubleValue()));

            // Only these two status names change the title and the submit button text. Any other
            // status keeps the layout's text.
            if (orderBean.getOrderStatusName().equals("待提货") || orderBean.getOrderStatusName().equals("部分提货")) {
                tvSubmit.setText("提货确认");
                tvTitle.setText("提货确认");
            }

            sourcename.setText(orderBean.getSource());
            buyDate.setText(orderBean.getOrderDate());
            remark.setText(orderBean.getRemark());
            tvDocType.setText(orderBean.getDocTypeName());
            // Booking documents get the orange background and every other document type gets the
            // primary colour.
            if (orderBean.getDocType().equals("Booking")) {
                tvDocType.setBackgroundColor(getResources().getColor(R.color.product_FF6600));
            } else {
                tvDocType.setBackgroundColor(getResources().getColor(R.color.primary_color));
            }

            MemberItemBean memberBean = res.getMember();//会员信息
            if (memberBean != null) {
                memberId = memberBean.getMemberId();
                String userName = memberBean.getMemberName();
                // A member without a name is shown under the retail-member label, and the member
                // info block is hidden.
                if (TextUtils.isEmpty(userName)) {
                    userName = "零售会员";
                    ll_member_info.setVisibility(View.GONE);
                } else {
                    ll_member_info.setVisibility(View.VISIBLE);
                }
                memberName.setText(userName);
                memberPhone.setText(String.format("%s", memberBean.getPhone()));
                ivGrade.setText(memberBean.getGradeName());
                Utils.setSexBg(memberBean.getSex(), memberSex);

                // The consignee fields come from res.getSend() and are filled only when a member
                // is present.
                makeMember.setText(res.getSend().getConsignee());
                makePhone.setText(res.getSend().getPhone());
                makeAddress.setText(res.getSend().getAddress());
            }
            tvDeliType.setText(res.getOrder().getDeliveryType().equals("xcth")?"到店自提":"快递配送");
            // For every type other than shsm, xcth included, the pickup date, store and store
            // address fill the screen. The store address overwrites the consignee address set
            // above, and the logistics picker is hidden.
            if (res.getOrder().getDeliveryType().equals("shsm")) {
                llXcth.setVisibility(View.GONE);
                llShsm.setVisibility(View.VISIBLE);
                llSelectDelivery.setVisibility(View.VISIBLE);
            } else {
                tvDate.setText(res.getDelivery().getTakeDate());
                tvThmendian.setText(res.getDelivery().getCompanyName());
                makeAddress.setText(res.getDelivery().getAddress());
                llShsm.setVisibility(View.GONE);
                llXcth.setVisibility(View.VISIBLE);
                tvChange3.setText("门店地址");
                llSelectDelivery.setVisibility(View.GONE);
            }
            list = res.getOrderItem();
            // When the item list is empty, the goods block is hidden and the empty-state label is
            // shown.
            if (!CollectionUtil.isNotEmpty(list)) {
                llOrderCount.setVisibility(View.GONE);
                tvIdentify.setVisibility(View.VISIBLE);
            }

            setData();

            // The totals cover all items, not only the selected ones, using deal price times
            // quantity. For example, items of 10.5×2 and 3×1 give a price of 24.0 and a count of
            // 3.0.
            for (int i = 0; i < list.size(); i++) {
                CommonGoodsInfoBean cg = list.get(i);
                price = price + Double.valueOf(cg.getDealPrice()) * cg.getQuantity();
                goodsCount = goodsCount + cg.getQuantity();
            }
            priceTotal.setText(Utils.MoneyFormat(price));
            goodsTotal.setText(goodsCount + "");

        }

        @Override
        protected BaseRequest getRequest() {
            return new ConfirmDeliveryRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Request codes checked in onActivityResult. The unique-code screen uses the literal 300
     * instead.
     */
    private final int DETAIL = 1000;
    private final int MAKE = 1001;
    private final int OUT_STORAGE = 1002;

    /**
     * Posts the confirmation. On a normal response it sends DELIVERYLIST_RECEIVER as a local
     * broadcast and then calls OkFinish.
     */
    public class SubmitTask extends AsyncHttpTask<ConfirmDeliverySubmitResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConfirmDeliverySubmitResponse res) {
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.DELIVERYLIST_RECEIVER));
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The request is built from the current view text and upBeenList. For orders that are
            // not shsm, the provider name and tracking number are sent without the checks in
            // OnClick_Submit.
            return new ConfirmDeliverySubmitRequest(orderId, deliveryName.getText().toString(), deliveryNo.getText().toString(), remark.getText().toString(), upBeenList);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
