package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.list;
import static backend.BackendServer.obj;

/**
 * The in-memory state of the backend stand-in: accounts, lessons and bookings, orders, the growth
 * system, stored uploads. It also turns a user or a lesson into the JSON objects the app reads.
 * Every request runs while holding this object's lock.
 */
public final class Store {
    /** The stand-in sends no SMS: every code it "sends" is this one (logged on stderr). */
    public static final String SMS_CODE = "123456";
    static final long MINUTE = 60 * 1000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    static final class User {
        int id;
        String phone;
        String email;
        /** The password as the app sends it (encoded by the app), trimmed. */
        String pwd;
        String token;
        String portrait;
        int accountType = 1;
        /** How the child takes lessons: 0 not arranged yet, 1 Zoom, 2 in the app. */
        int videoType;
        boolean newUser;
        long registered;
        String cn = "";
        String en = "";
        int gender = -1;
        long birthday;
        int cityId;
        String cityName = "";
        String address = "";
        String consignee = "";
        int level = 1;
        /** Stars ("point") the child has to spend. */
        int stars;
        int leaveQuota = 3;
        String openId;
        boolean subscribed;
        String bearName = "";
        int exp;
        int profession = 1;
        int goodsId;
        final Set<Integer> friends = new LinkedHashSet<Integer>();
        /** Users who asked to be my friend and are waiting for an answer. */
        final Set<Integer> applies = new LinkedHashSet<Integer>();
        final Set<Integer> achievements = new LinkedHashSet<Integer>();
        final Set<Integer> rewardsTaken = new LinkedHashSet<Integer>();
        final Set<String> treasures = new LinkedHashSet<String>();
        final Set<Integer> propsUsed = new LinkedHashSet<Integer>();
        /** Experience bubbles (by period id) already collected. */
        final Set<Integer> expDrawn = new LinkedHashSet<Integer>();
        /** Best stars of the word games, by "learnType:lessonId" (100 preview, 101 review). */
        final Map<String, Integer> gameStars = new HashMap<String, Integer>();
        /** Stars earned, newest last: title, point, created. */
        final List<Map<String, Object>> starLog = new ArrayList<Map<String, Object>>();

        /** Whether the preview (100) or review (101) set of a lesson was reported. */
        boolean reported(int type, int lessonId) {
            return gameStars.containsKey(type + ":" + lessonId);
        }

        void addStars(String why, int point, long when) {
            stars += point;
            starLog.add(obj("title", why, "point", point, "created", when));
        }
        final List<Map<String, Object>> dynamics = new ArrayList<Map<String, Object>>();
        /** Requests I answered: who asked, 1 agreed or 2 ignored. */
        final Map<Integer, Integer> answered = new LinkedHashMap<Integer, Integer>();
        /** Per bubble (period id) of mine, the friends who took a share of it. */
        final Map<Integer, Set<Integer>> expStolen = new LinkedHashMap<Integer, Set<Integer>>();
        /** Who invited me with their code (my master), 0 for none. */
        int master;
        /** Apprentices whose graduation I was told about. */
        final Set<Integer> graduates = new LinkedHashSet<Integer>();

        String nickname() {
            return !en.isEmpty() ? en : !cn.isEmpty() ? cn : "Student " + id;
        }
    }

    static final class Teacher {
        int id;
        String name;
        String intro;
        String[] labels;
    }

    /** One scheduled lesson (a "period") and who booked it. */
    static final class Lesson {
        int periodId;
        int lessonId;
        String name;
        int level;
        int teacherId;
        long begin;
        long end;
        /** 1 normal, 2 public/boutique, 3 debug, 4 audition, 6 group main class. */
        int publishType = 1;
        /** 1 one-to-one, 2 small group, 3 open class. */
        int teachType = 1;
        int classType;
        int classId;
        int internalType;
        int maxNum = 1;
        /** Held on Zoom: its recording is the meeting's video URL (zoomUrl), once made. */
        boolean zoom;
        final Set<Integer> booked = new LinkedHashSet<Integer>();
        final Set<Integer> cancelled = new LinkedHashSet<Integer>();
        final Set<Integer> onLeave = new LinkedHashSet<Integer>();
        final Set<Integer> entered = new LinkedHashSet<Integer>();
        final Map<Integer, Map<String, Object>> studentComments = new HashMap<Integer, Map<String, Object>>();

