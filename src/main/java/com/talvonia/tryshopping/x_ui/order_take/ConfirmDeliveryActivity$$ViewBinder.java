/*
 * Connects each view field of ConfirmDeliveryActivity to its view in the layout, wires the two
 * click handlers, and clears the fields again in unbind. bind runs through the views in a fixed
 * order. For each one, findRequiredView looks the view up by id, castView casts it to the field's
 * declared type, and the result is stored on the target. The submit text view gets both a field
 * and a click listener, while the delivery row gets only a listener. unbind sets every field that
 * bind assigned back to null, so the activity must not use those fields after unbinding.
 */
package com.talvonia.tryshopping.x_ui.order_take;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

/**
 * The type bound accepts ConfirmDeliveryActivity or any subclass, because the binder only touches
 * fields and methods that the base activity declares.
 */
public class ConfirmDeliveryActivity$$ViewBinder<T extends ConfirmDeliveryActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loginName, "field 'loginName'");
    // castView takes its result type from the field it is assigned to. Changing a field's declared
    // type in the activity changes the cast done here, and a layout view of an incompatible type
    // makes binding fail.
    target.loginName = finder.castView(view, R.id.tv_loginName, "field 'loginName'");
    view = finder.findRequiredView(source, R.id.tv_docNum, "field 'docNum'");
    target.docNum = finder.castView(view, R.id.tv_docNum, "field 'docNum'");
    view = finder.findRequiredView(source, R.id.tv_orderStatus, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.tv_orderStatus, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
    target.deliveryStatus = finder.castView(view, R.id.tv_deliveryStatus, "field 'deliveryStatus'");
    view = finder.findRequiredView(source, R.id.tv_installStatus, "field 'installStatus'");
    target.installStatus = finder.castView(view, R.id.tv_installStatus, "field 'installStatus'");
    view = finder.findRequiredView(source, R.id.tv_sname, "field 'sourcename'");
    target.sourcename = finder.castView(view, R.id.tv_sname, "field 'sourcename'");
    view = finder.findRequiredView(source, R.id.tv_buyDate, "field 'buyDate'");
    target.buyDate = finder.castView(view, R.id.tv_buyDate, "field 'buyDate'");
    // tv_remark is cast to EditText because the activity declares that field as EditText; the cast
    // follows the field type, not the id prefix.
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
    target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
    target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
    view = finder.findRequiredView(source, R.id.tv_myName, "field 'makeMember'");
    target.makeMember = finder.castView(view, R.id.tv_myName, "field 'makeMember'");
    view = finder.findRequiredView(source, R.id.tv_myPhone, "field 'makePhone'");
    target.makePhone = finder.castView(view, R.id.tv_myPhone, "field 'makePhone'");
    view = finder.findRequiredView(source, R.id.tv_myAddress, "field 'makeAddress'");
    target.makeAddress = finder.castView(view, R.id.tv_myAddress, "field 'makeAddress'");
    view = finder.findRequiredView(source, R.id.iv_member_detail, "field 'ivMemberDetail'");
    target.ivMemberDetail = finder.castView(view, R.id.iv_member_detail, "field 'ivMemberDetail'");
    // iv_grade is cast to TextView because ivGrade is declared as TextView in the activity, so the
    // layout view with this id must be a TextView.
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.ll_orderCount, "field 'llOrderCount'");
    target.llOrderCount = finder.castView(view, R.id.ll_orderCount, "field 'llOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_identify, "field 'tvIdentify'");
    target.tvIdentify = finder.castView(view, R.id.tv_identify, "field 'tvIdentify'");
    view = finder.findRequiredView(source, R.id.tv_selectCount, "field 'tv_selectCount'");
    target.tv_selectCount = finder.castView(view, R.id.tv_selectCount, "field 'tv_selectCount'");
    view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tv_moneyCount'");
    target.tv_moneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tv_moneyCount'");
    view = finder.findRequiredView(source, R.id.tv_goodstotal, "field 'goodsTotal'");
    target.goodsTotal = finder.castView(view, R.id.tv_goodstotal, "field 'goodsTotal'");
    view = finder.findRequiredView(source, R.id.tv_priceTotal, "field 'priceTotal'");
    target.priceTotal = finder.castView(view, R.id.tv_priceTotal, "field 'priceTotal'");
    view = finder.findRequiredView(source, R.id.tv_deliveryName, "field 'deliveryName'");
    target.deliveryName = finder.castView(view, R.id.tv_deliveryName, "field 'deliveryName'");
    view = finder.findRequiredView(source, R.id.tv_docType, "field 'tvDocType'");
    target.tvDocType = finder.castView(view, R.id.tv_docType, "field 'tvDocType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description names both the field and the method because this one view serves both, so a
    // missing tv_submit reports both uses.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick_Submit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before it re-enables itself
    // after handling one. A quick double tap therefore reaches OnClick_Submit only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.OnClick_Submit();
          }
        });
    view = finder.findRequiredView(source, R.id.et_deliveryNo, "field 'deliveryNo'");
    target.deliveryNo = finder.castView(view, R.id.et_deliveryNo, "field 'deliveryNo'");
    view = finder.findRequiredView(source, R.id.tv_deliType, "field 'tvDeliType'");
    target.tvDeliType = finder.castView(view, R.id.tv_deliType, "field 'tvDeliType'");
    view = finder.findRequiredView(source, R.id.ll_shsm, "field 'llShsm'");
    target.llShsm = finder.castView(view, R.id.ll_shsm, "field 'llShsm'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_thmendian, "field 'tvThmendian'");
    target.tvThmendian = finder.castView(view, R.id.tv_thmendian, "field 'tvThmendian'");
    view = finder.findRequiredView(source, R.id.ll_xcth, "field 'llXcth'");
    target.llXcth = finder.castView(view, R.id.ll_xcth, "field 'llXcth'");
    view = finder.findRequiredView(source, R.id.tv_change3, "field 'tvChange3'");
    target.tvChange3 = finder.castView(view, R.id.tv_change3, "field 'tvChange3'");
    view = finder.findRequiredView(source, R.id.tv_yunfei_1, "field 'expressFee'");
    target.expressFee = finder.castView(view, R.id.tv_yunfei_1, "field 'expressFee'");
    view = finder.findRequiredView(source, R.id.ll_selectDelivery, "field 'llSelectDelivery'");
    target.llSelectDelivery = finder.castView(view, R.id.ll_selectDelivery, "field 'llSelectDelivery'");
    view = finder.findRequiredView(source, R.id.ll_member_info, "field 'll_member_info'");
    target.ll_member_info = finder.castView(view, R.id.ll_member_info, "field 'll_member_info'");
    // ll_delivery has no field in the activity, so only its listener is set and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.ll_delivery, "method 'OnClick_Delivery'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.OnClick_Delivery();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.loginName = null;
    target.docNum = null;
    target.orderStatus = null;
    target.deliveryStatus = null;
    target.installStatus = null;
    target.sourcename = null;
    target.buyDate = null;
    target.tv_remark = null;
    target.scrollView = null;
    target.memberName = null;
    target.memberPhone = null;
    target.memberSex = null;
    target.makeMember = null;
    target.makePhone = null;
    target.makeAddress = null;
    target.ivMemberDetail = null;
    target.ivGrade = null;
    target.llOrderCount = null;
    target.tvIdentify = null;
    target.tv_selectCount = null;
    target.tv_moneyCount = null;
    target.goodsTotal = null;
    target.priceTotal = null;
    target.deliveryName = null;
    target.tvDocType = null;
    target.tvTitle = null;
    target.tvSubmit = null;
    target.deliveryNo = null;
    target.tvDeliType = null;
    target.llShsm = null;
    target.tvDate = null;
    target.tvThmendian = null;
    target.llXcth = null;
    target.tvChange3 = null;
    target.expressFee = null;
    target.llSelectDelivery = null;
    target.ll_member_info = null;
  }
}
