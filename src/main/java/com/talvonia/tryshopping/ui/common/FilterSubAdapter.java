/*
 * Binds one row per filter option, showing its name and a check mark when the option's
 * itemValue+itemName key is in the selection set it shares with FilterSubFragment. Rows whose
 * isCustom is "Y" hide the check mark and instead show either two date pickers or min/max inputs,
 * depending on the FilterBean's dataType. Those inputs write their values to PreferenceUtil under
 * "begin", "end", "FILTER_min" and "FILTER_max". The row's OK button hands the item to
 * FilterSubFragment.onListItemClick, which reads those stored values back and validates them.
 * Because the set is shared, notifyDataSetChanged after the fragment changes it redraws the check
 * marks.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.FilterItemBean;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.DateUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.HashSet;
import java.util.Set;

public class FilterSubAdapter extends SingleTypeAdapter<FilterItemBean> {
    private Activity activity;
    /**
     * Selection keys are itemValue followed by itemName. After construction this is the caller's
     * set object, so changes the fragment makes show up here on the next bind.
     */
    private Set<String> filterItemSet = new HashSet<>();
    FilterSubFragment fragment;
    FilterBean filterBean;

    public FilterSubAdapter(Activity activity, FilterSubFragment adapterView, Set<String> set, FilterBean filterBean) {
        super(activity, R.layout.filter_sub_items);
        this.activity = activity;
        // Only the null case gets a private set; a non-null set is kept and mutated in place.
        if (null == set) set = new HashSet<>();
        if (set.size() == 0) {
            // An empty selection defaults to the key of an item whose value and name concatenate
            // to "ALL全部". This also adds that key to the fragment's own filterSet, since it is the
            // same object.
            set.add("ALL全部");
        }
        filterItemSet = set;
        L.sdk("----FilterSubAdapter=" + XJsonUtils.obj2String(filterItemSet));
        this.fragment = adapterView;
        this.filterBean = filterBean;
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_fName, R.id.iv_checked, R.id.ll_isCustom_n, R.id.ll_isCustom_date, R.id.et_beginDate, R.id.et_endDate, R.id.et_min, R.id.et_max, R.id.tv_custom_ok};
    }

    @Override
    protected void update(final int position, final FilterItemBean item) {
        setText(0, item.getItemName());
        ImageView iv_checked = view(1);
        // The key is built the same way as in FilterSubFragment.selected. For example, value "3"
        // and name "Red" give "3Red", so two items with equal concatenations share one selection
        // state.
        boolean isSelectedItem = filterItemSet.contains(item.getItemValue() + item.getItemName());
        iv_checked.setSelected(isSelectedItem);

        LinearLayout ll_isCustom_n = view(2);
        LinearLayout ll_isCustom_date = view(3);
        final TextView tv_beginDate = view(4);
        final TextView tv_endDate = view(5);
        final EditText et_min = view(6);
        final EditText et_max = view(7);


        // Custom rows are chosen by the exact string "Y". Any other value, including a different
        // case, falls to the plain check-mark layout.
        if (item.getIsCustom().equals("Y")) {
            ll_isCustom_date.setVisibility(View.VISIBLE);
            ll_isCustom_n.setVisibility(View.GONE);
            iv_checked.setVisibility(View.GONE);

            View tv_custom_ok = view(8);
            tv_custom_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Custom rows are not confirmed by tapping the row; this button passes the
                    // item to the fragment, which checks the stored range before selecting it.
                    fragment.onListItemClick(position, item);
                }
            });

            if (filterBean.getDataType().equals("Date")) {
                tv_beginDate.setVisibility(View.VISIBLE);
                tv_endDate.setVisibility(View.VISIBLE);
                et_min.setVisibility(View.GONE);
                et_max.setVisibility(View.GONE);

                // Previously stored dates are shown only on a row that is already selected.
                // Otherwise the text views are left as they are.
                if (isSelectedItem) {
                    tv_beginDate.setText(PreferenceUtil.getString("begin"));
                    tv_endDate.setText(PreferenceUtil.getString("end"));
                }


                tv_beginDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                // DatePicker months are zero-based, so the month gets +1 before
                                // parsing. The parse-then-format round trip turns an unpadded
                                // "year-month-day" string into DateUtil's year-month-day format.
                                String s0 = DateUtil.fmtDateToYMD(DateUtil.fmtStrToDate(year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd"));
                                tv_beginDate.setText(s0);
                                // The stored value is what onListItemClick later validates as the
                                // start date. The text view is only for display.
                                PreferenceUtil.setString("begin", s0);
                            }
                        });
                    }
                });

                tv_endDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        App.api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int day) {
                                String s0 = DateUtil.fmtDateToYMD(DateUtil.fmtStrToDate(year + "-" + (month + 1) + "-" + day, "yyyy-MM-dd"));
                                tv_endDate.setText(s0);
                                // Stored under "end" for the same reason, and compared against
                                // "begin" when the row is confirmed.
                                PreferenceUtil.setString("end", s0);
                            }
                        });
                    }
                });

            } else {
                tv_beginDate.setVisibility(View.GONE);
                tv_endDate.setVisibility(View.GONE);
                et_min.setVisibility(View.VISIBLE);
                et_max.setVisibility(View.VISIBLE);
                // A recycled EditText keeps the watcher added on its first bind, so none is added again.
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
                        // Every edit overwrites "FILTER_min" with the full current text, including
                        // an empty string after the field is cleared. onListItemClick parses it as
                        // a double.
                        PreferenceUtil.setString("FILTER_min", s.toString());
                    }
                });
                }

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
                        // Mirrors the min watcher for "FILTER_max". The two values are only
                        // compared against each other when the OK button is pressed.
                        PreferenceUtil.setString("FILTER_max", s.toString());
                    }
                });
                }
            }


        } else {
            // Plain options show the check-mark layout and hide the date layout; the fragment
            // handles their taps directly.
            ll_isCustom_n.setVisibility(View.VISIBLE);
            ll_isCustom_date.setVisibility(View.GONE);
            iv_checked.setVisibility(View.VISIBLE);
        }


    }


}
