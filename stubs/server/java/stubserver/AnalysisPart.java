// Stand-in backend, part: sales and member analysis, expenses, users.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AnalysisPart extends StubServer.Part {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void register() {
        on("hr/staff/list", this::staffList);
        on("hr/staff/detail", this::staffDetail);
        on("hr/staff/edit/comp", this::staffEdit);
        on("app/Product/getTableUniqueNo", this::uniqueNo);
        on("app/finance/cost/list", this::costList);
        on("app/finance/cost/detail", this::costDetail);
        on("app/finance/cost/costType", this::costTypes);
        on("app/finance/cost/add2", this::costAdd);
        on("app/System/AppCodes", this::appCodes);
        on("app/report/dataAnalysis", this::dataAnalysis);
        on("es/report/guide/itemsales/detail", this::itemSalesOrders);
        on("app/UserCenter/SalesSummary2", this::salesSummary);
        on("app/report/member/analysis/list", this::memberAnalysis);
        on("app/report/member/analysis/detail", this::memberOverview);
        on("app/report/member/card_record/detail", this::cardRecords);
    }

    private static String company(Call call) {
        return Store.text(call.user(), "companyId");
    }

    /** Old-style page answer: DataLine plus the paging fields. */
    private static Map<String, Object> paged(Call call, List<JsonObject> rows) {
        int size = call.integer("pageSize", 20);
        int index = Math.max(1, call.integer("pageIndex", 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, Math.min(rows.size(), from + size))) a.add(r.deepCopy());
        Map<String, Object> answer = call.ok(a);
        answer.put("TotalCount", rows.size());
        answer.put("PageIndex", index);
        answer.put("PageSize", size);
        answer.put("PageCount", Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }

    // ---- users (staff of the signed-in user's company)

    private Object staffList(Call call) {
        String word = call.str("sword");
        List<JsonObject> rows = store.where("analysis_staff", r -> Store.text(r, "companyId").equals(company(call))
                && (word.isEmpty() || Store.text(r, "userName").contains(word) || Store.text(r, "userCode").contains(word)));
        return paged(call, rows);
    }

    private Object staffDetail(Call call) {
        JsonObject row = store.find("analysis_staff", "fid", call.str("fId"));
        if (row == null || !Store.text(row, "companyId").equals(company(call))) return call.fail(1, "用户不存在");
        Map<String, Object> answer = call.ok(row.deepCopy());
        answer.put("AuthenJson", new JsonArray());
        answer.put("OperateJson", new JsonArray());
        return answer;
    }

    /** Adds a user when no fId is sent, else edits that one; a login name is used once per company. */
    private Object staffEdit(Call call) {
        String fid = call.str("fId");
        String code = call.str("userCode");
        for (JsonObject r : store.where("analysis_staff", r -> Store.text(r, "companyId").equals(company(call)))) {
            if (Store.text(r, "userCode").equals(code) && !Store.text(r, "fid").equals(fid)) return call.fail(1, "登录名已存在");
        }
        JsonObject row;
        if (fid.isEmpty()) {
            row = new JsonObject();
            row.addProperty("fid", "S" + store.newId());
            row.addProperty("companyId", company(call));
            row.addProperty("createName", Store.text(call.user(), "userName"));
            row.addProperty("createDate", LocalDateTime.now().format(TIME));
            store.table("analysis_staff").add(row);
        } else {
            row = store.find("analysis_staff", "fid", fid);
            if (row == null) return call.fail(1, "用户不存在");
        }
        for (String key : new String[]{"userCode", "userName", "staffCode", "sex", "entryTime", "remark"}) {
            row.addProperty(key, call.str(key));
        }
        row.addProperty("isGroupActive", call.integer("isGroupActive", 0));
        return call.ok(null);
    }

    private Object uniqueNo(Call call) {
        int len = call.integer("len", 6);
        String no = String.valueOf(store.newId());
        while (no.length() < len) no = "0" + no;
        Map<String, Object> answer = call.ok(null);
        answer.put("tableUniqueNo", call.str("prefix") + no);
        return answer;
    }

    // ---- expenses

    private Object costList(Call call) {
        List<JsonObject> rows = store.where("analysis_costs", r -> Store.text(r, "companyId").equals(company(call)));
        String field = call.str("orderField");
        Comparator<JsonObject> order = "money".equalsIgnoreCase(field)
                ? Comparator.comparingDouble(r -> r.get("money").getAsDouble())
                : Comparator.comparing(r -> Store.text(r, "createDate"));
        rows.sort("asc".equalsIgnoreCase(call.str("orderSort")) ? order : order.reversed());
        return paged(call, rows);
    }

    private Object costDetail(Call call) {
        JsonObject row = store.find("analysis_costs", "id", call.str("orderId"));
        if (row == null || !Store.text(row, "companyId").equals(company(call))) return call.fail(1, "费用单不存在");
        Map<String, Object> answer = call.ok(null);
        JsonObject data = row.deepCopy();
        JsonElement annexs = data.remove("annexs");
        answer.put("data", data);
        answer.put("annexs", annexs == null ? new JsonArray() : annexs);
        return answer;
    }

    private Object costTypes(Call call) {
        String code = call.str("code");
        String parent = call.str("costTypeCode");
        JsonArray a = new JsonArray();
        for (JsonObject r : store.where("analysis_cost_types", r -> Store.text(r, "code").equals(code)
                && ("Costcategory".equals(code) || Store.text(r, "costTypeCode").equals(parent)))) {
            a.add(r.deepCopy());
        }
        return call.ok(a);
    }

    private String costName(String code, String key) {
        for (JsonObject r : store.where("analysis_cost_types", r -> Store.text(r, "code").equals(code))) {
            if (Store.text(r, "ckey").equals(key)) return Store.text(r, "cvalue");
        }
        return "";
    }

    private Object costAdd(Call call) {
        double money = call.body.has("money") ? call.body.get("money").getAsDouble() : 0;
        if (money <= 0) return call.fail(1, "金额须大于0");
        String costType = call.str("costTypeCode");
        String cost = call.str("costCode");
        if (costName("Costcategory", costType).isEmpty() || costName("Costname", cost).isEmpty()) return call.fail(1, "费用类别不存在");
        JsonObject row = new JsonObject();
        String id = store.newId();
        row.addProperty("id", "E" + id);
        row.addProperty("orderNo", "FY" + id);
        row.addProperty("companyId", company(call));
        row.addProperty("docTypeCode", call.str("docTypeCode"));
        JsonObject docType = store.find("app_codes", "code", call.str("docTypeCode"));
        row.addProperty("docTypeName", Store.text(docType, "content"));
        row.addProperty("costTypeCode", costType);
        row.addProperty("costTypeName", costName("Costcategory", costType));
        row.addProperty("costCode", cost);
        row.addProperty("costName", costName("Costname", cost));
        row.addProperty("money", money);
        row.addProperty("postingDate", call.str("postingDate"));
        row.addProperty("remark", call.str("remark"));
        row.addProperty("createName", Store.text(call.user(), "userName"));
        row.addProperty("createDate", LocalDateTime.now().format(TIME));
        row.addProperty("statusName", "已审核");
        JsonArray annexs = new JsonArray();
        if (call.body.has("annexs") && call.body.get("annexs").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("annexs")) {
                JsonObject annex = new JsonObject();
                annex.addProperty("fileUrlFull", e.getAsString());
                annex.addProperty("upYunUrl", e.getAsString());
                annexs.add(annex);
            }
        }
        row.add("annexs", annexs);
        store.table("analysis_costs").add(row);
        return call.ok(null);
    }

    private Object appCodes(Call call) {
        JsonArray a = new JsonArray();
        for (JsonObject r : store.where("app_codes", r -> Store.text(r, "optionName").equals(call.str("optionName")))) a.add(r.deepCopy());
        return call.ok(a);
    }

    // ---- sales analysis, computed from the paid sales orders (order_orders)

    private static LocalDateTime parse(String s, LocalDateTime fallback) {
        if (s.isEmpty()) return fallback;
        return s.length() <= 10 ? LocalDate.parse(s, DAY).atStartOfDay() : LocalDateTime.parse(s, TIME);
    }

    private Object dataAnalysis(Call call) {
        String task = call.str("taskType");
        LocalDateTime today = LocalDate.now().atStartOfDay();
        if ("reportstatistics".equals(task)) {
            List<JsonObject> rows = paidSales(store, today, today.plusDays(1).minusSeconds(1));
            JsonArray list = new JsonArray();
            list.add(summary("销售统计", "Sale", rows.size(), sum(rows, "realMoney")));
            // goods and types sold today, from the paid sales orders as their detail screens
            List<JsonObject> types = typeRows(today, today.plusDays(1).minusSeconds(1));
            list.add(summary("商品销量", "Quantity", sum(types, "SaleCount"), sum(types, "SaleAmount")));
            JsonObject type = summary("品类销售", "MType", 0, sum(types, "SaleAmount"));
            Comparator<JsonObject> byAmount = Comparator.comparingDouble(r -> r.get("SaleAmount").getAsDouble());
            List<JsonObject> ranked = new ArrayList<>(types);
            // with nothing sold today every category stands at 0, so the card still names a top and a bottom one
            if (ranked.isEmpty()) for (JsonObject t : store.table("analysis_item_types")) {
                JsonObject r = new JsonObject();
                r.addProperty("MTypeName", Store.text(t, "MTypeName"));
                r.addProperty("SaleAmount", 0.0);
                ranked.add(r);
            }
            ranked.stream().max(byAmount).ifPresent(r -> {
                type.addProperty("max", r.get("SaleAmount").getAsDouble());
                type.addProperty("maxname", Store.text(r, "MTypeName"));
            });
            ranked.stream().min(byAmount).ifPresent(r -> {
                type.addProperty("min", r.get("SaleAmount").getAsDouble());
                type.addProperty("minname", Store.text(r, "MTypeName"));
            });
            list.add(type);
            Map<String, Object> answer = call.ok(null);
            answer.put("DataJson", list);
            return answer;
        }
        // a period, in hours when it is one day, else in days
        LocalDateTime from = parse(call.str("BeginDate").isEmpty() ? call.str("beginDate") : call.str("BeginDate"), today);
        LocalDateTime to = parse(call.str("EndDate").isEmpty() ? call.str("endDate") : call.str("EndDate"), today.plusDays(1).minusSeconds(1));
        if ("itemsales".equals(task)) return itemSales(call, from, to);
        if ("itemtier".equals(task)) return itemTypeSales(call, from, to);
        List<JsonObject> rows = paidSales(store, from, to);
        boolean hours = from.toLocalDate().equals(to.toLocalDate());
        Map<String, Double> buckets = new LinkedHashMap<>();
        if (hours) {
            for (int h = 0; h < 24; h++) buckets.put(String.format("%02d:00", h), 0.0);
        } else {
            for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) buckets.put(d.format(DAY), 0.0);
        }
        double total = sum(rows, "realMoney");
        for (JsonObject r : rows) {
            String key = hours ? String.format("%02d:00", orderedAt(r).getHour()) : orderedAt(r).toLocalDate().format(DAY);
            buckets.merge(key, r.get("realMoney").getAsDouble(), Double::sum);
        }
        JsonArray dates = new JsonArray();
        for (Map.Entry<String, Double> e : buckets.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("text", e.getKey());
            o.addProperty("Money", e.getValue());
            o.addProperty("proportion", total == 0 ? "0" : String.format("%.2f", e.getValue() * 100 / total));
            dates.add(o);
        }
        Map<String, Object> answer = call.ok(null);
        answer.put("DateJson", dates);
        answer.put("totalMoney", total);
        answer.put("totalCount", rows.size());
        return answer;
    }

    /** The sales of the period asked (beginDate/endDate), summed: orders, takings; this stand-in keeps no refunds or online orders. */
    private Object salesSummary(Call call) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        List<JsonObject> rows = paidSales(store, parse(call.str("beginDate"), today), parse(call.str("endDate"), today.plusDays(1).minusSeconds(1)));
        double total = sum(rows, "realMoney");
        JsonObject business = new JsonObject();
        business.addProperty("businessTotal", total);
        business.addProperty("orderMoneyTotal", total);
        business.addProperty("refudnmoneyTotal", 0);
        business.addProperty("wxTotalAmount", 0);
        business.addProperty("wxRefudnmoneyTotal", 0);
        JsonObject dh = new JsonObject();
        dh.addProperty("orderCount", rows.size());
        dh.addProperty("moneyTotal", total);
        dh.add("businessData", business);
        dh.add("dhItems", new JsonArray());
        Map<String, Object> answer = call.ok(null);
        answer.put("dhData", dh);
        return answer;
    }

    private static JsonObject summary(String name, String type, double quantity, double money) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("quantity", quantity);
        o.addProperty("Money", money);
        o.add("data", new JsonArray());
        return o;
    }

    private static double sum(List<JsonObject> rows, String key) {
        double s = 0;
        for (JsonObject r : rows) s += r.get(key).getAsDouble();
        return s;
    }

    // ---- goods and types sold, member spending: computed from the paid sales orders (order_orders)

    private static LocalDateTime orderedAt(JsonObject r) {
        return LocalDateTime.parse(Store.text(r, "orderDate").replace(' ', 'T'));
    }

    /** The paid sales orders of the period (top-up, deposit and gift orders carry an orderType), as the figures and a shift's takings count them. */
    static List<JsonObject> paidSales(Store store, LocalDateTime from, LocalDateTime to) {
        return store.where("order_orders", r -> !r.has("orderType") && "YP".equals(Store.text(r, "payStatus"))
                && !Store.text(r, "orderDate").isEmpty() && !orderedAt(r).isBefore(from) && !orderedAt(r).isAfter(to));
    }

    /** Goods sold in the period, by SKU (type A001) or by item: counts and amounts, sorted by amount (Typecode A001) or count. */
    private Object itemSales(Call call, LocalDateTime from, LocalDateTime to) {
        boolean bySku = !"A002".equals(call.str("type"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : paidSales(store, from, to)) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(Store.text(i, bySku ? "specId" : "itemId"), k -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("itemId", Store.text(i, "itemId"));
                    r.addProperty("specId", bySku ? Store.text(i, "specId") : "");
                    r.addProperty("ItemName", Store.text(i, "itemName"));
                    r.addProperty("SpecName", bySku ? Store.text(i, "specName") : "");
                    r.addProperty("ItemCode", Store.text(i, "itemCode"));
                    r.addProperty("SkuBarcode", bySku ? Store.text(i, "skuBarcode") : "");
                    r.addProperty("CompanyName", Store.text(o, "companyName"));
                    r.addProperty("SaleCount", 0.0);
                    r.addProperty("SaleAmount", 0.0);
                    return r;
                });
                row.addProperty("SaleCount", row.get("SaleCount").getAsDouble() + i.get("quantity").getAsDouble());
                row.addProperty("SaleAmount", row.get("SaleAmount").getAsDouble() + i.get("quantity").getAsDouble() * i.get("realPrice").getAsDouble());
            }
        }
        for (JsonObject r : rows.values()) {
            r.addProperty("SalePrice", r.get("SaleCount").getAsDouble() == 0 ? 0 : r.get("SaleAmount").getAsDouble() / r.get("SaleCount").getAsDouble());
        }
        return salesPage(call, new ArrayList<>(rows.values()), "A002".equals(call.str("Typecode")) ? "SaleCount" : "SaleAmount");
    }

    /** Item types (analysis_item_types, by itemId) sold in the period: counts, amounts and share of the amount, sorted by orderField. */
    private Object itemTypeSales(Call call, LocalDateTime from, LocalDateTime to) {
        return salesPage(call, typeRows(from, to), "saleCount".equals(call.str("orderField")) ? "SaleCount" : "SaleAmount");
    }

    private List<JsonObject> typeRows(LocalDateTime from, LocalDateTime to) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        double total = 0;
        for (JsonObject o : paidSales(store, from, to)) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject type = store.find("analysis_item_types", "itemId", Store.text(i, "itemId"));
                String code = type == null ? "" : Store.text(type, "MTypeCode");
                JsonObject row = rows.computeIfAbsent(code, k -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("MTypeCode", code);
                    r.addProperty("fID", code);
                    r.addProperty("MTypeName", type == null ? "未分类" : Store.text(type, "MTypeName"));
                    r.addProperty("SaleCount", 0.0);
                    r.addProperty("SaleAmount", 0.0);
                    return r;
                });
                double amount = i.get("quantity").getAsDouble() * i.get("realPrice").getAsDouble();
                row.addProperty("SaleCount", row.get("SaleCount").getAsDouble() + i.get("quantity").getAsDouble());
                row.addProperty("SaleAmount", row.get("SaleAmount").getAsDouble() + amount);
                total += amount;
            }
        }
        for (JsonObject r : rows.values()) {
            double rate = total == 0 ? 0 : r.get("SaleAmount").getAsDouble() * 100 / total;
            r.addProperty("Rate", rate);
            r.addProperty("strRate", String.format("%.2f%%", rate));
        }
        return new ArrayList<>(rows.values());
    }

    /** The paid sales orders of the period that sold the goods row tapped (its SKU, or its item by style): newest first, or by amount. */
    private Object itemSalesOrders(Call call) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        String key = "A002".equals(call.str("type")) ? "itemId" : "specId";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : paidSales(store, parse(call.str("BeginDate"), today), parse(call.str("EndDate"), today.plusDays(1).minusSeconds(1)))) {
            double amount = 0;
            boolean sold = false;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (!Store.text(i, key).equals(call.str(key))) continue;
                sold = true;
                amount += i.get("quantity").getAsDouble() * i.get("realPrice").getAsDouble();
            }
            if (!sold) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[]{"orderId", "orderNo", "payStatusName", "cashierName", "docTypeName", "memberName", "memberPhone"}) {
                r.addProperty(k, Store.text(o, k));
            }
            r.addProperty("statusName", Store.text(o, "orderStatusName"));
            r.addProperty("createDate", Store.text(o, "orderDate"));
            r.addProperty("paidMoney", o.get("paidMoney").getAsDouble());
            r.addProperty("saleAmount", amount);
            rows.add(r);
        }
        Comparator<JsonObject> order = "amount".equals(call.str("orderField"))
                ? Comparator.comparingDouble(r -> r.get("saleAmount").getAsDouble())
                : Comparator.comparing(r -> Store.text(r, "createDate"));
        rows.sort("asc".equalsIgnoreCase(call.str("orderSort")) ? order : order.reversed());
        Map<String, Object> answer = paged(call, rows);
        answer.put("DateJson", answer.remove("DataLine"));
        return answer;
    }

    /** One page of sales rows sorted by the given field (orderSort asc or desc), under DateJson, with the period's totals. */
    private static Map<String, Object> salesPage(Call call, List<JsonObject> rows, String by) {
        Comparator<JsonObject> order = Comparator.comparingDouble(r -> r.get(by).getAsDouble());
        rows.sort("asc".equalsIgnoreCase(call.str("orderSort")) ? order : order.reversed());
        JsonObject total = new JsonObject();
        total.addProperty("quantity", sum(rows, "SaleCount"));
        total.addProperty("Money", sum(rows, "SaleAmount"));
        Map<String, Object> answer = paged(call, rows);
        answer.put("DateJson", answer.remove("DataLine"));
        answer.put("TotalJson", total);
        return answer;
    }

    // ---- member analysis, computed from the company's members (analysis_members)

    /** New members of the period asked, day by day, with the members who bought and what they paid (paid sales orders), and the company's member count. */
    private Object memberOverview(Call call) {
        List<JsonObject> members = store.where("analysis_members", r -> Store.text(r, "companyId").equals(company(call)));
        LocalDate today = LocalDate.now();
        LocalDate from = parse(call.str("beginDate"), today.atStartOfDay()).toLocalDate();
        LocalDate to = parse(call.str("endDate"), today.atStartOfDay()).toLocalDate();
        JsonArray days = new JsonArray();
        int countNewAll = 0;
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            LocalDate day = d;
            long joined = members.stream().filter(r -> today.minusDays(r.get("joinedDaysAgo").getAsInt()).equals(day)).count();
            countNewAll += joined;
            List<JsonObject> bought = new ArrayList<>();
            for (JsonObject r : paidSales(store, day.atStartOfDay(), day.plusDays(1).atStartOfDay().minusSeconds(1))) {
                if (!Store.text(r, "memberId").isEmpty()) bought.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("time", day.format(DAY));
            o.addProperty("countNew", joined);
            o.addProperty("memberSaleCount", bought.stream().map(r -> Store.text(r, "memberId")).distinct().count());
            o.addProperty("totalMoney", sum(bought, "realMoney"));
            days.add(o);
        }
        Map<String, Object> answer = call.ok(null);
        answer.put("totalCount", members.size());
        answer.put("countNewAll", countNewAll);
        answer.put("DateJson", days);
        answer.put("PageIndex", 1);
        answer.put("PageCount", 1);
        return answer;
    }

    private Object memberAnalysis(Call call) {
        List<JsonObject> members = store.where("analysis_members", r -> Store.text(r, "companyId").equals(company(call)));
        JsonObject analysis = new JsonObject();
        analysis.addProperty("name", "会员概况");
        analysis.addProperty("type", "analysis");
        analysis.addProperty("countAll", members.size());
        analysis.addProperty("countNew", members.stream().filter(r -> r.get("joinedDaysAgo").getAsInt() == 0).count());
        analysis.add("data", new JsonArray());
        List<JsonObject> topUps = topUps(call);
        JsonObject card = new JsonObject();
        card.addProperty("name", "储值分析");
        card.addProperty("type", "cardRecord");
        card.addProperty("totalCount", topUps.size());
        card.addProperty("totalMoney", sum(topUps, "money"));
        card.add("data", new JsonArray());
        JsonArray a = new JsonArray();
        a.add(analysis);
        a.add(card);
        Map<String, Object> answer = call.ok(null);
        answer.put("DataJson", a);
        return answer;
    }

    /** The top-ups: the seeded ones of the company's members (analysis_members: recharge, rechargedDaysAgo) and the paid
     *  top-up orders of the member part (order_orders, orderType card: topUpValue); one without a date was made today. */
    private List<JsonObject> topUps(Call call) {
        List<JsonObject> out = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject r : store.where("analysis_members", r -> Store.text(r, "companyId").equals(company(call)) && r.get("recharge").getAsDouble() > 0)) {
            out.add(topUp(Store.text(r, "memberId"), today.minusDays(r.get("rechargedDaysAgo").getAsInt()), r.get("recharge").getAsDouble()));
        }
        for (JsonObject o : store.where("order_orders", r -> "card".equals(Store.text(r, "orderType")) && "YP".equals(Store.text(r, "payStatus")))) {
            LocalDate day = Store.text(o, "orderDate").isEmpty() ? today : orderedAt(o).toLocalDate();
            out.add(topUp(Store.text(o, "memberId"), day, o.get("topUpValue").getAsDouble()));
        }
        return out;
    }

    private static JsonObject topUp(String memberId, LocalDate day, double money) {
        JsonObject o = new JsonObject();
        o.addProperty("memberId", memberId);
        o.addProperty("time", day.format(DAY));
        o.addProperty("money", money);
        return o;
    }

    /** The top-ups of the period asked, day by day (newest first, or sorted by orderField): how many and their sum; with the
     *  period's count of top-ups, of members who topped up, and the sum. */
    private Object cardRecords(Call call) {
        LocalDate today = LocalDate.now();
        LocalDate from = parse(call.str("beginDate"), today.atStartOfDay()).toLocalDate();
        LocalDate to = parse(call.str("endDate"), today.atStartOfDay()).toLocalDate();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : topUps(call)) {
            LocalDate day = LocalDate.parse(Store.text(r, "time"), DAY);
            if (!day.isBefore(from) && !day.isAfter(to)) rows.add(r);
        }
        List<JsonObject> days = new ArrayList<>();
        for (LocalDate d = to; !d.isBefore(from); d = d.minusDays(1)) {
            String day = d.format(DAY);
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject r : rows) if (Store.text(r, "time").equals(day)) of.add(r);
            JsonObject o = new JsonObject();
            o.addProperty("time", day);
            o.addProperty("totalCount", of.size());
            o.addProperty("totalMoney", sum(of, "money"));
            days.add(o);
        }
        String field = call.str("orderField");
        if ("totalCount".equals(field) || "totalMoney".equals(field)) {
            Comparator<JsonObject> order = Comparator.comparingDouble(r -> r.get(field).getAsDouble());
            days.sort("asc".equalsIgnoreCase(call.str("orderSort")) ? order : order.reversed());
        }
        Map<String, Object> answer = paged(call, days);
        answer.put("DateJson", answer.remove("DataLine"));
        answer.put("recordCount", rows.size());
        answer.put("totalCount", rows.stream().map(r -> Store.text(r, "memberId")).distinct().count());
        answer.put("totalMoney", sum(rows, "money"));
        return answer;
    }
}
