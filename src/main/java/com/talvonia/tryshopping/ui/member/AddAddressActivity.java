/*
 * Creates a new delivery address or edits an existing one, choosing the mode by whether an
 * AddressManageBean arrives in the intent. initView fills the form from that bean, or pre-fills
 * only the phone for a new address. The area comes back from AreaSelectActivity as three names
 * plus three codes. The default flag is toggled locally. Submitting validates the form and sends
 * an EditTask. That request is an update ("U") when an address id is present and an add ("A")
 * otherwise, and a normal response ends the screen through OkFinish.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.AddressManageEditRequest;
import com.talvonia.tryshopping.entity.response.mem.AddressManageEditResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class AddAddressActivity extends BaseActivity {

    /**
     * Null means add mode and non-null means edit mode; this decides the title, the pre-filled
     * values and the EditTask constructor used on submit.
     */
    private AddressManageBean addressBean;
    private String memberId;

    @Bind(R.id.tv_name) EditText name;
    @Bind(R.id.tv_phone) EditText phone;
    @Bind(R.id.tv_city) TextView city;
    @Bind(R.id.tv_address) EditText address;
    @Bind(R.id.iv_checked) ImageView checked;
    /**
     * Kept in step with checked.isSelected() by initView and OnClick_Checked; it is the value sent
     * as the default flag.
     */
    private boolean isChecked = false;

    /**
     * The six area fields come from the edited bean or from the picker result and go into the
     * request unchanged; in add mode they stay null until an area is picked.
     */
    private String provinceName;
    private String cityName;
    private String regionName;
    private String provinceCode;
    private String cityCode;
    private String regionCode;
    /**
     * Request code for the area picker, matched again in onActivityResult.
     */
    private final int SELECT_CITY = 1000;

    /**
     * data may be null for a new address; the extra keys must match the ones read in initView.
     */
    public static Intent createIntent(Context context, AddressManageBean data,
                                      String member) {
        return new Intent(context, AddAddressActivity.class)
                .putExtra("addressBean", data)
                .putExtra("memberId", member);
    }

    @Override
    protected int getContentView() {
        return R.layout.member_address_add;
    }

    @Override
    protected void initView() {
        super.initView();

        addressBean = (AddressManageBean) getIntent().getSerializableExtra("addressBean");
        memberId = getIntent().getStringExtra("memberId");

        if (addressBean != null) {
            setTitle("编辑收货地址");
            name.setText(addressBean.getName());
            phone.setText(addressBean.getPhone());

            provinceName = addressBean.getProvinceName();
            cityName = addressBean.getCityName();
            regionName = addressBean.getRegionName();
            provinceCode = addressBean.getProvinceCode();
            cityCode = addressBean.getCityCode();
            regionCode = addressBean.getRegionCode();
            // With province "A", city "B" and region "C" this shows "A B C"; the names are not
            // re-derived from the codes.
            city.setText(String.format("%s %s %s",provinceName,cityName,regionName));
            // Only an isDefault of exactly 1 counts as default; any other value starts the toggle
            // off.
            isChecked = addressBean.getIsDefault() == 1;
            checked.setSelected(addressBean.getIsDefault() == 1);
            address.setText(addressBean.getAddress());

        } else {
            setTitle("新增收货地址");
            phone.setText(App.memberPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the previous area, names and codes untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_CITY) {
            // Names and codes are both taken from the picked area, so they describe the same place.
            provinceName = data.getStringExtra("province");
            cityName = data.getStringExtra("city");
            regionName = data.getStringExtra("district");
            provinceCode = data.getStringExtra("provinceCode");
            cityCode = data.getStringExtra("cityCode");
            regionCode = data.getStringExtra("districtCode");
            city.setText(String.format("%s %s %s",provinceName,cityName,regionName));
        }
    }

    public void OnClick_SelectCity() {
        startActivityForResult(AreaSelectActivity.createIntent(activity), SELECT_CITY);
    }

    public void OnClick_Checked() {
        if (isChecked) {
            isChecked = false;
            checked.setSelected(false);
        } else {
            isChecked = true;
            checked.setSelected(true);
        }
    }

    public void OnClick_Sub() {
        // A false result from the helper stops submission; the city TextView is checked along with
        // the three edit fields, so an area must be shown.
        boolean isNull = Utils.VerifyNotEmptyAndShowToast(name, phone, city, address);
        if (!isNull) {
            return;
        }

        // The format check runs only after the non-empty check has passed.
        if (!Utils.isPhone(phone.getText().toString())) {
            toast("请输入正确的手机号码");
            return;
        }

        // The constructor chosen here sets addressId, which getRequest turns into the add or
        // update action.
        if (addressBean == null) {
            new EditTask().send();
        } else {
            new EditTask(addressBean.getAddressId()).send();
        }
    }

    /**
     * Sends the form to the server; every form value is read when the request is built, not when
     * the task is created.
     */
    private class EditTask extends AsyncHttpTask<AddressManageEditResponse> {

        private String addressId;

        public EditTask(String addressId) {
            this.addressId = addressId;
        }

        public EditTask() {
        }

        @Override
        protected BaseRequest getRequest() {
            AddressManageEditRequest request;
            // For example, an addressId of "12" gives action "U" with that id, while a null or
            // empty id gives "A"; the default flag becomes "Y" or "N".
            request =  new AddressManageEditRequest(memberId,StringUtil.isNotEmpty(addressId)?"U":"A",
                            addressId,
                            name.getText().toString(),
                            phone.getText().toString(),
                            provinceName, cityName, regionName, provinceCode, cityCode, regionCode,
                            address.getText().toString(),
                            isChecked ? "Y" : "N");
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(AddressManageEditResponse res) {
            super.onNormal(res);
            // Skips finishing an activity that is already closing.
            if (isFinishing()) {
                return;
            }
            // AddressManageFragment reloads its list only when this screen returns RESULT_OK.
            OkFinish();
        }
    }
}
