/*
 * Shows a single inbound or outbound stock document. The intent extras id and placeType choose
 * which detail request runs. On success the header text views are filled, and then a goods-list
 * fragment for the same id is placed in layout_fragment. The "more" row toggles the extra header
 * rows in layout_info. Both tasks show a loading view while their request runs.
 */
package com.talvonia.tryshopping.ui.stock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.OutStorageDetailBean;
import com.talvonia.tryshopping.entity.model.stock.StorageDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.OutStorageDetailRequest;
import com.talvonia.tryshopping.entity.request.stock.StorageDetailRequest;
import com.talvonia.tryshopping.entity.response.stock.OutStorageDetailResponse;
import com.talvonia.tryshopping.entity.response.stock.StorageDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RuKu_ChuKu_Need_Detail_GoodsListFragment;

public class StockDetailActivity extends BaseActivity {
    @Bind(R.id.layout_more)
    LinearLayout layout_more;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.tv_more)
    TextView tv_more;
    @Bind(R.id.tv_docNum)
    TextView doNum;
    @Bind(R.id.tv_createName)
    TextView username;
    @Bind(R.id.tv_createDate)
    TextView date;
    @Bind(R.id.tv_domType)
    TextView domType;
    @Bind(R.id.tv_stockName)
    TextView stockName;
    @Bind(R.id.tv_remark)
    TextView remark;

    private String placeType;
    private String id;
    boolean isShow = false;
    @Bind(R.id.layout_info)
    LinearLayout layout_info;

    /**
     * placeType is expected to be "storage" or "outStorage". Any other value leaves the title
     * unchanged and sends no request.
     */
    public static Intent createIntent(Context context, String id, String placeType) {
        return new Intent(context, StockDetailActivity.class).putExtra("id", id).putExtra("placeType", placeType);
    }

    @Override
    protected int getContentView() {
        return R.layout.stock_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        placeType = intent.getStringExtra("placeType");
        id = intent.getStringExtra("id");
        // equals is called on the extra, so the intent must carry a placeType.
        if (placeType.equals("storage")) {
            setTitle("入库详情");
            new StorageDetailTask(id).send();
        } else if (placeType.equals("outStorage")) {
            setTitle("出库详情");
            new OutStorageDetailTask(id).send();
        }
    }

    private void initGoodItemListView(String id) {
        RuKu_ChuKu_Need_Detail_GoodsListFragment fragment = new RuKu_ChuKu_Need_Detail_GoodsListFragment();
        // placeType and the document id are passed to the fragment before it is put into
        // layout_fragment.
        api.setDataToFragment(fragment, placeType, id);
        api.replaceV4Fragment(activity, R.id.layout_fragment, fragment);
    }

    @OnClick({R.id.layout_more})
    public void onClick_total(View v) {
        if (v.getId() == R.id.layout_more) {
            // isShow starts false, so the first tap expands layout_info and switches to the
            // collapse icon and label. The next tap hides it and restores the "more" icon and
            // label.
            if (isShow == false) {
                isShow = true;
                iv_more.setImageResource(R.mipmap.shouqi);
                tv_more.setText("收起");
                layout_info.setVisibility(View.VISIBLE);
            } else {
                isShow = false;
                iv_more.setImageResource(R.mipmap.gengduo);
                tv_more.setText("更多");
                layout_info.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 出库单详情
     */
    private class OutStorageDetailTask extends AsyncHttpTask<OutStorageDetailResponse> {
        /**
         * The outbound document id, used for the detail request and then for the goods list.
         */
        private String whsOutId;

        public OutStorageDetailTask(String id) {
            whsOutId = id;
        }

        @Override
        public void onNormal(OutStorageDetailResponse res) {
            super.onNormal(res);
            OutStorageDetailBean bean = res.getWhsOut();
            doNum.setText(bean.getWhsOutNo());
            username.setText(bean.getCreateName());
            date.setText(bean.getCreateDate());
            domType.setText(bean.getWhsOutTypeName());
            stockName.setText(bean.getWhsName());
            // An empty remark is shown as "无" instead of a blank field.
            remark.setText(StringUtil.isNotEmpty(bean.getRemark()) ? bean.getRemark() : "无");
            // The goods list is created only from onNormal, so it appears only after the header
            // has loaded.
            initGoodItemListView(whsOutId);
        }

        @Override
        protected BaseRequest getRequest() {
            return new OutStorageDetailRequest(whsOutId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * 入库单详情
     */
    private class StorageDetailTask extends AsyncHttpTask<StorageDetailResponse> {
        /**
         * The inbound document id, used for the detail request and then for the goods list.
         */
        private String whsInId;

        public StorageDetailTask(String id) {
            whsInId = id;
        }

        @Override
        public void onNormal(StorageDetailResponse res) {
            super.onNormal(res);
            StorageDetailBean bean = res.getWhsIn();
            doNum.setText(bean.getWhsInNo());
            username.setText(bean.getCreateName());
            date.setText(bean.getCreateDate());
            domType.setText(bean.getWhsInTypeName());
            stockName.setText(bean.getWhsName());
            // Same fallback as the outbound case: an empty remark is shown as "无".
            remark.setText(StringUtil.isNotEmpty(bean.getRemark()) ? bean.getRemark() : "无");
            initGoodItemListView(whsInId);
        }

        @Override
        protected BaseRequest getRequest() {
            return new StorageDetailRequest(whsInId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }
}
