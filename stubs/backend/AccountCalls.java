package backend;

import java.util.List;
import java.util.Map;

import static backend.BackendServer.entrance;
import static backend.BackendServer.fail;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.path;

/**
 * Backend stand-in: accounts (login, SMS codes, register, passwords, profile), phone/WeChat
 * binding, upload tokens, version check and configuration.
 */
final class AccountCalls {
    static final String WRONG_CODE = "00000011";
    static final String PHONE_TAKEN = "10010103";
    static final String NO_ACCOUNT = "10010104";
    static final String WRONG_PWD = "20010305";
    static final String WRONG_OLD_PWD = "20010403";
    static final String TOKEN_INVALID = "30001005";
    static final String SMS_TOO_SOON = "01220014";
    static final String BAD_OPEN_ID = "2011011401";
    static final String WECHAT_TAKEN = "2011011402";
    static final String HAS_WECHAT = "2011011403";
    static final String BUCKET = "alvilio";
    /** The newest app version, the one this build carries, and the oldest one still allowed. */
    static final String LATEST_VERSION = "1.0.0";
    static final String MIN_VERSION = "0.9.0";

    private AccountCalls() {
    }

    static void register() {
        entrance("20110103", AccountCalls::login);
        entrance("10110101", r -> sendSms(r, r.num("smsType", 1)));
        entrance("20110101", AccountCalls::registerAccount);
        entrance("10110102", AccountCalls::checkCode);
        entrance("20110104", AccountCalls::changePassword);
        entrance("20000102", AccountCalls::changeUserInfo);
        entrance("20110105", r -> {
            Store.User u = r.user();
            return u == null ? fail(TOKEN_INVALID) : ok("userInfo", r.store.userJson(u, r));
        });
        entrance("20110106", r -> {
            Store.User u = r.user();
            return u == null ? fail(TOKEN_INVALID) : ok("token", r.store.issueToken(u), "userInfo", r.store.userJson(u, r));
        });
        entrance("20110113", AccountCalls::loginWithCode);
        entrance("20110114", r -> bindWeChat(r, r.user()));
        entrance("30110102", r -> {
            Store.User u = r.user();
            return u == null ? fail(TOKEN_INVALID) : ok(ossToken(r, u));
        });
        entrance("30110101", AccountCalls::uploadDone);
        entrance("10000201", AccountCalls::latestVersion);
        entrance("10000202", r -> "bankAccount".equals(r.str("configKey"))
                // the company account for offline transfers (PayInfoActivity)
                ? ok("configInfo", list(obj("configKey", "bankAccount", "configValue", obj(
                "accountName", "Alvilio Education Ltd.", "depositBank", "Example Bank, Main Branch",
                "accountNumber", "6222 0000 0000 0001"))))
                : ok("configInfo", list(obj("configKey", "about", "configValue", obj(
                "Tel", "4000-000-000", "Email", "service@example.com", "workingSchedule", "Mon-Sun 9:00-21:00",
                "termsOfService", r.url("web/terms.html"))))));

        path("/common/public/sms/send", r -> {
            Store.User owner = r.store.byPhone(r.str("phoneNum"));
            Store.User me = r.user();
            if (owner != null && owner != me && owner.openId != null) {
                return fail(PHONE_TAKEN);
            }
            return sendSms(r, 4);
        });
        path("/account/get/bind/object", AccountCalls::bindObject);
        path("/account/phoneNum/bind/weixin", AccountCalls::keepPhoneAccount);
        path("/account/bind/phoneNum", AccountCalls::takePhone);
        path("/account/weixin/bind/phoneNum", r -> bindWeChat(r, r.user()));
        path("/account/bind/weixin", r -> bindWeChat(r, r.user()));
        path("/common/public/oss/token", r -> {
            Store.User u = r.user();
            return u == null ? fail(TOKEN_INVALID) : ok("data", ossToken(r, u));
        });
        path("/app/config/list", AccountCalls::config);
    }

