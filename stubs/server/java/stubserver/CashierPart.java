// Stand-in backend, part: cashier checkout and payment.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One cart per logged-in user (table cashier_cart: its lines; cashier_cart_state: its guide, member, promotion, gifts,
 * coupon and whole-order discount), sales orders made from it (written to the order list's table order_orders),
 * payments taken against them (cashier_gatherings) and held orders (cashier_pend_orders). Goods, pay methods,
 * discount ways and order promotions are seeded; members and their coupons are the member part's tables.
 */
class CashierPart extends StubServer.Part {
    @Override
    protected void register() {
        // the checkout's line and whole-order discounts show for the functions the login answer grants
        store.table("funs").addAll(store.table("cashier_funs"));
        on("app/productSearch/guide/search", this::search);
        // the search that lists several matching goods to pick one from
        on("app/Product/Search", call -> paged(call, goodsMatching(call)));
        on("app/shopping/cart/item/addShopCartItem", call -> addToCart(call, goodsBy("specId", call.str("specId")), call.body.has("quantity") ? num(call.body, "quantity") : 1));
        on("app/shopping/cart/item/barcodeAdd", call -> addToCart(call, goodsBy("skuBarcode", call.str("barcode")), 1));
        on("app/shopping/cart/item/updateCartItemQuantity", this::changeQuantity);
        on("app/shopping/cart/item/commonUpdateItemQuantity", this::setQuantities);
        // the service checkout sets a service's quantity in the cart
        on("app/Business/ShopCart/Merge", this::changeQuantity);
        // a line's remark, edited from the cart line's detail
        on("app/shopping/cart/item/updateItemAttrs", call -> {
            JsonObject l = lineByKey(call, call.str("itemKey"));
            if (l == null) return fail(call, 1, "购物车中没有该商品");
            l.addProperty("remark", call.str("remark"));
            return call.data(null);
        });
        // the labels an item carries (table cashier_item_labels)
        on("product/queryLabelNameByItemId", call -> {
            JsonArray names = new JsonArray();
            for (JsonObject r : store.where("cashier_item_labels", r -> Store.text(r, "itemId").equals(call.str("id")))) names.add(Store.text(r, "labelName"));
            return call.data(names);
        });
        // the label groups a labelled good is sold with, each with its labels (table cashier_label_groups)
        on("app/Product/LabelsByGroup", call -> call.ok(copy(store.where("cashier_label_groups", g -> Store.text(g, "itemId").equals(call.str("itemId"))))));
        // the batches a batch good's cart line holds, for the batch editor
        on("app/shopping/cart/item/getBatchCodeSetBySpecId", call -> {
            JsonObject l = lineByKey(call, call.str("itemKey"));
            if (l == null) l = line(call, call.str("specId"));
            JsonObject d = new JsonObject();
            d.addProperty("itemKey", l == null ? "" : Store.text(l, "itemKey"));
            d.addProperty("specId", call.str("specId"));
            d.add("batchList", l != null && l.has("batchList") ? l.get("batchList").deepCopy() : new JsonArray());
            return call.data(d);
        });
        on("app/shopping/cart/item/removeShopCartItem", this::removeLine);
        on("app/shopping/cart/clearUpShopCart", call -> {
            store.table("cashier_cart").removeIf(l -> mine(call, l));
            return call.data(null);
        });
        on("app/shopping/cart/getShopCartSimpleInfo", this::simpleInfo);
        on("app/shopCart/pos/getShopCartDetail", call -> call.data(cartDetail(call)));
        on("app/shopping/cart/available/coupons", this::coupons);
        on("app/shopping/cart/checkCompanyStaff", call -> call.data("guide".equals(Store.text(store.find("users", "fid", call.str("staffId")), "userType"))));
        on("app/shopping/cart/updateItemStaff", this::setGuide);
        on("app/shopping/cart/item/updateItemStaff", this::setLineGuide);
        on("app/shopping/cart/depositOrderSelection", this::selectDeposits);
        on("app/shopping/cart/updateRemark", call -> {
            state(call).addProperty("remark", call.str("remark"));
            return call.data(null);
        });
        on("app/Business/Guide/List", this::guides);
        on("app/shopping/cart/updateShopCartMemberInfo", this::setMember);
        on("app/shopping/cart/removeShopCartMemberInfo", call -> {
            state(call).remove("memberId");
            state(call).remove("couponSku");
            state(call).remove("deposits");
            return call.data(null);
        });
        on("app/shopping/cart/getShopCartMemberInfo", this::memberInfo);
        on("app/shopping/cart/couponSelection", this::selectCoupon);
        // no freight coupons are offered (the counter's orders are taken away), so only an empty choice is taken
        on("app/shopping/cart/expressFeeCouponSelection", call -> call.body.has("expressFeeCoupon") && call.body.get("expressFeeCoupon").isJsonArray()
                && call.body.getAsJsonArray("expressFeeCoupon").size() > 0 ? fail(call, 1, "运费券不可用") : call.data(null));
        on("app/shopping/cart/listCustomDiscountWay", call -> call.data(copy(store.where("cashier_discount_ways", w -> "order".equals(Store.text(w, "scope"))))));
        on("app/shopping/cart/item/listCustomDiscountWay", call -> call.data(copy(store.where("cashier_discount_ways", w -> "line".equals(Store.text(w, "scope"))))));
        on("app/shopping/cart/updateShopCartCustomDiscount", this::orderDiscount);
        on("app/shopping/cart/product", this::linesForDiscount);
        on("app/shopping/cart/item/batchUpdateCustomDiscount", this::lineDiscounts);
        on("app/shopping/cart/findOrderPromotionPlan", call -> call.data(copy(availablePlans(call))));
        on("app/shopping/cart/updateShopCartPromotionPlan", this::selectPlan);
        on("app/shopping/cart/shopCartGiftList", this::giftList);
        on("app/shopping/cart/shopCartGiftSelection", this::selectGifts);
        on("retail/app/shopping/cart/clear/clearShopCardAllDiscount", call -> {
            JsonObject st = state(call);
            for (String k : new String[]{"planId", "gifts", "customDiscountType", "discountVal"}) st.remove(k);
            for (JsonObject l : cart(call)) l.remove("customDiscountType");
            return call.data(null);
        });
        on("app/Business/config/cashier/show", call -> {
            // the store's checkout settings: which payments and pickups ask the customer for a code
            Map<String, Object> answer = call.ok(null);
            for (JsonObject set : store.table("cashier_settings")) {
                for (String key : set.keySet()) answer.put(key, set.get(key));
            }
            return answer;
        });
        on("app/Common/AppCode/PayType", call -> call.ok(copy(store.table("cashier_paytypes"))));
        on("config/v1/finance/currency/exchangeRate/action/list", call -> {
            JsonObject d = new JsonObject();
            List<JsonObject> rates = store.table("cashier_currencies");
            d.addProperty("isOpenMutiCurrency", rates.size() > 1);
            d.add("rateDtos", copy(rates));
            return call.data(d);
        });
        on("app/sales/order/add", this::addOrder);
        on("app/Business/Order/ToAddGOrder", this::quickPrice);
        on("app/Business/GOrder/Add", this::quickOrder);
        on("app/Business/Order/Add", this::creditSale);
        // the guide of the order being confirmed (a quick-cash order takes its guide from the request that adds it)
        on("app/Business/ShopCart/UpdateStaff", call -> {
            JsonObject staff = guide(call.str("staffId"));
            if (staff == null) return fail(call, 1, "没有该导购");
            state(call).add("staff", staff);
            return call.data(null);
        });
        on("app/pay/CashPay", this::pay);
        on("app/pay/CardPay", this::pay);
        on("app/pay/MCardPay", this::pay);
        on("app/pay/BcQrCodePay", this::pay);
        on("app/pay/WxScanPay", this::walletPay);
        on("app/pay/AliQrPay", this::walletPay);
        on("app/Business/Pay/BcQrCodePay", this::scanCodePay);
        on("app/Business/Gathering/Detail", this::gatheringDetail);
        on("app/Business/Gathering/List", this::gatheringList);
        on("app/Business/Order/ToResiduePay", this::residue);
        // whether the shop's bank cards go through a cash-box device (1) or are keyed in as offline payments (0):
        // the first row is the shop's, a row with a user's fid is the till that user works at
        on("app/Business/Pay/GetCardPayWay", call -> {
            JsonObject till = store.find("cashier_card_pay", "fid", owner(call));
            Map<String, Object> answer = call.ok(null);
            answer.put("hasTordeRel", (int) num(till == null ? store.table("cashier_card_pay").get(0) : till, "hasTordeRel"));
            return answer;
        });
        on("app/Business/Pay/TordeRel", this::signCashBoxTrade);
        on("app/sales/pend/add", this::hold);
        on("app/PendOrder/List", this::pendList);
        on("app/sales/pend/takeById", this::restore);
        on("app/PendOrder/Detail", this::pendDetail);
        // a held order cancelled from its detail stays listed, cancelled, with the reason given
        on("app/PendOrder/Cancel", call -> {
            JsonObject pend = store.find("cashier_pend_orders", "orderId", call.str("orderId"));
            if (pend == null) return fail(call, 1, "挂单不存在");
            if (!"NP".equals(Store.text(pend, "orderStatus"))) return fail(call, 1, "当前状态不能取消");
            pend.addProperty("orderStatus", "C");
            pend.addProperty("orderStatusName", "已取消");
            pend.addProperty("cancelRemark", call.str("remark"));
            return call.ok(null);
        });
    }

    // ---- goods -------------------------------------------------------------------------------

    private JsonObject goodsBy(String key, String value) {
        return value.isEmpty() ? null : store.find("cashier_goods", key, value);
    }

    /** The goods whose barcode or code is the searched word, or whose name holds it (only the asked spec, if one is). */
    private List<JsonObject> goodsMatching(Call call) {
        String word = call.str("sword").trim().toLowerCase(), spec = call.str("specId");
        java.util.function.Predicate<JsonObject> hit = g -> !word.isEmpty() && (spec.isEmpty() || spec.equals(Store.text(g, "specId")))
                && (Store.text(g, "skuBarcode").equals(word) || Store.text(g, "itemCode").toLowerCase().equals(word)
                || Store.text(g, "itemName").toLowerCase().contains(word));
        List<JsonObject> found = store.where("cashier_goods", hit);
        found.addAll(store.where("stock_goods", hit));
        return found;
    }

    private Object search(Call call) {
        List<JsonObject> found = goodsMatching(call);
        JsonObject picking = store.find("stock_picking", "whsId", call.str("orderId"));
        JsonArray content = new JsonArray();
        for (JsonObject g : found) {
            JsonObject row = g.deepCopy();
            JsonObject line = line(call, Store.text(g, "specId"));
            row.addProperty("shopCartQty", line == null ? 0 : num(line, "quantity"));
            if (line != null) row.addProperty("itemKey", Store.text(line, "itemKey"));
            // searched within a picking order: the goods' line there, with how much of it is picked
            for (JsonElement e : picking == null ? new JsonArray() : picking.getAsJsonArray("items")) {
                JsonObject l = e.getAsJsonObject(), x = new JsonObject();
                if (!Store.text(l, "specId").equals(Store.text(g, "specId"))) continue;
                x.add("orderItemId", l.get("orderItemId"));
                x.add("quantity", l.get("quantity"));
                x.add("itemQuantity", l.get("quantity"));
                x.add("outQuantity", l.get("pickQuantity"));
                row.add("expandData", x);
            }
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

    /** The spec picker's choice: each spec's quantity set in the cart (0 takes its line out). */
    private Object setQuantities(Call call) {
        JsonArray list = call.body.has("updateRequestList") && call.body.get("updateRequestList").isJsonArray() ? call.body.getAsJsonArray("updateRequestList") : new JsonArray();
        for (JsonElement e : list) {
            if (goodsBy("specId", Store.text(e.getAsJsonObject(), "specId")) == null) return fail(call, 1, "没有找到该商品");
            if (num(e.getAsJsonObject(), "quantity") < 0) return fail(call, 1, "数量不能小于0");
        }
        for (JsonElement e : list) {
            JsonObject u = e.getAsJsonObject(), l = line(call, Store.text(u, "specId"));
            double q = num(u, "quantity");
            if (l == null && q > 0) newLine(call, goodsBy("specId", Store.text(u, "specId")), q);
            else if (l != null && q == 0) store.table("cashier_cart").remove(l);
            else if (l != null) l.addProperty("quantity", q);
        }
        return call.data(null);
    }

    /**
     * A multi-spec cashier good as the spec picker reads it (the home part answers the call for its own goods): its
     * colours, each with its sizes, every spec with its price, its stock in the store's warehouse and what of it the
     * caller's cart holds.
     */
    static Map<String, Object> specDetail(Store store, Call call) {
        List<JsonObject> specs = store.where("cashier_goods", g -> Store.text(g, "itemId").equals(call.str("itemId")));
        JsonObject first = specs.get(0), unit = new JsonObject();
        Map<String, Object> m = call.ok(null);
        for (String k : new String[]{"itemId", "itemName", "itemCode", "unit", "specType"}) m.put(k, first.get(k));
        unit.addProperty("unitId", Store.text(first, "unit"));
        unit.addProperty("unitName", Store.text(first, "unit"));
        unit.addProperty("unitRate", 1);
        JsonArray units = new JsonArray(), specList = new JsonArray(), colours = new JsonArray();
        units.add(unit);
        Map<String, JsonObject> byColour = new java.util.LinkedHashMap<>();
        for (JsonObject g : specs) {
            JsonObject spec = new JsonObject(), size = new JsonObject();
            for (String k : new String[]{"specId", "specName", "colourId", "colourName", "sizeId", "sizeName", "skuBarcode", "itemUnit", "specPrice", "dealPrice"}) spec.add(k, g.get(k));
            spec.addProperty("specInv", stock(store, Store.text(g, "specId")));
            for (JsonObject l : store.where("cashier_cart", l -> mine(call, l) && Store.text(l, "specId").equals(Store.text(g, "specId")))) {
                spec.addProperty("itemKey", Store.text(l, "itemKey"));
                spec.addProperty("newShopCartUnitQty", num(l, "quantity"));
            }
            specList.add(spec);
            for (String k : new String[]{"sizeId", "sizeName", "specId", "specInv", "specPrice", "dealPrice"}) size.add(k, spec.get(k));
            JsonObject colour = byColour.get(Store.text(g, "colourId"));
            if (colour == null) {
                colour = new JsonObject();
                colour.addProperty("colourId", Store.text(g, "colourId"));
                colour.addProperty("colourName", Store.text(g, "colourName"));
                colour.add("itemSize", new JsonArray());
                byColour.put(Store.text(g, "colourId"), colour);
                colours.add(colour);
            }
            colour.getAsJsonArray("itemSize").add(size);
        }
        m.put("unitList", units);
        m.put("specList", specList);
        m.put("itemColours", colours);
        return m;
    }

    /** A spec's stock in the store's warehouse (the one stock_warehouses marks current), as stock_levels holds it. */
    static double stock(Store store, String specId) {
        String whsId = Store.text(store.find("stock_warehouses", "isCurrent", "Y"), "id");
        double qty = 0;
        for (JsonObject r : store.where("stock_levels", r -> Store.text(r, "whsId").equals(whsId) && Store.text(r, "specId").equals(specId))) qty += num(r, "invQty");
        return qty;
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

    /** A line's amount after its own discount: 2 a rate in tenths, 3 an amount off each unit (the line screen's reading), 4 a new unit price. */
    private double lineAmount(JsonObject line) {
        double q = num(line, "quantity"), p = price(line), v = num(line, "discountVal");
        switch ((int) num(line, "customDiscountType")) {
            case 2: return round(q * p * v / 10);
            case 3: return Math.max(0, round(q * (p - v)));
            case 4: return round(q * v);
            default: return round(q * p);
        }
    }

    /** The cart's per-user state: guide, member, chosen promotion, gifts, coupon and whole-order discount. */
    private JsonObject state(Call call) {
        JsonObject row = store.find("cashier_cart_state", "owner", owner(call));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("owner", owner(call));
            store.table("cashier_cart_state").add(row);
        }
        return row;
    }

    private double itemsAmount(Call call) {
        double amount = 0;
        for (JsonObject l : cart(call)) amount += lineAmount(l);
        return round(amount);
    }

    /** The order plans whose threshold the cart's goods reach. */
    private List<JsonObject> availablePlans(Call call) {
        double items = itemsAmount(call);
        return store.where("cashier_promotions", p -> items > 0 && items + 0.001 >= num(p, "fullAmount"));
    }

    private JsonObject chosenPlan(Call call) {
        String id = Store.text(state(call), "planId");
        for (JsonObject p : availablePlans(call)) if (Store.text(p, "planId").equals(id)) return p;
        return null;
    }

    private JsonObject member(Call call) {
        String id = Store.text(state(call), "memberId");
        return id.isEmpty() ? null : store.find("member_members", "memberId", id);
    }

    /** The member's unused coupon with this serial, joined with its coupon set. */
    private JsonObject coupon(Call call, String sn) {
        JsonObject m = member(call);
        if (m == null || sn.isEmpty()) return null;
        for (JsonObject c : store.where("member_coupon_sns", c -> Store.text(c, "memberId").equals(Store.text(m, "memberId")) && num(c, "isUsed") == 0)) {
            if (!Store.text(c, "sn").equals(sn)) continue;
            JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(c, "couponId"));
            if (set == null) return null;
            JsonObject joined = set.deepCopy();
            joined.addProperty("sn", sn);
            return joined;
        }
        return null;
    }

    private static double couponAmount(JsonObject set, double base) {
        return num(set, "price") > 0 ? Math.min(base, num(set, "price")) : round(base * (1 - num(set, "discount") / 10));
    }

    /** The cart's money: goods, promotion off, coupon off, whole-order discount off, and what is to be paid. */
    private JsonObject totals(Call call) {
        JsonObject st = state(call), t = new JsonObject();
        double items = itemsAmount(call), promo = 0, coupon = 0, custom = 0;
        JsonObject plan = chosenPlan(call);
        if (plan != null && "orderDiscount".equals(Store.text(plan, "spType"))) promo = num(plan, "reduceAmount");
        JsonObject c = coupon(call, Store.text(st, "couponSku"));
        if (c != null && items - promo + 0.001 >= num(c, "useLimitAmt")) coupon = couponAmount(c, items - promo);
        double base = Math.max(0, items - promo - coupon);
        int type = (int) num(st, "customDiscountType");
        if (type == 2) custom = round(base * (1 - num(st, "discountVal") / 10));
        if (type == 3) custom = Math.min(base, num(st, "discountVal"));
        t.addProperty("items", items);
        t.addProperty("promo", round(promo));
        t.addProperty("coupon", round(coupon));
        double deposit = 0;
        if (st.has("deposits")) for (JsonElement e : st.getAsJsonArray("deposits")) deposit += num(e.getAsJsonObject(), "deductionMoney");
        deposit = Math.min(deposit, Math.max(0, base - custom));
        t.addProperty("custom", round(custom));
        t.addProperty("deposit", round(deposit));
        t.addProperty("payable", round(Math.max(0, base - custom - deposit)));
        return t;
    }

    private Object simpleInfo(Call call) {
        JsonObject d = new JsonObject();
        double qty = 0, amount = 0;
        for (JsonObject l : cart(call)) {
            qty += num(l, "quantity");
            amount += lineAmount(l);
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
            double q = num(l, "quantity"), p = q == 0 ? price(l) : round(lineAmount(l) / q);
            JsonObject product = g.deepCopy();
            product.addProperty("itemKey", Store.text(l, "itemKey"));
            product.addProperty("quantity", q);
            product.addProperty("itemQuantity", q);
            product.addProperty("totalQuantity", q);
            product.addProperty("dealPrice", p);
            product.addProperty("salePrice", p);
            product.addProperty("listUnitPrice", price(l));
            product.addProperty("saleUnitPrice", price(l));
            product.addProperty("invQty", num(g, "specInv"));
            product.addProperty("dealUnitPrice", p);
            product.addProperty("userHangType", (int) num(l, "customDiscountType"));
            product.addProperty("remark", Store.text(l, "remark"));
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
            JsonObject staff = lineGuide(l, state(call));
            if (staff != null) item.add("staff", staff);
            items.add(item);
            qty += q;
            amount += q * p;
            label += q * num(g, "specPrice");
        }
        JsonObject d = new JsonObject(), t = totals(call), st = state(call);
        d.add("cartItems", items);
        d.addProperty("totalQuantity", qty);
        d.addProperty("totalSelectQuantity", qty);
        d.addProperty("itemsAmountActuallyPaid", round(amount));
        d.addProperty("itemsTotalDiscountAmount", round(label - amount));
        d.addProperty("amountPayable", num(t, "payable"));
        d.addProperty("amountActuallyPaid", num(t, "payable"));
        d.addProperty("orderDiscountAmount", num(t, "promo"));
        d.addProperty("customDiscountAmount", num(t, "custom"));
        d.addProperty("depositOrderDeductionMoney", num(t, "deposit"));
        if (st.has("deposits")) d.add("depositOrders", st.get("deposits"));
        if (st.has("staff")) d.add("staff", st.get("staff"));
        d.addProperty("remark", Store.text(st, "remark"));
        JsonObject m = member(call);
        if (m != null) {
            JsonObject bm = new JsonObject();
            bm.addProperty("id", Store.text(m, "memberId"));
            for (String k : new String[]{"userName", "phone", "gradeName", "grade", "sex", "cardNo"}) bm.addProperty(k, Store.text(m, k));
            d.add("member", bm);
        }
        JsonObject c = coupon(call, Store.text(st, "couponSku"));
        if (c != null && num(t, "coupon") > 0) {
            JsonObject cc = new JsonObject();
            cc.addProperty("couponId", Store.text(c, "couponId"));
            cc.addProperty("couponSku", Store.text(c, "sn"));
            cc.addProperty("couponName", Store.text(c, "title"));
            cc.addProperty("couponAmount", num(t, "coupon"));
            JsonArray skus = new JsonArray();
            skus.add(Store.text(c, "sn"));
            cc.add("couponSkus", skus);
            d.add("cartCoupon", cc);
        }
        d.addProperty("hasAvailablePromotion", availablePlans(call).isEmpty() ? 0 : 1);
        d.addProperty("promotionSelectionStatus", 1);
        JsonObject plan = chosenPlan(call);
        if (plan != null) {
            JsonObject cp = plan.deepCopy();
            boolean give = "orderGive".equals(Store.text(plan, "spType"));
            cp.addProperty("planStatus", 1);
            cp.addProperty("hasGiveProduct", give ? 1 : 0);
            JsonObject buttons = new JsonObject();
            buttons.addProperty("displayGiftButton", give ? 1 : 0);
            cp.add("buttonCtrl", buttons);
            cp.remove("gifts");
            d.add("cartPromotion", cp);
            JsonArray gifts = new JsonArray();
            if (give && st.has("gifts")) {
                for (JsonElement e : st.getAsJsonArray("gifts")) {
                    JsonObject h = e.getAsJsonObject(), gift = goodsBy("specId", Store.text(h, "specId")).deepCopy();
                    gift.addProperty("quantity", num(h, "quantity"));
                    gift.addProperty("dealUnitPrice", 0);
                    gift.addProperty("invQty", num(gift, "specInv"));
                    gifts.add(gift);
                }
            }
            d.add("giftProductSet", gifts);
        }
        return d;
    }

    // ---- member, coupons, promotions, discounts --------------------------------------------------

    private Object setMember(Call call) {
        if (store.find("member_members", "memberId", call.str("memberId")) == null) return fail(call, 1, "没有该会员");
        JsonObject st = state(call);
        if (!call.str("memberId").equals(Store.text(st, "memberId"))) {
            st.remove("couponSku");
            st.remove("deposits");
        }
        st.addProperty("memberId", call.str("memberId"));
        return call.data(null);
    }

    /** The cart member's balances, read by the pay methods. */
    private Object memberInfo(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (m == null) m = member(call);
        if (m == null) return call.data(null);
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.text(m, "memberId"));
        for (String k : new String[]{"userName", "phone", "gradeName", "grade", "sex", "birthDate"}) d.addProperty(k, Store.text(m, k));
        d.addProperty("shoppingAmount", num(m, "shoppingAmount"));
        d.addProperty("serviceAmount", num(m, "serviceAmount"));
        d.addProperty("integral", num(m, "integral"));
        d.addProperty("cardAmount", num(m, "cardMoney"));
        d.addProperty("couponQty", num(m, "couponQty"));
        return call.data(d);
    }

    /** The member's unused coupons (cash coupons only: type 1 and the count call's 0); available when the goods reach the limit. */
    private Object coupons(Call call) {
        JsonArray list = new JsonArray();
        JsonObject m = member(call), st = state(call);
        int type = call.integer("specifyCouponType", 0);
        if (m != null && type <= 1) {
            JsonObject t = totals(call);
            double base = num(t, "items") - num(t, "promo");
            for (JsonObject sn : store.where("member_coupon_sns", c -> Store.text(c, "memberId").equals(Store.text(m, "memberId")) && num(c, "isUsed") == 0)) {
                JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(sn, "couponId"));
                if (set == null) continue;
                JsonObject c = new JsonObject();
                for (String k : new String[]{"couponId", "title", "beginDate", "endDate", "detail", "coupnsCode"}) c.addProperty(k, Store.text(set, k));
                c.addProperty("couponType", num(set, "price") > 0 ? 0 : 1); // the checkout's kinds: 0 cash, 1 discount
                c.addProperty("price", num(set, "price"));
                c.addProperty("discount", num(set, "discount"));
                c.addProperty("useLimitAmt", num(set, "useLimitAmt"));
                c.addProperty("useLimit", num(set, "useLimitAmt") > 0 ? 1 : 0);
                c.addProperty("couponSku", Store.text(sn, "sn"));
                c.addProperty("couponCanUseQty", 1);
                c.addProperty("available", base + 0.001 >= num(set, "useLimitAmt"));
                c.addProperty("selectedStatus", Store.text(sn, "sn").equals(Store.text(st, "couponSku")) ? 1 : 0);
                list.add(c);
            }
        }
        JsonObject d = new JsonObject();
        d.add("coupons", list);
        return call.data(d);
    }

    private Object selectCoupon(Call call) {
        JsonObject st = state(call);
        String sn = call.body.has("couponSkus") && call.body.get("couponSkus").isJsonArray() && call.body.getAsJsonArray("couponSkus").size() > 0
                ? call.body.getAsJsonArray("couponSkus").get(0).getAsString() : "";
        if (call.str("couponId").isEmpty() || sn.isEmpty()) {
            st.remove("couponSku");
            return call.data(null);
        }
        JsonObject c = coupon(call, sn);
        JsonObject t = totals(call);
        if (c == null || !Store.text(c, "couponId").equals(call.str("couponId"))) return fail(call, 1, "优惠券不可用");
        if (num(t, "items") - num(t, "promo") + 0.001 < num(c, "useLimitAmt")) return fail(call, 1, "未达到优惠券使用金额");
        st.addProperty("couponSku", sn);
        return call.data(null);
    }

    /** The cart member's paid deposit orders chosen to take money off the order, each no more than it has available. */
    private Object selectDeposits(Call call) {
        JsonObject m = member(call);
        JsonArray chosen = call.body.has("list") && call.body.get("list").isJsonArray() ? call.body.getAsJsonArray("list") : new JsonArray();
        JsonArray keep = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject(), dp = store.find("member_deposits", "id", Store.text(c, "retailDepositOrderId"));
            if (m == null || dp == null || !Store.text(dp, "memberId").equals(Store.text(m, "memberId"))) return fail(call, 1, "订金单不可用");
            if (num(c, "deductionMoney") <= 0 || num(c, "deductionMoney") > num(dp, "availableMoney") + 0.001) return fail(call, 1, "抵扣金额不正确");
            JsonObject h = new JsonObject();
            h.addProperty("retailDepositOrderId", Store.text(dp, "id"));
            h.addProperty("retailDepositOrderNo", Store.text(dp, "retailDepositOrderNo"));
            h.addProperty("deductionMoney", num(c, "deductionMoney"));
            keep.add(h);
        }
        state(call).add("deposits", keep);
        return call.data(null);
    }

    /** Whole-order discount: 2 a rate in tenths (above 0, below 10), 3 an amount not above what is left to pay. */
    private Object orderDiscount(Call call) {
        int type = call.integer("customDiscountType", 0);
        double v = num(call.body, "discountVal");
        JsonObject st = state(call);
        st.addProperty("customDiscountType", 0);
        JsonObject t = totals(call);
        if (type == 2 && (v <= 0 || v >= 10)) return fail(call, 1, "折扣输入范围:大于0,小于10.");
        if (type == 3 && (v < 0 || v > num(t, "payable") + 0.001)) return fail(call, 1, "优惠金额不能大于应付金额");
        if (type != 2 && type != 3) return fail(call, 1, "不支持该优惠方式");
        st.addProperty("customDiscountType", type);
        st.addProperty("discountVal", v);
        return call.data(null);
    }

    /** The cart's lines as the line-discount screen lists them. */
    private Object linesForDiscount(Call call) {
        JsonArray items = new JsonArray();
        for (JsonElement e : cartDetail(call).getAsJsonArray("cartItems")) {
            JsonObject i = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("itemKey", Store.text(i, "itemKey"));
            row.add("products", i.get("productSet"));
            items.add(row);
        }
        JsonObject d = new JsonObject();
        d.add("cartItems", items);
        return call.data(d);
    }

    private Object lineDiscounts(Call call) {
        JsonArray list = call.body.has("itemCustomDiscountList") && call.body.get("itemCustomDiscountList").isJsonArray()
                ? call.body.getAsJsonArray("itemCustomDiscountList") : new JsonArray();
        List<Runnable> changes = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject l = lineByKey(call, Store.text(entry, "itemKey"));
            if (l == null) return fail(call, 1, "购物车中没有该商品");
            if (!entry.has("items") || !entry.get("items").isJsonArray()) continue;
            for (JsonElement x : entry.getAsJsonArray("items")) {
                JsonObject it = x.getAsJsonObject();
                int type = (int) num(it, "customDiscountType");
                double v = num(it, "discountVal");
                if (type == 2 && (v <= 0 || v >= 10)) return fail(call, 1, "折扣输入范围:大于0,小于10.");
                if (type == 3 && (v < 0 || v > price(l) + 0.001)) return fail(call, 1, "减免金额不能大于商品单价");
                if (type == 4 && v < 0) return fail(call, 1, "价格不能小于0");
                if (type < 2 || type > 4) return fail(call, 1, "不支持该优惠方式");
                changes.add(() -> {
                    l.addProperty("customDiscountType", type);
                    l.addProperty("discountVal", v);
                });
            }
        }
        changes.forEach(Runnable::run);
        return call.data(null);
    }

    private Object selectPlan(Call call) {
        JsonObject st = state(call);
        st.remove("gifts");
        if (call.str("planId").isEmpty()) {
            st.remove("planId");
            return call.data(null);
        }
        for (JsonObject p : availablePlans(call)) {
            if (Store.text(p, "planId").equals(call.str("planId"))) {
                st.addProperty("planId", call.str("planId"));
                return call.data(null);
            }
        }
        return fail(call, 1, "该促销不可用");
    }

    /** The gifts the chosen order-give plan offers, each with the quantity it gives. */
    private Object giftList(Call call) {
        JsonObject plan = chosenPlan(call);
        JsonArray content = new JsonArray();
        if (plan != null && plan.has("gifts")) {
            for (JsonElement e : plan.getAsJsonArray("gifts")) {
                JsonObject h = e.getAsJsonObject(), gift = goodsBy("specId", Store.text(h, "specId")).deepCopy();
                gift.addProperty("giftMustQty", num(h, "quantity"));
                gift.addProperty("quantity", 0);
                gift.addProperty("invQty", num(gift, "specInv"));
                gift.addProperty("dealUnitPrice", 0);
                content.add(gift);
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("number", 1);
        page.addProperty("totalPages", 1);
        page.add("content", content);
        JsonObject d = new JsonObject();
        d.addProperty("planTitle", plan == null ? "" : Store.text(plan, "planTitle"));
        d.add("itemsPage", page);
        return call.data(d);
    }

    private Object selectGifts(Call call) {
        JsonObject plan = chosenPlan(call);
        if (plan == null || !plan.has("gifts")) return fail(call, 1, "当前促销没有赠品");
        JsonArray chosen = call.body.has("productList") && call.body.get("productList").isJsonArray() ? call.body.getAsJsonArray("productList") : new JsonArray();
        JsonArray keep = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonObject offered = null;
            for (JsonElement g : plan.getAsJsonArray("gifts")) if (Store.text(g.getAsJsonObject(), "specId").equals(Store.text(c, "specId"))) offered = g.getAsJsonObject();
            if (offered == null) return fail(call, 1, "该商品不是赠品");
            if (num(c, "quantity") > num(offered, "quantity")) return fail(call, 1, "超出可选数.");
            if (num(c, "quantity") <= 0) continue;
            JsonObject h = new JsonObject();
            h.addProperty("specId", Store.text(c, "specId"));
            h.addProperty("quantity", num(c, "quantity"));
            keep.add(h);
        }
        state(call).add("gifts", keep);
        return call.data(null);
    }

    /** The order's guide; the lines follow it unless one was given its own guide, and updateItem 1 puts them all back on it. */
    private Object setGuide(Call call) {
        JsonObject staff = guide(call.str("staffId"));
        if (staff == null) return fail(call, 1, "没有该导购");
        state(call).add("staff", staff);
        if (call.integer("updateItem", 0) == 1) for (JsonObject l : cart(call)) l.remove("staff");
        return call.data(null);
    }

    /** One cart line's own guide. */
    private Object setLineGuide(Call call) {
        JsonObject l = lineByKey(call, call.str("itemKey")), staff = guide(call.str("staffId"));
        if (l == null) return fail(call, 1, "购物车中没有该商品");
        if (staff == null) return fail(call, 1, "没有该导购");
        l.add("staff", staff);
        return call.data(null);
    }

    private JsonObject guide(String staffId) {
        JsonObject user = store.find("users", "fid", staffId);
        if (user == null) return null;
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", Store.text(user, "fid"));
        staff.addProperty("staffCode", Store.text(user, "userCode"));
        staff.addProperty("staffName", Store.text(user, "userName"));
        return staff;
    }

    /** The guide a line sells under: its own, else the order's. */
    private static JsonObject lineGuide(JsonObject line, JsonObject st) {
        return line.has("staff") ? line.getAsJsonObject("staff") : st.has("staff") ? st.getAsJsonObject("staff") : null;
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

    /** The cart becomes a sales order in the order list's table (order_orders), in the shape of its rows; gifts go in at 0. */
    private Object addOrder(Call call) {
        List<JsonObject> lines = cart(call);
        if (lines.isEmpty()) return fail(call, 1, "购物车为空");
        JsonObject st = state(call), t = totals(call), m = member(call);
        JsonObject staff = st.has("staff") ? st.getAsJsonObject("staff") : new JsonObject();
        String id = store.newId();
        JsonArray items = new JsonArray();
        double qty = 0;
        for (JsonObject l : lines) {
            double q = num(l, "quantity");
            items.add(orderItem(id, items.size(), goodsBy("specId", Store.text(l, "specId")), q, round(lineAmount(l) / q), Store.text(lineGuide(l, st), "staffName"), false));
            items.get(items.size() - 1).getAsJsonObject().addProperty("remark", Store.text(l, "remark"));
            qty += q;
        }
        JsonObject plan = chosenPlan(call);
        if (plan != null && "orderGive".equals(Store.text(plan, "spType")) && st.has("gifts")) {
            for (JsonElement e : st.getAsJsonArray("gifts")) {
                JsonObject h = e.getAsJsonObject();
                items.add(orderItem(id, items.size(), goodsBy("specId", Store.text(h, "specId")), num(h, "quantity"), 0, Store.text(staff, "staffName"), true));
                qty += num(h, "quantity");
            }
        }
        JsonObject o = newOrder(call, id, m, staff, items, qty, num(t, "items"), num(t, "payable"));
        o.addProperty("remark", Store.text(st, "remark"));
        store.table("order_orders").add(0, o);
        // the coupon taken off this order is used up
        JsonObject c = coupon(call, Store.text(st, "couponSku"));
        if (c != null && num(t, "coupon") > 0) store.find("member_coupon_sns", "sn", Store.text(c, "sn")).addProperty("isUsed", 1);
        // the deposits taken off it are used, up to what they took
        double left = num(t, "deposit");
        if (st.has("deposits")) for (JsonElement e : st.getAsJsonArray("deposits")) {
            JsonObject dp = store.find("member_deposits", "id", Store.text(e.getAsJsonObject(), "retailDepositOrderId"));
            double used = Math.min(left, num(e.getAsJsonObject(), "deductionMoney"));
            dp.addProperty("availableMoney", round(num(dp, "availableMoney") - used));
            dp.addProperty("deductedMoney", round(num(dp, "deductedMoney") + used));
            left -= used;
        }
        store.table("cashier_cart").removeAll(lines);
        store.table("cashier_cart_state").remove(st);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", Store.text(o, "orderId"));
        d.addProperty("orderNo", Store.text(o, "orderNo"));
        return call.data(d);
    }

    /** A new unpaid counter order in the shape of the order list's rows. */
    private static JsonObject newOrder(Call call, String id, JsonObject m, JsonObject staff, JsonArray items, double qty, double total, double payable) {
        JsonObject o = new JsonObject(), user = call.user();
        o.addProperty("orderId", "SO" + id);
        o.addProperty("orderNo", "XS" + java.time.LocalDate.now().toString().replace("-", "") + id);
        o.addProperty("docType", "Retail");
        o.addProperty("docTypeName", "零售订单");
        o.addProperty("orderDocType", "Retail");
        o.addProperty("orderDocTypeName", "本店");
        o.addProperty("payStatus", "NP");
        o.addProperty("payStatusName", "未收银");
        o.addProperty("orderStatus", "NT");
        o.addProperty("orderStatusName", "待提货");
        o.addProperty("deliveryType", "xcth");
        o.addProperty("deliveryStatus", "N");
        o.addProperty("memberId", m == null ? "" : Store.text(m, "memberId"));
        o.addProperty("memberName", m == null ? "" : Store.text(m, "userName"));
        o.addProperty("memberPhone", m == null ? "" : Store.text(m, "phone"));
        o.addProperty("source", "");
        o.addProperty("cashierName", Store.text(user, "userName"));
        o.addProperty("createName", Store.text(user, "userName"));
        o.addProperty("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        o.addProperty("itemTypes", String.valueOf(items.size()));
        o.addProperty("totalQuantity", qty);
        o.addProperty("totalMoney", total);
        o.addProperty("realMoney", payable);
        o.addProperty("realTotal", payable);
        o.addProperty("paidMoney", 0);
        o.addProperty("payAmount", 0);
        o.addProperty("remark", "");
        o.addProperty("companyName", Store.text(user, "companyName"));
        o.addProperty("payType", "");
        o.addProperty("payTypeName", "");
        o.addProperty("consignee", "");
        o.addProperty("phone", "");
        o.addProperty("address", "");
        o.addProperty("expressFee", 0);
        o.add("items", items);
        o.add("payment", new JsonArray());
        o.add("sourceOrder", new JsonArray());
        o.addProperty("staffName", Store.text(staff, "staffName"));
        o.addProperty("staffId", Store.text(staff, "staffId"));
        return o;
    }

    /** A quick-cash order's money: the keyed-in amount less the whole-order discount, the member's chosen coupon and points. */
    private JsonObject quickTotals(Call call, JsonObject m) {
        double total = num(call.body, "totalMoney"), discount = num(call.body, "discountMoney"), deduct = num(call.body, "deductMoney");
        JsonObject t = new JsonObject();
        t.addProperty("total", total);
        t.addProperty("discount", discount);
        t.addProperty("deduct", deduct);
        JsonArray chosen = call.body.has("couponIds") && call.body.get("couponIds").isJsonArray() ? call.body.getAsJsonArray("couponIds") : new JsonArray();
        double coupon = 0, base = Math.max(0, total - discount);
        if (m != null) for (JsonObject sn : store.where("member_coupon_sns", c -> Store.text(c, "memberId").equals(Store.text(m, "memberId")) && num(c, "isUsed") == 0)) {
            JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(sn, "couponId"));
            if (set == null || coupon > 0 || !chosen.contains(new com.google.gson.JsonPrimitive(Store.text(sn, "couponId")))) continue;
            if (base + 0.001 < num(set, "useLimitAmt")) continue;
            coupon = couponAmount(set, base);
            t.addProperty("couponSn", Store.text(sn, "sn"));
        }
        t.addProperty("coupon", round(coupon));
        t.addProperty("payable", round(total - discount - coupon - deduct));
        return t;
    }

    /** The price of a quick-cash order before it is added, with the member's coupons to choose from. */
    private Object quickPrice(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId")), t = quickTotals(call, m);
        if (num(t, "total") <= 0 || num(t, "payable") < 0) return fail(call, 1, "金额不正确");
        Map<String, Object> answer = call.ok(null);
        answer.put("totalMoney", num(t, "total"));
        answer.put("shopCartMoney", num(t, "total"));
        answer.put("discountMoney", num(t, "discount"));
        answer.put("couponMoney", num(t, "coupon"));
        answer.put("promotionMoney", 0);
        answer.put("expressFee", 0);
        answer.put("payAmount", num(t, "payable"));
        JsonObject deduct = new JsonObject();
        deduct.addProperty("integral", num(m, "integral"));
        deduct.addProperty("hasDeduct", num(t, "deduct"));
        deduct.addProperty("totalDeduct", 0);
        deduct.addProperty("status", "0");
        deduct.addProperty("isSelect", "N");
        answer.put("deductInfo", deduct);
        JsonArray coupons = new JsonArray();
        if (m != null) for (JsonObject sn : store.where("member_coupon_sns", c -> Store.text(c, "memberId").equals(Store.text(m, "memberId")) && num(c, "isUsed") == 0)) {
            JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(sn, "couponId"));
            if (set == null) continue;
            JsonObject c = new JsonObject();
            for (String k : new String[]{"couponId", "title", "beginDate", "endDate", "detail"}) c.addProperty(k, Store.text(set, k));
            c.addProperty("couponType", num(set, "price") > 0 ? 0 : 1);
            c.addProperty("price", num(set, "price"));
            c.addProperty("discount", num(set, "discount"));
            c.addProperty("useLimitAmt", num(set, "useLimitAmt"));
            c.addProperty("sn", Store.text(sn, "sn"));
            c.addProperty("isSelect", Store.text(sn, "sn").equals(Store.text(t, "couponSn")) ? "Y" : "N");
            coupons.add(c);
        }
        answer.put("coupons", coupons);
        return answer;
    }

    /** A quick-cash order: a keyed-in amount with no goods lines, less the discount, coupon and points taken off it; the coupon is used up. */
    private Object quickOrder(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId")), t = quickTotals(call, m);
        double total = num(t, "total"), payable = num(t, "payable");
        if (total <= 0 || payable < 0) return fail(call, 1, "金额不正确");
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", call.str("userId"));
        staff.addProperty("staffName", call.str("userName"));
        JsonObject o = newOrder(call, store.newId(), m, staff, new JsonArray(), 0, total, payable);
        o.addProperty("remark", call.str("remark"));
        store.table("order_orders").add(0, o);
        if (t.has("couponSn")) store.find("member_coupon_sns", "sn", Store.text(t, "couponSn")).addProperty("isUsed", 1);
        Map<String, Object> answer = call.ok(null);
        answer.put("orderId", Store.text(o, "orderId"));
        answer.put("orderNo", Store.text(o, "orderNo"));
        answer.put("orderType", "order");
        answer.put("payAmount", payable);
        return answer;
    }

    /** A quick-cash amount sold on credit to a member: an unpaid sales order, owed in the member's credit sales. */
    private Object creditSale(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (!"CreditSale".equals(call.str("docType")) || m == null) return fail(call, 1, "当前销售类型为赊账，请先选择会员");
        double payable = num(call.body, "realMoney");
        if (payable <= 0) return fail(call, 1, "金额不正确");
        JsonObject staff = new JsonObject();
        staff.addProperty("staffId", call.str("userId"));
        staff.addProperty("staffName", call.str("userName"));
        JsonObject o = newOrder(call, store.newId(), m, staff, new JsonArray(), 0, round(payable + num(call.body, "discountMoney")), payable);
        o.addProperty("remark", call.str("remark"));
        o.addProperty("docType", "CreditSale");
        o.addProperty("docTypeName", "赊销");
        o.addProperty("payStatusName", "赊销");
        store.table("order_orders").add(0, o);
        JsonObject sale = new JsonObject();
        for (String k : new String[]{"orderId", "orderNo", "docType", "docTypeName", "orderDocType", "orderStatus", "orderStatusName", "payStatus", "payStatusName", "memberId", "remark"}) sale.add(k, o.get(k));
        sale.addProperty("orderType", "Dorder");
        sale.addProperty("orderDocTypeName", "零售订单");
        sale.addProperty("postingDate", java.time.LocalDate.now().toString());
        sale.addProperty("billDay", call.integer("billDay", 0));
        for (String k : new String[]{"payableAmount", "unpaidAmount", "thisPayableAmount"}) sale.addProperty(k, payable);
        for (String k : new String[]{"paidAmount", "preferentialMoney", "refundAmount", "thisPaidAmount"}) sale.addProperty(k, 0);
        sale.addProperty("companyId", Store.text(call.user(), "companyId"));
        store.table("order_credit_sales").add(0, sale);
        Map<String, Object> answer = call.ok(null);
        answer.put("orderId", Store.text(o, "orderId"));
        answer.put("orderNo", Store.text(o, "orderNo"));
        return answer;
    }

    private static JsonObject orderItem(String orderId, int n, JsonObject g, double q, double price, String staffName, boolean gift) {
        JsonObject i = new JsonObject();
        i.addProperty("id", "OI" + orderId + n);
        i.addProperty("orderItemId", "OI" + orderId + n);
        for (String k : new String[]{"itemId", "specId", "itemName", "specName", "unit", "itemUnit", "skuBarcode", "itemCode"}) i.addProperty(k, Store.text(g, k));
        i.addProperty("quantity", q);
        i.addProperty("itemQuantity", q);
        i.addProperty("realPrice", price);
        i.addProperty("dealPrice", price);
        i.addProperty("listPrice", num(g, "specPrice"));
        i.addProperty("salePrice", num(g, "dealPrice"));
        i.addProperty("memberPrice", num(g, "dealPrice"));
        i.addProperty("basePrice", num(g, "specPrice"));
        i.addProperty("totalMoney", round(q * price));
        i.addProperty("deliveryQuantity", 0);
        i.addProperty("refundQuantity", 0);
        i.addProperty("staffName", staffName);
        i.addProperty("staffCode", "");
        i.addProperty("remark", "");
        i.addProperty("productType", gift ? "Gift" : "Goods");
        i.addProperty("productTypeName", gift ? "赠品" : "商品");
        i.addProperty("isPromotion", "N");
        i.addProperty("isUniqueCode", 0);
        i.addProperty("imageUrl", "");
        i.addProperty("headImageFull", "");
        return i;
    }

    /** The sales order a payment is taken for, or the credit-sale statement (the order part's table) when the order type says so. */
    private JsonObject order(Call call) {
        if (!"CreditStatement".equals(call.str("orderType"))) return store.find("order_orders", "orderId", call.str("orderId"));
        JsonObject c = store.find("order_credit_statements", "id", call.str("orderId"));
        return c == null || num(c, "status") == 0 ? null : c;
    }

    private static boolean isStatement(JsonObject order) {
        return order.has("bills");
    }

    private static double due(JsonObject order) {
        if (isStatement(order)) return round(num(order, "totalRealAmount") - num(order, "totalRealPaidAmount"));
        return round(num(order, "realMoney") - num(order, "paidMoney"));
    }

    /** What is left to pay on an order or, for docType CreditStatement, on a credit-sale statement. */
    private Object residue(Call call) {
        boolean statement = "CreditStatement".equals(call.str("docType"));
        JsonObject o = statement ? store.find("order_credit_statements", "id", call.str("orderId")) : store.find("order_orders", "orderId", call.str("orderId"));
        if (o == null) return fail(call, 1, "订单不存在");
        if (statement && num(o, "status") != 3) return fail(call, 1, "当前状态不能收银");
        Map<String, Object> answer = call.ok(null);
        answer.put("orderId", call.str("orderId"));
        answer.put("orderNo", Store.text(o, "orderNo"));
        answer.put("orderType", statement ? "CreditStatement" : "order");
        answer.put("payStatus", Store.text(o, "payStatus"));
        answer.put("totalMoney", num(o, statement ? "totalRealAmount" : "realMoney"));
        answer.put("paidMoney", num(o, statement ? "totalRealPaidAmount" : "paidMoney"));
        answer.put("realMoney", due(o));
        answer.put("payAmount", due(o));
        return answer;
    }

    private Object pay(Call call) {
        String code = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject order = order(call);
        if (order == null) return fail(call, 1, "订单不存在");
        double amount = num(call.body, "payAmount");
        double due = due(order);
        // an order nothing is left to pay on (a deposit or discount took it all) is closed with a cash payment of 0
        boolean nothingDue = "CashPay".equals(code) && due <= 0.001 && amount == 0;
        if (amount <= 0 && !nothingDue || amount > due + 0.001 && !"CashPay".equals(code)) return fail(call, 1, "支付金额不正确");
        if ("BcQrCodePay".equals(code)) {
            JsonObject offline = call.body.has("offlinePayParameter") && call.body.get("offlinePayParameter").isJsonObject()
                    ? call.body.getAsJsonObject("offlinePayParameter") : new JsonObject();
            JsonObject micro = offline.has("microPayParameter") && offline.get("microPayParameter").isJsonObject()
                    ? offline.getAsJsonObject("microPayParameter") : new JsonObject();
            if (!Store.text(micro, "authCode").matches("\\d{18}")) return fail(call, 1, "付款码无效");
        }
        if ("CashPay".equals(code)) {
            JsonObject offline = call.body.has("offlinePayParameter") && call.body.get("offlinePayParameter").isJsonObject()
                    ? call.body.getAsJsonObject("offlinePayParameter") : new JsonObject();
            double given = offline.has("guestPayment") ? num(offline, "guestPayment") : amount;
            if (given + 0.001 < Math.min(amount, due)) return fail(call, 1, "收款金额不足");
            amount = Math.min(amount, due);
        }
        if ("MCardPay".equals(code)) {
            // the order's member pays from the stored-value balance
            JsonObject m = store.find("member_members", "memberId", Store.text(order, "memberId"));
            if (m == null) return fail(call, 1, "订单没有会员");
            if (amount > num(m, "shoppingAmount") + 0.001) return fail(call, 1, "储值卡余额不足");
            m.addProperty("shoppingAmount", round(num(m, "shoppingAmount") - amount));
        }
        JsonObject g = gathering(order, code, amount);
        JsonObject d = new JsonObject();
        d.addProperty("gatheringId", Store.text(g, "id"));
        return call.data(d);
    }

    /**
     * WeChat or Alipay: a charge is opened and its code shown for the customer to scan; the stand-in wallet never
     * confirms one, so the gathering stays waiting ("N") and nothing is paid.
     */
    private Object walletPay(Call call) {
        String code = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject order = order(call);
        if (order == null) return fail(call, 1, "订单不存在");
        double amount = num(call.body, "payAmount");
        if (amount <= 0 || amount > due(order) + 0.001) return fail(call, 1, "支付金额不正确");
        JsonObject g = new JsonObject();
        g.addProperty("id", "G" + store.newId());
        g.addProperty("orderId", Store.text(order, isStatement(order) ? "id" : "orderId"));
        g.addProperty("orderType", call.str("orderType"));
        g.addProperty("payType", code);
        g.addProperty("payAmount", round(amount));
        g.addProperty("status", "N");
        g.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.insert("cashier_gatherings", "id", g);
        String url = code + ":" + Store.text(g, "id") + ":" + round(amount);
        JsonObject scan = new JsonObject();
        scan.addProperty("qrCode", url);
        scan.addProperty("qrCodeBase64", "data:image/png;base64," + qrPng(url));
        JsonObject d = new JsonObject();
        d.addProperty("gatheringId", Store.text(g, "id"));
        d.add("scanPayResult", scan);
        return call.data(d);
    }

    private static String qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A cash-box trade signed for an order: the trade number and the amount in cents the device is to charge; nothing is paid here. */
    private Object signCashBoxTrade(Call call) {
        JsonObject order = order(call);
        if (order == null) return fail(call, 1, "订单不存在");
        double amount = num(call.body, "payAmount");
        if (amount <= 0 || amount > due(order) + 0.001) return fail(call, 1, "支付金额不正确");
        Map<String, Object> answer = call.ok(null);
        answer.put("outTradeNo", "TR" + store.newId());
        answer.put("orderAmount", Math.round(amount * 100));
        return answer;
    }

    /** The customer's code typed in or scanned is taken as paid by the stand-in wallet when it is 18 digits. */
    private Object scanCodePay(Call call) {
        JsonObject order = order(call);
        if (order == null) return fail(call, 1, "订单不存在");
        if (!call.str("authCode").matches("\\d{18}")) return fail(call, 1, "付款码无效");
        double amount = num(call.body, "payAmount");
        if (amount <= 0 || amount > due(order) + 0.001) return fail(call, 1, "支付金额不正确");
        JsonObject g = gathering(order, "BcQrCodePay", amount);
        Map<String, Object> answer = call.ok(null);
        answer.put("gid", Store.text(g, "id"));
        return answer;
    }

    /** A payment taken: the order's paid money, pay status and payment rows follow; fully paid, the goods leave with the customer. */
    private JsonObject gathering(JsonObject order, String payType, double amount) {
        JsonObject type = store.find("cashier_paytypes", "code", payType);
        String name = type == null ? payType : Store.text(type, "name");
        if (isStatement(order)) return settle(order, payType, name, amount);
        order.addProperty("paidMoney", round(num(order, "paidMoney") + amount));
        order.addProperty("payAmount", num(order, "paidMoney"));
        JsonObject row = new JsonObject();
        row.addProperty("payTypeName", name);
        row.addProperty("PayTypeName", name);
        row.addProperty("payAmount", round(amount));
        order.getAsJsonArray("payment").add(row);
        order.addProperty("payType", payType);
        order.addProperty("payTypeName", name);
        boolean paid = due(order) <= 0.001;
        order.addProperty("payStatus", paid ? "YP" : "PP");
        order.addProperty("payStatusName", paid ? "已收银" : "部分收银");
        if (paid) {
            order.addProperty("orderStatus", "YF");
            order.addProperty("orderStatusName", "已完成");
            order.addProperty("deliveryStatus", "Y");
            for (JsonElement e : order.getAsJsonArray("items")) e.getAsJsonObject().addProperty("deliveryQuantity", num(e.getAsJsonObject(), "quantity"));
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", "G" + store.newId());
        g.addProperty("orderId", Store.text(order, "orderId"));
        g.addProperty("payType", payType);
        g.addProperty("payAmount", round(amount));
        g.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return store.insert("cashier_gatherings", "id", g);
    }

    /** A payment on a credit-sale statement; paid in full, the statement is done and its credit sales are settled by what it took of each. */
    private JsonObject settle(JsonObject statement, String payType, String name, double amount) {
        statement.addProperty("totalRealPaidAmount", round(num(statement, "totalRealPaidAmount") + amount));
        statement.addProperty("payType", payType);
        statement.addProperty("payTypeName", name);
        boolean paid = due(statement) <= 0.001;
        statement.addProperty("payStatus", paid ? "YP" : "PP");
        statement.addProperty("payStatusName", paid ? "已收银" : "部分收银");
        if (paid) {
            statement.addProperty("status", 1);
            statement.addProperty("statusName", "已完成");
            for (JsonElement e : statement.getAsJsonArray("bills")) {
                JsonObject b = e.getAsJsonObject(), sale = store.find("order_credit_sales", "orderId", Store.text(b, "orderId"));
                if (sale == null) continue;
                sale.addProperty("paidAmount", round(num(sale, "paidAmount") + num(b, "thisPaidAmount")));
                sale.addProperty("unpaidAmount", round(num(sale, "unpaidAmount") - num(b, "thisPaidAmount")));
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("id", "G" + store.newId());
        g.addProperty("orderId", Store.text(statement, "id"));
        g.addProperty("orderType", "CreditStatement");
        g.addProperty("payType", payType);
        g.addProperty("payAmount", round(amount));
        g.addProperty("createDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        return store.insert("cashier_gatherings", "id", g);
    }

    /** The payments taken, newest first, a page as PageIndex/PageSize ask. */
    private Object gatheringList(Call call) {
        List<JsonObject> all = store.table("cashier_gatherings");
        JsonArray rows = new JsonArray();
        int size = Math.max(1, call.integer("PageSize", 20)), index = Math.max(1, call.integer("PageIndex", 1));
        for (int i = all.size() - 1 - (index - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject g = all.get(i), row = new JsonObject();
            row.addProperty("id", Store.text(g, "id"));
            row.addProperty("payType", Store.text(g, "payType"));
            row.addProperty("payAmount", Store.text(g, "payAmount"));
            row.addProperty("createDate", Store.text(g, "createDate"));
            row.addProperty("status", g.has("status") ? Store.text(g, "status") : "Y");
            rows.add(row);
        }
        Map<String, Object> answer = call.ok(rows);
        answer.put("PageIndex", index);
        answer.put("TotalCount", all.size());
        answer.put("PageCount", Math.max(1, (all.size() + size - 1) / size));
        return answer;
    }

    private Object gatheringDetail(Call call) {
        JsonObject g = store.find("cashier_gatherings", "id", call.str("gid"));
        if (g == null) return fail(call, 1, "没有该收款记录");
        boolean statement = "CreditStatement".equals(Store.text(g, "orderType"));
        JsonObject order = statement ? store.find("order_credit_statements", "id", Store.text(g, "orderId"))
                : store.find("order_orders", "orderId", Store.text(g, "orderId"));
        double due = due(order), paidMoney = num(order, statement ? "totalRealPaidAmount" : "paidMoney");
        Map<String, Object> answer = call.ok(null);
        answer.put("id", Store.text(g, "id"));
        answer.put("orderNo", Store.text(order, "orderNo"));
        answer.put("orderType", statement ? "CreditStatement" : "order");
        answer.put("payType", Store.text(g, "payType"));
        answer.put("payAmount", num(g, "payAmount"));
        answer.put("status", g.has("status") ? Store.text(g, "status") : "Y");
        JsonObject info = new JsonObject();
        info.addProperty("payStatus", due <= 0.001 ? "YP" : "PP");
        info.addProperty("payAmount", due);
        info.addProperty("paidMoney", (int) Math.round(paidMoney));
        info.addProperty("realMoney", String.valueOf(paidMoney));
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
        pend.addProperty("orderStatus", "NP");
        pend.addProperty("orderStatusName", "挂单");
        pend.addProperty("docTypeName", "零售");
        pend.addProperty("source", Store.text(call.user(), "userName"));
        pend.addProperty("orderDate", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject m = member(call);
        pend.addProperty("memberId", m == null ? "" : Store.text(m, "memberId"));
        pend.addProperty("memberName", m == null ? "" : Store.text(m, "userName"));
        pend.addProperty("memberPhone", m == null ? "" : Store.text(m, "phone"));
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
        store.table("cashier_cart_state").remove(state(call));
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
            item.addProperty("itemQuantity", q);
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
        JsonObject member = new JsonObject();
        member.addProperty("memberId", Store.text(p, "memberId"));
        member.addProperty("memberName", Store.text(p, "memberName"));
        member.addProperty("phone", Store.text(p, "memberPhone"));
        m.put("member", member);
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
        if (!Store.text(pend, "memberId").isEmpty()) state(call).addProperty("memberId", Store.text(pend, "memberId"));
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
