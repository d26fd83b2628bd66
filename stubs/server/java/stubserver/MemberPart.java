// Stand-in backend, part: goods, members, coupons and marketing.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Goods records (member_goods), the super directory's car brands, models and parts (member_car_*), members
 * (member_members) with their form settings (member_decoration), coupon sets (member_coupon_sets) and the coupons
 * handed out to members (member_coupon_sns), bookings (member_bookings) and media promotions (member_media); a
 * member's stored-value records (member_card_records, with the top-ups and card payments of order_orders), card bag
 * (member_cardbag, member_cardbag_records), old cards (member_old_cards), activities, addresses and entitlement cards
 * (member_activities, member_addresses, member_benefit_*).
 */
class MemberPart extends StubServer.Part {
    @Override
    protected void register() {
        // the goods detail's shelf menu shows for the functions the login answer grants
        store.table("funs").addAll(store.table("member_funs"));
        // goods records
        on("app/Product/mitem/goods", this::goodsList);
        on("product/guide/mitem/detail", this::goodsDetail);
        on("app/Product/mitem/shelves", this::shelves);
        // super directory
        on("core/app/maipinpei/superdirectory/getallautobrand", call -> call.data(copy(store.table("member_car_brands"))));
        on("core/app/maipinpei/superdirectory/getautoselectbybrand", call -> call.data(copy(store.where("member_car_models",
                r -> Store.text(r, "brandId").equals(call.str("id"))))));
        on("core/app/maipinpei/superdirectory/getautoselectbyseries", call -> call.data(copy(store.where("member_car_models",
                r -> Store.text(r, "key").equals(call.str("id"))))));
        on("core/app/maipinpei/superdirectory/searchpartitems", this::searchParts);
        on("core/app/maipinpei/superdirectory/addShopCartItem", this::addPartToCart);
        on("core/app/maipinpei/superdirectory/getitemfitauto", this::partFitsCars);
        // members
        on("app/Business/Member/List", call -> pageOf(call, members(call.str("searchWord"))));
        on("app/Business/Member/Search", call -> pageOf(call, members(call.str("searchWord"))));
        on("app/Business/Member/memberSet/get", call -> with(call.ok(null), "isNeedMsgCode", 0));
        on("app/productDecoration/find", call -> call.data(copy(store.where("member_decoration", r -> Store.text(r, "type").equals(call.str("type"))))));
        on("app/System/SendMsg", call -> with(call.ok(null), "ResultString", "验证码已发送"));
        on("app/Business/Member/Add", this::addMember);
        on("app/Business/Member/Detail", this::memberDetail);
        on("app/Business/Member/Edit", this::editMember);
        on("app/Business/member/allocationstaff", this::assignStaff);
        on("app/Business/Member/BindPhone", this::bindPhone);
        on("app/Business/MAct/List", call -> pageOf(call, store.where("member_activities",
                r -> Store.text(r, "memberId").equals(call.str("memberId")))));
        on("app/Business/Member/Address", call -> pageOf(call, store.where("member_addresses",
                r -> Store.text(r, "memberId").equals(call.str("memberId")))));
        on("app/Business/Member/editAddress", this::editAddress);
        on("app/Business/Member/setDefaultAddress", this::defaultAddress);
        // entitlement cards: those the member holds (type 1 in force, 0 run out) and those the store sells
        on("app/memberEntitleCard/buyCardList", call -> {
            List<JsonObject> rows = store.where("member_benefit_cards", r -> Store.text(r, "memberId").equals(call.str("memberId"))
                    && (int) num(r, "state") == call.integer("type", 1));
            return with(call.data(copy(rows)), "totalCount", rows.size());
        });
        on("app/Product/getEntitlementCardProductList", this::benefitCardsForSale);
        on("mem/entitlementcard/recordList", call -> call.data(contentPage(call, store.where("member_benefit_records",
                r -> Store.text(r, "cardAccountId").equals(call.str("cardAccountId"))))));
        on("app/Business/member/spending/action/page", this::memberTrades);
        on("app/Business/Member/credit", this::memberCredit);
        // top-up: the options of a card type and the order that the cashier's screen then pays
        on("app/Business/Member/CardOptions", call -> with(call.ok(copy(store.where("member_card_options",
                r -> Store.text(r, "cardType").equals(call.str("cardType"))))), "otherCardOption", otherOption()));
        on("app/Business/Member/CardTopUp", this::topUpOrder);
        on("mem/benefit/card/coupon", this::topUpCoupons);
        on("mem/card/amount/records", this::cardRecords);
        on("app/Business/Es/ToSc", this::oldCardToShoppingCard);
        // points, services, card bag and deposits of a member
        on("app/gift/list", this::giftList);
        on("app/gift/toExchange", this::toExchange);
        on("app/gift/addOrder", this::exchangeGift);
        on("app/Business/Member/findIntegralList", call -> with(pageOf(call, store.where("member_integral_records",
                r -> Store.text(r, "memberId").equals(call.str("memberId")))), "totalIntegral", integral(call.str("memberId"))));
        on("app/Business/member/findMemberServiceBuyList", call -> with(pageOf(call, store.where("member_services",
                r -> Store.text(r, "memberId").equals(call.str("memberId")))), "isValid", "N"));
        on("app/Business/member/findMemberServiceUseRecord", call -> pageOf(call, store.where("member_service_records",
                r -> Store.text(r, "memberId").equals(call.str("memberId")))));
        on("app/Business/member/useMemberService", this::useService);
        on("app/Business/member/card_bag", call -> with(call.data(null), "DataLine", copy(store.where("member_cardbag",
                r -> Store.text(r, "memberId").equals(call.str("memberId"))))));
        on("app/Business/member/entitycard/sDetail", this::cardBagRecords);
        on("app/Business/member/card_bag_bind", this::bindCard);
        on("retail/deposit/order/page", this::depositPage);
        on("retail/deposit/order/detail", this::depositDetail);
        on("retail/deposit/order/orderDocType/list", call -> call.data(copy(store.where("member_deposit_types", r -> Store.text(r, "kind").equals("order")))));
        on("retail/deposit/refund/orderDocType/list", call -> call.data(copy(store.where("member_deposit_types", r -> Store.text(r, "kind").equals("refund")))));
        on("retail/deposit/order/add", this::addDeposit);
        on("retail/deposit/refund/payType", this::depositRefundPayTypes);
        on("retail/deposit/refund/add", this::refundDeposit);
        // coupons
        on("mem/coupon/list", this::couponSetList);
        on("mem/coupon/detail", this::couponSetDetail);
        on("mem/couponGet/list", this::couponGotList);
        on("mem/coupon/give", this::giveCoupon);
        on("file/export/coupon/qrcode", this::couponQrCode);
        on("app/Business/MCoupon/List", this::memberCoupons);
        on("app/Business/Coupon/Check", this::checkCoupon);
        on("app/Business/Coupon/BeUsed", this::useCoupons);
        // bookings
        on("app/Business/member/booking/list", call -> pageOf(call, store.where("member_bookings",
                r -> call.str("memberId").isEmpty() || Store.text(r, "memberId").equals(call.str("memberId")))));
        on("app/Business/member/booking/detail", this::bookingDetail);
        on("app/Business/member/booking/accept", this::bookingAccept);
        on("app/Business/member/booking/colse", this::bookingHandle);
        // media promotion and the mobile store
        on("app/MediaPromotion/popularize/list", call -> pageOf(call, store.table("member_media")));
        on("app/MediaPromotion/popularize/detail", this::mediaDetail);
        on("app/MediaPromotion/popularize/add", this::mediaRead);
        on("app/Company/getPermanentURL", this::storeQrCode);
        on("app/Company/GetReadMemberQrCode", call -> with(call.ok(null), "sn", "QR" + Store.text(call.user(), "companyId"),
                "qrCodeType", "Wx", "qrcodeUrl", StubServer.baseUrl() + "/qr/" + Store.text(call.user(), "companyId")));
        // The scan poll: a customer's scan of the store's code (a row of member_qr_scans) is picked up once.
        on("app/Company/GetMemberByQrCode", this::memberByQrCode);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }

