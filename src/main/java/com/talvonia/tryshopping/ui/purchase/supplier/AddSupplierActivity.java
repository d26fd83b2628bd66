/*
 * Shows a form for creating or editing one supplier and sends it to the server. When an id arrives
 * in the launching intent, DetailTask loads that supplier and fills the form; otherwise the form
 * starts blank with status key "1". City and labels come back from separate screens through
 * onActivityResult, status comes from a popup list, and the sex icon toggles on tap. Submitting
 * from the menu validates the inputs, and AddTask then builds a request from the current view
 * texts and fields, sending an add or an update depending on whether id is set.
 */
package com.talvonia.tryshopping.ui.purchase.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.Labels;
import com.talvonia.tryshopping.entity.model.purchase.SupplierBean;
import com.talvonia.tryshopping.entity.model.stock.SelectType;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.purchase.AddSupplierRequest;
import com.talvonia.tryshopping.entity.request.purchase.SupplierDetailRequest;
import com.talvonia.tryshopping.entity.response.purchase.AddSupplierResponse;
import com.talvonia.tryshopping.entity.response.purchase.SupplierDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.LabelActivity;
import com.talvonia.tryshopping.ui.manage.common.LabelsFragment;
import com.talvonia.tryshopping.ui.manage.common.LabelsSelectFragment;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.ArrayList;
import java.util.List;

public class AddSupplierActivity extends BaseActivity {
    TextView LoginName;
    TextView nikeName;
    TextView uniName;
    ImageView sex;
    TextView phone;
    TextView city;
    TextView address;
    TextView remark;
    TextView statusTxt;
    private ListView listView;
    TextView selectedCount;
    LinearLayout linearLabels;
    /**
     * Null for a new supplier; AddTask sends "A" when it is null and "U" with this id otherwise.
     */
    private String id;
    /**
     * Holds a key from popList, "0" or "1"; AddTask sends 0 only for "0" and 1 for anything else.
     */
    private String currentSelect = "1";     //当前下拉选择的字段
    private PopupWindow pop;
    private List<SelectType> popList;

    /**
     * True means the sex icon is unselected; OnClick_SELECT_SEX and DetailTask keep the flag and
     * the icon in step.
     */
    private boolean isMan = true;
    private String editType;
    @Override
    protected int getContentView() {
        return R.layout.add_supplier;
    }

    public static Intent createIntent(Context activity) {
        return new Intent(activity, AddSupplierActivity.class);
    }
    /**
     * The id extra makes initView load that supplier and turns the submission into an update.
     */
    public static Intent createIntent(Context activity,String id) {
        return new Intent(activity, AddSupplierActivity.class).putExtra("id",id);
    }

