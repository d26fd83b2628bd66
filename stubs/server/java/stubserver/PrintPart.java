// Stand-in backend, part: printing, push messages and app update.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

class PrintPart extends StubServer.Part {
    @Override
    protected void register() {
        store.table("funs").addAll(store.table("print_funs"));
        on("app/UpGrade/NewVersion", this::newVersion);
        for (JsonObject row : store.table("print_app_versions")) on(Store.text(row, "FileName"), this::versionFile);
        on("app/Business/config/printset/get", this::printSet);
    }

    /** The newest active version of the app type asked for; its file lies on this server. */
    private Object newVersion(Call call) {
        JsonObject last = null;
        for (JsonObject row : store.where("print_app_versions", r -> Store.text(r, "type").equals(call.str("type")) && Store.text(r, "IsActive").equals("1"))) {
            if (last == null || row.get("Version").getAsLong() > last.get("Version").getAsLong()) last = row;
        }
        if (last == null) return call.fail(1, "没有版本信息");
        Map<String, Object> answer = call.ok(null);
        for (String key : last.keySet()) answer.put(key, last.get(key));
        answer.put("FileName", StubServer.baseUrl() + "/" + Store.text(last, "FileName"));
        return answer;
    }

    /** A version's file, as its FileName address downloads it: a placeholder for the app's package. */
    private Object versionFile(Call call) {
        JsonObject row = store.find("print_app_versions", "FileName", call.path);
        return "placeholder apk: " + Store.text(row, "type") + " " + Store.text(row, "VersionName") + " (" + Store.text(row, "Version") + ")\n";
    }

    /** The print settings of one document type: the company's own, else the group's (no companyId). */
    private Object printSet(Call call) {
        JsonObject set = null;
        for (JsonObject row : store.where("print_sets", r -> Store.text(r, "typeCode").equals(call.str("typeCode")))) {
            if (Store.text(row, "companyId").equals(call.str("companyId"))) {
                set = row;
                break;
            }
            if (set == null && Store.text(row, "companyId").isEmpty()) set = row;
        }
        Map<String, Object> answer = call.ok(null);
        if (set != null) answer.put("printSet", set.deepCopy());
        return answer;
    }
}
