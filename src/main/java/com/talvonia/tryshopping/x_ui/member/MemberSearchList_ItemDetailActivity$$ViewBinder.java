/*
 * Wires the member detail screen's views into its activity through ButterKnife. bind looks up each
 * view by resource ID in the source and assigns most of them to package-visible fields of the
 * target. It also attaches debounced click listeners that forward taps to the target's handler
 * methods; some row layouts get only a listener and no field. unbind clears exactly the fields
 * bind assigned, so the target must not touch those views afterwards. Fields and handlers are
 * reached directly, so renaming any of them or making it private on the activity breaks this class
 * at compile time.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

/**
 * Generic over T so the same binder also serves subclasses of the detail activity; every field and
 * method it reaches must stay visible from this package.
 */
public class MemberSearchList_ItemDetailActivity$$ViewBinder<T extends MemberSearchList_ItemDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs every lookup in one pass. Each findRequiredView throws as soon as an ID is missing from
     * the inflated layout, so a layout without any one of these views fails at bind time rather
     * than later with a null field. The quoted description string is used only in that error
     * message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; after each castView it still holds the same view,
        // so the listeners below can be attached to it directly.
        View view;
        view = finder.findRequiredView(source, R.id.head_img, "field 'ivHeadImage'");
        // castView casts to the field's declared type, so head_img must be a RoundImageView in the
        // layout or binding fails here.
        target.ivHeadImage = finder.castView(view, R.id.head_img, "field 'ivHeadImage'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
        target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
        view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
        target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
        view = finder.findRequiredView(source, R.id.tv_tradesValue, "field 'tvTradesValue'");
        target.tvTradesValue = finder.castView(view, R.id.tv_tradesValue, "field 'tvTradesValue'");
        view = finder.findRequiredView(source, R.id.tv_couponValue, "field 'tvCouponValue'");
        target.tvCouponValue = finder.castView(view, R.id.tv_couponValue, "field 'tvCouponValue'");
        view = finder.findRequiredView(source, R.id.tv_ActivityValue, "field 'tvActivityValue'");
        target.tvActivityValue = finder.castView(view, R.id.tv_ActivityValue, "field 'tvActivityValue'");
        view = finder.findRequiredView(source, R.id.tv_integralValue, "field 'tvIntegralValue'");
        target.tvIntegralValue = finder.castView(view, R.id.tv_integralValue, "field 'tvIntegralValue'");
        view = finder.findRequiredView(source, R.id.tv_bookValue, "field 'tvBookValue'");
        target.tvBookValue = finder.castView(view, R.id.tv_bookValue, "field 'tvBookValue'");
        view = finder.findRequiredView(source, R.id.tv_storedValue, "field 'tvStoredValue'");
        target.tvStoredValue = finder.castView(view, R.id.tv_storedValue, "field 'tvStoredValue'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_labels, "field 'tvLabels'");
        target.tvLabels = finder.castView(view, R.id.tv_labels, "field 'tvLabels'");
        view = finder.findRequiredView(source, R.id.tv_labels2, "field 'tv_labels2'");
        target.tv_labels2 = finder.castView(view, R.id.tv_labels2, "field 'tv_labels2'");
        // ll_label and ll_label2 are kept as fields because the activity shows or hides them
        // depending on whether the two tag lists are empty.
        view = finder.findRequiredView(source, R.id.ll_label, "field 'linearLabels'");
        target.linearLabels = finder.castView(view, R.id.ll_label, "field 'linearLabels'");
        view = finder.findRequiredView(source, R.id.ll_label2, "field 'll_label2'");
        target.ll_label2 = finder.castView(view, R.id.ll_label2, "field 'll_label2'");
        view = finder.findRequiredView(source, R.id.tv_baby1, "field 'tvBaby1'");
        target.tvBaby1 = finder.castView(view, R.id.tv_baby1, "field 'tvBaby1'");
        view = finder.findRequiredView(source, R.id.tv_baby2, "field 'tvBaby2'");
        target.tvBaby2 = finder.castView(view, R.id.tv_baby2, "field 'tvBaby2'");
        view = finder.findRequiredView(source, R.id.tv_baby3, "field 'tvBaby3'");
        target.tvBaby3 = finder.castView(view, R.id.tv_baby3, "field 'tvBaby3'");
        view = finder.findRequiredView(source, R.id.tv_expectday, "field 'tvExpectday'");
        target.tvExpectday = finder.castView(view, R.id.tv_expectday, "field 'tvExpectday'");
        view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
        target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
        // The description names both the field and the handler because this one view serves both;
        // the listener is attached to the same view object that was just assigned to llStored.
        view = finder.findRequiredView(source, R.id.ll_stored, "field 'llStored' and method 'OnClick_Stored'");
        target.llStored = finder.castView(view, R.id.ll_stored, "field 'llStored'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap opens the stored-value screen only once; the anonymous class captures target, which
        // is why target is declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Stored();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bodycheck, "field 'tvBodycheck'");
        target.tvBodycheck = finder.castView(view, R.id.tv_bodycheck, "field 'tvBodycheck'");
        view = finder.findRequiredView(source, R.id.ll_bodycheck, "field 'llBodycheck' and method 'OnClick_bodycheck'");
        target.llBodycheck = finder.castView(view, R.id.ll_bodycheck, "field 'llBodycheck'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_bodycheck();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bbInfo, "field 'llBbInfo' and method 'OnClick_bbInfo'");
        target.llBbInfo = finder.castView(view, R.id.ll_bbInfo, "field 'llBbInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_bbInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_expectday, "field 'llExpectday' and method 'OnClick_expectday'");
        target.llExpectday = finder.castView(view, R.id.ll_expectday, "field 'llExpectday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_expectday();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_moreinfo, "field 'llMoreinfo'");
        target.llMoreinfo = finder.castView(view, R.id.ll_moreinfo, "field 'llMoreinfo'");
        // Same field-plus-listener pattern as ll_stored: llBook is kept so setView can show or
        // hide the booking row, and taps go to OnClick_book.
        view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook' and method 'OnClick_book'");
        target.llBook = finder.castView(view, R.id.ll_book, "field 'llBook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_book();
            }
        });
        // tv_fwValue, tv_shexiao, tv_cardbagCount and tv_depositCount are value labels that the
        // detail load fills in; they take no clicks, because taps land on their parent rows
        // registered further down.
        view = finder.findRequiredView(source, R.id.tv_fwValue, "field 'tv_fwValue'");
        target.tv_fwValue = finder.castView(view, R.id.tv_fwValue, "field 'tv_fwValue'");
        view = finder.findRequiredView(source, R.id.tv_shexiao, "field 'tv_shexiao'");
        target.tv_shexiao = finder.castView(view, R.id.tv_shexiao, "field 'tv_shexiao'");
        // ll_qy gets a field so the detail load can hide the benefits row, and a listener that
        // calls the lower-case onClick_quanyi; handler names here must match the activity's exact
        // casing.
        view = finder.findRequiredView(source, R.id.ll_qy, "field 'll_qy' and method 'onClick_quanyi'");
        target.ll_qy = finder.castView(view, R.id.ll_qy, "field 'll_qy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_quanyi();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cardbagCount, "field 'tv_cardbagCount'");
        target.tv_cardbagCount = finder.castView(view, R.id.tv_cardbagCount, "field 'tv_cardbagCount'");
        view = finder.findRequiredView(source, R.id.tv_depositCount, "field 'tv_depositCount'");
        target.tv_depositCount = finder.castView(view, R.id.tv_depositCount, "field 'tv_depositCount'");
        // From here on the rows are click targets only: no field is assigned, so the activity
        // cannot change their visibility and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_baseInfo, "method 'OnClick_BaseInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_BaseInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_trades, "method 'OnClick_Trades'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Trades();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_coupon, "method 'OnClick_Coupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Coupon();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_activity, "method 'OnClick_Activity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Activity();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_integral, "method 'OnClick_Integral'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Integral();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_cardbag, "method 'OnClick_cardbag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_cardbag();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_fw, "method 'onClick_fuwu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_fuwu();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_labels, "method 'OnClick_Labels'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Labels();
            }
        });
        // The ID layout_shexiao belongs to the row, which is a separate view from the tv_shexiao
        // value label bound above.
        view = finder.findRequiredView(source, R.id.layout_shexiao, "method 'OnClick_shexiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_shexiao();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_editRemark, "method 'OnClick_Remark'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_Remark();
            }
        });
        // The dial handler reads tvPhone's current text, so it relies on tvPhone having been bound
        // above.
        view = finder.findRequiredView(source, R.id.ll_callPhone, "method 'onClick_callPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick_callPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_quanyiCard, "method 'OnClick_quanyiCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_quanyiCard();
            }
        });
        // Last lookup; this view is the deposit row, while the count shown inside it is
        // tv_depositCount, bound earlier.
        view = finder.findRequiredView(source, R.id.ll_deposit, "method 'OnClick_deposit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick_deposit();
            }
        });
    }

    /**
     * Sets each field assigned in bind back to null, in the same order; click listeners stay on
     * the views themselves, and the listener-only rows are not touched. A newly bound field needs
     * its reset added here too.
     */
    @Override
    public void unbind(T target) {
        target.ivHeadImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.ivSex = null;
        target.tvRank = null;
        target.tvTradesValue = null;
        target.tvCouponValue = null;
        target.tvActivityValue = null;
        target.tvIntegralValue = null;
        target.tvBookValue = null;
        target.tvStoredValue = null;
        target.tvRemark = null;
        target.tvLabels = null;
        target.tv_labels2 = null;
        target.linearLabels = null;
        target.ll_label2 = null;
        target.tvBaby1 = null;
        target.tvBaby2 = null;
        target.tvBaby3 = null;
        target.tvExpectday = null;
        target.ivMsg = null;
        target.llStored = null;
        target.tvBodycheck = null;
        target.llBodycheck = null;
        target.llBbInfo = null;
        target.llExpectday = null;
        target.llMoreinfo = null;
        target.llBook = null;
        target.tv_fwValue = null;
        target.tv_shexiao = null;
        target.ll_qy = null;
        target.tv_cardbagCount = null;
        target.tv_depositCount = null;
    }
}
