/*
 * Renders each row of a filter option list and collects what the user types for custom ranges.
 * Each row shows the option name and a check mark that is selected when the row's value-plus-name
 * key is in the shared selection set. Rows with isCustom "Y" instead show either a pair of dates
 * or a min/max pair, depending on the filter's data type. Those inputs are written to
 * PreferenceUtil under "begin", "end", "FILTER_min" and "FILTER_max". The row's confirm button
 * then passes the item to the fragment's onListItemClick, which reads those keys back, validates
 * them and clears them.
 */
package com.talvonia.tryshopping.x_ui.zhineng_buhuo;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.DateUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class GoodsScreenSubAdapter extends SingleTypeAdapter<FilterItemBean> {
    private Activity activity;
    /**
     * Holds selection keys, each being an item's value joined to its name. The constructor
     * replaces this with the caller's set, so the check marks follow changes the fragment makes to
     * that same set.
     */
    private Set<String> filterItemSet = new HashSet<>();
    GoodsScreenSubFragment fragment;
    FilterBean filterBean;


    public GoodsScreenSubAdapter(Activity activity, GoodsScreenSubFragment fragment, Set<String> filterItemSet, FilterBean filterBean) {
        super(activity, R.layout.filter_sub_items);
        this.activity = activity;
        // A null set is swapped for a new one, and an empty set is seeded with "ALL全部", so the row
        // whose value and name join to that string shows as checked when nothing else is chosen.
        // Because a non-null set is kept by reference, the seed also lands in the caller's set.
        if (filterItemSet == null) filterItemSet = new HashSet<>();
        if (filterItemSet.size() == 0) filterItemSet.add("ALL全部");
        this.filterItemSet = filterItemSet;
        this.fragment=fragment;
        this.filterBean=filterBean;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{
                R.id.tv_fName,
                R.id.iv_checked,
                R.id.ll_isCustom_n,
                R.id.ll_isCustom_date,
                R.id.et_beginDate,
                R.id.et_endDate,
                R.id.et_min,
                R.id.et_max,
                R.id.tv_custom_ok
        };
    }

    @Override
    protected void update(final int position, final FilterItemBean item) {
        setText(0, item.getItemName());
        final ImageView checked = view(1);
        // Membership is tested on itemValue + itemName; for example, value "3" and name "X" are
        // looked up as "3X".
        checked.setSelected(filterItemSet.contains(item.getItemValue() + item.getItemName()));
        final LinearLayout isCustomN = view(2);
        final LinearLayout ll_isCustom_date = view(3);
        final TextView beginDate = view(4);
        final TextView endDate = view(5);
        final EditText et_min = view(6);
        final EditText et_max = view(7);


        // Custom rows hide the plain layout and the check mark, and are confirmed through the
        // button below.
        if (item.getIsCustom().equals("Y")){
            //自定义条件可见
            ll_isCustom_date.setVisibility(View.VISIBLE);
            isCustomN.setVisibility(View.GONE);
            checked.setVisibility(View.GONE);
            //确定按钮添加点击事件
            final View tv_custom_ok = view(8);
            tv_custom_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onListItemClick(position,item);
                }
            });

            // Date filters show the two date fields. A row that is already selected refills them
            // from the stored "begin" and "end" values, so a redrawn row keeps its dates.
            if (filterBean.getDataType().equals("Date")){
                beginDate.setVisibility(View.VISIBLE);
                endDate.setVisibility(View.VISIBLE);
                et_min.setVisibility(View.GONE);
                et_max.setVisibility(View.GONE);
                if (filterItemSet.contains(item.getItemValue() + item.getItemName())){
                    beginDate.setText(PreferenceUtil.getString("begin"));
                    endDate.setText(PreferenceUtil.getString("end"));
                }
                beginDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogUtil.show(activity, new Date(), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker's monthOfYear is zero-based, hence the +1. For
                                // monthOfYear 0 and dayOfMonth 5 the string is year + "-1-5",
                                // which is parsed with "yyyy-MM-dd" and reformatted by DateUtil
                                // before being shown and stored.
                                String dateStr = DateUtil.fmtDateToYMD(
                                        DateUtil.fmtStrToDate(
                                                year+"-" + (monthOfYear + 1)+"-"+dayOfMonth,
                                                "yyyy-MM-dd")
                                );

                                beginDate.setText(dateStr);
                                PreferenceUtil.setString("begin",dateStr);
                            }
                        });

                    }
                });
                endDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogUtil.show(activity, new Date(), new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                String dateStr = DateUtil.fmtDateToYMD(
                                        DateUtil.fmtStrToDate(
                                                year+"-" + (monthOfYear + 1)+"-"+dayOfMonth,
                                                "yyyy-MM-dd")
                                );
                                endDate.setText(dateStr);
                                PreferenceUtil.setString("end",dateStr);
                            }
                        });

                    }
                });

            }else {
                beginDate.setVisibility(View.GONE);
                endDate.setVisibility(View.GONE);
                et_min.setVisibility(View.VISIBLE);
                et_max.setVisibility(View.VISIBLE);
                //最小值
                if (et_min.getTag(R.id.et_min) == null) {
                et_min.setTag(R.id.et_min, Boolean.TRUE);
                et_min.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit overwrites the stored minimum, so the stored value always
                        // matches the field's latest text.
                        PreferenceUtil.setString("FILTER_min",s.toString());
                    }
                });
                }
                //最大值
                if (et_max.getTag(R.id.et_max) == null) {
                et_max.setTag(R.id.et_max, Boolean.TRUE);
                et_max.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        PreferenceUtil.setString("FILTER_max",s.toString());
                    }
                });
                }


            }
        }else {
            // Ordinary rows show the plain layout and the check mark again, hiding custom inputs
            // that a recycled custom row may have left visible.
            isCustomN.setVisibility(View.VISIBLE);
            ll_isCustom_date.setVisibility(View.GONE);
            checked.setVisibility(View.VISIBLE);
        }



    }
}
