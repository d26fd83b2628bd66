package com.talvonia.tryshopping.ui.member;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.BabyInfoBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 宝宝信息: edits a member's babies (name, sex, birth date), adding and removing entries. The menu
 * action returns the whole list as the serializable extra "babylist" with RESULT_OK.
 */
public class BabyInfoActivity extends BaseActivity {

    private ArrayList<BabyInfoBean> babyList = new ArrayList<>();
    private LinearLayout listLayout;

    public static Intent createIntent(Context context, List<BabyInfoBean> babyList) {
        return new Intent(context, BabyInfoActivity.class)
                .putExtra("babylist", babyList == null ? new ArrayList<BabyInfoBean>() : new ArrayList<>(babyList));
    }

    @Override
    protected int getContentView() {
        // The screen is built in code: one block per baby and an add button.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        setTitle("宝宝信息");
        List<BabyInfoBean> list = (List<BabyInfoBean>) getIntent().getSerializableExtra("babylist");
        if (list != null) babyList.addAll(list);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(listLayout);
        Button btAdd = new Button(this);
        btAdd.setText("添加宝宝");
        btAdd.setOnClickListener(v -> {
            BabyInfoBean bean = new BabyInfoBean();
            bean.sex = "男";
            babyList.add(bean);
            showList();
        });
        root.addView(btAdd);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        showList();
    }

    private void showList() {
        listLayout.removeAllViews();
        for (final BabyInfoBean bean : babyList) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = api.dp2px(10);
            row.setPadding(pad, pad, pad, pad);

            EditText etName = new EditText(this);
            etName.setHint("宝宝姓名");
            etName.setText(bean.name);
            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.name = s.toString().trim();
                }
            });
            row.addView(etName);

            RadioGroup rgSex = new RadioGroup(this);
            rgSex.setOrientation(RadioGroup.HORIZONTAL);
            RadioButton rbMan = new RadioButton(this);
            rbMan.setText("男");
            rbMan.setId(android.R.id.button1);
            RadioButton rbWoman = new RadioButton(this);
            rbWoman.setText("女");
            rbWoman.setId(android.R.id.button2);
            rgSex.addView(rbMan);
            rgSex.addView(rbWoman);
            rgSex.check("女".equals(bean.sex) ? android.R.id.button2 : android.R.id.button1);
            rgSex.setOnCheckedChangeListener((group, checkedId) -> bean.sex = checkedId == android.R.id.button2 ? "女" : "男");
            row.addView(rgSex);

            final TextView tvBirth = new TextView(this);
            tvBirth.setPadding(0, pad, 0, pad);
            tvBirth.setHint("宝宝生日");
            tvBirth.setText(bean.birthDate);
            tvBirth.setOnClickListener(v -> {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(activity, (view, year, month, day) -> {
                    bean.birthDate = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day);
                    tvBirth.setText(bean.birthDate);
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            });
            row.addView(tvBirth);

            Button btDel = new Button(this);
            btDel.setText("删除");
            btDel.setOnClickListener(v -> {
                babyList.remove(bean);
                showList();
            });
            row.addView(btDel);

            listLayout.addView(row);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        OkFinish(new Intent().putExtra("babylist", babyList));
        return true;
    }
}
