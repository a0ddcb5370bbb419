package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.entrance;
import static backend.BackendServer.fail;
import static backend.BackendServer.list;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.path;
import static backend.BackendServer.prefix;

/**
 * Backend stand-in: learning centre (levels, lessons, days, tasks, treasure chests), the growth
 * system (bear, experience, props, friends, goods), ranking and achievements.
 */
final class GrowthCalls {
    static final String FRIENDS_FULL = "40301005";
    static final String ALREADY_FRIEND = "40301006";
    static final String APPLY_AGAIN = "40301011";
    static final String OTHER_FULL = "40301012";
    static final String APPLY_FAILED = "40301013";
    static final String SELF = "40301014";
    static final String BAD_NAME = "40301016";
    static final String NOT_FRIEND = "40301019";
    static final String PROP_USED = "40301002";
    static final String STARS_SHORT = "40301003";
    static final String EXP_FULL = "40301004";
    static final String NO_PROP = "40501011";
    static final String BAD_INVITE = "40501012";
    static final String GOODS_MISSING = "40301018";
    static final String REWARD_TAKEN = "40301028";
    static final String TASK_NOT_DONE = "40301029";
    static final int MAX_FRIENDS = 20;
    /** Experience in a bubble of a finished lesson, and what a friend may take from it once. */
    static final int BUBBLE_EXP = 10;
    static final int STEAL_EXP = 2;
    static final int GRADUATION_STARS = 10;
    static final int GRADUATION_EXP = 20;
    private static final String[] PROFESSIONS = {"Explorer", "Doctor", "Engineer", "Police officer"};
    static final int MAX_LEVEL = 10;
    private static final String[] BAD_WORDS = {"stupid", "idiot", "笨蛋"};

    private GrowthCalls() {
    }

