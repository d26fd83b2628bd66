/*
 * Collects the settings for a new stock-count plan and submits it. On start it reads the count
 * kind from intent extra "0". It loads the warehouse list and the "CkvType" option list in the
 * background and pre-fills the default warehouse and type. The user can override the type (request
 * 501) or, for a sampling count, pick a template (request 502); the results land in typeCode and
 * mubanId. Submitting sends these fields to apii.confirmNewPanDian and, on success, broadcasts a
 * list-refresh action and opens PandianListActivity.
 */
package com.talvonia.tryshopping.x_ui.pandian;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.purchase.PurchaseStockBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.CommonTypeRequest;
import com.talvonia.tryshopping.entity.request.purchase.PurchaseStockRequest;
import com.talvonia.tryshopping.entity.response.common.CommonTypeResponse;
import com.talvonia.tryshopping.entity.response.purchase.PurchaseStockResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.TypeList2Activity;
import com.talvonia.tryshopping.xsdkoperation.entity.pandian.Bean_Items_pandianMuban;
import com.talvonia.tryshopping.xsdkoperation.entity.storehouse.Response_NewPanDian_confirm;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.List;

public class SubmitPanDianPlanActivity extends XBaseActivity {

    /**
     * Code of the chosen "CkvType" option; set first by CommonTypeTask and replaced by any pick
     * returned for request 501.
     */
    String typeCode;
    /**
     * Id of the first warehouse whose isDefault is "Y"; stays null when no entry matches, and is
     * sent as-is on submit.
     */
    String whsId;
    String whsName;
    String tag;//盘点类型
    /**
     * Template id from request 502; submit refuses to proceed while it is null, but only for the
     * sampling kind.
     */
    String mubanId;

    @Override
    public void setView() {
        tag = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("确认盘点");
        setTextView(R.id.tv_guideName, LoginManager.getUserName());

        // Both tasks run concurrently, and each writes only its own fields and views, so the order
        // they finish in does not matter.
        new LoaclWhsTask().send();
        new CommonTypeTask("CkvType").send();//上下架

        // A tag matching neither known kind leaves the template and total-count rows as the layout
        // defines them.
        if ("抽样盘点".equalsIgnoreCase(tag)) {//显示
            setVisibility(R.id.ll_muban, View.VISIBLE);// 选择模板
            setVisibility(R.id.layout_totalCount, View.VISIBLE);// 抽样盘点 - 总数量  ll
        }else if ("全盘".equalsIgnoreCase(tag)) {//隐藏
            setVisibility(R.id.ll_muban, View.GONE);// 选择模板
            setVisibility(R.id.layout_totalCount, View.GONE);// 抽样盘点 - 总数量  ll
        }
    }

    @Override
    public int getContentView() {
        return R.layout.a_activity_submit_pandian_plan;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.ll_selectType, R.id.ll_muban, R.id.tv_submit};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_selectType:
                // Passes the option name and current type text; the choice comes back under
                // request code 501 in onActivityResult.
                api.startActivityForResultSerializable(activity, TypeList2Activity.class, 501, "CkvType",getStringByTextView(R.id.tv_upDown));
                break;
            case R.id.ll_muban:
                // The chosen template comes back under 502 and fills mubanId, the template name
                // and its item count.
                api.startActivityForResultSerializable(activity,MubanOfPandianActivity.class, 502,getStringByTextView(R.id.mubam));
                break;
            case R.id.tv_submit:
                // The loader is shown before validation, so the early return for a missing
                // template must hide it again.
                showLoad();
                // Stays null when tag matches neither known kind, and null is then sent as the
                // inventory kind.
                String inventoryKind=null;
                if ("抽样盘点".equalsIgnoreCase(tag)) {
                    if (mubanId==null){
                        hideLoad();
                        toast("请选择模板.");
                        return;
                    }
                    inventoryKind="Sampling_Inventory";
                }else if ("全盘".equalsIgnoreCase(tag)) {
                    inventoryKind="All_Inventory";
                }
                // Sends the current typeCode, whsId, remark text, mubanId and kind; the null
                // arguments are not set by this screen.
                apii.confirmNewPanDian(activity,typeCode,whsId,null,getStringByEditText(R.id.tv_remark),mubanId,null,inventoryKind,null, new XResponseListener<Response_NewPanDian_confirm>() {
                    @Override
                    public void succeed(Response_NewPanDian_confirm data) {
                        hideLoad();
                        // Broadcasting before opening PandianListActivity lets any receiver
                        // registered for this action refresh its order list.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_pandianOrder_list);
                        api.startActivitySerializable(activity, PandianListActivity.class,true);
                    }

                    @Override
                    public void failed(int code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves typeCode, mubanId and the shown texts untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 501:
                    CommonTypeBean item = (CommonTypeBean) data.getSerializableExtra("item");
                    typeCode = item.code;
                    setTextView(R.id.tv_upDown, item.content);
                    break;
                case 502:
                    // The template screen returns its bean under key "0", while the type list uses
                    // "item".
                    Bean_Items_pandianMuban item1 = (Bean_Items_pandianMuban) data.getSerializableExtra("0");
                    mubanId=item1.id;
                    setTextView(R.id.mubam, item1.name);
                    setTextView(R.id.tv_number1, item1.itemCount+"");
                    break;
            }
        }
    }

    /**
     * Loads the option list named optionName and picks a default: the first entry whose eXTVALUE
     * is 1, else the first entry. For example, entries A(0), B(1), C(1) give B, and A(0), B(0)
     * give A.
     */
    public class CommonTypeTask extends AsyncHttpTask<CommonTypeResponse> {
        public String optionName;
        public CommonTypeTask(String optionName) {
            this.optionName = optionName;
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        protected BaseRequest getRequest() {
            return new CommonTypeRequest(optionName);
        }

        @Override
        public void onNormal(CommonTypeResponse data) {
            List<CommonTypeBean> datas = data.DataLine;
            // An empty or missing list leaves typeCode and the type field unchanged.
            if (datas == null || datas.size() == 0)
                return;

            for (CommonTypeBean item : datas) {
                if (item.eXTVALUE == 1) {
                    typeCode = item.getCode();
                    setTextView(R.id.tv_upDown, item.getContent());
                    return;
                }
            }

            CommonTypeBean item = datas.get(0);
            typeCode = item.getCode();
            setTextView(R.id.tv_upDown, item.getContent());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 仓库
     */
    private class LoaclWhsTask extends AsyncHttpTask<PurchaseStockResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoad();
        }

        /**
         * Picks the first entry whose isDefault equals "Y" ignoring case; if none matches, whsId,
         * whsName and the warehouse text stay as they were.
         */
        @Override
        public void onNormal(PurchaseStockResponse data) {
            super.onNormal(data);
            List<PurchaseStockBean> datas = data.getDataLine();
            if (datas == null || datas.size() <= 0) {
                return;
            }
            for (PurchaseStockBean item : datas) {
                if (item.isDefault.equalsIgnoreCase("Y")) {
                    SubmitPanDianPlanActivity.this.whsId = item.getId();
                    SubmitPanDianPlanActivity.this.whsName = item.getWhsName();
                    setTextView(R.id.tv_toWarehouse, whsName);
                    return;
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            PurchaseStockRequest request = new PurchaseStockRequest();
            // Only page 1 is requested, so onNormal searches just the entries returned for that
            // page.
            request.setPageIndex(1);
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