        /** 0 booked (not started), 1 in class, 2 over. */
        int state(long now) {
            return now < begin ? 0 : now < end ? 1 : 2;
        }

        boolean has(User u) {
            return u != null && booked.contains(u.id) && !cancelled.contains(u.id);
        }

        /** The class hours it takes: 6 group class, 2 open class, else 4 audition or 1 one-to-one. */
        int periodType() {
            return teachType == 2 ? 6 : teachType == 3 ? 2 : publishType == 4 ? 4 : 1;
        }
    }

    static final class Order {
        String orderId;
        int userId;
        String packageName;
        int amount;
        /** 1 paid in full, 2 by stages. */
        int payType = 1;
        /** 0 waiting, 1 deposit paid, 2 done, 3 closed, 5 refunded. */
        int status;
        int orderType = 1;
        /** The period type the package adds to: 1 one-to-one, 2 open class, 6 group class. */
        int periodType = 1;
        int periods;
        long created;
        long endTime;
    }

    static final class Goods {
        int id;
        String name;
        int needStar;
    }

    static final class Prop {
        int id;
        int addExp;
        int needPoint;
        String type;
    }

    final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    final Map<Integer, Teacher> teachers = new LinkedHashMap<Integer, Teacher>();
    final Map<Integer, Lesson> lessons = new LinkedHashMap<Integer, Lesson>();
    final List<Order> orders = new ArrayList<Order>();
    final List<Goods> goods = new ArrayList<Goods>();
    final List<Prop> props = new ArrayList<Prop>();
    /** Learning-centre levels: id, name, and the lesson ids of each level. */
    final Map<Integer, String> levels = new LinkedHashMap<Integer, String>();
    final Map<Integer, List<Integer>> levelLessons = new LinkedHashMap<Integer, List<Integer>>();
    final Map<Integer, String> lessonNames = new LinkedHashMap<Integer, String>();
    final Map<Integer, String> requirements = new LinkedHashMap<Integer, String>();
    /** Codes that unlock a hand-craft class, and the user each was used by (0 = free). */
    final Map<String, Integer> classCodes = new LinkedHashMap<String, Integer>();
    final Map<Integer, Integer> viewCounts = new HashMap<Integer, Integer>();
    final Map<String, Long> smsSent = new HashMap<String, Long>();
    final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    final List<String> feedback = new ArrayList<String>();
    /** Goods exchanged for stars ("my package"). */
    final List<Map<String, Object>> trades = new ArrayList<Map<String, Object>>();
    final long started;
    int nextUserId = 10001;
    int nextHistId = 1;

