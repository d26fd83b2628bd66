/*
 * Warehouse form used both to add and to edit. When the id extra is empty the screen adds a
 * warehouse; when it is set, the screen edits it and prefills the current name. initView reads
 * both extras into fields. The menu then checks that the name field is not empty before AddTask
 * sends an AddStockRequest whose action code depends on id. A normal response calls OkFinish, and
 * the loading indicator stays up from onStart to onFinish.
 */
package com.talvonia.tryshopping.ui.purchase.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.stock.AddStockRequest;
import com.talvonia.tryshopping.entity.response.stock.AddStockResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class AddStockActivity extends BaseActivity {
    /**
     * Package-private so AddStockActivity$$ViewBinder can assign it from the et_whsName view.
     */
    EditText inputWhsName;

    /**
     * Null when the screen was opened through the one-argument createIntent, which puts it in add
     * mode.
     */
    private String id;
    private String whsName;

    @Override
    protected int getContentView() {
        return R.layout.stock_edit;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AddStockActivity.class);
    }

    public static Intent createIntent(Context context,String id,String whsName)
    {
        return new Intent(context,AddStockActivity.class)
                .putExtra("id",id)
                .putExtra("whsName",whsName);
    }
    @Override
    protected void initView() {
        super.initView();

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        whsName = intent.getStringExtra("whsName");

        // Only edit mode prefills the name; InputMethodUtil.lastInput is applied after the text is
        // set.
        if(StringUtil.isNotEmpty(id))
        {
            inputWhsName.setText(whsName);
            InputMethodUtil.lastInput(inputWhsName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_txt,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item goes down this path. Returning true marks the selection as handled even
        // when the check fails and nothing is sent.
        if(Utils.VerifyNotEmptyAndShowToast(inputWhsName)) {
            new AddTask().send();
        }
        return true;
    }

    private class AddTask extends AsyncHttpTask<AddStockResponse>
    {

        @Override
        public void onNormal(AddStockResponse res) {
            // The base handler runs first; OkFinish is reached only on a normal response.
            super.onNormal(res);
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            // The action is U when editing and A when adding. For example, id "7" with name
            // "North" sends U, 7, North, N, and an empty id sends A. The trailing "N" is passed as
            // is.
            return new AddStockRequest(StringUtil.isNotEmpty(id) ? "U" : "A", id, inputWhsName.getText().toString(),"N");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }

}