    static void register() {
        entrance("70000029", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            // rank is the order of the level; the child may pick those up to the own level
            List<Object> levels = list();
            int order = 0;
            for (Map.Entry<Integer, String> e : r.store.levels.entrySet()) {
                levels.add(obj("levelId", e.getKey(), "levelName", e.getValue(), "levelNum", "L" + e.getKey(), "rank", ++order));
            }
            return ok("levelInfoList", levels);
        });
        entrance("70000028", GrowthCalls::levelLessons);
        entrance("70000031", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            Set<Long> days = new HashSet<Long>();
            for (Store.Lesson l : r.store.lessonsOf(u, true, true)) {
                days.add(Store.dayStart(l.begin));
            }
            return ok("days", days.size());
        });
        path("/app/lessonClassRoom/getLearnTask", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> tasks = list();
            for (int[] t : tasks(r.store, u)) {
                tasks.add(obj("taskId", t[0], "taskTitle", TASK_TITLES[t[0] - 1], "taskIcon", r.url("img/task" + t[0] + ".png"),
                        "isShowSchedule", 1, "state", u.rewardsTaken.contains(t[0]) ? 2 : t[1] >= t[2] ? 1 : 0,
                        "taskDetail", list(obj("taskContent", TASK_TITLES[t[0] - 1], "already", Math.min(t[1], t[2]), "total", t[2]),
                                obj("taskContent", "Take the reward", "already", u.rewardsTaken.contains(t[0]) ? 1 : 0, "total", 1))));
            }
            return ok("data", obj("taskList", tasks));
        });
        path("/app/lessonClassRoom/getReward", GrowthCalls::taskReward);
        path("/marketing/goal", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            return ok("data", obj("goalName", u.nickname() + ": " + r.num("days", 0) + " days of learning",
                    "goalDesc", r.num("stars", 0) + " stars and " + r.num("words", 0) + " lessons learnt",
                    "created", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(r.store.now())),
                    "picUrl", r.url("img/goal-" + u.id + ".png")));
        });
        path("/app/star/details", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> rows = new ArrayList<Object>(u.starLog);
            Collections.reverse(rows);
            return ok("data", page(rows, r.num("pageNum", 1), r.num("pageSize", 20)), "total", rows.size());
        });
        entrance("70000030", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            for (Store.Lesson l : r.store.lessonsOf(u, true, false)) {
                Store.Teacher t = r.store.teachers.get(l.teacherId);
                if (l.lessonId == r.num("lessonId", 0) && t != null) {
                    return ok("teacherName", t.name, "teacherPortrait", r.url("img/teacher" + t.id + ".png"));
                }
            }
            return ok("teacherName", "", "teacherPortrait", "");
        });
        path("/app/treasure", GrowthCalls::openTreasure);
        path("/app/bear/home/get", r -> {
            Store.User owner = owner(r);
            if (owner == null) {
                return fail(AccountCalls.NO_ACCOUNT);
            }
            int level = level(owner);
            return ok("data", obj("level", level, "bearName", owner.bearName, "myExp", owner.exp - (level - 1) * 100,
                    "totalExp", owner.exp, "maxExp", 100, "lastTotalExp", (level - 1) * 100, "myPoint", owner.stars,
                    "profession", owner.profession, "picture", r.url("img/bear-level" + level + ".png"),
                    "lotteryAddr", r.url("web/lottery.html"), "lottery", 1, "canExchange", owner.goodsId == 0 ? 1 : 0,
                    "canExchangeExp", 0, "isFullLevel", level >= MAX_LEVEL ? 1 : 0, "lastWeekStar", 0,
                    "compensateStar", 0, "revisionTime", r.store.started));
        });
        path("/bear/expList/get", r -> {
            Store.User owner = owner(r);
            if (owner == null) {
                return fail(AccountCalls.NO_ACCOUNT);
            }
            Store.User me = r.user();
            List<Object> bubbles = list();
            for (Store.Lesson l : r.store.lessonsOf(owner, true, false)) {
                if (owner.expDrawn.contains(l.periodId)) {
                    continue;
                }
                bubbles.add(obj("expName", l.name, "expId", l.periodId, "type", 3, "restTime", 0, "lost", lost(owner, l.periodId),
                        "totalExp", BUBBLE_EXP, "state", bubbleState(owner, me, l.periodId)));
            }
            return ok("expList", bubbles);
        });
        path("/bear/expList/draw", r -> {
            Store.User me = r.user();
            Store.User owner = owner(r);
            Store.Lesson l = r.store.lessons.get(r.num("expId", 0));
            if (me == null || owner == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (l == null || !l.has(owner) || l.state(r.store.now()) != 2 || owner.expDrawn.contains(l.periodId)
                    || (me != owner && !me.friends.contains(owner.id)) || bubbleState(owner, me, l.periodId) != 0) {
                return fail("40301008");
            }
            int rest = BUBBLE_EXP - lost(owner, l.periodId);
            if (me == owner) {
                owner.expDrawn.add(l.periodId);
                me.exp += rest;
                return ok("totalExp", me.exp, "addExp", rest, "restExp", 0);
            }
            owner.expStolen.computeIfAbsent(l.periodId, k -> new LinkedHashSet<Integer>()).add(me.id);
            me.exp += STEAL_EXP;
            r.store.dynamic(owner, me, 1, STEAL_EXP);
            return ok("totalExp", me.exp, "addExp", STEAL_EXP, "restExp", rest - STEAL_EXP);
        });
        path("/bear/dynamic/get", r -> {
            Store.User owner = owner(r);
            if (owner == null) {
                return fail(AccountCalls.NO_ACCOUNT);
            }
            List<Object> rows = list();
            for (Map<String, Object> d : owner.dynamics) {
                Store.User actor = r.store.users.get((Integer) d.get("userId"));
                Map<String, Object> row = obj("nickname", actor.nickname(), "portrait", Store.abs(actor.portrait, r));
                row.putAll(d);
                rows.add(row);
            }
            return ok("count", rows.size(), "dynamicList", page(rows, r.num("current", 0) + 1, r.num("pageSize", 10)));
        });
        path("/bear/config/get", r -> ok("data", obj("resourceList", list(
                obj("resourceName", "bearResource", "resourceUrl", r.url("bear/bear.zip"), "resourceVersion", 2),
                obj("resourceName", "bgPic", "resourceUrl", r.url("img/bear-bg.png"), "resourceVersion", 1)))));
        path("/bear/prop/get", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> out = list();
            for (Store.Prop p : r.store.props) {
                out.add(obj("propId", p.id, "addExp", p.addExp, "state", u.propsUsed.contains(p.id) ? 1 : 0,
                        "needPoint", p.needPoint, "type", p.type, "picture", r.url("img/prop" + p.id + ".png")));
            }
            return ok("propList", out);
        });
        path("/bear/prop/exchange", GrowthCalls::useProp);
        path("/bear/friendList/get", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            // the friends and, once there are any, the child itself, ranked by experience
            List<Store.User> ranked = new ArrayList<Store.User>();
            for (int id : u.friends) {
                ranked.add(r.store.users.get(id));
            }
            if (!ranked.isEmpty()) {
                ranked.add(u);
            }
            Collections.sort(ranked, new Comparator<Store.User>() {
                @Override
                public int compare(Store.User a, Store.User b) {
                    return Integer.compare(b.exp, a.exp);
                }
            });
            List<Object> out = list();
            for (Store.User f : ranked) {
                int relation = f.master == u.id ? 1 : u.master == f.id ? 2 : 0;
                out.add(obj("userId", f.id, "nickname", f.nickname(), "portrait", Store.abs(f.portrait, r), "relation", relation,
                        "expPer", f.exp % 100, "expCount", f.exp, "hasDynamic", f.dynamics.isEmpty() ? 0 : 1));
            }
            return ok("count", out.size(), "applyCount", u.applies.size(), "hasShare", 0,
                    "friendList", page(out, r.num("current", 0) + 1, r.num("pageSize", 10)));
        });
        path("/bear/friendList/cancel", r -> {
            Store.User u = r.user();
            Store.User f = r.store.users.get(r.num("friendUserId", 0));
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (f == null || !u.friends.remove(f.id)) {
                return fail(NOT_FRIEND);
            }
            f.friends.remove(u.id);
            return ok();
        });
        path("/bear/friendList/manageApply", GrowthCalls::answerApply);
        path("/bear/friendList/searchFriend", r -> {
            Store.User u = r.user();
            String key = r.str("keyword", "").trim().toLowerCase();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> out = list();
            for (Store.User o : r.store.users.values()) {
                if (o != u && o.accountType != 2 && !key.isEmpty() && (o.nickname().toLowerCase().contains(key) || o.cn.contains(key)
                        || String.valueOf(o.id).equals(key) || key.equals(o.phone))) {
                    out.add(person(r, u, o));
                }
            }
            return ok("searchList", out);
        });
        path("/bear/friendList/applyAddFriend", r -> {
            Store.User u = r.user();
            Store.User to = r.store.users.get(r.num("toUserId", 0));
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (to == u) {
                return fail(SELF);
            }
            if (to == null) {
                return fail(APPLY_FAILED);
            }
            if (u.friends.contains(to.id)) {
                return fail(ALREADY_FRIEND);
            }
            if (to.applies.contains(u.id)) {
                return fail(APPLY_AGAIN);
            }
            if (u.friends.size() >= MAX_FRIENDS) {
                return fail(FRIENDS_FULL);
            }
            to.applies.add(u.id);
            return ok();
        });
        path("/bear/friendList/getApplyList", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> out = list();
            if (r.num("type", 0) == 1) {
                for (Map.Entry<Integer, Integer> e : u.answered.entrySet()) {
                    Map<String, Object> row = person(r, u, r.store.users.get(e.getKey()));
                    row.put("state", e.getValue());
                    out.add(row);
                }
            } else {
                for (int id : u.applies) {
                    out.add(person(r, u, r.store.users.get(id)));
                }
            }
            return ok("applyCount", u.applies.size(), "applyList", page(out, r.num("current", 0) + 1, r.num("pageSize", 10)));
        });
        path("/bear/friendList/getRecommendFriends", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            List<Object> out = list();
            for (Store.User o : r.store.users.values()) {
                if (o != u && o.accountType != 2 && !u.friends.contains(o.id)) {
                    out.add(person(r, u, o));
                }
            }
            return ok("recommendList", out);
        });
        path("/bear/friendList/add", r -> {
            Store.User u = r.user();
            Store.User f = null;
            try {
                f = r.store.users.get(Integer.parseInt(r.str("code", "").trim()));
            } catch (NumberFormatException ignored) {
                // not an invitation code
            }
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (f == null) {
                return fail(BAD_INVITE);
            }
            Object result = befriend(r.store, u, f);
            if (u.friends.contains(f.id) && u.master == 0) {
                u.master = f.id;
            }
            return result;
        });
        path("/bear/home/setBearName", r -> {
            Store.User u = r.user();
            String name = r.str("bearName", "").trim();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            for (String bad : BAD_WORDS) {
                if (name.toLowerCase().contains(bad)) {
                    return fail(BAD_NAME);
                }
            }
            if (name.isEmpty() || name.length() > 12) {
                return fail(BAD_NAME);
            }
            u.bearName = name;
            u.goodsId = r.num("defaultGoodsId", u.goodsId);
            return ok();
        });
        path("/app/exchange/goods/list", r -> {
            List<Object> out = list();
            for (Store.Goods g : r.store.goods) {
                out.add(obj("goodsId", g.id, "goodsName", g.name, "needStar", g.needStar, "picture", r.url("img/goods" + g.id + ".png")));
            }
            return ok("exchangeList", out);
        });
        path("/app/exchange/goods/exchange", r -> {
            Store.User u = r.user();
            Store.Goods g = null;
            for (Store.Goods one : r.store.goods) {
                if (one.id == r.num("goodsId", 0)) {
                    g = one;
                }
            }
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            if (g == null) {
                return fail(GOODS_MISSING);
            }
            if (u.stars < g.needStar) {
                return fail(STARS_SHORT);
            }
            u.stars -= g.needStar;
            r.store.trade(u, g);
            return ok("myPoint", u.stars);
        });
        path("/app/learnCenter/getRankList", GrowthCalls::ranking);
        path("/bear/home/getApprenticeshipList", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            // an apprentice graduates at level 2; the master is told (and rewarded) once
            List<Object> out = list();
            for (Store.User o : r.store.users.values()) {
                if (o.master == u.id && level(o) >= 2 && u.graduates.add(o.id)) {
                    u.stars += GRADUATION_STARS;
                    u.exp += GRADUATION_EXP;
                    out.add(obj("userId", o.id, "nickname", o.nickname(), "addPoint", GRADUATION_STARS, "rewardExp", GRADUATION_EXP));
                }
            }
            return ok("apprenticeshipList", out);
        });
        path("/bear/pokedex/get", r -> {
            Store.User owner = owner(r);
            if (owner == null) {
                return fail(AccountCalls.NO_ACCOUNT);
            }
            // one page per profession: 1 reached, 2 the one the bear is growing in, 3 still locked
            List<Object> out = list();
            for (int i = 0; i < PROFESSIONS.length; i++) {
                int id = i + 1;
                out.add(obj("pokedexId", id, "pokedexName", PROFESSIONS[i], "pokedexDescribe", PROFESSIONS[i] + " bear",
                        "picture", r.url("img/pokedex" + id + ".png"),
                        "state", id < owner.profession ? 1 : id == owner.profession ? 2 : 3));
            }
            return ok("pokedexList", out);
        });
        prefix("/app/achievements/", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            // type 0 not earned yet, 1 earned and waiting to be claimed, 2 claimed
            Map<Integer, Integer> claimable = r.store.canAchieve(u);
            List<Object> out = list();
            for (int[] a : Store.ACHIEVEMENTS) {
                int type = u.achievements.contains(a[0]) ? 2 : claimable.containsKey(a[0]) ? 1 : 0;
                out.add(obj("achievementId", a[0], "key", a[1] == 1 ? "First lesson" : a[1] + " lessons",
                        "condition", "Finish " + a[1] + (a[1] == 1 ? " lesson" : " lessons"), "point", a[2],
                        "twoIcon", r.url("img/honour" + a[0] + ".png"), "type", type));
            }
            return ok("data", out);
        });
        path("/app/achievement", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            Integer stars = r.store.canAchieve(u).get(r.num("achievementId", 0));
            if (stars == null) {
                return fail(REWARD_TAKEN);
            }
            u.achievements.add(r.num("achievementId", 0));
            u.stars += stars;
            return ok("data", obj("point", stars, "myPoint", u.stars));
        });
    }

    private static final String[] TASK_TITLES = {"Finish your first lesson", "Finish five lessons", "Make a friend"};

    /** {taskId, done, needed} for each task. */
    private static List<int[]> tasks(Store s, Store.User u) {
        int over = s.lessonsOf(u, true, true).size();
        List<int[]> out = new ArrayList<int[]>();
        out.add(new int[]{1, over, 1});
        out.add(new int[]{2, over, 5});
        out.add(new int[]{3, u.friends.size(), 1});
        return out;
    }

    private static Object taskReward(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        int id = r.num("type", 0);
        for (int[] t : tasks(r.store, u)) {
            if (t[0] != id) {
                continue;
            }
            if (u.rewardsTaken.contains(id)) {
                return fail(REWARD_TAKEN);
            }
            if (t[1] < t[2]) {
                return fail(TASK_NOT_DONE);
            }
            u.rewardsTaken.add(id);
            if (id == 3) {
                u.exp += 20;
                return ok("data", obj("rewardType", 1, "rewardCount", 20));
            }
            u.addStars("Task: " + TASK_TITLES[id - 1], 5 * id, r.store.now());
            return ok("data", obj("rewardType", 2, "rewardCount", 5 * id));
        }
        return fail(TASK_NOT_DONE);
    }

    /** Stars a lesson of the map earned in its preview (100) or review (101) games. */
    private static int stars(Store.User u, int type, int lessonId) {
        Integer stars = u.gameStars.get(type + ":" + lessonId);
        return stars == null ? 0 : stars;
    }

    /** 3 when the child took the lesson, else 0. */
    private static int rank(Store s, Store.User u, int lessonId) {
        for (Store.Lesson l : s.lessonsOf(u, true, true)) {
            if (l.lessonId == lessonId) {
                return 3;
            }
        }
        return 0;
    }

    private static Object levelLessons(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        List<Integer> ids = s.levelLessons.get(r.num("levelId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (ids == null) {
            return fail(LessonCalls.NO_LESSON);
        }
        List<Object> rows = list();
        int next = 0;
        for (int id : ids) {
            int taken = rank(s, u, id);
            if (taken == 0 && next == 0) {
                next = id;
            }
            // rank is the checkpoint number shown on the stone
            rows.add(obj("lessonId", id, "lessonName", s.lessonNames.get(id), "prPoint", stars(u, 100, id),
                    "rePoint", stars(u, 101, id), "rank", id - 1000));
        }
        // hasOpen: the level's chest (position 1) is open
        return ok("myLessonId", next == 0 ? ids.get(ids.size() - 1) : next,
                "hasOpen", u.treasures.contains(r.num("levelId", 0) + ":1") ? 1 : 0, "lessonInfoList", rows);
    }

    /** A chest per level and position (1..3): 5, 10, 20 stars, once, after 3*position stars in the level. */
    private static Object openTreasure(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int level = r.num("levelId", 0);
        int position = r.num("position", 0);
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (!s.levelLessons.containsKey(level) || position < 1 || position > 3) {
            return fail(LessonCalls.NO_LESSON);
        }
        String key = level + ":" + position;
        if (u.treasures.contains(key)) {
            return fail(REWARD_TAKEN);
        }
        int stars = 0;
        for (int id : s.levelLessons.get(level)) {
            stars += stars(u, 100, id) + stars(u, 101, id);
        }
        if (stars < 3 * position) {
            return fail(TASK_NOT_DONE);
        }
        int reward = position == 1 ? 5 : position == 2 ? 10 : 20;
        u.treasures.add(key);
        u.addStars("Chest of level " + level, reward, s.now());
        return ok("data", obj("rewardType", 2, "rewardCount", reward, "myPoint", u.stars));
    }

    private static Store.User owner(Req r) {
        Store.User owner = r.store.users.get(r.num("ownerUserId", 0));
        return owner != null ? owner : r.user();
    }

    /** Experience friends took from the owner's bubble of this lesson. */
    private static int lost(Store.User owner, int periodId) {
        Set<Integer> thieves = owner.expStolen.get(periodId);
        return thieves == null ? 0 : thieves.size() * STEAL_EXP;
    }

    /** 0 can be taken, 1 this friend took a share already, 2 too little left for friends. */
    private static int bubbleState(Store.User owner, Store.User viewer, int periodId) {
        if (viewer == null || viewer == owner) {
            return 0;
        }
        Set<Integer> thieves = owner.expStolen.get(periodId);
        if (thieves != null && thieves.contains(viewer.id)) {
            return 1;
        }
        return BUBBLE_EXP - lost(owner, periodId) - STEAL_EXP < BUBBLE_EXP / 2 ? 2 : 0;
    }

    static int level(Store.User u) {
        return Math.min(MAX_LEVEL, u.exp / 100 + 1);
    }

    private static Object useProp(Req r) {
        Store.User u = r.user();
        Store.Prop prop = null;
        for (Store.Prop p : r.store.props) {
            if (p.id == r.num("propId", 0)) {
                prop = p;
            }
        }
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (prop == null) {
            return fail(NO_PROP);
        }
        if (u.propsUsed.contains(prop.id)) {
            return fail(PROP_USED);
        }
        if (u.stars < prop.needPoint) {
            return fail(STARS_SHORT);
        }
        if (level(u) >= MAX_LEVEL) {
            return fail(EXP_FULL);
        }
        u.stars -= prop.needPoint;
        u.exp += prop.addExp;
        u.propsUsed.add(prop.id);
        return ok("addExp", prop.addExp, "restTime", 0, "totalTime", 0, "myPoint", u.stars);
    }

    /** Someone as the friend lists show them; state 1 friend, 2 asked already, 0 neither. */
    private static Map<String, Object> person(Req r, Store.User me, Store.User o) {
        int state = me.friends.contains(o.id) ? 1 : o.applies.contains(me.id) ? 2 : 0;
        return obj("userId", o.id, "nickname", o.nickname(), "portrait", Store.abs(o.portrait, r), "expCount", o.exp, "state", state);
    }

    private static Object answerApply(Req r) {
        Store.User u = r.user();
        Store.User from = r.store.users.get(r.num("toUserId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (from == null || !u.applies.contains(from.id)) {
            return fail(APPLY_FAILED);
        }
        if (r.num("manageType", 1) == 2) {
            u.applies.remove(from.id);
            u.answered.put(from.id, 2);
            return ok();
        }
        Object result = befriend(r.store, u, from);
        if (u.friends.contains(from.id)) {
            u.applies.remove(from.id);
            u.answered.put(from.id, 1);
        }
        return result;
    }

    private static Object befriend(Store s, Store.User u, Store.User f) {
        if (f == u) {
            return fail(SELF);
        }
        if (u.friends.contains(f.id)) {
            return fail(ALREADY_FRIEND);
        }
        if (u.friends.size() >= MAX_FRIENDS) {
            return fail(FRIENDS_FULL);
        }
        if (f.friends.size() >= MAX_FRIENDS) {
            return fail(OTHER_FULL);
        }
        u.friends.add(f.id);
        f.friends.add(u.id);
        f.applies.remove(u.id);
        return ok();
    }

    private static Object ranking(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        List<Store.User> all = new ArrayList<Store.User>();
        for (Store.User o : r.store.users.values()) {
            if (o.accountType != 2) {
                all.add(o);
            }
        }
        Collections.sort(all, new Comparator<Store.User>() {
            @Override
            public int compare(Store.User a, Store.User b) {
                return b.stars != a.stars ? Integer.compare(b.stars, a.stars) : Integer.compare(a.id, b.id);
            }
        });
        List<Object> rows = list();
        int mine = all.indexOf(u);
        for (int i = 0; i < Math.min(10, all.size()); i++) {
            Store.User o = all.get(i);
            rows.add(obj("userId", o.id, "nickname", o.nickname(), "portrait", Store.abs(o.portrait, r), "point", o.stars, "rank", i + 1));
        }
        // stars behind the place above, or behind the last place of the list; -1 for the first place
        int differ = mine == 0 ? -1 : mine < 0 ? 0 : mine < 10 ? all.get(mine - 1).stars - u.stars : all.get(9).stars - u.stars + 1;
        return ok("myUserId", u.id, "myNickname", u.nickname(), "myPortrait", Store.abs(u.portrait, r), "myPoint", u.stars,
                "isOnRank", mine < 10 ? 1 : 0, "differ", differ, "myRank", mine + 1, "rankList", rows);
    }
}
