/*
 * Shows three cascading wheel pickers for province, city and district, and hands the three chosen
 * names back to the caller. initView styles the wheels and reads previously chosen names from
 * intent extras. It hides the wheels until ChineseAreaAddress_API delivers a Bean_SSQ, then fills
 * each wheel and preselects the first entry containing the old name. The lookup is keyed by name:
 * province name to its city list, then city name to its district list. onItemSelected keeps the
 * current indices in step with the wheels and refills the lower wheels when an upper one changes.
 * onClick turns the indices back into names through the same lookups and returns them, or closes
 * on cancel.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address.Bean_SSQ;
import hyl.xsdk.sdk.api.android.other_api.chinese_area_address.ChineseAreaAddress_API;
import hyl.xsdk.sdk.api.android.utils.L;

import java.util.ArrayList;
import java.util.List;

/**
 * Item selection from any of the three wheels drives the cascade, and the picker's view id tells
 * which level changed.
 */
public class XActivity_ChineseAreaAddress extends XActivity implements WheelPicker.OnWheelChangeListener, WheelPicker.OnItemSelectedListener {
    WheelPicker wp_sheng, wp_shi, wp_qu;

    //当前选择的省份，城市索引，区县索引
    int currentSheng, currentShi, currentQu;
    //上一次选择的省份，城市，区县名称
    String oldSheng, oldShi, oldQu;

    //The color of the selected text
    String selectTextColor = "#000000";
    //The color of the unselected text
    String textColor = "#666666";
    //Select the color of the text area
    String selectTextAreaColor = "#11000000";
    //Set the Indicator Color
    String IndicatorColor = "#22000000";
    //Sets the height of the Indicator
    int IndicatorHeight = 2;

    ChineseAreaAddress_API chineseAreaAddressApi;
    /**
     * Stays null until the address data finishes loading, and the selection handlers return early
     * while it is null.
     */
    Bean_SSQ bean_ssq;

    @Override
    public int getContentView() {
        return R.layout.x_activity_chinese_area_adress;
    }

