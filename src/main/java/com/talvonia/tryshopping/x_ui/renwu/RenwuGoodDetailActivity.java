/*
 * Shows a product detail screen for a task item and offers actions to open a WeChat mini program
 * or share the item. setView reads the intent extras, fills the header from the passed item,
 * builds the promotion list, and then calls update. update sends two requests at once: the goods
 * detail request rewrites the price, fills the WebView and shows service tags, and the plan search
 * request fills the promotion list. The detail response and the extra id are kept in fields so
 * that later clicks can pass them on to other screens or to the QR request.
 */
package com.talvonia.tryshopping.x_ui.renwu;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.chuchuang.Bean_serviceList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Plans_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_itemPlan;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Content_rwDetailGoods;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Bean_Data_shareGoodQr;
import com.talvonia.tryshopping.xsdkoperation.bean.renwu.Response_renwu_shareGoodQr;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.other_api.XWeiXinUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: 任务商品详情
 */
public class RenwuGoodDetailActivity extends XBaseActivity {

    /**
     * Filled only through getHtmlData, so every page it shows gets the same viewport and style
     * head.
     */
    WebView webview;// 详情的webview
    X1Adapter_ListView adapter_cuxiao;
    /**
     * Backing list for adapter_cuxiao; viewHolder reads rows from it by index, so it is refilled
     * in place rather than replaced.
     */
    List<Bean_Plans_item> list_cx = new ArrayList<Bean_Plans_item>();

    /**
     * Extra "0"; it picks the price field shown in the header and is sent with the QR request.
     */
    String id;
    /**
     * Extra "1"; the detail request later writes activity price data into it, and the share screen
     * receives that changed object.
     */
    Bean_Content_rwDetailGoods item;
    GoodsDetailResponse currentgoodsDetailResponse;

    @Override
    public int getContentView() {
        return R.layout.a_activity_share_good_detail;
    }

    @Override
    public void setView() {
        // WeChat is set up here, before any click can reach openMiniProgram in onClick.
        XWeiXinUtils.init(activity, apii.getXConfig().WX_APPID);
        id = getIntent().getStringExtra("0");
        item = (Bean_Content_rwDetailGoods) getIntent().getSerializableExtra("1");
        setXTitleBar_CenterText("商品详情");
        setXTitleBar_RightImage(R.mipmap.fengxiang);

        webview = (WebView) getItemView(R.id.webview);

        if (item != null) {
            if (TextUtils.isEmpty(item.imgUrl))
                item.imgUrl = item.imageUrlFull;
            XGlideUtils.loadImage_fitCenter(activity, item.imgUrl, getImageView(R.id.iv_item_logo), R.mipmap.defualt_square, R.mipmap.defualt_square);
            setTextView(R.id.tv_title, item.itemName);
            // With id "0", a single-spec item shows dealPrice, which falls back to price when zero
            // (dealPrice 0, price 59 gives "¥59"), and a multi-spec item shows minPrice. Any other
            // id shows specPrice.
            if ("0".equals(id)){
                if(item.specType==0) {
                    if (item.dealPrice == 0) {
                        item.dealPrice = item.price;
                    }
                    setTextView(R.id.tv_price1, "¥" + item.dealPrice);
                }
                else{
                    // 多规格商品显示最小价
                    setTextView(R.id.tv_price1, "¥" + item.minPrice);
                }
            }
            else {
                setTextView(R.id.tv_price1, "¥" + item.specPrice);
            }
            // The type label is hidden instead of left blank when there is no type name.
            if (TextUtils.isEmpty(item.typeName)) {
                setVisibility(R.id.tv_type, View.GONE);
            } else {
                setVisibility(R.id.tv_type, View.VISIBLE);
                setTextView(R.id.tv_type, item.typeName);
            }
        }


        // The adapter must exist before update runs, because the plan callback calls
        // notifyDataSetChanged on it.
        initListview();
        update();
    }