    private static Map<String, Object> with(Map<String, Object> answer, Object... keyValues) {
        for (int i = 0; i < keyValues.length; i += 2) answer.put((String) keyValues[i], keyValues[i + 1]);
        return answer;
    }

    /** An error that new-style screens read from msg and old-style ones from ResultString. */
    private static Map<String, Object> fail(Call call, int code, String message) {
        return with(call.fail(code, message), "msg", message);
    }

    private static int pageSize(Call call) {
        int size = call.integer("pageSize", call.integer("PageSize", 0));
        return size <= 0 ? 20 : size;
    }

    private static int pageIndex(Call call) {
        return Math.max(1, call.integer("pageIndex", call.integer("PageIndex", 1)));
    }

    /** One page of rows as DataLine, with TotalCount/PageIndex/PageCount. */
    private static Map<String, Object> pageOf(Call call, List<JsonObject> rows) {
        int size = pageSize(call), index = pageIndex(call);
        int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
        return with(call.data(null), "DataLine", copy(rows.subList(from, to)), "TotalCount", rows.size(), "PageIndex", index,
                "PageCount", Math.max(1, (rows.size() + size - 1) / size), "PageSize", size);
    }

    private static boolean contains(JsonObject row, String word, String... keys) {
        if (word == null || word.trim().isEmpty()) return true;
        String w = word.trim().toLowerCase();
        for (String k : keys) if (Store.text(row, k).toLowerCase().contains(w)) return true;
        return false;
    }

    private static double num(JsonObject row, String key) {
        JsonElement e = row.get(key);
        return e == null || e.isJsonNull() || Store.text(row, key).isEmpty() ? 0 : e.getAsDouble();
    }

