/*
 * Shows three linked wheel pickers for province, city and district, filled from a Response_Address
 * that ChineseAreaAddress_API2 delivers through a callback, and passes on the chosen
 * Bean_Province, Bean_City and Bean_Area. initView styles the wheels and hides them behind a
 * loading label. When loading completes, it fills each wheel from the top down and preselects the
 * names passed in the intent. onItemSelected keeps the chain consistent: a new province rebuilds
 * the city and district wheels at their first entries, and a new city rebuilds the district wheel.
 * The current*Item fields are the shared selection that the OK button hands on, and any of them
 * may be null when a level has no entries.
 */
package hyl.xsdk.sdk.framework;

import android.content.Intent;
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

/**
 * Serves as the item-selected listener for all three wheels and tells them apart by view id in
 * onItemSelected; of the wheel-change callbacks, only onWheelSelected does anything, and it only
 * logs.
 */
public class XActivity_ChineseAreaAddress2 extends XActivity implements WheelPicker.OnWheelChangeListener, WheelPicker.OnItemSelectedListener {

    /**
     * These strings go through Color.parseColor during setup. The eight-digit forms put alpha
     * first, so the curtain behind the selected row and the indicator lines are translucent black.
     */
    String selectTextColor = "#000000";
    String textColor = "#666666";
    String selectTextAreaColor = "#11000000";
    String IndicatorColor = "#22000000";
    /**
     * Passed to setIndicatorSize as is, with no dp conversion, unlike the text size.
     */
    int IndicatorHeight = 2;


    WheelPicker wp_sheng, wp_shi, wp_qu;

    ChineseAreaAddress_API2 chineseAreaAddressApi;
    Response_Address response_address;

    /**
     * The selected bean at each level. Null means that level is empty, out of range or not loaded
     * yet, and these are what tv_ok passes on.
     */
    Bean_Province currentShengItem;
    Bean_City currentShiItem;
    Bean_Area currentQuItem;

    /**
     * Row indices into the lists currently shown by each wheel.
     */
    int currentSheng;
    int currentShi;
    int currentQu;

    /**
     * Names used only during the first fill to preselect matching rows; a null or empty value
     * leaves that wheel at index 0.
     */
    String oldSheng;
    String oldShi;
    String oldQu;