    /** Error code for a phone number the server refuses, or null when it is fine. */
    static String phoneError(String phone) {
        if (phone == null || phone.isEmpty()) {
            return "00000013";
        }
        for (char c : phone.toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                return "00000014";
            }
        }
        for (char c : phone.toCharArray()) {
            if (Character.isLetter(c)) {
                return "00000016";
            }
        }
        for (char c : phone.toCharArray()) {
            if (!Character.isDigit(c)) {
                return "00000015";
            }
        }
        return phone.length() == 11 ? null : "00000013";
    }

    /**
     * Version check: an app older than {@link #LATEST_VERSION} is offered the update, and one older
     * than {@link #MIN_VERSION} must take it (checkResult 1 none, 2 optional, 3 forced).
     */
    private static Object latestVersion(Req r) {
        String v = r.str("v", LATEST_VERSION);
        int check = compareVersions(v, MIN_VERSION) < 0 ? 3 : compareVersions(v, LATEST_VERSION) < 0 ? 2 : 1;
        String desc = check == 1 ? "You have the latest version." : "Version " + LATEST_VERSION + ": new lessons and fixes.";
        return ok("latestVersion", check == 1 ? v : LATEST_VERSION, "checkResult", check, "versionCode", 1,
                "latestVersionDesc", desc, "latestVersionURL", r.url("app/alvilio.apk"));
    }

    /** Compares dotted version numbers part by part ("0.9" < "0.10" < "1.0.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0;
            int q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int num(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Object login(Req r) {
        Store s = r.store;
        Store.User u = r.num("loginType", 3) == 2 ? s.byEmail(r.str("email")) : s.byPhone(r.str("phoneNum"));
        if (!s.passwordMatches(u, r.str("pwd"))) {
            return fail(WRONG_PWD);
        }
        s.issueToken(u);
        return ok("loginResult", s.userJson(u, r));
    }

    /** smsType 1 register, 3 find back the password, 4 bind a phone. */
    private static Object sendSms(Req r, int smsType) {
        Store s = r.store;
        String phone = r.str("phoneNum");
        String bad = phoneError(phone);
        if (bad != null) {
            return fail(bad);
        }
        if (smsType == 1 && s.byPhone(phone) != null) {
            return fail(PHONE_TAKEN);
        }
        if (smsType == 3 && s.byPhone(phone) == null) {
            return fail(NO_ACCOUNT);
        }
        Long last = s.smsSent.get(phone);
        if (last != null && s.now() - last < Store.MINUTE) {
            return fail(SMS_TOO_SOON);
        }
        s.smsSent.put(phone, s.now());
        System.err.println("backend: SMS code for " + phone + " is " + Store.SMS_CODE);
        return ok();
    }

    private static Object registerAccount(Req r) {
        Store s = r.store;
        String phone = r.str("phoneNum");
        String bad = phoneError(phone);
        if (bad != null) {
            return fail(bad);
        }
        if (s.byPhone(phone) != null) {
            return fail(PHONE_TAKEN);
        }
        if (!s.smsOk(phone, r.str("verifyCode"))) {
            return fail(WRONG_CODE);
        }
        Store.User u = s.addUser(phone, r.str("pwd"));
        u.newUser = true;
        s.smsSent.remove(phone);
        s.issueToken(u);
        return ok("loginResult", s.userJson(u, r));
    }

    private static Object checkCode(Req r) {
        String phone = r.str("phoneNum");
        if (r.num("smsType", 3) == 3 && r.store.byPhone(phone) == null) {
            return fail(NO_ACCOUNT);
        }
        return r.store.smsOk(phone, r.str("verifyCode")) ? ok() : fail(WRONG_CODE);
    }

    private static Object changePassword(Req r) {
        Store s = r.store;
        if (r.num("type", 1) == 2) {
            Store.User u = s.byPhone(r.str("phoneNum"));
            if (u == null) {
                return fail(NO_ACCOUNT);
            }
            if (!s.smsOk(u.phone, r.str("verifyCode"))) {
                return fail(WRONG_CODE);
            }
            s.smsSent.remove(u.phone);
            u.pwd = r.str("newpwd", "").trim();
            return ok();
        }
        Store.User u = r.user();
        if (u == null) {
            return fail(TOKEN_INVALID);
        }
        if (!s.passwordMatches(u, r.str("oldpwd"))) {
            return fail(WRONG_OLD_PWD);
        }
        u.pwd = r.str("newpwd", "").trim();
        return ok();
    }

    private static Object changeUserInfo(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        if (u == null) {
            return fail(TOKEN_INVALID);
        }
        String phone = r.str("phoneNum");
        if (phone != null && !phone.isEmpty() && !phone.equals(u.phone)) {
            String bad = phoneError(phone);
            if (bad != null) {
                return fail(bad);
            }
            if (s.byPhone(phone) != null) {
                return fail(PHONE_TAKEN);
            }
            u.phone = phone;
        }
        String email = r.str("email");
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(u.email)) {
            if (s.byEmail(email) != null) {
                return fail(PHONE_TAKEN);
            }
            u.email = email;
        }
        u.birthday = r.lng("birthday", u.birthday);
        u.cn = r.str("cnUserName", u.cn);
        u.en = r.str("enUserName", u.en);
        u.gender = r.num("gender", u.gender);
        u.cityId = r.num("cityId", u.cityId);
        u.address = r.str("detailedAddress", u.address);
        u.consignee = r.str("cnsignee", u.consignee);
        u.newUser = false;
        return ok("userInfo", s.userJson(u, r));
    }

    private static Object loginWithCode(Req r) {
        Store s = r.store;
        String phone = r.str("phoneNum");
        if (!s.smsOk(phone, r.str("verifyCode"))) {
            return fail(WRONG_CODE);
        }
        Store.User u = s.byPhone(phone);
        if (u == null) {
            u = s.addUser(phone, null);
            u.newUser = true;
        }
        s.smsSent.remove(phone);
        s.issueToken(u);
        return ok("loginResult", s.userJson(u, r));
    }

    /** Ties a WeChat account (openId) to the caller. */
    private static Object bindWeChat(Req r, Store.User me) {
        if (me == null) {
            return fail(TOKEN_INVALID);
        }
        String openId = r.str("openId");
        if (openId == null || openId.isEmpty() || r.str("accessToken", "").isEmpty()) {
            return fail(BAD_OPEN_ID);
        }
        if (openId.equals(me.openId)) {
            return ok("data", obj("userId", me.id));
        }
        if (me.openId != null) {
            return fail(HAS_WECHAT);
        }
        for (Store.User other : r.store.users.values()) {
            if (openId.equals(other.openId)) {
                return fail(WECHAT_TAKEN);
            }
        }
        me.openId = openId;
        return ok("data", obj("userId", me.id));
    }

    /**
     * "Security check" of a WeChat-only account: which account does the phone belong to?
     * 1 it was free and is now bound to the caller, 3 it already was the caller's, 2 it belongs
     * to another account and the caller has paid orders of his own, 4 it belongs to another
     * account and the caller has none.
     */
    private static Object bindObject(Req r) {
        Store s = r.store;
        Store.User me = r.user();
        if (me == null) {
            return fail(TOKEN_INVALID);
        }
        String phone = r.str("phoneNum");
        if (phone == null) {
            return bindWeChat(r, me);
        }
        if (!s.smsOk(phone, r.str("verifyCode"))) {
            return fail(WRONG_CODE);
        }
        Store.User owner = s.byPhone(phone);
        int endResult;
        if (owner == null) {
            me.phone = phone;
            endResult = 1;
        } else if (owner == me) {
            endResult = 3;
        } else {
            // the phone has an account already: an account without a paid order simply gives way
            // to it (4, the app offers to drop it); otherwise the user picks the account to keep (2)
            endResult = s.hasOrder(me, 0, 2) ? 2 : 4;
        }
        return ok("data", obj("endResult", endResult, "userId", owner == null ? me.id : owner.id));
    }

    /** The phone's account is kept; the caller's WeChat moves onto it. */
    private static Object keepPhoneAccount(Req r) {
        Store s = r.store;
        Store.User me = r.user();
        if (me == null) {
            return fail(TOKEN_INVALID);
        }
        String phone = r.str("phoneNum");
        if (!s.smsOk(phone, r.str("verifyCode"))) {
            return fail(WRONG_CODE);
        }
        Store.User owner = s.byPhone(phone);
        if (owner == null || owner == me) {
            me.phone = phone;
            return ok("data", obj("userId", me.id));
        }
        if (owner.openId != null) {
            return fail(HAS_WECHAT);
        }
        owner.openId = me.openId;
        me.openId = null;
        return ok("data", obj("userId", owner.id));
    }

    /** The caller's account is kept and takes the phone from whichever account had it. */
    private static Object takePhone(Req r) {
        Store s = r.store;
        Store.User me = r.user();
        if (me == null) {
            return fail(TOKEN_INVALID);
        }
        String phone = r.str("phoneNum");
        String bad = phoneError(phone);
        if (bad != null) {
            return fail(bad);
        }
        if (!s.smsOk(phone, r.str("verifyCode"))) {
            return fail(WRONG_CODE);
        }
        Store.User owner = s.byPhone(phone);
        if (owner != null && owner != me) {
            owner.phone = null;
        }
        me.phone = phone;
        return ok("data", obj("userId", me.id));
    }

    /** STS-like upload credentials; the endpoint is this server, which takes the PUT itself. */
    private static Map<String, Object> ossToken(Req r, Store.User u) {
        int type = r.num("fileType", 1);
        String folder = type == 1 ? "portrait" : type == 3 ? "classlog" : type == 7 ? "video" : type == 8 ? "feedback" : "file";
        return obj("accessKeyId", "local-" + u.id, "accessKeySecret", "local-secret",
                "securityToken", "local-" + u.token, "bucketName", BUCKET, "endpoint", r.base,
                "savePath", folder + "/" + u.id + "/" + r.str("fileName", "upload"), "expiration", r.store.now() + Store.HOUR);
    }

    /** After the upload: a portrait (fileType 1) becomes the user's picture. */
    private static Object uploadDone(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(TOKEN_INVALID);
        }
        String name = r.str("fileName", "");
        String stored = null;
        for (String path : r.store.uploads.keySet()) {
            if (!name.isEmpty() && path.endsWith("/" + name)) {
                stored = path;
            }
        }
        if (stored == null) {
            System.err.println("backend: upload callback for " + name + ", which was never uploaded");
            return fail(BackendServer.UNKNOWN);
        }
        if (r.num("fileType", 1) == 1) {
            u.portrait = stored;
        }
        return ok("fileUrl", r.base + stored);
    }

    private static Object config(Req r) {
        String[][] entries = {
            {"orderLessonWebUrl", r.url("web/order-lesson.html")},
            {"adviser", "{\"Tel\":\"4000-000-000\",\"workingSchedule\":\"Mon-Sun 9:00-21:00\"}"},
            {"lessonStar", "{\"public_class\":3,\"common\":5}"},
            {"awardAddr", r.url("web/award.html")},
            {"agreement", "{\"agreementUrl\":\"" + r.url("web/agreement.html") + "\"}"},
            {"studyReportAddr", r.url("web/study-report.html")},
            {"shareConfig", "[{\"shareType\":\"1\",\"shareUrl\":\"" + r.url("web/teacher.html") + "\"},"
                + "{\"shareType\":\"3\",\"shareUrl\":\"" + r.url("web/open-class.html") + "\"}]"},
            {"treasureText", "[{\"position\":1,\"text\":\"5 stars\"},{\"position\":2,\"text\":\"10 stars\"},"
                + "{\"position\":3,\"text\":\"20 stars\"}]"},
        };
        String key = r.str("configKey");
        List<Object> out = list();
        for (String[] e : entries) {
            if (key == null || key.equals(e[0])) {
                out.add(obj("configKey", e[0], "configValue", e[1]));
            }
        }
        return ok("data", obj("configInfoList", out));
    }
}
