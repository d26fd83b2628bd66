/*
 * Shows stock of one spec across several companies: a header with item name, spec, total quantity
 * and unit breakdown, then one list row per company. setView reads the spec id and the unique-code
 * and batch flags from extras, builds the ListView adapter over the list field, then calls updata.
 * updata fills the header from currentSpec and replaces the list with companyStocks. Tapping a row
 * opens the UUID or batch screen according to the flags; the title bar's right image opens the
 * store search screen with the spec id.
 */
package com.talvonia.tryshopping.x_ui.cunhuo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuo_stockUnitGroup_item;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuolist_CompanyStocks;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Bean_cunhuolist_CurrentSpec;
import com.talvonia.tryshopping.xsdkoperation.entity.cunhuo.Response_cunhuo_item_kuncunInfo;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CunHuoItemKuCunInfoActivity extends XBaseActivity {


    /**
     * Created in initListView and notified from updata's success callback, so initListView must
     * run before that callback.
     */
    X1Adapter_ListView adapter;
    List<Bean_cunhuolist_CompanyStocks> list=new ArrayList<>();
    /**
     * A nonzero value means the feature is on; getIntExtra defaults it to 0 when the launcher
     * passed no extra.
     */
    int isUniqueCode;
    int isBatch;
    String specId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_cunhuo_item_kucuninfo;
    }


    @Override
    public void setView() {
        setXTitleBar_CenterText("更多库存");
        setXTitleBar_RightImage(R.mipmap.suosou_da);

        specId=getIntent().getStringExtra("0");
        isUniqueCode=getIntent().getIntExtra("1",0);
        isBatch=getIntent().getIntExtra("2",0);
        // The adapter is built before updata starts the request, because the callback calls
        // adapter.notifyDataSetChanged.
        initListView();
        updata();
    }

    private void initListView() {
        ListView listView=(ListView)getItemView(R.id.listview);
        listView.setDividerHeight(0);
        adapter=new X1Adapter_ListView(R.layout.d_listview_item_inventory_management_list_item_more_pop,
                list,
                null,
                new X1BaseListener(){
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_cunhuolist_CompanyStocks item=list.get(position);
                        holder.setTextView(R.id.tv_company_name,item.companyName);
                        holder.setTextView(R.id.tv_kucun,XNumberUtils.formatDoubleX(item.specInv)+item.unit);
                        // Because && binds tighter than ||, the arrow shows when both unique-code
                        // flags are nonzero or both batch flags are nonzero; this matches the
                        // conditions onItemClick uses to navigate.
                        if (isUniqueCode!=0&&item.whsIsUniqueCode!=0||isBatch!=0&&item.whsIsBatch!=0){
                            holder.setVisibility(R.id.iv_right,View.VISIBLE);
                        }else{
                            holder.setVisibility(R.id.iv_right,View.GONE);
                        }

                        String isCurrent=item.isCurrent;
                        // The current-store marker needs isCurrent equal to "Y" ignoring case, so
                        // "y" also counts; null or any other value hides it.
                        if (isCurrent!=null&&isCurrent.equalsIgnoreCase("Y")){
                            holder.setVisibility(R.id.iv_currentStore,View.VISIBLE);
                        }else{
                            holder.setVisibility(R.id.iv_currentStore,View.GONE);
                        }

                        int unitGroupStart=item.unitGroupStart;
                        List<Bean_cunhuo_stockUnitGroup_item> stockUnitGroup=item.stockUnitGroup;
                        // The breakdown shows only when unitGroupStart is exactly 1 and the group
                        // is non-null; an empty group still shows the layout with empty text.
                        if (unitGroupStart==1&&stockUnitGroup!=null){
                            //启动多库存单位
                            holder.setVisibility(R.id.layout_unit_count,View.VISIBLE);
                            StringBuffer sb=new StringBuffer();
                            // Entries are joined with ", " after every entry except the last, e.g.
                            // quantities q1, q2 with units u1, u2 give "<q1>u1, <q2>u2" with each
                            // quantity formatted by formatDoubleX.
                            for (int i=0;i<stockUnitGroup.size();i++){
                                if (i==stockUnitGroup.size()-1){
                                    sb.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity)
                                            +stockUnitGroup.get(i).unit);
                                }else{
                                    sb.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity)
                                            +stockUnitGroup.get(i).unit+", ");
                                }
                            }
                            holder.setTextView(R.id.tv_unit_count,sb.toString());
                        }else{
                            //没有启动多库存单位
                            holder.setVisibility(R.id.layout_unit_count,View.GONE);
                        }
                    }
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_cunhuolist_CompanyStocks item=list.get(position);
                        // The unique-code check comes first, so a row meeting both conditions
                        // opens the UUID screen; a row meeting neither does nothing. The whole row
                        // object is passed to the next screen.
                        if (isUniqueCode!=0&&item.whsIsUniqueCode!=0){
                            //启用uuid
                            startActivityWithAnim(CunHuoItemUUIDActivity.class,false,item);
                        }else if (isBatch!=0&&item.whsIsBatch!=0){
                            //启用批次
                            startActivityWithAnim(CunHuoItemPiciActivity.class,false,item);
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
                    }
                });
        listView.setAdapter(adapter);
    }

    private void updata() {
        showLoad();
        apii.cunhuoItemKuCunInfo(activity, specId, null,new XResponseListener<Response_cunhuo_item_kuncunInfo>() {
            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }

            @Override
            public void succeed(Response_cunhuo_item_kuncunInfo response) {
                hideLoad();
                Bean_cunhuolist_CurrentSpec currentSpec=response.currentSpec;
                if (currentSpec!=null){
                    //1. top data
                    setTextView(R.id.tv_title,currentSpec.itemName+(TextUtils.isEmpty(currentSpec.skuBarcode)?"":"["+currentSpec.skuBarcode+"]"));
                    setTextView(R.id.tv_SpecName,currentSpec.specName);
                    setTextView(R.id.tv_count,XNumberUtils.formatDoubleX(currentSpec.totalInvQty));
                    XGlideUtils.loadImage(activity, currentSpec.imageUrl,getImageView(R.id.iv_headImg),
                            R.mipmap.defualt_square,R.mipmap.defualt_square);
                    //2. 展示库存单位(如果有，展示;如果没有，展示其它UI)
                    List<Bean_cunhuo_stockUnitGroup_item> stockUnitGroup=currentSpec.stockUnitGroup;
                    // A null or empty group hides the unit line and shows a spacer view in its
                    // place, keeping the header spacing.
                    if (stockUnitGroup==null||stockUnitGroup.size()==0){
                        //没有库存单位，显示其它UI
                        setVisibility(R.id.layout_unit_counts,View.GONE);
                        setVisibility(R.id.iv_space_15,View.VISIBLE);
                    }else{
                        //有库存单位，正常显示
                        setVisibility(R.id.layout_unit_counts,View.VISIBLE);
                        setVisibility(R.id.iv_space_15,View.GONE);
                        StringBuffer sb=new StringBuffer();
                        for (int i=0;i<stockUnitGroup.size();i++){
                            if (i==stockUnitGroup.size()-1){
                                sb.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity)+stockUnitGroup.get(i).unit);
                            }else{
                                // Same joining rule as the row breakdown: ", " after every entry
                                // but the last.
                                sb.append(XNumberUtils.formatDoubleX(stockUnitGroup.get(i).unitQuantity)+stockUnitGroup.get(i).unit+", ");
                            }
                        }
                        setTextView(R.id.tv_unit_counts,sb.toString());
                    }
                }
                //3.网点相关
                List<Bean_cunhuolist_CompanyStocks> companyStocks=response.companyStocks;
                // The list is cleared and refilled in place so the adapter's callbacks, which read
                // this field, see the new rows; a null companyStocks leaves it empty.
                list.clear();
                if (companyStocks!=null){
                    list.addAll(companyStocks);
                }
                adapter.notifyDataSetChanged();
                // The header unit is taken from the first company row; with no rows the unit text
                // keeps whatever it showed before.
                if (list.size()!=0){
                    setTextView(R.id.tv_item_unit,list.get(0).unit);
                }
            }
        });
    }
    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra views are registered here; the title bar's right image is handled in onClick.
        return new int[0];
    }


    @Override
    public void onClick(View v) {
        // The base handling runs first; then only the title bar's right image opens the search
        // screen.
        super.onClick(v);
        if ( v.getId() == R.id.x_titlebar_right_iv ){
            // The spec id read from the intent is forwarded so the search screen works on the same
            // spec.
            startActivityWithAnim(SearchMendianActivity.class,false,specId);
        }
    }

}
