// Stand-in backend, part: account, profile, settings and shifts.
package stubserver;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountPart extends StubServer.Part {
    private final Random random = new Random();

    @Override
    protected void register() {
        on("app/Common/SendMsg", this::sendMsg);
        on("app/Common/Register", this::registerUser);
        on("app/Common/ForgetPwd", this::forgetPwd);
        on("app/Common/ResetPwd", this::resetPwd);
        on("app/Common/UpdatePassword", this::updatePassword);
        on("app/Common/UpdateUser", this::updateUser);
        on("app/UserCenter/UpdRefUName", call -> call.ok(null));
        on("app/Common/GetUserAuthStatus", this::authStatus);
        on("app/Common/GetUpyunFormParams", this::upyunParams);
        on("upyun/other", this::upyunUpload);
        on("upyun/auth", this::upyunUpload);
        on("app/Platform/ProductType/List", call -> call.ok(all("account_business_types")));
        on("app/System/GetCompanyAuthInfo", this::companyAuthInfo);
        on("app/System/SubmitCompanyAuthInfo", this::submitCompanyAuth);
        on("app/System/AppCode/UserType", call -> call.ok(all("account_user_types")));
        on("app/System/SubmitUserAuthInfo", this::submitUserAuth);
        on("app/Common/LoginOut", this::logout);
        on("app/Common/ValidPhone", this::validPhone);
        on("app/Common/UpdatePhone", this::updatePhone);
        on("app/Common/LoginCompanys", this::companies);
        on("app/Common/ChangeLogin", this::changeLogin);
        on("app/Common/ToBindCompany", this::toBindCompany);
        on("app/System/SysGroup/List", this::groups);
        on("app/Common/UserIdentity", call -> call.ok(all("account_identities")));
        on("app/Common/BindCompany", this::bindCompany);
        on("app/Company/invoiceHeader/list", this::invoices);
        on("app/Company/invoiceHeader/add", this::saveInvoice);
        on("app/Handover/GetDefaultHd", this::shifts);
        on("app/Handover/ADD", this::openShift);
        on("app/Handover/GetHandoverState", this::shiftState);
        on("app/Handover/v2/warning", this::handoverWarning);
        on("app/Handover/ToHD", call -> handover(call, false));
        on("app/Handover/Confirm", call -> handover(call, true));
        on("app/Handover/List", this::handoverList);
        on("app/Handover/Detail", this::handoverDetail);
    }

    /**
     * Keeps a new 6-digit code for the mobile in table sms_codes and sends it: the SMS shows in the start's output.
     * This and the other calls made before login (register, forgotten password) refuse with -1, the one code whose
     * message the app shows before it has a host.
     */
    private Object sendMsg(Call call) {
        String mobile = call.str("mobile");
        boolean taken = store.find("users", "mobile", mobile) != null;
        if ("A".equals(call.str("msgType")) && taken) return call.fail(-1, "该手机号已注册");
        if ("F".equals(call.str("msgType")) && !taken && call.user() == null) return call.fail(-1, "该手机号未注册");
        JsonObject row = store.find("sms_codes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            store.table("sms_codes").add(row);
        }
        row.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        System.out.println("sms| to " + mobile + ": 验证码 " + Store.text(row, "code"));
        Map<String, Object> answer = call.ok(null);
        answer.put("ResultString", "验证码已发送");
        return answer;
    }

    /** True when the code is the last one sent to the mobile; the code is then used up. */
    private boolean codeMatches(String mobile, String code) {
        JsonObject row = store.find("sms_codes", "mobile", mobile);
        if (row == null || code.isEmpty() || !code.equals(Store.text(row, "code"))) return false;
        row.addProperty("code", "");
        return true;
    }

    private Object registerUser(Call call) {
        String mobile = call.str("mobile");
        if (store.find("users", "mobile", mobile) != null) return call.fail(-1, "该手机号已注册");
        if (!codeMatches(mobile, call.str("msgCode"))) return call.fail(-1, "验证码错误");
        JsonObject user = new JsonObject();
        user.addProperty("fid", "U" + store.newId());
        user.addProperty("userCode", mobile);
        user.addProperty("mobile", mobile);
        user.addProperty("password", call.str("loginWord"));
        user.addProperty("userName", mobile);
        user.addProperty("userStatus", "E");
        user.addProperty("companyQty", "0");
        user.addProperty("merchantDeposit", 0);
        store.table("users").add(user);
        return call.ok(null);
    }

    private Object forgetPwd(Call call) {
        JsonObject user = store.find("users", "mobile", call.str("ucode"));
        if (user == null) return call.fail(-1, "该手机号未注册");
        if (!codeMatches(call.str("ucode"), call.str("mcode"))) return call.fail(-1, "验证码错误");
        String vcode = UUID.randomUUID().toString();
        user.addProperty("vcode", vcode);
        Map<String, Object> answer = call.ok(null);
        answer.put("ucode", call.str("ucode"));
        answer.put("vcode", vcode);
        return answer;
    }

    private Object resetPwd(Call call) {
        JsonObject user = store.find("users", "mobile", call.str("ucode"));
        if (user == null || Store.text(user, "vcode").isEmpty() || !Store.text(user, "vcode").equals(call.str("vcode"))) {
            return call.fail(-1, "验证已失效");
        }
        if (!call.str("passwd").equals(call.str("rpasswd"))) return call.fail(-1, "两次密码不一致");
        user.addProperty("password", call.str("passwd"));
        user.addProperty("vcode", "");
        return call.ok(null);
    }

    private Object updatePassword(Call call) {
        JsonObject user = call.user();
        if (!Store.text(user, "password").equalsIgnoreCase(call.str("loginWord"))) return call.fail(1, "原密码错误");
        if (!call.str("newPassword").equals(call.str("rNewPassword"))) return call.fail(1, "两次密码不一致");
        user.addProperty("password", call.str("newPassword"));
        return call.ok(null);
    }

    private Object updateUser(Call call) {
        JsonObject user = call.user();
        if (!call.str("userName").isEmpty()) user.addProperty("userName", call.str("userName"));
        if (!call.str("sex").isEmpty()) user.addProperty("sex", call.str("sex"));
        if (!call.str("headImage").isEmpty()) user.addProperty("headImageUrl", call.str("headImage"));
        return call.ok(null);
    }

    /** The signed-in user's profile, top level (as Common/UserInfo answers it). */
    private Object authStatus(Call call) {
        JsonObject user = call.user();
        Map<String, Object> answer = call.ok(null);
        for (String key : new String[]{"tokenId", "fid", "userCode", "userName", "userStatus", "userType", "userTypeName",
                "companyId", "companyName", "groupId", "groupName", "sex", "headImageUrl", "companyQty"}) {
            answer.put(key, Store.text(user, key));
        }
        answer.put("serverAddress", StubServer.baseUrl());
        answer.put("coursePath", StubServer.baseUrl() + "/page/help");
        return answer;
    }

    /** Form parameters for the UpYun stand-in: it uploads to this server's own address. */
    private Object upyunParams(Call call) {
        Map<String, Object> answer = call.data(null);
        answer.put("imageZone", StubServer.baseUrl() + "/upyun");
        answer.put("action", StubServer.baseUrl() + "/upyun/" + call.str("uploadType"));
        answer.put("policy", UUID.randomUUID().toString());
        answer.put("signature", UUID.randomUUID().toString());
        return answer;
    }

    /** The UpYun form upload: keeps the sent file's name in table upyun_files and answers as UpYun does (code 200, the file's url). */
    private Object upyunUpload(Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(call.str("form"));
        if (!m.find()) return call.fail(400, "no file");
        String bucket = call.path.substring("upyun/".length());
        JsonObject row = new JsonObject();
        row.addProperty("bucket", bucket);
        row.addProperty("name", m.group(1));
        row.addProperty("url", "/" + bucket + "/" + m.group(1));
        store.table("upyun_files").add(row);
        Map<String, Object> answer = new java.util.LinkedHashMap<>();
        answer.put("code", 200);
        answer.put("message", "ok");
        answer.put("url", Store.text(row, "url"));
        answer.put("time", System.currentTimeMillis() / 1000);
        answer.put("file_size", call.str("form").length());
        answer.put("mimetype", "image/jpeg");
        return answer;
    }

    /** Ends the session: the token no longer names the user. */
    private Object logout(Call call) {
        call.user().addProperty("tokenId", "");
        return call.ok(null);
    }

    private Object validPhone(Call call) {
        JsonObject user = call.user();
        if (!call.str("ucode").equals(Store.text(user, "mobile"))) return call.fail(1, "手机号不符");
        if (!codeMatches(call.str("ucode"), call.str("mcode"))) return call.fail(1, "验证码错误");
        String vcode = UUID.randomUUID().toString();
        user.addProperty("vcode", vcode);
        Map<String, Object> answer = call.ok(null);
        answer.put("vcode", vcode);
        return answer;
    }

    private Object updatePhone(Call call) {
        JsonObject user = call.user();
        String mobile = call.str("ucode");
        if (Store.text(user, "vcode").isEmpty() || !Store.text(user, "vcode").equals(call.str("vcode"))) return call.fail(1, "验证已失效");
        if (store.find("users", "mobile", mobile) != null) return call.fail(1, "该手机号已注册");
        if (!codeMatches(mobile, call.str("mcode"))) return call.fail(1, "验证码错误");
        user.addProperty("mobile", mobile);
        user.addProperty("userCode", mobile);
        user.addProperty("vcode", "");
        return call.ok(null);
    }

    // ---- companies: account_companies, and which of them each mobile belongs to (account_memberships)

    private JsonArray all(String table) {
        JsonArray a = new JsonArray();
        for (JsonObject r : store.table(table)) a.add(r.deepCopy());
        return a;
    }

    private JsonObject membership(JsonObject user, String scId) {
        for (JsonObject r : store.where("account_memberships", r -> Store.text(r, "mobile").equals(Store.text(user, "mobile")))) {
            if (Store.text(r, "scId").equals(scId)) return r;
        }
        return null;
    }

    private Object companies(Call call) {
        JsonObject user = call.user();
        String word = call.str("sword");
        JsonArray a = new JsonArray();
        for (JsonObject m : store.where("account_memberships", r -> Store.text(r, "mobile").equals(Store.text(user, "mobile")))) {
            JsonObject c = store.find("account_companies", "scId", Store.text(m, "scId"));
            if (c == null || !Store.text(c, "companyName").contains(word)) continue;
            JsonObject row = c.deepCopy();
            row.remove("menuCodes");
            row.addProperty("userTypeName", Store.text(m, "userTypeName"));
            row.addProperty("status", Store.text(m, "status"));
            row.addProperty("isActive", Store.text(c, "companyId").equals(Store.text(user, "companyId")) ? 1 : 0);
            a.add(row);
        }
        return call.ok(a);
    }

    /** Signs the user in to another company they belong to: a new token, and that company's menus. */
    private Object changeLogin(Call call) {
        JsonObject user = call.user();
        JsonObject m = membership(user, call.str("scId"));
        JsonObject c = store.find("account_companies", "scId", call.str("scId"));
        if (m == null || c == null || !"Y".equals(Store.text(m, "status"))) return call.fail(1, "您不属于该店铺");
        for (String key : new String[]{"companyId", "companyName", "groupId", "groupName"}) user.addProperty(key, Store.text(c, key));
        user.addProperty("userType", Store.text(m, "userType"));
        user.addProperty("userTypeName", Store.text(m, "userTypeName"));
        user.addProperty("tokenId", UUID.randomUUID().toString());
        JsonArray menus = new JsonArray();
        for (JsonObject group : store.table("menus")) {
            JsonArray kept = new JsonArray();
            for (com.google.gson.JsonElement e : group.getAsJsonArray("childrens")) {
                if (!c.has("menuCodes") || c.getAsJsonArray("menuCodes").contains(e.getAsJsonObject().get("funCode"))) kept.add(e.deepCopy());
            }
            if (kept.size() == 0) continue;
            JsonObject g = group.deepCopy();
            g.add("childrens", kept);
            menus.add(g);
        }
        Map<String, Object> answer = call.ok(null);
        answer.put("tokenId", Store.text(user, "tokenId"));
        answer.put("menus", menus);
        answer.put("funs", all("funs"));
        answer.put("funConfigs", new JsonArray());
        return answer;
    }

    /** The groups that the companies belong to, once each: the register screen's store picker. */
    private Object groups(Call call) {
        JsonArray a = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject c : store.table("account_companies")) {
            if (!seen.add(Store.text(c, "groupId"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("fid", Store.text(c, "groupId"));
            row.addProperty("groupName", Store.text(c, "groupName"));
            a.add(row);
        }
        return call.ok(a);
    }

    /** The companies whose owner has the given phone, for the user to pick one to join. */
    private Object toBindCompany(Call call) {
        JsonArray a = new JsonArray();
        for (JsonObject c : store.where("account_companies", r -> Store.text(r, "bossPhone").equals(call.str("phone")))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"scId", "companyName", "groupName", "brandLogo"}) row.addProperty(key, Store.text(c, key));
            a.add(row);
        }
        if (a.size() == 0) return call.fail(1, "没有找到该店主的店铺");
        return call.ok(a);
    }

    /** Joins the user to the company in the chosen role; the stand-in approves at once. */
    private Object bindCompany(Call call) {
        JsonObject user = call.user();
        if (store.find("account_companies", "scId", call.str("scId")) == null) return call.fail(1, "店铺不存在");
        if (membership(user, call.str("scId")) != null) return call.fail(1, "已绑定该店铺");
        JsonObject m = new JsonObject();
        m.addProperty("mobile", Store.text(user, "mobile"));
        m.addProperty("scId", call.str("scId"));
        m.addProperty("userType", call.str("userType"));
        m.addProperty("userTypeName", call.str("userTypeName"));
        m.addProperty("status", "Y");
        store.table("account_memberships").add(m);
        if (!call.str("userName").isEmpty()) user.addProperty("userName", call.str("userName"));
        user.addProperty("companyQty", String.valueOf(store.where("account_memberships", r -> Store.text(r, "mobile").equals(Store.text(user, "mobile"))).size()));
        return call.ok(null);
    }

    // ---- store attestation: the submitted company waits for review (table account_company_auths)

    private static final String[] AUTH_REQUIRED = {"companyName", "openTime", "closeTime", "phone", "province", "address", "ownerName",
            "ownerCardNo", "bossName", "bossIdCardNo", "companyImg", "logoImgUrl", "bossIdCardImg", "businessLicenseImg"};

    private Object companyAuthInfo(Call call) {
        JsonObject row = store.find("account_company_auths", "userId", Store.text(call.user(), "fid"));
        if (row == null) return call.fail(1, "没有认证资料");
        JsonObject info = row.deepCopy();
        for (String key : new String[]{"companyImgUrl", "logoImgUrl", "bossIdCardImg", "businessLicenseImg"}) {
            info.addProperty(key + "Full", StubServer.baseUrl() + "/upyun" + Store.text(row, key));
        }
        Map<String, Object> answer = call.ok(null);
        answer.put("companyAuthInfo", info);
        return answer;
    }

    /** A staff member's attestation: the identity chosen and the boss (a registered user) who vouches; kept as the user's, who is then W (under review). */
    private Object submitUserAuth(Call call) {
        JsonObject user = call.user();
        if (store.find("account_user_types", "code", call.str("userType")) == null) return call.fail(1, "请选择身份");
        if (store.find("users", "mobile", call.str("bossPhone")) == null) return call.fail(1, "老板手机号未注册");
        if (call.str("bossPhoneRandNum").isEmpty()) return call.fail(1, "请输入验证码");
        JsonObject row = new JsonObject();
        row.addProperty("userId", Store.text(user, "fid"));
        for (String key : new String[]{"userType", "bossPhone", "userName"}) row.addProperty(key, call.str(key));
        row.addProperty("status", "W");
        store.table("account_user_auths").removeIf(r -> Store.text(r, "userId").equals(Store.text(user, "fid")));
        store.table("account_user_auths").add(row);
        user.addProperty("userStatus", "W");
        Map<String, Object> answer = call.ok(null);
        answer.put("ResultString", "已提交认证，请等待审核");
        return answer;
    }

    /** Keeps the form as the user's (one per user, a resubmission replaces it); the user's status becomes W (under review). */
    private Object submitCompanyAuth(Call call) {
        JsonObject user = call.user();
        for (String key : AUTH_REQUIRED) if (call.str(key).isEmpty()) return call.fail(1, "资料不完整: " + key);
        if (!call.body.has("bTypeList") || call.body.getAsJsonArray("bTypeList").size() == 0) return call.fail(1, "请选择经营类别");
        JsonObject row = call.body.deepCopy();
        row.remove("tokenId");
        row.addProperty("userId", Store.text(user, "fid"));
        row.addProperty("companyImgUrl", call.str("companyImg"));
        JsonArray types = new JsonArray();
        for (com.google.gson.JsonElement e : call.body.getAsJsonArray("bTypeList")) {
            String code = Store.text(e.getAsJsonObject(), "businessTypeCode");
            JsonObject t = new JsonObject();
            t.addProperty("businessTypeCode", code);
            t.addProperty("businessType", typeName(code));
            types.add(t);
        }
        row.add("bTypeList", types);
        row.addProperty("status", "W");
        store.table("account_company_auths").removeIf(r -> Store.text(r, "userId").equals(Store.text(user, "fid")));
        store.table("account_company_auths").add(row);
        user.addProperty("userStatus", "W");
        Map<String, Object> answer = call.ok(null);
        answer.put("ResultString", "提交成功，请等待审核");
        return answer;
    }

    private String typeName(String code) {
        for (JsonObject g : store.table("account_business_types")) {
            for (com.google.gson.JsonElement e : g.getAsJsonArray("childrens")) {
                if (Store.text(e.getAsJsonObject(), "typeCode").equals(code)) return Store.text(e.getAsJsonObject(), "typeName");
            }
        }
        return code;
    }

    // ---- invoice headers of the company (account_invoices); one of them is the default

    private Object invoices(Call call) {
        String company = Store.text(call.user(), "companyId");
        JsonArray a = new JsonArray();
        for (JsonObject r : store.where("account_invoices", r -> Store.text(r, "companyId").equals(company))) a.add(r.deepCopy());
        return call.ok(a);
    }

    /** Adds a header (no id) or edits the fields sent of one; isOnlyDefault "1" only sets or clears its default mark. */
    private Object saveInvoice(Call call) {
        String company = Store.text(call.user(), "companyId");
        JsonObject row;
        if (call.str("id").isEmpty()) {
            if (call.str("name").isEmpty()) return call.fail(1, "请输入发票抬头");
            row = new JsonObject();
            row.addProperty("companyId", company);
            row.addProperty("createDate", LocalDateTime.now().format(TIME));
            row.addProperty("createName", Store.text(call.user(), "userName"));
            store.insert("account_invoices", "id", row);
        } else {
            row = store.find("account_invoices", "id", call.str("id"));
            if (row == null || !Store.text(row, "companyId").equals(company)) return call.fail(1, "发票抬头不存在");
        }
        if (!"1".equals(call.str("isOnlyDefault"))) {
            for (String key : new String[]{"type", "typeName", "unitCode", "name", "taxpayerNumber", "address", "phone", "bank", "bankAccount",
                    "email", "receivingAdress", "receivingName", "receivingPhone", "taxpayerCertificateImage"}) {
                if (call.body.has(key) && !call.body.get(key).isJsonNull()) row.addProperty(key, call.str(key));
            }
        }
        if (call.str("isDefault").isEmpty() && row.has("isDefault")) return call.data(null);
        int isDefault = call.integer("isDefault", 0);
        if (isDefault == 1) {
            for (JsonObject r : store.where("account_invoices", r -> Store.text(r, "companyId").equals(company))) r.addProperty("isDefault", 0);
        }
        row.addProperty("isDefault", isDefault);
        return call.data(null);
    }

    // ---- shifts: one open handover per cashier (table account_handovers)

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Object shifts(Call call) {
        String company = Store.text(call.user(), "companyId");
        JsonArray a = new JsonArray();
        for (JsonObject r : store.where("account_shifts", r -> Store.text(r, "companyId").equals(company))) a.add(r.deepCopy());
        Map<String, Object> answer = call.ok(a);
        if (a.size() > 0) answer.put("current", a.get(0));
        return answer;
    }

    private JsonObject openHandover(JsonObject user) {
        for (JsonObject r : store.where("account_handovers", r -> "OPEN".equals(Store.text(r, "status")))) {
            if (Store.text(r, "cashierId").equals(Store.text(user, "fid"))) return r;
        }
        return null;
    }

    /** CLOSE while the cashier has a shift open (the next step hands it over), else OPEN (the next step opens one). */
    private Object shiftState(Call call) {
        boolean open = openHandover(call.user()) != null;
        Map<String, Object> answer = call.ok(null);
        answer.put("stateCode", open ? "CLOSE" : "OPEN");
        answer.put("stateName", open ? "已开班" : "未开班");
        return answer;
    }

    /** Orders left unfinished before a handover: none are kept by this part, so the handover may go on. */
    private Object handoverWarning(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("status", 0);
        data.add("bdOrders", new JsonArray());
        data.add("npOrders", new JsonArray());
        return call.data(data);
    }

    private Object openShift(Call call) {
        JsonObject user = call.user();
        if (openHandover(user) != null) return call.fail(1, "已开班");
        JsonObject row = new JsonObject();
        row.addProperty("fid", "H" + store.newId());
        row.addProperty("companyId", Store.text(user, "companyId"));
        row.addProperty("cashierId", Store.text(user, "fid"));
        row.addProperty("cashierName", call.str("cashierName").isEmpty() ? Store.text(user, "userName") : call.str("cashierName"));
        row.addProperty("name", call.str("name"));
        row.addProperty("status", "OPEN");
        row.addProperty("standbyMoney", call.body.has("standbyMoney") ? call.body.get("standbyMoney").getAsDouble() : 0);
        row.addProperty("startTimeStr", LocalDateTime.now().format(TIME));
        // the slip's number: JB + opening day + the company's count of handovers so far
        row.addProperty("handoverNo", String.format("JB%s%04d", LocalDateTime.now().format(DateTimeFormatter.BASIC_ISO_DATE),
                store.where("account_handovers", r -> Store.text(r, "companyId").equals(Store.text(user, "companyId"))).size() + 1));
        store.table("account_handovers").add(row);
        Map<String, Object> answer = call.ok(null);
        answer.put("dhId", Store.text(row, "fid"));
        return answer;
    }

    /** Takings since the shift opened: the paid sales orders the cashier took. */
    private double takings(JsonObject handover) {
        double sum = 0;
        for (JsonObject r : AnalysisPart.paidSales(store, LocalDateTime.parse(Store.text(handover, "startTimeStr"), TIME), LocalDateTime.MAX)) {
            if (Store.text(r, "cashierName").equals(Store.text(handover, "cashierName"))) sum += r.get("realMoney").getAsDouble();
        }
        return sum;
    }

    private static JsonArray report(JsonObject handover) {
        JsonArray a = new JsonArray();
        for (String[] line : new String[][]{{"备用金", "standbyMoney"}, {"销售额", "moneyTotal"}}) {
            JsonObject o = new JsonObject();
            o.addProperty("title", line[0]);
            o.addProperty("value", handover.has(line[1]) ? handover.get(line[1]).getAsDouble() : 0);
            a.add(o);
        }
        return a;
    }

    /** 8801 asks the app to open a shift first; confirm closes the open one. */
    private Object handover(Call call, boolean confirm) {
        JsonObject open = openHandover(call.user());
        if (open == null) return call.fail(8801, "请先开班");
        open.addProperty("moneyTotal", takings(open));
        if (confirm) {
            open.addProperty("status", "CLOSED");
            open.addProperty("endTimeStr", LocalDateTime.now().format(TIME));
        }
        Map<String, Object> answer = call.ok(null);
        answer.put("dhId", Store.text(open, "fid"));
        answer.put("reportDatas", report(open));
        answer.put("dhData", open.deepCopy());
        return answer;
    }

    private Object handoverList(Call call) {
        String company = Store.text(call.user(), "companyId");
        List<JsonObject> rows = store.where("account_handovers", r -> "CLOSED".equals(Store.text(r, "status"))
                && Store.text(r, "companyId").equals(company));
        rows.sort((a, b) -> Store.text(b, "endTimeStr").compareTo(Store.text(a, "endTimeStr")));
        Map<String, Object> answer = call.ok(call.page(rows));
        answer.put("TotalCount", rows.size());
        answer.put("PageIndex", Math.max(1, call.integer("pageIndex", 1)));
        answer.put("PageCount", Math.max(1, (rows.size() + 19) / 20));
        return answer;
    }

    private Object handoverDetail(Call call) {
        JsonObject row = store.find("account_handovers", "fid", call.str("dhId"));
        if (row == null || !Store.text(row, "companyId").equals(Store.text(call.user(), "companyId"))) return call.fail(1, "交班记录不存在");
        Map<String, Object> answer = call.ok(null);
        answer.put("dhId", Store.text(row, "fid"));
        answer.put("reportDatas", report(row));
        answer.put("dhData", row.deepCopy());
        return answer;
    }
}
