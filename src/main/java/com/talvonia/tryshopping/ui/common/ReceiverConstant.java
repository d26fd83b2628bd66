/*
 * Holds broadcast action strings as public static fields, one per receiver, each written as a
 * dotted path whose last segment names a receiver. The fields are not final, so they are not
 * compile-time constants. Readers get the current value at run time, and any class can reassign a
 * field, which changes it for every later reader.
 */
package com.talvonia.tryshopping.ui.common;

import java.io.Serializable;

/**
 * Java serialization skips static fields, so implementing Serializable adds no serialized state
 * here.
 */
public class ReceiverConstant implements Serializable {
    /**
     * MINE_RECEIVER and MINE_CENTER_RECEIVER share the MineFragment prefix and differ only in
     * their last segment, and since actions match only when equal in full, that suffix keeps them
     * apart.
     */
    public static String MINE_RECEIVER = "com.talvonia.hd_tryshopping.ui.mine.MineFragment.MineReceiver"; // 我模块的广播
    public static String ORDER_INDEX_RECEIVER = "com.talvonia.hd_tryshopping.ui.mine.OrderIndexFragment.OrderIndexReceiver"; // 我模块的广播
    public static String MINE_CENTER_RECEIVER = "com.talvonia.hd_tryshopping.ui.mine.MineFragment.MineBroadReceiver"; // 我模块的广播
    public static String MANAGE_RECEIVER = "com.talvonia.hd_tryshopping.ui.manage.ManageFragment.ManageCenterReceiver"; // 经营模块的广播
    public static String SERVICE_RECEIVER = "com.talvonia.hd_tryshopping.ui.service.ServiceFragment.ServiceReceiver"; // 服务模块的广播
    public static String Find_RECEIVER = "com.talvonia.hd_tryshopping.ui.find.FindFragment.FindBroadReceiver"; // 发现模块的广播
    public static String MY_RECEIVER = "com.talvonia.hd_tryshopping.ui.receiver.MyReceiver"; // 推送的广播

    public static String MY_ABOUT = "com.talvonia.hd_tryshopping.ui.mine.mydata.ManageAboutFragment.AboutBroadcastReceiver"; // 使用帮助的广播
    public static String ORDER_PLACE = "com.talvonia.hd_tryshopping.ui.place.NewPlaceOrderActivity.PlaceReceiver"; // 点菜主界面的广播
    public static String ORDER_PLACE_SUB = "com.talvonia.hd_tryshopping.ui.place.GoodsListsRightFragment.RefreshReceiver"; // 点菜界面的商品组列表的广播
    public static String STACK_RECEIVER = "com.talvonia.hd_tryshopping.ui.stack.StackDetailActivity.StackReceiver"; // 堆叠详情主界面的广播
    public static String STACK_RECEIVER_SUB = "com.talvonia.hd_tryshopping.ui.stack.StackUniFragment.StackUniReceiver"; // 堆叠详情界面的商品列表的广播
    /**
     * From here the strings use the prefix com.talvonia.tryshopping, while the earlier ones use
     * com.talvonia.hd_tryshopping. The prefix is part of the action and must stay exactly as
     * written.
     */
    public static String RECORD_RECEIVEFR = "com.talvonia.tryshopping.x_ui.common.RecordFragment.RecordReceiver";//资金记录界面的广播
    public static String MEMBERINDEX_RECEIVER="com.talvonia.tryshopping.ui.member.MemberIndexFragment.MemberIndexReceiver";//会员模块，关注
    public static String MEMBERCOUPON_RECEIVER ="com.talvonia.tryshopping.ui.member.MemberCouponFragment.MemberCouponReceiver";//会员优惠劵
    /**
     * NAVACTIVITY_RECEIVER does not follow the class-path-plus-receiver pattern of the others, but
     * an action is matched as an exact string, so any form works as long as both sides use the
     * same text.
     */
    public static String NAVACTIVITY_RECEIVER="com.talvonia.tryshopping.ui.navactivityReceiver";//使用帮助
    public static String DISPLAY_RECEIVER="com.talvonia.tryshopping.x_ui.common.DisplayActivity.DisplayReceiver";//虚拟数字键盘
    public static String NEWCONFIRM_ORDER="com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity.RefreshReceiver";//确定订单成功后关闭广播
    public static String NAVFRAGMENT_RECEIVER="com.talvonia.tryshopping.x_ui.index.NavFragment.NavReceiver";//网店--选择主题成功处理
    public static String DELIVERYLIST_RECEIVER="com.talvonia.tryshopping.ui.delivery.DeliveryListFragment.DeliveryListFragmentReceiver";//配送列表刷新

}
