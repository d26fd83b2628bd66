// Stand-in backend, part: cashier checkout and payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One cart per logged-in user (table cashier_cart: its lines), orders made from it (cashier_orders), payments taken
 * against them (cashier_gatherings) and held orders (cashier_pend_orders). Goods and pay methods are seeded.
 */
class CashierPart extends StubServer.Part {
    @Override
    protected void register() {
        on("app/productSearch/guide/search", this::search);
        on("app/shopping/cart/item/addShopCartItem", call -> addToCart(call, goodsBy("specId", call.str("specId")), call.body.has("quantity") ? num(call.body, "quantity") : 1));
        on("app/shopping/cart/item/barcodeAdd", call -> addToCart(call, goodsBy("skuBarcode", call.str("barcode")), 1));
        on("app/shopping/cart/item/updateCartItemQuantity", this::changeQuantity);
        on("app/shopping/cart/item/removeShopCartItem", this::removeLine);
        on("app/shopping/cart/clearUpShopCart", call -> {
            store.table("cashier_cart").removeIf(l -> mine(call, l));
            return call.data(null);
        });
        on("app/shopping/cart/getShopCartSimpleInfo", this::simpleInfo);
        on("app/shopCart/pos/getShopCartDetail", call -> call.data(cartDetail(call)));
        on("app/shopping/cart/available/coupons", call -> call.data(new JsonObject()));
        on("app/shopping/cart/checkCompanyStaff", call -> call.data("guide".equals(Store.text(store.find("users", "fid", call.str("staffId")), "userType"))));
        on("app/shopping/cart/updateItemStaff", this::setGuide);
        on("app/Business/Guide/List", this::guides);
        on("app/Business/config/cashier/show", call -> call.ok(null));
        on("app/Common/AppCode/PayType", call -> call.ok(copy(store.table("cashier_paytypes"))));
        on("config/v1/finance/currency/exchangeRate/action/list", call -> {
            JsonObject d = new JsonObject();
            List<JsonObject> rates = store.table("cashier_currencies");
            d.addProperty("isOpenMutiCurrency", rates.size() > 1);
            d.add("rateDtos", copy(rates));
            return call.data(d);
        });
        on("app/sales/order/add", this::addOrder);
        on("app/pay/CashPay", this::pay);
        on("app/pay/CardPay", this::pay);
        on("app/pay/MCardPay", this::pay);
        on("app/Business/Pay/BcQrCodePay", this::scanCodePay);
        on("app/Business/Gathering/Detail", this::gatheringDetail);
        on("app/sales/pend/add", this::hold);
        on("app/PendOrder/List", this::pendList);
        on("app/sales/pend/takeById", this::restore);
        on("app/PendOrder/Detail", this::pendDetail);
    }

    // ---- goods -------------------------------------------------------------------------------

    private JsonObject goodsBy(String key, String value) {
        return value.isEmpty() ? null : store.find("cashier_goods", key, value);
    }

    private Object search(Call call) {
        String word = call.str("sword").trim().toLowerCase();
        List<JsonObject> found = store.where("cashier_goods", g -> !word.isEmpty() && (Store.text(g, "skuBarcode").equals(word)
                || Store.text(g, "itemCode").toLowerCase().equals(word) || Store.text(g, "itemName").toLowerCase().contains(word)));
        JsonArray content = new JsonArray();
        for (JsonObject g : found) {
            JsonObject row = g.deepCopy();
            JsonObject line = line(call, Store.text(g, "specId"));
            row.addProperty("shopCartQty", line == null ? 0 : num(line, "quantity"));
            if (line != null) row.addProperty("itemKey", Store.text(line, "itemKey"));
            content.add(row);
        }
        JsonObject results = new JsonObject();
        results.add("content", content);
        results.addProperty("totalCount", content.size());
        results.addProperty("pageIndex", 1);
        results.addProperty("pageCount", 1);
        JsonObject data = new JsonObject();
        data.add("baseMitemResults", results);
        return call.data(data);
    }

    // ---- cart --------------------------------------------------------------------------------

