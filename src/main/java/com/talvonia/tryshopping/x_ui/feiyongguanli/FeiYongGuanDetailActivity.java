/*
 * Shows the detail screen for one expense record. setView takes the list row passed under intent
 * extra "0", builds a full-screen image popup, then calls update, which fetches the detail by the
 * row's id. On success, most header fields come from the response data, but the remark, amount and
 * posting date come from the passed row. It also shows the first acceptance record and binds the
 * attachment list. Tapping an attachment loads its image into the popup, tapping the image closes
 * it, and tapping the acceptance block opens the full record list only when there is more than one
 * record.
 */
package com.talvonia.tryshopping.x_ui.feiyongguanli;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DinghuoAcceptListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Annexs_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_DataLine_feiyongguanliList;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Bean_Data_feiyongDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.feiyongguanli.Response_feiyongguanliDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;

public class FeiYongGuanDetailActivity extends XBaseActivity {
    /**
     * Filled by the success callback and read later by onClick, so it is null until the first
     * successful response. The click handler checks for null for that reason.
     */
    List<Bean_dinghuo_acceptInfoList> acceptRecords;
    /**
     * The row handed over by the caller. Its id keys the detail request, and its remark, money and
     * postingDate are displayed directly.
     */
    Bean_DataLine_feiyongguanliList item;
    /**
     * Created once in setView and reused for every attachment tap. bigImageView is the image
     * inside it.
     */
    PopupWindow photoPop;
    ImageView bigImageView;

    @Override
    public int getContentView() {
        return R.layout.a_activity_feiyongguanli_detail;
    }

    @Override
    public void setView() {
        // Precondition: the starting intent must carry the row under key "0". update dereferences
        // item.id, so a missing extra fails there.
        item= (Bean_DataLine_feiyongguanliList) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("费用单详情");
        View bigImagePopView = api.getView(activity, R.layout.c_pop_imageview);
        bigImageView = (ImageView) bigImagePopView.findViewById(R.id.iv_big_photo);
        // Clicks on the enlarged image reach onClick's iv_big_photo case, which dismisses the
        // popup.
        bigImageView.setOnClickListener(this);
        photoPop = api.createPopupWindowFullScreen(bigImagePopView);
        // Runs after the popup is built because attachment clicks in the response handler use
        // bigImageView and photoPop.
        update();
    }

    private void update() {
        // Each showLoad is matched by hideLoad in both the success and the failure callbacks.
        showLoad();
        apii.feiyongGuanliDetail(activity, item.id, new XResponseListener<Response_feiyongguanliDetail>() {
            @Override
            public void succeed(Response_feiyongguanliDetail response) {
                hideLoad();
                Bean_Data_feiyongDetail data = response.data;
                setTextView(R.id.tv_orderName,data.orderNo);
                setTextView(R.id.tv_orderStatus,data.statusName);
                setVisibility(R.id.tv_orderStatus,View.VISIBLE);
                // The colour string comes from apii by status name. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse.
                String statusColor=apii.getStatusColor(data.statusName);
                getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusColor));
                setTextView(R.id.tv_creater,data.createName);
                setTextView(R.id.tv_createTime,data.createDate);
                setTextView(R.id.tv_type,data.docTypeName);
                // A null or empty remark is shown as "(无)".
                setTextView(R.id.tv_remark, TextUtils.isEmpty(item.remark)?"(无)":item.remark);
                setTextView(R.id.tv_leibie,data.costTypeName);
                setTextView(R.id.tv_feiyongName,data.costName);
                // The amount is prefixed with the yuan sign, for example money 25 gives "¥25".
                setTextView(R.id.tv_jine,"¥"+item.money);
                setTextView(R.id.tv_ruzhang,item.postingDate);
                acceptRecords =response.acceptRecords;

                // With no records the block is hidden. Otherwise only the record at index 0 is
                // shown, and the iv_sl indicator appears only when size > 1, the same condition
                // onClick uses to open the list.
                if (acceptRecords==null||acceptRecords.size()==0){
                    setVisibility(R.id.layout_slInfo,View.GONE);
                }else {
                    setVisibility(R.id.layout_slInfo,View.VISIBLE);
                    Bean_dinghuo_acceptInfoList slItem=acceptRecords.get(0);
                    setTextView(R.id.tv_slcaozuoren,slItem.createName);
                    setTextView(R.id.tv_slcaozuoTime,slItem.createDate);
                    setTextView(R.id.tv_slResult,slItem.statusName);
                    setTextView(R.id.tv_slRemark,slItem.remark);
                    if (acceptRecords.size()>1)
                        setVisibility(R.id.iv_sl, View.VISIBLE);
                    else
                        setVisibility(R.id.iv_sl,View.GONE);
                }

                List<Bean_Annexs_feiyongDetail> annexs =response.annexs;
                // When there are no attachments the list view is left as it is.
                if (annexs==null||annexs.size()==0){
                }else{
                    XFixHeightListView listview_fujian = (XFixHeightListView) getItemView(R.id.listview_fujian);
                    listview_fujian.setDividerHeight(0);

                    X1Adapter_ListView adapter= new X1Adapter_ListView(R.layout.d_listview_item_feiyongguanli_detail,annexs, null, new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                            // annexs is the local list captured from this response, so positions
                            // index the same list the adapter was built with.
                            Bean_Annexs_feiyongDetail iitem= annexs.get(i);
                            x1BaseViewHolder.setTextView(R.id.tv_name,iitem.OrgFileName);
                        }

                        @Override
                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                            Bean_Annexs_feiyongDetail iitem= annexs.get(i);
                            // Any exception from loading the image or showing the popup is only
                            // logged through L.sdk, and the user sees nothing.
                            try {
                                XGlideUtils.loadImage(activity,iitem.fileUrlFull,bigImageView,R.mipmap.defualt_square,R.mipmap.defualt_square);
                                api.showAtLocationPopWindow(activity, photoPop);
                            }catch (Exception e){
                                L.sdk(e);
                            }
                        }
                        @Override
                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                        }
                    });
                    listview_fujian.setAdapter(adapter);
                }

            }

            @Override
            public void failed(int erroCode, String erroInfo) {
                hideLoad();
                toast(erroInfo);
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // Registers the acceptance block for click routing. iv_big_photo gets its listener
        // directly in setView instead.
        return new int[]{R.id.layout_slInfo};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_big_photo:
                photoPop.dismiss();
                break;
            case R.id.layout_slInfo:// 受理信息
                // With exactly one record the tap does nothing. With two or more, the whole list
                // is passed to the acceptance list screen as a JSON string from
                // XJsonUtils.obj2String.
                if (acceptRecords!=null&&acceptRecords.size()>1)
                startActivityWithAnim( DinghuoAcceptListActivity.class,false,XJsonUtils.obj2String(acceptRecords));
                break;
            default:
                break;
        }
    }
}
