// Stand-in backend, part: stock in and out, transfers, stock taking, requisitions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Orders live in stock_whs_in, stock_whs_out, stock_allot, stock_check and stock_need (one row per order, its
 * lines under "items"); stock levels per warehouse and spec in stock_levels; goods in stock_goods.
 */
class StockPart extends StubServer.Part {
    @Override
    protected void register() {
        store.table("funs").addAll(store.table("stock_funs"));
        store.table("app_codes").addAll(store.table("stock_app_codes"));
        store.table("common_data").addAll(store.table("stock_common_data"));
        // goods kept by batch are found by the same goods search as the cashier's
        store.table("cashier_goods").addAll(store.table("stock_batch_goods"));
        on("app/System/CommonData", this::commonData);
        on("app/Business/WhsIn/List", call -> list(call, "stock_whs_in"));
        on("app/Business/WhsIn/Detail", call -> detail(call, "stock_whs_in", "whsInId", "whsIn", "whsInItem"));
        on("warehouse/createWarehouseReceipt", call -> create(call, "stock_whs_in", "receiptItems", 1));
        on("app/Business/WhsOut/List", call -> list(call, "stock_whs_out"));
        on("app/Business/WhsOut/Detail", call -> detail(call, "stock_whs_out", "whsOutId", "whsOut", "whsOutItem"));
        on("warehouse/createOutboundOrder", call -> create(call, "stock_whs_out", "outboundOrderItems", -1));
        on("app/Allot/Order/List", call -> list(call, "stock_allot"));
        on("app/Allot/Order/Detail", this::allotDetail);
        on("app/Allot/order/getAllotType", this::allotSetting);
        on("app/Allot/getTransfersSet", call -> with(call.ok(null), "accept", accept(call.str("typeCode"), call.str("AllotOrderType"))));
        on("app/Allot/Whs/List", this::allotWarehouses);
        on("app/Allot/Order/Add", call -> allotSave(call, null));
        on("app/Allot/Order/WhsOut", call -> allotMove(call, -1));
        on("app/Allot/Order/WhsIn", call -> allotMove(call, 1));
        on("app/Allot/Order/Dispose", this::allotDispose);
        // who shipped or received a transfer, when, with a remark
        on("product/allot/order/append/info", call -> {
            JsonObject order = order("stock_allot", "orderId", call.str("orderId"));
            String type = call.str("type");
            for (String k : new String[]{"Man", "Date", "Remark"}) order.addProperty(type + k, call.str(type + k));
            return call.data(null);
        });
        on("warehouse/logiWhsStockShipment/transport", call -> {
            order("stock_allot", "orderId", call.str("orderId")).addProperty("isTransport", true);
            return call.data(null);
        });
        on("product/allot/order/whsOut/finish", call -> allotStatus(call, "YO", "已出库"));
        on("product/allot/order/receiving/finish", call -> allotStatus(call, "YI", "已完成"));
        on("app/Business/Whs/WhsItemList", call -> paged(call, store.table("stock_warehouses")));
        on("product/order/edit", call -> {
            JsonObject draft = order("stock_allot", "orderId", call.str("orderId"));
            return "ND".equals(Store.text(draft, "status")) ? allotSave(call, draft) : call.fail(1, "只有草稿可编辑");
        });
        // the case codes a transfer's goods were packed in (none unless the order keeps some)
        on("warehouse/logiWhsCaseCode/relateOrder/caseCode/list", call -> {
            JsonObject o = order("stock_allot", "orderId", call.str("orderId"));
            return call.data(o.has("caseCodes") ? o.get("caseCodes") : new JsonArray());
        });
        // a scanned case code of a transfer's is marked received
        on("warehouse/logiWhsCaseCode/scanCaseCode", call -> {
            JsonObject o = order("stock_allot", "orderId", call.str("orderId"));
            for (JsonObject c : rows(o.getAsJsonArray("caseCodes"))) {
                if (Store.text(c, "caseCode").equals(call.str("caseCode"))) {
                    c.addProperty("isReceived", true);
                    return call.data(null);
                }
            }
            return call.fail(1, "该箱码不属于此单据");
        });
        on("app/product/allot/delete", call -> {
            JsonObject draft = order("stock_allot", "orderId", call.str("id"));
            if (!"ND".equals(Store.text(draft, "status"))) return call.fail(1, "只有草稿可删除");
            store.table("stock_allot").remove(draft);
            return call.data(null);
        });
        on("app/Business/CheckVouch/List", call -> list(call, "stock_check"));
        on("app/Business/CheckVouch/ItemList", this::checkItems);
        on("app/Business/CheckVouch/Detail", this::checkDetail);
        on("app/Business/CheckVouch/Update", this::checkCount);
        on("app/Business/CheckVouch/Confirm", this::checkConfirm);
        on("app/Business/CheckVouch/ConfirmAdd", this::checkAdd);
        on("app/Business/inventory/list", this::checkTemplates);
        on("config/department/tree/list", call -> paged(call, store.table("stock_departments")));
        on("app/Business/NeedOrder/TemplateList", call -> paged(call, store.table("stock_need_templates")));
        on("app/Business/NeedOrder/Template", this::needTemplate);
        on("product/whsOut/picking/list", call -> list(call, "stock_picking"));
        on("product/whsOut/picking/detail", this::pickDetail);
        on("product/inventory/source/order/list", this::sourceOrders);
        on("warehouse/picking/order/cancel", this::pickCancel);
        on("warehouse/picking/mobile/create/order", this::pickSubmit);
        on("app/Business/NeedOrder/List", call -> list(call, "stock_need"));
        on("app/Business/NeedOrder/Detail", this::needDetail);
        on("app/Business/NeedOrder/Add", this::needAdd);
        on("app/b2b/needOrder/delete", call -> {
            JsonObject draft = order("stock_need", "needId", call.str("id"));
            if (!"G".equals(Store.text(draft, "needStatus"))) return call.fail(1, "只有草稿可删除");
            store.table("stock_need").remove(draft);
            return call.data(null);
        });
        on("app/Product/Inventory/List", this::inventory);
        on("app/Product/Inventory/Dateil", call -> {
            JsonObject g = store.find("stock_goods", "itemId", call.str("itemId"));
            return g == null ? call.fail(1, "没有该商品") : call.ok(g);
        });
        on("app/Product/Inventory/Company", this::inventoryByStore);
        on("app/Product/Inventory/Barcodes", this::uniqueCodes);
        on("product/barcode/whsout/record", this::uniqueCodeIssues);
        on("app/Business/Whs/WhsList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject own = ownWarehouse(call);
            for (JsonObject w : store.table("stock_warehouses")) {
                JsonObject row = w.deepCopy();
                rows.add(row);
                row.addProperty("isDefault", w == own ? "Y" : "N");
            }
            return paged(call, rows);
        });
        on("config/inventorySet/get", call -> call.data(obj("isControlDepartment", 0)));
        on("product/warehouse/default", this::defaultWarehouse);
        on("config/checkvouch/set/list", call -> call.data(obj("isShelf", 0)));
        on("config/orderType/itemStatus/list", call -> call.ok(store.where("app_codes", r -> Store.text(r, "optionName").equals(call.str("optionName")))));
        on("config/orderDeliveryType/page", call -> call.data(store.table("stock_delivery_types")));
        on("product/smartReplenishment/list", call -> dataPage(call, heads("stock_replenishment", "totalQuantity")));
        on("product/smartReplenishment/get", call -> call.data(head(order("stock_replenishment", "id", call.str("id")), "itemQty")));
        on("product/smartReplenishment/list/item", call -> dataPage(call, lines(order("stock_replenishment", "id", call.str("id"))).stream()
                .filter(l -> Store.text(l, "itemName").contains(call.str("sword")) || Store.text(l, "skuBarcode").contains(call.str("sword")))
                .collect(java.util.stream.Collectors.toList())));
        on("product/smartReplenishment/list/detail", call -> dataPage(call, rows(order("stock_replenishment", "id", call.str("id")).getAsJsonArray("sourceOrder"))));
        on("product/smartReplenishment/preview/guide", this::replenishmentPreview);
        on("product/smartReplenishment/add", this::replenishmentAdd);
        on("product/mitemDisassembly/list", call -> dataPage(call, heads("stock_disassembly", null)));
        on("product/mitemDisassembly/detail", this::disassemblyDetail);
        on("product/mitemDisassembly/add", this::disassemblyAdd);
        on("app/Product/bom/items", this::bomItems);
        on("product/info/getSpecDetailBySpecId", call -> call.data(obj("validDays", Store.text(goods(call.str("id")), "validDays"))));
        on("warehouse/batch/list", this::batches);
        on("warehouse/batch/queryListBybatchCodeIn", this::batchStock);
        on("warehouse/batch/doc/item/record", call -> lineBatches(call, "docItemId", "batchList"));
        on("app/Product/doc/barcodes", call -> lineBatches(call, "docItemId", "barcodeList"));
        on("config/needSet/list", call -> call.data(obj("isOpenDeliveryType", 0)));
    }

    /** The signed-in user's company's own warehouse, else the one the seed marks default. */
    private JsonObject ownWarehouse(Call call) {
        JsonObject w = store.find("stock_warehouses", "companyId", Store.text(call.user(), "companyId"));
        return w != null ? w : store.find("stock_warehouses", "isDefault", "Y");
    }

    /** The default warehouse (this store's own), with its batch and unique-code switches (0 when not set). */
    private Object defaultWarehouse(Call call) {
        JsonObject w = ownWarehouse(call);
        if (w == null) return call.data(null);
        JsonObject d = w.deepCopy();
        if (!d.has("isBatch")) d.addProperty("isBatch", 0);
        if (!d.has("isUniqueCode")) d.addProperty("isUniqueCode", 0);
        return call.data(d);
    }

    private static Map<String, Object> with(Map<String, Object> m, String key, Object value) {
        m.put(key, value);
        return m;
    }

    /** Both kinds of transfer (store C and head office G) may go in and out. */
    private Object allotSetting(Call call) {
        JsonObject both = new JsonObject();
        both.addProperty("in", 1);
        both.addProperty("out", 1);
        Map<String, Object> m = call.ok(null);
        m.put("allotType", both);
        m.put("allotType2", both);
        return m;
    }

    /** 1 when a transfer of this type (C store, G head office) and direction (F in, S out) waits for the other store to accept it (table stock_allot_sets), else 0. */
    private int accept(String typeCode, String direction) {
        for (JsonObject s : store.table("stock_allot_sets")) {
            if (Store.text(s, "typeCode").equals(typeCode) && Store.text(s, "allotOrderType").equals(direction)) return s.get("accept").getAsInt();
        }
        return 0;
    }

    /** The warehouses a transfer may go to or come from (all but this store's own), and this store's own. */
    private Object allotWarehouses(Call call) {
        JsonObject own = ownWarehouse(call);
        List<JsonObject> others = store.where("stock_warehouses", w -> w != own
                && (call.str("key").isEmpty() || Store.text(w, "whsName").contains(call.str("key"))));
        Map<String, Object> m = paged(call, others);
        m.put("defaultWhs", own);
        return m;
    }

    /**
     * A new transfer (order null) or a draft edited (or kept as a draft): stored with its lines (each with its unit),
     * waiting to go out, or first for the other store's acceptance where the transfer settings ask for it.
     */
    private Object allotSave(Call call, JsonObject order) {
        JsonArray items = call.body.has("items") ? call.body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) return call.fail(1, "请添加商品");
        if (call.str("outWhsId").isEmpty() || call.str("inWhsId").isEmpty()) return call.fail(1, "请选择仓库");
        boolean added = order == null;
        if (added) {
            String id = store.newId();
            order = new JsonObject();
            order.addProperty("orderId", id);
            order.addProperty("orderNo", "DB" + id);
            stamp(order, call);
            order.addProperty("companyId", Store.text(call.user(), "companyId"));
        }
        for (String k : new String[]{"typeCode", "typeName", "outWhsId", "outWhsName", "inWhsId", "inWhsName", "remark", "reason", "reasonId", "arrivedDate"}) {
            order.addProperty(k, call.str(k));
        }
        side(call, order);
        boolean draft = "ND".equals(call.str("saveType"));
        boolean waits = !draft && accept(call.str("typeCode"), "转入".equals(Store.text(order, "allotType")) ? "F" : "S") == 1;
        order.addProperty("status", draft ? "ND" : waits ? "NA" : "YA");
        order.addProperty("statusName", draft ? "草稿" : waits ? "待受理" : "待出库");
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("itemQuantity")) l.add("itemQuantity", l.get("quantity"));
        }
        order.add("items", items);
        totals(order);
        for (JsonElement e : items) e.getAsJsonObject().add("salePrice", e.getAsJsonObject().get("dealPrice"));
        order.addProperty("totalMoney", String.valueOf(order.get("totalMoney").getAsDouble()));
        order.addProperty("isBatchItemReceivingAutoBringOut", "0");
        if (!added) return call.data(null);
        store.insert("stock_allot", "orderId", order);
        return call.ok(null);
    }

    /** A transfer as the signed-in user's company sees it: 转出 when the goods leave its own warehouse, else 转入; current when it made it. */
    private JsonObject side(Call call, JsonObject order) {
        String company = Store.text(call.user(), "companyId");
        JsonObject out = store.find("stock_warehouses", "id", Store.text(order, "outWhsId"));
        order.addProperty("allotType", company.equals(Store.text(out, "companyId")) ? "转出" : "转入");
        order.addProperty("isCurrent", company.equals(Store.text(order, "companyId")) ? "Y" : "N");
        return order;
    }

    /** Ships (sign -1) or receives (+1) a transfer's lines: the out or in warehouse's stock moves, the status follows. */
    private Object allotMove(Call call, int sign) {
        JsonObject order = order("stock_allot", "orderId", call.str("orderId"));
        String whsId = Store.text(order, sign < 0 ? "outWhsId" : "inWhsId");
        String done = sign < 0 ? "outQuantity" : "inQuantity";
        JsonArray items = call.body.has("items") ? call.body.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject();
            if (sign < 0 && stock(whsId, Store.text(in, "specId")) < in.get("quantity").getAsDouble()) return call.fail(1, "库存不足");
        }
        for (JsonElement e : items) {
            JsonObject in = e.getAsJsonObject();
            double q = in.get("quantity").getAsDouble();
            for (JsonObject l : rows(order.getAsJsonArray("items"))) {
                if (!Store.text(l, "specId").equals(Store.text(in, "specId"))) continue;
                l.addProperty(done, (l.has(done) ? l.get(done).getAsDouble() : 0) + q);
                move(whsId, Store.text(l, "specId"), sign * q);
                break;
            }
        }
        boolean all = true;
        for (JsonObject l : rows(order.getAsJsonArray("items"))) {
            if (!l.has(done) || l.get(done).getAsDouble() < l.get("itemQuantity").getAsDouble()) all = false;
        }
        order.addProperty("status", sign < 0 ? (all ? "YO" : "YF") : (all ? "YI" : "YB"));
        order.addProperty("statusName", sign < 0 ? (all ? "已出库" : "部分出库") : (all ? "已完成" : "部分收货"));
        if (sign < 0 && all) order.addProperty("isOutFinish", 1);
        return call.ok(null);
    }

    /** Accepts (optType 1), refuses (2), cancels (3) or closes (4) a transfer, keeping the remark where its detail reads it. */
    private Object allotDispose(Call call) {
        JsonObject order = order("stock_allot", "orderId", call.str("orderId"));
        int opt = Integer.parseInt(call.str("optType"));
        String[] status = {"YA", "YR", "YC", "YC"}, name = {"待出库", "已拒绝", "已取消", "已关闭"};
        String[] remark = {"acceptRemark", "refuseRemark", "cancelRemark", "cancelRemark"};
        order.addProperty("status", status[opt - 1]);
        order.addProperty("statusName", name[opt - 1]);
        order.addProperty(remark[opt - 1], call.str("remark"));
        return call.ok(null);
    }

    /** Shipping or receiving marked finished: the transfer takes the next status. */
    private Object allotStatus(Call call, String status, String name) {
        JsonObject order = order("stock_allot", "orderId", call.str("orderId"));
        order.addProperty("status", status);
        order.addProperty("statusName", name);
        if ("YO".equals(status)) order.addProperty("isOutFinish", 1);
        return call.data(null);
    }

    /** One system constant by cTypeCode (table common_data, which other parts may add to), with today's date. */
    private Object commonData(Call call) {
        JsonObject row = store.find("common_data", "cTypeCode", call.str("cTypeCode"));
        Map<String, Object> m = call.ok(null);
        m.put("nowDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        if (row != null) {
            m.put("CommonData", row);
            if (row.has("extvalue")) m.put("extvalue", row.get("extvalue"));
        }
        return m;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, StubServer.GSON.toJsonTree(value));
        return o;
    }

    /** Old-style page answer: ResultInt 0 with DataLine, PageIndex and PageCount at the top. */
    private Map<String, Object> paged(Call call, List<JsonObject> rows) {
        Map<String, Object> m = call.ok(call.page(rows));
        int size = call.integer("pageSize", 0);
        m.put("code", "200");
        m.put("PageIndex", Math.max(1, call.integer("pageIndex", 1)));
        m.put("PageCount", size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size));
        m.put("TotalCount", rows.size());
        return m;
    }

    /** A list of orders: newest first, lines left out, narrowed by sword when given. */
    private Object list(Call call, String table) {
        String word = call.str("sword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table(table)) {
            if (!word.isEmpty() && !r.toString().contains(word)) continue;
            JsonObject head = r.deepCopy();
            head.remove("items");
            if (table.equals("stock_allot")) side(call, head);
            rows.add(0, head);
        }
        return paged(call, rows);
    }

    private JsonObject order(String table, String idKey, String id) {
        JsonObject o = store.find(table, idKey, id);
        if (o == null) throw new IllegalArgumentException("no such order: " + id);
        return o;
    }

    /** The lines of an order, each completed with its goods' names and prices. */
    private List<JsonObject> lines(JsonObject order) {
        List<JsonObject> out = new ArrayList<>();
        if (!order.has("items")) return out;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject goods = goods(Store.text(line, "specId"));
            if (goods != null) for (String k : goods.keySet()) if (!line.has(k)) line.add(k, goods.get(k));
            if (!line.has("itemQuantity")) line.add("itemQuantity", line.get("quantity"));
            // counted in the unit it was entered in (its own, else the goods'), one to one
            if (!line.has("itemUnit")) line.add("itemUnit", line.get("unit"));
            if (!line.has("unitRate")) line.addProperty("unitRate", 1);
            // goods that stand only in the cashier's catalogue carry no sale price: the line shows its own
            if (!line.has("salePrice")) line.add("salePrice", line.get("dealPrice"));
            out.add(line);
        }
        return out;
    }

    private Object detail(Call call, String table, String idKey, String headKey, String linesKey) {
        JsonObject order = order(table, idKey, call.str(idKey));
        JsonObject head = order.deepCopy();
        head.remove("items");
        Map<String, Object> m = paged(call, lines(order));
        m.put(linesKey, m.remove("DataLine"));
        m.put(headKey, head);
        return m;
    }

    private Object allotDetail(Call call) {
        JsonObject order = order("stock_allot", "orderId", call.str("orderId"));
        JsonObject head = side(call, order.deepCopy());
        JsonArray items = new JsonArray();
        for (JsonObject l : lines(order)) items.add(l);
        head.add("items", items);
        Map<String, Object> m = paged(call, lines(order));
        m.remove("DataLine");
        m.put("orderData", head);
        return m;
    }

    private Object checkDetail(Call call) {
        JsonObject head = order("stock_check", "ckvId", call.str("ckvId")).deepCopy();
        head.remove("items");
        Map<String, Object> m = call.ok(null);
        for (String k : head.keySet()) m.put(k, head.get(k));
        return m;
    }

    /** A counted quantity for one spec of a stock take still being counted; the new line total and order total come back. */
    private Object checkCount(Call call) {
        JsonObject order = order("stock_check", "ckvId", call.str("ckvId"));
        if (!"YP".equals(Store.text(order, "ckvStatus"))) return call.fail(1, "盘点单已确认");
        double qty = call.body.has("quantity") ? call.body.get("quantity").getAsDouble() : 0;
        if (qty < 0) return call.fail(1, "数量不能小于0");
        JsonObject line = null;
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (Store.text(e.getAsJsonObject(), "specId").equals(call.str("specId"))) line = e.getAsJsonObject();
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("itemId", call.str("itemId"));
            line.addProperty("specId", call.str("specId"));
            order.getAsJsonArray("items").add(line);
        }
        line.addProperty("quantity", qty);
        if (call.body.has("remark")) line.addProperty("remark", call.str("remark"));
        totals(order);
        Map<String, Object> m = call.ok(null);
        m.put("quantity", qty);
        m.put("totalQuantity", order.get("totalQuantity").getAsDouble());
        return m;
    }

    /** Confirms a stock take: each line keeps the book stock it was held against, and the warehouse stock becomes the count. */
    private Object checkConfirm(Call call) {
        JsonObject order = order("stock_check", "ckvId", call.str("ckvId"));
        if (!"YP".equals(Store.text(order, "ckvStatus"))) return call.fail(1, "盘点单已确认");
        confirm(order);
        return call.ok(null);
    }

    /** Each line keeps the book stock it was held against, and the warehouse stock becomes the count. */
    private void confirm(JsonObject order) {
        String whsId = Store.text(order, "whsId");
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            double book = stock(whsId, Store.text(l, "specId"));
            l.addProperty("inWhsQuantity", book);
            move(whsId, Store.text(l, "specId"), l.get("quantity").getAsDouble() - book);
        }
        order.addProperty("ckvStatus", "YF");
        order.addProperty("ckvStatusName", "已完成");
        order.addProperty("endDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /**
     * A new stock take. A real-time count (its lines given) is held against the book stock at once, which becomes the
     * count; a plan (checkVouchManner names its kind) waits to be counted, its lines uncounted.
     */
    private Object checkAdd(Call call) {
        JsonObject whs = store.find("stock_warehouses", "id", call.str("whsId"));
        if (whs == null) return call.fail(1, "请选择仓库");
        boolean plan = !call.str("checkVouchManner").isEmpty();
        JsonArray items = call.body.has("items") && call.body.get("items").isJsonArray() ? call.body.getAsJsonArray("items") : new JsonArray();
        if (!plan && items.size() == 0) return call.fail(1, "请添加商品");
        // a sampling plan counts its template's goods (inventoryId names it), a full one the warehouse's
        JsonObject template = store.find("stock_check_templates", "id", call.str("inventoryId"));
        List<JsonObject> planned = template != null ? rows(template.getAsJsonArray("items"))
                : store.where("stock_levels", r -> Store.text(r, "whsId").equals(Store.text(whs, "id")));
        if (plan) {
            for (JsonObject r : planned) {
                JsonObject l = new JsonObject();
                l.addProperty("itemId", Store.text(goods(Store.text(r, "specId")), "itemId"));
                l.addProperty("specId", Store.text(r, "specId"));
                l.addProperty("quantity", 0);
                items.add(l);
            }
        }
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty("ckvId", id);
        order.addProperty("ckvNo", "PD" + id);
        order.addProperty("whsId", Store.text(whs, "id"));
        order.addProperty("whsName", Store.text(whs, "whsName"));
        order.addProperty("userName", Store.text(call.user(), "userName"));
        stamp(order, call);
        order.addProperty("beginDate", Store.text(order, "createDate"));
        order.addProperty("ckvStatus", "YP");
        order.addProperty("ckvStatusName", "盘点中");
        order.addProperty("checkVouchManner", plan ? call.str("checkVouchManner") : "Real_Time");
        JsonObject type = store.find("app_codes", "code", call.str("itemTypeCode"));
        order.addProperty("itemTypeCode", call.str("itemTypeCode"));
        order.addProperty("itemTypeName", type == null ? "全部" : Store.text(type, "content"));
        order.addProperty("remark", call.str("remark"));
        for (JsonElement e : items) e.getAsJsonObject().addProperty("ckvItemId", store.newId());
        order.add("items", items);
        totals(order);
        store.insert("stock_check", "ckvId", order);
        if (!plan) confirm(order);
        Map<String, Object> m = call.ok(null);
        m.put("ckvId", id);
        return m;
    }

    /** Stock-count templates of the asked task type, each with the number of its goods. */
    private Object checkTemplates(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.where("stock_check_templates", t -> Store.text(t, "type").equals(call.str("taskType")))) {
            JsonObject row = t.deepCopy();
            row.addProperty("itemCount", row.getAsJsonArray("items").size());
            row.remove("items");
            rows.add(row);
        }
        Map<String, Object> page = paged(call, rows);
        JsonObject d = new JsonObject();
        d.add("items", (JsonArray) page.get("DataLine"));
        d.addProperty("curPageNum", (int) page.get("PageIndex"));
        d.addProperty("totalPage", (int) page.get("PageCount"));
        Map<String, Object> m = call.ok(null);
        m.put("DateJson", d);
        return m;
    }

    /** The goods of the chosen requisition templates, from the purchase catalogue, each at its list price. */
    private Object needTemplate(Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement id : call.body.has("templateIds") ? call.body.getAsJsonArray("templateIds") : new JsonArray()) {
            JsonObject t = store.find("stock_need_templates", "id", id.getAsString());
            for (JsonObject l : rows(t == null ? null : t.getAsJsonArray("items"))) {
                JsonObject g = store.find("purchase_goods", "specId", Store.text(l, "specId"));
                if (g == null) continue;
                JsonObject row = g.deepCopy();
                row.add("listPrice", g.get("dealPrice"));
                out.add(row);
            }
        }
        return call.ok(out);
    }

    private Object checkItems(Call call) {
        JsonObject order = order("stock_check", "ckvId", call.str("ckvId"));
        List<JsonObject> rows = lines(order);
        double counted = 0, book = 0;
        for (JsonObject l : rows) {
            double inWhs = l.has("inWhsQuantity") ? l.get("inWhsQuantity").getAsDouble() : stock(Store.text(order, "whsId"), Store.text(l, "specId"));
            l.addProperty("inWhsQuantity", inWhs);
            l.addProperty("tfQuantity", l.get("quantity").getAsDouble() - inWhs);
            l.addProperty("diffStatus", l.get("quantity").getAsDouble() == inWhs ? "正常" : "异常");
            counted += l.get("quantity").getAsDouble();
            book += inWhs;
        }
        Map<String, Object> m = paged(call, rows);
        m.put("QuantityTotal", counted);
        m.put("InWhsTotal", book);
        m.put("TfQuantityTotal", counted - book);
        return m;
    }

    private Object needDetail(Call call) {
        JsonObject order = order("stock_need", "needId", call.str("needId"));
        Map<String, Object> m = paged(call, lines(order));
        m.put("itemList", m.remove("DataLine"));
        for (String k : order.keySet()) if (!k.equals("items")) m.put(k, order.get(k));
        return m;
    }

    private Object needAdd(Call call) {
        JsonArray items = call.body.has("items") ? call.body.getAsJsonArray("items") : new JsonArray();
        if (items.size() == 0) return call.fail(1, "请添加商品");
        return call.data(obj("needId", Store.text(need(call, items, "ND".equals(call.str("saveType")), "purchase_goods"), "needId")));
    }

    /** A new requisition of the given lines (from the request's type, remark and date) out of a catalogue of goods, stored. */
    private JsonObject need(Call call, JsonArray items, boolean draft, String catalogue) {
        JsonObject order = new JsonObject();
        String id = store.newId();
        order.addProperty("needId", id);
        order.addProperty("needNo", "YH" + id);
        order.addProperty("ntypeCode", call.str("ntypeCode"));
        order.addProperty("nTypeName", call.str("ntypeName"));
        order.addProperty("ntypeName", call.str("ntypeName"));
        order.addProperty("remark", call.str("remark"));
        order.addProperty("needDate", call.str("needDate"));
        order.addProperty("needStatus", draft ? "G" : "NS");
        order.addProperty("needStatusName", draft ? "草稿" : "待审核");
        stamp(order, call);
        for (JsonElement e : items) {
            // requisitions made by hand are picked from the purchase catalogue: each line keeps its catalogue's names and price
            JsonObject l = e.getAsJsonObject();
            JsonObject g = store.find(catalogue, "specId", Store.text(l, "specId"));
            if (g != null) for (String k : new String[]{"itemName", "specName", "skuBarcode", "itemCode", "dealPrice", "unit"}) if ((!l.has(k) || k.equals("dealPrice")) && g.has(k)) l.add(k, g.get(k));
            if (!l.has("salePrice") && l.has("dealPrice")) l.add("salePrice", l.get("dealPrice"));
        }
        order.add("items", items);
        totals(order);
        store.insert("stock_need", "needId", order);
        return order;
    }

    /** A new receipt (sign +1) or issue (sign -1): stored, and the warehouse's stock moves by each line. */
    private Object create(Call call, String table, String itemsKey, int sign) {
        JsonArray items = call.body.has(itemsKey) ? call.body.getAsJsonArray(itemsKey) : new JsonArray();
        if (items.size() == 0) return call.fail(1, "请添加商品");
        String whsId = call.str("whsId");
        JsonObject whs = store.find("stock_warehouses", "id", whsId);
        if (whs == null) return call.fail(1, "请选择仓库");
        if (sign < 0) {
            for (JsonElement e : items) {
                JsonObject l = e.getAsJsonObject();
                if (stock(whsId, Store.text(l, "specId")) < l.get("quantity").getAsDouble()) return call.fail(1, "库存不足");
                for (JsonObject b : rows(l.getAsJsonArray("batchList"))) {
                    JsonObject held = batch(whsId, Store.text(l, "specId"), Store.text(b, "batchCode"));
                    if (held == null || held.get("quantity").getAsDouble() < b.get("quantity").getAsDouble()) return call.fail(1, "批次库存不足");
                }
            }
        }
        for (JsonElement e : items) {
            JsonObject l = e.getAsJsonObject();
            move(whsId, Store.text(l, "specId"), sign * l.get("quantity").getAsDouble());
            for (JsonObject b : rows(l.getAsJsonArray("batchList"))) moveBatch(whsId, Store.text(l, "specId"), b, sign * b.get("quantity").getAsDouble());
            l.addProperty("detailId", store.newId());
        }
        boolean in = sign > 0;
        String p = in ? "whsIn" : "whsOut";
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty(p + "Id", id);
        order.addProperty(p + "No", (in ? "RK" : "CK") + id);
        String type = call.str(p + "TypeCode");
        JsonObject code = store.find("app_codes", "code", type);
        if (code == null) code = store.find("stock_codes", "code", type);
        order.addProperty(p + "TypeCode", type);
        order.addProperty(p + "TypeName", Store.text(code, "content"));
        order.addProperty("whsId", whsId);
        order.addProperty("whsName", Store.text(whs, "whsName"));
        order.addProperty("remark", call.str("remark"));
        order.addProperty("departmentName", call.str("departmentName"));
        order.addProperty(p + "Status", "F");
        order.addProperty(p + "StatusName", "已完成");
        order.addProperty("whsStatusName", "已完成");
        stamp(order, call);
        order.addProperty(p + "Date", Store.text(order, "createDate"));
        order.add("items", items);
        totals(order);
        store.insert(table, p + "Id", order);
        return call.data(null);
    }

    private void stamp(JsonObject order, Call call) {
        order.addProperty("createName", Store.text(call.user(), "userName"));
        order.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private void totals(JsonObject order) {
        double qty = 0, money = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            double q = l.has("quantity") ? l.get("quantity").getAsDouble() : 0;
            JsonObject goods = goods(Store.text(l, "specId"));
            // a line sent without its price (0) is priced from its goods
            if ((!l.has("dealPrice") || l.get("dealPrice").getAsDouble() == 0) && goods != null && goods.has("dealPrice")) l.add("dealPrice", goods.get("dealPrice"));
            qty += q;
            money += q * (l.has("dealPrice") ? l.get("dealPrice").getAsDouble() : 0);
        }
        order.addProperty("totalQuantity", qty);
        order.addProperty("totalMoney", money);
        order.addProperty("itemTypes", String.valueOf(order.getAsJsonArray("items").size()));
    }

    /** The goods of a spec: the stock part's own, else those the scan search finds (the cashier's goods). */
    private JsonObject goods(String specId) {
        JsonObject g = store.find("stock_goods", "specId", specId);
        return g != null ? g : store.find("cashier_goods", "specId", specId);
    }

    private List<JsonObject> allGoods() {
        List<JsonObject> all = new ArrayList<>(store.table("stock_goods"));
        for (JsonObject g : store.table("cashier_goods")) if (store.find("stock_goods", "specId", Store.text(g, "specId")) == null) all.add(g);
        return all;
    }

    double stock(String whsId, String specId) {
        JsonObject row = level(whsId, specId);
        return row == null ? 0 : row.get("invQty").getAsDouble();
    }

    private JsonObject level(String whsId, String specId) {
        for (JsonObject r : store.table("stock_levels")) {
            if (Store.text(r, "whsId").equals(whsId) && Store.text(r, "specId").equals(specId)) return r;
        }
        return null;
    }

    private void move(String whsId, String specId, double by) {
        JsonObject row = level(whsId, specId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("whsId", whsId);
            row.addProperty("specId", specId);
            row.addProperty("invQty", 0);
            store.table("stock_levels").add(row);
        }
        row.addProperty("invQty", row.get("invQty").getAsDouble() + by);
    }

    /** Stock records: each goods with its stock summed over the warehouses, narrowed by sword. */
    private Object inventory(Call call) {
        String word = call.str("sword");
        List<JsonObject> rows = new ArrayList<>();
        double total = 0;
        for (JsonObject g : allGoods()) {
            if (!word.isEmpty() && !(Store.text(g, "itemName") + Store.text(g, "itemCode") + Store.text(g, "skuBarcode")).contains(word)) continue;
            double qty = 0;
            for (JsonObject r : store.table("stock_levels")) {
                if (Store.text(r, "specId").equals(Store.text(g, "specId"))) qty += r.get("invQty").getAsDouble();
            }
            JsonObject row = g.deepCopy();
            row.addProperty("invQty", qty);
            row.addProperty("totalInvQty", qty);
            if (!row.has("isBom")) row.addProperty("isBom", "0");
            rows.add(row);
            total += qty;
        }
        Map<String, Object> m = paged(call, rows);
        m.put("totalInvQty", total);
        m.put("comTotalInvQty", total);
        return m;
    }

    /** The goods of a spec, or of a one-spec goods sent by its itemId in place of the spec. */
    private JsonObject goodsOrItem(String id) {
        JsonObject g = goods(id);
        for (JsonObject o : allGoods()) if (g == null && Store.text(o, "itemId").equals(id) && Store.text(o, "specType").equals("0")) g = o;
        return g;
    }

    /** One goods' stock in each warehouse (its store), narrowed by sword (part of the store's name), with the total. */
    private Object inventoryByStore(Call call) {
        JsonObject g = goodsOrItem(call.str("specId"));
        if (g == null) return call.fail(1, "没有该商品");
        String specId = Store.text(g, "specId");
        List<JsonObject> stocks = new ArrayList<>();
        double total = 0;
        for (JsonObject w : store.table("stock_warehouses")) {
            double qty = stock(Store.text(w, "id"), specId);
            total += qty;
            if (!Store.text(w, "whsName").contains(call.str("sword"))) continue;
            JsonObject row = g.deepCopy();
            row.addProperty("whsId", Store.text(w, "id"));
            row.addProperty("companyName", Store.text(w, "whsName"));
            row.addProperty("specInv", qty);
            row.add("specPrice", g.get("dealPrice"));
            row.addProperty("whsIsBatch", w.has("isBatch") ? w.get("isBatch").getAsInt() : 0);
            row.addProperty("whsIsUniqueCode", w.has("isUniqueCode") ? w.get("isUniqueCode").getAsInt() : 0);
            row.addProperty("isCurrent", Store.text(w, "isCurrent"));
            stocks.add(row);
        }
        JsonObject current = g.deepCopy();
        current.addProperty("totalInvQty", total);
        current.add("specPrice", g.get("dealPrice"));
        Map<String, Object> m = call.ok(null);
        m.put("currentSpec", current);
        m.put("companyStocks", stocks);
        return m;
    }

    /** The unique codes of a spec held in a warehouse: those its receipts brought in and no issue took out. */
    private Object uniqueCodes(Call call) {
        List<String> gone = new ArrayList<>();
        for (JsonObject o : store.where("stock_whs_out", o -> Store.text(o, "whsId").equals(call.str("whsId")))) {
            for (JsonObject l : rows(o.getAsJsonArray("items"))) {
                if (Store.text(l, "specId").equals(call.str("specId"))) gone.addAll(codes(l));
            }
        }
        JsonArray codes = new JsonArray();
        for (JsonObject o : store.where("stock_whs_in", o -> Store.text(o, "whsId").equals(call.str("whsId")))) {
            for (JsonObject l : rows(o.getAsJsonArray("items"))) {
                if (!Store.text(l, "specId").equals(call.str("specId"))) continue;
                for (String c : codes(l)) if (!gone.contains(c)) codes.add(obj("barcode", c));
            }
        }
        Map<String, Object> m = call.ok(null);
        m.put("barcodeList", codes);
        return m;
    }

    /** The unique codes a line carries: receipts keep them as objects with a barcode, issues as plain strings. */
    private static List<String> codes(JsonObject line) {
        List<String> out = new ArrayList<>();
        JsonElement a = line.get("barcodeList");
        if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) out.add(e.isJsonObject() ? Store.text(e.getAsJsonObject(), "barcode") : e.getAsString());
        return out;
    }

    /** The issues that took out a unique code: each with the line's goods it went out as. */
    private Object uniqueCodeIssues(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.table("stock_whs_out")) {
            for (JsonObject l : lines(o)) {
                if (codes(l).contains(call.str("barCode"))) {
                    JsonObject row = l.deepCopy();
                    row.addProperty("docNo", Store.text(o, "whsOutNo"));
                    row.addProperty("docTypeName", Store.text(o, "whsOutTypeName"));
                    row.addProperty("inCompanyName", Store.text(o, "whsName"));
                    row.addProperty("createDate", Store.text(o, "createDate"));
                    rows.add(0, row);
                }
            }
        }
        return paged(call, rows);
    }

    /** A new-style page: rows under data.content with the page numbers beside them. */
    private Object dataPage(Call call, List<JsonObject> rows) {
        return dataPage(call, rows, "content");
    }

    private Object dataPage(Call call, List<JsonObject> rows, String rowsKey) {
        int size = call.integer("pageSize", 0);
        Map<String, Object> page = new java.util.LinkedHashMap<>();
        page.put(rowsKey, call.page(rows));
        page.put("pageIndex", Math.max(1, call.integer("pageIndex", 1)));
        page.put("pageCount", size <= 0 ? 1 : Math.max(1, (rows.size() + size - 1) / size));
        page.put("pageSize", size);
        page.put("totalCount", rows.size());
        return call.data(page);
    }

    /** An order without its lines and related orders, its line quantities summed under qtyKey (when given). */
    private JsonObject head(JsonObject order, String qtyKey) {
        JsonObject h = order.deepCopy();
        double qty = 0;
        if (h.has("items")) for (JsonElement e : h.getAsJsonArray("items")) qty += e.getAsJsonObject().get("quantity").getAsDouble();
        if (qtyKey != null) h.addProperty(qtyKey, qty);
        h.remove("items");
        h.remove("sourceOrder");
        return h;
    }

    private List<JsonObject> heads(String table, String qtyKey) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.table(table)) rows.add(0, head(r, qtyKey));
        return rows;
    }

    private static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> rows = new ArrayList<>();
        if (a != null) for (JsonElement e : a) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** One batch of a spec in a warehouse (table stock_batches), or null. */
    private JsonObject batch(String whsId, String specId, String code) {
        for (JsonObject b : store.table("stock_batches")) {
            if (Store.text(b, "whsId").equals(whsId) && Store.text(b, "specId").equals(specId) && Store.text(b, "batchCode").equals(code)) return b;
        }
        return null;
    }

    /** Moves a batch's stock; a batch first received is stored with its production date and shelf life. */
    private void moveBatch(String whsId, String specId, JsonObject line, double by) {
        JsonObject b = batch(whsId, specId, Store.text(line, "batchCode"));
        if (b == null) {
            b = new JsonObject();
            b.addProperty("whsId", whsId);
            b.addProperty("specId", specId);
            b.addProperty("batchCode", Store.text(line, "batchCode"));
            b.addProperty("productionDate", Store.text(line, "productionDate"));
            b.addProperty("validDays", Store.text(line, "validDays"));
            b.addProperty("quantity", 0);
            store.table("stock_batches").add(b);
        }
        b.addProperty("quantity", b.get("quantity").getAsDouble() + by);
    }

    /** The batches of a spec in a warehouse that still hold stock, narrowed by sword (part of the batch code). */
    private Object batches(Call call) {
        List<JsonObject> rows = store.where("stock_batches", b -> Store.text(b, "specId").equals(call.str("specId"))
                && Store.text(b, "whsId").equals(call.str("whsId")) && b.get("quantity").getAsDouble() > 0
                && Store.text(b, "batchCode").contains(call.str("sword")));
        return dataPage(call, rows);
    }

    /** The stock of each named batch of a spec in a warehouse. */
    private Object batchStock(Call call) {
        JsonArray out = new JsonArray();
        if (call.body.has("batchNoList")) {
            for (JsonElement code : call.body.getAsJsonArray("batchNoList")) {
                JsonObject b = batch(call.str("whsId"), call.str("specId"), code.getAsString());
                if (b != null) out.add(b.deepCopy());
            }
        }
        return call.data(out);
    }

    /** The batches (or unique codes) one line of a receipt, issue or transfer was booked with. */
    private Object lineBatches(Call call, String idKey, String listKey) {
        for (String table : new String[]{"stock_whs_in", "stock_whs_out", "stock_allot"}) {
            for (JsonObject order : store.table(table)) {
                for (JsonObject l : rows(order.getAsJsonArray("items"))) {
                    if (!Store.text(l, "detailId").equals(call.str(idKey))) continue;
                    JsonArray codes = l.has(listKey) ? l.getAsJsonArray(listKey) : new JsonArray();
                    if (listKey.equals("barcodeList")) {
                        Map<String, Object> m = call.ok(null);
                        m.put("barcodeList", codes);
                        return m;
                    }
                    JsonObject d = new JsonObject();
                    d.add("items", codes);
                    return call.data(d);
                }
            }
        }
        return call.fail(1, "没有该明细");
    }

    /** A picking order: its head, its lines (paged) and the warehouse's batch and unique-code switches. */
    private Object pickDetail(Call call) {
        JsonObject order = order("stock_picking", "whsId", call.str("whsOutId"));
        Map<String, Object> m = paged(call, lines(order));
        JsonObject head = head(order, null);
        head.addProperty("totalQuantity", order.get("totalQuantity").getAsDouble());
        m.put("DataJson", head);
        JsonObject w = ownWarehouse(call);
        JsonObject whs = new JsonObject();
        whs.addProperty("isBatch", w != null && w.has("isBatch") ? w.get("isBatch").getAsInt() : 0);
        whs.addProperty("isUniqueCode", w != null && w.has("isUniqueCode") ? w.get("isUniqueCode").getAsInt() : 0);
        m.put("warehouse", whs);
        return m;
    }

    /** The orders a picking order came from. */
    private Object sourceOrders(Call call) {
        JsonObject order = store.find("stock_picking", "whsId", call.str("orderId"));
        Map<String, Object> m = call.ok(null);
        m.put("sourceJson", order != null && order.has("sourceOrder") ? order.get("sourceOrder") : new JsonArray());
        return m;
    }

    /** Cancels a picking order that is still waiting or partly picked. */
    private Object pickCancel(Call call) {
        JsonObject order = order("stock_picking", "whsId", call.str("whsOutId"));
        String status = Store.text(order, "whsStatusName");
        if (!"待拣配".equals(status) && !"部分拣配".equals(status)) return call.fail(1, "该单据不可取消");
        order.addProperty("whsStatus", "C");
        order.addProperty("whsStatusName", "已取消");
        return call.data(null);
    }

    /**
     * Picked lines of a picking order that is still waiting or partly picked: each adds to its line's picked quantity,
     * and the order is picked (已拣配) once every line is, else partly picked.
     */
    private Object pickSubmit(Call call) {
        JsonObject order = order("stock_picking", "whsId", call.str("whsOutId"));
        String status = Store.text(order, "whsStatusName");
        if (!"待拣配".equals(status) && !"部分拣配".equals(status)) return call.fail(1, "该单据不可拣配");
        List<JsonObject> picked = rows(call.body.has("pickOrderItems") ? call.body.getAsJsonArray("pickOrderItems") : null);
        if (picked.isEmpty()) return call.fail(1, "请添加商品");
        for (JsonObject p : picked) {
            JsonObject line = null;
            for (JsonObject l : rows(order.getAsJsonArray("items"))) if (Store.text(l, "specId").equals(Store.text(p, "specId"))) line = l;
            if (line == null) return call.fail(1, "商品不在拣配单中");
            double done = line.get("pickQuantity").getAsDouble() + p.get("quantity").getAsDouble();
            if (done > line.get("quantity").getAsDouble()) return call.fail(1, "拣配数量超过待拣配数量");
            line.addProperty("pickQuantity", done);
        }
        boolean all = true;
        for (JsonObject l : rows(order.getAsJsonArray("items"))) all &= l.get("pickQuantity").getAsDouble() >= l.get("quantity").getAsDouble();
        order.addProperty("whsStatus", all ? "F" : "P");
        order.addProperty("whsStatusName", all ? "已拣配" : "部分拣配");
        return call.data(null);
    }

    /**
     * The goods a new smart replenishment would order, with their stock in this store's warehouse: by a custom
     * quantity (replenishmentType 0) each starts at none; otherwise each is filled up to its safety stock's upper limit.
     */
    private Object replenishmentPreview(Call call) {
        JsonObject own = ownWarehouse(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.table("stock_goods")) {
            JsonObject row = g.deepCopy();
            double onHand = stock(Store.text(own, "id"), Store.text(g, "specId"));
            double max = g.has("maxSafeQty") ? g.get("maxSafeQty").getAsDouble() : 0;
            row.addProperty("onHandQty", onHand);
            row.addProperty("skubarcode", Store.text(g, "skuBarcode"));
            row.add("specPrice", g.get("dealPrice"));
            row.addProperty("quantity", call.integer("replenishmentType", 0) == 0 ? 0 : Math.max(0, max - onHand));
            rows.add(row);
        }
        return dataPage(call, rows, "list");
    }

    /** A new smart replenishment: stored with its lines, and its requisition made of the lines to order when asked. */
    private Object replenishmentAdd(Call call) {
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonObject l : rows(call.body.has("items") ? call.body.getAsJsonArray("items") : null)) if (l.get("quantity").getAsDouble() > 0) wanted.add(l);
        if (wanted.isEmpty()) return call.fail(1, "请添加补货商品");
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("smartReplenishmentNo", "ZNBH" + id);
        for (String k : new String[]{"programName", "remark", "replenishmentType", "proposalToGenerateOrder"}) order.add(k, call.body.get(k));
        order.addProperty("nTypeCode", call.str("ntypeCode"));
        order.addProperty("nTypeName", call.str("ntypeName"));
        order.addProperty("orderTypeName", "要货单");
        order.addProperty("pickingWarehouseName", Store.text(store.find("stock_warehouses", "id", call.str("pickingWarehouseWhsId")), "whsName"));
        stamp(order, call);
        JsonArray items = new JsonArray();
        for (JsonObject l : wanted) {
            JsonObject line = new JsonObject();
            line.addProperty("detailId", store.newId());
            for (String k : new String[]{"itemId", "specId", "quantity"}) line.add(k, l.get(k));
            items.add(line);
        }
        order.add("items", items);
        totals(order);
        JsonArray source = new JsonArray();
        if (call.integer("proposalToGenerateOrder", 0) == 1) {
            JsonObject need = need(call, items.deepCopy(), false, "stock_goods");
            JsonObject link = new JsonObject();
            link.addProperty("orderId", Store.text(need, "needId"));
            link.addProperty("typeName", "要货单");
            link.addProperty("orderNo", Store.text(need, "needNo"));
            link.addProperty("statusName", Store.text(need, "needStatusName"));
            link.add("quantity", need.get("totalQuantity"));
            link.addProperty("createDate", Store.text(need, "createDate"));
            source.add(link);
        }
        order.add("sourceOrder", source);
        store.insert("stock_replenishment", "id", order);
        return call.data(null);
    }

    /** An unpack or assemble order: its head, related orders and its lines as one page. */
    private Object disassemblyDetail(Call call) {
        JsonObject o = order("stock_disassembly", "id", call.str("mitemDisassemblyId"));
        JsonObject d = head(o, null);
        d.addProperty("mitemDisassemblyId", Store.text(o, "id"));
        d.add("sourceOrder", o.get("sourceOrder"));
        List<JsonObject> lines = lines(o);
        JsonObject page = new JsonObject();
        page.add("content", new com.google.gson.Gson().toJsonTree(lines));
        page.addProperty("pageIndex", 1);
        page.addProperty("pageCount", 1);
        page.addProperty("totalCount", String.valueOf(lines.size()));
        d.add("mitemDisassemblyItemDetailRespRespPage", page);
        return call.data(d);
    }

    /** The parts of a set goods (its bomItems), each completed with its goods, with the count per set under num. */
    private Object bomItems(Call call) {
        JsonObject set = null;
        for (JsonObject g : allGoods()) if (Store.text(g, "bomId").equals(call.str("bomId"))) set = g;
        if (set == null) return call.fail(1, "没有该BOM清单");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows(set.getAsJsonArray("bomItems"))) {
            JsonObject l = goods(Store.text(b, "specId")).deepCopy();
            l.remove("bomItems");
            l.add("num", b.get("num"));
            if (!l.has("unitRate")) l.addProperty("unitRate", 1);
            out.add(l);
        }
        return call.ok(out);
    }

    /**
     * A new unpack (Unpacking: the master goods go out, its parts come in) or assemble (Assembly: the parts go out,
     * the master goods come in) order: the stock moves through one issue and one receipt, stored and linked to the order.
     */
    private Object disassemblyAdd(Call call) {
        JsonObject whs = store.find("stock_warehouses", "id", call.str("whsId"));
        if (whs == null) return call.fail(1, "请选择仓库");
        // a goods of one spec is sent by its itemId in place of the spec
        JsonObject master = goods(call.str("specId"));
        for (JsonObject g : allGoods()) if (master == null && Store.text(g, "itemId").equals(call.str("specId")) && Store.text(g, "specType").equals("0")) master = g;
        if (master == null) return call.fail(1, "请选择主商品");
        double qty = call.body.has("quantity") ? call.body.get("quantity").getAsDouble() : 0;
        if (qty <= 0) return call.fail(1, "商品数量不能少于0");
        List<JsonObject> parts = rows(call.body.getAsJsonArray("mitemDisassemblyItemAddReqs"));
        if (parts.isEmpty()) return call.fail(1, "请添加商品");
        boolean unpack = "Unpacking".equals(call.str("mitemDisassemblyTypeCode"));
        JsonObject head = new JsonObject();
        head.addProperty("itemId", call.str("itemId"));
        head.addProperty("specId", Store.text(master, "specId"));
        head.addProperty("quantity", qty);
        head.addProperty("costPrice", call.body.has("costPrice") ? call.body.get("costPrice").getAsDouble() : 0);
        if (call.body.has("batchList")) head.add("batchList", call.body.get("batchList"));
        JsonArray masterLines = new JsonArray();
        masterLines.add(head);
        JsonArray partLines = new JsonArray();
        for (JsonObject l : parts) partLines.add(l);
        JsonArray out = unpack ? masterLines : partLines, in = unpack ? partLines : masterLines;
        String whsId = call.str("whsId");
        for (JsonObject l : rows(out)) {
            if (stock(whsId, Store.text(l, "specId")) < l.get("quantity").getAsDouble()) return call.fail(1, "库存不足");
        }
        String id = store.newId();
        JsonArray source = new JsonArray();
        source.add(book(call, whs, "stock_whs_out", false, out));
        source.add(book(call, whs, "stock_whs_in", true, in));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("mitemDisassemblyNo", "CZ" + id);
        order.addProperty("mitemDisassemblyTypeCode", call.str("mitemDisassemblyTypeCode"));
        order.addProperty("mitemDisassemblyTypeName", unpack ? "拆卸单" : "组装单");
        order.addProperty("masterItemId", call.str("itemId"));
        order.addProperty("masterItemName", Store.text(master, "itemName"));
        order.addProperty("masterSkubarcode", Store.text(master, "skuBarcode"));
        order.addProperty("masterItemCode", Store.text(master, "itemCode"));
        order.addProperty("quantity", qty);
        order.add("salePrice", master.get("salePrice"));
        order.add("costPrice", head.get("costPrice"));
        order.addProperty("whsName", Store.text(whs, "whsName"));
        order.addProperty("remark", call.str("remark"));
        stamp(order, call);
        for (JsonObject l : parts) {
            double cost = l.has("costPrice") ? l.get("costPrice").getAsDouble() : 0;
            l.addProperty("totalCostPrice", cost * l.get("quantity").getAsDouble());
        }
        order.add("items", partLines);
        order.add("sourceOrder", source);
        store.insert("stock_disassembly", "id", order);
        return call.data(obj("mitemDisassemblyId", id));
    }

    /** Books lines into (in) or out of a warehouse as a stored receipt or issue; answers the link the order keeps to it. */
    private JsonObject book(Call call, JsonObject whs, String table, boolean in, JsonArray items) {
        String whsId = Store.text(whs, "id");
        for (JsonObject l : rows(items)) {
            move(whsId, Store.text(l, "specId"), (in ? 1 : -1) * l.get("quantity").getAsDouble());
            for (JsonObject b : rows(l.has("batchList") && l.get("batchList").isJsonArray() ? l.getAsJsonArray("batchList") : null)) {
                moveBatch(whsId, Store.text(l, "specId"), b, (in ? 1 : -1) * b.get("quantity").getAsDouble());
            }
            l.addProperty("detailId", store.newId());
        }
        String p = in ? "whsIn" : "whsOut";
        String id = store.newId();
        JsonObject order = new JsonObject();
        order.addProperty(p + "Id", id);
        order.addProperty(p + "No", (in ? "RK" : "CK") + id);
        order.addProperty(p + "TypeName", in ? "拆装入库" : "拆装出库");
        order.addProperty("whsId", whsId);
        order.addProperty("whsName", Store.text(whs, "whsName"));
        order.addProperty(p + "Status", "F");
        order.addProperty(p + "StatusName", "已完成");
        order.addProperty("whsStatusName", "已完成");
        stamp(order, call);
        order.addProperty(p + "Date", Store.text(order, "createDate"));
        JsonArray copy = new JsonArray();
        for (JsonObject l : rows(items)) copy.add(l.deepCopy());
        order.add("items", copy);
        totals(order);
        store.insert(table, p + "Id", order);
        JsonObject link = new JsonObject();
        link.addProperty("orderId", id);
        link.addProperty("orderNo", Store.text(order, p + "No"));
        link.addProperty("orderType", in ? "WhsIn" : "WhsOut");
        link.addProperty("orderTypeName", in ? "入库单" : "出库单");
        link.addProperty("typeName", in ? "入库单" : "出库单");
        link.addProperty("createDate", Store.text(order, "createDate"));
        return link;
    }
}
