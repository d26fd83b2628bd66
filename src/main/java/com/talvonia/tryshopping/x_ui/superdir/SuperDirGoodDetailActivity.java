/*
 * Shows one product's details together with the vehicles it fits. setView reads the product bean
 * and a car id from the intent extras and builds a header with stock, price, name, the first image
 * and a grid of properties. updateData sends the product's item_no and the car id to the fit-car
 * request. It turns each returned brand into one tab, backed by a fragment that holds that brand's
 * autos. The image URL is kept in a field that the header thumbnail and the full-screen image
 * popup share. updateData reads goodItem, which setView fills, so setView has to run first.
 */
package com.talvonia.tryshopping.x_ui.superdir;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseViewPageActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Data_goodFixCar;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Properties_carGood;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Bean_Results_carGood;
import com.talvonia.tryshopping.xsdkoperation.bean.superdir.Response_good_fix_car;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperDirGoodDetailActivity extends XBaseViewPageActivity {

    /**
     * Product passed in under extra "0"; it fills every header field and supplies item_no for the
     * fit-car request.
     */
    Bean_Results_carGood goodItem;
    /**
     * Car id passed in under extra "1" and forwarded unchanged to the fit-car request.
     */
    String carId;
    /**
     * First entry of goodItem.images; the same URL feeds the header thumbnail and the full-screen
     * popup.
     */
    String imageUrlFull;

    @Override
    public boolean setTabLayout_IsEnable() {
        return true;
    }

    @Override
    public boolean setTabLayoutTabsIsAllStringType() {
        return true;  // 若tabs 全为 "文本型" 返回: true; 否则: false 即 tabs 类型 为 "数字型" 时,应该返回 false
    }

    @Override
    public void setViewPager_onPageScrolled(int position) {
    }

    @Override
    public void setViewPager_onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void setViewPager_onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean setViewPagerNoScroll() {
        return false;
    }

    @Override
    public int setViewPagerOffscreenPageLimit() {
        return 0;
    }

    @Override
    public String setTabLayout_BackgroundColor() {
        return "#ffffff";
    }

    @Override
    public String setTabLayout_DividerColor() {
        return "#e4e4e4";
    }

    @Override
    public String setTabLayout_SelectedTabIndicatorColor() {
        return "#ffffff";
    }

    @Override
    public int setTabLayout_SelectedTabIndicatorHeight() {
        return 0;
    }

    @Override
    public int setTabLayout_setTabMode() {
        return 0;
    }
    @Override
    public String setTabLayout_TabTextNormalColor() {
        return "#666666";
    }

    @Override
    public String setTabLayout_TabTextSelectedColor() {
        return "#0880c6";
    }

    @Override
    public void setView() {
        // Callers must put the product under key "0" and the car id under key "1"; nothing else is
        // read from the intent.
        goodItem = (Bean_Results_carGood) getIntent().getSerializableExtra("0");
        carId = getIntent().getStringExtra("1");

        setXTitleBar_CenterText("适配车型");

        initTopbar();
    }

    @Override
    public void updateData() {
        showLoad();
        // The loading indicator is shown before the call and hidden in both callbacks, so it
        // clears on success and on failure.
        apii.superDirGoodFixCar(activity, goodItem.item_no, carId, new XResponseListener2<Response_good_fix_car>() {
            @Override
            public void succeed(Response_good_fix_car response, Map<String, String> responseHeaders) {
                hideLoad();
                // tabs and list grow in step, so tab i labels fragment i; for example, three
                // brands give three titled tabs over three fragments.
                final List<Object> tabs = new ArrayList<>();
                final List<Fragment> list = new ArrayList<>();
                // With null or empty data both lists stay empty, but updateViewPagerFragmentUI is
                // still called, so the pager is given zero pages.
                if (response.data != null && response.data.size() > 0) {
                    for (Bean_Data_goodFixCar bean : response.data) {
                        tabs.add(bean.brand_name);
                        SuperDirFixCarListFragment fragment = new SuperDirFixCarListFragment();
                        // Each fragment receives its brand's autos as a JSON string made by
                        // XJsonUtils, not as the bean objects.
                        api.setDataToFragment(fragment, XJsonUtils.obj2String(bean.autos));
                        list.add(fragment);
                    }
                }
                updateViewPagerFragmentUI(tabs, list);
            }

            @Override
            public void failed(String url, String model) {
                hideLoad();
                toast(model);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    private void initTopbar() {
        // The header is inflated fresh and its inventory row is set visible explicitly.
        View topbar = api.getView(activity, R.layout.c_good_fix_car_topbar);
        topbar.findViewById(R.id.layout_ivyqty).setVisibility(View.VISIBLE);
        final TextView tv_invQty = (TextView) topbar.findViewById(R.id.tv_invQty);
        tv_invQty.setText(XNumberUtils.formatDoubleX(goodItem.stockQuantity));
        final TextView tv_goodprice_minmax = (TextView) topbar.findViewById(R.id.tv_goodprice_minmax);
        // Appending "" turns the price into text for setText.
        tv_goodprice_minmax.setText(goodItem.price + "");
        final TextView tv_gooditem_name = (TextView) topbar.findViewById(R.id.tv_gooditem_name);
        tv_gooditem_name.setText(goodItem.itemName);

        final List<String> images = goodItem.images;

        // With no images the field is left untouched, and the thumbnail load below still runs.
        if (images == null || images.size() == 0) {

        } else {
            imageUrlFull = images.get(0);
        }
        final ImageView iv_gooditem = (ImageView) topbar.findViewById(R.id.iv_gooditem);
        XGlideUtils.loadImage(activity, imageUrlFull, iv_gooditem, R.mipmap.defualt_square, R.mipmap.defualt_square);
        // The activity itself is the click listener; onClick maps this view id to the big-image
        // popup.
        iv_gooditem.setOnClickListener(this);

        List<Bean_Properties_carGood> properties = goodItem.properties;
        if (properties == null || properties.size() == 0) {
            // 未填写

        } else {
            // The property grid is built only when properties exist; each cell shows "name:value"
            // at text size 10.
            XRecyclerViewHelper helper = new XRecyclerViewHelper(topbar, R.id.listview_properties,
                    new X1Adapter_RecyclerView_addHeaderFooter(properties, R.layout.d_listview_good_fix_car_2, null,
                            new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder holder, int position) {
                                    Bean_Properties_carGood iitem = properties.get(position);
                                    holder.getTextView(R.id.tv_carName).setTextSize(10);
                                    holder.setTextView(R.id.tv_carName, iitem.name + ":" + iitem.value);
                                }

                                @Override
                                public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                                }
                            }));
            // Lays the properties out in four columns, filled vertically row by row, so six
            // properties give a full row of four and a second row of two.
            helper.setGridToRecyclerView(4, LinearLayoutManager.VERTICAL, false, false);
            int pading = api.dp2px(10);
            // A 10dp top padding separates the grid from the header content above it.
            helper.recyclerView.setPadding(0, pading, 0, 0);
        }

        // The header only appears once it is added to the base class's layout_topbar container.
        layout_topbar.addView(topbar);
    }


    //绑定大图
    PopupWindow pop_BigPhoto;

    /**
     * Builds a black, full-screen ImageView that loads the same URL with fit-center scaling;
     * tapping the image dismisses the popup, and each call creates a new popup.
     */
    private void showbigImagePop() {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#000000"));
        XGlideUtils.loadImage_fitCenter(activity, imageUrlFull, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_BigPhoto != null) {
                    pop_BigPhoto.dismiss();
                }
            }
        });

        // The popup is stored in the field before it is shown, so the image's click listener can
        // reach and dismiss it.
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class still handles its own views before this
        // switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_gooditem:
                showbigImagePop();
                break;
        }
    }
}