    private static String owner(Call call) {
        return Store.text(call.user(), "fid");
    }

    private static boolean mine(Call call, JsonObject line) {
        return owner(call).equals(Store.text(line, "owner"));
    }

    private List<JsonObject> cart(Call call) {
        return store.where("cashier_cart", l -> mine(call, l));
    }

    private JsonObject line(Call call, String specId) {
        for (JsonObject l : cart(call)) if (Store.text(l, "specId").equals(specId)) return l;
        return null;
    }

    private JsonObject lineByKey(Call call, String itemKey) {
        for (JsonObject l : cart(call)) if (Store.text(l, "itemKey").equals(itemKey)) return l;
        return null;
    }

    private JsonObject newLine(Call call, JsonObject goods, double quantity) {
        JsonObject l = new JsonObject();
        l.addProperty("owner", owner(call));
        l.addProperty("itemKey", "K" + store.newId());
        l.addProperty("specId", Store.text(goods, "specId"));
        l.addProperty("quantity", quantity);
        return store.insert("cashier_cart", "itemKey", l);
    }

    private Object addToCart(Call call, JsonObject goods, double quantity) {
        if (goods == null) return fail(call, 1, "没有找到该商品");
        if (quantity <= 0) return fail(call, 1, "数量必须大于0");
        JsonObject l = line(call, Store.text(goods, "specId"));
        if (l == null) {
            l = newLine(call, goods, quantity);
        } else {
            l.addProperty("quantity", num(l, "quantity") + quantity);
        }
        return call.data(lineAnswer(l));
    }

    private Object changeQuantity(Call call) {
        JsonObject l = lineByKey(call, call.str("itemKey"));
        if (l == null) l = line(call, call.str("specId"));
        double quantity = num(call.body, "quantity");
        if (quantity < 0) return fail(call, 1, "数量不能小于0");
        if (l == null) {
            JsonObject goods = goodsBy("specId", call.str("specId"));
            if (goods == null) return fail(call, 1, "购物车中没有该商品");
            if (quantity == 0) return call.data(null);
            l = newLine(call, goods, quantity);
        } else if (quantity == 0) {
            store.table("cashier_cart").remove(l);
            JsonObject gone = lineAnswer(l);
            gone.addProperty("targetItemQuantity", 0);
            return call.data(gone);
        } else {
            l.addProperty("quantity", quantity);
        }
        return call.data(lineAnswer(l));
    }

    private Object removeLine(Call call) {
        JsonObject l = lineByKey(call, call.str("itemKey"));
        if (l == null) return fail(call, 1, "购物车中没有该商品");
        store.table("cashier_cart").remove(l);
        return call.data(null);
    }

    private static JsonObject lineAnswer(JsonObject l) {
        JsonObject d = new JsonObject();
        d.addProperty("itemKey", Store.text(l, "itemKey"));
        d.addProperty("targetItemQuantity", num(l, "quantity"));
        d.addProperty("isBomItem", 0);
        return d;
    }

    private double price(JsonObject line) {
        JsonObject g = goodsBy("specId", Store.text(line, "specId"));
        return line.has("dealPrice") ? num(line, "dealPrice") : num(g, "dealPrice");
    }

    private Object simpleInfo(Call call) {
        JsonObject d = new JsonObject();
        double qty = 0, amount = 0;
        for (JsonObject l : cart(call)) {
            qty += num(l, "quantity");
            amount += num(l, "quantity") * price(l);
        }
        d.addProperty("totalQuantity", qty);
        d.addProperty("itemsAmountActuallyPaid", round(amount));
        return call.data(d);
    }

