/*
 * Loads one order by the id in its intent and shows the order header, the member, the delivery
 * address and one row per item. The user ticks which items to install, and the ticked item ids are
 * submitted with the install date. initView reads the id and starts ConfirmInstallTask; its
 * onNormal fills the views, stores memberId and replaces list, then setData builds the rows.
 * Tapping a row's tick flips isSelect in list and rebuilds every row. OnClick_Submit collects the
 * "Y" ids into goodsItemId before SubmitTask reads it, and the member and address pickers report
 * back through onActivityResult under the DETAIL and MAKE request codes.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ConfirmInstallRequest;
import com.talvonia.tryshopping.entity.request.service.ConfirmInstallSubmitRequest;
import com.talvonia.tryshopping.entity.response.place.ConfirmInstallSubmitResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认安装
 */
public class ConfirmInstallActivity extends BaseActivity {

    /**
     * The order id travels under the "id" extra, which initView reads back into orderId.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, ConfirmInstallActivity.class)
                .putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.order_install_confirm;
    }

    TextView loginName;
    private String orderId;
    /**
     * Filled only in OnClick_Submit and read by SubmitTask.getRequest, so it holds the selection
     * as of the last submit tap, not the live state of list.
     */
    public List<String> goodsItemId;
    /**
     * Null until ConfirmInstallTask returns a member; the member and address pickers receive
     * whatever it holds when they are tapped.
     */
    private String memberId;

    @Override
    protected void initView() {
        super.initView();
        // orderId must be set before the task is sent, because ConfirmInstallTask.getRequest reads
        // it.
        orderId = getIntent().getStringExtra("id");
        loginName.setText(LoginManager.getUserName());
        new ConfirmInstallTask().send();
    }

    TextView docNum; //订单号

    TextView orderStatus;//订单状态

    TextView installStatus;//安装状态
    TextView deliveryStatus;//派送状态
    TextView sourcename;//订单来源

    TextView buyDate;//下单日期

    TextView remark;//备注说明

    TextView dateTime;//时间选择


    TextView memberName;

    TextView memberPhone;

    ImageView memberSex;

    TextView makeMember;

    TextView makePhone;

    TextView makeAddress;

    LinearLayout goodsList;

    TextView selectCount;

    TextView goodsTotal;

    TextView priceTotal;

    /**
     * Starts empty and is replaced by the response's item list. Each element's isSelect is the
     * selection state that setData, selectSingle, selected and OnClick_Submit all read.
     */
    public List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();

    public void OnClick_Submit() {

        // A fresh list on each tap, so items unticked since an earlier tap are not carried over.
        goodsItemId = new ArrayList<String>();
        for (Bean_DataLine_SearchGood2 cb : list) {
            // Only the exact string "Y" counts as selected here, and isSelect must not be null or
            // equals throws.
            if (cb.isSelect.equals("Y")) {
                goodsItemId.add(cb.id);
            }
        }

        // An empty install date shows a toast and sends nothing.
        if (dateTime.getText() == null || dateTime.getText().toString().equals("")) {
            toast("请选择安装日期");
        } else
            new SubmitTask().send();
    }

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell the
     * member picker (DETAIL) from the address picker (MAKE).
     */
    private final int DETAIL = 1000, MAKE = 1001;

