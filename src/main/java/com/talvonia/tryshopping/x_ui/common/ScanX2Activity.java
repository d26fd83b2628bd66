/*
 * Product lookup screen that fills a search box from a Huawei HMS camera scan or from typing, then
 * returns the keyword to its caller together with a flag for the chosen code kind. initHuaweiScan
 * builds a RemoteView scanning the middle half of the screen height and places it in
 * layout_camera. A successful scan vibrates, writes the value into etQuery and taps iv_query, so
 * scanning and typing share one search path in onClick. A popup opened from ll_titleRight sets
 * isRuKuScanUUID and the label, and every lifecycle callback is forwarded to remoteView, with the
 * torch turned off on stop.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.DisplayUtil;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;

public class ScanX2Activity extends BaseActivity {
    /**
     * Starts false, matching the first popup row, and is sent back with every search keyword.
     */
    boolean isRuKuScanUUID;

    TextView tvRednum;
    TextView tv_num;
    TextView tag_count;
    TextView tvPrice;
    TextView tv_bomTag;
    TextView tv_itemPrice;
    TextView tv_select_unit;
    TextView tv_itemUnit;
    TextView tv_itemName;
    TextView tv_specName;
    LinearLayout ll_itemDetail;
    LinearLayout ll_spec;
    RelativeLayout ll_num;
    LinearLayout ll_tagGoodItem;
    LinearLayout ll_titleRight;
    TextView tv_titleRight;
    EditText etQuery;
    TextView tvSubmit;
    TextView tvTitle;
    ImageView iv_query;
    ImageView iv_del;
    ImageView iv_add;
    ImageView iv_open;
    ImageView iv_light;
    View layout_bottombar;
    /**
     * Set by the scan callback, then read back from etQuery in onClick, so the text box is the
     * final source.
     */
    private String keyWord;
    private String placeType;

    /**
     * Built once in initPop2; onClick only shows it and the item handler dismisses it.
     */
    private PopupWindow pop_inStoreHouse;


    /**
     * This writes the type under extra "0", the key that initView reads to set the title.
     */
    public static Intent createIntent(Context context, String placeType) {
        return new Intent(context, ScanX2Activity.class)
                .putExtra("0", placeType);
    }


    private boolean isMyKeyboard = true;

    RemoteView remoteView;


    ViewGroup layout_camera;

    @Override
    protected int getContentView() {
        return R.layout.a_activity_scan_huawei;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because it uses layout_camera, which must already be bound.
        initHuaweiScan(savedInstanceState);
    }


    private void initHuaweiScan(Bundle savedInstanceState) {
        //------------华为开始-----------------------------------------------
        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];

        Rect mBuilderRect = new Rect();
        mBuilderRect.left=0;
        mBuilderRect.right=mScreenWidth;
        mBuilderRect.top=mScreenHeight/2-mScreenHeight/4;
        mBuilderRect.bottom=mScreenHeight/2+mScreenHeight/4;

        //初始化HMS扫码布局视图
        remoteView = new RemoteView.Builder().setContext(this)
                .setContinuouslyScan(false)
                .setBoundingBox(mBuilderRect)
                .setFormat(0)
                .build();
        // The saved state is handed to the scanner view before it is attached and before onStart
        // forwards the next lifecycle step.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout_camera.addView(remoteView, params);
        // 华为扫码回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used, and only when the array, its first element and
                // its text are all present and non-empty.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    //振动
                    XSensorUtils.xVibrator(activity,200);
                    keyWord=result[0].getOriginalValue();
                    etQuery.setText(keyWord);
                    // Simulating the tap runs the same hide-keyboard, empty check and return as a
                    // typed search.
                    iv_query.performClick();
                }
            }
        });
        //------------华为结束-----------------------------------------------
    }


    @Override
    protected void initView() {
        super.initView();
        api.setTopStatusBarBackgroundColor(this,"#000000");
        layout_bottombar.setVisibility(View.GONE);
        iv_open.setVisibility(View.GONE);

        // Same extra key that createIntent writes; null or any other value leaves the title from
        // the layout.
        placeType =getIntent().getStringExtra("0");
        if (placeType!=null){
            switch (placeType) {
                case "TAG_Cunhuo":
                    tvTitle.setText("商品搜索");
                    break;
                case "TAG_Good_Unpack_Assemble":
                    tvTitle.setText("商品拆装");
                    break;
            }
        }

        // The popup must exist before the first ll_titleRight tap, which calls showAsDropDown on
        // it.
        initPop2();

        // Every editor action, whatever its actionId, starts the search and is reported as
        // handled.
        etQuery.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            return true;
        });

        //---请求权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0x01 is the one handled in onRequestPermissionsResult; the scanner view
            // is built whether or not access is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0x01);
        }
    }


    private void initPop2() {
        // The two arrays are parallel: row 0 is product code and row 1 is unique code, the same
        // order the item click handler uses.
        int[] image = {R.mipmap.shangpinma, R.mipmap.weiyima,};
        String[] txt = {"商品码", "唯一码"};

        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_scan_add, null);
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(int position) {
                return image[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // Rows are inflated only when no recycled view is supplied; the contents are
                // rewritten either way.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.pop_scan_add_item, null);
                }
                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image[position]);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
                textView.setText(txt[position]);
                final ImageView iv_line = (ImageView) convertView.findViewById(R.id.iv_line);
                // The divider is hidden under the last row only.
                if (position == txt.length - 1) {
                    iv_line.setVisibility(View.GONE);
                } else {
                    iv_line.setVisibility(View.VISIBLE);
                }
                return convertView;
            }
        });

        listView.setOnItemClickListener((parent, view1, position, id) -> {
            switch (position) {
                case 0:
                    isRuKuScanUUID=false;
                    tv_titleRight.setText("商品码");
                    break;
                case 1:
                    isRuKuScanUUID=true;
                    tv_titleRight.setText("唯一码");
                    break;

            }
            pop_inStoreHouse.dismiss();
        });
        // Height is one 55 dp row per entry plus 10 dp and 15 dp of padding, so two rows give 135
        // dp converted to pixels; width is fixed at 185 dp.
        pop_inStoreHouse = new PopupWindow(view, DisplayUtil.dip2px(185),
                image.length * DisplayUtil.dip2px(55) + api.dp2px(10) + api.dp2px(15), false);
        // A background drawable is set so that touches outside the popup can dismiss it.
        pop_inStoreHouse.setBackgroundDrawable(new BitmapDrawable());
        pop_inStoreHouse.setOutsideTouchable(true);
        pop_inStoreHouse.setFocusable(true);

    }


    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();

        // Redraws the torch icon on resume; after onStop has switched the light off it shows the
        // normal icon again.
        uiLight();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
        //取消闪光灯
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }
    }

    private void uiLight() {
        if (remoteView.getLightStatus()) {
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else {
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }


    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_light:
                remoteView.switchLight();
                uiLight();
                break;
            case R.id.iv_query:
                api.hideSoftInput(activity, view);
                keyWord= etQuery.getText().toString();

                // An empty box shows a prompt and returns nothing to the caller.
                if (TextUtils.isEmpty(keyWord)) {
                    toast("请输入要搜索的内容");
                } else {

                    // Returns the keyword and the code-kind flag to the caller.
                    api.startActivityWithResultSerializable(activity, keyWord,isRuKuScanUUID);
                }

                break;

            case R.id.ll_titleRight:
                // Offsets are in pixels relative to the label's lower-left corner.
                pop_inStoreHouse.showAsDropDown(tv_titleRight, -10, 5);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // The scanner view is released before the activity's own teardown.
        remoteView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0x01: {
                // grantResults is read at index 0 only when it is not empty; whatever the answer, the
                // call falls through to super.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