    Store(long now) {
        this.started = now;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // ---- accounts ----------------------------------------------------------------------------

    User byToken(String token) {
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User byEmail(String email) {
        for (User u : users.values()) {
            if (email != null && u.email != null && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    User addUser(String phone, String pwd) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.pwd = pwd == null ? null : pwd.trim();
        u.registered = now();
        u.portrait = Downloads.ROOT + "img/portrait" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    /** Issues a new token (a login). */
    String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    boolean passwordMatches(User u, String pwd) {
        return u != null && u.pwd != null && pwd != null && u.pwd.equals(pwd.trim());
    }

    /** True when a code was sent to the phone and the given one matches it. */
    boolean smsOk(String phone, String code) {
        return phone != null && smsSent.containsKey(phone) && SMS_CODE.equals(code == null ? null : code.trim());
    }

    // ---- lessons -----------------------------------------------------------------------------

    /** The user's lessons, not cancelled, either still to come (or running) or over. */
    List<Lesson> lessonsOf(User u, boolean over, boolean asc) {
        long now = now();
        List<Lesson> out = new ArrayList<Lesson>();
        for (Lesson l : lessons.values()) {
            if (l.has(u) && (l.state(now) == 2) == over) {
                out.add(l);
            }
        }
        Collections.sort(out, new Comparator<Lesson>() {
            @Override
            public int compare(Lesson a, Lesson b) {
                return Long.compare(a.begin, b.begin);
            }
        });
        if (!asc) {
            Collections.reverse(out);
        }
        return out;
    }

    int periods(User u, int periodType) {
        int n = 0;
        for (Order o : orders) {
            if (o.userId == u.id && o.periodType == periodType && o.status == 2) {
                n += o.periods;
            }
        }
        return n;
    }

    /** Lessons of the given teach types the user has finished (cancelled ones are not counted). */
    int finished(User u, int... teachTypes) {
        int n = 0;
        for (Lesson l : lessonsOf(u, true, true)) {
            for (int t : teachTypes) {
                if (l.teachType == t) {
                    n++;
                }
            }
        }
        return n;
    }

    int booked(User u, int... teachTypes) {
        int n = 0;
        for (Lesson l : lessonsOf(u, false, true)) {
            for (int t : teachTypes) {
                if (l.teachType == t) {
                    n++;
                }
            }
        }
        return n;
    }

    boolean hasOrder(User u, int periodType, int status) {
        for (Order o : orders) {
            if (o.userId == u.id && (periodType == 0 || o.periodType == periodType) && o.status == status) {
                return true;
            }
        }
        return false;
    }

    // ---- JSON views --------------------------------------------------------------------------

    /**
     * The user object: loginResult and userInfo of the entrance calls (both the older login-result
     * bean and the newer user bean read it). Times are epoch milliseconds.
     */
    Map<String, Object> userJson(User u, Req r) {
        int allNormal = periods(u, 1);
        int overNormal = finished(u, 1);
        int allClass = periods(u, 6);
        int overClass = finished(u, 2);
        int allOpen = periods(u, 2);
        int overOpen = finished(u, 3);
        long studied = 0;
        for (Lesson l : lessonsOf(u, true, true)) {
            studied += l.end - l.begin;
        }
        boolean paid = hasOrder(u, 0, 2);
        List<Object> periodInfo = list(
                periodInfo(1, allNormal, overNormal, booked(u, 1), studied),
                periodInfo(2, allOpen, overOpen, booked(u, 3), 0),
                periodInfo(6, allClass, overClass, booked(u, 2), 0));
        Map<String, Object> student = obj(
                "userId", u.id, "cnNickname", u.cn, "enNickname", u.en, "gender", u.gender,
                "birthday", u.birthday,
                "userType", paid ? 1 : 0, "userLevel", u.level, "point", u.stars,
                "curPeriods", allNormal - overNormal, "overPeriods", overNormal, "allPeriods", allNormal,
                "vaildPreviwPeriods", Math.max(0, allNormal - overNormal - booked(u, 1)),
                "classCurPeriods", allClass - overClass, "classOverPeriods", overClass, "classAllPeriods", allClass,
                "classValidPeriods", Math.max(0, allClass - overClass - booked(u, 2)),
                "accumulativeTotal", studied, "classAccumulativeTotal", 0,
                "canAchievement", canAchieve(u).isEmpty() ? 0 : 1,
                "hasClassOrder", hasOrder(u, 6, 2) ? 1 : 0, "hasNormalOrder", hasOrder(u, 1, 2) ? 1 : 0,
                "newOrder", hasOrder(u, 0, 0) ? 1 : 0, "hasRefundOrder", hasOrder(u, 0, 5) ? 1 : 0,
                "cityId", u.cityId, "cityName", u.cityName, "email", u.email, "phoneNum", u.phone,
                "detailedAddress", u.address, "cnsignee", u.consignee, "videoType", u.videoType, "tag", 0,
                "periodInfoList", periodInfo);
        List<Object> third = list();
        if (u.openId != null) {
            third.add(obj("openId", u.openId, "openPlatform", 1));
        }
        return obj("userId", u.id, "token", u.token, "accountType", u.accountType,
                "phoneNum", u.phone, "email", u.email, "portrait", abs(u.portrait, r),
                "isNewUser", u.newUser ? 1 : 0, "registerTime", u.registered, "studentInfo", student,
                "checkin", obj("delayTimes", 0, "leaveEarlyTimes", 0, "dayOffTimes", 3 - u.leaveQuota,
                        "freeAskForLeave", u.leaveQuota, "periodsAskForLeave", 0, "allFreeAskForLeave", 3,
                        "userType", paid ? 1 : 0, "normalOver", overNormal),
                "thirdAccountList", third);
    }

    private static Map<String, Object> periodInfo(int type, int all, int over, int booked, long studied) {
        return obj("periodType", type, "periodInfo", obj("periodType", type, "curPeriods", all - over,
                "overPeriods", over, "allPeriods", all, "vaildPreviwPeriods", Math.max(0, all - over - booked),
                "accumulativeTotal", studied));
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    Map<String, Object> lessonInfo(Lesson l, Req r) {
        return obj("lessonId", l.lessonId, "lessonType", l.publishType, "lessonName", l.name,
                "lessonLevel", l.level, "lessonLevelName", "Level " + l.level, "lessonTitle", l.name,
                "lessonUrl", r.url("img/lesson" + l.lessonId + ".png"), "subLevel", 1, "subLevelName", "Part 1",
                "hasMaterial", 1, "coursewareUrl", r.url("web/courseware" + l.lessonId + ".html"),
                "coursewareId", String.valueOf(l.lessonId), "muteAudio", 0, "status", 1, "playTool", 0,
                "internalType", l.internalType, "maxLevel", l.level + 1, "minLevel", Math.max(1, l.level - 1),
                "posterUrl", r.url("img/poster" + l.lessonId + ".png"), "codePosition", 1,
                "introduceUrl", r.url("web/lesson" + l.lessonId + ".html"));
    }

    Map<String, Object> studentBrief(User u, Lesson l, Req r) {
        return obj("userId", u.id, "cnNickname", u.cn, "enNickname", u.en, "gender", u.gender,
                "userType", hasOrder(u, 0, 2) ? 1 : 0, "userLevel", u.level, "birthday", u.birthday, "tag", 0,
                "portrait", abs(u.portrait, r), "videoType", u.videoType, "classType", l.classType);
    }

    /** How long after a Zoom lesson its recording is ready. */
    static final long RECORDING_TIME = 2 * HOUR;

    /** One row of the timetable / playback list for user u. */
    Map<String, Object> lessonJson(Lesson l, User u, Req r) {
        long now = now();
        Teacher t = teachers.get(l.teacherId);
        int state = l.state(now);
        // a Zoom lesson's recording is "waiting" until it is made; other lessons replay through the record info
        String zoomUrl = !l.zoom || state != 2 ? "" : now < l.end + RECORDING_TIME ? "waiting"
                : r.url("video/replay" + l.periodId + ".mp4");
        List<Object> classmates = list();
        if (l.teachType == 2) {
            for (int id : l.booked) {
                if (!l.cancelled.contains(id) && users.containsKey(id)) {
                    classmates.add(studentBrief(users.get(id), l, r));
                }
            }
        }
        return obj("histId", l.periodId, "studentId", u.id, "teacherId", l.teacherId,
                "teacherName", t.name, "teacherPortrait", r.url("img/teacher" + t.id + ".png"),
                "periodId", l.periodId, "lessonDate", dayStart(l.begin), "beginTime", l.begin, "endTime", l.end,
                "lessonUrl", r.url("img/lesson" + l.lessonId + ".png"), "lessonId", l.lessonId,
                "orderUser", u.id, "orderTime", l.begin - 7 * DAY, "lessonState", state,
                "lessonStateStr", state == 0 ? "Booked" : state == 1 ? "In class" : "Over",
                "meetingNumber", String.valueOf(900000 + l.periodId), "zoomUrl", zoomUrl,
                "teacherAbnormalState", 0, "studentAbnormalState", l.onLeave.contains(u.id) ? 1 : 0,
                "publishType", l.publishType, "isStudentComment", l.studentComments.containsKey(u.id) ? 1 : 0,
                "isTeacherComment", state == 2 ? 1 : 0, "isDetailComment", state == 2 ? 1 : 0,
                "reviewState", state == 2 ? (u.reported(101, l.lessonId) ? 0 : 3) : u.reported(100, l.lessonId) ? 2 : 1,
                "type", l.teachType, "classId", l.classId, "classPeriodType", l.teachType == 2 ? 6 : 1,
                "classPeriodTypeStr", l.teachType == 2 ? "Group class" : "1-on-1", "dynamicBuild", 0,
                "subjectType", 1, "playTool", 0, "playToolTemplate", 0, "teachType", l.teachType,
                "classType", l.classType, "crammingType", 0,
                "studentInfo", studentBrief(u, l, r), "lessonInfo", lessonInfo(l, r), "classStudents", classmates);
    }

    /** An open-class row: the list of public lessons, and the details call. */
    Map<String, Object> openLessonJson(Lesson l, User u, Req r) {
        long now = now();
        Teacher t = teachers.get(l.teacherId);
        int taken = 0;
        for (int id : l.booked) {
            if (!l.cancelled.contains(id)) {
                taken++;
            }
        }
        return obj("periodId", l.periodId, "beginTime", l.begin, "endTime", l.end, "lessonDate", dayStart(l.begin),
                "lessonState", l.state(now), "state", taken >= l.maxNum ? 2 : 1, "isOrder", l.has(u) ? 1 : 0,
                "orderNum", taken, "maxNum", l.maxNum, "publishType", l.publishType, "partId", l.periodId,
                "teacherId", t.id, "teacherName", t.name, "teacherPortrait", r.url("img/teacher" + t.id + ".png"),
                "teacherAbnormalState", 0, "channel", 1, "channelKey", "channel-" + l.periodId,
                "meetingNumber", String.valueOf(900000 + l.periodId), "lessonInfo", lessonInfo(l, r));
    }

    /** The achievements: {id, finished lessons needed, stars}. */
    static final int[][] ACHIEVEMENTS = {{1, 1, 5}, {2, 5, 10}, {3, 10, 20}};

    /** Achievements the user has earned but not yet claimed (id -> stars). */
    Map<Integer, Integer> canAchieve(User u) {
        Map<Integer, Integer> out = new LinkedHashMap<Integer, Integer>();
        int over = lessonsOf(u, true, true).size();
        for (int[] rule : ACHIEVEMENTS) {
            if (over >= rule[1] && !u.achievements.contains(rule[0])) {
                out.put(rule[0], rule[2]);
            }
        }
        return out;
    }

    /** Something a friend did on the owner's page (1 took experience, 2 woke a pet); time in seconds. */
    void dynamic(User owner, User actor, int type, int exp) {
        owner.dynamics.add(0, obj("userId", actor.id, "time", now() / 1000, "type", type, "expCount", exp, "showItemViewData", false));
    }

    void trade(User u, Goods g) {
        trades.add(0, obj("userId", u.id, "goodsId", g.id, "itemName", g.name, "orderTime", now(), "status", 0,
                "activityType", "exchange", "deliveryCompany", "", "deliveryNum", ""));
    }

    /** Paths kept on the server ("/files/..", uploads) become URLs on the host of the request. */
    static String abs(String path, Req r) {
        return path != null && path.startsWith("/") ? r.base + path : path;
    }
}
