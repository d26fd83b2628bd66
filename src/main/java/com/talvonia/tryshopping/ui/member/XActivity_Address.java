/*
 * Lets the user pick an entry at each of three nested address levels on three WheelPicker wheels,
 * then hands the chosen Bean_address_info nodes back. initView reads the previous names from the
 * extras "0", "1" and "2", styles the wheels, shows a loading text and calls update. update's
 * success callback fills wp_sheng with the top-level names, preselects entries whose names match,
 * and fills wp_shi and wp_qu from the chosen nodes' children. After that, onItemSelected keeps
 * each lower wheel in step with the one above. It tracks the chosen nodes in currentShengItem,
 * currentShiItem and currentQuItem, which tv_ok returns and tv_cancel discards.
 */
package com.talvonia.tryshopping.ui.member;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Bean_address_info;
import com.talvonia.tryshopping.xsdkoperation.entity.member.Response_get_address_info;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.XActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XActivity_Address extends XActivity implements WheelPicker.OnWheelChangeListener,WheelPicker.OnItemSelectedListener {

    @Override
    public int getContentView() {
        return R.layout.x_activity_chinese_area_adress;
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();

        // These are the names picked last time, one per level. update matches them by exact text
        // to preselect the wheels, and a missing extra means index 0.
        oldSheng = getIntent().getStringExtra("0");
        oldShi = getIntent().getStringExtra("1");
        oldQu = getIntent().getStringExtra("2");

        wp_sheng = (WheelPicker) getItemView(R.id.wp_sheng);
        wp_shi = (WheelPicker) getItemView(R.id.wp_shi);
        wp_qu = (WheelPicker) getItemView(R.id.wp_qu);

        // The color strings are instance fields declared further down; their initializers run at
        // construction, before initView, so they already hold values here. All three wheels get
        // the same style.
        wp_sheng.setAtmospheric(true );//大气模式
        wp_sheng.setCurtain(true);//幕布
        wp_sheng.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_sheng.setIndicator(true);//指示器
        wp_sheng.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_sheng.setIndicatorSize(IndicatorHeight);
        wp_sheng.setCurved(true);//弯曲
        wp_sheng.setCyclic(false);//循环
        wp_sheng.setItemTextColor(Color.parseColor(textColor));
        // Item text size is 14dp converted to pixels through api.dp2px.
        wp_sheng.setItemTextSize(api.dp2px(14));
        wp_sheng.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        // Selections from all three wheels go to onItemSelected, which tells them apart by view
        // id.
        wp_sheng.setOnItemSelectedListener(this);

        wp_shi.setAtmospheric(true );//大气模式
        wp_shi.setCurtain(true);//幕布
        wp_shi.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_shi.setIndicator(true);//指示器
        wp_shi.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_shi.setIndicatorSize(IndicatorHeight);
        wp_shi.setCurved(true);//弯曲
        wp_shi.setCyclic(false);//循环
        wp_shi.setItemTextColor(Color.parseColor(textColor));
        wp_shi.setItemTextSize(api.dp2px(14));
        wp_shi.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        wp_shi.setOnItemSelectedListener(this);

        wp_qu.setAtmospheric(true );//大气模式
        wp_qu.setCurtain(true);//幕布
        wp_qu.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_qu.setIndicator(true);//指示器
        wp_qu.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_qu.setIndicatorSize(IndicatorHeight);
        wp_qu.setCurved(true);//弯曲
        wp_qu.setCyclic(false);//循环
        wp_qu.setItemTextColor(Color.parseColor(textColor));
        wp_qu.setItemTextSize(api.dp2px(14));
        wp_qu.setOnItemSelectedListener(this);
        wp_qu.setSelectedItemTextColor(Color.parseColor(selectTextColor));

        // INVISIBLE keeps the wheel area's space in the layout while the loading text shows;
        // update's success callback swaps the two once there is data.
        getItemView(R.id.layout_wheel).setVisibility(View.INVISIBLE);
        getItemView(R.id.tv_loading).setVisibility(View.VISIBLE);

        update();
    }

    /**
     * These are the two ids handled in onClick.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_cancel,R.id.tv_ok};
    }

    @Override
    public void onWheelScrolled(int i) {
    }

    /**
     * Only logs; selection handling lives in onItemSelected.
     */
    @Override
    public void onWheelSelected(int position) {
        L.sdk("onWheelSelected="+position);
    }

    @Override
    public void onWheelScrollStateChanged(int i) {
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // For wp_sheng, the chosen top-level node is looked up in the cached response, then the
        // two lower wheels are refilled from its children and reset to their first entry.
        if(picker.getId()==R.id.wp_sheng){
            L.sdk("wp_sheng="+position+","+data.toString());
            // Before update's response arrives there is nothing to look up, so all wheels are
            // disabled and all three selections are cleared.
            if(response_address==null){
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            currentSheng = position;
            List<Bean_address_info> datas = response_address.data;
            // A null list or a position past its end is handled the same way as a missing
            // response.
            if(datas==null || currentSheng>=datas.size() ){
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            wp_sheng.setEnabled(true);
            currentShengItem = datas.get(currentSheng);
            List<String> currentShengItems = new ArrayList<>();//当前市
            List<Bean_address_info> cities = currentShengItem.children;
            if(cities!=null){
                for(Bean_address_info item: cities){
                    String name = item.name;
                    currentShengItems.add(name);
                }
            }
            // Example: choosing position 2 on a node whose children are [A, B] fills wp_shi with
            // the names of A and B, sets currentShi to 0 and currentShiItem to A, then fills wp_qu
            // from A's children and selects the first.
            if(currentShengItems.size()!=0){
                wp_shi.setEnabled(true);
                wp_shi.setData(currentShengItems);
                currentShi = 0;
                currentShiItem = datas.get(currentSheng).children.get(0);
                wp_shi.setSelectedItemPosition(currentShi);
                List<String> currentShiItems = new ArrayList<>();//当前区
                List<Bean_address_info> areas = currentShiItem.children;
                if(areas!=null){
                    for(Bean_address_info item: areas){
                        String name = item.name;
                        currentShiItems.add(name);
                    }
                }
                if(currentShiItems.size()!=0){
                    currentQu = 0;
                    wp_qu.setEnabled(true);
                    wp_qu.setData(currentShiItems);
                    currentQu = 0;
                    currentQuItem = datas.get(currentSheng).children.get(0).children.get(0);
                    wp_qu.setSelectedItemPosition(currentQu);
                }else{
                    // A single empty entry fills the wheel while it is disabled, and the null
                    // currentQuItem is what tv_ok passes for this level.
                    List<String> qu = new ArrayList<>();
                    qu.add("");
                    wp_qu.setData(qu);
                    wp_qu.setEnabled(false);
                    currentQuItem = null;
                }
            }else{
                // If the chosen node has no children, both lower wheels get the one-empty-entry
                // placeholder and both of their selections become null.
                List<String> shi = new ArrayList<>();
                shi.add("");
                wp_shi.setData(shi);
                wp_shi.setEnabled(false);
                currentShiItem = null;

                List<String> qu = new ArrayList<>();
                qu.add("");
                wp_qu.setData(qu);
                wp_qu.setEnabled(false);
                currentQuItem = null;
            }
        }else if(picker.getId()==R.id.wp_shi){
            L.sdk("wp_shi="+position+","+data.toString());
            // For wp_shi, the handler depends on currentShengItem, set by update or the wp_sheng
            // branch; without it both lower wheels are disabled and cleared.
            if(currentShengItem==null){
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            currentShi = position;
            List<Bean_address_info> currentShengItems = currentShengItem.children;
            // A missing child list or an out-of-range position disables the two lower wheels and
            // clears their selections.
            if(currentShengItems==null || currentShi>=currentShengItems.size()){
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            wp_shi.setEnabled(true);
            currentShiItem = currentShengItems.get(currentShi);
            List<String> shiItems = new ArrayList<>();//当前区
            List<Bean_address_info> shis = currentShiItem.children;
            if(shis!=null){
                for(Bean_address_info item: shis){
                    String name = item.name;
                    shiItems.add(name);
                }
            }
            // wp_qu is refilled from the chosen node's children and reset to index 0, or gets the
            // empty placeholder when that node has none.
            if(shiItems.size()!=0){
                wp_qu.setEnabled(true);
                wp_qu.setData(shiItems);
                currentQu = 0;
                currentQuItem = currentShiItem.children.get(0);
                wp_qu.setSelectedItemPosition(currentQu);
            }else{
                List<String> qu = new ArrayList<>();
                qu.add("");
                wp_qu.setData(qu);
                wp_qu.setEnabled(false);
                currentQuItem = null;
            }
        }else if(picker.getId()==R.id.wp_qu){
            L.sdk("wp_qu="+position+","+data.toString());
            // For wp_qu, the handler only records the chosen node; a missing list or out-of-range
            // position disables the wheel and clears the selection.
            if(currentShiItem==null){
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }
            currentQu = position;
            List<Bean_address_info> qu = currentShiItem.children;
            if(qu!=null && currentQu<qu.size()){
                wp_qu.setEnabled(true);
                currentQuItem = qu.get(currentQu);
            }else{
                wp_qu.setEnabled(false);
                currentQuItem = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // tv_ok passes the three nodes through api.startActivityWithResultSerializable, and any of
        // them may be null when a level had no entries; tv_cancel closes with no result.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_ok) {
            api.startActivityWithResultSerializable(this, currentShengItem,currentShiItem,currentQuItem);
        }
    }



    /**
     * Colors are in Color.parseColor form. The eight-digit values carry an alpha byte first, so
     * the curtain and indicator are translucent over the items.
     */
    public String selectTextColor = "#000000";
    public String textColor = "#666666";
    public String selectTextAreaColor = "#11000000";
    public String IndicatorColor = "#22000000";
    /**
     * This value is passed to setIndicatorSize for each wheel.
     */
    public int IndicatorHeight = 2;

    public WheelPicker wp_qu;
    public WheelPicker wp_shi;
    public WheelPicker wp_sheng;
    /**
     * Positions last chosen on each wheel; the matching nodes are kept in the three fields below.
     */
    public int currentSheng;
    public int currentShi;
    public int currentQu;
    public Bean_address_info currentShengItem;
    public Bean_address_info currentShiItem;
    public Bean_address_info currentQuItem;
    /**
     * Set by update's success callback and read by onItemSelected; it is null until then.
     */
    public Response_get_address_info response_address;
    /**
     * Previous names from the intent extras; a null or empty value means no preselection at that
     * level.
     */
    public String oldSheng;
    public String oldShi;
    public String oldQu;

    public void update() {
        // Shows the load indicator, which both the success and the failure callback hide.
        showLoad();
        App.apii.getAddressInfo(activity, 1, new XResponseListener2<Response_get_address_info>() {
            @Override
            public void succeed(Response_get_address_info response, Map<String, String> map) {
                hideLoad();
                ((XActivity_Address) XActivity_Address.this.activity).response_address = response;
                // The response is stored before this check, so onItemSelected can see it even when
                // it has no data. With null or empty data the callback returns here, and the
                // loading text stays shown.
                if(response.data==null || response.data.size()<=0)return;
                List<Bean_address_info> datas = response.data;
                List<String> currentShengItems = new ArrayList<>();//当前省
                for(Bean_address_info item: datas){
                    currentShengItems.add(item.name);
                }
                if(currentShengItems.size()==0){
                    wp_sheng.setEnabled(false);
                    wp_shi.setEnabled(false);
                    wp_qu.setEnabled(false);
                    currentShengItem = null;
                    currentShiItem = null;
                    currentQuItem = null;
                    return;
                }

                // The wheels become visible only once there are top-level names to show.
                getItemView(R.id.layout_wheel).setVisibility(View.VISIBLE);
                getItemView(R.id.tv_loading).setVisibility(View.GONE);

                wp_sheng.setEnabled(true);
                wp_sheng.setData(currentShengItems);
                currentSheng = 0;
                // Preselection is by exact name: if oldSheng equals the third name, currentSheng
                // becomes 2, and if nothing matches, index 0 stays.
                if(!TextUtils.isEmpty(oldSheng)){
                    for(int i=0;i<currentShengItems.size();i++){
                        if(currentShengItems.get(i).equals(oldSheng)){
                            currentSheng = i;
                            break;
                        }
                    }
                }
                currentShengItem = datas.get(currentSheng);
                wp_sheng.setSelectedItemPosition(currentSheng);
                List<String> currentShiItems = new ArrayList<>();//当前市
                List<Bean_address_info> cities = datas.get(currentSheng).children;
                if(cities!=null){
                    for(Bean_address_info item: cities){
                        String name = item.name;
                        currentShiItems.add(name);
                    }
                }
                // A top-level node without children leaves the lower wheels disabled with no
                // selection and ends the callback.
                if(currentShiItems.size()==0){
                    wp_shi.setEnabled(false);
                    wp_qu.setEnabled(false);
                    currentShiItem = null;
                    currentQuItem = null;
                    return;
                }

                wp_shi.setEnabled(true);
                wp_shi.setData(currentShiItems);
                currentShi = 0;
                // The same preselection runs against oldShi within the chosen node's children.
                if(!TextUtils.isEmpty(oldShi)){
                    for(int i=0;i<currentShiItems.size();i++){
                        if(currentShiItems.get(i).equals(oldShi)){
                            currentShi = i;
                            break;
                        }
                    }
                }
                currentShiItem = cities.get(currentShi);
                wp_shi.setSelectedItemPosition(currentShi);
                List<String> currentQuItems = new ArrayList<>();//当前区
                // This reads the same child list as cities, at the preselected index.
                List<Bean_address_info> areas = datas.get(currentSheng).children.get(currentShi).children;
                if(areas!=null){
                    for(Bean_address_info item: areas){
                        String name = item.name;
                        currentQuItems.add(name);
                    }
                }
                // With no third-level names, wp_qu is disabled and currentQuItem stays null.
                if(currentQuItems.size()==0){
                    wp_qu.setEnabled(false);
                    currentQuItem = null;
                    return;
                }

                wp_qu.setEnabled(true);
                wp_qu.setData(currentQuItems);
                currentQu = 0;
                // The same preselection runs with oldQu.
                if(!TextUtils.isEmpty(oldQu)){
                    for(int i=0;i<currentQuItems.size();i++){
                        if(currentQuItems.get(i).equals(oldQu)){
                            currentQu = i;
                            break;
                        }
                    }
                }
                currentQuItem = areas.get(currentQu);
                wp_qu.setSelectedItemPosition(currentQu);
            }

            @Override
            public void failed(String errorCode, String errorInfo) {
                // On failure the load indicator goes away and errorInfo is shown, while the wheels
                // stay hidden behind the loading text.
                hideLoad();
                toast(errorInfo);
            }
        });
    }
}
