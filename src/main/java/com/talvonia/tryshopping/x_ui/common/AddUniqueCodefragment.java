/*
 * Collects unique codes for one product, either from a barcode scanner fragment or from typed
 * input, and shows them as a list with an "x n" count. It submits them as a cart merge request.
 * The starting list, the names, placeType and up to five product beans come from the activity's
 * intent under the "bundle" extra. Adding, deleting and submitting each do nothing unless
 * placeType is null. A broadcast receiver and an alarm close the activity: the alarm is
 * rescheduled on resume and after each scan, and it is cancelled on pause.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.app.Fragment;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.zxing.CaptureFragment1;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.shopcart.CombiIndexItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.stock.CurrentSpec;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DecodeCallback so the capture fragment in the host activity can hand this fragment
 * each decoded barcode.
 */
public class AddUniqueCodefragment extends ItemListFragment<String,ListView> implements CaptureFragment1.DecodeCallback{

    @Bind(R.id.tv_itemName)
    TextView tvItemName;

    @Bind(R.id.tv_specName)
    TextView tvSpecName;

    @Bind(R.id.tv_quantity)
    TextView tvQuantity;

    @Bind(R.id.et_query)
    EditText etQuery;

    @Bind(R.id.bt_add)
    Button btAdd;

    private String itemName;

    private String specName;

    private String placeType;

    /**
     * Holds the codes shown in the list. The same list is sent as barcodes in the merge and
     * returned to the caller on success; addCode keeps it free of duplicates.
     */
    private List<String> list;

    /**
     * Submit reads item and spec ids from the first non-null of these five fields, in field order,
     * and falls through to currentGoods4 when the other four are null.
     */
    GoodsBean currentGoods;

    ShopCartItemBean currentGoods1;

    CurrentSpec currentGoods2;

    ProductSearchBean currentGoods3;

    CombiIndexItemBean currentGoods4;

    /**
     * Holds the alarm from the latest replacePendingCloseActivity call, which is the only one
     * onPause cancels.
     */
    PendingIntent pendingIntentCloseActivity;

    public AddUniqueCodefragment() {

    }

    public static AddUniqueCodefragment newInstance() {
        Bundle args = new Bundle();
        AddUniqueCodefragment fragment = new AddUniqueCodefragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        L.sdk("------------ AddUniqueCodefragment---------------------");
        // Registers the receiver before onResume first schedules the alarm, so the close broadcast
        // has a listener; onDestroyView unregisters it.
        registerBroadcastReceiver();//注册广播，用于定时关闭当前Activity
        // Looks the scanner up in the activity's fragment manager. If the fragment at R.id.capture
        // is not a CaptureFragment1, scans never reach decodeCallback.
        Fragment fragment=getActivity().getFragmentManager().findFragmentById(R.id.capture);
        if(fragment instanceof CaptureFragment1){
            ((CaptureFragment1)fragment).setDecodeCallback(this);
        }
        // Starts disabled because etQuery starts empty; On_TextChanged toggles it afterwards.
        btAdd.setEnabled(false);
        list =getActivity().getIntent().getBundleExtra("bundle").getStringArrayList("list");
        // A missing "list" entry gives an empty list, so the count starts at "x 0".
        if(list==null){
            list=new ArrayList<>();
        }

        itemName = getActivity().getIntent().getBundleExtra("bundle").getString("itemName");
        specName = getActivity().getIntent().getBundleExtra("bundle").getString("specName");
        placeType = getActivity().getIntent().getBundleExtra("bundle").getString("placeType");
        currentGoods = (GoodsBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("GoodsBean");
        currentGoods1 = (ShopCartItemBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ShopCartItemBean");
        currentGoods2 = (CurrentSpec) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CurrentSpec");
        currentGoods3 = (ProductSearchBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("ProductSearchBean");
        currentGoods4 = (CombiIndexItemBean) getActivity().getIntent().getBundleExtra("bundle").getSerializable("CombiIndexItemBean");
        tvItemName.setText(itemName);
        tvSpecName.setText(StringUtil.isNotEmpty(specName)?specName:"");
        tvQuantity.setText(String.format("x %s",list.size()+""));
        setData(list);

        etQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter on the keyboard does the same as the add button. An empty string is
                // skipped, matching the disabled state of btAdd for empty input.
                String code = etQuery.getText().toString();
                if(StringUtil.isNotEmpty(code)){
                    addCode(code);
                }
                etQuery.setText("");
                api.hideSoftKeyboard(getActivity());
                return true;
            }
        });
    }

    @Override
    protected SingleTypeAdapter<String> createAdapter(List<String> items) {
        // The items argument is not used. The adapter gets the del listener instead, and del reads
        // the code to remove from the clicked view's tag.
        return new AddUniqueCodeadapter(activity,del);
    }

