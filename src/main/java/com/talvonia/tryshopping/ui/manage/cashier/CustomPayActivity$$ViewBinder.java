/*
 * Connects each view field of CustomPayActivity to its view and releases those references again.
 * bind looks up every id through the ButterKnife Finder on the given source, casts the view to the
 * field's declared type and stores it on the target; unbind sets the same thirty fields back to
 * null. bind must run before the activity touches any of these fields. After unbind they are null
 * again, so any later access throws a NullPointerException.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvonia.tryshopping.R;

/**
 * The type parameter lets the same binder fill a subclass of CustomPayActivity, since it writes
 * only to fields declared on CustomPayActivity.
 */
public class CustomPayActivity$$ViewBinder<T extends CustomPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each view is found and cast before the next.
        // findRequiredView fails on a missing id, so binding stops at the first absent view and
        // the fields after it stay null.
        View view;
        // The quoted string only names the field for the failure message. castView casts to the
        // field's declared type, TextView here, so a view of another type under this id fails at
        // bind time.
        view = finder.findRequiredView(source, R.id.tv_0, "field 'tv0'");
        target.tv0 = finder.castView(view, R.id.tv_0, "field 'tv0'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
        target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv7'");
        target.tv7 = finder.castView(view, R.id.tv_7, "field 'tv7'");
        view = finder.findRequiredView(source, R.id.tv_8, "field 'tv8'");
        target.tv8 = finder.castView(view, R.id.tv_8, "field 'tv8'");
        view = finder.findRequiredView(source, R.id.tv_9, "field 'tv9'");
        target.tv9 = finder.castView(view, R.id.tv_9, "field 'tv9'");
        // Field names and ids do not always line up: tv_back binds back, and the operator keys
        // tv_equ, tv_sub, tv_add and tv_point follow the same pattern without the tv prefix.
        view = finder.findRequiredView(source, R.id.tv_back, "field 'back'");
        target.back = finder.castView(view, R.id.tv_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.tv_equ, "field 'equ'");
        target.equ = finder.castView(view, R.id.tv_equ, "field 'equ'");
        view = finder.findRequiredView(source, R.id.tv_sub, "field 'sub'");
        target.sub = finder.castView(view, R.id.tv_sub, "field 'sub'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'add'");
        target.add = finder.castView(view, R.id.tv_add, "field 'add'");
        view = finder.findRequiredView(source, R.id.tv_point, "field 'point'");
        target.point = finder.castView(view, R.id.tv_point, "field 'point'");
        view = finder.findRequiredView(source, R.id.tv_opr, "field 'opr'");
        target.opr = finder.castView(view, R.id.tv_opr, "field 'opr'");
        // tv_input_second fills the field second, while tv_input_first fills inputFirst.
        view = finder.findRequiredView(source, R.id.tv_input_second, "field 'second'");
        target.second = finder.castView(view, R.id.tv_input_second, "field 'second'");
        view = finder.findRequiredView(source, R.id.tv_input_first, "field 'inputFirst'");
        target.inputFirst = finder.castView(view, R.id.tv_input_first, "field 'inputFirst'");
        view = finder.findRequiredView(source, R.id.tv_result, "field 'result'");
        target.result = finder.castView(view, R.id.tv_result, "field 'result'");
        view = finder.findRequiredView(source, R.id.tv_ali, "field 'ali'");
        target.ali = finder.castView(view, R.id.tv_ali, "field 'ali'");
        // tv_c and tv_u fill the fields xianjing and unicode, so searching for one name will not
        // find the other.
        view = finder.findRequiredView(source, R.id.tv_c, "field 'xianjing'");
        target.xianjing = finder.castView(view, R.id.tv_c, "field 'xianjing'");
        view = finder.findRequiredView(source, R.id.tv_u, "field 'unicode'");
        target.unicode = finder.castView(view, R.id.tv_u, "field 'unicode'");
        view = finder.findRequiredView(source, R.id.tv_weChat, "field 'weChat'");
        target.weChat = finder.castView(view, R.id.tv_weChat, "field 'weChat'");
        // The ImageView iv_add fills popLocation, which the activity uses as the anchor of its
        // drop-down menu.
        view = finder.findRequiredView(source, R.id.iv_add, "field 'popLocation'");
        target.popLocation = finder.castView(view, R.id.iv_add, "field 'popLocation'");
        // ll_member and ll_order are bound as LinearLayout containers whose visibility the
        // activity switches.
        view = finder.findRequiredView(source, R.id.ll_member, "field 'memberPay'");
        target.memberPay = finder.castView(view, R.id.ll_member, "field 'memberPay'");
        view = finder.findRequiredView(source, R.id.ll_order, "field 'orderPay'");
        target.orderPay = finder.castView(view, R.id.ll_order, "field 'orderPay'");
        view = finder.findRequiredView(source, R.id.tv_memberName, "field 'memberName'");
        target.memberName = finder.castView(view, R.id.tv_memberName, "field 'memberName'");
        view = finder.findRequiredView(source, R.id.tv_memberPhone, "field 'memberPhone'");
        target.memberPhone = finder.castView(view, R.id.tv_memberPhone, "field 'memberPhone'");
        view = finder.findRequiredView(source, R.id.tv_orderNo, "field 'orderNo'");
        target.orderNo = finder.castView(view, R.id.tv_orderNo, "field 'orderNo'");
        view = finder.findRequiredView(source, R.id.tv_sqType, "field 'sqType'");
        target.sqType = finder.castView(view, R.id.tv_sqType, "field 'sqType'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here in the same order. Adding a binding therefore
        // also means adding a matching null assignment, or the activity keeps holding that view
        // after unbind.
        target.tv0 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.back = null;
        target.equ = null;
        target.sub = null;
        target.add = null;
        target.point = null;
        target.opr = null;
        target.second = null;
        target.inputFirst = null;
        target.result = null;
        target.ali = null;
        target.xianjing = null;
        target.unicode = null;
        target.weChat = null;
        target.popLocation = null;
        target.memberPay = null;
        target.orderPay = null;
        target.memberName = null;
        target.memberPhone = null;
        target.orderNo = null;
        target.sqType = null;
    }
}
