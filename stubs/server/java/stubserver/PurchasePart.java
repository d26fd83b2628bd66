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
 * (one company row with its records; its balance is summed from them and the approved top-ups), b2b_topups
 * (orderId: top-up bills). Each row keeps its goods lines under "items".
 */
class PurchasePart extends StubServer.Part {
    @Override
    protected void register() {
        // the seeded store manager may add, confirm and cancel purchasing and B2B documents
        for (String code : new String[]{"supply:order:purchase:add", "supply:purchase:take:add", "supply:purchase:return:add", "b2border:add:guide", "supply:order:return:add",
                "supply:order:offer:add", "item:price:list:add", "Cancel:b2b:purchasereceipt", "Cancel:b2b:purchasereturn",
                "amount:b2b:purchasereceipt:btn", "amount:b2b:purchasereturn:btn", "b2b:order:refund", "supply:order:return:cancel"}) {
            JsonObject fun = new JsonObject();
            fun.addProperty("funCode", code);
            store.table("funs").add(fun);
        }
        store.table("app_codes").addAll(store.table("purchase_app_codes"));
        store.table("common_datas").addAll(store.table("b2b_refund_types"));
        // goods to pick for purchasing and B2B documents: categories, a page of goods, one goods' detail
        on("app/b2b/product/types", c -> c.ok(copyAll(store.table("purchase_goods_types"))));
        // the same categories as the stock and requisition pickers read them
        on("app/Business/Order/ProductTypes", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : store.table("purchase_goods_types")) {
                JsonObject p = new JsonObject();
                p.add("ParentId", t.get("typeId"));
                p.add("ParentName", t.get("typeName"));
                p.add("ParentCode", t.get("typeCode"));
                JsonArray subs = new JsonArray();
                for (JsonElement e : t.getAsJsonArray("typeList")) {
                    JsonObject sub = e.getAsJsonObject();
                    JsonObject s = new JsonObject();
                    s.add("TypeID", sub.get("typeId"));
                    s.add("TypeName", sub.get("typeName"));
                    s.add("TypeCode", sub.get("typeCode"));
                    s.add("ParentID", sub.get("parentId"));
                    s.add("fCode", sub.get("fCode"));
                    subs.add(s);
                }
                p.add("TypeList", subs);
                out.add(p);
            }
            return c.ok(out);
        });
        on("app/product/search", this::searchGoods);
        on("app/product/detail", c -> {
            JsonObject g = store.find("purchase_goods", "specId", str(c, "specId"));
            if (g == null) g = store.find("purchase_goods", "skuBarcode", str(c, "barcode"));
            if (g == null) return c.fail(1, "没有找到该商品");
            Map<String, Object> m = c.data(null);
            m.put("mitemData", goodsRow(c, g, ""));
            m.put("unitPriceList", new JsonArray());
            return m;
        });
        // suppliers, and each goods' price from the supplier picked
        on("app/Business/Supplier/SupplierList", c -> page(c, filter(elements(store.table("purchase_suppliers")),
                str(c, "keyWord"), "supName", "supCode"), "DataLine"));
        on("b2b/supplier/product/status/get", c -> {
            JsonObject sup = store.find("purchase_suppliers", "supplierId", str(c, "supplierId"));
            if (sup == null) return c.fail(1, "供应商不存在");
            JsonObject data = new JsonObject();
            data.addProperty("status", sup.get("markStatus").getAsInt());
            return c.data(data);
        });
        on("app/product/mitem/switchSupplier", c -> {
            JsonArray out = new JsonArray();
            String sup = str(c, "supplierId");
            if (c.body.has("datas")) for (JsonElement e : c.body.getAsJsonArray("datas")) {
                JsonObject g = store.find("purchase_goods", "specId", Store.text(e.getAsJsonObject(), "specId"));
                if (g == null) continue;
                JsonObject line = new JsonObject();
                line.addProperty("itemId", Store.text(g, "itemId"));
                line.addProperty("specId", Store.text(g, "specId"));
                line.addProperty("dealPrice", supplierPrice(g, sup));
                out.add(line);
            }
            return c.ok(out);
        });
        // new purchase orders, receipts and returns (a draft when saveType is ND); a draft's id edits that draft
        on("app/GoodsIn/Order/add", c -> {
            JsonObject row = newDocument(c, "purchase_orders", "orderId", str(c, "orderId"), "items", "CG");
            if (row == null) return c.fail(1, "请选择供应商");
            row.addProperty("orderNo", Store.text(row, "docNo"));
            row.addProperty("status", draft(c) ? "ND" : "NA");
            row.addProperty("statusName", draft(c) ? "草稿" : "待审核");
            row.addProperty("typeName", typeName(c, "PurchaseType", str(c, "goodsInOrderType")));
            row.addProperty("supplierName", Store.text(row, "supName"));
            row.addProperty("arrivalDate", str(c, "arrivalDate"));
            row.addProperty("supplyingOrder", 0);
            return c.ok(null);
        });
        on("app/b2b/purchase/add", c -> {
            JsonObject row = newDocument(c, "purchase_receipts", "purchaseId", str(c, "purchaseId"), "itemList", "SH");
            if (row == null) return c.fail(1, "请选择供应商");
            row.addProperty("purchaseNo", Store.text(row, "docNo"));
            row.addProperty("purchaseStatus", draft(c) ? "ND" : "YS");
            row.addProperty("purchaseStatusName", draft(c) ? "草稿" : "已收货");
            row.addProperty("purchaseType", str(c, "purchaseType"));
            row.addProperty("purchaseTypeName", typeName(c, "PurchaseGoodsType", str(c, "purchaseType")));
            Map<String, Object> m = c.ok(null);
            m.put("purchaseId", Store.text(row, "purchaseId"));
            m.put("purchaseNo", Store.text(row, "purchaseNo"));
            return m;
        });
        on("app/b2b/purchaseReturn/add", c -> {
            JsonObject row = newDocument(c, "purchase_returns", "purchaseReturnId", str(c, "purchaseReturnId"), "itemList", "TH");
            if (row == null) return c.fail(1, "请选择供应商");
            row.addProperty("purchaseReturnNo", Store.text(row, "docNo"));
            row.addProperty("purchaseReturnStatus", draft(c) ? "ND" : "YO");
            row.addProperty("purchaseReturnStatusName", draft(c) ? "草稿" : "已审核");
            row.addProperty("purchaseReturnType", str(c, "purchaseReturnType"));
            row.addProperty("purchaseReturnTypeName", typeName(c, "PurchaseReturnType", str(c, "purchaseReturnType")));
            row.addProperty("outOrderNo", "");
            row.addProperty("cancelRemark", "");
            Map<String, Object> m = c.ok(null);
            m.put("purchaseReturnId", Store.text(row, "purchaseReturnId"));
            m.put("purchaseReturnNo", Store.text(row, "purchaseReturnNo"));
            return m;
        });
        // purchase orders (tile inventory:goodsIn)
        on("app/GoodsIn/Order/List", c -> list(c, "purchase_orders", "orderNo", "supplierName"));
        on("app/GoodsIn/Order/Detail", this::purchaseOrderDetail);
        on("app/b2b/goodsInOrder/delete", c -> delete(c, "purchase_orders", "orderId", str(c, "id")));
        on("app/GoodsIn/Order/Cancel", c -> setStatus(c, "purchase_orders", "orderId", str(c, "orderId"), "status", "statusName", "Cancel", "已作废"));
        // accepting (YO) or refusing (YR) a purchase order waiting for it, with the remark kept as its accept record
        on("b2b/goodsInOrder/accept", c -> {
            JsonObject row = store.find("purchase_orders", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "采购单不存在");
            if (!"NA".equals(Store.text(row, "status"))) return c.fail(1, "该单据不能受理");
            boolean yes = "YO".equals(str(c, "status"));
            row.addProperty("status", yes ? "YO" : "YR");
            row.addProperty("statusName", yes ? "已审核" : "已拒绝");
            JsonObject rec = new JsonObject();
            rec.addProperty("orderId", Store.text(row, "orderId"));
            rec.addProperty("statusCode", yes ? "YO" : "YR");
            rec.addProperty("statusName", yes ? "已受理" : "已拒绝");
            rec.addProperty("remark", str(c, "remark"));
            rec.addProperty("modifyName", Store.text(c.user(), "userName"));
            rec.addProperty("modifyDate", now());
            JsonArray recs = row.has("acceptRecords") ? row.getAsJsonArray("acceptRecords") : new JsonArray();
            recs.add(rec);
            row.add("acceptRecords", recs);
            return c.data(null);
        });
        // receiving a purchase order: each line's received quantity grows; all received makes it 已收货, else 部分收货
        on("app/GoodsIn/Order/WhsIn", c -> {
            JsonObject row = store.find("purchase_orders", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "采购单不存在");
            if (c.body.has("items") && c.body.get("items").isJsonArray()) for (JsonElement e : c.body.getAsJsonArray("items")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject line = line(row, Store.text(in, "orderItemId"));
                if (line == null) return c.fail(1, "没有找到该商品");
                double done = line.has("unitInQuantity") ? line.get("unitInQuantity").getAsDouble() : 0;
                line.addProperty("unitInQuantity", done + (in.has("quantity") ? in.get("quantity").getAsDouble() : 0));
            }
            boolean all = true;
            for (JsonElement e : items(row)) {
                JsonObject line = e.getAsJsonObject();
                if (!line.has("unitInQuantity") || line.get("unitInQuantity").getAsDouble() < line.get("itemQuantity").getAsDouble()) all = false;
            }
            row.addProperty("status", all ? "YI" : "YB");
            row.addProperty("statusName", all ? "已收货" : "部分收货");
            return c.ok(null);
        });
        // purchase receipts (amount:b2b:purchasereceipt)
        on("app/b2b/purchase/list", c -> list(c, "purchase_receipts", "purchaseNo", "supName"));
        on("app/b2b/purchase/detail", c -> {
            JsonObject row = store.find("purchase_receipts", "purchaseId", str(c, "purchaseId"));
            if (row == null) return c.fail(1, "收货单不存在");
            Map<String, Object> m = page(c, lineIds(row, "purchaseItemId"), "purchaseItem");
            m.put("purchase", header(row));
            m.put("schedules", new JsonArray());
            return m;
        });
        // a return of a received receipt's lines: a new purchase return, and the lines' returned quantities grow
        on("app/b2b/purchase/refund", c -> {
            JsonObject row = store.find("purchase_receipts", "purchaseId", str(c, "purchaseId"));
            if (row == null) return c.fail(1, "收货单不存在");
            JsonArray lines = new JsonArray();
            double qty = 0;
            double money = 0;
            if (c.body.has("itemList") && c.body.get("itemList").isJsonArray()) for (JsonElement e : c.body.getAsJsonArray("itemList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject line = line(row, Store.text(in, "purchaseItemId"));
                if (line == null) return c.fail(1, "没有找到该商品");
                double q = in.has("quantity") ? in.get("quantity").getAsDouble() : 0;
                double p = in.has("purchasePrice") ? in.get("purchasePrice").getAsDouble() : 0;
                double returned = line.has("returnQty") ? line.get("returnQty").getAsDouble() : 0;
                if (q <= 0 || returned + q > line.get("itemQuantity").getAsDouble()) return c.fail(1, "退货数量不能大于可退数量");
                line.addProperty("returnQty", returned + q);
                JsonObject out = line.deepCopy();
                out.remove("returnQty");
                price(out, q, p);
                lines.add(out);
                qty += q;
                money += q * p;
            }
            if (lines.size() == 0) return c.fail(1, "没有选择商品");
            boolean all = true;
            for (JsonElement e : items(row)) {
                JsonObject line = e.getAsJsonObject();
                if (!line.has("returnQty") || line.get("returnQty").getAsDouble() < line.get("itemQuantity").getAsDouble()) all = false;
            }
            row.addProperty("returnStatus", all ? "Y" : "P");
            JsonObject ret = new JsonObject();
            String id = store.newId();
            ret.addProperty("purchaseReturnId", "TH" + id);
            ret.addProperty("purchaseReturnNo", "TH2026" + id);
            ret.addProperty("purchaseReturnStatus", "YO");
            ret.addProperty("purchaseReturnStatusName", "已审核");
            ret.addProperty("purchaseReturnType", str(c, "purchaseReturnType"));
            ret.addProperty("purchaseReturnTypeName", typeName(c, "PurchaseReturnType", str(c, "purchaseReturnType")));
            for (String k : new String[]{"supplierId", "supName", "whsId", "whsName"}) ret.add(k, row.get(k));
            ret.addProperty("sourceOrderNo", Store.text(row, "purchaseNo"));
            ret.addProperty("createName", Store.text(c.user(), "userName"));
            ret.addProperty("createDate", now());
            ret.addProperty("remark", str(c, "remark"));
            ret.addProperty("outOrderNo", "");
            ret.addProperty("cancelRemark", "");
            ret.add("items", lines);
            ret.addProperty("itemTypes", String.valueOf(lines.size()));
            ret.addProperty("totalQuantity", qty);
            ret.addProperty("totalMoney", money);
            store.table("purchase_returns").add(ret);
            return c.ok(null);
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
        // a new B2B return: its type from the common data, its reason from the reason list when the setting asks for one
        on("app/b2b/refund/add", this::addRefund);
        on("config/b2b/refundReturn/action/getSetting", c -> c.data(store.table("b2b_settings").isEmpty() ? new JsonObject() : store.table("b2b_settings").get(0).deepCopy()));
        on("config/reasoncommon/manage/returnGoodsReasonInfo", c -> {
            JsonObject data = new JsonObject();
            data.add("content", copyAll(store.table("b2b_refund_reasons")));
            return c.data(data);
        });
        // common data lists (cTypeCode: B2BRefundType for B2B returns)
        on("app/System/CommonDatas", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject r : store.where("common_datas", r -> Store.text(r, "cTypeCode").equals(str(c, "cTypeCode")))) out.add(r.deepCopy());
            return c.ok(out);
        });
        // the B2B cart: one per user; quantities set from the goods list or the cart, gifts and the order promotion from the seed rules
        on("b2b/shopping/cart/getShopCartSimpleInfo", c -> {
            JsonObject d = cartDetail(c);
            JsonObject data = new JsonObject();
            data.add("totalQuantity", d.get("totalQuantity"));
            data.add("itemsAmountActuallyPaid", d.get("itemsAmountActuallyPaid"));
            return c.data(data);
        });
        on("b2b/shopCart/getShopCartDetail", c -> c.data(cartDetail(c)));
        on("b2b/shopping/cart/item/commonUpdateItemQuantity", c -> {
            if (c.body.has("updateRequestList")) for (JsonElement e : c.body.getAsJsonArray("updateRequestList")) {
                JsonObject u = e.getAsJsonObject();
                String fail = setCartQuantity(c, Store.text(u, "specId"), u.has("itemQuantity") ? u.get("itemQuantity").getAsDouble() : 0);
                if (fail != null) return c.fail(1, fail);
            }
            return c.data(null);
        });
        on("b2b/shopping/cart/item/updateCartItemQuantity", c -> {
            JsonObject line = cartLine(c, "itemKey", str(c, "itemKey"));
            String spec = line == null ? str(c, "specId") : Store.text(line, "specId");
            String fail = setCartQuantity(c, spec, c.body.has("itemQuantity") ? c.body.get("itemQuantity").getAsDouble() : 0);
            return fail == null ? c.data(null) : c.fail(1, fail);
        });
        on("b2b/shopping/cart/item/removeShopCartItem", c -> {
            JsonObject line = cartLine(c, "itemKey", str(c, "itemKey"));
            if (line == null) return c.fail(1, "购物车中没有该商品");
            store.table("b2b_cart").remove(line);
            return c.data(null);
        });
        // a cart line's promotions: its goods' gift rule, or none
        on("b2b/shopping/cart/item/findProductPromotionPlan", c -> {
            JsonObject line = cartLine(c, "itemKey", str(c, "itemKey"));
            if (line == null) return c.fail(1, "购物车中没有该商品");
            JsonObject g = store.find("purchase_goods", "specId", Store.text(line, "specId"));
            JsonArray out = new JsonArray();
            boolean off = line.has("planId") && Store.text(line, "planId").isEmpty();
            if (g != null && g.has("gift")) {
                JsonObject ip = cartDetailLine(c, Store.text(line, "itemKey")).getAsJsonObject("itemPromotion");
                JsonObject plan = new JsonObject();
                for (String k : new String[]{"planId", "planType", "spType", "spTypeName", "planTitle"}) plan.add(k, ip.get(k));
                plan.addProperty("planName", Store.text(ip, "planTitle"));
                plan.addProperty("boolCurrent", !off);
                out.add(plan);
            }
            JsonObject none = new JsonObject();
            none.addProperty("planId", "");
            none.addProperty("planName", "不使用促销");
            none.addProperty("boolCurrent", off || out.size() == 0);
            out.add(none);
            return c.data(out);
        });
        on("b2b/shopping/cart/item/updatePromotionPlan", c -> {
            JsonObject line = cartLine(c, "itemKey", str(c, "itemKey"));
            if (line == null) return c.fail(1, "购物车中没有该商品");
            line.addProperty("planId", str(c, "planId"));
            return c.data(null);
        });
        on("b2b/shopping/cart/clearUpShopCart", c -> {
            String owner = Store.text(c.user(), "fid");
            store.table("b2b_cart").removeIf(l -> owner.equals(Store.text(l, "owner")));
            return c.data(null);
        });
        on("b2b/shopping/cart/product/getWarning", c -> c.data(stockWarning(c)));
        on("b2b/shopping/cart/order/getWarning", c -> c.data(stockWarning(c)));
        on("b2b/shopping/cart/autoUsingCoupon", c -> c.data(null));
        on("b2b/shopping/cart/coupon/list", c -> c.data(new JsonArray()));
        on("b2b/shopping/cart/invoiceHeaderSelection", c -> {
            cartMeta(c).addProperty("invoiceId", str(c, "invoiceId"));
            return c.data(null);
        });
        on("b2b/shopping/cart/updateRemark", c -> {
            cartMeta(c).addProperty("remark", str(c, "remark"));
            return c.data(null);
        });
        // an address edited from the address list; one made default leaves the others not default
        on("b2b/order/address/update", c -> {
            JsonObject a = store.find("b2b_addresses", "addressId", str(c, "addressId"));
            if (a == null) return c.fail(1, "地址不存在");
            for (String k : new String[]{"consignee", "consiPhone", "provinceName", "cityName", "regionName"}) a.addProperty(k, str(c, k));
            if (!str(c, "conAddress").isEmpty()) a.addProperty("conAddress", str(c, "conAddress"));
            if ("Y".equals(str(c, "isDefault"))) for (JsonObject o : store.table("b2b_addresses")) o.addProperty("isDefault", o == a ? 1 : 0);
            return c.ok(null);
        });
        on("b2b/shopping/cart/addressSelection", c -> {
            if (store.find("b2b_addresses", "addressId", str(c, "addressId")) == null) return c.fail(1, "地址不存在");
            cartMeta(c).addProperty("addressId", str(c, "addressId"));
            return c.data(null);
        });
        on("app/b2b/order/companyInfo", c -> {
            Map<String, Object> m = c.ok(null);
            m.put("addressInfo", defaultAddress());
            m.put("accountInfo", accountInfo());
            m.put("deliveryInfo", new JsonArray());
            m.put("isOpenLogistics", false);
            m.put("isOpenSplitDelivery", false);
            m.put("isChooseDeliveryDate", false);
            m.put("enableExpectedDays", false);
            m.put("isInvoiceHeader", 0);
            return m;
        });
        on("b2b/quote/companyInfo", c -> {
            Map<String, Object> m = c.ok(null);
            m.put("addressInfo", defaultAddress());
            m.put("addressInfos", copyAll(store.table("b2b_addresses")));
            m.put("accountInfo", accountInfo());
            m.put("discount", 1);
            m.put("expectedDays", 0);
            return m;
        });
        // submitting the cart makes a B2B order of its lines, their gifts and the promotion; the cart is emptied
        on("b2b/sales/order/add", c -> {
            JsonObject d = cartDetail(c);
            if (d.getAsJsonArray("cartItems").size() == 0) return c.fail(1, "购物车为空");
            JsonObject addr = cartAddress(c);
            JsonObject row = new JsonObject();
            String id = store.newId();
            row.addProperty("orderId", "BO" + id);
            row.addProperty("orderNo", "DH2026" + id);
            row.addProperty("orderStatus", "NA");
            row.addProperty("orderStatusName", "待审核");
            row.addProperty("payStatus", "NP");
            row.addProperty("payStatusName", "未付款");
            row.addProperty("payType", "");
            row.addProperty("orderDate", now());
            row.addProperty("requestDate", "");
            row.addProperty("consignee", Store.text(addr, "consignee"));
            row.addProperty("consiPhone", Store.text(addr, "consiPhone"));
            row.addProperty("conAddress", Store.text(addr, "provinceName") + Store.text(addr, "regionName") + Store.text(addr, "conAddress"));
            row.addProperty("createName", Store.text(c.user(), "userName"));
            row.addProperty("orderTypeName", "订货单");
            row.addProperty("isOpenOrderPay", 0);
            JsonArray items = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("cartItems")) {
                JsonObject ci = e.getAsJsonObject();
                // a line's gifts ride under it as giveItems, as the detail and receiving screens read them
                JsonArray give = new JsonArray();
                for (JsonElement pe : ci.getAsJsonArray("giftProductSet")) {
                    JsonObject gift = pe.getAsJsonObject().deepCopy();
                    gift.addProperty("detailId", "D" + store.newId());
                    gift.addProperty("totalMoney", 0);
                    give.add(gift);
                }
                for (JsonElement pe : ci.getAsJsonArray("productSet")) {
                    JsonObject line = pe.getAsJsonObject().deepCopy();
                    line.addProperty("detailId", "D" + store.newId());
                    line.addProperty("totalMoney", line.get("dealPriceAmount").getAsDouble());
                    line.add("giveItems", give);
                    items.add(line);
                }
            }
            row.add("items", items);
            row.addProperty("itemTypes", String.valueOf(items.size()));
            row.add("totalQuantity", d.get("totalQuantity"));
            row.add("totalUnitQty", d.get("totalQuantity"));
            row.add("totalMoney", d.get("itemsAmountActuallyPaid"));
            row.add("realMoney", d.get("amountActuallyPaid"));
            row.add("promotionMoney", d.get("orderDiscountAmount"));
            row.addProperty("paidMoney", 0);
            row.addProperty("expressFee", 0);
            row.addProperty("remark", Store.text(cartMeta(c), "remark"));
            store.table("b2b_orders").add(row);
            String owner = Store.text(c.user(), "fid");
            store.table("b2b_cart").removeIf(l -> owner.equals(Store.text(l, "owner")));
            store.table("b2b_cart_meta").removeIf(l -> owner.equals(Store.text(l, "owner")));
            JsonObject data = new JsonObject();
            data.addProperty("orderId", Store.text(row, "orderId"));
            data.addProperty("orderNo", Store.text(row, "orderNo"));
            data.addProperty("needPay", 0);
            return c.data(data);
        });
        // the goods an order holds over their limit (the order's overBookProducts), with their totals
        on("b2b/sales/order/limit/product/list", c -> {
            JsonObject row = store.find("b2b_orders", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "单据不存在");
            JsonArray lines = row.has("overBookProducts") ? row.getAsJsonArray("overBookProducts") : new JsonArray();
            double qty = 0, amount = 0;
            for (JsonElement e : lines) {
                qty += e.getAsJsonObject().get("overbookQty").getAsDouble();
                amount += e.getAsJsonObject().get("overbookAmount").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalOverbookQty", qty);
            data.addProperty("totalOverbookAmount", amount);
            data.add("overBookProducts", lines);
            return c.data(data);
        });
        // copying a B2B order puts its goods (not its gifts) into the cart again
        on("b2b/sales/order/takeById", c -> {
            JsonObject row = store.find("b2b_orders", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "单据不存在");
            for (JsonElement e : items(row)) {
                JsonObject line = e.getAsJsonObject();
                if ("Gift".equals(Store.text(line, "productType"))) continue;
                JsonObject had = cartLine(c, "specId", Store.text(line, "specId"));
                double q = line.get("quantity").getAsDouble() + (had == null ? 0 : had.get("quantity").getAsDouble());
                String fail = setCartQuantity(c, Store.text(line, "specId"), q);
                if (fail != null) return c.fail(1, fail);
            }
            return c.data(null);
        });
        // quotes and price lists
        on("b2b/quote/list", c -> list(c, "b2b_quotes", "orderNo"));
        on("b2b/quote/detail", c -> orderDetail(c, "b2b_quotes"));
        on("b2b/quote/add", this::addQuote);
        on("b2b/quote/cancel", c -> setStatus(c, "b2b_quotes", "orderId", str(c, "orderId"), "orderStatus", "orderStatusName", "Cancel", "已取消"));
        on("product/mitem/findPriceList", c -> list(c, "price_lists", "priceName", "priceCode"));
        on("product/mitem/addPrice", c -> {
            if (str(c, "priceName").isEmpty()) return c.fail(1, "请输入清单名称");
            JsonObject row = new JsonObject();
            String id = store.newId();
            row.addProperty("fid", "PL" + id);
            row.addProperty("priceName", str(c, "priceName"));
            row.addProperty("priceCode", "JG" + id);
            row.addProperty("createTime", now());
            row.addProperty("state", c.integer("state", 0));
            row.addProperty("creatorName", Store.text(c.user(), "userName"));
            row.addProperty("remark", "");
            row.addProperty("itemCount", 0);
            row.add("items", new JsonArray());
            store.table("price_lists").add(row);
            return c.data(null);
        });
        on("product/mitem/updatePrice", c -> {
            JsonObject row = store.find("price_lists", "fid", str(c, "fID"));
            if (row == null) return c.fail(1, "价格清单不存在");
            row.addProperty("priceName", str(c, "priceName"));
            row.addProperty("state", c.integer("state", 0));
            return c.data(null);
        });
        on("product/mitem/deletePrice", c -> delete(c, "price_lists", "fid", str(c, "fID")));
        on("product/guide/priceList/findItemList", c -> {
            JsonObject row = store.find("price_lists", "fid", str(c, "priceListId"));
            if (row == null) return c.fail(1, "价格清单不存在");
            return page(c, filter(items(row), str(c, "sword"), "itemName", "skuBarcode"), "DataLine");
        });
        // goods put on a price list at a list price (priceRange): a spec already on it takes the new price
        on("product/guide/priceList/addItem", c -> {
            JsonObject row = store.find("price_lists", "fid", str(c, "priceListId"));
            if (row == null) return c.fail(1, "价格清单不存在");
            if (!row.has("items")) row.add("items", new JsonArray());
            for (JsonElement e : c.body.has("lines") ? c.body.getAsJsonArray("lines") : new JsonArray()) {
                JsonObject in = e.getAsJsonObject();
                JsonObject line = null;
                for (JsonElement l : items(row)) if (Store.text(l.getAsJsonObject(), "specId").equals(Store.text(in, "specId"))) line = l.getAsJsonObject();
                if (line == null) {
                    JsonObject g = store.find("purchase_goods", "specId", Store.text(in, "specId"));
                    if (g == null) return c.fail(1, "没有找到该商品");
                    line = new JsonObject();
                    for (String k : new String[]{"itemId", "itemCode", "itemName", "skuBarcode", "specId", "specName"}) line.add(k, g.get(k));
                    line.add("salePrice", g.get("price"));
                    line.addProperty("headImageFull", "");
                    row.getAsJsonArray("items").add(line);
                }
                line.add("priceRange", in.get("listPrice"));
            }
            row.addProperty("itemCount", row.getAsJsonArray("items").size());
            return c.data(null);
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
            // a top-up may also be paid by an offline transfer
            if ("Deposit".equals(str(c, "payType"))) {
                JsonObject offline = new JsonObject();
                offline.addProperty("payType", "UnderLinePay");
                offline.addProperty("payTypeName", "线下打款");
                types.add(offline);
            }
            data.add("payTypes", types);
            data.add("accountInfo", new JsonObject());
            return c.data(data);
        });
        // whether an offline transfer of this amount was already entered today (none is)
        on("b2b/billmoney/checkTodayBillMoney", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("isPaySameMoneyToday", 0);
            data.add("orderNos", new JsonArray());
            return c.data(data);
        });
        // the accounts an offline transfer may be paid into (the company's)
        on("app/b2b/billmoney/bankAccounts", c -> c.ok(store.table("b2b_funds").get(0).get("bankAccounts")));
        // a top-up is stored unpaid; only a confirmed payment (none here) would make it "Y"
        on("app/b2b/billmoney/add", c -> {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", "CZ" + store.newId());
            row.addProperty("payAmount", Double.parseDouble(c.str("payAmount").isEmpty() ? "0" : c.str("payAmount")));
            row.addProperty("payType", c.str("payType"));
            row.addProperty("status", "N");
            row.addProperty("createDate", now());
            row.addProperty("createName", Store.text(c.user(), "userName"));
            row.addProperty("payTypeName", c.str("payType").equals("WxPay") ? "微信" : c.str("payType").equals("AliPay") ? "支付宝" : c.str("payType"));
            row.addProperty("typeCode", c.str("type"));
            row.addProperty("typeName", "recharge".equals(c.str("type")) ? "充值" : "货款");
            row.addProperty("orderStatus", "NA");
            row.addProperty("orderStatusName", "待审核");
            store.insert("b2b_topups", "orderId", row);
            Map<String, Object> m = c.data(null);
            for (String k : row.keySet()) m.put(k, row.get(k));
            return m;
        });
        // the top-ups as the bill list and detail read them (status the bill's, payStatus whether it was paid)
        on("app/b2b/billmoney/list", c -> {
            List<JsonElement> rows = new java.util.ArrayList<>();
            for (JsonObject r : store.table("b2b_topups")) rows.add(bill(r));
            java.util.Collections.reverse(rows);
            return page(c, filter(rows, str(c, "sword"), "orderNo"), "DataLine");
        });
        on("app/b2b/billmoney/detail", c -> {
            JsonObject row = store.find("b2b_topups", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "打款单不存在");
            Map<String, Object> m = c.ok(bill(row));
            m.put("attachments", new JsonArray());
            return m;
        });
        on("app/b2b/billmoney/cancel", c -> {
            JsonObject row = store.find("b2b_topups", "orderId", str(c, "orderId"));
            if (row == null) return c.fail(1, "打款单不存在");
            if (!"N".equals(Store.text(row, "status")) || !"NA".equals(Store.text(row, "orderStatus"))) return c.fail(1, "该单据不能取消");
            row.addProperty("orderStatus", "Cancel");
            row.addProperty("orderStatusName", "已取消");
            return c.data(null);
        });
        for (String type : new String[]{"AliPay", "WxPay", "UnderLinePay"}) {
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

    /** A top-up as a bill row: its bill status, and NP/YP for unpaid/paid. */
    private static JsonElement bill(JsonObject r) {
        JsonObject b = r.deepCopy();
        boolean paid = "Y".equals(Store.text(r, "status"));
        b.add("money", r.get("payAmount"));
        b.add("payTypeCode", r.get("payType"));
        b.add("status", r.get("orderStatus"));
        b.add("statusName", r.get("orderStatusName"));
        b.addProperty("payStatus", paid ? "YP" : "NP");
        b.addProperty("payStatusName", paid ? "已付款" : "未付款");
        return b;
    }

    /** Goods lines of a B2B return or quote from the request's items (specId, quantity), priced at the goods' B2B price. */
    private JsonArray b2bLines(Call c, double[] totals) {
        JsonArray items = new JsonArray();
        if (c.body.has("items") && c.body.get("items").isJsonArray()) for (JsonElement e : c.body.getAsJsonArray("items")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = store.find("purchase_goods", "specId", Store.text(in, "specId"));
            if (g == null) continue;
            double q = in.has("quantity") ? in.get("quantity").getAsDouble() : 0;
            if (q <= 0) continue;
            JsonObject line = product(g, q, g.get("dealPrice").getAsDouble(), false);
            line.addProperty("detailId", "D" + store.newId());
            line.addProperty("totalMoney", q * g.get("dealPrice").getAsDouble());
            line.addProperty("unitName", Store.text(g, "unit"));
            items.add(line);
            totals[0] += q;
            totals[1] += q * g.get("dealPrice").getAsDouble();
        }
        return items;
    }

    private Object addRefund(Call c) {
        double[] totals = new double[2];
        JsonArray items = b2bLines(c, totals);
        if (items.size() == 0) return c.fail(1, "请选择商品");
        JsonObject type = null;
        for (JsonObject t : store.where("common_datas", t -> "B2BRefundType".equals(Store.text(t, "cTypeCode")))) {
            if (Store.text(t, "ckey").equals(str(c, "refundType"))) type = t;
        }
        if (type == null) return c.fail(1, "请选择退货类型");
        JsonObject reason = store.find("b2b_refund_reasons", "id", str(c, "refundGoodReasonId"));
        List<JsonObject> settings = store.table("b2b_settings");
        if (reason == null && !settings.isEmpty() && settings.get(0).get("isRequireReturnWay").getAsInt() == 1) return c.fail(1, "请选择退货原因");
        String id = store.newId();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "BR" + id);
        row.addProperty("orderNo", "TK2026" + id);
        row.addProperty("orderStatus", "NA");
        row.addProperty("orderStatusName", "待审核");
        row.addProperty("refundStatus", "N");
        row.addProperty("refundStatusName", "未退款");
        row.addProperty("refundType", Store.text(type, "ckey"));
        row.addProperty("refundTypeName", Store.text(type, "cvalue"));
        row.addProperty("orderDate", now());
        row.addProperty("createName", Store.text(c.user(), "userName"));
        row.addProperty("isOpenOrderPay", 0);
        row.addProperty("itemTypes", String.valueOf(items.size()));
        row.addProperty("totalQuantity", totals[0]);
        row.addProperty("refundQuantity", totals[0]);
        row.addProperty("totalMoney", totals[1]);
        row.addProperty("realMoney", totals[1]);
        // the amount the store asks back, else the goods' value
        String asked = str(c, "applicationAmount");
        row.addProperty("refundMoney", asked.isEmpty() ? totals[1] : Double.parseDouble(asked));
        row.addProperty("expressFee", 0);
        row.addProperty("remark", str(c, "remark"));
        row.addProperty("refundGoodReason", reason == null ? "" : Store.text(reason, "reason"));
        row.add("items", items);
        store.table("b2b_refunds").add(row);
        Map<String, Object> m = c.ok(null);
        m.put("orderId", Store.text(row, "orderId"));
        return m;
    }

    private Object addQuote(Call c) {
        double[] totals = new double[2];
        JsonArray items = b2bLines(c, totals);
        if (items.size() == 0) return c.fail(1, "请选择商品");
        if (str(c, "consignee").isEmpty()) return c.fail(1, "请选择地址");
        String id = store.newId();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", "QT" + id);
        row.addProperty("orderNo", "BJ2026" + id);
        row.addProperty("orderStatus", "NA");
        row.addProperty("orderStatusName", "待审核");
        row.addProperty("orderDate", now());
        row.addProperty("payStatus", "N");
        row.addProperty("payStatusName", "未付款");
        row.addProperty("payType", "");
        row.addProperty("createName", Store.text(c.user(), "userName"));
        row.addProperty("remark", str(c, "remark"));
        row.addProperty("consignee", str(c, "consignee"));
        row.addProperty("consiPhone", str(c, "phone"));
        row.addProperty("conAddress", str(c, "address"));
        row.addProperty("requestDate", str(c, "takeDate"));
        row.addProperty("needInvoice", str(c, "needInvoice"));
        row.addProperty("itemTypes", String.valueOf(items.size()));
        row.addProperty("totalQuantity", totals[0]);
        row.addProperty("totalUnitQty", totals[0]);
        row.addProperty("totalMoney", totals[1]);
        row.addProperty("realMoney", totals[1]);
        row.addProperty("paidMoney", 0);
        row.addProperty("expressFee", 0);
        row.addProperty("promotionMoney", 0);
        row.add("supplierAmounts", new JsonArray());
        row.add("items", items);
        store.table("b2b_quotes").add(row);
        Map<String, Object> m = c.ok(null);
        m.put("orderId", Store.text(row, "orderId"));
        return m;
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
        List<JsonElement> lines = filter(lineIds(row, "orderItemId"), str(c, "sword"), "itemName", "skuBarcode");
        Map<String, Object> m = page(c, lines, null);
        JsonObject data = header(row);
        data.add("items", (JsonArray) m.remove("DataLine"));
        m.put("orderData", data);
        m.put("totalCount", lines.size());
        // the seeded store manager may accept the orders waiting for it
        JsonObject accept = new JsonObject();
        accept.addProperty("hasAuthority", 1);
        m.put("acceptInfo", accept);
        for (String k : new String[]{"sourceOrder", "supplyingDeliveryList", "addressList"}) m.put(k, new JsonArray());
        m.put("acceptRecords", row.has("acceptRecords") ? row.get("acceptRecords").deepCopy() : new JsonArray());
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
        // a return's amount asked back
        if (row.has("refundMoney")) m.put("applicationAmount", row.get("refundMoney"));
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

    /**
     * The company's funds: its records and its approved top-ups, oldest first, each with the balance after it; the
     * account's balance (AdvTotal, and its 账户金额 row) is the last one's.
     */
    private JsonObject funds() {
        JsonObject company = store.table("b2b_funds").get(0).deepCopy();
        List<JsonObject> records = new java.util.ArrayList<>();
        if (company.has("records")) for (JsonElement e : company.getAsJsonArray("records")) records.add(e.getAsJsonObject());
        for (JsonObject t : store.where("b2b_topups", t -> "YO".equals(Store.text(t, "orderStatus")))) {
            JsonObject r = new JsonObject();
            r.addProperty("CreateName", Store.text(t, "createName"));
            r.addProperty("CompanyID", Store.text(company, "fID"));
            r.addProperty("CardName", "预付款");
            r.addProperty("TransTypeCode", "Recharge");
            r.addProperty("TransType", Store.text(t, "typeName"));
            r.addProperty("TransCode", Store.text(t, "orderNo"));
            r.add("TransAmount", t.get("payAmount"));
            r.addProperty("CreateDate", Store.text(t, "createDate"));
            r.addProperty("Remark", "");
            records.add(r);
        }
        records.sort(java.util.Comparator.comparing(r -> Store.text(r, "CreateDate")));
        double total = 0;
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            total += r.get("TransAmount").getAsDouble();
            r.addProperty("AdvTotal", total);
            out.add(r);
        }
        company.add("records", out);
        company.addProperty("AdvTotal", total);
        for (JsonElement f : company.getAsJsonArray("OrdFunds")) {
            if ("账户金额".equals(Store.text(f.getAsJsonObject(), "name"))) f.getAsJsonObject().addProperty("moneyTotal", total);
        }
        return company;
    }

    private Object balance(Call c) {
        List<JsonObject> rows = store.table("b2b_funds");
        if (rows.isEmpty()) return c.fail(1, "没有资金账户");
        JsonObject company = funds();
        JsonArray records = company.remove("records").getAsJsonArray();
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

    // ---- the B2B cart ----

    /** Sets the quantity of a spec in the asking user's cart (0 takes it out); an error message, or null. */
    private String setCartQuantity(Call c, String specId, double quantity) {
        JsonObject g = store.find("purchase_goods", "specId", specId);
        if (g == null) return "没有找到该商品";
        if (quantity < 0) return "数量不能小于0";
        JsonObject line = cartLine(c, "specId", specId);
        if (quantity == 0) {
            if (line != null) store.table("b2b_cart").remove(line);
            return null;
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("owner", Store.text(c.user(), "fid"));
            line.addProperty("specId", specId);
            line.addProperty("itemKey", "K" + store.newId());
            store.table("b2b_cart").add(line);
        }
        line.addProperty("quantity", quantity);
        return null;
    }

    /** The asking user's cart settings (remark, address, invoice header). */
    private JsonObject cartMeta(Call c) {
        String owner = Store.text(c.user(), "fid");
        for (JsonObject m : store.table("b2b_cart_meta")) if (owner.equals(Store.text(m, "owner"))) return m;
        JsonObject m = new JsonObject();
        m.addProperty("owner", owner);
        m.addProperty("remark", "");
        store.table("b2b_cart_meta").add(m);
        return m;
    }

    private JsonObject defaultAddress() {
        for (JsonObject a : store.table("b2b_addresses")) if (a.get("isDefault").getAsInt() == 1) return a.deepCopy();
        return store.table("b2b_addresses").isEmpty() ? new JsonObject() : store.table("b2b_addresses").get(0).deepCopy();
    }

    private JsonObject cartAddress(Call c) {
        JsonObject a = store.find("b2b_addresses", "addressId", Store.text(cartMeta(c), "addressId"));
        return a == null ? defaultAddress() : a.deepCopy();
    }

    private JsonObject accountInfo() {
        JsonObject info = new JsonObject();
        JsonObject funds = store.table("b2b_funds").isEmpty() ? null : funds();
        info.addProperty("advTotal", funds == null ? 0 : funds.get("AdvTotal").getAsDouble());
        info.add("OrdFunds", funds == null ? new JsonArray() : funds.get("OrdFunds"));
        return info;
    }

    /** One cart or order line of a goods (gifts are lines of price 0). */
    private static JsonObject product(JsonObject g, double quantity, double price, boolean gift) {
        JsonObject p = g.deepCopy();
        p.remove("supplierPrices");
        p.remove("gift");
        p.remove("unitList");
        p.addProperty("productType", gift ? "Gift" : "MItem");
        p.addProperty("productTypeName", gift ? "赠品" : "商品");
        for (String k : new String[]{"quantity", "itemQuantity", "unitQuantity", "totalQuantity"}) p.addProperty(k, quantity);
        for (String k : new String[]{"dealPrice", "price", "realPrice", "saleUnitPrice", "dealUnitPrice", "listPrice"}) p.addProperty(k, price);
        p.addProperty("dealPriceAmount", quantity * price);
        p.addProperty("salePriceAmount", quantity * price);
        p.addProperty("headImage", "");
        return p;
    }

    /** The cart as the B2B screens read it, totals summed from its lines, gifts and the order promotion from the seed rules. */
    private JsonObject cartDetail(Call c) {
        String owner = Store.text(c.user(), "fid");
        JsonArray cartItems = new JsonArray();
        JsonArray gifts = new JsonArray();
        double qty = 0;
        double amount = 0;
        for (JsonObject l : store.table("b2b_cart")) {
            if (!owner.equals(Store.text(l, "owner"))) continue;
            JsonObject g = store.find("purchase_goods", "specId", Store.text(l, "specId"));
            if (g == null) continue;
            double q = l.get("quantity").getAsDouble();
            double p = g.get("dealPrice").getAsDouble();
            JsonObject ci = new JsonObject();
            ci.addProperty("itemKey", Store.text(l, "itemKey"));
            ci.addProperty("mainSpecId", Store.text(l, "specId"));
            ci.addProperty("quantity", q);
            ci.addProperty("totalQuantity", q);
            ci.addProperty("unit", Store.text(g, "unit"));
            ci.addProperty("shopCartItemType", 0);
            ci.addProperty("specialItemType", 0);
            ci.addProperty("selectedStatus", 1);
            ci.addProperty("dealPriceAmount", q * p);
            ci.addProperty("salePriceAmount", q * p);
            JsonArray ps = new JsonArray();
            JsonObject main = product(g, q, p, false);
            main.addProperty("itemKey", Store.text(l, "itemKey"));
            ps.add(main);
            ci.add("productSet", ps);
            JsonArray lineGifts = new JsonArray();
            JsonObject rule = g.getAsJsonObject("gift");
            if (rule != null) {
                // a line whose promotion was set to none gets no gifts
                boolean off = l.has("planId") && Store.text(l, "planId").isEmpty();
                int times = off ? 0 : (int) Math.floor(q / rule.get("everyQty").getAsDouble());
                JsonObject gg = store.find("purchase_goods", "specId", Store.text(rule, "giftSpecId"));
                if (times > 0 && gg != null) {
                    JsonObject gift = product(gg, times * rule.get("giftQty").getAsDouble(), 0, true);
                    lineGifts.add(gift);
                    gifts.add(gift.deepCopy());
                }
                // the line's own promotion: buy every N, get the gift goods free
                JsonObject ip = new JsonObject();
                ip.addProperty("planId", "G" + Store.text(g, "specId"));
                ip.addProperty("planType", "P001");
                ip.addProperty("spType", "buyGive");
                ip.addProperty("spTypeName", "买赠");
                String title = "每买" + rule.get("everyQty").getAsInt() + "件赠" + rule.get("giftQty").getAsInt() + "件"
                        + (gg == null ? "" : Store.text(gg, "itemName"));
                ip.addProperty("planTitle", title);
                ip.addProperty("planName", title);
                ip.addProperty("planStatus", times > 0 ? 1 : 0);
                ip.addProperty("hasSuperimposedPromotion", 0);
                ip.add("buttonCtrl", new JsonObject());
                ci.add("itemPromotion", ip);
            }
            ci.add("giftProductSet", lineGifts);
            ci.add("additionalItemProductSet", new JsonArray());
            ci.addProperty("hasAvailablePromotion", rule == null ? 0 : 1);
            cartItems.add(ci);
            qty += q;
            amount += q * p;
        }
        JsonObject d = new JsonObject();
        d.add("cartItems", cartItems);
        d.add("giftProductSet", new JsonArray());
        d.add("additionalItemProductSet", new JsonArray());
        d.addProperty("totalQuantity", qty);
        d.addProperty("totalSelectQuantity", qty);
        d.addProperty("itemsAmountActuallyPaid", amount);
        d.addProperty("itemsTotalDiscountAmount", 0);
        d.addProperty("totalItemUnitDiffAmount", 0);
        d.addProperty("amountPayable", amount);
        double discount = 0;
        List<JsonObject> plans = store.table("b2b_promotions");
        if (!plans.isEmpty() && qty > 0) {
            JsonObject plan = plans.get(0);
            double threshold = plan.get("threshold").getAsDouble();
            JsonObject cp = new JsonObject();
            for (String k : new String[]{"planId", "planTitle", "planName", "planType", "spType"}) cp.add(k, plan.get(k));
            cp.addProperty("planStatus", amount >= threshold ? 1 : 0);
            cp.addProperty("priceToAchieve", amount >= threshold ? 0 : threshold - amount);
            cp.add("buttonCtrl", new JsonObject());
            d.add("cartPromotion", cp);
            d.addProperty("hasAvailablePromotion", 1);
            if (amount >= threshold) discount = plan.get("discount").getAsDouble();
        } else {
            d.addProperty("hasAvailablePromotion", 0);
        }
        d.addProperty("orderDiscountAmount", discount);
        d.addProperty("totalDiscountAmount", discount);
        d.addProperty("couponAmount", 0);
        d.addProperty("expressFee", 0);
        d.addProperty("amountActuallyPaid", amount - discount);
        d.addProperty("remark", Store.text(cartMeta(c), "remark"));
        JsonObject addr = cartAddress(c);
        JsonObject a = new JsonObject();
        a.addProperty("addressId", Store.text(addr, "addressId"));
        a.addProperty("name", Store.text(addr, "consignee"));
        a.addProperty("phone", Store.text(addr, "consiPhone"));
        a.addProperty("address", Store.text(addr, "provinceName") + Store.text(addr, "regionName") + Store.text(addr, "conAddress"));
        a.addProperty("isDefault", 1);
        d.add("address", a);
        JsonObject company = new JsonObject();
        company.addProperty("companyName", Store.text(c.user(), "companyName"));
        company.addProperty("needPay", 0);
        company.addProperty("expectedDate", "");
        d.add("cartCompanyInfo", company);
        // the cart's invoice header: the one picked for it (none once no invoice was picked), else the company's default;
        // invoicing is open while there is one or a choice was saved
        String companyId = Store.text(c.user(), "companyId"), picked = Store.text(cartMeta(c), "invoiceId");
        boolean pickMade = cartMeta(c).has("invoiceId");
        List<JsonObject> heads = store.where("account_invoices", r -> Store.text(r, "companyId").equals(companyId)
                && (!pickMade ? "1".equals(Store.text(r, "isDefault")) : picked.equals(Store.text(r, "id"))));
        JsonObject invoice = new JsonObject();
        invoice.addProperty("isOpenInvoice", heads.isEmpty() && !pickMade ? 0 : 1);
        if (!heads.isEmpty()) {
            invoice.addProperty("invoiceId", Store.text(heads.get(0), "id"));
            invoice.addProperty("invoiceName", Store.text(heads.get(0), "name"));
        }
        d.add("cartInvoiceHeader", invoice);
        d.add("attrs", new JsonArray());
        return d;
    }

    /** The asking user's cart line of that itemKey as the cart detail shows it. */
    private JsonObject cartDetailLine(Call c, String itemKey) {
        for (JsonElement e : cartDetail(c).getAsJsonArray("cartItems")) {
            if (itemKey.equals(Store.text(e.getAsJsonObject(), "itemKey"))) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** Lines asking for more than the goods' stock. */
    private JsonObject stockWarning(Call c) {
        JsonArray out = new JsonArray();
        String owner = Store.text(c.user(), "fid");
        for (JsonObject l : store.table("b2b_cart")) {
            if (!owner.equals(Store.text(l, "owner"))) continue;
            JsonObject g = store.find("purchase_goods", "specId", Store.text(l, "specId"));
            if (g != null && l.get("quantity").getAsDouble() > g.get("invQty").getAsDouble()) {
                JsonObject w = new JsonObject();
                w.addProperty("itemName", Store.text(g, "itemName"));
                w.addProperty("specId", Store.text(g, "specId"));
                w.addProperty("quantity", l.get("quantity").getAsDouble());
                w.addProperty("invQty", g.get("invQty").getAsDouble());
                out.add(w);
            }
        }
        JsonObject data = new JsonObject();
        data.add("outOfStocks", out);
        data.add("productGifts", new JsonArray());
        return data;
    }

    // ---- helpers ----

    private static JsonArray copyAll(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    private static List<JsonElement> elements(List<JsonObject> rows) {
        List<JsonElement> out = new java.util.ArrayList<>();
        for (JsonObject r : rows) out.add(r.deepCopy());
        return out;
    }

    private static boolean draft(Call c) {
        return "ND".equals(str(c, "saveType"));
    }

    private String typeName(Call c, String option, String code) {
        for (JsonObject r : store.where("app_codes", r -> option.equals(Store.text(r, "optionName")))) {
            if (code.isEmpty() || code.equals(Store.text(r, "code"))) return Store.text(r, "content");
        }
        return "";
    }

    /** The goods' price from the given supplier, else its list price. */
    private static double supplierPrice(JsonObject g, String supplierId) {
        JsonObject prices = g.getAsJsonObject("supplierPrices");
        return prices != null && prices.has(supplierId) ? prices.get(supplierId).getAsDouble() : g.get("dealPrice").getAsDouble();
    }

    /** A goods row as the pickers read it: the supplier's price when one is named, the cart's quantity of it for B2B ordering. */
    private JsonObject goodsRow(Call c, JsonObject g, String supplierId) {
        JsonObject r = g.deepCopy();
        r.remove("supplierPrices");
        r.remove("gift");
        if (!supplierId.isEmpty()) {
            double p = supplierPrice(g, supplierId);
            for (String k : new String[]{"dealPrice", "price", "minPrice", "maxPrice"}) r.addProperty(k, p);
        }
        JsonObject line = cartLine(c, "specId", Store.text(g, "specId"));
        r.addProperty("newShopCartQty", line == null ? 0 : line.get("quantity").getAsDouble());
        return r;
    }

    /** The asking user's cart line whose field holds the value (specId or itemKey), or null. */
    private JsonObject cartLine(Call c, String field, String value) {
        String owner = Store.text(c.user(), "fid");
        for (JsonObject l : store.table("b2b_cart")) {
            if (owner.equals(Store.text(l, "owner")) && value.equals(Store.text(l, field))) return l;
        }
        return null;
    }

    private Object searchGoods(Call c) {
        String type = str(c, "itemTypefCode");
        String word = str(c, "sword");
        List<JsonElement> rows = new java.util.ArrayList<>();
        for (JsonObject g : store.table("purchase_goods")) {
            if (!Store.text(g, "fCode").startsWith(type)) continue;
            if (!word.isEmpty() && !Store.text(g, "itemName").contains(word) && !Store.text(g, "skuBarcode").equals(word)) continue;
            rows.add(goodsRow(c, g, str(c, "supplierId")));
        }
        return page(c, rows, "DataLine");
    }

    /**
     * A purchase document from the request's lines (itemId, specId, quantity, purchasePrice), stored with its totals;
     * with the id of an existing draft, that draft is replaced. Null when no supplier is named.
     */
    private JsonObject newDocument(Call c, String table, String idKey, String id, String linesKey, String prefix) {
        JsonObject sup = store.find("purchase_suppliers", "supplierId", str(c, "supplierId"));
        if (sup == null) return null;
        JsonObject row = id.isEmpty() ? null : store.find(table, idKey, id);
        if (row == null) {
            row = new JsonObject();
            String newId = store.newId();
            row.addProperty(idKey, prefix + newId);
            row.addProperty("docNo", prefix + "2026" + newId);
            row.addProperty("createDate", now());
            row.addProperty("createName", Store.text(c.user(), "userName"));
            store.table(table).add(row);
        } else {
            row.addProperty("docNo", Store.text(row, table.equals("purchase_orders") ? "orderNo"
                    : table.equals("purchase_receipts") ? "purchaseNo" : "purchaseReturnNo"));
        }
        row.addProperty("supplierId", Store.text(sup, "supplierId"));
        row.addProperty("supName", Store.text(sup, "supName"));
        row.addProperty("whsId", "W1");
        row.addProperty("whsName", "总仓");
        row.addProperty("remark", str(c, "remark"));
        JsonArray items = new JsonArray();
        double qty = 0;
        double money = 0;
        if (c.body.has(linesKey) && c.body.get(linesKey).isJsonArray()) for (JsonElement e : c.body.getAsJsonArray(linesKey)) {
            JsonObject in = e.getAsJsonObject();
            JsonObject g = store.find("purchase_goods", "specId", Store.text(in, "specId"));
            double q = in.has("quantity") ? in.get("quantity").getAsDouble() : 0;
            double p = in.has("purchasePrice") ? in.get("purchasePrice").getAsDouble() : 0;
            JsonObject line = g == null ? new JsonObject() : g.deepCopy();
            line.remove("supplierPrices");
            line.remove("gift");
            for (String k : new String[]{"itemId", "specId", "itemName", "specName"}) if (in.has(k)) line.add(k, in.get(k));
            price(line, q, p);
            items.add(line);
            qty += q;
            money += q * p;
        }
        row.add("items", items);
        row.addProperty("itemTypes", String.valueOf(items.size()));
        row.addProperty("totalQuantity", qty);
        row.addProperty("totalMoney", money);
        return row;
    }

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

    /** The row's goods lines, each naming its detailId under the key the asking screen sends back. */
    private static List<JsonElement> lineIds(JsonObject row, String key) {
        List<JsonElement> out = new java.util.ArrayList<>();
        for (JsonElement e : items(row)) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty(key, Store.text(line, "detailId"));
            out.add(line);
        }
        return out;
    }

    /** The row's goods line of that detailId, or null. */
    private static JsonObject line(JsonObject row, String detailId) {
        for (JsonElement e : items(row)) if (detailId.equals(Store.text(e.getAsJsonObject(), "detailId"))) return e.getAsJsonObject();
        return null;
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

    /** Gives a document line its quantity and price under every name the app reads, its total and a new line id. */
    private void price(JsonObject line, double q, double p) {
        for (String k : new String[]{"quantity", "itemQuantity", "unitQuantity"}) line.addProperty(k, q);
        for (String k : new String[]{"dealPrice", "price", "realPrice"}) line.addProperty(k, p);
        line.addProperty("purchasePrice", String.valueOf(p));
        line.addProperty("totalMoney", q * p);
        line.addProperty("detailId", "D" + store.newId());
    }
}
