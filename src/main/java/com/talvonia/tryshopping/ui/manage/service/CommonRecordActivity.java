/*
 * Shows one member's purchase record and lets the user pick items to pass on to a return
 * registration (type "exchnage") or a service registration (any other type). initView reads
 * memberId and type from the intent, then sends RecordTask. On success, RecordTask fills the
 * member header, caches the member fields and places a CommonRecordFragment built from the order
 * items into fl_content. The fragment holds the live selection state, with isSelect set to "Y" or
 * "N", and calls back through SelectInterface to refresh the select-all icon and the
 * selected-goods text. OnClick_Next sends the "Y" items to the chosen registration screen for a
 * result, and a RESULT_OK from it leads to OkFinish.
 */
package com.talvonia.tryshopping.ui.manage.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceRecordRequest;
import com.talvonia.tryshopping.entity.response.service.ServiceRecordResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.exchange.ExchangeRegistrationActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：服务登记
 */
public class CommonRecordActivity extends BaseActivity implements CommonRecordFragment.SelectInterface {

    /**
     * These views are assigned by CommonRecordActivity$$ViewBinder and stay null until it binds
     * them.
     */
    TextView memberName;
    TextView memberPhone;
    ImageView memberSex;
    TextView memberAddress;
    TextView integrals;
    TextView integralTitle;
    TextView count;
    TextView selectGoods;
    ImageView selectAll;
    LinearLayout linearLayout;
    TextView showText;
    /**
     * Replaced with the response's order items in onNormal. The fragment gets a JSON copy, so
     * selection changes made in the fragment do not reach these objects. selectSingle, selected
     * and setData read and write this list, not the fragment's copy.
     */
    public List<CommonGoodsInfoBean> list = new ArrayList<CommonGoodsInfoBean>();
    private String memberId;
    /**
     * Member details cached from the record response. They are overwritten when member detail
     * returns with RESULT_OK.
     */
    private String memberN, Phone, Address, sex, integral;
    private String select = "N";
    private String type;

    /**
     * Stays null until RecordTask succeeds. OnClick_SelectAll and OnClick_Next return early while
     * it is null.
     */
    private CommonRecordFragment fragments;

    private CommonGoodsFragment fragment;
    /**
     * Request codes that let onActivityResult tell which child screen returned.
     */
    private final int EXCHANGE = 1000;
    private final int SERVICE = 1001;
    private final int MEMBER_INFO = 1002;

    /**
     * The extras are read back in initView. Only a type of exactly "exchnage" selects the return
     * flow; any other value, including null, selects the service flow.
     */
    public static Intent createIntent(Context context, String memberId, String type) {
        return new Intent(context, CommonRecordActivity.class)
                .putExtra("memberId", memberId)
                .putExtra("type", type);
    }

    @Override
    protected int getContentView() {
        return R.layout.service_member_record;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("会员购买记录");
        integrals.setVisibility(View.GONE);
        integralTitle.setVisibility(View.GONE);
        Intent intent = getIntent();
        memberId = intent.getStringExtra("memberId");
        type = intent.getStringExtra("type");
        // The isNotEmpty check runs first so that a missing type extra never reaches equals.
        if (StringUtil.isNotEmpty(type) && type.equals("exchnage")) {
            showText.setText("退货登记");
        } else {
            showText.setText("服务登记");
        }
        // The record is requested once, with the memberId read just above.
        new RecordTask().send();
    }

