/*
 * Edits one text value passed in by a caller. The intent carries a title and the current content,
 * and initView shows both. The add action returns the trimmed text to the caller under the extra
 * "key". OnChange keeps the delete icon visible only while the trimmed text is non-empty, and a
 * tap on the delete icon clears the field and puts focus back on it.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;

public class UpdateUseActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.update_use;
    }

    private String title;
    private String content;

    public static Intent createIntent(Context context, String title, String content) {
        return new Intent(context, UpdateUseActivity.class)
                .putExtra("title", title)
                .putExtra("content", content);
    }

    // Bound by UpdateUseActivity$$ViewBinder
    TextView titleBar;
    EditText contentStr;
    ImageView del;

    @Override
    protected void initView() {
        super.initView();

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        contentStr.setText(content);
        titleBar.setText(title);
    }

    public void OnClick_Del() {
        // Clearing the text also fires OnChange, which hides the icon as well; the explicit hide
        // below gives the same result directly.
        contentStr.setText("");
        del.setVisibility(View.GONE);
        contentStr.setFocusable(true);
        contentStr.setFocusableInTouchMode(true);
        contentStr.requestFocus();
    }

    public void OnChange() {
        if (contentStr.getText().toString().trim().length() > 0) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }
    }

    public void OnClick_Add() {
        Utils.VerifyNotEmptyAndShowToast(contentStr);

        // Whitespace-only input trims to empty and returns early here, whatever the shared check
        // above reported.
        String s = contentStr.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            toast("请输入姓名");
            return;
        }

        OkFinish(new Intent().putExtra("key", s));
    }
}
