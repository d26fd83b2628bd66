/*
 * Shows one supplier's details. The id from the launching Intent drives a detail request whose
 * response fills the header text views and a tag fragment, while a list fragment for the same id
 * fills fl_details. A collapsible description area opens when its arrow is tapped. It closes on an
 * upward swipe over the activity or when the list fragment calls hide() through
 * MemberScrollViewLis. The edit menu opens AddSupplierActivity, and a successful return reloads
 * the details.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.SupplierDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LocationActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.member.MemberScrollViewLis;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DateTimeUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class SupplierDetailActivity extends BaseActivity implements MemberScrollViewLis {
    /**
     * Supplier id read from the Intent extra "id" in initView; it is reused for reloads, the list
     * fragment and the edit screen.
     */
    private String id;
    TextView title;
    TextView isEnable;
    TextView createName;
    TextView registerDate;
    TextView uniName;
    TextView uniPhone;
    TextView address;
    TextView remark;
    /**
     * 侧滑箭头
     */
    LinearLayout showDesc;
    /**
     * 侧滑内容
     */
    LinearLayout desc;
    /**
     * 侧滑坐标
     */
    private float y;

    /**
     * Puts the id under the "id" key that initView reads back, so the screen should be started
     * through this method.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, SupplierDetailActivity.class).putExtra("id", id);
    }

    @Override
    protected int getContentView() {
        return R.layout.supplier_datails;
    }

    @Override
    protected void initView() {
        super.initView();
        // The id must be read before the request and the fragment below, because both take it.
        id = getIntent().getStringExtra("id");
        new DetailTask(id).send();

        fragmentManager
                .beginTransaction()
                .replace(R.id.fl_details, SupplierDetailItemFragment.newInstance(id))
                .commitAllowingStateLoss();
    }

    @Override
    public void hide() {
        desc.setVisibility(View.GONE);
        showDesc.setVisibility(View.VISIBLE);
    }

    /**
     * 计算手指滑动距离，上滑时收起侧滑内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compares the finger's vertical position at release with where it went down. For example,
        // down at y=300 and up at y=270 gives 30, which is above 20, so the description collapses;
        // a downward or shorter move leaves it as it is.
        float currentY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            y = currentY;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y - currentY > 20) {//上滑隐藏
                desc.setVisibility(View.GONE);
                showDesc.setVisibility(View.VISIBLE);
            }
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, not only the edit one, opens the edit screen for this id; 1000 is the
        // request code, which onActivityResult does not check.
        startActivityForResult(AddSupplierActivity.createIntent(activity, id), 1000);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads, so backing out of the edit screen keeps the current
        // data; the list fragment is not reloaded here.
        if (resultCode != RESULT_OK) return;
        new DetailTask(id).send();
    }

    public void OnClick_Call() {
        // Dials the text currently shown, so before the detail request fills uniPhone the number
        // is whatever the layout holds.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + uniPhone.getText().toString()));
        startActivity(intent);
    }

    public void OnClick_ShowDesc() {
        desc.setVisibility(View.VISIBLE);
        showDesc.setVisibility(View.GONE);
    }

    public void OnClick_Where() {
        // Opens LocationActivity without passing any of the supplier's address data.
        startActivity(LocationActivity.createIntent(activity));
    }


    /**
     * Loads the supplier header for one id, showing the loading indicator from onStart until
     * onFinish; a new task is created for each load and keeps its own copy of the id.
     */
    private class DetailTask extends AsyncHttpTask<SupplierDetailResponse> {
        private String supplierId;

        public DetailTask(String supplierId) {
            this.supplierId = supplierId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(SupplierDetailResponse res) {
            super.onNormal(res);
            // Text fields are filled straight from the response; the tag fragment replaces
            // fl_content only when tags exist, so a reload with no tags leaves any earlier tag
            // fragment in place.
            SupplierBean shelf = res.getDataLine().getSupplier();
            title.setText(shelf.getSupName());
            createName.setText(shelf.getCreateName());
            registerDate.setText(DateTimeUtil.getYYYYMMDD(shelf.getCreateDate()));
            uniName.setText(shelf.getLinkMan());
            uniPhone.setText(shelf.getPhone());
            // The address line joins province, city, region and street text with no separator
            // between them.
            address.setText(shelf.getProvinceName() + shelf.getCityName() + shelf.getRegionName() + shelf.getAddress());
            remark.setText(shelf.getRemark());
            List<Labels> supplierTag = res.getDataLine().getTags();
            if (CollectionUtil.isNotEmpty(supplierTag)) {
                fragmentManager
                        .beginTransaction()
                        .replace(R.id.fl_content, LabelsSelectFragment.newInstance(supplierTag))
                        .commitAllowingStateLoss();
            }
            // An isActive of 1 hides the status label; any other value shows it with the
            // unavailable text, so a status appears only for disabled suppliers.
            if (res.getDataLine().getSupplier().getIsActive() == 1) {
                isEnable.setText("可用");
                isEnable.setVisibility(View.GONE);
            } else {
                isEnable.setText("不可用");
                isEnable.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new SupplierDetailRequest(supplierId);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