    @Override
    protected void initView() {
        super.initView();
        id = getIntent().getStringExtra("id");
        if (StringUtil.isNotEmpty(id)) {
            // The request runs asynchronously, so the lines below run first and the form is filled
            // only when onNormal receives the response.
            new DetailTask(id).send();
        }
        // Only displayed; the request built by AddTask does not include this name.
        LoginName.setText(LoginManager.getUserName());
        // Read only when the status popup is opened, so building it after the detail request
        // starts is enough.
        popList = new ArrayList<>();
        popList.add(new SelectType("0", "不可用"));
        popList.add(new SelectType("1", "可用"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, whichever one is tapped, leads to submission and is reported as
        // handled.
        sub();
        return true;
    }

    public void OnClick_SelectCity() {
        startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
    }

    public void OnClick_Status() {
        selectType();
    }

    private void selectType() {
        // Each call inflates a new popup view and list, and the previous PopupWindow in pop is
        // replaced.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_accredit, null);
        listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return popList.size();
            }

            @Override
            public Object getItem(int position) {
                return popList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SelectType ctb = popList.get(position);
                // Rows are recycled, so the tick is first hidden and then shown only for the
                // matching key; without the reset, a reused row could keep an old tick.
                if (convertView == null)
                    convertView = getLayoutInflater().inflate(R.layout.pop_register_item, null);
                TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
                tvName.setText(ctb.getValue());

                ImageView iv = (ImageView) convertView.findViewById(R.id.iv_ok);
                iv.setVisibility(View.GONE);
                // For example, with currentSelect "1" only the second entry of popList shows the
                // tick.
                if (StringUtil.isNotEmpty(currentSelect) && currentSelect.equals(ctb.getKey()))
                    iv.setVisibility(View.VISIBLE);
                return convertView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SelectType selectType = popList.get(position);
                // Key and label change together: the label satisfies the non-empty check in sub,
                // and the key decides the status AddTask sends.
                currentSelect = selectType.getKey();
                statusTxt.setText(selectType.getValue());
                pop.dismiss();
            }
        });
        listView.setDividerHeight(0);
        // The popup covers the full width and height.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // A touch that reaches the popup's root view closes it; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pop.dismiss();
                return false;
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // On older platform versions, PopupWindow closes on outside taps only when it has a
        // background, so the drawable is set before outside touches are enabled.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        // Anchored directly below the status text with no offset.
        pop.showAsDropDown(statusTxt, 0, 0);
    }

    public void OnClick_EditLable() {
        // Passes the current labels so the label screen starts from them; request code 1002 is
        // matched in onActivityResult.
        startActivityForResult(LabelActivity.createIntent(activity, lList, "SupplierTag"), 1002);
    }

    private String provinceName;
    private String cityName;
    private String regionName;
    /**
     * Starts empty so the label screen and AddTask get a list even before any choice; it is
     * replaced as a whole by each label result or by non-empty detail tags.
     */
    private List<Labels> lList = new ArrayList<>();
    private LabelsFragment fragment;
    /**
     * Declared final so it can serve as a switch case label.
     */
    private final int SELECT_CITY = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen is ignored, so data is read only on RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case SELECT_CITY:
                provinceName = data.getStringExtra("province");
                cityName = data.getStringExtra("city");
                regionName = data.getStringExtra("district");
                // Joined with spaces, and a missing part prints as null: a result with province
                // "A", city "B" and no district shows "A B null".
                city.setText(String.format("%s %s %s", provinceName, cityName, regionName));
                break;
            case 1002:
                String res = data.getStringExtra("list");
                Gson gson = new Gson();
                // The label screen returns its selection as JSON text, which is parsed here into a
                // new list that replaces lList entirely.
                lList = gson.fromJson(res, new TypeToken<List<Labels>>() {}.getType());
                linearLabels.setVisibility(CollectionUtil.isNotEmpty(lList) ? View.VISIBLE : View.GONE);
                // commitAllowingStateLoss is used because onActivityResult runs before the
                // activity is resumed, when a plain commit can fail after state was saved.
                fragmentManager.beginTransaction().replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(lList)).commitAllowingStateLoss();
                // For example, three labels show "（已选择3个）".
                selectedCount.setText(String.format("（已选择%s个）", String.valueOf(lList.size())));
                break;
        }
    }

    /**
     * Flips the flag and the icon together; a selected icon stands for female.
     */
    public void OnClick_SELECT_SEX() {
        if (isMan) {
            isMan = false;
            sex.setSelected(true);
        } else {
            isMan = true;
            sex.setSelected(false);
        }
    }

    private void sub() {
        // Remark and labels are optional; only these six views must hold text.
        boolean isNotNull = Utils.VerifyNotEmptyAndShowToast(nikeName, uniName, phone, city, address, statusTxt);
        if (!isNotNull) return;
        // The format check runs only after all required fields are filled.
        if (!Utils.isPhone(phone.getText().toString())) {
            toast("请输入正确的手机号码");
            return;
        }
        // AddTask reads the views and fields when it builds its request, so the values at send
        // time are the ones submitted.
        new AddTask().send();
    }

    private class AddTask extends AsyncHttpTask<AddSupplierResponse> {
        @Override
        public void onNormal(AddSupplierResponse res) {
            super.onNormal(res);
            // The screen closes only after the server answers normally; SupplierActivity rebuilds
            // its list only when it receives RESULT_OK for its request.
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Add or update is chosen from id. Status is 1 unless the key is "0": a detail
            // isActive of 2 becomes key "2" and is sent as 1. Sex is sent as the Chinese word for
            // male or female.
            return new AddSupplierRequest(
                    id == null ? "A" : "U",
                    id == null ? null : id,
                    nikeName.getText().toString(),
                    uniName.getText().toString(),
                    isMan ? "男" : "女",
                    phone.getText().toString(),
                    address.getText().toString(), provinceName, cityName, regionName, remark.getText().toString(),
                    lList,!currentSelect.equals("0") ? 1 : 0);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // The loading indicator spans the whole request, and onFinish hides it again.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    private class DetailTask extends AsyncHttpTask<SupplierDetailResponse> {
        private String supplierId;

        public DetailTask(String supplierId) {
            this.supplierId = supplierId;
        }

        @Override
        public void onNormal(SupplierDetailResponse res) {
            super.onNormal(res);
            // Fills every form field from the loaded supplier, replacing anything already typed.
            SupplierBean shelf = res.getDataLine().getSupplier();
            nikeName.setText(shelf.getSupName());
            uniName.setText(shelf.getLinkMan());
            // Only the exact value "女" counts as female; null, empty or any other value leaves the
            // form on male.
            if (StringUtil.isNotEmpty(shelf.getSex()) && shelf.getSex().equals("女")) {
                isMan = false;
                sex.setSelected(true);
            } else {
                isMan = true;
                sex.setSelected(false);
            }
            phone.setText(shelf.getPhone());

            provinceName = shelf.getProvinceName();
            cityName = shelf.getCityName();
            regionName = shelf.getRegionName();
            // Joined without separators, unlike the spaced text from the city picker; the three
            // names are also kept for AddTask.
            city.setText(provinceName + cityName + regionName);
            address.setText(shelf.getAddress());
            // The numeric status becomes the key string; 0 shows the first popList label and
            // anything else the second.
            currentSelect = String.valueOf(shelf.getIsActive());
            statusTxt.setText(shelf.getIsActive() == 0 ? "不可用" : "可用");
            remark.setText(shelf.getRemark());

            List<Labels> labels = res.getDataLine().getTags();
            // Labels are taken only when the list is non-empty; otherwise lList and the count text
            // stay as they were. The visibility of linearLabels is not changed here.
            if (CollectionUtil.isNotEmpty(labels)) {
                lList = labels;
                fragmentManager.beginTransaction().replace(R.id.fl_label_content, LabelsSelectFragment.newInstance(labels)).commitAllowingStateLoss();
                selectedCount.setText("（已选择" + labels.size() + "个）");
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // Requests the supplier whose id came in the launching intent.
            return new SupplierDetailRequest(supplierId);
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
