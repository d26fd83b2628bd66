/*
 * Shows a grid of scan shortcuts, keeping only those that pass Utils.funs for their function code,
 * and opens the matching scan or order screen when one is tapped. initView fills the list with
 * getData, binds it through a SimpleAdapter and dispatches clicks by the tile's label text. Some
 * shortcuts start child screens for a result, which onActivityResult handles. For some request
 * codes it calls OkFinish, and after the stock scan it opens a stock screen. The cashier shortcut
 * first requests a product decoration setting to choose between two order screens.
 */
package com.talvonia.tryshopping.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.ScanCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ScanX2Activity;
import com.talvonia.tryshopping.x_ui.cunhuo.ChukuNoteListActivity;
import com.talvonia.tryshopping.x_ui.cunhuo.CunhuoSearchActivity;
import com.talvonia.tryshopping.x_ui.diaobo.NewDiaoboOrderActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :Scan选择界面
 */
public class ScanEntranceActivity extends BaseActivity {

    /**
     * These are request codes matched in onActivityResult. The grid starts the order and member
     * scans with the literals 1001 and 1002, equal to ORDER and MEMBER, but onActivityResult has
     * no branch for either.
     */
    private final int SHOUYIN = 1000;
    private final int ORDER = 1001;
    private final int MEMBER = 1002;
    private final int CUNHUO = 1003;
    private final int STORAGE = 1004;  //入库
    private final int OUT_STORAGE = 1005;
    private final int CHECK = 1006;
    private final int NEED = 1007;
    private final int ALLOTORDER = 1008;
    private final int EXCHANGE = 1009;


    /**
     * COUPON equals the literal 100 passed for the coupon scan, and its result branch takes no
     * action.
     */
    private final int COUPON = 100;

    /**
     * These fields are package-private because the generated ViewBinder assigns them directly.
     */
    LinearLayout llScanentrance;
    ImageView ivDismiss;

