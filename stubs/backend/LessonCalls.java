/*
 * Answers the app's lesson calls from in-memory data, keyed by path, path prefix or entrance code,
 * with each handler registered in register(). Each handler reads parameters and the caller from
 * Req and looks up lessons, users, teachers and orders in the shared Store. It answers through ok
 * or fail, failing with one of the code constants above. Some calls change that shared state and
 * later calls read it back: cancelling, leave, entering, booking and saved comments change a
 * Lesson, and game scores change a User's stars. For example, stars saved by gamePoints show up as
 * prPoint and rePoint in the teacher's comment, and a comment saved by saveStudentComment is
 * returned by studentComment.
 */
package backend;

import java.util.ArrayList;
import java.util.HashSet;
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
 * Backend stand-in: timetable and playback lists, cancelling and leave, the classroom calls,
 * recordings, teacher and student comments, courseware and word lists, open classes.
 */
final class LessonCalls {
    static final String NO_LESSON = "50010105";
    static final String NO_RECORD = "50010501";
    static final String ROOM_NOT_OPEN = "403020002";
    static final String NO_PERIODS = "40301019";
    static final String NO_NEXT_LESSON = "40301027";

    private LessonCalls() {
    }

    static void register() {
        path("/teaching/lesson/student/v2/order", LessonCalls::timetable);
        path("/app/orderLesson/canceledLessons", r -> {
            Store.User u = r.user();
            return u == null ? fail(AccountCalls.NO_ACCOUNT) : ok("total", u.leaveQuota);
        });
        entrance("40000203", LessonCalls::cancel);
        path("/app/lessonClassRoom/userLeave", LessonCalls::leave);
        entrance("20000107", r -> r.user() == null ? fail(AccountCalls.TOKEN_INVALID)
                : ok("adviserName", "Grace Lee", "phoneNum", "4000-000-001"));
        path("/material/lesson/course/zip", r -> {
            int lessonId = r.num("lessonId", 0);
            if (!r.store.lessonNames.containsKey(lessonId)) {
                return fail(NO_LESSON);
            }
            return ok("data", obj("zipUrl", r.url("course/" + lessonId + ".zip"), "lessonId", lessonId, "update", 1));
        });
        prefix("/classroom/lesson/", LessonCalls::classInfo);
        entrance("50000101", r -> attend(r, true));
        entrance("50000102", r -> attend(r, false));
        entrance("40000210", LessonCalls::openLessonDetails);
        entrance("50000110", LessonCalls::chatRoom);
        path("/account/crm/periods/apply/app", LessonCalls::periodHistory);

        entrance("50000106", r -> {
            Store.Lesson l = finishedLesson(r);
            if (l == null) {
                return fail(r.store.lessons.containsKey(r.num("periodId", 0)) ? NO_RECORD : NO_LESSON);
            }
            return ok("lessonRecord", obj("lessonId", l.lessonId, "periodId", l.periodId,
                    "studentVideo", obj("videoUrl", r.url("video/student" + l.periodId + ".mp4")),
                    "teacherVideo", obj("videoUrl", r.url("video/teacher" + l.periodId + ".mp4"))));
        });
        path("/classroom/class/record/info", r -> {
            Store.Lesson l = finishedLesson(r);
            if (l == null) {
                return fail(r.store.lessons.containsKey(r.num("periodId", 0)) ? NO_RECORD : NO_LESSON);
            }
            return ok("data", obj("recordUrl", r.url("video/class" + l.periodId + ".mp4"), "lessonId", l.lessonId));
        });
        path("/comments/app/1v2/comment", r -> {
            Store.Lesson l = finishedLesson(r);
            Store.User student = r.store.users.get(r.num("studentId", r.num("userId", 0)));
            if (l == null || student == null) {
                return fail(NO_LESSON);
            }
            return ok("data", teacherComment(r, l, student));
        });
        entrance("40000408", r -> {
            Store.Lesson l = finishedLesson(r);
            Store.User student = r.store.users.get(r.num("studentId", r.num("userId", 0)));
            if (l == null || student == null) {
                return ok();
            }
            Map<String, Object> c = teacherComment(r, l, student);
            // the newer screen reads the game stars at the top level, the older one only the result
            return ok("lessonId", l.lessonId, "hasMaterial", c.get("hasMaterial"), "prPoint", c.get("prPoint"),
                    "rePoint", c.get("rePoint"), "result", BackendServer.GSON.toJson(obj("periodId", l.periodId, "histId", l.periodId,
                    "studentId", student.id, "studentName", student.nickname(), "teacherId", l.teacherId,
                    "teacherName", c.get("teacherName"), "dTime", l.end, "pronunciation", c.get("pronunciation"),
                    "participation", c.get("expressiveDesire"), "comprehension", c.get("listeningComprehension"),
                    "fluency", c.get("concertration"), "creativity", 4, "summary", c.get("enPerfermence"),
                    "suggestion", c.get("enOtherSuggestion"), "other", c.get("enOther"),
                    "cnSummary", c.get("cnPerfermence"), "cnSuggestion", c.get("cnOtherSuggestion"),
                    "cnOther", c.get("cnOther"), "hasMaterial", 1, "lessonId", l.lessonId,
                    "prPoint", c.get("prPoint"), "rePoint", c.get("rePoint"))));
        });
        entrance("40000411", r -> {
            List<Object> out = list();
            for (Map.Entry<Integer, String> e : r.store.requirements.entrySet()) {
                out.add(obj("requireId", e.getKey(), "requirement", e.getValue(), "type", e.getKey() <= 2 ? 1 : 0));
            }
            return ok("result", BackendServer.GSON.toJson(out));
        });
        entrance("40000409", LessonCalls::saveStudentComment);
        entrance("40000410", LessonCalls::studentComment);
        path("/common/public/kpi/info", r -> {
            Store.User u = r.store.users.get(r.num("studentId", 0));
            Store.Lesson todo = null;
            if (u != null) {
                for (Store.Lesson l : r.store.lessonsOf(u, true, false)) {
                    if (todo == null && !l.studentComments.containsKey(u.id)) {
                        todo = l;
                    }
                }
            }
            return ok("data", todo == null ? null : obj("periodId", todo.periodId, "lessonName", todo.name,
                    "lessonUrl", r.url("img/lesson" + todo.lessonId + ".png"), "beginTime", todo.begin));
        });
        entrance("40110301", r -> {
            int lessonId = r.num("lessonId", 0);
            if (!r.store.lessonNames.containsKey(lessonId)) {
                return fail(NO_LESSON);
            }
            List<Object> pages = list();
            for (int i = 1; i <= 3; i++) {
                pages.add(r.url("img/courseware" + lessonId + "-" + i + ".png"));
            }
            return ok("coursewareList", pages);
        });
        path("/app/lessonClassRoom/getPreList", LessonCalls::words);
        path("/app/point", LessonCalls::gamePoints);
        path("/app/lessonClassRoom/getNextLesson", r -> {
            int next = r.num("lessonId", 0) + 1;
            return r.store.lessonNames.containsKey(next)
                    ? ok("data", obj("lessonId", next, "lessonName", r.store.lessonNames.get(next))) : fail(NO_NEXT_LESSON);
        });
        path("/teaching/lesson/student/publicLessons", LessonCalls::openLessons);
        path("/teaching/external/lesson/order", LessonCalls::bookOpenLessons);
        entrance("20000115", r -> {
            Store.User u = r.user();
            if (u == null) {
                return fail(AccountCalls.TOKEN_INVALID);
            }
            return r.store.teachers.containsKey(r.num("teacherId", 0)) ? ok() : fail(NO_LESSON);
        });
    }

