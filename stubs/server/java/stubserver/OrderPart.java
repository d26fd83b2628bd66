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
        m.put("orderItem", o.get("items").deepCopy());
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
        return m;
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
        m.put("orderItem", d.get("items").deepCopy());
        m.put("order", o == null ? new JsonObject() : header(o));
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
        Object detail = orderDetail(call);
        return detail;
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
}
