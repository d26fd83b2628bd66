/*
 * Lets the user pick a delivery date and a one-hour slot between 08:00 and 22:00. It starts from
 * intent extra "1" when present and sets the title from extra "0". The fields date and timeQuantum
 * are shared by the date dialog, the slot grid and the submit check. Submit returns a
 * Bean_delivery_time through api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeliveryTimeTypeListActivity extends XBaseActivity{
    private X1Adapter_RecyclerView_addHeaderFooter adapter;
    
    private List<String> list=new ArrayList<>();
    
    /**
     * An empty string means not chosen yet, and submit refuses either one while it is empty.
     */
    private String date="",timeQuantum="";
    
    @Override
    public int getContentView() {
        return R.layout.a_act_delivery_time_type_list;
    }
    
    @Override
    public void setView() {
        setXTitleBar_CenterText(getIntent().getStringExtra("0"));
        
        String t=getIntent().getStringExtra("1");
        if(!TextUtils.isEmpty(t)){
            // The preset must hold a date and a slot separated by a space, the same shape submit
            // builds; without a space, a[1] throws.
            String[] a=t.split(" ");
            date=a[0];
            timeQuantum=a[1];
    
            setTextView(R.id.tv_time, date);
        }
        
        initRecyclerList();
    }
    
    /**
     * Pads hours below 10: 8 gives "08:00" and 15 gives "15:00".
     */
    private String getTime(int i){
        if(i<10){
            return "0"+i+":00";
        }else{
            return i+":00";
        }
    }
    private void initRecyclerList() {
        // i runs from 8 to 21, giving 14 slots from "08:00~09:00" to "21:00~22:00".
        for (int i = 8; i < 22; i++) {
            list.add(getTime(i)+"~"+getTime(i+1));
        }
        
        RecyclerView recyclerView = (RecyclerView) getItemView(R.id.recyclerView);
        // Three slots per row, and the grid itself does not scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        adapter = new X1Adapter_RecyclerView_addHeaderFooter(list
                , R.layout.d_item_delivery_time_type
                , new int[]{}
                , new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                // Only one slot can be chosen. Rebinding every cell moves the highlight to it.
                timeQuantum = list.get(i);
                adapter.notifyDataSetChanged();
                
            }
            
            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            
            }
            
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                String s = list.get(i);
                
                x1BaseViewHolder.setTextView(R.id.tv_name, s);
                // The highlight relies on an exact string match, so a preset slot must use the
                // same "HH:00~HH:00" text to show as chosen.
                x1BaseViewHolder.getTextView(R.id.tv_name).setSelected(s.equals(timeQuantum));
            }
        });
        recyclerView.setAdapter(adapter);

    }
    
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_submit,R.id.layout_time};
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()){
            case R.id.layout_time:
                showDateDialog();
                break;
            case R.id.tv_submit:
                if(TextUtils.isEmpty(date)){
                    toast("请选择日期.");
                    return;
                }
                if(TextUtils.isEmpty(timeQuantum)){
                    toast("请选择时间段.");
                    return;
                }
                Bean_delivery_time t=new Bean_delivery_time();
                t.takeDate=date;
                t.takeTimeQuantums=timeQuantum;
                // Uses the same "date slot" form that setView splits, so the result can be passed
                // back in as extra "1".
                t.showTakeDate=date+" "+timeQuantum;
                
                api.startActivityWithResultSerializable(activity,t);
                
                break;
        }
        
    }
    
    private void showDateDialog() {
        //打开日期选择器
        Calendar cal = Calendar.getInstance();
        // The dialog opens on the chosen date if there is one, otherwise on today; the date is
        // parsed as yyyy-MM-dd.
        if(!TextUtils.isEmpty(date))cal.setTime(XDateUtils.getDate(date,"yyyy-MM-dd"));
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so 1 is added and single digits are padded:
                // month 2, day 5 gives "-03-05".
                String d=year+"-"+((month+1)<10?("0"+(month+1)):(month+1))+"-"+((dayOfMonth)<10?("0"+(dayOfMonth)):(dayOfMonth));
                date=d;
                setTextView(R.id.tv_time,date);
            }
        }, year, month, day);
        
        // The minimum is the current time, so past days cannot be picked.
        dialog.getDatePicker().setMinDate(XDateUtils.getCurrentTime_ms());
        dialog.show();
    }
    
    
}
