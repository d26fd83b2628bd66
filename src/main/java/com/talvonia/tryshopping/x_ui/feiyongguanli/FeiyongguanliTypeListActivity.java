/*
 * Shows a picker of expense categories or names. Extra "0" chooses the dictionary code, "1" is the
 * previously chosen value to mark with a check, and "2" is a category code sent along with the
 * request. update loads the whole list in one request, with swipe refresh turned off, and replaces
 * the contents. Tapping a row hands that row to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.feiyongguanli;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_DataLine;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliTypeOrName;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类别列表
 */
public class FeiyongguanliTypeListActivity extends XBaseRecyclerViewActivity {
    String tag;
    /**
     * "Costcategory" or "Costname" depending on the tag, and null when the tag matches neither.
     */
    String code;
    String costTypeCode;
    String cTypeCode;
    String oldSelect;
    List<Bean_DataLine>  list=new ArrayList<>();
    @Override
    public void setView() {
        tag= getIntent().getStringExtra("0");
        oldSelect= getIntent().getStringExtra("1");
        costTypeCode= getIntent().getStringExtra("2");
        // A missing previous choice becomes the empty string, so only a row whose cvalue is empty
        // would be marked.
        if (oldSelect==null) oldSelect="";
        setSwipeRefreshLayoutEnable(false);
        // Precondition: extra "0" must be present, since a switch on a null String throws
        // NullPointerException.
        getTypeCode(tag);
    }
    private void getTypeCode(String tag) {
        switch (tag){
            case "TAG_FeiyongType":
                this.code="Costcategory";
                break;
            case "TAG_FeiyongName":
                this.code="Costname";
                break;
        }
    }

    @Override
    public void update() {
        showLoad();
        apii.feiyongGuanliTypeOrName(activity, code, costTypeCode, new XResponseListener<Response_feiyongguanliTypeOrName>() {
            @Override
            public void succeed(Response_feiyongguanliTypeOrName response) {
                hideLoad();
                // Clearing before adding means each load replaces the rows, so a repeated update
                // never duplicates entries.
                list.clear();
                List<Bean_DataLine> DataLine =response.DataLine;
                if (DataLine!=null)list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int erroCode, String erroInfo) {
                hideLoad();
                toast(erroInfo);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_type, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine item= list.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name,item.cvalue);
                L.sdk("oldSelect="+oldSelect+","+item.cvalue);
                // The check mark is shown only on an exact, case-sensitive match with oldSelect.
                // Both branches set visibility because item views are recycled.
                if (item.cvalue.equals(oldSelect)){
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect,View.VISIBLE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.iv_currentSelect,View.GONE);
                }

            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_DataLine item= list.get(i);
                // Passes the tapped row, unchanged, together with this activity.
                api.startActivityWithResultSerializable(activity,item);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra views need routed clicks; row taps arrive through onItemClick.
        return new int[0];
    }

}