    private JsonObject cartDetail(Call call) {
        JsonArray items = new JsonArray();
        double qty = 0, amount = 0, label = 0;
        for (JsonObject l : cart(call)) {
            JsonObject g = goodsBy("specId", Store.text(l, "specId"));
            double q = num(l, "quantity"), p = price(l);
            JsonObject product = g.deepCopy();
            product.addProperty("itemKey", Store.text(l, "itemKey"));
            product.addProperty("quantity", q);
            product.addProperty("itemQuantity", q);
            product.addProperty("totalQuantity", q);
            product.addProperty("dealPrice", p);
            product.addProperty("salePrice", p);
            JsonArray set = new JsonArray();
            set.add(product);
            JsonObject item = new JsonObject();
            item.addProperty("itemKey", Store.text(l, "itemKey"));
            item.addProperty("quantity", q);
            item.addProperty("totalQuantity", q);
            item.addProperty("unit", Store.text(g, "unit"));
            item.addProperty("selectedStatus", 1);
            item.addProperty("labelPriceAmount", round(q * num(g, "specPrice")));
            item.addProperty("salePriceAmount", round(q * p));
            item.addProperty("dealPriceAmount", round(q * p));
            item.addProperty("discouAmount", round(q * (num(g, "specPrice") - p)));
            item.add("productSet", set);
            items.add(item);
            qty += q;
            amount += q * p;
            label += q * num(g, "specPrice");
        }
        JsonObject d = new JsonObject();
        d.add("cartItems", items);
        d.addProperty("totalQuantity", qty);
        d.addProperty("totalSelectQuantity", qty);
        d.addProperty("itemsAmountActuallyPaid", round(amount));
        d.addProperty("itemsTotalDiscountAmount", round(label - amount));
        d.addProperty("amountPayable", round(amount));
        d.addProperty("amountActuallyPaid", round(amount));
        JsonObject staff = store.find("cashier_cart_staff", "owner", owner(call));
        if (staff != null) d.add("staff", staff.get("staff"));
        return d;
    }

