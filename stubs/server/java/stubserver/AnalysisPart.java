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
        on("app/UserCenter/SalesSummary2", this::salesSummary);
        on("app/report/member/analysis/list", this::memberAnalysis);
        on("app/report/member/analysis/detail", this::memberOverview);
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

    // ---- sales analysis, computed from the sales lines (analysis_sales) of the company

    private static LocalDateTime soldAt(JsonObject r) {
        return LocalDate.now().minusDays(r.get("daysAgo").getAsInt()).atTime(r.get("hour").getAsInt(), 0);
    }

    private static LocalDateTime parse(String s, LocalDateTime fallback) {
        if (s.isEmpty()) return fallback;
        return s.length() <= 10 ? LocalDate.parse(s, DAY).atStartOfDay() : LocalDateTime.parse(s, TIME);
    }

    private List<JsonObject> sales(Call call, LocalDateTime from, LocalDateTime to) {
        return store.where("analysis_sales", r -> Store.text(r, "companyId").equals(company(call))
                && !soldAt(r).isBefore(from) && !soldAt(r).isAfter(to));
    }

    private Object dataAnalysis(Call call) {
        String task = call.str("taskType");
        LocalDateTime today = LocalDate.now().atStartOfDay();
        if ("reportstatistics".equals(task)) {
            List<JsonObject> rows = sales(call, today, today.plusDays(1).minusSeconds(1));
            JsonArray list = new JsonArray();
            list.add(summary("销售统计", "Sale", rows.size(), sum(rows, "money")));
            list.add(summary("商品销量", "Quantity", sum(rows, "qty"), sum(rows, "money")));
            JsonObject type = summary("品类销售", "MType", 0, sum(rows, "money"));
            Map<String, Double> byType = totals(rows, "category", "money");
            byType.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(e -> {
                type.addProperty("max", e.getValue());
                type.addProperty("maxname", e.getKey());
            });
            byType.entrySet().stream().min(Map.Entry.comparingByValue()).ifPresent(e -> {
                type.addProperty("min", e.getValue());
                type.addProperty("minname", e.getKey());
            });
            list.add(type);
            Map<String, Object> answer = call.ok(null);
            answer.put("DataJson", list);
            return answer;
        }
        // a period, in hours when it is one day, else in days
        LocalDateTime from = parse(call.str("BeginDate").isEmpty() ? call.str("beginDate") : call.str("BeginDate"), today);
        LocalDateTime to = parse(call.str("EndDate").isEmpty() ? call.str("endDate") : call.str("EndDate"), today.plusDays(1).minusSeconds(1));
        List<JsonObject> rows = sales(call, from, to);
        boolean hours = from.toLocalDate().equals(to.toLocalDate());
        Map<String, Double> buckets = new LinkedHashMap<>();
        if (hours) {
            for (int h = 0; h < 24; h++) buckets.put(String.format("%02d:00", h), 0.0);
        } else {
            for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) buckets.put(d.format(DAY), 0.0);
        }
        double total = sum(rows, "money");
        for (JsonObject r : rows) {
            String key = hours ? String.format("%02d:00", soldAt(r).getHour()) : soldAt(r).toLocalDate().format(DAY);
            buckets.merge(key, r.get("money").getAsDouble(), Double::sum);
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
        List<JsonObject> rows = sales(call, parse(call.str("beginDate"), today), parse(call.str("endDate"), today.plusDays(1).minusSeconds(1)));
        double total = sum(rows, "money");
        JsonObject business = new JsonObject();
        business.addProperty("businessTotal", total);
        business.addProperty("orderMoneyTotal", total);
        business.addProperty("refudnmoneyTotal", 0);
        business.addProperty("wxTotalAmount", 0);
        business.addProperty("wxRefudnmoneyTotal", 0);
        JsonObject dh = new JsonObject();
        dh.addProperty("orderCount", rows.stream().map(r -> Store.text(r, "orderNo")).distinct().count());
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

    private static Map<String, Double> totals(List<JsonObject> rows, String by, String key) {
        Map<String, Double> m = new LinkedHashMap<>();
        for (JsonObject r : rows) m.merge(Store.text(r, by), r.get(key).getAsDouble(), Double::sum);
        return m;
    }

    // ---- member analysis, computed from the company's members (analysis_members)

    /** New members of the period asked, day by day, with the company's member count. */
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
            JsonObject o = new JsonObject();
            o.addProperty("time", day.format(DAY));
            o.addProperty("countNew", joined);
            o.addProperty("memberSaleCount", 0);
            o.addProperty("totalMoney", 0);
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
        List<JsonObject> charged = new ArrayList<>();
        for (JsonObject r : members) if (r.get("recharge").getAsDouble() > 0) charged.add(r);
        JsonObject card = new JsonObject();
        card.addProperty("name", "储值分析");
        card.addProperty("type", "cardRecord");
        card.addProperty("totalCount", charged.size());
        card.addProperty("totalMoney", sum(charged, "recharge"));
        card.add("data", new JsonArray());
        JsonArray a = new JsonArray();
        a.add(analysis);
        a.add(card);
        Map<String, Object> answer = call.ok(null);
        answer.put("DataJson", a);
        return answer;
    }
}
