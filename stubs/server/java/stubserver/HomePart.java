// Stand-in backend, part: home tabs, messages, scan centre and the common screens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

class HomePart extends StubServer.Part {
    @Override
    protected void register() {
        // the scan centre's tiles show for the functions the login answer grants
        store.table("funs").addAll(store.table("home_funs"));
        // the discover screen's article types
        store.table("app_codes").addAll(store.table("home_app_codes"));
        on("app/MsgCenter/NReadCount", this::unreadCount);
        on("app/System/SetMenuDisplay", this::setMenuDisplay);
        on("app/MsgCenter/TaskRemind/List", this::taskList);
        on("app/MsgCenter/TaskRemind/Read", this::taskRead);
        on("config/get/compamyId", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("companyId", Store.text(user, "companyId"));
            data.addProperty("groupId", Store.text(user, "groupId"));
            return call.data(data);
        });
        on("appc/Order/ProductTypes", call -> call.ok(copy(store.table("home_goods_types"))));
        on("appc/Product/GetProductList", this::goodsList);
        on("app/Discover/Household/List", this::articleList);
        on("app/Discover/getHotTags", call -> call.ok(new JsonArray()));
        on("app/Discover/Household/Detail", this::articleDetail);
        // the data rights the home screen reads at start (status 0: not granted)
        on("config/privateField/status/get", call -> {
            JsonObject right = store.find("home_data_rights", "dataRightCode", call.str("dataRightCode"));
            JsonObject data = new JsonObject();
            data.addProperty("status", right == null ? 0 : right.get("status").getAsInt());
            return call.data(data);
        });
        // the home screen asks these at start: no price header in the answer, so prices show
        on("app/b2b/addPurchase/get", call -> call.data(null));
        on("app/b2b/addB2bOrder/get", call -> call.data(null));
        on("app/b2b/addB2bRefund/get", call -> call.data(null));
        // type 0: no IM for this user, the message icon opens the system notices
        on("config/customerservice/detail", call -> {
            JsonObject im = store.find("home_im", "fid", Store.text(call.user(), "fid"));
            JsonObject data = im == null ? new JsonObject() : im.deepCopy();
            if (!data.has("type")) data.addProperty("type", 0);
            return call.data(data);
        });
    }

    private Object unreadCount(Call call) {
        boolean unread = !store.where("home_tasks", r -> !"Y".equals(Store.text(r, "status"))).isEmpty();
        Map<String, Object> m = call.ok(null);
        m.put("hasNRead", unread ? "Y" : "N");
        return m;
    }

    /** Shows or hides a home tile: the menus the next login answer carries keep the flag. */
    private Object setMenuDisplay(Call call) {
        String funId = call.str("funId");
        for (JsonObject group : store.table("menus")) {
            JsonElement children = group.get("childrens");
            if (children == null || !children.isJsonArray()) continue;
            for (JsonElement c : children.getAsJsonArray()) {
                if (funId.equals(Store.text(c.getAsJsonObject(), "funId"))) {
                    c.getAsJsonObject().addProperty("isDisplay", call.integer("isDisplay", 0));
                    return call.ok(null);
                }
            }
        }
        return call.fail(1, "no such function: " + funId);
    }

    /** Tasks (isSystem not "1") or system notices (isSystem "1"), newest first, filtered by the search word. */
    private Object taskList(Call call) {
        boolean system = "1".equals(call.str("isSystem"));
        String word = call.str("sword");
        List<JsonObject> rows = store.where("home_tasks", r -> "1".equals(Store.text(r, "isSystem")) == system
                && (word.isEmpty() || Store.text(r, "title").contains(word) || Store.text(r, "orderNo").contains(word)
                || Store.text(r, "memberName").contains(word)));
        rows.sort((a, b) -> Store.text(b, "createDate").compareTo(Store.text(a, "createDate")));
        return paged(call, rows);
    }

    private Object taskRead(Call call) {
        JsonObject task = store.find("home_tasks", "trId", call.str("trId"));
        if (task == null) return call.fail(1, "no such message: " + call.str("trId"));
        task.addProperty("status", "Y");
        return call.ok(null);
    }

    /** Showcase goods of one type code (or all), filtered by the search word. */
    private Object goodsList(Call call) {
        String type = call.str("itemTypefCode");
        String word = call.str("sword");
        List<JsonObject> rows = store.where("home_goods", r -> (type.isEmpty() || Store.text(r, "typeCode").startsWith(type))
                && (word.isEmpty() || Store.text(r, "itemName").contains(word) || Store.text(r, "itemCode").contains(word)));
        return paged(call, rows);
    }

    private Object articleList(Call call) {
        String type = call.str("dhTypeCode");
        String word = call.str("keyword");
        List<JsonObject> rows = store.where("home_articles", r -> (type.isEmpty() || Store.text(r, "dhTypeCode").equals(type))
                && (word.isEmpty() || Store.text(r, "title").contains(word)));
        return paged(call, rows);
    }

    private Object articleDetail(Call call) {
        JsonObject a = store.find("home_articles", "fid", call.str("infoId"));
        if (a == null) return call.fail(1, "no such article: " + call.str("infoId"));
        Map<String, Object> m = call.ok(null);
        m.put("infoPage", Store.text(a, "infoPage"));
        m.put("isCollect", "N");
        m.put("commentCount", a.get("commentCount"));
        m.put("householdInfo", a.deepCopy());
        return m;
    }

    private Object paged(Call call, List<JsonObject> rows) {
        int size = call.integer("pageSize", 20);
        Map<String, Object> m = call.ok(call.page(rows));
        m.put("TotalCount", rows.size());
        m.put("PageIndex", call.integer("pageIndex", 1));
        m.put("PageSize", size);
        m.put("PageCount", size <= 0 ? 1 : (rows.size() + size - 1) / size);
        return m;
    }

    private static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r.deepCopy());
        return a;
    }
}
