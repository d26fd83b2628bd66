/*
 * Provides a three-level province, city and district picker built from three WheelPicker columns,
 * filled from the Response_Address that ChineseAreaAddress_API2 delivers to a listener. initView
 * styles the wheels, reads up to three preset names from the intent and calls update. The listener
 * fills each level in order and preselects any preset name found. After that, onItemSelected
 * rebuilds the lower levels whenever a higher wheel changes. The current index and item fields are
 * shared state: each level's list comes from the item chosen one level up. The tv_ok click hands
 * back the three current items.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address2.Bean_Area;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address2.Bean_City;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address2.Bean_Province;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address2.ChineseAreaAddress_API2;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address2.Response_Address;
import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

//适用于XActivity
//省市区联动地址选择器
public class XActivity_ChineseAreaAddress2 extends XActivity implements WheelPicker.OnWheelChangeListener, WheelPicker.OnItemSelectedListener {
    //界面参数
    public String selectTextColor = "#000000";
    public String textColor = "#666666";
    public String selectTextAreaColor = "#11000000";//选项操作区域的背景
    public String IndicatorColor = "#22000000";//分割线
    /**
     * Passed to setIndicatorSize on all three wheels, so one change here resizes every divider
     * line.
     */
    public int IndicatorHeight = 2;

    //选择器部件
    public WheelPicker wp_sheng;
    public WheelPicker wp_shi;
    public WheelPicker wp_qu;

    //参数
    public Response_Address response_address;//原始数据
    public String oldSheng;//传入的原始选项
    public String oldShi;//传入的原始选项
    public String oldQu;//传入的原始选项
    /**
     * currentSheng indexes response_address.provinces, currentShi indexes that province's cities,
     * and currentQu indexes that city's areas, so a lower index only means something together with
     * the ones above it.
     */
    public int currentSheng;//当前选中的数字
    public int currentShi;//当前选中的数字
    public int currentQu;//当前选中的数字
    /**
     * These three items are what tv_ok returns; a null means that level had no data or its index
     * fell outside the list.
     */
    public Bean_Province currentShengItem;//当前选中的item
    public Bean_City currentShiItem;//当前选中的item
    public Bean_Area currentQuItem;//当前选中的item

    @Override
    public int getContentView() {
        return R.layout.x_activity_chinese_area_adress;
    }

    @Override
    public void initView() {
        //初始化标题栏
        setXTitleBar_Hide();

        //接受传递的参数
        oldSheng = getIntent().getStringExtra("0");
        oldShi = getIntent().getStringExtra("1");
        oldQu = getIntent().getStringExtra("2");

        //初始化部件
        wp_sheng = getItemView(R.id.wp_sheng);
        wp_shi = getItemView(R.id.wp_shi);
        wp_qu = getItemView(R.id.wp_qu);

        //省 配置界面 和 初始化
        wp_sheng.setAtmospheric(true);//条目是否有环境变化
        wp_sheng.setCurtain(true);//幕布
        wp_sheng.setCurtainColor(Color.parseColor(selectTextAreaColor));//幕布颜色
        wp_sheng.setIndicator(true);//指示器，选中项目的线
        wp_sheng.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_sheng.setIndicatorSize(IndicatorHeight);
        wp_sheng.setCurved(true);//弧度
        wp_sheng.setCyclic(false);//如果设置为TRUE，会进行一个首尾自动连接
        wp_sheng.setItemTextColor(Color.parseColor(textColor));
        // The wheel takes text size in pixels, so 14dp is converted through api.dp2px.
        wp_sheng.setItemTextSize(api.dp2px(14));
        wp_sheng.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        wp_sheng.setOnItemSelectedListener(this);

        //市 配置界面 和 初始化
        wp_shi.setAtmospheric(true);//条目是否有环境变化
        wp_shi.setCurtain(true);//幕布
        wp_shi.setCurtainColor(Color.parseColor(selectTextAreaColor));//幕布
        wp_shi.setIndicator(true);//指示器，选中项目的线
        wp_shi.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_shi.setIndicatorSize(IndicatorHeight);
        wp_shi.setCurved(true);//弧度
        wp_shi.setCyclic(false);//如果设置为TRUE，会进行一个首尾自动连接
        wp_shi.setItemTextColor(Color.parseColor(textColor));
        wp_shi.setItemTextSize(api.dp2px(14));
        wp_shi.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        wp_shi.setOnItemSelectedListener(this);

        //区 配置界面 和 初始化
        wp_qu.setAtmospheric(true);//条目是否有环境变化
        wp_qu.setCurtain(true);//幕布
        wp_qu.setCurtainColor(Color.parseColor(selectTextAreaColor));//幕布
        wp_qu.setIndicator(true);//指示器，选中项目的线
        wp_qu.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_qu.setIndicatorSize(IndicatorHeight);
        wp_qu.setCurved(true);//弧度
        wp_qu.setCyclic(false);//如果设置为TRUE，会进行一个首尾自动连接
        wp_qu.setItemTextColor(Color.parseColor(textColor));
        wp_qu.setItemTextSize(api.dp2px(14));
        wp_qu.setOnItemSelectedListener(this);
        wp_qu.setSelectedItemTextColor(Color.parseColor(selectTextColor));

        // The wheel area stays hidden behind the loading text until the data callback finds at
        // least one province.
        getItemView(R.id.layout_wheel).setVisibility(View.INVISIBLE);
        getItemView(R.id.tv_loading).setVisibility(View.VISIBLE);

        // Loading and the first filling of all three wheels happen in the listener that update
        // passes to ChineseAreaAddress_API2.
        update();
    }

    //更新
    public void update() {
        ChineseAreaAddress_API2 chineseAreaAddressApi = ChineseAreaAddress_API2.getInstance(this);
        chineseAreaAddressApi.readTxtFileOfChineseAreaAddress(new ChineseAreaAddress_API2.ListenerChineseAreaAddress() {
            @Override
            public void complete(Response_Address response) {
                ((XActivity_ChineseAreaAddress2) activity).response_address = response;

                //省
                List<Bean_Province> provinces = response.provinces;
                List<String> list_sheng = new ArrayList<>();
                if (provinces != null) {
                    for (Bean_Province item : provinces) {
                        String sheng = item.province;
                        list_sheng.add(sheng);
                    }
                }
                // With no provinces all wheels are disabled and the method returns early, so
                // layout_wheel stays invisible and tv_loading stays visible.
                if (list_sheng.size() == 0) {//没有获取到省级数据
                    wp_sheng.setEnabled(false);
                    wp_shi.setEnabled(false);
                    wp_qu.setEnabled(false);
                    currentShengItem = null;
                    currentShiItem = null;
                    currentQuItem = null;
                    return;
                }
                getItemView(R.id.layout_wheel).setVisibility(View.VISIBLE);
                getItemView(R.id.tv_loading).setVisibility(View.GONE);
                wp_sheng.setEnabled(true);
                wp_sheng.setData(list_sheng);
                currentSheng = 0;
                // The preset is matched by exact string equality; for provinces ["A","B","C"] with
                // oldSheng "C" the loop gives currentSheng = 2, and a name not in the list leaves
                // it at 0.
                if (!TextUtils.isEmpty(oldSheng)) {//指定的值
                    for (int i = 0; i < list_sheng.size(); i++) {
                        if (list_sheng.get(i).equals(oldSheng)) {
                            currentSheng = i;
                            break;
                        }
                    }
                }
                // provinces is not null here, because list_sheng can only be non-empty if
                // provinces had items.
                currentShengItem = provinces.get(currentSheng);
                wp_sheng.setSelectedItemPosition(currentSheng);

                //市
                List<String> list_shi = new ArrayList<>();
                List<Bean_City> cities = response.provinces.get(currentSheng).cities;
                if (cities != null) {
                    for (Bean_City item : cities) {
                        String shi = item.city;
                        list_shi.add(shi);
                    }
                }
                // An empty city list stops filling here, leaving the province wheel usable but the
                // city and district wheels disabled.
                if (list_shi.size() == 0) {//没有获取到市级数据
                    wp_shi.setEnabled(false);
                    wp_qu.setEnabled(false);
                    currentShiItem = null;
                    currentQuItem = null;
                    return;
                }
                wp_shi.setEnabled(true);
                wp_shi.setData(list_shi);
                currentShi = 0;
                // oldShi is only searched among the cities of the province just chosen, so a city
                // name from another province falls back to index 0.
                if (!TextUtils.isEmpty(oldShi)) {//指定的值
                    for (int i = 0; i < list_shi.size(); i++) {
                        if (list_shi.get(i).equals(oldShi)) {
                            currentShi = i;
                            break;
                        }
                    }
                }
                currentShiItem = cities.get(currentShi);
                wp_shi.setSelectedItemPosition(currentShi);

                //区
                List<String> list_qu = new ArrayList<>();
                // Reads the areas of the chosen city, so the district preset is likewise matched
                // only within that city.
                List<Bean_Area> areas = response.provinces.get(currentSheng).cities.get(currentShi).areas;
                if (areas != null) {
                    for (Bean_Area item : areas) {
                        String qu = item.area;
                        list_qu.add(qu);
                    }
                }

                // A city with no districts disables only the district wheel and clears
                // currentQuItem.
                if (list_qu.size() == 0) {//没有获取到区级数据
                    wp_qu.setEnabled(false);
                    currentQuItem = null;
                    return;
                }
                wp_qu.setEnabled(true);
                wp_qu.setData(list_qu);
                currentQu = 0;
                if (!TextUtils.isEmpty(oldQu)) {//指定的值
                    for (int i = 0; i < list_qu.size(); i++) {
                        if (list_qu.get(i).equals(oldQu)) {
                            currentQu = i;
                            break;
                        }
                    }
                }
                currentQuItem = areas.get(currentQu);
                wp_qu.setSelectedItemPosition(currentQu);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Clicks on these two ids are routed to onClick.
        return new int[]{
                R.id.tv_cancel,
                R.id.tv_ok,
        };
    }

    //滑轮滚动过程中，会返回onWheelScrolled
    @Override
    public void onWheelScrolled(int i) {
    }

    //当滑轮停下来时，会进入onWheelSelected状态。
    @Override
    public void onWheelSelected(int i) {
        // Only logs the index; the selection state itself is updated in onItemSelected.
        L.sdk("onWheelSelected=" + i);
    }

    //当滑轮滚动状发生改变时，会返回onWheelScrollStateChanged
    @Override
    public void onWheelScrollStateChanged(int i) {
    }

    //选择的item
    @Override
    public void onItemSelected(WheelPicker picker, Object o, int i) {
        //省
        if (picker.getId() == R.id.wp_sheng) {
            L.sdk("wp_sheng=" + i + "," + o.toString());

            // A province selection before the data has arrived disables every wheel and clears all
            // three items.
            if (response_address == null) {
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
                return;
            }

            currentSheng = i;
            List<Bean_Province> provinces = response_address.provinces;
            // An index past the end of the province list is treated like missing data.
            if (provinces == null || currentSheng >= provinces.size()) {
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            wp_sheng.setEnabled(true);
            currentShengItem = provinces.get(currentSheng);

            List<String> list_shi = new ArrayList<>();
            List<Bean_City> cities = currentShengItem.cities;
            if (cities != null) {
                for (Bean_City item : cities) {
                    String shi = item.city;
                    list_shi.add(shi);
                }
            }

            // The city and district wheels are given a single blank row, so the previous
            // province's names do not stay on screen while disabled.
            if (list_shi.size() == 0) {//没有获取到市级数据
                List<String> list_shi2 = new ArrayList<>();
                list_shi2.add("");

                wp_shi.setData(list_shi2);
                wp_shi.setEnabled(false);
                currentShiItem = null;

                List<String> list_qu = new ArrayList<>();
                list_qu.add("");
                wp_qu.setData(list_qu);
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }

            //市级开始可用
            wp_shi.setEnabled(true);
            wp_shi.setData(list_shi);//设置市级

            //同时设置区级也可用
            currentShi = 0;
            currentShiItem = cities.get(currentShi);
            wp_shi.setSelectedItemPosition(currentShi);
            List<String> list_qu2 = new ArrayList<>();
            List<Bean_Area> areas = currentShiItem.areas;
            if (areas != null) {
                for (Bean_Area item : areas) {
                    String qu = item.area;
                    list_qu2.add(qu);
                }
            }

            // When the first city has districts, the district wheel is filled and reset to its
            // first entry.
            if (list_qu2.size() != 0) {//获取到区级数据
                currentQu = 0;
                wp_qu.setEnabled(true);
                wp_qu.setData(list_qu2);//设置区级
                currentQu = 0;
                currentQuItem = areas.get(currentQu);
                wp_qu.setSelectedItemPosition(currentQu);
                return;
            }

            //没有获取到区级数据
            List<String> list_qu = new ArrayList<>();
            list_qu.add("");
            wp_qu.setData(list_qu);
            wp_qu.setEnabled(false);
            currentQuItem = null;
        }
        //市
        else if (picker.getId() == R.id.wp_shi) {
            L.sdk("wp_shi=" + i + "," + o.toString());
            // A city selection without a province item clears and disables the city and district
            // levels.
            if (currentShengItem == null) {
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
                return;
            }

            currentShi = i;
            List<Bean_City> cities = currentShengItem.cities;
            // An index past the end of the province's cities clears the city and district
            // selections.
            if (cities == null || currentShi >= cities.size()) {
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
                return;
            }

            wp_shi.setEnabled(true);
            currentShiItem = cities.get(currentShi);

            List<String> list_qu = new ArrayList<>();
            List<Bean_Area> areas = currentShiItem.areas;
            if (areas != null) {
                for (Bean_Area item : areas) {
                    String qu = item.area;
                    list_qu.add(qu);
                }
            }

            // A city with no districts gets a single blank row in the district wheel, as in the
            // province branch.
            if (list_qu.size() == 0) {//没有获取到区级数据
                List<String> list_qu2 = new ArrayList<>();
                list_qu2.add("");
                wp_qu.setData(list_qu2);
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }

            //区级开始可用
            wp_qu.setEnabled(true);
            wp_qu.setData(list_qu);//设置区级
            currentQu = 0;
            currentQuItem = areas.get(currentQu);
            wp_qu.setSelectedItemPosition(currentQu);
        }
        //区
        else if (picker.getId() == R.id.wp_qu) {
            L.sdk("wp_qu=" + i + "," + o.toString());
            // Without a current city there is no area list to index, so the district selection is
            // cleared.
            if (currentShiItem == null) {
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }

            currentQu = i;
            List<Bean_Area> areas = currentShiItem.areas;
            // An index past the end of the area list clears the district instead of reading out of
            // range.
            if (areas == null || currentQu >= areas.size()) {
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }

            wp_qu.setEnabled(true);
            currentQuItem = areas.get(currentQu);
        }
    }

    //监听
    @Override
    public void onClick(View view) {
        //取消
        if (view.getId() == R.id.tv_cancel) {
            // Cancel closes the screen without passing any selection on.
            finish();
        }
        //确定
        else if (view.getId() == R.id.tv_ok) {
            // Passes the three current items to api.startActivityWithResultSerializable; any of
            // them can be null when its level had no data.
            api.startActivityWithResultSerializable(this, currentShengItem, currentShiItem, currentQuItem);
        }
    }
}