    private  View.OnClickListener del=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String item = (String) v.getTag();
            if(placeType==null){//placeType为空时可以删除
                // remove(Object) drops the first equal code; since addCode keeps codes unique,
                // that is the only one.
                list .remove(item);
                setData(list);
                tvQuantity.setText(String.format("x %s",list .size()+""));
            }
        }
    };


    @OnClick({R.id.iv_return, R.id.bt_add,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();
                break;
            case R.id.bt_add:
              // There is no empty check here, unlike the editor action, because btAdd is disabled
              // while etQuery is empty.
              String code = etQuery.getText().toString();
                addCode(code);
                // Clearing the field fires On_TextChanged, which disables and greys btAdd again.
                etQuery.setText("");
                api.hideSoftKeyboard(getActivity());
                break;
            case R.id.tv_submit:
                if(placeType==null){//提交唯一码合并到购物车
                    if(currentGoods != null){
                        // quantity is list.size(); for example, three scanned codes send quantity
                        // 3 along with those three codes.
                        new ShopCartMergeTask(currentGoods.getItemId(),currentGoods.getSpecId(),list.size(),list).send();
                    }else if(currentGoods1 != null){
                        new ShopCartMergeTask(currentGoods1.getItemId(),currentGoods1.getSpecId(),list.size(),list).send();
                    }else if(currentGoods2 != null){
                        new ShopCartMergeTask(currentGoods2.getItemId(),currentGoods2.getSpecId(),list.size(),list).send();
                    }else if(currentGoods3 != null){
                        new ShopCartMergeTask(currentGoods3.getItemId(),currentGoods3.getSpecId(),list.size(),list).send();
                    }else{
                        new ShopCartMergeTask(currentGoods4.getItemId(),currentGoods4.getSpecId(),list.size(),list).send();
                    }
                }
                break;
        }
    }
    @Override
    public void configListView(ListView absListView) {
        super.configListView(absListView);
        // Converts 16 dp to pixels and applies it as left and right padding only.
        int padding = DisplayUtil.dip2px(16f);
        absListView.setPadding(padding, 0, padding, 0);
    }


    @Override
    protected int getContentView() {
        return R.layout.fragment_add_unique_codefragment;
    }

    @OnTextChanged(value = R.id.et_query, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void On_TextChanged() {
        //根据输入内容切换添加按钮状态
        btAdd.setBackgroundColor(StringUtil.isNotEmpty(etQuery.getText().toString())? getResources().getColor(R.color.primary_color):getResources().getColor(R.color.text_999));
        btAdd.setEnabled(StringUtil.isNotEmpty(etQuery.getText().toString()));
    }

    /**
     * 扫描成功后回调
     * @param rawResult
     * @param barcode
     * @param scaleFactor
     */
    @Override
    public void decodeCallback(com.google.zxing.Result rawResult, Bitmap barcode, float scaleFactor) {
        String code = rawResult.getText();
        // An empty decoded text shows a toast instead of being added. In both cases the alarm is
        // rescheduled, so every scan restarts the 115 second window. Typed codes do not restart
        // it.
        if (!"".equals(code)) {//判断条形码是否为空
            addCode(code);
        } else {
            ToastUtil.showMessage("无效条形码");
        }
        replacePendingCloseActivity();
    }

    private void addCode(String code){
        if(placeType==null){//placeType为空时才添加
            // A duplicate code only shows a toast and leaves the list unchanged.
            if(list.contains(code)) {
                ToastUtil.showMessage("该唯一码已经存在");
            }else {
                list.add(code);
                setData(list);
                tvQuantity.setText(String.format("x %s",list.size()+""));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        replacePendingCloseActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the timed close while the fragment is not in the foreground; onResume schedules
        // a new one.
        api.cancelAlarmManager(pendingIntentCloseActivity);
    }

    private void replacePendingCloseActivity(){
        // The action is app name + version name + the close constant, the same string used when
        // registering and matching in myBroadcastReceiver. The time is now plus 115000 ms (115 s).
        // The returned PendingIntent overwrites the field.
        pendingIntentCloseActivity=api.addAlarmManagerToSendBroadcast(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Close_UUIDScanActivity, 0, (System.currentTimeMillis() + 115000L));
        L.sdk(pendingIntentCloseActivity.toString());
    }

    @Override
    public void onDestroyView() {
        unregisterReceiver();
        super.onDestroyView();
    }

    //动态注册BroadCastReceiver
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,api.getAppName()+api.getAppVersionName()+App.BroadcastReceiver_Action_Close_UUIDScanActivity);
    }

    //注销BroadcastReceiver
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    //接受BroadCast的地方
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            //用来判断广播发送
            if (action.equals(api.getAppName()+api.getAppVersionName()+App.BroadcastReceiver_Action_Close_UUIDScanActivity)) {
               getActivity().finish();
            }
        }
    };

    /**
     * Sends the merge request, with onStart and onFinish showing and hiding the loading indicator
     * around it.
     */
    private class ShopCartMergeTask extends AsyncHttpTask<ShopCartMergeResponse> {
        private String itemId;
        private String specId;
        private int quantity;
        /**
         * Holds the fragment's own list reference, as passed from onClick, not a copy of it.
         */
        List<String> barcodes;

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }

        public ShopCartMergeTask(String itemId,String specId,int quantity,List<String> barcodes) {
            this.itemId=itemId;
            this.specId=specId;
            this.quantity=quantity;
            this.barcodes=barcodes;
        }

        @Override
        public void onNormal(ShopCartMergeResponse res) {
            if (isFinishing()) return;
            // Returns the whole code list to the caller under "list" with RESULT_OK. The cast
            // holds because list comes either from getStringArrayList or from new ArrayList.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("list", (ArrayList<String>) list ));
            getActivity().finish();
        }

        @Override
        protected BaseRequest getRequest() {
            MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
            // The member id stays null when no member is stored or its id is empty, and the
            // request is still built with that null.
            String meberId = null;
            if (member != null && StringUtil.isNotEmpty(member.getMemberId())) {
                meberId=member.getMemberId();
            }
            return new ShopCartMergeRequest(itemId,specId,quantity,meberId,barcodes,apii.getCurrentShouYinOrderType(), null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
