/*
 * Connects the views of PayConfirmDialogActivity's layout to that activity's fields and click
 * handlers. bind looks up each id in the source through the Finder, casts the view to the field's
 * type and stores it on the target. For the clickable ids it also installs a debouncing listener
 * that forwards to target.onClick(View), or to onClick_send() for the send button. unbind clears
 * the same fields again, so bind must run once the layout exists and before the activity touches
 * any of these fields, and unbind only after the activity stops using them.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talvonia.tryshopping.R;

public class PayConfirmDialogActivity$$ViewBinder<T extends PayConfirmDialogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind throw
   * at that point rather than leave a null field; the quoted text names the field or method for
   * that error message. The single local view is reused for each id in turn, so each listener is
   * attached to the view that was just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'");
    // castView converts the found View to the declared type of tvPayAmount and fails with a
    // similar descriptive error if the layout uses an incompatible widget class.
    target.tvPayAmount = finder.castView(view, R.id.tv_payAmount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.et_payAmount, "field 'et_payAmount'");
    target.et_payAmount = finder.castView(view, R.id.et_payAmount, "field 'et_payAmount'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_change_renminbi, "field 'tv_change_renminbi'");
    target.tv_change_renminbi = finder.castView(view, R.id.tv_change_renminbi, "field 'tv_change_renminbi'");
    view = finder.findRequiredView(source, R.id.tv_yue, "field 'tv_yue'");
    target.tv_yue = finder.castView(view, R.id.tv_yue, "field 'tv_yue'");
    view = finder.findRequiredView(source, R.id.tv_jinfeninfo_totaljifen, "field 'tv_jinfeninfo_totaljifen'");
    target.tv_jinfeninfo_totaljifen = finder.castView(view, R.id.tv_jinfeninfo_totaljifen, "field 'tv_jinfeninfo_totaljifen'");
    view = finder.findRequiredView(source, R.id.tv_jinfeninfo_money, "field 'tv_jinfeninfo_money'");
    target.tv_jinfeninfo_money = finder.castView(view, R.id.tv_jinfeninfo_money, "field 'tv_jinfeninfo_money'");
    view = finder.findRequiredView(source, R.id.tv_zhehoujine, "field 'tv_zhehoujine'");
    target.tv_zhehoujine = finder.castView(view, R.id.tv_zhehoujine, "field 'tv_zhehoujine'");
    view = finder.findRequiredView(source, R.id.tv_kedikoujine, "field 'tv_kedikoujine'");
    target.tv_kedikoujine = finder.castView(view, R.id.tv_kedikoujine, "field 'tv_kedikoujine'");
    // ll_cancel is both stored in llCancel and made clickable, which is why its description names
    // the field and also the method 'onClick'.
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = finder.castView(view, R.id.ll_cancel, "field 'llCancel'");
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been re-enabled on the main thread, so a quick double tap reaches onClick only once.
    // doClick passes the tapped view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange'");
    target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'");
    view = finder.findRequiredView(source, R.id.ll_shitika_no, "field 'll_shitika_no'");
    target.ll_shitika_no = finder.castView(view, R.id.ll_shitika_no, "field 'll_shitika_no'");
    view = finder.findRequiredView(source, R.id.ll_kfk, "field 'll_kfk'");
    target.ll_kfk = finder.castView(view, R.id.ll_kfk, "field 'll_kfk'");
    view = finder.findRequiredView(source, R.id.ll_yhkh, "field 'll_yhkh'");
    target.ll_yhkh = finder.castView(view, R.id.ll_yhkh, "field 'll_yhkh'");
    // Submit shares the onClick entry point with cancel and the other clickable views; the
    // activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit' and method 'onClick'");
    target.llSubmit = finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yue, "field 'll_yue'");
    target.ll_yue = finder.castView(view, R.id.ll_yue, "field 'll_yue'");
    view = finder.findRequiredView(source, R.id.ll_totallayout, "field 'llTotallayout'");
    target.llTotallayout = finder.castView(view, R.id.ll_totallayout, "field 'llTotallayout'");
    view = finder.findRequiredView(source, R.id.ll_sendCode, "field 'll_sendCode'");
    target.ll_sendCode = finder.castView(view, R.id.ll_sendCode, "field 'll_sendCode'");
    view = finder.findRequiredView(source, R.id.ll_jifendikou, "field 'll_jifendikou'");
    target.ll_jifendikou = finder.castView(view, R.id.ll_jifendikou, "field 'll_jifendikou'");
    view = finder.findRequiredView(source, R.id.layout_jifeninfo, "field 'layout_jifeninfo'");
    target.layout_jifeninfo = finder.castView(view, R.id.layout_jifeninfo, "field 'layout_jifeninfo'");
    view = finder.findRequiredView(source, R.id.ll_weishoukuan, "field 'll_weishoukuan'");
    target.ll_weishoukuan = finder.castView(view, R.id.ll_weishoukuan, "field 'll_weishoukuan'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = finder.castView(view, R.id.et_message, "field 'etMessage'");
    view = finder.findRequiredView(source, R.id.et_jifendikou, "field 'et_jifendikou'");
    target.et_jifendikou = finder.castView(view, R.id.et_jifendikou, "field 'et_jifendikou'");
    view = finder.findRequiredView(source, R.id.et_shitika_no, "field 'et_shitika_no'");
    target.et_shitika_no = finder.castView(view, R.id.et_shitika_no, "field 'et_shitika_no'");
    view = finder.findRequiredView(source, R.id.et_bankCark, "field 'et_bankCark'");
    target.et_bankCark = finder.castView(view, R.id.et_bankCark, "field 'et_bankCark'");
    // The send button is the only clickable view routed to onClick_send(), which takes no
    // argument, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick_send'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick_send();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payAmount_fuhao, "field 'tv_payAmount_fuhao'");
    target.tv_payAmount_fuhao = finder.castView(view, R.id.tv_payAmount_fuhao, "field 'tv_payAmount_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_change_fuhao, "field 'tv_change_fuhao'");
    target.tv_change_fuhao = finder.castView(view, R.id.tv_change_fuhao, "field 'tv_change_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_duohuobi, "field 'tv_duohuobi' and method 'onClick'");
    target.tv_duohuobi = finder.castView(view, R.id.tv_duohuobi, "field 'tv_duohuobi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view2 is assigned without castView, so its field is a plain View; it still gets the shared
    // onClick handler.
    view = finder.findRequiredView(source, R.id.view2, "field 'view2' and method 'onClick'");
    target.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_select_card, layout_sjCheckCode and layout_memberQrCode below follow the same
    // pattern: each is stored as a plain View and forwarded to onClick.
    view = finder.findRequiredView(source, R.id.layout_select_card, "field 'layout_select_card' and method 'onClick'");
    target.layout_select_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_select_card, "field 'iv_select_card'");
    target.iv_select_card = finder.castView(view, R.id.iv_select_card, "field 'iv_select_card'");
    view = finder.findRequiredView(source, R.id.layout_sjCheckCode, "field 'layout_sjCheckCode' and method 'onClick'");
    target.layout_sjCheckCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_memberQrCode, "field 'layout_memberQrCode' and method 'onClick'");
    target.layout_memberQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four ids are stored as plain Views, and no click handler is attached to them here.
    view = finder.findRequiredView(source, R.id.ll_checkType, "field 'll_checkType'");
    target.ll_checkType = view;
    view = finder.findRequiredView(source, R.id.layout_zhehoujia, "field 'layout_zhehoujia'");
    target.layout_zhehoujia = view;
    view = finder.findRequiredView(source, R.id.layout_kedikoujine, "field 'layout_kedikoujine'");
    target.layout_kedikoujine = view;
    view = finder.findRequiredView(source, R.id.ll_duohuobi, "field 'll_duohuobi'");
    target.ll_duohuobi = view;
    view = finder.findRequiredView(source, R.id.iv_sjCheckCode, "field 'iv_sjCheckCode'");
    target.iv_sjCheckCode = finder.castView(view, R.id.iv_sjCheckCode, "field 'iv_sjCheckCode'");
    view = finder.findRequiredView(source, R.id.iv_memberQrCode, "field 'iv_memberQrCode'");
    target.iv_memberQrCode = finder.castView(view, R.id.iv_memberQrCode, "field 'iv_memberQrCode'");
    // The iv_scanMemberQrCode view is cast to its declared field type and also forwards its clicks
    // to onClick.
    view = finder.findRequiredView(source, R.id.iv_scanMemberQrCode, "field 'iv_scanMemberQrCode' and method 'onClick'");
    target.iv_scanMemberQrCode = finder.castView(view, R.id.iv_scanMemberQrCode, "field 'iv_scanMemberQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id radioGroup is bound to the differently named field rg_payType, so searching
    // the layout for rg_payType will not find this view.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'rg_payType'");
    target.rg_payType = finder.castView(view, R.id.radioGroup, "field 'rg_payType'");
    // view1 has no field, only a click listener, so unbind has nothing to clear for it and its
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.view1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, in the same order, so the activity stops
   * referencing its views. Click listeners set in bind are not removed here, so any code path that
   * reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.tvPayAmount = null;
    target.et_payAmount = null;
    target.tvChange = null;
    target.tv_change_renminbi = null;
    target.tv_yue = null;
    target.tv_jinfeninfo_totaljifen = null;
    target.tv_jinfeninfo_money = null;
    target.tv_zhehoujine = null;
    target.tv_kedikoujine = null;
    target.llCancel = null;
    target.llChange = null;
    target.ll_shitika_no = null;
    target.ll_kfk = null;
    target.ll_yhkh = null;
    target.llSubmit = null;
    target.ll_yue = null;
    target.llTotallayout = null;
    target.ll_sendCode = null;
    target.ll_jifendikou = null;
    target.layout_jifeninfo = null;
    target.ll_weishoukuan = null;
    target.etMessage = null;
    target.et_jifendikou = null;
    target.et_shitika_no = null;
    target.et_bankCark = null;
    target.tvSend = null;
    target.tv_payAmount_fuhao = null;
    target.tv_change_fuhao = null;
    target.tv_duohuobi = null;
    target.view2 = null;
    target.iv_scan = null;
    target.layout_select_card = null;
    target.iv_select_card = null;
    target.layout_sjCheckCode = null;
    target.layout_memberQrCode = null;
    target.ll_checkType = null;
    target.layout_zhehoujia = null;
    target.layout_kedikoujine = null;
    target.ll_duohuobi = null;
    target.iv_sjCheckCode = null;
    target.iv_memberQrCode = null;
    target.iv_scanMemberQrCode = null;
    target.rg_payType = null;
  }
}