    public class RecordTask extends AsyncHttpTask<ServiceRecordResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ServiceRecordResponse res) {
            super.onNormal(res);
            // A response can arrive after the user has left the screen, so it is dropped rather
            // than written into views of a finishing activity.
            if (isFinishing()) {
                return;
            }

            memberName.setText(res.getMember().getMemberName());
            // The phone number is wrapped in parentheses; for example, 12345 is shown as
            // "(12345)".
            memberPhone.setText(String.format("(%s)", res.getMember().getPhone()));
            Utils.setSexBg(res.getMember().getSex(), memberSex);
            memberAddress.setText(Utils.getAddress(res.getMember().getAddress()));
            // This shows the number of order lines, not the total quantity: three lines with
            // quantities 2, 1 and 5 show "3".
            count.setText(String.format("%s", res.getOrderItem().size()));
            memberN = res.getMember().getMemberName();
            Phone = res.getMember().getPhone();
            Address = Utils.getAddress(res.getMember().getAddress());
            sex = res.getMember().getSex();
            integral = res.getMember().getIntegral() + "";
            list = res.getOrderItem();

            fragments = CommonRecordFragment.newInstance(list);
            // commitAllowingStateLoss lets the replace happen even if the response arrives after
            // the activity's state was saved, though that transaction may then be lost if the
            // activity is restored.
            fragmentManager.beginTransaction().replace(R.id.fl_content, fragments).commitAllowingStateLoss();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ServiceRecordRequest(memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing here.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Both registration flows end the same way once they report RESULT_OK.
            case EXCHANGE:
            case SERVICE:
                OkFinish();
                break;
            case MEMBER_INFO:
                // Expects the member detail screen to return the updated member as a Serializable
                // "item" extra. The header is refreshed from it without a new request.
                MemberItemBean itemBean = (MemberItemBean) data.getSerializableExtra("item");
                memberName.setText(itemBean.getUserName());
                memberPhone.setText(String.format("(%s)", itemBean.getPhone()));
                Utils.setSexBg(itemBean.getSex(), memberSex);
                memberAddress.setText(Utils.getAddress(itemBean.getAddress()));

                memberN = itemBean.getUserName();
                Phone = itemBean.getPhone();
                Address = itemBean.getAddress();
                sex = itemBean.getSex();
                integral = itemBean.getIntegral() + "";
                break;
        }
    }

    /**
     * setSelect(true, null) toggles every row in the fragment. The icon shows as selected only if
     * every row is now "Y". Fully refunded rows are forced to "N", so with three rows of which one
     * is fully refunded, two rows are "Y", 2 does not equal 3, and the icon stays off.
     */
    public void OnClick_SelectAll() {
        if (fragments == null) {
            return;
        }
        fragments.setSelect(true, null);
        selectAll.setSelected(fragments.list.size() == fragments.getSelectCount());
        eCount();
    }


    /**
     * Called by the fragment after a single row tap, just before eCount. eCount then overwrites
     * the text written here, so the row count is not what remains on screen.
     */
    @Override
    public void selectAll() {
        boolean result = false;
        if (fragments.list.size() == fragments.getSelectCount()) {
            result = true;
        }
        selectAll.setSelected(result);
        selectGoods.setText(String.valueOf(fragments.getSelectCount()));
    }

    @Override
    public void eCount() {
        // Adds up the remaining quantity (quantity minus refundQuantity) of the selected rows in a
        // double. Selected rows of 5 minus 2 and 1 minus 0 give 4.0, shown as "4.0".
        double count = 0;
        for (CommonGoodsInfoBean cb : fragments.list) {
            // Every item's isSelect must be non-null, because equals is called on it here and in
            // the other selection loops.
            if (cb.getIsSelect().equals("Y")) {
                count = count + (cb.getQuantity() - cb.getRefundQuantity());
            }
        }
        selectGoods.setText(String.valueOf(count));

    }

    public void OnClick_Next() {
        if (fragments == null) {
            return;
        }
        // Only rows whose isSelect is exactly "Y" are passed on, in list order.
        List<CommonGoodsInfoBean> listSelected = new ArrayList<CommonGoodsInfoBean>();
        for (int i = 0; i < fragments.list.size(); i++) {
            CommonGoodsInfoBean b = fragments.list.get(i);
            if (b.getIsSelect().equals("Y")) {
                listSelected.add(b);
            }
        }
        // With nothing selected, a toast matching the flow is shown and no screen is started.
        if (!CollectionUtil.isNotEmpty(listSelected)) {
            if (StringUtil.isNotEmpty(type) && type.equals("exchnage")) {
                toast("请选择退货商品");
            } else {
                toast("请选择服务商品");
            }
            return;
        }
        // This uses the same test as the toast above; equals is called on the constant, so a null
        // type falls to the service flow.
        if ("exchnage".equals(type))
            startActivityForResult(ExchangeRegistrationActivity.createIntent(activity, listSelected, memberId), EXCHANGE);
        else
            startActivityForResult(ServiceRegistrationActivity.createIntent(activity, listSelected, memberId), SERVICE);
    }

    public void OnClick_MemberInfo() {
        // The returned member is handled in the MEMBER_INFO branch of onActivityResult.
        startActivityForResult(MemberDetailActivity.createIntent(activity, memberId), MEMBER_INFO);
    }

    /**
     * Builds the rows by hand into linearLayout from this activity's list. Each select icon is
     * tagged with its row index so its click handler can find its position. Rows that are fully
     * refunded show check_dis and refuse selection with a toast.
     */
    private void setData() {
        for (int i = 0; i < list.size(); i++) {
            final CommonGoodsInfoBean cg = list.get(i);
            View view = getLayoutInflater().inflate(R.layout.common_shopcart_item, null);
            ImageView selectImage = (ImageView) view.findViewById(R.id.iv_select);
            selectImage.setTag(i);
            selectImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fully refunded row has nothing left to register, so it cannot be selected.
                    if (cg.getQuantity() == cg.getRefundQuantity()) {
                        toast("此商品已有退货记录");
                        return;
                    } else {
                        selectSingle((Integer) v.getTag());
                    }


                }

            });
            // Only "N" and an empty string count as unselected; any other value shows as selected.
            if (cg.getIsSelect().equals("N") || cg.getIsSelect().equals("")) {
                selectImage.setSelected(false);
            } else {
                selectImage.setSelected(true);
            }
            if (cg.getQuantity() == cg.getRefundQuantity()) {
                selectImage.setSelected(false);
                selectImage.setImageResource(R.mipmap.check_dis);
            }
            RoundImageView headImg = (RoundImageView) view.findViewById(R.id.iv_img);
            ImageLoaderUtils.loader(cg.getHeadImageFull(), headImg);
            TextView itemName = (TextView) view.findViewById(R.id.tv_name);
            itemName.setText(cg.getItemCode() + cg.getItemName());
            TextView spec = (TextView) view.findViewById(R.id.tv_spec);
            spec.setText(cg.getSpecName());
            TextView count = (TextView) view.findViewById(R.id.tv_number);
            count.setText(String.format("%s", cg.getQuantity()));
            TextView price = (TextView) view.findViewById(R.id.tv_price);
            price.setText(cg.getDealPrice() + "");
            linearLayout.addView(view);
        }
        // The container gets a fixed height of 100dp per row: for example, 3 rows give dip2px(100)
        // * 3 pixels.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(100) * list.size()));
    }

    /**
     * Flips one row between "Y" and "N", updates the counters, then rebuilds every row.
     */
    public void selectSingle(int position) {
        CommonGoodsInfoBean cb = list.get(position);
        if (cb.getIsSelect().equals("Y")) {
            list.get(position).setIsSelect("N");
        } else {
            list.get(position).setIsSelect("Y");
        }
        selected();
        // The old rows must be removed first, because setData appends rows and would otherwise
        // duplicate them.
        linearLayout.removeAllViews();
        setData();
    }

    /**
     * Counts the "Y" rows in this activity's list and writes that count, not a quantity, into
     * selectGoods.
     */
    public void selected() {
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            CommonGoodsInfoBean cgb = list.get(i);
            if (cgb.getIsSelect().equals("Y")) {
                selected = selected + 1;
            }
        }
        selectGoods.setText(String.valueOf(selected));
        // 所有的商品都被选择时，全选按钮才会显示选中的状态
        if (selected == list.size() && list.size() != 0) {
            selectAll.setSelected(true);
        } else {
            selectAll.setSelected(false);
        }
    }
}