    /**
     * Posts orderId, goodsItemId and the date text, with the loading dialog shown in onStart and
     * dismissed in onFinish.
     */
    public class SubmitTask extends AsyncHttpTask<ConfirmInstallSubmitResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConfirmInstallSubmitResponse res) {
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConfirmInstallSubmitRequest(orderId, goodsItemId, dateTime.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the views unchanged, and checking resultCode first also avoids
        // reading extras from a data Intent that can be null on cancel.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DETAIL:
                // The picker returns its choice as a Serializable under "item"; if that extra is
                // missing the result is null and nothing is updated.
                MemberItemBean item = (MemberItemBean) data.getSerializableExtra("item");
                if (item != null) {
                    memberName.setText(item.getUserName());
                    memberPhone.setText(item.getPhone());
                    Utils.setSexBg(item.getSex(), memberSex);
                }
                break;

            case MAKE:
                AddressManageBean item2 = (AddressManageBean) data.getSerializableExtra("item");
                if (item2 != null) {
                    makeMember.setText(item2.getName());
                    makePhone.setText(item2.getPhone());
                    // Province, city, region and street are joined with no separator; for example
                    // "A", "B", "C" and "D" show as "ABCD".
                    makeAddress.setText(item2.getProvinceName() + item2.getCityName() + item2.getRegionName() + item2.getAddress());
                }
                break;
        }
    }

    public void OnClick_MemberInfo(){
        // memberId comes from the loaded order, so a tap before the load finishes passes null.
        startActivityForResult(MemberDetailActivity.createIntent(activity, memberId), DETAIL);
    }

    public void OnClick_MakeMember(){
        startActivityForResult(AddressManageActivity.createIntent(activity, memberId, "selected"), MAKE);
    }

    /**
     * Loads the order detail for orderId and fills the whole screen from it.
     */
    public class ConfirmInstallTask extends AsyncHttpTask<OrderDetailResponse> {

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
            // The response can arrive after the user has left; returning early keeps a finishing
            // activity's views untouched.
            if (isFinishing()) return;
            OrderDetailBean orderBean = res.getOrder();

            docNum.setText(orderBean.getOrderNo());
            StatusConstant.tyOrderInfo(orderBean.getOrderStatus(), orderStatus);
            StatusConstant.zyOrderInfo(orderBean.getOrderStatus(), orderStatus);
            StatusConstant.deliveryInfo(orderBean.getDeliveryStatus(), deliveryStatus);
            sourcename.setText(orderBean.getSource());
            buyDate.setText(Utils.getDateForString2(orderBean.getOrderDate()));
            remark.setText(orderBean.getRemark());
            dateTime.setText(orderBean.getInstallDate());

            MemberItemBean memberBean = res.getMember();
            // Member and delivery fields are filled only when the response carries a member, and
            // memberId stays unset otherwise. The phone is also stored in the static
            // App.memberPhone.
            if (memberBean != null) {
                memberId = memberBean.getMemberId();
                memberName.setText(memberBean.getMemberName());
                App.memberPhone = memberBean.getPhone();
                // The phone is wrapped in brackets, so "555" shows as "(555)".
                memberPhone.setText(String.format("(%s)", memberBean.getPhone()));
                Utils.setSexBg(memberBean.getSex(), memberSex);

                makeMember.setText(res.getSend().getConsignee());
                makePhone.setText(res.getSend().getPhone());
                makeAddress.setText(res.getSend().getAddress());
            }


            // setData reads the list field, so the field must be replaced before setData runs.
            list = res.getOrderItem();
            setData();

            goodsTotal.setText("" + list.size());
            // Sums dealPrice over every item, ticked or not. Each value must parse as a double or
            // Double.valueOf throws NumberFormatException; for example "10.5" and "20" give 30.5
            // before MoneyFormat formats it.
            double price = 0;
            for (int i = 0; i < list.size(); i++) {
                Bean_DataLine_SearchGood2 cg = list.get(i);
                price += Double.valueOf(cg.dealPrice);
            }
            priceTotal.setText(Utils.MoneyFormat(price));
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConfirmInstallRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Appends one common_shopcart_item row to goodsList for each element of list. It never clears
     * the container, so any caller that rebuilds must remove the old rows first.
     */
    private void setData() {
        for (int i = 0; i < list.size(); i++) {
            final Bean_DataLine_SearchGood2 cg = list.get(i);

            View view = getLayoutInflater().inflate(R.layout.common_shopcart_item, null);
            //选择
            final ImageView selectImage = (ImageView) view.findViewById(R.id.iv_select);
            // The row index is stored in the tick view's tag, so the same listener code serves
            // every row and maps a tap back to its position in list.
            selectImage.setTag(i);
            selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    selectSingle(position);
                }
            });
            // Any value other than "N" or the empty string shows as ticked.
            if (!cg.isSelect.equals("N") && !cg.isSelect.equals("")) {
                selectImage.setSelected(true);
            } else
                selectImage.setSelected(false);

            // Items already installed keep their tick state but are disabled and drawn with
            // check_dis, so they cannot be toggled.
            if (StringUtil.isNotEmpty(cg.installStatus) && cg.installStatus.equals("Y")) {
                selectImage.setEnabled(false);
                selectImage.setImageResource(R.mipmap.check_dis);
            }
            //商品图片
            ImageView headImg = (ImageView) view.findViewById(R.id.iv_img);
            ImageLoaderUtils.loader(cg.headImageFull,headImg);
            //商品名称
            TextView itemName = (TextView) view.findViewById(R.id.tv_name);
            itemName.setText(cg.itemName);
            //规格
            TextView spec = (TextView) view.findViewById(R.id.tv_spec);
            spec.setText(cg.specName);
            //数量
            TextView count = (TextView) view.findViewById(R.id.tv_number);
            count.setText(String.format("%s", cg.quantity));
            //价格
            TextView price = (TextView) view.findViewById(R.id.tv_price);
            price.setText("" + cg.salePrice);

            goodsList.addView(view);
        }
        // The container height is the DisplayUtil.dip2px(110) value times the row count, so three
        // items get three times that height.
        goodsList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(110) * list.size()));
        // Refreshes the selected count after each rebuild.
        selected();
    }


    /**
     * Toggles the item between "Y" and "N", and any value other than "Y" becomes "Y". The whole
     * list is then redrawn, not just the one row.
     */
    public void selectSingle(int position) {
        Bean_DataLine_SearchGood2 cb = list.get(position);
        if (cb.isSelect.equals("Y"))
            list.get(position).isSelect = "N";
        else
            list.get(position).isSelect = "Y";

        // Without this clear, setData would append a second copy of every row.
        goodsList.removeAllViews();
        setData();
    }

    /**
     * Counts only items whose isSelect is exactly "Y"; for example, "Y", "N" and "Y" give 已选商品2件.
     */
    public void selected() {
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            Bean_DataLine_SearchGood2 cgb = list.get(i);
            if (cgb.isSelect.equals("Y"))
                selected++;
        }
        selectCount.setText(String.format("已选商品%s件", selected));
    }
}
