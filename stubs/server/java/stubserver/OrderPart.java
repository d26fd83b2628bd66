// Stand-in backend, part: sales orders, delivery and after-sales.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Orders live in table order_orders (header fields, "items" lines, "payment", "sourceOrder"); a delivery or pickup
 * confirmed by the app is stored in order_deliveries and moves the order's delivered quantities and state.
 */
class OrderPart extends StubServer.Part {
    @Override
    protected void register() {
        for (JsonObject f : store.table("order_funs")) store.table("funs").add(f);
        on("app/Business/Order/List", this::orderList);
        on("app/Business/Order/Detail", this::orderDetail);
        on("app/Business/Order/Cancel", this::orderCancel);
        // 刷新支付状态: the order's pay state as the store holds it (the outside payments' stand-ins answer unpaid)
        on("core-retail/app/Business/payRefresh", call -> {
            JsonObject o = order(call.str("orderId"));
            if (o == null) return call.fail(1, "订单不存在");
            JsonObject d = new JsonObject();
            d.addProperty("orderId", Store.text(o, "orderId"));
            d.addProperty("payStatus", Store.text(o, "payStatus"));
            return call.data(d);
        });
        on("app/sales/order/takeById", this::takeById);
        on("app/pay/ZsQrCodePay", this::collectionCode);
        // goods for sale (the cashier's goods) by word, one page; the service checkout asks only for services
        on("app/Product/GetProductListO", call -> {
            String sword = call.str("sword").trim().toLowerCase();
            boolean service = "Service".equals(call.str("filterType"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.table("cashier_goods")) {
                if (service != "Service".equals(Store.text(g, "productType"))) continue;
                if (!sword.isEmpty() && !Store.text(g, "itemName").toLowerCase().contains(sword) && !Store.text(g, "skuBarcode").equals(sword)
                        && !Store.text(g, "itemCode").toLowerCase().equals(sword)) continue;
                JsonObject row = g.deepCopy(), item = null;
                row.addProperty("invQty", CashierPart.stock(store, Store.text(g, "specId")));
                // a multi-spec good is one row, its price from the lowest to the highest spec's, its stock theirs together
                for (JsonObject r : rows) if (num(g, "specType") != 0 && Store.text(r, "itemId").equals(Store.text(g, "itemId"))) item = r;
                if (item == null) {
                    if (num(g, "specType") != 0) row.addProperty("specName", "");
                    row.add("minPrice", g.get("dealPrice"));
                    row.add("maxPrice", g.get("dealPrice"));
                    rows.add(row);
                    continue;
                }
                item.addProperty("minPrice", Math.min(num(item, "minPrice"), num(g, "dealPrice")));
                item.addProperty("maxPrice", Math.max(num(item, "maxPrice"), num(g, "dealPrice")));
                item.addProperty("invQty", num(item, "invQty") + num(row, "invQty"));
            }
            return page(call, rows, call.ok(null));
        });
        on("app/sales/order/address/update", call -> {
            JsonObject o = order(call.str("orderId"));
            if (o == null) return call.fail(1, "订单不存在");
            o.addProperty("consignee", call.str("consignee"));
            o.addProperty("address", call.str("address"));
            o.addProperty("phone", call.str("phone"));
            return call.data(null);
        });
        on("app/Business/Order/RoutineSet", call -> {
            Map<String, Object> m = call.ok(null);
            m.put("isOpen", 0);
            m.put("allowPartialDelivery", 1);
            return m;
        });
        on("app/Business/Order/DeliveryList", this::deliveryList);
        on("app/Business/Order/DeliveryDetail", this::deliveryDetail);
        on("app/Business/Order/ToDelivery", this::toDelivery);
        on("app/Business/Order/DeliveryConfirm", this::deliveryConfirm);
        // returns and refunds
        store.table("app_codes").addAll(store.table("order_app_codes"));
        on("config/appCode/v2/list", call -> call.data(store.where("app_codes", r -> Store.text(r, "optionName").equals(call.str("optionName")))));
        on("app/Business/Order/ToRefund", this::toRefund);
        on("app/Business/Refund/PayType", this::refundPayTypes);
        on("app/Business/Refund/RefundPay", this::refundPay);
        on("app/Business/Order/directlyCancel", this::directlyCancel);
        on("app/Business/newRefund/List", this::refundList);
        on("app/Business/newRefund/Detail", this::refundDetail);
        // drop-ship (head-office) orders
        on("app/sales/hq/list", this::hqList);
        on("app/sales/hq/detail", call -> {
            JsonObject h = store.find("order_hqorders", "id", call.str("id"));
            if (h == null) return call.fail(1, "代发单不存在");
            JsonObject d = h.deepCopy();
            d.remove("items");
            return call.data(d);
        });
        on("app/sales/hq/detail/items", call -> {
            JsonObject h = store.find("order_hqorders", "id", call.str("id"));
            if (h == null) return call.fail(1, "代发单不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : h.getAsJsonArray("items")) rows.add(e.getAsJsonObject());
            return call.data(pageData(call, rows));
        });
        // return applications
        on("app/sales/refund/apply/list", this::applyList);
        on("app/sales/refund/apply/detail", call -> {
            JsonObject a = store.find("order_refund_applies", "id", call.str("id"));
            if (a == null) return call.fail(1, "退货申请单不存在");
            JsonObject d = applyHeader(a);
            JsonArray source = new JsonArray();
            JsonObject o = order(Store.text(a, "orderId"));
            if (o != null) {
                JsonObject so = new JsonObject();
                so.addProperty("orderId", Store.text(o, "orderId"));
                so.addProperty("orderNo", Store.text(o, "orderNo"));
                so.addProperty("orderType", "Dorder");
                so.addProperty("createDate", Store.text(o, "orderDate"));
                so.addProperty("statusName", Store.text(o, "orderStatusName"));
                source.add(so);
            }
            d.add("sourceOrders", source);
            return call.data(d);
        });
        on("app/sales/refund/apply/detail/items", call -> {
            JsonObject a = store.find("order_refund_applies", "id", call.str("id"));
            if (a == null) return call.fail(1, "退货申请单不存在");
            String sword = call.str("sword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (sword.isEmpty() || Store.text(i, "itemName").contains(sword) || Store.text(i, "skuBarcode").contains(sword)) rows.add(i);
            }
            return call.data(pageData(call, rows));
        });
        on("app/sales/refund/apply/accept", call -> {
            JsonObject a = store.find("order_refund_applies", "id", call.str("id"));
            if (a == null) return call.fail(1, "退货申请单不存在");
            if (!"N".equals(Store.text(a, "statusCode"))) return call.fail(1, "当前状态不能受理");
            boolean yes = "YA".equals(call.str("statusCode"));
            if (!yes && !"YR".equals(call.str("statusCode"))) return call.fail(1, "受理状态不正确");
            a.addProperty("statusCode", yes ? "YA" : "YR");
            a.addProperty("statusName", yes ? "已受理" : "已拒绝");
            a.addProperty("acceptRemark", call.str("acceptRemark"));
            JsonObject u = call.user();
            a.addProperty("acceptName", Store.text(u, "userName").isEmpty() ? Store.text(u, "name") : Store.text(u, "userName"));
            a.addProperty("acceptDate", "2026-12-20 11:00:00");
            return call.data(null);
        });
        on("app/sales/refund/apply/close", call -> {
            JsonObject a = store.find("order_refund_applies", "id", call.str("id"));
            if (a == null) return call.fail(1, "退货申请单不存在");
            if (!"YA".equals(Store.text(a, "statusCode"))) return call.fail(1, "当前状态不能关闭");
            a.addProperty("statusCode", "C");
            a.addProperty("statusName", "已关闭");
            return call.data(null);
        });
        // credit-sale settlement
        on("app/Business/creditStatement/list", call -> {
            List<String> state = filterValues(call, "Status");
            String sword = call.str("sword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.table("order_credit_statements")) {
                if (state != null && !state.contains(Store.text(c, "status")) && !state.contains(Store.text(c, "payStatus"))) continue;
                if (!sword.isEmpty() && !Store.text(c, "orderNo").contains(sword) && !Store.text(c, "memberName").contains(sword)) continue;
                JsonObject row = c.deepCopy();
                row.remove("bills");
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "createDate")).reversed());
            return call.data(pageData(call, rows));
        });
        on("app/Business/creditStatement/detail", call -> {
            JsonObject c = store.find("order_credit_statements", "id", call.str("id"));
            if (c == null) return call.fail(1, "赊销结算单不存在");
            JsonObject d = c.deepCopy();
            d.remove("bills");
            return call.data(d);
        });
        on("app/Business/creditStatement/bill/list", call -> {
            JsonObject c = store.find("order_credit_statements", "id", call.str("id"));
            if (c == null) return call.fail(1, "赊销结算单不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("creditStatementId", Store.text(c, "id"));
                rows.add(b);
            }
            return call.data(pageData(call, rows));
        });
        on("app/Business/creditStatement/cancel", call -> {
            JsonObject c = store.find("order_credit_statements", "id", call.str("id"));
            if (c == null) return call.fail(1, "赊销结算单不存在");
            if (num(c, "status") != 3) return call.fail(1, "当前状态不能取消");
            c.addProperty("status", 0);
            c.addProperty("statusName", "已取消");
            return call.data(null);
        });
        // credit sales of a member not yet in a live statement
        on("app/Business/creditSale/list", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : store.table("order_credit_sales")) {
                if (!call.str("memberId").isEmpty() && !call.str("memberId").equals(Store.text(b, "memberId"))) continue;
                if (inLiveStatement(Store.text(b, "orderId"))) continue;
                rows.add(b);
            }
            return call.data(pageData(call, rows));
        });
        on("app/Business/creditStatement/edit", this::creditStatementEdit);
        // a code table (order types) by optionName, as the type pickers ask for it
        on("bmg/config/orderType/list", call -> {
            Map<String, Object> m = call.data(null);
            m.put("isInherit", 0);
            m.put("appCodes", store.where("app_codes", r -> Store.text(r, "optionName").equals(call.str("optionName"))));
            return m;
        });
        // the filter screen of the lists: another part may add its own filter types to table filter_types
        store.table("filter_types").addAll(store.table("order_filter_types"));
        on("app/Common/AdvancedFilterList", this::filterList);
    }

    // ---- the filter screen ----

    /**
     * The categories of the request's filterType (table filter_types: typeCode, typeName, isSingle, and the table and
     * the value and name fields the category's choices are read from), each with "全部" and the distinct values of its
     * rows; a category the request searches (searchBeans with sword) gets only the matching values of the asked page.
     */
    private Object filterList(Call call) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("filter_types", r -> Store.text(r, "filterType").equals(call.str("filterType")))) {
            JsonObject search = null;
            JsonElement beans = call.body.get("searchBeans");
            if (beans != null && beans.isJsonArray()) {
                for (JsonElement e : beans.getAsJsonArray()) {
                    if (e.isJsonObject() && Store.text(e.getAsJsonObject(), "typeCode").equals(Store.text(t, "typeCode"))
                            && e.getAsJsonObject().has("sword")) search = e.getAsJsonObject();
                }
            }
            String sword = search == null ? "" : Store.text(search, "sword");
            List<JsonObject> items = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject row : store.table(Store.text(t, "table"))) {
                String value = Store.text(row, Store.text(t, "valueField"));
                String name = Store.text(row, Store.text(t, "nameField"));
                if (value.isEmpty() || seen.contains(value) || !name.contains(sword)) continue;
                seen.add(value);
                items.add(filterItem(value, name));
            }
            int size = search == null || num(search, "pageSize") <= 0 ? Math.max(1, items.size()) : (int) num(search, "pageSize");
            int index = search == null ? 1 : Math.max(1, (int) num(search, "pageIndex"));
            JsonArray page = new JsonArray();
            if (index == 1 && sword.isEmpty()) page.add(filterItem("ALL", "全部"));
            for (JsonObject i : items.subList(Math.min(items.size(), (index - 1) * size), Math.min(items.size(), index * size))) page.add(i);
            JsonObject f = new JsonObject();
            f.addProperty("typeCode", Store.text(t, "typeCode"));
            f.addProperty("typeName", Store.text(t, "typeName"));
            f.addProperty("isSingle", Store.text(t, "isSingle"));
            f.addProperty("isLikeSearch", Store.text(t, "isLikeSearch").isEmpty() ? "N" : Store.text(t, "isLikeSearch"));
            f.addProperty("dataType", "String");
            f.addProperty("totalPage", (items.size() + size - 1) / size);
            f.add("items", page);
            out.add(f);
        }
        return call.ok(out);
    }

    private static JsonObject filterItem(String value, String name) {
        JsonObject i = new JsonObject();
        i.addProperty("isCustom", "N");
        i.addProperty("isRange", "N");
        i.addProperty("itemValue", value);
        i.addProperty("itemName", name);
        i.addProperty("minValue", "");
        i.addProperty("maxValue", "");
        return i;
    }

    // ---- credit-sale settlement ----

    private boolean inLiveStatement(String orderId) {
        for (JsonObject c : store.table("order_credit_statements")) {
            if (num(c, "status") == 0) continue;
            for (JsonElement e : c.getAsJsonArray("bills")) {
                if (Store.text(e.getAsJsonObject(), "orderId").equals(orderId)) return true;
            }
        }
        return false;
    }

    /** A new statement from the chosen credit sales; its money is then collected as a "CreditStatement" order. */
    private Object creditStatementEdit(Call call) {
        JsonElement up = call.body.get("addBills");
        if (up == null || !up.isJsonArray() || up.getAsJsonArray().size() == 0) return call.fail(1, "请选择赊销单据");
        JsonArray bills = new JsonArray();
        double total = 0;
        for (JsonElement e : up.getAsJsonArray()) {
            JsonObject b = store.find("order_credit_sales", "orderId", Store.text(e.getAsJsonObject(), "orderId"));
            if (b == null) return call.fail(1, "赊销单据不存在");
            if (inLiveStatement(Store.text(b, "orderId"))) return call.fail(1, Store.text(b, "orderNo") + " 已在结算单中");
            double pay = num(e.getAsJsonObject(), "thisPaidAmount");
            if (pay <= 0 || pay > num(b, "unpaidAmount") + 0.001) return call.fail(1, Store.text(b, "orderNo") + " 本次结算金额不正确");
            JsonObject line = b.deepCopy();
            line.addProperty("thisPaidAmount", pay);
            bills.add(line);
            total += pay;
        }
        double discount = num(call.body, "totalDiscountAmount");
        JsonObject m = store.find("order_orders", "memberId", call.str("memberId"));
        String id = store.newId();
        JsonObject c = new JsonObject();
        c.addProperty("id", "CS" + id);
        c.addProperty("orderNo", "SJ2026" + id);
        c.addProperty("companyId", call.str("companyId"));
        c.addProperty("companyName", "一号门店");
        c.addProperty("memberId", call.str("memberId"));
        c.addProperty("memberName", Store.text(m, "memberName"));
        c.addProperty("memberPhone", Store.text(m, "memberPhone"));
        c.addProperty("payStatus", "NP");
        c.addProperty("payStatusName", "未收银");
        c.addProperty("orderDocType", call.str("orderDocType"));
        c.addProperty("orderDocTypeName", call.str("orderDocTypeName"));
        c.addProperty("status", 3);
        c.addProperty("statusName", "待收银");
        c.addProperty("totalPaidAmount", Math.round(total * 100) / 100.0);
        c.addProperty("totalDiscountAmount", discount);
        c.addProperty("totalRealAmount", Math.round((total - discount) * 100) / 100.0);
        c.addProperty("totalRealPaidAmount", 0);
        c.addProperty("payDate", call.str("payDate"));
        JsonObject u = call.user();
        c.addProperty("createName", Store.text(u, "userName").isEmpty() ? Store.text(u, "name") : Store.text(u, "userName"));
        c.addProperty("staffId", call.str("staffId"));
        c.addProperty("remark", call.str("remark"));
        c.addProperty("createDate", "2026-12-20 12:00:00");
        c.add("bills", bills);
        store.table("order_credit_statements").add(c);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", Store.text(c, "id"));
        d.addProperty("orderType", "CreditStatement");
        d.addProperty("payAmount", num(c, "totalRealAmount"));
        return call.data(d);
    }

    // ---- return applications ----

    /** An application's header with its totals summed from its lines. */
    private static JsonObject applyHeader(JsonObject a) {
        JsonObject h = a.deepCopy();
        h.remove("items");
        double qty = 0, money = 0, ar = 0;
        for (JsonElement e : a.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            qty += num(i, "quantity");
            money += num(i, "quantity") * num(i, "refundAmount");
            ar += num(i, "quantity") * num(i, "arAmount");
        }
        h.addProperty("itemTypes", String.valueOf(a.getAsJsonArray("items").size()));
        h.addProperty("totalRefundQty", qty);
        h.addProperty("totalRefundAmount", Math.round(money * 100) / 100.0);
        h.addProperty("totalArAmount", Math.round(ar * 100) / 100.0);
        return h;
    }

    private Object applyList(Call call) {
        List<String> state = filterValues(call, "Status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.table("order_refund_applies")) {
            if (state != null && !state.contains(Store.text(a, "statusCode"))) continue;
            JsonObject h = applyHeader(a);
            h.remove("certificateImages");
            rows.add(h);
        }
        Comparator<JsonObject> by = "amount".equals(call.str("orderField"))
                ? Comparator.comparingDouble(a -> num(a, "totalRefundAmount"))
                : Comparator.comparing(a -> Store.text(a, "createDate"));
        rows.sort("asc".equals(call.str("orderSort")) ? by : by.reversed());
        return call.data(pageData(call, rows));
    }

    // ---- helpers ----

    /** The page the request asks for (PageIndex/PageSize, as the app's PageRequest sends them), with the paging fields. */
    private static Map<String, Object> page(Call call, List<JsonObject> rows, Map<String, Object> answer) {
        int size = call.integer("PageSize", call.integer("pageSize", 20));
        int index = Math.max(1, call.integer("PageIndex", call.integer("pageIndex", 1)));
        int from = Math.min(rows.size(), (index - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) a.add(r);
        answer.put("PageIndex", index);
        answer.put("PageSize", size);
        answer.put("TotalCount", rows.size());
        answer.put("PageCount", Math.max(1, (rows.size() + size - 1) / size));
        answer.put("DataLine", a);
        return answer;
    }

    /** Values chosen in the filter screen for one filter type (typeCode ends with the given name), or null. */
    private static List<String> filterValues(Call call, String typeCodeEnd) {
        JsonElement beans = call.body.get("searchBeans");
        if (beans == null || !beans.isJsonArray()) return null;
        for (JsonElement e : beans.getAsJsonArray()) {
            JsonObject f = e.getAsJsonObject();
            if (!Store.text(f, "typeCode").toLowerCase().endsWith(typeCodeEnd.toLowerCase())) continue;
            List<String> values = new ArrayList<>();
            JsonElement items = f.get("items");
            if (items != null && items.isJsonArray()) {
                for (JsonElement i : items.getAsJsonArray()) values.add(Store.text(i.getAsJsonObject(), "itemValue"));
            }
            JsonElement cur = f.get("current");
            if (values.isEmpty() && cur != null && cur.isJsonObject()) values.add(Store.text(cur.getAsJsonObject(), "itemValue"));
            values.remove("ALL");
            return values.isEmpty() ? null : values;
        }
        return null;
    }

    private static double num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private JsonObject order(String orderId) {
        return store.find("order_orders", "orderId", orderId);
    }

    /** The order's header alone, without its lines and linked rows. */
    private static JsonObject header(JsonObject order) {
        JsonObject h = order.deepCopy();
        for (String k : new String[]{"items", "payment", "sourceOrder"}) h.remove(k);
        return h;
    }

    private static JsonObject member(JsonObject order) {
        JsonObject m = new JsonObject();
        m.addProperty("memberId", Store.text(order, "memberId"));
        m.addProperty("memberName", Store.text(order, "memberName"));
        m.addProperty("phone", Store.text(order, "memberPhone"));
        return m;
    }

    private static JsonObject send(JsonObject order) {
        JsonObject s = new JsonObject();
        s.addProperty("consignee", Store.text(order, "consignee"));
        s.addProperty("phone", Store.text(order, "phone"));
        s.addProperty("address", Store.text(order, "address"));
        return s;
    }

    // ---- sales orders ----

    private Object orderList(Call call) {
        String sword = call.str("sword");
        List<String> pay = filterValues(call, "PayStatus");
        List<String> state = filterValues(call, "OrderStatus");
        // filterType "1": orders still to be paid (custom pay); "2": orders with goods still to deliver or pick up.
        String filterType = call.str("filterType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("order_orders")) {
            if (!sword.isEmpty() && !Store.text(o, "orderNo").contains(sword) && !Store.text(o, "memberName").contains(sword)
                    && !Store.text(o, "memberPhone").contains(sword)) continue;
            if (pay != null && !pay.contains(Store.text(o, "payStatus"))) continue;
            if (state != null && !state.contains(Store.text(o, "orderStatus"))) continue;
            if ("1".equals(filterType) && ("YP".equals(Store.text(o, "payStatus")) || "C".equals(Store.text(o, "orderStatus")))) continue;
            if ("2".equals(filterType) && !List.of("ND", "NT", "BD", "BT").contains(Store.text(o, "orderStatus"))) continue;
            rows.add(header(o));
        }
        Comparator<JsonObject> by = "amount".equals(call.str("orderField"))
                ? Comparator.comparingDouble(o -> num(o, "totalMoney"))
                : Comparator.comparing(o -> Store.text(o, "orderDate"));
        rows.sort("asc".equals(call.str("orderSort")) ? by : by.reversed());
        return page(call, rows, call.ok(null));
    }

    private Object orderDetail(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        Map<String, Object> m = call.ok(null);
        m.put("order", header(o));
        JsonArray items = o.getAsJsonArray("items").deepCopy();
        for (JsonElement e : items) {
            if (!e.getAsJsonObject().has("itemQuantity")) e.getAsJsonObject().addProperty("itemQuantity", num(e.getAsJsonObject(), "quantity"));
        }
        m.put("orderItem", items);
        m.put("payment", o.has("payment") ? o.get("payment").deepCopy() : new JsonArray());
        m.put("sourceOrder", o.has("sourceOrder") ? o.get("sourceOrder").deepCopy() : new JsonArray());
        m.put("member", member(o));
        m.put("send", send(o));
        JsonObject delivery = new JsonObject();
        delivery.addProperty("companyName", Store.text(o, "companyName"));
        delivery.addProperty("address", Store.text(o, "address"));
        delivery.addProperty("takeDate", Store.text(o, "orderDate"));
        m.put("delivery", delivery);
        JsonObject deduct = new JsonObject();
        deduct.addProperty("deductionMoney", 0);
        deduct.addProperty("refundedMoney", 0);
        m.put("depositDeductionInfo", deduct);
        m.put("orderSupInfo", new JsonObject());
        JsonObject guide = new JsonObject();
        guide.addProperty("staffName", Store.text(o, "staffName"));
        guide.addProperty("staffId", Store.text(o, "staffId"));
        m.put("guideInfo", guide);
        m.put("guestPayment", num(o, "paidMoney"));
        m.put("changePayment", 0);
        m.put("printDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return m;
    }

    /**
     * 生成收款码: a code for the customer to pay what is asked of the order's due money by the chosen channel; it is
     * kept (table order_collection_codes) unpaid, as no customer's wallet pays it here.
     */
    private Object collectionCode(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        double amount = num(call.body, "payAmount");
        if (amount <= 0 || amount > num(o, "realMoney") - num(o, "paidMoney") + 0.001) return call.fail(1, "支付金额不正确");
        JsonElement offline = call.body.get("offlinePayParameter");
        String channel = offline != null && offline.isJsonObject() ? Store.text(offline.getAsJsonObject(), "payChannelCode") : "";
        JsonObject c = new JsonObject();
        c.addProperty("gatheringId", "ZS" + store.newId());
        c.addProperty("orderId", Store.text(o, "orderId"));
        c.addProperty("payChannelCode", channel);
        c.addProperty("payAmount", amount);
        c.addProperty("status", "N");
        store.table("order_collection_codes").add(c);
        String text = "zspay:" + channel + ":" + Store.text(c, "gatheringId") + ":" + amount;
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (Exception e) {
            return call.fail(1, "收款码生成失败");
        }
        JsonObject scan = new JsonObject();
        scan.addProperty("qrCode", text);
        scan.addProperty("qrCodeBase64", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        JsonObject d = new JsonObject();
        d.addProperty("gatheringId", Store.text(c, "gatheringId"));
        d.add("scanPayResult", scan);
        return call.data(d);
    }

    /** 重新下单: the order's goods go into the user's cashier cart (table cashier_cart), added to what is there. */
    private Object takeById(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        String owner = Store.text(call.user(), "fid");
        int taken = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            if (!"Goods".equals(Store.text(line, "productType"))) continue;
            if (store.find("cashier_goods", "specId", Store.text(line, "specId")) == null) continue;
            JsonObject l = null;
            for (JsonObject c : store.table("cashier_cart")) {
                if (owner.equals(Store.text(c, "owner")) && Store.text(c, "specId").equals(Store.text(line, "specId"))) l = c;
            }
            if (l == null) {
                l = new JsonObject();
                l.addProperty("owner", owner);
                l.addProperty("itemKey", "K" + store.newId());
                l.addProperty("specId", Store.text(line, "specId"));
                store.insert("cashier_cart", "itemKey", l);
            }
            l.addProperty("quantity", num(l, "quantity") + num(line, "quantity"));
            taken++;
        }
        if (taken == 0) return call.fail(1, "订单中的商品已不再销售");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", Store.text(o, "orderId"));
        d.addProperty("orderNo", Store.text(o, "orderNo"));
        return call.data(d);
    }

    private Object orderCancel(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        if ("YP".equals(Store.text(o, "payStatus")) || "C".equals(Store.text(o, "orderStatus"))) {
            return call.fail(1, "当前订单状态不能取消");
        }
        o.addProperty("orderStatus", "C");
        o.addProperty("orderStatusName", "已取消");
        o.addProperty("cancelRemark", call.str("remark"));
        return call.ok(null);
    }

    // ---- delivery and pickup ----

    private Object deliveryList(Call call) {
        List<String> state = filterValues(call, "DeliveryStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.table("order_deliveries")) {
            if (state != null && !state.contains(Store.text(d, "deliveryStatus"))) continue;
            JsonObject row = d.deepCopy();
            row.remove("items");
            rows.add(row);
        }
        Comparator<JsonObject> by = Comparator.comparing(d -> Store.text(d, "deliveryDate"));
        rows.sort("asc".equals(call.str("orderSort")) ? by : by.reversed());
        return page(call, rows, call.ok(null));
    }

    private Object deliveryDetail(Call call) {
        JsonObject d = store.find("order_deliveries", "deliveryId", call.str("deliveryId"));
        if (d == null) return call.fail(1, "配送单不存在");
        JsonObject o = order(Store.text(d, "orderId"));
        Map<String, Object> m = call.ok(null);
        JsonObject delivery = d.deepCopy();
        delivery.remove("items");
        m.put("delivery", delivery);
        // each line: ordered (the order line's quantity), this time, and delivered up to this one
        JsonArray items = d.getAsJsonArray("items").deepCopy();
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            l.addProperty("thisQty", num(l, "quantity"));
            l.addProperty("totalQuantity", num(l, "quantity"));
            if (o != null) for (JsonElement i : o.getAsJsonArray("items")) {
                if (Store.text(i.getAsJsonObject(), "id").equals(Store.text(l, "id"))) l.addProperty("totalQuantity", num(i.getAsJsonObject(), "quantity"));
            }
        }
        m.put("orderItem", items);
        m.put("order", o == null ? new JsonObject() : header(o));
        // the slip's cashier and guide, printed now
        JsonObject guide = new JsonObject();
        guide.addProperty("staffName", o == null ? "" : Store.text(o, "cashierName"));
        guide.addProperty("userName", o == null ? "" : Store.text(o, "staffName"));
        m.put("guideInfo", guide);
        m.put("printDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        m.put("member", o == null ? new JsonObject() : member(o));
        m.put("send", o == null ? new JsonObject() : send(o));
        JsonArray source = new JsonArray();
        if (o != null) {
            JsonObject s = new JsonObject();
            s.addProperty("orderId", Store.text(o, "orderId"));
            s.addProperty("orderNo", Store.text(o, "orderNo"));
            s.addProperty("orderTypeName", Store.text(o, "docTypeName"));
            s.addProperty("typeName", "销售订单");
            s.addProperty("statusName", Store.text(o, "orderStatusName"));
            source.add(s);
        }
        m.put("sourceOrder", source);
        return m;
    }

    /** The order as the confirm screen needs it: its lines with what is still to deliver. */
    private Object toDelivery(Call call) {
        return orderDetail(call);
    }

    private Object deliveryConfirm(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        JsonElement up = call.body.get("orderItems");
        if (up == null || !up.isJsonArray() || up.getAsJsonArray().size() == 0) return call.fail(1, "请选择商品");
        boolean pickup = "xcth".equals(Store.text(o, "deliveryType"));
        JsonArray lines = new JsonArray();
        double qty = 0, money = 0;
        for (JsonElement e : up.getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            JsonObject line = null;
            for (JsonElement i : o.getAsJsonArray("items")) {
                if (Store.text(i.getAsJsonObject(), "id").equals(Store.text(u, "oItemId"))) line = i.getAsJsonObject();
            }
            if (line == null) return call.fail(1, "商品不在订单中");
            double q = num(u, "quantity");
            double left = num(line, "quantity") - num(line, "deliveryQuantity") - num(line, "refundQuantity");
            if (q <= 0 || q > left) return call.fail(1, Store.text(line, "itemName") + " 数量超出待" + (pickup ? "提" : "配送") + "数量");
            line.addProperty("deliveryQuantity", num(line, "deliveryQuantity") + q);
            JsonObject l = line.deepCopy();
            l.addProperty("itemQuantity", q);
            l.addProperty("quantity", q);
            lines.add(l);
            qty += q;
            money += q * num(line, "realPrice");
        }
        boolean all = true;
        for (JsonElement i : o.getAsJsonArray("items")) {
            JsonObject line = i.getAsJsonObject();
            if (num(line, "deliveryQuantity") + num(line, "refundQuantity") < num(line, "quantity")) all = false;
        }
        o.addProperty("orderStatus", all ? "YF" : pickup ? "BT" : "BD");
        o.addProperty("orderStatusName", all ? "已完成" : pickup ? "部分提货" : "部分配送");
        o.addProperty("deliveryStatus", all ? "Y" : "B");
        JsonObject d = new JsonObject();
        String id = store.newId();
        d.addProperty("deliveryId", "DL" + id);
        d.addProperty("deliveryNo", "PS2026" + id);
        d.addProperty("orderId", Store.text(o, "orderId"));
        d.addProperty("deliveryType", Store.text(o, "deliveryType"));
        d.addProperty("deliveryTypeName", pickup ? "到店自提" : "物流配送");
        d.addProperty("deliveryStatus", pickup ? "Y" : "S");
        d.addProperty("deliveryStatusName", pickup ? "已提货" : "已发货");
        d.addProperty("deliveryDate", "2026-12-20 09:" + String.format("%02d", store.table("order_deliveries").size() % 60) + ":00");
        d.addProperty("memberName", Store.text(o, "memberName"));
        d.addProperty("source", Store.text(o, "source"));
        d.addProperty("itemTypes", String.valueOf(lines.size()));
        d.addProperty("totalQuantity", qty);
        d.addProperty("totalMoney", String.valueOf(money));
        d.addProperty("expressCompany", call.str("expressCompany"));
        d.addProperty("expressNumber", call.str("expressNumber"));
        d.addProperty("remark", call.str("remark"));
        d.addProperty("companyName", Store.text(o, "companyName"));
        d.add("items", lines);
        store.table("order_deliveries").add(d);
        Map<String, Object> m = call.ok(null);
        m.put("deliveryId", Store.text(d, "deliveryId"));
        m.put("orderId", Store.text(o, "orderId"));
        m.put("orderNo", Store.text(o, "orderNo"));
        return m;
    }

    // ---- returns and refunds ----

    private static double left(JsonObject line) {
        return num(line, "quantity") - num(line, "refundQuantity");
    }

    /** The order as the return screen needs it: each line with what may still be returned. */
    private Object toRefund(Call call) {
        JsonObject o = order(call.str("orderId"));
        if (o == null) return call.fail(1, "订单不存在");
        Map<String, Object> m = call.ok(null);
        m.put("order", header(o));
        JsonArray items = o.getAsJsonArray("items").deepCopy();
        for (JsonElement e : items) e.getAsJsonObject().addProperty("returnableQuantity", left(e.getAsJsonObject()));
        m.put("orderItem", items);
        m.put("member", member(o));
        JsonObject guide = new JsonObject();
        guide.addProperty("staffName", Store.text(o, "staffName"));
        guide.addProperty("staffId", Store.text(o, "staffId"));
        m.put("guideInfo", guide);
        m.put("isDelivery", 0);
        m.put("depositOrders", new JsonArray());
        return m;
    }

    /** The ways money can go back: the order's own pay types (with what was paid by each), else cash. */
    private Object refundPayTypes(Call call) {
        JsonObject o = order(call.str("orderId"));
        JsonObject r = store.find("order_refunds", "id", call.str("refundId"));
        if (o == null && r != null) o = order(Store.text(r, "orderId"));
        JsonArray types = new JsonArray();
        for (JsonObject t : store.table("order_refund_paytypes")) {
            JsonObject c = t.deepCopy();
            double paid = 0;
            if (o != null && o.has("payment")) {
                for (JsonElement p : o.getAsJsonArray("payment")) {
                    if (Store.text(t, "code").equals(payTypeCode(p.getAsJsonObject()))) paid += num(p.getAsJsonObject(), "payAmount");
                }
            }
            c.addProperty("payAmount", paid);
            types.add(c);
        }
        Map<String, Object> m = call.ok(types);
        m.put("data", types);
        return m;
    }

    /** The pay type code of an order's payment row: its own, else that of the cashier's pay type of its name. */
    private String payTypeCode(JsonObject payment) {
        if (!Store.text(payment, "payType").isEmpty()) return Store.text(payment, "payType");
        JsonObject type = store.find("cashier_paytypes", "name", Store.text(payment, "payTypeName"));
        return Store.text(type, "code");
    }

    /**
     * One refund payment. Without an id it first makes the refund from the chosen lines (their quantities leave the
     * order's returnable quantities); each call then records the money paid back by the chosen pay type.
     */
    private Object refundPay(Call call) {
        JsonObject r = store.find("order_refunds", "id", call.str("id"));
        if (r == null) {
            JsonObject o = order(call.str("orderId"));
            if (o == null) return call.fail(1, "订单不存在");
            JsonElement up = call.body.get("items");
            if (up == null || !up.isJsonArray() || up.getAsJsonArray().size() == 0) return call.fail(1, "请选择商品");
            JsonArray lines = new JsonArray();
            double qty = 0, total = 0;
            for (JsonElement e : up.getAsJsonArray()) {
                JsonObject u = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement i : o.getAsJsonArray("items")) {
                    if (Store.text(i.getAsJsonObject(), "id").equals(Store.text(u, "oItemId"))) line = i.getAsJsonObject();
                }
                if (line == null) return call.fail(1, "商品不在订单中");
                double rate = num(u, "itemUnitRate") > 0 ? num(u, "itemUnitRate") : 1;
                double q = num(u, "quantity") * rate;
                if (q <= 0 || q > left(line)) return call.fail(1, Store.text(line, "itemName") + " 退货数量超出可退数量");
                double money = Math.round(q * num(u, "refundMoney") * 100) / 100.0;
                JsonObject l = line.deepCopy();
                l.addProperty("quantity", q);
                l.addProperty("refundMoney", money);
                lines.add(l);
                qty += q;
                total += money;
            }
            for (int k = 0; k < lines.size(); k++) {
                JsonObject u = up.getAsJsonArray().get(k).getAsJsonObject();
                for (JsonElement i : o.getAsJsonArray("items")) {
                    JsonObject line = i.getAsJsonObject();
                    if (Store.text(line, "id").equals(Store.text(u, "oItemId"))) {
                        line.addProperty("refundQuantity", num(line, "refundQuantity") + num(lines.get(k).getAsJsonObject(), "quantity"));
                        line.addProperty("refundAmount", num(line, "refundAmount") + num(lines.get(k).getAsJsonObject(), "refundMoney"));
                    }
                }
            }
            r = newRefund(call, o, lines, qty, total, call.str("rgtype"));
        }
        double pay = num(call.body, "payMoney");
        if (pay < 0 || pay > num(r, "wMoney") + 0.001) return call.fail(1, "退款金额超出未退金额");
        payBack(r, call.str("payTypeCode"), pay);
        Map<String, Object> m = call.ok(null);
        m.put("refundId", Store.text(r, "id"));
        m.put("yMoney", num(r, "yMoney"));
        m.put("wMoney", num(r, "wMoney"));
        m.put("totalMoney", num(r, "totalMoney"));
        return m;
    }

    /** A refund of the given lines of the order, not yet paid back, at the head of the refund list. */
    private JsonObject newRefund(Call call, JsonObject o, JsonArray lines, double qty, double total, String rgtype) {
        String id = store.newId();
        JsonObject r = new JsonObject();
        r.addProperty("id", "RF" + id);
        r.addProperty("refundNo", "TH2026" + id);
        r.addProperty("orderId", Store.text(o, "orderId"));
        r.addProperty("orderNo", Store.text(o, "orderNo"));
        JsonObject type = store.find("app_codes", "code", rgtype);
        r.addProperty("rgType", rgtype);
        r.addProperty("rgtype", rgtype);
        r.addProperty("rgTypeName", Store.text(type, "content"));
        r.addProperty("rgtypeName", Store.text(type, "content"));
        r.addProperty("docTypeName", Store.text(o, "docTypeName"));
        r.addProperty("memberId", Store.text(o, "memberId"));
        r.addProperty("memberName", Store.text(o, "memberName"));
        r.addProperty("memberPhone", Store.text(o, "memberPhone"));
        JsonObject u = call.user();
        r.addProperty("createName", Store.text(u, "userName").isEmpty() ? Store.text(u, "name") : Store.text(u, "userName"));
        r.addProperty("cashierName", Store.text(r, "createName"));
        r.addProperty("createDate", "2026-12-20 10:" + String.format("%02d", store.table("order_refunds").size() % 60) + ":00");
        r.addProperty("remark", call.str("remark"));
        r.addProperty("itemTypes", String.valueOf(lines.size()));
        r.addProperty("totalQuantity", qty);
        r.addProperty("totalMoney", Math.round(total * 100) / 100.0);
        r.addProperty("yMoney", 0);
        r.addProperty("wMoney", Math.round(total * 100) / 100.0);
        r.addProperty("refundStatus", "N");
        r.addProperty("refundStatusName", "待退款");
        r.add("items", lines);
        r.add("payment", new JsonArray());
        store.table("order_refunds").add(0, r);
        return r;
    }

    /** Money of the refund paid back by one pay type: the refund's paid and unpaid money and state follow. */
    private void payBack(JsonObject r, String payTypeCode, double pay) {
        JsonObject type = store.find("order_refund_paytypes", "code", payTypeCode);
        if (type == null) type = store.find("cashier_paytypes", "code", payTypeCode);
        JsonObject p = new JsonObject();
        p.addProperty("PayTypeName", type == null ? payTypeCode : Store.text(type, "name"));
        p.addProperty("payAmount", pay);
        r.getAsJsonArray("payment").add(p);
        double y = Math.round((num(r, "yMoney") + pay) * 100) / 100.0;
        r.addProperty("yMoney", y);
        r.addProperty("wMoney", Math.round((num(r, "totalMoney") - y) * 100) / 100.0);
        boolean done = y >= num(r, "totalMoney") - 0.001;
        r.addProperty("refundStatus", done ? "Y" : "B");
        r.addProperty("refundStatusName", done ? "已退款" : "部分退款");
    }

    /**
     * The whole order goes back (整单退货/整单退款): what is left of each line is returned in one refund, paid back at
     * once by the pay type the app names, and the order is returned.
     */
    private Object directlyCancel(Call call) {
        JsonObject o = store.find("order_orders", "orderNo", call.str("orderNo"));
        if (o == null) return call.fail(1, "订单不存在");
        if (!"YP".equals(Store.text(o, "payStatus")) || "R4".equals(Store.text(o, "orderStatus"))) return call.fail(1, "当前订单状态不能退货");
        JsonArray lines = new JsonArray();
        double qty = 0, total = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            double q = left(line);
            if (q <= 0) continue;
            double money = Math.round(q * num(line, "realPrice") * 100) / 100.0;
            line.addProperty("refundQuantity", num(line, "quantity"));
            line.addProperty("refundAmount", num(line, "refundAmount") + money);
            JsonObject l = line.deepCopy();
            l.addProperty("quantity", q);
            l.addProperty("itemQuantity", q);
            l.addProperty("refundMoney", money);
            lines.add(l);
            qty += q;
            total += money;
        }
        if (lines.size() == 0) return call.fail(1, "订单已全部退货");
        JsonObject r = newRefund(call, o, lines, qty, total, "RG1");
        payBack(r, call.str("payType"), num(r, "totalMoney"));
        o.addProperty("orderStatus", "R4");
        o.addProperty("orderStatusName", "已退货");
        return call.data(null);
    }

    private Object refundList(Call call) {
        List<String> state = filterValues(call, "RefundStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table("order_refunds")) {
            if (state != null && !state.contains(Store.text(r, "refundStatus"))) continue;
            JsonObject row = r.deepCopy();
            row.remove("items");
            row.remove("payment");
            rows.add(row);
        }
        Comparator<JsonObject> by = "amount".equals(call.str("orderField"))
                ? Comparator.comparingDouble(r -> num(r, "totalMoney"))
                : Comparator.comparing(r -> Store.text(r, "createDate"));
        rows.sort("asc".equals(call.str("orderSort")) ? by : by.reversed());
        return page(call, rows, call.ok(null));
    }

    private Object refundDetail(Call call) {
        JsonObject r = store.find("order_refunds", "id", call.str("refundId"));
        if (r == null) return call.fail(1, "退货单不存在");
        Map<String, Object> m = call.ok(null);
        JsonObject h = r.deepCopy();
        h.remove("items");
        h.remove("payment");
        m.put("refund", h);
        m.put("items", r.get("items").deepCopy());
        m.put("payment", r.get("payment").deepCopy());
        JsonObject member = new JsonObject();
        member.addProperty("memberId", Store.text(r, "memberId"));
        member.addProperty("memberName", Store.text(r, "memberName"));
        member.addProperty("phone", Store.text(r, "memberPhone"));
        m.put("member", member);
        m.put("guideInfo", new JsonObject());
        m.put("companyName", "一号门店");
        return m;
    }

    // ---- drop-ship orders ----

    /** A new-style page: content with the paging fields, as the app's page beans read it. */
    private static JsonObject pageData(Call call, List<JsonObject> rows) {
        int size = call.integer("pageSize", call.integer("PageSize", 20));
        int index = Math.max(1, call.integer("pageIndex", call.integer("PageIndex", 1)));
        int from = Math.min(rows.size(), (index - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) a.add(r.deepCopy());
        JsonObject d = new JsonObject();
        d.add("content", a);
        d.addProperty("pageIndex", index);
        d.addProperty("pageSize", size);
        d.addProperty("totalCount", rows.size());
        int pages = Math.max(1, (rows.size() + size - 1) / size);
        d.addProperty("pageCount", pages);
        d.addProperty("first", index == 1);
        d.addProperty("last", index >= pages);
        return d;
    }

    private Object hqList(Call call) {
        List<String> state = filterValues(call, "Status");
        String sword = call.str("sword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.table("order_hqorders")) {
            if (state != null && !state.contains(Store.text(h, "status"))) continue;
            if (!sword.isEmpty() && !Store.text(h, "orderNo").contains(sword) && !Store.text(h, "sourceOrderNo").contains(sword)) continue;
            JsonObject row = h.deepCopy();
            for (String k : new String[]{"items", "address", "orderDetail", "sourceOrders", "deliverys"}) row.remove(k);
            rows.add(row);
        }
        Comparator<JsonObject> by = Comparator.comparing(h -> Store.text(h, "createDate"));
        rows.sort("asc".equals(call.str("orderSort")) ? by : by.reversed());
        return call.data(pageData(call, rows));
    }
}
