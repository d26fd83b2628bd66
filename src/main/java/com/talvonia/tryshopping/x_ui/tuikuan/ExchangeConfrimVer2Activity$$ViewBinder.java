/*
 * Connects the views of the exchange-confirm layout to fields of the target activity and wires its
 * click handlers. `bind` looks up each id in `source` through the ButterKnife `Finder`, casts the
 * view to its field's type and stores it on `target`. Five views forward clicks to the single
 * `target.onClick`, which must tell them apart by view id. `unbind` clears the 22 fields set in
 * `bind`, so `bind` must run before the activity reads them.
 */
package com.talvonia.tryshopping.x_ui.tuikuan;

import android.view.View;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

public class ExchangeConfrimVer2Activity$$ViewBinder<T extends com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * One local `view` is reused for every lookup. `findRequiredView` fails, and reports the
     * quoted description, when an id is absent from `source`, so a layout missing any of these ids
     * cannot be bound.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The id `tv_userName` fills the field `gName`, and `tv_name` fills `memberName`; ids and
        // field names do not always match, so a layout change must follow the ids.
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'gName'");
        target.gName = finder.castView(view, R.id.tv_userName, "field 'gName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_returnType, "field 'tvReturnType'");
        target.tvReturnType = finder.castView(view, R.id.tv_returnType, "field 'tvReturnType'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_moneyCount, "field 'tvMoneyCount'");
        target.tvMoneyCount = finder.castView(view, R.id.tv_moneyCount, "field 'tvMoneyCount'");
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this view.
        view = finder.findRequiredView(source, R.id.ll_notMember, "field 'llNotMember' and method 'onClick'");
        target.llNotMember = finder.castView(view, R.id.ll_notMember, "field 'llNotMember'");
        // ButterKnife's `DebouncingOnClickListener` drops rapid repeat clicks before calling
        // `doClick`. Every handler here calls the same `target.onClick(p0)`, so `onClick` switches
        // on `p0`'s id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_name, "field 'memberName'");
        target.memberName = finder.castView(view, R.id.tv_name, "field 'memberName'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'memberPhone'");
        target.memberPhone = finder.castView(view, R.id.tv_phone, "field 'memberPhone'");
        view = finder.findRequiredView(source, R.id.iv_sex, "field 'memberSex'");
        target.memberSex = finder.castView(view, R.id.iv_sex, "field 'memberSex'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
        target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
        view = finder.findRequiredView(source, R.id.ll_memberInfo, "field 'llMemberInfo'");
        target.llMemberInfo = finder.castView(view, R.id.ll_memberInfo, "field 'llMemberInfo'");
        view = finder.findRequiredView(source, R.id.ll_saleMember, "field 'llSaleMember'");
        target.llSaleMember = finder.castView(view, R.id.ll_saleMember, "field 'llSaleMember'");
        // `ll_selectUser` serves as both a field and a click source, like `ll_notMember` above.
        view = finder.findRequiredView(source, R.id.ll_selectUser, "field 'llSelectUser' and method 'onClick'");
        target.llSelectUser = finder.castView(view, R.id.ll_selectUser, "field 'llSelectUser'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_returnDiscount, "field 'll_returnDiscount'");
        target.ll_returnDiscount = finder.castView(view, R.id.ll_returnDiscount, "field 'll_returnDiscount'");
        view = finder.findRequiredView(source, R.id.ll_use, "field 'll_use'");
        target.ll_use = finder.castView(view, R.id.ll_use, "field 'll_use'");
        view = finder.findRequiredView(source, R.id.ll_give, "field 'll_give'");
        target.ll_give = finder.castView(view, R.id.ll_give, "field 'll_give'");
        // The cast's target type comes from the declared type of `target.scrollView`, so a
        // mismatch between the layout view and the field type fails here.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.st_give, "field 'stGive'");
        target.stGive = finder.castView(view, R.id.st_give, "field 'stGive'");
        view = finder.findRequiredView(source, R.id.st_use, "field 'stUse'");
        target.stUse = finder.castView(view, R.id.st_use, "field 'stUse'");
        view = finder.findRequiredView(source, R.id.listview_refundDeposit, "field 'listview_refundDeposit'");
        target.listview_refundDeposit = finder.castView(view, R.id.listview_refundDeposit, "field 'listview_refundDeposit'");
        view = finder.findRequiredView(source, R.id.ll_refundDeposit, "field 'll_refundDeposit'");
        target.ll_refundDeposit = finder.castView(view, R.id.ll_refundDeposit, "field 'll_refundDeposit'");
        // The last three ids, `ll_selectMember`, `ll_type` and `tv_submit`, are looked up only to
        // attach listeners; they have no field, so `unbind` has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_selectMember, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the field references held by `target`. The click listeners stay attached to the
     * views themselves.
     */
    @Override public void unbind(T target) {
        target.gName = null;
        target.tvType = null;
        target.tvReturnType = null;
        target.tv_number = null;
        target.tvMoneyCount = null;
        target.llNotMember = null;
        target.memberName = null;
        target.memberPhone = null;
        target.memberSex = null;
        target.tvRemark = null;
        target.ivGrade = null;
        target.llMemberInfo = null;
        target.llSaleMember = null;
        target.llSelectUser = null;
        target.ll_returnDiscount = null;
        target.ll_use = null;
        target.ll_give = null;
        target.scrollView = null;
        target.stGive = null;
        target.stUse = null;
        target.listview_refundDeposit = null;
        target.ll_refundDeposit = null;
    }
}