    @Override
    public int getContentView() {
        return R.layout.x_activity_chinese_area_adress;
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();

        Intent intent = getIntent();
        // Extras are read under the keys "0", "1" and "2" for province, city and district; a
        // missing extra comes back null and counts as no preselection.
        this.oldSheng = intent.getStringExtra("0");
        this.oldShi = intent.getStringExtra("1");
        this.oldQu = intent.getStringExtra("2");

        wp_sheng = (WheelPicker) getItemView(R.id.wp_sheng);
        wp_shi = (WheelPicker) getItemView(R.id.wp_shi);
        wp_qu = (WheelPicker) getItemView(R.id.wp_qu);


        // The three wheels get the same styling. Non-cyclic lists make a wheel position map
        // directly onto a list index. Text size is converted from dp to pixels by api.dp2px.
        wp_sheng.setAtmospheric(true);
        wp_sheng.setCurtain(true);
        wp_sheng.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_sheng.setIndicator(true);
        wp_sheng.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_sheng.setIndicatorSize(IndicatorHeight);
        wp_sheng.setCurved(true);
        wp_sheng.setCyclic(false);
        wp_sheng.setItemTextColor(Color.parseColor(textColor));
        wp_sheng.setItemTextSize(api.dp2px(14));
        wp_sheng.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        wp_sheng.setOnItemSelectedListener(this);

        wp_shi.setAtmospheric(true);
        wp_shi.setCurtain(true);
        wp_shi.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_shi.setIndicator(true);
        wp_shi.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_shi.setIndicatorSize(IndicatorHeight);
        wp_shi.setCurved(true);
        wp_shi.setCyclic(false);
        wp_shi.setItemTextColor(Color.parseColor(textColor));
        wp_shi.setItemTextSize(api.dp2px(14));
        wp_shi.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        wp_shi.setOnItemSelectedListener(this);

        wp_qu.setAtmospheric(true);
        wp_qu.setCurtain(true);
        wp_qu.setCurtainColor(Color.parseColor(selectTextAreaColor));
        wp_qu.setIndicator(true);
        wp_qu.setIndicatorColor(Color.parseColor(IndicatorColor));
        wp_qu.setIndicatorSize(IndicatorHeight);
        wp_qu.setCurved(true);
        wp_qu.setCyclic(false);
        wp_qu.setItemTextColor(Color.parseColor(textColor));
        wp_qu.setItemTextSize(api.dp2px(14));
        wp_qu.setOnItemSelectedListener(this);
        wp_qu.setSelectedItemTextColor(Color.parseColor(selectTextColor));

        // The wheels stay invisible and the loading label stays shown until the callback finds at
        // least one province name.
        this.getItemView(R.id.layout_wheel).setVisibility(View.INVISIBLE);
        this.getItemView(R.id.tv_loading).setVisibility(View.VISIBLE);

        chineseAreaAddressApi = ChineseAreaAddress_API2.getInstance(this);

        // Each level is filled only when the level above yields at least one name; otherwise that
        // level and every level below it are disabled and their items set to null.
        chineseAreaAddressApi.readTxtFileOfChineseAreaAddress(new ChineseAreaAddress_API2.ListenerChineseAreaAddress() {
            @Override
            public void complete(Response_Address response) {
                XActivity_ChineseAreaAddress2 ac = (XActivity_ChineseAreaAddress2) activity;
                // Stored so that onItemSelected can rebuild lists later; until it is set, a
                // province pick clears every level.
                ac.response_address = response;

                List<Bean_Province> provinces = response.provinces;


                List<String> provinceNames = new ArrayList<>();
                if (provinces != null) {
                    for (Bean_Province p : provinces) {
                        String pro = p.province;
                        provinceNames.add(pro);
                    }
                }

                if (provinceNames.size() != 0) {
                    getItemView(R.id.layout_wheel).setVisibility(View.VISIBLE);
                    getItemView(R.id.tv_loading).setVisibility(View.GONE);

                    wp_sheng.setEnabled(true);
                    wp_sheng.setData(provinceNames);
                    currentSheng = 0;
                    // Exact, case-sensitive match where the first hit wins and no hit keeps index
                    // 0. For example, an old name "B" in ["A","B","C"] gives currentSheng 1.
                    if (!TextUtils.isEmpty(oldSheng)) {
                        for (int i = 0; i < provinceNames.size(); i++) {
                            if (provinceNames.get(i).equals(oldSheng)) {
                                currentSheng = i;
                                break;
                            }
                        }
                    }

                    // provinceNames was built with one entry per province in the same order, so
                    // the index found among the names also selects the matching bean.
                    currentShengItem = provinces.get(currentSheng);

                    wp_sheng.setSelectedItemPosition(currentSheng);

                    List<String> shiNames = new ArrayList<>();
                    List<Bean_City> cities = provinces.get(currentSheng).cities;
                    if (cities != null) {
                        for (Bean_City c : cities) {
                            String city = c.city;
                            shiNames.add(city);
                        }
                    }

                    if (shiNames.size() != 0) {
                        wp_shi.setEnabled(true);
                        wp_shi.setData(shiNames);

                        currentShi = 0;
                        if (!TextUtils.isEmpty(oldShi)) {
                            for (int i = 0; i < shiNames.size(); i++) {
                                if (shiNames.get(i).equals(oldShi)) {
                                    currentShi = i;
                                    break;
                                }
                            }
                        }

                        // cities is non-null here because shiNames was filled from it and is not
                        // empty.
                        currentShiItem = cities.get(currentShi);

                        wp_shi.setSelectedItemPosition(currentShi);

                        List<String> quNames = new ArrayList<>();

                        // This reaches the same list as cities.get(currentShi).areas by a longer
                        // route through provinces.
                        List<Bean_Area> quarters = provinces.get(currentSheng).cities.get(currentShi).areas;
                        if (quarters != null) {
                            for (Bean_Area q : quarters) {
                                String qu = q.area;
                                quNames.add(qu);
                            }
                        }

                        if (quNames.size() != 0) {
                            wp_qu.setEnabled(true);
                            wp_qu.setData(quNames);
                            currentQu = 0;
                            if (!TextUtils.isEmpty(oldQu)) {
                                for (int i = 0; i < quNames.size(); i++) {
                                    if (quNames.get(i).equals(oldQu)) {
                                        currentQu = i;
                                        break;
                                    }
                                }
                            }

                            currentQuItem = quarters.get(currentQu);


                            wp_qu.setSelectedItemPosition(currentQu);
                        } else {
                            // The wheel is only disabled here; unlike onItemSelected, no blank
                            // placeholder row is loaded into it.
                            wp_qu.setEnabled(false);
                            currentQuItem = null;
                        }
                    } else {
                        wp_shi.setEnabled(false);
                        wp_qu.setEnabled(false);
                        currentShiItem = null;
                        currentQuItem = null;
                    }
                } else {
                    wp_sheng.setEnabled(false);
                    wp_shi.setEnabled(false);
                    wp_qu.setEnabled(false);
                    currentShengItem = null;
                    currentShiItem = null;
                    currentQuItem = null;
                }

            }
        });
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id.tv_cancel, R.id.tv_ok};
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            this.finish();
        } else if (id == R.id.tv_ok) {
            // Sends province, city and district items in that order, exactly as they stand; any of
            // them may be null if its level was empty.
            api.startActivityWithResultSerializable(this, currentShengItem, currentShiItem, currentQuItem);

        }
    }

    @Override
    public void onWheelScrolled(int offset) {

    }

    @Override
    public void onWheelSelected(int position) {
        L.sdk("onWheelSelected=" + position);
    }

    @Override
    public void onWheelScrollStateChanged(int state) {

    }

    /**
     * Each branch records its own level's pick and rebuilds every level beneath it; the picker's
     * view id decides the branch.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        int id = picker.getId();
        if (id == R.id.wp_sheng) {
            L.sdk("wp_sheng=" + position + "," + data.toString());
            // A pick made before the address data arrives has nothing to look up, so all three
            // levels are cleared and disabled.
            if (response_address == null) {
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            currentSheng = position;

            List<Bean_Province> provinces = response_address.provinces;

            // A position outside the province list, or a missing list, clears and disables all
            // three levels.
            if (provinces != null && currentSheng < provinces.size()) {
                wp_sheng.setEnabled(true);
                currentShengItem = provinces.get(currentSheng);

                List<String> shiNames = new ArrayList<>();

                List<Bean_City> cities = currentShengItem.cities;
                if (cities != null) {
                    for (Bean_City c : cities) {
                        String city = c.city;
                        shiNames.add(city);
                    }
                }

                if (shiNames.size() != 0) {
                    wp_shi.setEnabled(true);
                    wp_shi.setData(shiNames);

                    // A new province always restarts at its first city and that city's first
                    // district; earlier names are not kept.
                    currentShi = 0;
                    currentShiItem = cities.get(currentShi);
                    wp_shi.setSelectedItemPosition(currentShi);

                    List<String> quNames = new ArrayList<>();
                    List<Bean_Area> quarters = currentShiItem.areas;
                    if (quarters != null) {
                        for (Bean_Area q : quarters) {
                            String qu = q.area;
                            quNames.add(qu);
                        }
                    }

                    if (quNames.size() != 0) {
                        currentQu = 0;
                        wp_qu.setEnabled(true);
                        wp_qu.setData(quNames);
                        currentQu = 0;
                        currentQuItem = quarters.get(currentQu);
                        wp_qu.setSelectedItemPosition(currentQu);
                    } else {
                        // The district wheel gets a single blank row so it stops showing the
                        // previous city's districts. A later pick of position 0 on that row fails
                        // the bounds check in the wp_qu branch and gives a null item.
                        List<String> shi = new ArrayList<>();
                        shi.add("");
                        wp_qu.setData(shi);
                        wp_qu.setEnabled(false);
                        currentQuItem = null;
                    }
                } else {
                    // A province with no cities puts one blank row in both lower wheels, disables
                    // them and sets both lower items to null.
                    List<String> sheng = new ArrayList<>();
                    sheng.add("");
                    wp_shi.setData(sheng);
                    wp_shi.setEnabled(false);
                    currentShiItem = null;


                    List<String> shi = new ArrayList<>();
                    shi.add("");
                    wp_qu.setData(shi);
                    wp_qu.setEnabled(false);
                    currentQuItem = null;


                }
            } else {
                wp_sheng.setEnabled(false);
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShengItem = null;
                currentShiItem = null;
                currentQuItem = null;
            }
        } else if (id == R.id.wp_shi) {
            L.sdk("wp_shi=" + position + "," + data.toString());
            // A city pick needs a selected province to look up from; without one, the city and
            // district levels are cleared.
            if (currentShengItem == null) {
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
                return;
            }
            currentShi = position;
            List<Bean_City> cities = currentShengItem.cities;
            // For example, a blank placeholder row at position 0 against an empty city list fails
            // 0 < 0, so this level is disabled and nulled.
            if (cities != null && currentShi < cities.size()) {
                wp_shi.setEnabled(true);
                currentShiItem = cities.get(currentShi);

                List<String> quNames = new ArrayList<>();
                List<Bean_Area> quarters = currentShiItem.areas;
                if (quarters != null) {
                    for (Bean_Area qu : quarters) {
                        String quu = qu.area;
                        quNames.add(quu);
                    }
                }

                if (quNames.size() != 0) {
                    wp_qu.setEnabled(true);
                    wp_qu.setData(quNames);
                    // A new city always starts its district wheel at the first entry.
                    currentQu = 0;
                    currentQuItem = quarters.get(currentQu);
                    wp_qu.setSelectedItemPosition(currentQu);
                } else {
                    List<String> sheng = new ArrayList<>();
                    sheng.add("");
                    wp_qu.setData(sheng);
                    wp_qu.setEnabled(false);
                    currentQuItem = null;
                }
            } else {
                wp_shi.setEnabled(false);
                wp_qu.setEnabled(false);
                currentShiItem = null;
                currentQuItem = null;
            }
        } else if (id == R.id.wp_qu) {
            L.sdk("wp_qu=" + position + "," + data.toString());
            // A district pick changes only the district item and needs a current city for the
            // lookup.
            if (currentShiItem == null) {
                wp_qu.setEnabled(false);
                currentQuItem = null;
                return;
            }
            currentQu = position;
            List<Bean_Area> quarters = currentShiItem.areas;
            // The same bounds check means a pick on a blank placeholder row gives a null district
            // item.
            if (quarters != null && currentQu < quarters.size()) {
                wp_qu.setEnabled(true);
                currentQuItem = quarters.get(currentQu);
            } else {
                wp_qu.setEnabled(false);
                currentQuItem = null;
            }
        }
    }
}