    /** queryState 8: lessons to come (and running), 7: lessons over; paged. */
    private static Object timetable(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.NO_ACCOUNT);
        }
        boolean over = r.num("queryState", 8) == 7;
        boolean asc = "asc".equals(r.str("order", over ? "desc" : "asc"));
        int unit = r.num("reviewUnitId", 0);
        List<Store.Lesson> all = new ArrayList<Store.Lesson>();
        for (Store.Lesson l : s.lessonsOf(u, over, asc)) {
            if (unit <= 0 || l.lessonId == unit) {
                all.add(l);
            }
        }
        List<Object> rows = list();
        for (Store.Lesson l : page(all, r.num("pageNum", 1), r.num("pageSize", 10))) {
            rows.add(s.lessonJson(l, u, r));
        }
        List<Store.Lesson> next = s.lessonsOf(u, false, true);
        // the preview popup: the first booked lesson within 72 hours whose preview set (100) was not reported
        Store.Lesson popup = null;
        for (Store.Lesson l : next) {
            if (popup == null && !over && l.state(s.now()) == 0 && l.begin - s.now() <= 72 * Store.HOUR
                    && !u.reported(100, l.lessonId)) {
                popup = l;
            }
        }
        return ok("total", all.size(), "data", rows, "common", obj("needPopup", popup != null,
                "popUnitId", popup != null ? popup.lessonId : next.isEmpty() ? 0 : next.get(0).lessonId,
                "popupReviewTag", over && unit > 0 && !all.isEmpty()));
    }

    /** A one-to-one lesson that has not started can be cancelled; it leaves the timetable. */
    private static Object cancel(Req r) {
        Store.User u = r.user();
        Store.Lesson l = r.store.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (l == null || !l.has(u) || l.state(r.store.now()) != 0) {
            return fail(NO_LESSON);
        }
        l.cancelled.add(u.id);
        u.leaveQuota = Math.max(0, u.leaveQuota - 1);
        return ok();
    }

    /** Leave from a group lesson: it stays listed, marked; all lessons of the class on leave = left it. */
    private static Object leave(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Lesson l = s.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (l == null || !l.has(u) || l.teachType != 2 || l.state(s.now()) != 0) {
            return fail(NO_LESSON);
        }
        l.onLeave.add(u.id);
        boolean all = true;
        for (Store.Lesson other : s.lessonsOf(u, false, true)) {
            if (other.classId == l.classId && !other.onLeave.contains(u.id)) {
                all = false;
            }
        }
        return ok("data", obj("isAllLeave", all, "periodId", l.periodId, "classId", l.classId));
    }

    private static Object classInfo(Req r) {
        Store s = r.store;
        int periodId;
        try {
            periodId = Integer.parseInt(r.tail.replace("/", ""));
        } catch (NumberFormatException e) {
            periodId = r.num("periodId", 0);
        }
        Store.Lesson l = s.lessons.get(periodId);
        Store.User u = r.user();
        if (l == null || u == null) {
            return fail(NO_LESSON);
        }
        Store.Teacher t = s.teachers.get(l.teacherId);
        List<Object> students = list();
        for (int id : l.booked) {
            Store.User st = s.users.get(id);
            if (st != null && !l.cancelled.contains(id)) {
                Map<String, Object> one = s.studentBrief(st, l, r);
                one.put("periodPoint", 0);
                one.put("starPoint", st.stars);
                students.add(one);
            }
        }
        Map<String, Object> lesson = s.lessonInfo(l, r);
        lesson.put("confTime", l.end - l.begin);
        lesson.put("classStarMax", 5);
        return ok("data", obj("accountType", 1, "periodId", l.periodId, "teacherId", l.teacherId,
                "beginTime", l.begin, "endTime", l.end, "lessonId", l.lessonId,
                "lessonUrl", r.url("img/lesson" + l.lessonId + ".png"), "subjectType", 1, "playTool", 0,
                "playToolTemplate", 0, "consType", 0, "robotNum", 0, "addRobotRatio", 0,
                "teacherInfo", obj("teacherId", t.id, "teacherName", t.name, "gender", 0, "subjectType", 1,
                        "portrait", r.url("img/teacher" + t.id + ".png"), "introduce", t.intro),
                "lessonInfo", lesson, "wsUrl", r.base.replace("http://", "ws://") + "/ws/" + l.periodId,
                "meetingNumber", String.valueOf(900000 + l.periodId), "channelKey", "channel-" + l.periodId,
                "partId", String.valueOf(l.periodId), "maxNum", l.maxNum, "orderNum", students.size(),
                "state", l.state(s.now()), "teachType", l.teachType, "classType", l.classType, "studentInfo", students));
    }

    private static Object attend(Req r, boolean enter) {
        Store.User u = r.user();
        Store.Lesson l = r.store.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (l == null || !l.has(u)) {
            return fail(NO_LESSON);
        }
        if (enter) {
            l.entered.add(u.id);
        }
        return ok();
    }

    private static Object openLessonDetails(Req r) {
        Store s = r.store;
        Store.Lesson l = s.lessons.get(r.num("periodId", 0));
        if (l == null) {
            return fail(NO_LESSON);
        }
        Map<String, Object> out = BackendServer.ok(s.openLessonJson(l, r.user(), r));
        List<Object> students = list();
        for (int id : l.booked) {
            if (!l.cancelled.contains(id) && s.users.containsKey(id)) {
                students.add(s.studentBrief(s.users.get(id), l, r));
            }
        }
        out.put("studentInfoList", students);
        out.put("robotNum", 0);
        out.put("addRobotRatio", 0);
        out.put("wsUrl", r.base.replace("http://", "ws://") + "/ws/" + l.periodId);
        return out;
    }

    /** The class chat room opens 30 minutes before the lesson. */
    private static Object chatRoom(Req r) {
        Store.User u = r.user();
        Store.Lesson l = r.store.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (l == null || !l.has(u)) {
            return fail(NO_LESSON);
        }
        if (r.store.now() < l.begin - 30 * Store.MINUTE) {
            return fail(ROOM_NOT_OPEN);
        }
        return ok("data", obj("imUserId", "u" + u.id, "imToken", "im-" + u.token, "chatRoomId", "room-" + l.periodId));
    }

    /**
     * Class-hour history: bought packages (+), lessons taken (-1), cancelled ones (0). queryType
     * "0" lists all, "1" the additions, "2" the lessons taken, anything else the cancelled ones.
     */
    private static Object periodHistory(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        Set<Integer> types = new HashSet<Integer>();
        for (String type : r.str("periodsType", "1,4").split(",")) {
            types.add(Integer.parseInt(type.trim()));
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        int all = 0;
        int used = 0;
        for (Store.Order o : s.orders) {
            if (o.userId == u.id && o.status == 2 && types.contains(o.periodType)) {
                all += o.periods;
                rows.add(history(u, "+" + o.periods, o.periods, o.packageName, "Bought", o.created));
            }
        }
        for (Store.Lesson l : s.lessons.values()) {
            if (!l.booked.contains(u.id) || !types.contains(l.periodType())) {
                continue;
            }
            Map<String, Object> row = null;
            if (l.cancelled.contains(u.id)) {
                row = history(u, "0", 0, l.name, "Cancelled", l.begin);
            } else if (l.state(s.now()) == 2) {
                row = history(u, "-1", -1, l.name, "Lesson taken", l.begin);
                used++;
            }
            if (row != null) {
                Store.Teacher t = s.teachers.get(l.teacherId);
                row.put("teacherName", t != null ? t.name : "");
                rows.add(row);
            }
        }
        String q = r.str("queryType", "0");
        List<Map<String, Object>> shown = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> row : rows) {
            int n = (Integer) row.get("applyPeriods");
            if ("0".equals(q) || ("1".equals(q) && n > 0) || ("2".equals(q) && n < 0) || (!"0".equals(q)
                    && !"1".equals(q) && !"2".equals(q) && n == 0)) {
                shown.add(row);
            }
        }
        return ok("total", shown.size(), "data", obj("studentPeriod", obj("cnNickName", u.cn, "curPeriods", all - used,
                "allPeriods", all, "vaildPreviwPeriods", all - used, "validFreeForLeave", u.leaveQuota),
                "applyPeriodList", page(shown, r.num("pageNum", 1), r.num("pageSize", 10))));
    }

    private static Map<String, Object> history(Store.User u, String str, int n, String title, String event, long time) {
        return obj("userId", u.id, "userType", 1, "applyPeriods", n, "applyPeriodStr", str, "eventState", n > 0 ? 1 : n < 0 ? 2 : 3,
                "eventDesc", event, "chackDescribe", event, "lessonTitle", title, "applyTime", time, "beginTime", time);
    }

    /** The caller's lesson with the sent periodId, if it is over; else null. */
    private static Store.Lesson finishedLesson(Req r) {
        Store.Lesson l = r.store.lessons.get(r.num("periodId", 0));
        Store.User u = r.store.users.get(r.num("studentId", 0));
        if (u == null || u.id == 0) {
            u = r.user();
        }
        return l != null && l.has(u) && l.state(r.store.now()) == 2 ? l : null;
    }

    /** The teacher's comment on a finished lesson, written from the lesson. */
    private static Map<String, Object> teacherComment(Req r, Store.Lesson l, Store.User student) {
        Store.Teacher t = r.store.teachers.get(l.teacherId);
        String name = student.nickname();
        return obj("attendance", l.onLeave.contains(student.id) ? 2 : 1, "lessonId", l.lessonId,
                "studentId", student.id, "studentName", name, "teacherName", t.name, "cnName", student.cn,
                "enLessonContent", l.name, "cnLessonContent", l.name,
                "enPerfermence", name + " did well in " + l.name + " and answered every question.",
                "cnPerfermence", name + "在" + l.name + "中表现很好。",
                "enOtherSuggestion", "Listen to the words of " + l.name + " again before the next lesson.",
                "cnOtherSuggestion", "下次课前再听一遍本课单词。",
                "enOther", "See you next time! - " + t.name, "cnOther", "下次见！",
                "pronunciation", 4, "listeningComprehension", 5, "expressiveDesire", 4, "concertration", 4,
                "hasMaterial", 1, "prPoint", gameStars(student, 100, l.lessonId), "rePoint", gameStars(student, 101, l.lessonId));
    }

    /** The best stars of the preview (100) or review (101) game of a lesson, 0 when not played. */
    private static int gameStars(Store.User u, int type, int lessonId) {
        Integer stars = u.gameStars.get(type + ":" + lessonId);
        return stars == null ? 0 : stars;
    }

    private static Object saveStudentComment(Req r) {
        Store.User u = r.user();
        Store.Lesson l = r.store.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        if (l == null || !l.has(u) || l.state(r.store.now()) != 2) {
            return fail(NO_LESSON);
        }
        l.studentComments.put(u.id, obj("atmosphere", r.num("atmosphere", 0), "interaction", r.num("interaction", 0),
                "soundArticulation", r.num("soundArticulation", 0), "videoSharpness", r.num("videoSharpness", 0),
                "requireIds", r.str("requireIds", ""), "atmosphereDescribe", r.str("atmosphereDescribe"),
                "interactionDescribe", r.str("interactionDescribe"), "commentTime", r.store.now()));
        return ok();
    }

    private static Object studentComment(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        Store.Lesson l = s.lessons.get(r.num("periodId", 0));
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        Store.User student = s.users.containsKey(r.num("studentId", 0)) ? s.users.get(r.num("studentId", 0)) : u;
        Map<String, Object> c = l == null ? null : l.studentComments.get(student.id);
        if (c == null) {
            return ok();
        }
        Map<String, Object> out = obj("periodId", l.periodId, "histId", l.periodId, "userId", student.id,
                "studentName", student.nickname(), "teacherId", l.teacherId,
                "teacherName", s.teachers.get(l.teacherId).name);
        out.putAll(c);
        List<Object> reqs = list();
        for (String id : String.valueOf(c.get("requireIds")).split(",")) {
            try {
                String text = s.requirements.get(Integer.parseInt(id.trim()));
                if (text != null) {
                    reqs.add(obj("requirement", text));
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        out.put("requirements", reqs);
        return ok("result", BackendServer.GSON.toJson(out));
    }

    /** Preview (type 100) or review (101) material of a lesson, from its three words. */
    private static Object words(Req r) {
        int lessonId = r.num("lessonId", 0);
        int topic = lessonId - 1001;
        if (topic < 0 || topic >= Seed.WORDS.length) {
            return fail(NO_LESSON);
        }
        List<Object> words = list();
        List<Object> examples = list();
        List<Object> answers = list();
        List<Object> regroups = list();
        List<Object> wordAudio = list();
        List<Object> all = list();
        for (String pair : Seed.WORDS[topic].split(" ")) {
            all.add(pair.substring(0, pair.indexOf(':')));
        }
        for (String pair : Seed.WORDS[topic].split(" ")) {
            String word = pair.substring(0, pair.indexOf(':'));
            String cn = pair.substring(pair.indexOf(':') + 1);
            String sentence = "I can see the " + word;
            words.add(obj("word", word, "chinese", cn, "enPhonogram", "/" + word + "/",
                    "picture", r.url("img/word-" + word + ".png"), "pronounce", r.url("audio/" + word + ".wav")));
            examples.add(obj("example", sentence + ".", "chinese", "我能看见" + cn + "。",
                    "picture", r.url("img/example-" + word + ".png"), "pronounce", r.url("audio/example-" + word + ".wav")));
            List<Object> options = list();
            for (Object w : all) {
                options.add(obj("pronounce", r.url("audio/" + w + ".wav"), "word", w, "isRight", w.equals(word) ? 1 : 0));
            }
            answers.add(obj("pronounce", r.url("audio/example-" + word + ".wav"), "answerList", options));
            List<Object> parts = list();
            String[] split = sentence.split(" ");
            for (int i = 0; i < split.length; i++) {
                parts.add(obj("index", i, "word", split[i]));
            }
            regroups.add(obj("pronounce", r.url("audio/example-" + word + ".wav"), "example", sentence, "wordList", parts));
            wordAudio.add(obj("pronounce", r.url("audio/" + word + ".wav"), "word", word));
        }
        // the games: preview 1 words, 2 sentences, 3 choice, 4 word order, 9 video; review 5 bubbles, 6 cards, 7 gold, 8 maze
        List<Object> games = r.num("type", 100) == 101 ? list(5, 6, 7, 8) : list(1, 2, 3, 4, 9);
        return ok("data", obj("lessonId", lessonId, "type", r.num("type", 100), "typeList", games,
                "videoUrl", r.url("video/lesson-" + lessonId + ".mp4"),
                "lessonWordDataList", words, "lessonExampleList", examples, "lessonExampleAnswerList", answers,
                "lessonExampleRegroup", regroups, "lessonExampleWordList", wordAudio));
    }

    /** Stars of a word game (point 0..3) for a lesson and learn type; addPoint is what beats the best so far. */
    private static Object gamePoints(Req r) {
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        int lessonId = r.num("unitId", 0);
        if (!r.store.lessonNames.containsKey(lessonId)) {
            return fail(NO_LESSON);
        }
        String key = r.num("type", 100) + ":" + lessonId;
        int best = u.gameStars.containsKey(key) ? u.gameStars.get(key) : 0;
        int point = Math.max(0, Math.min(3, r.num("point", 0)));
        int add = Math.max(0, point - best);
        u.gameStars.put(key, best + add);
        if (add > 0) {
            u.addStars((r.num("type", 100) == 101 ? "Review: " : "Preview: ") + r.store.lessonNames.get(lessonId), add, r.store.now());
        }
        return ok("data", obj("addPoint", add, "point", best + add, "myPoint", u.stars));
    }

    /** Open classes to come, of the asked internal type (0 = all); both list shapes. */
    private static Object openLessons(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        int type = r.num("internalType", 0);
        List<Store.Lesson> all = new ArrayList<Store.Lesson>();
        for (Store.Lesson l : s.lessons.values()) {
            if (l.teachType == 3 && (type == 0 || l.internalType == type) && l.state(s.now()) != 2) {
                all.add(l);
            }
        }
        List<Object> rows = list();
        for (Store.Lesson l : page(all, r.num("pageNum", 1), r.num("pageSize", 10))) {
            rows.add(s.openLessonJson(l, u, r));
        }
        return ok("total", all.size(), "data", rows, "totalCount", all.size(), "publicLessonList", rows);
    }

    /** Books open classes; periodIds are the ids written one after the other. */
    private static Object bookOpenLessons(Req r) {
        Store s = r.store;
        Store.User u = r.user();
        if (u == null) {
            return fail(AccountCalls.TOKEN_INVALID);
        }
        String ids = r.str("periodIds", "");
        List<Store.Lesson> wanted = new ArrayList<Store.Lesson>();
        int at = 0;
        while (at < ids.length()) {
            Store.Lesson found = null;
            for (Store.Lesson l : s.lessons.values()) {
                String id = String.valueOf(l.periodId);
                if (l.teachType == 3 && ids.startsWith(id, at) && (found == null || id.length() > String.valueOf(found.periodId).length())) {
                    found = l;
                }
            }
            if (found == null) {
                return fail(NO_LESSON);
            }
            wanted.add(found);
            at += String.valueOf(found.periodId).length();
        }
        int left = s.periods(u, 2) - s.finished(u, 3) - s.booked(u, 3);
        int booked = 0;
        for (Store.Lesson l : wanted) {
            if (l.has(u)) {
                continue;
            }
            int taken = 0;
            for (int id : l.booked) {
                taken += l.cancelled.contains(id) ? 0 : 1;
            }
            if (taken >= l.maxNum || left <= 0 || l.state(s.now()) != 0) {
                return fail(NO_PERIODS, "data", booked, "common", obj("followWeChat", 0));
            }
            l.booked.add(u.id);
            l.cancelled.remove(u.id);
            left--;
            booked++;
        }
        return ok("data", booked, "common", obj("followWeChat", u.openId != null && !u.subscribed ? 1 : 0));
    }
}
