package com.talvonia.tryshopping.ui.pub;

import android.content.Context;
import android.content.Intent;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.OnMessageNotificationListener;
import com.talvonia.tryshopping.util.net.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择: 依次选省、市、区, 选完(或下一级没有地区)后把名称放在 "province"、"city"、"district" 中,
 * 编码放在 "provinceCode"、"cityCode"、"districtCode" 中返回
 */
public class AreaSelectActivity extends BaseActivity implements OnMessageNotificationListener {

    /**
     * belong_code of the provinces in the city database
     */
    private static final int ROOT_CODE = 0;
    private static final String[] TITLES = {"选择省份", "选择城市", "选择区县"};

    private CityHelper cityHelper;
    private final List<Cities> selected = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, AreaSelectActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.init_common_fragment;
    }

    @Override
    protected void initView() {
        cityHelper = new CityHelper(activity);
        showLevel(ROOT_CODE);
    }

    private void showLevel(int belongCode) {
        List<Cities> list = cityHelper.getCity(belongCode);
        if (list.isEmpty() && selected.isEmpty()) {
            // No area data: nothing can be chosen.
            finish();
            return;
        }
        if (list.isEmpty() || selected.size() >= TITLES.length) {
            finishWithResult();
            return;
        }
        setTitle(TITLES[selected.size()]);
        fragmentManager.beginTransaction()
                .replace(R.id.content, AreaSelectFragment.newInstance(new ArrayList<>(list)))
                .commitAllowingStateLoss();
    }

    @Override
    public void onMessage(String... msg) {
        if (msg == null || msg.length == 0) {
            return;
        }
        Cities city = JsonUtil.json2Obj(msg[0], Cities.class);
        if (city == null) {
            return;
        }
        selected.add(city);
        showLevel(city.getCode());
    }

    @Override
    public void onBackPressed() {
        // Back goes up one level; at the province level it leaves without a result.
        if (selected.isEmpty()) {
            super.onBackPressed();
            return;
        }
        Cities last = selected.remove(selected.size() - 1);
        showLevel(last.getBelongCode());
    }

    private void finishWithResult() {
        OkFinish(new Intent()
                .putExtra("province", name(0))
                .putExtra("city", name(1))
                .putExtra("district", name(2))
                .putExtra("provinceCode", code(0))
                .putExtra("cityCode", code(1))
                .putExtra("districtCode", code(2)));
    }

    private String name(int level) {
        return level < selected.size() ? selected.get(level).getName() : "";
    }

    private String code(int level) {
        return level < selected.size() ? String.valueOf(selected.get(level).getCode()) : "";
    }
}
