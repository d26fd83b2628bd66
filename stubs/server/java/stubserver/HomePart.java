// Stand-in backend, part: home tabs, messages, scan centre and the common screens.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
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
        on("app/Product/GetProductDetail", this::goodsDetail);
        on("app/shopping/cart/item/findItemPromotionPlan", this::goodsPlans);
        on("hr/compstaffs", this::staff);
        on("app/Common/Attachment/Add", this::addAttachments);
        on("app/Discover/Household/List", this::articleList);
        on("app/Discover/getHotTags", call -> call.ok(new JsonArray()));
        on("app/Discover/Household/Detail", this::articleDetail);
        on("app/Discover/Household/Collect", this::collectArticle);
        on("app/Discover/Household/MyCollect", this::collectedArticles);
        on("app/Discover/Household/Comments", call -> paged(call, comments(call.str("infoId"))));
        on("app/Discover/Household/AddComment", this::addComment);
        on("app/Company/getShareUrl", this::shareUrl);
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
        // type 0: no IM for this user, the message icon opens the system notices; else the chat list
        on("config/customerservice/detail", call -> {
            JsonObject im = store.find("home_im", "fid", Store.text(call.user(), "fid"));
            JsonObject data = im == null ? new JsonObject() : im.deepCopy();
            if (!data.has("type")) data.addProperty("type", 0);
            return call.data(data);
        });
        // the IM service the IM SDK stand-in talks to: each call carries the IM account and the signature
        // the IM config above handed out
        on("im/login", call -> imUser(call) == null ? imBadSig(call) : call.data(imSince(call, Integer.MAX_VALUE)));
        on("im/incoming", call -> imUser(call) == null ? imBadSig(call) : call.data(imSince(call, call.integer("after", 0))));
        on("im/conversations", this::imConversations);
        on("im/history", this::imHistory);
        on("im/send", this::imSend);
        on("im/read", this::imRead);
    }

    /** The IM account whose app id, user id and signature the call carries, or null. */
    private String imUser(Call call) {
        JsonObject account = store.find("home_im_users", "userID", call.str("userID"));
        if (account == null || !account.has("userSig") || !Store.text(account, "userSig").equals(call.str("userSig"))
                || !Store.text(account, "sdkAppID").equals(call.str("sdkAppID"))) {
            return null;
        }
        return call.str("userID");
    }

    private Object imBadSig(Call call) {
        return call.fail(1, "userSig 无效");
    }

    /** The messages others sent the user from position after on in the kept messages, and where the list ends now ("next"). */
    private JsonObject imSince(Call call, int after) {
        String me = call.str("userID");
        List<JsonObject> all = store.table("home_im_messages");
        JsonArray news = new JsonArray();
        synchronized (store) {
            for (int i = Math.max(0, after); i < all.size(); i++) {
                JsonObject msg = all.get(i);
                if (!me.equals(Store.text(msg, "sender")) && imConversationOf(msg, me) != null) news.add(imMessage(msg, me));
            }
            JsonObject page = new JsonObject();
            page.add("messages", news);
            page.addProperty("next", all.size());
            return page;
        }
    }

    private boolean imMember(String user, String groupID) {
        JsonObject g = store.find("home_im_groups", "groupID", groupID);
        if (g == null) return false;
        for (JsonElement m : g.getAsJsonArray("members")) if (m.getAsString().equals(user)) return true;
        return false;
    }

    /** The conversation a message belongs to, seen by the user ("c2c_" + the other user, "group_" + the group), or null. */
    private String imConversationOf(JsonObject msg, String me) {
        String group = Store.text(msg, "groupID");
        if (!group.isEmpty()) return imMember(me, group) ? "group_" + group : null;
        if (me.equals(Store.text(msg, "sender"))) return "c2c_" + Store.text(msg, "receiver");
        if (me.equals(Store.text(msg, "receiver"))) return "c2c_" + Store.text(msg, "sender");
        return null;
    }

    private boolean imUnread(JsonObject msg, String me) {
        if (me.equals(Store.text(msg, "sender"))) return false;
        for (JsonElement r : msg.getAsJsonArray("readBy")) if (r.getAsString().equals(me)) return false;
        return true;
    }

    /** A stored message as the user sees it. */
    private JsonObject imMessage(JsonObject msg, String me) {
        JsonObject m = new JsonObject();
        String sender = Store.text(msg, "sender");
        JsonObject who = store.find("home_im_users", "userID", sender);
        m.addProperty("msgID", Store.text(msg, "msgID"));
        m.addProperty("sender", sender);
        m.addProperty("nickName", who == null ? sender : Store.text(who, "nickName"));
        m.addProperty("groupID", Store.text(msg, "groupID"));
        m.addProperty("text", Store.text(msg, "text"));
        m.addProperty("timestamp", msg.get("timestamp").getAsLong());
        m.addProperty("isSelf", me.equals(sender));
        return m;
    }

    /** The user's messages, oldest first (the store keeps them in the order they came). */
    private List<JsonObject> imMessages(String me, String conversation) {
        List<JsonObject> rows = store.where("home_im_messages", m -> conversation.equals(imConversationOf(m, me)));
        rows.sort((a, b) -> Long.compare(a.get("timestamp").getAsLong(), b.get("timestamp").getAsLong()));
        return rows;
    }

    /** The user's conversations, latest message first, one page from nextSeq. */
    private Object imConversations(Call call) {
        String me = imUser(call);
        if (me == null) return imBadSig(call);
        Map<String, JsonObject> byId = new LinkedHashMap<>();
        List<JsonObject> all = store.where("home_im_messages", m -> imConversationOf(m, me) != null);
        all.sort((a, b) -> Long.compare(a.get("timestamp").getAsLong(), b.get("timestamp").getAsLong()));
        for (JsonObject msg : all) {
            String id = imConversationOf(msg, me);
            JsonObject c = byId.get(id);
            if (c == null) {
                c = new JsonObject();
                boolean group = id.startsWith("group_");
                String other = id.substring(id.indexOf('_') + 1);
                JsonObject named = group ? store.find("home_im_groups", "groupID", other) : store.find("home_im_users", "userID", other);
                c.addProperty("type", group ? 2 : 1);
                c.addProperty(group ? "groupID" : "userID", other);
                c.addProperty("showName", named == null ? other : Store.text(named, group ? "groupName" : "nickName"));
                c.addProperty("faceUrl", named == null ? "" : Store.text(named, "faceUrl"));
                c.addProperty("unreadCount", 0);
                byId.put(id, c);
            }
            c.add("lastMessage", imMessage(msg, me));
            if (imUnread(msg, me)) c.addProperty("unreadCount", c.get("unreadCount").getAsInt() + 1);
        }
        List<JsonObject> list = new ArrayList<>(byId.values());
        list.sort((a, b) -> Long.compare(b.getAsJsonObject("lastMessage").get("timestamp").getAsLong(),
                a.getAsJsonObject("lastMessage").get("timestamp").getAsLong()));
        int from = Math.min(list.size(), Math.max(0, call.integer("nextSeq", 0)));
        int to = Math.min(list.size(), from + Math.max(1, call.integer("count", 100)));
        JsonObject page = new JsonObject();
        page.add("conversationList", copy(list.subList(from, to)));
        page.addProperty("nextSeq", to);
        page.addProperty("isFinished", to >= list.size());
        return call.data(page);
    }

    /** Up to count messages of one conversation, newest first, older than lastMsgID when given. */
    private Object imHistory(Call call) {
        String me = imUser(call);
        if (me == null) return imBadSig(call);
        List<JsonObject> rows = imMessages(me, call.str("groupID").isEmpty() ? "c2c_" + call.str("peer") : "group_" + call.str("groupID"));
        int end = rows.size();
        for (int i = 0; i < rows.size(); i++) if (Store.text(rows.get(i), "msgID").equals(call.str("lastMsgID"))) end = i;
        JsonArray out = new JsonArray();
        for (int i = end - 1; i >= 0 && out.size() < call.integer("count", 20); i--) out.add(imMessage(rows.get(i), me));
        return call.data(out);
    }

    /** Keeps a text message to a user or a group; the lists and the other side then show it. */
    private Object imSend(Call call) {
        String me = imUser(call);
        if (me == null) return imBadSig(call);
        String group = call.str("groupID"), receiver = call.str("receiver");
        if (!group.isEmpty() && !imMember(me, group)) return call.fail(1, "不是该群成员: " + group);
        if (group.isEmpty() && store.find("home_im_users", "userID", receiver) == null) return call.fail(1, "接收方不存在: " + receiver);
        JsonObject msg = new JsonObject();
        msg.addProperty("msgID", call.str("msgID").isEmpty() ? store.newId() : call.str("msgID"));
        msg.addProperty("sender", me);
        if (group.isEmpty()) msg.addProperty("receiver", receiver);
        else msg.addProperty("groupID", group);
        msg.addProperty("text", call.str("text"));
        msg.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonArray readBy = new JsonArray();
        readBy.add(me);
        msg.add("readBy", readBy);
        store.table("home_im_messages").add(msg);
        return call.data(imMessage(msg, me));
    }

    /** Marks the conversation's messages read for the user. */
    private Object imRead(Call call) {
        String me = imUser(call);
        if (me == null) return imBadSig(call);
        for (JsonObject msg : imMessages(me, call.str("groupID").isEmpty() ? "c2c_" + call.str("peer") : "group_" + call.str("groupID"))) {
            if (imUnread(msg, me)) msg.getAsJsonArray("readBy").add(me);
        }
        return call.data(null);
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

    /** Keeps the records of files uploaded (home_attachments); DataLine: their new ids, in the order sent. */
    private Object addAttachments(Call call) {
        JsonArray ids = new JsonArray();
        if (call.body.has("files") && call.body.get("files").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("files")) {
                JsonObject file = store.insert("home_attachments", "id", e.getAsJsonObject().deepCopy());
                ids.add(Store.text(file, "id"));
            }
        }
        if (ids.size() == 0) return call.fail(1, "没有附件");
        return call.ok(ids);
    }

    /** The staff of the caller's shop to pick a guide from (the users of its company), found by name or code. */
    private Object staff(Call call) {
        String company = Store.text(call.user(), "companyId"), word = call.str("sword").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", u -> company.equals(Store.text(u, "companyId")))) {
            if (!word.isEmpty() && !Store.text(u, "userName").contains(word) && !Store.text(u, "userCode").contains(word)) continue;
            JsonObject g = new JsonObject();
            g.addProperty("staffId", Store.text(u, "fid"));
            g.addProperty("scId", Store.text(u, "fid"));
            g.addProperty("staffName", Store.text(u, "userName"));
            g.addProperty("staffCode", Store.text(u, "userCode"));
            g.addProperty("userCode", Store.text(u, "mobile"));
            g.addProperty("sex", Store.text(u, "sex"));
            g.addProperty("headImage", Store.text(u, "headImageUrl"));
            rows.add(g);
        }
        return paged(call, rows);
    }

    /** A showcase item (home_goods) with its sale price and type; no activity price is kept, so none is on. */
    private Object goodsDetail(Call call) {
        JsonObject g = store.find("home_goods", "itemId", call.str("itemId"));
        if (g == null && store.find("cashier_goods", "itemId", call.str("itemId")) != null) return CashierPart.specDetail(store, call);
        if (g == null) return call.fail(1, "商品不存在");
        Map<String, Object> m = call.ok(null);
        for (Map.Entry<String, JsonElement> e : g.entrySet()) m.put(e.getKey(), e.getValue());
        m.put("salePrice", g.get("price"));
        m.put("itemTypeCode", Store.text(g, "typeCode"));
        m.put("hasActivityPrice", 0);
        return m;
    }

    /** The promotions an item's sale takes part in: the cashier's plans (cashier_promotions), which all go by the order's amount. */
    private Object goodsPlans(Call call) {
        JsonArray plans = new JsonArray();
        for (JsonObject p : store.table("cashier_promotions")) {
            JsonObject plan = new JsonObject();
            for (String k : new String[]{"planId", "planName", "planTitle", "planType", "spType", "spTypeName"}) plan.addProperty(k, Store.text(p, k));
            plan.addProperty("planTypeName", Store.text(p, "spTypeName"));
            plans.add(plan);
        }
        JsonObject item = new JsonObject();
        item.addProperty("itemId", call.str("itemId"));
        item.add("plans", plans);
        JsonArray data = new JsonArray();
        data.add(item);
        return call.data(data);
    }

    private Object articleList(Call call) {
        String type = call.str("dhTypeCode");
        String word = call.str("keyword");
        List<JsonObject> rows = store.where("home_articles", r -> (type.isEmpty() || Store.text(r, "dhTypeCode").equals(type))
                && (word.isEmpty() || Store.text(r, "title").contains(word)));
        return paged(call, rows);
    }

    private Object articleDetail(Call call) {
        JsonObject a = article(call.str("infoId"));
        if (a == null) return call.fail(1, "no such article: " + call.str("infoId"));
        Map<String, Object> m = call.ok(null);
        m.put("infoPage", Store.text(a, "infoPage"));
        m.put("isCollect", collected(call, Store.text(a, "fid")) == null ? "N" : "Y");
        m.put("commentCount", a.get("commentCount"));
        m.put("householdInfo", a.deepCopy());
        return m;
    }

    /** An article (home_articles), else a media promotion's content (member_media items) in an article's shape. */
    private JsonObject article(String id) {
        JsonObject a = store.find("home_articles", "fid", id);
        if (a != null) return a;
        for (JsonObject media : store.table("member_media")) {
            for (JsonElement e : media.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (!Store.text(item, "contextId").equals(id)) continue;
                a = new JsonObject();
                a.addProperty("fid", id);
                a.addProperty("title", Store.text(item, "content"));
                a.addProperty("infoPage", Store.text(item, "pageURL"));
                a.addProperty("commentCount", comments(id).size());
                return a;
            }
        }
        return null;
    }

    /** The comments on an article or a promotion's content (home_comments), newest first. */
    private List<JsonObject> comments(String infoId) {
        List<JsonObject> rows = store.where("home_comments", r -> Store.text(r, "infoId").equals(infoId));
        rows.sort((x, y) -> Store.text(y, "createTime").compareTo(Store.text(x, "createTime")));
        return rows;
    }

    private Object addComment(Call call) {
        String infoId = call.str("infoId"), content = call.str("content").trim();
        if (article(infoId) == null) return call.fail(1, "no such article: " + infoId);
        if (content.isEmpty()) return call.fail(1, "请输入评论内容");
        JsonObject row = new JsonObject();
        row.addProperty("infoId", infoId);
        row.addProperty("content", content);
        row.addProperty("creatorName", Store.text(call.user(), "userName"));
        row.addProperty("headImage", Store.text(call.user(), "headImageUrl"));
        row.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        store.table("home_comments").add(row);
        JsonObject a = store.find("home_articles", "fid", infoId);
        if (a != null) a.addProperty("commentCount", comments(infoId).size());
        return call.ok(null);
    }

    /** The address a shared content opens: its page on this server, named by the content and the promotion it is shared for. */
    private Object shareUrl(Call call) {
        JsonObject a = article(call.str("contentId"));
        Map<String, Object> m = call.ok(null);
        m.put("shareUrl", StubServer.baseUrl() + "/page/" + call.str("contentId") + "?contentType=" + call.str("contentType")
                + "&srId=" + call.str("srId"));
        m.put("title", a == null ? Store.text(call.user(), "companyName") : Store.text(a, "title"));
        m.put("shareDescription", Store.text(a, "intro"));
        m.put("imageUrl", Store.text(a, "imageUrl"));
        for (String k : new String[]{"shareTarget", "contentType", "contentId"}) m.put(k, call.str(k));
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

    /** The user's collect mark on an article (table home_collects), or null. */
    private JsonObject collected(Call call, String infoId) {
        String me = Store.text(call.user(), "fid");
        for (JsonObject r : store.where("home_collects", r -> Store.text(r, "userId").equals(me) && Store.text(r, "infoId").equals(infoId))) return r;
        return null;
    }

    /** Collects the article, or takes the mark off when it is collected already. */
    private Object collectArticle(Call call) {
        if (store.find("home_articles", "fid", call.str("infoId")) == null) return call.fail(1, "no such article: " + call.str("infoId"));
        JsonObject mark = collected(call, call.str("infoId"));
        if (mark != null) {
            store.table("home_collects").remove(mark);
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("userId", Store.text(call.user(), "fid"));
            row.addProperty("infoId", call.str("infoId"));
            store.table("home_collects").add(row);
        }
        Map<String, Object> m = call.ok(null);
        m.put("isCollect", mark == null ? "Y" : "N");
        return m;
    }

    /** The articles the user has collected, newest mark last. */
    private Object collectedArticles(Call call) {
        String me = Store.text(call.user(), "fid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("home_collects", r -> Store.text(r, "userId").equals(me))) {
            JsonObject a = store.find("home_articles", "fid", Store.text(r, "infoId"));
            if (a != null) rows.add(a);
        }
        return paged(call, rows);
    }
}