    private GridView gridView;
    private List<Map<String, Object>> dataList;
    private SimpleAdapter simpleAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanEntranceActivity.class);
    }


    /**
     * icon, itemName, itemColor and funCodes are parallel arrays: index i of each describes one
     * tile. They must keep the same length and order, since getData loops over icon.length and
     * reads the others at the same index.
     */
    private int[] icon = {R.mipmap.menu_shouyin, R.mipmap.menu_xiaoshoudingdan, R.mipmap.menu_huiyuan,
            R.mipmap.menu_xiaoshoutuihuo, R.mipmap.menu_ruku, R.mipmap.menu_chuku,
            R.mipmap.menu_yaohuoguanli, R.mipmap.diaobodan, R.mipmap.menu_youhuiquan, R.mipmap.cunhuoguanli};

    /**
     * These labels are also the cases of the click switch, so changing a label without its case
     * leaves that tile doing nothing.
     */
    private String[] itemName = {"收银", "订单", "会员", "退货", "入库", "出库", "要货", "调拨单", "核销券", "存货"};

    private int[] itemColor = {R.color.scan_shouyin, R.color.scan_order, R.color.scan_member, R.color.scan_tuihuo,
            R.color.scan_storage, R.color.scan_outstorage, R.color.scan_need, R.color.scan_diaobo,
            R.color.scan_hexiao, R.color.scan_cunhuo};

    private String[] funCodes = {"scan:gathering", "scan:saleOrder", "scan:member", "scan:refund",
            "scan:whsIn", "scan:whsOut", "scan:need", "scan:allot", "scan:beUsedCoupon", "scan:inventory"};

    @Override
    protected int getContentView() {
        return R.layout.new_scan_entrance;
    }

    @Override
    protected void initView() {
        super.initView();
        api.setTopStatusBarBackgroundColor(activity, "#000000");   // 设置状态栏背景色
        gridView = (GridView) findViewById(R.id.gridList);
        // The list must be filled before the adapter takes it. The adapter renders this same list,
        // so its order is the grid's order.
        dataList = new ArrayList<>();
        getData();

        // Each from key maps to the view id at the same index: image to R.id.image, text to
        // R.id.text, color to R.id.img_color.
        String[] from = {"image", "text", "color"};//显示的图片来源
        simpleAdapter = new SimpleAdapter(this, dataList, R.layout.scan_item, from, new int[]{R.id.image, R.id.text, R.id.img_color});
        gridView.setAdapter(simpleAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label, not the position, picks the action, because filtering in getData
                // shifts positions. For example, if only 收银 and 存货 pass, 存货 sits at position 1.
                String data = dataList.get(position).get("text").toString();
                switch (data) {
                    case "订单":
                        startActivityForResult(ScanCodeActivity.createIntent(activity, "order"), 1001);
                        break;
                    case "会员":
                        startActivityForResult(ScanCodeActivity.createIntent(activity, "member"), 1002);
                        break;
                    case "存货":
                        // This screen reports back through request code 222, whose branch reads
                        // the extras "0" and "1".
                        api.startActivityForResultSerializable(ScanEntranceActivity.this.activity, ScanX2Activity.class, 222, "TAG_Cunhuo");
                        break;
                    case "退货":
                        // This scan screen is started without a result, so onActivityResult never
                        // sees it. The same holds for 要货, 出库 and 入库.
                        startActivity(ScanActivity_SingTask.createIntent(activity, "TAG_Add_New_TuiHuo_XiaoShou"));
                        break;
                    case "核销券":
                        startActivityForResult(ScanCodeActivity.createIntent(activity, "coupon"), 100);
                        break;
                    case "要货":
                        startActivity(ScanActivity_SingTask.createIntent(activity, "TAG_Add_New_Need"));
                        break;
                    case "出库":
                        startActivity(ScanActivity_SingTask.createIntent(activity, "outStorage"));
                        break;
                    case "入库":
                        startActivity(ScanActivity_SingTask.createIntent(activity, "storage"));
                        break;
                    case "收银"://快速收银
                        xdsyselectActivity();
                        break;
                    case "调拨单":
                        api.startActivitySerializable(ScanEntranceActivity.this.activity, NewDiaoboOrderActivity.class, false, "allotOrder");
                        break;
                }

            }
        });
    }

    /**
     * Shows loading and requests the product decoration "Confirm_Dorder" through apii, then picks
     * a screen from the reply. A null or empty list opens the scan order screen. Otherwise only
     * the first entry is read: a code equal to scanOrder ignoring case opens the scan order
     * screen, and any other code opens the submit order screen. For example, "SCANORDER" opens the
     * scan screen, while a null code makes equalsIgnoreCase return false and opens the submit
     * screen.
     */
    private void xdsyselectActivity() {
        showLoading();
        apii.findProductDecoration(activity, "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response_productDecoration, Map<String, String> headerMap) {
                // The loading indicator is hidden before branching, so every success path clears
                // it.
                dismissLoading();
                List<Bean_Data_productDecoration> data = response_productDecoration.data;
                if(data == null || data.size() == 0){
                    api.startActivitySerializable(activity, ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                }else {
                    Bean_Data_productDecoration bean_data_productDecoration = data.get(0);
                    if("scanOrder".equalsIgnoreCase(bean_data_productDecoration.code)){
                        api.startActivitySerializable(activity, ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                    }else {
                        api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, false);
                    }
                }
            }

            @Override
            public void failed(String code, String msg) {
                // On failure no screen opens; the received message is shown as a toast.
                dismissLoading();
                toast(msg);
            }
        });
    }

    /**
     * Appends to dataList without clearing it, so each call adds the passing items again. Items
     * whose function code fails Utils.funs are skipped and keep the arrays' order. For example, if
     * only scan:gathering and scan:inventory pass, the list holds two maps, 收银 then 存货, and the
     * log prints size 2.
     */
    public List<Map<String, Object>> getData() {
        for (int i = 0; i < icon.length; i++) {
            if (!Utils.funs(funCodes[i])) continue;
            Map<String, Object> map = new HashMap<>();
            map.put("image", icon[i]);
            map.put("text", itemName[i]);
            map.put("color", itemColor[i]);
            dataList.add(map);
        }
        L.sdk("------dataList.size=" + dataList.size());
        return dataList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens return here, so the extras are only read for RESULT_OK.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case COUPON:   //核销券
                break;
            case SHOUYIN:
                OkFinish();
                break;
            // goodKey from extra "0" is passed on, and boolean extra "1" picks the target. True
            // opens ChukuNoteListActivity; false or absent opens CunhuoSearchActivity.
            case 222://存货
                String goodKey = data.getStringExtra("0");
                boolean recked = data.getBooleanExtra("1", false);
                if (recked) {
                    api.startActivitySerializable(activity, ChukuNoteListActivity.class, false, goodKey);
                } else {
                    api.startActivitySerializable(activity, CunhuoSearchActivity.class, false, goodKey);
                }
                break;
            case NEED://要货
                OkFinish();
                break;
            case STORAGE://入库
                OkFinish();
                break;
            case OUT_STORAGE:
                OkFinish();
                break;
            case CHECK:
                OkFinish();
                break;
            case EXCHANGE:
                break;
            case ALLOTORDER:
                OkFinish();
                break;
        }
    }

    /**
     * Called by the ViewBinder's click listener on the dismiss icon; it closes this screen without
     * setting a result.
     */
    public void onClick_dismiss() {
        finish();
    }
}
