// Stand-in backend, part: login, the user's info and the help centre page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

class CommonPart extends StubServer.Part {
    @Override
    protected void register() {
        on("app/Common/Login", this::login);
        on("app/Common/UserInfo", this::userInfo);
        // the help centre, a plain page the user-auth answer's coursePath names
        on("page/help", call -> "<html><head><meta charset=\"utf-8\"><title>帮助中心</title></head><body><h1>帮助中心</h1>"
                + "<p>登录后在首页点选功能；收银、订单、库存、会员与分析各有其页。</p></body></html>");
    }

    private Object login(Call call) {
        JsonObject user = store.find("users", "mobile", call.str("mobile"));
        if (user == null || !Store.text(user, "password").equalsIgnoreCase(call.str("loginWord"))) {
            return call.fail(1, "手机号或密码错误");
        }
        user.addProperty("tokenId", UUID.randomUUID().toString());
        JsonObject line = profile(user);
        line.addProperty("zuulServerAddress", StubServer.baseUrl());
        line.add("menus", rows("menus"));
        line.add("funs", rows("funs"));
        line.add("funConfigs", new JsonArray());
        if (user.has("guideSet")) line.add("guideSet", user.get("guideSet").deepCopy());
        line.addProperty("merchantDeposit", user.has("merchantDeposit") ? user.get("merchantDeposit").getAsInt() : 0);
        return call.ok(line);
    }

    private Object userInfo(Call call) {
        java.util.Map<String, Object> answer = call.ok(null);
        JsonObject line = profile(call.user());
        for (String key : line.keySet()) answer.put(key, line.get(key));
        return answer;
    }

    /** The fields of a user that the login answer and the user-info answer share. */
    private static JsonObject profile(JsonObject user) {
        JsonObject line = new JsonObject();
        for (String key : new String[]{"tokenId", "fid", "userCode", "userName", "userStatus", "userType", "userTypeName",
                "companyId", "companyName", "groupId", "groupName", "sex", "headImageUrl", "companyQty"}) {
            line.addProperty(key, Store.text(user, key));
        }
        line.addProperty("serverAddress", StubServer.baseUrl());
        return line;
    }

    private JsonArray rows(String table) {
        JsonArray a = new JsonArray();
        for (JsonObject row : store.table(table)) a.add(row.deepCopy());
        return a;
    }
}
