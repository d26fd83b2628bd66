// Stand-in backend, part: purchasing and B2B ordering.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Tables: purchase_orders (orderId), purchase_receipts (purchaseId), purchase_returns (purchaseReturnId),
 * b2b_orders and b2b_refunds (orderId), b2b_quotes (orderId), price_lists (fid, with its items), b2b_funds
 * (one company row with its records). Each row keeps its goods lines under "items".
 */
class PurchasePart extends StubServer.Part {
    @Override
    protected void register() {
        // the seeded store manager may add, confirm and cancel purchasing and B2B documents
        for (String code : new String[]{"supply:order:purchase:add", "supply:purchase:take:add", "supply:order:return:add",
                "supply:order:offer:add", "item:price:list:add", "Cancel:b2b:purchasereceipt", "Cancel:b2b:purchasereturn",
                "amount:b2b:purchasereceipt:btn", "amount:b2b:purchasereturn:btn", "b2b:order:refund", "supply:order:return:cancel"}) {
            JsonObject fun = new JsonObject();
            fun.addProperty("funCode", code);
            store.table("funs").add(fun);
        }
        // purchase orders (tile inventory:goodsIn)
        on("app/GoodsIn/Order/List", c -> list(c, "purchase_orders", "orderNo", "supplierName"));
        on("app/GoodsIn/Order/Detail", this::purchaseOrderDetail);
        on("app/b2b/goodsInOrder/delete", c -> delete(c, "purchase_orders", "orderId", str(c, "id")));
        on("app/GoodsIn/Order/Cancel", c -> setStatus(c, "purchase_orders", "orderId", str(c, "orderId"), "status", "statusName", "Cancel", "已作废"));
        // purchase receipts (amount:b2b:purchasereceipt)
        on("app/b2b/purchase/list", c -> list(c, "purchase_receipts", "purchaseNo", "supName"));
        on("app/b2b/purchase/detail", c -> {
            JsonObject row = store.find("purchase_receipts", "purchaseId", str(c, "purchaseId"));
            if (row == null) return c.fail(1, "收货单不存在");
            Map<String, Object> m = page(c, items(row), "purchaseItem");
            m.put("purchase", header(row));
            m.put("schedules", new JsonArray());
            return m;
        });
        on("app/b2b/purchase/delete", c -> delete(c, "purchase_receipts", "purchaseId", str(c, "id")));
        // purchase returns (amount:b2b:purchasereturn)
        on("app/b2b/purchaseReturn/list", c -> list(c, "purchase_returns", "purchaseReturnNo", "supName"));
        on("app/b2b/purchaseReturn/detail", c -> {
            JsonObject row = store.find("purchase_returns", "purchaseReturnId", str(c, "purchaseReturnId"));
            if (row == null) return c.fail(1, "退货单不存在");
            Map<String, Object> m = page(c, items(row), "purchaseReturnItem");
            m.put("purchaseReturn", header(row));
            m.put("confirmItemList", new JsonArray());
            m.put("schedules", new JsonArray());
            m.put("acceptRecords", new JsonArray());
            return m;
        });
        on("app/b2b/purchaseReturn/delete", c -> delete(c, "purchase_returns", "purchaseReturnId", str(c, "id")));
        on("app/b2b/purchaseReturn/cancel", c -> setStatus(c, "purchase_returns", "purchaseReturnId", str(c, "purchaseReturnId"),
                "purchaseReturnStatus", "purchaseReturnStatusName", "Cancel", "已作废"));
        // B2B orders and returns
        on("app/b2b/order/list", c -> list(c, "b2b_orders", "orderNo", "consignee"));
        on("app/b2b/order/detail", late(c -> orderDetail(c, "b2b_orders")));
        on("app/b2b/order/cancel", c -> setStatus(c, "b2b_orders", "orderId", str(c, "orderId"), "orderStatus", "orderStatusName", "Cancel", "已取消"));
        on("app/b2b/refund/list", c -> list(c, "b2b_refunds", "orderNo"));
        on("app/b2b/refund/detail", late(c -> orderDetail(c, "b2b_refunds")));
        on("app/b2b/refund/cancel", c -> setStatus(c, "b2b_refunds", "orderId", str(c, "orderId"), "orderStatus", "orderStatusName", "Cancel", "已取消"));
        // quotes and price lists
        on("b2b/quote/list", c -> list(c, "b2b_quotes", "orderNo"));
        on("b2b/quote/detail", c -> orderDetail(c, "b2b_quotes"));
        on("b2b/quote/cancel", c -> setStatus(c, "b2b_quotes", "orderId", str(c, "orderId"), "orderStatus", "orderStatusName", "Cancel", "已取消"));
        on("product/mitem/findPriceList", c -> list(c, "price_lists", "priceName", "priceCode"));
        on("product/guide/priceList/findItemList", c -> {
            JsonObject row = store.find("price_lists", "fid", str(c, "priceListId"));
            if (row == null) return c.fail(1, "价格清单不存在");
            return page(c, filter(items(row), str(c, "sword"), "itemName", "skuBarcode"), "DataLine");
        });
        // funds
        on("app/b2b/fundmanagement/balance", this::balance);
        on("app/b2b/pay/v2/getPayType", c -> {
            JsonObject data = new JsonObject();
            JsonArray types = new JsonArray();
            JsonObject ali = new JsonObject();
            ali.addProperty("payType", "AliPay");
            ali.addProperty("payTypeName", "支付宝");
            ali.addProperty("isDefault", 1);
            types.add(ali);
            data.add("payTypes", types);
            data.add("accountInfo", new JsonObject());
            return c.data(data);
        });
        // a top-up is stored unpaid; only a confirmed payment (none here) would make it "Y"
        on("app/b2b/billmoney/add", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", "CZ" + store.newId());
            row.addProperty("payAmount", Double.parseDouble(c.str("payAmount").isEmpty() ? "0" : c.str("payAmount")));
            row.addProperty("payType", c.str("payType"));
            row.addProperty("status", "N");
            row.addProperty("createDate", now());
            store.insert("b2b_topups", "orderId", row);
            Map<String, Object> m = c.data(null);
            for (String k : row.keySet()) m.put(k, row.get(k));
            return m;
        });
        for (String type : new String[]{"AliPay", "WxPay"}) {
            on("app/b2b/pay/v2/" + type, c -> {
                JsonObject row = store.find("b2b_topups", "orderId", c.str("orderId"));
                if (row == null) return c.fail(1, "充值单不存在");
                JsonObject data = new JsonObject();
                data.addProperty("gatheringId", row.get("orderId").getAsString());
                data.addProperty("payContext", "out_trade_no=" + Store.text(row, "orderNo") + "&total_amount=" + Store.text(row, "payAmount"));
                data.addProperty("completePayment", 0);
                return c.data(data);
            });
        }
        on("app/b2b/pay/result", c -> {
            JsonObject row = store.find("b2b_topups", "orderId", c.str("orderId"));
            if (row == null) row = store.find("b2b_topups", "orderId", c.str("gid"));
            if (row == null) return c.fail(1, "充值单不存在");
            JsonObject info = new JsonObject();
            info.addProperty("fid", Store.text(row, "orderId"));
            info.addProperty("transCode", Store.text(row, "orderNo"));
            info.addProperty("transAmount", row.get("payAmount").getAsDouble());
            info.addProperty("status", Store.text(row, "status"));
            Map<String, Object> m = c.ok(null);
            m.put("DataInfo", info);
            return m;
        });
    }

    /** An answer that comes as over a phone's network: after the asking screen has laid out its header. */
    private static StubServer.Route late(StubServer.Route route) {
        return c -> {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return route.answer(c);
        };
    }

    private Object purchaseOrderDetail(Call c) {
        JsonObject row = store.find("purchase_orders", "orderId", str(c, "orderId"));
        if (row == null) return c.fail(1, "采购单不存在");
        List<JsonElement> lines = filter(items(row), str(c, "sword"), "itemName", "skuBarcode");
        Map<String, Object> m = page(c, lines, null);
        JsonObject data = header(row);
        data.add("items", (JsonArray) m.remove("DataLine"));
        m.put("orderData", data);
        m.put("totalCount", lines.size());
        JsonObject accept = new JsonObject();
        accept.addProperty("hasAuthority", 0);
        m.put("acceptInfo", accept);
        for (String k : new String[]{"acceptRecords", "sourceOrder", "supplyingDeliveryList", "addressList"}) m.put(k, new JsonArray());
        return m;
    }

    /** B2B order, B2B return and quote detail: the row as orderInfo, with its goods lines. */
    private Object orderDetail(Call c, String table) {
        JsonObject row = store.find(table, "orderId", str(c, "orderId"));
        if (row == null) return c.fail(1, "单据不存在");
        JsonObject info = row.deepCopy();
        for (String k : new String[]{"schedules", "payment", "attachments", "items"}) if (!info.has(k)) info.add(k, new JsonArray());
        Map<String, Object> m = c.ok(null);
        m.put("orderInfo", info);
        m.put("sourceOrder", new JsonArray());
        m.put("acceptRecords", new JsonArray());
        m.put("attrs", new JsonArray());
        // the store's own warehouse receives B2B goods and sends returns back
        JsonObject whs = new JsonObject();
        whs.addProperty("id", "W1");
        whs.addProperty("whsName", "总店仓库");
        whs.addProperty("isBatch", 0);
        whs.addProperty("isUniqueCode", 0);
        m.put("inWarehouse", whs);
        m.put("outWarehouse", whs);
        m.put("deliveryInfo", info.has("deliveryInfo") ? info.get("deliveryInfo") : new JsonObject());
        JsonObject accept = new JsonObject();
        accept.addProperty("hasAuthority", 0);
        m.put("acceptInfo", accept);
        return m;
    }

    private Object balance(Call c) {
        List<JsonObject> rows = store.table("b2b_funds");
        if (rows.isEmpty()) return c.fail(1, "没有资金账户");
        JsonObject company = rows.get(0).deepCopy();
        JsonArray records = company.has("records") ? company.remove("records").getAsJsonArray() : new JsonArray();
        String type = str(c, "TransTypeCode");
        List<JsonElement> picked = new java.util.ArrayList<>();
        for (JsonElement e : records) {
            if (type.isEmpty() || type.equals(Store.text(e.getAsJsonObject(), "TransTypeCode"))) picked.add(e);
        }
        int size = pageSize(c);
        int index = pageIndex(c);
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("pageSize", size);
        dataJson.addProperty("curPageNum", index);
        dataJson.addProperty("totalCount", picked.size());
        dataJson.addProperty("totalPage", Math.max(1, (picked.size() + size - 1) / size));
        dataJson.add("items", slice(picked, index, size));
        company.add("DataJson", dataJson);
        Map<String, Object> m = c.ok(null);
        m.put("Syscompany", company);
        return m;
    }

    // ---- helpers ----

    private Object list(Call c, String table, String... searchKeys) {
        List<JsonElement> rows = new java.util.ArrayList<>();
        for (JsonObject r : store.table(table)) {
            JsonObject copy = r.deepCopy();
            copy.remove("items");
            rows.add(copy);
        }
        java.util.Collections.reverse(rows);
        return page(c, filter(rows, str(c, "sword"), searchKeys), "DataLine");
    }

    /** A page of rows under the given key, with PageIndex, PageCount, TotalCount and PageSize. */
    private Map<String, Object> page(Call c, List<JsonElement> rows, String key) {
        int size = pageSize(c);
        int index = pageIndex(c);
        Map<String, Object> m = c.ok(null);
        m.put("code", "200");
        m.put("PageIndex", index);
        m.put("PageSize", size);
        m.put("TotalCount", rows.size());
        m.put("PageCount", Math.max(1, (rows.size() + size - 1) / size));
        m.put(key == null ? "DataLine" : key, slice(rows, index, size));
        return m;
    }

    private static JsonArray slice(List<JsonElement> rows, int index, int size) {
        JsonArray a = new JsonArray();
        int from = Math.min(rows.size(), (index - 1) * size);
        for (JsonElement e : rows.subList(from, Math.min(rows.size(), from + size))) a.add(e.deepCopy());
        return a;
    }

    private static int pageIndex(Call c) {
        return Math.max(1, c.integer("pageIndex", c.integer("PageIndex", 1)));
    }

    private static int pageSize(Call c) {
        int size = c.integer("pageSize", c.integer("PageSize", 20));
        return size <= 0 ? 20 : size;
    }

    private static List<JsonElement> filter(List<JsonElement> rows, String word, String... keys) {
        if (word.isEmpty()) return rows;
        List<JsonElement> out = new java.util.ArrayList<>();
        for (JsonElement e : rows) {
            for (String k : keys) {
                if (Store.text(e.getAsJsonObject(), k).contains(word)) {
                    out.add(e);
                    break;
                }
            }
        }
        return out;
    }

    private static List<JsonElement> items(JsonObject row) {
        List<JsonElement> out = new java.util.ArrayList<>();
        if (row.has("items") && row.get("items").isJsonArray()) for (JsonElement e : row.getAsJsonArray("items")) out.add(e);
        return out;
    }

    private static JsonObject header(JsonObject row) {
        JsonObject h = row.deepCopy();
        h.remove("items");
        return h;
    }

    private Object delete(Call c, String table, String idKey, String id) {
        boolean gone = store.table(table).removeIf(r -> id.equals(Store.text(r, idKey)));
        return gone ? c.data(null) : c.fail(1, "单据不存在");
    }

    private Object setStatus(Call c, String table, String idKey, String id, String statusKey, String nameKey, String status, String name) {
        JsonObject row = store.find(table, idKey, id);
        if (row == null) return c.fail(1, "单据不存在");
        row.addProperty(statusKey, status);
        row.addProperty(nameKey, name);
        return c.data(null);
    }

    /** A request value; the request classes send ids under either case. */
    private static String str(Call c, String key) {
        String v = c.str(key);
        return v.isEmpty() ? c.str(Character.toUpperCase(key.charAt(0)) + key.substring(1)) : v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
