/*
 * Shows the comments for one business item and lets the user add one. onViewCreated reads the item
 * id from the arguments, starts CommentTask to load the list, and attaches an editor-action
 * listener to the input that sends AddCommentTask. After a successful add, the input is cleared
 * and CommentTask runs again, so the list and count are reloaded from the server rather than
 * updated locally.
 */
package com.talvonia.tryshopping.ui.find.business;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ConsultCommentBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.find.AddBusinessCommentRequest;
import com.talvonia.tryshopping.entity.request.find.BusinessCommentListRequest;
import com.talvonia.tryshopping.entity.response.find.AddBusinessCommentResponse;
import com.talvonia.tryshopping.entity.response.find.BusinessCommentListResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.consult.CommentAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.List;

public class BusinessCommentFragment extends ItemListFragment<ConsultCommentBean, ListView> {

    TextView count;
    EditText context;

    private String infoId;

    public static BusinessCommentFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        BusinessCommentFragment fragment = new BusinessCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.consult_comment_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments infoId stays null, and both requests are built with a null id.
        if (getArguments() != null) {
            infoId = getArguments().getString("id");
        }
        new CommentTask().send();
        // 输入监听
        context.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                new AddCommentTask().send();
                return false;
            }
        });
    }

    @Override
    public void configListView(ListView listView) {
        super.configListView(listView);
        // 8 dp is converted to pixels for the current screen density and used as left and right
        // padding only.
        int px = DisplayUtil.dip2px(8);
        listView.setPadding(px, 0, px, 0);
    }

    @Override
    protected SingleTypeAdapter<ConsultCommentBean> createAdapter(List<ConsultCommentBean> items) {
        return new CommentAdapter(activity);
    }

    private class CommentTask extends AsyncHttpTask<BusinessCommentListResponse> {

        @Override
        public void onStart() {
            showLoadDataView();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(BusinessCommentListResponse res) {
            super.onNormal(res);
            // The response can arrive after the screen has closed; stopping here avoids touching
            // views that may be gone.
            if (isFinishing()) {
                return;
            }
            // Hands the returned rows to the list; the count then shows the server's total, so a
            // total of 12 becomes the text "12".
            setData(res.getDataLine());
            // count
            count.setText("" + res.getTotalCount());
        }

        @Override
        protected BaseRequest getRequest() {
            return new BusinessCommentListRequest(infoId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    private class AddCommentTask extends AsyncHttpTask<AddBusinessCommentResponse> {

        @Override
        public void onNormal(AddBusinessCommentResponse res) {
            toast("操作成功");
            InputMethodUtil.hideSoftInputFromWindow(context);
            context.setText("");
            new CommentTask().send();
        }

        @Override
        protected BaseRequest getRequest() {
            // The text is read when the request is built, so the request carries the field's
            // content at send time.
            return new AddBusinessCommentRequest(infoId, context.getText().toString());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
