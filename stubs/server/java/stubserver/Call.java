// Stand-in backend: one request to the stand-in server, with helpers to read it and build the answer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Call {
    /** Paths that need no session. */
    static final Set<String> OPEN = Set.of("app/Common/Login", "app/Common/Register", "app/Common/ForgetPwd",
            "app/Common/ResetPwd", "app/Common/SendMessage", "app/Common/SendMessageCommon", "app/UpGrade/NewVersion",
            "app/System/SysGroup/List");

    public final String path;
    public final JsonObject body;
    private final String headerToken;
    private final StubServer server;

    Call(String path, JsonObject body, String headerToken, StubServer server) {
        this.path = path;
        this.body = body;
        this.headerToken = headerToken;
        this.server = server;
    }

    boolean isOpen(String p) {
        return OPEN.contains(p) || p.startsWith("app/Common/Send") || p.startsWith("upyun/") || p.startsWith("im/") || p.startsWith("appc/") || p.startsWith("page/") || p.contains("checkVersion") || p.contains("AppVersion") || p.startsWith("files/");
    }

    public String token() {
        String t = str("tokenId");
        return t.isEmpty() && headerToken != null ? headerToken : t;
    }

    /** The seeded user whose session the token names, or null. */
    public JsonObject user() {
        String t = token();
        if (t.isEmpty()) return null;
        return server.store.find("users", "tokenId", t);
    }

    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int integer(String key, int fallback) {
        try {
            return str(key).isEmpty() ? fallback : (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Old-style success: ResultInt 0 and the given DataLine (null for none). */
    public Map<String, Object> ok(Object dataLine) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResultInt", 0);
        m.put("ResultString", "");
        if (dataLine != null) m.put("DataLine", dataLine);
        return m;
    }

    /** New-style success: code "200" and the given data. */
    public Map<String, Object> data(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "200");
        m.put("message", "");
        m.put("msg", "");
        m.put("ResultInt", 0);
        if (data != null) m.put("data", data);
        return m;
    }

    public Map<String, Object> fail(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ResultInt", code);
        m.put("ResultString", message);
        m.put("code", String.valueOf(code));
        m.put("message", message);
        m.put("msg", message);
        return m;
    }

    /** One page of rows, as pageIndex/pageSize in the body ask (1-based; all rows when no size is given). */
    public JsonArray page(List<JsonObject> rows) {
        int size = integer("pageSize", 0);
        int index = Math.max(1, integer("pageIndex", 1));
        int from = size <= 0 ? 0 : Math.min(rows.size(), (index - 1) * size);
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows.subList(from, to)) a.add(r.deepCopy());
        return a;
    }
}
