/*
 * Loads one media promotion record and shows its fields plus a list of its content items, each of
 * which opens MediaPromotionDetailH5Activity. setView reads the two ids from the intent and calls
 * update, which requests the detail through apii and passes a successful response to ui. ui fills
 * the header views, saves typeName for later item clicks and builds the list adapter. The loading
 * indicator is shown before the request and hidden on both success and failure.
 */
package com.talvonia.tryshopping.x_ui.media_promotion;

import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Bean_Items_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Bean_Media_mediaPromotionDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.media_promotion.Response_mediaPromotionDetail;

import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.List;

public class MediaPromotionDetailActivity extends XBaseActivity {

    /**
     * Both ids are read in setView and reused by the request and by every item click, so they must
     * be set before update runs.
     */
    String srId;
    String userId;
    /**
     * Filled in ui from the response and passed to the H5 page on item click; it stays null until
     * a response with a non-null media arrives.
     */
    String typeName;

    @Override
    public int getContentView() {
        return R.layout.a_activity_media_promotion_detail;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void setView() {
        // Callers must put the ids under the literal extra keys "0" and "1"; a missing key leaves
        // the field null.
        srId = getIntent().getStringExtra("0");
        userId = getIntent().getStringExtra("1");
        setXTitleBar_CenterText("推广详情");

        update();
    }

    /**
     * Both callbacks hide the loader first, so a failed request still clears it and then shows the
     * server's description as a toast.
     */
    private void update() {
        showLoad();
        apii.mediaPromotiondetail(activity, userId, srId, new XResponseListener<Response_mediaPromotionDetail>() {
            @Override
            public void succeed(Response_mediaPromotionDetail r) {
                hideLoad();
                ui(r);
            }

            @Override
            public void failed(int code, String desc) {
                hideLoad();
                toast(desc);
            }
        });
    }

    private void ui(Response_mediaPromotionDetail r) {
        Bean_Media_mediaPromotionDetail media = r.media;
        // With no media block the screen keeps its layout defaults and the list is never built.
        if (media == null) return;
        typeName = media.typeName;
        setTextView(R.id.tv_order, media.taskNumber);
        setTextView(R.id.tv_type, media.typeName);
        setTextView(R.id.tv_status, media.statusName);
        setTextView(R.id.tv_user, media.userName);
        setTextView(R.id.tv_time, media.createDate);
        setTextView(R.id.tv_title, media.title);
        setTextView(R.id.tv_remark, media.remark);
       // Hands the status code and the already filled status view to apii, so it runs after
       // tv_status has its text.
       apii.updateUI_mediaPromotionListViewItem(null,null,media.status,getTextView(R.id.tv_status));

        // Declared final because the anonymous listener below reads it for clicks and row binding.
        final List<Bean_Items_mediaPromotionDetail> items = media.items;

        XFixHeightListView listview_tuiguang =  (XFixHeightListView)getItemView(R.id.listview_tuiguang);
        listview_tuiguang.setDividerHeight(0);
        // A null list and an empty list are treated alike: the count reads "0" and the list is
        // hidden.
        if (items==null || items.size() == 0 ) {
            setTextView(R.id.tv_number, "0");
            listview_tuiguang.setVisibility(View.GONE);
        } else {
            // The count is the item total, e.g. three items show "3".
            setTextView(R.id.tv_number,""+ items.size());
            listview_tuiguang.setVisibility(View.VISIBLE);
            X1Adapter_ListView adapter_tuiguang = new X1Adapter_ListView(R.layout.d_listview_item_media_promotion_detail
                    , items, null, new X1BaseListener() {
                @Override
                public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int i) {
                }

                @Override
                public void onItemClick(X1BaseViewHolder viewHolder, View v, int i) {
                    // i indexes the same items list the adapter was built from, so it maps
                    // directly to the clicked bean.
                    Bean_Items_mediaPromotionDetail iitem = items.get(i);
                    startActivity(MediaPromotionDetailH5Activity.createIntent(
                            activity
                            ,srId
                            ,userId
                            ,iitem.contextId
                            ,iitem.pageURL
                            ,  typeName
                    ));
                }

                @Override
                public void viewHolder(X1BaseViewHolder viewHolder, int pos) {
                    Bean_Items_mediaPromotionDetail iitem = items.get(pos);
                    viewHolder.setTextView(R.id.tv_title, iitem.content);
                    viewHolder.setTextView(R.id.tv_status, iitem.statusName);
                    viewHolder.setTextView(R.id.tv_zfcs,""+iitem.forwardingTimes);
                    viewHolder.setTextView(R.id.tv_wcrq,iitem.execDate);
                    viewHolder.setTextView(R.id.tv_zfl,""+iitem.amountForwarding);
                    viewHolder.setTextView(R.id.tv_lll,""+iitem.readingQuantity);
                    // Same status handling as the header, applied to this row's own status code
                    // and status view.
                    apii.updateUI_mediaPromotionListViewItem(null,null,iitem.statusCode,viewHolder.getTextView(R.id.tv_status));

                    // Only the last row hides its dotted separator; with three items, positions 0
                    // and 1 show it and position 2 hides it. Both branches set visibility so a row
                    // view bound again at another position does not keep an old state.
                    if (pos == items.size() - 1) {
                        viewHolder.setVisibility(R.id.x_dotted_line, View.GONE);
                    } else {
                        viewHolder.setVisibility(R.id.x_dotted_line, View.VISIBLE);
                    }
                }
            });
            listview_tuiguang.setAdapter(adapter_tuiguang);
        }
    }
}
