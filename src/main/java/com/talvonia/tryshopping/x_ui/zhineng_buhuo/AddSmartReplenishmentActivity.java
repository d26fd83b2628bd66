/*
 * First step of creating a smart replenishment plan: the user picks a replenishment mode and an
 * order type and enters a plan name and remark. On Next, these values are packed into a
 * Request_add_smart_replenishment and passed to GoodsScreenActivity. setView starts loading the
 * order types from the "NeedOrderType" select list and takes the entry with eXTVALUE 1 as the
 * default. The two picker screens report back through onActivityResult, and the request code tells
 * their results apart. Their results overwrite the same fields that the Next step later reads.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AttrValueActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_DataLine_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_SelectList;
import com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo.Request_add_smart_replenishment;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * - 新门店 - 新增智能补货
 */
public class AddSmartReplenishmentActivity extends XBaseActivity {


    private String yaoHuoType;//要货类型编码
    private String yaoHuoTypeName;//要货类型名称
    /**
     * The labels are in mode-code order, so a label's position is the code sent to the server.
     * Reordering them changes what each mode means in the request.
     */
    private String[] fangShis = {"按自定义商品数量补货", "按商品安全库存上限补货", "按商品的安全库存周期补货"};
    private List<String> fangShiList;//0、按自定义商品数量补货 1、按商品安全库存上限补货 2、按商品的安全库存周期补货
    /**
     * Index into fangShis and the value sent as request.replenishmentType. It defaults to 0, the
     * custom-quantity mode.
     */
    private int replenishmentType = 0;
    /**
     * Request codes let onActivityResult tell the mode picker's result from the order-type
     * picker's result.
     */
    private static final int CODE_REPLENISHMENT_MODE = 10010;
    private static final int CODE_TYPE = 10011;
    /**
     * Holds the whole server list so the type picker gets it as JSON and does not have to fetch it
     * again. It stays empty until the load succeeds with data.
     */
    private List<Bean_DataLine_SelectList> typeList = new ArrayList<>();//要货类型数据

    @Override
    public int getContentView() {
        return R.layout.a_act_smart_replenishment;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("新增智能补货");
        setTextView(R.id.tv_yuangong, LoginManager.getUserName());
        setTextView(R.id.tv_fangshi, fangShis[replenishmentType]);
        // A fixed-size list view of fangShis, used both for the picker's JSON options and for
        // indexOf when a choice comes back.
        fangShiList = Arrays.asList(fangShis);
        initFootLayout();
        // Runs after the mode label is set, so the order-type label fills in only when the server
        // answers.
        getYaoHuoType();
    }

    private void initFootLayout() {
        View bottombar = api.getView(activity, R.layout.common_bottombar);
        ((TextView) bottombar.findViewById(R.id.tv_submit)).setText("下一步");
        // tv_submit is not in getOnClickListenerViewIds, so its listener is set here; clicks still
        // reach this activity's onClick.
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_fangshi, R.id.layout_type};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.layout_fangshi) {
            // Sends the picker a title, the current label so it can be marked, and the three
            // options as JSON.
            api.startActivityForResultSerializable(activity, AttrValueActivity.class, CODE_REPLENISHMENT_MODE, "选择补货方式", fangShis[replenishmentType], XJsonUtils.obj2String(fangShiList));

        } else if (i == R.id.layout_type) {
            // The current type name goes along so the list can show which entry is selected.
            api.startActivityForResultSerializable(activity, YaoHuoTypeListActivity.class, CODE_TYPE, XJsonUtils.obj2String(typeList), yaoHuoTypeName);

        } else if (i == R.id.tv_submit) {
            doNextStep();

        }
    }

    //下一步
    private void doNextStep() {
        String programName = getEditText(R.id.tv_fangan).getText().toString().trim();
        // The plan name is the only required field; the mode and type keep whatever values they
        // currently hold.
        if (TextUtils.isEmpty(programName)) {
            toast("补货方案不能为空.");
            return;
        }

        Request_add_smart_replenishment request = new Request_add_smart_replenishment();
        request.programName = programName;
        request.replenishmentType = replenishmentType;
        // Always 1 on this path; no control on this screen sets it.
        request.proposalToGenerateOrder = 1;
        // Stays null if the type load failed or returned no default and the user made no pick.
        request.ntypeCode = yaoHuoType;
        request.ntypeName = yaoHuoTypeName;
        request.remark = getEditText(R.id.et_remark).getText().toString().trim();
        api.startActivitySerializable(activity, GoodsScreenActivity.class, false, request);
    }

    //获取要货类型数据
    private void getYaoHuoType() {
        showLoad();
        apii.selectList(activity, "NeedOrderType", new XResponseListener<Response_SelectList>() {
            @Override
            public void succeed(Response_SelectList response) {
                hideLoad();
                List<Bean_DataLine_SelectList> DataLine = response.DataLine;
                // With no data, there is no default and typeList stays empty, so the type picker
                // gets an empty list.
                if (DataLine == null || DataLine.size() == 0) {
                    return;
                }
                //遍历得到默认的要货类型
                for (Bean_DataLine_SelectList bean : DataLine) {
                    // The first entry flagged 1 wins. If none is flagged, the previous code and
                    // name stay as they were.
                    if (bean.eXTVALUE == 1) {
                        yaoHuoType = bean.code;
                        yaoHuoTypeName = bean.content;
                        break;
                    }
                }
                setTextView(R.id.tv_type, yaoHuoTypeName);

                // Clearing first keeps a repeated load from duplicating entries.
                typeList.clear();
                typeList.addAll(DataLine);
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent changes nothing.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == CODE_REPLENISHMENT_MODE) {//补货方式
                String value = data.getStringExtra("0");
                setTextView(R.id.tv_fangshi, value);
                // Maps the label back to its code, for example the second label in fangShis gives
                // 1.
                replenishmentType = fangShiList.indexOf(value);

            } else if (requestCode == CODE_TYPE) {//要货类型
                // The type picker returns the chosen bean under extra "0". A null bean leaves the
                // current type unchanged.
                Bean_DataLine_SelectList bean = (Bean_DataLine_SelectList) data.getSerializableExtra("0");
                if (bean != null) {
                    yaoHuoType = bean.code;
                    yaoHuoTypeName = bean.content;
                    setTextView(R.id.tv_type, bean.content);
                }

            }
        }
    }
}
