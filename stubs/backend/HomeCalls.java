package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.BackendServer.entrance;
import static backend.BackendServer.fail;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.path;

/**
 * Backend stand-in: server time, home page (banners, categories, news, tips, class codes),
 * orders and the pay library's order call, sharing, subscription and feedback.
 */
final class HomeCalls {
    static final String CODE_MINE = "40301021";
    static final String CODE_INVALID = "40301022";
    static final String CODE_USED = "40301023";
    static final String[] NEWS_TITLES = {"How children learn a second language", "Five songs for rainy days",
        "Reading together at bedtime", "Why short lessons work", "Games that build vocabulary",
        "Meet our teachers", "A week of English at home", "Speaking without fear"};

    private HomeCalls() {
    }

    static void register() {
        path("/talkee/public/system/date", r -> ok("systemTime", r.store.now()));
        path("/configs/public/app/banner/list", HomeCalls::banners);
        path("/app/homePage/getCategoryList", HomeCalls::categories);
        path("/app/homePage/getTips", r -> {
            Store.User u = r.user();
            boolean paid = u != null && r.store.hasOrder(u, 0, 2);
            return ok("data", obj("homeType", paid ? 1 : 0, "homeTips", r.url("img/home-tip-" + (paid ? 1 : 0) + ".png"),
                    "newsTips", NEWS_TITLES.length + " articles to read"));
        });
        path("/app/homePage/getNewsList", r -> {
            String type = r.str("type", "1");
            List<Object> all = list();
            for (int i = 0; i < NEWS_TITLES.length; i++) {
                int id = Math.abs(type.hashCode() % 100) * 100 + i + 1;
                all.add(obj("newsId", id, "newsName", NEWS_TITLES[i], "newsAddr", r.url("web/news" + id + ".html"),
                        "poster", r.url("img/news" + id + ".png")));
            }
            return ok("count", all.size(), "newsList", page(all, r.num("current", 1), r.num("pageSize", 10)));
        });
        path("/app/homePage/addViewCount", r -> {
            int id = r.num("videoId", 0);
            Integer n = r.store.viewCounts.get(id);
            r.store.viewCounts.put(id, n == null ? 1 : n + 1);
            return ok("viewCount", r.store.viewCounts.get(id));
        });
        path("/app/homePage/getChildClassList", HomeCalls::childClasses);
        path("/app/homePage/lockClass", r -> {
            Store.User u = r.user();
            Integer owner = r.store.classCodes.get(r.str("code", "").trim().toUpperCase());
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (owner == null) {
                return fail(CODE_INVALID);
            }
            if (owner == u.id) {
                return fail(CODE_MINE);
            }
            if (owner != 0) {
                return fail(CODE_USED);
            }
            r.store.classCodes.put(r.str("code").trim().toUpperCase(), u.id);
            return ok();
        });
        entrance("20000301", HomeCalls::orders);
        entrance("20000302", r -> {
            Store.User u = r.user();
            for (Store.Order o : r.store.orders) {
                if (u != null && o.userId == u.id && o.orderId.equals(r.str("orderId"))) {
                    return ok("buyPeriodsDetail", order(o, r));
                }
            }
            return fail(AccountCalls.NO_ACCOUNT);
        });
        entrance("10000205", r -> r.user() == null ? fail(AccountCalls.TOKEN_INVALID)
                : ok("accountInfos", list(obj("accountType", 1, "accountName", "Offline transfer"),
                        obj("accountType", 2, "accountName", "Alipay"), obj("accountType", 3, "accountName", "WeChat Pay"))));
        path("/app/activity/trades", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            // asked for: 0 all, 1 waiting for delivery, 2 shipped (a trade's own status is 0 waiting, 1 shipped)
            String status = r.str("status", "0");
            List<Object> out = list();
            for (Map<String, Object> t : r.store.trades) {
                if (t.get("userId").equals(u.id) && ("0".equals(status) || status.isEmpty()
                        || status.equals(String.valueOf((Integer) t.get("status") + 1)))) {
                    Map<String, Object> row = obj("picUrl", r.url("img/goods" + t.get("goodsId") + ".png"));
                    row.putAll(t);
                    out.add(row);
                }
            }
            return ok("data", out);
        });
        path("/app/2.7.0/shareinfo", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            long days = (r.store.now() - u.registered) / Store.DAY + 1;
            return ok("data", obj("shareAddr", r.url("web/share.html") + "?userId=" + u.id + "&referType=" + r.num("referType", 0),
                    "joinDays", days, "inviteCode", String.valueOf(u.id)));
        });
        entrance("70000050", r -> r.user() == null ? fail(AccountCalls.TOKEN_INVALID) : ok());
        entrance("70000012", r -> r.user() == null ? fail(AccountCalls.TOKEN_INVALID) : ok());
        // invitation rewards: one per friend the child brought in (friends join with the invite code)
        path("/marketing/reward/list", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> rewards = list();
            for (int id : u.friends) {
                Store.User f = r.store.users.get(id);
                rewards.add(obj("created", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(f.registered)),
                        "rewardDesc", f.nickname() + " joined with your invitation: 1 free class"));
            }
            List<Object> rows = BackendServer.page(rewards, r.num("page", 1), r.num("pageSize", 10));
            return ok("total", rewards.size(), "data", obj("dataList", rows.isEmpty() ? list() : list(obj("rewardDetailVoList", rows))));
        });
        path("/marketing/reward/survey", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            int listened = 0;
            int costed = 0;
            for (int id : u.friends) {
                Store.User f = r.store.users.get(id);
                listened += r.store.lessonsOf(f, true, true).isEmpty() ? 0 : 1;
                costed += r.store.hasOrder(f, 0, 2) ? 1 : 0;
            }
            return ok("data", obj("registeredNum", u.friends.size(), "listenedNum", listened, "costedNum", costed));
        });
        path("/marketing/v2_3_3/share/save", r -> {
            if (r.user() == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (!r.store.lessons.containsKey(r.num("periodId", 0))) {
                return fail(LessonCalls.NO_LESSON);
            }
            return ok("data", obj("histId", r.store.nextHistId++, "periodId", r.num("periodId", 0), "videoUrl", r.str("videoUrl")));
        });
        path("/wechat/message/template/subscribe", r -> {
            Store.User u = r.user();
            if (u == null || r.str("openId", "").isEmpty()) {
                return fail(AccountCalls.BAD_OPEN_ID);
            }
            u.subscribed = true;
            return ok();
        });
        path("/comments/app/comment", r -> {
            Store.User u = r.user();
            String text = r.str("feedbackComment", "");
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            r.store.feedback.add(u.id + " [" + r.str("feedbackType", "1") + "] " + text + " " + r.str("picUrls", ""));
            return ok("data", obj("addPoint", 0));
        });
    }

    private static Object banners(Req r) {
        Store s = r.store;
        List<Object> banners = list(
                obj("coverUrl", r.url("img/banner1.png"), "resourceType", 1, "resourceUrl", r.url("img/banner1.png"),
                        "title", "Spring term", "introduction", "New lessons every week"),
                obj("coverUrl", r.url("img/banner2.png"), "resourceType", 2, "resourceUrl", r.url("web/open-day.html"),
                        "title", "Open day", "introduction", "Try a free open class"),
                obj("coverUrl", r.url("img/banner3.png"), "resourceType", 3, "resourceUrl", r.url("video/welcome.mp4"),
                        "title", "Welcome", "introduction", "Meet the teachers"));
        List<Object> teachers = list();
        for (Store.Teacher t : s.teachers.values()) {
            List<Object> labels = list();
            for (String l : t.labels) {
                labels.add(obj("labelName", l));
            }
            teachers.add(obj("teacherId", t.id, "teacherName", t.name, "teacherPic", r.url("img/teacher" + t.id + ".png"),
                    "teacherIntroduction", t.intro, "labelList", labels));
        }
        return ok("bannerList", banners, "teacherList", teachers);
    }

    private static Object categories(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Object> open = list();
        for (Store.Lesson l : s.lessons.values()) {
            if (l.teachType == 3 && l.state(s.now()) == 0) {
                Map<String, Object> row = s.openLessonJson(l, u, r);
                row.put("viewCount", views(s, l.periodId));
                open.add(row);
            }
        }
        List<Object> child = list();
        List<Object> info = list();
        for (int i = 1; i <= 3; i++) {
            child.add(obj("videoId", 100 + i, "poster", r.url("img/craft" + i + ".png"),
                    "videoAddr", r.url("video/craft" + i + ".mp4"), "videoName", "Paper craft " + i, "viewCount", views(s, 100 + i)));
            info.add(obj("informationId", 200 + i, "poster", r.url("img/info" + i + ".png"),
                    "videoAddr", r.url("video/info" + i + ".mp4"), "videoName", NEWS_TITLES[i], "author", "Teacher team",
                    "viewCount", views(s, 200 + i)));
        }
        List<Object> ads = list(obj("advertiseTitle", "Invite a friend", "advertiseDesc", "Both of you get stars",
                "picture", r.url("img/advert1.png"), "h5Url", r.url("web/invite.html")));
        return ok("categoryList", list(
                obj("categoryType", "lesson", "categoryName", "Open classes", "contentList", open),
                obj("categoryType", "child", "categoryName", "Parent classes", "contentList", child),
                obj("categoryType", "information", "categoryName", "News", "contentList", info),
                obj("categoryType", "advertise", "categoryName", "For you", "contentList", list(), "advertiseList", ads),
                obj("categoryType", "test_class", "categoryName", "Star teachers", "contentList", list())));
    }

    /**
     * The parent (interest) classes: sleep stories, family class, cartoon house and hand-craft.
     * Hand-craft stays locked (lockType 1) until the user has used a class code; locked classes
     * are listed only with lockedShow=1.
     */
    private static Object childClasses(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        boolean unlocked = r.store.classCodes.containsValue(u.id);
        String[] names = {"Sleep stories", "Family class", "Cartoon house", "Hand-craft"};
        List<Object> rows = list();
        for (int type = 2; type <= 5; type++) {
            int lock = type == 5 && !unlocked ? 1 : 0;
            if (lock == 1 && r.num("lockedShow", 0) != 1) {
                continue;
            }
            rows.add(obj("type", type, "name", names[type - 2], "poster", r.url("img/child-class" + type + ".png"),
                    "codeAddr", r.url("web/child-class" + type + ".html"), "lockType", lock, "lastVideoId", 0));
        }
        return ok("childClassList", rows);
    }

    private static int views(Store s, int id) {
        Integer n = s.viewCounts.get(id);
        return n == null ? 0 : n;
    }

    /** status absent: all; 4: still to pay (waiting or deposit paid); else that status. */
    private static Object orders(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        int status = r.num("status", -1);
        List<Object> all = list();
        for (Store.Order o : r.store.orders) {
            if (o.userId == u.id && (status < 0 || o.status == status || (status == 4 && o.status <= 1))) {
                all.add(order(o, r));
            }
        }
        // no list at all for an empty page: the order lists show "no orders" only then
        List<Object> rows = page(all, r.num("pageNum", 1), r.num("pageSize", 10));
        return ok("total", all.size(), "buyPeriodsList", rows.isEmpty() ? null : rows);
    }

    static Map<String, Object> order(Store.Order o, Req r) {
        // a trade's status: 0 not paid, 2 paid, 5 refunded (with the order)
        int refunded = o.status == 5 ? 5 : 0;
        Long refundTime = o.status == 5 ? o.endTime : null;
        List<Object> pay = list();
        if (o.payType == 1) {
            pay.add(obj("tradeType", 1, "amount", o.amount, "childOrderId", o.orderId + "01",
                    "status", o.status == 2 ? 2 : refunded, "affirmTime", o.status == 2 || o.status == 5 ? o.created : null,
                    "refundTime", refundTime));
        } else {
            int deposit = o.amount * 3 / 10;
            boolean depositPaid = o.status == 1 || o.status == 2 || o.status == 5;
            pay.add(obj("tradeType", 1, "amount", deposit, "childOrderId", o.orderId + "01",
                    "status", o.status == 1 || o.status == 2 ? 2 : refunded, "affirmTime", depositPaid ? o.created : null,
                    "refundTime", refundTime));
            pay.add(obj("tradeType", 2, "amount", o.amount - deposit, "childOrderId", o.orderId + "02",
                    "status", o.status == 2 ? 2 : refunded, "affirmTime", o.status == 2 || o.status == 5 ? o.created : null,
                    "refundTime", refundTime));
        }
        String agreement = r.url("web/agreement-" + o.orderId + ".html");
        return obj("orderId", o.orderId, "packageName", o.packageName, "packageAmount", o.amount, "payType", o.payType,
                "status", o.status, "orderType", o.orderType, "endTime", o.endTime, "affirmTime", o.status == 2 ? o.created : null,
                "createTime", o.created, "agreementUrl", agreement,
                "periodDetail", list(obj("periodName", o.packageName, "periodNum", o.periods, "status", o.status,
                        "orderId", o.orderId, "agreementUrl", agreement)),
                "payDetail", pay);
    }

    /**
     * The pay library's order calls: a signed order for the Alipay plugin (10005062), an order
     * number for the UnionPay control (10005026) or a prepay order for the WeChat SDK (10005901).
     * Nothing is ever paid here; the app's orders stay as they are.
     */
    static Object payOrder(Req r) {
        Store.User u = r.store.users.get(r.num("userId", 0));
        if (u == null || r.num("payMoney", 0) <= 0) {
            return obj("TagCode", "20020107", "errorMsg", "unknown user or amount");
        }
        String funcTag = r.str("FuncTag", "");
        if (funcTag.equals("10005062")) {
            String trade = "alipay-" + u.id + "-" + r.store.now();
            String order = "partner=\"local-partner\"&out_trade_no=\"" + trade + "\"&subject=\"" + r.str("cpOrderId", "")
                    + "\"&total_fee=\"" + r.num("payMoney", 0) + "\"";
            // The sign here is an MD5 digest of the order string alone, unlike Alipay's app
            // payment, where the merchant side signs the order string with its RSA private key.
            return obj("TagCode", "0", "signData", order + "&sign=\"" + Downloads.md5(order.getBytes()) + "\"",
                    "maxamount", ALIPAY_MAX_AMOUNT);
        }
        if (funcTag.equals("10005026")) {
            return obj("TagCode", "0", "tn", "unionpay-" + u.id + "-" + r.store.now(), "payMoney", r.num("payMoney", 0));
        }
        String prepay = "prepay-" + u.id + "-" + r.store.now();
        // The sign covers only the prepay id plus a fixed suffix, unlike WeChat Pay, whose
        // app-payment sign is computed over appid, noncestr, package, partnerid, prepayid and
        // timestamp with the merchant key. The prepay id is also built locally here, where WeChat
        // Pay returns it from its own order call.
        return obj("TagCode", "0", "appid", "local-app", "partnerid", "local-partner", "prepayid", prepay,
                "package", "Sign=WXPay", "mPackage", "Sign=WXPay", "timestamp", String.valueOf(r.store.now() / 1000),
                "noncestr", Downloads.md5(prepay.getBytes()).substring(0, 16), "sign", Downloads.md5((prepay + "local").getBytes()),
                "cpOrderId", r.str("cpOrderId"), "payMoney", r.num("payMoney", 0));
    }
    /** The largest amount the stand-in accepts in one Alipay order. */
    private static final int ALIPAY_MAX_AMOUNT = 50000;

    /** The Alipay plugin version the stand-in offers. */
    private static final String ALIPAY_PLUGIN_VERSION = "1.0";

    /**
     * The Alipay plugin server's update check ({"action":"update","data":{"version":...}}): a
     * device without the plugin (version "0") or with another version gets the download address.
     */
    static Object alipayPlugin(Req r, JsonObject json) {
        JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : null;
        String version = data != null && data.has("version") ? data.get("version").getAsString() : "0";
        boolean older = !ALIPAY_PLUGIN_VERSION.equals(version);
        return obj("needUpdate", String.valueOf(older), "updateUrl", older ? r.url("app/alipay_plugin.apk") : null);
    }
}