    private static List<String> strings(Call call, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = call.body.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement s : e.getAsJsonArray()) out.add(s.getAsString());
        return out;
    }

    // ---- goods records -----------------------------------------------------------------------

    private Object goodsList(Call call) {
        String word = call.str("other");
        List<JsonObject> found = store.where("member_goods", g -> contains(g, word, "itemName", "itemCode", "barCodes"));
        int size = pageSize(call), index = pageIndex(call);
        int from = Math.min(found.size(), (index - 1) * size), to = Math.min(found.size(), from + size);
        JsonArray items = new JsonArray();
        double onHand = 0;
        for (JsonObject g : found) onHand += num(g, "onHandQty");
        for (JsonObject g : found.subList(from, to)) {
            JsonObject i = new JsonObject();
            i.addProperty("ItemID", Store.text(g, "itemId"));
            i.addProperty("ItemCode", Store.text(g, "itemCode"));
            i.addProperty("ItemName", Store.text(g, "itemName"));
            i.addProperty("BarCodes", Store.text(g, "barCodes"));
            i.addProperty("SalePriceRange", Store.text(g, "salePrice"));
            i.addProperty("OnHandQty", num(g, "onHandQty"));
            i.addProperty("isMutiSpec", (int) num(g, "isMutiSpec"));
            i.addProperty("IsShelves", (int) num(g, "isShelves"));
            i.addProperty("unit", Store.text(g, "unit"));
            i.addProperty("imageUrl", Store.text(g, "imageUrlFull"));
            items.add(i);
        }
        JsonObject page = new JsonObject();
        page.addProperty("curPageNum", index);
        page.addProperty("totalPage", Math.max(1, (found.size() + size - 1) / size));
        page.addProperty("TotalCount", found.size());
        page.add("items", items);
        JsonObject total = new JsonObject();
        total.addProperty("OnHandQty", onHand);
        return with(call.data(null), "DateJson", page, "TotalMap", total);
    }

    private Object goodsDetail(Call call) {
        JsonObject g = store.find("member_goods", "itemId", call.str("itemId"));
        return g == null ? fail(call, 404, "商品不存在") : with(call.data(null), "item", g.deepCopy());
    }

    private Object shelves(Call call) {
        int shelves = call.integer("shelves", 0);
        for (String id : strings(call, "itemIds")) {
            JsonObject g = store.find("member_goods", "itemId", id);
            if (g != null) g.addProperty("isShelves", shelves);
        }
        return call.data(null);
    }

    // ---- super directory ---------------------------------------------------------------------

    private Object searchParts(Call call) {
        int type = call.integer("type", 0);
        String[] keys = {"autoKey", "outerPartsNo", "item_no", "vin", "fmsi"};
        String[] asked = {call.str("autoKey"), call.str("oemno"), call.str("partsno"), call.str("vin"), call.str("fmsi")};
        String key = keys[Math.max(0, Math.min(4, type))], word = asked[Math.max(0, Math.min(4, type))].trim();
        Predicate<JsonObject> hit = p -> !word.isEmpty() && (type == 0 || type == 3
                ? Store.text(p, key).equalsIgnoreCase(word) : Store.text(p, key).toLowerCase().contains(word.toLowerCase()));
        List<JsonObject> found = store.where("member_car_parts", hit);
        JsonArray cats = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : found) {
            String cat = Store.text(p, "cat");
            if (seen.contains(cat)) continue;
            seen.add(cat);
            JsonObject c = new JsonObject();
            c.addProperty("key", cat);
            c.addProperty("mopKey", cat);
            c.addProperty("value", cat);
            cats.add(c);
        }
        String cat = call.str("cats");
        JsonArray results = copy(found.stream().filter(p -> cat.isEmpty() || Store.text(p, "cat").equals(cat)).collect(java.util.stream.Collectors.toList()));
        JsonObject data = new JsonObject();
        data.add("cats", cats);
        data.add("results", results);
        data.addProperty("results_count", String.valueOf(results.size()));
        if (type == 3 && !found.isEmpty()) {
            JsonObject model = null;
            for (JsonObject m : store.table("member_car_models"))
                for (JsonElement i : m.getAsJsonArray("items"))
                    if (Store.text(i.getAsJsonObject(), "key").equals(Store.text(found.get(0), "autoKey"))) model = i.getAsJsonObject();
            JsonObject vin = new JsonObject();
            vin.addProperty("text", model == null ? word : Store.text(model, "name"));
            vin.addProperty("icon", "");
            data.add("vin_info", vin);
        }
        return call.data(data);
    }

    /** A part is one of the shop's goods (cashier_goods, by its number): it goes into the cashier's cart as the cashier adds goods. */
    private Object addPartToCart(Call call) {
        JsonObject goods = store.find("cashier_goods", "itemCode", call.str("itemNo"));
        if (goods == null) return fail(call, 404, "配件不存在");
        JsonObject body = new JsonObject();
        body.addProperty("specId", Store.text(goods, "specId"));
        body.addProperty("quantity", call.integer("quantity", 1));
        return server.routes.get("app/shopping/cart/item/addShopCartItem").answer(new Call(call.path, body, call.token(), server));
    }

    private Object partFitsCars(Call call) {
        JsonObject part = store.find("member_car_parts", "item_no", call.str("itemNo"));
        JsonArray data = new JsonArray();
        if (part != null) {
            for (JsonObject m : store.table("member_car_models")) {
                JsonArray autos = new JsonArray();
                for (JsonElement i : m.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (!Store.text(item, "key").equals(Store.text(part, "autoKey"))) continue;
                    JsonObject a = new JsonObject();
                    a.addProperty("model_id", Store.text(item, "key"));
                    a.addProperty("model_name", Store.text(m, "name"));
                    a.addProperty("sub_name", Store.text(item, "name"));
                    autos.add(a);
                }
                if (autos.size() == 0) continue;
                JsonObject brand = store.find("member_car_brands", "id", Store.text(m, "brandId"));
                JsonObject b = new JsonObject();
                b.addProperty("brand_id", Store.text(m, "brandId"));
                b.addProperty("brand_name", Store.text(brand, "name"));
                b.add("autos", autos);
                data.add(b);
            }
        }
        return call.data(data);
    }

    // ---- members -----------------------------------------------------------------------------

    private List<JsonObject> members(String word) {
        return store.where("member_members", m -> contains(m, word, "userName", "phone", "cardNo"));
    }

    private Object addMember(Call call) {
        String phone = call.str("phone").trim(), name = call.str("userName").trim();
        if (phone.length() != 11) return fail(call, 1, "手机号码不正确");
        if (name.isEmpty()) return fail(call, 1, "请输入姓名");
        if (store.find("member_members", "phone", phone) != null) return fail(call, 1, "该手机号已是会员");
        JsonObject m = new JsonObject();
        for (String k : new String[]{"userName", "nickName", "phone", "sex", "remark", "birthDate", "provinceName", "cityName",
                "regionName", "address", "staffId"}) {
            m.addProperty(k, call.str(k).trim());
        }
        JsonObject user = call.user();
        m.addProperty("cardNo", "VIP" + store.newId());
        m.addProperty("gradeName", "普通会员");
        m.addProperty("integral", 0);
        m.addProperty("cardMoney", 0.0);
        m.addProperty("shoppingAmount", 0.0);
        m.addProperty("serviceAmount", 0.0);
        m.addProperty("companyName", Store.text(user, "companyName"));
        m.addProperty("createName", Store.text(user, "userName"));
        store.insert("member_members", "memberId", m);
        return with(call.ok(null), "memberId", Store.text(m, "memberId"));
    }

    private Object memberDetail(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (m == null && !call.str("phone").isEmpty()) m = store.find("member_members", "phone", call.str("phone"));
        if (m == null) return fail(call, 1, "会员不存在");
        creditTopUps(m);
        Map<String, Object> answer = call.ok(null);
        for (String k : m.keySet()) answer.put(k, m.get(k));
        String id = Store.text(m, "memberId");
        answer.put("couponQty", store.where("member_coupon_sns", s -> Store.text(s, "memberId").equals(id) && num(s, "isUsed") == 0).size());
        answer.put("bookingQty", store.where("member_bookings", b -> Store.text(b, "memberId").equals(id)).size());
        answer.put("actQty", store.where("member_activities", a -> Store.text(a, "memberId").equals(id)).size());
        answer.put("addrQty", store.where("member_addresses", a -> Store.text(a, "memberId").equals(id)).size());
        double debt = 0;
        for (JsonObject c : store.where("order_credit_sales", c -> Store.text(c, "memberId").equals(id))) debt += num(c, "unpaidAmount");
        answer.put("debtAmount", Math.round(debt * 100) / 100.0);
        return answer;
    }

    // ---- coupons -----------------------------------------------------------------------------

    private Object couponSetList(Call call) {
        String active = call.str("isActive");
        return pageOf(call, store.where("member_coupon_sets", c -> contains(c, call.str("sword"), "title", "coupnsCode")
                && (active.isEmpty() || Store.text(c, "isActive").equals(active))));
    }

    private Object couponSetDetail(Call call) {
        JsonObject c = store.find("member_coupon_sets", "couponId", call.str("couponId"));
        if (c == null) return fail(call, 404, "优惠券不存在");
        JsonArray got = new JsonArray();
        for (JsonObject s : store.where("member_coupon_sns", s -> Store.text(s, "couponId").equals(Store.text(c, "couponId")))) {
            JsonObject m = store.find("member_members", "memberId", Store.text(s, "memberId"));
            JsonObject g = new JsonObject();
            g.addProperty("sn", Store.text(s, "sn"));
            g.addProperty("getTime", Store.text(s, "getTime"));
            g.addProperty("UserName", Store.text(m, "userName"));
            g.addProperty("phone", Store.text(m, "phone"));
            g.addProperty("cardNo", Store.text(m, "cardNo"));
            got.add(g);
        }
        return with(call.data(null), "coupon", c.deepCopy(), "couponGet", got, "brandList", new JsonArray(), "useLimits", new JsonArray(),
                "couponSetShare", c.has("couponSetShare") ? c.get("couponSetShare").deepCopy() : null);
    }

    /** A member's coupon as CouponBean: the set's fields plus the coupon's sn and use state. */
    private JsonObject couponBean(JsonObject sn) {
        JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(sn, "couponId"));
        JsonObject c = set == null ? new JsonObject() : set.deepCopy();
        c.addProperty("sn", Store.text(sn, "sn"));
        c.addProperty("isUsed", (int) num(sn, "isUsed"));
        c.addProperty("isExpire", "N");
        c.addProperty("qty", "1");
        c.addProperty("days", Store.text(set, "days"));
        return c;
    }

    private Object memberCoupons(Call call) {
        // searchType 4 lists the used coupons, any other the usable ones.
        boolean used = call.integer("searchType", 1) == 4;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("member_coupon_sns", s -> Store.text(s, "memberId").equals(call.str("memberId"))
                && (num(s, "isUsed") == 1) == used)) {
            rows.add(couponBean(s));
        }
        return with(pageOf(call, rows), "isValid", "N", "manualVerification", "Y");
    }

    private Object checkCoupon(Call call) {
        JsonObject sn = store.find("member_coupon_sns", "sn", call.str("sn").trim());
        if (sn == null) return fail(call, 1, "优惠券不存在");
        if (num(sn, "isUsed") == 1) return fail(call, 1, "优惠券已使用");
        JsonObject m = store.find("member_members", "memberId", Store.text(sn, "memberId"));
        JsonObject member = new JsonObject();
        member.addProperty("id", Store.text(m, "memberId"));
        member.addProperty("userName", Store.text(m, "userName"));
        member.addProperty("sex", Store.text(m, "sex"));
        member.addProperty("phone", Store.text(m, "phone"));
        return with(call.ok(null), "coupon", couponBean(sn), "member", member);
    }

    private Object useCoupons(Call call) {
        List<String> sns = strings(call, "snList");
        if (sns.isEmpty()) return fail(call, 1, "请选择要核销的优惠券");
        List<JsonObject> rows = new ArrayList<>();
        for (String s : sns) {
            JsonObject sn = store.find("member_coupon_sns", "sn", s);
            if (sn == null) return fail(call, 1, "优惠券不存在: " + s);
            if (num(sn, "isUsed") == 1) return fail(call, 1, "优惠券已使用: " + s);
            rows.add(sn);
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject sn : rows) {
            sn.addProperty("isUsed", 1);
            coupons.add(couponBean(sn));
        }
        return with(call.ok(null), "coupons", coupons);
    }

    // ---- bookings ----------------------------------------------------------------------------

    private Object bookingDetail(Call call) {
        JsonObject b = store.find("member_bookings", "orderId", call.str("orderId"));
        if (b == null) return fail(call, 404, "预约单不存在");
        JsonObject d = b.deepCopy();
        JsonObject m = store.find("member_members", "memberId", Store.text(b, "memberId"));
        if (m != null) {
            JsonObject mj = m.deepCopy();
            mj.addProperty("memberName", Store.text(m, "userName"));
            d.add("memberJson", mj);
        }
        return with(call.ok(null), "dataJson", d);
    }

    private Object bookingAccept(Call call) {
        JsonObject b = store.find("member_bookings", "orderId", call.str("orderId"));
        if (b == null) return fail(call, 404, "预约单不存在");
        if (!"NA".equals(Store.text(b, "status"))) return fail(call, 1, "预约单已处理");
        // type 1 accepts the booking (and assigns it to this store), 0 refuses it.
        boolean accept = call.integer("type", 1) == 1;
        b.addProperty("status", accept ? "YA" : "NF");
        b.addProperty("statusName", accept ? "已受理" : "已拒绝");
        if (accept) {
            b.addProperty("assignStatus", "YA");
            b.addProperty("assignStatusName", "已派单");
        }
        b.addProperty(accept ? "acceptRemark" : "refuseRemark", call.str("remark"));
        b.addProperty(accept ? "acceptName" : "refuseName", Store.text(call.user(), "userName"));
        return call.ok(null);
    }

    /** type 4 takes an assigned booking, 3 completes a taken one, 1 closes it. */
    private Object bookingHandle(Call call) {
        JsonObject b = store.find("member_bookings", "orderId", call.str("orderId"));
        if (b == null) return fail(call, 404, "预约单不存在");
        int type = call.integer("type", 0);
        String status = Store.text(b, "status"), assign = Store.text(b, "assignStatus");
        if (type == 4 && "YA".equals(status) && "YA".equals(assign)) {
            b.addProperty("assignStatus", "YF");
            b.addProperty("assignStatusName", "已接单");
        } else if (type == 3 && "YA".equals(status) && "YF".equals(assign)) {
            b.addProperty("status", "YF");
            b.addProperty("statusName", "已完成");
        } else if (type == 1 && ("NA".equals(status) || "YA".equals(status))) {
            b.addProperty("status", "C");
            b.addProperty("statusName", "已关闭");
        } else {
            return fail(call, 1, "预约单当前状态不能执行此操作");
        }
        return call.ok(null);
    }

    // ---- media promotion and the mobile store ------------------------------------------------

    private Object mediaDetail(Call call) {
        JsonObject m = store.find("member_media", "srId", call.str("srId"));
        return m == null ? fail(call, 404, "推广不存在") : with(call.ok(null), "media", m.deepCopy());
    }

    private Object mediaRead(Call call) {
        JsonObject m = store.find("member_media", "srId", call.str("srId"));
        if (m == null) return fail(call, 404, "推广不存在");
        for (JsonElement e : m.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (!Store.text(i, "contextId").equals(call.str("contextId"))) continue;
            if ("forwarding".equals(call.str("typeCode"))) {
                // a forward by the staff member: one more forward of this content
                i.addProperty("forwardingTimes", (int) num(i, "forwardingTimes") + 1);
                i.addProperty("amountForwarding", (int) num(i, "amountForwarding") + 1);
            } else {
                i.addProperty("readingQuantity", (int) num(i, "readingQuantity") + 1);
            }
        }
        return call.ok(null);
    }

    private Object memberByQrCode(Call call) {
        List<JsonObject> scans = store.where("member_qr_scans", r -> Store.text(r, "sn").equals(call.str("sn")));
        if (scans.isEmpty()) return fail(call, 1, "还没有顾客扫码");
        JsonObject scan = scans.get(0);
        store.table("member_qr_scans").remove(scan);
        JsonObject m = store.find("member_members", "memberId", Store.text(scan, "memberId"));
        JsonObject info = new JsonObject();
        info.addProperty("phone", Store.text(m, "phone"));
        info.addProperty("userName", Store.text(m, "userName"));
        return with(call.ok(null), "memberId", Store.text(m, "memberId"), "isMember", m == null ? "N" : "Y",
                "nickName", Store.text(m, "nickName"), "openID", Store.text(scan, "openID"), "memberInfo", info);
    }

    private Object storeQrCode(Call call) {
        JsonObject user = call.user();
        String url = StubServer.baseUrl() + "/shop/" + Store.text(user, "companyId");
        return with(call.ok(null), "title", Store.text(user, "companyName"), "contant", "扫码进入手机网店",
                "URL", url, "qrCodeUrl", url);
    }

    // ---- points, services, card bag and deposits ---------------------------------------------

    private Object giftList(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        return with(pageOf(call, store.table("member_gifts")), "integral", m == null ? 0 : num(m, "integral"));
    }

    private Object useService(Call call) {
        JsonObject sv = store.find("member_services", "id", call.str("id"));
        if (sv == null || !Store.text(sv, "memberId").equals(call.str("memberId"))) return fail(call, 1, "服务不存在");
        int times = call.integer("usedTimes", 0);
        if (times <= 0) return fail(call, 1, "请输入次数");
        if (times > num(sv, "surplusTimes")) return fail(call, 1, "剩余次数不足");
        sv.addProperty("surplusTimes", (int) num(sv, "surplusTimes") - times);
        JsonObject rec = new JsonObject();
        rec.addProperty("memberId", call.str("memberId"));
        rec.addProperty("serviceId", call.str("id"));
        rec.addProperty("serviceName", Store.text(sv, "serviceName"));
        rec.addProperty("usedTimes", times);
        rec.addProperty("staffId", call.str("staffId"));
        rec.addProperty("remark", call.str("remark"));
        store.insert("member_service_records", "useRecordId", rec);
        return with(call.data(null), "useRecordId", Store.text(rec, "useRecordId"));
    }

    private double integral(String memberId) {
        JsonObject m = store.find("member_members", "memberId", memberId);
        return m == null ? 0 : num(m, "integral");
    }

    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The gift and the member's points, shown before the exchange is confirmed. */
    private Object toExchange(Call call) {
        JsonObject gift = store.find("member_gifts", "id", call.str("id"));
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (gift == null) return fail(call, 1, "礼品不存在");
        if (m == null) return fail(call, 1, "会员不存在");
        JsonObject member = new JsonObject();
        member.addProperty("memberId", Store.text(m, "memberId"));
        member.addProperty("memberName", Store.text(m, "userName"));
        member.addProperty("phone", Store.text(m, "phone"));
        member.addProperty("integral", num(m, "integral"));
        return with(call.ok(null), "giftInfo", gift.deepCopy(), "memberInfo", member);
    }

    /** Exchanges points for a gift: the member's points and the gift's stock go down, and a points record is kept. */
    private Object exchangeGift(Call call) {
        JsonObject gift = store.find("member_gifts", "id", call.str("id"));
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (gift == null) return fail(call, 1, "礼品不存在");
        if (m == null) return fail(call, 1, "会员不存在");
        int qty = Math.max(1, call.integer("quantity", 1));
        if (num(gift, "quantity") < qty) return fail(call, 1, "礼品已兑完");
        double points = num(gift, "integral") * qty;
        if (points > num(m, "integral")) return fail(call, 1, "会员积分不足");
        if (num(gift, "price") > 0 && call.str("payType").isEmpty()) return fail(call, 1, "请选择支付方式");
        m.addProperty("integral", num(m, "integral") - points);
        gift.addProperty("quantity", num(gift, "quantity") - qty);
        JsonObject rec = new JsonObject();
        rec.addProperty("memberId", Store.text(m, "memberId"));
        rec.addProperty("createDate", now());
        rec.addProperty("memo", "兑换" + Store.text(gift, "giftName"));
        rec.addProperty("integral", -(int) points);
        rec.addProperty("typeName", "积分兑换");
        store.insert("member_integral_records", "id", rec);
        double money = num(gift, "price") * qty;
        if (money <= 0) return with(call.ok(null), "orderId", Store.text(rec, "id"), "orderType", "gift", "orderNo", "DH" + Store.text(rec, "id"), "payAmount", 0);
        // the money part of the gift is an unpaid order that the chosen pay type then settles
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "DH" + Store.text(rec, "id"));
        o.addProperty("orderType", "gift");
        o.addProperty("memberId", Store.text(m, "memberId"));
        o.addProperty("realMoney", money);
        o.addProperty("paidMoney", 0);
        o.addProperty("payStatus", "NP");
        o.add("payment", new JsonArray());
        o.add("items", new JsonArray());
        store.insert("order_orders", "orderId", o);
        return with(call.ok(null), "orderId", Store.text(o, "orderId"), "orderType", "gift", "orderNo", Store.text(o, "orderNo"), "payAmount", money);
    }

    /** A deposit whose cashier order has been paid in full becomes paid and usable. */
    private void settleDeposits() {
        for (JsonObject d : store.where("member_deposits", r -> "NP".equals(Store.text(r, "payStatus")) && r.has("orderId"))) {
            JsonObject o = store.find("order_orders", "orderId", Store.text(d, "orderId"));
            if (o == null || !"YP".equals(Store.text(o, "payStatus"))) continue;
            d.addProperty("payStatus", "YP");
            d.addProperty("payStatusName", "已付款");
            d.addProperty("orderStatus", "PROCESSING");
            d.addProperty("orderStatusName", "收款中");
            d.addProperty("availableMoney", num(d, "depositMoney"));
            d.add("payments", o.getAsJsonArray("payment").deepCopy());
        }
    }

    private Object depositDetail(Call call) {
        settleDeposits();
        JsonObject d = store.find("member_deposits", "id", call.str("id"));
        if (d == null) return fail(call, 404, "订金单不存在");
        JsonObject data = new JsonObject();
        data.add("retailDepositOrder", d.deepCopy());
        data.add("payments", d.has("payments") ? d.get("payments").deepCopy() : new JsonArray());
        data.add("attachments", new JsonArray());
        data.add("refundOrders", copy(store.where("member_deposit_refunds", r -> Store.text(r, "depositId").equals(call.str("id")))));
        return call.data(data);
    }

    /** A new deposit order, unpaid until the cashier order made with it is paid. */
    private Object addDeposit(Call call) {
        JsonObject type = store.find("member_deposit_types", "orderDocTypeId", call.str("orderDocTypeId"));
        if (type == null || !"order".equals(Store.text(type, "kind"))) return fail(call, 1, "请选择订金类型");
        double money = num(call.body, "depositMoney");
        if (money <= 0) return fail(call, 1, "订金金额不正确");
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        JsonObject user = call.user();
        JsonObject d = new JsonObject();
        d.addProperty("retailDepositOrderNo", "DJ" + store.newId());
        d.addProperty("memberId", call.str("memberId"));
        d.addProperty("memberName", Store.text(m, "userName"));
        d.addProperty("memberPhone", Store.text(m, "phone"));
        d.addProperty("memberSex", Store.text(m, "sex"));
        d.addProperty("memberGradeName", Store.text(m, "gradeName"));
        d.addProperty("orderDocTypeId", Store.text(type, "orderDocTypeId"));
        d.addProperty("orderDocTypeName", Store.text(type, "orderDocTypeName"));
        d.addProperty("depositMoney", money);
        d.addProperty("availableMoney", 0.0);
        d.addProperty("deductedMoney", 0.0);
        d.addProperty("refundMoney", 0.0);
        d.addProperty("companyName", Store.text(user, "companyName"));
        d.addProperty("createName", Store.text(user, "userName"));
        d.addProperty("staffName", Store.text(user, "userName"));
        d.addProperty("createDate", now());
        d.addProperty("postingDate", call.str("postingDate").isEmpty() ? now() : call.str("postingDate"));
        d.addProperty("remark", call.str("remark"));
        d.addProperty("payStatus", "NP");
        d.addProperty("payStatusName", "未付款");
        d.addProperty("orderStatus", "DRAFT");
        d.addProperty("orderStatusName", "待收款");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", Store.text(d, "retailDepositOrderNo"));
        o.addProperty("orderType", "deposit");
        o.addProperty("memberId", call.str("memberId"));
        o.addProperty("realMoney", money);
        o.addProperty("paidMoney", 0);
        o.addProperty("payStatus", "NP");
        o.add("payment", new JsonArray());
        o.add("items", new JsonArray());
        store.insert("order_orders", "orderId", o);
        d.addProperty("orderId", Store.text(o, "orderId"));
        store.insert("member_deposits", "id", d);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Store.text(o, "orderId"));
        data.addProperty("orderType", "deposit");
        return call.data(data);
    }

    private Object depositRefundPayTypes(Call call) {
        JsonObject d = store.find("member_deposits", "id", call.str("retailDepositOrderId"));
        if (d == null) return fail(call, 404, "订金单不存在");
        JsonObject cash = new JsonObject();
        cash.addProperty("code", "CashPay");
        cash.addProperty("name", "现金");
        cash.addProperty("payAmount", num(d, "availableMoney"));
        cash.addProperty("status", "Y");
        JsonArray types = new JsonArray();
        types.add(cash);
        return call.data(types);
    }

    /** Pays back part or all of a paid deposit's balance; what is left falls by the refund. */
    private Object refundDeposit(Call call) {
        settleDeposits();
        JsonObject d = store.find("member_deposits", "id", call.str("retailDepositOrderId"));
        if (d == null) return fail(call, 404, "订金单不存在");
        if (!"PROCESSING".equals(Store.text(d, "orderStatus"))) return fail(call, 1, "订金单当前状态不能退款");
        double money = num(call.body, "refundMoney");
        if (money <= 0) return fail(call, 1, "退款金额不正确");
        if (money > num(d, "availableMoney") + 0.001) return fail(call, 1, "退款金额超过订金余额");
        double left = Math.round((num(d, "availableMoney") - money) * 100) / 100.0;
        d.addProperty("availableMoney", left);
        d.addProperty("refundMoney", Math.round((num(d, "refundMoney") + money) * 100) / 100.0);
        if (left <= 0.001) {
            d.addProperty("orderStatus", "FINISHED");
            d.addProperty("orderStatusName", "已结束");
        }
        JsonObject type = store.find("member_deposit_types", "orderDocTypeId", call.str("orderDocTypeId"));
        JsonObject user = call.user();
        JsonObject r = new JsonObject();
        for (String k : new String[]{"memberName", "memberPhone", "companyName"}) r.addProperty(k, Store.text(d, k));
        r.addProperty("retailDepositRefundOrderNo", "TK" + store.newId());
        r.addProperty("orderDocTypeName", Store.text(type, "orderDocTypeName"));
        r.addProperty("depositMoney", money);
        r.addProperty("refundMoney", money);
        r.addProperty("createName", Store.text(user, "userName"));
        r.addProperty("staffName", Store.text(user, "userName"));
        r.addProperty("createDate", now());
        r.addProperty("postingDate", call.str("postingDate").isEmpty() ? now() : call.str("postingDate"));
        r.addProperty("remark", call.str("remark"));
        JsonObject pay = new JsonObject();
        JsonObject pt = store.find("cashier_paytypes", "code", call.str("payType"));
        pay.addProperty("payTypeName", pt == null ? call.str("payType") : Store.text(pt, "name"));
        pay.addProperty("payAmount", money);
        JsonArray pays = new JsonArray();
        pays.add(pay);
        JsonObject refund = new JsonObject();
        refund.addProperty("depositId", Store.text(d, "id"));
        refund.add("depositRefundOrder", r);
        refund.add("attachments", new JsonArray());
        refund.add("payments", pays);
        store.insert("member_deposit_refunds", "refundId", refund);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", Store.text(refund, "refundId"));
        return call.data(data);
    }

    private Object depositPage(Call call) {
        settleDeposits();
        String member = call.str("memberId"), status = call.str("orderStatus"), pay = call.str("payStatus");
        List<JsonObject> rows = store.where("member_deposits", r -> (member.isEmpty() || Store.text(r, "memberId").equals(member))
                && (status.isEmpty() || Store.text(r, "orderStatus").equals(status)) && (pay.isEmpty() || Store.text(r, "payStatus").equals(pay)));
        // newest first
        rows.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        int size = pageSize(call), index = pageIndex(call);
        int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
        JsonObject data = new JsonObject();
        data.add("content", copy(rows.subList(from, to)));
        data.addProperty("totalCount", rows.size());
        data.addProperty("pageIndex", index);
        data.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        data.addProperty("pageSize", size);
        return call.data(data);
    }

    // ---- top-up --------------------------------------------------------------------------------

    private static JsonObject otherOption() {
        JsonObject o = new JsonObject();
        o.addProperty("coId", "otherCardOption");
        o.addProperty("status", "Y");
        o.addProperty("min", 1);
        o.addProperty("max", 10000);
        return o;
    }

    /** A top-up order in order_orders, which the cashier's pay calls settle; the member is credited once it is paid. */
    private Object topUpOrder(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (m == null) return fail(call, 1, "会员不存在");
        double price = num(call.body, "salePrice");
        if (price <= 0) return fail(call, 1, "充值金额不正确");
        JsonObject opt = store.find("member_card_options", "coId", call.str("coId"));
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "CZ" + store.newId());
        o.addProperty("orderType", "card");
        o.addProperty("memberId", call.str("memberId"));
        o.addProperty("cardType", call.str("cardType"));
        o.addProperty("cardId", call.str("cardId"));
        o.addProperty("coId", call.str("coId"));
        o.addProperty("topUpValue", opt == null ? price : num(opt, "faceValue"));
        o.addProperty("orderDate", now());
        o.addProperty("staffName", Store.text(store.find("users", "fid", call.str("staffId")), "userName"));
        o.addProperty("realMoney", price);
        o.addProperty("paidMoney", 0);
        o.addProperty("payStatus", "NP");
        o.add("payment", new JsonArray());
        o.add("items", new JsonArray());
        store.insert("order_orders", "orderId", o);
        return with(call.ok(null), "orderId", Store.text(o, "orderId"), "orderNo", Store.text(o, "orderNo"),
                "orderType", "card", "payAmount", price);
    }

    /** Moves an old card's balance onto the member's shopping card, kept as a stored-value record. */
    private Object oldCardToShoppingCard(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (m == null) return fail(call, 1, "会员不存在");
        JsonObject card = store.find("member_old_cards", "cardNo", call.str("cardNo").trim());
        if (card == null) return fail(call, 1, "旧卡不存在");
        double amount = num(call.body, "amount");
        if (amount <= 0 || amount > num(card, "balance") + 0.001) return fail(call, 1, "卡余额不足");
        card.addProperty("balance", Math.round((num(card, "balance") - amount) * 100) / 100.0);
        m.addProperty("shoppingAmount", Math.round((num(m, "shoppingAmount") + amount) * 100) / 100.0);
        m.addProperty("cardMoney", Math.round((num(m, "cardMoney") + amount) * 100) / 100.0);
        JsonObject r = cardRecord(1, "换卡转入", amount, "ShoppingCard", now(), Store.text(call.user(), "userName"));
        r.addProperty("memberId", Store.text(m, "memberId"));
        store.table("member_card_records").add(r);
        return call.ok(null);
    }

    /** The coupons that a top-up option gives with it. */
    private List<JsonObject> optionCoupons(String coId) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject opt = store.find("member_card_options", "coId", coId);
        if (opt == null || !opt.has("coupons")) return rows;
        for (JsonElement e : opt.getAsJsonArray("coupons")) {
            JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(e.getAsJsonObject(), "couponId"));
            if (set == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("couponId", Store.text(set, "couponId"));
            r.addProperty("couponName", Store.text(set, "title"));
            r.addProperty("qty", (int) num(e.getAsJsonObject(), "qty"));
            rows.add(r);
        }
        return rows;
    }

    private Object topUpCoupons(Call call) {
        return call.data(contentPage(call, optionCoupons(call.str("id"))));
    }

    /** A paid top-up hands its option's coupons to the member, as many as the coupon sets have left. */
    private void giveTopUpCoupons(JsonObject order) {
        for (JsonObject c : optionCoupons(Store.text(order, "coId"))) {
            JsonObject set = store.find("member_coupon_sets", "couponId", Store.text(c, "couponId"));
            int qty = (int) Math.min(num(c, "qty"), num(set, "surplusQty"));
            for (int i = 0; i < qty; i++) {
                JsonObject sn = new JsonObject();
                sn.addProperty("sn", "SN" + store.newId());
                sn.addProperty("couponId", Store.text(set, "couponId"));
                sn.addProperty("memberId", Store.text(order, "memberId"));
                sn.addProperty("isUsed", 0);
                sn.addProperty("getTime", Store.text(order, "orderDate"));
                sn.addProperty("staffName", Store.text(order, "staffName"));
                store.table("member_coupon_sns").add(sn);
            }
            set.addProperty("surplusQty", (int) num(set, "surplusQty") - qty);
            set.addProperty("issueQty", (int) num(set, "issueQty") + qty);
        }
    }

    /** Credits the member's card balance with each paid top-up order not yet credited. */
    private void creditTopUps(JsonObject m) {
        String id = Store.text(m, "memberId");
        for (JsonObject o : store.where("order_orders", r -> "card".equals(Store.text(r, "orderType"))
                && id.equals(Store.text(r, "memberId")) && "YP".equals(Store.text(r, "payStatus")) && !r.has("credited"))) {
            double v = num(o, "topUpValue");
            o.addProperty("credited", true);
            giveTopUpCoupons(o);
            if ("EntityCard".equals(Store.text(o, "cardType"))) {
                JsonObject card = store.find("member_cardbag", "fId", Store.text(o, "cardId"));
                if (card == null) continue;
                card.addProperty("balance", Math.round((num(card, "balance") + v) * 100) / 100.0);
                card.addProperty("rechargeBalance", Math.round((num(card, "rechargeBalance") + v) * 100) / 100.0);
                continue;
            }
            String key = "ServiceCard".equals(Store.text(o, "cardType")) ? "serviceAmount" : "shoppingAmount";
            m.addProperty(key, Math.round((num(m, key) + v) * 100) / 100.0);
            m.addProperty("cardMoney", Math.round((num(m, "cardMoney") + v) * 100) / 100.0);
        }
    }

    /**
     * A member's stored-value records, newest first: the seeded ones (member_card_records), each paid top-up order and
     * each card payment of an order; the totals are over all of them, the page holds pageSize of them.
     */
    private Object cardRecords(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("id"));
        if (m == null) return fail(call, 1, "会员不存在");
        creditTopUps(m);
        String id = Store.text(m, "memberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("member_card_records", r -> Store.text(r, "memberId").equals(id))) rows.add(r.deepCopy());
        String cardPay = Store.text(store.find("cashier_paytypes", "code", "MCardPay"), "name");
        for (JsonObject o : store.where("order_orders", r -> id.equals(Store.text(r, "memberId")))) {
            if ("card".equals(Store.text(o, "orderType"))) {
                if (!"YP".equals(Store.text(o, "payStatus"))) continue;
                String type = Store.text(o, "cardType");
                JsonObject r = cardRecord(1, "充值", num(o, "realMoney"), type, Store.text(o, "orderDate"), Store.text(o, "staffName"));
                r.addProperty("transGiftAmount", Math.max(0, Math.round((num(o, "topUpValue") - num(o, "realMoney")) * 100) / 100.0));
                rows.add(r);
                continue;
            }
            JsonArray pays = o.getAsJsonArray("payment");
            if (pays == null) continue;
            for (JsonElement e : pays) {
                if (!cardPay.equals(Store.text(e.getAsJsonObject(), "payTypeName"))) continue;
                rows.add(cardRecord(2, "消费", -num(e.getAsJsonObject(), "payAmount"), "ShoppingCard",
                        Store.text(o, "orderDate"), Store.text(o, "staffName")));
            }
        }
        rows.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        double income = 0, expend = 0;
        for (JsonObject r : rows) {
            if (num(r, "transAmount") >= 0) income += num(r, "transAmount");
            else expend -= num(r, "transAmount");
        }
        JsonObject data = new JsonObject();
        data.addProperty("incomeAmountTotal", Math.round(income * 100) / 100.0);
        data.addProperty("expendAmountTotal", Math.round(expend * 100) / 100.0);
        data.add("pageData", contentPage(call, rows));
        return call.data(data);
    }

    private static JsonObject cardRecord(int transType, String remark, double amount, String cardType, String date, String staff) {
        JsonObject r = new JsonObject();
        r.addProperty("transType", transType);
        r.addProperty("remark", remark);
        r.addProperty("transAmount", amount);
        r.addProperty("transGiftAmount", 0.0);
        r.addProperty("cardType", cardType);
        r.addProperty("cardTypeName", "ServiceCard".equals(cardType) ? "服务卡" : "EntityCard".equals(cardType) ? "实体卡" : "购物卡");
        r.addProperty("createDate", date);
        r.addProperty("staffName", staff);
        return r;
    }

    /** One page of rows as data.content with totalCount/pageIndex/pageCount/pageSize. */
    private static JsonObject contentPage(Call call, List<JsonObject> rows) {
        int size = pageSize(call), index = pageIndex(call);
        int from = Math.min(rows.size(), (index - 1) * size), to = Math.min(rows.size(), from + size);
        JsonObject page = new JsonObject();
        page.add("content", copy(rows.subList(from, to)));
        page.addProperty("totalCount", rows.size());
        page.addProperty("pageIndex", index);
        page.addProperty("pageCount", Math.max(1, (rows.size() + size - 1) / size));
        page.addProperty("pageSize", size);
        page.addProperty("first", index == 1);
        page.addProperty("last", to >= rows.size());
        return page;
    }

    // ---- member edits, trades and credit -------------------------------------------------------

    /** Stores the fields the request sends; those it leaves out stay. */
    private Object editMember(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("id"));
        if (m == null) return fail(call, 1, "会员不存在");
        for (String k : new String[]{"userName", "sex", "birthDate", "dueDate", "remark", "tags", "babys"}) {
            if (call.body.has(k) && !call.body.get(k).isJsonNull()) m.add(k, call.body.get(k).deepCopy());
        }
        return call.ok(null);
    }

    /** Gives the member the phone number typed, when no other member has it. */
    private Object bindPhone(Call call) {
        JsonObject m = store.find("member_members", "memberId", call.str("memberId"));
        if (m == null) return fail(call, 1, "会员不存在");
        String phone = call.str("phone").trim();
        if (phone.length() != 11) return fail(call, 1, "手机号码不正确");
        JsonObject other = store.find("member_members", "phone", phone);
        if (other != null && other != m) return fail(call, 1, "该手机号已是会员");
        m.addProperty("phone", phone);
        if (!call.str("memberName").trim().isEmpty()) m.addProperty("userName", call.str("memberName").trim());
        if (!call.str("birthDate").trim().isEmpty()) m.addProperty("birthDate", call.str("birthDate").trim());
        if (!call.str("sex").trim().isEmpty()) m.addProperty("sex", call.str("sex").trim());
        return call.ok(null);
    }

    /** editType A adds a delivery address, U changes one, D deletes one; the first address is the default. */
    private Object editAddress(Call call) {
        String type = call.str("editType"), member = call.str("memberId");
        if (store.find("member_members", "memberId", member) == null) return fail(call, 1, "会员不存在");
        JsonObject a = "A".equals(type) ? new JsonObject() : store.find("member_addresses", "addressId", call.str("addressId"));
        if (a == null) return fail(call, 1, "地址不存在");
        if ("D".equals(type)) {
            store.table("member_addresses").remove(a);
            return call.ok(null);
        }
        if (call.str("name").trim().isEmpty() || call.str("phone").trim().isEmpty()) return fail(call, 1, "请填写收货人和电话");
        for (String k : new String[]{"name", "phone", "provinceName", "cityName", "regionName", "provinceCode", "cityCode", "regionCode", "address"}) {
            a.addProperty(k, call.str(k));
        }
        a.addProperty("memberId", member);
        boolean first = store.where("member_addresses", r -> Store.text(r, "memberId").equals(member)).isEmpty();
        if ("A".equals(type)) store.insert("member_addresses", "addressId", a);
        if (first || "1".equals(call.str("isDefault"))) setDefault(a);
        else if (!a.has("isDefault")) a.addProperty("isDefault", 0);
        return call.ok(null);
    }

    private Object defaultAddress(Call call) {
        JsonObject a = store.find("member_addresses", "addressId", call.str("addressId"));
        if (a == null) return fail(call, 1, "地址不存在");
        setDefault(a);
        return call.ok(null);
    }

    /** Makes this address the member's only default one. */
    private void setDefault(JsonObject a) {
        for (JsonObject r : store.where("member_addresses", r -> Store.text(r, "memberId").equals(Store.text(a, "memberId")))) {
            r.addProperty("isDefault", r == a ? 1 : 0);
        }
    }

    /** The entitlement cards on sale, each marked whether the member already holds one in force. */
    private Object benefitCardsForSale(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.table("member_benefit_products")) {
            JsonObject r = p.deepCopy();
            boolean had = !store.where("member_benefit_cards", c -> Store.text(c, "memberId").equals(call.str("memberId"))
                    && Store.text(c, "specId").equals(Store.text(p, "specId")) && num(c, "state") == 1).isEmpty();
            r.getAsJsonObject("cardInfo").addProperty("hadCard", had);
            rows.add(r);
        }
        return pageOf(call, rows);
    }

    /** Puts the chosen members in the care of the chosen guide. */
    private Object assignStaff(Call call) {
        JsonObject staff = store.find("users", "fid", call.str("scId"));
        if (staff == null) return fail(call, 1, "请选择导购");
        List<String> ids = strings(call, "memberIds");
        if (ids.isEmpty()) return fail(call, 1, "请选择会员");
        for (String id : ids) {
            JsonObject m = store.find("member_members", "memberId", id);
            if (m == null) return fail(call, 1, "会员不存在");
        }
        for (String id : ids) {
            JsonObject m = store.find("member_members", "memberId", id);
            m.addProperty("staffId", Store.text(staff, "fid"));
            m.addProperty("staffName", Store.text(staff, "userName"));
        }
        return call.ok(null);
    }

    /** The member's orders, newest first; top-ups are stored value, not spending. */
    private Object memberTrades(Call call) {
        String id = call.str("memberId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("order_orders", r -> Store.text(r, "memberId").equals(id) && !"card".equals(Store.text(r, "orderType")))) {
            JsonObject t = o.deepCopy();
            if (Store.text(o, "orderType").isEmpty()) t.addProperty("orderType", "order");
            t.addProperty("realSpendingAmount", num(o, "realMoney"));
            rows.add(t);
        }
        rows.sort((a, b) -> Store.text(b, "orderDate").compareTo(Store.text(a, "orderDate")));
        return call.data(contentPage(call, rows));
    }

    /** The member's credit sales with what is owed and what has been paid back. */
    private Object memberCredit(Call call) {
        String id = call.str("id");
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        double credit = 0, debt = 0;
        for (JsonObject c : store.where("order_credit_sales", r -> Store.text(r, "memberId").equals(id)
                && contains(r, call.str("sword"), "orderNo", "remark"))) {
            JsonObject r = new JsonObject();
            r.addProperty("id", Store.text(c, "orderId"));
            r.addProperty("sourceId", Store.text(c, "orderNo"));
            r.addProperty("companyId", Store.text(c, "companyId"));
            r.addProperty("companyName", Store.text(user, "companyName"));
            r.addProperty("creditAmount", num(c, "payableAmount"));
            r.addProperty("paidAmount", num(c, "paidAmount"));
            r.addProperty("debtAmount", num(c, "unpaidAmount"));
            r.addProperty("createDate", Store.text(c, "postingDate"));
            r.addProperty("remarks", Store.text(c, "remark"));
            r.addProperty("status", num(c, "unpaidAmount") <= 0.001);
            credit += num(c, "payableAmount");
            debt += num(c, "unpaidAmount");
            rows.add(r);
        }
        JsonObject data = new JsonObject();
        data.add("creditRecords", contentPage(call, rows));
        data.addProperty("creditAmount", Math.round(credit * 100) / 100.0);
        data.addProperty("accumulatedCreditAmount", Math.round(credit * 100) / 100.0);
        data.addProperty("debtAmount", Math.round(debt * 100) / 100.0);
        return call.data(data);
    }

    // ---- card bag records and binding ------------------------------------------------------------

    /** A card's records, newest first: the seeded ones (member_cardbag_records) and its paid top-ups. */
    private Object cardBagRecords(Call call) {
        JsonObject card = store.find("member_cardbag", "fId", call.str("fId"));
        if (card == null) return fail(call, 1, "卡不存在");
        JsonObject m = store.find("member_members", "memberId", Store.text(card, "memberId"));
        if (m != null) creditTopUps(m);
        List<JsonObject> rows = store.where("member_cardbag_records", r -> Store.text(r, "fId").equals(call.str("fId")));
        for (JsonObject o : store.where("order_orders", r -> "card".equals(Store.text(r, "orderType"))
                && "EntityCard".equals(Store.text(r, "cardType")) && Store.text(r, "cardId").equals(call.str("fId")) && r.has("credited"))) {
            JsonObject r = new JsonObject();
            r.addProperty("typeCode", "11");
            r.addProperty("dCardOrderNo", Store.text(card, "cardNo"));
            r.addProperty("remark", "充值");
            r.addProperty("money", num(o, "topUpValue"));
            r.addProperty("rechargeMoney", num(o, "realMoney"));
            r.addProperty("giftMoney", Math.max(0, Math.round((num(o, "topUpValue") - num(o, "realMoney")) * 100) / 100.0));
            r.addProperty("createDate", Store.text(o, "orderDate"));
            r.addProperty("createName", Store.text(o, "staffName"));
            r.addProperty("userType", "user");
            r.addProperty("companyName", Store.text(call.user(), "companyName"));
            rows.add(r);
        }
        rows.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        return pageOf(call, rows);
    }

    /** Binds an unbound card to the member when its number and password match. */
    private Object bindCard(Call call) {
        JsonObject card = store.find("member_cardbag", "cardNo", call.str("cardNo").trim());
        if (card == null || !Store.text(card, "password").equals(call.str("password"))) return fail(call, 1, "卡号或密码不正确");
        if (!Store.text(card, "memberId").isEmpty()) return fail(call, 1, "该卡已被绑定");
        card.addProperty("memberId", call.str("memberId"));
        return call.ok(null);
    }

    // ---- coupons handed out ----------------------------------------------------------------------

    /** Who got a coupon set's coupons, newest first. */
    private Object couponGotList(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.where("member_coupon_sns", s -> Store.text(s, "couponId").equals(call.str("couponId")))) {
            JsonObject m = store.find("member_members", "memberId", Store.text(s, "memberId"));
            JsonObject g = new JsonObject();
            g.addProperty("id", Store.text(s, "sn"));
            g.addProperty("sn", Store.text(s, "sn"));
            g.addProperty("getTime", Store.text(s, "getTime"));
            g.addProperty("userName", Store.text(m, "userName"));
            g.addProperty("phone", Store.text(m, "phone"));
            g.addProperty("cardNo", Store.text(m, "cardNo"));
            g.addProperty("staffName", Store.text(s, "staffName"));
            g.addProperty("staffPhone", Store.text(s, "staffPhone"));
            rows.add(g);
        }
        rows.sort((a, b) -> Store.text(b, "getTime").compareTo(Store.text(a, "getTime")));
        return pageOf(call, rows);
    }

    /** Hands the set's coupons to the chosen members, as many as the set has left. */
    private Object giveCoupon(Call call) {
        JsonObject set = store.find("member_coupon_sets", "couponId", call.str("couponId"));
        if (set == null) return fail(call, 404, "优惠券不存在");
        JsonElement e = call.body.get("memberIdsMap");
        List<JsonObject> picks = new ArrayList<>();
        int qty = 0;
        if (e != null && e.isJsonArray()) {
            for (JsonElement p : e.getAsJsonArray()) {
                picks.add(p.getAsJsonObject());
                qty += Math.max(1, (int) num(p.getAsJsonObject(), "quantity"));
            }
        }
        if (picks.isEmpty()) return fail(call, 1, "请选择会员");
        if (qty > num(set, "surplusQty")) return fail(call, 1, "优惠券剩余数量不足");
        JsonObject user = call.user();
        for (JsonObject p : picks) {
            if (store.find("member_members", "memberId", Store.text(p, "memberId")) == null) return fail(call, 1, "会员不存在");
        }
        for (JsonObject p : picks) {
            for (int i = 0; i < Math.max(1, (int) num(p, "quantity")); i++) {
                JsonObject sn = new JsonObject();
                sn.addProperty("sn", "SN" + store.newId());
                sn.addProperty("couponId", Store.text(set, "couponId"));
                sn.addProperty("memberId", Store.text(p, "memberId"));
                sn.addProperty("isUsed", 0);
                sn.addProperty("getTime", now());
                sn.addProperty("staffName", Store.text(user, "userName"));
                sn.addProperty("staffPhone", Store.text(user, "mobile"));
                store.table("member_coupon_sns").add(sn);
            }
        }
        set.addProperty("surplusQty", (int) num(set, "surplusQty") - qty);
        set.addProperty("issueQty", (int) num(set, "issueQty") + qty);
        return call.ok(null);
    }

    /** The address a customer's scan of the set's code opens. */
    private Object couponQrCode(Call call) {
        JsonObject set = store.find("member_coupon_sets", "couponId", call.str("couponId"));
        if (set == null) return fail(call, 404, "优惠券不存在");
        JsonObject data = new JsonObject();
        data.addProperty("randomCode", Store.text(set, "coupnsCode"));
        data.addProperty("url", StubServer.baseUrl() + "/coupon/" + Store.text(set, "couponId"));
        return call.data(data);
    }
}