    private void initListview() {
        XFixHeightListView listview_cuxiao = (XFixHeightListView) getItemView(R.id.listview_cuxiao);
        listview_cuxiao.setDividerHeight(0);
        // The adapter keeps its reference to list_cx, so later clear and addAll calls on that list
        // show up after notifyDataSetChanged.
        listview_cuxiao.setAdapter(adapter_cuxiao = new X1Adapter_ListView(R.layout.d_listview_rewudetail_cuxiao, list_cx, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int index) {
                Bean_Plans_item cuItem = list_cx.get(index);
                helper.setTextView(R.id.tv_plan_type, "[" + cuItem.planTypeName + "]");
                helper.setTextView(R.id.tv_plan_name, cuItem.planTitle);
            }
        }));
    }

    /**
     * 获取商品详情、调取促销API
     */
    private void update() {
        // Default state is the "no promotion" text; it is swapped for the list only when the plan
        // search returns at least one plan.
        setVisibility(R.id.tv_no_cuxiao, View.VISIBLE);
        setVisibility(R.id.listview_cuxiao, View.GONE);

        // One loading indicator covers both requests below, and each of their success and failure
        // callbacks calls hideLoad.
        showLoad();
        // 获取商品详情
        apii.goodItemDetail(activity, item.itemId, null, null, new XResponseListener2<GoodsDetailResponse>() {
            @Override
            public void succeed(GoodsDetailResponse response, Map<String, String> r) {
                hideLoad();
                currentgoodsDetailResponse = response;

                if (currentgoodsDetailResponse != null) {
                    // 活动
                    item.hasActivityPrice = currentgoodsDetailResponse.hasActivityPrice;// 0=没活动
                    item.activityPrice = currentgoodsDetailResponse.activityPrice;// 活动价
                    // 商品信息
                    if (item.hasActivityPrice != 0) {
                        // A non-zero hasActivityPrice replaces whatever price setView chose with
                        // the activity price.
                        setTextView(R.id.tv_price1, "¥" + item.activityPrice);// 如果有活动，覆盖原价格
                    }

                    // 详细说明
                    String details = currentgoodsDetailResponse.details;
                    // An empty description shows a centered grey placeholder, styled by the
                    // .nodate rule in getHtmlData.
                    if (TextUtils.isEmpty(details)) {
                        details = "<div class=\"nodate\">还未维护商品介绍信息~</div>";
                        api.loadHtmlTextToWebView(webview, getHtmlData(details));
                    } else {
                        details = replaceStringForPlayVideo(details);
                        api.loadHtmlTextToWebView(webview, getHtmlData(details));
                    }

                    //服务列表
                    int isServiceButton = currentgoodsDetailResponse.isServiceButton;//0是显示
                    List<Bean_serviceList> serviceList = currentgoodsDetailResponse.serviceList;

                    // Service tags show only when isServiceButton is 0 and the list has entries.
                    // At most three slots exist: five services fill all three, and two services
                    // fill the first two, leaving the third slot's visibility unchanged.
                    if (isServiceButton == 0 && serviceList != null && serviceList.size() > 0) {
                        setVisibility(R.id.layout_serviceList, View.VISIBLE);
                        int[] tv_serviceList = new int[]{R.id.tv_serviceList_1, R.id.tv_serviceList_2, R.id.tv_serviceList_3};
                        int[] layout_serviceList = new int[]{R.id.layout_serviceList_1, R.id.layout_serviceList_2, R.id.layout_serviceList_3};

                        if (serviceList.size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                setVisibility(layout_serviceList[i], View.VISIBLE);
                                setTextView(tv_serviceList[i], serviceList.get(i).service_name);
                            }
                        } else {
                            for (int i = 0; i < serviceList.size(); i++) {
                                setVisibility(layout_serviceList[i], View.VISIBLE);
                                setTextView(tv_serviceList[i], serviceList.get(i).service_name);
                            }
                        }
                    } else {
                        setVisibility(R.id.layout_serviceList, View.GONE);
                    }
                }
            }

            @Override
            public void failed(String error, String msg) {
                hideLoad();
                toast(msg);
                // 详情请求失败时显示占位信息
                api.loadHtmlTextToWebView(webview, getHtmlData("<div class=\"nodate\">还未维护商品介绍信息~</div>"));
            }
        });

        // 促销
        apii.searchItemPlan(activity, item.itemId, new XResponseListener2<Response_itemPlan>() {
            @Override
            public void succeed(Response_itemPlan response, Map<String, String> r) {
                hideLoad();
                // Only the first data entry's plans are used. A null or empty result returns early
                // and leaves the "no promotion" text showing.
                List<Bean_Data_item> data = response.data;
                if (data == null || data.size() == 0)
                    return;
                Bean_Data_item itemB = data.get(0);
                List<Bean_Plans_item> plans = itemB.plans;
                if (plans == null || plans.size() == 0)
                    return;

                setVisibility(R.id.tv_no_cuxiao, View.GONE);
                setVisibility(R.id.listview_cuxiao, View.VISIBLE);

                // Clearing before addAll replaces earlier plans instead of adding more rows to
                // them.
                list_cx.clear();
                list_cx.addAll(plans);
                adapter_cuxiao.notifyDataSetChanged();
            }

            @Override
            public void failed(String error, String msg) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * 转换字符串：把flash视频的embed标签换成iframe
     */
    private String replaceStringForPlayVideo(String bodyHTML) {
        // String.replace changes every match, so `<embed type="application/x-shockwave-flash"
        // src=...>` becomes `<iframe src=...>` and keeps its other attributes. HTML without a
        // match is returned unchanged.
        if (bodyHTML != null && bodyHTML.contains("embed type=\"application/x-shockwave-flash\"")) {
            L.sdk("--含有视频");
            bodyHTML = bodyHTML.replace("embed type=\"application/x-shockwave-flash\"", "iframe");
        }
        return bodyHTML;
    }

    private String getHtmlData(String bodyHTML) {
        // Builds a full HTML page. The viewport turns off zoom, images shrink to the screen width,
        // and .nodate styles the placeholder message.
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;} .edui-faked-video{margin:0;padding:0;border:0;width:100%;} .nodate{text-align:center;font-size:12px;color:#cccccc;margin-top:40px;margin-bottom:40px;}</style>" + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * Filled from the latest QR response just before the mini program is opened.
     */
    String originalId, page;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.layout_serviceList, R.id.tv_goto_weixin_miniProgram};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // This local id shadows the field, so the field is reached through this.id below.
        int id = v.getId();
        if (id == R.id.layout_serviceList) {
            // Sends the service list as a JSON string. It comes from the response stored by the
            // detail request's success callback.
            startActivityWithAnim(ServiceListActivity.class, false, XJsonUtils.obj2String(currentgoodsDetailResponse.serviceList));

        } else if (id == R.id.tv_goto_weixin_miniProgram) {
            showLoad();
            apii.createGoodQr(activity, this.id, item.itemId, new XResponseListener2<Response_renwu_shareGoodQr>() {
                @Override
                public void succeed(Response_renwu_shareGoodQr response, Map<String, String> r) {
                    hideLoad();
                    if (response.data != null) {
                        originalId = response.data.originalId;
                        page = response.data.page;

                        // The mini program type is read from a string resource, so that resource
                        // must hold a valid integer or parseInt throws.
                        XWeiXinUtils.openMiniProgram(originalId, page, Integer.parseInt(getString(R.string.WX_MiniProgram_share_TYPE)));
                    }
                }

                @Override
                public void failed(String error, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });


        } else if (id == R.id.x_titlebar_right_iv) {
            // Sends the id and the item, including any activity price data written by the detail
            // callback.
            startActivityWithAnim(ShareGoodActivity.class, false, this.id, item);

        }
    }
}
