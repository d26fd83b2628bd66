/*
 * Connects the member detail screen's views and tap handlers to a MemberDetailActivity instance
 * for ButterKnife. bind looks up each view id in source, writes the required views into the
 * activity's package-private fields and, for clickable views, attaches a debounced listener that
 * calls the matching OnClick_ or onClick_ method on the same activity. Some views are only stored,
 * some are stored and clickable, and some are only clickable and so never kept in a field. unbind
 * nulls exactly the fields bind wrote, so the activity holds no view references in them
 * afterwards.
 */
package com.talvonia.tryshopping.ui.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.widgets.RoundImageView;

/**
 * Typed on T so the same binder serves MemberDetailActivity and any subclass; fields are written
 * directly, which needs the binder in the activity's package and the fields non-private.
 */
public class MemberDetailActivity$$ViewBinder<T extends com.talvonia.tryshopping.ui.member.MemberDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first id that is missing or has the wrong view type
   * throws from the finder, leaving earlier fields set and later ones untouched. target is final
   * because each anonymous listener captures it to call back into the activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reassigned per id, so each listener block must come right after the lookup of
    // its own view.
    View view;
    // findRequiredView does not hand back null: an absent id fails, and the quoted text names the
    // field so the error says which binding broke.
    view = finder.findRequiredView(source, R.id.head_img, "field 'ivHeadImage'");
    // castView converts to the field's declared type, here the RoundImageView of ivHeadImage, and
    // fails if the layout holds another view class at this id.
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
    view = finder.findRequiredView(source, R.id.tv_shexiao, "field 'tv_shexiao'");
    target.tv_shexiao = finder.castView(view, R.id.tv_shexiao, "field 'tv_shexiao'");
    view = finder.findRequiredView(source, R.id.tv_labels, "field 'tv_labels'");
    target.tv_labels = finder.castView(view, R.id.tv_labels, "field 'tv_labels'");
    view = finder.findRequiredView(source, R.id.tv_labels2, "field 'tv_labels2'");
    target.tv_labels2 = finder.castView(view, R.id.tv_labels2, "field 'tv_labels2'");
    view = finder.findRequiredView(source, R.id.ll_label, "field 'll_label'");
    target.ll_label = finder.castView(view, R.id.ll_label, "field 'll_label'");
    view = finder.findRequiredView(source, R.id.ll_label2, "field 'll_label2'");
    target.ll_label2 = finder.castView(view, R.id.ll_label2, "field 'll_label2'");
    view = finder.findRequiredView(source, R.id.tv_bbinfo, "field 'tv_bbinfo'");
    target.tv_bbinfo = finder.castView(view, R.id.tv_bbinfo, "field 'tv_bbinfo'");
    view = finder.findRequiredView(source, R.id.tv_expectday, "field 'tvExpectday'");
    target.tvExpectday = finder.castView(view, R.id.tv_expectday, "field 'tvExpectday'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
    target.ivMsg = finder.castView(view, R.id.iv_msg, "field 'ivMsg'");
    // When a view is both stored and clickable, the description names the field and the method
    // together, so a lookup failure reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.ll_stored, "field 'llStored' and method 'OnClick_Stored'");
    target.llStored = finder.castView(view, R.id.ll_stored, "field 'llStored'");
    // ButterKnife's DebouncingOnClickListener forwards to doClick only while no other debounced
    // click is pending, so a quick double tap cannot run a handler here twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View argument, so the tapped view p0 is dropped and the activity
        // works from its own fields.
        target.OnClick_Stored();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bodycheck, "field 'tvBodycheck'");
    target.tvBodycheck = finder.castView(view, R.id.tv_bodycheck, "field 'tvBodycheck'");
    view = finder.findRequiredView(source, R.id.tv_qyValue, "field 'tv_qyValue'");
    target.tv_qyValue = finder.castView(view, R.id.tv_qyValue, "field 'tv_qyValue'");
    view = finder.findRequiredView(source, R.id.tv_fwValue, "field 'tv_fwValue'");
    target.tv_fwValue = finder.castView(view, R.id.tv_fwValue, "field 'tv_fwValue'");
    view = finder.findRequiredView(source, R.id.tv_cardbagCount, "field 'tv_cardbagCount'");
    target.tv_cardbagCount = finder.castView(view, R.id.tv_cardbagCount, "field 'tv_cardbagCount'");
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
    // llMoreinfo is stored without a listener; the activity only toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_moreinfo, "field 'llMoreinfo'");
    target.llMoreinfo = finder.castView(view, R.id.ll_moreinfo, "field 'llMoreinfo'");
    // ll_qy calls onClick_quanyi with a lower-case prefix; each handler name is used exactly as
    // declared, so renaming it on one side alone breaks compilation.
    view = finder.findRequiredView(source, R.id.ll_qy, "field 'll_qy' and method 'onClick_quanyi'");
    target.ll_qy = finder.castView(view, R.id.ll_qy, "field 'll_qy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_quanyi();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook' and method 'OnClick_book'");
    target.llBook = finder.castView(view, R.id.ll_book, "field 'llBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_book();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_depositCount, "field 'tv_depositCount'");
    target.tv_depositCount = finder.castView(view, R.id.tv_depositCount, "field 'tv_depositCount'");
    // From here on the views are click targets only: nothing is assigned to target, so the
    // activity has no field for them and unbind has nothing to clear.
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
    view = finder.findRequiredView(source, R.id.ll_quanyiCard, "method 'OnClick_quanyiCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_quanyiCard();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_deposit, "method 'OnClick_deposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_deposit();
      }
    });
    // layout_shexiao is the tap target, while tv_shexiao, bound above, shows the value; they are
    // separate views.
    view = finder.findRequiredView(source, R.id.layout_shexiao, "method 'OnClick_shexiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_shexiao();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_labels, "method 'OnClick_Labels'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Labels();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_editRemark, "method 'OnClick_Remark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_Remark();
      }
    });
    // tv_submit is a TextView used as a button; no cast is needed because setOnClickListener is
    // available on plain View.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_submit();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_callPhone, "method 'onClick_callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_callPhone();
      }
    });
    // Last binding in bind; a new view with a handler needs its own lookup block here and, if it
    // is stored, a matching null line in unbind.
    view = finder.findRequiredView(source, R.id.ll_fw, "method 'onClick_fuwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_fuwu();
      }
    });
  }

  /**
   * Clears every field bind set. Click listeners stay attached to the views themselves, and views
   * bound by method only are not touched.
   */
  @Override
  public void unbind(T target) {
    // Order mirrors bind; a field added there needs its null line here.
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
    target.tv_shexiao = null;
    target.tv_labels = null;
    target.tv_labels2 = null;
    target.ll_label = null;
    target.ll_label2 = null;
    target.tv_bbinfo = null;
    target.tvExpectday = null;
    target.ivMsg = null;
    // llStored, llBodycheck, llBbInfo, llExpectday, ll_qy and llBook are cleared like the
    // display-only fields, even though their listeners still hold target.
    target.llStored = null;
    target.tvBodycheck = null;
    target.tv_qyValue = null;
    target.tv_fwValue = null;
    target.tv_cardbagCount = null;
    target.llBodycheck = null;
    target.llBbInfo = null;
    target.llExpectday = null;
    target.llMoreinfo = null;
    target.ll_qy = null;
    target.llBook = null;
    target.tv_depositCount = null;
  }
}
