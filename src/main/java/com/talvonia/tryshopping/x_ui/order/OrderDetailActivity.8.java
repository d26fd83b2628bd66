package com.talvonia.tryshopping.x_ui.order;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_daixiaofahuo;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends XBaseRecyclerViewActivity {

    XRecyclerViewHelper helper;

    // Builds the list of popup menu actions for the order from its pay status, order status,
    // document type and the user's permissions, then refreshes the title bar and the adapter.
    private void handleMenuPop(OrderDetailResponse res) {
        daogou = res.order.getSource();
        L.sdk("---------------payStatus=" + payStatus + ",orderStatus=" + orderStatus);
        // The list is rebuilt from scratch on each call. The contains checks below keep each
        // action at most once, because several branches can add the same one.
        list_pop.clear();
        // This entry is always present, because no later step removes it.
        list_pop.add("重新下单");
        // Pay status here is matched ignoring case, and cancelled (YC) orders never get a payment
        // code.
        if (("NP".equalsIgnoreCase(payStatus) || "BP".equalsIgnoreCase(payStatus)) && !"YC".equalsIgnoreCase(orderStatus)) {
            list_pop.add("生成收款码");
            list_pop.add("刷新支付状态");
        }
        if ("YP".equals(payStatus)) {
            if ("R1".equals(orderStatus)) {
                if(!list_pop.contains("确认受理"))list_pop.add("确认受理");
                if(!list_pop.contains("拒绝受理"))list_pop.add("拒绝受理");
            } else if (orderStatus.equals("R2") || orderStatus.equals("R3")) {
                if (!"Booking".equals(docType)) {
                    if (!list_pop.contains("退货")) list_pop.add("退货");
                }
            } else if ("YF".equals(orderStatus)) {
                // Quick orders only offer a whole-order refund, never partial or whole returns.
                if (isQuickOrder) {//--快速下单的订单
                    if (!list_pop.contains("整单退款"))
                        list_pop.add("整单退款");
                } else {
                    // Orders whose source is "微商城" get no return actions once finished.
                    if (!daogou.equals("微商城")) {
                        if ("Retail".equals(docType)) {//--零售
                            if (!list_pop.contains("部分退货")) list_pop.add("部分退货");
                            if (!list_pop.contains("整单退货")) list_pop.add("整单退货");
                        } else if ("CreditSale".equals(docType)) {//--授信
                            // Finished credit sales offer returns only for "xcth" delivery.
                            if (res.getOrder().getDeliveryType().equals("xcth")) {
                                if (!list_pop.contains("部分退货")) {
                                    list_pop.add("部分退货");
                                }
                                if (!list_pop.contains("整单退货")) {
                                    list_pop.add("整单退货");
                                }
                            }
                        } else if ("Integral".equals(docType)) {//--积分
                            if (!list_pop.contains("整单退货")) list_pop.add("整单退货");
                        }
                    }
                }
            }else if("AR".equals(orderStatus)){
                if(!list_pop.contains("确认退款")) list_pop.add("确认退款");
                if(!list_pop.contains("拒绝退款")) list_pop.add("拒绝退款");
            } else if ("NT".equals(orderStatus) || "BT".equals(orderStatus)) {
                if (!list_pop.contains("提货"))
                    list_pop.add("提货");
                if (!list_pop.contains("拣配出库"))
                    list_pop.add("拣配出库");
                if (daogou.equals("微商城")) {
                    if (!isHasTuihuoItem) {//--没有在退货的商品
                        if (!list_pop.contains("整单退款"))
                            list_pop.add("整单退款");
                    }
                }
            }else if (orderStatus.equals("ND") || orderStatus.equals("BD")) {
                if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                if (!list_pop.contains("确认配送")) list_pop.add("确认配送");
                if (!list_pop.contains("拣配出库")) list_pop.add("拣配出库");
                if (daogou.equals("微商城")) {
                    if (!isHasTuihuoItem) {//--没有在退货的商品
                        if (!list_pop.contains("整单退款"))
                            list_pop.add("整单退款");
                    }
                }
            }
        } else if ("BP".equals(payStatus)) {
            if (!list_pop.contains("补收银"))
                list_pop.add("补收银");
            if(Utils.funs("sales:order:cancel")){
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            }
            if (!"Booking".equals(docType)) {
                if ("CreditSale".equalsIgnoreCase(docType)) {//--授信
                    if ("ND".equals(orderStatus) || "BD".equals(orderStatus)) {
                        if (!list_pop.contains("确认配送")) {
                            list_pop.add("确认配送");
                        }
                        if (!list_pop.contains("拣配出库")) {
                            list_pop.add("拣配出库");
                        }
                        if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                    }
                }
            } else {//--预售单
                // Presale orders allow pickup before full payment only when partial delivery is
                // enabled (1).
                if(allowPartialDelivery==1) {
                    if ("NT".equals(orderStatus)||"BT".equals(orderStatus)) {
                        if (!list_pop.contains("提货"))
                            list_pop.add("提货");
                        if (!list_pop.contains("拣配出库"))
                            list_pop.add("拣配出库");
                    }
                }
            }
        } else if ("NP".equals(payStatus)) {
            if (!list_pop.contains("补收银"))
                list_pop.add("补收银");
            if (!"Booking".equals(docType)) {
                if ("CreditSale".equalsIgnoreCase(docType)) {//--授信
                    if ("ND".equals(orderStatus) || "BD".equals(orderStatus)) {
                        if (!list_pop.contains("确认配送")) {
                            list_pop.add("确认配送");
                        }
                        if (!list_pop.contains("拣配出库")) {
                            list_pop.add("拣配出库");
                        }
                        if (!list_pop.contains("确认代发")) list_pop.add("确认代发");
                        if (!list_pop.contains("退款")) list_pop.add("退款");
                    }
                }
            } else {//--预售单
                if(allowPartialDelivery==1) {
                    if ("NT".equals(orderStatus)||"BT".equals(orderStatus)) {
                        if (!list_pop.contains("提货"))
                            list_pop.add("提货");
                        if (!list_pop.contains("拣配出库"))
                            list_pop.add("拣配出库");
                    }
                }
            }
            // Unpaid orders can be cancelled only while awaiting pickup (NT) or delivery (ND). The
            // cancel permission is applied later, per document type.
            if (orderStatus.equals("NT")) {
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            } else if (orderStatus.equals("ND")) {
                if (!list_pop.contains("取消订单"))
                    list_pop.add("取消订单");
            }
        }
        // Orders in NA status can be accepted or refused, whatever the pay status.
        if("NA".equals(orderStatus)){
            if(!list_pop.contains("确认受理"))list_pop.add("确认受理");
            if(!list_pop.contains("拒绝受理"))list_pop.add("拒绝受理");
        }
        // Unpaid points orders that are not "xcth" delivery cannot collect the remaining payment,
        // so the entry added in the NP branch is taken back.
        if("Integral".equals(docType)) {
            if(!"xcth".equals(res.getOrder().getDeliveryType())) {
                if ("NP".equals(payStatus)) {//--未支付
                    list_pop.remove("补收银");
                }
            }
        }
        // Booking actions are first added and then pruned by refunds and permissions, so these
        // removals must stay after the additions above.
        if("Booking".equals(docType)){
            if("NT".equals(orderStatus) && "YP".equals(payStatus)
                    ||"ND".equals(orderStatus) && "YP".equals(payStatus)){
                if(!list_pop.contains("整单退款"))list_pop.add("整单退款");
                if(!list_pop.contains("退款"))list_pop.add("退款");
                if(!list_pop.contains("取消订单"))list_pop.add("取消订单");
                // Any item with a refunded quantity hides whole-order refund and also cancelling.
                boolean isHasTuihuo = false;
                if(orderDetailResponse.orderItem!=null){
                    for(Bean_DataLine_SearchGood2 item:orderDetailResponse.orderItem){
                        if(item.refundQuantity>0){//--有退货数量,禁止显示"整单退款"菜单
                            isHasTuihuo = true;
                            break;
                        }
                    }
                }
                // Whole-order refund needs both the permission and no refunded items.
                if(!Utils.funs("booking:refund:add")||isHasTuihuo){
                    list_pop.remove("整单退款");
                }
                if(isHasTuihuo){//--有已退货数量
                    list_pop.remove("取消订单");
                }
            }else if("BT".equals(orderStatus) && "YP".equals(payStatus)){
                if(!list_pop.contains("退款"))list_pop.add("退款");
            }
            if(!Utils.funs("sale:booking:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("booking:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除预售的部分退货");
            }
        }else if("CreditSale".equals(docType)){
            if("ND".equals(orderStatus)&& "YP".equals(payStatus)) {
                if(!list_pop.contains("整单退款"))list_pop.add("整单退款");
                if(!list_pop.contains("退款"))list_pop.add("退款");
                if(!list_pop.contains("取消订单"))list_pop.add("取消订单");
                // This uses the same refund rule as booking orders, including the
                // "booking:refund:add" permission.
                boolean isHasTuihuo = false;
                if(orderDetailResponse.orderItem!=null){
                    for(Bean_DataLine_SearchGood2 item:orderDetailResponse.orderItem){
                        if(item.refundQuantity>0){//--有退货数量,禁止显示"整单退款"菜单
                            isHasTuihuo = true;
                            break;
                        }
                    }
                }
                if(!Utils.funs("booking:refund:add")||isHasTuihuo){
                    list_pop.remove("整单退款");
                }
                if(isHasTuihuo){//--有已退货数量
                    list_pop.remove("取消订单");
                }
            }
            if(!Utils.funs("sale:booking:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("sales:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除预售的部分退货");
            }
            if(!Utils.funs("sales:refund:add"))list_pop.remove("整单退货");
        }else {
            if(!Utils.funs("sales:order:cancel"))list_pop.remove("取消订单");
            if(!Utils.funs("sales:refund:add"))list_pop.remove("整单退货");
            if(!Utils.funs("sales:refund:part")) {
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
                L.sdk("---没有权限,删除零售的部分退货");
            }
        }
        //--有 supplyingProduct==1 且 supplyingStatus==2 的商品时删除"整单退货","整单退款"菜单
        boolean isHasDXItem = false;
        if (orderDetailResponse.orderItem != null) {
            for (Bean_DataLine_SearchGood2 item : orderDetailResponse.orderItem) {
                Bean_daixiaofahuo orderitemExpand = item.orderitemExpand;
                if (orderitemExpand != null) {
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        if (orderitemExpand.supplyingStatus == 2) {
                            isHasDXItem = true;
                            break;
                        }
                    }
                }
            }
        }
        if(isHasDXItem){
            list_pop.remove("整单退货");
            list_pop.remove("整单退款");
        }
        // This is added after all other actions so printing is always the last menu entry when
        // permitted.
        list_pop.add("打印小票");
        if(!Utils.funs("sales:receipt:print")) {
            list_pop.remove("打印小票");
        }
        Utils.funs("sales:cashbox:open");
        if(!Utils.funs("sales:order:refuse"))list_pop.remove("拒绝受理");
        if(!Utils.funs("sales:order:accept"))list_pop.remove("确认受理");
        if(!Utils.funs("sales:delivery:take"))list_pop.remove("提货");
        if(!Utils.funs("sales:order:residuePay"))list_pop.remove("补收银");
        if(!Utils.funs("sales:delivery:add"))list_pop.remove("确认配送");
        if(Utils.funs("sales:delivery:picking")){
            boolean isHasPickcount = false;
            // This scans the displayed item list, not orderDetailResponse.orderItem. With an empty
            // list, picking is always removed; an item with quantity 5 and pickQuantity 3 keeps
            // it.
            for(Bean_DataLine_SearchGood2 iitem:list){
                if(iitem.quantity>iitem.pickQuantity) {//--有未拣配数量
                    isHasPickcount = true;
                    break;
                }
            }
            if(!isHasPickcount)list_pop.remove("拣配出库");//--没有未拣配数量
        }else{
            list_pop.remove("拣配出库");
        }
        if(!Utils.funs("order:refund:money")){
            list_pop.remove("确认退款");
            list_pop.remove("拒绝退款");
        }
        // Completed (R4) or cancelled (YC) orders never offer collecting the remaining payment.
        if("R4".equals(orderStatus)||"YC".equalsIgnoreCase(orderStatus)){
            list_pop.remove("补收银");
        }
        // Confirming consignment shipping needs both the order flag (1) and the permission.
        if(maySupplyingOrder==0||!Utils.funs("retail:salesorder:supplying")){//--不可以代销发货或没有权限
            L.sdk("---remove代销发货");
            list_pop.remove("确认代发");
        }
        // In R3 status, return and refund actions are removed for "xcth" delivery only on booking
        // orders, but for "shsm" delivery on every document type.
        if("xcth".equals(orderDetailResponse.getOrder().getDeliveryType())){
            if("Booking".equals(docType)) {
                if("R3".equals(orderStatus)){
                    list_pop.remove("退货");
                    list_pop.remove("部分退货");
                    list_pop.remove("退款");
                }
            }
        }else if("shsm".equals(orderDetailResponse.getOrder().getDeliveryType())){
            if("R3".equals(orderStatus)){
                list_pop.remove("退货");
                list_pop.remove("部分退货");
                list_pop.remove("退款");
            }
        }
        // On a consignment shipping order, cancelling is removed once any consignment item has a
        // supplied quantity above zero.
        if(supplyingOrder==1) {//--是代销发货单
            for (Bean_DataLine_SearchGood2 iitem : list) {
                Bean_daixiaofahuo orderitemExpand = iitem.orderitemExpand;
                if (orderitemExpand != null) {//--有代销属性
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        if( orderitemExpand.supplyingQuantity>0){
                            list_pop.remove("取消订单");
                            break;
                        }
                    }
                }
            }
        }
        // For "shsm" delivery, the delivery, picking, refund and whole-refund actions stay only
        // while some item still has quantity left to ship. The first consignment item that allows
        // consignment shipping ends the scan, and its own remainder decides; for example, quantity
        // 10 with supplyingQuantity 6 counts as incomplete.
        if("shsm".equals(orderDetailResponse.getOrder().deliveryType)){
            boolean isHasNoCompleteCount = false;//--false代表数量都发货完成了
            for (Bean_DataLine_SearchGood2 iitem : list) {
                Bean_daixiaofahuo orderitemExpand = iitem.orderitemExpand;
                if (orderitemExpand != null) {//--有代销属性
                    if (orderitemExpand.supplyingProduct == 1) {//--是代销商品
                        if (iitem.maySupplyingOrder == 1) {//--允许代销发货
                            if(iitem.quantity>orderitemExpand.supplyingQuantity){//--未代发完的
                                isHasNoCompleteCount = true;
                                L.sdk("----数量还存在未代发数量");
                            }
                            break;
                        }else{//--不允许发货
                            L.sdk("----不可代发或是已代发完");
                        }
                        // This check is reached only for consignment items that do not allow
                        // consignment shipping, and the scan continues afterwards. Such an item
                        // counts as incomplete only if delivered plus refunded is below quantity.
                        if(orderitemExpand.supplyingQuantity<iitem.quantity){//--未代发完的
                            L.sdk("----不可代发");
                            if(iitem.quantity>(iitem.deliveryQuantity + iitem.refundQuantity)){//--未发货完成
                                isHasNoCompleteCount = true;
                            }
                        }
                    }else{//--不是代销商品
                        // Ordinary items count as incomplete when delivered plus refunded is below
                        // quantity; for example, 10 > 7 + 2 is incomplete, while 10 = 8 + 2 is
                        // complete.
                        if(iitem.quantity>(iitem.deliveryQuantity + iitem.refundQuantity)){//--未发货完成
                            isHasNoCompleteCount = true;
                            break;
                        }
                    }
                } else {//--没有代销属性
                    if (iitem.quantity > (iitem.deliveryQuantity + iitem.refundQuantity)) {
                        isHasNoCompleteCount = true;
                        break;
                    }
                }
            }
            if (!isHasNoCompleteCount) {//--数量都发货完成了
                list_pop.remove("确认配送");
                list_pop.remove("拣配出库");
                list_pop.remove("退款");
                list_pop.remove("整单退款");
                L.sdk("----remove: 确认配送,拣配出库,退款");
            }
        }
        // The title bar shows the more icon only when there is at least one action.
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        // The adapter is refreshed here so the item list reflects the same data the menu was built
        // from.
        helper.adapter.notifyDataSetChanged();
    }

    /**
     * When set, this suppresses whole-order refund on "微商城" orders awaiting pickup or delivery.
     */
    boolean isHasTuihuoItem;//--是否有退货数量
    /**
     * This is an order-level flag, distinct from the per-item maySupplyingOrder checked in the
     * "shsm" scan.
     */
    int maySupplyingOrder;//--是否可以代销发货:1可以,0不可以
    int supplyingOrder;//--是否是代销发货单:1是,0不是
    int allowPartialDelivery;//--是否允许部分提货:1是,0不是
    String orderStatus;
    String payStatus;
    String daogou;
    OrderDetailResponse orderDetailResponse;
    List<String>list_pop;
    private String docType;//零售,预售,授信,积分
    private boolean isQuickOrder;//--是否是快速下单
    /**
     * These are the displayed order items used for the picking and consignment checks. They are
     * never null, but they may be empty.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
}
