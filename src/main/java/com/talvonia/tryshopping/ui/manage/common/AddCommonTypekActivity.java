package com.talvonia.tryshopping.ui.manage.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.manage.EditCommonTypeRequest;
import com.talvonia.tryshopping.entity.response.manage.EditCommonTypeResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

/**
 * Adds a type (or label) to one option list, or renames an existing one when a code is given.
 * The name is typed in the single text box of member_edit; saving returns RESULT_OK so the caller
 * reloads its list.
 */
public class AddCommonTypekActivity extends BaseActivity {

    private String optionName;
    private String code;
    private String content;
    private EditText etInput;

    /**
     * @param optionName option list the type belongs to
     * @param code       code of the type to rename, null to add a new one
     * @param content    current name of the type, null when adding
     * @param title      what is edited, e.g. "类型" or "标签", shown in the title
     */
    public static Intent createIntent(Context context, String optionName, String code, String content, String title) {
        return new Intent(context, AddCommonTypekActivity.class)
                .putExtra("optionName", optionName)
                .putExtra("code", code)
                .putExtra("content", content)
                .putExtra("title", title);
    }

    @Override
    protected int getContentView() {
        return R.layout.member_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        optionName = intent.getStringExtra("optionName");
        code = intent.getStringExtra("code");
        content = intent.getStringExtra("content");
        String title = intent.getStringExtra("title");
        if (title == null) title = "";
        setTitle((TextUtils.isEmpty(code) ? "新增" : "编辑") + title);

        findViewById(R.id.ll_other).setVisibility(View.VISIBLE);
        etInput = (EditText) findViewById(R.id.et_input);
        if (content != null) {
            etInput.setText(content);
            etInput.setSelection(content.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_txt, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String name = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入名称");
            return true;
        }
        new SaveTask(name).send();
        return true;
    }

    private class SaveTask extends AsyncHttpTask<EditCommonTypeResponse> {
        private String name;

        SaveTask(String name) {
            this.name = name;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(EditCommonTypeResponse res) {
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // A = add, U = rename (D, delete, is sent by the list screens).
            return TextUtils.isEmpty(code)
                    ? new EditCommonTypeRequest("A", null, optionName, name)
                    : new EditCommonTypeRequest("U", code, optionName, name);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
