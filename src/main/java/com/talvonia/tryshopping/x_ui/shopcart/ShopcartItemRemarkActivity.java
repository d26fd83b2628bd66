/*
 * Shows the cart lines with their per-line remarks and lets the user edit one remark at a time.
 * update fetches the lines into list, and the adapter draws each one. Tapping a row stores it in
 * currentItem, fills the shared popup's text box with its remark and opens the popup. Confirming
 * sends the trimmed text for currentItem.id, then calls update again so the list shows the saved
 * value. The bottom button only closes the page.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Bean_DataLine_shopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeShopcartItemRemark;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItemRemark;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//行备注编辑页列表
public class ShopcartItemRemarkActivity extends XBaseRecyclerViewActivity {


    /**
     * Backs the adapter and is never replaced, only cleared and refilled, so the adapter built in
     * getRecyclerViewAdapter keeps pointing at the current data.
     */
    List<Bean_DataLine_shopcartItemRemark> list=new ArrayList<>();

    String memberId;

    @Override
    public void setView() {
        // Taken from the intent extra keyed "0".
        memberId=getIntent().getStringExtra("0");

        // Pull-to-refresh is off, so the list reloads only through update, which runs again after
        // each saved remark.
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("行备注");

        //底部
        View view_ok=api.getView(activity,R.layout.c_button_ok);
        // The bottom button just finishes the activity; each remark is already saved on its own
        // when the popup is confirmed.
        view_ok.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(view_ok);



        ///////pop
        View view_pop=api.getView(activity, R.layout.d_pop_shopcart_item_remark);
        et_pop_remark=(EditText)view_pop.findViewById(R.id.et_pop_remark);
        view_pop.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        view_pop.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        // One popup is built here and reused for every row; onItemClick refills et_pop_remark
        // before each showing.
        pop=api.createPopupWindowFullScreen(view_pop);

    }

    @Override
    public void update() {
        showLoad();
        apii.shopCarItemRemarkList(activity,new XResponseListener<Response_shopcartItemRemark>() {
            @Override
            public void succeed(Response_shopcartItemRemark response) {
                hideLoad();
                // Clearing before adding keeps rows from doubling when update runs again after an
                // edit; a null DataLine leaves the list empty.
                list.clear();
                List<Bean_DataLine_shopcartItemRemark> DataLine=response.DataLine;
                if(DataLine!=null) {
                    list.addAll(DataLine);
                }

                // The adapter holds the same list instance, so this redraws the new rows.
                adapter.notifyDataSetChanged();

            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_shopcart_item_remark, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                // The popup can only be opened from here, so currentItem is set before tv_pop_ok
                // can be pressed and names the row whose id is sent.
                currentItem=list.get(position);
                et_pop_remark.setText(currentItem.remark);
                api.showAtLocationPopWindow(activity,pop);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_shopcartItemRemark item=list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName);
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_price, "¥"+item.dealPrice);
                x1BaseViewHolder.setTextView(R.id.tv_count, "数量"+ XNumberUtils.formatDoubleX(item.quantity));

                XGlideUtils.loadImage(activity,item.headImageFull,x1BaseViewHolder.getImageView(R.id.iv_headImg)
                        ,R.mipmap.defualt_square,R.mipmap.defualt_square);



                // Both branches set the visibility because row views are reused; an empty or null
                // remark hides the remark block.
                String remark=item.remark;
                if(TextUtils.isEmpty(remark)){
                    x1BaseViewHolder.setVisibility(R.id.layout_remark,View.GONE);
                }
                else{
                    x1BaseViewHolder.setVisibility(R.id.layout_remark,View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_remark, remark);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are handed to the base class; the bottom button and the popup buttons get this as
        // their listener directly in setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.bt_bottom_ok:
                finish();
                break;


            case R.id.tv_pop_cancel:
                pop.dismiss();
                break;
            case R.id.tv_pop_ok:
                // The popup closes before the request. On success the whole list reloads instead
                // of patching currentItem. On failure the message is shown and the typed text is
                // not kept.
                pop.dismiss();

                showLoad();
                apii.changeShopCarItemRemark(activity, currentItem.id, et_pop_remark.getText().toString().trim(), new XResponseListener<Response_changeShopcartItemRemark>() {
                    @Override
                    public void succeed(Response_changeShopcartItemRemark response_changeShopcartItemRemark) {
                        hideLoad();
                        update();
                    }

                    @Override
                    public void failed(int i, String s) {
                        hideLoad();
                        toast(s);
                    }
                });

                break;

        }
    }


    Bean_DataLine_shopcartItemRemark currentItem;

    PopupWindow pop;
    EditText et_pop_remark;

}