    @Override
    public void initView() {
        setXTitleBar_Hide();

        // Extras are keyed "0", "1" and "2"; a missing extra gives null, which TextUtils.isEmpty
        // treats like "", so that level starts at index 0.
        oldSheng = getIntent().getStringExtra("0");
        oldShi = getIntent().getStringExtra("1");
        oldQu = getIntent().getStringExtra("2");

        wp_sheng = (WheelPicker) getItemView(R.id.wp_sheng);
        wp_shi = (WheelPicker) getItemView(R.id.wp_shi);
        wp_qu = (WheelPicker) getItemView(R.id.wp_qu);

        //Whether to use atmospheric light effect. The default is false
        wp_sheng.setAtmospheric(true);
        //Adding a Curtain Mask
        wp_sheng.setCurtain(true);
        //Set the Curtain Mask Color
        wp_sheng.setCurtainColor(Color.parseColor(selectTextAreaColor));
        //Sets the display of the Indicator. The default is false
        wp_sheng.setIndicator(true);
        //Set the Indicator Color
        wp_sheng.setIndicatorColor(Color.parseColor(IndicatorColor));
        //Sets the height of the Indicator
        wp_sheng.setIndicatorSize(IndicatorHeight);
        //Whether to use curvature effect. The default is false
        wp_sheng.setCurved(true);
        //Whether to enable cycle scrolling. The default is false
        wp_sheng.setCyclic(false);
        //The color of common text
        wp_sheng.setItemTextColor(Color.parseColor(textColor));
        //Common text size
        wp_sheng.setItemTextSize(api.dp2px(14.0F));
        //The color of the selected text
        wp_sheng.setSelectedItemTextColor(Color.parseColor(selectTextColor));
        //Set up an item selection listener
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
        wp_shi.setItemTextSize(api.dp2px(14.0F));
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
        wp_qu.setItemTextSize(api.dp2px(14.0F));
        wp_qu.setOnItemSelectedListener(this);
        wp_qu.setSelectedItemTextColor(Color.parseColor(selectTextColor));

        // The wheels stay hidden behind a loading label until data arrives, so nothing can be
        // picked from empty wheels.
        getItemView(R.id.layout_wheel).setVisibility(View.INVISIBLE);
        getItemView(R.id.tv_loading).setVisibility(View.VISIBLE);

        chineseAreaAddressApi = ChineseAreaAddress_API.getInstance(this);
        chineseAreaAddressApi.readTxtFileOfChineseAreaAddress(new ChineseAreaAddress_API.ListenerChineseAreaAddress() {
            @Override
            public void complete(Bean_SSQ bean_ssq) {
                // Stored on the activity so that later selections and the OK click can resolve
                // names from it.
                XActivity_ChineseAreaAddress.this.bean_ssq = bean_ssq;
                List<String> sheng = bean_ssq.sheng;
                // With no provinces the method returns at once, leaving the loading label shown
                // and the wheels hidden.
                if (sheng == null || sheng.size() == 0) {
                    return;
                }
                {
                    getItemView(R.id.layout_wheel).setVisibility(View.VISIBLE);
                    getItemView(R.id.tv_loading).setVisibility(View.GONE);
                    wp_sheng.setData(sheng);

                    if (!TextUtils.isEmpty(oldSheng)) {
                        int sheng_index = 0;
                        boolean isContains = false;
                        // The first province containing oldSheng wins: with entries ["AB", "B"]
                        // and oldSheng "B", index 0 is chosen. With no match the wheel falls back
                        // to 0.
                        for (int i = 0; i < sheng.size(); i++) {
                            if (sheng.get(i).contains(oldSheng)) {
                                sheng_index = i;
                                isContains = true;
                                break;
                            }
                        }
                        if (isContains)
                            currentSheng = sheng_index;
                        else
                            currentSheng = 0;

                        wp_sheng.setSelectedItemPosition(currentSheng);
                    } else {
                        currentSheng = 0;
                        wp_sheng.setSelectedItemPosition(currentSheng);
                    }

                    // The city list is looked up by the selected province's name, so this must run
                    // after currentSheng is settled. A null or empty list stops here, leaving the
                    // city and district wheels unfilled.
                    List<String> shi = bean_ssq.shi.get(bean_ssq.sheng.get(currentSheng));
                    if (shi == null || shi.size() == 0)
                        return;
                    {
                        wp_shi.setData(shi);
                        if (!TextUtils.isEmpty(oldShi)) {
                            int shi_index = 0;
                            boolean isContains = false;
                            for (int i = 0; i < shi.size(); i++) {
                                if (shi.get(i).contains(oldShi)) {
                                    shi_index = i;
                                    isContains = true;
                                    break;
                                }
                            }
                            if (isContains)
                                currentShi = shi_index;
                            else
                                currentShi = 0;
                            wp_shi.setSelectedItemPosition(currentShi);
                        } else {
                            currentShi = 0;
                            wp_shi.setSelectedItemPosition(currentShi);
                        }

                        // Districts are keyed by the selected city's name, which is read from the
                        // same province's city list at currentShi.
                        List<String> qu = bean_ssq.qu.get(bean_ssq.shi.get(bean_ssq.sheng.get(currentSheng)).
                                get(currentShi));
                        if (qu == null || qu.size() == 0) {
                            return;
                        }
                        {
                            wp_qu.setData(qu);
                            if (!TextUtils.isEmpty(oldQu)) {
                                int qu_index = 0;
                                boolean isContains = false;
                                for (int i = 0; i < qu.size(); i++) {
                                    if (qu.get(i).contains(oldQu)) {
                                        qu_index = i;
                                        isContains = true;
                                        break;
                                    }
                                }
                                if (isContains)
                                    currentQu = qu_index;
                                else
                                    currentQu = 0;
                                wp_qu.setSelectedItemPosition(currentQu);
                            } else {
                                currentQu = 0;
                                wp_qu.setSelectedItemPosition(currentQu);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Taps on these two views are routed to onClick.
        return new int[]{
                R.id.tv_cancel,
                R.id.tv_ok,
        };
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

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // The three wheels share this listener, so the view id decides which level changed.
        if (picker.getId() == R.id.wp_sheng) {
            L.sdk("wp_sheng=" + position + "," + data.toString());
            //处理省
            currentSheng = position;

            // Before loading completes, only the index is recorded; there is nothing to cascade
            // yet.
            if (bean_ssq == null)
                return;
            List<String> shi = bean_ssq.shi.get(bean_ssq.sheng.get(currentSheng));
            if (shi == null || shi.size() == 0) {
                // A province without cities gets a single blank row on the city and district
                // wheels, so they show an empty choice and index 0 stays in range. The OK click
                // still returns "" for those levels, because it reads the lookup lists, not the
                // wheel data.
                shi = new ArrayList<>();
                shi.add("");
                wp_shi.setData(shi);
                currentShi = 0;
                wp_shi.setSelectedItemPosition(currentShi);

                List<String> qu = new ArrayList<>();
                qu.add("");
                wp_qu.setData(qu);
                currentQu = 0;
                wp_qu.setSelectedItemPosition(currentQu);
            } else {
                wp_shi.setEnabled(true);
                wp_shi.setData(shi);

                // Changing province resets the city to its first entry, and the district list is
                // then recomputed from that first city.
                currentShi = 0;
                wp_shi.setSelectedItemPosition(currentShi);

                List<String> qu = bean_ssq.qu.get(bean_ssq.shi.get(bean_ssq.sheng.get(currentSheng)).
                        get(currentShi));
                if (qu == null || qu.size() == 0) {
                    qu = new ArrayList<>();
                    qu.add("");
                    wp_qu.setData(qu);
                    currentQu = 0;
                    wp_qu.setSelectedItemPosition(currentQu);
                } else {
                    currentQu = 0;
                    wp_qu.setData(qu);
                    currentQu = 0;
                    wp_qu.setSelectedItemPosition(currentQu);
                }
            }
        } else if (picker.getId() == R.id.wp_shi) {
            L.sdk("wp_shi=" + position + "," + data.toString());
            //处理市
            currentShi = position;
            if (bean_ssq == null)
                return;
            // The city name is re-derived from currentSheng and the new position rather than from
            // the data argument, and an empty city list falls through to the blank district row.
            List<String> shiList = bean_ssq.shi.get(bean_ssq.sheng.get(currentSheng));
            List<String> qu = (shiList == null || shiList.size() == 0) ? null
                    : bean_ssq.qu.get(shiList.get(currentShi));
            if (qu == null || qu.size() == 0) {
                qu = new ArrayList<>();
                qu.add("");
                wp_qu.setData(qu);
                currentQu = 0;
                wp_qu.setSelectedItemPosition(currentQu);

            } else {
                wp_qu.setData(qu);
                currentQu = 0;
                wp_qu.setSelectedItemPosition(currentQu);
            }
        } else if (picker.getId() == R.id.wp_qu) {
            L.sdk("wp_qu=" + position + "," + data.toString());
            //处理区
            currentQu = position;
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.tv_ok) {
            // Levels that cannot be resolved stay "", so the caller always receives three non-null
            // strings.
            String sheng_str = "";
            String shi_str = "";
            String qu_str = "";
            List<String> ssheng;
            List<String> sshi;
            List<String> qqu;

            if (bean_ssq != null) {
                ssheng = bean_ssq.sheng;
                if (ssheng != null && ssheng.size() != 0) {

                    // The indices must lie within the loaded lists; each name found here becomes
                    // the key for the next level's lookup.
                    sheng_str = ssheng.get(currentSheng);

                    sshi = bean_ssq.shi.get(sheng_str);
                    if (sshi != null && sshi.size() != 0) {

                        shi_str = sshi.get(currentShi);

                        // The district list is fetched by city name, matching the keying used when
                        // the wheels were filled.
                        qqu = bean_ssq.qu.get(shi_str);
                        if (qqu != null && qqu.size() != 0)
                            qu_str = qqu.get(currentQu);
                    }
                }
            }

            L.sdk("sheng=" + sheng_str + ",shi" + shi_str + ",qu=" + qu_str);
            // The three names, possibly empty, are passed to the shared api helper in province,
            // city, district order.
            api.startActivityWithResultSerializable(this,
                    sheng_str,
                    shi_str,
                    qu_str
            );
        }
    }
}