    private Object setGuide(Call call) {
        JsonObject user = store.find("users", "fid", call.str("staffId"));
        if (user == null) return fail(call, 1, "没有该导购");
        JsonObject row = store.find("cashier_cart_staff", "owner", owner(call));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("owner", owner(call));
            store.table("cashier_cart_staff").add(row);
        }
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", Store.text(user, "fid"));
        staff.addProperty("staffCode", Store.text(user, "userCode"));
        staff.addProperty("staffName", Store.text(user, "userName"));
        row.add("staff", staff);
        return call.data(null);
    }

    /** The sales guides to pick from: the staff of the caller's shop, found by name or code. */
    private Object guides(Call call) {
        String company = Store.text(call.user(), "companyId"), word = call.str("sword").trim().toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", u -> company.equals(Store.text(u, "companyId")))) {
            if (!word.isEmpty() && !Store.text(u, "userName").toLowerCase().contains(word) && !Store.text(u, "userCode").contains(word)) continue;
            JsonObject g = new JsonObject();
            g.addProperty("staffId", Store.text(u, "fid"));
            g.addProperty("staffName", Store.text(u, "userName"));
            g.addProperty("staffCode", Store.text(u, "userCode"));
            g.addProperty("userCode", Store.text(u, "mobile"));
            g.addProperty("sex", Store.text(u, "sex"));
            rows.add(g);
        }
        return paged(call, rows);
    }

    /** An old-style page of rows with PageIndex and PageCount. */
    private static Map<String, Object> paged(Call call, List<JsonObject> rows) {
        Map<String, Object> answer = call.ok(call.page(rows));
        int size = call.integer("pageSize", 0);
        answer.put("PageIndex", Math.max(1, call.integer("pageIndex", 1)));
        answer.put("PageCount", size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }

    // ---- orders and payment ------------------------------------------------------------------

    private Object addOrder(Call call) {
        List<JsonObject> lines = cart(call);
        if (lines.isEmpty()) return fail(call, 1, "购物车为空");
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            total += num(l, "quantity") * price(l);
            JsonObject i = new JsonObject();
            i.addProperty("specId", Store.text(l, "specId"));
            i.addProperty("quantity", num(l, "quantity"));
            i.addProperty("dealPrice", price(l));
            items.add(i);
        }
        JsonObject order = new JsonObject();
        String id = store.newId();
        order.addProperty("orderId", "O" + id);
        order.addProperty("orderNo", "XS" + id);
        order.addProperty("owner", owner(call));
        order.addProperty("payType", call.str("payType"));
        order.addProperty("totalMoney", round(total));
        order.addProperty("paidMoney", 0);
        order.add("items", items);
        store.insert("cashier_orders", "orderId", order);
        store.table("cashier_cart").removeAll(lines);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", Store.text(order, "orderId"));
        d.addProperty("orderNo", Store.text(order, "orderNo"));
        return call.data(d);
    }

    private Object pay(Call call) {
        String code = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject order = store.find("cashier_orders", "orderId", call.str("orderId"));
        if (order == null) return fail(call, 1, "订单不存在");
        double amount = num(call.body, "payAmount");
        double due = round(num(order, "totalMoney") - num(order, "paidMoney"));
        if (amount <= 0 || amount > due + 0.001 && !"CashPay".equals(code)) return fail(call, 1, "支付金额不正确");
        if ("CashPay".equals(code)) {
            JsonObject offline = call.body.has("offlinePayParameter") && call.body.get("offlinePayParameter").isJsonObject()
                    ? call.body.getAsJsonObject("offlinePayParameter") : new JsonObject();
            double given = offline.has("guestPayment") ? num(offline, "guestPayment") : amount;
            if (given + 0.001 < Math.min(amount, due)) return fail(call, 1, "收款金额不足");
            amount = Math.min(amount, due);
        }
        JsonObject g = gathering(order, code, amount);
        JsonObject d = new JsonObject();
        d.addProperty("gatheringId", Store.text(g, "id"));
        return call.data(d);
    }

    /** The customer's code typed in or scanned is taken as paid by the stand-in wallet when it is 18 digits. */
    private Object scanCodePay(Call call) {
        JsonObject order = store.find("cashier_orders", "orderId", call.str("orderId"));
        if (order == null) return fail(call, 1, "订单不存在");
        if (!call.str("authCode").matches("\\d{18}")) return fail(call, 1, "付款码无效");
        double due = round(num(order, "totalMoney") - num(order, "paidMoney"));
        double amount = num(call.body, "payAmount");
        if (amount <= 0 || amount > due + 0.001) return fail(call, 1, "支付金额不正确");
        JsonObject g = gathering(order, "BcQrCodePay", amount);
        Map<String, Object> answer = call.ok(null);
        answer.put("gid", Store.text(g, "id"));
        return answer;
    }

    private JsonObject gathering(JsonObject order, String payType, double amount) {
        order.addProperty("paidMoney", round(num(order, "paidMoney") + amount));
        JsonObject g = new JsonObject();
        g.addProperty("id", "G" + store.newId());
        g.addProperty("orderId", Store.text(order, "orderId"));
        g.addProperty("payType", payType);
        g.addProperty("payAmount", round(amount));
        return store.insert("cashier_gatherings", "id", g);
    }

    private Object gatheringDetail(Call call) {
        JsonObject g = store.find("cashier_gatherings", "id", call.str("gid"));
        if (g == null) return fail(call, 1, "没有该收款记录");
        JsonObject order = store.find("cashier_orders", "orderId", Store.text(g, "orderId"));
        double due = round(num(order, "totalMoney") - num(order, "paidMoney"));
        Map<String, Object> answer = call.ok(null);
        answer.put("id", Store.text(g, "id"));
        answer.put("orderNo", Store.text(order, "orderNo"));
        answer.put("orderType", "order");
        answer.put("payType", Store.text(g, "payType"));
        answer.put("payAmount", num(g, "payAmount"));
        answer.put("status", "Y");
        JsonObject info = new JsonObject();
        info.addProperty("payStatus", due <= 0.001 ? "YP" : "PP");
        info.addProperty("payAmount", due);
        info.addProperty("paidMoney", (int) Math.round(num(order, "paidMoney")));
        info.addProperty("realMoney", String.valueOf(num(order, "paidMoney")));
        answer.put("orderInfo", info);
        return answer;
    }

    // ---- held orders -------------------------------------------------------------------------

    private Object hold(Call call) {
        List<JsonObject> lines = cart(call);
        if (lines.isEmpty()) return fail(call, 1, "购物车为空");
        JsonObject pend = new JsonObject();
        String id = store.newId();
        pend.addProperty("orderId", "P" + id);
        pend.addProperty("orderNo", "GD" + id);
        pend.addProperty("companyId", Store.text(call.user(), "companyId"));
        pend.addProperty("orderStatusName", "挂单");
        pend.addProperty("docTypeName", "零售");
        pend.addProperty("source", Store.text(call.user(), "userName"));
        pend.addProperty("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonArray held = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject h = new JsonObject();
            h.addProperty("specId", Store.text(l, "specId"));
            h.addProperty("quantity", num(l, "quantity"));
            held.add(h);
        }
        pend.add("lines", held);
        store.insert("cashier_pend_orders", "orderId", pend);
        store.table("cashier_cart").removeAll(lines);
        return call.data(null);
    }

    private Object pendList(Call call) {
        String company = Store.text(call.user(), "companyId");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> all = store.where("cashier_pend_orders", p -> company.equals(Store.text(p, "companyId")));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject p = all.get(i);
            JsonObject row = p.deepCopy();
            row.remove("lines");
            double qty = 0, money = 0;
            for (JsonElement e : p.getAsJsonArray("lines")) {
                JsonObject h = e.getAsJsonObject();
                qty += num(h, "quantity");
                money += num(h, "quantity") * num(goodsBy("specId", Store.text(h, "specId")), "dealPrice");
            }
            row.addProperty("totalQuantity", qty);
            row.addProperty("totalMoney", round(money));
            row.addProperty("realMoney", String.valueOf(round(money)));
            rows.add(row);
        }
        return paged(call, rows);
    }

    /** One held order with its lines, in the shape of an order detail. */
    private Object pendDetail(Call call) {
        JsonObject p = store.find("cashier_pend_orders", "orderId", call.str("orderId"));
        if (p == null) return fail(call, 1, "挂单不存在");
        JsonArray items = new JsonArray();
        double qty = 0, money = 0;
        for (JsonElement e : p.getAsJsonArray("lines")) {
            JsonObject h = e.getAsJsonObject(), item = goodsBy("specId", Store.text(h, "specId")).deepCopy();
            double q = num(h, "quantity");
            item.addProperty("quantity", q);
            item.addProperty("dealAmount", round(q * num(item, "dealPrice")));
            items.add(item);
            qty += q;
            money += q * num(item, "dealPrice");
        }
        JsonObject order = p.deepCopy();
        order.remove("lines");
        order.addProperty("docType", "Order");
        order.addProperty("createDate", Store.text(p, "orderDate"));
        order.addProperty("payStatusName", "未付款");
        order.addProperty("totalQuantity", qty);
        order.addProperty("totalMoney", round(money));
        order.addProperty("realMoney", round(money));
        Map<String, Object> m = call.ok(null);
        m.put("order", order);
        m.put("orderItem", items);
        m.put("member", new JsonObject());
        m.put("payment", new JsonArray());
        return m;
    }

    /** Taking a held order back puts its lines into the user's cart and drops it from the held list. */
    private Object restore(Call call) {
        JsonObject pend = store.find("cashier_pend_orders", "orderId", call.str("pendId"));
        if (pend == null) return fail(call, 1, "挂单不存在");
        for (JsonElement e : pend.getAsJsonArray("lines")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject goods = goodsBy("specId", Store.text(h, "specId"));
            JsonObject l = line(call, Store.text(h, "specId"));
            if (l == null) newLine(call, goods, num(h, "quantity"));
            else l.addProperty("quantity", num(l, "quantity") + num(h, "quantity"));
        }
        store.table("cashier_pend_orders").remove(pend);
        return call.data(null);
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A failure both answer styles read: the new style's handler takes its text from msg. */
    private static Map<String, Object> fail(Call call, int code, String message) {
        Map<String, Object> m = call.fail(code, message);
        m.put("msg", message);
        return m;
    }

    private static double num(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }
}
