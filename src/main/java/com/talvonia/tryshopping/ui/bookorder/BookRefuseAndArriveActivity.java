package com.talvonia.tryshopping.ui.bookorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.bookorder.BookingOrderDisposeRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.bookorder.BookingOrderDisposeRsponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

//拒绝原因
//到诊备注
public class BookRefuseAndArriveActivity extends BaseActivity {

    EditText tvRemark;
    TextView tvSubmit;

    private String type;
    private String orderId;

    public static Intent createIntent(Context context,String orderId,String type) {
        return new Intent(context, BookRefuseAndArriveActivity.class)
                .putExtra("orderId",orderId)
                .putExtra("type",type);
    }

    @Override
    protected void initView() {
        super.initView();

        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("orderId");

        if(type.equals("refuse")) {
            setTitle("预约拒绝");
            tvSubmit.setText("拒绝受理");
            tvRemark.setHint("拒绝原因");
        }else if(type.equals("arrive")) {
            setTitle("到诊确认");
            tvSubmit.setText("确认到诊");
            tvRemark.setHint("备注");
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_book_refuse;
    }

    public void onClick() {

        if(type.equals("refuse")) {  //拒绝
            new BookOrderDisposeTask(orderId,"2",tvRemark.getText().toString()).send();
        }else{   //到诊
            new BookOrderDisposeTask(orderId,"3",tvRemark.getText().toString()).send();
        }
    }

    public class BookOrderDisposeTask extends AsyncHttpTask<BookingOrderDisposeRsponse> {

        private String orderId;
        private String optType;
        private String remark;

        public BookOrderDisposeTask(String orderId,String optType,String remark) {
            this.orderId = orderId;
            this.optType = optType;
            this.remark = remark;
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
        public void onNormal(BookingOrderDisposeRsponse res) {
            super.onNormal(res);
            BookRefuseAndArriveActivity.this.OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new BookingOrderDisposeRequest(optType,orderId,remark);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
